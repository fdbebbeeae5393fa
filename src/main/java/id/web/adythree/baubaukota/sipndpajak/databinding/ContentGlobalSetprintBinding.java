/*
 * Binds the content_global_setprint layout, whose root is itself a single TextView, so no child
 * lookups take place. inflate builds the view and passes it to bind, which only null-checks and
 * casts it.
 */
package id.web.adythree.baubaukota.sipndpajak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import id.web.adythree.baubaukota.sipndpajak.R;

public final class ContentGlobalSetprintBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ContentGlobalSetprintBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentGlobalSetprintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the TextView is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentGlobalSetprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the view returned here is the TextView root itself.
    View root = inflater.inflate(R.layout.content_global_setprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentGlobalSetprintBinding bind(@NonNull View rootView) {
    // The only validation here, since there are no child views to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a TextView, or this cast throws ClassCastException.
    return new ContentGlobalSetprintBinding((TextView) rootView);
  }
}
