/*
 * Shows a read-only summary of a new subscriber's details as one step of a material stepper.
 * onCreateView inflates the layout and binds the TextView fields with Butter Knife. onViewCreated
 * then calls loadSummaryDetails, which copies each value from the shared AddSubscriberSendDetails
 * singleton into its TextView. The fragment only reads the singleton and never changes it. The
 * other lifecycle overrides only log, and onNextButtonHandler lets the step go on without any
 * checks.
 */
package com.melvaria.rlcopro.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.helper.AddSubscriberSendDetails;

import ivb.com.materialstepper.stepperFragment;

public class SummaryDetailsSubscriber extends stepperFragment {

    /**
     * Each bound field is null until ButterKnife.bind runs in onCreateView, so no code may touch
     * these views before then.
     */
    @BindView(R.id.summary_area_name)
    TextView mAreaName;

    @BindView(R.id.summary_street_name)
    TextView mStreetName;

    @BindView(R.id.summary_form_id)
    TextView mFormId;

    @BindView(R.id.summary_customer_name)
    TextView mCustomerName;

    @BindView(R.id.summary_customer_last_name)
    TextView mCustomerLastName;

    @BindView(R.id.summary_father_name)
    TextView mFatherName;

    @BindView(R.id.summary_dob)
    TextView mDateOfBirth;

    @BindView(R.id.summary_address)
    TextView mAddressName;

    @BindView(R.id.summary_install_address)
    TextView mInstallAddress;

    @BindView(R.id.summary_mobile_number)
    TextView mMobileNumber;

    @BindView(R.id.summary_landline)
    TextView mLandLine;

    @BindView(R.id.summary_email)
    TextView mEmail;

    @BindView(R.id.summary_employee_name)
    TextView mEmployeeName;

    @BindView(R.id.summary_form_submission)
    TextView mFormSubmissionDate;

    @BindView(R.id.summary_bill_name)
    TextView mBillName;

    @BindView(R.id.summary_due_name)
    TextView mDueName;

    @BindView(R.id.summary_billing_type)
    TextView mBillingType;

    @BindView(R.id.summary_connection_type)
    TextView mConnectionType;

    @BindView(R.id.summary_customer_type)
    TextView mCustomerType;

    @BindView(R.id.summary_opening_balance)
    TextView mOpeningBalance;

    @BindView(R.id.summary_address_proof_name)
    TextView mAddressProofName;

    @BindView(R.id.summary_address_proof_number)
    TextView mAddressProofNumber;

    @BindView(R.id.summary_id_proof_name)
    TextView mIdProofName;

    @BindView(R.id.summary_id_proof_number)
    TextView mIdProofNumber;

    /**
     * Log tag for the lifecycle messages below, taken from the class's simple name.
     */
    private static final String TAG = SummaryDetailsSubscriber.class.getSimpleName();

    /**
     * Creates the fragment with an empty argument Bundle; nothing in this class reads arguments,
     * so all data comes from the singleton.
     */
    public static SummaryDetailsSubscriber newInstance() {
        Bundle args = new Bundle();
        SummaryDetailsSubscriber fragment = new SummaryDetailsSubscriber();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_summary_details_subscriber, container, false);
        // Binding has to happen here, before onViewCreated, because loadSummaryDetails writes to
        // these fields. The Unbinder that bind returns is not kept.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Log.i(TAG, "ONVIEWCREATED CALLED");

        // Runs on every view creation, so a step whose view was destroyed and rebuilt shows the
        // singleton's current values, not the ones from the first visit.
        loadSummaryDetails();
    }


    /**
     * Reads the singleton at the moment of the call, so calling it again refreshes the summary
     * after the details change. Calling it before the view is bound fails on the null fields.
     */
    public void loadSummaryDetails() {

        AddSubscriberSendDetails addSubscriberSendDetails = AddSubscriberSendDetails.getInstance();

        // Writes the area name followed by "summarydetails" to standard output as a trace.
        System.out.println(addSubscriberSendDetails.getAreaName() + "summarydetails");
        mAreaName.setText(addSubscriberSendDetails.getAreaName());
        mStreetName.setText(addSubscriberSendDetails.getStreetName());
        mFormId.setText(addSubscriberSendDetails.getFormId());
        mCustomerName.setText(addSubscriberSendDetails.getCustomerName());
        mCustomerLastName.setText(addSubscriberSendDetails.getCustomerLastName());
        mFatherName.setText(addSubscriberSendDetails.getFatherName());
        mDateOfBirth.setText(addSubscriberSendDetails.getDateOfBirth());
        mAddressName.setText(addSubscriberSendDetails.getAddress());
        mInstallAddress.setText(addSubscriberSendDetails.getInstallAddress());
        mMobileNumber.setText(addSubscriberSendDetails.getMobileNumber());
        mLandLine.setText(addSubscriberSendDetails.getLandLine());
        mEmail.setText(addSubscriberSendDetails.getEmail());
        mEmployeeName.setText(addSubscriberSendDetails.getEmployeeName());
        mFormSubmissionDate.setText(addSubscriberSendDetails.getFormSubmissionDate());
        mBillName.setText(addSubscriberSendDetails.getBillName());
        mDueName.setText(addSubscriberSendDetails.getDueName());
        mBillingType.setText(addSubscriberSendDetails.getBillingTypeName());
        mConnectionType.setText(addSubscriberSendDetails.getConnectionTypeName());
        mCustomerType.setText(addSubscriberSendDetails.getCustomerTypeName());
        // The opening balance is the only value passed through String.valueOf, so the TextView
        // gets its string form rather than a value handed straight to setText.
        mOpeningBalance.setText(String.valueOf(addSubscriberSendDetails.getOpeningBalance()));
        mAddressProofName.setText(addSubscriberSendDetails.getAddressProofName());
        mIdProofName.setText(addSubscriberSendDetails.getIdProofName());
        // The two proof numbers come from the getNew...Value getters, not from getters paired with
        // the proof-name getters.
        mIdProofNumber.setText(addSubscriberSendDetails.getNewIdProofValue());
        mAddressProofNumber.setText(addSubscriberSendDetails.getNewAddressProofValue());
    }

    /**
     * onResume, onPause, onStart and onStop only call the superclass and log, so they leave the
     * displayed values unchanged.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "ONRESUME CALLED");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i(TAG, "ONPAUSE CALLED");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.i(TAG, "ONSTART CALLED");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.i(TAG, "ONSTOP CALLED");
    }


    /**
     * Always returns true with no validation, because this summary step has no input of its own to
     * check.
     */
    @Override
    public boolean onNextButtonHandler() {
        return true;
    }
}
