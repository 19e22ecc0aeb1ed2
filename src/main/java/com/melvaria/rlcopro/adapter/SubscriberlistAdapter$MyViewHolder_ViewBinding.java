/*
 * Wires the view fields of a SubscriberlistAdapter row holder to the views inside its inflated
 * row, and later releases them. The constructor resolves each field by view id and expected type.
 * unbind drops both the holder reference and those fields, so binding must come first and unbind
 * can succeed only once.
 */
package com.melvaria.rlcopro.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class SubscriberlistAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SubscriberlistAdapter.MyViewHolder target;

  @UiThread
  public SubscriberlistAdapter$MyViewHolder_ViewBinding(SubscriberlistAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent or the view has another type; the
    // quoted text only names the field in that message.
    target.mSmartCardNumber = Utils.findRequiredViewAsType(source, R.id.txt_mSmartcard, "field 'mSmartCardNumber'", TextView.class);
    target.mBoxId = Utils.findRequiredViewAsType(source, R.id.txt_Boxid, "field 'mBoxId'", TextView.class);
    target.mMobileNo = Utils.findRequiredViewAsType(source, R.id.txt_PackageName, "field 'mMobileNo'", TextView.class);
    target.mdiscount = Utils.findRequiredViewAsType(source, R.id.dISCOUNTLayout, "field 'mdiscount'", Button.class);
    target.mcusname = Utils.findRequiredViewAsType(source, R.id.cusname, "field 'mcusname'", TextView.class);
    target.mareaname = Utils.findRequiredViewAsType(source, R.id.area_name, "field 'mareaname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriberlistAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of quietly succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartCardNumber = null;
    target.mBoxId = null;
    target.mMobileNo = null;
    target.mdiscount = null;
    target.mcusname = null;
    target.mareaname = null;
  }
}
