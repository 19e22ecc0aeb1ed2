/*
 * Connects a date-wise report row holder to its retailer name, start date, end date and total
 * amount text views, each found by id under the row view. Lookups throw if an id is missing or the
 * view is not a TextView. unbind nulls the four fields once; a later call throws because the
 * stored holder is null.
 */
package com.melvaria.rlcopro.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class SubLcoDateWiseAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SubLcoDateWiseAdapter.MyViewHolder target;

  @UiThread
  public SubLcoDateWiseAdapter$MyViewHolder_ViewBinding(SubLcoDateWiseAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mRetailername = Utils.findRequiredViewAsType(source, R.id.retailer_name, "field 'mRetailername'", TextView.class);
    target.mRetailerStartdate = Utils.findRequiredViewAsType(source, R.id.retailer_startdate, "field 'mRetailerStartdate'", TextView.class);
    target.mRetailerEnddate = Utils.findRequiredViewAsType(source, R.id.retailer_enddate, "field 'mRetailerEnddate'", TextView.class);
    target.mretailerTotalamount = Utils.findRequiredViewAsType(source, R.id.retailer_totalamount, "field 'mretailerTotalamount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubLcoDateWiseAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRetailername = null;
    target.mRetailerStartdate = null;
    target.mRetailerEnddate = null;
    target.mretailerTotalamount = null;
  }
}
