/*
 * Exercises the sub-LCO screen reached from navigation tile 14 under Robolectric, with operator
 * 101 logged in and the sublcowallet and is_cheque flags set. It covers listing and search,
 * creating, editing and disabling, wallet recharge and area allocation. Each test checks both the
 * screen and the rows or requests the Backend records. The package-level static helpers, also used
 * by SubLcoReportsTest, act as a user would: they open the screen and wait for its list, run the
 * main looper, scroll a RecyclerView to find a row, fetch a dialog fragment's view by tag and
 * press Yes on the newest alert.
 */
package com.melvaria.rlcopro.jobs;

import static com.melvaria.rlcopro.Screens.holdReplies;
import static com.melvaria.rlcopro.Screens.latestDialogTexts;
import static com.melvaria.rlcopro.Screens.leave;
import static com.melvaria.rlcopro.Screens.pick;
import static com.melvaria.rlcopro.Screens.visibleTexts;
import static com.melvaria.rlcopro.Screens.waitFor;
import static com.melvaria.rlcopro.Screens.waitForReplies;
import static com.melvaria.rlcopro.Session.loggedIn;
import static com.melvaria.rlcopro.Session.open;
import static com.melvaria.rlcopro.Session.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.Session;
import com.melvaria.rlcopro.activities.NavigationActivity;
import com.melvaria.rlcopro.activities.SublcoCreationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.Backend;

/** The sub-LCO screen (tile 14): list, create, edit or disable, wallet recharge, areas. */
@RunWith(RobolectricTestRunner.class)
public class SublcoCreationTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = Session.backend();
        loggedIn(101, "sublcowallet", "is_cheque");
    }

    /**
     * Opens tile 14 and launches the activity it started. It returns only once a known row is
     * listed and pending replies are drained, so callers start from a loaded screen.
     */
    static SublcoCreationActivity sublcos() {
        NavigationActivity navigation = screen(14);
        SublcoCreationActivity screen = open(SublcoCreationActivity.class, shadowOf(navigation).getNextStartedActivity());
        waitFor("the sub-LCOs", () -> shows(screen.findViewById(R.id.rv_sub_lco), "Riverside Vision"));
        waitForReplies();
        return screen;
    }

    static void idle() {
        // Robolectric queues main-looper work; this runs everything queued, so clicks, fragment
        // commits and posted list updates take effect before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of a list that holds the text, scrolled to as a user does. */
    static View row(View list, String text) {
        // RecyclerView lays out only the rows on screen, and getChildAt indexes those, not adapter
        // positions. So each position is scrolled into view and the attached children are
        // searched, and a match needs one visible text equal to the argument.
        RecyclerView recycler = (RecyclerView) list;
        // A list with no adapter, or one not shown, counts as empty: the loop is skipped and the
        // error below reports what is visible.
        int count = recycler.getAdapter() == null || !recycler.isShown() ? 0 : recycler.getAdapter().getItemCount();
        for (int position = 0; position < count; position++) {
            recycler.scrollToPosition(position);
            idle();
            for (int i = 0; i < recycler.getChildCount(); i++) {
                if (visibleTexts(recycler.getChildAt(i)).contains(text)) {
                    return recycler.getChildAt(i);
                }
            }
        }
        throw new AssertionError("no row " + text + " in " + visibleTexts(list));
    }

    /** Whether a row of the list holds the text. */
    static boolean shows(View list, String text) {
        try {
            // Reusing row() keeps a single matching rule; its AssertionError becomes false, so
            // waitFor can poll with this.
            row(list, text);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    static View dialog(FragmentActivity activity, String tag) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        // The tag doubles as the failure message when no fragment has it, as happens if idle() has
        // not yet committed the transaction.
        assertNotNull(tag, dialog);
        return dialog.getView();
    }

    /** Presses Yes on the confirmation shown last. */
    static void yes() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The newest dialog may come from AppCompat or from the framework, and the two AlertDialog
        // classes share no button API; any other dialog fails the cast.
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        idle();
    }

    /**
     * Sets the text directly, which still fires the field's text watchers; the wallet amount
     * checks depend on this.
     */
    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Opens the form for a new sub-LCO. */
    private static View newSubLco(SublcoCreationActivity screen) {
        screen.findViewById(R.id.fab_add_sublco).performClick();
        idle();
        return dialog(screen, "New SubLco");
    }

    /** Fills the new sub-LCO form for Bay Cables with the given mobile number. */
    private static void typeBayCables(View form, String mobile) {
        type(form, R.id.et_SublcoCreate_Retailer_name, "Bay Cables");
        type(form, R.id.et_Sublco_Retailer_MobileNo, mobile);
        type(form, R.id.et_SublcoCreate_Alternate_mobno, "9876521112");
        type(form, R.id.et_Sublco_Address, "5 Bay Road");
        type(form, R.id.et_SublcoCreate_password, "bay123");
    }

    /** Recharges Hilltop Cables' wallet with 250 by cheque, through the wallet recharge form. */
    private static void rechargeHilltopBy250InCheque(SublcoCreationActivity screen) {
        screen.findViewById(R.id.subofflinerech).performClick();
        idle();
        // The wallet form is found under the same New SubLco tag as the create form.
        View form = dialog(screen, "New SubLco");
        Spinner retailers = form.findViewById(R.id.spinner_retailer_name);
        // The retailer spinner gets its adapter only after the retailer list reply, so the test
        // waits before pick().
        waitFor("the sub-LCOs", () -> retailers.getAdapter() != null);
        waitForReplies();
        pick(retailers, "Hilltop Cables");
        pick(form.findViewById(R.id.spin_paymode), "Cheque");
        type(form, R.id.et_retamt, "250");
        // Recharge ignores a tap within 10 s of the clock's start (onSingleClickListener); a
        // device has been up longer than that.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(11));
        form.findViewById(R.id.ret_recharge).performClick();
    }

    @Test
    public void listsAndSearchesTheSubLcos() {
        SublcoCreationActivity screen = sublcos();
        View list = screen.findViewById(R.id.rv_sub_lco);
        // The row shows a wallet balance of 1500.5 before any recharge.
        assertTrue(visibleTexts(row(list, "Hilltop Cables")).contains("Rs. 1500.5"));
        // The search box belongs to the activity rather than the list, so it is found from the
        // decor view; the list filters as the text changes.
        type(screen.getWindow().getDecorView(), R.id.et_search_sub_lco, "river");
        idle();
        assertTrue(shows(list, "Riverside Vision"));
        assertFalse(shows(list, "Hilltop Cables"));
    }

    @Test
    public void createsASubLco() {
        SublcoCreationActivity screen = sublcos();
        View form = newSubLco(screen);
        typeBayCables(form, "9876521111");
        form.findViewById(R.id.Btn_SublcoCreate_Create).performClick();
        waitFor("the new sub-LCO", () -> shows(screen.findViewById(R.id.rv_sub_lco), "Bay Cables"));
        // The stored row must carry the logged-in operator 101 as parent, along with the typed
        // mobile number and password.
        JsonObject created = backend.find("operators", "operator_name", "Bay Cables");
        assertEquals(101, created.get("parent_id").getAsInt());
        assertEquals("9876521111", created.get("contactnumber1").getAsString());
        assertEquals("bay123", created.get("password").getAsString());
    }

    @Test
    public void aCreationsReplyAfterTheDialogIsLeftIsLeftAlone() {
        SublcoCreationActivity screen = sublcos();
        View form = newSubLco(screen);
        typeBayCables(form, "9876521111");
        // Replies are held from here, so the creation reply is delivered only after the form is
        // dismissed.
        Runnable release = holdReplies(backend);
        form.findViewById(R.id.Btn_SublcoCreate_Create).performClick();
        leave((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("New SubLco"));
        release.run();
        waitForReplies();
        // The request still reached the backend, so the record exists even though its reply found
        // no form.
        assertNotNull(backend.find("operators", "operator_name", "Bay Cables"));
    }

    @Test
    public void aNewSubLcoIsChecked() {
        SublcoCreationActivity screen = sublcos();
        View form = newSubLco(screen);
        // An empty form is refused with a toast and never sent.
        form.findViewById(R.id.Btn_SublcoCreate_Create).performClick();
        idle();
        assertEquals("This Field Is Empty !!!!", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("/RSMS/sublcocreation.do"));

        // The test expects 9876520001 to be taken already, so the backend refuses it and no record
        // is made.
        typeBayCables(form, "9876520001");
        form.findViewById(R.id.Btn_SublcoCreate_Create).performClick();
        waitFor("the refusal", () -> latestDialogTexts().contains("Mobile number already exists"));
        assertNull(backend.find("operators", "operator_name", "Bay Cables"));
    }

    @Test
    public void editsAndDisablesASubLco() {
        SublcoCreationActivity screen = sublcos();
        row(screen.findViewById(R.id.rv_sub_lco), "Hilltop Cables").findViewById(R.id.btn_sublco_manage).performClick();
        idle();
        View form = dialog(screen, "fragment_alert");
        // The address is filled when the details reply lands, which marks the form as loaded.
        waitFor("the sub-LCO's details", () -> ((EditText) form.findViewById(R.id.et_Sublcoedit_Address)).getText().length() > 0);
        waitForReplies();
        assertEquals("9876520003", ((EditText) form.findViewById(R.id.et_Sublcoedit_Retailer_Mobileno)).getText().toString());
        type(form, R.id.et_Sublcoedit_Address, "9 Hilltop Lane");
        // Flipping the enable switch is what makes saving ask to confirm a disable.
        form.findViewById(R.id.Switch_Enable_editsublco).performClick();
        form.findViewById(R.id.Btn_Sublcoedit_Create).performClick();
        idle();
        assertTrue(latestDialogTexts().contains("Do you want to Disable this  Retailer ?"));
        yes();
        // The reload is detected through the new address in lower case, the form in which the row
        // is expected to show it.
        waitFor("the list reloaded", () -> shows(screen.findViewById(R.id.rv_sub_lco), "9 hilltop lane"));
        JsonObject edited = backend.find("operators", "operator_id", 103);
        // Operator 103 is the edited sub-LCO; disabling stores it as Inactive.
        assertEquals("Inactive", edited.get("status").getAsString());
        assertEquals("9 Hilltop Lane", edited.get("address").getAsString());
    }

    @Test
    public void aDetailsReplyAfterTheEditIsLeftIsLeftAlone() {
        SublcoCreationActivity screen = sublcos();
        Runnable release = holdReplies(backend);
        row(screen.findViewById(R.id.rv_sub_lco), "Hilltop Cables").findViewById(R.id.btn_sublco_manage).performClick();
        idle();
        leave((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("fragment_alert"));
        release.run();
        // Passes as long as releasing the held details reply and draining replies raise nothing.
        waitForReplies();
    }

    @Test
    public void rechargesASubLcoWalletWithThePickedPayMode() {
        SublcoCreationActivity screen = sublcos();
        rechargeHilltopBy250InCheque(screen);
        // 1500.5 plus 250 is 1750.5, which a double holds exactly, so == works in the poll.
        waitFor("the wallet", () -> backend.find("operators", "operator_id", 103).get("balance").getAsDouble() == 1750.5);
        List<JsonObject> logs = backend.table("sublco_wallet");
        // The newest entry of sublco_wallet is the log this recharge added.
        JsonObject log = logs.get(logs.size() - 1);
        assertEquals(103, log.get("retailer_id").getAsInt());
        // Cheque, as picked in the spinner, is stored in lower case.
        assertEquals("cheque", log.get("payment_type").getAsString());
        // The recharge's reply reloads the list: let that reload land, then read the row.
        waitForReplies();
        assertTrue(visibleTexts(row(screen.findViewById(R.id.rv_sub_lco), "Hilltop Cables")).contains("Rs. 1750.5"));
    }

    @Test
    public void anErrorReplyToAWalletRechargeTakesTheProgressDown() {
        SublcoCreationActivity screen = sublcos();
        // Every request to the wallet recharge path now throws, so the recharge gets an error
        // reply.
        backend.route("/RSMS/lco_offline_recharge.do", form -> {
            throw new IllegalStateException("down");
        });
        rechargeHilltopBy250InCheque(screen);
        waitForReplies();
        // The progress dialog shown for the request must be gone once the error reply is handled.
        assertFalse(ShadowDialog.getShownDialogs().stream()
                .anyMatch(dialog -> dialog instanceof ProgressDialog && dialog.isShowing()));
    }

    @Test
    public void aWalletRechargeNeedsAnAmount() {
        SublcoCreationActivity screen = sublcos();
        screen.findViewById(R.id.subofflinerech).performClick();
        idle();
        View form = dialog(screen, "New SubLco");
        // The minimum check fires as soon as 0 is typed, with no tap, and keeps the Recharge
        // button hidden.
        type(form, R.id.et_retamt, "0");
        assertEquals("Enter Minimum amount", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, form.findViewById(R.id.ret_recharge).getVisibility());
        // A lone dot is not a number and is refused with its own message.
        type(form, R.id.et_retamt, ".");
        assertEquals("Enter Valid Amount", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, form.findViewById(R.id.ret_recharge).getVisibility());
    }

    @Test
    public void aRetailerListReplyAfterTheWalletRechargeIsLeftIsLeftAlone() {
        SublcoCreationActivity screen = sublcos();
        // Held before the form opens, so the retailer list reply comes only after the form is
        // left.
        Runnable release = holdReplies(backend);
        screen.findViewById(R.id.subofflinerech).performClick();
        idle();
        leave((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("New SubLco"));
        release.run();
        waitForReplies();
    }

    @Test
    public void allocatesAndRemovesAreas() {
        SublcoCreationActivity screen = sublcos();
        row(screen.findViewById(R.id.rv_sub_lco), "Riverside Vision").findViewById(R.id.btn_sublco_area).performClick();
        idle();
        View areas = dialog(screen, "fragment_alert");
        View free = areas.findViewById(R.id.rv_SubLco_NotallocatedArea);
        waitFor("the free areas", () -> shows(free, "Lake View"));
        waitForReplies();
        // An area already allocated must not appear among the free ones.
        assertFalse(shows(free, "North Block"));
        ((CheckBox) row(free, "Lake View").findViewById(R.id.rv_area_settings_CheckBox)).setChecked(true);
        areas.findViewById(R.id.Btn_Sublco_Addarea).performClick();
        idle();
        yes();
        // Sub-LCO 102 goes from one allocated area to two once the ticked area is added; the next
        // poll waits for the free list to drop it.
        waitFor("the allocation", () -> backend.count("sublco_areas", "retailer_id", 102) == 2);
        waitFor("the free areas reloaded", () -> !shows(free, "Lake View"));

        ((ViewPager) areas.findViewById(R.id.Sublco_ViewPager)).setCurrentItem(1);
        idle();
        View allocated = areas.findViewById(R.id.rv_allocated);
        waitFor("the allocated areas", () -> shows(allocated, "Lake View"));
        waitForReplies();
        ((CheckBox) row(allocated, "North Block").findViewById(R.id.subrv_area_settings_CheckBox)).setChecked(true);
        areas.findViewById(R.id.sublco_removearea).performClick();
        idle();
        yes();
        // Removing one area brings 102 back to a single row, whose area_id must be 2.
        waitFor("the removal", () -> backend.count("sublco_areas", "retailer_id", 102) == 1);
        assertEquals(2, backend.find("sublco_areas", "retailer_id", 102).get("area_id").getAsInt());
        waitFor("the allocated areas reloaded", () -> !shows(allocated, "North Block"));
    }

    @Test
    public void anAreaMustBePicked() {
        SublcoCreationActivity screen = sublcos();
        row(screen.findViewById(R.id.rv_sub_lco), "Riverside Vision").findViewById(R.id.btn_sublco_area).performClick();
        idle();
        View areas = dialog(screen, "fragment_alert");
        waitFor("the free areas", () -> shows(areas.findViewById(R.id.rv_SubLco_NotallocatedArea), "Lake View"));
        waitForReplies();
        // Adding with no box ticked is refused by toast, and no allocation request is sent.
        areas.findViewById(R.id.Btn_Sublco_Addarea).performClick();
        idle();
        assertEquals("PLEASE SELECT AREA", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("/RSMS/sublco_area_allocation.do"));
    }
}
