/*
 * Binds the activity_global_pdf layout: a root ConstraintLayout with an included loading
 * sub-layout, a LinearLayout with ID remote_pdf_root, and an included top bar. inflate creates the
 * layout and passes its root to bind. bind looks up the three children in order, wraps both
 * included layouts in their own bindings, and builds an object whose fields are all non-null. A
 * missing child stops bind with an exception naming that child.
 */
package id.web.adythree.baubaukota.sipndpajak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.web.adythree.baubaukota.sipndpajak.R;

public final class ActivityGlobalPdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the binding of an included loading sub-layout of type LayoutGlobalLoadinglogoBinding,
   * distinct from the LayoutGlobalLoadingroundBinding used in the list binding.
   */
  @NonNull
  public final LayoutGlobalLoadinglogoBinding loading;

  @NonNull
  public final LinearLayout remotePdfRoot;

  @NonNull
  public final LayoutGlobalTopbarBinding topbar;

  private ActivityGlobalPdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutGlobalLoadinglogoBinding loading, @NonNull LinearLayout remotePdfRoot,
      @NonNull LayoutGlobalTopbarBinding topbar) {
    this.rootView = rootView;
    this.loading = loading;
    this.remotePdfRoot = remotePdfRoot;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGlobalPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlobalPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets this layout's root. Attaching, if requested,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_global_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlobalPdfBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its ID.
    int id;
    // The order is loading, remote_pdf_root, topbar. Wrapping loading can throw from its own bind
    // before the later views are checked.
    missingId: {
      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LayoutGlobalLoadinglogoBinding binding_loading = LayoutGlobalLoadinglogoBinding.bind(loading);

      id = R.id.remote_pdf_root;
      LinearLayout remotePdfRoot = ViewBindings.findChildViewById(rootView, id);
      if (remotePdfRoot == null) {
        break missingId;
      }

      id = R.id.topbar;
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      LayoutGlobalTopbarBinding binding_topbar = LayoutGlobalTopbarBinding.bind(topbar);

      // The root is cast to ConstraintLayout, so binding a tree with another root type fails with
      // ClassCastException.
      return new ActivityGlobalPdfBinding((ConstraintLayout) rootView, binding_loading,
          remotePdfRoot, binding_topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
