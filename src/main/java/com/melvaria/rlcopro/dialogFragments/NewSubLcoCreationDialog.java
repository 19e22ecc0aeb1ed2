/*
 * Shows a dialog that collects a new retailer's name, two mobile numbers, address and password,
 * validates them with Saripaar and sends them to the server. onCreateView binds the fields and
 * creates the validator, and onViewCreated then attaches the button listeners. The create listener
 * copies the five texts into fields, validates them, and either sends the request or shows a
 * toast. A reply matching the success text closes the dialog and makes the hosting
 * SublcoCreationActivity reload its list. Other replies appear in a red alert.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Pattern;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.activities.SublcoCreationActivity;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewSubLcoCreationDialog
        extends DialogFragment implements Validator.ValidationListener {
    @BindView(R.id.Btn_SublcoCreate_Create)
    Button mCreateBtn;
    @BindView(R.id.Btn_SublcoCreate_Cancel)
    Button mCancelBtn;
    /**
     * Accepts one or more ASCII letters, spaces or dots. For example, "Ravi K." passes and "Ravi2"
     * fails with the pattern message.
     */
    @BindView(R.id.et_SublcoCreate_Retailer_name)
    @Pattern(regex = "^[a-zA-Z .]+$",
            message = "Only Letters Allowed")
    @NotEmpty
    EditText mRetailerNameEditText;
    /**
     * Length counts characters, so each mobile number must be exactly 10 characters long, such as
     * "9876543210".
     */
    @BindView(R.id.et_Sublco_Retailer_MobileNo)
    @NotEmpty
    @Length(min = 10,
            max = 10,
            message = "Can contain only 10digits")
            EditText mRetailerMobileNumberEditText;
    @BindView(R.id.et_SublcoCreate_Alternate_mobno)
    @NotEmpty
    @Length(min = 10,
            max = 10,
            message = "Can contain only 10digits")
            EditText mRetailerAlterMobilenoEditText;
    @BindView(R.id.et_Sublco_Address)
    @NotEmpty
    EditText mRetailerAddressEditText;
    @BindView(R.id.et_SublcoCreate_password)
    @NotEmpty
    EditText mRetailerPasswordEditText;
    @BindView(R.id.Pb_SublcoCreate_progressbar)
    ProgressBar mProgressIndicator;

    private static final String TAG = NewSubLcoCreationDialog.class.getSimpleName();
    private AlertDialog mInfo;
    private Validator mValidator;
    private boolean isValid;
    /**
     * These five fields hold a snapshot of the texts, taken on each create click before
     * validation.
     */
    private String mRetailerName;
    private String mRetailerMobileNumber;
    private String mRetailerAlterMobileNumber;
    private String mRetailerAddress;
    private String mRetailerPassword;


    public NewSubLcoCreationDialog() {
        // Required empty public constructor
    }

    public static NewSubLcoCreationDialog newInstance(String lcoName, String sublcoName) {
        NewSubLcoCreationDialog fragment = new NewSubLcoCreationDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTargetFragment();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_new_sub_lco_creation_dialog, container, false);
        // The view is inflated with attachToRoot false, because the dialog attaches the returned
        // view itself. Binding must precede any validate() call, which reads the annotated
        // EditText fields.
        ButterKnife.bind(this, view);
        mValidator = new Validator(this);
        mValidator.setValidationListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Cancel closes the dialog without sending anything.
        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });
        mCreateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mRetailerName = mRetailerNameEditText.getText().toString();
                mRetailerMobileNumber = mRetailerMobileNumberEditText.getText().toString();
                mRetailerAlterMobileNumber = mRetailerAlterMobilenoEditText.getText().toString();
                mRetailerAddress = mRetailerAddressEditText.getText().toString();
                mRetailerPassword = mRetailerPasswordEditText.getText().toString();
                // Validation runs after the snapshot, so the values sent are exactly the ones that
                // were checked.
                boolean valid = validateFields();

                if (valid) {
                    sendNewSublcodetails(mRetailerName, mRetailerMobileNumber, mRetailerAlterMobileNumber,
                            mRetailerAddress, mRetailerPassword);
                } else {
                    // Shown on any validation failure, alongside the per-field errors set by
                    // onValidationFailed.
                    Toast.makeText(getContext(), "This Field Is Empty !!!!", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    private void sendNewSublcodetails(String retailerName, String retailerMobilenumber,
                                      String retailerAltermobileNumber, String retailerAddress, String retailerPassword) {
        // Sends the stored credentials with the five retailer values. Missing preference keys
        // become 0 or an empty string.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        String androidId = preferences.getString("androidId", "");
        String deviceId = preferences.getString("deviceId", "");
        String passWord = preferences.getString("passWord", "");
        int operatorId = preferences.getInt("operatorId", 0);
        ApiClient apiClient = ServiceGenerator
                .createService(ApiClient.class,
                        Constants.getInstance().getBASE_URL(getContext()));

        Call<String> call = apiClient.addNewSubLco(androidId, deviceId, passWord, operatorId,
                retailerName, retailerMobilenumber, retailerAltermobileNumber,
                retailerAddress, retailerPassword);
        mProgressIndicator.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                mProgressIndicator.setVisibility(View.GONE);
                // getContext() returns null once the fragment is detached. In that case the
                // callback stops after hiding the progress bar instead of building an alert.
                if (getContext() == null) {
                    return;
                }
                Log.i(TAG, "onResponse: ");
                if (response.body() != null) {
                    handleResponse(response.body());
                } else {
                    // A null body, such as from an unsuccessful status, is only logged. The
                    // progress bar disappears and no alert is shown.
                    Log.i(TAG, "Response is Empty ");
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mProgressIndicator.setVisibility(View.GONE);
                if (getContext() == null) {
                    return;
                }
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }

    private void handleResponse(String response) {
        // Trims and lower-cases the reply before comparing, so " Retailed Created Successfully\n"
        // counts as success.
        if (response.trim().toLowerCase().equals("retailed created successfully")) {
            mInfo = Responseinfodialog.alertshow(getContext(), "Success", Color.DKGRAY);
            mInfo.show();
            // After dismissing, the host activity is cast to SublcoCreationActivity to reload its
            // list. The dialog must therefore be hosted by that activity, or the cast throws
            // ClassCastException.
            getDialog().dismiss();
            ((SublcoCreationActivity) getActivity()).loadSubLcoList();
        } else {
            mInfo = Responseinfodialog.alertshow(getContext(), response, Color.RED);
            mInfo.show();
        }

    }

    /**
     * In Saripaar's synchronous mode, validate() sets isValid through the listener before
     * returning. Without a validator, the previous value is returned.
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

    /**
     * Puts each collated message on its EditText, so every invalid field shows its own error next
     * to the toast.
     */
    @Override
    public void onValidationFailed(List<ValidationError> errors) {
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
