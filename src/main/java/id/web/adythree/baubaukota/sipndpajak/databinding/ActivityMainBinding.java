/*
 * Gives typed access to the views of the main screen, rooted in a ConstraintLayout: a logo
 * ImageView, two TextViews, a LinearLayout top bar, a SwipeRefreshLayout, a NestedScrollView and
 * the RecyclerView mainmenu. inflate produces a root, attached to a parent or detached, and always
 * passes it to bind. bind finds seven views in order and constructs the binding only when none is
 * missing, otherwise throwing with the first missing view's resource name.
 */
package id.web.adythree.baubaukota.sipndpajak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appOwner;

  /**
   * Only the view reference is bound here. Nothing in this class sets an adapter or layout manager
   * on it, so the caller must do that before it shows items.
   */
  @NonNull
  public final RecyclerView mainmenu;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Here topbar is a plain LinearLayout, unlike the setprint screen, where the same name holds a
   * nested binding. The bar's children are therefore not exposed through this class.
   */
  @NonNull
  public final LinearLayout topbar;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appLogo,
      @NonNull TextView appName, @NonNull TextView appOwner, @NonNull RecyclerView mainmenu,
      @NonNull NestedScrollView nestedScrollview, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull LinearLayout topbar) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.appName = appName;
    this.appOwner = appOwner;
    this.mainmenu = mainmenu;
    this.nestedScrollview = nestedScrollview;
    this.swipeRefresh = swipeRefresh;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root rather than the parent,
    // and bind needs that root. A true attachToParent then adds the root by hand and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.app_logo;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.app_owner;
      TextView appOwner = ViewBindings.findChildViewById(rootView, id);
      if (appOwner == null) {
        break missingId;
      }

      id = R.id.mainmenu;
      RecyclerView mainmenu = ViewBindings.findChildViewById(rootView, id);
      if (mainmenu == null) {
        break missingId;
      }

      id = R.id.nestedScrollview;
      NestedScrollView nestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.topbar;
      LinearLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a root that is not a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, appLogo, appName, appOwner,
          mainmenu, nestedScrollview, swipeRefresh, topbar);
    }
    // For example, if only topbar is absent, all six earlier lookups succeed, id is left as
    // R.id.topbar, and the message ends in id/topbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
