/*
 * Shows a page in a WebView, fetching the HTML itself with OkHttp so that custom headers and
 * optional form data go with the request. The URL, optional post data, title and subtitle come
 * from the launching Intent. Each onStart, and each pull-to-refresh, calls postURL. That sends a
 * POST when form data is present and a GET otherwise. The response is then loaded into the WebView
 * on the UI thread, using the request URL as the base.
 */
package id.web.adythree.baubaukota.sipndpajak.view.global;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import id.web.adythree.baubaukota.sipndpajak.R;
import id.web.adythree.baubaukota.sipndpajak.myres.AToast;
import id.web.adythree.baubaukota.sipndpajak.myres.MainApp;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ActivityGlobalWebViewOnly extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "ActivityGlobalWebViewOnly";
    private Activity thisActi;
    private MainApp thisApp;
    private CircularProgressBar progressBar;
    private SwipeRefreshLayout swipeRefresh;
    private WebView webView;
    /**
     * Request URL, read once from the "url" extra and reused on every reload.
     */
    private String weburl;
    /**
     * Raw "key=value&key=value" text from the "postdata" extra; when it is null or empty, requests
     * are sent as GET.
     */
    private String postdata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global_web_view_only);
        thisApp = (MainApp) getApplication();
        thisActi = this;

        weburl = getIntent().getStringExtra("url");
        postdata = getIntent().getStringExtra("postdata");

        if(getIntent().getStringExtra("title")!=null && !getIntent().getStringExtra("title").equals("")) {
            TextView topbar_title = findViewById(R.id.topbar_title);
            topbar_title.setText(getIntent().getStringExtra("title"));
        }
        if(getIntent().getStringExtra("subtitle")!=null && !getIntent().getStringExtra("subtitle").equals("")) {
            TextView topbar_subtitle = findViewById(R.id.topbar_subtitle);
            topbar_subtitle.setText(getIntent().getStringExtra("subtitle"));
            topbar_subtitle.setVisibility(View.VISIBLE);
        }

        progressBar = findViewById(R.id.progressbar);
        progressBar.setVisibility(View.GONE);
        webView = findViewById(R.id.webView);

        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setOnRefreshListener(this);
        View topbar_btnback = findViewById(R.id.topbar_btnback);
        topbar_btnback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        // Set in onStart rather than onCreate, so the page is fetched again each time the activity
        // comes back to the foreground, not only on first launch.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The circular progress bar, not the swipe spinner, shows loading while the
                // WebView renders the page.
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }
        });
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        loadweb();
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once; loading progress then shows through the WebView
        // client's progress bar.
        swipeRefresh.setRefreshing(false);
        loadweb();

    }

    private void loadweb() {
        postURL(weburl);
    }

    protected void postURL(final String url) {
        String apppackage = thisApp.getvalPref_global("appPackage");
        String did = thisApp.getvalPref_global("deviceid");
        String fcmid = thisApp.getvalPref_global("fcmID");
        String timezone = TimeZone.getDefault().getID();
        // The date header uses the Indonesian locale, formatted in the device's default time zone;
        // that zone's ID is sent separately in User-Timezone.
        Locale localeId = new Locale("in", "ID");
        SimpleDateFormat formatter_datinow = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", localeId);
        Date todayDate = new Date();
        String appverkey = thisApp.getvalPref_global("appVerkey");
        // A stored version key of "0" is replaced with the app's version code, so the header never
        // sends "0".
        if(appverkey.equals("0")){
            appverkey = String.valueOf(thisApp.app_version_code);
        }

        // Builds a form body from post data given as "key=value&key=value"
        RequestBody formBody = null;
        if(postdata != null && !postdata.equals("")) {
            FormBody.Builder formBuilder = new FormBody.Builder();
            // Pairs split on '&', then at the first '='. "a" has no second part and is skipped;
            // "a=" sends an empty value and "a=b=c" sends "b=c" for "a". Values are not decoded
            // first, and FormBody.add encodes them, so "%20" is sent as "%2520".
            String[] data = postdata.split("&");
            for (String input : data) {
                if (!input.equals("")) {
                    String[] ia = input.split("=", 2);
                    if (ia.length > 1 && ia[0] != null && ia[1] != null) {
                        formBuilder.add(ia[0], ia[1]);
                    }
                }
            }

            formBody = formBuilder.build();
        }

        Request request = null;
        // formBody is non-null only when postdata has text, so POST is chosen then; without a
        // .post call, OkHttp's builder sends GET. Both branches send the same headers.
        if(formBody!=null) {
            request = new Request.Builder().url(url)
                    .addHeader("User-Agent", thisApp.DEFAULT_USER_AGENT)
                    .addHeader("User-Did", did)
                    .addHeader("User-FCMID", fcmid)
                    .addHeader("User-Datenow", formatter_datinow.format(todayDate))
                    .addHeader("User-Timezone", timezone)
                    .addHeader("User-Appver", appverkey)
                    .addHeader("User-Apppackage", apppackage)
                    .addHeader("Accept", "application/json")
                    .addHeader("Cache-Control", "max-age=0")
                    .addHeader("Origin", "null")
                    .addHeader("Upgrade-Insecure-Requests", "1")
                    .addHeader("Accept-Language", Locale.getDefault().getLanguage())
                    .addHeader("X-Requested-With", getPackageName())
                    .post(formBody)
                    .build();
        }else{
            request = new Request.Builder().url(url)
                    .addHeader("User-Agent", thisApp.DEFAULT_USER_AGENT)
                    .addHeader("User-Did", did)
                    .addHeader("User-FCMID", fcmid)
                    .addHeader("User-Datenow", formatter_datinow.format(todayDate))
                    .addHeader("User-Timezone", timezone)
                    .addHeader("User-Appver", appverkey)
                    .addHeader("User-Apppackage", apppackage)
                    .addHeader("Accept", "application/json")
                    .addHeader("Cache-Control", "max-age=0")
                    .addHeader("Origin", "null")
                    .addHeader("Upgrade-Insecure-Requests", "1")
                    .addHeader("Accept-Language", Locale.getDefault().getLanguage())
                    .addHeader("X-Requested-With", getPackageName())
                    .build();
        }
        OkHttpClient client = new OkHttpClient();
        // enqueue runs the call off the main thread, and both callbacks run on an OkHttp thread,
        // so UI work is passed to webView.post.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On a network failure the WebView keeps whatever it showed before; only an error
                // toast appears.
                webView.post(() -> thisApp.showAToast(thisActi, getString(R.string.msg_resnull) + " (Failure)", AToast.error));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read as a string whatever the HTTP status, so server error
                // pages are shown like normal pages.
                final String htmlString = response.body().string();

                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Passing url as the base URL lets relative links and resources in the
                        // HTML resolve against the address it came from.
                        webView.loadDataWithBaseURL(url, htmlString, "text/html", "utf-8", null);
                    }
                });
            }
        });
    }
}
