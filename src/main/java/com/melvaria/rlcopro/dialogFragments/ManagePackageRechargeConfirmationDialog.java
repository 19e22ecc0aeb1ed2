/*
 * Shows a confirmation dialog for a package recharge. It takes the subscriber, smartcard, plan and
 * selected product ids as arguments, then asks the server for a quote. From the first element of
 * the reply it fills in expiry dates, balances, totals and a product table. The "isdiscount"
 * preference decides the next step: either the user types an amount and a partial-payment dialog
 * opens, or a direct recharge is sent with zero amounts. Quote values stored by checkChangeBase
 * are later read by the click handlers and passed to child dialogs. A successful direct recharge
 * refreshes the hosting ManagePackage activity, and on the "HISTORY" path also the HistoryDialog
 * target fragment.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.activities.ManagePackage;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.helper.onSingleClickListener;
import com.melvaria.rlcopro.model.GetChangeBaseInfo;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * DialogFragment that holds the quote state between the asynchronous reply and the user's button
 * press. Views are bound by ButterKnife in onCreateView, so no bound field may be touched before
 * that call.
 */
public class ManagePackageRechargeConfirmationDialog extends DialogFragment {

    /**
     * Bundle keys shared by newInstance and onCreate. Only the key strings matter, and each key
     * must be identical on the write side and the read side.
     */
    private final static String SUBSCRIBERNAME = "subscrname";
    private final static String SMARTCARD = "smartcrda";
    private final static String PLANID = "plansids";
    private final static String PLAN = "plans";
    private final static String ADDONPACKAGEID = "managepackageid";
    private final static String EXPIRYSTATUS = "expirystatus";

    @BindView(R.id.Tv_manageRecharge_subacribername)
    TextView mSubscriberName;
    @BindView(R.id.Tv_manageRecharge_smartcard)
    TextView mSmartcard;
    @BindView(R.id.Tv_Confirmation_Text)
    TextView mConfirmationText;
    @BindView(R.id.Btn_recharge_no)
    Button mCancel;
    @BindView(R.id.Btn_updaterecharge)
    Button mRecharge;
    @BindView(R.id.table_layout_manage)
    TableLayout mTableLayout;
    /**
     * Request code given to the child partial-payment dialogs through setTargetFragment.
     */
    private static final int MNGPKG = 123;
    private TableRow mTableRow;
    private AlertDialog mInfo;
    private String subscribername;
    private String smartcard;
    /**
     * Read with getInt in onCreate, so a missing argument yields 0 rather than null.
     */
    private Integer planid;
    private String plan;
    private String status;
    private List<GetChangeBaseInfo> mManagePackageResponseList;
    private ArrayList<GetChangeBaseInfo.productlist> mManagePackageProductList;
    /**
     * List of selected product ids taken from the arguments. onCreate and onCreateView both
     * iterate it, so it must be non-null.
     */
    private List<Integer> Productid;
    @BindView(R.id.Tv_oldexpirydate)
    TextView mOldexpiryDate;
    @BindView(R.id.Tv_newexpirydate)
    TextView mNewexpiryDate;
    @BindView(R.id.Tv_msopaid)
    TextView mMsoPaid;
    @BindView(R.id.Tv_balance)
    TextView mBalance;
    @BindView(R.id.Tv_NewBalance)
    TextView mNewBalance;
    @BindView(R.id.current_due)
    TextView mcurrentdue;
    @BindView(R.id.mng_enteredittextlay)
    LinearLayout editlayout;
    @BindView(R.id.entering_amount_mnghis)
    EditText mEnteringamount;
    @BindView(R.id.mng_Btn_direct_updates)
    Button mdirectRecharge;
    @BindView(R.id.customer_balance)
    TextView mcusoldamount;
    @BindView(R.id.Pb_Resume_Progressbar)
    ProgressBar mdsprogress;
    /**
     * Starts as "0" and is put into the amount field. The text watcher overwrites it on each edit,
     * and the Recharge handler trims a trailing dot from it.
     */
    private String mEnteramt = "0";
    /**
     * Stays null until a quote reply is parsed. The Recharge handler returns early while it is
     * null, and the text watcher's comparisons throw into its catch block.
     */
    private Double sumamountcustomer;
    /**
     * Old and extra balances from the quote, forwarded unchanged to the child dialogs.
     */
    private Double moldbalance;
    private Double excessbalance;
    @BindView(R.id.Tv_customeramountvalue)
    TextView mTotalCustomerAmount;
    @BindView(R.id.mCustomerbalanceview)
    View mCustomer_balanceview;
    @BindView(R.id.totaldueview)
    View mtotaldueview;
    @BindView(R.id.mCustomerbalance)
    LinearLayout mcust_balancelay;
    @BindView(R.id.totaldue)
    LinearLayout totaldue_lay;
    @BindView(R.id.llolddate)
    LinearLayout mOldlayout;
    private ProgressDialog mProgressdialog;
    private String mExpiryStatus;
    /**
     * Set from the "isdiscount" preference in onCreateView. It selects the amount-entry flow when
     * true and the direct-recharge flow when false.
     */
    private boolean Discount;
    /**
     * Set only when the target fragment is a HistoryDialog, otherwise null. The history success
     * and failure paths and both public bridge methods call into it, so those paths need this
     * dialog to have been opened from a HistoryDialog.
     */
    private HistoryDialog mTargetFragment;
    private static String TAG = ManagePackageRechargeConfirmationDialog.class.getSimpleName();
    /**
     * Comma-joined product ids built in onCreateView and sent to all four server calls.
     */
    private String productIds;


    /**
     * Stores the arguments in a Bundle so they survive fragment recreation. selectProStr is cast
     * to Serializable, so the list passed in must be a serializable implementation such as
     * ArrayList, or the cast throws ClassCastException. planid is unboxed by putInt, so a null
     * value throws NullPointerException. manageSubscription becomes mExpiryStatus, and the value
     * "HISTORY" routes every request to the history endpoints.
     */
    public static ManagePackageRechargeConfirmationDialog newInstance(String smartcardno, String name, Integer planid, String base_package, List<Integer> selectProStr, String manageSubscription) {
        ManagePackageRechargeConfirmationDialog frag = new ManagePackageRechargeConfirmationDialog();
        Bundle bundle = new Bundle();
        bundle.putString(SUBSCRIBERNAME,name);
        bundle.putString(SMARTCARD,smartcardno);
        bundle.putInt(PLANID, planid);
        bundle.putString(PLAN,base_package);
        bundle.putSerializable(ADDONPACKAGEID, (Serializable) selectProStr);
        bundle.putString(EXPIRYSTATUS,manageSubscription);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captures the caller set with setTargetFragment, so this dialog can refresh the history
        // list later.
        Fragment targetFragment = getTargetFragment();
        if (targetFragment instanceof HistoryDialog) {
            mTargetFragment = (HistoryDialog) targetFragment;
        }

        // getArguments is assumed non-null, which holds when the fragment is built through
        // newInstance.
        subscribername = getArguments().getString(SUBSCRIBERNAME);
        smartcard = getArguments().getString(SMARTCARD);
        planid = getArguments().getInt(PLANID);
        plan = getArguments().getString(PLAN);
        Productid = (List<Integer>) getArguments().getSerializable(ADDONPACKAGEID);
        mExpiryStatus = getArguments().getString(EXPIRYSTATUS);
        // Logs the whole id list once for each element, so an empty list logs nothing.
        for (int i = 0; i < Productid.size(); i++) {
            Log.i("muthu",String.valueOf(Productid));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Clones the inflater with a theme wrapper, so the layout is inflated with
        // R.style.mainActivity whatever theme the dialog carries.
        LayoutInflater localInflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.mainActivity));
        View rootview = localInflater.inflate(R.layout.fragment_manage_package_recharge_confirmation_dialog, container, false);
        ButterKnife.bind(this, rootview);
        // Created before any request is sent, because every failure callback cancels it.
        mProgressdialog = CommonUtils.getProgressDialog(getContext());
        mSmartcard.setText(getResources().getText(R.string.sub_det_smart_card_suspend_dg_tv_smart_card) + ":" + smartcard);
        mSubscriberName.setText(getResources().getText(R.string.sub_det_smart_card_suspend_dg_tv_name) + ":" + subscribername);
        mEnteringamount.setText(mEnteramt);
        // Keeps the dialog open when the user taps outside it, so it is closed only by Cancel or
        // by the code.
        getDialog().setCanceledOnTouchOutside(false);
        // Joins the ids with commas: i is the 1-based position, and no comma follows the last
        // element. Example: [12, 7, 30] becomes "12,7,30", and an empty list leaves productIds as
        // "".
        int i = 1;
        productIds = "";
        for (Integer productid : Productid) {
            if (i == Productid.size()) {
                productIds += productid;
            } else {
                productIds += productid + ",";
            }
            i++;
        }

        // Sends the quote request before the header row is added. Retrofit on Android runs enqueue
        // callbacks on the main thread after this method returns, so the header row is already in
        // the table when the product rows arrive. A null expiry status throws NullPointerException
        // here.
        if (mExpiryStatus.equals("HISTORY")) {
            sendHistory();
        } else {
            sendNewPackageRechargerequest();
        }
        addcompleteHeaders();

        Context context = getContext();
        SharedPreferences sf = PreferenceManager.getDefaultSharedPreferences(context);
        // The flag defaults to false when the key is absent. True hides the direct button and
        // shows the customer balance and total-due rows. False hides the amount entry, the
        // Recharge button and those rows.
        Discount = sf.getBoolean("isdiscount", false);
        if (Discount) {
            mdirectRecharge.setVisibility(View.GONE);
            mcust_balancelay.setVisibility(View.VISIBLE);
            totaldue_lay.setVisibility(View.VISIBLE);
            mCustomer_balanceview.setVisibility(View.VISIBLE);
            mtotaldueview.setVisibility(View.VISIBLE);
        } else {
            editlayout.setVisibility(View.GONE);
            mRecharge.setVisibility(View.GONE);
            mcust_balancelay.setVisibility(View.GONE);
            totaldue_lay.setVisibility(View.GONE);
            mCustomer_balanceview.setVisibility(View.GONE);
            mtotaldueview.setVisibility(View.GONE);
        }
        return rootview;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The old expiry date row is shown only for the non-history flow.
        if (mExpiryStatus.equals("HISTORY")){
            mOldlayout.setVisibility(View.GONE);
        }else {
            mOldlayout.setVisibility(View.VISIBLE);
        }
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });
        // Reclassifies the payment on every keystroke and shows Recharge only while the field has
        // text.
        mEnteringamount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!mEnteringamount.getText().toString().isEmpty()) {
                    mEnteramt = mEnteringamount.getText().toString();
                    mRecharge.setVisibility(View.VISIBLE);

                } else {
                    mRecharge.setVisibility(View.GONE);
                }

                // Checks run in a fixed order: more than the total is "Excesspaid", equal is
                // "paid", zero is "unpaid", and less is "partialpaid". With a total of 250.0,
                // "300" is Excesspaid, "250" is paid, "0" is unpaid and "100" is partialpaid.
                // Because equality is tested before zero, a total of 0.0 with input "0" gives
                // "paid". Empty text only sets an error and leaves status as it was.
                try {
                    mEnteramt = mEnteringamount.getText().toString();
                    if (mEnteramt.isEmpty()) {
                        mEnteringamount.setError("Enter the amount");
                    } else if (Double.valueOf(mEnteramt) > sumamountcustomer) {
                        status = "Excesspaid";
                    } else if (sumamountcustomer.equals(Double.valueOf(mEnteramt))) {
                        status = "paid";
                    } else if (Double.valueOf(mEnteramt) == 0) {
                        status = "unpaid";
                    } else if (Double.valueOf(mEnteramt) < sumamountcustomer) {
                        status = "partialpaid";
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

        // Hides both submit buttons before sending, so the recharge cannot be started a second
        // time from this dialog. No entered amount or status is sent on this path.
        mdirectRecharge.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                mdirectRecharge.setVisibility(View.GONE);
                mRecharge.setVisibility(View.GONE);
                if (mExpiryStatus.equals("HISTORY")) {
                    sendHistoryPackageRequest();
                } else {
                    sendBasePackageRequest();
                }
            }
        });
        // Amount-entry submit: rechecks the status with the same ordering as the text watcher,
        // then opens the child dialog for the current flow.
        mRecharge.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Guards against a press before the quote reply has been parsed.
                if (sumamountcustomer == null) {
                    return;
                }
                // Drop a trailing dot before parsing the amount
                mEnteramt = mEnteramt.endsWith(".") ? mEnteramt.substring(0, mEnteramt.length() - 1) : mEnteramt;
                if (Double.valueOf(mEnteramt) > sumamountcustomer) {
                    status = "Excesspaid";
                } else if (sumamountcustomer.equals(Double.valueOf(mEnteramt))) {
                    status = "paid";
                } else if (Double.valueOf(mEnteramt) == 0) {
                    status = "unpaid";
                } else if (Double.valueOf(mEnteramt) < sumamountcustomer) {
                    status = "partialpaid";
                }
                // Each of the four status values leads to the same call, so any classified amount
                // opens the history child dialog here, or the manage-package child dialog in the
                // else branch.
                if (mExpiryStatus.equals("HISTORY")) {
                    if (mEnteramt.isEmpty()) {
                        mEnteringamount.setError("Enter the amount");
                    } else if (status.equalsIgnoreCase("Excesspaid")) {
                        partialhistorymethod(status);
                    } else if (status.equalsIgnoreCase("paid")) {
                        partialhistorymethod(status);
                    } else if (status.equalsIgnoreCase("unpaid")) {
                        partialhistorymethod(status);
                    } else if (status.equalsIgnoreCase("partialpaid")) {
                        partialhistorymethod(status);
                    }
                } else {
                    if (mEnteramt.isEmpty()) {
                        mEnteringamount.setError("Enter the amount");
                    } else if (status.equalsIgnoreCase("Excesspaid")) {
                        partialmanagepkgmethod(status);
                    } else if (status.equalsIgnoreCase("paid")) {
                        partialmanagepkgmethod(status);
                    } else if (status.equalsIgnoreCase("unpaid")) {
                        partialmanagepkgmethod(status);
                    } else if (status.equalsIgnoreCase("partialpaid")) {
                        partialmanagepkgmethod(status);
                    }
                }
            }
        });
    }


    /**
     * Opens the history partial-payment dialog with the quote values, the entered amount and the
     * status. This fragment is set as its target with MNGPKG, so the child can reach it through
     * getTargetFragment, for example to call loadpackagename or planinvisible.
     */
    private void partialhistorymethod(String status) {
        FragmentManager fm = getFragmentManager();
        PartialHistorymethod partialhistory = PartialHistorymethod.newInstance(subscribername, sumamountcustomer, smartcard, planid, plan, Productid, moldbalance, excessbalance, mExpiryStatus, status, mEnteramt);
        partialhistory.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        partialhistory.setTargetFragment(ManagePackageRechargeConfirmationDialog.this, MNGPKG);
        partialhistory.show(fm, "fragment_change_base");
    }

    /**
     * Same as partialhistorymethod, but opens the manage-package child dialog. Both use the same
     * fragment tag.
     */
    private void partialmanagepkgmethod(String status) {
        FragmentManager fm = getFragmentManager();
        Partialmngpkgconfirmationdialog partialchangebase = Partialmngpkgconfirmationdialog.newInstance(subscribername, sumamountcustomer, smartcard, planid, plan, Productid, moldbalance, excessbalance, mExpiryStatus, status, mEnteramt);
        partialchangebase.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        partialchangebase.setTargetFragment(ManagePackageRechargeConfirmationDialog.this, MNGPKG);
        partialchangebase.show(fm, "fragment_change_base");
    }


    /**
     * Fetches a quote from the history endpoint. Credentials come from the default preferences,
     * where missing keys become "" or 0. The inline spinner is shown until checkChangeBase hides
     * it.
     */
    private void sendHistory() {
        Context contexts = getContext();
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(contexts);
        String androidId = sharedPreferences.getString("androidId", "");
        String deviceId = sharedPreferences.getString("deviceId", "");
        String passWord = sharedPreferences.getString("passWord", "");
        int operatorId = sharedPreferences.getInt("operatorId", 0);

        ApiClient apiInterface = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<List<GetChangeBaseInfo>> changebaseList = apiInterface.HistoryRecharge(androidId, deviceId, passWord, operatorId, smartcard, planid, plan, productIds);
        mdsprogress.setVisibility(View.VISIBLE);
        changebaseList.enqueue(new Callback<List<GetChangeBaseInfo>>() {
            @Override
            public void onResponse(Call<List<GetChangeBaseInfo>> call, Response<List<GetChangeBaseInfo>> response) {
                Log.i(TAG, "ResponseCode : " + response.code());
                Log.i(TAG, "---------------------------------------");
                Log.i(TAG, "onResponse: " + response.body());
                mdsprogress.setVisibility(View.VISIBLE);
                checkChangeBase(response.body(), 0, "", "");
                Log.i(TAG, "----------------------------------------");
            }

            // On a network failure, shows a connection alert and closes this dialog without
            // refreshing the host.
            @Override
            public void onFailure(Call<List<GetChangeBaseInfo>> call, Throwable t) {
                mProgressdialog.cancel();
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                getDialog().dismiss();
                t.printStackTrace();
            }
        });

    }

    /**
     * Same flow as sendHistory, but asks the manage-package quote endpoint. Both hand the reply
     * body to checkChangeBase.
     */
    private void sendNewPackageRechargerequest() {
        Context contexts = getContext();
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(contexts);
        String androidId = sharedPreferences.getString("androidId", "");
        String deviceId = sharedPreferences.getString("deviceId", "");
        String passWord = sharedPreferences.getString("passWord", "");
        int operatorId = sharedPreferences.getInt("operatorId", 0);

        ApiClient apiInterface = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<List<GetChangeBaseInfo>> changebaseList = apiInterface.sendManagePackageRecharge(androidId, deviceId, passWord, operatorId, smartcard, planid, plan, productIds);
        mdsprogress.setVisibility(View.VISIBLE);
        changebaseList.enqueue(new Callback<List<GetChangeBaseInfo>>() {
            @Override
            public void onResponse(Call<List<GetChangeBaseInfo>> call, Response<List<GetChangeBaseInfo>> response) {
                Log.i(TAG, "ResponseCode : " + response.code());
                Log.i(TAG, "---------------------------------------");
                Log.i(TAG, "onResponse: " + response.body());
                mdsprogress.setVisibility(View.VISIBLE);
                checkChangeBase(response.body(), 0, "", "");
                Log.i(TAG, "----------------------------------------");
            }

            @Override
            public void onFailure(Call<List<GetChangeBaseInfo>> call, Throwable t) {
                mProgressdialog.cancel();
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                getDialog().dismiss();
                t.printStackTrace();
            }
        });

    }

    /**
     * Reads only element 0 of the reply. A warning flag of false means the quote is usable; true
     * shows "Must Select Base Package" and closes the dialog. An empty list makes get(0) throw,
     * and the catch block hides the spinner and both submit buttons. Any parse error on the usable
     * path ends the same way.
     */
    private void checkChangeBase(List<GetChangeBaseInfo> body, int pos, String packagename, String cafNumber) {
        // A null body, such as from a non-success HTTP response, adds no rows. The spinner is
        // hidden on the normal path below, when the reply cannot be read and for a null body.
        if (body != null) {

            try {
                mManagePackageResponseList = body;
                if (mManagePackageResponseList.get(0).getMwarningresponse().equals(false)) {
                    String mOldExpiryDateStr = mManagePackageResponseList.get(0).getmOldExpiryDate();
                    Log.i("PACKAGEID", productIds);
                    mOldexpiryDate.setText(mOldExpiryDateStr); //Old-expiry date
                    Double oldbalance = mManagePackageResponseList.get(0).getMbilloldbalance();
                    mcusoldamount.setText(String.valueOf(oldbalance));                      //Old-balance
                    mManagePackageResponseList.get(0).getmOldDayPerView();
                    String mNewExpiryDateStr = mManagePackageResponseList.get(0).getmNewExpiryDate();
                    mNewexpiryDate.setText(mNewExpiryDateStr);
                    mManagePackageResponseList.get(0).getmNewDayPerView();
                    mManagePackageResponseList.get(0).getmNewViewableDays();
                    String mstrmsototal = mManagePackageResponseList.get(0).getmMsoTotal();
                    // mMsoTotal arrives as text and is parsed here, so a non-numeric value throws
                    // NumberFormatException and falls into the catch block.
                    Double mTotalPcakage_Amount = Double.valueOf(mstrmsototal);
                    mMsoPaid.setText(mManagePackageResponseList.get(0).getmMsoTotal());   //Total_msotot
                    boolean mstatus = mManagePackageResponseList.get(0).ismStatus();
                    Double mbalanceStr = mManagePackageResponseList.get(0).getmBalance();
                    mBalance.setText(String.valueOf(mbalanceStr));                      //Balance
                    // New balance is balance minus the MSO total, rounded to at most two decimals.
                    // US symbols are used so the formatted text always has a '.' that
                    // Double.valueOf can parse back. Example: 500.0 − 120.257 = 379.743, which is
                    // formatted as "379.74" and parsed to 379.74.
                    Double mNewBalanceStr = mbalanceStr - mTotalPcakage_Amount;
                    Double newbal = Double.valueOf(new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US)).format(mNewBalanceStr));
                    mNewBalance.setText(String.valueOf(newbal));                                 //New Balance
                    // Stored for the child dialogs, which receive them through newInstance.
                    excessbalance = mManagePackageResponseList.get(0).getExtrabalance();
                    moldbalance = mManagePackageResponseList.get(0).getMbilloldbalance();

                    //Sum Amount of the Customer//
                    Double amountcustomer = mManagePackageResponseList.get(0).getmTotoalCSTAmount();
                    // Rounded the same way as the new balance. Assigning sumamountcustomer here is
                    // what lets the text watcher and the Recharge handler compare amounts.
                    Double custotalamount = Double.valueOf(new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US)).format(amountcustomer));
                    sumamountcustomer = custotalamount;
                    mTotalCustomerAmount.setText(String.valueOf(custotalamount));
                    mProgressdialog.cancel();

                    // Total due is the customer total plus the old balance, for example 250.0 +
                    // 40.5 giving "290.5". This formatter uses the default locale's symbols
                    // because the text is only displayed, never parsed back.
                    Double totaldue = sumamountcustomer + oldbalance;
                    DecimalFormat df = new DecimalFormat(".##");
                    mcurrentdue.setText(df.format(totaldue));

                    // Shows the submit control for the chosen flow. When mstatus is false, both
                    // submit buttons are hidden whatever the discount flag, and the
                    // insufficient-balance text is shown instead.
                    if (!Discount) {
                        mdirectRecharge.setVisibility(View.VISIBLE);
                        mRecharge.setVisibility(View.GONE);
                    } else {
                        editlayout.setVisibility(View.VISIBLE);
                        mdirectRecharge.setVisibility(View.GONE);
                        mRecharge.setVisibility(View.VISIBLE);
                    }
                    if (mstatus && Discount) {
                        mCancel.setVisibility(View.VISIBLE);
                        if (Discount) {
                            mRecharge.setVisibility(View.VISIBLE);
                        } else {
                            mdirectRecharge.setVisibility(View.VISIBLE);
                        }
                    } else if (!mstatus) {
                        mRecharge.setVisibility(View.GONE);
                        mdirectRecharge.setVisibility(View.GONE);
                        mConfirmationText.setText(" INSUFFICIENT BALANCE !!! ");
                    }

                    mdsprogress.setVisibility(View.GONE);
                    // Builds one row per product below the header, with columns in the same order
                    // as the header row. Rows at odd indexes get the gradient background. An empty
                    // list adds a single failure message row, and a null list throws into the
                    // catch block.
                    mManagePackageProductList = mManagePackageResponseList.get(0).getMproductlist();
                    if (!mManagePackageProductList.isEmpty()) {
                        for (int i = 0; i < mManagePackageProductList.size(); i++) {
                            String mProductNames = String.valueOf(mManagePackageProductList.get(i).getMproductName());
                            String mDaysStr = String.valueOf(mManagePackageProductList.get(i).getmDays());
                            String mBaseAmount = String.valueOf(mManagePackageProductList.get(i).getmCustomerAmount());
                            String mBasePaidAmount = String.valueOf(mManagePackageProductList.get(i).getmMsoAmount());

                            // mTableRow is reused as a scratch reference: each pass creates a new
                            // row, adds it to the table, and only the last one stays referenced.
                            mTableRow = new TableRow(getContext());
                            TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(
                                    TableRow.LayoutParams.MATCH_PARENT,
                                    TableRow.LayoutParams.WRAP_CONTENT
                            );
                            mTableRow.setLayoutParams(layoutParams);
                            int odd = i % 2;
                            if (odd == 1)
                                mTableRow.setBackgroundResource(R.drawable.bg_table_row_gradient);
                            TextView packagenamestr = new TextView(getContext());
                            packagenamestr.setText(mProductNames);
                            packagenamestr.setGravity(Gravity.LEFT);
                            packagenamestr.setTypeface(Typeface.create(ResourcesCompat.getFont(getContext(), R.font.secular_one), Typeface.BOLD));
                            packagenamestr.setTextColor(getResources().getColor(R.color.blue));
                            packagenamestr.setPadding(4, 4, 200, 4);
                            mTableRow.addView(packagenamestr);
                            TextView days = new TextView(getContext());
                            days.setGravity(Gravity.LEFT);
                            days.setTextColor(getResources().getColor(R.color.greyColor));
                            days.setText(mDaysStr);
                            days.setTypeface(Typeface.create(ResourcesCompat.getFont(getContext(), R.font.secular_one), Typeface.BOLD));
                            days.setPadding(4, 4, 200, 4);
                            mTableRow.addView(days);
                            TextView baseAmount = new TextView(getContext());
                            baseAmount.setGravity(Gravity.LEFT);
                            baseAmount.setTextColor(getResources().getColor(R.color.greyColor));
                            baseAmount.setText(mBaseAmount);
                            baseAmount.setTypeface(Typeface.create(ResourcesCompat.getFont(getContext(), R.font.secular_one), Typeface.BOLD));
                            baseAmount.setPadding(4, 4, 50, 4);
                            mTableRow.addView(baseAmount);
                            TextView basePaidAmount = new TextView(getContext());
                            basePaidAmount.setGravity(Gravity.LEFT);
                            basePaidAmount.setTextColor(getResources().getColor(R.color.greyColor));
                            basePaidAmount.setText(mBasePaidAmount);
                            basePaidAmount.setTypeface(Typeface.create(ResourcesCompat.getFont(getContext(), R.font.secular_one), Typeface.BOLD));
                            basePaidAmount.setPadding(4, 4, 50, 4);
                            mTableRow.addView(basePaidAmount);
                            TableLayout.LayoutParams layoutTablePara = new TableLayout.LayoutParams(
                                    TableLayout.LayoutParams.MATCH_PARENT,
                                    TableLayout.LayoutParams.WRAP_CONTENT
                            );
                            mTableLayout.addView(mTableRow, layoutTablePara);
                        }
                    } else {
                        mTableRow = new TableRow(getContext());
                        TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(
                                TableRow.LayoutParams.MATCH_PARENT,
                                TableRow.LayoutParams.WRAP_CONTENT
                        );
                        mTableRow.setLayoutParams(layoutParams);
                        TextView name = new TextView(getContext());
                        name.setText("FAILED DUE TO NETWORK ERROR !!!");
                        name.setGravity(Gravity.CENTER);
                        name.setTypeface(Typeface.DEFAULT);
                        name.setPadding(4, 4, 4, 4);
                        mTableRow.addView(name);
                        TableLayout.LayoutParams layoutTablePara = new TableLayout.LayoutParams(
                                TableLayout.LayoutParams.MATCH_PARENT,
                                TableLayout.LayoutParams.WRAP_CONTENT
                        );
                        mTableLayout.addView(mTableRow, layoutTablePara);
                    }
                } else {
                    // The server flagged a warning, so no quote values are stored and
                    // sumamountcustomer stays null.
                    mInfo = Responseinfodialog.alertshow(getContext(), "Must Select Base Package", Color.RED);
                    mInfo.show();
                    getDialog().dismiss();
                }
            }
            catch (Exception e) {
                e.printStackTrace();
                mdsprogress.setVisibility(View.GONE);
                mRecharge.setVisibility(View.GONE);
                mdirectRecharge.setVisibility(View.GONE);
            }
        } else {
            mdsprogress.setVisibility(View.GONE);
            mRecharge.setVisibility(View.GONE);
            mdirectRecharge.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the direct recharge to the history endpoint with fixed zeros for the last three
     * arguments, and blocks input with the progress dialog. On failure it refreshes the
     * HistoryDialog target and the ManagePackage activity before closing, so both must be present.
     */
    private void sendHistoryPackageRequest() {
        Context contexts = getContext();
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(contexts);
        String androidId = sharedPreferences.getString("androidId", "");
        String deviceId = sharedPreferences.getString("deviceId", "");
        String passWord = sharedPreferences.getString("passWord", "");
        int operatorId = sharedPreferences.getInt("operatorId", 0);
        ApiClient apiInterface = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<String> senddrecharge = apiInterface.sendHistoryRequestToRecharge(androidId, deviceId, passWord, operatorId,
                smartcard, planid, plan, productIds, 0, 0.0,0.0);
        mProgressdialog.show();
        // The reply is a plain string that basePackageResponse interprets, whatever the HTTP code.
        senddrecharge.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                mProgressdialog.cancel();
                Log.i(TAG, "ResponseCode : " + response.code());
                Log.i(TAG, "---------------------------------------");
                Log.i(TAG, "onResponse: " + response.body());
                String mResponse = response.body();
                Log.i(TAG, "onResponse: " + mResponse);
                basePackageResponse(mResponse);
                Log.i(TAG, "----------------------------------------");
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mProgressdialog.cancel();
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                mTargetFragment.loadaddonPackageName();
                mTargetFragment.getDialog().dismiss();
                ((ManagePackage) getActivity()).cleardate();
                ((ManagePackage) getActivity()).loadSubscriberPackage();
                getDialog().dismiss();
                t.printStackTrace();
            }
        });
    }


    /**
     * Sends the direct recharge for the non-history flow with the same fixed zeros. Its failure
     * path refreshes only the ManagePackage activity, so no HistoryDialog target is needed here.
     */
    private void sendBasePackageRequest() {
        Context contexts = getContext();
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(contexts);
        String androidId = sharedPreferences.getString("androidId", "");
        String deviceId = sharedPreferences.getString("deviceId", "");
        String passWord = sharedPreferences.getString("passWord", "");
        int operatorId = sharedPreferences.getInt("operatorId", 0);
        ApiClient apiInterface = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<String> senddrecharge = apiInterface.sendRequestToRecharge(androidId, deviceId, passWord, operatorId,
                smartcard, planid, plan,productIds,0,0.0,0.0);
        mProgressdialog.show();
        senddrecharge.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                mProgressdialog.cancel();
                Log.i(TAG, "ResponseCode : " + response.code());
                Log.i(TAG, "---------------------------------------");
                Log.i(TAG, "onResponse: " + response.body());
                String mResponse = response.body();
                Log.i(TAG, "onResponse: " + mResponse);
                basePackageResponse(mResponse);
                Log.i(TAG, "----------------------------------------");
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mProgressdialog.cancel();
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                getDialog().dismiss();
                ((ManagePackage) getActivity()).cleardate();
                ((ManagePackage) getActivity()).loadSubscriberPackage();
                t.printStackTrace();
            }
        });
    }

    /**
     * Treats the reply as success when, trimmed and lower-cased, it equals "success", so "
     * Success\n" also counts. Any other text is shown as the alert message; a null body takes the
     * else branch. In both branches this dialog is dismissed before the host is updated.
     */
    private void basePackageResponse(String mResponse) {
        if (mResponse != null && mResponse.trim().toLowerCase().equals("success")) {
            mInfo = Responseinfodialog.alertshow(getContext(), "SUCCESS", Color.DKGRAY);
            mInfo.show();
            getDialog().dismiss();
            // History flow: clears the target's select-all flag and reloads its add-on names, then
            // reloads the activity's package list. It also resets the static expirystatus to
            // "NOTEXPIRED".
            if (mExpiryStatus.equals("HISTORY")) {
                mTargetFragment.mSelectAll = false;
                mTargetFragment.loadaddonPackageName();
                ((ManagePackage) getActivity()).loadSubscriberPackage();
                ((ManagePackage) getActivity()).viewbutton();
                ManagePackage.expirystatus = "NOTEXPIRED";
            } else {
                ((ManagePackage) getActivity()).loadSubscriberPackage();
                ((ManagePackage) getActivity()).viewbutton();
                ManagePackage.expirystatus = "NOTEXPIRED";
                ((ManagePackage) getActivity()).mPlanAmount.setText(" ");
                ((ManagePackage) getActivity()).mPlanAmount.setHint("ENTER RECHARGE AMOUNT");
                ManagePackage.mPlanDate.setText(" ");
                ManagePackage.mPlanDate.setHint("SELECT DATE");
            }
        } else {
            mInfo = Responseinfodialog.alertshow(getContext(), mResponse, Color.RED);
            mInfo.show();
            getDialog().dismiss();
        }

    }

    /**
     * Adds the header row. It is called right after the quote request is queued and before the
     * reply is handled, so it is the table's first row. The column order here must match the data
     * rows built in checkChangeBase.
     */
    private void addcompleteHeaders() {
        mTableRow = new TableRow(getContext());
        TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT
        );
        mTableRow.setLayoutParams(layoutParams);
        mTableRow.setBackgroundResource(R.drawable.table_header_bg);

        TextView packagename = new TextView(getContext());
        packagename.setText("PACKAGE NAME ");
        packagename.setTextColor(getResources().getColor(R.color.pink));
        packagename.setGravity(Gravity.LEFT);
        packagename.setTypeface(Typeface.create(ResourcesCompat.getFont(getContext(), R.font.secular_one), Typeface.BOLD));
        packagename.setPadding(4, 4, 200, 4);
        mTableRow.addView(packagename);
        TextView days = new TextView(getContext());
        days.setText("DAYS");
        days.setTextColor(getResources().getColor(R.color.pink));
        days.setGravity(Gravity.LEFT);
        days.setTypeface(Typeface.create(ResourcesCompat.getFont(getContext(), R.font.secular_one), Typeface.BOLD));
        days.setPadding(4, 4, 4, 4);
        mTableRow.addView(days);
        TextView baseAmount = new TextView(getContext());
        baseAmount.setText("CUSTOMER_AMOUNT");
        baseAmount.setTextColor(getResources().getColor(R.color.pink));
        baseAmount.setGravity(Gravity.LEFT);
        baseAmount.setTypeface(Typeface.create(ResourcesCompat.getFont(getContext(), R.font.secular_one), Typeface.BOLD));
        baseAmount.setPadding(4, 4, 50, 4);
        mTableRow.addView(baseAmount);
        TextView basePaidAmount = new TextView(getContext());
        basePaidAmount.setText("MSO_AMOUNT");
        basePaidAmount.setTextColor(getResources().getColor(R.color.pink));
        basePaidAmount.setGravity(Gravity.LEFT);
        basePaidAmount.setTypeface(Typeface.create(ResourcesCompat.getFont(getContext(), R.font.secular_one), Typeface.BOLD));
        basePaidAmount.setPadding(4, 4, 4, 4);
        mTableRow.addView(basePaidAmount);
        TableRow.LayoutParams layoutTablePara = new TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT
        );
        mTableLayout.addView(mTableRow, layoutTablePara);
    }

    /**
     * Public bridge that forwards to the HistoryDialog target so a child dialog can refresh the
     * add-on names; it needs mTargetFragment to be set.
     */
    public void loadpackagename(){
        mTargetFragment.loadaddonPackageName();
    }

    /**
     * Public bridge that forwards to the HistoryDialog target's layoutinvisible; it has the same
     * non-null target requirement.
     */
    public void planinvisible(){
        mTargetFragment.layoutinvisible();
    }

}
