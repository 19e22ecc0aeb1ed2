/*
 * Connects the five views of one sublcoofflinepaymenthistoryadapter row holder, four text views
 * and the deduct button, to their layout ids. The constructor finds each view in source and casts
 * it to the field's type; unbind nulls the same five fields.
 */
package com.melvaria.rlcopro.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class sublcoofflinepaymenthistoryadapter$Myviewholder_ViewBinding implements Unbinder {
  private sublcoofflinepaymenthistoryadapter.Myviewholder target;

  public sublcoofflinepaymenthistoryadapter$Myviewholder_ViewBinding(
      sublcoofflinepaymenthistoryadapter.Myviewholder target, View source) {
    this.target = target;

    target.mTransactionDate = Utils.findRequiredViewAsType(source, R.id.sub_transactiondate, "field 'mTransactionDate'", TextView.class);
    target.mpaidamount = Utils.findRequiredViewAsType(source, R.id.refund_payamount, "field 'mpaidamount'", TextView.class);
    target.tdate = Utils.findRequiredViewAsType(source, R.id.tdate, "field 'tdate'", TextView.class);
    target.mRetailername = Utils.findRequiredViewAsType(source, R.id.Tv_retailname, "field 'mRetailername'", TextView.class);
    target.mDeductButton = Utils.findRequiredViewAsType(source, R.id.refund_sub, "field 'mDeductButton'", Button.class);
  }

  @Override
  public void unbind() {
    sublcoofflinepaymenthistoryadapter.Myviewholder target = this.target;
    // A cleared target means unbind already ran once; repeating it throws rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTransactionDate = null;
    target.mpaidamount = null;
    target.tdate = null;
    target.mRetailername = null;
    target.mDeductButton = null;
  }
}
