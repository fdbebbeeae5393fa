/*
 * Wraps the content_stalist layout, whether freshly inflated or already existing, in an immutable
 * object whose public fields hold three required children: a LinearLayout, a ShimmerFrameLayout
 * and a TextView. Both inflate overloads end in bind. bind looks each child up by ID in a fixed
 * order and either builds the binding or throws, naming the first ID it could not find.
 */
package id.web.adythree.baubaukota.sipndpajak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import id.web.adythree.baubaukota.sipndpajak.R;

/**
 * A view binding class for the layout content_stalist.xml.
 */
public final class ContentStalistBinding implements ViewBinding {
  /**
   * The layout's top-level view, which bind casts to ConstraintLayout and getRoot returns with
   * that narrower type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout shimmerContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView statusNama;

  private ContentStalistBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout shimmerContainer, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull TextView statusNama) {
    this.rootView = rootView;
    this.shimmerContainer = shimmerContainer;
    this.shimmerViewContainer = shimmerViewContainer;
    this.statusNama = statusNama;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentStalistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentStalistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent. The parent only supplies layout parameters, and attaching is done by hand just
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.content_stalist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentStalistBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried, so breaking out leaves the missing one for the message.
    // If shimmer_container is found but shimmer_view_container is not, the exception names
    // shimmer_view_container and status_nama is never looked up.
    missingId: {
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

      id = R.id.status_nama;
      TextView statusNama = ViewBindings.findChildViewById(rootView, id);
      if (statusNama == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other view type throws
      // ClassCastException here.
      return new ContentStalistBinding((ConstraintLayout) rootView, shimmerContainer,
          shimmerViewContainer, statusNama);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
