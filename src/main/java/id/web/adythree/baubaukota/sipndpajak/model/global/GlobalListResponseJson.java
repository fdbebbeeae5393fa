/*
 * Top-level list payload. It holds status and message strings, a list of FilterSearch filters, a
 * nextpage string, the page's GlobalList rows, two string-to-string maps and a total count stored
 * as text.
 */
package id.web.adythree.baubaukota.sipndpajak.model.global;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class GlobalListResponseJson {
    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("filter")
    private List<FilterSearch> filter;

    @Expose
    @SerializedName("msg")
    private String msg;
    /**
     * nextpage is a string. Nothing here defines which value marks the last page.
     */
    @Expose
    @SerializedName("nextpage")
    private String nextpage;
    /**
     * Null when the globallist key is absent. An empty array gives an empty list, so a caller can
     * tell no rows from no key.
     */
    @Expose
    @SerializedName("globallist")
    private List<GlobalList> globallist;
    /**
     * Gson fills these maps from JSON objects and throws JsonSyntaxException if an object repeats
     * a key. Both maps are null when their key is missing.
     */
    @Expose
    @SerializedName("pilnama")
    private Map<String,String> pilnama;
    @Expose
    @SerializedName("pilval")
    private Map<String,String> pilval;
    /**
     * total is kept as a String, so any count arithmetic needs parsing first and must handle null
     * or non-numeric text.
     */
    @Expose
    @SerializedName("total")
    private String total;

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

    public List<GlobalList> getGloballist() {
        return globallist;
    }

    public void setGloballist(List<GlobalList> globallist) {
        this.globallist = globallist;
    }

    public Map<String, String> getPilnama() {
        return pilnama;
    }

    public void setPilnama(Map<String, String> pilnama) {
        this.pilnama = pilnama;
    }

    public Map<String, String> getPilval() {
        return pilval;
    }

    public void setPilval(Map<String, String> pilval) {
        this.pilval = pilval;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<FilterSearch> getFilter() {
        return filter;
    }

    public void setFilter(List<FilterSearch> filter) {
        this.filter = filter;
    }
}
