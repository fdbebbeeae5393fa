/*
 * One popup menu entry of a list row, read from GlobalList's popupmenu key. It carries title,
 * subtitle, menu and metit strings and a URL. It also has a parallel set of menutop_ fields for
 * icon, title, subtitle, URL and menu, plus four more strings named padd, alert, onsuccess and
 * nosearch. Every field is a String, so any flag-like value arrives as text, and each is null when
 * its key is absent.
 */
package id.web.adythree.baubaukota.sipndpajak.model.global;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GlobalPopupM implements Serializable {
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("subtitle")
    private String subtitle;
    @Expose
    @SerializedName("menu")
    private String menu;
    /**
     * metit is read from its own key, separate from title and menu.
     */
    @Expose
    @SerializedName("metit")
    private String metit;
    @Expose
    @SerializedName("url")
    private String url;

    /**
     * The menutop_ fields come from keys separate from title, subtitle, url and menu. Neither
     * group is derived from the other.
     */
    @Expose
    @SerializedName("menutop_icon")
    private String menutop_icon;
    @Expose
    @SerializedName("menutop_title")
    private String menutop_title;
    @Expose
    @SerializedName("menutop_subtitle")
    private String menutop_subtitle;
    @Expose
    @SerializedName("menutop_url")
    private String menutop_url;
    @Expose
    @SerializedName("menutop_menu")
    private String menutop_menu;
    /**
     * padd, alert, onsuccess and nosearch are stored as raw strings with no parsing. Gson's String
     * adapter turns a JSON true or false into the text true or false here, and a JSON number into
     * its text.
     */
    @Expose
    @SerializedName("padd")
    private String padd;
    @Expose
    @SerializedName("alert")
    private String alert;
    @Expose
    @SerializedName("onsuccess")
    private String onsuccess;
    @Expose
    @SerializedName("nosearch")
    private String nosearch;

    public String getMetit() {
        return metit;
    }

    public void setMetit(String metit) {
        this.metit = metit;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMenu() {
        return menu;
    }

    public void setMenu(String menu) {
        this.menu = menu;
    }

    public String getMenutop_url() {
        return menutop_url;
    }

    public void setMenutop_url(String menutop_url) {
        this.menutop_url = menutop_url;
    }

    public String getMenutop_icon() {
        return menutop_icon;
    }

    public void setMenutop_icon(String menutop_icon) {
        this.menutop_icon = menutop_icon;
    }

    public String getMenutop_title() {
        return menutop_title;
    }

    public void setMenutop_title(String menutop_title) {
        this.menutop_title = menutop_title;
    }

    public String getMenutop_subtitle() {
        return menutop_subtitle;
    }

    public void setMenutop_subtitle(String menutop_subtitle) {
        this.menutop_subtitle = menutop_subtitle;
    }

    public String getMenutop_menu() {
        return menutop_menu;
    }

    public void setMenutop_menu(String menutop_menu) {
        this.menutop_menu = menutop_menu;
    }

    public String getPadd() {
        return padd;
    }

    public void setPadd(String padd) {
        this.padd = padd;
    }

    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public String getOnsuccess() {
        return onsuccess;
    }

    public void setOnsuccess(String onsuccess) {
        this.onsuccess = onsuccess;
    }

    public String getNosearch() {
        return nosearch;
    }

    public void setNosearch(String nosearch) {
        this.nosearch = nosearch;
    }
}
