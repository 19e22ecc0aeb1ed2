/*
 * Wires a PersonalFragment's view fields to the views of its inflated layout and later clears them
 * again. The constructor looks up each field's view by resource id under the given root view, and
 * unbind sets every one of those fields back to null. The instance holds the fragment between the
 * two calls. unbind must come after construction, and only once per instance.
 */
package com.melvaria.rlcopro.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; a null value here marks the bindings as already
   * cleared.
   */
  private PersonalFragment target;

  /**
   * Looks up each view by id under source and stores it in the matching fragment field. With
   * ButterKnife's required lookup, a missing id or a view of the wrong type throws
   * IllegalStateException, and the quoted field text names the field in that message. Every id
   * below must therefore exist in the layout that source was inflated from.
   */
  public PersonalFragment_ViewBinding(PersonalFragment target, View source) {
    this.target = target;

    target.mSubscriberName = Utils.findRequiredViewAsType(source, R.id.personal_sub_name, "field 'mSubscriberName'", TextView.class);
    target.mAreaName = Utils.findRequiredViewAsType(source, R.id.personal_area_name, "field 'mAreaName'", TextView.class);
    target.mAddressProof = Utils.findRequiredViewAsType(source, R.id.personal_address_proof, "field 'mAddressProof'", TextView.class);
    target.mAddressProofNumber = Utils.findRequiredViewAsType(source, R.id.personal_address_proof_number, "field 'mAddressProofNumber'", TextView.class);
    target.mBillingAddress = Utils.findRequiredViewAsType(source, R.id.personal_billing_address, "field 'mBillingAddress'", TextView.class);
    target.mDob = Utils.findRequiredViewAsType(source, R.id.personal_dob, "field 'mDob'", TextView.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.personal_email, "field 'mEmail'", TextView.class);
    target.mEmployeeName = Utils.findRequiredViewAsType(source, R.id.personal_emp_name, "field 'mEmployeeName'", TextView.class);
    target.mFatherName = Utils.findRequiredViewAsType(source, R.id.personal_father_name, "field 'mFatherName'", TextView.class);
    target.mFormSubmissionDate = Utils.findRequiredViewAsType(source, R.id.personal_form_submission_date, "field 'mFormSubmissionDate'", TextView.class);
    target.mIdProof = Utils.findRequiredViewAsType(source, R.id.personal_id_proof, "field 'mIdProof'", TextView.class);
    target.mIdProofNumber = Utils.findRequiredViewAsType(source, R.id.personal_id_proof_no, "field 'mIdProofNumber'", TextView.class);
    target.mFormId = Utils.findRequiredViewAsType(source, R.id.personal_cas_form_id, "field 'mFormId'", TextView.class);
    target.mInstallationAddress = Utils.findRequiredViewAsType(source, R.id.personal_installation_add, "field 'mInstallationAddress'", TextView.class);
    target.mLandLineNumber = Utils.findRequiredViewAsType(source, R.id.personal_landline_number, "field 'mLandLineNumber'", TextView.class);
    target.mLcoName = Utils.findRequiredViewAsType(source, R.id.personal_lco_name, "field 'mLcoName'", TextView.class);
    target.mStreetName = Utils.findRequiredViewAsType(source, R.id.personal_street_name, "field 'mStreetName'", TextView.class);
    target.mSubscriberLastName = Utils.findRequiredViewAsType(source, R.id.personal_sub_last_name, "field 'mSubscriberLastName'", TextView.class);
    target.mMobileNumber = Utils.findRequiredViewAsType(source, R.id.personal_mobile_number, "field 'mMobileNumber'", TextView.class);
    // The last two lookups use ImageView and CircleImageView instead of TextView, so the layout
    // views with these ids must be of those types.
    target.muploadcamera = Utils.findRequiredViewAsType(source, R.id.camera_upload, "field 'muploadcamera'", ImageView.class);
    target.mSubscriberImage = Utils.findRequiredViewAsType(source, R.id.subscriberImage, "field 'mSubscriberImage'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    PersonalFragment target = this.target;
    // A second unbind call on the same instance fails here rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means any later call hits the check above.
    this.target = null;

    // Setting each field to null drops the fragment's references to the old views once the
    // bindings end. The list mirrors the constructor one for one, so a field added to one method
    // needs adding to the other.
    target.mSubscriberName = null;
    target.mAreaName = null;
    target.mAddressProof = null;
    target.mAddressProofNumber = null;
    target.mBillingAddress = null;
    target.mDob = null;
    target.mEmail = null;
    target.mEmployeeName = null;
    target.mFatherName = null;
    target.mFormSubmissionDate = null;
    target.mIdProof = null;
    target.mIdProofNumber = null;
    target.mFormId = null;
    target.mInstallationAddress = null;
    target.mLandLineNumber = null;
    target.mLcoName = null;
    target.mStreetName = null;
    target.mSubscriberLastName = null;
    target.mMobileNumber = null;
    target.muploadcamera = null;
    target.mSubscriberImage = null;
  }
}
