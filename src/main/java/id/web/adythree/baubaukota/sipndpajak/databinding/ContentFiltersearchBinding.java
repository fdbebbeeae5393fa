/*
 * Wraps the content_filtersearch layout so callers reach its image and name views through typed
 * fields instead of repeated lookups. Both inflate variants build the view tree and pass it to
 * bind, which finds the two children and fails at once if either is absent. The caller then hosts
 * the outer ConstraintLayout that getRoot returns.
 */
package id.web.adythree.baubaukota.sipndpajak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.web.adythree.baubaukota.sipndpajak.R;

public final class ContentFiltersearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView filterImg;

  @NonNull
  public final TextView filterNama;

  private ContentFiltersearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView filterImg, @NonNull TextView filterNama) {
    this.rootView = rootView;
    this.filterImg = filterImg;
    this.filterNama = filterNama;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFiltersearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and the caller
    // must add it to one later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFiltersearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params are built, and the root is never attached at
    // this point. Attaching happens below, so bind receives the layout root itself and not the
    // parent that an attached inflate would return.
    View root = inflater.inflate(R.layout.content_filtersearch, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFiltersearchBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block and is reported below.
    int id;
    missingId: {
      id = R.id.filter_img;
      ImageView filterImg = ViewBindings.findChildViewById(rootView, id);
      if (filterImg == null) {
        break missingId;
      }

      id = R.id.filter_nama;
      TextView filterNama = ViewBindings.findChildViewById(rootView, id);
      if (filterNama == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ContentFiltersearchBinding((ConstraintLayout) rootView, filterImg, filterNama);
    }
    // Example: if filter_img is found but filter_nama is not, id still holds R.id.filter_nama, so
    // that resource's name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
