/*
 * Binds layout activity_global_image. inflate creates the views and passes the root to bind, which
 * requires a ZoomageView and an included top bar by id. bind throws NullPointerException naming
 * the first id it cannot find. The top bar is wrapped in its own LayoutGlobalTopbarBinding, so
 * callers reach its views through the topbar field.
 */
package id.web.adythree.baubaukota.sipndpajak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jsibbold.zoomage.ZoomageView;

import id.web.adythree.baubaukota.sipndpajak.R;

/**
 * A view binding class for the layout file {@code activity_global_image.xml}.
 */
@SuppressWarnings("ConstantConditions")
public final class ActivityGlobalImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ZoomageView myZoomageView;

    /**
     * Nested binding built from the view found under R.id.topbar, not a view itself.
     */
    @NonNull
    public final LayoutGlobalTopbarBinding topbar;

    private ActivityGlobalImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ZoomageView myZoomageView, @NonNull LayoutGlobalTopbarBinding topbar) {
        this.rootView = rootView;
        this.myZoomageView = myZoomageView;
        this.topbar = topbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGlobalImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGlobalImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the layout's own root, not the parent, reaches bind.
        View root = inflater.inflate(R.layout.activity_global_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGlobalImageBinding bind(@NonNull View rootView) {
        // Any missing view breaks out so its id can be reported.
        int id;
        missingId: {
            id = R.id.myZoomageView;
            ZoomageView myZoomageView = ViewBindings.findChildViewById(rootView, id);
            if (myZoomageView == null) {
                break missingId;
            }

            id = R.id.topbar;
            // Typed as a plain View because it is handed straight to the nested binding's bind
            // rather than stored.
            View topbar = ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
                break missingId;
            }
            // Built before the constructor call; an exception thrown inside this call propagates
            // as it is instead of going through the missingId report below.
            LayoutGlobalTopbarBinding binding_topbar = LayoutGlobalTopbarBinding.bind(topbar);

            return new ActivityGlobalImageBinding((ConstraintLayout) rootView, myZoomageView,
                    binding_topbar);
        }
        // Reached only after a break, with id set to the lookup that failed, for example
        // R.id.topbar when the top bar is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
