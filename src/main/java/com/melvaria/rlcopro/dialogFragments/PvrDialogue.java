/*
 * A non-cancelable dialog that turns a smart card's PVR setting on or off and sends the change to
 * the server. newInstance stores the current status and the card id, and onCreate reads them back.
 * onCreateView preselects the spinner to match that status and records the position in
 * checkSelectedValue. The update button sends a request only when the spinner position differs
 * from the recorded one, mapping position 0 to true and 1 to false. The response handlers show a
 * result only while isDialogVisible is set, and on success they dismiss the dialog and notify the
 * target fragment through mListener.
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
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.DialogFragmentCallBackListener;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PvrDialogue extends DialogFragment {
    private static final String TAG = PvrDialogue.class.getSimpleName();

    //Views
    @BindView(R.id.btn_pvr_update)
    Button mPvrButton;

    @BindView(R.id.spinner_pvr_status)
    Spinner mSpinnerStatus;

    @BindView(R.id.btn_pvr_cancel)
    Button mCancel;

    @BindView(R.id.pvr_progress_bar)
    ProgressBar mProgressBar;

    //Callback
    DialogFragmentCallBackListener mListener;

    //variables
    private boolean pvrStatus;
    private String smartCardID;
    /**
     * The spinner position that matches the starting status: 0 when PVR is on, 1 when it is off.
     */
    private int checkSelectedValue;
    private AlertDialog mInfo;
    /**
     * True between onResume and onPause; the response handlers check it so that no alert is built
     * while the fragment is paused.
     */
    private boolean isDialogVisible;

    private ProgressDialog progressDialog;

    public static PvrDialogue newInstance(boolean pvrStatus, String smartCardId) {
        PvrDialogue pvrDialogue = new PvrDialogue();
        Bundle args = new Bundle();
        args.putBoolean("pvrStatus", pvrStatus);
        args.putString("pvrSmartCard", smartCardId);
        pvrDialogue.setArguments(args);
        return pvrDialogue;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the arguments set by newInstance, because getArguments() is not null-checked
        // here.
        pvrStatus = getArguments().getBoolean("pvrStatus");
        smartCardID = getArguments().getString("pvrSmartCard");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LayoutInflater localInflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.mainActivity));
        View root = localInflater.inflate(R.layout.dialogue_pvr, container);
        ButterKnife.bind(this, root);
        setCancelable(false);

        // Must run after ButterKnife.bind, because it reads and sets mSpinnerStatus.
        setSpinnerInitialStatus(pvrStatus);
        progressDialog = CommonUtils.getProgressDialog(getContext());
        setUpView();

        return root;
    }

    private void setUpView() {
        int version = Build.VERSION.SDK_INT;
        if (version < Build.VERSION_CODES.LOLLIPOP) {
            setMargins(mPvrButton, 10, 0, 0, 0);
        }
    }

    private void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    /**
     * For isPvrOn true the spinner is set to 0, and checkSelectedValue reads back 0. Pressing
     * update without changing the spinner then gives the "Same PVR Status Selected" toast.
     */
    private void setSpinnerInitialStatus(boolean isPvrOn) {
        Log.i(TAG, "setSpinnerInitialStatus: " + isPvrOn);
        if (isPvrOn) {
            mSpinnerStatus.setSelection(0);
            checkSelectedValue = mSpinnerStatus.getSelectedItemPosition();
            Log.i(TAG, "selectedValue: " + checkSelectedValue);
        } else {
            mSpinnerStatus.setSelection(1);
            checkSelectedValue = mSpinnerStatus.getSelectedItemPosition();
            Log.i(TAG, "selectedValue: " + checkSelectedValue);
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mPvrButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int selectedPvr = mSpinnerStatus.getSelectedItemPosition();
                Log.i(TAG, "Selected Item : " + selectedPvr);
                if (isValidEntry(selectedPvr)) {
                    sendPvrStatus(selectedPvr);
                } else {
                    Toast.makeText(getContext(), "Same PVR Status Selected", Toast.LENGTH_SHORT).show();
                }

            }
        });

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });
    }

    /**
     * For example, with a start position of 1, choosing 0 returns true, so a request is sent.
     */
    private boolean isValidEntry(int selectedPvr) {
        return selectedPvr != checkSelectedValue;//Equal returns false,Not Equal returns true
    }

    /**
     * Position 0 means on and 1 means off; any other position matches no case and sends nothing.
     */
    private void sendPvrStatus(int selectedPvr) {
        switch (selectedPvr) {
            case 0:
                sendRequest(true);
                break;
            case 1:
                sendRequest(false);
                break;
        }
    }

    /**
     * Credentials missing from preferences fall back to "" and operator id 0, the same keys used
     * for the PIN change.
     */
    private void sendRequest(boolean isPvr) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        final String androidId = preferences.getString("androidId", "");
        final String deviceTokenId = preferences.getString("deviceId", "");
        final String password = preferences.getString("passWord", "");
        final int operatorId = preferences.getInt("operatorId", 0);

        ApiClient client = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<String> response = client.sendSmartCardPvr(androidId, deviceTokenId, password, operatorId, smartCardID, isPvr);
        // The progress dialog is shown before enqueueing, and both callbacks cancel it first.
        progressDialog.show();
        response.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progressDialog.cancel();
                Log.i(TAG, "ResponseCode : " + response.code());
                // Retrofit gives a null body for non-2xx responses. Those are logged and shown as an
                // error, and the dialog stays open.
                if (response.body() != null) {
                    handleResponse(response.body());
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
                // Shows the failure alert and closes the dialog without notifying mListener.
                progressDialog.cancel();
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                getDialog().dismiss();
                t.printStackTrace();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            mListener = (DialogFragmentCallBackListener) getTargetFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException("Listener not Implemented");
        }
    }

    /**
     * The body is lowercased but not trimmed, so "SmartCard PVR Changes Success" matches, while
     * the same text with a trailing space goes to the red error alert and the dialog stays open.
     */
    private void handleResponse(String responseString) {
        if (isDialogVisible) {
            if (responseString.toLowerCase().equals("smartcard pvr changes success")) {
                mInfo = Responseinfodialog.alertshow(getContext(), "SUCCESS", Color.DKGRAY);
                mInfo.show();
                getDialog().dismiss();//Dismiss the Dialog
                mListener.onDialogFinished();
            } else {
                mInfo = Responseinfodialog.alertshow(getContext(), responseString, Color.RED);
                mInfo.show();
            }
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


}
