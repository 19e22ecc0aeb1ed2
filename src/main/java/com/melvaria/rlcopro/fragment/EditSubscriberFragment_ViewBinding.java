/*
 * Binds the views of the subscriber edit layout to fields of EditSubscriberFragment, and later
 * releases them. The constructor looks up each view by id under the given root view and stores it
 * on the target. unbind sets the same fields back to null so the fragment no longer holds the view
 * tree. The constructor must run before the fragment reads any of these fields, and unbind can
 * succeed only once per binding.
 */
package com.melvaria.rlcopro.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.helper.SearchableSpinner;

public class EditSubscriberFragment_ViewBinding implements Unbinder {
  private EditSubscriberFragment target;

  public EditSubscriberFragment_ViewBinding(EditSubscriberFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type,
    // and the quoted field name appears in that error message.
    target.mSubscriberName = Utils.findRequiredViewAsType(source, R.id.personal_sub_name1, "field 'mSubscriberName'", EditText.class);
    target.mAddressProof = Utils.findRequiredViewAsType(source, R.id.spinner_address_proof_name1, "field 'mAddressProof'", Spinner.class);
    target.mAddressProofNumber = Utils.findRequiredViewAsType(source, R.id.personal_address_proof_number1, "field 'mAddressProofNumber'", EditText.class);
    target.mBillingAddress = Utils.findRequiredViewAsType(source, R.id.personal_billing_address1, "field 'mBillingAddress'", EditText.class);
    target.mDob = Utils.findRequiredViewAsType(source, R.id.personal_dob1, "field 'mDob'", EditText.class);
    target.mFatherName = Utils.findRequiredViewAsType(source, R.id.personal_father_name1, "field 'mFatherName'", EditText.class);
    target.mFormSubmissionDate = Utils.findRequiredViewAsType(source, R.id.personal_form_submission_date1, "field 'mFormSubmissionDate'", EditText.class);
    target.mIdProofname = Utils.findRequiredViewAsType(source, R.id.spinner_id_proof_name1, "field 'mIdProofname'", Spinner.class);
    target.mIdProofNumber = Utils.findRequiredViewAsType(source, R.id.personal_id_proof_no1, "field 'mIdProofNumber'", EditText.class);
    target.mSubscriberLastName = Utils.findRequiredViewAsType(source, R.id.personal_sub_last_name1, "field 'mSubscriberLastName'", EditText.class);
    target.mMobileNumber = Utils.findRequiredViewAsType(source, R.id.personal_mobile_number1, "field 'mMobileNumber'", EditText.class);
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.submit_edit, "field 'mSubmit'", Button.class);
    // Area and street are typed as the app's SearchableSpinner, so the layout must hold that class
    // at these two ids rather than a plain Spinner.
    target.mAreaSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_area_name, "field 'mAreaSpinner'", SearchableSpinner.class);
    target.mStreetSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_street_name, "field 'mStreetSpinner'", SearchableSpinner.class);
  }

  @Override
  public void unbind() {
    EditSubscriberFragment target = this.target;
    // A second call finds target already null and throws, so the bindings are released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so a field added there must also be
    // nulled here.
    target.mSubscriberName = null;
    target.mAddressProof = null;
    target.mAddressProofNumber = null;
    target.mBillingAddress = null;
    target.mDob = null;
    target.mFatherName = null;
    target.mFormSubmissionDate = null;
    target.mIdProofname = null;
    target.mIdProofNumber = null;
    target.mSubscriberLastName = null;
    target.mMobileNumber = null;
    target.mSubmit = null;
    target.mAreaSpinner = null;
    target.mStreetSpinner = null;
  }
}
