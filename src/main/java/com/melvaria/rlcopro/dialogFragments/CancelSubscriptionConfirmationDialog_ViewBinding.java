/*
 * Wires the views of a CancelSubscriptionConfirmationDialog layout into that dialog's fields and
 * later releases them. The constructor looks up twelve views by id in the given root view and
 * assigns each one to a field of the target. unbind nulls the same twelve fields and drops the
 * target, so it can succeed only once per binding.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class CancelSubscriptionConfirmationDialog_ViewBinding implements Unbinder {
  private CancelSubscriptionConfirmationDialog target;

  /**
   * Every lookup is required. ButterKnife's Utils throws IllegalStateException if an id is absent
   * from source or the view is not of the given class, and it puts the quoted field description in
   * the message. The layout must therefore contain all twelve ids with matching view types.
   */
  public CancelSubscriptionConfirmationDialog_ViewBinding(
      CancelSubscriptionConfirmationDialog target, View source) {
    this.target = target;

    target.mSmartcard = Utils.findRequiredViewAsType(source, R.id.Tv_manageCancel_smartcard, "field 'mSmartcard'", TextView.class);
    target.mSubscriberName = Utils.findRequiredViewAsType(source, R.id.Tv_manageCancel_subacribername, "field 'mSubscriberName'", TextView.class);
    target.mNewexpiryDate = Utils.findRequiredViewAsType(source, R.id.Tv_newexpirydateCancel, "field 'mNewexpiryDate'", TextView.class);
    target.mprogressbar = Utils.findRequiredViewAsType(source, R.id.Pb_Resume_Progressbar, "field 'mprogressbar'", ProgressBar.class);
    target.mremarklayout = Utils.findRequiredViewAsType(source, R.id.dhanaremars, "field 'mremarklayout'", LinearLayout.class);
    target.mremarks = Utils.findRequiredViewAsType(source, R.id.write_remarks, "field 'mremarks'", Spinner.class);
    target.mRefundtoLco = Utils.findRequiredViewAsType(source, R.id.Tv_refundtolco, "field 'mRefundtoLco'", TextView.class);
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.Btn_recharge_noCancel, "field 'mCancel'", Button.class);
    target.mRecharge = Utils.findRequiredViewAsType(source, R.id.Btn_updaterechargeCancel, "field 'mRecharge'", Button.class);
    target.mNewBalance = Utils.findRequiredViewAsType(source, R.id.Tv_NewBalance, "field 'mNewBalance'", TextView.class);
    target.mBalance = Utils.findRequiredViewAsType(source, R.id.Tv_balance, "field 'mBalance'", TextView.class);
    target.mTableLayout = Utils.findRequiredViewAsType(source, R.id.table_layout_Cancel, "field 'mTableLayout'", TableLayout.class);
  }

  @Override
  public void unbind() {
    CancelSubscriptionConfirmationDialog target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing. The local
    // copy lets the fields still be cleared after this.target is reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field lets the views be released while the dialog object itself stays
    // alive.
    target.mSmartcard = null;
    target.mSubscriberName = null;
    target.mNewexpiryDate = null;
    target.mprogressbar = null;
    target.mremarklayout = null;
    target.mremarks = null;
    target.mRefundtoLco = null;
    target.mCancel = null;
    target.mRecharge = null;
    target.mNewBalance = null;
    target.mBalance = null;
    target.mTableLayout = null;
  }
}
