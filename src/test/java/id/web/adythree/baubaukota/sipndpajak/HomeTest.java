/*
 * Drives the home screen end to end under Robolectric. Each test reaches home through the splash,
 * on a device id that the backend data keeps signed in, and waits for the menu to load. It then
 * taps items and checks the intent started, the toast shown or the views changed. The helpers find
 * views by exact text with a depth-first walk of the decor view, and climb from a label to its
 * nearest clickable ancestor. They also drain the app's started-activity queue, dropping
 * permission requests. Because started() and only() consume that queue, every check sees only the
 * activities started since the previous check.
 */
package id.web.adythree.baubaukota.sipndpajak;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smarteist.autoimageslider.SliderView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import id.web.adythree.baubaukota.sipndpajak.view.ActivityMain;
import id.web.adythree.baubaukota.sipndpajak.view.ActivitySplash;
import id.web.adythree.baubaukota.sipndpajak.view.global.ActivityGlobalImage;
import id.web.adythree.baubaukota.sipndpajak.view.global.ActivityGlobalList;
import id.web.adythree.baubaukota.sipndpajak.view.global.ActivityGlobalListWebview;
import id.web.adythree.baubaukota.sipndpajak.view.global.ActivityGlobalSetprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTest {
    /** budi's device: the data gives it a session. */
    private static final String TABLET = "tablet-office-02";

    @Test
    public void homeShowsTheAppAndItsMenuGroups() {
        ActivityMain main = home();

        // The name and owner lines come from the backend's app data; the owner line joins office
        // and user name with a middle dot (U+00B7).
        assertEquals("Regional Tax Desk", text(main, R.id.app_name));
        assertEquals("Revenue Office, Example City \u00b7 Budi Santoso", text(main, R.id.app_owner));
        // The logo is loaded asynchronously, so the test polls until a decoded bitmap sits in the
        // view instead of asserting at once.
        waitFor("the logo", () -> ((ImageView) main.findViewById(R.id.app_logo)).getDrawable() instanceof BitmapDrawable);
        RecyclerView groups = main.findViewById(R.id.mainmenu);
        // Three groups are expected, one for each kind described in the next comment.
        assertEquals(3, groups.getAdapter().getItemCount());
        // slide: one slider; center: grid cells with badges and metit; line: rows of lines
        SliderView slider = find(main, SliderView.class);
        // The slider holds only the current page as a child, so the count stays 1 even with more
        // slides; a later test pages through positions 0 and 1.
        assertEquals(1, slider.getChildCount());
        waitFor("the slide", () -> ((ImageView) slider.findViewById(R.id.iv_auto_image_slider)).getDrawable() != null);
        assertEquals(View.VISIBLE, find(main, "Tap a service").getVisibility());
        // A badge passes only as a positive whole number: the pattern rejects an empty text, "0"
        // and any leading zero.
        assertTrue(badge(main, "Taxpayers").matches("[1-9][0-9]*"));
        assertTrue(badge(main, "Bills").matches("[1-9][0-9]*"));
        // Harbor's badge view is not VISIBLE, so badge() returns null for it.
        assertNull(badge(main, "Harbor"));
        // These two labels belong to the line group's rows and show the signed-in user.
        assertEquals(View.VISIBLE, find(main, "Budi Santoso").getVisibility());
        assertEquals(View.VISIBLE, find(main, "Signed in as budi").getVisibility());
        // a line row without a third line, bound again (as when recycled) to one that has it, shows it
        View notes = find(main, "Office notes");
        View lines = notes;
        while (!(lines instanceof RecyclerView)) lines = (View) lines.getParent();
        RecyclerView.ViewHolder row = ((RecyclerView) lines).findContainingViewHolder(notes);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.line3).getVisibility());
        ((RecyclerView.Adapter) ((RecyclerView) lines).getAdapter()).bindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.line3).getVisibility());
        assertEquals("Keep your account safe", text(row.itemView, R.id.line3));
        // inactive items are drawn grey (their icon through a colour matrix), active ones not
        waitFor("the grey icon", () -> icon(main, "Permits").contains("ColorMatrixColorFilter"));
        // Waiting for a bitmap first matters: while it loads, icon() returns "", which would pass
        // the assertFalse below without proving anything.
        waitFor("the icon", () -> !icon(main, "Taxpayers").isEmpty());
        assertFalse(icon(main, "Taxpayers").contains("ColorMatrixColorFilter"));

        // Right after onRefresh the adapter counts five items, not the three groups; the assertion
        // pins that intermediate state before the reload completes.
        main.onRefresh();
        assertEquals(5, groups.getAdapter().getItemCount());
        // Both conditions are checked, because the count alone could be back to 3 before the rows
        // are drawn with their labels.
        waitFor("the menu again", () -> groups.getAdapter().getItemCount() == 3 && find(main, "Taxpayers") != null);
    }

    @Test
    public void sessionEndedElsewhereSendsHomeBackToTheSplash() throws IOException {
        ActivityMain main = home();
        // A login from another device id with forcelogin=1 ends this device's session on the
        // backend, so the next refresh must find it gone.
        signInElsewhere("budi", "budi12345");

        main.onRefresh();
        // Exactly one start, the splash; the toast text, the cleared isLoggedIn flag and the
        // finishing home follow from it.
        only(ActivitySplash.class);
        assertEquals("Your session has ended. Please sign in again.", ShadowToast.getTextOfLatestToast());
        assertFalse(app.isLoggedIn);
        assertTrue(main.isFinishing());
    }

    @Test
    public void tapOnAListMenuOpensTheListWithItsExtras() {
        ActivityMain main = home();

        // Taxpayers carries a top menu, so all six menutop_* extras are filled from it. It has no
        // parameters, and pjson and padd are left out entirely rather than set empty.
        tap(main, "Taxpayers");
        Intent list = only(ActivityGlobalList.class);
        assertEquals(backend.baseUrl() + "list/taxpayers", list.getStringExtra("listurl"));
        assertEquals("All districts", list.getStringExtra("subtitle"));
        assertEquals(backend.baseUrl() + "page/newtaxpayer", list.getStringExtra("menutop_url"));
        assertEquals(backend.baseUrl() + "img/icon/add.png", list.getStringExtra("menutop_icon"));
        assertEquals("New taxpayer", list.getStringExtra("menutop_title"));
        assertEquals("Register a business", list.getStringExtra("menutop_subtitle"));
        assertEquals("globalwebview", list.getStringExtra("menutop_menu"));
        assertFalse(list.hasExtra("pjson"));
        assertFalse(list.hasExtra("padd"));

        tap(main, "Harbor");
        list = only(ActivityGlobalList.class);
        assertEquals("Harbor taxpayers", list.getStringExtra("title"));
        // Harbor's JSON parameter passes through as the exact string, and with no top menu the
        // menutop_* extras are absent.
        assertEquals("{\"district\":\"harbor\"}", list.getStringExtra("pjson"));
        assertFalse(list.hasExtra("menutop_url"));

        tap(main, "Bills");
        // nosearch travels as the string "0", not as a boolean.
        assertEquals("0", only(ActivityGlobalList.class).getStringExtra("nosearch"));
    }

    @Test
    public void eachMenuKindOpensItsScreenOrToasts() {
        ActivityMain main = home();

        tap(main, "Map");
        Intent image = only(ActivityGlobalImage.class);
        assertEquals(backend.baseUrl() + "img/photo/district-map.png", image.getStringExtra("url"));
        // The file name is the URL's last path segment: img/photo/district-map.png gives
        // district-map.png.
        assertEquals("district-map.png", image.getStringExtra("filename"));
        // an icon address that is not a valid URI: the screen opens without a file name
        tap(main, "Zones");
        image = only(ActivityGlobalImage.class);
        assertEquals(backend.baseUrl() + "img/photo/zone plan.png", image.getStringExtra("url"));
        // The space in "zone plan.png" is what makes the address fail to parse, so only the url
        // extra is set.
        assertFalse(image.hasExtra("filename"));

        tap(main, "Printer");
        // The print-setup kind opens the printer screen with the item's subtitle.
        assertEquals("Receipt printer", only(ActivityGlobalSetprint.class).getStringExtra("subtitle"));

        tap(main, "Update");
        // With activity checking off, the market: intent counts as started even though nothing
        // resolves it; only(null) demands an implicit intent, one with no component.
        assertEquals(Uri.parse("market://details?id=" + app.getPackageName()), only(null).getData());
        // no store app: the store's web page
        String web = "https://play.google.com/store/apps/details?id=" + app.getPackageName();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = shadowOf(app.getPackageManager()).addActivityIfNotPresent(
                new ComponentName("org.example.browser", "org.example.browser.Browser"));
        // A browser is registered for the web address only, so that address resolves and the
        // market: one does not.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // With checking on, starting an unresolved intent fails, and the tap ends up starting the
        // web address instead.
        shadowOf(app).checkActivities(true);
        tap(main, "Update");
        assertEquals(Uri.parse(web), only(null).getData());
        // Checking is turned off again so the remaining taps need no resolver.
        shadowOf(app).checkActivities(false);

        tap(main, "Statistics");
        // Statistics is not a menu the app knows, so it only toasts; Permits and Archive are
        // inactive and toast the not-active text.
        assertEquals(main.getString(R.string.app_modulnotmenu), ShadowToast.getTextOfLatestToast());
        tap(main, "Permits");
        assertEquals(main.getString(R.string.app_modulnotactive), ShadowToast.getTextOfLatestToast());
        tap(main, "Archive");
        assertEquals(main.getString(R.string.app_modulnotactive), ShadowToast.getTextOfLatestToast());
        // inactive without a url: nothing at all
        int toasts = ShadowToast.shownToastCount();
        tap(main, "Audits");
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertTrue(started().isEmpty());
    }

    @Test
    public void webMenusOpenThePageOnceAndFollowItsNextPage() {
        ActivityMain main = home();

        tap(main, "Report");
        Intent page = only(ActivityGlobalListWebview.class);
        assertEquals(backend.baseUrl() + "page/report", page.getStringExtra("url"));
        // The web kind passes the page URL and the item's subtitle.
        assertEquals("New business", page.getStringExtra("subtitle"));

        // the page finishes leading on to a next page: that one opens
        Intent next = new Intent().putExtra("title", "Report sent").putExtra("url", backend.baseUrl() + "page/notes");
        // receiveResult delivers the page's result to home as if the page had finished. RESULT_OK
        // with a title and url in its data starts one new page with just those two, so no
        // subtitle.
        shadowOf(main).receiveResult(page, Activity.RESULT_OK, next);
        page = only(ActivityGlobalListWebview.class);
        assertEquals(backend.baseUrl() + "page/notes", page.getStringExtra("url"));
        assertEquals("Report sent", page.getStringExtra("title"));
        assertFalse(page.hasExtra("subtitle"));
        // A cancelled result is ignored even when it carries the same data.
        shadowOf(main).receiveResult(page, Activity.RESULT_CANCELED, next);
        assertTrue(started().isEmpty());

        // the line rows and the slider pages dispatch the same way
        tap(main, "Change password");
        assertEquals(backend.baseUrl() + "page/password", only(ActivityGlobalListWebview.class).getStringExtra("url"));
        SliderView slider = find(main, SliderView.class);
        // Child 0 is whichever page is current: position 0 is the report page and position 1 the
        // bills list.
        slider.setCurrentPagePosition(0);
        slider.getChildAt(0).performClick();
        assertEquals(backend.baseUrl() + "page/report", only(ActivityGlobalListWebview.class).getStringExtra("url"));
        slider.setCurrentPagePosition(1);
        slider.getChildAt(0).performClick();
        assertEquals(backend.baseUrl() + "list/bills", only(ActivityGlobalList.class).getStringExtra("listurl"));
    }

    @Test
    public void notificationOnHomeOpensItsListOnce() {
        // The type extra marks the intent as a notification, and menu picks the kind. The top*
        // extras become the list's menutop_* extras, while padd, pjson and nosearch keep their
        // names.
        Intent tapped = intent(ActivityMain.class).putExtra("type", "99").putExtra("menu", "globallist")
                .putExtra("title", "Bills").putExtra("url", backend.baseUrl() + "list/bills")
                .putExtra("padd", "tp-001").putExtra("pjson", "{\"year\":\"2026\"}").putExtra("nosearch", "1")
                .putExtra("topurl", backend.baseUrl() + "page/report").putExtra("topicon", backend.baseUrl() + "img/icon/add.png")
                .putExtra("toptitle", "Report").putExtra("topmenu", "globalwebview");
        // Started directly with these extras, home dispatches the notification itself with no tap.
        start(ActivityMain.class, tapped);

        Intent list = only(ActivityGlobalList.class);
        assertEquals(backend.baseUrl() + "list/bills", list.getStringExtra("listurl"));
        assertEquals("tp-001", list.getStringExtra("padd"));
        assertEquals("{\"year\":\"2026\"}", list.getStringExtra("pjson"));
        assertEquals("1", list.getStringExtra("nosearch"));
        assertEquals("Report", list.getStringExtra("menutop_title"));
        assertEquals("globalwebview", list.getStringExtra("menutop_menu"));
        // The notification has no top subtitle, so menutop_subtitle stays absent.
        assertFalse(list.hasExtra("menutop_subtitle"));

        // home made again (no extras) does not open it a second time
        start(ActivityMain.class, intent(ActivityMain.class));
        assertTrue(started().isEmpty());
    }

    @Test
    public void notificationOnTheSplashOpensItsPageOnceHomeIsUp() {
        app.setPref_global("deviceid", TABLET);
        // Here the notification arrives at the splash, which passes it on to home; the page is
        // checked only after home has started.
        start(ActivitySplash.class, intent(ActivitySplash.class).putExtra("type", "7").putExtra("menu", "globalwebview")
                .putExtra("title", "Office notes").putExtra("url", backend.baseUrl() + "page/notes"));
        waitForStarted(ActivityMain.class);

        Intent page = only(ActivityGlobalListWebview.class);
        assertEquals(backend.baseUrl() + "page/notes", page.getStringExtra("url"));
        assertEquals("Office notes", page.getStringExtra("title"));

        // without a type the extras are no notification (and the last one does not open again)
        start(ActivitySplash.class, intent(ActivitySplash.class).putExtra("menu", "globalwebview")
                .putExtra("title", "Office notes").putExtra("url", backend.baseUrl() + "page/notes"));
        waitForStarted(ActivityMain.class);
        assertTrue(started().isEmpty());
    }

    // ---- helpers ----

    /** Home as the splash opens it on budi's device, its menu loaded. */
    private ActivityMain home() {
        // The backend data holds a session for this device id, so the splash goes straight to home
        // without a login screen.
        app.setPref_global("deviceid", TABLET);
        start(ActivitySplash.class, intent(ActivitySplash.class));
        ActivityMain main = waitForStarted(ActivityMain.class);
        // The menu arrives after home starts, and waiting for a known label lets later find()
        // calls see rendered rows.
        waitFor("the home menu", () -> find(main, "Taxpayers") != null);
        return main;
    }

    /** budi signs in on another device, which ends the tablet's session. */
    private void signInElsewhere(String user, String pass) throws IOException {
        // The form login is posted straight to the backend, outside the app, under its own device
        // header.
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + "applogin").openConnection();
        c.setDoOutput(true);
        // A device id other than TABLET, so the backend sees a second device.
        c.setRequestProperty("User-Did", "phone-elsewhere-01");
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            // The body is built by hand without URL encoding, so the credentials must contain no &
            // or =.
            out.write(("user_login=" + user + "&user_pass=" + pass + "&forcelogin=1").getBytes(StandardCharsets.UTF_8));
        }
        // Checking the code and closing the body makes sure the request has completed before the
        // test refreshes home.
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }

    /** Taps the menu item showing this text, as a finger would (its clickable card). */
    private void tap(Activity activity, String text) {
        View v = find(activity, text);
        // Labels have no listener of their own. If no ancestor has one, the climb reaches the
        // window root, whose parent is not a View, and the cast throws.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The badge of a grid cell, or null when hidden. */
    private String badge(Activity activity, String title) {
        // The badge is a sibling of the title in the same cell, so it is looked up from the
        // title's parent.
        TextView badge = ((View) find(activity, title).getParent()).findViewById(R.id.notifMenu);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : null;
    }

    /** What was drawn into a grid cell's icon ("" while it loads). */
    private String icon(Activity activity, String title) {
        ImageView icon = ((View) find(activity, title).getParent()).findViewById(R.id.imageMenu);
        return icon.getDrawable() instanceof BitmapDrawable
                ? shadowOf(((BitmapDrawable) icon.getDrawable()).getBitmap()).getDescription() : "";
    }

    private static View find(Activity activity, String text) {
        // The text must match exactly; with no match the result is null, and callers that use it
        // at once will throw.
        return find(activity.getWindow().getDecorView(), v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(Activity activity, Class<T> type) {
        // The unchecked cast holds because the predicate matches only instances of type.
        return (T) find(activity.getWindow().getDecorView(), type::isInstance);
    }

    /**
     * Pre-order, depth-first: first the view, then each child in order. The first match wins, so
     * of two views with the same text, the earlier one in the tree is returned.
     */
    private static View find(View v, java.util.function.Predicate<View> match) {
        if (match.test(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Every activity started since the last look, but the system's permission requests of home's onStart. */
    private List<Intent> started() {
        List<Intent> all = new ArrayList<>();
        // getNextStartedActivity removes each intent it returns, so the next call to started()
        // sees only newer starts.
        for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
            // Robolectric records home's permission requests as started activities with this
            // action; dropping them leaves only the screens the test caused.
            if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(i.getAction())) {
                all.add(i);
            }
        }
        return all;
    }

    /** The one activity started since the last look (waiting for it), of this class (null: an implicit intent). */
    private Intent only(Class<? extends Activity> type) {
        List<Intent> all = new ArrayList<>();
        // Each poll drains the queue, so intents are collected into all rather than lost between
        // polls.
        waitFor("an activity to start", () -> {
            all.addAll(started());
            return !all.isEmpty();
        });
        // More than one start fails here, with the whole list as the message.
        assertEquals(all.toString(), 1, all.size());
        // Only class names are compared; an implicit intent has no component and must be asked for
        // with null.
        assertEquals(type == null ? null : type.getName(),
                all.get(0).getComponent() == null ? null : all.get(0).getComponent().getClassName());
        return all.get(0);
    }
}
