/*
 * Shows a server page in a WebView and lets the page call back into the app. loadweb fetches the
 * HTML with MainApp's OkHttp client and hands it to loadDataWithBaseURL. It runs on create, on
 * pull-to-refresh, from the reload sheet after a failure, and when Fcm's webreload broadcast names
 * this page. Page scripts call the Android interface: pick, latlng and webview open another screen
 * through open(), which writes the returned values into page fields by script. submit posts form
 * data via do_submit, whose JSON reply becomes one script plus toasts, stored preferences, a
 * reload or a finishing result.
 */
package id.web.adythree.baubaukota.sipndpajak.view.global;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.web.adythree.baubaukota.sipndpajak.R;
import id.web.adythree.baubaukota.sipndpajak.databinding.ActivityGlobalListWebviewBinding;
import id.web.adythree.baubaukota.sipndpajak.fragment.global.BottomSheetReloadV3;
import id.web.adythree.baubaukota.sipndpajak.model.global.FormRed;
import id.web.adythree.baubaukota.sipndpajak.model.global.GlobalWebviewSubmitResponseJson;
import id.web.adythree.baubaukota.sipndpajak.model.global.HtmlId;
import id.web.adythree.baubaukota.sipndpajak.myres.AToast;
import id.web.adythree.baubaukota.sipndpajak.myres.ApiServicesGlobal;
import id.web.adythree.baubaukota.sipndpajak.myres.BetterActivityResult;
import id.web.adythree.baubaukota.sipndpajak.myres.Fcm;
import id.web.adythree.baubaukota.sipndpajak.myres.GlobalOnSuccess;
import id.web.adythree.baubaukota.sipndpajak.myres.Log;
import id.web.adythree.baubaukota.sipndpajak.myres.MainApp;
import id.web.adythree.baubaukota.sipndpajak.view.ActivitySplash;

import java.io.IOException;
import java.util.Iterator;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Web page screen. The page HTML is fetched with OkHttp (GET, app headers) and shown with
 * loadDataWithBaseURL. The page talks back through the "Android" interface: submit, pick, latlng
 * and webview (the methods below). Values go into the page with evaluateJavascript.
 */
public class ActivityGlobalListWebview extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Used as the log tag and as the fragment tag of the reload bottom sheet.
     */
    private static final String TAG = "ActivityGlobalListWebview";
    /**
     * Created while the activity object is built, ahead of onCreate; open() launches every other
     * screen through it and gets their results back in its callback.
     */
    protected final BetterActivityResult<Intent, ActivityResult> activityLauncher = BetterActivityResult.registerActivityForResult(this);
    private MainApp thisApp;
    private Activity thisActi;
    private ActivityGlobalListWebviewBinding binding;
    /**
     * weburl and webid are read once from the intent and identify this page to loadweb and the
     * reload broadcast; either may be null.
     */
    private String weburl;
    private String webid;

    // Fcm's webreload broadcast reloads this page when it names it by url or by webid.
    private final BroadcastReceiver webreload = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Objects.equals counts two nulls as equal, so a broadcast without url matches a page
            // opened without one; webid matches only when this page has a non-null one.
            if (Objects.equals(weburl, intent.getStringExtra("url")) || (webid != null && webid.equals(intent.getStringExtra("webid")))) {
                loadweb();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGlobalListWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        thisApp = (MainApp) getApplication();
        thisActi = this;

        weburl = getIntent().getStringExtra("url");
        webid = getIntent().getStringExtra("webid");

        if (getIntent().getStringExtra("title") != null && !getIntent().getStringExtra("title").equals("")) {
            binding.titleBar.topbarTitle.setText(getIntent().getStringExtra("title"));
        }
        if (getIntent().getStringExtra("subtitle") != null && !getIntent().getStringExtra("subtitle").equals("")) {
            binding.titleBar.topbarSubtitle.setText(getIntent().getStringExtra("subtitle"));
            binding.titleBar.topbarSubtitle.setVisibility(View.VISIBLE);
        }
        binding.titleBar.topbarBtnback.setOnClickListener(v -> finish());
        binding.swipeRefresh.setOnRefreshListener(this);

        // JavaScript must be on for page scripts to run and reach the Android interface.
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // Only the @JavascriptInterface methods of this activity are visible to the page.
        binding.webView.addJavascriptInterface(this, "Android");

        // The export flag exists from TIRAMISU on; RECEIVER_NOT_EXPORTED limits the receiver to
        // broadcasts sent within this app, such as Fcm's.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(webreload, new IntentFilter(Fcm.BROADCAST_WEBRELOAD), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(webreload, new IntentFilter(Fcm.BROADCAST_WEBRELOAD));
        }
        // Loaded once here, not in onStart, so fields filled from a pick survive the return.
        loadweb();
    }

    @Override
    protected void onDestroy() {
        // Must pair with the registration in onCreate; a receiver left registered outlives the
        // activity, and Android reports it as leaked.
        unregisterReceiver(webreload);
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once; loading progress is shown by the progress bar
        // instead.
        binding.swipeRefresh.setRefreshing(false);
        loadweb();
    }

    private void loadweb() {
        // A url that validUrl rejects leaves the page as it is, with no progress bar and no reload
        // sheet.
        if (!thisApp.validUrl(weburl)) {
            return;
        }
        // Copied so that the callback uses the url this request was made for as the base.
        final String url = weburl;
        // GET with the app headers that MainApp's client adds.
        Request request = new Request.Builder().url(url).build();
        binding.progressbar.setVisibility(View.VISIBLE);
        // OkHttp calls back on a worker thread, so every view change below goes through
        // runOnUiThread.
        thisApp.getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> showreload());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The status and the body are read on the worker thread before switching, because
                // reading the body is network I/O; a non-2xx reply shows the reload sheet instead
                // of the server's error page.
                final boolean ok = response.isSuccessful();
                final String htmlString = response.body().string();
                runOnUiThread(() -> {
                    if (ok) {
                        binding.progressbar.setVisibility(View.GONE);
                        // Passing the page url as base URL makes relative links, images and
                        // scripts in the HTML resolve against it.
                        binding.webView.loadDataWithBaseURL(url, htmlString, "text/html", "utf-8", null);
                    } else {
                        showreload();
                    }
                });
            }
        });
    }

    /**
     * The progress bar is hidden first; the sheet's button calls loadweb again, so a failed load
     * can be retried any number of times.
     */
    private void showreload() {
        binding.progressbar.setVisibility(View.GONE);
        BottomSheetReloadV3 bottomSheetReloadV3 = new BottomSheetReloadV3(thisActi);
        bottomSheetReloadV3.setClickListener(this::loadweb);
        bottomSheetReloadV3.show(getSupportFragmentManager(), TAG);
    }

    /**
     * JavaScript that runs body with e = the page element of that id, when there is one.
     */
    private static String setid(String id, String body) {
        // JSONObject.quote turns the id into a quoted JavaScript string literal with escapes, so
        // quotes in the id stay inside it. For example, setid("a", "e.value=1;") gives
        // (function(e){if(e){e.value=1;}})(document.getElementById("a")); and an id with no
        // element is skipped silently.
        return "(function(e){if(e){" + body + "}})(document.getElementById(" + JSONObject.quote(id) + "));";
    }

    private static String setval(String id, String value) {
        // A null or empty id or a null value yields an empty script, so callers can concatenate
        // several calls and let absent ones drop out. A value of "" still clears the field.
        return (id == null || id.equals("") || value == null) ? "" : setid(id, "e.value=" + JSONObject.quote(value) + ";");
    }

    /**
     * WebView calls JavaScript interface methods on a background thread, so each one hops to the
     * UI thread before touching views or starting activities.
     */
    @JavascriptInterface
    public void submit(String url, String data, String onsuccess) {
        runOnUiThread(() -> do_submit(url, data, onsuccess));
    }

    /**
     * pick, latlng and webview differ only in the screen they open; the keys of the page's JSON
     * become that screen's extras.
     */
    @JavascriptInterface
    public void pick(String json) {
        runOnUiThread(() -> open(ActivityGlobalPick.class, json));
    }

    @JavascriptInterface
    public void latlng(String json) {
        runOnUiThread(() -> open(ActivityGlobalLatLng.class, json));
    }

    @JavascriptInterface
    public void webview(String json) {
        runOnUiThread(() -> open(ActivityGlobalWebViewOnly.class, json));
    }

    /**
     * Opens cls with every key of json as a String extra. A pick result goes into the fields named
     * by pickidstring/pickidhidden ("finishupdate" from one/multi reloads the page instead), a place
     * into the field named by idlatlng as {"lat","lng","addr"} JSON text.
     */
    private void open(Class<?> cls, String json) {
        // Invalid JSON is only logged; nothing opens and the page gets no answer.
        JSONObject o;
        try {
            o = new JSONObject(json);
        } catch (JSONException e) {
            Log.e(TAG, getString(R.string.msg_jsonnotvalid));
            return;
        }
        Intent intent = new Intent(thisActi, cls);
        Iterator<String> keys = o.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // optString turns numbers and booleans into their text, so every value arrives as a
            // String extra, and nested objects arrive as JSON text.
            intent.putExtra(key, o.optString(key));
        }
        // The parsed object o is captured by the callback, so the result is written into the field
        // ids named by the same request.
        activityLauncher.launch(intent, result -> {
            Intent data = result.getData();
            // A cancelled screen, or one finishing without data, leaves the page untouched.
            if (result.getResultCode() != RESULT_OK || data == null) {
                return;
            }
            // A finishupdate result refetches the whole page instead of filling fields.
            if (GlobalOnSuccess.finishupdate.equals(data.getStringExtra("onsuccess"))) {
                loadweb();
                return;
            }
            // The presence of alpickback marks a multi-choice result, whose text and hidden values
            // come in alpiteback and alpickback instead of pickvalstring and pickvalhidden.
            boolean mul = data.hasExtra("alpickback");
            // Every part is quoted, so the field receives JSON text such as
            // {"lat":"-5.47","lng":"122.61","addr":"..."}; without a lat extra, place is null and
            // setval skips it.
            String place = data.hasExtra("lat") ? "{\"lat\":" + JSONObject.quote(data.getStringExtra("lat")) + ",\"lng\":" + JSONObject.quote(data.getStringExtra("lng"))
                    + ",\"addr\":" + JSONObject.quote(data.getStringExtra("addr")) + "}" : null;
            // All three setval scripts run as one evaluateJavascript call; a key the request did
            // not name gives "" from optString, so its part is empty.
            binding.webView.evaluateJavascript(setval(o.optString("pickidstring"), data.getStringExtra(mul ? "alpiteback" : "pickvalstring"))
                    + setval(o.optString("pickidhidden"), data.getStringExtra(mul ? "alpickback" : "pickvalhidden"))
                    + setval(o.optString("idlatlng"), place), null);
        });
    }

    /**
     * The submit goes through MainApp's Retrofit service, which on Android delivers these
     * callbacks on the main thread, so views are touched here without runOnUiThread.
     */
    private void do_submit(String gourl, String data, String onsuccess) {
        if (!thisApp.validUrl(gourl)) {
            return;
        }
        ApiServicesGlobal apiServicesGlobal = thisApp.getServiceGson(ApiServicesGlobal.class);
        apiServicesGlobal.do_globalwebviewsubmit(gourl, data).enqueue(new retrofit2.Callback<GlobalWebviewSubmitResponseJson>() {
            @Override
            public void onResponse(retrofit2.Call<GlobalWebviewSubmitResponseJson> call, retrofit2.Response<GlobalWebviewSubmitResponseJson> response) {
                // An HTTP error or an empty body is only logged; the user sees no message and the
                // page stays as it was.
                if (!response.isSuccessful() || response.body() == null) {
                    Log.e(TAG, getString(R.string.msg_jsonnotvalid));
                    return;
                }
                GlobalWebviewSubmitResponseJson body = response.body();
                // An expired login shows a warning, clears the logged-in flag and ends the whole
                // task for the splash screen; nothing else in the reply is applied.
                if ("loginexpired".equals(body.getStatus())) {
                    thisApp.showAToast(thisActi, body.getMsg(), AToast.warning);
                    thisApp.isLoggedIn = false;
                    Intent intent = new Intent(thisActi, ActivitySplash.class);
                    startActivity(intent);
                    thisActi.finishAffinity();
                    return;
                }
                boolean success = "success".equals(body.getStatus());
                // One script per reply: htmlarray fills, formred marks (also on a failure), then js.
                StringBuilder js = new StringBuilder();
                if (success && body.getHtmlarray() != null) {
                    for (HtmlId htmlId : body.getHtmlarray()) {
                        js.append(setid(htmlId.getId(), "e.innerHTML=" + JSONObject.quote(htmlId.getHtml()) + ";"));
                    }
                }
                if (body.getFormred() != null) {
                    for (FormRed formRed : body.getFormred()) {
                        // Each named field gets a red border and its message as the element's
                        // title.
                        js.append(setid(formRed.getId(), "e.style.borderColor='red';e.title=" + JSONObject.quote(formRed.getMsg()) + ";"));
                    }
                }
                // The reply's own script runs last, after the fields it may read have been filled.
                if (success && body.getJs() != null) {
                    js.append(body.getJs());
                }
                // Nothing is evaluated when the reply brings no html, marks or script.
                if (js.length() > 0) {
                    binding.webView.evaluateJavascript(js.toString(), null);
                }
                // A failure stops here, after the marks, so no session or preference is stored and
                // the screen stays open.
                if (!success) {
                    thisApp.showAToast(thisActi, body.getMsg(), AToast.error);
                    return;
                }
                // Only a non-empty session id replaces the stored one.
                if (body.getSessionid() != null && !body.getSessionid().equals("")) {
                    thisApp.setPref_global("sessionid", body.getSessionid());
                }
                // appchi is stored only when it is exactly 32 characters long; any other length
                // keeps the old value.
                if (body.getAppchi() != null && body.getAppchi().length() == 32) {
                    thisApp.setPref_global("appchi", body.getAppchi());
                }
                // Username and password are stored whenever they are present, even when empty.
                if (body.getUsername() != null) {
                    thisApp.setPref_global("lastusername", body.getUsername());
                }
                if (body.getPassword() != null) {
                    thisApp.setPref_global("lastpassword", body.getPassword());
                }
                if (body.getMsg() != null && !body.getMsg().equals("")) {
                    thisApp.showAToast(thisActi, body.getMsg(), AToast.success);
                }
                // onsuccess comes from the page's submit call. webreload refetches this page, and
                // the three finish values close the screen, returning the reply's title, subtitle
                // and url to the caller. Any other value leaves the screen open as it is.
                if (GlobalOnSuccess.webreload.equals(onsuccess)) {
                    loadweb();
                } else if (GlobalOnSuccess.finishremove.equals(onsuccess) || GlobalOnSuccess.finishupdate.equals(onsuccess) || GlobalOnSuccess.finishwebview.equals(onsuccess)) {
                    Intent intent = new Intent();
                    intent.putExtra("onsuccess", onsuccess);
                    intent.putExtra("title", body.getWbtitle());
                    intent.putExtra("subtitle", body.getWbsubtitle());
                    intent.putExtra("url", body.getWburl());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<GlobalWebviewSubmitResponseJson> call, Throwable t) {
                // A network or parse failure logs the message and shows a generic error toast; the
                // page is unchanged.
                Log.e(TAG, String.valueOf(t.getMessage()));
                thisApp.showAToast(thisActi, getString(R.string.msg_resnull) + " (Failure)", AToast.error);
            }
        });
    }
}
