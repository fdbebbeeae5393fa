/*
 * Binds layout_global_topbar to an immutable holder of two ImageView buttons and two TextViews,
 * the same four IDs that LayoutTopbarBinding resolves for layout_topbar. Both inflate overloads
 * end in bind. bind resolves the children in field order and throws a NullPointerException naming
 * the first one absent, so a returned instance always has all four fields non-null.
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
 * A view binding class for the layout layout_global_topbar.xml.
 */
public final class LayoutGlobalTopbarBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can return the narrower type instead of plain View.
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

  private LayoutGlobalTopbarBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutGlobalTopbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no container layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGlobalTopbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate hand back the layout root itself. Adding it to parent is
    // done afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_global_topbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGlobalTopbarBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so breaking out reports that view. With topbar_btnback and
    // topbar_btnright present but topbar_subtitle absent, the exception names topbar_subtitle and
    // topbar_title is not checked.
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

      return new LayoutGlobalTopbarBinding((ConstraintLayout) rootView, topbarBtnback,
          topbarBtnright, topbarSubtitle, topbarTitle);
    }
    // getResourceName expands the int ID into its "package:type/entry" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
