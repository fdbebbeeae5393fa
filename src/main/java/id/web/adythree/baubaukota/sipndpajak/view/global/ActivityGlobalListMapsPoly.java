/*
 * Shows the list of points in MainApp.MapsPoly on a map as one filled blue polygon and fits the
 * camera to it. onCreate fills the top bar from the title and subtitle extras, adds or reuses the
 * map fragment and asks for the map asynchronously. onMapReady then draws the polygon and calls
 * zoomPoly, which reads the same shared MapsPoly list and the mMap field. Because of that, the
 * zoom button does nothing until the map has arrived.
 */
package id.web.adythree.baubaukota.sipndpajak.view.global;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.PolygonOptions;

import id.web.adythree.baubaukota.sipndpajak.R;
import id.web.adythree.baubaukota.sipndpajak.myres.MainApp;

/**
 * Draws the polygon that ActivityGlobalList left in MainApp.MapsPoly. The "zoompoly" button fits
 * the camera to it again.
 */
public class ActivityGlobalListMapsPoly extends AppCompatActivity implements OnMapReadyCallback {
    /**
     * Null until onMapReady runs; zoomPoly checks it, so a tap on the zoom button before then is
     * ignored.
     */
    private GoogleMap mMap;
    private MainApp thisApp;
    private Activity thisActi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global_list_maps_poly);

        // The points are read from the application object, not from the intent, so MapsPoly must
        // be set there before this screen starts.
        thisApp = (MainApp) this.getApplication();
        thisActi = this;

        findViewById(R.id.topbar_btnback).setOnClickListener(view -> finish());

        // An absent or empty title keeps whatever text the layout already holds.
        if (getIntent().getStringExtra("title")!=null && !getIntent().getStringExtra("title").equals("")){
            TextView topbar_title = findViewById(R.id.topbar_title);
            topbar_title.setText(getIntent().getStringExtra("title"));
        }
        // The subtitle row is made visible only when the extra has text; otherwise it keeps the
        // visibility given in the layout.
        if (getIntent().getStringExtra("subtitle")!=null && !getIntent().getStringExtra("subtitle").equals("")){
            TextView topbar_subtitle = findViewById(R.id.topbar_subtitle);
            topbar_subtitle.setText(getIntent().getStringExtra("subtitle"));
            topbar_subtitle.setVisibility(View.VISIBLE);
        }

        // The map fragment is added in code; after a re-creation the restored one is reused.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapLayout);
        if (mapFragment == null) {
            mapFragment = new SupportMapFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.mapLayout, mapFragment).commit();
        }
        // The map arrives later through onMapReady; until then mMap stays null.
        mapFragment.getMapAsync(this);

        findViewById(R.id.zoompoly).setOnClickListener(view -> zoomPoly());
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // With a null or empty list nothing is drawn and the camera stays at the map's default
        // view.
        if (thisApp.MapsPoly != null && !thisApp.MapsPoly.isEmpty()) {
            // A fill alpha of 64 out of 255 gives a roughly quarter-opaque blue inside the 4-pixel
            // blue outline.
            mMap.addPolygon(new PolygonOptions()
                    .addAll(thisApp.MapsPoly)
                    .strokeColor(Color.BLUE)
                    .strokeWidth(4)
                    .fillColor(Color.argb(64, 0, 0, 255)));
            zoomPoly();
        }
    }

    /**
     * Fits the camera to the bounds of the polygon's points. Does nothing before the map is ready
     * or without points.
     */
    private void zoomPoly() {
        if (mMap == null || thisApp.MapsPoly == null || thisApp.MapsPoly.isEmpty()) {
            return;
        }
        // LatLngBounds.Builder.build throws when no point was included, which the empty check
        // above prevents.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng latLng : thisApp.MapsPoly) {
            builder.include(latLng);
        }
        // The 100 is padding in pixels kept between the polygon's bounding box and the map edges.
        mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
    }
}
