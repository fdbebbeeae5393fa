/*
 * Binds the activity_global_pick layout. It uses the same IDs as the global list binding for its
 * search field, search icons, result count, pull-to-refresh, scroll view, load-more sub-layout and
 * top bar. In place of that screen's filter rows and three lists, it has a single RecyclerView,
 * globalpickRecycleview. inflate builds the layout and hands the root to bind, which resolves all
 * ten children before constructing the object. A missing child makes bind throw with that child's
 * resource name, so a returned binding never has an empty field.
 */
package id.web.adythree.baubaukota.sipndpajak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.web.adythree.baubaukota.sipndpajak.R;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class ActivityGlobalPickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView globalpickRecycleview;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final ImageView iconSearchDelall;

  /**
   * Holds the binding of the included load-more sub-layout, not a view; its children are reached
   * through this object.
   */
  @NonNull
  public final LayoutLoadmoreBinding loadmore;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final EditText search;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final TextView searchTotal;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Holds the binding of the included top bar, resolved under ID topbar.
   */
  @NonNull
  public final LayoutGlobalTopbarBinding topbar;

  /**
   * Only assigns fields; every argument has already been found and null-checked in bind.
   */
  private ActivityGlobalPickBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView globalpickRecycleview, @NonNull ImageView iconSearch,
      @NonNull ImageView iconSearchDelall, @NonNull LayoutLoadmoreBinding loadmore,
      @NonNull NestedScrollView nestedScrollview, @NonNull EditText search,
      @NonNull ConstraintLayout searchLayout, @NonNull TextView searchTotal,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull LayoutGlobalTopbarBinding topbar) {
    this.rootView = rootView;
    this.globalpickRecycleview = globalpickRecycleview;
    this.iconSearch = iconSearch;
    this.iconSearchDelall = iconSearchDelall;
    this.loadmore = loadmore;
    this.nestedScrollview = nestedScrollview;
    this.search = search;
    this.searchLayout = searchLayout;
    this.searchTotal = searchTotal;
    this.swipeRefresh = swipeRefresh;
    this.topbar = topbar;
  }

  /**
   * Returns the root passed to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no parent-specific layout
   * params.
   */
  @NonNull
  public static ActivityGlobalPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlobalPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given, so that bind receives this layout's
    // root rather than the parent. The parent only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_global_pick, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlobalPickBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its ID.
    int id;
    // The ten lookups run in the order below. When several views are missing, only the first one
    // checked is reported, because the break leaves id set to it.
    missingId: {
      id = R.id.globalpickRecycleview;
      RecyclerView globalpickRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (globalpickRecycleview == null) {
        break missingId;
      }

      id = R.id.icon_search;
      ImageView iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
        break missingId;
      }

      id = R.id.icon_search_delall;
      ImageView iconSearchDelall = ViewBindings.findChildViewById(rootView, id);
      if (iconSearchDelall == null) {
        break missingId;
      }

      id = R.id.loadmore;
      View loadmore = ViewBindings.findChildViewById(rootView, id);
      if (loadmore == null) {
        break missingId;
      }
      // Wrapping the included load-more layout runs its own checks, which can throw before the
      // remaining views here are looked up.
      LayoutLoadmoreBinding binding_loadmore = LayoutLoadmoreBinding.bind(loadmore);

      id = R.id.nestedScrollview;
      NestedScrollView nestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_layout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_total;
      TextView searchTotal = ViewBindings.findChildViewById(rootView, id);
      if (searchTotal == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.topbar;
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      // Binding the included top bar runs that sub-layout's own checks as the final step before
      // construction.
      LayoutGlobalTopbarBinding binding_topbar = LayoutGlobalTopbarBinding.bind(topbar);

      // The cast assumes the root is a ConstraintLayout; any other root type fails with
      // ClassCastException.
      return new ActivityGlobalPickBinding((ConstraintLayout) rootView, globalpickRecycleview,
          iconSearch, iconSearchDelall, binding_loadmore, nestedScrollview, search, searchLayout,
          searchTotal, swipeRefresh, binding_topbar);
    }
    // For example, if icon_search_delall is absent, id still holds that ID and the message ends
    // with id/icon_search_delall.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
