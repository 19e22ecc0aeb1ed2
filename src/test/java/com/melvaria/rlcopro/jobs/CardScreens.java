package com.melvaria.rlcopro.jobs;

import static com.melvaria.rlcopro.Screens.waitFor;
import static com.melvaria.rlcopro.Screens.waitForReplies;
import static com.melvaria.rlcopro.Session.open;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.activities.SubscriberDetails;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** What the card tests share: opening a card as the subscriber list does, and a user's taps. */
final class CardScreens {

    private CardScreens() {
    }

    /** SubscriberDetails on one card, as the subscriber list opens it, once its loads have landed. */
    static SubscriberDetails openCard(int subscriberId, String name, String card) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubscriberDetails.class)
                .putExtra("subId", subscriberId).putExtra("operatorId", 101)
                .putExtra("subname", name).putExtra("smartcardnumber", card);
        SubscriberDetails details = open(SubscriberDetails.class, intent);
        waitFor("the card's details", () -> text(details.findViewById(R.id.smartCard_details_no)).equals(card)
                && !progressShowing());
        // The screen's other first loads (the card list, the personal details) land before the
        // test acts.
        waitForReplies();
        return details;
    }

    static boolean progressShowing() {
        Dialog latest = ShadowDialog.getLatestDialog();
        return latest instanceof android.app.ProgressDialog && latest.isShowing();
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static String text(Fragment fragment, int id) {
        return text(fragment.getView().findViewById(id));
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Buttons that take one tap in ten seconds: the test's clock starts near zero. */
    static void singleClick(Fragment fragment, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        click(fragment.getView().findViewById(id));
    }

    static void type(Fragment fragment, int id, String value) {
        ((EditText) fragment.getView().findViewById(id)).setText(value);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Spinner spinner(Fragment fragment, int id) {
        return fragment.getView().findViewById(id);
    }

    @SuppressWarnings("unchecked")
    static <F extends Fragment> F shown(FragmentActivity activity, Class<F> type) {
        waitFor(type.getSimpleName(), () -> find(activity, type) != null);
        return find(activity, type);
    }

    private static <F extends Fragment> F find(FragmentActivity activity, Class<F> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /**
     * FileProvider keeps each authority's file roots in a static cache, which outlives the test
     * whose (temporary) directories it holds: forget them before a test exports a file.
     */
    static void forgetFileRoots() throws Exception {
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** Taps the positive button of the AlertDialog shown last. */
    static void yes() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
