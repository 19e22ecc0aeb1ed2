/*
 * Checks the sub-LCO report screens for operator 101, logged in with the sublcowallet flag. It
 * covers the day-wise totals screen started from the sub-LCO list, one day's collections opened
 * from a row there, and one sub-LCO's collections opened from the list itself. It borrows the
 * screen, row, dialog and looper helpers of SublcoCreationTest, so rows are found by scrolling and
 * dialogs by fragment tag.
 */
package com.melvaria.rlcopro.jobs;

import static com.melvaria.rlcopro.Screens.visibleTexts;
import static com.melvaria.rlcopro.Screens.waitFor;
import static com.melvaria.rlcopro.Screens.waitForReplies;
import static com.melvaria.rlcopro.Session.loggedIn;
import static com.melvaria.rlcopro.Session.open;
import static com.melvaria.rlcopro.jobs.SublcoCreationTest.dialog;
import static com.melvaria.rlcopro.jobs.SublcoCreationTest.idle;
import static com.melvaria.rlcopro.jobs.SublcoCreationTest.row;
import static com.melvaria.rlcopro.jobs.SublcoCreationTest.sublcos;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.Session;
import com.melvaria.rlcopro.activities.SubLcoDetailsActivity;
import com.melvaria.rlcopro.activities.SublcoCreationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

/** A sub-LCO's recharge reports: day-wise totals (SubLcoDetailsActivity) and collections. */
@RunWith(RobolectricTestRunner.class)
public class SubLcoReportsTest {

    @Before
    public void start() throws Exception {
        Session.backend();
        loggedIn(101, "sublcowallet");
    }

    @Test
    public void dayWiseTotalsAndOneDaysCollections() {
        SublcoCreationActivity sublcos = sublcos();
        sublcos.findViewById(R.id.fab_add_sublcoreport).performClick();
        // The button starts the report through an intent; open() builds that activity from the
        // intent Robolectric recorded.
        SubLcoDetailsActivity report = open(SubLcoDetailsActivity.class, shadowOf(sublcos).getNextStartedActivity());
        TextView total = report.findViewById(R.id.Tv_sublcocustomeramount);
        // The total is filled when the report reply lands, so the test polls for the exact text,
        // then drains the remaining replies before reading the count.
        waitFor("the report", () -> total.getText().toString().equals("₹ 720.0"));
        waitForReplies();
        assertEquals("2", ((TextView) report.findViewById(R.id.Tv_sublcoreportcount)).getText().toString());
        View rows = report.findViewById(R.id.rv_sublcoReport);
        assertTrue(SublcoCreationTest.shows(rows, "Hilltop Cables"));

        row(rows, "Riverside Vision").findViewById(R.id.retailer_startdate).performClick();
        // Runs the main looper so that the day dialog's fragment is committed before dialog()
        // looks it up by tag.
        idle();
        View day = dialog(report, "Subscriberhistory List");
        waitFor("the day's collections", () -> SublcoCreationTest.shows(day.findViewById(R.id.Reportrecyclerview), "Riverside Vision(102)"));
        waitForReplies();
        // Only the end of the total is checked, leaving any prefix free; 370.0 is the sum expected
        // for that row's day.
        assertTrue(((TextView) day.findViewById(R.id.totalamount)).getText().toString().endsWith("370.0"));
        assertTrue(visibleTexts(day).stream().anyMatch(text -> text.startsWith("TRANSACTION DATE")));
    }

    @Test
    public void oneSubLcosCollectionsOverDates() {
        SublcoCreationActivity sublcos = sublcos();
        row(sublcos.findViewById(R.id.rv_sub_lco), "Riverside Vision").findViewById(R.id.btn_sublco_report).performClick();
        idle();
        View collections = dialog(sublcos, "fragment_alert");
        waitFor("the collections", () -> SublcoCreationTest.shows(collections.findViewById(R.id.Reportrecyclerview), "Lata Menon"));
        waitForReplies();
        assertTrue(((TextView) collections.findViewById(R.id.totalamount)).getText().toString().endsWith("370.0"));
        // The collections dialog is expected to open on today's date at both ends of its range.
        String today = LocalDate.now().toString();
        assertTrue(visibleTexts(collections).contains("From: " + today + "   To: " + today));
    }
}
