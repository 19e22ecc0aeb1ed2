/*
 * Connects a retailer row holder to the views inside its row layout. The constructor stores the
 * holder and fills its four view fields by looking up ids under the source view. unbind later
 * drops the stored holder and nulls those same fields, so the two methods must name the same
 * fields.
 */
package com.melvaria.rlcopro.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class RetailerDetailsMainAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RetailerDetailsMainAdapter.MyViewHolder target;

  @UiThread
  public RetailerDetailsMainAdapter$MyViewHolder_ViewBinding(
      RetailerDetailsMainAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class,
    // and the quoted field name appears in that error message.
    target.mRetailerName = Utils.findRequiredViewAsType(source, R.id.Retailer_Name, "field 'mRetailerName'", TextView.class);
    target.mRetailerAmount = Utils.findRequiredViewAsType(source, R.id.Retailer_Amount, "field 'mRetailerAmount'", TextView.class);
    target.mCustomerCount = Utils.findRequiredViewAsType(source, R.id.CustomerCount, "field 'mCustomerCount'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.SubLcoRecharge_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RetailerDetailsMainAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes a second unbind call hit the null check
    // above and throw.
    this.target = null;

    target.mRetailerName = null;
    target.mRetailerAmount = null;
    target.mCustomerCount = null;
    target.mRecyclerView = null;
  }
}
