/*
 * Binds the dialog's eight view fields to views in its inflated layout and sets them back to null
 * on unbind. ButterKnife.bind, called from DiscountEditDialog.onCreateView, creates this object.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class DiscountEditDialog_ViewBinding implements Unbinder {
  private DiscountEditDialog target;

  /**
   * Each lookup is required: if the layout lacks an id or the view has another type,
   * findRequiredViewAsType throws with the quoted field description in the message.
   */
  public DiscountEditDialog_ViewBinding(DiscountEditDialog target, View source) {
    this.target = target;

    target.mUpdate = Utils.findRequiredViewAsType(source, R.id.btn_update_dis, "field 'mUpdate'", Button.class);
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.btn_pin_dis, "field 'mCancel'", Button.class);
    target.mdiscountEnter = Utils.findRequiredViewAsType(source, R.id.et_enterdiscount, "field 'mdiscountEnter'", EditText.class);
    target.mPackageName = Utils.findRequiredViewAsType(source, R.id.discountpackname, "field 'mPackageName'", TextView.class);
    target.mMsoamount = Utils.findRequiredViewAsType(source, R.id.msoamount, "field 'mMsoamount'", TextView.class);
    target.newcusdisamt = Utils.findRequiredViewAsType(source, R.id.cus_new_dis, "field 'newcusdisamt'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pin_change_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mLcoComission = Utils.findRequiredViewAsType(source, R.id.lcocommision, "field 'mLcoComission'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of running again. Setting the
    // fields to null then drops the fragment's references to the views.
    DiscountEditDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUpdate = null;
    target.mCancel = null;
    target.mdiscountEnter = null;
    target.mPackageName = null;
    target.mMsoamount = null;
    target.newcusdisamt = null;
    target.mProgressBar = null;
    target.mLcoComission = null;
  }
}
