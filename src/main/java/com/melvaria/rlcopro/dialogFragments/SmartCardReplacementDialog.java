/*
 * Dialog that moves a smartcard to another of the operator's subscribers. newInstance packs the
 * card number, casid, subid and subscriber name into arguments that onCreate reads back.
 * onCreateView binds the views and starts fetching the subscriber list, which setSmartCardList
 * turns into spinner labels plus a sub-id list in the same order. Picking an entry stores its id,
 * and Create, after a confirmation prompt, sends the transfer; checkUpdationStatus shows the reply
 * and, on the success text, dismisses and asks the target fragment to reload. Both replies are
 * applied only while isDialogVisible is set, between onResume and onPause.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.fragment.SmartCardDetails;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.helper.SearchableSpinner;
import com.melvaria.rlcopro.model.SmartCardTotalResponse;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SmartCardReplacementDialog extends DialogFragment implements Validator.ValidationListener {
    /**
     * Bundle keys written by newInstance and read back in onCreate; both sides must use the same
     * constants.
     */
    private static final String TAG = SmartCardReplacementDialog.class.getSimpleName();
    private static final String SMARTCARD = "SMARTCARD";
    private static final String CASID = "casid";
    private static final String SUBID = "subid";
    private static final String SUBSCRIBERNAME = "subscribername";
    @BindView(R.id.Pb_ReplaceSmartcard_ProgressBar)
    ProgressBar mProgressIndicator;
    /**
     * Sub ids in the same order as the spinner labels built in setSmartCardList, so spinner
     * position i maps to mSubidList.get(i).
     */
    private ArrayList<Integer> mSubidList = new ArrayList<>();
    @BindView(R.id.Spin_NewSmartCard)
    SearchableSpinner mSubscriberSpinner;
    @BindView(R.id.Btn_ReplaceSmartcard_Cancel)
    Button mCancel;
    @BindView(R.id.Tv_OldSmartcardNumber)
    TextView mOldSmartCardNumber;
    @BindView(R.id.Btn_ReplaceSmartCard_Create)
    Button mCreate;
    private ProgressDialog progressDialog;
    private AlertDialog mInfo;
    /**
     * True between onResume and onPause; setSmartCardList and checkUpdationStatus check it before
     * touching views or showing dialogs.
     */
    private boolean isDialogVisible;
    /**
     * Written by the validator callbacks and returned by validateFields; false until a validation
     * succeeds.
     */
    private boolean isValid;
    /**
     * Stays null when the target fragment is not a SmartCardDetails; on a successful transfer its
     * list is reloaded.
     */
    private SmartCardDetails mTargetFragment;
    private String mSmartcardNumber;
    private Integer mCasid;
    private Integer mSubid;
    private String mSubscribername;
    private List<SmartCardTotalResponse> mSmartcardListReponse;
    private Validator mValidator;
    /**
     * Sub id of the spinner's current selection, set in onItemSelected and sent as the new owner
     * in transferSmartCard; null until the spinner reports a selection.
     */
    private Integer mNewSubscriberId;

    /**
     * casid and subid must not be null: Bundle.putInt takes an int, so a null Integer fails when
     * unboxed.
     */
    public static SmartCardReplacementDialog newInstance(String smartcardNumber, Integer casid, Integer subid, String subscribername) {
        SmartCardReplacementDialog smartCardReplacementDialog = new SmartCardReplacementDialog();
        Bundle args = new Bundle();
        args.putString(SMARTCARD, smartcardNumber);
        args.putInt(CASID, casid);
        args.putInt(SUBID, subid);
        args.putString(SUBSCRIBERNAME, subscribername);
        smartCardReplacementDialog.setArguments(args);
        return smartCardReplacementDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set by the caller through setTargetFragment; any other fragment type, or none, leaves
        // mTargetFragment null.
        Fragment targetfragment = getTargetFragment();
        if (targetfragment instanceof SmartCardDetails) {
            mTargetFragment  = (SmartCardDetails) targetfragment;
        }
        // Arguments are expected to come from newInstance; getInt returns 0 for a missing key.
        mSmartcardNumber = getArguments().getString(SMARTCARD);
        mCasid = getArguments().getInt(CASID);
        mSubid = getArguments().getInt(SUBID);
        mSubscribername = getArguments().getString(SUBSCRIBERNAME);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_replace_smartcard, container, false);
        ButterKnife.bind(this,view);
        // Back presses and outside touches do not close the dialog, so it leaves only through
        // Cancel or a successful transfer.
        setCancelable(false);
        // The progress dialog must exist before loadAllSubscriber runs, because that method shows
        // it immediately.
        progressDialog = CommonUtils.getProgressDialog(getContext());
        mValidator = new Validator(this);
        mValidator.setValidationListener(this);
        loadAllSubscriber();
        // Shows the subscriber name on one line and the card number being replaced on the next.
        mOldSmartCardNumber.setText(mSubscribername+"\n"+mSmartcardNumber);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });
        mCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The spinner's _isDirty flag decides between asking for confirmation and asking
                // the user to pick a customer; a null selection or one whose text is "0" is
                // rejected before that.
                boolean isDirty = mSubscriberSpinner._isDirty;
                System.out.println(" isDirty ==> "+isDirty);
                if (mSubscriberSpinner.getSelectedItem() == null || mSubscriberSpinner.getSelectedItem().toString().equals("0")){
                    Toast.makeText(getContext(), "SmartCard Not Allocated!!", Toast.LENGTH_SHORT).show();
                }
                else{
                    if(isDirty){
                        // Yes starts the transfer and closes the prompt; No only closes it,
                        // leaving this dialog open for another choice.
                        AlertDialog.Builder builder=new AlertDialog.Builder(getContext());
                        builder.setMessage("Do you want to transfer Smartcard ?")
                                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        transferSmartCard();
                                        dialog.dismiss();
                                    }
                                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        AlertDialog InfoDialog = builder.create();
                        InfoDialog.show();
                        InfoDialog.setCanceledOnTouchOutside(false);
                        // The message view is looked up after show(), once the alert's content
                        // exists, and enlarged to 20sp.
                        TextView textView = InfoDialog.findViewById(android.R.id.message);
                        textView.setTextSize(20);
                    }
                    else{
                        Toast.makeText(getContext(), "Please Select Customer !!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        mSubscriberSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes mSubidList, which setSmartCardList filled in the same order
                // as the adapter labels; picking the third label gives i = 2 and the id
                // mSubidList.get(2).
                mNewSubscriberId = mSubidList.get(i);
                Log.i("NEW SUBSCRIBER ID",String.valueOf(mNewSubscriberId));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void loadAllSubscriber() {
        // Credentials and operator id come from default shared preferences; absent keys fall back
        // to 0 or an empty string and are sent as such.
        SharedPreferences prefs= PreferenceManager.getDefaultSharedPreferences(getContext());
        int operatorId=prefs.getInt("operatorId",0);
        String androidId=prefs.getString("androidId","");
        String deviceId=prefs.getString("deviceId","");
        String passWord=prefs.getString("passWord","");
        ApiClient apiClient= ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<List<SmartCardTotalResponse>> call=apiClient.getAllSmartCardResponse(androidId,deviceId,passWord,operatorId);
        // Shown before the call is queued and cancelled in both callbacks, so it closes whether
        // the request succeeds or fails.
        progressDialog.show();
        call.enqueue(new Callback<List<SmartCardTotalResponse>>() {
            @Override
            public void onResponse(Call<List<SmartCardTotalResponse>> call, Response<List<SmartCardTotalResponse>> response) {
                progressDialog.cancel();
                Log.i(TAG, "ResponseCode: " + response.code());
                // Retrofit leaves the body null for non-2xx responses; that case is only logged
                // and the spinner is left without an adapter.
                if (response.body()!=null) {
                    setSmartCardList(response.body());
                }
                else {
                    Log.i(TAG, "Response is null");
                }
            }

            @Override
            public void onFailure(Call<List<SmartCardTotalResponse>> call, Throwable t) {
                progressDialog.cancel();
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }

    private void setSmartCardList(List<SmartCardTotalResponse> smartCardList) {
        // isDialogVisible is true only between onResume and onPause; a response arriving outside
        // that window is dropped.
        if (isDialogVisible) {
            mSmartcardListReponse = smartCardList;
            List<String> strings = new ArrayList<>();
            // An empty list hides Create, so no transfer can be started; the adapter is still set,
            // with no labels.
            if (!mSmartcardListReponse.isEmpty()) {
                for (SmartCardTotalResponse smartCardTotalResponse : mSmartcardListReponse) {
                    // Each label spans several lines: for a customer with sub id 42 it is the
                    // name, the address, then "SUB ID:42", then an empty trailing line.
                    strings.add(smartCardTotalResponse.getCustomerName()+"\n"+smartCardTotalResponse.getAddress()+"\n"+"SUB ID:"+smartCardTotalResponse.getSubId()+"\n");
                    mSubidList.add(smartCardTotalResponse.getSubId());
                }
            }else {
                mCreate.setVisibility(View.GONE);
            }
                ArrayAdapter<String> subscriberAdapter = new ArrayAdapter<>(getContext(), R.layout.spinnertext, strings);
                mSubscriberSpinner.setAdapter(subscriberAdapter);
                mSubscriberSpinner.setTitle("select customer");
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

    private void  transferSmartCard(){
        SharedPreferences prefs= PreferenceManager.getDefaultSharedPreferences(getContext());
        String androidId=prefs.getString("androidId","");
        String deviceId=prefs.getString("deviceId","");
        String passWord=prefs.getString("passWord","");
        int operatorId=prefs.getInt("operatorId",0);
        ApiClient apiClient=ServiceGenerator.createService(ApiClient.class,Constants.getInstance().getBASE_URL(getContext()));
        // mNewSubscriberId is whatever the spinner last reported; the stored card number names the
        // card to move.
        Call<String> call=apiClient.TransferSmartcardToSubscriber(androidId,deviceId,passWord,operatorId,mSmartcardNumber,mNewSubscriberId);
        progressDialog.show();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progressDialog.cancel();
                Log.i(TAG, "Response Code : "+response.code());
                // A null body (a non-2xx reply) is only logged, so the user sees the progress
                // dialog close with no message.
                if (response.body()!=null){
                    checkUpdationStatus(response.body());
                }else {
                    Log.i(TAG, " Response is empty!! ");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.cancel();
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }

    private void checkUpdationStatus(String body) {
        Log.i("NEW SMARTCARD RESULT",body);
        if (isDialogVisible) {

            // The reply text decides the outcome: it is trimmed and lowercased before the
            // comparison, so " Smartcard Transfer Successfully " counts as success.
            if (body.trim().toLowerCase().equals("smartcard transfer successfully")){
                mInfo = Responseinfodialog.alertshow(getContext(), "Success", Color.DKGRAY);
                mInfo.show();
                // Closes this dialog and then has SmartCardDetails reload its smartcard list.
                getDialog().dismiss();
                mTargetFragment.loadSmartCardsList();
            }else {
                // Any other reply text is shown verbatim in red as the error.
                mInfo = Responseinfodialog.alertshow(getContext(), body, Color.RED);
                mInfo.show();
            }
        }
    }

    /**
     * Runs the validator if one exists and returns isValid as the listener callbacks last set it;
     * without a validator the previous value, initially false, is returned.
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
        isValid = false;
        // Only EditText views get the error text; failures on other view types are not shown.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getContext());
            if (view instanceof EditText) {
                EditText input = (EditText) view;
                input.setError(message);
            }
        }
    }
}
