/*
 * Walks through adding a subscriber from home tile 4 with operator 101 logged in. Before each test
 * the form is opened and its area, ID-proof and address-proof lists must have loaded. fill chooses
 * North Block and First Street, types every field and waits for the mail, form-number and mobile
 * checks to answer. The full path runs from the form to the summary, then confirm, then the
 * subscriber list on home, with the backend's subscribers table checked along the way. Other tests
 * cover the area check, a mobile number already taken, a name with a digit and re-enabling the
 * address-proof number.
 */
package com.melvaria.rlcopro.jobs;

import static com.melvaria.rlcopro.Screens.pick;
import static com.melvaria.rlcopro.Screens.visibleTexts;
import static com.melvaria.rlcopro.Screens.waitFor;
import static com.melvaria.rlcopro.Screens.waitForReplies;
import static com.melvaria.rlcopro.Session.loggedIn;
import static com.melvaria.rlcopro.Session.screen;
import static com.melvaria.rlcopro.jobs.SubscriberSteps.click;
import static com.melvaria.rlcopro.jobs.SubscriberSteps.confirm;
import static com.melvaria.rlcopro.jobs.SubscriberSteps.follow;
import static com.melvaria.rlcopro.jobs.SubscriberSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.Session;
import com.melvaria.rlcopro.activities.NavigationActivity;
import com.melvaria.rlcopro.activities.NewSubscriberCreation;
import com.melvaria.rlcopro.activities.SubscriberConfirmationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.Backend;

/** The home tile New Subscriber, the form, its summary and the new subscriber. */
@RunWith(RobolectricTestRunner.class)
public class NewSubscriberTest {

    private Backend backend;
    /**
     * Opened fresh in openTheForm for every test.
     */
    private NewSubscriberCreation form;

    @Before
    public void openTheForm() throws Exception {
        backend = Session.backend();
        loggedIn(101);
        form = follow(screen(4), NewSubscriberCreation.class);
        // The three lists load from separate requests. Waiting on every adapter keeps a pick from
        // landing in a half-filled spinner.
        waitFor("the lists", () -> adapterSize(R.id.spinner_operator_area) > 1
                && adapterSize(R.id.spinner_id_proof_name) > 0 && adapterSize(R.id.spinner_address_proof_name) > 0);
        waitForReplies();
    }

    @Test
    public void aNewSubscriberIsSentAndListed() throws Exception {
        fill("9876500099");
        View root = form.getWindow().getDecorView();
        // Next is visible after a valid fill; lettersOnlyInTheNameHidesNext shows it hidden once a
        // field fails.
        assertEquals(View.VISIBLE, root.findViewById(R.id.Btn_next).getVisibility());
        click(root, R.id.Btn_next);

        SubscriberConfirmationActivity summary = follow(form, SubscriberConfirmationActivity.class);
        // The summary must show the chosen ID proof by name, its number and the picked street.
        java.util.List<String> shown = visibleTexts(summary.getWindow().getDecorView());
        assertTrue(shown.contains("PAN Card"));
        assertTrue(shown.contains("PAN1234"));
        assertTrue(shown.contains("First Street"));
        click(summary.getWindow().getDecorView(), R.id.Btn_confirm);
        confirm();
        waitFor("the reply", () -> "Success".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject added = backend.find("subscribers", "mobile_no", "9876500099");
        assertNotNull(added);
        assertEquals("Priya", added.get("customer_name").getAsString());
        // The backend stores ids rather than names: PAN Card is ID proof 2, Aadhaar Card is
        // address proof 1 and First Street is street 11.
        assertEquals(2, added.get("id_proof_id").getAsInt());
        assertEquals("PAN1234", added.get("id_proof_number").getAsString());
        assertEquals(11, added.get("street_id").getAsInt());
        assertEquals(1, added.get("address_proof_id").getAsInt());

        NavigationActivity list = follow(summary, NavigationActivity.class);
        // Finishing returns home with BALANCETITLE 5.
        assertEquals(5, list.getIntent().getIntExtra("BALANCETITLE", -1));
        click(list.findViewById(R.id.frame_container_nd), R.id.btn_all_list);
        View dialog = SubscriberSteps.dialog(list, "Subscriber List").getDialog().getWindow().getDecorView();
        // Three seeded subscribers plus Priya give "Total  4", and the row joins the first and
        // last name.
        waitFor("the list", () -> visibleTexts(dialog).contains("Total  4"));
        assertTrue(SubscriberSteps.rows(dialog, R.id.rv_subscriber_list_dialog).contains("Priya Sharma"));
    }

    @Test
    public void nextWithoutAnAreaAsksForOne() {
        click(form.getWindow().getDecorView(), R.id.Btn_next);
        assertEquals("Please select area", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTakenMobileNumberIsRefused() throws Exception {
        fill("9876500001");
        EditText mobile = form.findViewById(R.id.et_subscriber_mobile);
        // 9876500001 already belongs to a seeded subscriber. The mobile check marks the field,
        // Next is refused and the table keeps its 3 rows.
        waitFor("the check", () -> "Already Exists !!".equals(String.valueOf(mobile.getError())));
        click(form.getWindow().getDecorView(), R.id.Btn_next);
        assertEquals("Please check the input fields", ShadowToast.getTextOfLatestToast());
        assertEquals(3, backend.table("subscribers").size());
    }

    @Test
    public void lettersOnlyInTheNameHidesNext() {
        View root = form.getWindow().getDecorView();
        type(root, R.id.et_subscriber_name, "Priya2");
        // A digit in the name sets the error and hides Next, and no add-subscriber request is ever
        // sent.
        assertEquals("Invalid Input!!", String.valueOf(((EditText) form.findViewById(R.id.et_subscriber_name)).getError()));
        assertEquals(View.GONE, root.findViewById(R.id.Btn_next).getVisibility());
        assertFalse(backend.received.stream().anyMatch(r -> r.path.contains("lcoaddsubscriber")));
    }

    @Test
    public void aadhaarAfterNoProofCanBeTyped() {
        // Choosing No Proof and then Aadhaar Card must leave the number field enabled and empty
        // again.
        pick(form.findViewById(R.id.spinner_address_proof_name), "No Proof");
        pick(form.findViewById(R.id.spinner_address_proof_name), "Aadhaar Card");
        EditText number = form.findViewById(R.id.et_address_proof_number);
        assertTrue(number.isEnabled());
        assertEquals("", number.getText().toString());
    }

    private void fill(String mobile) {
        View root = form.getWindow().getDecorView();
        pick(form.findViewById(R.id.spinner_operator_area), "North Block");
        // North Block's streets must load, giving exactly two entries, before First Street can be
        // picked.
        waitFor("the streets", () -> adapterSize(R.id.spinner_operator_street) == 2);
        pick(form.findViewById(R.id.spinner_operator_street), "First Street");
        type(root, R.id.et_personal_form_id, "F2001");
        type(root, R.id.et_subscriber_name, "Priya");
        type(root, R.id.et_subscriber_last_name, "Sharma");
        type(root, R.id.et_subscriber_father_name, "Mohan Sharma");
        type(root, R.id.et_date_picker, "1992-03-14");
        type(root, R.id.et_subscriber_mobile, mobile);
        type(root, R.id.et_subscriber_landline, "0442200400");
        type(root, R.id.et_subscriber_email, "priya@example.com");
        pick(form.findViewById(R.id.spinner_address_proof_name), "Aadhaar Card");
        type(root, R.id.et_address_proof_number, "123412341234");
        pick(form.findViewById(R.id.spinner_id_proof_name), "PAN Card");
        type(root, R.id.et_id_proof_number, "PAN1234");
        type(root, R.id.et_subscriber_address, "7 First Street");
        type(root, R.id.et_subscriber_install_address, "7 First Street");
        // All three check endpoints must have been called before the replies are drained below.
        waitFor("the checks", () -> backend.last("/RSMS/lcocheckmail.do") != null
                && backend.last("/RSMS/lcocheckformidno.do") != null && backend.last("/RSMS/lcocheckmobileno.do") != null);
        // The checks' replies decide what the form lets through.
        waitForReplies();
    }

    private int adapterSize(int spinner) {
        Spinner view = form.findViewById(spinner);
        // A spinner without an adapter yet counts as 0, so the waits can poll before loading
        // without a NullPointerException.
        return view.getAdapter() == null ? 0 : view.getAdapter().getCount();
    }
}
