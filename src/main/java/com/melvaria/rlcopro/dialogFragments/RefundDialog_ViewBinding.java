/*
 * Assigns RefundDialog's five annotated view fields from the inflated layout by id, checking that
 * each view exists and has the right type, and clears them again in unbind. RefundDialog sets up
 * its own click listeners, so no listeners are held or removed here.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class RefundDialog_ViewBinding implements Unbinder {
  private RefundDialog target;

  /**
   * Lookups throw if an id is missing or the view has another class, so the layout must contain
   * all five views.
   */
  public RefundDialog_ViewBinding(RefundDialog target, View source) {
    this.target = target;

    target.sub_retailername = Utils.findRequiredViewAsType(source, R.id.sub_retailerna, "field 'sub_retailername'", TextView.class);
    target.mPayamount = Utils.findRequiredViewAsType(source, R.id.retail_update, "field 'mPayamount'", Button.class);
    target.mrefcancel = Utils.findRequiredViewAsType(source, R.id.rets_cancel, "field 'mrefcancel'", Button.class);
    target.mRemarkfield = Utils.findRequiredViewAsType(source, R.id.ref_remarks, "field 'mRemarkfield'", EditText.class);
    target.mamount = Utils.findRequiredViewAsType(source, R.id.refund_retamt, "field 'mamount'", EditText.class);
  }

  @Override
  public void unbind() {
    RefundDialog target = this.target;
    // unbind can run only once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sub_retailername = null;
    target.mPayamount = null;
    target.mrefcancel = null;
    target.mRemarkfield = null;
    target.mamount = null;
  }
}
