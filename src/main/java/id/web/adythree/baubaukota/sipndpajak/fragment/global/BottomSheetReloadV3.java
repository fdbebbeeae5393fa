/*
 * A bottom sheet with a single button, whose tap runs the caller's ClickListener and then closes
 * the sheet. Closing it any other way, which cancels the dialog, runs the same listener. The
 * caller must call setClickListener before show, or the sheet closes itself as soon as its view is
 * requested.
 */
package id.web.adythree.baubaukota.sipndpajak.fragment.global;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import id.web.adythree.baubaukota.sipndpajak.R;
import id.web.adythree.baubaukota.sipndpajak.myres.Log;
import id.web.adythree.baubaukota.sipndpajak.myres.MainApp;

public class BottomSheetReloadV3 extends BottomSheetDialogFragment {

    private static final String TAG = "BottomSheetReloadV3";

    private Activity thisActi;
    private MainApp thisApp;

    private ClickListener clickListener;
    private Dialog dialog;

    /**
     * The activity is only read in onCreateView, to reach the MainApp application object.
     */
    public BottomSheetReloadV3(Activity thisActi) {
        this.thisActi = thisActi;
    }

    /**
     * The framework uses this to restore a shown sheet when the activity is re-created. The
     * listener is gone then, so the sheet closes at once (onCreateView).
     */
    public BottomSheetReloadV3() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is built, so the frameless sheet theme
        // applies to it.
        setStyle(BottomSheetDialogFragment.STYLE_NO_FRAME, R.style.MyBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The listener is null when setClickListener was never called or the framework rebuilt the
        // sheet through the no-argument constructor; nothing is inflated then.
        if (clickListener == null) {
            dismissAllowingStateLoss();
            return null;
        }
        final View v = inflater.inflate(R.layout.bottomsheet_reload_v3, container, false);

        thisApp = (MainApp) thisActi.getApplication();
        dialog = getDialog();
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.setCanceledOnTouchOutside(true);
        // The sheet container exists only once the dialog shows, so expansion waits for this
        // listener. With skipCollapsed and a peek height of 0, dragging down hides the sheet
        // instead of stopping halfway.
        dialog.setOnShowListener(dialogInterface -> {
            FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(true);
                BottomSheetBehavior.from(bottomSheet).setPeekHeight(0);
            }
        });

        v.findViewById(R.id.btn_reloadinternet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.click();
                // dismiss does not cancel the dialog, so onCancel does not run and the listener
                // fires once per tap.
                dialog.dismiss();
            }
        });

        return v;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // An outside tap (enabled above), the back key or swiping the sheet away cancels the
        // dialog, so those paths run the listener just like the button.
        clickListener.click();
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void show(FragmentManager fm, String tag) {
        // The commit allows state loss, so a call after the activity saved its state still adds
        // the sheet. Any IllegalStateException raised anyway is only logged, and the sheet is then
        // not shown.
        try {
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(this, tag).addToBackStack(null);
            ft.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            Log.e(TAG, "IllegalStateException Exception");
        }
    }

    public interface ClickListener {
        void click();
    }

}
