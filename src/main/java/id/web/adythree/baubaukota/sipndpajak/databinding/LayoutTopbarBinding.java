/*
 * Binds layout_topbar into an immutable holder of a back and a right ImageView and a title and a
 * subtitle TextView. The IDs and fields match LayoutGlobalTopbarBinding; only the inflated layout
 * differs. Both inflate overloads end in bind, which resolves the children in order and throws a
 * NullPointerException naming the first absent ID, so any returned instance has all fields
 * non-null.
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

/**
 * A view binding class for the layout layout_topbar.xml.
 */
public final class LayoutTopbarBinding implements ViewBinding {
  /**
   * Private root, cast to ConstraintLayout in bind; getRoot returns it with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView topbarBtnback;

  @NonNull
  public final ImageView topbarBtnright;

  @NonNull
  public final TextView topbarSubtitle;

  @NonNull
  public final TextView topbarTitle;

  private LayoutTopbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView topbarBtnback, @NonNull ImageView topbarBtnright,
      @NonNull TextView topbarSubtitle, @NonNull TextView topbarTitle) {
    this.rootView = rootView;
    this.topbarBtnback = topbarBtnback;
    this.topbarBtnright = topbarBtnright;
    this.topbarSubtitle = topbarSubtitle;
    this.topbarTitle = topbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, not the parent. The parent
    // only supplies layout parameters and is attached to below, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_topbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopbarBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failed lookup. If topbar_btnback is missing, the exception names it
    // and the other three IDs are never searched.
    missingId: {
      id = R.id.topbar_btnback;
      ImageView topbarBtnback = ViewBindings.findChildViewById(rootView, id);
      if (topbarBtnback == null) {
        break missingId;
      }

      id = R.id.topbar_btnright;
      ImageView topbarBtnright = ViewBindings.findChildViewById(rootView, id);
      if (topbarBtnright == null) {
        break missingId;
      }

      id = R.id.topbar_subtitle;
      TextView topbarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (topbarSubtitle == null) {
        break missingId;
      }

      id = R.id.topbar_title;
      TextView topbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (topbarTitle == null) {
        break missingId;
      }

      return new LayoutTopbarBinding((ConstraintLayout) rootView, topbarBtnback, topbarBtnright,
          topbarSubtitle, topbarTitle);
    }
    // getResourceName expands the int ID into its "package:type/entry" name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
