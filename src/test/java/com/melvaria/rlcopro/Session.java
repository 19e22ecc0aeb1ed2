package com.melvaria.rlcopro;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.JsonObject;
import com.melvaria.rlcopro.activities.NavigationActivity;
import com.melvaria.rlcopro.helper.Constants;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import standin.Backend;

/**
 * Login stays behind the licence check, so the jobs start behind it: with what a login leaves
 * (the preferences LoginActivity.saveToPreferences writes and the base URL Constants keeps),
 * pointing at the backend stand-in.
 */
public final class Session {

    public static final String ANDROID_ID = "a1b2c3d4e5";

    private Session() {
    }

    /**
     * The backend stand-in, started or reset to its seed records. Also forgets FileProvider's
     * roots, which it keeps in a static cache that outlives the test whose folders they are.
     */
    public static Backend backend() throws IOException {
        settle();
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return Backend.start();
    }

    /**
     * A call that the last test left running may answer now: let it reach the stand-in before the
     * records are reset, and drop the callbacks it posts, whose screens are gone.
     */
    private static void settle() {
        try {
            okhttp3.Dispatcher dispatcher = Screens.dispatcher();
            long end = System.currentTimeMillis() + 10_000;
            while (dispatcher.runningCallsCount() > 0 && System.currentTimeMillis() < end) {
                Thread.sleep(10);
            }
            java.lang.reflect.Field cached = com.melvaria.rlcopro.network.ServiceGenerator.class.getDeclaredField("retrofits");
            cached.setAccessible(true);
            for (Object retrofit : ((java.util.Map<?, ?>) cached.get(null)).values()) {
                java.util.concurrent.Executor executor = ((retrofit2.Retrofit) retrofit).callbackExecutor();
                java.lang.reflect.Field handler = executor.getClass().getDeclaredField("handler");
                handler.setAccessible(true);
                ((android.os.Handler) handler.get(executor)).removeCallbacksAndMessages(null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Leaves what a login of this operator leaves, with the named login flags set. */
    public static void loggedIn(int operatorId, String... flags) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        JsonObject operator = Backend.start().find("operators", "operator_id", operatorId);
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(app).edit();
        editor.putString("androidId", ANDROID_ID);
        editor.putString("deviceId", ANDROID_ID);
        editor.putString("user", operator.get("user").getAsString());
        editor.putString("passWord", operator.get("password").getAsString());
        editor.putInt("operatorId", operatorId);
        editor.putString("operatorname", operator.get("operator_name").getAsString());
        editor.putString("gatewayname", operator.get("gatewayname").getAsString());
        for (String flag : flags) {
            editor.putBoolean(flag, true);
        }
        editor.commit();
        Constants.getInstance().setBASE_URL(Backend.BASE_URL, app);
    }

    /** The intent with which the home screen's tiles open a screen. */
    public static Intent navigation(int balanceTitle) {
        return new Intent(RuntimeEnvironment.getApplication(), NavigationActivity.class)
                .putExtra("BALANCETITLE", balanceTitle);
    }

    /** Starts an activity with the given intent, through its whole start. */
    public static <A extends Activity> A open(Class<A> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static NavigationActivity screen(int balanceTitle) {
        return open(NavigationActivity.class, navigation(balanceTitle));
    }
}
