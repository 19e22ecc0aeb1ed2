/*
 * Covers the MSO's operator list on home tile 13 and topping up one operator from it, reusing
 * SublcoCreationTest's row, dialog and typing helpers. Each test logs operator 101 in as an MSO.
 * recharge waits for a row to be listed, presses its add button and returns the recharge dialog
 * found by the tag "Title". Tests then type an amount and remarks, confirm with yes, and check the
 * balances both operators hold in the backend, as well as the local checks and a top-up the
 * backend refuses.
 */
package com.melvaria.rlcopro.jobs;

import static com.melvaria.rlcopro.Screens.latestDialogTexts;
import static com.melvaria.rlcopro.Screens.leaveAtOnce;
import static com.melvaria.rlcopro.Screens.visibleTexts;
import static com.melvaria.rlcopro.Screens.waitFor;
import static com.melvaria.rlcopro.Screens.waitForReplies;
import static com.melvaria.rlcopro.Session.loggedIn;
import static com.melvaria.rlcopro.Session.screen;
import static com.melvaria.rlcopro.jobs.SublcoCreationTest.dialog;
import static com.melvaria.rlcopro.jobs.SublcoCreationTest.idle;
import static com.melvaria.rlcopro.jobs.SublcoCreationTest.row;
import static com.melvaria.rlcopro.jobs.SublcoCreationTest.type;
import static com.melvaria.rlcopro.jobs.SublcoCreationTest.yes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.Session;
import com.melvaria.rlcopro.activities.NavigationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.Backend;

/** The MSO's operators with their balances (tile 13) and a top-up of one (RechargeDialog). */
@RunWith(RobolectricTestRunner.class)
public class MsoFragmentTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = Session.backend();
        loggedIn(101, "ismso");
    }

    /**
     * Waits for the row and for pending replies so the click lands on a settled list, then idles
     * so the dialog attaches before it is looked up.
     */
    private static View recharge(NavigationActivity mso, String operator) {
        View list = mso.findViewById(R.id.rv_msofragment);
        waitFor("the operators", () -> SublcoCreationTest.shows(list, operator));
        waitForReplies();
        row(list, operator).findViewById(R.id.add).performClick();
        idle();
        return dialog(mso, "Title");
    }

    @Test
    public void topsUpAnOperator() {
        NavigationActivity mso = screen(13);
        View form = recharge(mso, "ID  :  103");
        type(form, R.id.et_Recharge_Amount, "1000");
        type(form, R.id.et_Remarks, "Monthly top-up");
        form.findViewById(R.id.Btn_Recharge_New).performClick();
        idle();
        yes();
        // Operator 103 starts at 1500.5 and gains 1000, giving 2500.5. The MSO's own 25000 loses
        // the same 1000, giving 24000.
        waitFor("the top-up", () -> backend.find("operators", "operator_id", 103).get("balance").getAsDouble() == 2500.5);
        assertEquals(24000.0, backend.find("operators", "operator_id", 101).get("balance").getAsDouble(), 0.001);
        assertEquals("Monthly top-up", backend.table("operator_recharges").get(0).get("remarks").getAsString());
        // The top-up's reply reloads the list: let that reload land, then read the row.
        waitForReplies();
        assertTrue(visibleTexts(row(mso.findViewById(R.id.rv_msofragment), "ID  :  103")).stream().anyMatch(t -> t.contains("2500.5")));
    }

    @Test
    public void anOperatorListReplyAfterTheScreenIsLeftIsLeftAlone() {
        leaveAtOnce(backend, 13);
    }

    @Test
    public void aTopUpIsChecked() {
        NavigationActivity mso = screen(13);
        View form = recharge(mso, "ID  :  103");
        // An empty form is refused by a toast before any request is made.
        form.findViewById(R.id.Btn_Recharge_New).performClick();
        idle();
        assertEquals("Check the fields!", ShadowToast.getTextOfLatestToast());
        // 600000 is above the five-lakh (500000) bound the toast names, so it is refused locally
        // and the recharge endpoint is never called.
        type(form, R.id.et_Recharge_Amount, "600000");
        type(form, R.id.et_Remarks, "Too much");
        form.findViewById(R.id.Btn_Recharge_New).performClick();
        idle();
        assertEquals("Please Enter Amount Below 5 lacks!", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("/RSMS/lcorecharge_v_5_3_1.do"));

        // 30000 passes the local checks but is more than the 25000 operator 101 holds. The backend
        // refuses it and operator 103 stays at 1500.5.
        type(form, R.id.et_Recharge_Amount, "30000");
        form.findViewById(R.id.Btn_Recharge_New).performClick();
        idle();
        yes();
        waitFor("the refusal", () -> latestDialogTexts().contains("Insufficient balance"));
        assertEquals(1500.5, backend.find("operators", "operator_id", 103).get("balance").getAsDouble(), 0.001);
    }
}
