/*
 * Binds the recharge screen's widgets from a view tree into fields of LocalRechargeActivity, then
 * clears them again. The constructor looks up each id under the given root and writes the typed
 * widget straight into the activity's field, so those fields must be accessible from this package.
 * After construction, unbind may be called once: it drops the activity reference first and then
 * nulls every bound field.
 */
package com.melvaria.rlcopro.activities;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class LocalRechargeActivity_ViewBinding implements Unbinder {
    private LocalRechargeActivity target;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set or
     * every lookup fails.
     */
    public LocalRechargeActivity_ViewBinding(LocalRechargeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LocalRechargeActivity_ViewBinding(LocalRechargeActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception that names the field if the id is missing or the view is
        // not of the requested class, so a layout mismatch shows up at bind time rather than as a
        // later null.
        target.mAllOnline = Utils.findRequiredViewAsType(source, R.id.btn_allonline_lists, "field 'mAllOnline'", Button.class);
        target.mAmount = Utils.findRequiredViewAsType(source, R.id.et_online_amounts, "field 'mAmount'", EditText.class);
        target.mOperatorBalance = Utils.findRequiredViewAsType(source, R.id.Tv_Operbalances, "field 'mOperatorBalance'", TextView.class);
        target.mTerms = Utils.findRequiredViewAsType(source, R.id.Tv_termss, "field 'mTerms'", TextView.class);
        target.mPrivacy = Utils.findRequiredViewAsType(source, R.id.Tv_privacypolicys, "field 'mPrivacy'", TextView.class);
        target.mrefund = Utils.findRequiredViewAsType(source, R.id.Tv_refundpolicys, "field 'mrefund'", TextView.class);
        target.mcancelpolicy = Utils.findRequiredViewAsType(source, R.id.Tv_cancelpolicys, "field 'mcancelpolicy'", TextView.class);
        target.mOperatorNAme = Utils.findRequiredViewAsType(source, R.id.Tv_online_opernamess, "field 'mOperatorNAme'", TextView.class);
        target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.CB_termss, "field 'mCheckbox'", CheckBox.class);
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.ll_linearlayouts, "field 'mLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LocalRechargeActivity target = this.target;
        // A repeat call ends here because the first call nulled the reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAllOnline = null;
        target.mAmount = null;
        target.mOperatorBalance = null;
        target.mTerms = null;
        target.mPrivacy = null;
        target.mrefund = null;
        target.mcancelpolicy = null;
        target.mOperatorNAme = null;
        target.mCheckbox = null;
        target.mLayout = null;
    }
}
