/*
 * Binds the recharge dialog's five views into the fragment's fields and clears them again. The
 * constructor looks up each id in the inflated view, requires that it exists with the given type
 * and stores it in the matching field. unbind nulls the same fields and drops the target, so a
 * second unbind throws IllegalStateException.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.helper.SearchableSpinner;

public class SublcoWalletRecharge_ViewBinding implements Unbinder {
  private SublcoWalletRecharge target;

  public SublcoWalletRecharge_ViewBinding(SublcoWalletRecharge target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has a different type, and the quoted field
    // description names the field in that error.
    target.mspinmode = Utils.findRequiredViewAsType(source, R.id.spin_paymode, "field 'mspinmode'", Spinner.class);
    target.mEnteringtheamount = Utils.findRequiredViewAsType(source, R.id.et_retamt, "field 'mEnteringtheamount'", EditText.class);
    target.mretailername = Utils.findRequiredViewAsType(source, R.id.spinner_retailer_name, "field 'mretailername'", SearchableSpinner.class);
    target.recharge = Utils.findRequiredViewAsType(source, R.id.ret_recharge, "field 'recharge'", Button.class);
    target.mcancel = Utils.findRequiredViewAsType(source, R.id.ret_cancel, "field 'mcancel'", Button.class);
  }

  @Override
  public void unbind() {
    SublcoWalletRecharge target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mspinmode = null;
    target.mEnteringtheamount = null;
    target.mretailername = null;
    target.recharge = null;
    target.mcancel = null;
  }
}
