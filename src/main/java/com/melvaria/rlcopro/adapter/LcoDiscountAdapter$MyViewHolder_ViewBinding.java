/*
 * Binds the eight view fields of a LcoDiscountAdapter.MyViewHolder from its row view, and sets
 * them back to null when unbound.
 */
package com.melvaria.rlcopro.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class LcoDiscountAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the holder's fields; a null value means the bindings are already
   * cleared.
   */
  private LcoDiscountAdapter.MyViewHolder target;

  public LcoDiscountAdapter$MyViewHolder_ViewBinding(LcoDiscountAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the id inside source and casts it to the given class, throwing if the view
    // is missing; the quoted text names the field in that error.
    target.packageName = Utils.findRequiredViewAsType(source, R.id.manage_name, "field 'packageName'", TextView.class);
    target.mamount = Utils.findRequiredViewAsType(source, R.id.manage_amount, "field 'mamount'", TextView.class);
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'mEdit'", ImageButton.class);
    target.act_cus_amt = Utils.findRequiredViewAsType(source, R.id.actual_cus_amtvalue, "field 'act_cus_amt'", TextView.class);
    target.msoRate = Utils.findRequiredViewAsType(source, R.id.mso_Rate, "field 'msoRate'", TextView.class);
    target.mlcocommision = Utils.findRequiredViewAsType(source, R.id.lco_com, "field 'mlcocommision'", TextView.class);
    target.discountvalue = Utils.findRequiredViewAsType(source, R.id.discountvalue, "field 'discountvalue'", TextView.class);
    target.newcusvalue = Utils.findRequiredViewAsType(source, R.id.new_cus_value, "field 'newcusvalue'", TextView.class);
  }

  @Override
  public void unbind() {
    LcoDiscountAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call fails the check above.
    this.target = null;

    target.packageName = null;
    target.mamount = null;
    target.mEdit = null;
    target.act_cus_amt = null;
    target.msoRate = null;
    target.mlcocommision = null;
    target.discountvalue = null;
    target.newcusvalue = null;
  }
}
