/*
 * Holds one field marking that Gson fills from the id and msg keys; either stays null when its key
 * is missing, so check both before looking up the element.
 */
package id.web.adythree.baubaukota.sipndpajak.model.global;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A form field to mark on the page, by element id, with the message to show for it.
 */
public class FormRed {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("msg")
    private String msg;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
