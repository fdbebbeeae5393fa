/*
 * Binds the content_pillist layout, a ConstraintLayout whose one required child is the statusNama
 * text view. inflate builds the views, and bind finds that child, returning a binding or throwing
 * a NullPointerException that names the missing ID.
 */
package id.web.adythree.baubaukota.sipndpajak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.web.adythree.baubaukota.sipndpajak.R;

public final class ContentPillistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once by the private constructor from bind's lookup, so it is never null.
   */
  @NonNull
  public final TextView statusNama;

  private ContentPillistBinding(@NonNull ConstraintLayout rootView, @NonNull TextView statusNama) {
    this.rootView = rootView;
    this.statusNama = statusNama;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPillistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPillistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added only on request; attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.content_pillist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPillistBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.status_nama;
      TextView statusNama = ViewBindings.findChildViewById(rootView, id);
      if (statusNama == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ContentPillistBinding((ConstraintLayout) rootView, statusNama);
    }
    // There is only one lookup, so id here is always R.id.status_nama.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
