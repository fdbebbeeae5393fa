/*
 * Carries the splash-screen payload decoded by Gson. It holds a status and message, three Boolean
 * flags, display strings for the login screen and branding, and three URL strings. Implementing
 * Serializable lets the object be written with Java serialization, since every field is a String
 * or a Boolean.
 */
package id.web.adythree.baubaukota.sipndpajak.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppSplashResponseJson implements Serializable {

    @Expose
    @SerializedName("status")
    private String status;
    /**
     * This is a Boolean wrapper rather than a boolean, so a missing isLoggedIn key leaves null,
     * not false. Unboxing getLoggedIn() directly in a condition then throws NullPointerException.
     */
    @Expose
    @SerializedName("isLoggedIn")
    private Boolean isLoggedIn;
    /**
     * Follows the same null-on-absent rule. notLogin is read from its own key, so nothing here
     * keeps it the opposite of isLoggedIn.
     */
    @Expose
    @SerializedName("notLogin")
    private Boolean notLogin;
    /**
     * Also a nullable Boolean. It is null, not false, when the isStart key is missing.
     */
    @Expose
    @SerializedName("isStart")
    private Boolean isStart;
    @Expose
    @SerializedName("msg")
    private String msg;
    @Expose
    @SerializedName("appchi")
    private String appchi;
    @Expose
    @SerializedName("bglogin")
    private String bglogin;
    @Expose
    @SerializedName("apptitlemain")
    private String apptitlemain;
    @Expose
    @SerializedName("apptitlesub")
    private String apptitlesub;
    @Expose
    @SerializedName("appmoblogo")
    private String appmoblogo;
    @Expose
    @SerializedName("appmobloli")
    private String appmobloli;
    @Expose
    @SerializedName("appcopyright")
    private String appcopyright;
    /**
     * The three URL fields are plain strings. Nothing here checks their form or requires them to
     * be present.
     */
    @Expose
    @SerializedName("urlapphome")
    private String urlapphome;
    @Expose
    @SerializedName("urlapplogin")
    private String urlapplogin;
    @Expose
    @SerializedName("urlapplogout")
    private String urlapplogout;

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

    public String getAppchi() {
        return appchi;
    }

    public void setAppchi(String appchi) {
        this.appchi = appchi;
    }

    public Boolean getLoggedIn() {
        return isLoggedIn;
    }

    public void setLoggedIn(Boolean loggedIn) {
        isLoggedIn = loggedIn;
    }

    public Boolean getNotLogin() {
        return notLogin;
    }

    public void setNotLogin(Boolean notLogin) {
        this.notLogin = notLogin;
    }

    /**
     * Same naming as getLoggedIn: getStart and setStart back the field isStart and its JSON key
     * isStart.
     */
    public Boolean getStart() {
        return isStart;
    }

    public void setStart(Boolean start) {
        isStart = start;
    }

    public String getBglogin() {
        return bglogin;
    }

    public void setBglogin(String bglogin) {
        this.bglogin = bglogin;
    }

    public String getApptitlemain() {
        return apptitlemain;
    }

    public void setApptitlemain(String apptitlemain) {
        this.apptitlemain = apptitlemain;
    }

    public String getApptitlesub() {
        return apptitlesub;
    }

    public void setApptitlesub(String apptitlesub) {
        this.apptitlesub = apptitlesub;
    }

    public String getAppmoblogo() {
        return appmoblogo;
    }

    public void setAppmoblogo(String appmoblogo) {
        this.appmoblogo = appmoblogo;
    }

    public String getAppmobloli() {
        return appmobloli;
    }

    public void setAppmobloli(String appmobloli) {
        this.appmobloli = appmobloli;
    }

    public String getAppcopyright() {
        return appcopyright;
    }

    public void setAppcopyright(String appcopyright) {
        this.appcopyright = appcopyright;
    }

    public String getUrlapphome() {
        return urlapphome;
    }

    public void setUrlapphome(String urlapphome) {
        this.urlapphome = urlapphome;
    }

    public String getUrlapplogin() {
        return urlapplogin;
    }

    public void setUrlapplogin(String urlapplogin) {
        this.urlapplogin = urlapplogin;
    }

    public String getUrlapplogout() {
        return urlapplogout;
    }

    public void setUrlapplogout(String urlapplogout) {
        this.urlapplogout = urlapplogout;
    }
}
