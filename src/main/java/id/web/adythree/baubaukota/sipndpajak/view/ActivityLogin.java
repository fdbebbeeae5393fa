package id.web.adythree.baubaukota.sipndpajak.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import id.web.adythree.baubaukota.sipndpajak.R;
import id.web.adythree.baubaukota.sipndpajak.model.AppLoginResponseJson;
import id.web.adythree.baubaukota.sipndpajak.myres.AToast;
import id.web.adythree.baubaukota.sipndpajak.myres.ApiServices;
import id.web.adythree.baubaukota.sipndpajak.myres.Log;
import id.web.adythree.baubaukota.sipndpajak.myres.MainApp;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityLogin extends AppCompatActivity {

    private static final String TAG = "ActivityLogin";
    private MainApp thisApp;
    /**
     * Kept so the anonymous click, dialog and Retrofit callbacks can pass this activity as their
     * Context.
     */
    private Activity thisActi;

    private EditText      username;
    private EditText      password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        thisApp = (MainApp) getApplication();
        thisActi = this;

        username = findViewById(R.id.username);
        password = findViewById(R.id.password);

        // auto field from preference
        username.setText(thisApp.getvalPref_global("lastusername"));

        // from prefs
        TextView appvertext = findViewById(R.id.appvertext);
        appvertext.setText(thisApp.getvalPref_global("appVertext"));

        TextView apptitlemain = findViewById(R.id.apptitlemain);
        apptitlemain.setText(thisApp.getvalPref_global("appTitlemain"));

        TextView apptitlesub = findViewById(R.id.apptitlesub);
        apptitlesub.setText(thisApp.getvalPref_global("appTitlesub"));

        TextView appcopyright = findViewById(R.id.appcopyright);
        appcopyright.setText(thisApp.getvalPref_global("appCopyright"));

        // The logo is loaded only when the preference is non-null and non-empty; otherwise the
        // ImageView keeps whatever the layout gave it.
        if (thisApp.getvalPref_global("appMoblogo") != null && !thisApp.getvalPref_global("appMoblogo").equals("")) {
            Log.e(TAG, thisApp.getvalPref_global("appMoblogo"));
            ImageView appmoblogo = findViewById(R.id.login_logo);

            //Gambar Logo Dari Preference
            Glide.with(thisActi).load(thisApp.getvalPref_global("appMoblogo")).into(appmoblogo);
        }
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "0" sends a normal attempt; the server may answer it with "forcelogin" instead
                // of logging in.
                doLogin("0");
            }
        });

    }

    /**
     * forcelogin is sent as "0" or "1". If validUrl rejects the stored URL, nothing is sent and
     * the user gets no message. The fields are read on each call, so a confirmed retry uses
     * whatever they hold at that moment.
     */
    public void doLogin(final String forcelogin) {
        String gourl = thisApp.getvalPref_global("urlapplogin");
        if (thisApp.validUrl(gourl)) {
            final String login = username.getText().toString();
            final String pass  = password.getText().toString();
            ApiServices service = thisApp.getServiceGson(ApiServices.class);
            // The device id in thisApp.tmpFCMid goes with every attempt. enqueue runs the request
            // in the background, and on Android Retrofit delivers the callbacks on the main
            // thread, which is why they can touch views directly.
            service.do_applogin(gourl, login, pass, thisApp.tmpFCMid, forcelogin)
                    .enqueue(new Callback<AppLoginResponseJson>() {
                        @Override
                        public void onResponse(@NonNull Call<AppLoginResponseJson> call, @NonNull Response<AppLoginResponseJson> response) {
                            if(response.isSuccessful()){
                                assert response.body() != null;
                                if(response.body().getStatus() != null){
                                    if(response.body().getStatus().equals("success")){
                                        // set public chi
                                        String appchi = response.body().getAppchi();
                                        // The key is saved only when it is exactly 32 characters,
                                        // so a missing or malformed value leaves the previously
                                        // stored one in place.
                                        if( appchi != null && !appchi.equals("") && appchi.length() == 32){
                                            thisApp.setPref_global("appchi", appchi);
                                        }
                                        // push ke pref
                                        thisApp.setPref_global("sessionid", response.body().getSid());
                                        thisApp.setPref_global("lastusername", response.body().getLogin());
                                        thisApp.setPref_global("lastpassword", response.body().getPass());
                                        thisApp.showAToast(thisActi,response.body().getMsg(), AToast.success);
                                        // The main screen is started before finishAffinity, which
                                        // then finishes this activity and any below it in the
                                        // task, so Back cannot return to the login screen.
                                        Intent intent = new Intent(thisActi, ActivityMain.class);
                                        startActivity(intent);
                                        thisApp.isLoggedIn = true;
                                        finishAffinity();

                                    }else if(response.body().getStatus().equals("forcelogin")){
                                        MaterialAlertDialogBuilder adb = new MaterialAlertDialogBuilder(thisActi);
                                        adb.setMessage(response.body().getMsg());
                                        adb.setPositiveButton(getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialogInterface, int i) {
                                                        // Repeats the whole request with "1", asking the
                                                        // server to accept the login anyway.
                                                        doLogin("1");
                                                    }
                                                }
                                        );
                                        // Cancel only closes the dialog, leaving the user on the
                                        // login screen.
                                        adb.setNegativeButton(getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialogInterface, int i) {
                                                    }
                                                }
                                        );
                                        adb.show();
                                    }else{
                                        thisApp.showAToast(thisActi, response.body().getMsg(), AToast.error);
                                    }
                                }else{ // status null
                                    // A reply body without a status is treated as invalid JSON.
                                    thisApp.showAToast(thisActi, getString(R.string.msg_jsonnotvalid), AToast.error);
                                }
                            }else{ // !respsuccess
                                // A non-2xx HTTP reply gets the same invalid-JSON message, so the
                                // user cannot tell the two cases apart.
                                thisApp.showAToast(thisActi, getString(R.string.msg_jsonnotvalid), AToast.error);
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<AppLoginResponseJson> call, @NonNull Throwable t) {
                            // Reached when the request fails in transport or its body cannot be
                            // converted; the user sees the generic no-response message.
                            Log.e(TAG, t.getMessage());
                            thisApp.showAToast(thisActi, getString(R.string.msg_resnull), AToast.error);
                        }
                    });
        }
    }
}
