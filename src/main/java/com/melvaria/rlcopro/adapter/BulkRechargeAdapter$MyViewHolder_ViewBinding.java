/*
 * Fills the ten view fields of a BulkRechargeAdapter row holder from the row view by id when
 * constructed, and sets them all back to null on unbind. Ids pair with fields exactly as in the
 * holder's annotations, so for example mAddress gets BulkPar_MobileNo and mMobileno gets
 * BulkPar_Boxid.
 */
package com.melvaria.rlcopro.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class BulkRechargeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private BulkRechargeAdapter.MyViewHolder target;

  public BulkRechargeAdapter$MyViewHolder_ViewBinding(BulkRechargeAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Every lookup throws right away, naming the field, if the id is missing from the row or the
    // view is not of the requested class; mChannellist is the only ImageView.
    target.mAllSwitch = Utils.findRequiredViewAsType(source, R.id.BulkPar_Switch, "field 'mAllSwitch'", CheckBox.class);
    target.mSubscriberName = Utils.findRequiredViewAsType(source, R.id.BulkPar_Name, "field 'mSubscriberName'", TextView.class);
    target.mBoxid = Utils.findRequiredViewAsType(source, R.id.BulkPar_Smartcard, "field 'mBoxid'", TextView.class);
    target.mPackageAmount = Utils.findRequiredViewAsType(source, R.id.BulkPar_PackageAmount, "field 'mPackageAmount'", TextView.class);
    target.mSmartCard = Utils.findRequiredViewAsType(source, R.id.BulkPar_Address, "field 'mSmartCard'", TextView.class);
    target.mMobileno = Utils.findRequiredViewAsType(source, R.id.BulkPar_Boxid, "field 'mMobileno'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.BulkPar_MobileNo, "field 'mAddress'", TextView.class);
    target.mCastype = Utils.findRequiredViewAsType(source, R.id.BulkPar_CasType, "field 'mCastype'", TextView.class);
    target.mAddon = Utils.findRequiredViewAsType(source, R.id.BulkPar_Addonalac, "field 'mAddon'", TextView.class);
    target.mChannellist = Utils.findRequiredViewAsType(source, R.id.BulkChannellistBtn, "field 'mChannellist'", ImageView.class);
  }

  @Override
  public void unbind() {
    BulkRechargeAdapter.MyViewHolder target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAllSwitch = null;
    target.mSubscriberName = null;
    target.mBoxid = null;
    target.mPackageAmount = null;
    target.mSmartCard = null;
    target.mMobileno = null;
    target.mAddress = null;
    target.mCastype = null;
    target.mAddon = null;
    target.mChannellist = null;
  }
}
