/*
 * Map screen for picking a location, where the chosen point is always the map centre. Intent
 * extras may give a starting lat, lng and address, plus a decimal pattern; onCreate parses them,
 * starts the async map load and wires the buttons. onMapReady centres the camera on the given
 * point, or else on the device's last known location, and registers a camera-idle listener that
 * calls getcenterLatLong after every pan. That method rounds the centre with the pattern, shows
 * it, and looks up an address. The confirm button needs both coordinates and an address before it
 * returns lat, lng and addr with RESULT_OK. latmap, lngmap and addrmap hold the current pick and
 * are written by location callbacks, the idle listener and the back button.
 */
package id.web.adythree.baubaukota.sipndpajak.view.global;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import id.web.adythree.baubaukota.sipndpajak.R;
import id.web.adythree.baubaukota.sipndpajak.myres.AToast;
import id.web.adythree.baubaukota.sipndpajak.myres.Log;
import id.web.adythree.baubaukota.sipndpajak.myres.MainApp;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class ActivityGlobalLatLng extends AppCompatActivity implements OnMapReadyCallback {
    private static final String TAG = "ActivityGlobalLatLng";

    private GoogleMap mMap;
    private MainApp thisApp;
    private Activity thisActi;
    private FusedLocationProviderClient client;

    private LinearLayout back_latlng  ;
    private TextView marker_latlng, marker_addr;
    /**
     * The my* fields keep the starting values from the intent so the back button can restore them;
     * latmap, lngmap and addrmap track the current pick.
     */
    private String title, addrmap, url, myaddrmap;
    private Double latmap, lngmap, mylatmap, mylngmap;

    private Boolean doloadcenter = true;
    /**
     * Zoom level used for every camera move on this screen.
     */
    private float mapszoom=16;
    /**
     * DecimalFormat pattern used to round the centre; the default keeps at most six decimals, e.g.
     * -5.47081236 becomes "-5.470812".
     */
    private String patern = "#.######";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global_lat_lng);

        thisApp = (MainApp) this.getApplication();
        thisActi = this;

        back_latlng = findViewById(R.id.back_latlng  );
        marker_latlng = findViewById(R.id.marker_latlng);
        marker_addr= findViewById(R.id.marker_addr  );

        // Starting with empty strings keeps the confirm button inactive until an address is found
        // or supplied.
        addrmap = ""; title = "";url = "";
        marker_addr.setVisibility(View.GONE);

        findViewById(R.id.topbar_btnback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // A non-empty "llformat" extra replaces the default rounding pattern.
        if (getIntent().getStringExtra("llformat")!=null && !getIntent().getStringExtra("llformat").equals("")){
            patern = getIntent().getStringExtra("llformat");
            Log.e(TAG, patern);
        }

        if (getIntent().getStringExtra("title")!=null && !getIntent().getStringExtra("title").equals("")){
            TextView topbar_title = findViewById(R.id.topbar_title);
            topbar_title.setText(getIntent().getStringExtra("title"));
            title = getIntent().getStringExtra("title");
        }
        if (getIntent().getStringExtra("subtitle")!=null && !getIntent().getStringExtra("subtitle").equals("")){
            TextView topbar_subtitle = findViewById(R.id.topbar_subtitle);
            topbar_subtitle.setText(getIntent().getStringExtra("subtitle"));
            topbar_subtitle.setVisibility(View.VISIBLE);
        }

        String mylatmap_, mylngmap_;

        mylatmap_ = getIntent().getStringExtra("lat");
        mylngmap_= getIntent().getStringExtra("lng");
        myaddrmap = getIntent().getStringExtra("addr");

        if (myaddrmap!=null && !myaddrmap.equals("")){addrmap = myaddrmap; marker_addr.setText(addrmap); marker_addr.setVisibility(View.VISIBLE);}
        // Only non-empty strings are parsed; a missing lat or lng leaves its field null, which
        // later hides the back button and skips centring on the start point.
        if (mylatmap_!=null && !mylatmap_.equals("")){mylatmap = Double.parseDouble(mylatmap_);}
        if (mylngmap_!=null && !mylngmap_.equals("")){mylngmap = Double.parseDouble(mylngmap_);}
        if (mylatmap!=null && mylngmap!=null){String m = mylatmap + " , " + mylngmap;marker_latlng.setText(m);}

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The layout must contain the map fragment; without it the screen cannot work at all.
        if (mapFragment == null) {throw new AssertionError();}

        // The map arrives later through onMapReady, so mMap is null until then.
        mapFragment.getMapAsync(this);
        client = LocationServices.getFusedLocationProviderClient(thisActi);

        // A request is made only when neither fine nor coarse location is granted; request code
        // 199 is the one onRequestPermissionsResult matches.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(thisActi, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 199);
        }

        // This button checks only fine location, so coarse alone triggers a new request instead of
        // a lookup.
        findViewById(R.id.mylocation).setOnClickListener(view -> {
            if (ActivityCompat.checkSelfPermission(thisActi, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED){
                ActivityCompat.requestPermissions(thisActi, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 199);
            }
            else {
                Task<Location> task = client.getLastLocation();
                task.addOnSuccessListener(thisActi, new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {

                        if (location != null) {
                            latmap = location.getLatitude();
                            lngmap = location.getLongitude();
                            LatLng userLoc =  new LatLng(latmap, lngmap);
                            // The map may not be ready yet; onMapReady then moves it itself.
                            if (mMap != null) mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(userLoc, mapszoom));
                        }
                        else{
                            // A null last location is taken as location being off, so the app is
                            // asked to prompt the user to enable it.
                            thisApp.enableLoc(thisActi);

                            thisApp.showAToast(thisActi, getString(R.string.msg_gpsdisabled));
                        }
                    }
                });
            }
        });

        findViewById(R.id.btn_latlng).setOnClickListener(view -> {
            // Confirming needs both coordinates and a non-empty address; otherwise the tap does
            // nothing. The values are returned as strings under the same keys the screen reads on
            // start.
            if (latmap!=null && lngmap!=null && addrmap!=null && !addrmap.equals("")){
                Intent intent = new Intent();
                intent.putExtra("lat", String.valueOf(latmap));
                intent.putExtra("lng", String.valueOf(lngmap));
                intent.putExtra("addr", String.valueOf(addrmap));
                setResult(Activity.RESULT_OK, intent);

                thisApp.showAToast(thisActi , getString(R.string.app_slatlng), AToast.info);

                finish();
            }
        });

        // Moves the camera back to the starting point and restores its address; when no starting
        // point was given, the button simply hides itself.
        back_latlng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "back_latlng click");

                if(mylatmap!=null && mylngmap!=null)
                {
                    LatLng userLoc =  new LatLng(mylatmap, mylngmap);
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(userLoc, mapszoom));

                    addrmap = myaddrmap;
                    marker_addr.setText(addrmap);

                    if (addrmap==null || addrmap.isEmpty()){marker_addr.setVisibility(View.GONE);}
                    else{marker_addr.setVisibility(View.VISIBLE);}

                    back_latlng.setVisibility(View.VISIBLE);
                }
                else{back_latlng.setVisibility(View.GONE);}
            }
        });
    }

    /**
     * The US locale makes the formatter use '.' as the decimal separator, which parseDouble needs;
     * with a pattern of "#.######", a centre latitude of -5.47081236 becomes "-5.470812" and then
     * -5.470812.
     */
    public void getcenterLatLong(){
        LatLng midLatLng = mMap.getCameraPosition().target;

        NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
        DecimalFormat df = (DecimalFormat) nf;
        df.applyPattern(patern);
        latmap = Double.parseDouble(df.format(midLatLng.latitude));
        lngmap = Double.parseDouble(df.format(midLatLng.longitude));

        Log.e(TAG, df.format(midLatLng.latitude));
        Log.e(TAG, df.format(midLatLng.longitude));
        Log.e(TAG, String.valueOf(midLatLng.latitude));
        Log.e(TAG, String.valueOf(midLatLng.longitude));

        String m = latmap + " , " + lngmap;
        marker_latlng.setText(m);

        String mloc = thisApp.getAddress(thisActi, latmap, lngmap);
        // If the rounded centre equals the starting point exactly, the supplied address is kept
        // instead of the looked-up one. When no start was given, equals with null is false, so the
        // lookup result is used.
        if (latmap.equals(mylatmap) && lngmap.equals(mylngmap)){
            addrmap = myaddrmap;
        }
        else{
            if (mloc!=null && !mloc.equals("")){addrmap =  mloc;}
            else{addrmap = "";}
        }

        // An empty result hides the address line; this also keeps the confirm button inactive.
        if (addrmap!=null && !addrmap.equals("")){
            marker_addr.setText(addrmap);
            marker_addr.setVisibility(View.VISIBLE);
        }
        else{
            marker_addr.setVisibility(View.GONE);
        }


    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        mMap = googleMap;

        // Without either permission, the my-location layer and the first centring are skipped, but
        // the idle listener below is still set.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(thisActi, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 199);
        }
        else{
            // The map's own location button is turned off because the layout provides its own
            // mylocation button.
            mMap.setMyLocationEnabled(true);
            mMap.getUiSettings().setMyLocationButtonEnabled(false);

            // A given starting point takes priority over the device's last known location.
            if (mylatmap!=null && mylngmap!=null)
            {
                LatLng userLoc =  new LatLng(mylatmap, mylngmap);
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(userLoc, mapszoom));
                back_latlng.setVisibility(View.VISIBLE);
            }
            else
            {
                back_latlng.setVisibility(View.GONE);

                Task<Location> task = client.getLastLocation();

                // Passing the activity ties the listener to its lifecycle, so it stops firing once
                // the activity is stopped.
                task.addOnSuccessListener(thisActi, location -> {
                    if(location != null)
                    {
                        latmap = location.getLatitude();
                        lngmap = location.getLongitude();
                        LatLng userLoc =  new LatLng(latmap, lngmap);

                        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(userLoc, mapszoom));
                    }
                    else{
                        thisApp.showAToast(thisActi, getString(R.string.msg_gpsdisabled));
                    }
                });
            }
        }

        // Picking reads the map centre, which needs no location permission.
        mMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                // Read the coordinates and address at the map centre
                getcenterLatLong();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Granted while the map is shown: set it up as if the permission had been there.
        if (requestCode == 199 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && mMap != null) {
            onMapReady(mMap);
        }
    }
}
