/*
 * Binds the activity_global_list_maps_poly layout: a root ConstraintLayout holding a
 * RelativeLayout with ID mapLayout, an included top bar, and a CardView with ID zoompoly. inflate
 * builds the layout and hands its root to bind. bind finds the three children by ID, wraps the top
 * bar in its own binding, and stores everything in final fields. A missing child makes bind throw
 * with that child's resource name.
 */
package id.web.adythree.baubaukota.sipndpajak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.web.adythree.baubaukota.sipndpajak.R;

public final class ActivityGlobalListMapsPolyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout mapLayout;

  @NonNull
  public final LayoutGlobalTopbarBinding topbar;

  @NonNull
  public final CardView zoompoly;

  private ActivityGlobalListMapsPolyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout mapLayout, @NonNull LayoutGlobalTopbarBinding topbar,
      @NonNull CardView zoompoly) {
    this.rootView = rootView;
    this.mapLayout = mapLayout;
    this.topbar = topbar;
    this.zoompoly = zoompoly;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGlobalListMapsPolyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlobalListMapsPolyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always gets this layout's root. Attaching, if
    // requested, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_global_list_maps_poly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlobalListMapsPolyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its ID.
    int id;
    // The checks run mapLayout, then topbar, then zoompoly; only the first absent view is named in
    // the exception.
    missingId: {
      id = R.id.mapLayout;
      RelativeLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.topbar;
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      // Wrapping the included top bar may itself throw if that sub-layout lacks its own required
      // views.
      LayoutGlobalTopbarBinding binding_topbar = LayoutGlobalTopbarBinding.bind(topbar);

      id = R.id.zoompoly;
      CardView zoompoly = ViewBindings.findChildViewById(rootView, id);
      if (zoompoly == null) {
        break missingId;
      }

      // The cast assumes the bound root is a ConstraintLayout; any other root type fails here with
      // ClassCastException.
      return new ActivityGlobalListMapsPolyBinding((ConstraintLayout) rootView, mapLayout,
          binding_topbar, zoompoly);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
