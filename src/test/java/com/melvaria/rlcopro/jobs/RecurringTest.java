/*
 * Drives the Recurring screen (tile 8) against the seeded backend, logged in as operator 101 with
 * the isrecurring flag. The tests page the card list with a spinner, toggle a card's switch and an
 * add-on's switch through a confirmation dialog, filter by the On and Off buttons, and check an
 * empty search and a search in On mode. Each test opens the screen with screen(8) and waits until
 * the list shows an expected card number. It then asserts both on what the RecyclerView shows and
 * on what the backend stored, so the seeded card numbers are part of every check.
 */
package com.melvaria.rlcopro.jobs;

import static com.melvaria.rlcopro.Screens.latestDialogTexts;
import static com.melvaria.rlcopro.Screens.leaveAtOnce;
import static com.melvaria.rlcopro.Screens.pick;
import static com.melvaria.rlcopro.Screens.visibleTexts;
import static com.melvaria.rlcopro.Screens.waitFor;
import static com.melvaria.rlcopro.Screens.waitForReplies;
import static com.melvaria.rlcopro.Session.loggedIn;
import static com.melvaria.rlcopro.Session.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.Session;
import com.melvaria.rlcopro.activities.NavigationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Backend;

/**
 * Recurring (tile 8): the paged list, All/On/Off, and the switch per card and per package. The
 * list sits below the screen's filters, so the device is a tall one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class RecurringTest {

    /**
     * The backend for this test, kept so that assertions can read the rows it stored and the forms
     * it last received.
     */
    private Backend backend;

    /**
     * Runs before each test: it takes a fresh backend from Session and logs in as operator 101
     * with the isrecurring flag, before any screen is opened.
     */
    @Before
    public void start() throws Exception {
        backend = Session.backend();
        loggedIn(101, "isrecurring");
    }

    /**
     * Looks the list up again on each call, so the lambdas given to waitFor read the current
     * RecyclerView of that screen.
     */
    private static RecyclerView list(NavigationActivity screen) {
        return screen.findViewById(R.id.Recurring_recyclerView);
    }

    /**
     * Presses the positive button of the latest dialog; the cast expects an AppCompat AlertDialog
     * and throws ClassCastException for any other dialog.
     */
    private static void confirm() {
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void pagesFilterAndACardSwitchedOn() {
        NavigationActivity recurring = screen(8);
        // Card 8000100010002 being visible marks page 1 as loaded; waitForReplies then lets the
        // remaining replies land before 8000100010001 is asserted.
        waitFor("page 1", () -> visibleTexts(list(recurring)).contains("8000100010002"));
        waitForReplies();
        assertTrue(visibleTexts(list(recurring)).contains("8000100010001"));
        Spinner pages = recurring.findViewById(R.id.Spinner_recurring_page);
        // Picking PG:2 reloads the list: page 2 shows 8000100010003 and no longer shows
        // 8000100010001.
        pick(pages, "PG:2");
        waitFor("page 2", () -> visibleTexts(list(recurring)).contains("8000100010003"));
        assertFalse(visibleTexts(list(recurring)).contains("8000100010001"));

        pick(pages, "PG:1");
        waitFor("page 1 again", () -> visibleTexts(list(recurring)).contains("8000100010001"));
        // The switch is toggled only after the replies settle, so child 0 is card 8000100010001,
        // whose stored card_recuring flag is asserted below.
        waitForReplies();
        ((CompoundButton) list(recurring).getChildAt(0).findViewById(R.id.RecurringPar_Switch)).toggle();
        // Toggling alone changes nothing yet: a question dialog appears first, and only its
        // positive button sends the change, which answers with a SUCCESS toast.
        assertTrue(latestDialogTexts().contains("Do you want to switch on Recurring ?"));
        confirm();
        waitFor("the reply", () -> "SUCCESS".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(backend.find("smartcards", "smartcard", "8000100010001").get("card_recuring").getAsBoolean());

        // On keeps only switched-on cards, so 8000100010002 leaves the list while the card just
        // switched on stays; Off reverses this.
        recurring.findViewById(R.id.Btn_Recurring_On).performClick();
        waitFor("the cards switched on", () -> !visibleTexts(list(recurring)).contains("8000100010002"));
        assertTrue(visibleTexts(list(recurring)).contains("8000100010001"));
        recurring.findViewById(R.id.Btn_Recurring_Off).performClick();
        waitFor("the cards switched off", () -> !visibleTexts(list(recurring)).contains("8000100010001"));
        assertTrue(visibleTexts(list(recurring)).contains("8000100010002"));
    }

    /**
     * In On mode, a search for 8000 must pass its text as search_name to the page-count-by-status
     * request, which is asserted from the backend's last form.
     */
    @Test
    public void aSearchInOnModeCountsItsPagesAmongTheCardsSwitchedOn() {
        NavigationActivity recurring = screen(8);
        waitForReplies();
        recurring.findViewById(R.id.Btn_Recurring_On).performClick();
        waitForReplies();
        ((EditText) recurring.findViewById(R.id.et_Search)).setText("8000");
        recurring.findViewById(R.id.Btn_Recurring_Search).performClick();
        waitForReplies();
        assertEquals("8000", backend.last("/RSMS/lcoget_recuring_pagecount_by_status_5_3_1.do").fields.get("search_name"));
    }

    @Test
    public void pageRepliesAfterTheScreenIsLeftAreLeftAlone() {
        // Hands tile 8 to leaveAtOnce; the test passes only if page replies arriving after the
        // screen is left raise nothing.
        leaveAtOnce(backend, 8);
    }

    @Test
    public void anAddOnIsSwitchedOnForItsCard() {
        NavigationActivity recurring = screen(8);
        // Sports Plus being visible marks the first card's product list as loaded.
        waitFor("page 1", () -> visibleTexts(list(recurring)).contains("Sports Plus"));
        waitForReplies();
        RecyclerView products = list(recurring).getChildAt(0).findViewById(R.id.RecurringPar_RecyclerView);
        // The loop keeps the last product row that shows Sports Plus; if no row shows it, addOn
        // stays null and the toggle below throws.
        View addOn = null;
        for (int i = 0; i < products.getChildCount(); i++) {
            if (visibleTexts(products.getChildAt(i)).contains("Sports Plus")) {
                addOn = products.getChildAt(i);
            }
        }
        ((CompoundButton) addOn.findViewById(R.id.RecurringChild_Switch)).toggle();
        confirm();
        waitFor("the reply", () -> "SUCCESS".equals(ShadowToast.getTextOfLatestToast()));
        // Among card 8000100010001's packages, only package_id 3 may hold is_recuring true; every
        // other package must lack the field or hold false.
        for (JsonObject product : backend.where("card_packages", "smartcard", "8000100010001")) {
            assertEquals(product.get("package_id").getAsInt() == 3, product.has("is_recuring")
                    && product.get("is_recuring").getAsBoolean());
        }
        // The add-on's switch must still be checked after the reply.
        assertTrue(((CompoundButton) addOn.findViewById(R.id.RecurringChild_Switch)).isChecked());
    }

    @Test
    public void anEmptySearchIsRefused() {
        // An empty search field is refused with a toast; idling the main looper is enough, since
        // no reply is awaited.
        NavigationActivity recurring = screen(8);
        recurring.findViewById(R.id.Btn_Recurring_Search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please Enter Text", ShadowToast.getTextOfLatestToast());
    }
}
