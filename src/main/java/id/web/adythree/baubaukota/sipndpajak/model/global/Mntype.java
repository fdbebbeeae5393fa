/*
 * Holds the menu type strings slide, center and line as constants.
 */
package id.web.adythree.baubaukota.sipndpajak.model.global;

public class Mntype {
    public static final String SLIDE = "slide";
    public static final String CENTER = "center";
    public static final String LINE = "line";
}
