/*
 * Shows a confirmation dialog for moving one smart card to a new base package: it fetches the
 * change's figures from the server and lets the operator confirm the change. On creation it reads
 * the card, subscriber, package id and package name from its arguments, then starts two
 * asynchronous calls. One fetches the change-base figures, which fill the balance, refund, expiry
 * and due views and set the status flag; the other fetches the remark list for the spinner. The
 * chosen remark, the status flag and the "isdiscount" preference together decide which confirm
 * button is shown. Without discount the direct button submits the change at once; with discount
 * the entered amount is classified against the amount due and passed to a PartialChangeBaseDialog,
 * and on a successful direct submit the target PackageUpdateDialogue is refreshed and closed.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.DialogFragmentCallBackListener;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.helper.onSingleClickListener;
import com.melvaria.rlcopro.model.GetChangeBaseInfo;
import com.melvaria.rlcopro.model.RemarkedReasonList;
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

public class ChangeBaseConfirmation extends DialogFragment {

    /**
     * Request code used when this dialog sets itself as the target fragment of the partial change
     * dialog it opens.
     */
    private static final int PARTIAL_CHANGEBASE = 143;
    @BindView(R.id.Pb_Resume_Progressbar)
    ProgressBar mbar;
    List<RemarkedReasonList> mremarkresponse;
    DialogFragmentCallBackListener mListener;
    @BindView(R.id.mCustomerbalance)
    LinearLayout mCustomerbalancelay;
    @BindView(R.id.customer_balance)
    TextView mcusoldamount;
    @BindView(R.id.mCustomerbalanceview)
    View mCus_tomerbalanceview;
    @BindView(R.id.current_due)
    TextView mcurrentdue;
    @BindView(R.id.totaldue)
    LinearLayout totalduelay;
    @BindView(R.id.totaldueview)
    View total_dueview;
    @BindView(R.id.Tv_Confirmation_Text)
    TextView mConfirmationText;
    @BindView(R.id.dueamountvalue)
    TextView mDueamountValue;
    @BindView(R.id.enteredittextlay)
    LinearLayout editlayout;
    @BindView(R.id.entering_amount_changebase)
    EditText mChangebaseentamt;
    private Double excessbalance;
    @BindView(R.id.llrecharge)
    LinearLayout mRefundRecharge;
    @BindView(R.id.Tv_recharge)
    TextView mRechargeamt;
    @BindView(R.id.llrefund)
    LinearLayout mRefundLayout;
    @BindView(R.id.Tv_refund)
    TextView mRefund;
    @BindView(R.id.Tv_oldexpirydate)
    TextView mOldexpiryDate;
    @BindView(R.id.Tv_newbalance)
    TextView mNewBalance;
    @BindView(R.id.Tv_newexpirydate)
    TextView mNewexpiryDate;
    @BindView(R.id.Tv_newpackagename)
    TextView mPackageName;
    @BindView(R.id.Tv_NewRemaingDays)
    TextView mNewRemaingDays;
    @BindView(R.id.change_remarks)
    Spinner mremarks;
    /**
     * Backing list of the remark spinner's adapter. Besides the server's hint types it also
     * receives the "Choose Remark" entry appended through the adapter, so spinner positions index
     * straight into it.
     */
    private List<String> remarklist = new ArrayList<>();
    @BindView(R.id.dhanaremark)
    LinearLayout mDhana;
    @BindView(R.id.Btn_recharge_no)
    Button mCancel;
    @BindView(R.id.Btn_updates_recharge)
    Button mRecharge;
    @BindView(R.id.Btn_direct_updates)
    Button mdirectRecharge;
    @BindView(R.id.Tv_manageRecharge_smartcard)
    TextView mSmartcard;
    @BindView(R.id.Tv_manageRecharge_subacribername)
    TextView mSubscriberName;
    /**
     * Server rows from the change-base info call; only the first row is ever read.
     */
    private List<GetChangeBaseInfo> mChangeBaseList;
    private String smartcard;
    private String subscribername;
    private Integer packageid;
    private String selectedpackagename;
    private ProgressDialog mProgressdialogs;
    private static String TAG = ChangeBaseConfirmation.class.getSimpleName();
    /**
     * One of "Excesspaid", "paid", "unpaid" or "partialpaid", set by comparing the entered amount
     * with customergive.
     */
    private String mstatus;
    /**
     * Value of the "isdiscount" preference, read in onCreateView before either network callback
     * can run.
     */
    private Boolean Discount;
    private String mrecentstorage;
    private AlertDialog mInfo;
    private Double moldbalance;
    /**
     * Amount typed by the operator, kept as raw text; it starts at "0", so the field opens with
     * zero paid.
     */
    private String mEnteramt = "0";
    private PackageUpdateDialogue mTargetFragment;
    /**
     * Status flag from the change-base info; when false the dialog shows insufficient balance and
     * hides both confirm buttons.
     */
    private boolean status;
    /**
     * Amount due from the customer for this change, null until the change-base info arrives.
     */
    private Double customergive;
    /**
     * Text of the selected remark. The sentinel "Choose Remark" means nothing has been chosen yet,
     * and several methods compare against that exact text, so renaming the hint means changing
     * every one of those comparisons.
     */
    private String mtype = "Choose Remark";
    private static final String SMARTCARD = "smartcard";
    private static final String PACKAGEID = "packageid";
    private static final String SUBSCRIBERNAME = "subscribername";
    private static final String PACKAGENAME = "packagename";

    /**
     * Builds the dialog with its inputs in the arguments Bundle, so onCreate can read them back
     * even when the system recreates the fragment.
     */
    public static ChangeBaseConfirmation newInstance(String subscriberName, String smartCard, int packageid, String packageName) {
        ChangeBaseConfirmation fragment = new ChangeBaseConfirmation();
        Bundle args = new Bundle();
        args.putString(SMARTCARD, smartCard);
        args.putString(SUBSCRIBERNAME, subscriberName);
        args.putString(SUBSCRIBERNAME, subscriberName);
        args.putInt(PACKAGEID, packageid);
        args.putString(PACKAGENAME, packageName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Caches the target fragment only when it is a PackageUpdateDialogue; otherwise
     * mTargetFragment stays null. The success, failure, close and refresh paths all call into it,
     * so they need that kind of target to have been set.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fragment targetFragment = this.getTargetFragment();
        if (targetFragment instanceof PackageUpdateDialogue) {
            mTargetFragment = (PackageUpdateDialogue) targetFragment;
        }
        Bundle base = getArguments();
        smartcard = base.getString(SMARTCARD);
        subscribername = base.getString(SUBSCRIBERNAME);
        packageid = base.getInt(PACKAGEID);
        selectedpackagename = base.getString(PACKAGENAME);


    }

    @Nullable
    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflates through a clone of the inflater wrapped in the mainActivity theme, so the
        // layout's views take that style whatever theme the dialog window has.
        LayoutInflater local = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.mainActivity));
        View view = local.inflate(R.layout.fragment_change_base_confirmation, container, false);
        ButterKnife.bind(this, view);
        // Taps outside must not close the dialog while a request or confirmation is pending.
        getDialog().setCanceledOnTouchOutside(false);
        mProgressdialogs = CommonUtils.getProgressDialog(getContext());

        mSmartcard.setText(smartcard);
        mSubscriberName.setText(subscribername);
        mPackageName.setText(selectedpackagename);
        // Puts the initial "0" into the amount field. This runs before onViewCreated attaches the
        // TextWatcher, so it does not trigger status classification.
        mChangebaseentamt.setText(mEnteramt);
        // Confirm buttons start hidden; checkChangeBase and the remark listener decide later
        // whether to show them.
        mRecharge.setVisibility(View.GONE);
        // Both calls are asynchronous and their Retrofit callbacks run later on the main thread.
        // Discount is therefore read below before checkChangeBase can use it.
        sendRequest();
        loadremark();

        SharedPreferences mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        Discount = mSharedPreferences.getBoolean("isdiscount", false);

        // With discount, the direct button is hidden and the balance, total due and amount entry
        // stay available; without discount the entry and balance rows are hidden and only the
        // direct submit path remains.
        if (Discount) {

            mdirectRecharge.setVisibility(View.GONE);
            mCustomerbalancelay.setVisibility(View.VISIBLE);
            totalduelay.setVisibility(View.VISIBLE);
            mCus_tomerbalanceview.setVisibility(View.VISIBLE);
            total_dueview.setVisibility(View.VISIBLE);
        } else {

            editlayout.setVisibility(View.GONE);
            mRecharge.setVisibility(View.GONE);
            mCustomerbalancelay.setVisibility(View.GONE);
            totalduelay.setVisibility(View.GONE);
            mCus_tomerbalanceview.setVisibility(View.GONE);
            total_dueview.setVisibility(View.GONE);
        }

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

        // Fires for the programmatic selection of the hint in handleremarkresponse as well as for
        // user choices.
        mremarks.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Works for the hint too, because "Choose Remark" was appended to remarklist
                // through the adapter, so its position is a valid index.
                mrecentstorage = remarklist.get(position);

                mtype = mremarks.getSelectedItem().toString();

                // Choosing the hint hides only the amount-based button. The direct button keeps
                // whatever visibility it already had.
                if (mtype.equalsIgnoreCase("Choose Remark")) {
                    Log.i("mdatatype", mtype);
                    mRecharge.setVisibility(View.GONE);

                } else if (status) {

                    if (Discount) {
                        editlayout.setVisibility(View.VISIBLE);
                        mRecharge.setVisibility(View.VISIBLE);
                    } else {
                        mdirectRecharge.setVisibility(View.VISIBLE);
                        editlayout.setVisibility(View.GONE);
                        mRecharge.setVisibility(View.GONE);
                    }
                    Log.i("mdatastype", mtype);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mChangebaseentamt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Reclassifies the payment on every keystroke. With customergive 200: entering 250
            // gives Excesspaid, 200 gives paid, 0 gives unpaid and 150 gives partialpaid.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!mChangebaseentamt.getText().toString().isEmpty()) {
                    mEnteramt = mChangebaseentamt.getText().toString();
                    // Any non-empty text shows the amount-based confirm button, whichever remark
                    // is selected; the click handler re-checks the remark.
                    mRecharge.setVisibility(View.VISIBLE);
                } else {
                    mRecharge.setVisibility(View.GONE);
                }
                try {
                    mEnteramt = mChangebaseentamt.getText().toString();
                    if (mEnteramt.isEmpty()) {
                        mChangebaseentamt.setError("Enter the amount");
                    } else if (Double.valueOf(mEnteramt) > customergive) {
                        mstatus = "Excesspaid";
                    } else if (customergive.equals(Double.valueOf(mEnteramt))) {
                        mstatus = "paid";
                    } else if (Double.valueOf(mEnteramt) == 0) {
                        mstatus = "unpaid";
                    } else if (Double.valueOf(mEnteramt) < customergive) {
                        mstatus = "partialpaid";
                    }
                } catch (Exception e) {
                    Toast.makeText(getContext(), "Enter Valid Amount", Toast.LENGTH_SHORT).show();
                    mRecharge.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mRecharge.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                // Drops one trailing dot, so "12." is submitted as "12"; a lone "." becomes empty
                // and is rejected just below.
                mEnteramt = mEnteramt.endsWith(".") ? mEnteramt.substring(0, mEnteramt.length() - 1) : mEnteramt;
                if (mEnteramt.isEmpty()) {
                    mChangebaseentamt.setError("Enter the amount");
                    return;
                }
                // Recomputes the status from the trimmed amount, using the same order and
                // thresholds as the TextWatcher.
                if (Double.valueOf(mEnteramt) > customergive) {
                    mstatus = "Excesspaid";
                } else if (customergive.equals(Double.valueOf(mEnteramt))) {
                    mstatus = "paid";
                } else if (Double.valueOf(mEnteramt) == 0) {
                    mstatus = "unpaid";
                } else if (Double.valueOf(mEnteramt) < customergive) {
                    mstatus = "partialpaid";
                }
                // The remark check comes after the amount check, so a missing remark is reported
                // only once the amount field is non-empty.
                if (mtype.equalsIgnoreCase("Choose Remark")) {
                    mRecharge.setVisibility(View.GONE);
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setMessage("CHOOSE PROPER REMARK").setPositiveButton("ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mRecharge.setVisibility(View.GONE);
                            dialog.dismiss();
                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                } else if (mEnteramt.isEmpty()) {
                    mChangebaseentamt.setError("Enter the amount");

                } else if (mstatus.equalsIgnoreCase("Excesspaid")) {
                    mstatus = "Excesspaid";
                    loadchangebasepartialconfirmation(mstatus);
                } else if (mstatus.equalsIgnoreCase("paid")) {
                    mstatus = "paid";
                    loadchangebasepartialconfirmation(mstatus);
                } else if (mstatus.equalsIgnoreCase("unpaid")) {
                    mstatus = "unpaid";
                    loadchangebasepartialconfirmation(mstatus);
                } else if (mstatus.equalsIgnoreCase("partialpaid")) {
                    mstatus = "partialpaid";
                    loadchangebasepartialconfirmation(mstatus);
                }
            }
        });
        // The direct path sends no entered amount, only the selected remark.
        mdirectRecharge.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Both buttons are hidden before the request, so the same change cannot be
                // submitted twice while the call is in flight.
                mdirectRecharge.setVisibility(View.GONE);
                mRecharge.setVisibility(View.GONE);
                sendBasePackageRequest(mtype);
            }
        });
    }

    /**
     * Hands all the figures gathered by checkChangeBase and the entered amount to
     * PartialChangeBaseDialog. Setting this fragment as its target with PARTIAL_CHANGEBASE lets
     * that dialog reach back here through getTargetFragment.
     */
    private void loadchangebasepartialconfirmation(String mstatus) {
        PartialChangeBaseDialog partialDialog = PartialChangeBaseDialog.newInstance(customergive, smartcard, excessbalance, packageid, moldbalance, subscribername, mstatus, mEnteramt, mtype);
        partialDialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        partialDialog.setTargetFragment(ChangeBaseConfirmation.this, PARTIAL_CHANGEBASE);
        partialDialog.show(getFragmentManager(), "fragment_change_base");
    }

    /**
     * Fetches the remark reasons for the "CHANGE" category, using the device and operator
     * credentials kept in default SharedPreferences.
     */
    private void loadremark() {
        SharedPreferences mShared = PreferenceManager.getDefaultSharedPreferences(getContext());
        String mAndroid = mShared.getString("androidId", "");
        String mDeviceId = mShared.getString("deviceId", "");
        String mPassword = mShared.getString("passWord", "");
        int mOperatorId = mShared.getInt("operatorId", 0);

        ApiClient mApiClient = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<List<RemarkedReasonList>> remarklist_responce = mApiClient.getremarks(mAndroid, mDeviceId, mPassword, mOperatorId, "CHANGE");
        remarklist_responce.enqueue(new Callback<List<RemarkedReasonList>>() {
            @Override
            public void onResponse(Call<List<RemarkedReasonList>> call, Response<List<RemarkedReasonList>> response) {

                List<RemarkedReasonList> mremarklist_response = response.body();
                // A null body, for example from an HTTP error, only logs; the spinner then keeps
                // no adapter and mtype stays "Choose Remark".
                if (response.body() != null) {
                    handleremarkresponse(mremarklist_response);

                } else {
                    Log.i(TAG, "Response is null");
                }
            }

            @Override
            public void onFailure(Call<List<RemarkedReasonList>> call, Throwable t) {
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });

    }

    @SuppressLint("SetTextI18n")
    private void handleremarkresponse(List<RemarkedReasonList> remarkedReasonList) {
        this.mremarkresponse = remarkedReasonList;
        List<String> hint_typelist = new ArrayList<>();
        // For an empty reply only "Choose Remark" ends up in remarklist, so the spinner shows the
        // hint and offers no choices.
        if (!mremarkresponse.isEmpty()) {
            for (RemarkedReasonList remark_Response : remarkedReasonList) {
                remarklist.add(remark_Response.getHinttype());
                hint_typelist.add(remark_Response.getHinttype());

            }
        } else {
            hint_typelist.add("Empty");
        }
        ArrayAdapter myAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, remarklist) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                // getCount is one less than the real size, so this position is the hidden hint.
                // With three remarks the count is 3 and the hint sits at position 3; its text is
                // blanked and shown as a grey hint instead.
                if (position == getCount()) {
                    ((TextView) v.findViewById(android.R.id.text1)).setText("");
                    ((TextView) v.findViewById(android.R.id.text1)).setHint(getItem(getCount()));
                }

                return v;
            }

            @Override
            public int getCount() {
                // Hides the last item, the "Choose Remark" hint, from the drop-down so it cannot
                // be picked.
                return super.getCount() - 1;
            }
        };
        myAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Goes through the adapter, which appends to remarklist as well because the adapter is
        // backed by that list.
        myAdapter.add("Choose Remark");
        mremarks.setAdapter(myAdapter);
        // Selecting position getCount() selects the hidden hint, which also fires onItemSelected
        // with "Choose Remark".
        mremarks.setSelection(myAdapter.getCount());
    }

    /**
     * Fetches the change-base figures for this smart card and target package; a null or empty
     * reply or a failure closes the whole dialog.
     */
    private void sendRequest() {
        SharedPreferences mShared = PreferenceManager.getDefaultSharedPreferences(getContext());
        String mAndroid = mShared.getString("androidId", "");
        String mDeviceId = mShared.getString("deviceId", "");
        String mPassword = mShared.getString("passWord", "");
        int mOperatorId = mShared.getInt("operatorId", 0);
        ApiClient mApiClient = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<List<GetChangeBaseInfo>> infoCall = mApiClient.getChangeBaseInfo(mAndroid, mDeviceId, mPassword, mOperatorId, smartcard, packageid);

        // The progress dialog stays up until checkChangeBase finishes filling the views, or until
        // an empty reply or a failure dismisses it.
        mProgressdialogs.show();
        infoCall.enqueue(new Callback<List<GetChangeBaseInfo>>() {
            @Override
            public void onResponse(Call<List<GetChangeBaseInfo>> call, Response<List<GetChangeBaseInfo>> response) {
                mProgressdialogs.show();
                Log.i(TAG, "ResponseCode : " + response.code());
                Log.i(TAG, "---------------------------------------");
                Log.i(TAG, "onResponse: " + response.body());
                List<GetChangeBaseInfo> infoList = response.body();
                if (infoList == null || infoList.isEmpty()) {
                    mProgressdialogs.dismiss();
                    getDialog().dismiss();
                    return;
                }
                checkChangeBase(infoList);
                Log.i(TAG, "----------------------------------------");

            }

            @Override
            public void onFailure(Call<List<GetChangeBaseInfo>> call, Throwable t) {
                mProgressdialogs.dismiss();
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                getDialog().dismiss();
                t.printStackTrace();
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void checkChangeBase(List<GetChangeBaseInfo> list) {
        mProgressdialogs.show();
        this.mChangeBaseList = list;
        String mGetOldExpiryDate = mChangeBaseList.get(0).getmOldExpiryDate();
        customergive = mChangeBaseList.get(0).getmCustomerAmount();
        String mNewExpiryDate = mChangeBaseList.get(0).getmNewExpiryDate();
        Integer mNewViewableDays = mChangeBaseList.get(0).getmNewViewableDays();

        // Formats with US symbols because the text is parsed back with Double.valueOf, which needs
        // '.' as the decimal separator; this rounds to at most two decimals, for example 12.3456
        // to 12.35.
        DecimalFormat df1 = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
        Double mrecharge = mChangeBaseList.get(0).getmMsoAmount();
        Double reacharge_value = Double.valueOf(df1.format(mrecharge));
        Double mrefundamount = mChangeBaseList.get(0).getmRefundAmount();
        Double refund_accountdue = Double.valueOf(df1.format(mrefundamount));
        mRechargeamt.setText(String.valueOf(reacharge_value));
        mDueamountValue.setText(String.valueOf(customergive));
        mRefund.setText(String.valueOf(refund_accountdue));
        status = mChangeBaseList.get(0).ismStatus();
        excessbalance = mChangeBaseList.get(0).getExtrabalance();
        moldbalance = mChangeBaseList.get(0).getMbilloldbalance();
        Double mGetOldBalance = mChangeBaseList.get(0).getmBalance();
        Double oldbalance = Double.valueOf(df1.format(mGetOldBalance));
        mOldexpiryDate.setText(mGetOldExpiryDate);
        // Uses the rounded refund and old balance but the unrounded recharge. For example, refund
        // 50, balance 100 and recharge 120 give a new balance of 30.
        Double newbalance = refund_accountdue + oldbalance - mrecharge;
        Double newbalancevalue = Double.valueOf(df1.format(newbalance));
        mNewBalance.setText(String.valueOf(newbalancevalue));
        mDhana.setVisibility(View.VISIBLE);

        Double mGetcurrebt = mChangeBaseList.get(0).getMbilloldbalance();
        mcusoldamount.setText(String.valueOf(mGetcurrebt));

        // Total due is this change's customer amount plus the earlier bill balance. It is
        // formatted in the default locale because it is only displayed, never parsed.
        Double totedue = customergive + moldbalance;
        DecimalFormat df = new DecimalFormat(".##");
        mcurrentdue.setText(df.format(totedue));

        // Interim visibility by discount mode; the status and remark checks below then decide the
        // final state of both buttons.
        if (Discount) {
            mdirectRecharge.setVisibility(View.GONE);
            mRecharge.setVisibility(View.VISIBLE);

        } else {
            mdirectRecharge.setVisibility(View.VISIBLE);
            mRecharge.setVisibility(View.GONE);
        }
        Log.i("first", mtype);
        Log.i("status", String.valueOf(status));
        // The four branches cover every combination of status and remark. Both buttons show only
        // when status is true and a real remark is chosen; a false status always shows the
        // insufficient balance message.
        if (status && !mtype.equalsIgnoreCase("Choose Remark")) {
            mdirectRecharge.setVisibility(View.VISIBLE);
            mRecharge.setVisibility(View.VISIBLE);
            mConfirmationText.setText("");
        } else if (status && mtype.equalsIgnoreCase("Choose Remark")) {
            mdirectRecharge.setVisibility(View.GONE);
            mRecharge.setVisibility(View.GONE);
            mConfirmationText.setText("");
        } else if (!status && !mtype.equalsIgnoreCase("Choose Remark")) {
            mRecharge.setVisibility(View.GONE);
            mdirectRecharge.setVisibility(View.GONE);
            mConfirmationText.setText(" INSUFFICIENT BALANCE !!! ");
        } else if (!status) {
            mRecharge.setVisibility(View.GONE);
            mdirectRecharge.setVisibility(View.GONE);
            mConfirmationText.setText(" INSUFFICIENT BALANCE !!! ");
        }
        mNewexpiryDate.setText(mNewExpiryDate);
        mNewRemaingDays.setText(String.valueOf(mNewViewableDays));
        mProgressdialogs.dismiss();
    }

    /**
     * Submits the change directly with the selected remark as the last argument; the
     * amount-related arguments are sent as fixed zeros.
     */
    private void sendBasePackageRequest(String mtype) {
        SharedPreferences mShared = PreferenceManager.getDefaultSharedPreferences(getContext());
        String mAndroid = mShared.getString("androidId", "");
        String mDeviceId = mShared.getString("deviceId", "");
        String mPassword = mShared.getString("passWord", "");
        int mOperatorId = mShared.getInt("operatorId", 0);
        ApiClient mApiClient = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<String> basePackageReq = mApiClient.sendBasePackageRequest(mAndroid, mDeviceId, mPassword, mOperatorId, smartcard, packageid, 0, 0.0, 0.0, mtype);
        mProgressdialogs.show();
        basePackageReq.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                mProgressdialogs.dismiss();
                Log.i(TAG, "ResponseCode : " + response.code());
                Log.i(TAG, "---------------------------------------");
                Log.i(TAG, "onResponse: " + response.body());
                String resp = response.body();
                Log.i(TAG, "onResponse: " + resp);
                // Falls back to the HTTP status message when there is no body, so a non-success
                // text is always shown to the operator.
                basePackageResponse(resp != null ? resp : response.message());
                Log.i(TAG, "----------------------------------------");
            }


            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mProgressdialogs.dismiss();
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                // A connection failure closes this dialog and also refreshes and closes the target
                // package dialog.
                getDialog().dismiss();
                mTargetFragment.refresh();
                mTargetFragment.getDialog().dismiss();
                t.printStackTrace();
            }
        });
    }

    private void basePackageResponse(String response) {
        // Only a reply equal to "success", ignoring case and surrounding spaces, counts as
        // success; any other text is shown in red as the error.
        if (response.trim().toLowerCase().equals("success")) {
            mInfo = Responseinfodialog.alertshow(getContext(), "SUCCESS", Color.DKGRAY);
            mInfo.show();
            getDialog().dismiss();
            // Success also refreshes the target package dialog and closes it.
            mTargetFragment.refresh();
            mTargetFragment.getDialog().dismiss();
        } else {
            mInfo = Responseinfodialog.alertshow(getContext(), response, Color.RED);
            mInfo.show();
            getDialog().dismiss();
        }
    }

    /**
     * Closes only the target package dialog and leaves this one open; it needs a
     * PackageUpdateDialogue target.
     */
    public void close() {
        mTargetFragment.getDialog().dismiss();
    }

    /**
     * Calls the target package dialog's sset, then closes this dialog.
     */
    public void refresh() {
        mTargetFragment.sset();
        getDialog().dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
