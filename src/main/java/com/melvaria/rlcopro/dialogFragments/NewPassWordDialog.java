/*
 * A dialog asks for a new password and its confirmation, checks both with Saripaar, and sends them
 * with the stored device credentials and current password. The create button runs validateFields,
 * whose result comes from the listener callbacks setting isValid. Only a valid form reaches
 * updateNewPassword, which enqueues the Retrofit call. A reply matching a fixed success text
 * closes the dialog and ends the session through SessionManager. Other replies and connection
 * failures appear as toasts, and an empty body is only logged.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.SessionManager;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewPassWordDialog extends DialogFragment implements Validator.ValidationListener {

    private static final String TAG = NewPassWordDialog.class.getSimpleName();

    @BindView(R.id.pb_new_password)
    ProgressBar mProgressBar;

    @BindView(R.id.btn_password_create)
    Button mUpdateBtn;

    @BindView(R.id.btn_password_cancel)
    Button mCancelBtn;

    /**
     * Saripaar's Password rule applies to this value, and the confirm field below is checked
     * against it.
     */
    @BindView(R.id.password_new)
    @NotEmpty
    @Password
    EditText mPassWordNew;

    @BindView(R.id.passtitle)
    TextView mPasswordtitle;
    /**
     * Display only: it is given a fixed masked text and is never read, so the stored password is
     * what the server receives as the old one.
     */
    @BindView(R.id.password_old)
    TextView mPasswordOld;

    /**
     * ConfirmPassword passes only when this text equals the Password-annotated field, e.g.
     * "abc12345" against "abc12345".
     */
    @BindView(R.id.password_confirm)
    @NotEmpty
    @ConfirmPassword
    EditText mPasswordConfirm;

    private Validator mValidator;

    private boolean isValid;

    /**
     * Creates the dialog with an empty argument bundle, and nothing in this class reads it.
     */
    public static NewPassWordDialog newInstance() {
        Bundle bundle = new Bundle();
        NewPassWordDialog dialog = new NewPassWordDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_password_dialog, container);
        ButterKnife.bind(this, view);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mValidator = new Validator(this);
        mValidator.setValidationListener(this);
        // Fixed text shown through a PasswordTransformationMethod, so the row displays dots
        // instead of readable characters.
        mPasswordOld.setText("password");
        mPasswordOld.setTransformationMethod(new PasswordTransformationMethod());
        setUpView();
        return view;
    }

    private void setUpView() {
        // Older platforms get a 10 pixel left margin on the create button.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setMargins(mUpdateBtn, 10, 0, 0, 0);
        }
    }
    private void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    @OnClick(R.id.btn_password_cancel)
    public void onCancel() {
        getDialog().dismiss();
    }

    @OnClick(R.id.btn_password_create)
    public void onCreateClicked() {
        if(validateFields()) {
            //call Api to change the password
            updateNewPassword(mPassWordNew.getText().toString(), mPasswordConfirm.getText().toString());
        }
        else{
            //error toast
            Toast.makeText(getContext(),"Check the Fields",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Missing preferences fall back to empty strings and operator id 0. The arguments are passed
     * in this order: device ids, operator id, stored password, confirmation, new password.
     */
    private void updateNewPassword(String newPassword,String confirmPassword) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        String androidId = prefs.getString("androidId", "");
        String deviceId = prefs.getString("deviceId", "");
        int operatorId = prefs.getInt("operatorId", 0);
        String passWord = prefs.getString("passWord", "");

        ApiClient apiClient = ServiceGenerator.createService(ApiClient.class,
                Constants.getInstance().getBASE_URL(getContext()));

        Call<String> call = apiClient.addNewPasswordSettings(androidId, deviceId, operatorId,passWord,confirmPassword,newPassword);

        //Show the Progress Bar
        mProgressBar.setVisibility(View.VISIBLE);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                //Hide the Progress Bar
                mProgressBar.setVisibility(View.GONE);
                // Once the fragment has detached, getContext returns null, so a late reply is
                // dropped before any code that needs a context runs.
                if (getContext() == null) {
                    return;
                }
                Log.i(TAG, "Response Code : " + response.code());

                if (response.body() != null) {
                    checkUpdationStatus(response.body());
                } else {
                    // An empty body, including a non-2xx reply, is only logged, and the dialog
                    // stays open with no message.
                    Log.i(TAG, "Response is Empty ");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
                if (getContext() == null) {
                    return;
                }
                Toast.makeText(getContext(), "Connection Failure ..!!", Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }


    private void checkUpdationStatus(String response) {
        // The match is case-insensitive, so "Password Updated Successfully" counts as success; any
        // other text is shown as the server's message while the dialog stays open.
        if (response.toLowerCase().equals("password updated successfully")) {
            Toast.makeText(getContext(), "Success", Toast.LENGTH_SHORT).show();
            getDialog().dismiss();
            // The dialog is dismissed first, and then the session is ended with logoutUser using
            // this fragment's context.
            SessionManager.logoutUser(getContext());
        } else {
            Toast.makeText(getContext(), response, Toast.LENGTH_SHORT).show();
        }
    }
//*********************************
//validation methods
    //*******
    private boolean validateFields() {
        // validate() reports through the listener methods below before it returns, so isValid
        // holds this run's result; without a validator the last result is returned, which is false
        // at first.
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
        isValid = false;
        // The rule messages for each failing field are joined into one error set on that EditText.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getContext());
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            }
        }
    }
}
