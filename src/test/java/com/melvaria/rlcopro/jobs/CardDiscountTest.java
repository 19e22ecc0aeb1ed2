/*
 * Robolectric tests of one smartcard's package prices. The setup logs operator 101 in with
 * "isdiscount" and discount selection 2, opens SubscriberDetails on CARD, taps the discount button
 * and checks that the started intent carries the card under "dhana_smt". It then opens
 * DiscountActivity from that same intent and waits until the "Value Pack" row is shown and the
 * remaining replies have landed. Each test opens that row's DiscountEditDialog through edit, types
 * a price through type, and checks the update button, the list or the backend's
 * subscriber_discounts rows.
 */
package com.melvaria.rlcopro.jobs;

import static com.melvaria.rlcopro.Screens.visibleTexts;
import static com.melvaria.rlcopro.Screens.waitFor;
import static com.melvaria.rlcopro.Screens.waitForReplies;
import static com.melvaria.rlcopro.Session.loggedIn;
import static com.melvaria.rlcopro.Session.open;
import static org.junit.Assert.assertEquals;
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
import com.melvaria.rlcopro.DiscountActivity;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.Session;
import com.melvaria.rlcopro.activities.SubscriberDetails;
import com.melvaria.rlcopro.dialogFragments.DiscountEditDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.Backend;

/**
 * A smartcard's own package prices: SmartCardDetails' discount button opens DiscountActivity for
 * the card; a row's edit button opens DiscountEditDialog.
 */
@RunWith(RobolectricTestRunner.class)
public class CardDiscountTest {

    /**
     * Card number passed to the screens and used to pick this card's rows from
     * subscriber_discounts; the backend's data must already hold a "Value Pack" price of 250.0 for
     * it.
     */
    private static final String CARD = "8000100010001";

    /**
     * Kept so the tests can read what the app wrote.
     */
    private Backend backend;
    private DiscountActivity discounts;

    @Before
    public void start() throws Exception {
        backend = Session.backend();
        loggedIn(101, "isdiscount");
        // A login whose operator sets discounts per subscriber (discount selection 2).
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putInt("is_selection", 2).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubscriberDetails.class)
                .putExtra("subId", 5001).putExtra("operatorId", 101)
                .putExtra("subname", "Arun Kumar").putExtra("smartcardnumber", CARD);
        SubscriberDetails details = open(SubscriberDetails.class, intent);
        TextView card = details.findViewById(R.id.smartCard_details_no);
        // The card number text is filled by a load, so the discount button is tapped only once it
        // equals CARD.
        waitFor("the card's details", () -> card.getText().toString().equals(CARD));
        details.findViewById(R.id.btn_discount).performClick();
        // Robolectric records the activity start instead of launching it, so the recorded intent
        // is opened by hand below.
        Intent started = shadowOf(details).getNextStartedActivity();
        assertEquals(CARD, started.getStringExtra("dhana_smt"));
        discounts = open(DiscountActivity.class, started);
        waitFor("the packages", () -> row("Value Pack") != null);
        // Lets the list's other replies land so no late reply changes the rows during a test.
        waitForReplies();
    }

    @Test
    public void setTheCardsPriceForAPackage() {
        // Price before the edit, so the later 230.0 is known to come from the update.
        assertTrue(visibleTexts(row("Value Pack")).contains("250.0"));
        DiscountEditDialog dialog = edit("Value Pack");
        type(dialog, "230");
        dialog.getView().findViewById(R.id.btn_update_dis).performClick();

        // The row is looked up again on each poll because the list is redrawn after the update and
        // can briefly have no such row.
        waitFor("the new price", () -> row("Value Pack") != null && visibleTexts(row("Value Pack")).contains("230.0"));
        // 20.0 equals 250.0 − 230, the old price less the new one.
        assertTrue(visibleTexts(row("Value Pack")).contains("20.0"));
        JsonObject price = null;
        // Keeps the last of the card's rows for package 1; if none matches, price stays null and
        // the read below ends in a NullPointerException.
        for (JsonObject row : backend.where("subscriber_discounts", "smartcard", CARD)) {
            if (row.get("package_id").getAsInt() == 1) {
                price = row;
            }
        }
        assertEquals(230.0, price.get("customer_price").getAsDouble(), 0);
    }

    @Test
    public void aPriceOutsideMsoAmountAndMrpCannotBeSent() {
        DiscountEditDialog dialog = edit("Value Pack");
        View update = dialog.getView().findViewById(R.id.btn_update_dis);
        type(dialog, "260");
        assertEquals(View.GONE, update.getVisibility());
        type(dialog, "190");
        assertEquals(View.GONE, update.getVisibility());
        type(dialog, "200");
        assertEquals(View.VISIBLE, update.getVisibility());
    }

    /** The list's row that names the package, or null while it is not shown. */
    private View row(String packageName) {
        // Only rows that are laid out are child views, so a package scrolled out of view also
        // gives null.
        RecyclerView list = discounts.findViewById(R.id.rv_areawise);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (visibleTexts(list.getChildAt(i)).contains(packageName)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private DiscountEditDialog edit(String packageName) {
        row(packageName).findViewById(R.id.edit).performClick();
        // Runs the fragment transaction started by the tap, without which findFragmentByTag finds
        // nothing.
        shadowOf(Looper.getMainLooper()).idle();
        return (DiscountEditDialog) discounts.getSupportFragmentManager().findFragmentByTag("fragment_alert");
    }

    private static void type(DiscountEditDialog dialog, String price) {
        ((EditText) dialog.getView().findViewById(R.id.et_enterdiscount)).setText(price);
        // Idling lets work posted by the text change run before the caller reads the button's
        // visibility.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
