/*
 * Collects a registration form of ten text fields (email, mobile number, two identity numbers and
 * bank account details), checks them with Saripaar annotations and posts them with stored login
 * data to a Retrofit endpoint. ButterKnife binds the views and a Validator is built in
 * onCreateView, before onViewCreated wires the submit button that uses both. A click copies every
 * field into a String member and runs validateFields, which reads the isValid flag that the
 * listener callbacks set. If it passes, a confirmation dialog appears, and only its Yes button
 * calls sendFormDetails. That sends the request asynchronously and passes the response text to
 * checkResponseStatus, which either records success and opens NavigationActivity or shows the
 * server's text.
 */
package com.melvaria.rlcopro.fragment;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Pattern;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.activities.NavigationActivity;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterFragment extends Fragment implements Validator.ValidationListener {


    /**
     * Tag for the Log calls in the network callbacks.
     */
    private static String TAG = RegisterFragment.class.getSimpleName();
    /**
     * Argument keys read in onCreate; newInstance puts neither key in the bundle, so mParam1 and
     * mParam2 end up null.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.et_Emailid)
    @Email
    @NotEmpty
    @Pattern(regex = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+", message = "only valid mail ")
    EditText mEmailId;
    /**
     * Needs exactly 10 characters, all digits: "98765 43210" fails twice, on the space and on its
     * length of 11.
     */
    @BindView(R.id.et_mobilenumber_name)
    @Length(max = 10, min = 10, message = "Only 10 Digits!!")
    @NotEmpty
    @Pattern(regex = "^[0-9]+$", message = "Only Numbers Allowed")
    EditText mMobileNumber;
    /**
     * Five uppercase letters, four digits and one uppercase letter make 10 characters, so the
     * pattern and the Length rule agree; lowercase input such as "abcde1234f" fails the pattern.
     */
    @BindView(R.id.et_Pannumber)
    @Length(max = 10, min = 10, message = "Only 10 Digits!!")
    @NotEmpty
    @Pattern(regex = "[A-Z]{5}[0-9]{4}[A-Z]{1}", message = "Only Pan Numbers Allowed")
    EditText mPanNumber;
    /**
     * Only length and non-emptiness are checked, so any 12 characters pass, with no
     * character-class rule.
     */
    @BindView(R.id.et_Aadharnumber)
    @Length(max = 12, min = 12, message = "Only 12 Digits!!")
    @NotEmpty
    EditText mAadharNumber;
    /**
     * Letters, digits, spaces and dots are accepted.
     */
    @BindView(R.id.et_Bankaccountnumber)
    @NotEmpty
    @Pattern(regex = "^[a-zA-Z0-9 .]+$", message = "Only Accoun Numbers Allowed")

    EditText mBankAccountNumber;
    /**
     * Letters, spaces and dots only; digits fail.
     */
    @BindView(R.id.et_accountholder_name)
    @NotEmpty
    @Pattern(regex = "^[a-zA-Z .]+$", message = "Only Letters Allowed")

    EditText mAccountHolderName;
    /**
     * This field and the three after it are checked only for being non-empty.
     */
    @BindView(R.id.et_Ifsccode)
    @NotEmpty
    EditText mIfscCode;
    @BindView(R.id.et_Bankbranch)
    @NotEmpty
    EditText mBankBranch;
    @BindView(R.id.et_Bankname)
    @NotEmpty
    EditText mBankName;
    @BindView(R.id.et_Accounttype)
    @NotEmpty
    EditText mAccountType;
    @BindView(R.id.Btn_Submit)
    Button mSubmit;
    private String mParam1;
    private String mParam2;
    private Validator mValidator;
    /**
     * Written by onValidationSucceeded and onValidationFailed and read by validateFields; it
     * starts false.
     */
    private boolean isValid;
    /**
     * Snapshot of the field texts taken on each click, which sendFormDetails later puts into the
     * request.
     */
    private String Emailid;
    private String MobileNumber;
    private String PanNumber;
    private String AadharNumber;
    private String BankAccountNumber;
    private String AccountHoldername;
    private String IfscCode;
    private String BankBranch;
    private String BankName;
    private String AccountType;

    /**
     * Shown just before the request is enqueued and cancelled in both the response and the failure
     * callback.
     */
    private ProgressDialog mProgressDialog;


    public RegisterFragment() {
        // Required empty public constructor
    }

    public static RegisterFragment newInstance() {
        RegisterFragment fragment = new RegisterFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // newInstance always sets a bundle, so this is non-null there; for absent keys getString
        // returns null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_register, container, false);
        // Binding must come before the Validator runs, because validation reads the annotated
        // EditText fields and they stay null until bound.
        ButterKnife.bind(this, view);
        mValidator = new Validator(this);
        mValidator.setValidationListener(this);
        mProgressDialog = CommonUtils.getProgressDialog(getContext());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The texts are copied before validation so the values that are sent are the same
                // ones that were checked.
                Emailid = mEmailId.getText().toString();
                MobileNumber = mMobileNumber.getText().toString();
                PanNumber = mPanNumber.getText().toString();
                AadharNumber = mAadharNumber.getText().toString();
                BankAccountNumber = mBankAccountNumber.getText().toString();
                AccountHoldername = mAccountHolderName.getText().toString();
                IfscCode = mIfscCode.getText().toString();
                BankBranch = mBankBranch.getText().toString();
                BankName = mBankName.getText().toString();
                AccountType = mAccountType.getText().toString();

                if (validateFields()) {
                    showCompleteDialogue();
                } else {
                    Toast.makeText(getContext(), "Please check the input fields", Toast.LENGTH_SHORT).show();
                }


            }
        });
    }

    /**
     * With setCancelable(true), dismissing by back press or an outside tap acts like No, and
     * nothing is sent.
     */
    protected void showCompleteDialogue() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        builder.setTitle("COMPLETED");
        builder.setMessage("Do you want to send the data?")

                .setCancelable(true)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sendFormDetails();

                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                })
                .show();
    }

    private void sendFormDetails() {
        // Stored login data; missing keys fall back to "" and operatorId to 0, and the request
        // goes out with those defaults.
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getContext());
        String user = sharedPref.getString("user", "");
        String passWord = sharedPref.getString("passWord", "");
        String androidId = sharedPref.getString("androidId", "");
        String deviceId = sharedPref.getString("deviceId", "");
        int operatorId = sharedPref.getInt("operatorId", 0);

        // The service is created per call from the base URL in Constants, and the arguments are
        // positional, so their order must match the parameters of
        // ApiClient.sendOnlinePaymentRegisterDetails.
        Call<String> call = ServiceGenerator
                .createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()))
                .sendOnlinePaymentRegisterDetails(androidId, deviceId, operatorId,
                        user, passWord, Emailid, MobileNumber,
                        PanNumber, AadharNumber, BankAccountNumber, AccountHoldername, IfscCode,
                        BankBranch, BankName, AccountType);
        mProgressDialog.show();
        // enqueue runs the call off the main thread, and Retrofit on Android delivers both
        // callbacks on the main thread, so they can touch the UI.
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                Log.i(TAG, "ResponseCode : " + response.code());
                Log.i(TAG, "ResponseCode : " + response.body());

                // The dialog is cancelled before the context check so it is dismissed even when
                // the fragment has detached.
                mProgressDialog.cancel();
                // checkResponseStatus needs a context for Toast, preferences and the Intent, so a
                // detached fragment stops here.
                if (getContext() == null) {
                    return;
                }
                // Retrofit leaves body() null for non-2xx responses, so those cases are only
                // logged.
                if (response.body() != null) {
                    checkResponseStatus(response.body());
                } else {
                    Log.i(TAG, "Response is Empty ");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mProgressDialog.cancel();
                if (getContext() != null) {
                    Toast.makeText(getContext(), "Connection failed", Toast.LENGTH_SHORT).show();
                }
                t.printStackTrace();
            }
        });
    }

    private void checkResponseStatus(String response) {

        // The body is lower-cased and then compared exactly: "Registration Success" matches, but
        // "Registration success." or text with surrounding spaces does not.
        if (response.toLowerCase(Locale.getDefault()).equals("registration success")) {
            Toast.makeText(getContext(), "Success", Toast.LENGTH_SHORT).show();
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getContext());
            SharedPreferences.Editor editor = sharedPref.edit();
            // Writes false under this exact key, so any reader of this key must use the same
            // spelling.
            editor.putBoolean("is_onlineregiustre", false);
            editor.apply();

            Intent intent = new Intent(getContext(), NavigationActivity.class);
            intent.putExtra("BALANCETITLE", 50);
            startActivity(intent);

        } else {
            // Any non-matching response text is shown to the user as is.
            Toast.makeText(getContext(), response, Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Returns the isValid value set by the listener callbacks that validate() runs; if mValidator
     * were null, the previous value (initially false) would be returned.
     */
    private boolean validateFields() {

        if (mValidator != null) {
            mValidator.validate();
        }
        return isValid;
    }

    @Override
    public void onValidationSucceeded() {
        isValid = true;
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each failing EditText is marked with its collated messages; errors whose view is not an
        // EditText get no inline error.
        isValid = false;
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getContext());
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            }
        }
    }
}
