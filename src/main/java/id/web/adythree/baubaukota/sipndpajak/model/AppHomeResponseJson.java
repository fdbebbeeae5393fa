/*
 * Holds the home-screen payload that Gson reads from JSON. It carries status and message strings,
 * three app identity strings, a list of FixImage slides and a list of MenuApp menu sections. Each
 * field is bound to its JSON key by @SerializedName, and plain getters and setters hand out the
 * same references they store.
 */
package id.web.adythree.baubaukota.sipndpajak.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppHomeResponseJson {

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("msg")
    private String msg;
    @Expose
    @SerializedName("app_name")
    private String app_name;
    @Expose
    @SerializedName("app_owner")
    private String app_owner;
    @Expose
    @SerializedName("app_logo")
    private String app_logo;
    /**
     * Starts as null and stays null when the apphomeslide key is absent, so callers must check
     * before iterating. An empty JSON array gives an empty list instead, which lets a caller tell
     * no slides from no key.
     */
    @Expose
    @SerializedName("apphomeslide")
    private List<FixImage> apphomeslide = null;
    /**
     * Follows the same null-on-absent rule as apphomeslide; each MenuApp may hold its own nested
     * list, which can also be null.
     */
    @Expose
    @SerializedName("menuapp")
    private List<MenuApp> menuapp = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getApp_owner() {
        return app_owner;
    }

    public void setApp_owner(String app_owner) {
        this.app_owner = app_owner;
    }

    public String getApp_logo() {
        return app_logo;
    }

    public void setApp_logo(String app_logo) {
        this.app_logo = app_logo;
    }

    public List<FixImage> getApphomeslide() {
        return apphomeslide;
    }

    public void setApphomeslide(List<FixImage> apphomeslide) {
        this.apphomeslide = apphomeslide;
    }

    public List<MenuApp> getMenuapp() {
        return menuapp;
    }

    public void setMenuapp(List<MenuApp> menuapp) {
        this.menuapp = menuapp;
    }
}
