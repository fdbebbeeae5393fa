/*
 * Holds typed references to the views of the activity_global_list layout, so callers reach them as
 * fields instead of looking each one up by ID. A caller either uses inflate, which builds the
 * layout and passes its root to bind, or calls bind directly on a view tree that already holds
 * this layout. bind finds each required child by ID in a fixed order and wraps the three included
 * sub-layouts in their own binding objects. It then passes everything to the private constructor,
 * and the resulting fields never change. If any required view is absent, bind throws instead of
 * returning a partly filled binding.
 */
package id.web.adythree.baubaukota.sipndpajak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * The constructor is private, so bind is the only way to build an instance, and every field points
 * into the same inflated tree.
 */
public final class ActivityGlobalListBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed through getRoot. bind casts whatever root it
   * receives to ConstraintLayout, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout filtersearchClear;

  @NonNull
  public final LinearLayout filtersearchLayout;

  @NonNull
  public final RecyclerView filtersearchRecycleview;

  @NonNull
  public final LinearLayout globalPilLayout;

  @NonNull
  public final RecyclerView globallistRecyclerView;

  @NonNull
  public final RecyclerView globalpilRecyclerView;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final ImageView iconSearchDelall;

  /**
   * This is not a view but the binding of an included sub-layout, so its children are reached
   * through this object; loadmore and topbar work the same way.
   */
  @NonNull
  public final LayoutGlobalLoadingroundBinding loadingpage;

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

  @NonNull
  public final LayoutGlobalTopbarBinding topbar;

  /**
   * Only stores references. All lookups and null checks happen in bind before this runs, which is
   * why every parameter can be non-null.
   */
  private ActivityGlobalListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout filtersearchClear, @NonNull LinearLayout filtersearchLayout,
      @NonNull RecyclerView filtersearchRecycleview, @NonNull LinearLayout globalPilLayout,
      @NonNull RecyclerView globallistRecyclerView, @NonNull RecyclerView globalpilRecyclerView,
      @NonNull ImageView iconSearch, @NonNull ImageView iconSearchDelall,
      @NonNull LayoutGlobalLoadingroundBinding loadingpage, @NonNull LayoutLoadmoreBinding loadmore,
      @NonNull NestedScrollView nestedScrollview, @NonNull EditText search,
      @NonNull ConstraintLayout searchLayout, @NonNull TextView searchTotal,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull LayoutGlobalTopbarBinding topbar) {
    this.rootView = rootView;
    this.filtersearchClear = filtersearchClear;
    this.filtersearchLayout = filtersearchLayout;
    this.filtersearchRecycleview = filtersearchRecycleview;
    this.globalPilLayout = globalPilLayout;
    this.globallistRecyclerView = globallistRecyclerView;
    this.globalpilRecyclerView = globalpilRecyclerView;
    this.iconSearch = iconSearch;
    this.iconSearchDelall = iconSearchDelall;
    this.loadingpage = loadingpage;
    this.loadmore = loadmore;
    this.nestedScrollview = nestedScrollview;
    this.search = search;
    this.searchLayout = searchLayout;
    this.searchTotal = searchTotal;
    this.swipeRefresh = swipeRefresh;
    this.topbar = topbar;
  }

  /**
   * Satisfies ViewBinding by returning the stored root, typed as ConstraintLayout rather than
   * plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-specific layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityGlobalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlobalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching; a given parent is used only to build matching layout
    // params. Attaching happens separately below so that bind receives this layout's own root, not
    // the parent.
    View root = inflater.inflate(R.layout.activity_global_list, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlobalListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its ID.
    int id;
    // Each failed lookup leaves id holding the ID that was not found, and the code after the block
    // turns that into the error. Lookups run in the order below, so when several views are missing
    // only the first one is reported.
    missingId: {
      id = R.id.filtersearch_clear;
      LinearLayout filtersearchClear = ViewBindings.findChildViewById(rootView, id);
      if (filtersearchClear == null) {
        break missingId;
      }

      id = R.id.filtersearch_layout;
      LinearLayout filtersearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (filtersearchLayout == null) {
        break missingId;
      }

      id = R.id.filtersearch_recycleview;
      RecyclerView filtersearchRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (filtersearchRecycleview == null) {
        break missingId;
      }

      id = R.id.global_pil_layout;
      LinearLayout globalPilLayout = ViewBindings.findChildViewById(rootView, id);
      if (globalPilLayout == null) {
        break missingId;
      }

      id = R.id.globallistRecyclerView;
      RecyclerView globallistRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (globallistRecyclerView == null) {
        break missingId;
      }

      id = R.id.globalpilRecyclerView;
      RecyclerView globalpilRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (globalpilRecyclerView == null) {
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

      // The included layout is fetched as a plain View and then wrapped by its own binding's bind,
      // which can throw on its own if the sub-layout lacks its required views.
      id = R.id.loadingpage;
      View loadingpage = ViewBindings.findChildViewById(rootView, id);
      if (loadingpage == null) {
        break missingId;
      }
      LayoutGlobalLoadingroundBinding binding_loadingpage = LayoutGlobalLoadingroundBinding.bind(loadingpage);

      id = R.id.loadmore;
      View loadmore = ViewBindings.findChildViewById(rootView, id);
      if (loadmore == null) {
        break missingId;
      }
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
      LayoutGlobalTopbarBinding binding_topbar = LayoutGlobalTopbarBinding.bind(topbar);

      // Reached only when all sixteen lookups succeeded.
      return new ActivityGlobalListBinding((ConstraintLayout) rootView, filtersearchClear,
          filtersearchLayout, filtersearchRecycleview, globalPilLayout, globallistRecyclerView,
          globalpilRecyclerView, iconSearch, iconSearchDelall, binding_loadingpage, binding_loadmore,
          nestedScrollview, search, searchLayout, searchTotal, swipeRefresh, binding_topbar);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // view. For example, a missing search_total view is reported with a name ending in
    // id/search_total.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
