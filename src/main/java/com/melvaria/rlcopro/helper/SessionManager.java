package com.melvaria.rlcopro.helper;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.melvaria.rlcopro.activities.LoginActivity;

/**
 * Ends the operator's session. Called on logout from the home screen and its menu, after a
 * password change, and when the server flags the session as logged out.
 */
public class SessionManager {

    /**
     * Every key that LoginActivity.saveToPreferences writes. The device identity ("androidId",
     * "deviceId"), the MSO's base URL kept by Constants and the chosen language belong to the
     * device registration, not to the session, so they stay.
     */
    private static final String[] SESSION_KEYS = {
            "user", "gatewayname", "passWord", "operatorId", "operatorname",
            "ismso", "onlinepay", "is_planwisediscount", "isbulk", "isrecurring", "iscancel",
            "is_chat", "is_date", "is_dateadjust", "is_remote", "isdiscount", "is_plan", "is_datetodate",
            "is_amount", "is_onlineregiustre", "is_selection", "is_local", "is_collection",
            "is_cancel_count", "is_dashboard", "is_livetv", "is_cheque", "sublcowallet",
            "Notification_force"
    };

    private SessionManager() {
    }

    /**
     * Clears the session saved at login and opens the login screen as a new task, which also
     * closes every screen of the old session. Callers pass the application context as well as
     * activity contexts, so the new task flag is always set.
     */
    public static void logoutUser(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : SESSION_KEYS) {
            editor.remove(key);
        }
        // apply() changes the in-memory copy at once, so the login screen started below already
        // reads the cleared keys.
        editor.apply();

        Intent login = new Intent(context, LoginActivity.class);
        login.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(login);
    }
}
