/*
 * One status label on a list row: a text plus a text color and a background color, all kept as
 * strings.
 */
package id.web.adythree.baubaukota.sipndpajak.model.global;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GlobalStaList implements Serializable {
    @Expose
    @SerializedName("text")
    private String text;
    /**
     * The colors are unparsed strings. Their format comes from the server and is not checked here.
     */
    @Expose
    @SerializedName("tecolor")
    private String tecolor;
    @Expose
    @SerializedName("bgcolor")
    private String bgcolor;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTecolor() {
        return tecolor;
    }

    public void setTecolor(String tecolor) {
        this.tecolor = tecolor;
    }

    public String getBgcolor() {
        return bgcolor;
    }

    public void setBgcolor(String bgcolor) {
        this.bgcolor = bgcolor;
    }
}
