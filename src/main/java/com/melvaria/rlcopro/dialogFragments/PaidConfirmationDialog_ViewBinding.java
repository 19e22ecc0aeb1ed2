/*
 * Binds the seven fields of PaidConfirmationDialog to views in a given root by id and nulls them
 * in unbind. The seven are its four radio buttons, the radio group and the update and cancel
 * buttons.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class PaidConfirmationDialog_ViewBinding implements Unbinder {
  private PaidConfirmationDialog target;

  /**
   * ButterKnife throws when an id is missing from source or points to a view of another class, so
   * the layout needs all seven ids.
   */
  public PaidConfirmationDialog_ViewBinding(PaidConfirmationDialog target, View source) {
    this.target = target;

    target.mradiopaid = Utils.findRequiredViewAsType(source, R.id.r_paid, "field 'mradiopaid'", RadioButton.class);
    target.munpaid = Utils.findRequiredViewAsType(source, R.id.r_unpaid, "field 'munpaid'", RadioButton.class);
    target.update = Utils.findRequiredViewAsType(source, R.id.confirm_update, "field 'update'", Button.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.confirm_cancel, "field 'cancel'", Button.class);
    target.mcashbalance = Utils.findRequiredViewAsType(source, R.id.r_balance, "field 'mcashbalance'", RadioButton.class);
    target.mallbutton = Utils.findRequiredViewAsType(source, R.id.r_all, "field 'mallbutton'", RadioButton.class);
    target.maccesstype = Utils.findRequiredViewAsType(source, R.id.r_access_type, "field 'maccesstype'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    PaidConfirmationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail with the exception above.
    this.target = null;

    target.mradiopaid = null;
    target.munpaid = null;
    target.update = null;
    target.cancel = null;
    target.mcashbalance = null;
    target.mallbutton = null;
    target.maccesstype = null;
  }
}
