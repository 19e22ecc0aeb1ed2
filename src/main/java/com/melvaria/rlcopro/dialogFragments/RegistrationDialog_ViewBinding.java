/*
 * Connects the dialog's four view fields to views found by id in the inflated layout. Construction
 * fails if an id is missing or the view has another type. unbind() nulls those fields and can run
 * only once.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class RegistrationDialog_ViewBinding implements Unbinder {
  private RegistrationDialog target;

  public RegistrationDialog_ViewBinding(RegistrationDialog target, View source) {
    this.target = target;

    target.mMsoIdEt = Utils.findRequiredViewAsType(source, R.id.et_mso_id, "field 'mMsoIdEt'", EditText.class);
    target.mLicenceKeyEt = Utils.findRequiredViewAsType(source, R.id.et_licence_key, "field 'mLicenceKeyEt'", EditText.class);
    target.mSubmitBtn = Utils.findRequiredViewAsType(source, R.id.submit_registration, "field 'mSubmitBtn'", Button.class);
    target.mProgressIndicator = Utils.findRequiredViewAsType(source, R.id.pb_registration, "field 'mProgressIndicator'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    RegistrationDialog target = this.target;
    // The target reference is cleared first, so a second unbind() call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMsoIdEt = null;
    target.mLicenceKeyEt = null;
    target.mSubmitBtn = null;
    target.mProgressIndicator = null;
  }
}
