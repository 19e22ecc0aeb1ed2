/*
 * Drives the expiry list screen under Robolectric against the in-process Backend. Each test logs
 * in and opens the screen. It types a date range into the start and end fields and taps Get, then
 * checks the rows, the count label and the requests the Backend recorded. pickArea and showRange
 * both count calls to the list-by-date-and-area path before and after an action, so a wait only
 * passes once a new request went out and its reply was handled. The first test follows a fixed
 * order: all areas, an area with no cards, a second area, then renewal and export from that area's
 * list.
 */
package com.melvaria.rlcopro.jobs;

import static com.melvaria.rlcopro.Screens.pick;
import static com.melvaria.rlcopro.Screens.visibleTexts;
import static com.melvaria.rlcopro.Screens.waitFor;
import static com.melvaria.rlcopro.Screens.waitForReplies;
import static com.melvaria.rlcopro.Session.loggedIn;
import static com.melvaria.rlcopro.Session.screen;
import static com.melvaria.rlcopro.jobs.CardScreens.click;
import static com.melvaria.rlcopro.jobs.CardScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.Session;
import com.melvaria.rlcopro.activities.ManagePackage;
import com.melvaria.rlcopro.activities.NavigationActivity;
import com.melvaria.rlcopro.helper.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.LocalDate;
import java.util.Arrays;

import standin.Backend;

/** The Expiry tile: ExpirySmartcardFragment's list by dates and area, renewal, PDF and Excel. */
@RunWith(RobolectricTestRunner.class)
public class ExpirySmartcardTest {

    /**
     * Fetched in start; it holds the seeded tables and the log of received requests that requests
     * and the assertions read.
     */
    private Backend backend;
    /**
     * Each test assigns this before calling showRange, which finds the date fields and the Get
     * button through it.
     */
    private NavigationActivity screen;

    @Before
    public void start() throws Exception {
        backend = Session.backend();
        CardScreens.forgetFileRoots();
    }

    @Test
    public void expiringCardsByDateAndAreaRenewAndExport() throws Exception {
        loggedIn(101);
        screen = screen(3);
        Spinner areas = screen.findViewById(R.id.Spinner_area_name_Expiry);
        // The area spinner gets its adapter only later, and pickArea needs it to select an area by
        // name.
        waitFor("the areas", () -> areas.getAdapter() != null);
        // The screen's first list (and the reload that the areas' arrival starts) land first.
        waitForReplies();
        // The seeded cards expire 15 days ago and in 25 days.
        String from = LocalDate.now().minusDays(21).toString();
        // From 21 days back to 30 days ahead covers both seeded expiries (15 days ago and 25 days
        // ahead), so the count should end in 2.
        String to = LocalDate.now().plusDays(30).toString();
        // Read from the backend rather than formatted here, so the row and the renewal extra are
        // compared with the stored string as it is.
        String expiry = backend.find("smartcards", "smartcard", "8000100010001").get("expiry_date").getAsString();
        showRange(from, to);
        RecyclerView rows = screen.findViewById(R.id.rec);
        // endsWith(" 2") matches the count label by its trailing number, whatever text comes
        // before it.
        waitFor("the cards", () -> text(screen.findViewById(R.id.Expiry_count)).endsWith(" 2"));
        assertTrue(visibleTexts(rows).containsAll(Arrays.asList("ARUN KUMAR", "8000100010001", expiry, "Value Pack")));

        pickArea(areas, "Lake View");
        showRange(from, to);
        // This area has no cards, so the wait needs the empty-list message to be both non-empty
        // and shown.
        waitFor("the area's cards", () -> text(screen.findViewById(R.id.Tv_EmptyList)).length() > 0
                && screen.findViewById(R.id.Tv_EmptyList).isShown());
        // The last request's area_id shows that the spinner's pick reached the backend as the area
        // filter.
        assertEquals("2", backend.last("/RSMS/lcogeexpirysmartcardlistbydate_area_5_3_1.do").fields.get("area_id"));

        pickArea(areas, "North Block");
        showRange(from, to);
        waitFor("the cards", () -> text(screen.findViewById(R.id.Expiry_count)).endsWith(" 2") && rows.getChildCount() > 0);
        // The first row's renew button starts ManagePackage, and its extras carry the card's ids
        // and the expiry date read above.
        click(rows.getChildAt(0).findViewById(R.id.Expiry_reactivate));
        Intent renew = shadowOf(screen).getNextStartedActivity();
        assertEquals(ManagePackage.class.getName(), renew.getComponent().getClassName());
        assertEquals(1, renew.getIntExtra("mcasid", 0));
        assertEquals(5001, renew.getIntExtra("subscriberid", 0));
        assertEquals(expiry, renew.getStringExtra("expirydate"));

        click(screen.findViewById(R.id.fab_download));
        click(screen.findViewById(R.id.Btn_excel));
        // After the download and Excel buttons, the app path should hold both a PDF and an .xls
        // named after the report.
        File[] files = new File(FileUtils.getAppPath(screen)).listFiles();
        assertTrue(Arrays.stream(files).anyMatch(f -> f.getName().startsWith("Package Expiry List") && f.getName().endsWith(".pdf")));
        assertTrue(Arrays.stream(files).anyMatch(f -> f.getName().startsWith("Package Expiry List") && f.getName().endsWith(".xls")));
    }

    @Test
    public void aRowsCallButtonOpensTheDialer() throws Exception {
        loggedIn(101);
        screen = screen(3);
        waitForReplies();
        showRange(LocalDate.now().minusDays(21).toString(), LocalDate.now().plusDays(30).toString());
        RecyclerView rows = screen.findViewById(R.id.rec);
        waitFor("the cards", () -> text(screen.findViewById(R.id.Expiry_count)).endsWith(" 2") && rows.getChildCount() > 0);
        // The number is taken from the row itself, so the dial URI is compared with whatever the
        // row shows.
        String mobile = text(rows.getChildAt(0).findViewById(R.id.Expiry_mobileno));
        click(rows.getChildAt(0).findViewById(R.id.Btn_Expiry_phone));
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + mobile, dial.getDataString());
    }

    @Test
    public void anEmptyDateIsRefused() throws Exception {
        loggedIn(101);
        screen = screen(3);
        waitForReplies();
        // Confirms the screen's own first load went out before the empty-date click is tried.
        assertTrue(requests() > 0);
        // With an empty start date, showRange skips its wait, because no request is expected.
        showRange("", LocalDate.now().toString());
        assertEquals("Please Select Date", ShadowToast.getTextOfLatestToast());
    }

    /** A pick reloads the area's cards of the next three days (none here): wait for that reply. */
    private void pickArea(Spinner areas, String area) {
        // Counting before the pick lets the check below prove that the pick itself sent a new
        // request.
        int before = requests();
        pick(areas, area);
        waitForReplies();
        assertTrue(requests() > before);
    }

    private int requests() {
        // Only calls to the list path are counted, so other requests the screen makes leave the
        // before/after comparison unchanged.
        return (int) backend.received.stream()
                .filter(r -> r.path.equals("/RSMS/lcogeexpirysmartcardlistbydate_area_5_3_1.do")).count();
    }

    /** Types the range and taps Get; waits for the list's reply when the range is complete. */
    private void showRange(String from, String to) {
        int before = requests();
        ((EditText) screen.findViewById(R.id.startdate)).setText(from);
        ((EditText) screen.findViewById(R.id.enddate)).setText(to);
        click(screen.findViewById(R.id.getexpiry));
        // An empty start date is refused without a request, so there is no reply to wait for and
        // no count to grow.
        if (!from.isEmpty()) {
            waitForReplies();
            assertTrue(requests() > before);
        }
    }
}
