/*
 * Binds layout_global_loadinground, which uses the same MKLoader and pageloading IDs as
 * LayoutGlobalLoadinglogoBinding but has no image view. bind resolves the two children in order
 * and returns an immutable holder, or throws a NullPointerException naming the first missing ID.
 * Both inflate overloads end in bind.
 */
package id.web.adythree.baubaukota.sipndpajak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tuyenmonkey.mkloader.MKLoader;

import id.web.adythree.baubaukota.sipndpajak.R;

/**
 * A view binding class for the layout layout_global_loadinground.xml.
 */
public final class LayoutGlobalLoadingroundBinding implements ViewBinding {
  /**
   * The root of the layout, cast to ConstraintLayout in bind and exposed through getRoot with that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MKLoader MKLoader;

  @NonNull
  public final ConstraintLayout pageloading;

  private LayoutGlobalLoadingroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull MKLoader MKLoader, @NonNull ConstraintLayout pageloading) {
    this.rootView = rootView;
    this.MKLoader = MKLoader;
    this.pageloading = pageloading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGlobalLoadingroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGlobalLoadingroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's own root. Attaching is a separate
    // addView call, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_global_loadinground, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGlobalLoadingroundBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the ID whose lookup failed. If MKLoader is missing, pageloading
    // is never searched and the message names MKLoader.
    missingId: {
      id = R.id.MKLoader;
      MKLoader MKLoader = ViewBindings.findChildViewById(rootView, id);
      if (MKLoader == null) {
        break missingId;
      }

      id = R.id.pageloading;
      ConstraintLayout pageloading = ViewBindings.findChildViewById(rootView, id);
      if (pageloading == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown instead of the missing-view error.
      return new LayoutGlobalLoadingroundBinding((ConstraintLayout) rootView, MKLoader,
          pageloading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
