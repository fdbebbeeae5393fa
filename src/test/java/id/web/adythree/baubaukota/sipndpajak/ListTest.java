/*
 * Drives ActivityGlobalList under Robolectric against the stub backend from AppTest, covering
 * paging, debounced search, status chips, the filter sheet and date picker, row popup actions,
 * results from web pages and nested lists, and expired sessions. rows() reads the list into line1
 * texts, with null for any position that is not shown, and most waits poll it until the exact
 * expected rows appear with no placeholder left. open() sets the guest device id before the
 * activity starts, because the first load runs during start. Robolectric does not deliver activity
 * results, so finished() or receiveResult hands a child screen's result back to the list.
 */
package id.web.adythree.baubaukota.sipndpajak;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import id.web.adythree.baubaukota.sipndpajak.fragment.global.BottomsheetFilterSearch;
import id.web.adythree.baubaukota.sipndpajak.view.ActivitySplash;
import id.web.adythree.baubaukota.sipndpajak.view.global.ActivityGlobalList;
import id.web.adythree.baubaukota.sipndpajak.view.global.ActivityGlobalListWebview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The list screen and its row actions, against the stub backend's taxpayers and bills lists. */
public class ListTest extends AppTest {
    /** The stub's device that may use the app without signing in. */
    static final String GUEST = "kiosk-lobby-01";
    /**
     * line1 of the five rows of the stub's unfiltered taxpayers list, in screen order. It is
     * package-visible so other tests can compare against the same first page.
     */
    static final List<String> FIRST_PAGE = Arrays.asList("Sunrise Bakery", "Blue Lagoon Hotel", "Hilltop Parking", "Market Corner Cafe", "North Star Cinema");
    /**
     * The whole list once the district filter is harbor: four rows on one page, so no paging
     * follows.
     */
    private static final List<String> HARBOR = Arrays.asList("Sunrise Bakery", "Blue Lagoon Hotel", "Harbor Fish Grill", "Quay Parking Lot");

    /** The extras ActivityMain gives the list for the stub's "Taxpayers" home menu. */
    private Intent taxpayers() {
        // Read once so every menutop extra points at the same running stub.
        String base = backend.baseUrl();
        // "globalwebview" as menutop_menu makes the top-right button open
        // ActivityGlobalListWebview on menutop_url, which topRightWebPageReloadsTheListOnItsResult
        // checks.
        return list("list/taxpayers").putExtra("title", "Taxpayers").putExtra("subtitle", "All districts")
                .putExtra("menutop_url", base + "page/newtaxpayer").putExtra("menutop_icon", base + "img/icon/add.png")
                .putExtra("menutop_title", "New taxpayer").putExtra("menutop_subtitle", "Register a business").putExtra("menutop_menu", "globalwebview");
    }

    /**
     * Builds a list intent that carries only listurl. Callers add padd, pjson or menutop extras as
     * each test needs.
     */
    private Intent list(String path) {
        // For example, the path "list/bills" becomes the stub's base URL followed by "list/bills".
        return intent(ActivityGlobalList.class).putExtra("listurl", backend.baseUrl() + path);
    }

    /** Starts the list as the guest device and waits for its first rows. */
    private ActivityGlobalList open(Intent intent) {
        // Must be set before start, since the list's first request goes out while the activity is
        // being set up.
        app.setPref_global("deviceid", GUEST);
        ActivityGlobalList list = start(ActivityGlobalList.class, intent);
        // An empty list and a list with a loading placeholder both keep this waiting, so a test
        // never reads a half-loaded page.
        waitFor("the first rows", () -> !rows(list).isEmpty() && !rows(list).contains(null));
        return list;
    }

    /** line1 of each row, null for a loading placeholder. */
    static List<String> rows(Activity list) {
        // The adapter count is used rather than the child count, so a trailing loading item also
        // becomes an entry in the result.
        RecyclerView rv = list.findViewById(R.id.globallistRecyclerView);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // findViewHolderForAdapterPosition gives null for a position that has no bound view,
            // and such a position counts as not shown.
            RecyclerView.ViewHolder vh = rv.findViewHolderForAdapterPosition(i);
            // A row counts as shown only while item_container_all is visible. A placeholder row
            // hides it and comes out as null.
            boolean shown = vh != null && vh.itemView.findViewById(R.id.item_container_all).getVisibility() == View.VISIBLE;
            out.add(shown ? text(vh.itemView, R.id.line1) : null);
        }
        return out;
    }

    private void waitRows(Activity list, String... expected) {
        List<String> want = Arrays.asList(expected);
        // List equality checks order and length, so one leftover placeholder or extra row keeps
        // this waiting.
        waitFor("rows " + want, () -> rows(list).equals(want));
    }

    /** The text views of a chip or option list's items. */
    private static List<TextView> items(View recycler, int textId) {
        List<TextView> out = new ArrayList<>();
        // Reads the attached children in layout order, so only items that are laid out are
        // returned.
        for (int i = 0; i < ((RecyclerView) recycler).getChildCount(); i++) {
            out.add(((RecyclerView) recycler).getChildAt(i).findViewById(textId));
        }
        return out;
    }

    private static List<String> texts(List<TextView> views) {
        List<String> out = new ArrayList<>();
        views.forEach(v -> out.add(v.getText().toString()));
        return out;
    }

    private static List<String> filters(Activity list) {
        return texts(items(list.findViewById(R.id.filtersearch_recycleview), R.id.filter_nama));
    }

    private static TextView filter(Activity list, String text) {
        // indexOf gives -1 for a text that is not shown, and get(-1) then throws, which fails the
        // test at the lookup.
        return items(list.findViewById(R.id.filtersearch_recycleview), R.id.filter_nama).get(filters(list).indexOf(text));
    }

    private static TextView chip(Activity list, String text) {
        List<TextView> chips = items(list.findViewById(R.id.globalpilRecyclerView), R.id.status_nama);
        // Same lookup by shown text as filter(), but over the status chips' recycler.
        return chips.get(texts(chips).indexOf(text));
    }

    /** Taps a row's card. */
    static void tap(Activity list, String line1) {
        RecyclerView rv = list.findViewById(R.id.globallistRecyclerView);
        // Clicking card_container lets the screen react as on a real tap. It may open the row's
        // popup menu, or it may start a screen at once, as the nested bills list does.
        rv.findViewHolderForAdapterPosition(rows(list).indexOf(line1)).itemView.findViewById(R.id.card_container).performClick();
    }

    /** Picks the entry of the row's popup menu that shows this text. */
    static void choose(String shown) {
        // The latest popup is the one opened by the previous tap(), so choose() must follow tap()
        // directly.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < popup.getMenu().size(); i++) {
            MenuItem item = popup.getMenu().getItem(i);
            if (item.getTitle().toString().equals(shown)) {
                // The item listener is called directly, because a shadow popup is never really
                // shown to be clicked.
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
                return;
            }
        }
        // A missing entry fails with its text rather than being skipped silently.
        throw new AssertionError("no popup entry " + shown);
    }

    /** Confirms the sweet alert of the row's action. */
    static void confirm() {
        // The latest dialog is the sweet alert that choose("Remove") opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
    }

    private void remove(Activity list, String line1) {
        tap(list, line1);
        choose("Remove");
        confirm();
        // Waiting also for no placeholder makes sure the reload after the removal has finished
        // before the caller goes on.
        waitFor(line1 + " removed", () -> !rows(list).contains(line1) && !rows(list).contains(null));
    }

    /** Submits the page's form through the screen's "Android" interface, as the page's script does. */
    private void submitForm(ActivityGlobalListWebview web, String fields) {
        WebView view = web.findViewById(R.id.webView);
        // The page arrives through loadDataWithBaseURL, so its HTML is available only after that
        // call.
        waitFor("the page", () -> shadowOf(view).getLastLoadDataWithBaseURL() != null);
        // Takes the first tag that has data-url directly followed by data-onsuccess with a single
        // space. Attributes in another order are not matched.
        Matcher form = Pattern.compile("data-url=\"([^\"]*)\" data-onsuccess=\"([^\"]*)\"").matcher(shadowOf(view).getLastLoadDataWithBaseURL().data);
        assertTrue(form.find());
        // The URL, the JSON fields and the onsuccess value reach the screen exactly as the page's
        // script would pass them.
        web.submit(form.group(1), fields, form.group(2));
    }

    /** Hands a finished screen's result back to the list, as Android does. */
    private void finished(Activity list, Activity screen) {
        // Waits until the screen calls finish(), so its result code and result intent are already
        // set.
        waitFor("the screen to finish", screen::isFinishing);
        // Passing the screen's own start intent lets Robolectric find the request code the list
        // started it with.
        shadowOf(list).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** Runs the main looper for a while of real time (the search waits on a real timer). */
    private static void settle(long millis) throws InterruptedException {
        // Unlike waitFor, this never stops early. It is used to show that something did not happen
        // within the given time.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // The short sleep lets wall-clock timers come due between idles.
            Thread.sleep(10);
        }
    }

    private static void scrollToEnd(Activity list) {
        NestedScrollView scroll = list.findViewById(R.id.nestedScrollview);
        // A scrollTo to the same position does not fire the scroll listener. Going back to the top
        // first makes the second call a real change, even when the list is already at its end.
        scroll.scrollTo(0, 0);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
    }

    private BottomsheetFilterSearch sheet(ActivityGlobalList list) {
        // A one-element array lets the polling lambda hand out the sheet it found.
        BottomsheetFilterSearch[] sheet = new BottomsheetFilterSearch[1];
        waitFor("the filter sheet", () -> {
            // Reset on each poll, so a sheet whose view has since been destroyed is never
            // returned.
            sheet[0] = null;
            for (Fragment f : list.getSupportFragmentManager().getFragments()) {
                // Only a sheet with a view counts. If several qualify, the last one in the
                // manager's list wins.
                if (f instanceof BottomsheetFilterSearch && f.getView() != null) {
                    sheet[0] = (BottomsheetFilterSearch) f;
                }
            }
            // The sheet counts as ready only once its options are on screen, since they load after
            // the sheet itself appears.
            return sheet[0] != null && !options(sheet[0]).isEmpty();
        });
        return sheet[0];
    }

    private static List<TextView> options(BottomsheetFilterSearch sheet) {
        return items(sheet.getView().findViewById(R.id.filtersearchitem_recycleview), R.id.filter_nama);
    }

    /** Taps the date filter's chip and returns the picker's window. */
    private View datePicker(ActivityGlobalList list, String chip) {
        filter(list, chip).performClick();
        // The picker is looked up by its fragment tag, which only appears after the chip's click
        // handler has run.
        waitFor("the date picker", () -> list.getSupportFragmentManager().findFragmentByTag("DATE_PICKER") != null);
        // The views of the picker dialog live in its own window, so they are found from that
        // window's decor view and not from the activity.
        return ((MaterialDatePicker<?>) list.getSupportFragmentManager().findFragmentByTag("DATE_PICKER")).getDialog().getWindow().getDecorView();
    }

    @Test
    public void listShowsItsFirstPageThenTheNextOnScrollingToTheEnd() throws InterruptedException {
        // The stub serves the twelve taxpayers in pages of five, five and two.
        ActivityGlobalList list = open(taxpayers());
        assertEquals(FIRST_PAGE, rows(list));
        assertEquals("12", text(list, R.id.search_total));
        assertEquals(Arrays.asList("Unpaid", "Paid"), texts(items(list.findViewById(R.id.globalpilRecyclerView), R.id.status_nama)));
        assertEquals(Arrays.asList("District", "Registered since"), filters(list));
        assertEquals(View.VISIBLE, list.findViewById(R.id.search_layout).getVisibility());

        // Row count goes 5, then 10, then 12, so index 11 is the last row.
        toTheEnd(list);
        assertEquals("Market Hall Stalls", rows(list).get(11));
        assertEquals(View.GONE, list.findViewById(R.id.loadmore).getVisibility());
        // the last page came with an empty nextpage: scrolling asks for nothing more
        scrollToEnd(list);
        // Half a second of looper time with no new rows shows that no request went out for a next
        // page.
        settle(500);
        assertEquals(12, rows(list).size());
    }

    @Test
    public void pagingStartsAgainAfterTheFilterSheetTheDatePickerAndClear() {
        // Each stage below runs toTheEnd again, which proves that paging restarts from page one
        // after every filter change.
        ActivityGlobalList list = open(taxpayers());
        toTheEnd(list);
        filter(list, "District").performClick();
        // Option 0 is "All districts", so all twelve rows stay and toTheEnd's counts of 10 and 12
        // still hold.
        options(sheet(list)).get(0).performClick();
        sheet(list).getView().findViewById(R.id.btn_filter).performClick();
        waitFor("the first page", () -> rows(list).equals(FIRST_PAGE));
        toTheEnd(list);

        View picker = datePicker(list, "Registered since");
        // The header toggle switches the picker from the calendar to text input, so a date can be
        // typed in.
        picker.findViewById(R.id.mtrl_picker_header_toggle).performClick();
        ((TextInputLayout) picker.findViewById(R.id.mtrl_picker_text_input_date)).getEditText().setText("1/1/2000");
        picker.findViewById(R.id.confirm_button).performClick();
        waitFor("the first page", () -> rows(list).equals(FIRST_PAGE));
        assertEquals("Since 2000-01-01", filters(list).get(1));
        toTheEnd(list);

        list.findViewById(R.id.filtersearch_clear).performClick();
        waitFor("the first page", () -> rows(list).equals(FIRST_PAGE));
        toTheEnd(list);
    }

    private void toTheEnd(ActivityGlobalList list) {
        // Each scroll loads one more page, 5 to 10 and then 10 to 12. Waiting for no placeholder
        // in between means each scroll starts from a settled list.
        scrollToEnd(list);
        waitFor("page 2", () -> rows(list).size() == 10 && !rows(list).contains(null));
        scrollToEnd(list);
        waitFor("page 3", () -> rows(list).size() == 12 && !rows(list).contains(null));
    }

    @Test
    public void rowMenuShowsItsEntriesAndRemovesTheRowAfterConfirming() {
        // The popup's entries and the alert's texts come from the stub's row data.
        ActivityGlobalList list = open(taxpayers());
        tap(list, "Blue Lagoon Hotel");
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        List<String> entries = new ArrayList<>();
        for (int i = 0; i < popup.getMenu().size(); i++) {
            entries.add(popup.getMenu().getItem(i).getTitle().toString());
        }
        assertEquals(Arrays.asList("Bills", "Remove", "Map area", "Edit"), entries);

        choose("Remove");
        View alert = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("Remove Blue Lagoon Hotel?", text(alert, R.id.title_text));
        assertEquals("Blue Lagoon Hotel leaves the taxpayer list.", text(alert, R.id.content_text));
        confirm();
        waitRows(list, "Sunrise Bakery", "Hilltop Parking", "Market Corner Cafe", "North Star Cinema");
        assertEquals("Blue Lagoon Hotel was removed.", ShadowToast.getTextOfLatestToast());
        // The total drops from 12 to 11, as the removed row leaves the list.
        assertEquals("11", text(list, R.id.search_total));
    }

    @Test
    public void searchRunsOnceASecondAfterTheLastKey() throws InterruptedException {
        ActivityGlobalList list = open(taxpayers());
        TextView search = list.findViewById(R.id.search);
        // Each key only restarts the one-second delay, so "z" is never sent on its own.
        search.setText("z");
        settle(250);
        search.setText("hotel");
        // Only 500 ms have passed since the first key, so no search has run yet.
        settle(250);
        // "z" alone would have emptied the list by now
        assertEquals(FIRST_PAGE, rows(list));
        waitRows(list, "Blue Lagoon Hotel", "Green Hill Guesthouse");
        assertEquals("2", text(list, R.id.search_total));

        // The clear icon empties the search and loads the full list again, back to 12 rows.
        list.findViewById(R.id.icon_search_delall).performClick();
        waitFor("all rows again", () -> rows(list).equals(FIRST_PAGE) && text(list, R.id.search_total).equals("12"));
    }

    @Test
    public void chipsToggleTheirValueWhichTheBackendFiltersBy() {
        ActivityGlobalList list = open(taxpayers());
        // Both chips start on. Turning Paid off leaves the 9 unpaid taxpayers.
        chip(list, "Paid").performClick();
        waitRows(list, "Sunrise Bakery", "Blue Lagoon Hotel", "Hilltop Parking", "North Star Cinema", "Harbor Fish Grill");
        assertEquals("9", text(list, R.id.search_total));
        // A chip that is off is tinted #ededed, and a chip that is on is tinted #1e9647.
        assertEquals(Color.parseColor("#ededed"), chip(list, "Paid").getBackgroundTintList().getDefaultColor());
        assertEquals(Color.parseColor("#1e9647"), chip(list, "Unpaid").getBackgroundTintList().getDefaultColor());

        chip(list, "Unpaid").performClick();
        // With both chips off, the backend returns no rows at all and a total of 0.
        waitFor("no rows", () -> rows(list).isEmpty() && text(list, R.id.search_total).equals("0"));
        chip(list, "Paid").performClick();
        // Paid alone gives the other 3 taxpayers, and 9 + 3 makes the full 12.
        waitRows(list, "Market Corner Cafe", "Green Hill Guesthouse", "Northside Karaoke");
        assertEquals("3", text(list, R.id.search_total));
    }

    @Test
    public void jsonPaddAndPjsonSeedTheFiltersPjsonWinning() {
        // padd and pjson both set duesince. The single row and the chip text show that pjson's
        // value is the one used.
        ActivityGlobalList bills = open(list("list/bills").putExtra("padd", "{\"padd\":\"tp-05\",\"duesince\":\"2024-01-01\"}")
                .putExtra("pjson", "{\"duesince\":\"2024-03-01\"}"));
        waitRows(bills, "Entertainment tax 2024-02");
        assertEquals("1", text(bills, R.id.search_total));
        assertEquals(Arrays.asList("Since 2024-03-01"), filters(bills));
        assertEquals(View.VISIBLE, bills.findViewById(R.id.filtersearch_clear).getVisibility());
        // clearing the filters keeps the pjson keys that are no filter
        ActivityGlobalList scoped = open(list("list/bills").putExtra("pjson", "{\"padd\":\"tp-01\",\"duesince\":\"2024-03-01\"}"));
        waitRows(scoped, "Restaurant tax 2024-02");
        scoped.findViewById(R.id.filtersearch_clear).performClick();
        // After clearing, duesince is gone but padd from pjson still narrows the bills to one
        // taxpayer's two rows.
        waitRows(scoped, "Restaurant tax 2024-01", "Restaurant tax 2024-02");

        // A pjson key that is a filter presets it, so the first chip shows "Harbor" instead of
        // "District".
        ActivityGlobalList harbor = open(list("list/taxpayers").putExtra("pjson", "{\"district\":\"harbor\"}"));
        assertEquals(HARBOR, rows(harbor));
        assertEquals(Arrays.asList("Harbor", "Registered since"), filters(harbor));
    }

    @Test
    public void districtSheetSelectsOnTapAppliesOnFilterAndCancelRestores() throws InterruptedException {
        ActivityGlobalList list = open(taxpayers());
        filter(list, "District").performClick();
        BottomsheetFilterSearch sheet = sheet(list);
        assertEquals("District", text(sheet.getView(), R.id.title));
        assertEquals(Arrays.asList("All districts", "North", "Harbor", "Hill", "Market"), texts(options(sheet)));
        // Option 2 is Harbor. A tap only marks it, and the rows stay unchanged until Filter is
        // pressed.
        options(sheet).get(2).performClick();
        assertEquals(FIRST_PAGE, rows(list));
        sheet.getView().findViewById(R.id.btn_filter).performClick();
        waitFor("harbor rows", () -> rows(list).equals(HARBOR));
        assertEquals("Harbor", filters(list).get(0));

        // tap Hill, then cancel: the sheet opens again on Harbor, so Filter keeps Harbor
        filter(list, "Harbor").performClick();
        sheet = sheet(list);
        // Option 3 is Hill, marked but never applied before the cancel.
        options(sheet).get(3).performClick();
        sheet.getDialog().cancel();
        waitFor("the sheet to close", () -> list.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof BottomsheetFilterSearch));
        filter(list, "Harbor").performClick();
        sheet(list).getView().findViewById(R.id.btn_filter).performClick();
        // Half a second with the rows still on HARBOR shows that no Hill request was made.
        settle(500);
        assertEquals(HARBOR, rows(list));

        // re-created with the sheet shown (as on a rotation): the restored sheet closes, the list loads again
        ActivityController<ActivityGlobalList> screen = Robolectric.buildActivity(ActivityGlobalList.class, taxpayers()).setup();
        waitFor("the first rows", () -> rows(screen.get()).equals(FIRST_PAGE));
        filter(screen.get(), "District").performClick();
        sheet(screen.get());
        screen.recreate();
        waitFor("the list again", () -> rows(screen.get()).equals(FIRST_PAGE));
        waitFor("the sheet to close", () -> screen.get().getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof BottomsheetFilterSearch));
    }

    @Test
    public void sinceDateIsStoredAsYyyyMmDdInAnyZoneAndClearResetsBothFilters() {
        // a zone west of UTC, where the picker's UTC midnight is still the day before
        TimeZone zone = TimeZone.getDefault();
        // The old default zone is restored in finally, so later tests in the same JVM keep their
        // zone.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            ActivityGlobalList list = open(taxpayers());
            View picker = datePicker(list, "Registered since");
            picker.findViewById(R.id.mtrl_picker_header_toggle).performClick();
            ((TextInputLayout) picker.findViewById(R.id.mtrl_picker_text_input_date)).getEditText().setText("1/1/2024");
            picker.findViewById(R.id.confirm_button).performClick();
            // Four taxpayers have registered since the typed day.
            waitRows(list, "Northside Karaoke", "Quay Parking Lot", "Spice Garden Restaurant", "Market Hall Stalls");
            assertEquals(Arrays.asList("District", "Since 2024-01-01"), filters(list));
            // opened again, the picker is on the stored day
            picker = datePicker(list, "Since 2024-01-01");
            // The header shows the same day that was typed, not the day before, which shows the
            // stored value did not shift by the zone offset.
            assertEquals("Jan 1, 2024", text(picker, R.id.mtrl_picker_header_selection_text));
            picker.findViewById(R.id.cancel_button).performClick();

            filter(list, "District").performClick();
            // Harbor together with the date leaves only Quay Parking Lot, so both filters apply at
            // once.
            options(sheet(list)).get(2).performClick();
            sheet(list).getView().findViewById(R.id.btn_filter).performClick();
            waitRows(list, "Quay Parking Lot");
            assertEquals(View.VISIBLE, list.findViewById(R.id.filtersearch_clear).getVisibility());

            // Clear resets both chips to their labels and hides itself again.
            list.findViewById(R.id.filtersearch_clear).performClick();
            waitFor("all rows", () -> rows(list).equals(FIRST_PAGE) && text(list, R.id.search_total).equals("12"));
            assertEquals(Arrays.asList("District", "Registered since"), filters(list));
            assertEquals(View.GONE, list.findViewById(R.id.filtersearch_clear).getVisibility());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void topRightWebPageReloadsTheListOnItsResult() {
        ActivityGlobalList list = open(taxpayers());
        list.findViewById(R.id.topbar_btnright).performClick();
        ActivityGlobalListWebview web = waitForStarted(ActivityGlobalListWebview.class);
        assertEquals(backend.baseUrl() + "page/newtaxpayer", web.getIntent().getStringExtra("url"));

        // The new taxpayer is in the harbor district, and the list reloads on the page's result.
        submitForm(web, "{\"name\":\"Lighthouse Cafe\",\"address\":\"4 Cliff Road\",\"district\":\"harbor\"}");
        finished(list, web);
        // The total goes from 12 to 13 while the first page is unchanged.
        waitFor("the reload", () -> text(list, R.id.search_total).equals("13") && rows(list).equals(FIRST_PAGE));
    }

    @Test
    public void backResultIsFinishupdateOnlyAfterAChangeAndANestedListReloadsItsParent() {
        // "globallist" as menutop_menu makes the top-right button start another ActivityGlobalList
        // with menutop_url as its listurl.
        ActivityGlobalList parent = open(list("list/taxpayers").putExtra("menutop_url", backend.baseUrl() + "list/taxpayers")
                .putExtra("menutop_icon", backend.baseUrl() + "img/icon/taxpayers.png").putExtra("menutop_title", "All taxpayers")
                .putExtra("menutop_menu", "globallist"));
        parent.findViewById(R.id.topbar_btnright).performClick();
        ActivityGlobalList child = waitForStarted(ActivityGlobalList.class);
        assertEquals(backend.baseUrl() + "list/taxpayers", child.getIntent().getStringExtra("listurl"));
        waitFor("child rows", () -> rows(child).equals(FIRST_PAGE));

        // A change in the child makes its back result "finishupdate".
        remove(child, "Sunrise Bakery");
        child.findViewById(R.id.topbar_btnback).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(child).getResultCode());
        assertEquals("finishupdate", shadowOf(child).getResultIntent().getStringExtra("onsuccess"));
        finished(parent, child);
        // The parent reloads, so its total is 11 and Blue Lagoon Hotel is now its first row.
        waitFor("the parent to reload", () -> text(parent, R.id.search_total).equals("11") && rows(parent).get(0).equals("Blue Lagoon Hotel"));

        parent.findViewById(R.id.topbar_btnback).performClick();
        assertTrue(parent.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(parent).getResultCode());
        // With no change of its own, the parent still returns RESULT_OK, but with an empty
        // onsuccess.
        assertEquals("", shadowOf(parent).getResultIntent().getStringExtra("onsuccess"));
    }

    @Test
    public void nestedBillsListOpensItsSingleEntryAtOnceAndDropsThePaidBill() {
        ActivityGlobalList list = open(taxpayers());
        tap(list, "Sunrise Bakery");
        choose("Bills");
        // nextStarted only takes the intent. open() then starts the nested list itself as the
        // guest device.
        Intent nested = nextStarted(ActivityGlobalList.class);
        assertEquals(backend.baseUrl() + "list/bills", nested.getStringExtra("listurl"));
        ActivityGlobalList bills = open(nested);
        // padd "tp-01" as it is, nosearch "1"
        waitRows(bills, "Restaurant tax 2024-01", "Restaurant tax 2024-02");
        assertEquals("2", text(bills, R.id.search_total));
        assertEquals(View.GONE, bills.findViewById(R.id.search_layout).getVisibility());

        PopupMenu before = ShadowPopupMenu.getLatestPopupMenu();
        tap(bills, "Restaurant tax 2024-01");
        // The same popup object shows that the tap opened no new menu. A list with one row entry
        // opens that entry's page at once.
        assertSame(before, ShadowPopupMenu.getLatestPopupMenu());
        ActivityGlobalListWebview web = waitForStarted(ActivityGlobalListWebview.class);
        assertEquals(backend.baseUrl() + "page/bill?id=bl-01", web.getIntent().getStringExtra("url"));

        submitForm(web, "{\"payer\":\"Ani\",\"amount\":\"150000\"}");
        finished(bills, web);
        // After paying, the nested list drops the paid bill and keeps the other one.
        waitRows(bills, "Restaurant tax 2024-02");
    }

    @Test
    public void webPageResultUpdatesTheRowByIdurlDropsAGoneOneOrOpensTheNextPage() {
        ActivityGlobalList list = open(taxpayers());
        tap(list, "Sunrise Bakery");
        choose("Edit");
        ActivityGlobalListWebview web = waitForStarted(ActivityGlobalListWebview.class);
        assertEquals(backend.baseUrl() + "page/taxpayer?id=tp-01", web.getIntent().getStringExtra("url"));
        submitForm(web, "{\"name\":\"Sunrise Bakery & Cafe\",\"address\":\"12 Harbor Road\"}");
        finished(list, web);
        // Only the edited row changes its text, and the other rows keep their places.
        waitRows(list, "Sunrise Bakery & Cafe", "Blue Lagoon Hotel", "Hilltop Parking", "Market Corner Cafe", "North Star Cinema");

        // another screen removes Blue Lagoon Hotel: fetched again by its idurl, it is gone
        remove(open(taxpayers()), "Blue Lagoon Hotel");
        tap(list, "Blue Lagoon Hotel");
        choose("Edit");
        Activity gone = waitForStarted(ActivityGlobalListWebview.class);
        // A finishupdate result makes the list fetch the row again by its idurl. When the backend
        // no longer has the row, the list drops it.
        shadowOf(list).receiveResult(gone.getIntent(), Activity.RESULT_OK, new Intent().putExtra("onsuccess", "finishupdate"));
        waitRows(list, "Sunrise Bakery & Cafe", "Hilltop Parking", "Market Corner Cafe", "North Star Cinema");

        tap(list, "Hilltop Parking");
        choose("Edit");
        Activity first = waitForStarted(ActivityGlobalListWebview.class);
        // A finishwebview result opens another web page with the given url and title instead of
        // updating the list.
        shadowOf(list).receiveResult(first.getIntent(), Activity.RESULT_OK, new Intent().putExtra("onsuccess", "finishwebview")
                .putExtra("title", "Report #1").putExtra("url", backend.baseUrl() + "page/reportview?no=1"));
        Intent next = nextStarted(ActivityGlobalListWebview.class);
        assertEquals(backend.baseUrl() + "page/reportview?no=1", next.getStringExtra("url"));
        assertEquals("Report #1", next.getStringExtra("title"));
    }

    @Test
    public void aSecondPostWhileOneIsUnderWayIsRefusedAndTheFirstDropsItsOwnRow() {
        ActivityGlobalList list = open(taxpayers());
        tap(list, "Sunrise Bakery");
        choose("Remove");
        // Both removals run before the main looper turns, so the first post is still in flight
        // when the second one is asked for.
        confirm();
        // the main looper has not run: the first post's reply is not handled yet
        tap(list, "Blue Lagoon Hotel");
        choose("Remove");
        confirm();
        // The second post is refused with msg_submited, and only Sunrise Bakery is removed.
        assertEquals(list.getString(R.string.msg_submited), ShadowToast.getTextOfLatestToast());
        waitRows(list, "Blue Lagoon Hotel", "Hilltop Parking", "Market Corner Cafe", "North Star Cinema");
        assertEquals("11", text(list, R.id.search_total));
    }

    @Test
    public void loginExpiredOnLoadingOrPostingGoesToTheSplash() {
        // A device the stub has no session for makes the very first load report an expired
        // session.
        app.setPref_global("deviceid", "tablet-without-session");
        ActivityGlobalList expired = start(ActivityGlobalList.class, taxpayers());
        nextStarted(ActivitySplash.class);
        assertTrue(expired.isFinishing());
        assertEquals("Your session has ended. Please sign in again.", ShadowToast.getTextOfLatestToast());

        ActivityGlobalList list = open(taxpayers());
        // The device id is switched after the list has loaded, so only the remove post meets the
        // expired session.
        app.setPref_global("deviceid", "tablet-without-session");
        tap(list, "Sunrise Bakery");
        choose("Remove");
        confirm();
        nextStarted(ActivitySplash.class);
        assertTrue(list.isFinishing());
    }
}
