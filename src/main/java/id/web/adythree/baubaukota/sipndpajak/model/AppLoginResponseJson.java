/*
 * Holds one login reply that Gson fills by matching each @SerializedName key; a key absent from
 * the reply leaves its field null, and every value, status included, is read as a String.
 * Serializable lets the whole reply travel in an Intent or Bundle.
 */
package id.web.adythree.baubaukota.sipndpajak.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Login reply. sid, login and pass are stored as the session and last user; appchi is kept only
 * when it is exactly 32 characters long.
 */
public class AppLoginResponseJson implements Serializable {

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("msg")
    private String msg;
    @Expose
    @SerializedName("sid")
    private String sid;
    @Expose
    @SerializedName("login")
    private String login;
    @Expose
    @SerializedName("pass")
    private String pass;
    @Expose
    @SerializedName("appchi")
    private String appchi;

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

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getAppchi() {
        return appchi;
    }

    public void setAppchi(String appchi) {
        this.appchi = appchi;
    }
}
