/*
 * Registers the device with a remote service: the user enters an MSO id and a licence key, both of
 * which must be non-empty, and the values are sent to a fixed registration host together with the
 * android and device ids stored in default shared preferences. The Saripaar validator reports its
 * result through the two listener callbacks, which set isValid; the submit handler reads that flag
 * right after validation runs. The response body is read as text, where "0" means failure and any
 * other text means success. On success the dialog closes and the hosting LoginActivity re-checks
 * its connection status.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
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
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.activities.LoginActivity;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegistrationDialog extends DialogFragment implements Validator.ValidationListener {

    private final String TAG = RegistrationDialog.class.getSimpleName();
    @BindView(R.id.et_licence_key)
    @NotEmpty
    EditText mLicenceKeyEt;
    @BindView(R.id.et_mso_id)
    @NotEmpty
    EditText mMsoIdEt;
    @BindView(R.id.submit_registration)
    Button mSubmitBtn;
    @BindView(R.id.pb_registration)
    ProgressBar mProgressIndicator;
    private AlertDialog mInfo;
    private Validator mValidator;
    /**
     * Written only by the validation callbacks and read by validateFields.
     */
    private boolean isValid;
    private LoginActivity mActivity;

    public static RegistrationDialog newInstance() {
        Bundle bundle = new Bundle();
        RegistrationDialog registrationDialog = new RegistrationDialog();
        registrationDialog.setArguments(bundle);
        return registrationDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.registration_dialog, container, false);
        ButterKnife.bind(this, view);
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame. Tapping outside does not close the dialog, so it can only be left
        // through the back key or a successful registration.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(false);
        mValidator = new Validator(this);
        mValidator.setValidationListener(this);
        // The host must be a LoginActivity, or this cast throws ClassCastException. The back key
        // handler and the success path both call into it.
        mActivity = (LoginActivity) getActivity();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateFields()) {
                    // Both inputs are read as raw text, so surrounding spaces are sent as typed.
                    String mSoiId = mMsoIdEt.getText().toString();
                    String mLicenceKey = mLicenceKeyEt.getText().toString();
                    sendNewRegistration(mSoiId, mLicenceKey);
                } else {
                    Toast.makeText(getContext(), "Check The Inputs!!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void sendNewRegistration(String msoId, String licenceKey) {
        SharedPreferences mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        String androidId = mSharedPreferences.getString("androidId", "");
        String deviceId = mSharedPreferences.getString("deviceId", "");
        // The host is fixed here and does not come from app settings. Missing preference values
        // are sent as empty strings.
        ApiClient mApiClient = ServiceGenerator.createService(ApiClient.class, "http://registration.example:8080");
        Call<ResponseBody> mCall = mApiClient.registerDevice(androidId, deviceId, msoId, licenceKey, true);
        // The progress bar stays visible until either callback hides it.
        mProgressIndicator.setVisibility(View.VISIBLE);
        mCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                mProgressIndicator.setVisibility(View.GONE);
                Log.i(TAG, "Call Url : " + call.request().url());
                Log.i(TAG, "onResponse: ");
                // Retrofit gives a null body for non-2xx responses, so in that case only the
                // progress bar is hidden and no message is shown.
                if (response.body() != null) {
                    try {
                        String responseString = response.body().string();
                        checkRegistrationResponse(responseString);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mProgressIndicator.setVisibility(View.GONE);
                mInfo = Responseinfodialog.alertshow(getContext(), "Connection Failure", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });

    }

    private void checkRegistrationResponse(String string) {
        // Only the exact text "0" counts as failure. An empty or any other body goes down the
        // success path.
        if (string.equals("0")) {
            mInfo = Responseinfodialog.alertshow(getContext(), "Registration Failed", Color.RED);
            mInfo.show();
            return;
        }
        getDialog().dismiss();
        mInfo = Responseinfodialog.alertshow(getContext(), "Registration Success", Color.DKGRAY);
        mInfo.show();
        getDialog().dismiss();
        Toast.makeText(getContext(), " Registration Success ", Toast.LENGTH_SHORT).show();
        mActivity.checkConnectionStatus();

    }

    /**
     * This relies on validate() calling the listener before it returns, so isValid is already
     * updated. If mValidator is null, the previous flag value is returned, which is false before
     * any validation has run.
     */
    private boolean validateFields() {
        if (mValidator != null) {
            mValidator.validate();
        }
        return isValid;
    }

    @Override
    public void onResume() {
        super.onResume();
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                // The back key is passed to the activity and consumed by returning true, so the
                // dialog does not handle the key itself.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mActivity.onBackPressed();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onValidationSucceeded() {
        isValid = true;
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        isValid = false;
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getContext());
            // Only EditText views can show an inline error. The message combines every rule that
            // failed for that field.
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            }
        }
    }
}
