/*
 * Lives for the whole process as the app's Application object and serves every screen: it reads
 * and writes one private SharedPreferences file, and its public fields carry values from one
 * screen to the next. Requests go through a single lazily built OkHttpClient whose interceptor
 * adds device, version and time headers to each call, reading deviceid, fcmID, appVerkey and
 * appPackage from the prefs at send time. getServiceGson wraps that client in one shared Retrofit;
 * until getappname has run, User-Appver and User-Apppackage go out empty. The remaining methods
 * are small helpers for toasts, URL and JSON checks, location settings and reverse geocoding.
 */
package id.web.adythree.baubaukota.sipndpajak.myres;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;

import id.web.adythree.baubaukota.sipndpajak.BuildConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Application. It keeps the global prefs, the state shared between screens (login flags, the
 * FCM token, the notification target, the polygon to draw) and builds the Retrofit services.
 */
public class MainApp extends Application {
    private static final String TAG = "MainApp";
    /**
     * Name of the one preferences file that getvalPref_global and setPref_global share.
     */
    private static final String PREF_GLOBAL = "pref_global";

    /**
     * The default main address kept in ActivitySplash. A request to it goes to the address in the
     * system property sipanda.appurlmain instead, when that is set and not empty.
     */
    private static final String APPURLMAIN_DEFAULT = "https://api.example/appurlmain/";
    private static final String APPURLMAIN_PROPERTY = "sipanda.appurlmain";

    /**
     * Static and mutable, so a change is seen by every later reader in the process.
     */
    public static int splashdelay = 1000;

    /**
     * Built once per instance from the device's release and model; sent on every request by the
     * interceptor.
     */
    public final String DEFAULT_USER_AGENT = "Mozilla/5.0 (Linux; Android " + Build.VERSION.RELEASE + "; "
            + Build.MODEL + ") AppleWebKit/537.36 (KHTML, like Gecko) Mobile Safari/537.36";

    /**
     * Starts at the build's version code; getappname sets it again and the interceptor uses it
     * when appVerkey is "0".
     */
    public int app_version_code = BuildConfig.VERSION_CODE;

    public boolean isLoggedIn = false;
    public boolean notLogin = false;
    public String tmpFCMid = "";

    // Target of a notification tap, handed from ActivitySplash / ActivityMain to ActivityMain.
    public String notif_type;
    public String notif_menu;
    public String notif_title;
    public String notif_subtitle;
    public String notif_url;
    public String notif_pjson;
    public String notif_padd;
    public String notif_topurl;
    public String notif_topicon;
    public String notif_toptitle;
    public String notif_topsubtitle;
    public String notif_topmenu;
    public String notif_nosearch;

    /**
     * Null until a screen assigns it; the list is shared by reference, so a change made by one
     * screen is seen by the others.
     */
    public List<LatLng> MapsPoly;

    /**
     * Both are built on first use and then reused; retrofit is built on top of client.
     */
    private OkHttpClient client;
    private Retrofit retrofit;

    /**
     * The stored value, or "" when the key is missing.
     */
    public String getvalPref_global(String key) {
        // A value written with setPref_global is seen here at once, since apply updates the
        // in-memory copy before writing to disk.
        return getSharedPreferences(PREF_GLOBAL, Context.MODE_PRIVATE).getString(key, "");
    }

    /**
     * A null value removes the key, so it reads back as "".
     */
    public void setPref_global(String key, String value) {
        // apply writes to disk in the background and reports no failure.
        getSharedPreferences(PREF_GLOBAL, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * Stores appVertext ("v" + versionName), appPackage and appVerkey (versionCode) from the
     * package info, and sets app_version_code to the build's version code.
     */
    @SuppressWarnings("deprecation")
    public void getappname() {
        // Reset even if the lookup below fails.
        app_version_code = BuildConfig.VERSION_CODE;
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            setPref_global("appVertext", "v" + info.versionName);
            setPref_global("appPackage", info.packageName);
            // versionCode is the deprecated int form, kept under the suppression above; stored as
            // text, e.g. 12 becomes "12".
            setPref_global("appVerkey", String.valueOf(info.versionCode));
        } catch (PackageManager.NameNotFoundException e) {
            // On failure the prefs keep whatever an earlier call stored.
            Log.e(TAG, e.getMessage());
        }
    }

    public void showAToast(Activity activity, String msg) {
        showAToast(activity, msg, AToast.normal);
    }

    /**
     * A plain Toast; the type (an AToast value) is not shown differently.
     */
    public void showAToast(Activity activity, String msg, int type) {
        // A null message shows as an empty toast rather than throwing.
        Toast.makeText(activity, msg == null ? "" : msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * True for an http or https URL with a host.
     */
    public boolean validUrl(String url) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        try {
            URI uri = new URI(url);
            String scheme = uri.getScheme();
            return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                    && uri.getHost() != null && !uri.getHost().isEmpty();
        } catch (URISyntaxException e) {
            return false;
        }
    }

    /**
     * True when the text parses as a JSON object or a JSON array.
     */
    public boolean isJSONValid(String test) {
        // Tries an object first, then an array: {"a":1} and [1] pass, while plain text such as abc
        // fails both.
        try {
            new JSONObject(test);
        } catch (JSONException ex) {
            try {
                new JSONArray(test);
            } catch (JSONException ex1) {
                return false;
            }
        }
        return true;
    }

    /**
     * The HTTP client of every request: each carries the same headers ActivityGlobalWebViewOnly.postURL
     * sends.
     */
    public OkHttpClient getHttpClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        Request.Builder builder = request.newBuilder();

                        String appurlmain = System.getProperty(APPURLMAIN_PROPERTY);
                        // Only a URL equal to the default in full is redirected; a longer path
                        // under it is sent unchanged, and a property value HttpUrl cannot parse
                        // leaves the request as is.
                        if (request.url().toString().equals(APPURLMAIN_DEFAULT) && appurlmain != null && !appurlmain.isEmpty()) {
                            HttpUrl url = HttpUrl.parse(appurlmain);
                            if (url != null) {
                                builder.url(url);
                            }
                        }

                        // A missing key reads as "" and is sent as is; only a stored "0" falls
                        // back to app_version_code.
                        String appverkey = getvalPref_global("appVerkey");
                        if (appverkey.equals("0")) {
                            appverkey = String.valueOf(app_version_code);
                        }
                        // A new formatter per request, since a SimpleDateFormat must not be shared
                        // between threads; it formats in the device's default time zone, which is
                        // also sent as User-Timezone.
                        SimpleDateFormat formatter_datinow = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("in", "ID"));
                        // header replaces any same-named header the call already set, so these
                        // values always win.
                        builder.header("User-Agent", DEFAULT_USER_AGENT)
                                .header("User-Did", getvalPref_global("deviceid"))
                                .header("User-FCMID", getvalPref_global("fcmID"))
                                .header("User-Datenow", formatter_datinow.format(new Date()))
                                .header("User-Timezone", TimeZone.getDefault().getID())
                                .header("User-Appver", appverkey)
                                .header("User-Apppackage", getvalPref_global("appPackage"))
                                .header("Accept", "application/json")
                                .header("Cache-Control", "max-age=0")
                                .header("Origin", "null")
                                .header("Upgrade-Insecure-Requests", "1")
                                .header("Accept-Language", Locale.getDefault().getLanguage())
                                .header("X-Requested-With", getPackageName());
                        return chain.proceed(builder.build());
                    })
                    .build();
        }
        return client;
    }

    /**
     * Callers pass whole URLs as encoded @Path values, so the base URL is never used. Callbacks run
     * on the main thread.
     */
    public <T> T getServiceGson(Class<T> service) {
        if (retrofit == null) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl("http://localhost/")
                    .client(getHttpClient())
                    .callbackExecutor(mainHandler::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        // create returns a new proxy on each call, all sharing one Retrofit and client.
        return retrofit.create(service);
    }

    /**
     * When location is switched off, opens the system location settings so the user can turn it
     * on.
     */
    public void enableLoc(Activity activity) {
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // Checks only the GPS provider; a null LocationManager also opens the settings screen.
        if (lm == null || !lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
    }

    /**
     * The first address line for the point, or "" when there is none or the lookup fails.
     */
    @SuppressWarnings("deprecation")
    public String getAddress(Context context, double lat, double lng) {
        try {
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            // Asks for one match only, and only its first address line is returned.
            List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
            if (addresses != null && !addresses.isEmpty()) {
                String line = addresses.get(0).getAddressLine(0);
                return line == null ? "" : line;
            }
        } catch (IOException | IllegalArgumentException e) {
            // IllegalArgumentException comes from a latitude or longitude out of range;
            // String.valueOf keeps a null message loggable.
            Log.e(TAG, String.valueOf(e.getMessage()));
        }
        return "";
    }
}
