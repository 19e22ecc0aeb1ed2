/*
 * Connects the five annotated view fields of SmartcardRechargeDialog to the views in the inflated
 * layout, and clears them again on unbind.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class SmartcardRechargeDialog_ViewBinding implements Unbinder {
  private SmartcardRechargeDialog target;

  @UiThread
  public SmartcardRechargeDialog_ViewBinding(SmartcardRechargeDialog target, View source) {
    this.target = target;

    // Each lookup throws with the field name in its message if the id is missing or the view has
    // the wrong type, so the layout must provide all five.
    target.mSmartcard = Utils.findRequiredViewAsType(source, R.id.Tv_Smartcard_Recharge, "field 'mSmartcard'", TextView.class);
    target.mEnterAmount = Utils.findRequiredViewAsType(source, R.id.Et_EnterRechargeAmount, "field 'mEnterAmount'", EditText.class);
    target.mCustomerNameText = Utils.findRequiredViewAsType(source, R.id.Tv_Customer_Recharge, "field 'mCustomerNameText'", TextView.class);
    target.mUpdate = Utils.findRequiredViewAsType(source, R.id.btn_Recharge_update, "field 'mUpdate'", Button.class);
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.btn_Recharge_cancel, "field 'mCancel'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartcardRechargeDialog target = this.target;
    // A second unbind is rejected; the target reference is cleared first, so the fields are nulled
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartcard = null;
    target.mEnterAmount = null;
    target.mCustomerNameText = null;
    target.mUpdate = null;
    target.mCancel = null;
  }
}
