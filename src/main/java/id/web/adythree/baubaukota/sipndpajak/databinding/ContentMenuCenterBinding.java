/*
 * Holds the eight views of the content_menu_center layout, rooted in a LinearLayout, so menu code
 * can fill and style them without repeated lookups. inflate builds the view tree and hands it to
 * bind. bind finds each view by ID in a fixed order and either returns a binding with all of them
 * or throws. The constructor is private and called only from bind, so every public field of an
 * instance refers to a view that was found.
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

public final class ContentMenuCenterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clickLayout;

  @NonNull
  public final ImageView imageMenu;

  @NonNull
  public final MaterialCardView itemContainer;

  @NonNull
  public final ConstraintLayout menuicon;

  @NonNull
  public final TextView notifMenu;

  @NonNull
  public final MaterialCardView shimmerContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView titleMenu;

  private ContentMenuCenterBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clickLayout, @NonNull ImageView imageMenu,
      @NonNull MaterialCardView itemContainer, @NonNull ConstraintLayout menuicon,
      @NonNull TextView notifMenu, @NonNull MaterialCardView shimmerContainer,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull TextView titleMenu) {
    this.rootView = rootView;
    this.clickLayout = clickLayout;
    this.imageMenu = imageMenu;
    this.itemContainer = itemContainer;
    this.menuicon = menuicon;
    this.notifMenu = notifMenu;
    this.shimmerContainer = shimmerContainer;
    this.shimmerViewContainer = shimmerViewContainer;
    this.titleMenu = titleMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMenuCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets default layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMenuCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the view is added by hand below, so a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.content_menu_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMenuCenterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Each lookup writes its ID into id first, so a break leaves the failing ID there for the
      // error path below.
      id = R.id.clickLayout;
      ConstraintLayout clickLayout = ViewBindings.findChildViewById(rootView, id);
      if (clickLayout == null) {
        break missingId;
      }

      id = R.id.imageMenu;
      ImageView imageMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageMenu == null) {
        break missingId;
      }

      // Example: if clickLayout and imageMenu are found but item_container is not, the break
      // leaves id at R.id.item_container, and the exception message ends in id/item_container.
      id = R.id.item_container;
      MaterialCardView itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.menuicon;
      ConstraintLayout menuicon = ViewBindings.findChildViewById(rootView, id);
      if (menuicon == null) {
        break missingId;
      }

      id = R.id.notifMenu;
      TextView notifMenu = ViewBindings.findChildViewById(rootView, id);
      if (notifMenu == null) {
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

      id = R.id.titleMenu;
      TextView titleMenu = ViewBindings.findChildViewById(rootView, id);
      if (titleMenu == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new ContentMenuCenterBinding((LinearLayout) rootView, clickLayout, imageMenu,
          itemContainer, menuicon, notifMenu, shimmerContainer, shimmerViewContainer, titleMenu);
    }
    // getResourceName turns the numeric ID into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
