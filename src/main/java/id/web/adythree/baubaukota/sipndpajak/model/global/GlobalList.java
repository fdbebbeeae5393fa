/*
 * One row of a list response. It holds a photo, three text lines plus an HTML form of the third,
 * several URL strings, a list of GlobalStaList status labels, a list of GlobalPopupM menu entries
 * and a top-right icon string. It implements Serializable so a row can be passed with Java
 * serialization, and its nested GlobalStaList and GlobalPopupM types implement Serializable too.
 * Every field is nullable and left null when its JSON key is absent.
 */
package id.web.adythree.baubaukota.sipndpajak.model.global;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GlobalList implements Serializable {

    @Expose
    @SerializedName("photo")
    private String photo;
    @Expose
    @SerializedName("line1")
    private String line1;
    @Expose
    @SerializedName("line2")
    private String line2;
    @Expose
    @SerializedName("line3")
    private String line3;
    /**
     * line3 and line3html come from independent keys. Nothing here chooses between them or keeps
     * them consistent.
     */
    @Expose
    @SerializedName("line3html")
    private String line3html;
    /**
     * detailurl, chgurl, apprurl and idurl are unchecked strings, and each may be null when its
     * key is missing.
     */
    @Expose
    @SerializedName("detailurl")
    private String detailurl;
    @Expose
    @SerializedName("chgurl")
    private String chgurl;
    @Expose
    @SerializedName("apprurl")
    private String apprurl;
    /**
     * stalist and popupm have no initializer, unlike the lists in the home payload. The result is
     * the same: each is null when its key is missing.
     */
    @Expose
    @SerializedName("stalist")
    private List<GlobalStaList> stalist;
    @Expose
    @SerializedName("idurl")
    private String idurl;
    /**
     * The Java name popupm differs from the JSON key "popupmenu".
     */
    @Expose
    @SerializedName("popupmenu")
    private List<GlobalPopupM> popupm;


    /**
     * icontopright is a single string kept apart from the popupm menu entries.
     */
    @Expose
    @SerializedName("icontopright")
    private String icontopright;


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

    public String getLine3() {
        return line3;
    }

    public void setLine3(String line3) {
        this.line3 = line3;
    }

    public String getLine3html() {
        return line3html;
    }

    public void setLine3html(String line3html) {
        this.line3html = line3html;
    }

    public String getDetailurl() {
        return detailurl;
    }

    public void setDetailurl(String detailurl) {
        this.detailurl = detailurl;
    }

    public String getChgurl() {
        return chgurl;
    }

    public void setChgurl(String chgurl) {
        this.chgurl = chgurl;
    }

    public String getApprurl() {
        return apprurl;
    }

    public void setApprurl(String apprurl) {
        this.apprurl = apprurl;
    }

    public List<GlobalStaList> getStalist() {
        return stalist;
    }

    public void setStalist(List<GlobalStaList> stalist) {
        this.stalist = stalist;
    }

    public String getIdurl() {
        return idurl;
    }

    public void setIdurl(String idurl) {
        this.idurl = idurl;
    }

    public List<GlobalPopupM> getPopupm() {
        return popupm;
    }

    public void setPopupm(List<GlobalPopupM> popupm) {
        this.popupm = popupm;
    }

    public String getIcontopright() {
        return icontopright;
    }

    public void setIcontopright(String icontopright) {
        this.icontopright = icontopright;
    }
}
