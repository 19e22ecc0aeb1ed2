/*
 * Shows a read-only summary of a new subscriber's form, held in the AddSubscriberSendDetails
 * singleton, and posts it to the server after a Yes/No confirmation. onCreate fills the labels
 * from the singleton through loadSummaryDetails. Confirm opens showCompleteDialogue, and its Yes
 * runs sendFormDetails, which joins the singleton's values with login data from default
 * SharedPreferences and enqueues a Retrofit call. checkResponseStatus compares the returned text,
 * ignoring case, with a single success message. On a match it opens NavigationActivity with
 * BALANCETITLE 5, and otherwise it shows the server text as a toast.
 */
package com.melvaria.rlcopro.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.helper.AddSubscriberSendDetails;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.LocaleHelper;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubscriberConfirmationActivity extends AppCompatActivity {

    private static final String TAG = SubscriberConfirmationActivity.class.getSimpleName();

    @BindView(R.id.Btn_confirm)
    Button mConfirm;
    @BindView(R.id.Btn_back)
    Button mBack;
    @BindView(R.id.summary_form_id)
    TextView mFormId;
    @BindView(R.id.summary_form_submission)
    TextView mFormSubmissionDate;
    @BindView(R.id.summary_area_name)
    TextView mAreaName;
    @BindView(R.id.summary_street_name)
    TextView mStreetName;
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
    @BindView(R.id.summary_address_proof_name)
    TextView mAddressProofName;
    @BindView(R.id.summary_id_proof_name)
    TextView mIdProofName;
    @BindView(R.id.summary_id_proof_number)
    TextView mIdProofNumber;
    @BindView(R.id.summary_address_proof_number)
    TextView mAddressProofNumber;

    /**
     * Created once in onCreate, shown just before the request is enqueued and cancelled in both
     * callbacks, so it closes on success, error body or failure.
     */
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscriber_confirmation);
        ButterKnife.bind(this);

        mProgressDialog = CommonUtils.getProgressDialog(this);

        loadSummaryDetails();

        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCompleteDialogue();
            }
        });
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    /**
     * The dialog is cancelable, so Back or a tap outside closes it without sending, the same as
     * No.
     */
    protected void showCompleteDialogue() {

        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("COMPLETED");
        alertDialogBuilder
                .setMessage("Do you want to send the data?")
                .setCancelable(true)
                .setPositiveButton("Yes",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        sendFormDetails();
                    }
                })
                .setNegativeButton("No",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        dialog.dismiss();
                    }
                });

        // create and show alert dialog
        alertDialogBuilder.show();

    }

    /**
     * Missing preference keys become empty strings, or 0 for the operator id, and are sent as they
     * are.
     */
    private void sendFormDetails() {
        SharedPreferences autoLoginDetails = PreferenceManager.getDefaultSharedPreferences(this);
        String userName = autoLoginDetails.getString("user", "");
        String userPWD = autoLoginDetails.getString("passWord", "");

        String androidId = autoLoginDetails.getString("androidId", "");
        String deviceId = autoLoginDetails.getString("deviceId", "");


        int operatorId = autoLoginDetails.getInt("operatorId", 0);


        AddSubscriberSendDetails details = AddSubscriberSendDetails.getInstance();
        String formId = details.getFormId();
        String customerName = details.getCustomerName();
        String customerLastName = details.getCustomerLastName();
        String fatherName = details.getFatherName();
        String dateOfBirth = details.getDateOfBirth();
        int areaId = details.getAreaId();
        int streetId = details.getStreetId();
        String address = details.getAddress();
        String mobileNumber = details.getMobileNumber();
        String idProofValue = details.getNewIdProofValue();
        int idProofId = details.getIdProofId();
        int addressProofId = details.getAddressProofId();
        String addressProofValue = details.getNewAddressProofValue();
        String installAddress = details.getInstallAddress();
        String landLine = details.getLandLine();
        String email = details.getEmail();
        String formSubmissionDate = details.getFormSubmissionDate();
        details.getBillDate();
        details.getDueDate();
        details.getBillingType();
        details.isConnectionType();
        details.isCustomerType();

        ApiClient client = ServiceGenerator.createService(ApiClient.class,
                Constants.getInstance().getBASE_URL(this));

        // Arguments are passed by position, so their order has to follow the parameter order of
        // sendAddSubscriberDetails; two swapped strings would still compile. The id and address
        // proof values sent are the ones from the "new" getters.
        Call<String> call = client.sendAddSubscriberDetails(androidId, deviceId, userName, userPWD,
                formId, customerName, customerLastName, fatherName, dateOfBirth, areaId, streetId,
                address, mobileNumber, idProofValue, idProofId, addressProofId,
                addressProofValue, installAddress, landLine, email, operatorId, formSubmissionDate);
        mProgressDialog.show();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.i(TAG, "ResponseCode : " + response.code());
                Log.i(TAG, "ResponseCode : " + response.body());
                // The progress dialog is cancelled before the body is checked, so the following
                // toast or navigation is not left under it.
                mProgressDialog.cancel();
                // A null body is logged and reported with a toast. The user stays on this screen.
                if (response.body() != null) {
                    checkResponseStatus(response.body());
                } else {
                    Log.i(TAG, "Response is Empty ");
                    Toast.makeText(SubscriberConfirmationActivity.this,
                            "Request failed (" + response.code() + ")", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mProgressDialog.cancel();
                Toast.makeText(SubscriberConfirmationActivity.this,
                        "Connection failed", Toast.LENGTH_SHORT).show();

                t.printStackTrace();
            }
        });

    }

    private void checkResponseStatus(String response) {
        // Lowercasing with Locale.ROOT keeps the match the same whatever the device language is.
        // Example: "Subscriber Added Successfully" matches, while the same text with a trailing
        // space or a trailing period falls to the else branch and is shown as a toast.
        if (response.toLowerCase(Locale.ROOT).equals("subscriber added successfully")) {
            Toast.makeText(this, "Success", Toast.LENGTH_SHORT).show();

            Intent intent = new Intent(this, NavigationActivity.class);
            intent.putExtra("BALANCETITLE", 5);
            startActivity(intent);

        } else {
            Toast.makeText(this, response, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Copies each summary value from the singleton into its label; the proof number labels use the
     * same "new" value getters that sendFormDetails sends.
     */
    public void loadSummaryDetails() {
        AddSubscriberSendDetails details = AddSubscriberSendDetails.getInstance();
        String areaName =  details.getAreaName();
        System.out.println(areaName + "summarydetails");

        mAreaName.setText(details.getAreaName());
        mStreetName.setText(details.getStreetName());
        mFormId.setText(details.getFormId());
        mCustomerName.setText(details.getCustomerName());
        mCustomerLastName.setText(details.getCustomerLastName());
        mFatherName.setText(details.getFatherName());
        mDateOfBirth.setText(details.getDateOfBirth());
        mAddressName.setText(details.getAddress());
        mInstallAddress.setText(details.getInstallAddress());
        mMobileNumber.setText(details.getMobileNumber());
        mLandLine.setText(details.getLandLine());
        mEmail.setText(details.getEmail());
        mFormSubmissionDate.setText(details.getFormSubmissionDate());
        mAddressProofName.setText(details.getAddressProofName());
        mIdProofName.setText(details.getIdProofName());
        mIdProofNumber.setText(details.getNewIdProofValue());
        mAddressProofNumber.setText(details.getNewAddressProofValue());
    }


    @Override
    protected void attachBaseContext(Context newBase) {

        // Applies the language chosen in LocaleHelper to this activity's resources.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
        Log.i("ADD SUBSCRIBER CONTEXT", String.valueOf(newBase));
    }
}
