/*
 * Wires the confirmation screen's summary views into a SubscriberConfirmationActivity and later
 * releases them. The one-argument constructor searches the activity's window decor view. The
 * two-argument constructor looks up seventeen TextViews and two Buttons by id and assigns each to
 * the matching activity field. unbind() clears those same fields and may run only once per
 * binding.
 */
package com.melvaria.rlcopro.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class SubscriberConfirmationActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind() sets it to null, and that null also marks the
   * bindings as already cleared.
   */
  private SubscriberConfirmationActivity target;

  @UiThread
  public SubscriberConfirmationActivity_ViewBinding(SubscriberConfirmationActivity target) {
    // Uses the decor view so every id in the activity's window hierarchy can be found, which means
    // the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscriberConfirmationActivity_ViewBinding(SubscriberConfirmationActivity target,
      View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException if the id is missing from source or the view is
    // not the requested type. The message names the field from the description string, so a layout
    // that drops or retypes one of these ids fails here rather than with a later null pointer.
    target.mAreaName = Utils.findRequiredViewAsType(source, R.id.summary_area_name, "field 'mAreaName'", TextView.class);
    target.mStreetName = Utils.findRequiredViewAsType(source, R.id.summary_street_name, "field 'mStreetName'", TextView.class);
    target.mFormId = Utils.findRequiredViewAsType(source, R.id.summary_form_id, "field 'mFormId'", TextView.class);
    target.mCustomerName = Utils.findRequiredViewAsType(source, R.id.summary_customer_name, "field 'mCustomerName'", TextView.class);
    target.mCustomerLastName = Utils.findRequiredViewAsType(source, R.id.summary_customer_last_name, "field 'mCustomerLastName'", TextView.class);
    target.mFatherName = Utils.findRequiredViewAsType(source, R.id.summary_father_name, "field 'mFatherName'", TextView.class);
    target.mDateOfBirth = Utils.findRequiredViewAsType(source, R.id.summary_dob, "field 'mDateOfBirth'", TextView.class);
    target.mAddressName = Utils.findRequiredViewAsType(source, R.id.summary_address, "field 'mAddressName'", TextView.class);
    target.mInstallAddress = Utils.findRequiredViewAsType(source, R.id.summary_install_address, "field 'mInstallAddress'", TextView.class);
    target.mMobileNumber = Utils.findRequiredViewAsType(source, R.id.summary_mobile_number, "field 'mMobileNumber'", TextView.class);
    target.mLandLine = Utils.findRequiredViewAsType(source, R.id.summary_landline, "field 'mLandLine'", TextView.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.summary_email, "field 'mEmail'", TextView.class);
    target.mFormSubmissionDate = Utils.findRequiredViewAsType(source, R.id.summary_form_submission, "field 'mFormSubmissionDate'", TextView.class);
    target.mAddressProofName = Utils.findRequiredViewAsType(source, R.id.summary_address_proof_name, "field 'mAddressProofName'", TextView.class);
    target.mAddressProofNumber = Utils.findRequiredViewAsType(source, R.id.summary_address_proof_number, "field 'mAddressProofNumber'", TextView.class);
    target.mIdProofName = Utils.findRequiredViewAsType(source, R.id.summary_id_proof_name, "field 'mIdProofName'", TextView.class);
    target.mIdProofNumber = Utils.findRequiredViewAsType(source, R.id.summary_id_proof_number, "field 'mIdProofNumber'", TextView.class);
    // The two buttons only get field assignments; this binding attaches no click listeners to
    // them.
    target.mConfirm = Utils.findRequiredViewAsType(source, R.id.Btn_confirm, "field 'mConfirm'", Button.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.Btn_back, "field 'mBack'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriberConfirmationActivity target = this.target;
    // A second unbind() finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping this reference, and then every view field below, leaves the binding and the
    // activity holding no views for each other.
    this.target = null;

    target.mAreaName = null;
    target.mStreetName = null;
    target.mFormId = null;
    target.mCustomerName = null;
    target.mCustomerLastName = null;
    target.mFatherName = null;
    target.mDateOfBirth = null;
    target.mAddressName = null;
    target.mInstallAddress = null;
    target.mMobileNumber = null;
    target.mLandLine = null;
    target.mEmail = null;
    target.mFormSubmissionDate = null;
    target.mAddressProofName = null;
    target.mAddressProofNumber = null;
    target.mIdProofName = null;
    target.mIdProofNumber = null;
    target.mConfirm = null;
    target.mBack = null;
  }
}
