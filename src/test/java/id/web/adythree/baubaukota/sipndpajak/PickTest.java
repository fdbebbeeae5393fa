/*
 * Exercises the pick screen against the stub's pick/categories list, across its submitting and
 * local pick types. open() builds the intent through pickIntent() and waits until ten rows are
 * bound. rows() reads each row's line1, tap() clicks a row by its text, and scrollToEnd() scrolls
 * to the bottom, which asks for the next page. Picks made through the submitting types are
 * recorded by the stub for a taxpayer. Later screens for the same taxpayer therefore see fewer
 * rows, which is why test methods open fresh screens rather than reuse one.
 */
package id.web.adythree.baubaukota.sipndpajak;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import id.web.adythree.baubaukota.sipndpajak.view.ActivitySplash;
import id.web.adythree.baubaukota.sipndpajak.view.global.ActivityGlobalList;
import id.web.adythree.baubaukota.sipndpajak.view.global.ActivityGlobalListWebview;
import id.web.adythree.baubaukota.sipndpajak.view.global.ActivityGlobalPick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The pick screen against the stub's pick/categories list (18 rows, 10 a page). */
public class PickTest extends AppTest {

    /**
     * These are the first ten of the 18 rows in backend order. Later tests take sublists of it to
     * describe the page after rows were dropped.
     */
    private static final List<String> FIRST_PAGE = Arrays.asList("Restaurant", "Hotel", "Parking", "Entertainment", "Advertisement",
            "Street lighting", "Groundwater", "Swallow nest", "Minerals", "Market stall");

    /**
     * A registered device id is set before each test. Without it, the pick screen's requests end
     * the session, as the last part of listPagesOnSearchesAndLeavesOutWhatIsPicked shows.
     */
    @Before
    public void signedInDevice() {
        app.setPref_global("deviceid", "tablet-office-02");
    }

    @Test
    public void pickOneRecordsThePickAndClosesWithFinishupdate() {
        // The "one" type with taxpayer tp-01 submits a single pick and closes. Empty alpick and
        // alpite JSON arrays exclude nothing.
        ActivityGlobalPick pick = open("one", "tp-01", "[]", "[]");
        assertEquals(FIRST_PAGE, rows(pick));
        assertEquals("18", text(pick, R.id.search_total));

        // Tapping Hotel sends it to url_pick. The screen then closes with RESULT_OK, and onsuccess
        // "finishupdate" tells the caller to refresh.
        tap(pick, "Hotel");
        waitFor("the pick to close the screen", pick::isFinishing);
        assertEquals("Hotel recorded for Sunrise Bakery.", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        assertEquals("finishupdate", shadowOf(pick).getResultIntent().getStringExtra("onsuccess"));
    }

    @Test
    public void listPagesOnSearchesAndLeavesOutWhatIsPicked() {
        // The ids in alpick are left out of the list. Here cat-01 and cat-03 are Restaurant and
        // Parking, so 18 - 2 = 16 rows remain, and the first page pulls in Catering and Sports
        // venue to stay at ten.
        ActivityGlobalPick pick = open("jsone", "", "[\"cat-01\",\"cat-03\"]", "[\"Restaurant\",\"Parking\"]");
        assertEquals(Arrays.asList("Hotel", "Entertainment", "Advertisement", "Street lighting", "Groundwater", "Swallow nest", "Minerals",
                "Market stall", "Catering", "Sports venue"), rows(pick));
        assertEquals("16", text(pick, R.id.search_total));

        // With 16 rows the second page holds the last 6, at positions 10 to 15.
        scrollToEnd(pick);
        waitFor("the second page", () -> rows(pick).size() == 16);
        assertEquals(Arrays.asList("Spa", "Nightclub", "Boarding house", "Billiard hall", "Golf course", "Swimming pool"), rows(pick).subList(10, 16));
        scrollToEnd(pick);
        // The condition is already true, so this only lets the second scroll's queued work run.
        // The next two checks can then show that no third page was asked for.
        waitFor("the scroll to settle", () -> true);
        assertTrue(pick.findViewById(R.id.loadmore).getVisibility() != View.VISIBLE);
        assertEquals(16, rows(pick).size());

        // a first page that is the last: scrolling to its end asks for nothing more
        ActivityGlobalPick ten = open("jsone", "", "[\"cat-11\",\"cat-12\",\"cat-13\",\"cat-14\",\"cat-15\",\"cat-16\",\"cat-17\",\"cat-18\"]", "[]");
        // With eight ids excluded, 18 - 8 = 10 rows remain, which all fit on the first page. The
        // loadmore indicator must stay hidden after scrolling.
        scrollToEnd(ten);
        waitFor("the scroll to settle", () -> ten.findViewById(R.id.loadmore).getVisibility() != View.VISIBLE);
        assertEquals(FIRST_PAGE, rows(ten));

        ((EditText) pick.findViewById(R.id.search)).setText("SALES");
        // The search goes to the server, and its total of 3 replaces the earlier 16.
        waitFor("the search", () -> "3".equals(text(pick, R.id.search_total)));
        waitFor("the rows found", () -> rows(pick).equals(Arrays.asList("Hotel", "Swallow nest", "Catering")));

        // An unregistered device makes the list request end the session. The screen then shows a
        // toast, opens the splash screen and finishes itself.
        app.setPref_global("deviceid", "unregistered-device-01");
        ActivityGlobalPick expired = start(ActivityGlobalPick.class, pickIntent("jsone", "", "[]", "[]"));
        waitForStarted(ActivitySplash.class);
        assertTrue(expired.isFinishing());
        assertEquals("Your session has ended. Please sign in again.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void submittedPicksDropTheRowOrFailAsRepeats() {
        // Both screens for tp-02 load their first page before any pick is made. That is why "one"
        // still lists Restaurant after "multi" has recorded it.
        ActivityGlobalPick multi = open("multi", "tp-02", "[]", "[]");
        ActivityGlobalPick one = open("one", "tp-02", "[]", "[]");

        tap(multi, "Restaurant");
        // The "multi" type stays open after a recorded pick and drops only that row, leaving nine.
        waitFor("the row to go", () -> rows(multi).equals(FIRST_PAGE.subList(1, 10)));
        assertEquals("Restaurant recorded for Blue Lagoon Hotel.", ShadowToast.getTextOfLatestToast());
        assertFalse(multi.isFinishing());
        // two taps before the first reply: each reply removes its own row
        RecyclerView list = multi.findViewById(R.id.globalpickRecycleview);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_user).performClick();
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout_user).performClick();
        waitFor("both rows to go", () -> rows(multi).equals(FIRST_PAGE.subList(3, 10)));
        multi.findViewById(R.id.topbar_btnback).performClick();
        // Leaving after at least one successful pick returns onsuccess "finishupdate", so the
        // caller knows to reload.
        assertEquals("finishupdate", shadowOf(multi).getResultIntent().getStringExtra("onsuccess"));

        tap(one, "Restaurant");
        // The backend refuses a repeat. The screen stays open and keeps all ten rows, because
        // nothing was dropped.
        waitFor("the refusal", () -> "Restaurant is already recorded for Blue Lagoon Hotel.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(one.isFinishing());
        assertEquals(10, rows(one).size());
        // Backing out with no successful pick still returns RESULT_OK, but onsuccess is empty.
        one.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(one).getResultCode());
        assertEquals("", shadowOf(one).getResultIntent().getStringExtra("onsuccess"));

        // A fresh "multi" screen for tp-02 starts at Entertainment because Restaurant, Hotel and
        // Parking are now recorded.
        assertEquals("Entertainment", rows(open("multi", "tp-02", "[]", "[]")).get(0));
    }

    @Test
    public void localTypesReturnPicksWithoutSubmitting() {
        // The "jsmul" type only collects picks locally. The ids already picked come in as alpick
        // and their names as alpite, and both are returned with the new picks appended.
        ActivityGlobalPick jsmul = open("jsmul", "", "[\"cat-02\"]", "[\"Hotel\"]");
        tap(jsmul, "Restaurant");
        tap(jsmul, "Entertainment");
        waitFor("the rows to go", () -> rows(jsmul).equals(Arrays.asList("Parking", "Advertisement", "Street lighting", "Groundwater", "Swallow nest", "Minerals",
                "Market stall", "Catering")));
        assertFalse(jsmul.isFinishing());
        jsmul.findViewById(R.id.topbar_btnback).performClick();
        Intent back = shadowOf(jsmul).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(jsmul).getResultCode());
        // The returned arrays are the incoming values followed by the taps in order: cat-02, then
        // Restaurant as cat-01, then Entertainment as cat-04.
        assertEquals("[\"cat-02\",\"cat-01\",\"cat-04\"]", back.getStringExtra("alpickback"));
        assertEquals("[\"Hotel\",\"Restaurant\",\"Entertainment\"]", back.getStringExtra("alpiteback"));

        // The single-pick local types all close on the first tap and return the row's text and id,
        // without calling url_pick.
        for (String type : new String[]{"jsone", "jsfunc", "single"}) {
            ActivityGlobalPick pick = open(type, "tp-03", "[]", "[]");
            tap(pick, "Parking");
            assertTrue(type, pick.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
            assertEquals("Parking", shadowOf(pick).getResultIntent().getStringExtra("pickvalstring"));
            assertEquals("cat-03", shadowOf(pick).getResultIntent().getStringExtra("pickvalhidden"));
        }
        // nothing was recorded: a submitting screen for the same taxpayer still lists Parking
        assertTrue(rows(open("multi", "tp-03", "[]", "[]")).contains("Parking"));

        // Backing out of a local type without picking cancels, and no result intent is set.
        ActivityGlobalPick jsone = open("jsone", "", "[]", "[]");
        jsone.findViewById(R.id.topbar_btnback).performClick();
        assertTrue(jsone.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(jsone).getResultCode());
        assertNull(shadowOf(jsone).getResultIntent());
    }

    @Test
    public void topRightButtonOpensItsScreenAndReloadsOnItsResult() {
        // A menutop_url without a menutop_icon leaves the right button without a click listener.
        // performClick therefore returns false, and nothing is started.
        ActivityGlobalPick noIcon = open("one", "", "[]", "[]", "menutop_url", backend.baseUrl() + "list/taxpayers", "menutop_title", "Taxpayers");
        assertFalse(noIcon.findViewById(R.id.topbar_btnright).performClick());
        assertNull(shadowOf(noIcon).getNextStartedActivityForResult());

        // The second page is loaded first, giving 18 rows, so the drop back to 10 after the result
        // proves that a RESULT_OK from the opened screen reloads the list from its first page.
        ActivityGlobalPick pick = open("one", "", "[]", "[]", "menutop_url", backend.baseUrl() + "list/taxpayers",
                "menutop_icon", backend.baseUrl() + "img/icon/cat-01.png", "menutop_title", "Taxpayers", "menutop_menu", "globallist");
        scrollToEnd(pick);
        waitFor("the second page", () -> rows(pick).size() == 18);
        View right = pick.findViewById(R.id.topbar_btnright);
        assertEquals(View.VISIBLE, right.getVisibility());
        right.performClick();
        ShadowActivity.IntentForResult list = shadowOf(pick).getNextStartedActivityForResult();
        // Because menutop_menu is "globallist", the button opens the list screen, passing the URL
        // as listurl and the title as title.
        assertEquals(ActivityGlobalList.class.getName(), list.intent.getComponent().getClassName());
        assertEquals(backend.baseUrl() + "list/taxpayers", list.intent.getStringExtra("listurl"));
        assertEquals("Taxpayers", list.intent.getStringExtra("title"));
        shadowOf(pick).receiveResult(list.intent, Activity.RESULT_OK, new Intent());
        waitFor("the first page again", () -> rows(pick).size() == 10);

        // With no menutop_menu, the same button opens the web page screen, with the URL in url.
        ActivityGlobalPick web = open("one", "", "[]", "[]", "menutop_url", backend.baseUrl() + "page/newtaxpayer",
                "menutop_icon", backend.baseUrl() + "img/icon/cat-01.png", "menutop_title", "New taxpayer");
        web.findViewById(R.id.topbar_btnright).performClick();
        Intent page = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(ActivityGlobalListWebview.class.getName(), page.getComponent().getClassName());
        assertEquals(backend.baseUrl() + "page/newtaxpayer", page.getStringExtra("url"));
    }

    /**
     * Builds the pick intent. Trailing extras are read as key and value pairs, so an odd number of
     * them throws on the missing value.
     */
    private Intent pickIntent(String typepick, String idpick, String alpick, String alpite, String... extras) {
        Intent intent = intent(ActivityGlobalPick.class)
                .putExtra("url_list", backend.baseUrl() + "pick/categories")
                .putExtra("url_pick", backend.baseUrl() + "pick/categories/submit")
                .putExtra("typepick", typepick).putExtra("idpick", idpick)
                .putExtra("alpick", alpick).putExtra("alpite", alpite).putExtra("title", "Category");
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    /**
     * Blocks until ten rows are bound with text. Every list this file opens has at least ten rows
     * left, otherwise this wait could never finish.
     */
    private ActivityGlobalPick open(String typepick, String idpick, String alpick, String alpite, String... extras) {
        ActivityGlobalPick pick = start(ActivityGlobalPick.class, pickIntent(typepick, idpick, alpick, alpite, extras));
        waitFor("the first page", () -> rows(pick).size() == 10 && !rows(pick).contains(null));
        return pick;
    }

    /** line1 of each row in the list, null for a row not laid out yet. */
    private static List<String> rows(Activity pick) {
        // Walks every adapter position rather than the child views. Positions whose holder is not
        // bound yet come back as null, so callers can wait for a full layout.
        RecyclerView list = pick.findViewById(R.id.globalpickRecycleview);
        List<String> out = new ArrayList<>();
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(p);
            out.add(row == null ? null : ((TextView) row.itemView.findViewById(R.id.line1)).getText().toString());
        }
        return out;
    }

    /**
     * Waiting for the text in rows() also guarantees the row's holder exists. The click goes to
     * the layout_user view inside the row, which carries the listener.
     */
    private void tap(Activity pick, String line1) {
        RecyclerView list = pick.findViewById(R.id.globalpickRecycleview);
        waitFor("the row " + line1, () -> rows(pick).contains(line1));
        int p = rows(pick).indexOf(line1);
        list.findViewHolderForAdapterPosition(p).itemView.findViewById(R.id.layout_user).performClick();
    }

    /**
     * Scrolling to the child's full height reaches the bottom, because scrollTo clamps to the
     * scroll range. Reaching the bottom is what makes the screen ask for the next page.
     */
    private static void scrollToEnd(Activity pick) {
        NestedScrollView scroll = pick.findViewById(R.id.nestedScrollview);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
    }
}
