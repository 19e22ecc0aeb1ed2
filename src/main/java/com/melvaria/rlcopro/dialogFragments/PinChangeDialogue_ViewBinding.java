/*
 * Binds PinChangeDialogue's five view fields to views found by id under the given source view, and
 * clears them again on unbind. findRequiredViewAsType fails when an id is absent or has the wrong
 * view type.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class PinChangeDialogue_ViewBinding implements Unbinder {
    private PinChangeDialogue target;

    @UiThread
    public PinChangeDialogue_ViewBinding(PinChangeDialogue target, View source) {
        this.target = target;

        target.mPinBtn = Utils.findRequiredViewAsType(source, R.id.btn_update_pin, "field 'mPinBtn'", Button.class);
        target.mCancel = Utils.findRequiredViewAsType(source, R.id.btn_pin_cancel, "field 'mCancel'", Button.class);
        target.mOldPin = Utils.findRequiredViewAsType(source, R.id.et_old_pin, "field 'mOldPin'", EditText.class);
        target.mNewPin = Utils.findRequiredViewAsType(source, R.id.et_new_pin, "field 'mNewPin'", EditText.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pin_change_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PinChangeDialogue target = this.target;
        // target is nulled right after this check, so a second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPinBtn = null;
        target.mCancel = null;
        target.mOldPin = null;
        target.mNewPin = null;
        target.mProgressBar = null;
    }
}
