/*
 * Serializable holder for three strings read from JSON: urlmain, defurl and defnama.
 */
package id.web.adythree.baubaukota.sipndpajak.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppUrlMainResponseJson implements Serializable {

    @Expose
    @SerializedName("urlmain")
    private String urlmain;
    @SerializedName("defurl")
    private String defurl;
    @SerializedName("defnama")
    private String defnama;

    public String getUrlmain() {
        return urlmain;
    }

    public void setUrlmain(String urlmain) {
        this.urlmain = urlmain;
    }

    public String getDefurl() {
        return defurl;
    }

    public void setDefurl(String defurl) {
        this.defurl = defurl;
    }

    public String getDefnama() {
        return defnama;
    }

    public void setDefnama(String defnama) {
        this.defnama = defnama;
    }
}
