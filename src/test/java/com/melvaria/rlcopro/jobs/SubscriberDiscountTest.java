/*
 * Checks the subscriber-wise discount flow. After login with the "isdiscount" flag, a list screen
 * started from navigation screen 25 shows the cards, filters them by a search text, and passes the
 * tapped card to the price screen as the "SMARTY" extra. On the price screen one package's price
 * is edited through DiscountEditDialog, and both the row and the saved subscriber_discounts record
 * are checked. Each activity is opened by hand from the intent its predecessor started.
 */
package com.melvaria.rlcopro.jobs;

import static com.melvaria.rlcopro.Screens.visibleTexts;
import static com.melvaria.rlcopro.Screens.waitFor;
import static com.melvaria.rlcopro.Screens.waitForReplies;
import static com.melvaria.rlcopro.Session.loggedIn;
import static com.melvaria.rlcopro.Session.open;
import static com.melvaria.rlcopro.Session.screen;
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
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.Session;
import com.melvaria.rlcopro.activities.IndividualSubscriberDiscount;
import com.melvaria.rlcopro.activities.NavigationActivity;
import com.melvaria.rlcopro.activities.SubdiscountAmountActivity;
import com.melvaria.rlcopro.dialogFragments.DiscountEditDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.Backend;

/** Subscriber-wise discount: a smart card picked in IndividualSubscriberDiscount, its prices in SubdiscountAmountActivity. */
@RunWith(RobolectricTestRunner.class)
public class SubscriberDiscountTest {

    private Backend backend;

    /**
     * commit() writes is_selection synchronously, so the value is already stored before any screen
     * opened later in the test reads it.
     */
    @Before
    public void start() throws Exception {
        backend = Session.backend();
        loggedIn(101, "isdiscount");
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("is_selection", 2).commit();
    }

    @Test
    public void aCardsOwnPriceIsEditedAndShown() {
        NavigationActivity navigation = screen(25);
        IndividualSubscriberDiscount cards = open(IndividualSubscriberDiscount.class, shadowOf(navigation).getNextStartedActivity());
        RecyclerView list = cards.findViewById(R.id.rv_subscriberapp_list_dialog);
        waitFor("the cards", () -> visibleTexts(list).contains("8000100010001"));
        waitForReplies();
        // Before any search, the count view shows 3.
        assertEquals("3", ((TextView) cards.findViewById(R.id.Tv_Packagelist_subcount)).getText().toString());

        ((EditText) cards.findViewById(R.id.et_search_smart_dialog)).setText("meena");
        // Idling the main looper lets the filtering that setText starts finish before the adapter
        // is counted. The lowercase "meena" must still match the one card whose texts are listed
        // next.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(visibleTexts(list).containsAll(List.of("8000100010002", "Meena Raj", "STB0002", "North Block")));
        // Tapping the row's discount layout starts the price screen for that row's card, which the
        // extra check confirms.
        list.getChildAt(0).findViewById(R.id.dISCOUNTLayout).performClick();
        Intent started = shadowOf(cards).getNextStartedActivity();
        assertEquals("8000100010002", started.getStringExtra("SMARTY"));

        SubdiscountAmountActivity prices = open(SubdiscountAmountActivity.class, started);
        // A price shown for Sports Plus means the card's prices have loaded; replies are then
        // drained so none lands after the edit.
        waitFor("the card's prices", () -> row(prices, "Sports Plus").contains("110.0"));
        waitForReplies();
        rowView(prices, "Value Pack").findViewById(R.id.edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The edit button shows the dialog under the tag "fragment_alert"; idling first commits
        // the fragment so the lookup finds it.
        DiscountEditDialog dialog = (DiscountEditDialog) prices.getSupportFragmentManager().findFragmentByTag("fragment_alert");
        ((EditText) dialog.getView().findViewById(R.id.et_enterdiscount)).setText("235");
        dialog.getView().findViewById(R.id.btn_update_dis).performClick();
        waitFor("the card's new price", () -> row(prices, "Value Pack").contains("235.0"));
        // Of the card's discount rows in the backend, the one for package_id 1 must now carry the
        // customer_price of 235.0 that was typed in.
        JsonObject saved = backend.where("subscriber_discounts", "smartcard", "8000100010002").stream()
                .filter(r -> r.get("package_id").getAsInt() == 1).findFirst().get();
        assertEquals(235.0, saved.get("customer_price").getAsDouble(), 0);
    }

    /**
     * An empty list when no row matches lets a waitFor predicate poll until the row appears
     * instead of failing on null.
     */
    private static List<String> row(SubdiscountAmountActivity prices, String packageName) {
        View row = rowView(prices, packageName);
        return row == null ? List.of() : visibleTexts(row);
    }

    /**
     * The lookup is shared with LcoDiscountTest and searches the price screen's rv_areawises list
     * for the row naming the package.
     */
    private static View rowView(SubdiscountAmountActivity prices, String packageName) {
        return LcoDiscountTest.rowView((RecyclerView) prices.findViewById(R.id.rv_areawises), packageName);
    }
}
