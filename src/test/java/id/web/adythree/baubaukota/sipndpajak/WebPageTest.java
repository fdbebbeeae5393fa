/*
 * Robolectric tests of the web page screen, ActivityGlobalListWebview. Each test starts the screen
 * on a page of the stub backend. It then calls the screen's "Android" JavaScript interface
 * directly, as the page's script would, using attribute values read out of the loaded HTML.
 * Results are checked through Robolectric shadows: the last HTML loaded and the last JavaScript
 * evaluated in the WebView, activities started for result, result intents, toasts and the app's
 * global prefs. The deviceid pref is set before each screen starts, and one test changes it
 * mid-screen to reach an ended session.
 */
package id.web.adythree.baubaukota.sipndpajak;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import id.web.adythree.baubaukota.sipndpajak.fragment.global.BottomSheetReloadV3;
import id.web.adythree.baubaukota.sipndpajak.myres.Fcm;
import id.web.adythree.baubaukota.sipndpajak.view.ActivityLogin;
import id.web.adythree.baubaukota.sipndpajak.view.ActivitySplash;
import id.web.adythree.baubaukota.sipndpajak.view.global.ActivityGlobalLatLng;
import id.web.adythree.baubaukota.sipndpajak.view.global.ActivityGlobalListWebview;
import id.web.adythree.baubaukota.sipndpajak.view.global.ActivityGlobalPick;
import id.web.adythree.baubaukota.sipndpajak.view.global.ActivityGlobalWebViewOnly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web page screen: pages from the stub backend, the page's "Android" interface called as the page's script would. */
public class WebPageTest extends AppTest {
    /**
     * Device id for the screens opened without signing in; the password test signs in, so it uses
     * its own id instead.
     */
    private static final String GUEST = "kiosk-lobby-01";

    @Test
    public void reportSubmitHandsTheNextPageToTheCaller() {
        // open() returns only once HTML is shown, so the attr() calls on html(a) below always have
        // a page to parse.
        ActivityGlobalListWebview a = open(GUEST, "report", "Field report", "New business");
        assertEquals("Field report", ((TextView) a.findViewById(R.id.topbar_title)).getText().toString());
        assertEquals("New business", ((TextView) a.findViewById(R.id.topbar_subtitle)).getText().toString());

        // Submits through the form's own data-url and data-onsuccess. The finished screen's result
        // carries the onsuccess mode and the next page's title, subtitle and url.
        Intent result = submitAndFinish(a, "{\"subject\":\"Stall\",\"body\":\"New stall at the pier\",\"location\":\"\",\"related\":\"\"}");
        assertEquals("finishwebview", result.getStringExtra("onsuccess"));
        assertEquals("Report #1", result.getStringExtra("title"));
        assertEquals("Stall", result.getStringExtra("subtitle"));
        assertEquals(backend.baseUrl() + "page/reportview?no=1", result.getStringExtra("url"));

        // The next page opens the plain page with its post data.
        ActivityGlobalListWebview next = open(GUEST, "reportview?no=1", "Report #1", "Stall");
        // webview() takes the button's data-json as it stands. The screen then starts
        // ActivityGlobalWebViewOnly for result, with the url and post data it carries.
        js(next).webview(attr(html(next), "btn_receipt", "data-json"));
        // getNextStartedActivityForResult removes the intent from the shadow's queue, so each call
        // sees the next start in order.
        Intent plain = shadowOf(next).getNextStartedActivityForResult().intent;
        assertEquals(ActivityGlobalWebViewOnly.class.getName(), plain.getComponent().getClassName());
        assertEquals(backend.baseUrl() + "page/receipt", plain.getStringExtra("url"));
        assertTrue(plain.getStringExtra("postdata").contains("subject=Stall"));
    }

    @Test
    public void failedLoadOffersTheReloadSheetWhoseButtonAndCancelReload() {
        // The pref is set by hand and setup() is used instead of open(). open() waits for HTML,
        // and the archive page never shows any, as the assertion below checks.
        app.setPref_global("deviceid", GUEST);
        ActivityController<ActivityGlobalListWebview> screen = Robolectric.buildActivity(ActivityGlobalListWebview.class,
                intent(ActivityGlobalListWebview.class).putExtra("url", backend.baseUrl() + "page/archive").putExtra("title", "Archive")).setup();
        ActivityGlobalListWebview a = screen.get();
        // With other null, any reload sheet whose view exists is accepted.
        BottomSheetReloadV3 first = waitForSheet(a, null);
        assertEquals(null, web(a).getLastLoadDataWithBaseURL());

        // The button reloads, and the load fails again. A new sheet must appear, and the first
        // must no longer be added.
        first.getView().findViewById(R.id.btn_reloadinternet).performClick();
        BottomSheetReloadV3 second = waitForSheet(a, first);
        assertFalse(first.isAdded());

        // Cancelling the sheet reloads too, so the wait passes only when a sheet other than the
        // cancelled one shows.
        second.getDialog().cancel();
        waitForSheet(a, second);

        // re-created with the sheet shown (as on a rotation): the restored sheet closes, the new load offers its own
        screen.recreate();
        // screen.get() now returns the re-created activity, so the wait searches its fragment
        // manager, not the old one's.
        BottomSheetReloadV3 again = waitForSheet(screen.get(), null);
        again.getView().findViewById(R.id.btn_reloadinternet).performClick();
        waitForSheet(screen.get(), again);
        // Exactly one fragment is left: the sheet restored from saved state has closed, and only
        // the newest sheet remains.
        assertEquals(1, screen.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void onsuccessReloadsThePageOrFinishesWithIt() {
        ActivityGlobalListWebview notes = open(GUEST, "notes", "Office notes", null);
        // The notes form's data-onsuccess makes the screen reload instead of finishing, and the
        // reloaded HTML holds the submitted note.
        js(notes).submit(attr(html(notes), "form", "data-url"), "{\"note\":\"Gate 3 is closed\"}", attr(html(notes), "form", "data-onsuccess"));
        waitFor("the notes page reloaded", () -> html(notes).contains("Gate 3 is closed"));
        assertFalse(notes.isFinishing());

        // The onsuccess extra differs per form: finishremove for a bill payment, finishupdate for
        // a new taxpayer.
        Intent paid = submitAndFinish(open(GUEST, "bill?id=bl-01", "Bill", null), "{\"payer\":\"Ani\",\"amount\":\"150000\"}");
        assertEquals("finishremove", paid.getStringExtra("onsuccess"));
        Intent added = submitAndFinish(open(GUEST, "newtaxpayer", "New taxpayer", null),
                "{\"name\":\"Pier Kiosk\",\"address\":\"Pier 1\",\"district\":\"harbor\"}");
        assertEquals("finishupdate", added.getStringExtra("onsuccess"));
    }

    @Test
    public void replyStatusStoresAndUpdatesMarksFieldsOrEndsTheSession() {
        // This test signs in, so it first gives the device its own id.
        app.setPref_global("deviceid", "phone-ani-01");
        login(this);
        // Baselines: a failed change must keep the session id, and a successful one must replace
        // both values.
        String sessionid = app.getvalPref_global("sessionid");
        String appchi = app.getvalPref_global("appchi");
        ActivityGlobalListWebview a = open("phone-ani-01", "password", "Change password", null);
        String url = attr(html(a), "form", "data-url");

        // A wrong current password and a confirm that differs. The toast counts three marked
        // fields, and the evaluated script names the fields along with their messages.
        js(a).submit(url, "{\"oldpass\":\"wrong\",\"newpass\":\"abc\",\"confirm\":\"abd\"}", "");
        waitFor("the failure toast", () -> "Please correct the 3 marked field(s).".equals(ShadowToast.getTextOfLatestToast()));
        String marks = web(a).getLastEvaluatedJavascript();
        assertTrue(marks.contains("\"oldpass\"") && marks.contains("The current password is wrong.") && marks.contains("\"confirm\""));
        assertEquals(sessionid, app.getvalPref_global("sessionid"));

        // The correct current password stores the new credentials and replaces the session id and
        // the 32-character appchi. The page is then updated and its form reset by script, while
        // the screen stays open.
        js(a).submit(url, "{\"oldpass\":\"ani12345\",\"newpass\":\"secret99\",\"confirm\":\"secret99\"}", "");
        waitFor("the new password stored", () -> "secret99".equals(app.getvalPref_global("lastpassword")));
        assertEquals("ani", app.getvalPref_global("lastusername"));
        assertNotEquals(sessionid, app.getvalPref_global("sessionid"));
        assertNotEquals(appchi, app.getvalPref_global("appchi"));
        assertEquals(32, app.getvalPref_global("appchi").length());
        String update = web(a).getLastEvaluatedJavascript();
        assertTrue(update.contains("\"pwstate\"") && update.contains("Password changed at") && update.contains("document.getElementById('form').reset();"));
        assertFalse(a.isFinishing());
        assertEquals("Password changed.", ShadowToast.getTextOfLatestToast());

        // Switching the device id before submitting makes the reply end the session: the screen
        // finishes, the splash screen starts and a toast asks the user to sign in again.
        app.setPref_global("deviceid", "phone-without-session");
        js(a).submit(url, "{\"oldpass\":\"secret99\",\"newpass\":\"secret100\",\"confirm\":\"secret100\"}", "");
        waitForStarted(ActivitySplash.class);
        assertTrue(a.isFinishing());
        assertEquals("Your session has ended. Please sign in again.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickAndPlaceResultsGoBackIntoThePage() {
        ActivityGlobalListWebview a = open(GUEST, "taxpayer?id=tp-01", "Sunrise Bakery", null);

        // A jsone pick fills two inputs by script: the visible one gets pickvalstring and the id
        // input gets pickvalhidden.
        js(a).pick(attr(html(a), "btn_pick_category", "data-json"));
        IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ActivityGlobalPick.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals("jsone", pick.intent.getStringExtra("typepick"));
        // receiveResult finds the request code from the intent that was started, so it must be
        // given that same intent.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("pickvalstring", "Hotel").putExtra("pickvalhidden", "cat-02"));
        String filled = web(a).getLastEvaluatedJavascript();
        assertTrue(filled.contains("getElementById(\"category\")") && filled.contains("e.value=\"Hotel\""));
        assertTrue(filled.contains("getElementById(\"categoryid\")") && filled.contains("e.value=\"cat-02\""));

        // jsmul gives back the picked ids and texts as JSON arrays.
        ActivityGlobalListWebview report = open(GUEST, "report", "Field report", null);
        js(report).pick(attr(html(report), "btn_pick_related", "data-json"));
        IntentForResult related = shadowOf(report).getNextStartedActivityForResult();
        assertEquals("jsmul", related.intent.getStringExtra("typepick"));
        // Picked ids and texts come back as JSON array strings. The script sets each as a string
        // literal, so [\"Restaurant\"] appears with its quotes backslashed.
        shadowOf(report).receiveResult(related.intent, Activity.RESULT_OK, new Intent().putExtra("alpickback", "[\"cat-01\"]").putExtra("alpiteback", "[\"Restaurant\"]"));
        String many = web(report).getLastEvaluatedJavascript();
        assertTrue(many.contains("getElementById(\"related\")") && many.contains("e.value=\"[\\\"Restaurant\\\"]\""));
        assertTrue(many.contains("getElementById(\"relatedids\")") && many.contains("e.value=\"[\\\"cat-01\\\"]\""));

        // one/multi picks are recorded by the backend: the page reloads.
        js(a).pick(attr(html(a), "btn_addlines", "data-json"));
        IntentForResult lines = shadowOf(a).getNextStartedActivityForResult();
        assertEquals("multi", lines.intent.getStringExtra("typepick"));
        // A reload shows as a new LoadDataWithBaseURL object, compared by identity, which detects
        // it even when the reloaded HTML is unchanged.
        ShadowWebView.LoadDataWithBaseURL before = web(a).getLastLoadDataWithBaseURL();
        shadowOf(a).receiveResult(lines.intent, Activity.RESULT_OK, new Intent().putExtra("onsuccess", "finishupdate"));
        waitFor("the page reloaded", () -> web(a).getLastLoadDataWithBaseURL() != before);

        js(a).latlng(attr(html(a), "btn_latlng_location", "data-json"));
        IntentForResult place = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ActivityGlobalLatLng.class.getName(), place.intent.getComponent().getClassName());
        // The place screen takes the page's extras: its map settles on the start point.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityGlobalLatLng map = start(ActivityGlobalLatLng.class, place.intent);
        // The text is awaited rather than read at once, because the stub map and fragment deliver
        // their callbacks through posts to the main looper.
        waitFor("the map centre read", () -> ((TextView) map.findViewById(R.id.marker_latlng)).getText().toString().equals("-5.47 , 122.61"));
        // lat, lng and addr go into the location input as one JSON object string, escaped like the
        // jsmul values.
        shadowOf(a).receiveResult(place.intent, Activity.RESULT_OK, new Intent().putExtra("lat", "-5.4712").putExtra("lng", "122.6105").putExtra("addr", "12 Harbor Road"));
        String located = web(a).getLastEvaluatedJavascript();
        assertTrue(located.contains("getElementById(\"location\")")
                && located.contains("e.value=\"{\\\"lat\\\":\\\"-5.4712\\\",\\\"lng\\\":\\\"122.6105\\\",\\\"addr\\\":\\\"12 Harbor Road\\\"}\""));
    }

    @Test
    public void webreloadMessageReloadsOnlyThePageItNames() {
        ActivityGlobalListWebview a = open(GUEST, "notes", "Office notes", null);
        ShadowWebView.LoadDataWithBaseURL first = web(a).getLastLoadDataWithBaseURL();
        // setupService creates the Fcm service; messages are then fed straight to
        // onMessageReceived.
        Fcm fcm = Robolectric.setupService(Fcm.class);

        // A reload message for a page other than the one shown.
        fcm.onMessageReceived(webreload(backend.baseUrl() + "page/report"));
        // The condition is always true, so the wait ends at its first check.
        waitFor("a while", () -> true);
        // The same object means nothing was loaded: the message for another url left this screen
        // alone.
        assertSame(first, web(a).getLastLoadDataWithBaseURL());

        fcm.onMessageReceived(webreload(backend.baseUrl() + "page/notes"));
        // A message naming the shown page's url makes the screen load again.
        waitFor("the notes page reloaded", () -> web(a).getLastLoadDataWithBaseURL() != first);
    }

    // ---- helpers (also used by ApiCallsTest) ----

    /** Logs in as ani through the start-up and login screens. */
    static void login(AppTest t) {
        // The splash screen leads to the login screen. The password typed below is the one the
        // password test uses as the current password.
        t.start(ActivitySplash.class, t.intent(ActivitySplash.class));
        ActivityLogin login = t.waitForStarted(ActivityLogin.class);
        ((EditText) login.findViewById(R.id.username)).setText("ani");
        ((EditText) login.findViewById(R.id.password)).setText("ani12345");
        login.findViewById(R.id.btn_login).performClick();
        // Login counts as done once the sessionid pref is non-empty.
        t.waitFor("the session", () -> !t.app.getvalPref_global("sessionid").isEmpty());
    }

    static ShadowWebView web(Activity a) {
        // Shadow of the screen's WebView, with id webView. The tests read the last loaded data,
        // the last evaluated script and the registered JavaScript interfaces from it.
        return shadowOf((WebView) a.findViewById(R.id.webView));
    }

    /** The HTML last shown, or null. */
    static String html(Activity a) {
        ShadowWebView.LoadDataWithBaseURL shown = web(a).getLastLoadDataWithBaseURL();
        // Null before any successful load; the reload-sheet test asserts it stays null when the
        // page fails.
        return shown == null ? null : shown.data;
    }

    private ActivityGlobalListWebview open(String device, String page, String title, String subtitle) {
        // Set before the screen starts, since its first page load happens during start.
        app.setPref_global("deviceid", device);
        ActivityGlobalListWebview a = start(ActivityGlobalListWebview.class, intent(ActivityGlobalListWebview.class)
                .putExtra("url", backend.baseUrl() + "page/" + page).putExtra("title", title).putExtra("subtitle", subtitle));
        // A page that never loads can't be opened this way, which is why the reload-sheet test
        // builds its screen by hand.
        waitFor(page + " shown", () -> html(a) != null);
        return a;
    }

    /** The page's JavaScript interface, as the page sees it. */
    private static ActivityGlobalListWebview js(Activity a) {
        // The cast holds only if the screen registered itself as the interface named Android. The
        // tests call its methods directly, without the WebView running any script.
        return (ActivityGlobalListWebview) web(a).getJavascriptInterface("Android");
    }

    /** Submits the page's form as its script does; returns the RESULT_OK data the screen finishes with. */
    private Intent submitAndFinish(ActivityGlobalListWebview a, String fields) {
        // The form's own url and onsuccess mode are read from its data- attributes; the fields go
        // as one JSON string.
        js(a).submit(attr(html(a), "form", "data-url"), fields, attr(html(a), "form", "data-onsuccess"));
        waitFor("the screen to finish", a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        return shadowOf(a).getResultIntent();
    }

    /** The value of attribute name on the element with that id, unescaped as the page's script reads it. */
    private static String attr(String html, String id, String name) {
        // The attribute must follow the id inside the same tag and be double-quoted. For example,
        // id="form" data-url="x" gives x, because the lazy [^>]*? matches nothing there.
        Matcher m = Pattern.compile("id=\"" + id + "\"[^>]*? " + name + "=\"([^\"]*)\"").matcher(html);
        assertTrue(id + " " + name + " in the page", m.find());
        // &amp; is decoded last, so &amp;lt; becomes &lt; and not <: each entity is decoded only
        // once.
        return m.group(1).replace("&quot;", "\"").replace("&#39;", "'").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
    }

    private BottomSheetReloadV3 waitForSheet(ActivityGlobalListWebview a, BottomSheetReloadV3 other) {
        // A one-element array, because the lambda can't assign a local variable but can fill an
        // array it captures.
        BottomSheetReloadV3[] found = new BottomSheetReloadV3[1];
        waitFor("a reload sheet", () -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                // Sheets without a view are skipped, and so is other, the sheet the caller expects
                // to go away. If several sheets match, the last in the list wins.
                if (f instanceof BottomSheetReloadV3 && f != other && f.getView() != null) {
                    found[0] = (BottomSheetReloadV3) f;
                }
            }
            return found[0] != null;
        });
        assertNotSame(other, found[0]);
        return found[0];
    }

    private static RemoteMessage webreload(String url) {
        Bundle message = new Bundle();
        // A data-only message with type "7" and the page url, as the webreload test sends it.
        message.putString("type", "7");
        message.putString("url", url);
        return new RemoteMessage(message);
    }
}
