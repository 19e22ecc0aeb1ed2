/*
 * Looks up the six views of an operatoronlinehistoryadapter row by id (four text fields and two
 * image buttons) and stores them in the holder; unbind sets them back to null. A missing view or
 * wrong type fails at lookup with the field name in the message. A second unbind throws because
 * target is already null.
 */
package com.melvaria.rlcopro.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class operatoronlinehistoryadapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets this to null.
   */
  private operatoronlinehistoryadapter.MyViewHolder target;

  public operatoronlinehistoryadapter$MyViewHolder_ViewBinding(
      operatoronlinehistoryadapter.MyViewHolder target, View source) {
    this.target = target;

    target.mPayDate = Utils.findRequiredViewAsType(source, R.id.Tv_paydate, "field 'mPayDate'", TextView.class);
    target.mPayamount = Utils.findRequiredViewAsType(source, R.id.Tv_payamount, "field 'mPayamount'", TextView.class);
    target.mremarks = Utils.findRequiredViewAsType(source, R.id.Tv_remarks, "field 'mremarks'", TextView.class);
    // resend_msg is the retry button and resends_msg the refresh button; the two ids differ by one
    // letter.
    target.mRetryButton = Utils.findRequiredViewAsType(source, R.id.resend_msg, "field 'mRetryButton'", ImageView.class);
    target.mTransactionId = Utils.findRequiredViewAsType(source, R.id.Tv_transactionid, "field 'mTransactionId'", TextView.class);
    target.mRefreshButton = Utils.findRequiredViewAsType(source, R.id.resends_msg, "field 'mRefreshButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    operatoronlinehistoryadapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPayDate = null;
    target.mPayamount = null;
    target.mremarks = null;
    target.mRetryButton = null;
    target.mTransactionId = null;
    target.mRefreshButton = null;
  }
}
