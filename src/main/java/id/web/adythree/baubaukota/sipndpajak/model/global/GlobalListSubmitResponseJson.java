/*
 * Holds the reply to a list row action that Gson fills from status, msg and changed, with status
 * read as text.
 */
package id.web.adythree.baubaukota.sipndpajak.model.global;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of a list row action. changed stays null when the key is absent.
 */
public class GlobalListSubmitResponseJson {

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("msg")
    private String msg;
    @Expose
    @SerializedName("changed")
    private Boolean changed;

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

    /**
     * Boolean.TRUE.equals(getChanged()) treats a missing changed key as false; unboxing it
     * directly throws on null.
     */
    public Boolean getChanged() {
        return changed;
    }

    public void setChanged(Boolean changed) {
        this.changed = changed;
    }
}
