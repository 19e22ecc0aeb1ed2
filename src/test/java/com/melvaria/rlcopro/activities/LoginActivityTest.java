/*
 * Starts LoginActivity under Robolectric against the licence server, which refuses registration.
 * It checks the MSO list shown at start, the fields that picking an MSO sends, and the guards that
 * stop a login. Setup waits for the MSO list, the device check and every outstanding reply, so
 * each test begins on a settled screen.
 */
package com.melvaria.rlcopro.activities;

import static com.melvaria.rlcopro.Screens.latestDialogTexts;
import static com.melvaria.rlcopro.Screens.pick;
import static com.melvaria.rlcopro.Screens.waitFor;
import static com.melvaria.rlcopro.Screens.waitForReplies;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.Spinner;

import org.robolectric.RuntimeEnvironment;

import com.melvaria.rlcopro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.LicenceServer;

/** The login screen, as the app starts, against the licence server's stand-in (which refuses). */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LicenceServer licence;
    private LoginActivity activity;
    private Spinner spinner;

    @Before
    public void start() throws Exception {
        licence = LicenceServer.start();
        // The record of received requests is cleared here, so last() only sees what this test's
        // setup and actions sent.
        licence.received.clear();
        Application app = RuntimeEnvironment.getApplication();
        // What a device has and a user grants: an Android id, and the phone-state permission.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5");
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        spinner = activity.findViewById(R.id.msospinner);
        waitFor("the MSO list", () -> spinner.getAdapter() != null);
        // The test waits for the device check and then for every reply, so later picks and
        // assertions do not race the requests the screen sends at start.
        waitFor("the device check", () -> licence.last("/rlco/checkdevice.do") != null);
        waitForReplies();
    }

    @Test
    public void startChecksTheDeviceAndListsTheMsos() {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            items.add(String.valueOf(spinner.getAdapter().getItem(i)));
        }
        // The prompt item comes first, followed by the two MSO names; the spinner's layout must
        // also be visible.
        assertEquals(List.of("SELECT MSO", "Northwind Cable", "Harbour Digital"), items);
        assertEquals(activity.findViewById(R.id.spinnerlay).getVisibility(), android.view.View.VISIBLE);
    }

    @Test
    public void pickingAnMsoSendsItsLicenceKeyAndIsRefused() {
        pick(spinner, "Harbour Digital");
        waitFor("the registration", () -> licence.last("/rlco/check_registration.do") != null);
        // The registration request must carry the picked MSO's licence key and id as form fields,
        // and the server's refusal then shows as a dialog.
        assertEquals("HD-7302-KEY", licence.last("/rlco/check_registration.do").fields.get("licence_key"));
        assertEquals("MSO002", licence.last("/rlco/check_registration.do").fields.get("mso_id"));
        waitFor("the refusal", () -> latestDialogTexts().contains("Registration Failed"));
    }

    @Test
    public void loginNeedsBothFieldsAndARegisteredDevice() {
        // With both fields empty, the click stops at the "Empty Credentials" toast.
        activity.findViewById(R.id.btn_login).performClick();
        assertEquals("Empty Credentials", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.user_name_et)).setText("lco1");
        ((EditText) activity.findViewById(R.id.pass_word_et)).setText("secret");
        activity.findViewById(R.id.btn_login).performClick();
        // With credentials filled but no MSO chosen, the screen asks for an MSO, and last()
        // returning null shows that lcologin.do was never requested.
        waitFor("the licence refusal", () -> latestDialogTexts().contains("SELECT YOUR MSO!!!"));
        assertTrue(licence.last("/RSMS/lcologin.do") == null);
    }
}
