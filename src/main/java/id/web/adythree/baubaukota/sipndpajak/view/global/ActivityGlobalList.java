/*
 * Shows a server-driven list screen with paging, search and filters, configured by Intent extras
 * that give its URL, post parameters, titles and an optional top button. onCreate reads those
 * extras into fields and wires the search box, filter chips, option toggles and scroll paging. It
 * then calls get_globallist, which posts the search text, page token, padd, pilval and filter map,
 * and uses firstloadlist and idurl to decide whether the response replaces, extends or patches the
 * adapter. Tapping a row runs its popup entries through actionMenuItemClick, which opens another
 * list, a webview for result, a confirmed submit through do_listsubmit, or a map screen. Fields
 * such as page, firstloadlist, positionactive, filter and submited carry state between these
 * callbacks, and every full reload first sets firstloadlist true, re-enables paging and clears
 * page.
 */
package id.web.adythree.baubaukota.sipndpajak.view.global;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.google.android.material.datepicker.MaterialDatePicker;

import id.web.adythree.baubaukota.sipndpajak.R;
import id.web.adythree.baubaukota.sipndpajak.adapter.global.FilterSearchAdapter;
import id.web.adythree.baubaukota.sipndpajak.adapter.global.GlobalListAdapter;
import id.web.adythree.baubaukota.sipndpajak.adapter.global.GlobalPilihanAdapter;
import id.web.adythree.baubaukota.sipndpajak.fragment.global.BottomsheetFilterSearch;
import id.web.adythree.baubaukota.sipndpajak.model.global.FilterSearch;
import id.web.adythree.baubaukota.sipndpajak.model.global.FilterVal;
import id.web.adythree.baubaukota.sipndpajak.model.global.GlobalList;
import id.web.adythree.baubaukota.sipndpajak.model.global.GlobalListMapsPolyResponseJson;
import id.web.adythree.baubaukota.sipndpajak.model.global.GlobalListResponseJson;
import id.web.adythree.baubaukota.sipndpajak.model.global.GlobalListSubmitResponseJson;
import id.web.adythree.baubaukota.sipndpajak.model.global.GlobalPopupM;
import id.web.adythree.baubaukota.sipndpajak.myres.AToast;
import id.web.adythree.baubaukota.sipndpajak.myres.ApiServicesGlobal;
import id.web.adythree.baubaukota.sipndpajak.myres.BetterActivityResult;
import id.web.adythree.baubaukota.sipndpajak.myres.Log;
import id.web.adythree.baubaukota.sipndpajak.myres.MainApp;
import id.web.adythree.baubaukota.sipndpajak.view.ActivitySplash;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own swipe-refresh, load-more, popup-menu and bottom-sheet filter listener,
 * so all of those callbacks read and write the same fields below.
 */
public class ActivityGlobalList extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, GlobalListAdapter.OnLoadMoreListener, PopupMenu.OnMenuItemClickListener,
        BottomsheetFilterSearch.BottomsheetFilterSearchInterface {

    private static final String TAG = "ActivityGlobalList";
    // Start Activity for Result
    protected final BetterActivityResult<Intent, ActivityResult> activityLauncher = BetterActivityResult.registerActivityForResult(this);
    private MainApp thisApp;
    private Activity thisActi;
    private BottomsheetFilterSearch bottomsheetFilterSearch;
    private BottomsheetFilterSearch.BottomsheetFilterSearchInterface bottomsheetFilterSearchInterface;
    /**
     * Endpoint for every list request; get_globallist sends nothing and shows no progress when
     * thisApp.validUrl rejects it.
     */
    private String listUrl;
    /**
     * Plain parameter string posted with each list request. When the incoming extra is a JSON
     * object, this holds only that object's "padd" member.
     */
    private String padd;
    private String pjson;
    /**
     * Extra post fields sent with every list request. It starts from the padd JSON members and the
     * pjson members, and updatefilterpost later rebuilds it from filterbase plus one entry per
     * filter column.
     */
    private HashMap<String, String> filter;
    private HashMap<String, String> filterbase;
    /**
     * Last tapped row and its adapter position. Popup actions, single-row refresh and row removal
     * all act on these two fields, so a later tap retargets them.
     */
    private GlobalList globalListactive;
    private int positionactive;
    private GlobalListAdapter globalListAdapter;
    private FilterSearchAdapter filterSearchAdapter;
    private GlobalPilihanAdapter globalPilihanAdapter;
    /**
     * Filter definitions, replaced by every successful list response. The date picker, the bottom
     * sheet and the clear button edit these objects before updatefilterpost reads them.
     */
    private List<FilterSearch> filterSearches;
    private List<GlobalList> globalLists = new ArrayList<>();
    private RecyclerView globallistRecyclerView;
    private String nosearch;
    private EditText search;
    private TextView search_total;
    private LinearLayout loadmore;
    private LinearLayout filtersearch_clear;
    private ConstraintLayout loadingpage;
    /**
     * Page token posted with the next request. It is empty for a first page and is then set from
     * the server's nextpage after each full or appended load.
     */
    private String page = "";
    /**
     * Copy of the last nextpage. The scroll listener only shows the loading row while this is
     * non-empty.
     */
    private String nextpage = "";
    private SwipeRefreshLayout swipeRefresh;
    /**
     * True while the next full-list response should replace the adapter contents instead of
     * appending to them; it is cleared once the first page arrives.
     */
    private Boolean firstloadlist = true;
    /**
     * Option toggles that share their keys with pilnama and hold "1" or "0". They are posted with
     * every request and replaced by the server's maps on each first-page load.
     */
    private Map<String, String> pilval = new HashMap<>();
    private Map<String, String> pilnama = new HashMap<>();
    /**
     * Set when a row is removed or updated, so that backresult reports "finishupdate" to the
     * caller.
     */
    private Boolean changed = false;
    /**
     * Refuses a second do_listsubmit while a submit or map-polygon request is still running. It is
     * cleared in every callback of those requests.
     */
    private Boolean submited = false;
    private boolean shimmeroncreate;
    /**
     * Top-right button target. The button only appears when url, icon and title are all present,
     * and menutop_menu chooses between a nested list and a webview.
     */
    private String menutop_url;
    private String menutop_icon;
    private String menutop_title;
    private String menutop_subtitle;
    private String menutop_menu;

    /**
     * Reads all configuration from the Intent before wiring the views, because the search, filter
     * and menutop setup below depends on those fields. It ends with the first full load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global_list);
        this.thisApp = ((MainApp) getApplication());
        this.thisActi = this;
        this.bottomsheetFilterSearchInterface = this;
        shimmeroncreate = true;
        // dapatkan URL list
        this.listUrl = this.getIntent().getStringExtra("listurl");

        Log.e(TAG, "List URL : " + listUrl);

        // params untuk post
        String paddtmp = this.getIntent().getStringExtra("padd");
        // A missing padd extra is treated as empty, so the checks below never see null.
        if (paddtmp == null) {
            paddtmp = "";
        }
        Log.e(TAG, paddtmp);

        // An empty or non-JSON padd is posted as it is. A JSON object is parsed into filter
        // instead, and only its "padd" member is kept as the plain string: for
        // {"padd":"a","k":"v"}, padd becomes "a" and filter holds both pairs.
        if (paddtmp.equals("") || !thisApp.isJSONValid(paddtmp)) {
            padd = paddtmp;
        } else {
            // Stays empty when the JSON object has no "padd" member.
            padd = "";
            try {
                filter = jsonToMap(paddtmp);
                String tmpa = filter.get("padd");
                if (tmpa != null) {
                    padd = tmpa;
                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
        Log.e(TAG, padd);

        // A missing pjson becomes empty and is then skipped by the merge further down.
        pjson = this.getIntent().getStringExtra("pjson");
        if (pjson == null) {
            pjson = "";
        }
        Log.e(TAG, pjson);

        // param nosearch
        nosearch = this.getIntent().getStringExtra("nosearch");
        // The search bar shows when nosearch is missing, empty or "0"; any other value hides it.
        if (nosearch == null || nosearch.equals("") || nosearch.equals("0")) {
            findViewById(R.id.search_layout).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.search_layout).setVisibility(View.GONE);
        }

        // Title and subtitle only replace the layout text when present and non-empty. The subtitle
        // view is also made visible in that case.
        if (
                !(this.getIntent().getStringExtra("title") == null)
                        && !this.getIntent().getStringExtra("title").equals("")
        ) {
            TextView topbar_title = findViewById(R.id.topbar_title);
            topbar_title.setText(this.getIntent().getStringExtra("title"));
        }

        if (
                !(this.getIntent().getStringExtra("subtitle") == null)
                        && !this.getIntent().getStringExtra("subtitle").equals("")
        ) {
            TextView topbar_subtitle = findViewById(R.id.topbar_subtitle);
            topbar_subtitle.setText(this.getIntent().getStringExtra("subtitle"));
            topbar_subtitle.setVisibility(View.VISIBLE);
        }

        menutop_url = this.getIntent().getStringExtra("menutop_url");
        menutop_icon = this.getIntent().getStringExtra("menutop_icon");
        menutop_title = this.getIntent().getStringExtra("menutop_title");
        menutop_subtitle = this.getIntent().getStringExtra("menutop_subtitle");
        menutop_menu = this.getIntent().getStringExtra("menutop_menu");
        // Subtitle and menu are optional. Without url, icon and title, the button keeps its layout
        // visibility and gets no click listener.
        if (
                menutop_url != null
                        && menutop_icon != null
                        && menutop_title != null
        ) {
            ImageView topbar_btnright = findViewById(R.id.topbar_btnright);
            topbar_btnright.setVisibility(View.VISIBLE);
            Glide.with(this.thisActi).load(menutop_icon).into(topbar_btnright);
            topbar_btnright.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e(TAG, "menutop_url :" + menutop_url);
                    Log.e(TAG, "menutop_icon :" + menutop_title);
                    Log.e(TAG, "menutop_title :" + menutop_subtitle);
                    Log.e(TAG, "menutop_menu :" + menutop_menu);

                    // A "globallist" menu opens a nested list for result, and a RESULT_OK with
                    // data reloads this list from its first page. The child's backresult always
                    // attaches a data Intent, so leaving the child through its back paths triggers
                    // that reload.
                    if (menutop_menu != null && menutop_menu.equals("globallist")) {
                        Intent intentglobal = new Intent(thisActi, ActivityGlobalList.class);
                        intentglobal.putExtra("title", menutop_title);
                        intentglobal.putExtra("subtitle", menutop_subtitle);
                        intentglobal.putExtra("listurl", menutop_url);
                        activityLauncher.launch(intentglobal, result -> {
                            Log.e(TAG, "Activity for Result");
                            if(result.getResultCode() == RESULT_OK) {
                                Log.e(TAG, "Activity for Result OK");
                                // There are data available
                                Intent data = result.getData();
                                if (data != null){
                                    // Full-reload sequence: firstloadlist makes the response
                                    // replace the adapter, setMore re-enables paging, and the
                                    // empty page asks for the first page.
                                    firstloadlist = true;
                                    globalListAdapter.setMore(true);
                                    page = "";
                                    get_globallist("");
                                }
                            }

                        });
                    } else {
                        // Any other menu value, including none, opens the URL in the webview
                        // screen for result.
                        Intent intentwebview = new Intent(thisActi, ActivityGlobalListWebview.class);
                        intentwebview.putExtra("url", menutop_url);
                        intentwebview.putExtra("title", menutop_title);
                        if (menutop_subtitle != null) {
                            intentwebview.putExtra("subtitle", menutop_subtitle);
                        }
                        activityLauncher.launch(intentwebview, result -> {
                            Log.e(TAG, "Activity for Result");
                            if(result.getResultCode() == RESULT_OK) {
                                Log.e(TAG, "Activity for Result OK");
                                // There are data available
                                Intent data = result.getData();
                                if (data != null){
                                    // After OK the list reloads. If the webview returned a title
                                    // and a url, that page opens next through actionMenuItemClick,
                                    // using a popup entry that holds only title, subtitle and url.
                                    firstloadlist = true;
                                    globalListAdapter.setMore(true);
                                    page = "";
                                    get_globallist("");

                                    String wbtitle = data.getStringExtra("title");
                                    String wbsubtitle = data.getStringExtra("subtitle");
                                    String wbturl = data.getStringExtra("url");
                                    if (wbtitle != null && wbturl != null) {
                                        GlobalPopupM globalPopupM = new GlobalPopupM();
                                        globalPopupM.setTitle(wbtitle);
                                        globalPopupM.setSubtitle(wbsubtitle);
                                        globalPopupM.setUrl(wbturl);
                                        actionMenuItemClick(globalPopupM);
                                    }
                                }
                            }

                        });
                    }
                }
            });
        }

        // search must be bound before the first get_globallist runs, because every request reads
        // its text.
        search = findViewById(R.id.search);
        search_total = findViewById(R.id.search_total);
        loadmore = findViewById(R.id.loadmore);
        loadingpage = findViewById(R.id.loadingpage);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setOnRefreshListener(this);

        // Debounces typing. Each change cancels the pending Timer and schedules a new one, so
        // typing "abc" quickly fires a single reload one second after the last letter, carrying
        // the full text.
        search.addTextChangedListener(new TextWatcher() {

            private Timer timer = new Timer();
            private final long DELAY = 1000;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(final CharSequence charSequence, int start, int before, int count) {
                // A cancelled Timer cannot be scheduled again, which is why a fresh one is created
                // on every change.
                timer.cancel();
                timer = new Timer();
                timer.schedule(
                        new TimerTask() {
                            @Override
                            public void run() {
                                // The TimerTask runs on the Timer's background thread, but the
                                // reload touches views and adapter state, so it is posted to the
                                // UI thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        firstloadlist = true;
                                        globalListAdapter.setMore(true);
                                        page = "";
                                        get_globallist("");
                                    }
                                });
                            }
                        },
                        DELAY
                );
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Globallist
        globallistRecyclerView = findViewById(R.id.globallistRecyclerView);
        // A GridLayoutManager with one span extends LinearLayoutManager. That lets the scroll
        // listener cast it and read visible positions.
        globallistRecyclerView.setLayoutManager(new GridLayoutManager(thisActi, 1));
        globalListAdapter = new GlobalListAdapter(this, thisActi);
        globallistRecyclerView.setAdapter(globalListAdapter);
        // Callback saat di tekan (view click pada RecycleViewItem)
        globalListAdapter.setClickListener(new GlobalListAdapter.ClickListener() {
            @Override
            public void click(GlobalList globalList, int idR, View v, int position) {
                // Records the tapped row first. A row with exactly one popup entry then runs that
                // entry directly; otherwise showPopup lists the entries, and it shows nothing for
                // an empty list.
                globalListactive = globalList;
                positionactive = position;

                // setup popup
                if (globalListactive.getPopupm().size() == 1) {
                    GlobalPopupM globalPopupM = globalListactive.getPopupm().get(0);
                    actionMenuItemClick(globalPopupM);
                } else {
                    showPopup(v);
                }
            }
        });

        // Filter
        // setup Pilihan Adapter (opsi / categori filter)
        RecyclerView globalpilRecyclerView = findViewById(R.id.globalpilRecyclerView);
        globalpilRecyclerView.setLayoutManager(new GridLayoutManager(thisActi, 1, RecyclerView.HORIZONTAL, false));
        // The adapter starts with the initial maps. After a first-page response, these fields
        // point to the server's maps, which are handed over through addAll.
        globalPilihanAdapter = new GlobalPilihanAdapter(this, pilnama, pilval);
        globalpilRecyclerView.setAdapter(globalPilihanAdapter);
        // Callback saat di tekan (view click pada RecycleViewItem)
        globalPilihanAdapter.setClickListener(new GlobalPilihanAdapter.ClickListener() {
            @Override
            public void click(String MapKey, int idR, View v, int position) {
                Log.e(TAG, "globalPilihanAdapter");
                // A tap flips the value between "1" and "0", so any value other than "1" becomes
                // "1". Keys missing from pilval are ignored, and the toggled map goes out with a
                // full reload.
                String val = pilval.get(MapKey);
                if (val != null){
                    if (val.equals("1")){
                        pilval.put(MapKey,"0");
                    } else {
                        pilval.put(MapKey,"1");
                    }

                    globalPilihanAdapter.addAll(pilnama, pilval);
                    firstloadlist = true;
                    globalListAdapter.setMore(true);
                    page = "";
                    swipeRefresh.setRefreshing(false);
                    get_globallist("");
                }
            }
        });

        NestedScrollView nestedScrollView = findViewById(R.id.nestedScrollview);
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // The RecyclerView sits inside a NestedScrollView, so the end of the list is
                // detected from the outer scroll position, not from the list itself.
                LinearLayoutManager llManager = (LinearLayoutManager) globallistRecyclerView.getLayoutManager();
                // Memeriksa apakah pengguna telah mencapai akhir
                if (v.getChildAt(v.getChildCount() - 1) != null) {
                    if (llManager != null) {
                        // True when the view is at the bottom and moving down. For content 3000 px
                        // tall in a 1000 px view, scrollY must reach 2000 and also exceed
                        // oldScrollY.
                        if ((scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight())) && scrollY > oldScrollY) {
                            int visibleItemCount = llManager.getChildCount();
                            int totalItemCount = llManager.getItemCount();
                            int pastVisiblesItems = llManager.findFirstVisibleItemPosition();

                            // The last adapter item must also be on screen, and only a non-empty
                            // nextpage shows the loading row. The next page itself is requested in
                            // onLoadMore, not here.
                            if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                                if (!nextpage.equals("")) {
                                    // Tampilkan loading untuk memuat halaman berikutnya
                                    globalListAdapter.showLoading();
                                }
                            }
                        }
                    }
                }
            }
        });

        // filter is only null here when padd was not a JSON object; the pjson members are merged
        // into it next.
        if (filter == null) {
            filter = new HashMap<>();
        }

        // cek pjson (multi params post)
        if (pjson != null && !pjson.isEmpty() && !pjson.equals("[]")) {
            // A non-empty pjson other than "[]" must be a JSON object, or the JSONObject
            // constructor throws and this rethrows as RuntimeException. Each member goes into
            // filter as its text form and overrides a padd member of the same name.
            try {
                JSONObject pjsonObj = new JSONObject(pjson);
                Iterator<String> iter = pjsonObj.keys();
                while (iter.hasNext()) {
                    String key = iter.next();
                    try {
                        String value = pjsonObj.get(key).toString();
                        Log.e(TAG, key);
                        Log.e(TAG, value);
                        filter.put(key, value);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }

        // What "padd" and pjson put in, which every later filter post starts from.
        filterbase = new HashMap<>(filter);

        filtersearch_clear = findViewById(R.id.filtersearch_clear);
        filtersearch_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears date filters and resets choice filters to their first option; filters of
                // other types keep their values. The sdate branch edits the object in place, which
                // is enough because filterSearches holds that same object.
                for (int i = 0; i < filterSearches.size(); i++) {
                    FilterSearch filterSearch_ = filterSearches.get(i);
                    if (filterSearch_.getSearchtype().equals("sdate")){
                        filterSearch_.setSearchval("");
                        filterSearch_.setSearchvaltext("");
                    } else if (filterSearch_.getSearchtype().equals("spil")){
                        filterSearch_.setSearchval("");
                        filterSearch_.setSearchvaltext("");

                        List<FilterVal> filterVals_ = filterSearch_.getSearchpil();
                        for (int ix = 0; ix < filterVals_.size(); ix++) {
                            FilterVal filterVal_ = filterVals_.get(ix);
                            // Marks only index 0 as selected, so three options end as selected,
                            // unselected, unselected.
                            filterVal_.setSelected(ix == 0);
                            filterVals_.set(ix, filterVal_);
                        }
                        filterSearches.set(i, filterSearch_);
                    }
                }

                // updatefilterpost rebuilds the map from filterSearches, over the keys that
                // came from "padd" or pjson.
                updatefilterpost();
                firstloadlist = true;
                globalListAdapter.setMore(true);
                page = "";
                get_globallist("");
            }
        });

        // Setup Filter Search Adapter (opsi / categori filter)
        RecyclerView filtersearch_recycleview = findViewById(R.id.filtersearch_recycleview);
        filtersearch_recycleview.setLayoutManager(new GridLayoutManager(thisActi, 1, RecyclerView.HORIZONTAL, false));
        // filterSearches is still null at this point; the adapter receives a real list only after
        // the first successful response.
        filterSearchAdapter = new FilterSearchAdapter(thisActi, filterSearches);
        filtersearch_recycleview.setAdapter(filterSearchAdapter);
        // Callback saat di tekan (view click pada RecycleViewItem)
        filterSearchAdapter.setClickListener(new FilterSearchAdapter.ClickListener() {
            @Override
            public void click(FilterSearch filterSearch, int idR, View v, int position) {
                Log.e(TAG, filterSearch.getSearchtype());

                // Date filters open a picker preset to the stored day. Choice filters open the
                // bottom sheet, whose result comes back through
                // callbackBottomsheetFilterSearchInterface.
                if (filterSearch.getSearchtype().equals("sdate")){
                    MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
                    builder.setTitleText(filterSearch.getSearchname());

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    // The picker's selection is UTC midnight of its day, so the day is read and
                    // written in UTC, whatever the device's zone.
                    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

                    // An empty searchval leaves the picker without a preset, and text that does
                    // not match yyyy-MM-dd throws.
                    if (!filterSearch.getSearchval().isEmpty()) {
                        Log.e(TAG, filterSearch.getSearchval());
                        try {
                            Date selecteddate = sdf.parse(filterSearch.getSearchval());
                            if (selecteddate != null) {

                                // The round trip through Calendar keeps the same instant, so
                                // millis equals the parsed UTC midnight that the picker expects as
                                // its selection.
                                Calendar c = Calendar.getInstance();
                                c.setTime(selecteddate);

                                long millis = c.getTime().getTime();
                                Log.e(TAG,"Date : "+sdf.format(selecteddate));
                                Log.e(TAG,"Time : "+sdf.format(millis));

                                builder.setSelection(millis);
                            }
                        } catch (ParseException e) {
                            throw new RuntimeException(e);
                        }
                    }

                    // The listener captures filterSearch and position from this tap, so later taps
                    // on other chips do not change which entry this picker writes.
                    final MaterialDatePicker<Long> datePicker = builder.build();
                    datePicker.addOnPositiveButtonClickListener(selection -> {
                        // The picker returns UTC midnight of the chosen day. Formatting it in
                        // UTC gives the stored "yyyy-MM-dd" text.
                        String selectedDate = sdf.format(new Date(selection));
                        Log.e(TAG, selectedDate);
                        // Stores the new day, pushes the list back to the chip adapter, rebuilds
                        // the post map and reloads from page one. This order makes the request
                        // carry the new value.
                        filterSearch.setSearchval(selectedDate);
                        filterSearches.set(position, filterSearch);
                        filterSearchAdapter.addAll(filterSearches);
                        updatefilterpost();

                        firstloadlist = true;
                        globalListAdapter.setMore(true);
                        page = "";
                        get_globallist("");

                        Log.e(TAG, filterSearches.get(position).getSearchvaltext());
                        Log.e(TAG, filterSearches.get(position).getSearchval());
                        Log.e(TAG, filterSearches.get(position).getSearchcol());
                        Log.e(TAG, filterSearches.get(position).getSearchname());
                    });
                    datePicker.show(getSupportFragmentManager(), "DATE_PICKER");

                } else if (filterSearch.getSearchtype().equals("spil")) {

                    // Choice filters without options do nothing when tapped.
                    if (filterSearch.getSearchpil() != null && !filterSearch.getSearchpil().isEmpty()) {
                        Log.e(TAG, "filterSearchAdapter.setClickListener");
                        bottomsheetFilterSearch = new BottomsheetFilterSearch(thisActi, filterSearch, bottomsheetFilterSearchInterface, position);
                        bottomsheetFilterSearch.show(getSupportFragmentManager(), bottomsheetFilterSearch.getTag());
                    }
                }
            }
        });

        // Aksi saat tombol back ditekan
        findViewById(R.id.topbar_btnback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // backresult must run before finish, so that the caller receives the onsuccess
                // result.
                backresult();
                finish();
            }
        });
        findViewById(R.id.icon_search_delall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires the search watcher, which reloads after its delay. An
                // already empty box is left alone, so no reload happens.
                if (!search.getText().toString().equals("")) {
                    search.setText("");
                }
            }
        });

        // get globallist data
        firstloadlist = true;
        // The first load uses the same reset sequence as every other full reload.
        globalListAdapter.setMore(true);
        page = "";
        get_globallist("");
    }

    /**
     * Called by the bottom sheet with the edited filter and its chip position. Like the date
     * picker, it replaces that entry and rebuilds the post map before the full reload.
     */
    @Override
    public void callbackBottomsheetFilterSearchInterface(int position, FilterSearch filterSearch_) {
        filterSearches.set(position, filterSearch_);
        filterSearchAdapter.addAll(filterSearches);
        updatefilterpost();

        firstloadlist = true;
        globalListAdapter.setMore(true);
        page = "";
        get_globallist("");

        Log.e(TAG, filterSearches.get(position).getSearchvaltext());
        Log.e(TAG, filterSearches.get(position).getSearchval());
        Log.e(TAG, filterSearches.get(position).getSearchcol());
        Log.e(TAG, filterSearches.get(position).getSearchname());
    }

    /**
     * This starts from the "padd" and pjson keys alone, so the post holds exactly one entry per
     * filter column over them. If two filters share a searchcol, the later one wins.
     */
    private void updatefilterpost() {
        // Copying filterbase, instead of editing filter, drops values that an earlier filter list
        // held but the current one lacks. With filterbase {padd:a} and filters on status=1 and
        // kode="", the map becomes {padd:a, status:1, kode:""}.
        filter = new HashMap<>(filterbase);
        for (int i = 0; i < filterSearches.size(); i++) {
            FilterSearch filterSearch_ = filterSearches.get(i);
            filter.put(filterSearch_.getSearchcol(), filterSearch_.getSearchval());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Pull-to-refresh hides its spinner at once and leaves the adapter shimmer to show progress,
     * then reloads from page one.
     */
    @Override
    public void onRefresh() {
        firstloadlist = true;
        globalListAdapter.setMore(true);
        page = "";
        swipeRefresh.setRefreshing(false);
        get_globallist("");
    }

    /**
     * The result is set before the default back handling, which finishes the activity.
     */
    @Override
    public void onBackPressed() {
        backresult();
        super.onBackPressed();
        finish();
    }

    /**
     * Keeps firstloadlist and page as they are, so the request asks for the stored next page and
     * the response is appended.
     */
    @Override
    public void onLoadMore() {
        get_globallist("");
    }

    /**
     * An empty idurl fetches a page of the whole list; a non-empty one refreshes only the row at
     * positionactive. Progress display follows the same split: a full shimmer on a first load, a
     * one-row shimmer for a row refresh, and the loadmore footer when paging.
     */
    public void get_globallist(String idurl) {
        String gourl = listUrl;
        if (thisApp.validUrl(gourl)) {
            // The clear button is hidden for the request and shown again only if the response
            // carries a filter that has a value.
            filtersearch_clear.setVisibility(View.GONE);

            if (firstloadlist) {
                globalListAdapter.shimmerStart();
            } else {
                if (idurl != null && !idurl.isEmpty()) {
                    globalListAdapter.shimmeroneStart(positionactive);
                } else {
                    loadmore.setVisibility(View.VISIBLE);
                }
            }
            ApiServicesGlobal apiServicesGlobal = thisApp.getServiceGson(ApiServicesGlobal.class);
            String text = search.getText().toString();

            System.out.println("filter : "+filter);

            // Full and row requests alike carry the current search text, page, padd, toggles and
            // filter map.
            Call<GlobalListResponseJson> call = apiServicesGlobal.get_globallist(gourl, idurl, page, text, padd, pilval, filter);
            call.enqueue(new Callback<>() {
                @Override
                public void onResponse(@NonNull Call<GlobalListResponseJson> call, @NonNull retrofit2.Response<GlobalListResponseJson> response) {
                    // The footer is hidden on any response, whether or not it succeeded.
                    loadmore.setVisibility(View.INVISIBLE);

                    if (response.isSuccessful()) {
                        // A 2xx reply without a body throws AssertionError here.
                        if (response.body() == null) {
                            throw new AssertionError();
                        }
                        if (response.body().getStatus() != null) {
                            // An expired login shows the server message, marks the app logged out,
                            // opens the splash screen, and uses finishAffinity to close this
                            // activity and those beneath it in the task.
                            if (response.body().getStatus().equals("loginexpired")) {
                                thisApp.showAToast(thisActi, response.body().getMsg());
                                thisApp.isLoggedIn = false;
                                Intent intent = new Intent(thisActi, ActivitySplash.class);
                                startActivity(intent);
                                thisActi.finishAffinity();
                            } else if (response.body().getStatus().equals("success")) {
                                // Get data
                                filterSearches = response.body().getFilter();
                                // The field is replaced on every success, row refreshes included,
                                // even when the response has no filter list.
                                if (filterSearches != null) {
                                    filterSearchAdapter.addAll(filterSearches);

                                    // Stops at the first filter whose searchval is non-empty.
                                    boolean filtersearchclearbtn = false;
                                    for (int i = 0; i < filterSearches.size(); i++) {
                                        FilterSearch filterSearch_ = filterSearches.get(i);
                                        if (!filterSearch_.getSearchval().equals("")) {
                                            filtersearchclearbtn = true;
                                            break;
                                        }
                                    }
                                    if (filtersearchclearbtn) {
                                        filtersearch_clear.setVisibility(View.VISIBLE);
                                    }
                                }

                                globalLists = response.body().getGloballist();

                                if (globalLists != null) {
                                    // Row refresh: the first returned item replaces the row at
                                    // positionactive, while an empty list means the row is gone
                                    // and removes it. page and nextpage stay untouched.
                                    if (idurl != null && !idurl.isEmpty()) {
                                        if (!globalLists.isEmpty()) {
                                            // Memasukan kedalam list
                                            Log.e(TAG, "Update at");
                                            globalListAdapter.updateAt(positionactive, globalLists.get(0));
                                        } else {
                                            globalListAdapter.removeAt(positionactive);
                                        }
                                    } else {
                                        // page and nextpage both take the server's token, so the
                                        // next onLoadMore asks for the following page; an empty
                                        // token ends paging.
                                        page = response.body().getNextpage();
                                        nextpage = response.body().getNextpage();
                                        // A first page replaces the adapter contents and also
                                        // refreshes the toggles and the total, which appended
                                        // pages never change.
                                        if (firstloadlist) {
                                            // Memasukan kedalam adapter (1)
                                            globalListAdapter.addAll(globalLists);
                                            firstloadlist = false;
                                            Log.e(TAG, "firstloadlist");

                                            // update pilihan dan total
                                            pilnama = response.body().getPilnama();
                                            pilval = response.body().getPilval();
                                            // The adapter only receives the new maps when both are
                                            // present, but the fields already hold whatever the
                                            // server sent, null included.
                                            if (pilval != null && pilnama != null) {
                                                globalPilihanAdapter.addAll(pilnama, pilval);
                                            }
                                            String total = response.body().getTotal();
                                            if (total != null) {
                                                search_total.setText(total);
                                            }
                                        } else {
                                            Log.e(TAG, "else firstloadlist");
                                            // Appended pages: an empty batch hides the footer.
                                            // When the returned token is empty, for example on a
                                            // last page with nextpage "", the adapter's more flag
                                            // is turned off and the footer hidden.
                                            if (globalLists.isEmpty()) {
                                                loadmore.setVisibility(View.GONE);
                                            }
                                            // (atau) Memasukan kedalam adapter (2)
                                            globalListAdapter.addItemMore(globalLists);
                                            if (page.isEmpty()) {
                                                globalListAdapter.setMore(false);
                                                loadmore.setVisibility(View.GONE);
                                            } else {
                                                globalListAdapter.setMore(true);
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Other statuses show the server's message, a missing status shows
                                // a JSON error toast, and a non-2xx reply is only logged.
                                thisApp.showAToast(thisActi, response.body().getMsg());
                            }
                        } else {
                            thisApp.showAToast(thisActi, getString(R.string.msg_jsonnotvalid) + " (Status)", AToast.error);
                        }
                    } else {
                        Log.e(TAG, getString(R.string.msg_jsonnotvalid));
                    }
                }

                @Override
                public void onFailure(Call<GlobalListResponseJson> call, Throwable t) {
                    // A network or conversion failure hides the footer and page loader and warns
                    // the user; the list keeps its previous contents.
                    loadmore.setVisibility(View.INVISIBLE);
                    loadingpage.setVisibility(View.GONE);
                    Log.e(TAG, t.getMessage());
                    thisApp.showAToast(thisActi, getString(R.string.msg_jsonnotvalid) + " (Failure)", AToast.warning);
                }
            });
        }
    }

    /**
     * Menu item ids are indices into the row's popupm list, and all items share group 1, which
     * onMenuItemClick uses to map a choice back. With three entries the ids are 0, 1 and 2.
     */
    public void showPopup(View v) {
        if (globalListactive.getPopupm() != null && !globalListactive.getPopupm().isEmpty()){
            Context wrapper = new ContextThemeWrapper(this, R.style.popmenu);
            PopupMenu popup = new PopupMenu(wrapper, v);

            for (int i = 0; i < globalListactive.getPopupm().size(); i++){
                // The menu label uses metit when set and falls back to title.
                if (globalListactive.getPopupm().get(i).getMetit() != null) {

                    popup.getMenu().add(1, i, i, globalListactive.getPopupm().get(i).getMetit());
                } else {
                    popup.getMenu().add(1, i, i, globalListactive.getPopupm().get(i).getTitle());
                }
            }

            popup.setOnMenuItemClickListener(this);
            popup.show();
        }
    }

    /**
     * Dispatches on the entry's menu. A null menu opens the webview for result, "globallist"
     * starts a nested list without waiting for a result, "globalaction" asks for confirmation
     * before posting, and "globalmapspoly" fetches polygon data first. Any other value does
     * nothing.
     */
    private void actionMenuItemClick(GlobalPopupM globalPopupM) {
        Intent intentwebview = new Intent(thisActi, ActivityGlobalListWebview.class);
        if (globalPopupM.getMenu() != null) {
            if (globalPopupM.getMenu().equals("globallist")) {
                Intent intentglobal = new Intent(thisActi, ActivityGlobalList.class);
                intentglobal.putExtra("title", globalPopupM.getTitle());
                intentglobal.putExtra("subtitle", globalPopupM.getSubtitle());
                intentglobal.putExtra("listurl", globalPopupM.getUrl());
                // padd is passed only when set, and the menutop extras only when title, icon and
                // url are all present, which are the fields onCreate needs to show the top button.
                if (globalPopupM.getPadd() != null) {
                    intentglobal.putExtra("padd", globalPopupM.getPadd());
                }
                if (! (globalPopupM.getMenutop_title() == null)
                        && ! (globalPopupM.getMenutop_icon() == null)
                        && ! (globalPopupM.getMenutop_url() == null)
                ) {
                    intentglobal.putExtra("menutop_url", globalPopupM.getMenutop_url());
                    intentglobal.putExtra("menutop_icon", globalPopupM.getMenutop_icon());
                     intentglobal.putExtra("menutop_title", globalPopupM.getMenutop_title());

                    if (globalPopupM.getMenutop_subtitle() != null) {
                        intentglobal.putExtra("menutop_subtitle", globalPopupM.getMenutop_subtitle());
                    }
                    if (globalPopupM.getMenutop_menu() != null) {
                        intentglobal.putExtra("menutop_menu", globalPopupM.getMenutop_menu());
                    }
                }
                // nosearch is always put, possibly as null, which the new screen treats as showing
                // search.
                intentglobal.putExtra("nosearch", globalPopupM.getNosearch());
                thisActi.startActivity(intentglobal);

            } else if (globalPopupM.getMenu().equals("globalaction")) {
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(thisActi, SweetAlertDialog.WARNING_TYPE);
                sweetAlertDialog.setTitleText(globalPopupM.getTitle())
                        .setContentText(globalPopupM.getAlert())
                        .setConfirmText(getString(R.string.btn_ok))
                        .setCancelText(getString(R.string.btn_cancel))
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                                // Posts only after OK. The entry's padd becomes the request body,
                                // and its onsuccess decides the local follow-up.
                                do_listsubmit(globalPopupM.getUrl(), globalPopupM.getPadd(), globalPopupM.getOnsuccess());
                            }
                        })
                        .show();
            } else if (globalPopupM.getMenu().equals("globalmapspoly")) {

                String gourl = globalPopupM.getUrl();
                if (thisApp.validUrl(gourl)) {
                    Log.e(TAG, gourl);
                    // Sets submited so that a do_listsubmit started while this request runs is
                    // refused.
                    submited = true;
                    ApiServicesGlobal apiServicesGlobal = thisApp.getServiceGson(ApiServicesGlobal.class);
                    Call<GlobalListMapsPolyResponseJson> call = apiServicesGlobal.do_globallistmapspoly(gourl, globalPopupM.getPadd());
                    call.enqueue(new Callback<>() {
                        @Override
                        public void onResponse(@NonNull Call<GlobalListMapsPolyResponseJson> call, @NonNull retrofit2.Response<GlobalListMapsPolyResponseJson> response) {
                            submited = false;

                            if (response.isSuccessful()) {
                                if (response.body() == null) {
                                    throw new AssertionError();
                                }
                                if (response.body().getStatus() != null) {
                                    if (response.body().getStatus().equals("loginexpired")) {
                                        thisApp.showAToast(thisActi, response.body().getMsg(), AToast.warning);
                                        thisApp.isLoggedIn = false;
                                        Intent intent = new Intent(thisActi, ActivitySplash.class);
                                        startActivity(intent);
                                        thisActi.finishAffinity();
                                    } else if (response.body().getStatus().equals("success")) {
                                        // Save Koll Poly
                                        thisApp.MapsPoly = response.body().getKoll_poly();

                                        // On success the polygon data is kept on the application
                                        // object, and the map screen receives only title and
                                        // subtitle as extras.
                                        Intent intentmapspoly = new Intent(thisActi, ActivityGlobalListMapsPoly.class);
                                        intentmapspoly.putExtra("title", globalPopupM.getTitle());
                                        intentmapspoly.putExtra("subtitle", globalPopupM.getSubtitle());
                                        thisActi.startActivity(intentmapspoly);
                                    } else {
                                        // A samedata status gets a neutral toast, and other
                                        // failures get an error toast.
                                        if (response.body().getStatus().equals("samedata")) {
                                            thisApp.showAToast(thisActi, response.body().getMsg(), AToast.normal);
                                        } else {
                                            thisApp.showAToast(thisActi, response.body().getMsg(), AToast.error);
                                        }
                                    }
                                } else {
                                    thisApp.showAToast(thisActi, getString(R.string.msg_jsonnotvalid) + " (Status)", AToast.error);
                                }
                            } else {
                                Log.e(TAG, getString(R.string.msg_jsonnotvalid));
                            }
                        }

                        @Override
                        public void onFailure(Call<GlobalListMapsPolyResponseJson> call, Throwable t) {
                            submited = false;
                            Log.e(TAG, t.getMessage());
                            thisApp.showAToast(thisActi, getString(R.string.msg_resnull) + " (Failure)", AToast.error);
                        }
                    });
                }
            }
        }
        else {
            openGlobaWebviewlist(globalPopupM.getUrl(), globalPopupM.getTitle(), globalPopupM.getSubtitle());
        }
    }

    /**
     * Opens a webview only for a valid URL with a title, then reacts to its onsuccess result.
     * finishremove drops the row at positionactive, finishupdate refreshes that row through
     * get_globallist with its idurl, and finishwebview opens the returned page the same way, so
     * webviews can chain. The first two also mark changed for backresult.
     */
    private void openGlobaWebviewlist(String url, String title, String subtitle) {
        if (url != null && thisApp.validUrl(url) && title != null) {
            Intent intentglobal = new Intent(thisActi, ActivityGlobalListWebview.class);
            intentglobal.putExtra("url", url);
            intentglobal.putExtra("title", title);
            if (subtitle != null) {
                intentglobal.putExtra("subtitle", subtitle);
            }
            activityLauncher.launch(intentglobal, result -> {
                Log.e(TAG, "Activity for Result");
                if(result.getResultCode() == RESULT_OK) {
                    Log.e(TAG, "Activity for Result OK");
                    // There are data available
                    Intent data = result.getData();
                    if (data != null){
                        String onsuccess = data.getStringExtra("onsuccess");
                        Log.e(TAG, "Activity for Result Data onsuccess = "+onsuccess);

                        if (onsuccess.equals("finishremove")) {
                            globalListAdapter.removeAt(positionactive);
                            changed = true;
                        } else if (onsuccess.equals("finishupdate")) {
                            get_globallist(globalListactive.getIdurl());
                            changed = true;
                        } else if (onsuccess.equals("finishwebview")) {
                            String wbtitle = data.getStringExtra("title");
                            String wbsubtitle = data.getStringExtra("subtitle");
                            String wbturl = data.getStringExtra("url");
                            if (wbtitle != null && wbturl != null) {
                                openGlobaWebviewlist(wbturl, wbtitle, wbsubtitle);
                            }
                        }
                    }
                }

            });
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only items from showPopup are in group 1, and their id is the popupm index.
        if (item.getGroupId() == 1) {
            GlobalPopupM globalPopupM = globalListactive.getPopupm().get(item.getItemId());
            actionMenuItemClick(globalPopupM);
            return true;
        }
        return false;
    }

    /**
     * Posts data to gourl one request at a time: while submited is set, it only shows a busy
     * toast. Nothing happens for an invalid URL.
     */
    private void do_listsubmit(String gourl, String data, String onsuccess) {
        if (submited) {
            thisApp.showAToast(thisActi, getString(R.string.msg_submited), AToast.info);
        } else {
            if (thisApp.validUrl(gourl)) {
                Log.e(TAG, gourl);
                Log.e(TAG, data);
                submited = true;
                // A tap on another row while this post runs moves positionactive: keep this row's.
                final int position = positionactive;
                ApiServicesGlobal apiServicesGlobal = thisApp.getServiceGson(ApiServicesGlobal.class);
                Call<GlobalListSubmitResponseJson> call = apiServicesGlobal.do_globallistsubmit(gourl, data);
                call.enqueue(new Callback<>() {
                    @Override
                    public void onResponse(@NonNull Call<GlobalListSubmitResponseJson> call, @NonNull retrofit2.Response<GlobalListSubmitResponseJson> response) {
                        submited = false;

                        if (response.isSuccessful()) {
                            if (response.body() == null) {
                                throw new AssertionError();
                            }
                            if (response.body().getStatus() != null) {
                                if (response.body().getStatus().equals("loginexpired")) {
                                    thisApp.showAToast(thisActi, response.body().getMsg(), AToast.warning);
                                    thisApp.isLoggedIn = false;
                                    Intent intent = new Intent(thisActi, ActivitySplash.class);
                                    startActivity(intent);
                                    thisActi.finishAffinity();
                                } else if (response.body().getStatus().equals("success")) {
                                    // "listremove" removes the posted row locally and decrements
                                    // the total without reloading. Any other onsuccess value only
                                    // shows the message.
                                    if (onsuccess.equals("listremove")) {
                                        thisApp.showAToast(thisActi, response.body().getMsg(), AToast.success);
                                        globalListAdapter.removeAt(position);

                                        // Decrements the shown total: "5" becomes "4", "1" becomes
                                        // an empty text rather than "0", and an empty total is
                                        // left as it is.
                                        String s = search_total.getText().toString();
                                        if (!s.equals("")) {
                                            int i = Integer.parseInt(s) - 1;
                                            if (i > 0) {
                                                search_total.setText(String.valueOf(i));
                                            } else {
                                                search_total.setText("");
                                            }
                                        }
                                        // changed is raised only when the server says so, so a
                                        // removal alone does not make backresult report
                                        // finishupdate.
                                        if (response.body().getChanged() != null && response.body().getChanged()) {
                                            changed = true;
                                        }
                                    } else {
                                        thisApp.showAToast(thisActi, response.body().getMsg(), AToast.success);
                                    }
                                } else {
                                    if (response.body().getStatus().equals("samedata")) {
                                        thisApp.showAToast(thisActi, response.body().getMsg(), AToast.normal);
                                    } else {
                                        thisApp.showAToast(thisActi, response.body().getMsg(), AToast.error);
                                    }
                                }
                            } else {
                                thisApp.showAToast(thisActi, getString(R.string.msg_jsonnotvalid) + " (Status)", AToast.error);
                            }
                        } else {
                            Log.e(TAG, getString(R.string.msg_jsonnotvalid));
                        }
                    }

                    @Override
                    public void onFailure(Call<GlobalListSubmitResponseJson> call, Throwable t) {
                        submited = false;
                        Log.e(TAG, t.getMessage());
                        thisApp.showAToast(thisActi, getString(R.string.msg_resnull) + " (Failure)", AToast.error);
                    }
                });
            }
        }
    }

    /**
     * Always returns RESULT_OK with an onsuccess extra: "finishupdate" when changed is set,
     * otherwise an empty string, so the caller can tell whether to refresh.
     */
    private void backresult() {
        String onsuccess = "";
        if (changed) {
            onsuccess = "finishupdate";
        }

        Intent intent = new Intent();
        intent.putExtra("onsuccess", onsuccess);
        setResult(RESULT_OK, intent);
    }

    /**
     * Flattens one JSON object into string pairs through getString, so non-string values become
     * their text and nested values are not expanded. Text that is not a JSON object throws
     * JSONException.
     */
    public static HashMap<String, String> jsonToMap(String json) throws JSONException {
        HashMap<String, String> map = new HashMap<>();
        JSONObject jObject = new JSONObject(json);
        Iterator<String> keys = jObject.keys();

        while( keys.hasNext() ){
            String key = keys.next();
            String value = jObject.getString(key);
            map.put(key, value);

        }
        return map;
    }
}
