/*
 * Exercises the online-payment registration form that screen 24 shows to operator 101, logged in
 * with the is_onlineregiustre setting. fillAndSend() types one value into each of ten fields,
 * submits, and presses the positive button of the resulting AlertDialog. The successful path
 * follows the intent home, then checks the hidden registration tile, the preference turned false
 * and the backend registrations row. The other test covers the toast for an empty form, and a
 * backend that already holds a registration for 101 refusing it without leaving the screen.
 */
package com.melvaria.rlcopro.jobs;

import static com.melvaria.rlcopro.Session.loggedIn;
import static com.melvaria.rlcopro.Session.open;
import static com.melvaria.rlcopro.Session.screen;
import static com.melvaria.rlcopro.Screens.waitFor;
import static com.melvaria.rlcopro.Screens.waitForReplies;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.Session;
import com.melvaria.rlcopro.activities.NavigationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Backend;

/** Online-payment registration (RegisterFragment): the operator's KYC and bank details. */
@RunWith(RobolectricTestRunner.class)
public class OnlineRegistrationTest {

    private Backend backend;
    /**
     * The NavigationActivity for screen 24, which hosts the registration form.
     */
    private NavigationActivity register;

    @Before
    public void start() throws Exception {
        backend = Session.backend();
        loggedIn(101, "is_onlineregiustre");
        register = screen(24);
        // Lets whatever load the screen starts finish before a test touches the form.
        waitForReplies();
    }

    private void fillAndSend() {
        // fields and values are paired by index, so both arrays must keep the same length and
        // order.
        int[] fields = {R.id.et_Emailid, R.id.et_mobilenumber_name, R.id.et_Pannumber, R.id.et_Aadharnumber,
                R.id.et_Bankaccountnumber, R.id.et_accountholder_name, R.id.et_Ifsccode, R.id.et_Bankbranch,
                R.id.et_Bankname, R.id.et_Accounttype};
        String[] values = {"lakeside@example.com", "9876543210", "ABCDE1234F", "123412341234", "SB1002003",
                "Lakeside Cable", "BANK0001234", "Lake Road", "City Bank", "Current"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) register.findViewById(fields[i])).setText(values[i]);
        }
        register.findViewById(R.id.Btn_Submit).performClick();
        // The confirmation dialog appears only after the main looper runs; its positive button
        // then sends the registration.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void registrationIsKeptAndItsTileGoesAway() {
        fillAndSend();
        waitFor("home", () -> shadowOf(register).peekNextStartedActivity() != null);
        Intent home = shadowOf(register).getNextStartedActivity();
        // The intent home carries 50 as BALANCETITLE, and the navigation screen it opens hides the
        // online_register tile.
        assertEquals(50, home.getIntExtra("BALANCETITLE", -1));
        assertEquals(View.GONE, open(NavigationActivity.class, home).findViewById(R.id.online_register).getVisibility());
        // The read defaults to true, so false shows the screen itself stored the flag.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(register).getBoolean("is_onlineregiustre", true));
        JsonObject registration = backend.find("registrations", "operator_id", 101);
        assertEquals("ABCDE1234F", registration.get("pan_number").getAsString());
        assertEquals("BANK0001234", registration.get("ifsc_code").getAsString());
    }

    @Test
    public void emptyFieldsAndARefusalKeepTheScreen() {
        register.findViewById(R.id.Btn_Submit).performClick();
        assertEquals("Please check the input fields", ShadowToast.getTextOfLatestToast());

        // A row for 101 already in registrations makes the backend answer that the operator is
        // registered.
        JsonObject earlier = new JsonObject();
        earlier.addProperty("operator_id", 101);
        backend.table("registrations").add(earlier);
        fillAndSend();
        waitFor("the refusal", () -> "Already registered for online payment".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal no home intent is queued, so the form stays put.
        assertNull(shadowOf(register).getNextStartedActivity());
    }
}
