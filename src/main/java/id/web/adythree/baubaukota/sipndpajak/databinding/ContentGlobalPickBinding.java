/*
 * Binds the content_global_pick layout, exposing a MaterialCardView, two text lines, a photo and a
 * LinearLayout of text as typed final fields. The inflate variants build the tree and pass it to
 * bind. bind looks up the five children in order, throws for the first missing one, and otherwise
 * builds the binding. getRoot returns the outer ConstraintLayout for the caller to display.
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

import com.google.android.material.card.MaterialCardView;

import id.web.adythree.baubaukota.sipndpajak.R;

public final class ContentGlobalPickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Material Components card found by the layout_user id; the lookup fails unless a view with
   * that id exists.
   */
  @NonNull
  public final MaterialCardView layoutUser;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final LinearLayout text;

  /**
   * Private; bind calls it only once all five views have been found, so none of the fields is
   * null.
   */
  private ContentGlobalPickBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView layoutUser, @NonNull TextView line1, @NonNull TextView line2,
      @NonNull ImageView photo, @NonNull LinearLayout text) {
    this.rootView = rootView;
    this.layoutUser = layoutUser;
    this.line1 = line1;
    this.line2 = line2;
    this.photo = photo;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentGlobalPickBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving placement and layout params to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentGlobalPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in every case, so inflate returns the layout root that bind expects,
    // not the parent.
    View root = inflater.inflate(R.layout.content_global_pick, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentGlobalPickBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block and is reported below.
    int id;
    missingId: {
      // The search order is fixed, so layout_user is reported before the others when several are
      // absent.
      id = R.id.layout_user;
      MaterialCardView layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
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

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.text;
      LinearLayout text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws before a binding is
      // returned.
      return new ContentGlobalPickBinding((ConstraintLayout) rootView, layoutUser, line1, line2,
          photo, text);
    }
    // Example: if line2 alone is missing, the block exits with id equal to R.id.line2, and the
    // message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
