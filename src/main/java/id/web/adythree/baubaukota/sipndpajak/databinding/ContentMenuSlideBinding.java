/*
 * Binds the content_menu_slide layout, a LinearLayout whose only required child is a SliderView
 * from the autoimageslider library. inflate creates the tree, and bind looks up that child,
 * returning a binding or throwing if it is absent.
 */
package id.web.adythree.baubaukota.sipndpajak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smarteist.autoimageslider.SliderView;

import id.web.adythree.baubaukota.sipndpajak.R;

public final class ContentMenuSlideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named exactly as its ID, R.id.MenuSliderImage.
   */
  @NonNull
  public final SliderView MenuSliderImage;

  private ContentMenuSlideBinding(@NonNull LinearLayout rootView,
      @NonNull SliderView MenuSliderImage) {
    this.rootView = rootView;
    this.MenuSliderImage = MenuSliderImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMenuSlideBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root keeps default layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMenuSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; attachToParent true needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.content_menu_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMenuSlideBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.MenuSliderImage;
      SliderView MenuSliderImage = ViewBindings.findChildViewById(rootView, id);
      if (MenuSliderImage == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout root is not a LinearLayout.
      return new ContentMenuSlideBinding((LinearLayout) rootView, MenuSliderImage);
    }
    // With a single lookup, id here can only be R.id.MenuSliderImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
