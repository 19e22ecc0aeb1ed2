/*
 * Connects each TextView field of SummaryDetailsSubscriber to its view in that fragment's layout,
 * and clears them again when asked. The constructor finds all twenty-four views at once with
 * Butter Knife's Utils.findRequiredViewAsType, which throws if an id is missing or the view is not
 * a TextView. unbind nulls every field and the stored target. The fragment's loadSummaryDetails
 * can only fill these fields after the constructor has run and before unbind.
 */
package com.melvaria.rlcopro.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class SummaryDetailsSubscriber_ViewBinding implements Unbinder {
  /**
   * The fragment this binding fills; set to null by unbind, and that null value marks the binding
   * as cleared.
   */
  private SummaryDetailsSubscriber target;

  /**
   * The source is the root view the fragment inflated; each id is looked up inside it, so every
   * one of these ids must exist in that layout.
   */
  public SummaryDetailsSubscriber_ViewBinding(SummaryDetailsSubscriber target, View source) {
    this.target = target;

    // The quoted text names the field in the exception message, so a missing or wrongly typed view
    // can be traced to its field.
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
    target.mEmployeeName = Utils.findRequiredViewAsType(source, R.id.summary_employee_name, "field 'mEmployeeName'", TextView.class);
    target.mFormSubmissionDate = Utils.findRequiredViewAsType(source, R.id.summary_form_submission, "field 'mFormSubmissionDate'", TextView.class);
    target.mBillName = Utils.findRequiredViewAsType(source, R.id.summary_bill_name, "field 'mBillName'", TextView.class);
    target.mDueName = Utils.findRequiredViewAsType(source, R.id.summary_due_name, "field 'mDueName'", TextView.class);
    target.mBillingType = Utils.findRequiredViewAsType(source, R.id.summary_billing_type, "field 'mBillingType'", TextView.class);
    target.mConnectionType = Utils.findRequiredViewAsType(source, R.id.summary_connection_type, "field 'mConnectionType'", TextView.class);
    target.mCustomerType = Utils.findRequiredViewAsType(source, R.id.summary_customer_type, "field 'mCustomerType'", TextView.class);
    // The opening balance is shown in a TextView like the others; the fragment turns it into text
    // before display.
    target.mOpeningBalance = Utils.findRequiredViewAsType(source, R.id.summary_opening_balance, "field 'mOpeningBalance'", TextView.class);
    target.mAddressProofName = Utils.findRequiredViewAsType(source, R.id.summary_address_proof_name, "field 'mAddressProofName'", TextView.class);
    target.mAddressProofNumber = Utils.findRequiredViewAsType(source, R.id.summary_address_proof_number, "field 'mAddressProofNumber'", TextView.class);
    target.mIdProofName = Utils.findRequiredViewAsType(source, R.id.summary_id_proof_name, "field 'mIdProofName'", TextView.class);
    target.mIdProofNumber = Utils.findRequiredViewAsType(source, R.id.summary_id_proof_number, "field 'mIdProofNumber'", TextView.class);
  }

  /**
   * After this runs, any setText on the fragment's fields throws a NullPointerException until the
   * fragment is bound again.
   */
  @Override
  public void unbind() {
    SummaryDetailsSubscriber target = this.target;
    // A second unbind throws instead of returning quietly, because target was set to null on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is copied to a local and the field cleared first, so the binding drops its
    // reference to the fragment before the views are released.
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
    target.mEmployeeName = null;
    target.mFormSubmissionDate = null;
    target.mBillName = null;
    target.mDueName = null;
    target.mBillingType = null;
    target.mConnectionType = null;
    target.mCustomerType = null;
    target.mOpeningBalance = null;
    target.mAddressProofName = null;
    target.mAddressProofNumber = null;
    target.mIdProofName = null;
    target.mIdProofNumber = null;
  }
}
