/*
 * Connects the four views of one packagediscountadaper row holder to their layout ids and releases
 * them again. The constructor finds each view in source, casts it to the field's type and stores
 * it in the holder, and unbind sets the same four fields back to null.
 */
package com.melvaria.rlcopro.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class packagediscountadaper$MyviewHolder_ViewBinding implements Unbinder {
  private packagediscountadaper.MyviewHolder target;

  public packagediscountadaper$MyviewHolder_ViewBinding(packagediscountadaper.MyviewHolder target,
      View source) {
    this.target = target;

    target.mPlanmonth = Utils.findRequiredViewAsType(source, R.id.plan_month, "field 'mPlanmonth'", TextView.class);
    target.mActualamt = Utils.findRequiredViewAsType(source, R.id.act_amount, "field 'mActualamt'", TextView.class);
    target.mEnterdis = Utils.findRequiredViewAsType(source, R.id.enter_dis_amt, "field 'mEnterdis'", EditText.class);
    target.mCurrentamount = Utils.findRequiredViewAsType(source, R.id.curr_amt, "field 'mCurrentamount'", TextView.class);
  }

  @Override
  public void unbind() {
    packagediscountadaper.MyviewHolder target = this.target;
    // Unbinding works once: the first call clears target, so any second call reaches this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlanmonth = null;
    target.mActualamt = null;
    target.mEnterdis = null;
    target.mCurrentamount = null;
  }
}
