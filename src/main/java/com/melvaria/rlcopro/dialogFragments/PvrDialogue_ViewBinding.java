/*
 * Binds PvrDialogue's four view fields to views found by id under the given source view, and
 * clears them again on unbind. findRequiredViewAsType fails when an id is absent or has the wrong
 * view type.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class PvrDialogue_ViewBinding implements Unbinder {
    private PvrDialogue target;

    @UiThread
    public PvrDialogue_ViewBinding(PvrDialogue target, View source) {
        this.target = target;

        target.mPvrButton = Utils.findRequiredViewAsType(source, R.id.btn_pvr_update, "field 'mPvrButton'", Button.class);
        target.mSpinnerStatus = Utils.findRequiredViewAsType(source, R.id.spinner_pvr_status, "field 'mSpinnerStatus'", Spinner.class);
        target.mCancel = Utils.findRequiredViewAsType(source, R.id.btn_pvr_cancel, "field 'mCancel'", Button.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pvr_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PvrDialogue target = this.target;
        // target is nulled right after this check, so a second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPvrButton = null;
        target.mSpinnerStatus = null;
        target.mCancel = null;
        target.mProgressBar = null;
    }
}
