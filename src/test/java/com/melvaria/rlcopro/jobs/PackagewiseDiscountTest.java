/*
 * Checks package-wise discounts for operator 101. The test logs in with the isdiscount setting and
 * stores is_selection as 3 before screen 25 starts, and setup asserts that these settings open
 * PackagewiseDiscountfixActivity. openDialog() waits for the base package list, taps the named
 * row's discount button and returns the dialog tagged fragment_alert. The tests compare the
 * amounts the dialog computes with the package_discounts rows read by discount(), and with the
 * planwise_discount field sent on update.
 */
package com.melvaria.rlcopro.jobs;

import static com.melvaria.rlcopro.Screens.latestDialogTexts;
import static com.melvaria.rlcopro.Screens.visibleTexts;
import static com.melvaria.rlcopro.Screens.waitFor;
import static com.melvaria.rlcopro.Screens.waitForReplies;
import static com.melvaria.rlcopro.Session.loggedIn;
import static com.melvaria.rlcopro.Session.open;
import static com.melvaria.rlcopro.Session.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.Session;
import com.melvaria.rlcopro.activities.NavigationActivity;
import com.melvaria.rlcopro.activities.PackagewiseDiscountfixActivity;
import com.melvaria.rlcopro.dialogFragments.PackagediscountsettingDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.Backend;

/** Package-wise discount: the base packages (PackagewiseDiscountfixActivity) and a package's discount per plan duration (PackagediscountsettingDialog). */
@RunWith(RobolectricTestRunner.class)
public class PackagewiseDiscountTest {

    private Backend backend;
    private PackagewiseDiscountfixActivity packages;

    @Before
    public void start() throws Exception {
        backend = Session.backend();
        loggedIn(101, "isdiscount");
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("is_selection", 3).commit();
        NavigationActivity navigation = screen(25);
        Intent started = shadowOf(navigation).getNextStartedActivity();
        // Fails early if screen 25 starts some other activity under these settings.
        assertEquals(PackagewiseDiscountfixActivity.class.getName(), started.getComponent().getClassName());
        packages = open(PackagewiseDiscountfixActivity.class, started);
    }

    @Test
    public void listsTheBasePackagesWithTheirRates() {
        RecyclerView list = packages.findViewById(R.id.rv_basepacklist);
        waitFor("the base packages", () -> visibleTexts(list).contains("FAMILY PACK"));
        assertTrue(visibleTexts(list).containsAll(List.of("VALUE PACK", "Rate  : 250.0", "Rate  : 350.0")));
    }

    @Test
    public void planDiscountIsShownAndUpdated() {
        PackagediscountsettingDialog dialog = openDialog("VALUE PACK");
        View view = dialog.getView();
        // The three-month amount of 750.0 less its stored 30.0 discount gives the 720.0 shown as
        // mon3_disamt.
        waitFor("the plans", () -> text(view, R.id.three_am).equals("750.0"));
        // The first plan filling in does not mean every reply has landed, so the rest are drained
        // before reading.
        waitForReplies();
        assertEquals("720.0", text(view, R.id.mon3_disamt));
        assertEquals("30.0", text(view, R.id.three_dis_set));
        assertEquals("120.0", text(view, R.id.three_lcocom));
        assertEquals("10.0", text(view, R.id.one_dis_set));
        assertEquals(View.VISIBLE, view.findViewById(R.id.twelvemonthlay).getVisibility());

        ((EditText) view.findViewById(R.id.six_dis_set)).setText("45");
        // Typing 45 recomputes the six-month discounted amount and commission on the screen,
        // without waiting for any reply.
        assertEquals("1455.0", text(view, R.id.mon6_disamt));
        assertEquals("255.0", text(view, R.id.six_lcocom));
        view.findViewById(R.id.btn_update_pdisc).performClick();
        waitFor("the reply", () -> latestDialogTexts().contains("SUCCESS"));
        // A successful update closes the dialog and stores the new six-month discount while the
        // others keep their values.
        assertFalse(dialog.isAdded());
        assertEquals(45.0, discount(1, 6), 0);
        assertEquals(30.0, discount(1, 3), 0);
        // Each plan's month count is paired with its discount: the edited six-month value goes as
        // typed, 45, and the rest as stored doubles such as 10.0 and 30.0.
        assertEquals("1-10.0,2-0.0,3-30.0,6-45,9-0.0,12-0.0",
                backend.last("/RSMS/lco_update_package_discount.do").fields.get("planwise_discount"));
    }

    @Test
    public void discountOverTheCommissionIsRefused() {
        PackagediscountsettingDialog dialog = openDialog("VALUE PACK");
        View view = dialog.getView();
        waitFor("the plans", () -> text(view, R.id.one_am).equals("250.0"));
        waitForReplies();
        EditText one = view.findViewById(R.id.one_dis_set);
        View update = view.findViewById(R.id.btn_update_pdisc);
        one.setText("60");
        // A one-month discount of 60 on the 250.0 plan is flagged on the field, and the Update
        // button is hidden.
        assertEquals("Enter Valid Amount", String.valueOf(one.getError()));
        assertEquals(View.GONE, update.getVisibility());

        // Update follows the field edited last, but the one-month discount above its commission
        // still keeps the update from going out.
        ((EditText) view.findViewById(R.id.two_dis_set)).setText("5");
        update.performClick();
        waitFor("the refusal", () -> latestDialogTexts().contains("Enter Valid Amount"));
        // No update request went out, and the stored one- and two-month discounts stay 10.0 and
        // 0.0.
        assertEquals(null, backend.last("/RSMS/lco_update_package_discount.do"));
        assertEquals(10.0, discount(1, 1), 0);
        assertEquals(0.0, discount(1, 2), 0);
    }

    /**
     * Every row whose texts include the name gets clicked, so a name on two rows would click both.
     * The fragment tagged fragment_alert is returned.
     */
    private PackagediscountsettingDialog openDialog(String packageName) {
        RecyclerView list = packages.findViewById(R.id.rv_basepacklist);
        waitFor("the base packages", () -> visibleTexts(list).contains(packageName));
        waitForReplies();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (visibleTexts(list.getChildAt(i)).contains(packageName)) {
                list.getChildAt(i).findViewById(R.id.dis_btn).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return (PackagediscountsettingDialog) packages.getSupportFragmentManager().findFragmentByTag("fragment_alert");
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Finds the stored discount for a package and plan in package_discounts; a plan without a row
     * reads as 0.0, the same as a stored zero.
     */
    private double discount(int packageId, int plan) {
        for (JsonObject row : backend.where("package_discounts", "package_id", packageId)) {
            if (row.get("plan").getAsInt() == plan) {
                return row.get("discount").getAsDouble();
            }
        }
        return 0.0;
    }
}
