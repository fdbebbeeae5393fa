/*
 * Binds the content_global_textarea layout, exposing a MaterialButton and a TextInputEditText as
 * typed final fields. inflate builds the tree and delegates to bind, which resolves both children,
 * throws for the first missing one, and otherwise wraps the ConstraintLayout root that getRoot
 * returns.
 */
package id.web.adythree.baubaukota.sipndpajak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import id.web.adythree.baubaukota.sipndpajak.R;

public final class ContentGlobalTextareaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final TextInputEditText textarea;

  /**
   * Private; only bind creates instances, after both lookups have returned non-null views.
   */
  private ContentGlobalTextareaBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btn, @NonNull TextInputEditText textarea) {
    this.rootView = rootView;
    this.btn = btn;
    this.textarea = textarea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentGlobalTextareaBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentGlobalTextareaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is always this layout's root, and bind
    // receives it directly.
    View root = inflater.inflate(R.layout.content_global_textarea, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentGlobalTextareaBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block and is reported below.
    int id;
    missingId: {
      // btn is looked up first, so it is reported if both views are missing.
      id = R.id.btn;
      MaterialButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.textarea;
      TextInputEditText textarea = ViewBindings.findChildViewById(rootView, id);
      if (textarea == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ContentGlobalTextareaBinding((ConstraintLayout) rootView, btn, textarea);
    }
    // Example: a layout with btn but no textarea leaves id at R.id.textarea, so the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
