/*
 * Pairs an id string with an HTML string, read from the htmlarray list of the web-view submit
 * payload.
 */
package id.web.adythree.baubaukota.sipndpajak.model.global;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HtmlId {
    @Expose
    @SerializedName("id")
    private String id;
    /**
     * The HTML is stored as received, without parsing or escaping.
     */
    @Expose
    @SerializedName("html")
    private String html;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }
}
