/*
 * One menu section of the home payload: its type, a title, a second title string, a grid span
 * count and a nested list of MenuSubApp entries.
 */
package id.web.adythree.baubaukota.sipndpajak.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MenuApp implements Serializable {

    /**
     * Holds a menu type string. Mntype defines the values slide, center and line, but nothing here
     * limits mntype to them.
     */
    @Expose
    @SerializedName("mntype")
    private String mntype;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("titrig")
    private String titrig;
    /**
     * This is a primitive int, so an absent or null spangrid key reads as 0. Code that divides a
     * grid by this value must allow for zero.
     */
    @Expose
    @SerializedName("spangrid")
    private int spangrid;
    /**
     * Null when the key is missing. Java serialization of a MenuApp with a non-null list needs the
     * list and every element in it to be serializable.
     */
    @Expose
    @SerializedName("menusubapp")
    private List<MenuSubApp> menusubapp = null;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitrig() {
        return titrig;
    }

    public void setTitrig(String titrig) {
        this.titrig = titrig;
    }

    public List<MenuSubApp> getMenusubapp() {
        return menusubapp;
    }

    public void setMenusubapp(List<MenuSubApp> menusubapp) {
        this.menusubapp = menusubapp;
    }

    public int getSpangrid() {
        return spangrid;
    }

    public void setSpangrid(int spangrid) {
        this.spangrid = spangrid;
    }

    public String getMntype() {
        return mntype;
    }

    public void setMntype(String mntype) {
        this.mntype = mntype;
    }
}
