/*
 * Describes one slide in the home payload's apphomeslide list. It maps the JSON keys title, url,
 * desc and image onto fields with a fiximage_ prefix.
 */
package id.web.adythree.baubaukota.sipndpajak.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FixImage {
    @Expose
    @SerializedName("title")
    private String fiximage_title;
    @Expose
    @SerializedName("url")
    private String fiximage_url;
    @Expose
    @SerializedName("desc")
    private String fiximage_desc;
    @Expose
    @SerializedName("image")
    private String fiximage_image;

    public String getFiximage_title() {
        return fiximage_title;
    }

    public void setFiximage_title(String fiximage_title) {
        this.fiximage_title = fiximage_title;
    }

    public String getFiximage_url() {
        return fiximage_url;
    }

    public void setFiximage_url(String fiximage_url) {
        this.fiximage_url = fiximage_url;
    }

    public String getFiximage_desc() {
        return fiximage_desc;
    }

    public void setFiximage_desc(String fiximage_desc) {
        this.fiximage_desc = fiximage_desc;
    }

    public String getFiximage_image() {
        return fiximage_image;
    }

    public void setFiximage_image(String fiximage_image) {
        this.fiximage_image = fiximage_image;
    }
}
