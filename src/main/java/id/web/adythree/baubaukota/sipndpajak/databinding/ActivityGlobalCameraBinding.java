/*
 * Binds the views of layout activity_global_camera to typed fields. inflate turns the layout into
 * views and hands the root to bind. bind finds seven required children by id in a fixed order and
 * builds the binding only when all are present. The first missing id stops the search and is
 * reported by resource name in a NullPointerException, and the root itself must be a
 * ConstraintLayout because bind casts it.
 */
package id.web.adythree.baubaukota.sipndpajak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.web.adythree.baubaukota.sipndpajak.R;

/**
 * A view binding class for the layout file {@code activity_global_camera.xml}.
 */
@SuppressWarnings("ConstantConditions")
public final class ActivityGlobalCameraBinding implements ViewBinding {
    /**
     * Root of the layout, exposed through getRoot rather than as a public field.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton cameraCaptureButton;

    @NonNull
    public final ImageButton cameraCheckButton;

    @NonNull
    public final ConstraintLayout layoutCamera;

    @NonNull
    public final ConstraintLayout layoutPreview;

    @NonNull
    public final ImageView photoPreview;

    @NonNull
    public final PreviewView previewView;

    @NonNull
    public final TextView timer;

    /**
     * Private so that instances come only from bind, after every view has been checked for
     * presence.
     */
    private ActivityGlobalCameraBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton cameraCaptureButton, @NonNull ImageButton cameraCheckButton,
            @NonNull ConstraintLayout layoutCamera, @NonNull ConstraintLayout layoutPreview,
            @NonNull ImageView photoPreview, @NonNull PreviewView previewView,
            @NonNull TextView timer) {
        this.rootView = rootView;
        this.cameraCaptureButton = cameraCaptureButton;
        this.cameraCheckButton = cameraCheckButton;
        this.layoutCamera = layoutCamera;
        this.layoutPreview = layoutPreview;
        this.photoPreview = photoPreview;
        this.previewView = previewView;
        this.timer = timer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGlobalCameraBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGlobalCameraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached, because LayoutInflater returns the parent instead of the new
        // view when attaching, and bind needs the layout's own root.
        View root = inflater.inflate(R.layout.activity_global_camera, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can also wrap a view tree inflated elsewhere, for example one already set as an activity's
     * content view.
     */
    @NonNull
    public static ActivityGlobalCameraBinding bind(@NonNull View rootView) {
        // Any missing view breaks out so its id can be reported.
        int id;
        missingId: {
            id = R.id.camera_capture_button;
            // The assignment throws ClassCastException if the view with this id has a different
            // type in the layout.
            ImageButton cameraCaptureButton = ViewBindings.findChildViewById(rootView, id);
            if (cameraCaptureButton == null) {
                break missingId;
            }

            id = R.id.camera_check_button;
            ImageButton cameraCheckButton = ViewBindings.findChildViewById(rootView, id);
            if (cameraCheckButton == null) {
                break missingId;
            }

            id = R.id.layoutCamera;
            ConstraintLayout layoutCamera = ViewBindings.findChildViewById(rootView, id);
            if (layoutCamera == null) {
                break missingId;
            }

            id = R.id.layoutPreview;
            ConstraintLayout layoutPreview = ViewBindings.findChildViewById(rootView, id);
            if (layoutPreview == null) {
                break missingId;
            }

            id = R.id.photoPreview;
            ImageView photoPreview = ViewBindings.findChildViewById(rootView, id);
            if (photoPreview == null) {
                break missingId;
            }

            id = R.id.previewView;
            PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
            if (previewView == null) {
                break missingId;
            }

            id = R.id.timer;
            TextView timer = ViewBindings.findChildViewById(rootView, id);
            if (timer == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new ActivityGlobalCameraBinding((ConstraintLayout) rootView, cameraCaptureButton,
                    cameraCheckButton, layoutCamera, layoutPreview, photoPreview, previewView, timer);
        }
        // id still holds the lookup that failed, so a missing timer gives a name like
        // "id.web.adythree.baubaukota.sipndpajak:id/timer" in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
