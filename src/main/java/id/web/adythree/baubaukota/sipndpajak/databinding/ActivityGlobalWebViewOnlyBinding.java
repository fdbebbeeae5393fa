/*
 * Gives typed access to the views of the web-content screen, rooted in a ConstraintLayout: a
 * CircularProgressBar, a SwipeRefreshLayout, a WebView, and an included title bar held as a nested
 * LayoutGlobalTopbarBinding. inflate always hands its newly inflated root to bind. bind resolves
 * each view in turn, wraps the title bar in its own binding partway through, and constructs the
 * object only when every lookup has succeeded.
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

public final class ActivityGlobalWebViewOnlyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressBar progressbar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * This field is a nested binding, not a plain View, so the title bar's views are reached through
   * it.
   */
  @NonNull
  public final LayoutGlobalTopbarBinding titleBar;

  @NonNull
  public final WebView webView;

  private ActivityGlobalWebViewOnlyBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityGlobalWebViewOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlobalWebViewOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root, which bind requires.
    // Attaching is done afterwards by addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_global_web_view_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlobalWebViewOnlyBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its resource name.
    int id;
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
      // The title bar's binding is built before webView is checked. A missing webView therefore
      // still throws, but only after the nested bind has already run on the title bar.
      LayoutGlobalTopbarBinding binding_titleBar = LayoutGlobalTopbarBinding.bind(titleBar);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new ActivityGlobalWebViewOnlyBinding((ConstraintLayout) rootView, progressbar,
          swipeRefresh, binding_titleBar, webView);
    }
    // For example, when progressbar, swipeRefresh and titleBar are found but webView is not, id
    // holds R.id.webView, and the message ends in id/webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
