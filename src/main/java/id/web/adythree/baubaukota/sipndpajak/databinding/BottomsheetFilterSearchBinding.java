/*
 * Holds typed references to the views of the bottomsheet_filter_search layout: a filter button, a
 * list, two containers and a title, under a CoordinatorLayout root. Both inflate overloads end in
 * bind, which looks up each required view by id below the root view. It either builds the binding
 * or throws with the first missing id. All fields are final, so callers read the same view objects
 * for the binding's whole life.
 */
package id.web.adythree.baubaukota.sipndpajak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import id.web.adythree.baubaukota.sipndpajak.R;

public final class BottomsheetFilterSearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnFilter;

  @NonNull
  public final RecyclerView filtersearchitemRecycleview;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout rootRecycleview;

  @NonNull
  public final TextView title;

  private BottomsheetFilterSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnFilter, @NonNull RecyclerView filtersearchitemRecycleview,
      @NonNull FrameLayout root, @NonNull LinearLayout rootRecycleview, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.filtersearchitemRecycleview = filtersearchitemRecycleview;
    this.root = root;
    this.rootRecycleview = rootRecycleview;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetFilterSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gives the layout's top view no parent layout params and leaves
    // it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetFilterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by addView below; the
    // parent still supplies layout params. Passing true needs a non-null parent, since
    // parent.addView is called on it.
    View root = inflater.inflate(R.layout.bottomsheet_filter_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetFilterSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_filter;
      MaterialButton btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.filtersearchitem_recycleview;
      RecyclerView filtersearchitemRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (filtersearchitemRecycleview == null) {
        break missingId;
      }

      id = R.id.root;
      FrameLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.root_recycleview;
      LinearLayout rootRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (rootRecycleview == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a CoordinatorLayout;
      // reaching this line means all five lookups found a view.
      return new BottomsheetFilterSearchBinding((CoordinatorLayout) rootView, btnFilter,
          filtersearchitemRecycleview, root, rootRecycleview, title);
    }
    // id still holds the last id tried, which is the one that failed; getResourceName turns it
    // into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
