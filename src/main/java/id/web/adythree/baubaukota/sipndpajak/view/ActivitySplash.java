/*
 * Runs the app's startup sequence: it gets a Firebase messaging token, resolves the main server
 * URL, loads startup settings from that URL, then opens the main or the login screen. Each step is
 * a round: doFCM requests a token, onCompleteFCMid counts the round down through the task field,
 * and when the count reaches zero onComplete picks the next action. Because onStart clears the
 * stored appurlmain, the first round fetches the URL from a fixed endpoint, stores it, resets task
 * and calls doFCM again. The second round then finds a valid URL and requests the splash settings.
 * Settings and the device ID go to the rest of the app through MainApp preferences and fields, and
 * a failure shows a message and the reload button.
 */
package id.web.adythree.baubaukota.sipndpajak.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.droidbond.loadingbutton.LoadingButton;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import id.web.adythree.baubaukota.sipndpajak.R;
import id.web.adythree.baubaukota.sipndpajak.model.AppSplashResponseJson;
import id.web.adythree.baubaukota.sipndpajak.model.AppUrlMainResponseJson;
import id.web.adythree.baubaukota.sipndpajak.myres.AToast;
import id.web.adythree.baubaukota.sipndpajak.myres.ApiServices;
import id.web.adythree.baubaukota.sipndpajak.myres.Log;
import id.web.adythree.baubaukota.sipndpajak.myres.MainApp;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Launch screen that chains the token, URL and settings requests. State carried between rounds
 * lives in task, CompleteFCMid and the appurlmain preference held by MainApp.
 */
public class ActivitySplash extends AppCompatActivity {
    /**
     * Made visible when a round fails and hidden while a round runs. Clicking it restarts the
     * sequence from the URL fetch.
     */
    private LoadingButton reloadingBtn;
    private SmoothProgressBar loading;
    private TextView splashLoading;

    /**
     * btn_androidid shows the device ID and copies it to the clipboard. btn_defurl offers a
     * fallback URL sent by the server. Both appear only after the server returns an unusable main
     * URL, and both are hidden again when a new round starts.
     */
    private Button btn_androidid,btn_defurl;

    private static final String TAG = "ActivitySplash";

    /**
     * Device ID read from the "deviceid" preference; btn_androidid displays and copies this value.
     */
    private String did;
    private MainApp thisApp;
    private Activity thisActi;
    /**
     * Result of the latest token round, handed to onComplete once task reaches zero.
     */
    private Boolean CompleteFCMid = false;
    /**
     * Token results still awaited in the current round. onCompleteFCMid decrements it and acts
     * only when it equals exactly zero, so it must be set back to defaulttask before each doFCM
     * call. Every caller in this class does so; a second decrement without a reset would take it
     * to -1, and onComplete would not run.
     */
    private int task ;
    /**
     * One token result completes a round: 1 minus 1 gives the 0 that onCompleteFCMid waits for.
     */
    private final int defaulttask =1  ;

    /**
     * The single listener that receives token results and decides the next step; onCreate installs
     * it before onStart first calls doFCM.
     */
    protected APITaskCompleteCallback onSetTask;
    private FusedLocationProviderClient client;
    /**
     * Sets up the views, makes sure a device ID is stored, copies notification extras into MainApp
     * and installs the round listener. The sequence itself starts in onStart.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        thisApp = (MainApp) getApplication();
        thisActi = this;

        task = defaulttask;

        splashLoading = findViewById(R.id.layoutsplashText);
        reloadingBtn = findViewById(R.id.reloadingBtn);

        btn_androidid = findViewById(R.id.btn_androidid);
        btn_defurl = findViewById(R.id.btn_defurl);

        thisApp.getappname();

        loading = findViewById(R.id.layoutsplashLoading);
        if (reloadingBtn != null) {
            reloadingBtn.setVisibility(View.INVISIBLE);
        }
        // Clearing appurlmain makes the first round fetch the main URL from the fixed endpoint
        // instead of reusing a stored one; onStart clears it again.
        thisApp.setPref_global("appurlmain", "");
        did = thisApp.getvalPref_global("deviceid");

        // ANDROID_ID is written only when the stored preference reads back as an empty string and
        // the system value is non-empty, so an existing non-empty ID is never replaced. The
        // re-read below picks up a value just written.
        if (did != null && did.equals("")) {
            String deviceid = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

            if (deviceid != null && !deviceid.equals("")) {
                thisApp.setPref_global("deviceid", deviceid);
            }
        }
        did = thisApp.getvalPref_global("deviceid");
        Log.e(TAG, did);

        // ambil intent extra
        if (getIntent().getExtras() != null) {
            String notifType = getIntent().getStringExtra("type");
            // Extras are copied only when "type" is non-empty; otherwise MainApp's notif_ fields
            // keep what they held. Each field gets the raw extra, so a missing key leaves that
            // field null.
            if (notifType != null && !notifType.equals("")) {

                thisApp.notif_type = getIntent().getStringExtra("type");
                thisApp.notif_menu = getIntent().getStringExtra("menu");
                thisApp.notif_title = getIntent().getStringExtra("title");
                thisApp.notif_url = getIntent().getStringExtra("url");
                thisApp.notif_topurl = getIntent().getStringExtra("topurl");
                thisApp.notif_topicon = getIntent().getStringExtra("topicon");
                thisApp.notif_toptitle = getIntent().getStringExtra("toptitle");
            }
        }
        // listener setiap update splash
        setOnSetTask(new APITaskCompleteCallback() {
            // Called with true after a successful token round and false otherwise. On true, the
            // stored appurlmain decides the request: empty or failing validUrl leads to a fetch of
            // the main URL; a valid one leads to the splash settings request.
            @Override
            public void onComplete(boolean Complete) {
                Log.e(TAG, "isSuccess");
                if (Complete) {

                    String urlmain = thisApp.getvalPref_global("appurlmain");

                    // Trace: onStart stored "", so the first round takes this branch; after a
                    // valid URL is saved, the second round's check fails and the else branch
                    // requests the splash settings.
                    if (urlmain == null || urlmain.isEmpty() || !thisApp.validUrl(urlmain)) {
                        // do load URL main
                        thisApp.getServiceGson(ApiServices.class).get_appurlmain("https://api.example/appurlmain/").enqueue(new Callback<AppUrlMainResponseJson>() {
                            @Override
                            public void onResponse(Call<AppUrlMainResponseJson> call, final Response<AppUrlMainResponseJson> response) {

                                if (response.isSuccessful()) {
                                    assert response.body() != null;
                                    // The returned URL is accepted only if it is non-empty and
                                    // passes validUrl; anything else goes to the device-ID and
                                    // fallback branch.
                                    if ((response.body().getUrlmain() != null && !response.body().getUrlmain().isEmpty()) && thisApp.validUrl(response.body().getUrlmain())) {
                                        thisApp.setPref_global("appurlmain", response.body().getUrlmain());
                                        // Resetting the counter before doFCM starts the second
                                        // round. Its onComplete(true) then finds this stored URL
                                        // valid and takes the splash branch.
                                        task = defaulttask;

                                        splashLoading.setText(getResources().getString(R.string.splash_text));

                                        if (reloadingBtn != null) {
                                            reloadingBtn.setVisibility(View.INVISIBLE);
                                            loading.setVisibility(View.VISIBLE);
                                            btn_androidid.setVisibility(View.GONE);
                                            btn_defurl.setVisibility(View.GONE);
                                        }

                                        // do load FCM
                                        doFCM();

                                    } else { // urlmain invalid
                                        // Unusable URL: the user sees the device ID and, if the
                                        // server supplied one, a fallback URL button.
                                        String Splashinfo = getString(R.string.msg_idandroidere) + "\n" ;
                                        btn_androidid.setVisibility(View.VISIBLE);
                                        btn_androidid.setText(did);
                                        btn_androidid.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Tapping the ID button puts the device ID on the
                                                // system clipboard as plain text and shows a success
                                                // toast.
                                                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                                ClipData clip = ClipData.newPlainText("label", did);
                                                clipboard.setPrimaryClip(clip);
                                                thisApp.showAToast(thisActi, getString(R.string.msg_copyclip), AToast.success);
                                            }
                                        });

                                        //tampilkan link url defaultmain
                                        if (response.body().getDefurl() != null && !response.body().getDefurl().isEmpty()
                                                && thisApp.validUrl(response.body().getDefurl())
                                                && response.body().getDefnama() != null && !response.body().getDefnama().isEmpty()) {

                                            // Shown only when defurl passes validUrl and defnama
                                            // is non-empty; defnama becomes the button label.
                                            btn_defurl.setVisibility(View.VISIBLE);
                                            btn_defurl.setText(response.body().getDefnama());
                                            btn_defurl.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Choosing the fallback stores it as the main URL
                                                    // and starts a fresh round. Because the URL already
                                                    // passed validUrl, that round goes straight to the
                                                    // splash request.
                                                    thisApp.setPref_global("appurlmain", response.body().getDefurl());
                                                    task = defaulttask;
                                                    splashLoading.setText(getResources().getString(R.string.splash_text));
                                                    if (reloadingBtn != null) {
                                                        reloadingBtn.setVisibility(View.INVISIBLE);
                                                        loading.setVisibility(View.VISIBLE);
                                                        btn_androidid.setVisibility(View.GONE);
                                                        btn_defurl.setVisibility(View.GONE);
                                                    }
                                                    // do load FCM
                                                    doFCM();
                                                }
                                            });
                                        }

                                        // The message and reload button are set whether or not the
                                        // fallback button appeared.
                                        splashLoading.setText(Splashinfo);
                                        if (reloadingBtn != null) {
                                            reloadingBtn.setVisibility(View.VISIBLE);
                                            loading.setVisibility(View.GONE);
                                        }
                                    }
                                } else {
                                    // An HTTP error status gets the same message as malformed
                                    // data; a network failure in onFailure gets msg_resnull
                                    // instead.
                                    splashLoading.setText(getString(R.string.msg_jsonnotvalid));
                                    if (reloadingBtn != null) {
                                        reloadingBtn.setVisibility(View.VISIBLE);
                                        loading.setVisibility(View.GONE);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<AppUrlMainResponseJson> call, Throwable t) {
                                Log.e(TAG, t.getMessage());
                                splashLoading.setText(getString(R.string.msg_resnull));
                                if (reloadingBtn != null) {
                                    reloadingBtn.setVisibility(View.VISIBLE);
                                    loading.setVisibility(View.GONE);
                                }
                            }
                        });

                    } else {
                        // tmpFCMid was set by doFCM earlier in this same round.
                        Log.e(TAG, thisApp.tmpFCMid);
                        // Replaced almost at once: control returns to doFCM, which sets
                        // msg_loadingfcmsucc after this listener call, while the request below
                        // runs asynchronously.
                        splashLoading.setText(getResources().getString(R.string.splash_text));

                        thisApp.getServiceGson(ApiServices.class).get_appsplash(urlmain).enqueue(new Callback<AppSplashResponseJson>() {

                            @Override
                            public void onResponse(Call<AppSplashResponseJson> call, final Response<AppSplashResponseJson> response) {
                                if (response.isSuccessful()) {
                                    assert response.body() != null;

                                    // A response without a loggedIn value is treated as invalid,
                                    // like an HTTP error.
                                    if (response.body().getLoggedIn() != null) {

                                        // Settings and navigation run after MainApp.splashdelay,
                                        // so the splash stays on screen at least that long after a
                                        // good response.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                //logged in
                                                if (response.body().getLoggedIn() != null) {
                                                    // isLoggedIn and notLogin are overwritten only when
                                                    // the response carries them; otherwise MainApp keeps
                                                    // its earlier values.
                                                    thisApp.isLoggedIn = response.body().getLoggedIn();
                                                }
                                                //notlogin
                                                if (response.body().getNotLogin() != null) {
                                                    thisApp.notLogin = response.body().getNotLogin();
                                                }
                                                // Apptitlemain
                                                if (response.body().getApptitlemain() != null && !response.body().getApptitlemain().equals("")) {
                                                    // Each setting below follows one rule: it is written
                                                    // only when the response holds a non-empty value
                                                    // that differs from the stored one. Example: stored
                                                    // "A" with a response of "" stays "A"; a response of
                                                    // "B" makes it "B".
                                                    String tmpapptitlemain = thisApp.getvalPref_global("appTitlemain"); // cek apakah sama harus ada
                                                    if (!response.body().getApptitlemain().equals(tmpapptitlemain)) {
                                                        thisApp.setPref_global("appTitlemain", response.body().getApptitlemain());
                                                    }
                                                }
                                                //Apptitlesub
                                                if (response.body().getApptitlesub() != null && !response.body().getApptitlesub().equals("")) {
                                                    String tmpapptitlesub = thisApp.getvalPref_global("appTitlesub"); // cek apakah sama harus ada
                                                    if (!response.body().getApptitlesub().equals(tmpapptitlesub)) {
                                                        thisApp.setPref_global("appTitlesub", response.body().getApptitlesub());
                                                    }
                                                }
                                                // subico
                                                if (response.body().getAppmoblogo() != null && !response.body().getAppmoblogo().equals("")) {
                                                    String tmpsubico = thisApp.getvalPref_global("appMoblogo"); // cek apakah sama harus ada
                                                    if (!response.body().getAppmoblogo().equals(tmpsubico)) {
                                                        thisApp.setPref_global("appMoblogo", response.body().getAppmoblogo());
                                                    }
                                                }
                                                //loginico
                                                if (response.body().getAppmobloli() != null && !response.body().getAppmobloli().equals("")) {
                                                    String tmploginico = thisApp.getvalPref_global("appMobloli"); // cek apakah sama harus ada
                                                    if (!response.body().getAppmobloli().equals(tmploginico)) {
                                                        thisApp.setPref_global("appMobloli", response.body().getAppmobloli());
                                                    }
                                                }
                                                // Appcopyright
                                                if (response.body().getAppcopyright() != null && !response.body().getAppcopyright().equals("")) {
                                                    String tmpappcopyright = thisApp.getvalPref_global("appCopyright"); // cek apakah sama harus ada
                                                    if (!response.body().getAppcopyright().equals(tmpappcopyright)) {
                                                        thisApp.setPref_global("appCopyright", response.body().getAppcopyright());
                                                    }
                                                }
                                                // urlapphome
                                                if (response.body().getUrlapphome() != null && !response.body().getUrlapphome().equals("")) {
                                                    String tmpurlapphome = thisApp.getvalPref_global("urlapphome"); // cek apakah sama harus ada
                                                    if (!response.body().getUrlapphome().equals(tmpurlapphome)) {
                                                        thisApp.setPref_global("urlapphome", response.body().getUrlapphome());
                                                    }
                                                }
                                                // urlapplogin
                                                if (response.body().getUrlapplogin() != null && !response.body().getUrlapplogin().equals("")) {
                                                    String tmpurlapplogin = thisApp.getvalPref_global("urlapplogin"); // cek apakah sama harus ada
                                                    if (!response.body().getUrlapplogin().equals(tmpurlapplogin)) {
                                                        thisApp.setPref_global("urlapplogin", response.body().getUrlapplogin());
                                                    }
                                                }
                                                // urlapplogout
                                                if (response.body().getUrlapplogout() != null && !response.body().getUrlapplogout().equals("")) {
                                                    String tmpurlapplogout = thisApp.getvalPref_global("urlapplogout"); // cek apakah sama harus ada
                                                    if (!response.body().getUrlapplogout().equals(tmpurlapplogout)) {
                                                        thisApp.setPref_global("urlapplogout", response.body().getUrlapplogout());
                                                    }
                                                }

                                                // Routing: notLogin true opens the main screen;
                                                // otherwise isLoggedIn true opens the main screen;
                                                // otherwise the session preferences are cleared and
                                                // the login screen opens. Both main-screen paths
                                                // store appchi first.
                                                if (!thisApp.notLogin) {

                                                    if (thisApp.isLoggedIn) {
                                                        String appchi = response.body().getAppchi();

                                                        // appchi is stored only when it is exactly 32
                                                        // characters long; a value of any other length, such
                                                        // as 31, leaves the stored appchi unchanged.
                                                        if (appchi != null && !appchi.equals("") && appchi.length() == 32) {
                                                            thisApp.setPref_global("appchi", appchi);
                                                        }

                                                        Intent thisintent = new Intent(thisActi, ActivityMain.class);
                                                        // CLEAR_TOP plus finish() removes the splash, so
                                                        // Back from the next screen does not return here.
                                                        thisintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                        startActivity(thisintent);
                                                        finish();
                                                    } else {

                                                        // Not logged in: sessionid, lastpassword and appchi
                                                        // are blanked before the login screen opens, so no
                                                        // earlier session values carry over.
                                                        thisApp.setPref_global("sessionid", "");
                                                        thisApp.setPref_global("lastpassword", "");
                                                        thisApp.setPref_global("appchi", "");

                                                        Intent thisintent = new Intent(thisActi, ActivityLogin.class);
                                                        thisintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                        startActivity(thisintent);
                                                        finish();
                                                    }
                                                } else {

                                                    String appchi = response.body().getAppchi();

                                                    if (appchi != null && !appchi.equals("") && appchi.length() == 32) {
                                                        thisApp.setPref_global("appchi", appchi);
                                                    }

                                                    Intent thisintent = new Intent(thisActi, ActivityMain.class);
                                                    thisintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                    startActivity(thisintent);
                                                    finish();
                                                }
                                            }
                                        }, MainApp.splashdelay);

                                    } else {
                                        // loggedIn was missing: the settings are not applied and
                                        // no screen opens; the user can only reload.
                                        splashLoading.setText(getString(R.string.msg_jsonnotvalid));
                                        if (reloadingBtn != null) {
                                            reloadingBtn.setVisibility(View.VISIBLE);
                                            loading.setVisibility(View.GONE);
                                        }
                                    }
                                } else {
                                    splashLoading.setText(getString(R.string.msg_jsonnotvalid));
                                    if (reloadingBtn != null) {
                                        reloadingBtn.setVisibility(View.VISIBLE);
                                        loading.setVisibility(View.GONE);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<AppSplashResponseJson> call, Throwable t) {
                                // Network or parsing failure: the message differs from the
                                // invalid-response case, but the reload button is shown the same
                                // way.
                                Log.e(TAG, t.getMessage());
                                splashLoading.setText(getString(R.string.msg_resnull));
                                if (reloadingBtn != null) {
                                    reloadingBtn.setVisibility(View.VISIBLE);
                                    loading.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                } else {

                    // Failed token round: doFCM sets msg_loadingfcmfail right after this call, so
                    // only the reload button and spinner change here.
                    if (reloadingBtn != null) {
                        reloadingBtn.setVisibility(View.VISIBLE);
                        loading.setVisibility(View.GONE);
                    }
                }
            }

            // Receives each token result. Trace with defaulttask 1: task goes from 1 to 0, so
            // onComplete fires with the received flag. Without a reset, task would go from 0 to -1
            // and nothing would fire.
            @Override
            public void onCompleteFCMid(boolean Complete) {
                CompleteFCMid = Complete;

                task--;
                if (task == 0) { // task sudah 0
                    if (CompleteFCMid) {
                        onSetTask.onComplete(true);
                    } else {
                        onSetTask.onComplete(false);
                    }
                }
            }

        });

        // Reload clears the stored URL so the next round fetches it again from the fixed endpoint,
        // resets the counter and hides the ID and fallback buttons before starting.
        reloadingBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                thisApp.setPref_global("appurlmain", "");

                task = defaulttask;
                //reloading
                splashLoading.setText(getResources().getString(R.string.splash_text));
                if (reloadingBtn != null) {
                    btn_androidid.setVisibility(View.GONE);
                    btn_defurl.setVisibility(View.GONE);
                    reloadingBtn.setVisibility(View.INVISIBLE);
                    loading.setVisibility(View.VISIBLE);
                }

                // do load FCM
                doFCM();
            }
        });

        // Version label, read from the appVertext preference.
        TextView appvertext = findViewById(R.id.appvertext);
        appvertext.setText(thisApp.getvalPref_global("appVertext"));

    }

    /**
     * Handles the result for request code 199. A grant recreates the activity, so the startup
     * sequence runs again; a denial only shows a toast. Other request codes are passed to the
     * superclass only.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 199:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    thisApp.showAToast(thisActi,"Permission granted",AToast.warning);
                    recreate();
                } else {
                    thisApp.showAToast(thisActi, "Permission Denied", AToast.warning);
                }
                break;
        }
    }
    /**
     * Runs each time the activity becomes visible, so returning to this screen restarts the whole
     * sequence from the URL fetch with a fresh counter.
     */
    @Override
    public void onStart() {
        super.onStart();

        thisApp.setPref_global("appurlmain", "");
        task = defaulttask;
        splashLoading.setText(getResources().getString(R.string.splash_text));
        doFCM();
    }

    /**
     * Requests the current messaging token asynchronously and reports the outcome through
     * onCompleteFCMid at most once per call. It is skipped only when no listener is set. The
     * status text is set after the listener call, so it replaces any text the listener just set.
     */
    public void doFCM(){
        Log.e(TAG,"do FCM");
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        // A failed token request counts as a failed round, as an empty token does,
                        // so onComplete(false) shows the reload button.
                        if (!task.isSuccessful()) {
                            if (onSetTask != null) onSetTask.onCompleteFCMid(false);
                            splashLoading.setText(getResources().getString(R.string.msg_loadingfcmfail));
                            return;
                        }
                        // Success path: the token is shown as loading, the spinner replaces the
                        // reload button, and the token is checked for emptiness below.
                        String token = task.getResult();
                        splashLoading.setText(getResources().getString(R.string.msg_loadingfcm));
                        if (reloadingBtn != null) {
                            reloadingBtn.setVisibility(View.INVISIBLE);
                            loading.setVisibility(View.VISIBLE);
                        }
                        Log.e(TAG,"do FCM on success");
                        // Stored on MainApp before the listener runs, because the splash branch
                        // logs it. It is saved to the fcmID preference only when non-empty.
                        thisApp.tmpFCMid = token;
                        if (onSetTask != null) {
                            // An empty token counts as a failed round, like a failed task:
                            // onComplete(false) then shows the reload button.
                            if (thisApp.tmpFCMid.equals("")) {
                                onSetTask.onCompleteFCMid(false);
                                splashLoading.setText(getResources().getString(R.string.msg_loadingfcmfail));
                                Log.e(TAG,"onsetTask failure");
                            } else {
                                onSetTask.onCompleteFCMid(true);
                                Log.e(TAG,"onsetTask success");
                                splashLoading.setText(getResources().getString(R.string.msg_loadingfcmsucc));
                                thisApp.setPref_global("fcmID", thisApp.tmpFCMid);
                            }
                        }
                    }
                });
    }

    /**
     * onCompleteFCMid reports each token result; onComplete reports the round's outcome once the
     * counter reaches zero. The listener installed in onCreate calls its own onComplete through
     * onSetTask.
     */
    public interface APITaskCompleteCallback {
        void onComplete(boolean isSuccess);
        void onCompleteFCMid(boolean isSuccess);
    }

    /**
     * Replaces any earlier listener; with none set, doFCM still stores a token but reports
     * nothing, and the sequence stops.
     */
    public void setOnSetTask(APITaskCompleteCallback onSetTask) {
        this.onSetTask = onSetTask;
    }
}
