/*
 * Wraps layout_global_loadinglogo in an object holding its root ConstraintLayout plus three
 * required children: an MKLoader, a nested ConstraintLayout called pageloading and an ImageView.
 * Inflation always ends in bind. bind resolves the children by ID in declaration order and throws
 * a NullPointerException naming the first one absent, so a returned instance has every field
 * non-null.
 */
package id.web.adythree.baubaukota.sipndpajak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tuyenmonkey.mkloader.MKLoader;

import id.web.adythree.baubaukota.sipndpajak.R;

/**
 * A view binding class for the layout layout_global_loadinglogo.xml.
 */
public final class LayoutGlobalLoadinglogoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field shares its name with its MKLoader type and with the view ID R.id.MKLoader it is
   * bound from.
   */
  @NonNull
  public final MKLoader MKLoader;

  @NonNull
  public final ConstraintLayout pageloading;

  @NonNull
  public final ImageView registerimgLogo;

  private LayoutGlobalLoadinglogoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MKLoader MKLoader, @NonNull ConstraintLayout pageloading,
      @NonNull ImageView registerimgLogo) {
    this.rootView = rootView;
    this.MKLoader = MKLoader;
    this.pageloading = pageloading;
    this.registerimgLogo = registerimgLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGlobalLoadinglogoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGlobalLoadinglogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs. Adding
    // it to the parent happens separately and requires parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_global_loadinglogo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGlobalLoadinglogoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves the absent view's ID there. With
    // MKLoader present but pageloading missing, the message carries pageloading's resource name
    // and registerimgLogo is never searched.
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

      id = R.id.registerimgLogo;
      ImageView registerimgLogo = ViewBindings.findChildViewById(rootView, id);
      if (registerimgLogo == null) {
        break missingId;
      }

      return new LayoutGlobalLoadinglogoBinding((ConstraintLayout) rootView, MKLoader, pageloading,
          registerimgLogo);
    }
    // getResourceName turns the int ID into its full "package:type/entry" name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
