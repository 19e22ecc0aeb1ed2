/*
 * Edits one retailer's details in a dialog. Right after the views are bound, the dialog fetches
 * the retailer's current record from the server and fills the form with it. onViewCreated wires
 * Cancel to dismiss and the create button to a Yes/No confirmation; Yes sends every field plus the
 * enable switch state back to the server. The server replies with plain text, and only one exact
 * success message closes the dialog and tells the hosting SublcoCreationActivity to reload its
 * list. Every other reply is shown as an error alert, and the form stays open.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.content.DialogInterface;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.activities.SublcoCreationActivity;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.model.SubLcoListResponse;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Instances must be made through newInstance, because onCreate reads the retailer id from the
 * arguments.
 */
public class SubLcoEditInfoDialog extends DialogFragment {
    private static final String TAG = SubLcoEditInfoDialog.class.getSimpleName();
    @BindView(R.id.et_Sublcoedit_Retailer_Name)
    @NotEmpty
    EditText mRetailerNameEditText;
    @BindView(R.id.et_Sublcoedit_Retailer_Mobileno) @NotEmpty
    EditText mRetailerMobileNumberEditText;
    @BindView(R.id.et_Sublcoedit_Alternate_Mobileno)  @NotEmpty
    EditText mRetailerAlterMobilenoEditText;
    @BindView(R.id.et_Sublcoedit_Address) @NotEmpty
    EditText mRetailerAddressEditText;
    @BindView(R.id.Tv_Sublcoedit_Password)
    @NotEmpty
    EditText mRetailerpasswordEditText;
    @BindView(R.id.Btn_Sublcoedit_Create)
    Button mCreateBtn;
    @BindView(R.id.Btn_Sublcoedit_Cancel)
    Button mCancel;
    @BindView(R.id.pb_new_sublcoedit)
    ProgressBar mProgressIndicator;
    @BindView(R.id.Switch_Enable_editsublco)
    SwitchCompat mEnable;
    /**
     * Holds whichever alert was shown last; each success, error or connection-failure path
     * overwrites it.
     */
    private AlertDialog mInfo;
    /**
     * Retailer being edited; it is sent both in the fetch and in the update request.
     */
    private Integer mRetailerId;
    private String mRetailerName;
    private String mRetailerMobileNumber;
    private String mRetailerAlterMobileNumber;
    private String mPassword;
    /**
     * Copied from the switch just before sending, so the value reflects the switch at the moment
     * Yes is pressed.
     */
    private boolean isEnable=false;
    private String mAddress;
    private static final String RETAILERNAME="mRetailerNameEditText";
    /**
     * Only this key is used for the arguments Bundle; the other key constants are not read in this
     * class.
     */
    private static final String RETAILERID="retaliermob";
    private static final String RETAILERALTERMOB = "mRetailerAlterMobileNumber";
    private static final String PASSWORD = "password";
    private static final String ADDRESS = "mAddress";



    public SubLcoEditInfoDialog() {
        // Required empty public constructor
    }

    public static SubLcoEditInfoDialog newInstance(Integer user_RetailId) {
        SubLcoEditInfoDialog fragment = new SubLcoEditInfoDialog();
        Bundle args = new Bundle();
        args.putInt(RETAILERID,user_RetailId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTargetFragment();
        // getInt returns 0 when no id was supplied, and that 0 is then sent in both requests.
        mRetailerId= getArguments().getInt(RETAILERID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getDialog().getWindow().
                setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Inflate the layout for this fragment
        View  rootView=inflater.inflate(R.layout.fragment_sub_lco_edit_info_dialog, container, false);
        ButterKnife.bind(this,rootView);
        // The fetch starts here, right after binding, because the callback writes into the bound
        // EditTexts and the switch.
        loadSubLcoDetails();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing only closes the dialog; no request is sent and the activity's list is
                // not reloaded.
                getDialog().dismiss();
            }
        });
        mCreateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The switch only chooses which confirmation text appears; both branches call the
                // same send method with the switch state included.
                if (!mEnable.isChecked()){
                    AlertDialog.Builder builder=new AlertDialog.Builder(getContext());
                    builder.setMessage("Do you want to Disable this  Retailer ?").
                            setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // The update request starts only after the user confirms;
                                    // choosing No just closes the confirmation.
                                    sendNewSubLcoDetails();
                                }
                            }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    builder.create().show();
                }
                else {
                    AlertDialog.Builder builder=new AlertDialog.Builder(getContext());
                    builder.setMessage("Do you want to edit this  Retailer ? ").
                            setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    sendNewSubLcoDetails();
                                }
                            }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    builder.create().show();
                }
            }
        });
    }

    /**
     * Reads the device and operator credentials from default SharedPreferences, falling back to
     * defaults when keys are missing, and queues an asynchronous request for this retailer's
     * record. The progress bar is shown until the callback hides it on either success or failure.
     */
    public void loadSubLcoDetails() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        int operatorId = preferences.getInt("operatorId", 0);
        String androidId = preferences.getString("androidId", "");
        String deviceId = preferences.getString("deviceId", "");
        String passWord = preferences.getString("passWord", "");
        Call<List<SubLcoListResponse>> call = ServiceGenerator.
                createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()))
                .getsublcodetails(androidId,deviceId,passWord,operatorId,mRetailerId);


        mProgressIndicator.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<List<SubLcoListResponse>>() {
            @Override
            public void onResponse(Call<List<SubLcoListResponse>> call,
                                   Response<List<SubLcoListResponse>> response) {
                // The progress bar is hidden before the context check, so it never stays visible
                // if the fragment has detached.
                mProgressIndicator.setVisibility(View.GONE);
                // A null context means the fragment left its host while the request was running;
                // returning here avoids building alerts or reading resources without a context.
                if (getContext() == null) {
                    return;
                }
                Log.i(TAG, "ResponseCode : " + response.code());
                // A null body, such as on an HTTP error, is only logged, and the form stays empty.
                if (response.body() != null ) {
                    handlesublcoResponse(response.body());
                } else Log.i(TAG, "Response is Empty ");
            }

            @Override
            public void onFailure(Call<List<SubLcoListResponse>> call, Throwable t) {
                mProgressIndicator.setVisibility(View.GONE);
                if (getContext() == null) {
                    return;
                }
                // Any transport failure gets the same red alert; the exception detail goes only to
                // the stack trace.
                mInfo = Responseinfodialog.alertshow(getContext(),"CONNECTION FAILURE",
                        Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });


    }
    /**
     * Only the first record in the list is used. An empty or null list leaves the form as it was.
     */
    private void   handlesublcoResponse(List<SubLcoListResponse> sublcoListResponses){
        if (sublcoListResponses!=null && !sublcoListResponses.isEmpty()){
            mRetailerNameEditText.setText(sublcoListResponses.get(0).getSublconame());
            mRetailerMobileNumberEditText.setText(sublcoListResponses.get(0).getSublcomobileno());
            mRetailerAlterMobilenoEditText.setText(sublcoListResponses.get(0).getSublcoaltermobileno());
            mRetailerAddressEditText.setText(sublcoListResponses.get(0).getSublcoaddress());
            mRetailerpasswordEditText.setText(sublcoListResponses.get(0).getPassword());
            // The comparison is exact and case sensitive: only "Active" checks the switch with a
            // green background, and any other status unchecks it with a red background.
            if (sublcoListResponses.get(0).getStatus().equals("Active")){
                mEnable.setChecked(true);
                mEnable.setBackgroundColor(getResources().getColor(R.color.lightgreen1));
            }
            else {
                mEnable.setChecked(false);
                mEnable.setBackgroundColor(getResources().getColor(R.color.red));
            }

        }

    }

    /**
     * Reads all five form fields and the switch at send time, so the user's edits are what get
     * sent, not the values fetched earlier. The credentials are read from preferences again rather
     * than cached from loadSubLcoDetails.
     */
    private void  sendNewSubLcoDetails(){
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        String androidId = preferences.getString("androidId", "");
        String deviceId = preferences.getString("deviceId", "");
        String passWord = preferences.getString("passWord", "");
        int operatorId = preferences.getInt("operatorId", 0);
        mRetailerName=mRetailerNameEditText.getText().toString() ;
        mRetailerMobileNumber=mRetailerMobileNumberEditText.getText().toString();
        mRetailerAlterMobileNumber=mRetailerAlterMobilenoEditText.getText().toString() ;
        mAddress=mRetailerAddressEditText.getText().toString() ;
        mPassword= mRetailerpasswordEditText.getText().toString();
        isEnable=mEnable.isChecked();
        Call<String> call = ServiceGenerator.createService(ApiClient.class,Constants.getInstance().getBASE_URL(getContext()))
                .sendEditSublcoList(androidId,deviceId,passWord,
                        mRetailerId,operatorId,mRetailerName,mRetailerMobileNumber,mRetailerAlterMobileNumber
                        ,mAddress,mPassword,isEnable);

        mProgressIndicator.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                mProgressIndicator.setVisibility(View.GONE);
                if (getContext() == null) {
                    return;
                }
                Log.i(TAG, "Response Code : " + response.code());
                // The update reply is plain text, and a null body is only logged, so no alert
                // appears in that case.
                if (response.body()!= null)
                    handleUpdationResponse1(response.body());
                else
                    Log.i(TAG, "Response: is Empty ");

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mProgressIndicator.setVisibility(View.GONE);
                if (getContext() == null) {
                    return;
                }
                mInfo = Responseinfodialog.alertshow(getContext(),"CONNECTION FAILURE",
                        Color.RED);
                mInfo.show();
                t.printStackTrace();

            }
        });
    }
    private void handleUpdationResponse1(String response) {
        // Trimming and lowercasing make the match tolerant of case and surrounding spaces; for
        // example, "  SubLco Details Edited Successfully\n" becomes "sublco details edited
        // successfully" and counts as success. Any other wording counts as an error.
        if ( response.trim().toLowerCase().equals("sublco details edited successfully") ) {
            mInfo = Responseinfodialog.alertshow(getContext(), "success", Color.DKGRAY);
            mInfo.show();
            // The success alert is shown first and the edit dialog is dismissed after it, so the
            // alert stays visible while the form closes.
            getDialog().dismiss();
            // The cast requires the host to be SublcoCreationActivity; any other activity throws
            // ClassCastException here.
            SublcoCreationActivity activity= (SublcoCreationActivity)getActivity();
            activity.loadSubLcoList();

        } else
        {
            // The server's reply text is shown unchanged as the error message.
            mInfo = Responseinfodialog.alertshow(getContext(), response , Color.RED);
            mInfo.show();
        }
    }
}
