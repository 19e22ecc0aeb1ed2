/*
 * Shows a dialog, which cannot be cancelled, in which the operator picks a plan for one channel on
 * a smartcard, sees the price for that plan's length, confirms it, and sends an extend request.
 * The arguments set by newInstance are read in onCreate. onCreateView binds the views and starts
 * two parallel requests: the plan list, which fills the spinner and two parallel id and day lists,
 * and the operator balance, which sets newbal. Picking a spinner item computes total, the Add
 * button's confirmation reads total and newbal, and Yes calls sendRequest. A reply is acted on
 * only while the dialog is resumed; on success it closes and makes the target ExistAlacarte
 * reload.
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
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.fragment.ExistAlacarte;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.helper.SearchableSpinner;
import com.melvaria.rlcopro.model.OperatorBalanceResponse;
import com.melvaria.rlcopro.model.PlanNameListResponse;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExtendchannelDialog extends DialogFragment {
    /**
     * Bundle keys for the three arguments written in newInstance and read back in onCreate.
     */
    private static final String CHANNEL_AMOUNT = "channelamount";
    private static final String ARG_SMARTCARD = "param1";
    private static final String ARG_PRODUCT_ID = "param2";
    /**
     * Smartcard number and product id from the arguments; sendRequest passes them unchanged into
     * the extend call.
     */
    private String msmart;
    private String mproduct;


    /**
     * True only between onResume and onPause; checkPackageUpdate ignores replies that arrive
     * outside that window.
     */
    private boolean isDialogVisible;
    private AlertDialog mInfo;
    /**
     * Parallel lists of plan ids and plan days; getplan appends to both in the same order as the
     * spinner names, so spinner position i indexes both.
     */
    private ArrayList<Integer> mPlanList = new ArrayList<>();
    private ArrayList<Integer> mPlandays = new ArrayList<>();
    /**
     * Stays null when the target fragment is not an ExistAlacarte.
     */
    private ExistAlacarte mTargetFragment;
    private ProgressDialog progressDialog;
    /**
     * Id of the selected plan, sent by sendRequest; it is 0 until the spinner reports a selection.
     */
    private int mPlanId;
    /**
     * channel is the amount passed in and is treated as a 30-day price; channelamount is that
     * price divided by 30.
     */
    private Double channel = 0.0,channelamount=0.0;
    /**
     * newbal stays null until a non-empty balance list arrives; total is the price for the
     * selected plan and is 0.0 before any selection.
     */
    private Double newbal,total=0.0;
    private int plandays;
    private static final String TAG = ExtendchannelDialog.class.getSimpleName();

    @BindView(R.id.re)Button cancel;
    @BindView(R.id.ad)Button ad;
    @BindView(R.id.pgbar)ProgressBar mprogress;
    @BindView(R.id.packagespinner4)SearchableSpinner mPlanspinner;
    @BindView(R.id.Tv_Package_LcoAmount)TextView mselectedChannelamount;
    public ExtendchannelDialog() {
        // Required empty public constructor
    }
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param smartcard Smartcard number.
     * @param productId Product id of the channel.
     * @param camount Channel amount.
     * @return A new instance of fragment ExtendchannelDialog.
     */
    public static ExtendchannelDialog newInstance(String smartcard, String productId, Double camount) {
        // Keeps the values in the arguments Bundle so that onCreate can read them back when the
        // framework re-creates the fragment.
        ExtendchannelDialog fragment = new ExtendchannelDialog();
        Bundle args = new Bundle();
        args.putString(ARG_SMARTCARD, smartcard);
        args.putString(ARG_PRODUCT_ID, productId);
        args.putDouble(CHANNEL_AMOUNT, camount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The target fragment is used only when it is an ExistAlacarte; any other fragment, or
        // none, leaves mTargetFragment null.
        Fragment fragment =getTargetFragment();

        if (fragment instanceof ExistAlacarte){
            mTargetFragment =(ExistAlacarte) fragment;
        }

        // Requires an instance built through newInstance, because without arguments getArguments()
        // returns null and these reads throw.
        msmart = getArguments().getString(ARG_SMARTCARD);
        mproduct = getArguments().getString(ARG_PRODUCT_ID);
        // getDouble returns 0.0 if the key is absent, which would make every computed price 0.
        channel = getArguments().getDouble(CHANNEL_AMOUNT);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_extend_addchannel, container, false);
        // Binding must come before the loads below, because loadPlanName and loadbalancelist use
        // mprogress and mPlanspinner at once.
        ButterKnife.bind(this, view);
        // With cancelable off, back press and outside taps do nothing; the dialog closes through
        // the cancel button or a successful reply.
        setCancelable(false);
        progressDialog = CommonUtils.getProgressDialog(getContext());
        // Both requests run at the same time and may return in either order; both toggle the same
        // progress bar, so it hides when the first reply returns.
        loadPlanName();
        loadbalancelist();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });

        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alerts = new AlertDialog.Builder(getContext());
                // The ".##" pattern keeps at most two decimals, and US symbols keep a dot
                // separator whatever the device locale, so Double.valueOf can parse the result;
                // e.g. 500.0 - 33.3333 gives "466.67".
                DecimalFormat df = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                // The balance lines are left out while the balance has not arrived; the server
                // checks the balance itself.
                String balanceLines = "";
                if (newbal != null) {
                    Double messageBal = Double.valueOf(df.format(newbal-total));
                    balanceLines = "Operator Current Balance  RS : "+String.valueOf(newbal)+"\n\n"+"Operator New Balance   RS : "+messageBal+"\n\n";
                }
                // total is shown without rounding, so a fractional per-day price can print many
                // decimals.
                alerts.setMessage("Selected Channel Amount   RS : "+String.valueOf(total)+"\n\n"+balanceLines +"Do you want add this channel");
                alerts.setCancelable(true);
                alerts.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Sends the plan id selected at the moment Yes is pressed.
                        sendRequest(mPlanId);
                    }
                });
                alerts.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

                AlertDialog alertDialog = alerts.create();
                alertDialog.show();
            }
        });

        mPlanspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i is valid for both lists because getplan filled them in step with the
                // adapter's names.
                mPlanId = mPlanList.get(i);
                plandays=mPlandays.get(i);
                // per-day channel price times the plan length
                channelamount=channel/30;
                // Example: channel 30.0 and a 60-day plan give 30/30 = 1.0 per day, times 60 =
                // 60.0.
                total=channelamount*plandays;
                mselectedChannelamount.setText(String.valueOf(total));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Reads the operator id and credentials from default shared preferences (0 or empty when
     * unset), then posts the extend request for the smartcard, product and plan id. A non-null
     * body goes to checkPackageUpdate; with Retrofit a non-success status leaves body() null,
     * which is only logged.
     */
    private void sendRequest(int id) {
        SharedPreferences mPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        int mOperatorId = mPreferences.getInt("operatorId", 0);
        String mAndroidId = mPreferences.getString("androidId", "");
        String mdeviceId = mPreferences.getString("deviceId", "");
        String mPassWord = mPreferences.getString("passWord", "");
        ApiClient apiClient = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<String> stringCall = apiClient.sendAlacarteExtend(mAndroidId, mdeviceId, mPassWord, mOperatorId, id, msmart, mproduct);
        // The progress dialog is shown before enqueue and is cancelled in both callbacks, so it
        // never stays on screen after a reply or a failure.
        progressDialog.show();
        stringCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progressDialog.cancel();
                Log.i(TAG, "ResponseCode : " + response.code());
                Log.i(TAG, "Response: " + response.body());
                if (response.body() != null) {
                    checkPackageUpdate(response.body());

                } else {
                    Log.i(TAG, "Response is Empty ");
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.cancel();
                // A network failure, as opposed to a server reply, gets a red alert in place of a
                // toast.
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();

            }
        });
    }

    private void checkPackageUpdate(String body) {
        Log.i(TAG, "checkPackageUpdate: " + body);
        // Replies that arrive after onPause are dropped, so no dialog or toast appears over a
        // screen that has moved on.
        if (isDialogVisible) {
            // The match ignores case and surrounding whitespace; any other body, such as a server
            // error text, is shown as it came in a short toast.
            if (body.trim().toLowerCase().equals("alacarte added successfully")) {
                mInfo = Responseinfodialog.alertshow(getContext(), "Success", Color.DKGRAY);
                mInfo.show();
                // Closes this dialog, then has the target reload its à la carte list and tell its
                // listener to refresh.
                getDialog().dismiss();
                mTargetFragment.loadExistsAllacarte();
                mTargetFragment.listener.refreshListExist();
            } else {
                Toast.makeText(getContext(), body, Toast.LENGTH_SHORT).show();

            }
        }
    }

    /**
     * Fetches the plan list with the same stored credentials and shows the inline progress bar
     * until a reply or a failure arrives.
     */
    private void loadPlanName() {
        SharedPreferences mPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        int mOperatorId = mPreferences.getInt("operatorId", 0);
        String mAndroidId = mPreferences.getString("androidId", "");
        String mdeviceId = mPreferences.getString("deviceId", "");
        String mPassWord = mPreferences.getString("passWord", "");
        ApiClient apiClient = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<List<PlanNameListResponse>> planname = apiClient.getAllPlanName(mAndroidId, mdeviceId, mPassWord, mOperatorId);
        mprogress.setVisibility(View.VISIBLE);
        planname.enqueue(new Callback<List<PlanNameListResponse>>() {
            @Override
            public void onResponse(Call<List<PlanNameListResponse>> call, Response<List<PlanNameListResponse>> response) {
                mprogress.setVisibility(View.GONE);
                Log.i(TAG, "ResponseCode: " + response.code());
                if (response.body() != null) {
                    getplan(response.body());

                } else {

                    Log.i(TAG, "Response is Empty ");
                }

            }

            @Override
            public void onFailure(Call<List<PlanNameListResponse>> call, Throwable t) {
                mprogress.setVisibility(View.GONE);
                t.printStackTrace();

            }
        });
    }

    private void getplan(List<PlanNameListResponse> body) {
        // The context check skips filling the spinner when the fragment has already been detached
        // by the time the reply arrives.
        if (body != null && getContext() != null) {
            ArrayList<String> planNamess = new ArrayList<>();
            for (PlanNameListResponse plan : body) {
                planNamess.add(plan.getPlanName());
                mPlandays.add(plan.getDays());
                mPlanList.add(plan.getPlanid());
            }
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getContext(),
                    R.layout.spinnertext, planNamess);
            mPlanspinner.setAdapter(arrayAdapter);
        }
    }

    /**
     * Fetches the operator balance list with the stored credentials; on success handleResponses
     * sets newbal.
     */
    public void loadbalancelist() {
        SharedPreferences mPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        int mOperatorId = mPreferences.getInt("operatorId", 0);
        String mAndroidId = mPreferences.getString("androidId", "");
        String mdeviceId = mPreferences.getString("deviceId", "");
        String mPassWord = mPreferences.getString("passWord", "");
        ApiClient apiClient = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<List<OperatorBalanceResponse>> balancelist = apiClient.getOperatorBalance(mAndroidId, mdeviceId, mPassWord, mOperatorId);
        mprogress.setVisibility(View.VISIBLE);
        balancelist.enqueue(new Callback<List<OperatorBalanceResponse>>() {
            @Override
            public void onResponse(Call<List<OperatorBalanceResponse>> call, Response<List<OperatorBalanceResponse>> response) {
                Log.i(TAG, "ResponseCode: " + response.code());
                mprogress.setVisibility(View.GONE);
                if (response.body() != null) {
                    handleResponses(response.body());

                } else {

                    Log.i(TAG, "Response is Empty ");
                }

            }

            @Override
            public void onFailure(Call<List<OperatorBalanceResponse>> call, Throwable t) {
                mprogress.setVisibility(View.GONE);
                t.printStackTrace();

            }
        });
    }

    private void handleResponses(List<OperatorBalanceResponse> body) {
        // An empty list leaves newbal null, so the confirmation leaves out the balance lines.
        if (body != null&&body.size()!=0) {
            // Only the first entry's balance is used.
            Double newbalance = body.get(0).getBalance();
            DecimalFormat df = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
            // Rounds to two decimals through the same format, e.g. 1234.567 becomes "1234.57" and
            // then 1234.57.
            newbal=Double.valueOf(df.format(newbalance));
            Log.i(TAG, "handleResponses: NewBal ==>  "+newbal);
            Log.i(TAG, "handleResponses: Context ==>  "+getActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks the dialog as visible, so replies from here on are handled.
        isDialogVisible = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isDialogVisible = false;
    }

}
