/*
 * Five distinct int constants, 1 through 5; only their values are defined here.
 */
package id.web.adythree.baubaukota.sipndpajak.myres;

@SuppressWarnings("unused")
public class AToast {
    public static final int info = 1;
    public static final int normal = 2;
    public static final int success = 3;
    public static final int error = 4;
    public static final int warning = 5;
}
