/*
 * Drives the smartcard recharge dialog under Robolectric against the Backend from
 * Session.backend(), as operator 101. One test checks what a recharge of 312 changes in the
 * backend. Another checks that a reply landing after the dialog is left raises no expiry alert. A
 * third checks that empty or sub-100 amounts are refused before any request. Each test reaches the
 * dialog through rechargeDialog(), which opens the card's details and taps Recharge.
 */
package com.melvaria.rlcopro.jobs;

import static com.melvaria.rlcopro.Screens.holdReplies;
import static com.melvaria.rlcopro.Screens.latestDialogTexts;
import static com.melvaria.rlcopro.Screens.leave;
import static com.melvaria.rlcopro.Screens.waitFor;
import static com.melvaria.rlcopro.Screens.waitForReplies;
import static com.melvaria.rlcopro.Session.loggedIn;
import static com.melvaria.rlcopro.jobs.CardScreens.click;
import static com.melvaria.rlcopro.jobs.CardScreens.openCard;
import static com.melvaria.rlcopro.jobs.CardScreens.shown;
import static com.melvaria.rlcopro.jobs.CardScreens.type;
import static com.melvaria.rlcopro.jobs.CardScreens.yes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.Session;
import com.melvaria.rlcopro.activities.SubscriberDetails;
import com.melvaria.rlcopro.dialogFragments.SmartcardRechargeDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Optional;

import standin.Backend;

/** Recharging an active card by an amount: SmartcardRechargeDialog from SmartCardDetails. */
@RunWith(RobolectricTestRunner.class)
public class SmartcardRechargeTest {

    private static final String CARD = "8000100010001";

    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = Session.backend();
    }

    @Test
    public void anAmountBuysDaysOnTheCard() throws Exception {
        loggedIn(101);
        // The expiry as stored before the recharge, kept to prove that the new one is later.
        String before = backend.find("smartcards", "smartcard", CARD).get("expiry_date").getAsString();
        SmartcardRechargeDialog dialog = rechargeDialog();
        type(dialog, R.id.Et_EnterRechargeAmount, "312");
        click(dialog.getView().findViewById(R.id.btn_Recharge_update));
        // Tapping Recharge only sends the request, and the alert carrying the new expiry appears
        // when the reply lands, so the test polls for it.
        waitFor("the recharge alert", () -> latestDialogTexts().stream().anyMatch(t -> t.contains("New Expiry Date is:")));
        Optional<String> alert = latestDialogTexts().stream().filter(t -> t.contains("New Expiry Date is:")).findFirst();
        // (?s) lets .* cross line breaks, so the whole alert collapses to the yyyy-MM-dd date
        // after the label; with no match, replaceAll leaves the text unchanged and the later
        // checks fail.
        String expiry = alert.get().replaceAll("(?s).*New Expiry Date is:(\\d{4}-\\d{2}-\\d{2}).*", "$1");
        yes();

        JsonObject card = backend.find("smartcards", "smartcard", CARD);
        waitFor("the recharge", () -> card.get("expiry_date").getAsString().equals(expiry));
        // Dates in yyyy-MM-dd form sort as strings in calendar order, so a positive compareTo
        // means the expiry moved later.
        assertTrue(expiry.compareTo(before) > 0);
        // From an opening balance of 25000, a 312 recharge leaves 24688 on operator 101; the 0.001
        // delta absorbs floating-point error.
        assertEquals(25000.0 - 312.0, backend.find("operators", "operator_id", 101).get("balance").getAsDouble(), 0.001);
        assertEquals(CARD, backend.last("/RSMS/lco_edit_sub_portal_active.do").fields.get("smartcard"));
        waitFor("the success", () -> latestDialogTexts().contains("SUCCESS"));
    }

    @Test
    public void aPreviewReplyAfterTheDialogIsLeftIsLeftAlone() throws Exception {
        loggedIn(101);
        SmartcardRechargeDialog dialog = rechargeDialog();
        type(dialog, R.id.Et_EnterRechargeAmount, "312");
        // Replies are held from here, so the preview reply cannot land before leave() dismisses
        // the dialog; release.run() then lets it through.
        Runnable release = holdReplies(backend);
        click(dialog.getView().findViewById(R.id.btn_Recharge_update));
        leave(dialog);
        release.run();
        waitForReplies();
        assertTrue(latestDialogTexts().stream().noneMatch(t -> t.contains("New Expiry Date is:")));
    }

    @Test
    public void anEmptyOrSmallAmountIsRefused() throws Exception {
        loggedIn(101);
        SmartcardRechargeDialog dialog = rechargeDialog();
        EditText amount = dialog.getView().findViewById(R.id.Et_EnterRechargeAmount);
        click(dialog.getView().findViewById(R.id.btn_Recharge_update));
        // String.valueOf turns a missing error into "null", so the assertion fails plainly instead
        // of throwing a NullPointerException.
        assertEquals("PLEASE ENTER AMOUNT", String.valueOf(amount.getError()));
        type(dialog, R.id.Et_EnterRechargeAmount, "50");
        click(dialog.getView().findViewById(R.id.btn_Recharge_update));
        assertEquals("PLEASE ENTER ABOVE 100", String.valueOf(amount.getError()));
        // Neither refusal may send a request to the amount calculation path.
        assertNull(backend.last("/RSMS/amount_calculation_products.do"));
    }

    /** Opens the card's details, checks that Recharge shows and opens its dialog. */
    private static SmartcardRechargeDialog rechargeDialog() {
        SubscriberDetails details = openCard(5001, "Arun Kumar", CARD);
        // A hidden Recharge button fails here, before it is tapped.
        assertEquals(View.VISIBLE, details.findViewById(R.id.recharge).getVisibility());
        click(details.findViewById(R.id.recharge));
        SmartcardRechargeDialog dialog = shown(details, SmartcardRechargeDialog.class);
        // Lets the dialog's opening requests answer before the caller types into it.
        waitForReplies();
        return dialog;
    }
}
