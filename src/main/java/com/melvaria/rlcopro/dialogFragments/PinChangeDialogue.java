/*
 * A non-cancelable dialog that shows a smart card's current PIN read-only and sends a new
 * four-character PIN for that card to the server. newInstance puts the card id and old PIN into
 * the argument bundle, and onCreate reads them back. onCreateView binds the views and sets up the
 * Saripaar validator, and onViewCreated wires the two buttons. The update button trims the new
 * PIN, validates it and then enqueues the Retrofit call using credentials from the default shared
 * preferences. The response handlers show a result only while isDialogVisible is set, and on
 * success they notify the target fragment through mListener.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.DialogFragmentCallBackListener;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PinChangeDialogue extends DialogFragment implements Validator.ValidationListener {

    private static final String TAG = PinChangeDialogue.class.getSimpleName();
    //Views
    @BindView(R.id.btn_update_pin)
    Button mPinBtn;

    @BindView(R.id.btn_pin_cancel)
    Button mCancel;

    @BindView(R.id.et_old_pin)
    EditText mOldPin;

    /**
     * Saripaar checks this field on validate(). It must be non-empty and exactly 4 characters
     * long, counted after the click handler trims it.
     */
    @Length(min = 4, max = 4, message = "Can contain only 4 digits!")
    @NotEmpty
    @BindView(R.id.et_new_pin)
    EditText mNewPin;

    @BindView(R.id.pin_change_progress_bar)
    ProgressBar mProgressBar;

    /**
     * Both are filled only from the argument bundle in onCreate, so they stay null when the dialog
     * was built without arguments.
     */
    private String oldPinNumber, smartCardId;
    private Validator mValidator;
    /**
     * Written only by the two Saripaar listener callbacks and read by validateFields; it starts
     * false.
     */
    private boolean isValid;
    /**
     * True between onResume and onPause; the response handlers check it so that no alert is built
     * while the fragment is paused.
     */
    private boolean isDialogVisible;
    private ProgressDialog progressDialog;
    private AlertDialog mInfo;

    //for Interface Callback
    DialogFragmentCallBackListener mListener;


    /**
     * The keys "pinChangeSmartCard" and "oldPin" must match the ones read in onCreate.
     */
    public static PinChangeDialogue newInstance(String smartCardId, String oldPin) {
        PinChangeDialogue pinChangeDialogue = new PinChangeDialogue();
        Bundle args = new Bundle();
        args.putString("pinChangeSmartCard", smartCardId);
        args.putString("oldPin", oldPin);
        pinChangeDialogue.setArguments(args);
        return pinChangeDialogue;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            oldPinNumber = getArguments().getString("oldPin");
            smartCardId = getArguments().getString("pinChangeSmartCard");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isDialogVisible = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isDialogVisible = false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with a clone of the inflater wrapped in the mainActivity style, so the dialog's
        // views take that theme whatever the host's theme is.
        LayoutInflater localInflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.mainActivity));
        View root = localInflater.inflate(R.layout.dialogue_pin_change, container);
        ButterKnife.bind(this, root);


        progressDialog = CommonUtils.getProgressDialog(getContext());

        // The validator checks this fragment's annotated fields, here the @NotEmpty and @Length
        // rules on mNewPin, and reports back through the two listener methods below.
        mValidator = new Validator(this);
        mValidator.setValidationListener(this);
        // Back presses and outside touches do not close the dialog, so only the cancel button or a
        // response handler can dismiss it.
        setCancelable(false);

        setUpView();

        return root;
    }

    /**
     * Below API 21 this adds a 10-pixel left margin to the update button; on newer versions it
     * does nothing.
     */
    private void setUpView() {
        int version = Build.VERSION.SDK_INT;
        if (version < Build.VERSION_CODES.LOLLIPOP) {
            setMargins(mPinBtn, 10, 0, 0, 0);
        }
    }

    /**
     * Does nothing when the view's layout params have no margins, and the values are raw pixels,
     * not dp.
     */
    private void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The old PIN is display-only: disabling and removing focus keep the user from editing it.
        mOldPin.setText(oldPinNumber);
        mOldPin.setEnabled(false);
        mOldPin.setFocusable(false);

        mPinBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writing the trimmed text back means " 1234 " becomes "1234" and passes the
                // 4-character rule, while "12345" still fails it.
                mNewPin.setText(mNewPin.getText().toString().trim());
                // validateFields reads isValid right after validate() returns, so it depends on
                // the listener callback having already run by then.
                if (validateFields()) {
                    // The text was trimmed before validation, so the checked length is the length
                    // that is sent.
                    sendPinUpdate(mNewPin.getText().toString().trim());
                } else {
                    // Per-field error messages are set in onValidationFailed, and this toast is
                    // shown in addition to them.
                    Toast.makeText(getContext(), "Invalid", Toast.LENGTH_SHORT).show();
                }
            }
        });
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes without calling mListener, so the target fragment is told only after a
                // successful change or a connection failure.
                getDialog().dismiss();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A null target fragment passes the cast and leaves mListener null; only a target of
            // another type reaches the rethrown exception.
            mListener = (DialogFragmentCallBackListener) getTargetFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException("Listener not Implemented");
        }
    }

    /**
     * Credentials missing from preferences fall back to "" and operator id 0 and are sent as they
     * are.
     */
    private void sendPinUpdate(String newPin) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        final String androidId = preferences.getString("androidId", "");
        final String deviceTokenId = preferences.getString("deviceId", "");
        final String password = preferences.getString("passWord", "");
        final int operatorId = preferences.getInt("operatorId", 0);

        ApiClient client = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<String> pinChangeCall = client.changeSmartCardPin(androidId, deviceTokenId, password, operatorId, smartCardId, newPin);
        // The progress dialog is shown before enqueueing, and both callbacks cancel it first.
        progressDialog.show();
        pinChangeCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progressDialog.cancel();

                Log.i(TAG, "ResponseCode: " + response.code());
                // Retrofit gives a null body for non-2xx responses. Those are logged and shown as an
                // error, and the dialog stays open.
                if (response.body() != null) {
                    checkUpdationStatus(response.body());
                } else {
                    Log.i(TAG, "Response is Empty ");
                    if (isDialogVisible) {
                        mInfo = Responseinfodialog.alertshow(getContext(), "REQUEST FAILED (" + response.code() + ")", Color.RED);
                        mInfo.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.cancel();
                // If the fragment has lost its context or dialog, the failure is only printed to
                // the stack trace.
                if (getContext() == null || getDialog() == null) {
                    t.printStackTrace();
                    return;
                }
                // Unlike a non-2xx reply, a connection failure closes the dialog and still
                // notifies the listener.
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                getDialog().dismiss();
                mListener.onDialogFinished();
                t.printStackTrace();
            }
        });


    }

    /**
     * If mValidator was never created, this returns whatever isValid last held, which is false at
     * the start.
     */
    private boolean validateFields() {
        if (mValidator != null) {
            mValidator.validate();
        }
        return isValid;
    }

    @Override
    public void onValidationSucceeded() {
        isValid = true;//Valid Entry
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each failing EditText gets its collated messages as an inline error; errors on other
        // view types are not shown.
        isValid = false;
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getContext());
            // Display error messages
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            }
        }

    }

    /**
     * While paused, the server reply is only logged. Otherwise the trimmed, lowercased text is
     * matched, so "SmartCard PIN Change Success " counts as success. Any other body is shown in
     * red and the dialog stays open for another try.
     */
    private void checkUpdationStatus(String statusMessage) {
        Log.i(TAG, "checkUpdationStatus: " + statusMessage);
        if (isDialogVisible) {
            if (statusMessage.trim().toLowerCase().equals("smartcard pin change success")) {
                mInfo = Responseinfodialog.alertshow(getContext(), "SUCCESS", Color.DKGRAY);
                mInfo.show();
                getDialog().dismiss();//Dismiss the Dialog
                mListener.onDialogFinished();
            } else {
                mInfo = Responseinfodialog.alertshow(getContext(), statusMessage, Color.RED);
                mInfo.show();
            }
        }
    }
}
