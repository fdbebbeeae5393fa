/*
 * Carries one menu entry as Gson reads it from the reply, each field filled from the key named in
 * its @SerializedName and left null when that key is missing. All values but active are Strings,
 * so flags and numbers arrive as text. Serializable lets a whole entry be put into an Intent or
 * Bundle; with no serialVersionUID declared, Java computes one from the class shape, so adding or
 * renaming a field changes it. menu, title, subtitle, url, pjson, padd, the menutop_ keys and
 * nosearch each have a matching notif_ field in MainApp.
 */
package id.web.adythree.baubaukota.sipndpajak.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One item of a home menu group. active is a boxed Boolean and stays null when the key is
 * absent, so test it with a null check first.
 */
public class MenuSubApp implements Serializable {

    /**
     * Every field is private and reached only through its getter and setter pair below, whose
     * names keep the keys' underscores, e.g. getMenutop_url.
     */
    @Expose
    @SerializedName("menu")
    private String menu;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("subtitle")
    private String subtitle;
    @Expose
    @SerializedName("metit")
    private String metit;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("icon")
    private String icon;
    @Expose
    @SerializedName("notif")
    private String notif;
    @Expose
    @SerializedName("active")
    private Boolean active;
    /**
     * line1 to line3 are three separate text keys, each null on its own when absent.
     */
    @Expose
    @SerializedName("line1")
    private String line1;
    @Expose
    @SerializedName("line2")
    private String line2;
    @Expose
    @SerializedName("line3")
    private String line3;
    @Expose
    @SerializedName("pjson")
    private String pjson;
    @Expose
    @SerializedName("padd")
    private String padd;
    /**
     * The menutop_ group is five separate keys; any subset may be present, so check each for null
     * on its own.
     */
    @Expose
    @SerializedName("menutop_url")
    private String menutop_url;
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
    @SerializedName("menutop_menu")
    private String menutop_menu;
    /**
     * A String, not a Boolean: compare its text rather than unboxing it.
     */
    @Expose
    @SerializedName("nosearch")
    private String nosearch;

    public String getMenu() {
        return menu;
    }

    public void setMenu(String menu) {
        this.menu = menu;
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

    public String getMetit() {
        return metit;
    }

    public void setMetit(String metit) {
        this.metit = metit;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getNotif() {
        return notif;
    }

    public void setNotif(String notif) {
        this.notif = notif;
    }

    /**
     * Returns the boxed value; Boolean.TRUE.equals(getActive()) reads null as false, while if
     * (getActive()) throws NullPointerException on null.
     */
    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public String getLine1() {
        return line1;
    }

    public void setLine1(String line1) {
        this.line1 = line1;
    }

    public String getLine2() {
        return line2;
    }

    public void setLine2(String line2) {
        this.line2 = line2;
    }

    public String getLine3() {
        return line3;
    }

    public void setLine3(String line3) {
        this.line3 = line3;
    }

    public String getPjson() {
        return pjson;
    }

    public void setPjson(String pjson) {
        this.pjson = pjson;
    }

    public String getPadd() {
        return padd;
    }

    public void setPadd(String padd) {
        this.padd = padd;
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

    public String getNosearch() {
        return nosearch;
    }

    public void setNosearch(String nosearch) {
        this.nosearch = nosearch;
    }
}
