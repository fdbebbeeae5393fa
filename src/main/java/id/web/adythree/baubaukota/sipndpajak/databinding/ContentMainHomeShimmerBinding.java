/*
 * Binds the content_main_home_shimmer layout, whose root is a LinearLayout with no children
 * exposed as fields. inflate builds the view and passes it to bind, which only null-checks and
 * casts the root. getRoot returns that root.
 */
package id.web.adythree.baubaukota.sipndpajak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import id.web.adythree.baubaukota.sipndpajak.R;

public final class ContentMainHomeShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ContentMainHomeShimmerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainHomeShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainHomeShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by inflate here, so the returned view is the LinearLayout root
    // itself.
    View root = inflater.inflate(R.layout.content_main_home_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainHomeShimmerBinding bind(@NonNull View rootView) {
    // The only check made, since this binding looks up no child views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout; any other type throws ClassCastException.
    return new ContentMainHomeShimmerBinding((LinearLayout) rootView);
  }
}
