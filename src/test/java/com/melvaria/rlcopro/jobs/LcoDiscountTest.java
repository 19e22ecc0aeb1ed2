/*
 * Exercises the discount list screen and its edit dialog, with the backend's subscriber_discounts
 * table as the record of saved prices. Before opening the screen, each test writes is_selection
 * into the default preferences. Mode 0 gives one list for all areas; mode 1 adds an area spinner
 * whose pick reloads that area's prices. openEditor waits for a package row, taps its edit button
 * and fetches the dialog by its fragment tag. rowView scrolls the list one position at a time,
 * since only laid-out rows have view holders. price looks up the saved row for an area and package
 * with no smartcard.
 */
package com.melvaria.rlcopro.jobs;

import static com.melvaria.rlcopro.Screens.latestDialogTexts;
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

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.Session;
import com.melvaria.rlcopro.activities.NavigationActivity;
import com.melvaria.rlcopro.dialogFragments.DiscountEditDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.Backend;

/** Subscriber discounts per package (LcoDiscountFragment), for all areas or one area, edited with DiscountEditDialog. */
@RunWith(RobolectricTestRunner.class)
public class LcoDiscountTest {

    /**
     * Kept from start so that price can read the subscriber_discounts table and the failure test
     * can reroute a path.
     */
    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = Session.backend();
        loggedIn(101, "isdiscount");
    }

    /** What a login leaves for the operator's discount mode (LoginActivity's is_selection). */
    private static void discountMode(int mode) {
        // commit writes synchronously rather than later like apply, so the screen opened right
        // after reads the new mode.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("is_selection", mode).commit();
    }

    @Test
    public void allAreasPriceIsEditedAndShown() {
        discountMode(0);
        NavigationActivity navigation = screen(25);
        DiscountEditDialog dialog = openEditor(navigation, "Value Pack");
        // The dialog header shows the package name with its current price, 250.0 for Value Pack.
        assertTrue(visibleTexts(dialog.getView()).contains("Value Pack(250.0)"));
        ((EditText) dialog.getView().findViewById(R.id.et_enterdiscount)).setText("230");
        // Typing 230 recomputes the commission field at once, to 30.0, before anything is sent.
        assertEquals("30.0", ((TextView) dialog.getView().findViewById(R.id.lcocommision)).getText().toString());
        dialog.getView().findViewById(R.id.btn_update_dis).performClick();
        // The list row, not only the dialog, must show the new price, which checks the reload
        // after saving.
        waitFor("the new price", () -> row(navigation, "Value Pack").contains("230.0"));
        assertTrue(latestDialogTexts().contains("Success"));
        // In all-areas mode the save lands under area id 0, and its empty smartcard marks it as a
        // package price rather than a card's.
        JsonObject saved = price("0", "1");
        assertEquals(230.0, saved.get("customer_price").getAsDouble(), 0);
        assertEquals("", saved.get("smartcard").getAsString());
    }

    @Test
    public void oneAreaShowsItsOwnPrices() {
        discountMode(1);
        NavigationActivity navigation = screen(25);
        Spinner areas = navigation.findViewById(R.id.SpinnerName);
        // The spinner holds two areas, and the first area's prices load without any pick.
        waitFor("the areas", () -> areas.getAdapter() != null && areas.getAdapter().getCount() == 2);
        waitFor("the first area's prices", () -> row(navigation, "Value Pack").contains("250.0"));
        // Drains the first area's reply so it can't arrive late and overwrite the list for the
        // area picked next.
        waitForReplies();
        pick(areas, "Lake View");
        // Lake View's price, 240.0, differs from the first area's 250.0, so this wait shows that
        // the list was reloaded for the pick.
        waitFor("the area's price", () -> row(navigation, "Value Pack").contains("240.0"));
        assertTrue(row(navigation, "Family Pack").contains("330.0"));

        DiscountEditDialog dialog = openEditor(navigation, "Family Pack");
        ((EditText) dialog.getView().findViewById(R.id.et_enterdiscount)).setText("300");
        dialog.getView().findViewById(R.id.btn_update_dis).performClick();
        waitFor("the area's new price", () -> row(navigation, "Family Pack").contains("300.0"));
        // The edit is saved under Lake View's area id 2, while the area-0 row for Family Pack
        // keeps 330.0.
        assertEquals(300.0, price("2", "2").get("customer_price").getAsDouble(), 0);
        assertEquals(330.0, price("0", "2").get("customer_price").getAsDouble(), 0);
    }

    @Test
    public void aFailedAreaListLeavesNoProgressDialogUp() {
        discountMode(1);
        // Every area-list call throws, so the screen's area request gets an error reply.
        backend.route("/RSMS/lcogetallarealist_5_5.do", form -> {
            throw new IllegalStateException("service down");
        });
        screen(25);
        // Waiting until the request has been made keeps waitForReplies from returning before there
        // is anything to drain.
        waitFor("the area request", () -> backend.last("/RSMS/lcogetallarealist_5_5.do") != null);
        waitForReplies();
        assertFalse(ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d instanceof android.app.ProgressDialog && d.isShowing()));
    }

    @Test
    public void editorOffersUpdateOnlyWithinMsoAmountAndMrpAndShowsARefusal() throws Exception {
        discountMode(0);
        NavigationActivity navigation = screen(25);
        DiscountEditDialog dialog = openEditor(navigation, "Value Pack");
        EditText price = dialog.getView().findViewById(R.id.et_enterdiscount);
        View update = dialog.getView().findViewById(R.id.btn_update_dis);
        // 260 is above the 250.0 price and 190 is below the lower limit. Both hide Update, and so
        // does an empty field.
        price.setText("260");
        assertEquals(View.GONE, update.getVisibility());
        price.setText("190");
        assertEquals(View.GONE, update.getVisibility());
        price.setText("");
        assertEquals(View.GONE, update.getVisibility());
        // With no price typed, the new-price field falls back to the current 250.0.
        assertEquals("250.0", ((TextView) dialog.getView().findViewById(R.id.cus_new_dis)).getText().toString());

        // A changed stored password makes the backend refuse the next update with an error
        // message.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("passWord", "stale").commit();
        price.setText("220");
        update.performClick();
        waitFor("the refusal", () -> latestDialogTexts().contains("Invalid operator"));
        // After the refusal the dialog stays attached, and no area-0 row exists for package 1, so
        // nothing was saved.
        assertTrue(dialog.isAdded());
        assertEquals(null, price("0", "1"));
    }

    private static DiscountEditDialog openEditor(NavigationActivity navigation, String packageName) {
        waitFor("the packages", () -> !row(navigation, packageName).isEmpty());
        // Drains pending replies so that a reload can't rebind the row between finding it and
        // clicking it.
        waitForReplies();
        rowView(navigation, packageName).findViewById(R.id.edit).performClick();
        // Idling lets the fragment transaction commit, so the tag lookup below finds the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        return (DiscountEditDialog) navigation.getSupportFragmentManager().findFragmentByTag("fragment_alert");
    }

    /** The texts of the discount list's row for a package, or an empty list. */
    private static List<String> row(NavigationActivity navigation, String packageName) {
        View row = rowView(navigation, packageName);
        // A missing row gives an empty list, so contains checks simply fail and waits keep
        // polling.
        return row == null ? List.of() : visibleTexts(row);
    }

    private static View rowView(NavigationActivity navigation, String packageName) {
        return rowView((RecyclerView) navigation.findViewById(R.id.rv_areawise), packageName);
    }

    /** Scrolls the list to the row that shows the text, as a user does, and gives that row. */
    static View rowView(RecyclerView list, String text) {
        // The guards return null while the list or its adapter isn't there yet, which the waits in
        // row rely on.
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            // Lays the list out again after scrolling so the holder at position i is bound before
            // it is looked up.
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && visibleTexts(holder.itemView).contains(text)) {
                return holder.itemView;
            }
        }
        return null;
    }

    private JsonObject price(String areaId, String packageId) {
        for (JsonObject row : backend.where("subscriber_discounts", "area_id", areaId)) {
            // Only rows with an empty smartcard count, so card-specific discounts for the same
            // package are skipped.
            if (row.get("package_id").getAsString().equals(packageId) && row.get("smartcard").getAsString().isEmpty()) {
                return row;
            }
        }
        return null;
    }
}
