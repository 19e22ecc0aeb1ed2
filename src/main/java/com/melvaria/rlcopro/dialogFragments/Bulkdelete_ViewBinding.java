/*
 * Looks up Bulkdelete's five views in the inflated layout and assigns them to its fields, throwing
 * if any id is missing or has the wrong type. unbind sets them all back to null and can run only
 * once, since a second call finds the target cleared and throws. No click handling is set here,
 * because Bulkdelete sets its own listeners in onViewCreated.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class Bulkdelete_ViewBinding implements Unbinder {
    private Bulkdelete target;

    public Bulkdelete_ViewBinding(Bulkdelete target, View source) {
        this.target = target;

        target.mUpdate = Utils.findRequiredViewAsType(source, R.id.btn_update_pindel, "field 'mUpdate'", Button.class);
        target.mCancel = Utils.findRequiredViewAsType(source, R.id.btn_pin_canceldel, "field 'mCancel'", Button.class);
        target.mSmartcard = Utils.findRequiredViewAsType(source, R.id.et_old_pindel, "field 'mSmartcard'", TextView.class);
        target.mExpiryDate = Utils.findRequiredViewAsType(source, R.id.et_new_pindel, "field 'mExpiryDate'", TextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pin_change_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        Bulkdelete target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mUpdate = null;
        target.mCancel = null;
        target.mSmartcard = null;
        target.mExpiryDate = null;
        target.mProgressBar = null;
    }
}
