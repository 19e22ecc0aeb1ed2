/*
 * Connects the sub-LCO creation dialog to its layout. The constructor looks up each of the eight
 * views (five text fields, two buttons and a progress bar) in the given root view and writes it
 * straight into the dialog's fields, so those fields cannot be private. unbind reverses this and
 * may run only once per binding.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class NewSubLcoCreationDialog_ViewBinding implements Unbinder {
  private NewSubLcoCreationDialog target;

  /**
   * Each lookup finds the view by id under source and casts it to the requested type; a missing
   * view raises an error whose message names the quoted field.
   */
  public NewSubLcoCreationDialog_ViewBinding(NewSubLcoCreationDialog target, View source) {
    this.target = target;

    target.mRetailerNameEditText = Utils.findRequiredViewAsType(source, R.id.et_SublcoCreate_Retailer_name, "field 'mRetailerNameEditText'", EditText.class);
    target.mRetailerMobileNumberEditText = Utils.findRequiredViewAsType(source, R.id.et_Sublco_Retailer_MobileNo, "field 'mRetailerMobileNumberEditText'", EditText.class);
    target.mRetailerAlterMobilenoEditText = Utils.findRequiredViewAsType(source, R.id.et_SublcoCreate_Alternate_mobno, "field 'mRetailerAlterMobilenoEditText'", EditText.class);
    target.mRetailerAddressEditText = Utils.findRequiredViewAsType(source, R.id.et_Sublco_Address, "field 'mRetailerAddressEditText'", EditText.class);
    target.mRetailerPasswordEditText = Utils.findRequiredViewAsType(source, R.id.et_SublcoCreate_password, "field 'mRetailerPasswordEditText'", EditText.class);
    target.mCreateBtn = Utils.findRequiredViewAsType(source, R.id.Btn_SublcoCreate_Create, "field 'mCreateBtn'", Button.class);
    target.mCancelBtn = Utils.findRequiredViewAsType(source, R.id.Btn_SublcoCreate_Cancel, "field 'mCancelBtn'", Button.class);
    target.mProgressIndicator = Utils.findRequiredViewAsType(source, R.id.Pb_SublcoCreate_progressbar, "field 'mProgressIndicator'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target cleared before the fields are nulled, so a
    // second call finds null and throws.
    NewSubLcoCreationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the dialog from holding on to the old view tree once its views are
    // torn down.
    target.mRetailerNameEditText = null;
    target.mRetailerMobileNumberEditText = null;
    target.mRetailerAlterMobilenoEditText = null;
    target.mRetailerAddressEditText = null;
    target.mRetailerPasswordEditText = null;
    target.mCreateBtn = null;
    target.mCancelBtn = null;
    target.mProgressIndicator = null;
  }
}
