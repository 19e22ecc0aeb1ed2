/*
 * ButterKnife-style binder for RegisterFragment that fills the fragment's ten EditText fields and
 * its submit Button from the inflated layout and clears them again. The constructor looks up each
 * view by id in the source view and casts it to the field's type. unbind nulls the same eleven
 * fields once; a second call throws.
 */
package com.melvaria.rlcopro.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind, and null here marks the bindings as cleared.
   */
  private RegisterFragment target;

  /**
   * findRequiredViewAsType throws, naming the field in its message, when the id is missing from
   * source or the view has a different type, so the layout must contain all eleven ids.
   */
  public RegisterFragment_ViewBinding(RegisterFragment target, View source) {
    this.target = target;

    target.mEmailId = Utils.findRequiredViewAsType(source, R.id.et_Emailid, "field 'mEmailId'", EditText.class);
    target.mMobileNumber = Utils.findRequiredViewAsType(source, R.id.et_mobilenumber_name, "field 'mMobileNumber'", EditText.class);
    target.mPanNumber = Utils.findRequiredViewAsType(source, R.id.et_Pannumber, "field 'mPanNumber'", EditText.class);
    target.mAadharNumber = Utils.findRequiredViewAsType(source, R.id.et_Aadharnumber, "field 'mAadharNumber'", EditText.class);
    target.mBankAccountNumber = Utils.findRequiredViewAsType(source, R.id.et_Bankaccountnumber, "field 'mBankAccountNumber'", EditText.class);
    target.mAccountHolderName = Utils.findRequiredViewAsType(source, R.id.et_accountholder_name, "field 'mAccountHolderName'", EditText.class);
    target.mIfscCode = Utils.findRequiredViewAsType(source, R.id.et_Ifsccode, "field 'mIfscCode'", EditText.class);
    target.mBankBranch = Utils.findRequiredViewAsType(source, R.id.et_Bankbranch, "field 'mBankBranch'", EditText.class);
    target.mBankName = Utils.findRequiredViewAsType(source, R.id.et_Bankname, "field 'mBankName'", EditText.class);
    target.mAccountType = Utils.findRequiredViewAsType(source, R.id.et_Accounttype, "field 'mAccountType'", EditText.class);
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.Btn_Submit, "field 'mSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    RegisterFragment target = this.target;
    // A repeated unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the local copy is what the
    // following lines clear.
    this.target = null;

    target.mEmailId = null;
    target.mMobileNumber = null;
    target.mPanNumber = null;
    target.mAadharNumber = null;
    target.mBankAccountNumber = null;
    target.mAccountHolderName = null;
    target.mIfscCode = null;
    target.mBankBranch = null;
    target.mBankName = null;
    target.mAccountType = null;
    target.mSubmit = null;
  }
}
