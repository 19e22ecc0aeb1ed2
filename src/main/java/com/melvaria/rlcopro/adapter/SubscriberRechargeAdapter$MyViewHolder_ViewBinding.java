/*
 * Binds the three view fields of a SubscriberRechargeAdapter.MyViewHolder to views found by id in
 * one row, including the nested RecyclerView that holds that row's products. unbind clears them
 * again.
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

public class SubscriberRechargeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SubscriberRechargeAdapter.MyViewHolder target;

  @UiThread
  public SubscriberRechargeAdapter$MyViewHolder_ViewBinding(SubscriberRechargeAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.msmartcard = Utils.findRequiredViewAsType(source, R.id.Tv_Lcorechage_ReportSmartcard, "field 'msmartcard'", TextView.class);
    target.mTotalAmount = Utils.findRequiredViewAsType(source, R.id.Total_amount, "field 'mTotalAmount'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RechargeSub_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriberRechargeAdapter.MyViewHolder target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msmartcard = null;
    target.mTotalAmount = null;
    target.mRecyclerView = null;
  }
}
