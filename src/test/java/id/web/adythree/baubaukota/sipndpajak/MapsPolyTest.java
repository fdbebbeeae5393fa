/*
 * Drives the taxpayer list into the polygon map screen against the stub backend and checks what
 * that screen does. The first test checks the drawn outline, the zoom button and the back button.
 * The second checks a row that was deleted from another list before its map was asked for.
 * taxpayers() opens a fresh list as the guest device and waits for its first page. The imported
 * ListTest helpers then tap rows, pick menu entries and confirm dialogs on it.
 */
package id.web.adythree.baubaukota.sipndpajak;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import id.web.adythree.baubaukota.sipndpajak.view.global.ActivityGlobalList;
import id.web.adythree.baubaukota.sipndpajak.view.global.ActivityGlobalListMapsPoly;

import static id.web.adythree.baubaukota.sipndpajak.ListTest.choose;
import static id.web.adythree.baubaukota.sipndpajak.ListTest.confirm;
import static id.web.adythree.baubaukota.sipndpajak.ListTest.rows;
import static id.web.adythree.baubaukota.sipndpajak.ListTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The polygon map screen, reached from a taxpayer row's "Map area" (globalmapspoly) entry. */
public class MapsPolyTest extends AppTest {

    /**
     * Sets the device id before the screen starts, so the list's first request already carries it.
     * It waits until the rows match ListTest.FIRST_PAGE, so a later tap finds laid-out rows. Each
     * call starts a separate activity, which the second test relies on to hold two lists at once.
     */
    private ActivityGlobalList taxpayers() {
        app.setPref_global("deviceid", ListTest.GUEST);
        ActivityGlobalList list = start(ActivityGlobalList.class,
                intent(ActivityGlobalList.class).putExtra("listurl", backend.baseUrl() + "list/taxpayers"));
        waitFor("the rows", () -> rows(list).equals(ListTest.FIRST_PAGE));
        return list;
    }

    @Test
    public void rowsAreaIsDrawnAndZoompolyFitsTheCameraToIt() {
        tap(taxpayers(), "Sunrise Bakery");
        choose("Map area");
        ActivityGlobalListMapsPoly maps = waitForStarted(ActivityGlobalListMapsPoly.class);
        assertEquals("Sunrise Bakery", text(maps, R.id.topbar_title));
        assertEquals("Business area", text(maps, R.id.topbar_subtitle));

        // A one-slot array lets the lambda hand back the map, because getMapAsync delivers it
        // later and a captured local must stay effectively final.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) maps.getSupportFragmentManager().findFragmentById(R.id.mapLayout)).getMapAsync(m -> map[0] = m);
        // Waiting for a non-empty polygon list, not just a ready map, covers the outline being
        // added only after the area reply arrives.
        waitFor("the map", () -> map[0] != null && !map[0].getPolygons().isEmpty());
        // tp-01's points in the stub backend's data
        assertEquals(Arrays.asList(new LatLng(-5.4701, 122.6101), new LatLng(-5.4701, 122.6111), new LatLng(-5.4711, 122.6111),
                new LatLng(-5.4711, 122.6101)), map[0].getPolygons().get(0).getPoints());

        // The camera is first moved far away, to 0,0 at zoom 3, so the check after the click
        // proves zoompoly moved it. The expected centre is the middle of the four corners:
        // (-5.4701 + -5.4711) / 2 = -5.4706 and (122.6101 + 122.6111) / 2 = 122.6106.
        map[0].moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(0, 0), 3));
        maps.findViewById(R.id.zoompoly).performClick();
        assertEquals(-5.4706, map[0].getCameraPosition().target.latitude, 1e-9);
        assertEquals(122.6106, map[0].getCameraPosition().target.longitude, 1e-9);

        maps.findViewById(R.id.topbar_btnback).performClick();
        assertTrue(maps.isFinishing());
    }

    @Test
    public void aRowGoneFromTheBackendToastsItsReplyAndOpensNoMap() {
        // Two lists load the same rows. Removing the row through the second one leaves the first
        // list still showing it.
        ActivityGlobalList list = taxpayers();
        ActivityGlobalList other = taxpayers();
        tap(other, "Sunrise Bakery");
        choose("Remove");
        confirm();
        // The null check also waits until every remaining position is laid out again, so the
        // removal has fully settled.
        waitFor("the removal", () -> !rows(other).contains("Sunrise Bakery") && !rows(other).contains(null));

        // The stale list still offers the deleted row. Asking for its map makes the backend reply
        // with the message that the row is gone.
        tap(list, "Sunrise Bakery");
        choose("Map area");
        waitFor("the reply", () -> "Row tp-01 is no longer in the list.".equals(ShadowToast.getTextOfLatestToast()));
        // The reply must stop the flow entirely: no activity is started and app.MapsPoly is never
        // set.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(app.MapsPoly);
    }
}
