/*
 * Wires each view field of a SmartCardSearchAdapter row holder to the view with the matching id
 * inside the row's layout, and clears those fields again on unbind. The constructor looks up all
 * twenty views under the given source view and stores them straight into the holder's
 * package-visible fields. Unbind reverses this once, nulling the same twenty fields and dropping
 * the holder reference, so a second call is rejected.
 */
package com.melvaria.rlcopro.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SmartCardSearchAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields receive the views. It is non-null from construction until the first unbind
   * call and null afterwards, which is how unbind detects a repeat call.
   */
  private SmartCardSearchAdapter.MyViewHolder target;

  /**
   * The holder's constructor passes itself and the inflated row view, so every id looked up below
   * must exist in that row layout.
   */
  public SmartCardSearchAdapter$MyViewHolder_ViewBinding(SmartCardSearchAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or if the found view is not of the
    // given class. The quoted text names the field in that error message.
    target.mCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'mCustomerName'", TextView.class);
    target.mSmartCardNo = Utils.findRequiredViewAsType(source, R.id.tv_smartcard_no, "field 'mSmartCardNo'", TextView.class);
    target.mMobileNumber = Utils.findRequiredViewAsType(source, R.id.tv_mobile_number, "field 'mMobileNumber'", TextView.class);
    target.mSmartcardNumber = Utils.findRequiredViewAsType(source, R.id.tv_smartcardnumber, "field 'mSmartcardNumber'", TextView.class);
    target.mPackagename = Utils.findRequiredViewAsType(source, R.id.tv_package_name, "field 'mPackagename'", TextView.class);
    target.mBoxid = Utils.findRequiredViewAsType(source, R.id.tv_boxid, "field 'mBoxid'", TextView.class);
    target.mExpiryDate = Utils.findRequiredViewAsType(source, R.id.expiry_date, "field 'mExpiryDate'", TextView.class);
    target.mReportPdf = Utils.findRequiredViewAsType(source, R.id.ReportpdfBtn, "field 'mReportPdf'", ImageButton.class);
    target.mChannellist = Utils.findRequiredViewAsType(source, R.id.ChannellistBtn, "field 'mChannellist'", ImageButton.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.subrefresh, "field 'mRefresh'", ImageView.class);
    target.cashcollection = Utils.findRequiredViewAsType(source, R.id.short_cashcollection, "field 'cashcollection'", ImageView.class);
    target.mCall = Utils.findRequiredViewAsType(source, R.id.subcall, "field 'mCall'", ImageView.class);
    target.mLoginLayout = Utils.findRequiredViewAsType(source, R.id.Edit_login, "field 'mLoginLayout'", LinearLayout.class);
    target.mPasswordEdit = Utils.findRequiredViewAsType(source, R.id.usertv, "field 'mPasswordEdit'", EditText.class);
    // The id usertv fills the password EditText and passtv fills the switch; the adapter uses
    // these fields by their field names, not their id names.
    target.mStatusEdit = Utils.findRequiredViewAsType(source, R.id.passtv, "field 'mStatusEdit'", SwitchCompat.class);
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.Cancelbtn, "field 'mCancel'", Button.class);
    target.mOk = Utils.findRequiredViewAsType(source, R.id.Okbtn, "field 'mOk'", Button.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", TextView.class);
    target.mRecurringStatus = Utils.findRequiredViewAsType(source, R.id.RecurringStatus, "field 'mRecurringStatus'", TextView.class);
    target.mSubscriberImage = Utils.findRequiredViewAsType(source, R.id.imgsub, "field 'mSubscriberImage'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    SmartCardSearchAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer holds the holder even while the fields below are
    // reset.
    this.target = null;

    // Nulling every field drops the holder's references to the row views. Any adapter code that
    // touches these fields after unbind would see null.
    target.mCustomerName = null;
    target.mSmartCardNo = null;
    target.mMobileNumber = null;
    target.mSmartcardNumber = null;
    target.mPackagename = null;
    target.mBoxid = null;
    target.mExpiryDate = null;
    target.mReportPdf = null;
    target.mChannellist = null;
    target.mRefresh = null;
    target.cashcollection = null;
    target.mCall = null;
    target.mLoginLayout = null;
    target.mPasswordEdit = null;
    target.mStatusEdit = null;
    target.mCancel = null;
    target.mOk = null;
    target.mStatus = null;
    target.mRecurringStatus = null;
    target.mSubscriberImage = null;
  }
}
