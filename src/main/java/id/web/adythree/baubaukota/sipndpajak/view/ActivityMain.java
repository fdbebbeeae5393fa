/*
 * Builds the home screen from a menu that a server URL (kept in preferences) returns, and sends
 * each tapped entry to a list, image, webview, print-setup or store screen. onCreate chooses the
 * permission set by SDK level, wires the adapter's click handler, then opens any screen named in
 * notification extras stored on the shared MainApp. onStart asks for missing permissions and calls
 * doHome, which fetches the menu through Retrofit and fills the adapter. Pull-to-refresh calls
 * doHome again. A webview screen can hand back a title and URL, which opens another webview
 * screen.
 */
package id.web.adythree.baubaukota.sipndpajak.view;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;

import id.web.adythree.baubaukota.sipndpajak.R;
import id.web.adythree.baubaukota.sipndpajak.adapter.MenuHomeAdapter;
import id.web.adythree.baubaukota.sipndpajak.model.AppHomeResponseJson;
import id.web.adythree.baubaukota.sipndpajak.model.MenuApp;
import id.web.adythree.baubaukota.sipndpajak.model.MenuSubApp;
import id.web.adythree.baubaukota.sipndpajak.myres.AToast;
import id.web.adythree.baubaukota.sipndpajak.myres.ApiServices;
import id.web.adythree.baubaukota.sipndpajak.myres.BetterActivityResult;
import id.web.adythree.baubaukota.sipndpajak.myres.Log;
import id.web.adythree.baubaukota.sipndpajak.myres.MainApp;
import id.web.adythree.baubaukota.sipndpajak.view.global.ActivityGlobalImage;
import id.web.adythree.baubaukota.sipndpajak.view.global.ActivityGlobalList;
import id.web.adythree.baubaukota.sipndpajak.view.global.ActivityGlobalListWebview;
import id.web.adythree.baubaukota.sipndpajak.view.global.ActivityGlobalSetprint;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementing OnRefreshListener lets the swipe gesture on swipeRefresh call onRefresh.
 */
public class ActivityMain extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

  private MainApp thisApp;
  private Activity thisActi;
  /**
   * Replaced by the menu list of each successful home response.
   */
  private List<MenuApp> menuapp;
  private static final String TAG = "ActivityMain";
  private SwipeRefreshLayout swipeRefresh;
  /**
   * Created as a field initializer, so it exists before onCreate runs; openGlobaWebviewlist uses
   * it to get results back from the webview screen.
   */
  protected final BetterActivityResult<Intent, ActivityResult> activityLauncher = BetterActivityResult.registerActivityForResult(this);
  /**
   * True only until the first onStart, so the shimmer placeholder shows on the first load and
   * later onStart reloads update the list without it.
   */
  private boolean shimmeroncreate;

  private MenuHomeAdapter menuHomeAdapter;

  /**
   * Request code passed to requestPermissions in onStart.
   */
  int PERMISSION_ALL = 1;
  String[] PERMISSIONS;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);

    // SDK 33 and up adds POST_NOTIFICATIONS, and SDK 31 and up adds the Bluetooth connect and scan
    // permissions; older devices get only the base five.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.POST_NOTIFICATIONS,
             Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_CONNECT,
             Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_ADMIN
      };
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_ADMIN
      };
    } else {
      PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH,
      };
    }




    // The shared MainApp holds the preferences, the toast helper and the notif_* fields that
    // outlive this activity.
    thisApp = (MainApp)getApplication();
    thisActi = this;

    shimmeroncreate = true;

    swipeRefresh = findViewById(R.id.swipeRefresh);
    swipeRefresh.setOnRefreshListener(this);

    //recyclerview menuhome
    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(thisActi);
    menuHomeAdapter = new MenuHomeAdapter(thisActi);
    // Only an item whose active flag is Boolean true is opened; null counts as inactive. An
    // inactive item with a non-empty URL gets the "not active" toast, and one with no URL is
    // ignored.
    menuHomeAdapter.setClickListener((MenuSubApp item) -> {
        if (item.getActive() != null && item.getActive() == true) {
          Log.e(TAG, item.getMenu());
          // Menu keys are matched as exact strings; an active item with any other key gets the "no
          // such menu" toast.
          if (item.getMenu().equals("globallist")) {
            openGlobalist(item.getTitle(), item.getSubtitle(), item.getUrl(), item.getPjson(), item.getPadd(), item.getMenutop_url(), item.getMenutop_icon(), item.getMenutop_title(), item.getMenutop_subtitle(), item.getMenutop_menu(), item.getNosearch());
          }else if (item.getMenu().equals("globalimageview")) {
              // The icon URL, not the item URL, is what the image screen receives as "url".
              Intent intent = new Intent(thisActi, ActivityGlobalImage.class);
              intent.putExtra("title", item.getTitle());
              intent.putExtra("subtitle", item.getSubtitle());
              intent.putExtra("url", item.getIcon());
              // getIcon must be non-null here, since isEmpty is called on it.
              if (!item.getIcon().isEmpty()) {
                  URI uri = null;
                  try {
                      uri = new URI(item.getIcon());
                  } catch (URISyntaxException e) {
                      // A malformed icon URL gives no filename; the image screen opens without
                      // one.
                      Log.e(TAG, e.getMessage());
                  }
                  if (uri != null) {
                      String path = uri.getPath();
                      if (path == null) {
                          path = uri.getSchemeSpecificPart();
                      }
                      String filename = path.substring(path.lastIndexOf('/') + 1);
                      intent.putExtra("filename",  filename );
                  }
              }
              startActivity(intent);
          }else if (item.getMenu().equals("globalwebview")) {
            openGlobaWebviewlist(item.getUrl(), item.getTitle(), item.getSubtitle());
          }else if (item.getMenu().equals("globalsetprint")) {
              Intent intent = new Intent(thisActi, ActivityGlobalSetprint.class);
              intent.putExtra("title", item.getTitle());
              intent.putExtra("subtitle", item.getSubtitle());
              // REORDER_TO_FRONT brings an existing instance of the print-setup screen forward
              // instead of stacking a new one.
              intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
              startActivity(intent);
          }else if (item.getMenu().equals("globalupapp")) {
              // The market: link needs a store app; if none can handle it,
              // ActivityNotFoundException is thrown and the web store page opens instead.
              final String appPackageName = thisActi.getPackageName();
              try {
                  startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
              } catch (ActivityNotFoundException ex) {
                  startActivity(new Intent(Intent.ACTION_VIEW,
                          Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
              }

          }else{
            thisApp.showAToast(thisActi, thisActi.getResources().getString(R.string.app_modulnotmenu));
          }
        }else if (item.getUrl() != null && !item.getUrl().isEmpty()) {
          thisApp.showAToast(thisActi, thisActi.getResources().getString(R.string.app_modulnotactive));
        }
    });

    RecyclerView menuFitur = findViewById(R.id.mainmenu);
    menuFitur.setLayoutManager(layoutManager);
    menuFitur.setAdapter(menuHomeAdapter);
    menuFitur.setNestedScrollingEnabled(true);

    //Notif Parameter
    if(getIntent().getExtras() != null){ // this check we are getting values from notification or not
      // Each field is overwritten whenever any extras exist, so a key missing from the intent sets
      // its field to null.
      thisApp.notif_type = getIntent().getStringExtra("type");
      thisApp.notif_menu = getIntent().getStringExtra("menu");
      thisApp.notif_title = getIntent().getStringExtra("title");
      thisApp.notif_subtitle = getIntent().getStringExtra("subtitle");
      thisApp.notif_url = getIntent().getStringExtra("url");
      thisApp.notif_pjson = getIntent().getStringExtra("pjson");
      thisApp.notif_padd = getIntent().getStringExtra("padd");
      thisApp.notif_topurl = getIntent().getStringExtra("topurl");
      thisApp.notif_topicon = getIntent().getStringExtra("topicon");
      thisApp.notif_toptitle = getIntent().getStringExtra("toptitle");
      thisApp.notif_topsubtitle = getIntent().getStringExtra("topsubtitle");
      thisApp.notif_topmenu = getIntent().getStringExtra("topmenu");
        thisApp.notif_nosearch = getIntent().getStringExtra("nosearch");
    }
    // A screen opens only when menu, title and URL are all non-empty; only globallist and
    // globalwebview are handled, and other menu values open nothing.
    if (thisApp.notif_menu != null && thisApp.notif_title != null && thisApp.notif_url != null && !thisApp.notif_menu.isEmpty() && !thisApp.notif_title.isEmpty() && !thisApp.notif_url.isEmpty()) {

        if (thisApp.notif_menu.equals("globallist")) {
            openGlobalist(thisApp.notif_title, thisApp.notif_subtitle, thisApp.notif_url, thisApp.notif_pjson, thisApp.notif_padd, thisApp.notif_topurl, thisApp.notif_topicon, thisApp.notif_toptitle, thisApp.notif_topsubtitle, thisApp.notif_topmenu, thisApp.notif_nosearch);
        } else if (thisApp.notif_menu.equals("globalwebview")) {
            openGlobaWebviewlist(thisApp.notif_url, thisApp.notif_title, thisApp.notif_subtitle);
        }

        // Setting these to empty makes the check above fail on a later onCreate without extras, so
        // the same notification screen does not open twice.
        thisApp.notif_type = "";
        thisApp.notif_menu = "";
        thisApp.notif_title = "";
        thisApp.notif_url = "";
        thisApp.notif_topurl = "";
        thisApp.notif_topicon = "";
        thisApp.notif_toptitle = "";
        thisApp.notif_topsubtitle = "";
        thisApp.notif_topmenu = "";
    }


  }//void oncreate

  /**
   * Optional extras are added only when non-null. The top-menu group is added only if its URL,
   * icon and title are all present, and its subtitle and menu only on top of those. nosearch is
   * always put, even as null.
   */
  private void openGlobalist(String title, String subtitle, String listurl, String pjson, String padd, String topurl, String topicon, String toptitle, String topsubtitle, String topmenu, String nosearch) {
    Intent intentglobal = new Intent(thisActi, ActivityGlobalList.class);
    intentglobal.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    intentglobal.putExtra("title", title);
    intentglobal.putExtra("subtitle", subtitle);
      intentglobal.putExtra("listurl", listurl);
      if (pjson != null) {
          intentglobal.putExtra("pjson", pjson);
      }
      if (padd != null) {
          intentglobal.putExtra("padd", padd);
      }
      if (topurl != null && topicon != null && toptitle != null) {
          intentglobal.putExtra("menutop_url", topurl);
          intentglobal.putExtra("menutop_icon", topicon);
          intentglobal.putExtra("menutop_title", toptitle);
          if (topsubtitle != null) {
              intentglobal.putExtra("menutop_subtitle", topsubtitle);
          }
          if (topmenu != null) {
              intentglobal.putExtra("menutop_menu", topmenu);
          }
      }
      intentglobal.putExtra("nosearch", nosearch);
    thisActi.startActivity(intentglobal);
  }

  /**
   * The webview screen is launched for a result. If it returns RESULT_OK with a title and URL,
   * this method calls itself with them, so one webview can lead to another.
   */
  private void openGlobaWebviewlist(String url, String title, String subtitle) {
    Intent intentglobal = new Intent(thisActi, ActivityGlobalListWebview.class);
    intentglobal.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    intentglobal.putExtra("url", url);
    intentglobal.putExtra("title", title);
    if (subtitle != null) {
        intentglobal.putExtra("subtitle", subtitle);
    }
    activityLauncher.launch(intentglobal, result -> {
        Log.e(TAG, "Activity for Result");
        if (result.getResultCode() == Activity.RESULT_OK) {
            Log.e(TAG, "Activity for Result OK");
            Intent data = result.getData();
            if (data !=null) {
                String wbtitle = data.getStringExtra("title");
                String wbsubtitle = data.getStringExtra("subtitle");
                String wbturl = data.getStringExtra("url");

                if (wbtitle != null && wbturl != null) {
                    openGlobaWebviewlist( wbturl, wbtitle, wbsubtitle);
                }
            }
        }
    });
  }

  @Override
  public void onStart() {
    super.onStart();

    // Checked on every onStart, so while any permission is still missing the request repeats each
    // time the activity comes to the foreground.
    if (!hasPermissions(this, PERMISSIONS)) {
      ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_ALL);
    }

    // Passes true only on the first start, then the flag is cleared so later starts reload without
    // the shimmer.
    doHome(shimmeroncreate);
    if (shimmeroncreate == true) {
      shimmeroncreate = false;
    }

  }

  @Override
  public void onRefresh() {
    // doHome only queues the request, so the swipe indicator is cleared right away and the shimmer
    // shows progress instead.
    doHome(true);
    swipeRefresh.setRefreshing(false);
  }

  /**
   * Returns false at the first permission not granted. A null context or null array returns true,
   * and null entries are skipped.
   */
  public boolean hasPermissions(Context context, String... permissions) {
    if (context != null && permissions != null) {
      for (String permission : permissions) {
        if (permission != null && ActivityCompat.checkSelfPermission(context, permission)
            != PackageManager.PERMISSION_GRANTED) {
          return false;
        }
      }
    }
    return true;
  }



  /**
   * Reads the home URL from the "urlapphome" preference. If validUrl rejects it, nothing is
   * requested and nothing is shown to the user.
   */
  public void doHome(boolean doshimmer) {
    String gourl = thisApp.getvalPref_global("urlapphome");
    if (thisApp.validUrl(gourl)) {
      if (doshimmer == true) {
        menuHomeAdapter.shimmerStart();
      }
      //New API
      ApiServices apiServices = thisApp.getServiceGson(ApiServices.class);
      // enqueue runs the request in the background; on Android, Retrofit delivers onResponse and
      // onFailure on the main thread, so views can be touched there.
      Call<AppHomeResponseJson> call = apiServices.get_apphome(gourl);
      call.enqueue(new Callback<AppHomeResponseJson>() {
        @Override
        public void onResponse(Call<AppHomeResponseJson> call, Response<AppHomeResponseJson> response) {
          if (response.isSuccessful()) {
            // Java assertions are normally off on Android, so a null body would fail at the
            // getStatus call below, not here.
            assert response.body() != null;

            if (response.body().getStatus() != null) {
              // On "loginexpired" the server message is shown, the login flag is cleared, the
              // splash screen opens, and finishAffinity closes this activity along with those
              // below it in the task.
              if (response.body().getStatus().equals("loginexpired")) {
                //jsonstatus is expired
                thisApp.showAToast(thisActi,response.body().getMsg(), AToast.warning);
                thisApp.isLoggedIn = false;
                Intent intent = new Intent(thisActi, ActivitySplash.class);
                startActivity(intent);
                thisActi.finishAffinity();
              }else if (response.body().getStatus().equals("success")) {
                // Each header view changes only when the response value is non-empty; otherwise it
                // keeps its current text or image.
                TextView app_name = findViewById(R.id.app_name);
                if (app_name != null && response.body().getApp_name() != null && !response.body().getApp_name().isEmpty()) {
                  app_name.setText(response.body().getApp_name());
                }
                TextView app_owner = findViewById(R.id.app_owner);
                if (app_owner != null && response.body().getApp_owner() != null && !response.body().getApp_owner().isEmpty()) {
                  app_owner.setText(response.body().getApp_owner());
                }
                ImageView app_logo = findViewById(R.id.app_logo);
                if (app_logo != null && response.body().getApp_logo() != null && !response.body().getApp_logo().isEmpty()) {
                  Glide.with(thisActi).load(response.body().getApp_logo()).into(app_logo);
                }

                menuapp = response.body().getMenuapp();
                // The whole menu list from the response goes to the adapter, which renders the
                // menu entries.
                menuHomeAdapter.addAll(menuapp);
              }else {
                // Any other status string shows the server's message as an error toast.
                thisApp.showAToast(thisActi,response.body().getMsg(), AToast.error);
              }
            }else {
              thisApp.showAToast(thisActi,getString(R.string.msg_jsonnotvalid)+" (Status)", AToast.error);
            }
          }else {
            // A non-2xx response is only logged; the user sees no toast.
            Log.e(TAG, getString(R.string.msg_jsonnotvalid));
          }
        }

        @Override
        public void onFailure(Call<AppHomeResponseJson> call, Throwable t) {
          // Network or parse failures log the message and show a generic error toast.
          Log.e(TAG, t.getMessage());
          thisApp.showAToast(thisActi, getString(R.string.msg_resnull)+" (Failure)", AToast.error);
        }
      });
    }
  }



}
