/*
 * Binds the six row views of CancelSubscriptionAdapter.MyViewHolder into the holder's fields when
 * the holder calls ButterKnife.bind. unbind nulls those fields and may be called only once.
 */
package com.melvaria.rlcopro.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class CancelSubscriptionAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CancelSubscriptionAdapter.MyViewHolder target;

  public CancelSubscriptionAdapter$MyViewHolder_ViewBinding(
      CancelSubscriptionAdapter.MyViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class throws, with the quoted field name in the message.
    target.mPackagename = Utils.findRequiredViewAsType(source, R.id.Tv_cancel_packagename, "field 'mPackagename'", TextView.class);
    target.mPackagType = Utils.findRequiredViewAsType(source, R.id.Tv_cancel_packagetype, "field 'mPackagType'", TextView.class);
    target.mCustomerAmount = Utils.findRequiredViewAsType(source, R.id.Tv_cancel_amount, "field 'mCustomerAmount'", TextView.class);
    target.mtransdate = Utils.findRequiredViewAsType(source, R.id.Tv_cancel_trans_date, "field 'mtransdate'", TextView.class);
    target.mtransyear = Utils.findRequiredViewAsType(source, R.id.Tv_cancel_trans_year, "field 'mtransyear'", TextView.class);
    target.mDays = Utils.findRequiredViewAsType(source, R.id.Tv_cancel_days, "field 'mDays'", TextView.class);
  }

  @Override
  public void unbind() {
    CancelSubscriptionAdapter.MyViewHolder target = this.target;
    // A repeated unbind throws instead of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before its fields are cleared, so a later call hits the
    // check above.
    this.target = null;

    target.mPackagename = null;
    target.mPackagType = null;
    target.mCustomerAmount = null;
    target.mtransdate = null;
    target.mtransyear = null;
    target.mDays = null;
  }
}
