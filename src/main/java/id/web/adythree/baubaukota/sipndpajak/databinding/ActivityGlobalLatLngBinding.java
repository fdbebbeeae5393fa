/*
 * Binds layout activity_global_lat_lng to typed fields. inflate creates the view tree unattached,
 * optionally adds it to a parent and hands the root to bind. bind looks up fifteen required
 * children by id in a fixed order and wraps the included top bar in its own
 * LayoutGlobalTopbarBinding. It calls the private constructor only when every lookup succeeds. The
 * first id not found ends the search and is reported by resource name in a NullPointerException,
 * and the root must itself be a ConstraintLayout because bind casts it.
 */
package id.web.adythree.baubaukota.sipndpajak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import id.web.adythree.baubaukota.sipndpajak.R;

/**
 * A view binding class for the layout file {@code activity_global_lat_lng.xml}.
 */
@SuppressWarnings("ConstantConditions")
public final class ActivityGlobalLatLngBinding implements ViewBinding {
    /**
     * Outer root of the inflated layout, returned by getRoot and held separately from rootPickmap,
     * which bind finds as a child by its own id.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView alamatMarkerLayout;

    @NonNull
    public final LinearLayout alamatMarkerTelay;

    @NonNull
    public final LinearLayout backLatlng;

    @NonNull
    public final MaterialButton btnLatlng;

    @NonNull
    public final ImageView confirmAddressMapCustomMarker;

    @NonNull
    public final RelativeLayout layoutMap;

    @NonNull
    public final LinearLayout layoutRideAction;

    @NonNull
    public final ConstraintLayout layoutTopmenu;

    @NonNull
    public final TextView markerAddr;

    @NonNull
    public final TextView markerLatlng;

    @NonNull
    public final TextView markerTint;

    @NonNull
    public final LinearLayout mylocation;

    @NonNull
    public final ConstraintLayout rootPickmap;

    /**
     * Nested binding rather than a view; the included layout's views are reached through it.
     */
    @NonNull
    public final LayoutGlobalTopbarBinding topbar;

    /**
     * Any View type is accepted for this id, so the layout can change its widget class without a
     * ClassCastException here.
     */
    @NonNull
    public final View view;

    /**
     * Private, so that only bind creates instances, after every required view has been found.
     */
    private ActivityGlobalLatLngBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView alamatMarkerLayout, @NonNull LinearLayout alamatMarkerTelay,
            @NonNull LinearLayout backLatlng, @NonNull MaterialButton btnLatlng,
            @NonNull ImageView confirmAddressMapCustomMarker, @NonNull RelativeLayout layoutMap,
            @NonNull LinearLayout layoutRideAction, @NonNull ConstraintLayout layoutTopmenu,
            @NonNull TextView markerAddr, @NonNull TextView markerLatlng,
            @NonNull TextView markerTint, @NonNull LinearLayout mylocation,
            @NonNull ConstraintLayout rootPickmap, @NonNull LayoutGlobalTopbarBinding topbar,
            @NonNull View view) {
        this.rootView = rootView;
        this.alamatMarkerLayout = alamatMarkerLayout;
        this.alamatMarkerTelay = alamatMarkerTelay;
        this.backLatlng = backLatlng;
        this.btnLatlng = btnLatlng;
        this.confirmAddressMapCustomMarker = confirmAddressMapCustomMarker;
        this.layoutMap = layoutMap;
        this.layoutRideAction = layoutRideAction;
        this.layoutTopmenu = layoutTopmenu;
        this.markerAddr = markerAddr;
        this.markerLatlng = markerLatlng;
        this.markerTint = markerTint;
        this.mylocation = mylocation;
        this.rootPickmap = rootPickmap;
        this.topbar = topbar;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent and no attachment, so the root gets no container layout
     * params.
     */
    @NonNull
    public static ActivityGlobalLatLngBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGlobalLatLngBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the returned view as the layout root; with true,
        // LayoutInflater would return the parent instead.
        View root = inflater.inflate(R.layout.activity_global_lat_lng, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also usable on a view tree inflated elsewhere; each lookup searches below rootView by id.
     */
    @NonNull
    public static ActivityGlobalLatLngBinding bind(@NonNull View rootView) {
        // Any missing view breaks out so its id can be reported.
        int id;
        missingId: {
            id = R.id.alamat_marker_layout;
            // Each assignment throws ClassCastException if the layout declares this id with a
            // different view type. A missing view, by contrast, reports the id.
            CardView alamatMarkerLayout = ViewBindings.findChildViewById(rootView, id);
            // Checked first, so if several ids are missing the report always names the earliest
            // one in this order.
            if (alamatMarkerLayout == null) {
                break missingId;
            }

            id = R.id.alamat_marker_telay;
            LinearLayout alamatMarkerTelay = ViewBindings.findChildViewById(rootView, id);
            if (alamatMarkerTelay == null) {
                break missingId;
            }

            id = R.id.back_latlng;
            LinearLayout backLatlng = ViewBindings.findChildViewById(rootView, id);
            if (backLatlng == null) {
                break missingId;
            }

            id = R.id.btn_latlng;
            MaterialButton btnLatlng = ViewBindings.findChildViewById(rootView, id);
            if (btnLatlng == null) {
                break missingId;
            }

            id = R.id.confirm_address_map_custom_marker;
            ImageView confirmAddressMapCustomMarker = ViewBindings.findChildViewById(rootView, id);
            if (confirmAddressMapCustomMarker == null) {
                break missingId;
            }

            id = R.id.layout_map;
            RelativeLayout layoutMap = ViewBindings.findChildViewById(rootView, id);
            if (layoutMap == null) {
                break missingId;
            }

            id = R.id.layout_ride_action;
            LinearLayout layoutRideAction = ViewBindings.findChildViewById(rootView, id);
            if (layoutRideAction == null) {
                break missingId;
            }

            id = R.id.layout_topmenu;
            ConstraintLayout layoutTopmenu = ViewBindings.findChildViewById(rootView, id);
            if (layoutTopmenu == null) {
                break missingId;
            }

            id = R.id.marker_addr;
            TextView markerAddr = ViewBindings.findChildViewById(rootView, id);
            if (markerAddr == null) {
                break missingId;
            }

            id = R.id.marker_latlng;
            TextView markerLatlng = ViewBindings.findChildViewById(rootView, id);
            if (markerLatlng == null) {
                break missingId;
            }

            id = R.id.marker_tint;
            TextView markerTint = ViewBindings.findChildViewById(rootView, id);
            if (markerTint == null) {
                break missingId;
            }

            id = R.id.mylocation;
            LinearLayout mylocation = ViewBindings.findChildViewById(rootView, id);
            if (mylocation == null) {
                break missingId;
            }

            id = R.id.root_pickmap;
            ConstraintLayout rootPickmap = ViewBindings.findChildViewById(rootView, id);
            if (rootPickmap == null) {
                break missingId;
            }

            id = R.id.topbar;
            // Found as a plain View and passed on whole; only its presence is checked at this
            // level.
            View topbar = ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
                break missingId;
            }
            // The nested binding is built before R.id.view is checked, so if view is missing it is
            // created and then dropped when the NullPointerException below is thrown. Any
            // exception from this call propagates unchanged instead of naming an id.
            LayoutGlobalTopbarBinding binding_topbar = LayoutGlobalTopbarBinding.bind(topbar);

            // Last lookup, so the error names view only when all fourteen earlier ids were found.
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Arguments go in the same order as the lookups, with the top bar passed as its
            // binding rather than as the raw view. A new required view needs a field, a
            // constructor parameter and a lookup together.
            return new ActivityGlobalLatLngBinding((ConstraintLayout) rootView, alamatMarkerLayout,
                    alamatMarkerTelay, backLatlng, btnLatlng, confirmAddressMapCustomMarker, layoutMap,
                    layoutRideAction, layoutTopmenu, markerAddr, markerLatlng, markerTint, mylocation,
                    rootPickmap, binding_topbar, view);
        }
        // id holds the last id assigned before the break, so a missing marker_tint after the first
        // ten lookups succeed gives a message ending in "id/marker_tint".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
