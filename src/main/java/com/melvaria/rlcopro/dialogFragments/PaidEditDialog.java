/*
 * Lets the operator enter a payment amount for one card bill, classify it against the unpaid value
 * passed in, preview the server's balance figures and then submit it. The text watcher shows the
 * enter button only for a non-empty amount of at least 1. The enter button locks the field, sets
 * status and calls loadenteramount, whose result sendconfirmationresponse uses to fill the preview
 * and reveal the yes button. Yes calls loadeditconfirmationdialog, and updationconfirmation shows
 * the outcome and closes the dialog. Card, bill id, bill type and unpaid value come from the
 * arguments written by newInstance, and stored preferences supply the credentials for both
 * requests.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.activities.PartialCollection;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.model.Singlesmartcardpayment;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.text.DecimalFormat;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaidEditDialog extends DialogFragment{
    /**
     * Payment class chosen by the enter button: 1 when the amount equals the unpaid value, 3 when
     * it is lower, 4 when it is higher. loadeditconfirmationdialog reads this field again and
     * sends it to the server, so it must be set before the yes button is shown.
     */
    private int status;
    private AlertDialog mInfo;
    /**
     * Last list returned by the fetch in loadenteramount; only its first element is read.
     */
    private List<Singlesmartcardpayment.content> msinglelist;
    private PaidEditDialog mTargetFragment;
    /**
     * mEnteramt holds the latest text of the amount field and starts empty, so the checks in the
     * click handlers see an empty string rather than null before any typing.
     */
    private String smartcard,mEnteramt="";
    private static final String ID = "ID";
    private static final String BILLTYPE = "billtype";
    private static final String UNPAIDVALUE = "UNPAIDVALUE";
    private static final String SMART_CARD = "smartcard";
    private static final String FRAGMENT = "fragment";
    private Integer mbilltype,mId;
    /**
     * Unpaid amount kept as text; the enter button parses it with Double.valueOf, so a null or
     * non-numeric value throws there.
     */
    private String munpaidvalue;
    private Double extraamount;

    /**
     * These views are assigned by PaidEditDialog_ViewBinding when ButterKnife.bind runs in
     * onCreateView, and they are null before that.
     */
    @BindView(R.id.partial_Recharge_Amount)
    EditText mpartialamount;
    @BindView(R.id.edit_progress_bar)
    ProgressBar EditProgress;
    @BindView(R.id.dueamountvalue)
    TextView mdueamountvalue;
    @BindView(R.id.excessamountvalue)
    TextView excessamountvalue;
    @BindView(R.id.oldbalancevalue)
    TextView moldbalance;
    @BindView(R.id.edit_status_condition)
    TextView mEditStatusCondition;
    @BindView(R.id.ll_partial)
    LinearLayout menterlayout;
    @BindView(R.id.enter_panel)
    LinearLayout mentercancelbtn;
    @BindView(R.id.dueamount_layout)
    LinearLayout munpaidlayout;
    @BindView(R.id.olddecbalanceamt)
    TextView moldbalamt;
    @BindView(R.id.olddec)
    LinearLayout oldcurrentbalance;
    @BindView(R.id.excess_amountlayout)
    LinearLayout mexcessamountlayout;
    @BindView(R.id.moldbalayout)
    LinearLayout moldbalanceamountlayout;
    @BindView(R.id.finalok_cancel)
    LinearLayout mFinalok_cancellayout;
    @BindView(R.id.spart_no)
    Button mpartcancel;
    @BindView(R.id.spart_yes)
    Button mpartyes;
    @BindView(R.id.enter_yes)
    Button menterok;
    @BindView(R.id.enter_no)
    Button menterno;



    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; the
     * values travel in the arguments bundle instead.
     */
    public PaidEditDialog() {
    }

    /**
     * Packs card, bill id, bill type and unpaid value into the arguments bundle under the key
     * constants above; onCreate reads them back with the same keys.
     */
    public static PaidEditDialog newInstance(String smartCard, int mId, int mbilltype,String munpaidvalue) {

        PaidEditDialog mEdit = new PaidEditDialog();

        Bundle bundle = new Bundle();
        bundle.putString(SMART_CARD, smartCard);
        bundle.putInt(BILLTYPE, mbilltype);
        bundle.putInt(ID, mId);
        bundle.putString(UNPAIDVALUE, munpaidvalue);
        mEdit.setArguments(bundle);

        return mEdit;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mTargetFragment is filled only when the target fragment is itself a PaidEditDialog;
        // otherwise it stays null.
        Fragment fragment = getTargetFragment();

        if(fragment instanceof PaidEditDialog){
            mTargetFragment = (PaidEditDialog) fragment;
        }

        // getArguments() returns null when the dialog was not built through newInstance, and these
        // reads then throw.
        smartcard = getArguments().getString(SMART_CARD);
        mbilltype = getArguments().getInt(BILLTYPE);
        mId = getArguments().getInt(ID);
        munpaidvalue = getArguments().getString(UNPAIDVALUE);

        Log.i(BILLTYPE, String.valueOf(smartcard));
        Log.i("billtypess", String.valueOf(mId));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Wraps the activity in the mainActivity style, so the inflated views take their themed
        // attributes from R.style.mainActivity.
        inflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.mainActivity));
        View mainView = inflater.inflate(R.layout.fragment_paid_edit_dialog, container, false);
        ButterKnife.bind(this, mainView);

        /*To disable dismiss on outside touch*/
        getDialog().setCanceledOnTouchOutside(false);
        // At start only the entry row and its enter/cancel panel are visible; the enter button
        // shows the preview layouts.
        menterlayout.setVisibility(View.VISIBLE);
        mentercancelbtn.setVisibility(View.VISIBLE);

        moldbalamt.setText("₹ "+munpaidvalue);

        mpartialamount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Any non-empty text first makes the enter button visible; the checks below may
                // hide it again during the same call.
                if (!mpartialamount.getText().toString().isEmpty()) {

                    mEnteramt = mpartialamount.getText().toString();
                    menterok.setVisibility(View.VISIBLE);
                } else {
                    menterok.setVisibility(View.GONE);
                }

                // Values below 1 and text that fails to parse are rejected: "0.5" gives the
                // minimum-amount toast, and "." throws NumberFormatException and gives the
                // valid-amount toast. Both cases hide the enter button.
                try {

                    mEnteramt = mpartialamount.getText().toString();
                    if (mEnteramt.isEmpty()){
                        mpartialamount.setError("Enter the amount");
                    }else if (Double.parseDouble(mEnteramt.trim())<1){
                        Log.i("mentersaithan", String.valueOf(mEnteramt));
                        Toast.makeText(getContext(), "Enter Minimum Amount", Toast.LENGTH_SHORT).show();
                        menterok.setVisibility(View.GONE);

                    }

                }catch (Exception e){

                    Toast.makeText(getContext(), "Enter Valid Amount", Toast.LENGTH_SHORT).show();
                    menterok.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        menterok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A trailing dot is stripped, so "250." is compared and parsed as 250.
                mEnteramt = mEnteramt.endsWith(".") ? mEnteramt.substring(0, mEnteramt.length() - 1) : mEnteramt;
                mEditStatusCondition.setVisibility(View.GONE);
                oldcurrentbalance.setVisibility(View.GONE);

                if (mEnteramt.isEmpty()){

                    Log.i("aster", String.valueOf(mEnteramt));
                    mpartialamount.setError("Enter the amount");
                    mentercancelbtn.setVisibility(View.VISIBLE);
                }else {

                    // Locking the field means the amount the yes button sends later is the one
                    // classified here; the enter panel is swapped for the final yes/cancel row.
                    munpaidlayout.setVisibility(View.VISIBLE);
                    mexcessamountlayout.setVisibility(View.VISIBLE);
                    moldbalanceamountlayout.setVisibility(View.VISIBLE);
                    mentercancelbtn.setVisibility(View.GONE);
                    mpartialamount.setEnabled(false);
                    mFinalok_cancellayout.setVisibility(View.VISIBLE);

                    // Example with unpaid value "500": "600" gives status 4, "500.00" equals 500.0
                    // and gives 1, and "250" gives 3. Each branch then fetches the server figures
                    // through loadenteramount.
                    if (Double.valueOf(mEnteramt) > Double.valueOf(munpaidvalue)){

                        status=4;
                        loadenteramount(status);

                    }else if (Double.valueOf(munpaidvalue.trim()).equals(Double.valueOf(mEnteramt.trim()))){

                        status=1;
                        loadenteramount(status);

                    }else if ((Double.valueOf(mEnteramt) < Double.valueOf(munpaidvalue))){

                        status=3;
                        loadenteramount(status);

                    }
                }
            }
        });

        // Both cancel buttons only close the dialog; no request is sent.
        menterno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });

        mpartcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });

        mpartyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The button hides itself before sending, so a second tap cannot send the update
                // again. The field is disabled, so its text is still the amount the enter button
                // classified.
                mpartyes.setVisibility(View.GONE);
                if (!mpartialamount.getText().toString().isEmpty()){
                    mEnteramt = mpartialamount.getText().toString();
                    loadeditconfirmationdialog(Double.valueOf(mEnteramt),mbilltype,mId);
                }
            }
        });

        return mainView;
    }

    /**
     * Sends the bill update for this card with the amount, the status field and the bill's id.
     * Credentials and ids come from the default SharedPreferences, and missing keys fall back to
     * the defaults given in each call.
     */
    private void loadeditconfirmationdialog(final Double amount, final Integer billtype, final Integer mbillwiseId) {

        SharedPreferences prefs_operator_id_push = PreferenceManager.getDefaultSharedPreferences(getContext());
        int operatorIdRefreshh = prefs_operator_id_push.getInt("operatorId", 0);

        SharedPreferences pref_android_id = PreferenceManager.getDefaultSharedPreferences(getContext());
        String androidId= pref_android_id.getString("androidId","");

        SharedPreferences pref_dev = PreferenceManager.getDefaultSharedPreferences(getContext());
        String mDeviceidd = pref_dev.getString("deviceId","");

        SharedPreferences pref_password = PreferenceManager.getDefaultSharedPreferences(getContext());
        String mPasswordd = pref_password.getString("passWord","");

        String baseColUrl = Constants.getInstance().getBASE_URL(getContext());
        ApiClient client2 = ServiceGenerator.createService(ApiClient.class, baseColUrl);
        // status here is the field set by the enter button, not a parameter of this method.
        Call<String> call = client2.updatesmartcardbill(androidId,mDeviceidd,mPasswordd,operatorIdRefreshh,amount,smartcard,status,mbillwiseId);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.i("PlusOneDummyView","ResponseCode : " + response.code());
                // The callback can arrive after the dialog is detached, when getContext() returns
                // null; returning then avoids touching views and the host activity.
                if (getContext() == null) {
                    return;
                }
                Log.i("PlusOneDummyView", "onResponse: ---------------------------");
                Log.i("PlusOneDummyView", "onResponse: "+String.valueOf(response.body()));
                Log.i("PlusOneDummyView", "onResponse: ____________________________");
                // A null body, as Retrofit gives for non-2xx responses, leaves the dialog open
                // with no message.
                if (response.body()!=null){
                    updationconfirmation(response.body());

                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (getContext() == null) {
                    return;
                }
                // On failure only a toast is shown and the dialog stays open, with the yes button
                // still hidden.
                Toast.makeText(getContext(), "FAILURE", Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });

    }

    /**
     * A body of "success", ignoring case and surrounding whitespace, shows the confirmation,
     * closes the dialog and calls refresh on the host; any other body is shown in red as the
     * message. The cast requires the host activity to be a PartialCollection.
     */
    private void updationconfirmation(String body) {

        if (body.trim().equalsIgnoreCase("success")){
            mInfo = Responseinfodialog.alertshow(getContext(),"SUCCESS",Color.DKGRAY);
            mInfo.show();
            getDialog().dismiss();
            ((PartialCollection)getActivity()).refresh();

        }else {

            mInfo = Responseinfodialog.alertshow(getContext(),body,Color.RED);
            mInfo.show();
            getDialog().dismiss();

        }

    }

    /**
     * Fetches the card's current balance and extra amount for this bill. status is passed
     * straight through to sendconfirmationresponse to pick the label.
     */
    private void loadenteramount(final int status) {

        SharedPreferences prefs_operator_id_push = PreferenceManager.getDefaultSharedPreferences(getContext());
        int operatorIdRefreshh = prefs_operator_id_push.getInt("operatorId", 0);

        SharedPreferences pref_android_id = PreferenceManager.getDefaultSharedPreferences(getContext());
        String androidId= pref_android_id.getString("androidId","");

        SharedPreferences pref_dev = PreferenceManager.getDefaultSharedPreferences(getContext());
        String mDeviceidd = pref_dev.getString("deviceId","");

        SharedPreferences pref_password = PreferenceManager.getDefaultSharedPreferences(getContext());
        String mPasswordd = pref_password.getString("passWord","");

        String baseColUrl = Constants.getInstance().getBASE_URL(getContext());
        ApiClient client1 = ServiceGenerator.createService(ApiClient.class,baseColUrl);
        Call<List<Singlesmartcardpayment.content>> call2 = client1.geteditoption(androidId,mDeviceidd,mPasswordd,operatorIdRefreshh,smartcard,mId);

        // The spinner is shown before the request and hidden by sendconfirmationresponse, by a
        // null body or by a failure.
        EditProgress.setVisibility(View.VISIBLE);
        call2.enqueue(new Callback<List<Singlesmartcardpayment.content>>() {
            @Override
            public void onResponse(Call<List<Singlesmartcardpayment.content>> call2, Response<List<Singlesmartcardpayment.content>> response) {
                Log.i("PlusOneDummyView","ResponseCode: "+response.code());
                if (getContext() == null) {
                    return;
                }

                if (response.body()!=null){
                    EditProgress.setVisibility(View.VISIBLE);
                    sendconfirmationresponse(response.body(),status);
                }else{
                    EditProgress.setVisibility(View.GONE);
                    Log.i("PlusOneDummyView","Response is null");}


            }

            @Override
            public void onFailure(Call<List<Singlesmartcardpayment.content>> call2, Throwable t) {
                // The spinner is hidden before the context check, so it also stops when the
                // callback arrives after detachment.
                EditProgress.setVisibility(View.GONE);
                if (getContext() == null) {
                    return;
                }
                mInfo = Responseinfodialog.alertshow(getContext(),"CONNECTION FAILURE",Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });

    }

    /**
     * Fills the preview from the first list element; an empty list makes get(0) throw
     * IndexOutOfBoundsException.
     */
    private void sendconfirmationresponse(List<Singlesmartcardpayment.content> body, int status) {

        EditProgress.setVisibility(View.VISIBLE);

        msinglelist=body;
        // getmNewbalance is parsed here as the current balance and is also shown unchanged as the
        // due amount below.
        Double balance = Double.valueOf(msinglelist.get(0).getmNewbalance());

        mEditStatusCondition.setVisibility(View.VISIBLE);

        // The label follows status; any other value leaves the label text unchanged.
        if (status==1){

            mEditStatusCondition.setText("FULLY PAID !!!");
            mEditStatusCondition.setTextColor(getResources().getColor(R.color.atmgreen));
        }else if (status==3){
            mEditStatusCondition.setText("PARTIALLY PAID !!!");
            mEditStatusCondition.setTextColor(getResources().getColor(R.color.tabBg1));
        }else if (status==4){
            mEditStatusCondition.setText("EXCESS PAID !!!");
            mEditStatusCondition.setTextColor(getResources().getColor(R.color.radiodarkblue));
        }

        DecimalFormat format = new DecimalFormat(".##");
        mdueamountvalue.setText("₹ "+msinglelist.get(0).getmNewbalance());

        // When no amount was recorded, the field text is copied in and the figures below are
        // skipped, so the old-balance and excess texts keep their earlier contents.
        if (mEnteramt.isEmpty()){

           mEnteramt=mpartialamount.getText().toString();
        }else{

            EditProgress.setVisibility(View.VISIBLE);
            // Example with balance 500: entering 200 shows an old balance of 300.00 and the
            // server's extra amount, and entering 700 shows 0 and an excess of 200.00. A negative
            // balance fills neither text.
            if (balance>=0){
                if (balance>=Double.valueOf(mEnteramt)) {

                    Double b3 = Double.valueOf(balance) - Double.valueOf(mEnteramt);
                    extraamount = Double.valueOf(msinglelist.get(0).getmExtraamount());
                    moldbalance.setText("₹ " + String.format("%.2f", b3));
                    excessamountvalue.setText("₹ " + String.format("%.2f", extraamount));
                }else if (balance<Double.valueOf(mEnteramt)){

                    moldbalance.setText("₹ "+String.valueOf(0));
                    extraamount=Double.valueOf(mEnteramt)-Double.valueOf(balance);
                    excessamountvalue.setText("₹ "+String.format("%.2f", extraamount));

                }
            }
        }

        EditProgress.setVisibility(View.GONE);
        // length() counts the displayed characters. The due amount is always filled above, so
        // whether yes appears depends on the old-balance and excess texts having been filled by
        // the branches above in this call or an earlier one.
        if (mdueamountvalue.length()!=0 && moldbalance.length()!=0 && excessamountvalue.length()!=0){

            mpartyes.setVisibility(View.VISIBLE);

        }else{

            Toast.makeText(getContext(), "paidInvalid", Toast.LENGTH_SHORT).show();
            Log.i("paidInvalid", "invalid");
            mpartyes.setVisibility(View.GONE);

        }
    }
}
