/*
 * Binds the content_menu_group layout, a LinearLayout holding two title texts, a RecyclerView and
 * two containers, one of which is a ShimmerFrameLayout. inflate creates the tree, and bind
 * resolves the six child views by ID, returning a binding only when every one exists. Holders then
 * read the views through the public final fields, which do not change after construction.
 */
package id.web.adythree.baubaukota.sipndpajak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import id.web.adythree.baubaukota.sipndpajak.R;

public final class ContentMenuGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final RecyclerView menuRecycleview;

  /**
   * Typed as LinearLayout here, while ContentMenuCenterBinding binds the same
   * R.id.shimmer_container as a MaterialCardView; each binding casts to the type in its own
   * layout.
   */
  @NonNull
  public final LinearLayout shimmerContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView subTitleHome;

  @NonNull
  public final TextView titleHome;

  private ContentMenuGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemContainer, @NonNull RecyclerView menuRecycleview,
      @NonNull LinearLayout shimmerContainer, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull TextView subTitleHome, @NonNull TextView titleHome) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.menuRecycleview = menuRecycleview;
    this.shimmerContainer = shimmerContainer;
    this.shimmerViewContainer = shimmerViewContainer;
    this.subTitleHome = subTitleHome;
    this.titleHome = titleHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMenuGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout parameters from the layout's root element are not applied
    // and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMenuGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added only if asked; a null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.content_menu_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMenuGroupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // id tracks the view being looked up, so after a break it names the one that failed.
      id = R.id.item_container;
      LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      // Example: if item_container exists but menuRecycleview does not, the block exits here with
      // id equal to R.id.menuRecycleview, and the later lookups never run.
      id = R.id.menuRecycleview;
      RecyclerView menuRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (menuRecycleview == null) {
        break missingId;
      }

      id = R.id.shimmer_container;
      LinearLayout shimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.sub_title_home;
      TextView subTitleHome = ViewBindings.findChildViewById(rootView, id);
      if (subTitleHome == null) {
        break missingId;
      }

      id = R.id.title_home;
      TextView titleHome = ViewBindings.findChildViewById(rootView, id);
      if (titleHome == null) {
        break missingId;
      }

      return new ContentMenuGroupBinding((LinearLayout) rootView, itemContainer, menuRecycleview,
          shimmerContainer, shimmerViewContainer, subTitleHome, titleHome);
    }
    // Turns the numeric ID into its resource name so the error states which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
