/*
 * Exercises the place picker, which opens with an optional start point, address and llformat
 * pattern. It shows the map centre's coordinates and geocoded address, and returns lat, lng and
 * addr from its button. A Robolectric shadow answers Geocoder with an address for two fixed points
 * and none for any other point. move() drives the camera, and the tests poll the marker text until
 * the screen catches up. Location permission is granted or withheld before each start, and the
 * last known GPS location and the provider state drive the my-location button.
 */
package id.web.adythree.baubaukota.sipndpajak;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import id.web.adythree.baubaukota.sipndpajak.view.global.ActivityGlobalLatLng;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The place picker, on the map stand-in, with the last location from LocationManager. */
@Config(shadows = LatLngTest.PlacesGeocoder.class)
public class LatLngTest extends AppTest {

    /**
     * Android's Geocoder asks a device service, and Robolectric's keeps its answers per instance
     * (MainApp.getAddress makes a new one each time): this one knows two places by their point.
     */
    @Implements(Geocoder.class)
    public static class PlacesGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            // The key is Java's double-to-string of each value, so only the exact points match. A
            // test that moves to -5.480012, 122.620049 expects the first address, so the point
            // must arrive already rounded.
            String point = lat + "," + lng;
            String line = point.equals("-5.48,122.62") ? "Jl. Pahlawan 1" : point.equals("-5.471235,122.612346") ? "Jl. Sudirman 9" : null;
            // An empty list means no address, which the screen shows by hiding the address line.
            if (line == null) return new ArrayList<>();
            Address address = new Address(Locale.getDefault());
            address.setAddressLine(0, line);
            return Collections.singletonList(address);
        }
    }

    @Test
    public void mapCentreGivesThePlaceThatTheButtonReturns() {
        // llformat #.#### keeps four decimals at most.
        ActivityGlobalLatLng latlng = open(true, "-5.4712", "122.6123", "Jl. Start 7", "#.####");
        move(latlng, -5.480012, 122.620049);
        // -5.480012 rounds to -5.4800 and 122.620049 to 122.6200, and since # drops trailing zeros
        // both show as -5.48 and 122.62, joined by " , ".
        waitFor("the new centre", () -> "-5.48 , 122.62".equals(text(latlng, R.id.marker_latlng)));
        assertEquals("Jl. Pahlawan 1", text(latlng, R.id.marker_addr));

        latlng.findViewById(R.id.btn_latlng).performClick();
        assertTrue(latlng.isFinishing());
        // The result carries the rounded values as strings, together with the geocoded address.
        Intent result = shadowOf(latlng).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(latlng).getResultCode());
        assertEquals("-5.48", result.getStringExtra("lat"));
        assertEquals("122.62", result.getStringExtra("lng"));
        assertEquals("Jl. Pahlawan 1", result.getStringExtra("addr"));
        assertEquals(app.getString(R.string.app_slatlng), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startPointRoundingBackAndTheButtonWithoutAnAddress() {
        // on the llformat grid the caller's address stays; off it, the geocoder's is taken
        ActivityGlobalLatLng onGrid = open(true, "-5.4712", "122.6123", "Jl. Start 7", "#.####");
        // -5.4712 and 122.6123 already fit four decimals, so the start is shown as given, the
        // caller's address is kept, and back is visible because there is a start point.
        assertEquals("-5.4712 , 122.6123", text(onGrid, R.id.marker_latlng));
        assertEquals(View.VISIBLE, onGrid.findViewById(R.id.back_latlng).getVisibility());
        assertEquals("Jl. Start 7", text(onGrid, R.id.marker_addr));
        // With an empty llformat the point is rounded to six decimals: -5.47123456 becomes
        // -5.471235 and 122.61234567 becomes 122.612346. The point is then off its input, and the
        // geocoder's address replaces the caller's.
        ActivityGlobalLatLng offGrid = open(true, "-5.47123456", "122.61234567", "Jl. Caller", "");
        waitFor("the rounded start", () -> "-5.471235 , 122.612346".equals(text(offGrid, R.id.marker_latlng)));
        assertEquals("Jl. Sudirman 9", text(offGrid, R.id.marker_addr));

        // a place with no address: hidden, and the button returns nothing
        move(onGrid, -5.5, 122.7);
        waitFor("the new centre", () -> "-5.5 , 122.7".equals(text(onGrid, R.id.marker_latlng)));
        assertEquals(View.GONE, onGrid.findViewById(R.id.marker_addr).getVisibility());
        onGrid.findViewById(R.id.btn_latlng).performClick();
        assertFalse(onGrid.isFinishing());

        // Back returns the camera to the start point, and its address is shown again.
        onGrid.findViewById(R.id.back_latlng).performClick();
        waitFor("the start point", () -> "-5.4712 , 122.6123".equals(text(onGrid, R.id.marker_latlng)));
        assertEquals(View.VISIBLE, onGrid.findViewById(R.id.marker_addr).getVisibility());
        onGrid.findViewById(R.id.btn_latlng).performClick();
        assertEquals("-5.4712", shadowOf(onGrid).getResultIntent().getStringExtra("lat"));
        assertEquals("Jl. Start 7", shadowOf(onGrid).getResultIntent().getStringExtra("addr"));
    }

    @Test
    public void myLocationMovesToTheLastKnownLocationOrAsksForGps() {
        ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        // -5.4800001 rounds to -5.480000 at six decimals, which shows as -5.48 with trailing zeros
        // dropped.
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, location(-5.4800001, 122.6200002));
        ActivityGlobalLatLng latlng = open(true, null, null, null, null);
        waitFor("the last location", () -> "-5.48 , 122.62".equals(text(latlng, R.id.marker_latlng)));
        // There is no start point, so there is no back button.
        assertEquals(View.GONE, latlng.findViewById(R.id.back_latlng).getVisibility());
        assertEquals("Jl. Pahlawan 1", text(latlng, R.id.marker_addr));

        move(latlng, -5.5, 122.7);
        waitFor("the moved centre", () -> "-5.5 , 122.7".equals(text(latlng, R.id.marker_latlng)));
        latlng.findViewById(R.id.mylocation).performClick();
        waitFor("my location", () -> "-5.48 , 122.62".equals(text(latlng, R.id.marker_latlng)));

        // With no last location and GPS off, opening toasts, and the my-location button toasts
        // again and opens the location settings screen.
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        ActivityGlobalLatLng none = open(true, null, null, null, null);
        waitFor("the GPS toast", () -> app.getString(R.string.msg_gpsdisabled).equals(ShadowToast.getTextOfLatestToast()));
        // Resetting clears the earlier toast so that the second wait can't pass on it.
        ShadowToast.reset();
        none.findViewById(R.id.mylocation).performClick();
        waitFor("the GPS toast again", () -> app.getString(R.string.msg_gpsdisabled).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void withoutLocationPermissionItAsksAndStillPicksThenGrantedItShowsTheStart() {
        // Nothing is granted before the start, so the screen requests fine location with code 199
        // and the map's my-location layer stays off.
        ActivityGlobalLatLng latlng = open(false, "-5.4712", "122.6123", "Jl. Start 7", "#.####");
        ShadowActivity.PermissionsRequest asked = shadowOf(latlng).getLastRequestedPermission();
        assertEquals(199, asked.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, asked.requestedPermissions);
        assertFalse(map(latlng).isMyLocationEnabled());

        // Picking works without the permission too.
        move(latlng, -5.480012, 122.620049);
        waitFor("the new centre", () -> "-5.48 , 122.62".equals(text(latlng, R.id.marker_latlng)));
        assertEquals("Jl. Pahlawan 1", text(latlng, R.id.marker_addr));

        latlng.findViewById(R.id.mylocation).performClick();
        // A new request object shows that my location asked again rather than moving the camera.
        assertNotSame(asked, shadowOf(latlng).getLastRequestedPermission());

        // The grant is made first and the result is then delivered by hand, so the screen sees a
        // granted result that matches the package state.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        latlng.onRequestPermissionsResult(199, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(map(latlng).isMyLocationEnabled());
        // Once granted, the layer is on and the camera goes back to the start point.
        waitFor("the start point", () -> "-5.4712 , 122.6123".equals(text(latlng, R.id.marker_latlng)));
    }

    private ActivityGlobalLatLng open(boolean permitted, String lat, String lng, String addr, String llformat) {
        if (permitted) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Intent intent = intent(ActivityGlobalLatLng.class).putExtra("lat", lat).putExtra("lng", lng)
                .putExtra("addr", addr).putExtra("llformat", llformat).putExtra("title", "Location");
        ActivityGlobalLatLng latlng = start(ActivityGlobalLatLng.class, intent);
        // Waiting for the map means the fragment has handed it over before the test touches the
        // screen.
        map(latlng);
        waitFor("the map to settle", () -> true);
        return latlng;
    }

    /** The map of the screen's map fragment, once it is ready. */
    private GoogleMap map(ActivityGlobalLatLng latlng) {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) latlng.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        waitFor("the map", () -> map[0] != null);
        return map[0];
    }

    /** What a drag of the map does: the camera moves, then reports idle. */
    private void move(ActivityGlobalLatLng latlng, double lat, double lng) {
        // The zoom is fixed at 16; only the centre matters to the checks.
        map(latlng).moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 16));
    }

    private static Location location(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
