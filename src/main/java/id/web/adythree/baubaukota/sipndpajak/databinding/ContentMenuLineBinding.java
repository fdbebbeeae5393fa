/*
 * Binds the content_menu_line layout, whose LinearLayout root holds three text lines, a photo,
 * their containers and a shimmer placeholder. inflate builds the tree, and bind finds all eleven
 * child views by ID in a fixed order, returning a binding only if every lookup succeeds. The views
 * live in public final fields and the root sits behind getRoot, so callers update the row's text
 * and image directly. Instances come only from bind, so no field of a binding is null.
 */
package id.web.adythree.baubaukota.sipndpajak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import id.web.adythree.baubaukota.sipndpajak.R;

public final class ContentMenuLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clickLayout;

  /**
   * content and viewContent are two separate LinearLayouts, found under different IDs.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final MaterialCardView itemContainer;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final TextView line3;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final MaterialCardView shimmerContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final LinearLayout viewContent;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewPhoto;

  private ContentMenuLineBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clickLayout, @NonNull LinearLayout content,
      @NonNull MaterialCardView itemContainer, @NonNull TextView line1, @NonNull TextView line2,
      @NonNull TextView line3, @NonNull ImageView photo,
      @NonNull MaterialCardView shimmerContainer, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull LinearLayout viewContent, @NonNull View viewPhoto) {
    this.rootView = rootView;
    this.clickLayout = clickLayout;
    this.content = content;
    this.itemContainer = itemContainer;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.photo = photo;
    this.shimmerContainer = shimmerContainer;
    this.shimmerViewContainer = shimmerViewContainer;
    this.viewContent = viewContent;
    this.viewPhoto = viewPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMenuLineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters from the layout are dropped and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMenuLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachment is done by addView below, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_menu_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMenuLineBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Assigning id before every lookup means a break leaves id at the ID that was not found.
      id = R.id.clickLayout;
      ConstraintLayout clickLayout = ViewBindings.findChildViewById(rootView, id);
      if (clickLayout == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.item_container;
      MaterialCardView itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.line1;
      TextView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      TextView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      TextView line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      // Example: with clickLayout through line3 found but photo missing, id equals R.id.photo at
      // the break, the remaining four lookups are skipped, and the message names photo.
      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.shimmer_container;
      MaterialCardView shimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.view_content;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.view_photo;
      // findChildViewById is generic, so its result is taken as a plain View here and as narrower
      // types in the lookups above.
      View viewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoto == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order; the cast needs the layout root to
      // be a LinearLayout.
      return new ContentMenuLineBinding((LinearLayout) rootView, clickLayout, content, itemContainer,
          line1, line2, line3, photo, shimmerContainer, shimmerViewContainer, viewContent, viewPhoto
      );
    }
    // Resolves the failing ID to its resource name for the message. The exception is an unchecked
    // NullPointerException, so callers get no compile-time warning.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
