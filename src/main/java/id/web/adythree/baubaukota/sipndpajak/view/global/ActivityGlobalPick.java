/*
 * Shows a searchable, paged list loaded from the url_list extra and lets the user pick rows. What
 * a tap does depends on the typepick extra. onCreate reads every setting from intent extras, wires
 * the search box, swipe refresh, scroll-driven load-more and an optional top-bar button, then
 * fetches the first page. Paging state is shared through listpage and firstloadlist: each reset
 * sets firstloadlist true, re-enables more, clears listpage and fetches again, while later pages
 * are appended. For "multi" and "one" a tap posts to url_pick through do_pick, for "jsmul" picks
 * are collected locally in JSON arrays, and any other value returns the tapped row's values at
 * once.
 */
package id.web.adythree.baubaukota.sipndpajak.view.global;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;

import id.web.adythree.baubaukota.sipndpajak.R;
import id.web.adythree.baubaukota.sipndpajak.adapter.global.GlobalPickAdapter;
import id.web.adythree.baubaukota.sipndpajak.model.global.GlobalPick;
import id.web.adythree.baubaukota.sipndpajak.model.global.GlobalPickResponseJson;
import id.web.adythree.baubaukota.sipndpajak.model.global.GlobalPickSubmitResponseJson;
import id.web.adythree.baubaukota.sipndpajak.myres.AToast;
import id.web.adythree.baubaukota.sipndpajak.myres.ApiServicesGlobal;
import id.web.adythree.baubaukota.sipndpajak.myres.BetterActivityResult;
import id.web.adythree.baubaukota.sipndpajak.myres.Log;
import id.web.adythree.baubaukota.sipndpajak.myres.MainApp;
import id.web.adythree.baubaukota.sipndpajak.view.ActivitySplash;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityGlobalPick extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, GlobalPickAdapter.OnLoadMoreListener {


    private static final String TAG = "ActivityGlobalPick";

    private MainApp thisApp;
    private NestedScrollView nestedScrollView;
    private Activity thisActi;
    private SwipeRefreshLayout swipeRefresh;
    private LinearLayout loadmore;
    /**
     * Built in a field initializer, so it exists before onCreate runs; both top-bar launches in
     * onCreate share it.
     */
    protected final BetterActivityResult<Intent, ActivityResult> activityLauncher = BetterActivityResult.registerActivityForResult(this);
    private RecyclerView globalpickRecycleview;
    private GlobalPickAdapter globalPickAdapter;
    /**
     * Holds only the latest page returned by the server and is replaced on each successful
     * response; the adapter keeps the accumulated rows.
     */
    private List<GlobalPick> globalPicks = new ArrayList<GlobalPick>();
    /**
     * True means the next successful list response goes through addAll and the first-page end
     * check. False sends later pages through addItemMore.
     */
    private Boolean firstloadlist = true;
    private EditText search;
    private TextView search_total;
    /**
     * Page token sent with every list request; the empty string asks for the first page.
     */
    private String listpage = "";
    private String idpick;
    private String alpick;
    /**
     * Parsed from alpick. Its values, joined with commas, go to the server as alreadypick on every
     * list request, and in jsmul mode each tapped row's hidden value is appended to it.
     */
    private JSONArray alpickJsonArray;
    private JSONObject alpickJsonObj;
    private String typepick;
    private String url_list;
    private String url_pick;
    private String pickidstring;
    private String pickidhidden;
    private int activeposition;

    /**
     * Parsed from alpite and appended in step with alpickJsonArray in jsmul mode, so the same
     * index in both arrays describes the same pick.
     */
    private JSONArray alpiteJsonArray;
    private String alpite;
    private JSONObject alpiteJsonObj;
    /**
     * Set true after a pick succeeds in do_pick; backresult turns it into the "finishupdate"
     * result value.
     */
    private Boolean changed = false;

    /**
     * Settings for the optional top-bar button. The button is shown only when the url, icon and
     * title are all non-null.
     */
    private String menutop_url;
    private String menutop_icon;
    private String menutop_title;
    private String menutop_subtitle;
    private String menutop_menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global_pick);

        thisApp = (MainApp) getApplication();
        thisActi = this;


        // The title extra replaces the layout's title only when it is non-null and non-empty;
        // otherwise the layout text stays.
        if(getIntent().getStringExtra("title") != null && !getIntent().getStringExtra("title").equals("") ) {
            TextView topbar_title = findViewById(R.id.topbar_title);
            topbar_title.setText(getIntent().getStringExtra("title"));
        }

        // The subtitle view starts out hidden and is made visible only when a non-empty subtitle
        // arrives.
        if(getIntent().getStringExtra("subtitle") != null && !getIntent().getStringExtra("subtitle").equals("") ) {
            TextView topbar_subtitle = findViewById(R.id.topbar_subtitle);
            topbar_subtitle.setText(getIntent().getStringExtra("subtitle"));
            topbar_subtitle.setVisibility(View.VISIBLE);
        }

        // Every setting below is a string extra, and an absent extra reads as null.
        idpick = getIntent().getStringExtra("idpick");
        alpick = getIntent().getStringExtra("alpick");
        alpite = getIntent().getStringExtra("alpite");
        typepick = getIntent().getStringExtra("typepick");
        url_list = getIntent().getStringExtra("url_list");
        url_pick = getIntent().getStringExtra("url_pick");
        pickidstring = getIntent().getStringExtra("pickidstring");
        pickidhidden = getIntent().getStringExtra("pickidhidden");

        menutop_url  = getIntent().getStringExtra("menutop_url");
        menutop_icon  = getIntent().getStringExtra("menutop_icon");
        menutop_title  = getIntent().getStringExtra("menutop_title");
        menutop_subtitle  = getIntent().getStringExtra("menutop_subtitle");
        menutop_menu  = getIntent().getStringExtra("menutop_menu");

        if(menutop_url != null && menutop_icon != null && menutop_title != null  ){
            ImageView topbar_btnright = findViewById(R.id.topbar_btnright);
            topbar_btnright.setVisibility(View.VISIBLE);
            Glide.with(thisActi).load(menutop_icon).into(topbar_btnright);

            topbar_btnright.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e(TAG, "menutop_url :"+menutop_url);
                    Log.e(TAG, "menutop_icon :"+menutop_title);
                    Log.e(TAG, "menutop_title :"+menutop_subtitle);
                    Log.e(TAG, "menutop_menu :"+menutop_menu);

                    // "globallist" opens ActivityGlobalList with the url passed as listurl. Any
                    // other menu value, including null, opens the webview activity instead.
                    if(menutop_menu != null &&  menutop_menu.equals("globallist") ){
                        Intent intentglobal = new Intent(thisActi, ActivityGlobalList.class );
                        intentglobal.putExtra("title", menutop_title);
                        intentglobal.putExtra("subtitle", menutop_subtitle);
                        intentglobal.putExtra("listurl", menutop_url);
                        activityLauncher.launch(intentglobal, result -> {
                            Log.e(TAG, "Activity for Result");
                            if (result.getResultCode() == Activity.RESULT_OK) {
                                Log.e(TAG, "Activity for Result OK");
                                // There are no request codes
                                Intent data = result.getData();
                                // Only a RESULT_OK that carries a data intent reloads the list
                                // from page one, using the same reset as swipe refresh.
                                if (data != null ){
                                    firstloadlist = true;
                                    globalPickAdapter.setMore(true);
                                    listpage = "";
                                    get_globalpicklist();
                                }
                            }
                        });
                    }else{
                        Intent intentwebview = new Intent(thisActi, ActivityGlobalListWebview.class );
                        intentwebview.putExtra("url", menutop_url);
                        intentwebview.putExtra("title", menutop_title);
                        if( menutop_subtitle != null  ) intentwebview.putExtra("subtitle", menutop_subtitle);
                        activityLauncher.launch(intentwebview, result -> {
                            Log.e(TAG, "Activity for Result");
                            if (result.getResultCode() == Activity.RESULT_OK) {
                                Log.e(TAG, "Activity for Result OK");
                                // There are no request codes
                                Intent data = result.getData();
                                // Same reload rule as the globallist branch: both a RESULT_OK code
                                // and a data intent are required.
                                if (data != null ){
                                    firstloadlist = true;
                                    globalPickAdapter.setMore(true);
                                    listpage = "";
                                    get_globalpicklist();
                                }
                            }
                        });
                    }


                }
            });
        }

        Log.e(TAG, "idpick = "+idpick);
        Log.e(TAG, "alpick = "+alpick);
        Log.e(TAG, "alpite = "+alpite);
        Log.e(TAG, "typepick = "+typepick);
        Log.e(TAG, "url_list = "+url_list);
        Log.e(TAG, "url_pick = "+url_pick);
        Log.e(TAG, "pickidstring = "+pickidstring);
        Log.e(TAG, "pickidhidden = "+pickidhidden);




        // If parsing fails, alpickJsonArray stays null and list requests then send an empty
        // alreadypick.
        if (alpick != null ){
            try {
                alpickJsonArray = new JSONArray(alpick);
                Log.e(TAG, alpickJsonArray.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }

        // Parsed the same way as alpick; a parse failure leaves alpiteJsonArray null.
        if (alpite != null ){
            try {
                alpiteJsonArray = new JSONArray(alpite);
                Log.e(TAG, alpiteJsonArray.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }



        this.loadmore = findViewById(R.id.loadmore);
        globalpickRecycleview = findViewById(R.id.globalpickRecycleview);
        search = findViewById(R.id.search);
        search_total = findViewById(R.id.search_total);
        nestedScrollView = findViewById(R.id.nestedScrollview);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setOnRefreshListener(this);


        findViewById(R.id.topbar_btnback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The result is set according to the mode before finishing. Modes other than
                // multi, one and jsmul finish without setting a result here.
                if(typepick.equals("multi") || typepick.equals("one") ){
                    backresult();
                }else if (typepick.equals("jsmul") ){
                    backresult_jsmul();
                }

                finish();
            }
        });


        // GridLayoutManager extends LinearLayoutManager, and a span count of 1 gives a single
        // column. This is why the cast in the scroll listener succeeds.
        globalpickRecycleview.setLayoutManager(new GridLayoutManager(thisActi, 1));
        globalPickAdapter = new GlobalPickAdapter( this, thisActi);
        globalpickRecycleview.setAdapter(globalPickAdapter);
        globalPickAdapter.setClickListener(new GlobalPickAdapter.ClickListener() {
            @Override
            public void click(GlobalPick globalPick, int vid, View v, int position) {
                // jsmul removes the row at this position below. do_pick is handed the row itself,
                // because its response comes later, when the rows may have moved.
                activeposition = position;


                // Dispatches on typepick. Only multi and one go to the server; the other branches
                // act locally.
                if(typepick.equals("multi") || typepick.equals("one") ){

                    do_pick(globalPick.getPostdata(), globalPick);

                }else if (typepick.equals("jsmul") ){

                    // No request is made here. The row leaves the adapter and its values join both
                    // arrays, so the next list request excludes it through alreadypick.
                    globalPickAdapter.removeAt(activeposition);

                    alpickJsonArray.put(globalPick.getPickvalhidden());
                    alpiteJsonArray.put(globalPick.getPickvalstring());

                }else if (typepick.equals("jsfunc") ){

                    // The jsfunc branch and the final fallback do the same thing: they return the
                    // row's display and hidden values with RESULT_OK and close.
                    Intent intent = new Intent();
                    intent.putExtra("pickvalstring",globalPick.getPickvalstring());
                    intent.putExtra("pickvalhidden",globalPick.getPickvalhidden());
                    setResult(Activity.RESULT_OK, intent);
                    finish();

                }else{
                    Intent intent = new Intent();
                    intent.putExtra("pickvalstring",globalPick.getPickvalstring());
                    intent.putExtra("pickvalhidden",globalPick.getPickvalhidden());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }

            }
        });

        // The RecyclerView sits inside a NestedScrollView, so the end of the list is detected on
        // the scroll view. The maximum scrollY is the last child's measured height minus the
        // viewport height. For example, with 3000px of content and a 1200px viewport, this fires
        // at scrollY of 1800 or more, and only while scrolling down.
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                LinearLayoutManager llManager = (LinearLayoutManager)globalpickRecycleview.getLayoutManager();
                if( v.getChildAt(v.getChildCount() - 1) != null &&  llManager != null){
                    if (scrollY >= v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight() && scrollY > oldScrollY) {
                        int visibleItemCount = llManager.getChildCount();
                        int totalItemCount = llManager.getItemCount();
                        int pastVisiblesItems = llManager.findFirstVisibleItemPosition();

                        // A second check confirms that the last adapter item is within the visible
                        // range before the loading row is shown.
                        if (visibleItemCount + pastVisiblesItems >= totalItemCount) {
                            // This activity is passed to the adapter's constructor and implements
                            // onLoadMore, which fetches the page named by listpage.
                            globalPickAdapter.showLoading();
                        }
                    }
                }
            }
        });

        findViewById(R.id.icon_search_delall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text triggers the TextWatcher below, so the list also reloads after
                // its delay.
                search.setText("");
            }
        });

        search.addTextChangedListener(new TextWatcher() {
            // Debounces typing. Each change cancels the pending Timer and schedules a new one,
            // because a cancelled Timer cannot take new tasks. Typing "abc" quickly schedules
            // three tasks and cancels two, leaving one fetch about 1000 ms after the last letter.
            private Timer timer = new Timer();
            private final long DELAY = 1000; // Milliseconds

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                timer.cancel();
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // TimerTask runs on the Timer's own thread, so the state reset and fetch
                        // are posted to the UI thread, where the views and adapter are touched.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                firstloadlist = true;
                                globalPickAdapter.setMore(true);
                                listpage = "";
                                get_globalpicklist();
                            }
                        });
                    }
                }, DELAY);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // Initial load from page one, using the same reset steps as search, refresh and the
        // top-bar results.
        firstloadlist = true;
        listpage = "";
        globalPickAdapter.setMore(true);
        get_globalpicklist();
    }

    @Override
    public void onStart(){
        super.onStart();
    }


    @Override
    public void onRefresh() {
        firstloadlist = true;
        globalPickAdapter.setMore(true);
        listpage = "";
        get_globalpicklist();
        // The spinner is hidden right away, not when the request completes; the loadmore view
        // shows progress instead.
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onLoadMore(){
        // No reset here: the fetch uses the current listpage, and firstloadlist is already false,
        // so the response is appended.
        get_globalpicklist();
    }


    /**
     * Posts the row's postdata to url_pick and does nothing when validUrl rejects the url. On
     * "loginexpired" it clears the login flag, opens the splash screen and closes the task's
     * activities. On "success", multi stays open for more picks while one closes. Any other status
     * shows the server's message. An unsuccessful HTTP response is only logged.
     */
    public void do_pick(String postdata, GlobalPick picked) {
        String gourl = url_pick;
        if (thisApp.validUrl(gourl)) {
            ApiServicesGlobal apiServicesGlobal = thisApp.getServiceGson(ApiServicesGlobal.class);
            Call<GlobalPickSubmitResponseJson> call = apiServicesGlobal.do_globalpicksubmit(gourl, postdata);
            call.enqueue(new Callback<GlobalPickSubmitResponseJson>() {
                @Override
                public void onResponse(Call<GlobalPickSubmitResponseJson> call, Response<GlobalPickSubmitResponseJson> response) {
                    if (response.isSuccessful()) {
                        if (response.body() == null) {
                            throw new AssertionError();
                        }

                        if( response.body().getStatus() != null ) {

                            if (response.body().getStatus().equals("loginexpired")) {
                                thisApp.showAToast(thisActi, response.body().getMsg(), AToast.warning);
                                thisApp.isLoggedIn = false;
                                Intent intent = new Intent(thisActi, ActivitySplash.class);
                                startActivity(intent);
                                // finishAffinity closes this activity and those below it in the
                                // task, so the splash screen started above is left as the entry
                                // point.
                                thisActi.finishAffinity();
                            } else if (response.body().getStatus().equals("success")) {
                                thisApp.showAToast(thisActi, response.body().getMsg(), AToast.success);
                                if(typepick.equals("multi")){
                                    // Other taps may have moved or removed rows while this
                                    // pick was posted, so the picked row is looked up now.
                                    globalPickAdapter.remove(picked);
                                    changed = true;
                                    // The result is set after every successful multi pick, so
                                    // however the screen is left, the caller receives
                                    // "finishupdate".
                                    backresult();
                                }else{
                                    changed = true;
                                    backresult();
                                    finish();
                                }
                            } else {
                                thisApp.showAToast(thisActi, response.body().getMsg(), AToast.error);
                            }
                        }else{

                            thisApp.showAToast(thisActi, getString(R.string.msg_jsonnotvalid)+ " (Status)", AToast.error);
                        }

                    }else{
                        Log.e(TAG, getString(R.string.msg_jsonnotvalid));
                    }
                }

                @Override
                public void onFailure(Call<GlobalPickSubmitResponseJson> call, Throwable t) {
                    Log.e(TAG, t.getMessage());
                    thisApp.showAToast(thisActi, getString(R.string.msg_resnull)+ " (Failure)", AToast.error);
                }
            });
        }
    }

    /**
     * Requests one page, sending idpick, the already-picked values, the page token and the current
     * search text. The loadmore view is shown while the request runs.
     */
    public void get_globalpicklist() {
        Log.e(TAG, url_list);
        String gourl = url_list;
        if( thisApp.validUrl(gourl) ){
            loadmore.setVisibility(View.VISIBLE);
            ApiServicesGlobal apiServicesGlobal = thisApp.getServiceGson(ApiServicesGlobal.class);
            String search_text = search.getText().toString();
            String alreadypick = "";
            if(alpickJsonArray != null) {
                try {
                    // org.json join writes each value in JSON form, so numbers 7 and 9 become 7,9
                    // and strings "7" and "9" become "7","9" with the quotes included.
                    alreadypick = alpickJsonArray.join(",");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            Call<GlobalPickResponseJson> call = apiServicesGlobal.get_globalpicklist(gourl, idpick, alreadypick ,listpage, search_text);
            call.enqueue(new Callback<GlobalPickResponseJson>() {
                @Override
                public void onResponse(Call<GlobalPickResponseJson> call, Response<GlobalPickResponseJson> response) {
                    // Hidden on any HTTP response, before the body is checked.
                    loadmore.setVisibility(View.INVISIBLE);
                    if (response.isSuccessful()) {
                        if (response.body() == null) {
                            throw new AssertionError();
                        }


                        if( response.body().getStatus() != null ) {

                            // Same expired-login handling as do_pick: clear the flag, open the
                            // splash screen and close the task.
                            if (response.body().getStatus().equals("loginexpired")) {
                                thisApp.showAToast(thisActi, response.body().getMsg(), AToast.warning);
                                thisApp.isLoggedIn = false;
                                Intent intent = new Intent(thisActi, ActivitySplash.class);
                                startActivity(intent);
                                thisActi.finishAffinity();
                            } else if (response.body().getStatus().equals("success")) {
                                globalPicks = response.body().getPicklist();
                                // The server's next-page token. An empty string means no further
                                // page, which switches load-more off.
                                listpage = response.body().getNextpage();
                                String total = response.body().getTotal();
                                if (total != null) search_total.setText(total);
                                // First page: rows are added and load-more is switched off when
                                // there is no next page. The flag is then cleared so that later
                                // pages append.
                                if (firstloadlist) {
                                    globalPickAdapter.addAll(globalPicks);
                                    if (listpage.equals("")) globalPickAdapter.setMore(false);
                                    firstloadlist = false;
                                    Log.e(TAG, "firstloadlist");
                                } else {
                                    Log.e(TAG, "else firstloadlist");
                                    // An empty later page hides the loading view completely (GONE
                                    // rather than INVISIBLE). The more flag then follows the
                                    // token: a token of "2" keeps it on, and "" turns it off.
                                    if (globalPicks.isEmpty()) loadmore.setVisibility(View.GONE);
                                    globalPickAdapter.addItemMore(globalPicks);
                                    if (listpage.equals("")) {
                                        globalPickAdapter.setMore(false);
                                    } else {
                                        globalPickAdapter.setMore(true);
                                    }
                                }
                            } else {
                                thisApp.showAToast(thisActi, response.body().getMsg(), AToast.error);
                            }

                        }else{
                            // A successful HTTP response without a status field is reported as
                            // invalid JSON.
                            thisApp.showAToast(thisActi, getString(R.string.msg_jsonnotvalid) +" (Status)", AToast.error);
                        }
                    } else {
                        Log.e(TAG, getString(R.string.msg_jsonnotvalid));
                    }
                }

                @Override
                public void onFailure(Call<GlobalPickResponseJson> call, Throwable t) {
                    Log.e(TAG, t.getMessage());
                    // Network or parse failures show a toast. The loadmore view is not reset in
                    // this path.
                    thisApp.showAToast(thisActi, getString(R.string.msg_jsonnotvalid)+ " (Failure)", AToast.error);
                }
            });
        }
    }

    /**
     * Always returns RESULT_OK. onsuccess is "" when no pick has succeeded and "finishupdate"
     * after at least one has.
     */
    private void backresult(){
        String onsuccess = "";
        if(changed){
            onsuccess = "finishupdate";
        }

        Intent intent = new Intent();
        intent.putExtra("onsuccess",onsuccess);
        setResult(Activity.RESULT_OK, intent);
    }

    /**
     * Returns both arrays as JSON text. They contain the values passed in through alpick and
     * alpite plus every jsmul pick made on this screen, in order.
     */
    private void backresult_jsmul(){

        Intent intent = new Intent();
        intent.putExtra("alpickback",alpickJsonArray.toString());
        intent.putExtra("alpiteback",alpiteJsonArray.toString());
        setResult(Activity.RESULT_OK, intent);
    }

    @Override
    public void onBackPressed() {

        // Sets the same result as the top-bar back button before the default back handling
        // finishes the activity.
        if(typepick.equals("multi") || typepick.equals("one") ){
            backresult();
        }else if (typepick.equals("jsmul") ){
            backresult_jsmul();
        }

        super.onBackPressed();
    }

}
