/*
 * A bottom sheet for picking one option of a FilterSearch. Its title is the filter's name and its
 * options appear in a one-column list fed to FilterSearchItemAdapter. Tapping an option marks only
 * that option as selected. The filter button copies the selected option's value and text into the
 * FilterSearch and returns it, with the position given at construction, through the callback.
 * Cancelling resets every option's selected flag to match the value already applied.
 */
package id.web.adythree.baubaukota.sipndpajak.fragment.global;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import id.web.adythree.baubaukota.sipndpajak.R;
import id.web.adythree.baubaukota.sipndpajak.adapter.global.FilterSearchItemAdapter;
import id.web.adythree.baubaukota.sipndpajak.model.global.FilterSearch;
import id.web.adythree.baubaukota.sipndpajak.model.global.FilterVal;
import id.web.adythree.baubaukota.sipndpajak.myres.MainApp;

import java.util.List;

public class BottomsheetFilterSearch extends BottomSheetDialogFragment {

    private static final String TAG = "BottomsheetFilterSearch";

    private Activity thisActi;
    private MainApp thisApp;

    private final FilterSearch filterSearch;
    private final BottomsheetFilterSearchInterface bottomsheetFilterSearchInterface;
    /**
     * Not read here except to be passed back unchanged in the callback.
     */
    private final int activepos;
    private Dialog dialog;

    private RecyclerView filtersearchitem_recycleview;
    /**
     * Filled from filterSearch in onCreateView, then read by item taps, the filter button and
     * onCancel.
     */
    private List<FilterVal> filterVals;
    private FilterSearchItemAdapter filterSearchItemAdapter;

    public BottomsheetFilterSearch(Activity thisActi,
                                   FilterSearch filterSearch,
                                   BottomsheetFilterSearchInterface bottomsheetFilterSearchInterface,
                                   int activepos) {
        this.thisActi = thisActi;
        this.filterSearch = filterSearch;
        this.bottomsheetFilterSearchInterface = bottomsheetFilterSearchInterface;
        this.activepos = activepos;
    }

    /**
     * The framework uses this to restore a shown sheet when the activity is re-created. The
     * filter and the callback are gone then, so the sheet closes at once (onCreateView).
     */
    public BottomsheetFilterSearch() {
        // Delegating with nulls assigns the final fields. A null filterSearch is what makes
        // onCreateView close the sheet at once.
        this(null, null, null, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NO_FRAME, R.style.MyBottomSheetDialogTheme);
    }

    private static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        if (filterSearch == null) {
            dismissAllowingStateLoss();
            return null;
        }
        final View v = inflater.inflate(R.layout.bottomsheet_filter_search, container, false);

        // The application is taken from the constructor's activity. thisActi is then replaced by
        // the activity the fragment is attached to, which builds the layout manager.
        thisApp = (MainApp) thisActi.getApplication();
        thisActi = getActivity();

        thisApp.getappname();

        TextView title = v.findViewById(R.id.title);

        title.setText(filterSearch.getSearchname());

        filtersearchitem_recycleview = v.findViewById(R.id.filtersearchitem_recycleview);
        filtersearchitem_recycleview.setLayoutManager(new GridLayoutManager(thisActi, 1));
        filterSearchItemAdapter = new FilterSearchItemAdapter(filterVals);
        filtersearchitem_recycleview.setAdapter(filterSearchItemAdapter);
        // Tapping an item rewrites every flag, true only at the tapped position. For example,
        // tapping position 2 of 4 leaves false, false, true, false. addAll then hands the updated
        // list to the adapter.
        filterSearchItemAdapter.setClickListener(new FilterSearchItemAdapter.ClickListener() {
            @Override
            public void click(FilterVal filterVal, int idR, View v, int position) {
                // Only the tapped item stays selected
                for (int i = 0; i< filterVals.size(); i++){
                    FilterVal current = filterVals.get(i);
                    current.setSelected(position == i);
                    filterVals.set(i, current);
                }
                filterSearchItemAdapter.addAll(filterVals);
            }
        });

        // The options are loaded only after the adapter and its click handler are in place.
        filterVals = filterSearch.getSearchpil();
        filterSearchItemAdapter.addAll(filterVals);

        dialog = getDialog();
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.setCanceledOnTouchOutside(true);
        // The container exists only once shown. Expanded with a zero peek height, the sheet hides
        // when dragged down instead of collapsing.
        dialog.setOnShowListener(dialogInterface -> {
            FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(true);
                BottomSheetBehavior.from(bottomSheet).setPeekHeight(0);
            }
        });

        v.findViewById(R.id.btn_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null selected flag counts as not selected. If several items were selected, the
                // last one wins. If none is, filterSearch keeps its old value and is still passed
                // back. An option with an empty value clears the text, rather than copying the
                // option's text.
                for (int i = 0; i< filterVals.size(); i++){
                    if (filterVals.get(i).getSelected() != null){
                        if (filterVals.get(i).getSelected()){
                            filterSearch.setSearchval(filterVals.get(i).getValue());
                            if (filterVals.get(i).getValue().equals("")) {
                                filterSearch.setSearchvaltext("");
                            } else {
                                filterSearch.setSearchvaltext(filterVals.get(i).getText());
                            }
                        }
                    }
                }
                // The callback gets the same FilterSearch object, already updated, before the
                // sheet closes.
                bottomsheetFilterSearchInterface.callbackBottomsheetFilterSearchInterface(activepos, filterSearch);
                dismiss();
            }
        });

        return v;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Restore the selection to the currently applied value
        for (int i = 0; i< filterVals.size(); i++){
            FilterVal current = filterVals.get(i);
            current.setSelected(filterSearch.getSearchval().equals(current.getValue()));
            filterVals.set(i, current);
        }
    }

    /**
     * Implemented by the caller, which receives the edited filter and the position it passed in.
     */
    public interface BottomsheetFilterSearchInterface{
        void callbackBottomsheetFilterSearchInterface(int activePos, FilterSearch filterSearch);
    }

}
