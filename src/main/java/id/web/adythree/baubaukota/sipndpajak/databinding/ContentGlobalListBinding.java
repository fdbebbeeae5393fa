/*
 * Binds the content_global_list layout. It exposes sixteen descendant views, including a card,
 * text lines, a photo, a shimmer container and a RecyclerView, as typed final fields. The inflate
 * variants build the tree and delegate to bind, which looks up each child in a fixed order and
 * stops at the first one missing. A binding therefore exists only when every listed view was
 * found. Callers place getRoot's ConstraintLayout on screen and work through the fields.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import id.web.adythree.baubaukota.sipndpajak.R;

public final class ContentGlobalListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView icontopright;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final LinearLayout itemContainerAll;

  @NonNull
  public final ConstraintLayout layoutText;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final TextView line3;

  @NonNull
  public final LinearLayout menu;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ConstraintLayout shimmerContainer;

  /**
   * A ShimmerFrameLayout from the Facebook shimmer library, bound alongside the plain
   * shimmerContainer ConstraintLayout.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * The list view inside this layout; any adapter or layout manager must be attached by the
   * caller.
   */
  @NonNull
  public final RecyclerView stalistRecycleview;

  @NonNull
  public final LinearLayout viewContent;

  /**
   * Typed as plain View, so any widget with the view_photo id satisfies the lookup.
   */
  @NonNull
  public final View viewPhoto;

  /**
   * Private, and only bind calls it, after all sixteen lookups have returned non-null, so every
   * public field is non-null.
   */
  private ContentGlobalListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardContainer, @NonNull LinearLayout content, @NonNull ImageView icontopright,
      @NonNull ConstraintLayout itemContainer, @NonNull LinearLayout itemContainerAll,
      @NonNull ConstraintLayout layoutText, @NonNull TextView line1, @NonNull TextView line2,
      @NonNull TextView line3, @NonNull LinearLayout menu, @NonNull ImageView photo,
      @NonNull ConstraintLayout shimmerContainer, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull RecyclerView stalistRecycleview, @NonNull LinearLayout viewContent,
      @NonNull View viewPhoto) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.content = content;
    this.icontopright = icontopright;
    this.itemContainer = itemContainer;
    this.itemContainerAll = itemContainerAll;
    this.layoutText = layoutText;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.menu = menu;
    this.photo = photo;
    this.shimmerContainer = shimmerContainer;
    this.shimmerViewContainer = shimmerViewContainer;
    this.stalistRecycleview = stalistRecycleview;
    this.viewContent = viewContent;
    this.viewPhoto = viewPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentGlobalListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentGlobalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root. Passing parent
    // still lets its layout params be generated.
    View root = inflater.inflate(R.layout.content_global_list, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentGlobalListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block and is reported below.
    int id;
    missingId: {
      // Lookups run in this order, so if several ids are missing, card_container is reported
      // first. Only the first gap surfaces per call.
      id = R.id.card_container;
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icontopright;
      ImageView icontopright = ViewBindings.findChildViewById(rootView, id);
      if (icontopright == null) {
        break missingId;
      }

      id = R.id.item_container;
      ConstraintLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.item_container_all;
      LinearLayout itemContainerAll = ViewBindings.findChildViewById(rootView, id);
      if (itemContainerAll == null) {
        break missingId;
      }

      id = R.id.layout_text;
      ConstraintLayout layoutText = ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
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

      id = R.id.menu;
      LinearLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.shimmer_container;
      ConstraintLayout shimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.stalist_recycleview;
      RecyclerView stalistRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (stalistRecycleview == null) {
        break missingId;
      }

      id = R.id.view_content;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.view_photo;
      // Any view type passes this check, because the target type is View; only an absent id fails.
      View viewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoto == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root; a different root throws ClassCastException
      // instead of the missing-view error.
      return new ContentGlobalListBinding((ConstraintLayout) rootView, cardContainer, content,
          icontopright, itemContainer, itemContainerAll, layoutText, line1, line2, line3, menu,
          photo, shimmerContainer, shimmerViewContainer, stalistRecycleview, viewContent, viewPhoto);
    }
    // Example: with all views present except menu, id equals R.id.menu when the block exits, so
    // the exception names menu's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
