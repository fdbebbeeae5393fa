/*
 * Holds one filter choice that Gson fills from its value, text and selected keys; unlike
 * MenuSubApp it is not Serializable.
 */
package id.web.adythree.baubaukota.sipndpajak.model.global;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One choice of an "spil" filter. selected stays null when the key is absent.
 */
public class FilterVal {

    @Expose
    @SerializedName("value")
    private String value;
    @Expose
    @SerializedName("text")
    private String text;
    @Expose
    @SerializedName("selected")
    private Boolean selected;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Boolean.TRUE.equals(getSelected()) reads a missing key as unselected; unboxing it directly
     * throws on null.
     */
    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
