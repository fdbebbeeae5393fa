/*
 * Binds the bottomsheet_reload_v3 layout, whose root is a LinearLayout holding a text view with id
 * btn_order_price and a ConstraintLayout with id btn_reloadinternet. inflate builds the view tree
 * and passes it to bind. bind checks both ids and throws if either is absent.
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

import id.web.adythree.baubaukota.sipndpajak.R;

public final class BottomsheetReloadV3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOrderPrice;

  @NonNull
  public final ConstraintLayout btnReloadinternet;

  private BottomsheetReloadV3Binding(@NonNull LinearLayout rootView, @NonNull TextView btnOrderPrice,
      @NonNull ConstraintLayout btnReloadinternet) {
    this.rootView = rootView;
    this.btnOrderPrice = btnOrderPrice;
    this.btnReloadinternet = btnReloadinternet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetReloadV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetReloadV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent reaches the inflater only as false and is applied by addView below; a true
    // value needs a non-null parent.
    View root = inflater.inflate(R.layout.bottomsheet_reload_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetReloadV3Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_order_price;
      TextView btnOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderPrice == null) {
        break missingId;
      }

      id = R.id.btn_reloadinternet;
      ConstraintLayout btnReloadinternet = ViewBindings.findChildViewById(rootView, id);
      if (btnReloadinternet == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a LinearLayout.
      return new BottomsheetReloadV3Binding((LinearLayout) rootView, btnOrderPrice,
          btnReloadinternet);
    }
    // id holds whichever of the two lookups failed; for example, a missing btn_reloadinternet
    // gives a message ending in id/btn_reloadinternet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
