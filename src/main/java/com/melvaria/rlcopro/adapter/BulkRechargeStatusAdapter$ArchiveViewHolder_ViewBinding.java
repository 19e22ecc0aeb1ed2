/*
 * Binds the row views of BulkRechargeStatusAdapter.ArchiveViewHolder when the holder calls
 * ButterKnife.bind, and clears them again on unbind. Each layout id is looked up in the inflated
 * row, and the typed view is stored in the holder's package-visible field. unbind may run at most
 * once per binding.
 */
package com.melvaria.rlcopro.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class BulkRechargeStatusAdapter$ArchiveViewHolder_ViewBinding implements Unbinder {
  private BulkRechargeStatusAdapter.ArchiveViewHolder target;

  public BulkRechargeStatusAdapter$ArchiveViewHolder_ViewBinding(
      BulkRechargeStatusAdapter.ArchiveViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing from the row or
    // its view is not of the requested class, so a layout change shows up at bind time rather than
    // as a later null.
    target.mCustomername = Utils.findRequiredViewAsType(source, R.id.bulkRechargechild_customername, "field 'mCustomername'", TextView.class);
    target.mSmartcard = Utils.findRequiredViewAsType(source, R.id.bulkRechargechild_packagetype, "field 'mSmartcard'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.bulkRechargechild_customeramount, "field 'mStatus'", TextView.class);
    target.mtransdate = Utils.findRequiredViewAsType(source, R.id.bulktrans_date, "field 'mtransdate'", TextView.class);
    target.mtransyear = Utils.findRequiredViewAsType(source, R.id.bulktrans_year, "field 'mtransyear'", TextView.class);
    target.mexpirydate = Utils.findRequiredViewAsType(source, R.id.bulkexpiry_date, "field 'mexpirydate'", TextView.class);
    target.mexpiryyear = Utils.findRequiredViewAsType(source, R.id.bulkexpiry_year, "field 'mexpiryyear'", TextView.class);
    target.mCasname = Utils.findRequiredViewAsType(source, R.id.bulkRechargechild_cas, "field 'mCasname'", TextView.class);
    target.mpackagname = Utils.findRequiredViewAsType(source, R.id.bulkRechargechild_packagename, "field 'mpackagname'", TextView.class);
    target.mdelete = Utils.findRequiredViewAsType(source, R.id.delimg, "field 'mdelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    BulkRechargeStatusAdapter.ArchiveViewHolder target = this.target;
    // A second unbind call throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before the fields are cleared, so this binder keeps no link
    // to the holder afterwards.
    this.target = null;

    target.mCustomername = null;
    target.mSmartcard = null;
    target.mStatus = null;
    target.mtransdate = null;
    target.mtransyear = null;
    target.mexpirydate = null;
    target.mexpiryyear = null;
    target.mCasname = null;
    target.mpackagname = null;
    target.mdelete = null;
  }
}
