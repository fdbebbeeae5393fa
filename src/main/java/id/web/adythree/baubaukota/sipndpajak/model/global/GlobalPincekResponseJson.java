/*
 * Holds a reply that Gson fills from just the status and msg keys, each a String left null when
 * its key is absent; it has the same shape as GlobalPickSubmitResponseJson.
 */
package id.web.adythree.baubaukota.sipndpajak.model.global;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GlobalPincekResponseJson {

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("msg")
    private String msg;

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
}
