/*
 * Gives typed access to the views of the barcode-scan screen layout, whose root is a FrameLayout:
 * two TextViews, the FragmentContainerView that hosts the scanner, and a Toolbar. Both inflate
 * overloads end in bind, and callers can also pass an already inflated root to bind directly. bind
 * looks up every required view and either returns a complete binding or throws, so the constructor
 * never receives a null field.
 */
package id.web.adythree.baubaukota.sipndpajak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.web.adythree.baubaukota.sipndpajak.R;

public final class ActivityGlobalScanBarcodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView scanbarcodetextMsg;

  @NonNull
  public final FragmentContainerView scannerFragment;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityGlobalScanBarcodeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView scanbarcodetextMsg, @NonNull FragmentContainerView scannerFragment,
      @NonNull TextView textView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.scanbarcodetextMsg = scanbarcodetextMsg;
    this.scannerFragment = scannerFragment;
    this.textView = textView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGlobalScanBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlobalScanBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params, but the call
    // returns the inflated root rather than the parent, and bind needs that root. The view is then
    // attached by hand, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_global_scan_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlobalScanBarcodeBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.scanbarcodetextMsg;
      TextView scanbarcodetextMsg = ViewBindings.findChildViewById(rootView, id);
      if (scanbarcodetextMsg == null) {
        break missingId;
      }

      id = R.id.scanner_fragment;
      FragmentContainerView scannerFragment = ViewBindings.findChildViewById(rootView, id);
      if (scannerFragment == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a FrameLayout.
      return new ActivityGlobalScanBarcodeBinding((FrameLayout) rootView, scanbarcodetextMsg,
          scannerFragment, textView, toolbar);
    }
    // For example, if scanbarcodetextMsg is found but scanner_fragment is not, id still holds
    // R.id.scanner_fragment at the break. The message then names that entry in the
    // package:id/scanner_fragment form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
