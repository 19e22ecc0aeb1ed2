package com.melvaria.rlcopro;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;

import com.melvaria.rlcopro.helper.SearchableSpinner;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the tests and the start share: waiting for a reply, and reading what a screen shows. */
public final class Screens {

    private Screens() {
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /**
     * Runs the main looper until no call of the app is on its way and no reply is left to handle,
     * for ten seconds at most.
     */
    public static void waitForReplies() {
        okhttp3.Dispatcher dispatcher = dispatcher();
        waitFor("the replies", () -> dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /**
     * Holds every later request in the backend stand-in until the returned action runs: a request
     * that waits there keeps its one thread busy. For leaving a screen while its request is on
     * its way.
     */
    public static Runnable holdReplies(standin.Backend backend) {
        java.util.concurrent.CountDownLatch release = new java.util.concurrent.CountDownLatch(1);
        backend.route("/hold", form -> {
            release.await();
            return "";
        });
        new Thread(() -> {
            try {
                new java.net.URL(standin.Backend.BASE_URL + "/hold").openStream().close();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }).start();
        waitFor("the hold", () -> backend.last("/hold") != null);
        return release::countDown;
    }

    /**
     * Opens the home screen at that tile and leaves it at once, while the requests that it starts
     * are held, then lets their replies land.
     */
    public static void leaveAtOnce(standin.Backend backend, int balanceTitle) {
        Runnable release = holdReplies(backend);
        org.robolectric.Robolectric.buildActivity(com.melvaria.rlcopro.activities.NavigationActivity.class,
                Session.navigation(balanceTitle)).setup().pause().stop().destroy();
        release.run();
        waitForReplies();
    }

    /** Breaks off every call of the app on its way, as a lost connection does: each one fails. */
    public static void dropCalls() {
        dispatcher().cancelAll();
    }

    /** Presses back on a dialog, as a user leaves it, and checks that it is gone. */
    public static void leave(androidx.fragment.app.DialogFragment dialog) {
        dialog.requireDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        org.junit.Assert.assertFalse(dialog.isAdded());
    }

    /** The dispatcher of the client through which ServiceGenerator's services call. */
    static okhttp3.Dispatcher dispatcher() {
        try {
            java.lang.reflect.Field field = com.melvaria.rlcopro.network.ServiceGenerator.class.getDeclaredField("httpClient");
            field.setAccessible(true);
            return ((okhttp3.OkHttpClient) field.get(null)).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts of the shown views under root, in order, with each spinner's items. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        } else if (view instanceof Spinner && ((Spinner) view).getAdapter() != null) {
            Spinner spinner = (Spinner) view;
            for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
                texts.add(String.valueOf(spinner.getAdapter().getItem(i)));
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /**
     * Picks an item of a spinner by its text as a user does: a SearchableSpinner through its
     * search dialog, a plain spinner by selecting it.
     */
    public static void pick(Spinner spinner, String label) {
        int position = -1;
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (String.valueOf(spinner.getAdapter().getItem(i)).equals(label)) {
                position = i;
            }
        }
        if (position < 0) {
            fail("no item " + label + " in the spinner");
        }
        if (!(spinner instanceof SearchableSpinner)) {
            spinner.setSelection(position);
            shadowOf(Looper.getMainLooper()).idle();
            return;
        }
        spinner.performClick();
        ListView list = findListView(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        for (int row = 0; row < list.getAdapter().getCount(); row++) {
            if (label.equals(String.valueOf(list.getAdapter().getItem(row)))) {
                list.performItemClick(null, row, row);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
    }

    private static ListView findListView(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findListView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the dialog shown last, or an empty list when none is showing. */
    public static List<String> latestDialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing() || dialog.getWindow() == null) {
            return new ArrayList<>();
        }
        return visibleTexts(dialog.getWindow().getDecorView());
    }
}
