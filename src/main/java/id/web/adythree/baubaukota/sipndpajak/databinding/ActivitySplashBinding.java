/*
 * Gives typed access to the views of the splash screen, rooted in a ConstraintLayout: logo, text
 * and version views, a SmoothProgressBar, two MaterialButtons and a LoadingButton from a
 * third-party library. Callers use either inflate or bind, and inflate always ends in bind. bind
 * resolves seven views in order and returns a binding only when every one is present, throwing
 * otherwise with the first missing view's name.
 */
package id.web.adythree.baubaukota.sipndpajak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.droidbond.loadingbutton.LoadingButton;
import com.google.android.material.button.MaterialButton;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import id.web.adythree.baubaukota.sipndpajak.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appvertext;

  @NonNull
  public final MaterialButton btnAndroidid;

  @NonNull
  public final MaterialButton btnDefurl;

  /**
   * This is typed as the library's SmoothProgressBar, so its library-specific methods can be
   * called without a cast.
   */
  @NonNull
  public final SmoothProgressBar layoutsplashLoading;

  @NonNull
  public final ImageView layoutsplashLogo;

  @NonNull
  public final TextView layoutsplashText;

  /**
   * This is typed as the library's LoadingButton rather than a MaterialButton, so its own methods
   * are reachable directly.
   */
  @NonNull
  public final LoadingButton reloadingBtn;

  /**
   * The constructor is private and is called only from bind once all seven views are found. The
   * two MaterialButton parameters sit next to each other, so their order must match bind's call.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appvertext,
      @NonNull MaterialButton btnAndroidid, @NonNull MaterialButton btnDefurl,
      @NonNull SmoothProgressBar layoutsplashLoading, @NonNull ImageView layoutsplashLogo,
      @NonNull TextView layoutsplashText, @NonNull LoadingButton reloadingBtn) {
    this.rootView = rootView;
    this.appvertext = appvertext;
    this.btnAndroidid = btnAndroidid;
    this.btnDefurl = btnDefurl;
    this.layoutsplashLoading = layoutsplashLoading;
    this.layoutsplashLogo = layoutsplashLogo;
    this.layoutsplashText = layoutsplashText;
    this.reloadingBtn = reloadingBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root instead of the parent, which is what
    // bind expects. Attachment, if requested, is done afterwards with addView on a parent that
    // must not be null.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.appvertext;
      TextView appvertext = ViewBindings.findChildViewById(rootView, id);
      if (appvertext == null) {
        break missingId;
      }

      id = R.id.btn_androidid;
      MaterialButton btnAndroidid = ViewBindings.findChildViewById(rootView, id);
      if (btnAndroidid == null) {
        break missingId;
      }

      id = R.id.btn_defurl;
      MaterialButton btnDefurl = ViewBindings.findChildViewById(rootView, id);
      if (btnDefurl == null) {
        break missingId;
      }

      id = R.id.layoutsplashLoading;
      SmoothProgressBar layoutsplashLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutsplashLoading == null) {
        break missingId;
      }

      id = R.id.layoutsplashLogo;
      ImageView layoutsplashLogo = ViewBindings.findChildViewById(rootView, id);
      if (layoutsplashLogo == null) {
        break missingId;
      }

      id = R.id.layoutsplashText;
      TextView layoutsplashText = ViewBindings.findChildViewById(rootView, id);
      if (layoutsplashText == null) {
        break missingId;
      }

      id = R.id.reloadingBtn;
      // findChildViewById returns a generic type, so the assignment casts. A view with this id
      // that is not a LoadingButton throws ClassCastException here instead of yielding null.
      LoadingButton reloadingBtn = ViewBindings.findChildViewById(rootView, id);
      if (reloadingBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a ConstraintLayout.
      return new ActivitySplashBinding((ConstraintLayout) rootView, appvertext, btnAndroidid,
          btnDefurl, layoutsplashLoading, layoutsplashLogo, layoutsplashText, reloadingBtn);
    }
    // For example, with btn_androidid present but btn_defurl absent, id holds R.id.btn_defurl at
    // the break. The message ends in id/btn_defurl, and the four later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
