/*
 * Connects SubLcoEditInfoDialog to its inflated layout. The constructor looks up each field's view
 * by id, checks its type and assigns it to the matching fragment field. unbind detaches the
 * fragment and sets every one of those fields back to null.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class SubLcoEditInfoDialog_ViewBinding implements Unbinder {
  private SubLcoEditInfoDialog target;

  public SubLcoEditInfoDialog_ViewBinding(SubLcoEditInfoDialog target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails at bind time, and the
    // quoted field description identifies which field caused it.
    target.mRetailerNameEditText = Utils.findRequiredViewAsType(source, R.id.et_Sublcoedit_Retailer_Name, "field 'mRetailerNameEditText'", EditText.class);
    target.mRetailerMobileNumberEditText = Utils.findRequiredViewAsType(source, R.id.et_Sublcoedit_Retailer_Mobileno, "field 'mRetailerMobileNumberEditText'", EditText.class);
    target.mRetailerAlterMobilenoEditText = Utils.findRequiredViewAsType(source, R.id.et_Sublcoedit_Alternate_Mobileno, "field 'mRetailerAlterMobilenoEditText'", EditText.class);
    target.mRetailerAddressEditText = Utils.findRequiredViewAsType(source, R.id.et_Sublcoedit_Address, "field 'mRetailerAddressEditText'", EditText.class);
    target.mRetailerpasswordEditText = Utils.findRequiredViewAsType(source, R.id.Tv_Sublcoedit_Password, "field 'mRetailerpasswordEditText'", EditText.class);
    target.mCreateBtn = Utils.findRequiredViewAsType(source, R.id.Btn_Sublcoedit_Create, "field 'mCreateBtn'", Button.class);
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.Btn_Sublcoedit_Cancel, "field 'mCancel'", Button.class);
    target.mProgressIndicator = Utils.findRequiredViewAsType(source, R.id.pb_new_sublcoedit, "field 'mProgressIndicator'", ProgressBar.class);
    target.mEnable = Utils.findRequiredViewAsType(source, R.id.Switch_Enable_editsublco, "field 'mEnable'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    SubLcoEditInfoDialog target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's references to the destroyed view hierarchy; any
    // later use of these fields by the fragment would find null.
    target.mRetailerNameEditText = null;
    target.mRetailerMobileNumberEditText = null;
    target.mRetailerAlterMobilenoEditText = null;
    target.mRetailerAddressEditText = null;
    target.mRetailerpasswordEditText = null;
    target.mCreateBtn = null;
    target.mCancel = null;
    target.mProgressIndicator = null;
    target.mEnable = null;
  }
}
