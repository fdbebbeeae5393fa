/*
 * Eight string constants, each value the lowercase text of its field name; GlobalWebview, for
 * example, is "globalwebview". Comparisons must use that exact lowercase text.
 */
package id.web.adythree.baubaukota.sipndpajak.myres;

@SuppressWarnings("unused")
public class GlobalStatusMenu {
    public static final String GlobalWebview = "globalwebview";
    public static final String GlobalUpApp = "globalupapp";
    public static final String GlobalSetPrint = "globalsetprint";
    public static final String GlobalImageView = "globalimageview";
    public static final String GlobalMapsmarker = "globalmapsmarker";
    public static final String GlobalMapspoly = "globalmapspoly";
    public static final String GlobalAction = "globalaction";
    public static final String GlobalList = "globallist";
}
