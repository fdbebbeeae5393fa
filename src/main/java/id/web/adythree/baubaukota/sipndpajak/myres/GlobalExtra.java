/*
 * String keys for Intent extras, each value equal to its field name. Keys with the same text must
 * match wherever they are written and read.
 */
package id.web.adythree.baubaukota.sipndpajak.myres;

@SuppressWarnings("unused")
public class GlobalExtra {
    /**
     * type, menu, title, subtitle and url, with topurl, topicon, toptitle, topsubtitle and webid,
     * equal the literal extra names Fcm writes. Renaming a value here breaks the match with those
     * extras.
     */
    public static final String type = "type";
    public static final String menu = "menu";
    public static final String title = "title";
    public static final String subtitle = "subtitle";
    public static final String url = "url";
    public static final String kolaid = "kolaid";
    public static final String url_pick = "url_pick";
    /**
     * Same text as the alpick form field sent by get_globalpicklist.
     */
    public static final String alpick = "alpick";
    public static final String url_list = "url_list";
    public static final String listurl = "listurl";
    public static final String fromid = "fromid";
    public static final String eventid = "eventid";
    public static final String urlordermap = "urlordermap";
    public static final String urlsearch = "urlsearch";
    public static final String urlorderupdate = "urlorderupdate";
    /**
     * Matches the webid extra that Fcm puts on its webreload broadcast.
     */
    public static final String webid = "webid";
    public static final String searchtext = "searchtext";
    public static final String postdata = "postdata";
    public static final String datloc = "datloc";
    public static final String menu_printset = "menu_printset";
    public static final String idpick = "idpick";
    public static final String status = "status";
    public static final String nosearch = "nosearch";
    public static final String typepick = "typepick";
    public static final String alpite = "alpite";
    public static final String idlatlng = "idlatlng";
    public static final String llformat = "llformat";
    public static final String lat = "lat";
    public static final String lng = "lng";
    /**
     * Same text as the padd form field sent by get_globallist.
     */
    public static final String padd = "padd";
    public static final String onsuccess = "onsuccess";
    public static final String camera = "camera";
    public static final String filename = "filename";
    public static final String barcode = "barcode";
    public static final String addr = "addr";
    public static final String fiturid = "fiturid";
    public static final String topmenu = "topmenu";
    public static final String menutop_menu = "menutop_menu";
    public static final String menutop_title = "menutop_title";
    public static final String menutop_subtitle = "menutop_subtitle";
    public static final String menutop_url = "menutop_url";
    public static final String menutop_icon = "menutop_icon";
    public static final String menutop_mety = "menutop_mety";
    public static final String topicon = "topicon";
    public static final String toptitle = "toptitle";
    public static final String topsubtitle = "topsubtitle";
    public static final String topurl = "topurl";
    public static final String pjson = "pjson";
    public static final String alpickback = "alpickback";
    public static final String alpiteback = "alpiteback";
    public static final String pickvalhidden = "pickvalhidden";
    public static final String pickidhidden = "pickidhidden";
    public static final String pickvalstring = "pickvalstring";
    public static final String pickidstring = "pickidstring";
    public static final String kodevoucher = "kodevoucher";
    public static final String kodepromo = "kodepromo";
    public static final String transaksiRide = "transaksiRide";
    public static final String id_transaksi = "id_transaksi";
    public static final String id_topup = "id_topup";
    public static final String merchant_id = "merchant_id";
}
