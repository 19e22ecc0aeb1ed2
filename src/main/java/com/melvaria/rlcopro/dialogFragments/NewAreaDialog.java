/*
 * A non-cancelable dialog collects an area name and a six-digit pin code, checks them with
 * Saripaar annotations, and posts them to the server with the device credentials saved in default
 * shared preferences. A click on the create button runs validation, and the listener callbacks
 * write the outcome into isValid before validateFields returns it. Only a valid form reaches
 * newAreaUpdation, which enqueues the Retrofit call. A reply matching a fixed success text closes
 * the dialog and reloads the target AreaSettingsFragment's list. Any other reply, an empty body or
 * a connection failure is shown in an alert, and the retained instance survives activity
 * recreation.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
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
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Pattern;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewAreaDialog extends DialogFragment implements Validator.ValidationListener {

    private static final String TAG = NewAreaDialog.class.getSimpleName();

    @BindView(R.id.btn_new_area)
    Button mNewBtn;

    @BindView(R.id.btn_cancel_area)
    Button mCancelBtn;
    //Progress bar
    @BindView(R.id.pb_new_area)
    ProgressBar mProgressIndicator;

    /**
     * Accepts only letters, spaces and dots, so "Main St." passes and "Block 4" fails; an empty
     * field is caught by NotEmpty first.
     */
    @BindView(R.id.area_name)
    @NotEmpty
    @Pattern(regex = "^[a-zA-Z .]+$", message = "Only Letters Allowed")
    EditText mAreaName;

    /**
     * The pattern and length rules together accept exactly six ASCII digits, e.g. 560001 passes
     * but 56001 and 56000a fail.
     */
    @BindView(R.id.area_pincode)
    @NotEmpty
    @Pattern(regex = "^[0-9]+$", message = "Only Numbers Allowed")
    @Length(min = 6, max = 6, message = "Can contain only 6 digits")
    EditText mAreaPinCode;

    /**
     * Filled from the target fragment in onCreate and again after a successful add, then used to
     * reload the area list.
     */
    private AreaSettingsFragment mTargetFragment;

    private Validator mValidator;

    /**
     * Written by the validation callbacks below and read by validateFields; it stays false until a
     * validation succeeds.
     */
    private boolean isValid;

    private Integer lcoId;

    private AlertDialog mInfo;

    public NewAreaDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_area_dialog, container);
        ButterKnife.bind(this, view);
        // Back press and outside touches do not close the dialog, so it closes only through the
        // cancel button or a successful add.
        setCancelable(false);
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The validator must exist before any click, because validateFields skips validation when
        // it is null.
        mValidator = new Validator(this);
        mValidator.setValidationListener(this);
        setUpView();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance and its fields across activity recreation; onDestroyView
        // checks this flag.
        setRetainInstance(true);
        Fragment targetFrag = getTargetFragment();
        // instanceof also rejects a null target, so mTargetFragment stays unset when no
        // AreaSettingsFragment was set as target.
        if (targetFrag instanceof AreaSettingsFragment) {
            mTargetFragment = (AreaSettingsFragment) targetFrag;
        }
    }

    @OnClick(R.id.btn_cancel_area)
    public void onCancel() {
        getDialog().dismiss();
    }

    @OnClick(R.id.btn_new_area)
    public void onNewClicked() {
        if(validateFields()){
            // The pin is parsed only after validation has ensured six digits, so it always fits an
            // int; a leading zero is lost, e.g. "012345" is sent as 12345.
            newAreaUpdation(mAreaName.getText().toString(),Integer.parseInt(mAreaPinCode.getText().toString()));
        }
        else{
            Toast.makeText(getContext(),"Check the Fields",Toast.LENGTH_SHORT).show();
        }
    }

    private void setUpView() {

        // Older platforms get a 10 pixel left margin on the create button, while Lollipop and
        // later use the layout unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setMargins(mNewBtn, 10, 0, 0, 0);
        }
    }

    /**
     * Sets the margins of the given view, if its layout params support margins.
     */
    private void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            // The new margins take effect only after a layout pass is requested.
            v.requestLayout();
        }
    }

    /**
     * Missing preferences fall back to empty strings and operator id 0. The progress bar stays
     * visible until one of the two callbacks hides it.
     */
    private void newAreaUpdation(String name,int code) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        String androidId = prefs.getString("androidId", "");
        String deviceId = prefs.getString("deviceId", "");
        String passWord = prefs.getString("passWord", "");

        int operatorId = prefs.getInt("operatorId", 0);

        // A new client is built for every request against the base URL that Constants returns for
        // this context.
        ApiClient apiClient = ServiceGenerator.createService(ApiClient.class,
                Constants.getInstance().getBASE_URL(getContext()));

        Call<String> call = apiClient.addNewAreaSettings(androidId,deviceId,passWord, operatorId,name,code);

        //Show the Progress Bar
        mProgressIndicator.setVisibility(View.VISIBLE);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                //Hide the Progress Bar
                mProgressIndicator.setVisibility(View.GONE);
                Log.i(TAG, "Response Code : " + response.code());

                // Non-2xx replies and empty bodies arrive here as null; they are logged and
                // shown to the user.
                if (response.body() != null) {
                    handleUpdationResponse(response.body());
                } else {
                    Log.i(TAG, "Response: is Empty ");
                    mInfo = Responseinfodialog.alertshow(getContext(), "REQUEST FAILED (" + response.code() + ")", Color.RED);
                    mInfo.show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mProgressIndicator.setVisibility(View.GONE);
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE",Color.RED);
                mInfo.show();
                t.printStackTrace();

            }
        });

    }
    private void handleUpdationResponse(String response) {

        // The reply is compared case-insensitively, so "Area Added Successfully" counts as
        // success; any other text is shown in red as the server's message and the dialog stays
        // open.
        if (response.toLowerCase().equals("area added successfully")) {
            mInfo = Responseinfodialog.alertshow(getContext(), "Success", Color.DKGRAY);
            mInfo.show();
            // The success alert is its own AlertDialog, so closing this dialog does not close it.
            getDialog().dismiss();
            //refresh the area list
            Fragment targetFrag = getTargetFragment();
            if (targetFrag instanceof AreaSettingsFragment) {
                mTargetFragment = (AreaSettingsFragment) targetFrag;
            }
            mTargetFragment.loadAreaDetails();

        } else {
            mInfo = Responseinfodialog.alertshow(getContext(), response, Color.RED);
            mInfo.show();

        }
    }
    //validation method
    private boolean validateFields() {
        // validate() reports through the listener methods below before it returns, so isValid
        // holds this run's result. Without a validator the previous result is returned, which is
        // false at first.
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
        // The rule messages for each failing field are joined into one error set on that EditText;
        // errors on any other kind of view are not shown.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getContext());
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            }
        }
    }

    @Override
    public void onDestroyView() {
        Dialog dialog = getDialog();

        // keep the retained dialog from being dismissed when its view is destroyed
        if (dialog != null && getRetainInstance())
            dialog.setDismissMessage(null);

        super.onDestroyView();
    }
}
