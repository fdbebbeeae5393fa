/*
 * Binds the activity_global_list_webview layout, exposing a CircularProgressBar, a
 * SwipeRefreshLayout, a WebView and an included top bar. Here the top bar has the ID titleBar
 * rather than topbar. Callers get an instance from inflate, which creates the layout and forwards
 * its root to bind, or from bind on a tree that already holds this layout. bind resolves every
 * child before building the object, so no field is ever null. Otherwise it throws with the missing
 * view's resource name.
 */
package id.web.adythree.baubaukota.sipndpajak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import id.web.adythree.baubaukota.sipndpajak.R;

public final class ActivityGlobalListWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressBar progressbar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * This is the binding of the included top bar found under ID titleBar. It has the same
   * LayoutGlobalTopbarBinding type that the other screens reach through topbar.
   */
  @NonNull
  public final LayoutGlobalTopbarBinding titleBar;

  @NonNull
  public final WebView webView;

  private ActivityGlobalListWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressBar progressbar, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull LayoutGlobalTopbarBinding titleBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressbar = progressbar;
    this.swipeRefresh = swipeRefresh;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGlobalListWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlobalListWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives this layout's root rather than the parent.
    // If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_global_list_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlobalListWebviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its ID.
    int id;
    // Lookups run in the order progressbar, swipeRefresh, titleBar, webView; the first one that is
    // absent ends the block with id still set to it.
    missingId: {
      id = R.id.progressbar;
      CircularProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Binding the included top bar runs that sub-layout's own checks, which may throw before
      // webView is looked up.
      LayoutGlobalTopbarBinding binding_titleBar = LayoutGlobalTopbarBinding.bind(titleBar);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a different root type throws
      // ClassCastException here.
      return new ActivityGlobalListWebviewBinding((ConstraintLayout) rootView, progressbar,
          swipeRefresh, binding_titleBar, webView);
    }
    // For example, if webView is absent, id still holds that ID and the message ends with its
    // resource name, id/webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
