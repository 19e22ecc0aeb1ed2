/*
 * Robolectric tests of a card's recharge history dialog, opened from SubscriberDetails with the
 * CardScreens helpers. Each test logs operator 101 in, opens the card, taps the history button and
 * waits for the dialog and its first load, then types start and end dates and taps get. One test
 * checks the total, the single row and the PDF written by the report button; the other checks the
 * empty notice and the toasts for an empty list and a missing date. start clears FileProvider's
 * cached file roots before every test, because one of them exports a file.
 */
package com.melvaria.rlcopro.jobs;

import static com.melvaria.rlcopro.Screens.visibleTexts;
import static com.melvaria.rlcopro.Screens.waitFor;
import static com.melvaria.rlcopro.Screens.waitForReplies;
import static com.melvaria.rlcopro.Session.loggedIn;
import static com.melvaria.rlcopro.jobs.CardScreens.click;
import static com.melvaria.rlcopro.jobs.CardScreens.openCard;
import static com.melvaria.rlcopro.jobs.CardScreens.shown;
import static com.melvaria.rlcopro.jobs.CardScreens.text;
import static com.melvaria.rlcopro.jobs.CardScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.Session;
import com.melvaria.rlcopro.activities.SubscriberDetails;
import com.melvaria.rlcopro.dialogFragments.LcoRechageHistoryDialog;
import com.melvaria.rlcopro.helper.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.LocalDate;
import java.util.Arrays;

/** A card's recharge history (LcoRechageHistoryDialog, title "") from SmartCardDetails, and its PDF. */
@RunWith(RobolectricTestRunner.class)
public class CardRechargeHistoryTest {

    /**
     * The card whose recharge the backend already holds, dated today.
     */
    private static final String CARD = "8000100010001";

    @Before
    public void start() throws Exception {
        // Called only for its effect; these tests do not read the backend.
        Session.backend();
        CardScreens.forgetFileRoots();
    }

    @Test
    public void aCardsRechargesInARangeAndTheirPdf() throws Exception {
        loggedIn(101);
        SubscriberDetails details = openCard(5001, "Arun Kumar", CARD);
        click(details.findViewById(R.id.btn_subscriber_history));
        LcoRechageHistoryDialog history = shown(details, LcoRechageHistoryDialog.class);
        waitForReplies();
        // The card's seeded recharge is of today.
        type(history, R.id.startdatesubscriber, LocalDate.now().minusDays(15).toString());
        // A window of 15 days either side of today, so today's recharge falls inside it.
        type(history, R.id.endadatesubscriber, LocalDate.now().plusDays(15).toString());
        click(history.getView().findViewById(R.id.get));
        waitForReplies();
        RecyclerView rows = history.getView().findViewById(R.id.Reportrecyclerview);
        // Polls until both the total ends in "300.0" and exactly one row is laid out, since the
        // two are filled by the same reply but drawn separately.
        waitFor("the recharges", () -> text(history, R.id.totalamount).endsWith("300.0") && rows.getChildCount() == 1);
        // The one recharge covers both packages, shown as a comma-joined list.
        assertTrue(visibleTexts(rows).contains("Value Pack,Sports Plus"));

        click(history.getView().findViewById(R.id.historylistReport));
        // listFiles gives null if the app path's directory does not exist, and the stream below
        // then fails.
        File[] files = new File(FileUtils.getAppPath(details)).listFiles();
        assertTrue(Arrays.stream(files).anyMatch(f -> f.getName().startsWith("subscriber") && f.getName().endsWith(".pdf")));
    }

    @Test
    public void anEmptyRangeHasNoReport() throws Exception {
        loggedIn(101);
        SubscriberDetails details = openCard(5001, "Arun Kumar", CARD);
        click(details.findViewById(R.id.btn_subscriber_history));
        LcoRechageHistoryDialog history = shown(details, LcoRechageHistoryDialog.class);
        // The dialog first loads today's recharges; the empty notice shows before any reply.
        waitForReplies();
        // From 76 to 46 days ago, a 30-day window that ends well before today's recharge and so
        // holds none.
        type(history, R.id.startdatesubscriber, LocalDate.now().minusDays(76).toString());
        type(history, R.id.endadatesubscriber, LocalDate.now().minusDays(46).toString());
        click(history.getView().findViewById(R.id.get));
        waitForReplies();
        assertEquals(android.view.View.VISIBLE, history.getView().findViewById(R.id.Tv_EmptyList).getVisibility());
        click(history.getView().findViewById(R.id.historylistReport));
        // With no rows the report button writes nothing and shows this toast instead.
        assertEquals("NO LIST AVAILABLE", ShadowToast.getTextOfLatestToast());
        // Clearing the start date makes get refuse with a toast rather than send a request.
        type(history, R.id.startdatesubscriber, "");
        click(history.getView().findViewById(R.id.get));
        assertEquals("Please Select Date", ShadowToast.getTextOfLatestToast());
    }
}
