/*
 * Holds the two search type strings, spil and sdate, as constants.
 */
package id.web.adythree.baubaukota.sipndpajak.model.global;

public class FilterSearchType {
    public static final String spil = "spil";
    public static final String sdate = "sdate";
}
