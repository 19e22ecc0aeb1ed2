/*
 * Wires eleven views from an inflated layout into fields of a LocalChannelPayment instance and
 * later clears them. The constructor does every lookup at once, so the target's fields are usable
 * as soon as it returns. unbind reverses this by setting the same eleven fields back to null. One
 * binding object serves one target and can be unbound only once.
 */
package com.melvaria.rlcopro.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.helper.SearchableSpinner;

public class LocalChannelPayment_ViewBinding implements Unbinder {
    private LocalChannelPayment target;

    public LocalChannelPayment_ViewBinding(LocalChannelPayment target, View source) {
        this.target = target;

        // Each lookup is required: Butter Knife's helper throws if the id is absent from source or
        // the view is not of the given class. The quoted field name appears in that error message.
        target.mLocalrecylerview = Utils.findRequiredViewAsType(source, R.id.rv_local_dialog, "field 'mLocalrecylerview'", RecyclerView.class);
        target.mTaxsearch = Utils.findRequiredViewAsType(source, R.id.et_search_localchannel, "field 'mTaxsearch'", EditText.class);
        target.mlistempty = Utils.findRequiredViewAsType(source, R.id.tv_localchannelempty, "field 'mlistempty'", TextView.class);
        target.msendchannel = Utils.findRequiredViewAsType(source, R.id.btn_loc_send, "field 'msendchannel'", Button.class);
        target.mprogress = Utils.findRequiredViewAsType(source, R.id.Pb_loc_channellist, "field 'mprogress'", ProgressBar.class);
        target.mCancel = Utils.findRequiredViewAsType(source, R.id.btn_loccancel, "field 'mCancel'", Button.class);
        target.mloccount = Utils.findRequiredViewAsType(source, R.id.Tv_Packagelist_loccount, "field 'mloccount'", TextView.class);
        target.mPlanSpinner = Utils.findRequiredViewAsType(source, R.id.loc_spinner_plan, "field 'mPlanSpinner'", SearchableSpinner.class);
        target.mPlanMonth = Utils.findRequiredViewAsType(source, R.id.loc_spinner_month, "field 'mPlanMonth'", SearchableSpinner.class);
        target.mMothView = Utils.findRequiredViewAsType(source, R.id.loc_linearView, "field 'mMothView'", LinearLayout.class);
        target.mgetlayout = Utils.findRequiredViewAsType(source, R.id.ll_loc_bottomlayout, "field 'mgetlayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is taken and the reference cleared before the fields are nulled, so a second
        // call finds null and throws instead of clearing twice.
        LocalChannelPayment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLocalrecylerview = null;
        target.mTaxsearch = null;
        target.mlistempty = null;
        target.msendchannel = null;
        target.mprogress = null;
        target.mCancel = null;
        target.mloccount = null;
        target.mPlanSpinner = null;
        target.mPlanMonth = null;
        target.mMothView = null;
        target.mgetlayout = null;
    }
}
