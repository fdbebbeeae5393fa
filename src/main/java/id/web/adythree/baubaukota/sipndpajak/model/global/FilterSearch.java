/*
 * Describes one search filter sent in a list response. It holds a display name, a column key, a
 * type, a list of FilterVal choices, and the chosen value with its display text.
 */
package id.web.adythree.baubaukota.sipndpajak.model.global;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FilterSearch {
    @Expose
    @SerializedName("searchname")
    private String searchname;
    @Expose
    @SerializedName("searchcol")
    private String searchcol;
    /**
     * searchtype is a plain string. FilterSearchType defines spil and sdate, but no check here
     * keeps the value to those two.
     */
    @Expose
    @SerializedName("searchtype")
    private String searchtype;
    /**
     * Null when the searchpil key is absent, and an empty list when the JSON array is empty.
     */
    @Expose
    @SerializedName("searchpil")
    private List<FilterVal> searchpil = null;
    /**
     * searchval and searchvaltext have their own setters, so a chosen value and its label can be
     * stored on the object after decoding. Nothing keeps the two in step when only one is set.
     */
    @Expose
    @SerializedName("searchval")
    private String searchval;
    @Expose
    @SerializedName("searchvaltext")
    private String searchvaltext;

    public String getSearchname() {
        return searchname;
    }

    public void setSearchname(String searchname) {
        this.searchname = searchname;
    }

    public String getSearchcol() {
        return searchcol;
    }

    public void setSearchcol(String searchcol) {
        this.searchcol = searchcol;
    }

    public String getSearchtype() {
        return searchtype;
    }

    public void setSearchtype(String searchtype) {
        this.searchtype = searchtype;
    }

    public List<FilterVal> getSearchpil() {
        return searchpil;
    }

    public void setSearchpil(List<FilterVal> searchpil) {
        this.searchpil = searchpil;
    }

    public String getSearchval() {
        return searchval;
    }

    public void setSearchval(String searchval) {
        this.searchval = searchval;
    }

    public String getSearchvaltext() {
        return searchvaltext;
    }

    public void setSearchvaltext(String searchvaltext) {
        this.searchvaltext = searchvaltext;
    }
}
