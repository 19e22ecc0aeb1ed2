/*
 * Connects the row views of ManagePackageRemoveAdapter.MyViewHolder to that holder's seven fields
 * and later releases them. ButterKnife.bind in the holder's constructor runs the constructor
 * below, which looks each view up once by id. unbind nulls the same fields, so both lists must
 * match the holder's @BindView fields.
 */
package com.melvaria.rlcopro.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class ManagePackageRemoveAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ManagePackageRemoveAdapter.MyViewHolder target;

  public ManagePackageRemoveAdapter$MyViewHolder_ViewBinding(
      ManagePackageRemoveAdapter.MyViewHolder target, View source) {
    this.target = target;

    // A missing view, or one of another type, fails with an exception whose message names the
    // field.
    target.mPackagename = Utils.findRequiredViewAsType(source, R.id.Tv_cancel_packagename1, "field 'mPackagename'", TextView.class);
    target.mPackagType = Utils.findRequiredViewAsType(source, R.id.Tv_cancel_packagetype1, "field 'mPackagType'", TextView.class);
    target.mCustomerAmount = Utils.findRequiredViewAsType(source, R.id.Tv_cancel_amount1, "field 'mCustomerAmount'", TextView.class);
    target.mtransdate = Utils.findRequiredViewAsType(source, R.id.Tv_cancel_trans_date1, "field 'mtransdate'", TextView.class);
    target.mtransyear = Utils.findRequiredViewAsType(source, R.id.Tv_cancel_trans_year1, "field 'mtransyear'", TextView.class);
    target.mDays = Utils.findRequiredViewAsType(source, R.id.Tv_cancel_days1, "field 'mDays'", TextView.class);
    // The checkbox comes from id Tv_days1, while the days text uses Tv_cancel_days1.
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.Tv_days1, "field 'mCheckBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ManagePackageRemoveAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call fails the null check above.
    this.target = null;

    target.mPackagename = null;
    target.mPackagType = null;
    target.mCustomerAmount = null;
    target.mtransdate = null;
    target.mtransyear = null;
    target.mDays = null;
    target.mCheckBox = null;
  }
}
