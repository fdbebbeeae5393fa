/*
 * Five distinct string constants whose values equal their field names, so equality checks tell
 * them apart.
 */
package id.web.adythree.baubaukota.sipndpajak.myres;

@SuppressWarnings("unused")
public class GlobalTypePick {
    public static final String one = "one";
    public static final String multi = "multi";
    public static final String jsone = "jsone";
    public static final String jsmul = "jsmul";
    public static final String jsfunc = "jsfunc";
}
