/*
 * Binds the views of the bottomsheet_fragment_akun layout under a CoordinatorLayout root: rows and
 * cards for account name, number, data, password, photo, app version and logout, plus the text
 * views inside them. Callers get an instance from inflate or bind, and both end in bind. bind
 * looks up twenty-one views by id and stops at the first one absent. The order of lookups only
 * decides which missing id is reported, because any miss aborts the whole bind and no partial
 * binding is ever returned.
 */
package id.web.adythree.baubaukota.sipndpajak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.web.adythree.baubaukota.sipndpajak.R;

public final class BottomsheetFragmentAkunBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout accountPegawaiNama;

  @NonNull
  public final LinearLayout accountPegawaiNip;

  @NonNull
  public final LinearLayout accountUbahData;

  @NonNull
  public final LinearLayout accountUbahPass;

  @NonNull
  public final LinearLayout accountUbahPoto;

  @NonNull
  public final TextView accountlogout;

  @NonNull
  public final LinearLayout appVersion;

  /**
   * editProfile, layoutAppVersion and layoutUserdetail are typed CardView; the views with those
   * ids must be CardViews, or the typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CardView editProfile;

  @NonNull
  public final CardView layoutAppVersion;

  @NonNull
  public final CardView layoutUserdetail;

  @NonNull
  public final TextView pegawaiTotlogin;

  /**
   * Found by the id root among the descendants, like every other field, and distinct from the
   * CoordinatorLayout held in rootView.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout settingLogout;

  @NonNull
  public final TextView settingSoftver;

  @NonNull
  public final TextView textTop;

  @NonNull
  public final TextView ubahData;

  @NonNull
  public final TextView ubahFoto;

  @NonNull
  public final TextView ubahPass;

  @NonNull
  public final LinearLayout userLoginList;

  @NonNull
  public final TextView userNama;

  @NonNull
  public final TextView userNip;

  private BottomsheetFragmentAkunBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout accountPegawaiNama, @NonNull LinearLayout accountPegawaiNip,
      @NonNull LinearLayout accountUbahData, @NonNull LinearLayout accountUbahPass,
      @NonNull LinearLayout accountUbahPoto, @NonNull TextView accountlogout,
      @NonNull LinearLayout appVersion, @NonNull CardView editProfile,
      @NonNull CardView layoutAppVersion, @NonNull CardView layoutUserdetail,
      @NonNull TextView pegawaiTotlogin, @NonNull LinearLayout root,
      @NonNull LinearLayout settingLogout, @NonNull TextView settingSoftver,
      @NonNull TextView textTop, @NonNull TextView ubahData, @NonNull TextView ubahFoto,
      @NonNull TextView ubahPass, @NonNull LinearLayout userLoginList, @NonNull TextView userNama,
      @NonNull TextView userNip) {
    this.rootView = rootView;
    this.accountPegawaiNama = accountPegawaiNama;
    this.accountPegawaiNip = accountPegawaiNip;
    this.accountUbahData = accountUbahData;
    this.accountUbahPass = accountUbahPass;
    this.accountUbahPoto = accountUbahPoto;
    this.accountlogout = accountlogout;
    this.appVersion = appVersion;
    this.editProfile = editProfile;
    this.layoutAppVersion = layoutAppVersion;
    this.layoutUserdetail = layoutUserdetail;
    this.pegawaiTotlogin = pegawaiTotlogin;
    this.root = root;
    this.settingLogout = settingLogout;
    this.settingSoftver = settingSoftver;
    this.textTop = textTop;
    this.ubahData = ubahData;
    this.ubahFoto = ubahFoto;
    this.ubahPass = ubahPass;
    this.userLoginList = userLoginList;
    this.userNama = userNama;
    this.userNip = userNip;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetFragmentAkunBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the top view gets no parent layout params and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetFragmentAkunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent goes to the inflater as false and is honoured by the addView below instead;
    // parent, when non-null, still supplies the layout params. Passing true with a null parent
    // fails at parent.addView.
    View root = inflater.inflate(R.layout.bottomsheet_fragment_akun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a layout lacking a required id throws here even
    // though the view may already sit inside parent.
    return bind(root);
  }

  @NonNull
  public static BottomsheetFragmentAkunBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step assigns id before its lookup, so that when a lookup returns null the break leaves
    // id naming the view that failed.
    missingId: {
      id = R.id.account_pegawai_nama;
      LinearLayout accountPegawaiNama = ViewBindings.findChildViewById(rootView, id);
      if (accountPegawaiNama == null) {
        break missingId;
      }

      id = R.id.account_pegawai_nip;
      LinearLayout accountPegawaiNip = ViewBindings.findChildViewById(rootView, id);
      if (accountPegawaiNip == null) {
        break missingId;
      }

      id = R.id.account_ubah_data;
      LinearLayout accountUbahData = ViewBindings.findChildViewById(rootView, id);
      if (accountUbahData == null) {
        break missingId;
      }

      id = R.id.account_ubah_pass;
      LinearLayout accountUbahPass = ViewBindings.findChildViewById(rootView, id);
      if (accountUbahPass == null) {
        break missingId;
      }

      id = R.id.account_ubah_poto;
      LinearLayout accountUbahPoto = ViewBindings.findChildViewById(rootView, id);
      if (accountUbahPoto == null) {
        break missingId;
      }

      id = R.id.accountlogout;
      TextView accountlogout = ViewBindings.findChildViewById(rootView, id);
      if (accountlogout == null) {
        break missingId;
      }

      id = R.id.app_version;
      LinearLayout appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.edit_profile;
      CardView editProfile = ViewBindings.findChildViewById(rootView, id);
      if (editProfile == null) {
        break missingId;
      }

      id = R.id.layout_app_version;
      CardView layoutAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppVersion == null) {
        break missingId;
      }

      id = R.id.layout_userdetail;
      CardView layoutUserdetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserdetail == null) {
        break missingId;
      }

      id = R.id.pegawai_totlogin;
      TextView pegawaiTotlogin = ViewBindings.findChildViewById(rootView, id);
      if (pegawaiTotlogin == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.setting_logout;
      LinearLayout settingLogout = ViewBindings.findChildViewById(rootView, id);
      if (settingLogout == null) {
        break missingId;
      }

      id = R.id.setting_softver;
      TextView settingSoftver = ViewBindings.findChildViewById(rootView, id);
      if (settingSoftver == null) {
        break missingId;
      }

      id = R.id.text_top;
      TextView textTop = ViewBindings.findChildViewById(rootView, id);
      if (textTop == null) {
        break missingId;
      }

      id = R.id.ubah_data;
      TextView ubahData = ViewBindings.findChildViewById(rootView, id);
      if (ubahData == null) {
        break missingId;
      }

      id = R.id.ubah_foto;
      TextView ubahFoto = ViewBindings.findChildViewById(rootView, id);
      if (ubahFoto == null) {
        break missingId;
      }

      id = R.id.ubah_pass;
      TextView ubahPass = ViewBindings.findChildViewById(rootView, id);
      if (ubahPass == null) {
        break missingId;
      }

      id = R.id.user_loginList;
      LinearLayout userLoginList = ViewBindings.findChildViewById(rootView, id);
      if (userLoginList == null) {
        break missingId;
      }

      id = R.id.user_nama;
      TextView userNama = ViewBindings.findChildViewById(rootView, id);
      if (userNama == null) {
        break missingId;
      }

      id = R.id.user_nip;
      TextView userNip = ViewBindings.findChildViewById(rootView, id);
      if (userNip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a CoordinatorLayout;
      // the argument order must match the private constructor's parameter order.
      return new BottomsheetFragmentAkunBinding((CoordinatorLayout) rootView, accountPegawaiNama,
          accountPegawaiNip, accountUbahData, accountUbahPass, accountUbahPoto, accountlogout,
          appVersion, editProfile, layoutAppVersion, layoutUserdetail, pegawaiTotlogin, root,
          settingLogout, settingSoftver, textTop, ubahData, ubahFoto, ubahPass, userLoginList,
          userNama, userNip);
    }
    // Example: if every lookup through user_loginList succeeds and user_nama is absent, id equals
    // R.id.user_nama. The exception then reads Missing required view with ID: followed by the
    // package-qualified name ending in id/user_nama.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
