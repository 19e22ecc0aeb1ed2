/*
 * Fills the five view fields of a child row holder by looking each one up by id in the row view
 * and checking its type, then clears them on unbind. The constructor must run first. The first
 * unbind nulls the stored target, so a second unbind throws IllegalStateException.
 */
package com.melvaria.rlcopro.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class RecurringChildAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RecurringChildAdapter.MyViewHolder target;

  @UiThread
  public RecurringChildAdapter$MyViewHolder_ViewBinding(RecurringChildAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field when the id is missing
    // from the row layout or the view is not of the given class, so a layout change surfaces here
    // rather than as a later null.
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.RecurringChild_Switch, "field 'mSwitch'", SwitchCompat.class);
    target.mPackagename = Utils.findRequiredViewAsType(source, R.id.RecurringChild_PackageName, "field 'mPackagename'", TextView.class);
    target.mPackageType = Utils.findRequiredViewAsType(source, R.id.RecurringChild_PackageType, "field 'mPackageType'", TextView.class);
    target.mExpiryDate = Utils.findRequiredViewAsType(source, R.id.RecurringChild_ExpiryDate, "field 'mExpiryDate'", TextView.class);
    target.mCustomerAmount = Utils.findRequiredViewAsType(source, R.id.RecurringChild_PackageAmount, "field 'mCustomerAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecurringChildAdapter.MyViewHolder target = this.target;
    // The target reference doubles as the bound flag, so this check is what rejects a repeated
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitch = null;
    target.mPackagename = null;
    target.mPackageType = null;
    target.mExpiryDate = null;
    target.mCustomerAmount = null;
  }
}
