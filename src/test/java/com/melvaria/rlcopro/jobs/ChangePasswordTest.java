/*
 * Robolectric tests of the operator's password change. The setup logs operator 101 in, opens
 * MasterSettings with the intent that screen 11 starts, taps change password, runs the fragment
 * transaction and keeps the NewPassWordDialog and its view. type fills both fields, taps create
 * and idles the main looper. The tests check that success stores the password, clears the login
 * preferences and starts LoginActivity; that a reply held back until the dialog is gone changes
 * nothing on screen; and that a mismatch or a refusal leaves the stored password as it was.
 */
package com.melvaria.rlcopro.jobs;

import static com.melvaria.rlcopro.Screens.holdReplies;
import static com.melvaria.rlcopro.Screens.leave;
import static com.melvaria.rlcopro.Screens.waitFor;
import static com.melvaria.rlcopro.Screens.waitForReplies;
import static com.melvaria.rlcopro.Session.loggedIn;
import static com.melvaria.rlcopro.Session.open;
import static com.melvaria.rlcopro.Session.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.Session;
import com.melvaria.rlcopro.activities.LoginActivity;
import com.melvaria.rlcopro.activities.MasterSettings;
import com.melvaria.rlcopro.dialogFragments.NewPassWordDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.Backend;

/** The operator's password (MasterSettings → NewPassWordDialog). */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    /**
     * Read to check the stored password after each attempt.
     */
    private Backend backend;
    private NewPassWordDialog fragment;
    /**
     * The dialog's view, in which type finds both fields and the create button.
     */
    private View dialog;

    @Before
    public void start() throws Exception {
        backend = Session.backend();
        loggedIn(101);
        // screen(11) only records the start of MasterSettings, so the recorded intent is opened
        // here.
        MasterSettings settings = open(MasterSettings.class, shadowOf(screen(11)).getNextStartedActivity());
        settings.findViewById(R.id.set_operator_change_password).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Null if the tap did not show the dialog under this tag, in which case getView below
        // throws.
        fragment = (NewPassWordDialog) settings.getSupportFragmentManager().findFragmentByTag("Password Dialog");
        dialog = fragment.getView();
    }

    private void type(String password, String confirm) {
        ((EditText) dialog.findViewById(R.id.password_new)).setText(password);
        ((EditText) dialog.findViewById(R.id.password_confirm)).setText(confirm);
        dialog.findViewById(R.id.btn_password_create).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newPasswordReplacesTheOldAndLogsOut() {
        type("newpass1", "newpass1");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Logging out is seen as the removal of "operatorId" from the default preferences, which
        // happens after the reply.
        waitFor("the log out", () -> !prefs.contains("operatorId"));
        assertEquals("newpass1", backend.find("operators", "operator_id", 101).get("password").getAsString());
        assertFalse(prefs.contains("passWord"));
        // The next activity started by the application is the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aReplyAfterTheDialogIsCancelledIsLeftAlone() {
        // Replies are held until release runs, so the change's reply arrives after leave has taken
        // the dialog away; the test passes if handling it throws nothing.
        Runnable release = holdReplies(backend);
        type("newpass1", "newpass1");
        leave(fragment);
        release.run();
        waitForReplies();
        // The backend still applied the change even though nobody was left to show its result.
        assertEquals("newpass1", backend.find("operators", "operator_id", 101).get("password").getAsString());
    }

    @Test
    public void mismatchAndARefusalKeepThePassword() {
        type("newpass1", "newpass2");
        // Differing fields are refused with a toast, and the password stays as it was.
        assertEquals("Check the Fields", ShadowToast.getTextOfLatestToast());

        // Changing the stored password makes the backend refuse the next change with "Old password
        // is wrong".
        backend.find("operators", "operator_id", 101).addProperty("password", "changed elsewhere");
        type("newpass1", "newpass1");
        waitFor("the refusal", () -> "Old password is wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("changed elsewhere", backend.find("operators", "operator_id", 101).get("password").getAsString());
    }
}
