/*
 * Butter Knife view binder for ManagePackageRemoveConfirmationDialog. The constructor looks up
 * fourteen views in the inflated layout by id and writes each one into the matching dialog field.
 * unbind() clears the same fields again. findRequiredViewAsType fails with an exception if an id
 * is absent or its view has another type, and the message names the field.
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

public class ManagePackageRemoveConfirmationDialog_ViewBinding implements Unbinder {
  /**
   * Kept so unbind() can reach the same dialog's fields. It is null once unbinding has run.
   */
  private ManagePackageRemoveConfirmationDialog target;

  /**
   * source is the root of the inflated dialog layout. Every lookup below must succeed before the
   * dialog code can read these fields.
   */
  public ManagePackageRemoveConfirmationDialog_ViewBinding(
      ManagePackageRemoveConfirmationDialog target, View source) {
    this.target = target;

    target.mSmartcard = Utils.findRequiredViewAsType(source, R.id.Tv_manageRecharge_smartcard1, "field 'mSmartcard'", TextView.class);
    target.mSubscriberName = Utils.findRequiredViewAsType(source, R.id.Tv_manageRecharge_subacribername1, "field 'mSubscriberName'", TextView.class);
    target.mOldexpiryDate = Utils.findRequiredViewAsType(source, R.id.Tv_oldexpirydate1, "field 'mOldexpiryDate'", TextView.class);
    target.mNewexpiryDate = Utils.findRequiredViewAsType(source, R.id.Tv_newexpirydate1, "field 'mNewexpiryDate'", TextView.class);
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.Btn_recharge_no1, "field 'mCancel'", Button.class);
    target.mRecharge = Utils.findRequiredViewAsType(source, R.id.Btn_updaterecharge1, "field 'mRecharge'", Button.class);
    target.mTableLayout = Utils.findRequiredViewAsType(source, R.id.table_layout_manageremove, "field 'mTableLayout'", TableLayout.class);
    target.mremovepb = Utils.findRequiredViewAsType(source, R.id.Pb_Remove_Progressbar, "field 'mremovepb'", ProgressBar.class);
    target.mdremark = Utils.findRequiredViewAsType(source, R.id.dremark, "field 'mdremark'", LinearLayout.class);
    target.mRefundAmount = Utils.findRequiredViewAsType(source, R.id.Tv_lcorefund, "field 'mRefundAmount'", TextView.class);
    target.mremarks = Utils.findRequiredViewAsType(source, R.id.remove_remarks, "field 'mremarks'", Spinner.class);
    target.mConfirmationText = Utils.findRequiredViewAsType(source, R.id.Tv_Confirmation_Text, "field 'mConfirmationText'", TextView.class);
    target.mCurrentbalance = Utils.findRequiredViewAsType(source, R.id.tv_currentbalance, "field 'mCurrentbalance'", TextView.class);
    target.mNewBalance = Utils.findRequiredViewAsType(source, R.id.tv_newbalance, "field 'mNewBalance'", TextView.class);
  }

  @Override
  public void unbind() {
    ManagePackageRemoveConfirmationDialog target = this.target;
    // A second unbind() throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binder no longer holds the dialog even though the views it
    // held are dropped next.
    this.target = null;

    // Nulling each view lets the old view tree be released while the dialog object lives on, until
    // the next bind fills the fields again.
    target.mSmartcard = null;
    target.mSubscriberName = null;
    target.mOldexpiryDate = null;
    target.mNewexpiryDate = null;
    target.mCancel = null;
    target.mRecharge = null;
    target.mTableLayout = null;
    target.mremovepb = null;
    target.mdremark = null;
    target.mRefundAmount = null;
    target.mremarks = null;
    target.mConfirmationText = null;
    target.mCurrentbalance = null;
    target.mNewBalance = null;
  }
}
