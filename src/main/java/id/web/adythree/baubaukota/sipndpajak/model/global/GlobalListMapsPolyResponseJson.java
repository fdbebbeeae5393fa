/*
 * Holds a polygon reply that Gson fills from status, msg and koll_poly, leaving any missing key
 * null. Each list element becomes a LatLng whose latitude and longitude fields are set from the
 * point's keys of the same names.
 */
package id.web.adythree.baubaukota.sipndpajak.model.global;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of a row's polygon: koll_poly is a list of {"latitude": .., "longitude": ..} points.
 */
public class GlobalListMapsPolyResponseJson {

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("msg")
    private String msg;
    /**
     * The same List<LatLng> type as MainApp.MapsPoly, so the list can be stored there as is.
     */
    @Expose
    @SerializedName("koll_poly")
    private List<LatLng> koll_poly;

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

    public List<LatLng> getKoll_poly() {
        return koll_poly;
    }

    public void setKoll_poly(List<LatLng> koll_poly) {
        this.koll_poly = koll_poly;
    }
}
