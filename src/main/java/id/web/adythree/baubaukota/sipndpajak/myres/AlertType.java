/*
 * Two string constants whose values equal their own field names.
 */
package id.web.adythree.baubaukota.sipndpajak.myres;

public class AlertType {
    public static final String sweet = "sweet";
    public static final String toast = "toast";
}
