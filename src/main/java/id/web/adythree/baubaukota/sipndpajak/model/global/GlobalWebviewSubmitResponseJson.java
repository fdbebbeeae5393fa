/*
 * Payload returned after a web-view form submit. It holds status and message strings, a reset
 * flag, a username, password and session id, a script string, page title, subtitle and URL
 * strings, and lists of HtmlId and FormRed entries. Unlike the splash payload, this class does not
 * implement Serializable.
 */
package id.web.adythree.baubaukota.sipndpajak.model.global;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GlobalWebviewSubmitResponseJson {

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("msg")
    private String msg;
    /**
     * This is a primitive boolean, so a missing resetchanged key reads as false. Its getter,
     * isResetchanged, uses the is prefix rather than get.
     */
    @Expose
    @SerializedName("resetchanged")
    private boolean resetchanged;
    /**
     * username and password arrive as plain strings and stay in memory as String objects for as
     * long as this object is reachable.
     */
    @Expose
    @SerializedName("password")
    private String password;
    @Expose
    @SerializedName("username")
    private String username;
    /**
     * js is stored exactly as received. Nothing in this class checks it or runs it.
     */
    @Expose
    @SerializedName("js")
    private String js;
    @Expose
    @SerializedName("appchi")
    private String appchi;
    /**
     * unblockspinner is a String, not a boolean, so a JSON true arrives here as the text true.
     */
    @Expose
    @SerializedName("unblockspinner")
    private String unblockspinner;
    @Expose
    @SerializedName("wbtitle")
    private String wbtitle;
    /**
     * sessionid is null when its key is absent.
     */
    @Expose
    @SerializedName("sessionid")
    private String sessionid;
    @Expose
    @SerializedName("wbsubtitle")
    private String wbsubtitle;
    @Expose
    @SerializedName("wburl")
    private String wburl;
    /**
     * Both lists are null when their key is missing. Each HtmlId pairs an id string with an HTML
     * string.
     */
    @Expose
    @SerializedName("htmlarray")
    private List<HtmlId> htmlarray;
    @Expose
    @SerializedName("formred")
    private List<FormRed> formred;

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

    public String getWbtitle() {
        return wbtitle;
    }

    public void setWbtitle(String wbtitle) {
        this.wbtitle = wbtitle;
    }

    public String getWbsubtitle() {
        return wbsubtitle;
    }

    public void setWbsubtitle(String wbsubtitle) {
        this.wbsubtitle = wbsubtitle;
    }

    public String getWburl() {
        return wburl;
    }

    public void setWburl(String wburl) {
        this.wburl = wburl;
    }

    public String getUnblockspinner() {
        return unblockspinner;
    }

    public void setUnblockspinner(String unblockspinner) {
        this.unblockspinner = unblockspinner;
    }

    public List<HtmlId> getHtmlarray() {
        return htmlarray;
    }

    public void setHtmlarray(List<HtmlId> htmlarray) {
        this.htmlarray = htmlarray;
    }

    public List<FormRed> getFormred() {
        return formred;
    }

    public void setFormred(List<FormRed> formred) {
        this.formred = formred;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getJs() {
        return js;
    }

    public void setJs(String js) {
        this.js = js;
    }

    public boolean isResetchanged() {
        return resetchanged;
    }

    public void setResetchanged(boolean resetchanged) {
        this.resetchanged = resetchanged;
    }
}
