/*
 * Fills the ten view fields of a parent row holder: the card-level switch, eight text views, the
 * nested product list and the root layout. Each one is looked up by id in the row view and its
 * type is checked. unbind clears them all and then nulls the target, so a second unbind throws
 * IllegalStateException. The constructor must run before unbind.
 */
package com.melvaria.rlcopro.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class RecurringParentAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RecurringParentAdapter.MyViewHolder target;

  @UiThread
  public RecurringParentAdapter$MyViewHolder_ViewBinding(RecurringParentAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field when the id is absent or the view is
    // of another class. A parent layout without any of these ten ids therefore cannot be bound.
    target.mAllSwitch = Utils.findRequiredViewAsType(source, R.id.RecurringPar_Switch, "field 'mAllSwitch'", SwitchCompat.class);
    target.mSubscriberName = Utils.findRequiredViewAsType(source, R.id.RecurringPar_Name, "field 'mSubscriberName'", TextView.class);
    target.mSmartCard = Utils.findRequiredViewAsType(source, R.id.RecurringPar_Smartcard, "field 'mSmartCard'", TextView.class);
    target.mPackageAmount = Utils.findRequiredViewAsType(source, R.id.RecurringPar_PackageAmount, "field 'mPackageAmount'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.RecurringPar_Address, "field 'mAddress'", TextView.class);
    target.mBoxid = Utils.findRequiredViewAsType(source, R.id.RecurringPar_Boxid, "field 'mBoxid'", TextView.class);
    target.mMobileno = Utils.findRequiredViewAsType(source, R.id.RecurringPar_MobileNo, "field 'mMobileno'", TextView.class);
    target.mCastype = Utils.findRequiredViewAsType(source, R.id.RecurringPar_CasType, "field 'mCastype'", TextView.class);
    // The nested RecyclerView bound here is the one onBindViewHolder later gives a product adapter
    // and a shared view pool.
    target.mParentRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecurringPar_RecyclerView, "field 'mParentRecyclerView'", RecyclerView.class);
    target.mMainLinearLayout = Utils.findRequiredViewAsType(source, R.id.Main_Linear_layout, "field 'mMainLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecurringParentAdapter.MyViewHolder target = this.target;
    // Clearing the target first marks the binding as released, which is what makes repeated unbind
    // calls fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAllSwitch = null;
    target.mSubscriberName = null;
    target.mSmartCard = null;
    target.mPackageAmount = null;
    target.mAddress = null;
    target.mBoxid = null;
    target.mMobileno = null;
    target.mCastype = null;
    target.mParentRecyclerView = null;
    target.mMainLinearLayout = null;
  }
}
