/*
 * Five string constants whose values equal their field names. webreload here is a different string
 * from Fcm's sipanda_webreload broadcast action.
 */
package id.web.adythree.baubaukota.sipndpajak.myres;

@SuppressWarnings("unused")
public class GlobalOnSuccess {
    public static final String webreload = "webreload";
    public static final String finishremove = "finishremove";
    public static final String finishupdate = "finishupdate";
    public static final String finishwebview = "finishwebview";
    public static final String listremove = "listremove";
}
