/*
 * Message type codes that Fcm compares against the integer parsed from a message's type data
 * field.
 */
package id.web.adythree.baubaukota.sipndpajak.myres;

public class FCMType {
    public static final int NOTIFONLY = 99;
    public static final int WEBRELOAD = 7;
}
