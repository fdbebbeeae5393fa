/*
 * Binds the content_global_list_shimmer layout, exposing nine descendant views as typed final
 * fields. Inflation feeds bind, which checks each required child in order and throws on the first
 * absent one. It uses many of the same ids as the full list layout, such as line1 to line3, photo,
 * menu and stalist_recycleview, but has no card, item container or shimmer frame fields. getRoot
 * returns the outer ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.web.adythree.baubaukota.sipndpajak.R;

public final class ContentGlobalListShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView icontopright;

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

  /**
   * A RecyclerView found by the stalist_recycleview id; this binding does not set an adapter on
   * it.
   */
  @NonNull
  public final RecyclerView stalistRecycleview;

  /**
   * Private, and only reachable through bind after each of the nine lookups has succeeded.
   */
  private ContentGlobalListShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout content, @NonNull ImageView icontopright,
      @NonNull ConstraintLayout layoutText, @NonNull TextView line1, @NonNull TextView line2,
      @NonNull TextView line3, @NonNull LinearLayout menu, @NonNull ImageView photo,
      @NonNull RecyclerView stalistRecycleview) {
    this.rootView = rootView;
    this.content = content;
    this.icontopright = icontopright;
    this.layoutText = layoutText;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.menu = menu;
    this.photo = photo;
    this.stalistRecycleview = stalistRecycleview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentGlobalListShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form leaves the root detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentGlobalListShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the view passed to bind is always this layout's root, whatever
    // attachToParent says.
    View root = inflater.inflate(R.layout.content_global_list_shimmer, parent, false);
    // Attaching requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentGlobalListShimmerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block and is reported below.
    int id;
    missingId: {
      // content is checked first, so it is the id reported if the layout lacks several of these
      // views.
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

      // The last lookup; only after it succeeds does the block reach the constructor call instead
      // of the break.
      id = R.id.stalist_recycleview;
      RecyclerView stalistRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (stalistRecycleview == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ContentGlobalListShimmerBinding((ConstraintLayout) rootView, content, icontopright,
          layoutText, line1, line2, line3, menu, photo, stalistRecycleview);
    }
    // id holds whichever lookup broke out of the block. For example, a missing photo leaves id at
    // R.id.photo, and getResourceName turns it into the readable resource name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
