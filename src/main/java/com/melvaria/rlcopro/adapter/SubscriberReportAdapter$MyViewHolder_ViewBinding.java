/*
 * Fills the five view fields of a SubscriberReportAdapter.MyViewHolder from one row: package name,
 * date text, customer amount, status, and the root LinearLayout whose background the adapter may
 * change. Each lookup in the constructor throws if its id is missing or has another view type.
 * unbind nulls the fields once and throws if called again.
 */
package com.melvaria.rlcopro.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class SubscriberReportAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SubscriberReportAdapter.MyViewHolder target;

  @UiThread
  public SubscriberReportAdapter$MyViewHolder_ViewBinding(SubscriberReportAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mPackagename = Utils.findRequiredViewAsType(source, R.id.subreport_packagename, "field 'mPackagename'", TextView.class);
    target.mExpirydate = Utils.findRequiredViewAsType(source, R.id.subreport_expirydate, "field 'mExpirydate'", TextView.class);
    target.mCustomerAmount = Utils.findRequiredViewAsType(source, R.id.subreport_customeramount, "field 'mCustomerAmount'", TextView.class);
    // This is looked up by the plain id mainLayout, so the row layout must give that id to a
    // LinearLayout.
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mMainLayout'", LinearLayout.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriberReportAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPackagename = null;
    target.mExpirydate = null;
    target.mCustomerAmount = null;
    target.mMainLayout = null;
    target.mStatus = null;
  }
}
