/*
 * Binds the content_filtersearch_item layout, exposing its image and name views as typed final
 * fields. Callers either inflate the layout, which delegates to bind, or call bind on a view tree
 * they already have. bind resolves both required children before the instance exists, so no
 * half-filled binding can be created. getRoot hands back the outer ConstraintLayout for display.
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

public final class ContentFiltersearchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView filterImg;

  @NonNull
  public final TextView filterNama;

  /**
   * Private, so bind is the only way to build an instance, and it passes only references it has
   * already checked for null.
   */
  private ContentFiltersearchItemBinding(@NonNull ConstraintLayout rootView,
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
  public static ContentFiltersearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the returned root has no parent layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFiltersearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when attachToParent is true, so the returned view is
    // always this layout's root and can be handed straight to bind.
    View root = inflater.inflate(R.layout.content_filtersearch_item, parent, false);
    // A true flag with a null parent fails on addView, so attaching needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFiltersearchItemBinding bind(@NonNull View rootView) {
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

      // Reached only when both lookups succeed. The root must be a ConstraintLayout, or the cast
      // throws.
      return new ContentFiltersearchItemBinding((ConstraintLayout) rootView, filterImg, filterNama);
    }
    // The message names the id of the first lookup that failed, since id is reassigned just before
    // each lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
