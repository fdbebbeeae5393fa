/*
 * Holds one page of a pick list: Gson fills status, msg, the paging values and the picklist rows
 * as GlobalPick objects.
 */
package id.web.adythree.baubaukota.sipndpajak.model.global;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply for a paged pick list. nextpage is "" on the last page.
 */
public class GlobalPickResponseJson {

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("msg")
    private String msg;
    /**
     * An absent key leaves this null, not "", so a last-page check needs to cover both cases.
     */
    @Expose
    @SerializedName("nextpage")
    private String nextpage;
    /**
     * A String even though it counts rows; Integer.parseInt throws on null or non-digit text.
     */
    @Expose
    @SerializedName("total")
    private String total;
    /**
     * Null when the key is absent, not an empty list.
     */
    @Expose
    @SerializedName("picklist")
    private List<GlobalPick> picklist;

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

    public String getNextpage() {
        return nextpage;
    }

    public void setNextpage(String nextpage) {
        this.nextpage = nextpage;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<GlobalPick> getPicklist() {
        return picklist;
    }

    public void setPicklist(List<GlobalPick> picklist) {
        this.picklist = picklist;
    }
}
