/*
 * Gives typed access to the views of the printer-selection screen, rooted in a ConstraintLayout:
 * the device list views, a title, and an included top bar that is held as its own nested binding.
 * Both inflate overloads pass the fresh root into bind. bind checks each view in a fixed order,
 * builds the nested top-bar binding from the include's root, and constructs this object only after
 * that. The first view it cannot find stops the walk with an exception naming it.
 */
package id.web.adythree.baubaukota.sipndpajak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.web.adythree.baubaukota.sipndpajak.R;

public final class ActivityGlobalSetprintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView pairedDevices;

  @NonNull
  public final ConstraintLayout selectedDevices;

  @NonNull
  public final TextView selectedDevicesText;

  @NonNull
  public final TextView title;

  /**
   * This field is a binding object, not a View, so the top bar's inner views are reached through
   * its fields.
   */
  @NonNull
  public final LayoutGlobalTopbarBinding topbar;

  private ActivityGlobalSetprintBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView pairedDevices, @NonNull ConstraintLayout selectedDevices,
      @NonNull TextView selectedDevicesText, @NonNull TextView title,
      @NonNull LayoutGlobalTopbarBinding topbar) {
    this.rootView = rootView;
    this.pairedDevices = pairedDevices;
    this.selectedDevices = selectedDevices;
    this.selectedDevicesText = selectedDevicesText;
    this.title = title;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGlobalSetprintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlobalSetprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself rather than the
    // parent. Attaching, when asked, happens by hand on the next lines and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_global_setprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlobalSetprintBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.paired_devices;
      ListView pairedDevices = ViewBindings.findChildViewById(rootView, id);
      if (pairedDevices == null) {
        break missingId;
      }

      id = R.id.selected_devices;
      ConstraintLayout selectedDevices = ViewBindings.findChildViewById(rootView, id);
      if (selectedDevices == null) {
        break missingId;
      }

      id = R.id.selected_devices_text;
      TextView selectedDevicesText = ViewBindings.findChildViewById(rootView, id);
      if (selectedDevicesText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topbar;
      // The include's root is found like any other child and then wrapped. Its inner views are
      // resolved from that root, not from this screen's root.
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      // The nested bind runs before this binding exists, so whatever
      // LayoutGlobalTopbarBinding.bind does on a missing inner view happens before the constructor
      // is reached.
      LayoutGlobalTopbarBinding binding_topbar = LayoutGlobalTopbarBinding.bind(topbar);

      // The cast fails with ClassCastException if the given root is not a ConstraintLayout.
      return new ActivityGlobalSetprintBinding((ConstraintLayout) rootView, pairedDevices,
          selectedDevices, selectedDevicesText, title, binding_topbar);
    }
    // If paired_devices, selected_devices and selected_devices_text are present but title is not,
    // id equals R.id.title at the break. The thrown message then ends in id/title, and topbar is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
