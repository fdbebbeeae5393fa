/*
 * Gives typed access to the views of the login screen, rooted in a ConstraintLayout: its text
 * labels, two ImageViews, the username and password inputs, a MaterialButton and two
 * LinearLayouts. Both inflate overloads route the inflated root into bind. bind checks eleven
 * views one after another and builds the binding only if every one is found. The constructor is
 * private, so bind is the only way to obtain an instance, and every public field is non-null once
 * the object exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import id.web.adythree.baubaukota.sipndpajak.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appcopyright;

  @NonNull
  public final TextView apptitlemain;

  @NonNull
  public final TextView apptitlesub;

  @NonNull
  public final TextView appvertext;

  /**
   * This is typed as a LinearLayout rather than a Button subclass, so only View and LinearLayout
   * methods are available on it through this field.
   */
  @NonNull
  public final LinearLayout btnForgotpass;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final LinearLayout layoutLogin;

  @NonNull
  public final ImageView loginLogo;

  @NonNull
  public final ImageView loginPhoto;

  /**
   * Both inputs are TextInputEditText, so their contents are read through getText, which returns
   * an Editable rather than a String.
   */
  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputEditText username;

  /**
   * The constructor is private, so instances come only from bind after all eleven lookups succeed.
   * The parameter order here must match the argument order in bind's final call, because several
   * parameters share a type and a swap would compile unnoticed.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appcopyright,
      @NonNull TextView apptitlemain, @NonNull TextView apptitlesub, @NonNull TextView appvertext,
      @NonNull LinearLayout btnForgotpass, @NonNull MaterialButton btnLogin,
      @NonNull LinearLayout layoutLogin, @NonNull ImageView loginLogo,
      @NonNull ImageView loginPhoto, @NonNull TextInputEditText password,
      @NonNull TextInputEditText username) {
    this.rootView = rootView;
    this.appcopyright = appcopyright;
    this.apptitlemain = apptitlemain;
    this.apptitlesub = apptitlesub;
    this.appvertext = appvertext;
    this.btnForgotpass = btnForgotpass;
    this.btnLogin = btnLogin;
    this.layoutLogin = layoutLogin;
    this.loginLogo = loginLogo;
    this.loginPhoto = loginPhoto;
    this.password = password;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root for bind rather than
    // the parent. When attachToParent is true, the root is then added by hand, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its resource name.
    int id;
    missingId: {
      // The lookups run in alphabetical order of field name. Because the lookups have no side
      // effects, the order only decides which id is reported when more than one view is missing.
      id = R.id.appcopyright;
      TextView appcopyright = ViewBindings.findChildViewById(rootView, id);
      if (appcopyright == null) {
        break missingId;
      }

      id = R.id.apptitlemain;
      TextView apptitlemain = ViewBindings.findChildViewById(rootView, id);
      if (apptitlemain == null) {
        break missingId;
      }

      id = R.id.apptitlesub;
      TextView apptitlesub = ViewBindings.findChildViewById(rootView, id);
      if (apptitlesub == null) {
        break missingId;
      }

      id = R.id.appvertext;
      TextView appvertext = ViewBindings.findChildViewById(rootView, id);
      if (appvertext == null) {
        break missingId;
      }

      id = R.id.btn_forgotpass;
      LinearLayout btnForgotpass = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotpass == null) {
        break missingId;
      }

      id = R.id.btn_login;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.layoutLogin;
      LinearLayout layoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogin == null) {
        break missingId;
      }

      id = R.id.login_logo;
      ImageView loginLogo = ViewBindings.findChildViewById(rootView, id);
      if (loginLogo == null) {
        break missingId;
      }

      id = R.id.login_photo;
      ImageView loginPhoto = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoto == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.username;
      TextInputEditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, appcopyright, apptitlemain,
          apptitlesub, appvertext, btnForgotpass, btnLogin, layoutLogin, loginLogo, loginPhoto,
          password, username);
    }
    // If both password and username are missing, the walk stops at password. The message names
    // id/password, and username is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
