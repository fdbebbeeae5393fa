/*
 * Holds one pick list row that Gson fills from the reply, each field left null when its key is
 * missing. Every value is a String, so photo and the two text lines arrive exactly as sent.
 * Serializable lets a chosen row travel whole in an Intent or Bundle.
 */
package id.web.adythree.baubaukota.sipndpajak.model.global;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One row of a pick list. postdata is sent as is on a pick submit; pickvalstring and
 * pickvalhidden are the shown and hidden values handed back to the caller.
 */
public class GlobalPick implements Serializable {

    @Expose
    @SerializedName("photo")
    private String photo;
    @Expose
    @SerializedName("line1")
    private String line1;
    @Expose
    @SerializedName("line2")
    private String line2;
    /**
     * Kept as one opaque String rather than parsed into fields, so it can be sent back unchanged.
     */
    @Expose
    @SerializedName("postdata")
    private String postdata;
    /**
     * pickvalstring and pickvalhidden are separate keys, and either may be null on its own.
     */
    @Expose
    @SerializedName("pickvalstring")
    private String pickvalstring;
    @Expose
    @SerializedName("pickvalhidden")
    private String pickvalhidden;

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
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

    public String getPostdata() {
        return postdata;
    }

    public void setPostdata(String postdata) {
        this.postdata = postdata;
    }

    public String getPickvalstring() {
        return pickvalstring;
    }

    public void setPickvalstring(String pickvalstring) {
        this.pickvalstring = pickvalstring;
    }

    public String getPickvalhidden() {
        return pickvalhidden;
    }

    public void setPickvalhidden(String pickvalhidden) {
        this.pickvalhidden = pickvalhidden;
    }
}
