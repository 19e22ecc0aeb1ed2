package com.melvaria.rlcopro;

import static com.melvaria.rlcopro.Screens.visibleTexts;
import static com.melvaria.rlcopro.Screens.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.provider.Settings;
import android.widget.Spinner;
import android.widget.TextView;

import com.melvaria.rlcopro.activities.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.LicenceServer;

/**
 * Starts the app under Robolectric as its users meet it, with the stand-ins on loopback, prints
 * what the screen shows and stops. Not a test: README.md gives the command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void login() throws Exception {
        LicenceServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5");
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Activity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Spinner msos = activity.findViewById(R.id.msospinner);
        waitFor("the MSO list", () -> msos.getAdapter() != null);
        print("Login", activity);
    }

    /** The home screen behind the licence, as a login of operator 101 leaves it. */
    @Test
    public void home() throws Exception {
        Session.loggedIn(101, "ismso", "onlinepay", "isbulk", "isrecurring", "is_onlineregiustre",
                "is_local", "is_collection", "is_livetv", "isdiscount", "is_dashboard");
        Activity activity = Session.screen(0);
        TextView balance = activity.findViewById(R.id.Tv_Balancesheet_Operator_Balance);
        waitFor("the balance", () -> balance.getText().length() > 0);
        print("Home", activity);
    }

    private static void print(String title, Activity activity) {
        System.out.println("==== " + title + " screen ====");
        for (String text : visibleTexts(activity.getWindow().getDecorView())) {
            System.out.println(text);
        }
    }
}
