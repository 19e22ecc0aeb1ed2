/*
 * Dialog that takes a text message and, when the force box is clear, a repeat count, duration and
 * interval, checks them with Saripaar annotations, and posts them through Retrofit. The
 * request-type argument picks the endpoint. An empty string sends to one smart card with
 * sendMessageSmartCard and reports success to the target fragment. "lco_operation" calls
 * messageLcoOperation with the CAS type and reports through a MessageCallBack set by
 * setMessageListener. Credentials are read from default SharedPreferences on every send. A reply
 * counts as success when its trimmed text equals "Message Send Success"; any other text is shown
 * in a red alert.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.Max;
import com.mobsandgeeks.saripaar.annotation.Min;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Or;
import com.mobsandgeeks.saripaar.annotation.Pattern;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.DialogFragmentCallBackListener;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.helper.TextValidator;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own Saripaar listener, so the validation outcome lands in isValid for validateFields
 * to return.
 */
public class MessageDialogue extends DialogFragment implements
        Validator.ValidationListener {

    private static final String TAG = MessageDialogue.class.getSimpleName();

    /**
     * Bundle keys: newInstance writes them and onAttach/onCreate read them back.
     */
    public static final String REQUEST_TYPE = "request_type";
    public static final String CASTYPE = "cas_type";
    public static final String SMART_CARD = "messageSmartCard";

    /**
     * Saripaar bounds of 0 and 100. The field is hidden while the force box is ticked, because
     * that send path uses "0" instead of the typed value.
     */
    @BindView(R.id.et_dialogue_time_interval)
    @NotEmpty
    @Max(value = 100, message = "Less than 100")
    @Min(value = 0, message = "Greater than 0")
    EditText mTimeInterval;

    @BindView(R.id.btn_message_send)
    Button mSendBtn;

    @BindView(R.id.btn_message_cancel)
    Button mCancel;

    @BindView(R.id.et_dialogue_duration)
    @NotEmpty
    @Max(value = 100, message = "Less than 100")
    @Min(value = 0, message = "Greater than 0")
    EditText mDuration;

    /**
     * The regex needs at least one character, and every character must be a letter, digit, space
     * or dot, with at most 120 in total. For example, "Hi all." passes while "Hi!" fails.
     */
    @BindView(R.id.et_dialogue_message)
    @NotEmpty
    @Pattern(regex = "^[a-zA-Z0-9 .]+$", message = "Only Letters and Numbers Allowed")
    @Length(max = 120, messageResId = R.string.message_length)
    EditText mMessage;

    @BindView(R.id.message_progress_bar)
    ProgressBar mProgressBar;

    /**
     * Only emptiness is checked here, with no numeric bounds. The typed text is sent as a string.
     */
    @BindView(R.id.et_dialogue_no_of_time)
    @NotEmpty
    EditText mNoOfTime;

    @BindView(R.id.cb_dialogue_force_msg)
    CheckBox mForceMsg;

    /**
     * Holds the most recent alert; each new response overwrites it.
     */
    private AlertDialog mInfo;
    /**
     * True between onResume and onPause. The smart-card reply paths show alerts only while it is
     * true, so a reply that arrives while the dialog is paused shows nothing.
     */
    private boolean isDialogVisible;

    private ProgressDialog progressDialog;

    /**
     * Written by onValidationSucceeded/onValidationFailed and returned by validateFields. It
     * starts false.
     */
    private boolean isValid;
    private Validator mValidator;


    /**
     * Set only in smart-card mode (empty request type), which is the only mode whose replies reach
     * handleResponse.
     */
    private DialogFragmentCallBackListener mListener;

    private String smartCardId;
    private String requestType;
    /**
     * Read with getInt, so it is 0 when the argument is absent. It is passed only to the LCO
     * endpoints.
     */
    private Integer castype;

    /**
     * Success hook for LCO mode, supplied by the host through setMessageListener.
     */
    private MessageCallBack callBack;
    private List<Integer> mCasId = new ArrayList<>();

    private int selectedCasId;


    /**
     * The values travel in the fragment arguments rather than in fields. mRequest must not be
     * null, because onAttach calls equals on it.
     */
    public static MessageDialogue newInstance(String smartCard, String mRequest, int mCasType) {
        Bundle bundle = new Bundle();
        MessageDialogue dialogFragment = new MessageDialogue();
        bundle.putString(SMART_CARD, smartCard);
        bundle.putString(REQUEST_TYPE, mRequest);
        bundle.putInt(CASTYPE, mCasType);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // "" selects smart-card mode and "lco_operation" selects LCO mode. With any other value,
        // the send button does nothing on valid input.
        requestType = getArguments().getString(REQUEST_TYPE);

        // Only a plain smart card request reports back to the target fragment
        if (requestType.equals("")) {
            try {
                // A fragment that does not implement the interface fails this cast. A null target
                // casts without error and leaves mListener null.
                mListener = (DialogFragmentCallBackListener) getTargetFragment();
            } catch (ClassCastException exception) {
                throw new ClassCastException("Listener not Implemented");
            }
        }
    }

    /**
     * Must be called before an LCO send succeeds, because handleLcoResponse invokes callBack then.
     */
    public void setMessageListener(MessageCallBack mListener) {
        callBack = mListener;
    }

    /**
     * Runs after onAttach, so smartCardId and castype are ready before any click handler can send.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        smartCardId = getArguments().getString(SMART_CARD);
        castype = getArguments().getInt(CASTYPE);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Cloning the inflater with a theme wrapper styles the dialog views with
        // R.style.mainActivity, whatever the host's theme.
        LayoutInflater lf = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.mainActivity));
        View view = lf.inflate(R.layout.dialogue_message, container);
        // Binding must come before the Validator is used, because the rules sit on these view
        // fields.
        ButterKnife.bind(this, view);

        mValidator = new Validator(this);
        mValidator.setValidationListener(this);

        // Created once and reused. Each send shows it and each callback cancels it.
        progressDialog = CommonUtils.getProgressDialog(getContext());

        // Back presses and outside taps no longer close the dialog. Only the Cancel button or a
        // response handler dismisses it.
        setCancelable(false);
        setUpView();

        return view;
    }

    /**
     * Before Lollipop, the send button gets a 10-pixel left margin.
     */
    private void setUpView() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setMargins(mSendBtn, 10, 0, 0, 0);
        }
    }

    private void setMargins(View view, int left, int top, int right,
                            int bottom) {
        // Views whose layout params do not support margins are left unchanged.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {

            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view
                    .getLayoutParams();
            p.setMargins(left, top, right, bottom);
            // Needed so the changed margin takes effect on the next layout pass.
            view.requestLayout();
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

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Routes a click by two things: whether the input is valid and whether the force box is
        // ticked. For example, with valid input, the box ticked and request type "", it calls
        // sendCheckedRequest(message); with the box clear and "lco_operation", it calls
        // sendLcoUncheckedRequest with the typed texts and castype.
        mSendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "Request Type ====>" + requestType);

                String message = mMessage.getText().toString();
                String noofTime = mNoOfTime.getText().toString();
                String duration = mDuration.getText().toString();
                String timeinterval = mTimeInterval.getText().toString();

                if (validateFields() && checkForceMessage()) {
                    if (requestType.equals("")) {
                        sendCheckedRequest(message);
                    } else if (requestType.equals("lco_operation")) {
                        sendLcoCheckedRequest(message, castype);
                    }
                } else if (validateFields() && !checkForceMessage()) {
                    if (requestType.equals("")) {
                        sendUncheckedRequest(noofTime, duration, timeinterval, message);
                    } else if (requestType.equals("lco_operation")) {
                        sendLcoUncheckedRequest(noofTime, duration, timeinterval, message, castype);
                    }
                } else {
                    // Reached whenever validation fails, whatever the force box or request type.
                    Toast.makeText(getContext(), "Check Input !!", Toast.LENGTH_SHORT).show();
                }

            }
        });


        // Flags the message field with the same pattern the @Pattern rule uses, so bad characters
        // are marked before Send is pressed.
        mMessage.addTextChangedListener(new TextValidator(mMessage) {
            @Override
            public void validate(TextView textView, String text) {
                boolean validateInput = java.util.regex.Pattern.matches("^[a-zA-Z0-9 .]+$", text);
                if (!validateInput)
                    mMessage.setError("Invalid Input!!");
            }
        });

        // Hides or shows the three timing fields to match the force box.
        mForceMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkForceMessageSelected();
            }
        });


        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog without sending or notifying anyone.
                getDialog().dismiss();
            }
        });


        mMessage.addTextChangedListener(new TextValidator(mMessage) {
            @Override
            public void validate(TextView textView, String text) {
                boolean validateInput = java.util.regex.Pattern.matches("^[a-zA-Z0-9 .]+$", text);
                if (!validateInput)
                    mMessage.setError("Invalid Input !!");
            }
        });

    }


    /**
     * Sends the typed count, duration and interval unchanged as strings, with the force flag false
     * and the fixed target "cardonly".
     */
    private void sendUncheckedRequest(String noOfTime, String duration,
                                      String timeInterval, String message) {

        // Missing keys fall back to operator id 0 and empty strings, which are sent as they are.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        int operatorId = sharedPreferences.getInt("operatorId",0);
        String androidId = sharedPreferences.getString("androidId", "");
        String deviceId = sharedPreferences.getString("deviceId", "");
        String password = sharedPreferences.getString("passWord", "");


        // A new service proxy is built for each send, using the base URL Constants returns for
        // this context.
        Call<String> mSend = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()))
                .sendMessageSmartCard(
                        androidId,
                        deviceId,
                        password,
                        operatorId,
                        smartCardId,
                        noOfTime,
                        duration,
                        timeInterval,
                        false,
                        message,
                        "cardonly");

        // Shown before enqueue. Every callback path below cancels it first.
        progressDialog.show();

        mSend.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progressDialog.cancel();
                Log.i(TAG, "ResponseCode : "
                        + response.code());

                // Retrofit gives a null body for non-2xx replies. That case is logged and shown and the
                // dialog stays open.
                if (response.body() != null) {
                    String responseString = response.body();
                    handleResponse(responseString);
                } else {
                    Log.i(TAG, "Response is Empty ");
                    if (isDialogVisible) {
                        mInfo = Responseinfodialog.alertshow(getContext(), "REQUEST FAILED (" + response.code() + ")", Color.RED);
                        mInfo.show();
                    }
                }

            }

            // A transport failure shows an alert on the context and then closes the dialog, so the
            // typed input is lost.
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.cancel();
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                getDialog().dismiss();
                t.printStackTrace();
            }
        });

    }

    /**
     * Sends a forced message: the three timing values are fixed at "0" and the force flag is true,
     * so the hidden fields are not read.
     */
    private void sendCheckedRequest(String message) {

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        int operatorId = sharedPreferences.getInt("operatorId",0);
        String androidId = sharedPreferences.getString("androidId", "");
        String deviceId = sharedPreferences.getString("deviceId", "");
        String password = sharedPreferences.getString("passWord", "");

        Call<String> mSend = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()))
                .sendMessageSmartCard(
                        androidId,
                        deviceId,
                        password,
                        operatorId,
                        smartCardId,
                        "0",
                        "0",
                        "0",
                        true,
                        message,
                        "cardonly");


        progressDialog.show();

        mSend.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progressDialog.cancel();
                Log.i(TAG, "onResponse: ");
                if (response.body() != null) {
                    String responseString = response.body();
                    handleResponse(responseString);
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
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                getDialog().dismiss();
                t.printStackTrace();
            }
        });

    }

    /**
     * LCO variant with no smart card id. It sends "0" timings, the force flag true and the CAS
     * type last.
     */
    private void sendLcoCheckedRequest(String message, Integer cType) {

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        int operatorId = sharedPreferences.getInt("operatorId",0);
        String androidId = sharedPreferences.getString("androidId", "");
        String deviceId = sharedPreferences.getString("deviceId", "");
        String password = sharedPreferences.getString("passWord", "");


        Call<String> mSend = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()))
                .messageLcoOperation(androidId,
                        deviceId,
                        password,
                        operatorId,
                        "0",
                        "0",
                        "0",
                        message,
                        true, cType);


        progressDialog.show();

        mSend.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                progressDialog.cancel();
                // Needs a 2xx reply and a body. Otherwise the reply is logged and shown and the dialog
                // stays open.
                if (response.body() != null && response.isSuccessful()) {
                    String mBody = response.body();
                    handleLcoResponse(mBody);
                    // Closes the dialog after any 2xx reply with a body, even when
                    // handleLcoResponse has shown the body as an error.
                    getDialog().dismiss();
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
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                getDialog().dismiss();
                t.printStackTrace();
            }
        });

    }

    /**
     * LCO variant that sends the typed timings with the force flag false.
     */
    private void sendLcoUncheckedRequest(String noofTime, String duration, String timeinterval, String message, Integer cType) {

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        int operatorId = sharedPreferences.getInt("operatorId",0);
        String androidId = sharedPreferences.getString("androidId", "");
        String deviceId = sharedPreferences.getString("deviceId", "");
        String password = sharedPreferences.getString("passWord", "");

        Call<String> mSend = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()))
                .messageLcoOperation(androidId,
                        deviceId,
                        password,
                        operatorId,
                        noofTime,
                        duration,
                        timeinterval,
                        message,
                        false, cType);


        progressDialog.show();

        mSend.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Only a 2xx reply with a body is handled. Any other reply just closes the
                // progress dialog, showing nothing and leaving the dialog open.
                if (response.body() != null) {
                    if (response.isSuccessful()) {
                        String mBody = response.body();
                        handleLcoResponse(mBody);
                    }
                }
                progressDialog.cancel();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.cancel();
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                getDialog().dismiss();
                t.printStackTrace();
            }
        });

    }

    /**
     * Compares after trimming but keeps case. For example, " Message Send Success\n" succeeds,
     * while "message send success" is shown in red as a failure.
     */
    private void handleLcoResponse(String body) {
        if (body.trim().equals("Message Send Success")) {
            mInfo = Responseinfodialog.alertshow(getContext(), "success", Color.DKGRAY);
            mInfo.show();
            getDialog().dismiss();
            // Always true on the paths that reach here, since only "lco_operation" sends call this
            // method, so callBack must be set.
            if (!requestType.isEmpty()) {
                callBack.onMessageSuccess();
            }

        } else {
            mInfo = Responseinfodialog.alertshow(getContext(), body, Color.RED);
            mInfo.show();
        }
    }

    /**
     * Compares after trimming and lowercasing. For example, "MESSAGE SEND SUCCESS " counts as
     * success, dismisses the dialog and notifies mListener. While the dialog is paused, the reply
     * is ignored entirely.
     */
    private void handleResponse(String responseString) {
        if (isDialogVisible) {
            if (responseString.trim().toLowerCase().equals("message send success")) {
                mInfo = Responseinfodialog.alertshow(getContext(), "Success", Color.DKGRAY);
                mInfo.show();
                getDialog().dismiss();
                mListener.onDialogFinished();
            } else {
                mInfo = Responseinfodialog.alertshow(getContext(), responseString, Color.RED);
                mInfo.show();
            }

        }
    }

    /**
     * Read on each click rather than cached, so the box state at the moment of sending decides the
     * path.
     */
    private boolean checkForceMessage() {
        return mForceMsg.isChecked();
    }


    private void checkForceMessageSelected() {
        if (mForceMsg.isChecked()) {
            mNoOfTime.setVisibility(View.GONE);
            mDuration.setVisibility(View.GONE);
            mTimeInterval.setVisibility(View.GONE);
        } else {
            mNoOfTime.setVisibility(View.VISIBLE);
            mDuration.setVisibility(View.VISIBLE);
            mTimeInterval.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Runs all annotation rules and returns the flag that the listener callbacks last stored.
     * Without a validator it returns the previous value, which starts false.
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
     * Shows each collated rule message on its field. Errors on views that are not EditText are
     * skipped.
     */
    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        isValid = false;
        for (ValidationError validationError : errors) {
            View view = validationError.getView();
            String message = validationError.getCollatedErrorMessage(getContext());
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            }
        }
    }


    /**
     * Implemented by the host of an LCO-mode dialog. It is called once on a "Message Send Success"
     * reply, after the dialog is dismissed.
     */
    public interface MessageCallBack {
        void onMessageSuccess();
    }

}
