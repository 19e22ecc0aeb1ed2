package com.melvaria.rlcopro.jobs;

import static com.melvaria.rlcopro.Screens.visibleTexts;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** What the wallet, local-channel and bulk tests share: a user's taps and typing. */
final class WalletScreens {

    private WalletScreens() {
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A button that takes one tap in ten seconds: the test's clock starts near zero. */
    static void singleClick(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        click(view);
    }

    static void type(View field, String text) {
        ((EditText) field).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Answers the alert shown last with its positive (true) or negative button. */
    static void answer(boolean yes) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(yes ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE));
    }

    /** The row of a list that shows the given text. */
    static View rowWith(ViewGroup list, String shown) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (visibleTexts(list.getChildAt(i)).stream().anyMatch(t -> t.contains(shown))) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
