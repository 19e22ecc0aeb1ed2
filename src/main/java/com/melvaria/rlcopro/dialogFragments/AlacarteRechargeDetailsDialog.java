/*
 * Shows a price quote for adding a set of products to a smartcard, then submits that recharge.
 * newInstance packs the caller's values into a Bundle, and onCreate unpacks them into fields.
 * onCreateView builds the table header, joins the product ids into one comma-separated string and
 * requests the quote. checkChangeBase fills the labels and product rows from the first quote entry
 * and stores customergive, excessbalance and moldbalance. The "isdiscount" preference then picks
 * one of two paths. Either the direct button submits at once through sendAlacarteRequest, or the
 * typed amount is classified and handed to PartialaddonDialog.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.app.Dialog;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.activities.ManagePackage;
import com.melvaria.rlcopro.fragment.NewAllocate;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.helper.onSingleClickListener;
import com.melvaria.rlcopro.model.GetChangeBaseInfo;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.NetworkTask;
import com.melvaria.rlcopro.network.Post;
import com.melvaria.rlcopro.network.ServiceGenerator;
import com.melvaria.rlcopro.network.ServiceThread;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Dialog fragment for the add-on recharge. Create it only through newInstance, since onCreate
 * reads every value from the argument Bundle and getArguments() must not be null.
 */
public class AlacarteRechargeDetailsDialog extends DialogFragment {
    private static final String TAG = AlacarteRechargeDetailsDialog.class.getSimpleName();
    private List<Post> responseList;
    TextView packagename;
    TextView Totalcount;
    TextView successcount;
    TextView responseTv;
    Button mCancelBtn;
    @BindView(R.id.Tv_manageRecharge_smartcarda)
    TextView mSmartcard;
    @BindView(R.id.Tv_manageRecharge_subacribernamea)
    TextView mSubscriberName;
    @BindView(R.id.Tv_cusamount)
    TextView mcustomerAMount;
    @BindView(R.id.current_due)
    TextView mcurrentdue;
    @BindView(R.id.customer_balance)
    TextView mcusoldamount;
    @BindView(R.id.Tv_Confirmation_Texta)
    TextView mConfirmationText;
    @BindView(R.id.Tv_oldexpirydatea)
    TextView mOldexpiryDate;
    @BindView(R.id.Tv_NewRemaingDaysa)
    TextView mRemainingDays;
    @BindView(R.id.Tv_newexpirydatea)
    TextView mNewexpiryDate;
    @BindView(R.id.tv_new)
    TextView mNewbalance;
    @BindView(R.id.Tv_currrent)
    TextView mCurrent;
    @BindView(R.id.Tv_amount)
    TextView mRechargeAmount;
    @BindView(R.id.table_layout_manage)
    TableLayout mTableLayout;
    @BindView(R.id.Btn_updaterechargea)
    Button mRecharge;

    @BindView(R.id.al_Btn_direct_updates)
    Button mdirectRecharge;
    @BindView(R.id.Pb_Resume_Progressbars)
    ProgressBar mdprog;
    @BindView(R.id.Btn_recharge_noa)
    Button mCancel;
    @BindView(R.id.entering_amount)
    EditText menteringamount;
    @BindView(R.id.al_enteredittextlay)
    LinearLayout editlayout;
    @BindView(R.id.mCustomerbalance)
    LinearLayout mCustomerbalancelay;
    @BindView(R.id.mCustomerbalanceview)
    View mCus_tomerbalanceview;
    @BindView(R.id.totaldue) LinearLayout totalduelay;
    @BindView(R.id.totaldueview) View total_dueview;
    /**
     * Replies from the quote request. Only element 0 is ever read.
     */
    private List<GetChangeBaseInfo> mManagePackageResponseList;
    private ArrayList<GetChangeBaseInfo.productlist> mManagePackageProductList;
    private List<Post> mAddedProductList = new ArrayList<>();
    private ProgressDialog progressDialog;
    /**
     * Bundle keys shared by newInstance and onCreate. A key and its put/get type must match on
     * both sides, or onCreate reads a default value or null.
     */
    private static final String TOTAL = "total";
    private static final String TAXTOTAL = "tax";
    private static final String MRPTOTAL = "mrp";
    private static final String NEWBAL = "newbal";
    private static final String PACKAGEAMOUNT = "packageamount";
    private static final String CHANNEL = "subid";
    private static final String PROID = "productid";
    private static final String CHANNELAMOUNTS = "channelamount";
    private static final String SUBSCRIBERNAME = "subscribername";
    private static final String CASID = "casid";
    private static final String SUBSCRIBERID = "msubid";
    private static final String SMARTCARD = "smartcard";
    private static final String PLANID = "planid";
    private static final String ISRECURING = "isrecuring";
    private Double total;
    private Double packageamount;
    private Double newbal;
    private Double mrp;
    private String subscribername;
    private Integer casId;
    private Integer msubid;
    private Double tax;
    /**
     * Customer amount from the quote, rounded to two decimals. The amount watcher and the recharge
     * button compare the entered amount against it. It is only set once checkChangeBase has run
     * with a non-null reply.
     */
    private Double customergive;
    /**
     * Both values come from the quote reply and are passed on unchanged to PartialaddonDialog.
     */
    private Double excessbalance;
    private Double moldbalance;
    private String smartcard;
    private Integer planid;
    /**
     * Read from the "isdiscount" preference, default false. When true, the amount entry and
     * mRecharge are used; when false, only mdirectRecharge is used.
     */
    private boolean Discount;
    /**
     * Copy of the quote's status flag. The text watcher uses it to decide whether a non-empty
     * amount may show mRecharge.
     */
    private boolean mEnoughBalance;
    private String proid;
    private TableRow mTableRow;
    private TableLayout mTablelayoutcomplete;
    List<String> CHANNELS = new ArrayList<>();
    List<String> Productid = new ArrayList<>();
    List<Double> CHANNELAMOUNT = new ArrayList<>();
    /**
     * Latest text of the amount field. It starts as "0" and is written into the field before the
     * watcher is attached.
     */
    private String mEnteramt = "0";
    private boolean is_recuring;
    /**
     * Request code passed with setTargetFragment when PartialaddonDialog is opened.
     */
    private static final int PARTIAL = 743;
    /**
     * Holds one of "Excesspaid", "paid", "unpaid" or "partialpaid", set by the amount watcher and
     * again by the recharge click.
     */
    private String status;
    private AlertDialog mInfo;
    /**
     * Comma-joined product ids, built once in onCreateView. Both server requests send it.
     */
    private String productIdsText;
    private Dialog loadingdialog;
    private ServiceThread serviceThread;
    private NetworkTask networkTask;
    private Dialog CompleteInfoDialog;
    private String Title;
    /**
     * Set only when the target fragment is a NewAllocate and null otherwise. sendAlacarteRequest's
     * failure path, basePackageResponse's success path and loadpackagedetails all call methods on
     * it.
     */
    private NewAllocate mTargetFragment;

    public AlacarteRechargeDetailsDialog() {
        // Empty constructor is required for DialogFragment
        // Make sure not to add arguments to the constructor
        // Use `newInstance` instead as shown below
    }

    /**
     * putDouble and putInt unbox their arguments, so none of the Double or Integer parameters may
     * be null. The three lists are cast to Serializable, so they must be a serializable List type
     * such as ArrayList, or the cast throws ClassCastException.
     */
    public static AlacarteRechargeDetailsDialog newInstance(List<String> channels, Double total, Double packageamount, Double newbal, List<Integer> productList, String smartcard, int planid, List<Double> channelAmount, boolean isRecuring, Double mrp, Double tax, String SubscriberName, Integer msubid, Integer casId) {
        AlacarteRechargeDetailsDialog frag = new AlacarteRechargeDetailsDialog();
        Bundle args = new Bundle();
        args.putDouble(TOTAL, total);
        args.putDouble(PACKAGEAMOUNT, packageamount);
        args.putDouble(NEWBAL, newbal);
        args.putSerializable(CHANNEL, (Serializable) channels);
        args.putSerializable(CHANNELAMOUNTS, (Serializable) channelAmount);
        args.putString(SMARTCARD, smartcard);
        args.putSerializable(PROID, (Serializable) productList);
        args.putInt(PLANID, planid);
        args.putBoolean(ISRECURING, isRecuring);
        args.putDouble(MRPTOTAL, mrp);
        args.putDouble(TAXTOTAL, tax);
        args.putString(SUBSCRIBERNAME, SubscriberName);
        args.putInt(CASID, casId);
        args.putInt(SUBSCRIBERID, msubid);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The target fragment is read here, before the arguments. A target of any other type
        // leaves mTargetFragment null.
        Fragment targetFragment = getTargetFragment();
        if (targetFragment instanceof NewAllocate) {
            mTargetFragment = (NewAllocate) targetFragment;
        }
        msubid = getArguments().getInt(SUBSCRIBERID);
        // The unchecked casts succeed whatever the element type, because of erasure. The product
        // list is only iterated as Object values and passed on as a whole, so its elements are
        // used only through their string form.
        CHANNELS = (List<String>) getArguments().getSerializable(CHANNEL);
        Productid = (List<String>) getArguments().getSerializable(PROID);
        total = getArguments().getDouble(TOTAL);
        newbal = getArguments().getDouble(NEWBAL);
        packageamount = getArguments().getDouble(PACKAGEAMOUNT);
        smartcard = getArguments().getString(SMARTCARD);
        planid = getArguments().getInt(PLANID);
        CHANNELAMOUNT = (List<Double>) getArguments().getSerializable(CHANNELAMOUNTS);
        is_recuring = getArguments().getBoolean(ISRECURING);
        mrp = getArguments().getDouble(MRPTOTAL);
        tax = getArguments().getDouble(TAXTOTAL);
        subscribername = getArguments().getString(SUBSCRIBERNAME);
        casId = getArguments().getInt(CASID);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating through a ContextThemeWrapper gives the dialog's views the mainActivity style
        // instead of the dialog window's theme.
        Context contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.mainActivity);
        LayoutInflater Localinflater = inflater.cloneInContext(contextThemeWrapper);
        // Inflate this layout to use as dialog or embedded fragment
        View view = Localinflater.inflate(R.layout.fragment_bill_edit_dialog, container, false);
        // Must run before any bound view is used below.
        ButterKnife.bind(this, view);

        getDialog().setCanceledOnTouchOutside(false);
        // One progress dialog is kept for the whole lifetime of this fragment. Both request
        // callbacks cancel it.
        progressDialog = CommonUtils.getProgressDialog(getContext());

        mSmartcard.setText(getResources().getText(R.string.sub_det_smart_card_suspend_dg_tv_smart_card) + ":" + smartcard);
        mSubscriberName.setText(getResources().getText(R.string.sub_det_smart_card_suspend_dg_tv_name) + ":" + subscribername);

        // The text watcher is attached later, in onViewCreated, so setting the initial "0" here
        // does not run the status classification.
        menteringamount.setText(mEnteramt);
        // The header must be added before the quote reply arrives, so that checkChangeBase's data
        // rows appear under it.
        addcompleteHeaders();
        // Build a comma separated list of the product ids
        int count = 1;
        productIdsText = "";
        for (Object product : Productid) {
            if (count == Productid.size()) {
                productIdsText += product;
            } else {
                productIdsText += product + ",";
            }
            count++;
        }

        mRecharge.setVisibility(View.GONE);
        // The quote is requested before Discount is read two lines below. Retrofit on Android
        // delivers enqueue callbacks on the main thread, and this method is already running there.
        // So checkChangeBase cannot run until onCreateView returns, and by then Discount is set.
        sendNewPackageRechargerequest();

        SharedPreferences sharedPreference = PreferenceManager.getDefaultSharedPreferences(getContext());
        Discount = sharedPreference.getBoolean("isdiscount", false);

        // In discount mode the customer balance and total due rows are shown. Otherwise the amount
        // entry and its related rows are hidden, leaving only the direct recharge button, which
        // checkChangeBase reveals.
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
            public void onClick(View view) {
                getDialog().dismiss();

            }
        });
        // Both buttons are hidden before the request is sent, so the same recharge cannot be
        // submitted again from them. The result dismisses the dialog.
        mdirectRecharge.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                mRecharge.setVisibility(View.GONE);
                mdirectRecharge.setVisibility(View.GONE);
                sendAlacarteRequest();
            }
        });
        menteringamount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // mRecharge shows only while the field is non-empty and the quote reported enough
                // balance.
                if (!menteringamount.getText().toString().isEmpty()) {
                    mEnteramt = menteringamount.getText().toString();
                    mRecharge.setVisibility(mEnoughBalance ? View.VISIBLE : View.GONE);
                } else {
                    mRecharge.setVisibility(View.GONE);
                }
                // The order of the checks matters. With customergive 150.0, "200" gives
                // Excesspaid, "150" gives paid, "0" gives unpaid and "75.5" gives partialpaid.
                // With customergive 0.0 and input "0", the equals check wins, so the status is
                // paid, not unpaid. An unparsable input such as "." reaches the catch, shows a
                // toast and hides mRecharge.
                try {
                    mEnteramt = menteringamount.getText().toString();
                    if (mEnteramt.isEmpty()) {
                        menteringamount.setError("Enter the amount");
                    } else if (Double.valueOf(mEnteramt) > customergive) {
                        status = "Excesspaid";
                    } else if (customergive.equals(Double.valueOf(mEnteramt))) {
                        status = "paid";
                    } else if (Double.parseDouble(mEnteramt) == 0) {
                        status = "unpaid";
                    } else if (Double.valueOf(mEnteramt) < customergive) {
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
        mRecharge.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Drops one trailing decimal point, so "120." becomes "120". The trimmed string is
                // what PartialaddonDialog receives as the entered amount.
                mEnteramt = (mEnteramt.endsWith(".") ? mEnteramt.substring(0, mEnteramt.length() - 1) : mEnteramt);
                // The status is recomputed here from the final text instead of trusting the
                // watcher's last value. The same check order applies as in onTextChanged.
                if (Double.valueOf(mEnteramt) > customergive) {
                    status = "Excesspaid";
                } else if (customergive.equals(Double.valueOf(mEnteramt))) {
                    status = "paid";
                } else if (Double.parseDouble(mEnteramt) == 0) {
                    status = "unpaid";
                } else if (Double.valueOf(mEnteramt) < customergive) {
                    status = "partialpaid";
                }
                // The button is only visible while the field is non-empty, as the watcher ensures.
                // Every status branch opens the same confirmation dialog with its matching status
                // string.
                if (mEnteramt.isEmpty()) {
                    menteringamount.setError("Enter the amount");
                } else if (status.equalsIgnoreCase("Excesspaid")) {
                    status = "Excesspaid";
                    loadalacartepaymentconfirmation(status);
                } else if (status.equalsIgnoreCase("paid")) {
                    status = "paid";
                    loadalacartepaymentconfirmation(status);
                } else if (status.equalsIgnoreCase("unpaid")) {
                    status = "unpaid";
                    loadalacartepaymentconfirmation(status);
                } else if (status.equalsIgnoreCase("partialpaid")) {
                    status = "partialpaid";
                    loadalacartepaymentconfirmation(status);
                }
            }
        });
    }

    /**
     * Hands the quote values and the entered amount to PartialaddonDialog. This fragment is set as
     * its target with request code PARTIAL, so the child can call back here, for example through
     * loadpackagedetails.
     */
    private void loadalacartepaymentconfirmation(String status) {
        FragmentManager fm = getFragmentManager();
        PartialaddonDialog partialaddonDialog = PartialaddonDialog.newInstance(customergive, smartcard, Productid, excessbalance, moldbalance, subscribername, casId, msubid, mEnteramt, status);
        partialaddonDialog.setStyle(AppCompatDialogFragment.STYLE_NO_FRAME, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        partialaddonDialog.setTargetFragment(AlacarteRechargeDetailsDialog.this, PARTIAL);
        partialaddonDialog.show(fm, "fragment_change_base");
    }

    /**
     * Asks the server for the quote of the products in productIdsText. Credentials missing from
     * preferences are sent as "" and 0.
     */
    private void sendNewPackageRechargerequest() {
        // Missing credentials fall back to "" and 0, and the request is sent with them anyway.
        SharedPreferences mSharedPreference = PreferenceManager.getDefaultSharedPreferences(getContext());
        String androidId = mSharedPreference.getString("androidId", "");
        String deviceId = mSharedPreference.getString("deviceId", "");
        String passWord = mSharedPreference.getString("passWord", "");
        int operatorId = mSharedPreference.getInt("operatorId", 0);

        // A new service is created for each request, using the base URL currently configured for
        // this context.
        ApiClient mAPIService = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));

        String plan = String.valueOf(Productid);

        // The same credentials, smartcard and joined ids are sent as in sendAlacarteRequest. Only
        // the literal last argument differs between the two requests.
        Call<List<GetChangeBaseInfo>> call = mAPIService.sendAddonPackage(androidId, deviceId, passWord, operatorId, smartcard, productIdsText, "3");
        // The inline progress bar stays visible until checkChangeBase hides it. Every path through
        // that method does so.
        mdprog.setVisibility(View.VISIBLE);

        call.enqueue(new Callback<List<GetChangeBaseInfo>>() {
            @Override
            public void onResponse(Call<List<GetChangeBaseInfo>> call, retrofit2.Response<List<GetChangeBaseInfo>> response) {
                progressDialog.cancel();
                Log.i(TAG, "ResponseCode : " + response.code());
                Log.i(TAG, "---------------------------------------");
                mdprog.setVisibility(View.VISIBLE);
                Log.i(TAG, "onResponse: " + response.body());
                List<GetChangeBaseInfo> response1 = response.body();
                // checkChangeBase reads only its list argument. The other three are fixed
                // placeholders here.
                checkChangeBase(response1, 0, "", "");
                Log.i(TAG, "----------------------------------------");
            }

            @Override
            public void onFailure(Call<List<GetChangeBaseInfo>> call, Throwable t) {
                progressDialog.cancel();
                // If the dialog has already gone, the failure is dropped, because the alert and
                // dismiss below need it.
                if (getDialog() == null) {
                    return;
                }
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE",Color.RED);
                mInfo.show();
                getDialog().dismiss();
                t.printStackTrace();
            }
        });
    }

    /**
     * Fills the summary labels and the product table from the first quote entry, and decides which
     * recharge button is shown. An empty reply list makes get(0) throw, and a null product list
     * fails at isEmpty(). Both end in the catch, which shows the same "NO DATA AVAILABLE" toast as
     * a null reply.
     */
    private void checkChangeBase(List<GetChangeBaseInfo> response, int responseType, String responseId, String amount) {
        LinearLayout.LayoutParams mLayoutParams;
        try {
            Double mOldDayPerView;
            Integer mNewViewableDays;
            if (response != null) {
                mManagePackageResponseList = response;
                String mOldExpiryDate = mManagePackageResponseList.get(0).getmOldExpiryDate();
                mOldexpiryDate.setText(mOldExpiryDate);
                mOldDayPerView = mManagePackageResponseList.get(0).getmOldDayPerView();
                String mNewExpiryDate = mManagePackageResponseList.get(0).getmNewExpiryDate();
                mNewexpiryDate.setText(mNewExpiryDate);
                Double mNewDayPerView = mManagePackageResponseList.get(0).getmNewDayPerView();
                mNewViewableDays = mManagePackageResponseList.get(0).getmNewViewableDays();
                Double totalRefundAmountDouble = Double.valueOf(mManagePackageResponseList.get(0).getmRefundAmount());

                excessbalance = mManagePackageResponseList.get(0).getExtrabalance();

                moldbalance = mManagePackageResponseList.get(0).getMbilloldbalance();

                Double amt = mManagePackageResponseList.get(0).getmMsoAmount();
                // Locale.US symbols make the formatted text always use '.', so Double.valueOf can
                // parse it back. For example, 45.678 formats to "45.68".
                DecimalFormat decimalFormat = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                Double totalPayableAmount = Double.valueOf(decimalFormat.format(amt));
                mRechargeAmount.setText(String.valueOf(totalPayableAmount));

                Double currentbalance = mManagePackageResponseList.get(0).getmBalance();
                mCurrent.setText(String.valueOf(currentbalance));

                // The difference is rounded again to remove floating-point noise. With a balance
                // of 500.0 and a payable amount of 45.68, the new balance shows as 454.32.
                Double mNewbal = Double.valueOf(decimalFormat.format(currentbalance - totalPayableAmount));
                mNewbalance.setText(String.valueOf(mNewbal));

                customergive = Double.valueOf(mManagePackageResponseList.get(0).getmCustomerAmount());
                customergive = Double.valueOf(decimalFormat.format(customergive));
                mcustomerAMount.setText(String.valueOf(customergive));

                Double muserBalance = mManagePackageResponseList.get(0).getMbilloldbalance();
                mcusoldamount.setText(String.valueOf(muserBalance));

                // Total due is the customer amount plus the old bill balance, for example 150.0 +
                // 20.5 = 170.5. This formatter uses the default locale, which is fine because the
                // text is only displayed and never parsed back.
                Double totalcus = customergive + moldbalance;
                DecimalFormat decimalFormata = new DecimalFormat(".##");
                mcurrentdue.setText(decimalFormata.format(totalcus));


                mRemainingDays.setText(String.valueOf(mManagePackageResponseList.get(0).getmNewViewDays()));


                // Outcomes of the checks below: with Discount true and status true, the amount
                // entry and mRecharge show. With Discount false and status true, only
                // mdirectRecharge shows. With status false, both buttons are hidden and the
                // insufficient-balance text is set, whatever the Discount value.
                boolean isEnoughBalance = mManagePackageResponseList.get(0).ismStatus();
                mEnoughBalance = isEnoughBalance;
                if (Discount) {
                    editlayout.setVisibility(View.VISIBLE);
                    mdirectRecharge.setVisibility(View.GONE);
                    mRecharge.setVisibility(View.VISIBLE);
                } else {
                    mdirectRecharge.setVisibility(View.VISIBLE);
                    mRecharge.setVisibility(View.GONE);
                }

                if (isEnoughBalance & Discount) {
                    if (Discount) {
                        mRecharge.setVisibility(View.VISIBLE);
                    } else {
                        mdirectRecharge.setVisibility(View.VISIBLE);
                    }
                } else if (!isEnoughBalance) {
                    mRecharge.setVisibility(View.GONE);
                    mdirectRecharge.setVisibility(View.GONE);
                    this.mConfirmationText.setText(" INSUFFICIENT BALANCE !!! ");
                }
                mdprog.setVisibility(View.GONE);
                // Adds one row per product, in the same column order as addcompleteHeaders: name,
                // days, customer amount, MSO amount. Rows with an odd index, the 2nd, 4th and so
                // on, get the gradient background.
                mManagePackageProductList = mManagePackageResponseList.get(0).getMproductlist();
                if (!mManagePackageProductList.isEmpty()) {
                    for (int i = 0; i < mManagePackageProductList.size(); i++) {
                        String productName = String.valueOf(mManagePackageProductList.get(i).getMproductName());
                        String days = String.valueOf(mManagePackageProductList.get(i).getmDays());
                        String customeramt = String.valueOf(mManagePackageProductList.get(i).getmCustomerAmount());
                        String msoamt = String.valueOf(mManagePackageProductList.get(i).getmMsoAmount());
                        mTableRow = new TableRow(getContext());
                        mTableRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                        if (i % 2 == 1) {
                            mTableRow.setBackgroundResource(R.drawable.bg_table_row_gradient);

                        }

                        TextView textView1 = new TextView(getContext());
                        textView1.setText(productName);
                        textView1.setGravity(Gravity.LEFT);
                        String font = String.valueOf(R.font.secular_one);
                        textView1.setTypeface(Typeface.create(ResourcesCompat.getFont(getContext(), R.font.secular_one), Typeface.BOLD));
                        textView1.setTextColor(getResources().getColor(R.color.blue));
                        textView1.setPadding(4, 4, 200, 4);
                        mTableRow.addView(textView1);

                        TextView textView2 = new TextView(getContext());
                        textView2.setGravity(Gravity.LEFT);
                        textView2.setTextColor(getResources().getColor(R.color.greyColor));
                        textView2.setText(days);
                        String font1 = String.valueOf(R.font.secular_one);
                        textView2.setTypeface(Typeface.create(ResourcesCompat.getFont(getContext(), R.font.secular_one), Typeface.BOLD));
                        textView2.setPadding(4, 4, 200, 4);
                        mTableRow.addView(textView2);

                        TextView textView3 = new TextView(getContext());
                        textView3.setGravity(Gravity.LEFT);
                        textView3.setTextColor(getResources().getColor(R.color.greyColor));
                        textView3.setText(customeramt);
                        String font2 = String.valueOf(R.font.secular_one);
                        textView3.setTypeface(Typeface.create(ResourcesCompat.getFont(getContext(), R.font.secular_one), Typeface.BOLD));
                        textView3.setPadding(4, 4, 50, 4);
                        mTableRow.addView(textView3);

                        TextView textView4 = new TextView(getContext());
                        textView4.setGravity(Gravity.LEFT);
                        textView4.setTextColor(getResources().getColor(R.color.greyColor));
                        textView4.setText(msoamt);
                        String font3 = String.valueOf(R.font.secular_one);
                        textView4.setTypeface(Typeface.create(ResourcesCompat.getFont(getContext(), R.font.secular_one), Typeface.BOLD));
                        textView4.setPadding(4, 4, 50, 4);
                        mTableRow.addView(textView4);

                        mLayoutParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
                        mTableLayout.addView(mTableRow, mLayoutParams);
                    }
                } else {
                    mTableRow = new TableRow(getContext());
                    mTableRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));

                    TextView textView5 = new TextView(getContext());
                    textView5.setText("FAILED DUE TO NETWORK ERROR !!!");
                    textView5.setGravity(Gravity.CENTER);
                    textView5.setTypeface(Typeface.DEFAULT);
                    textView5.setPadding(4, 4, 4, 4);
                    mTableRow.addView(textView5);

                    mLayoutParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
                    mTableLayout.addView(mTableRow, mLayoutParams);
                }

            } else {
                mdprog.setVisibility(View.GONE);
                Toast.makeText(getContext(), "NO DATA AVAILABLE", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            mdprog.setVisibility(View.GONE);
            Toast.makeText(getContext(), "NO DATA AVAILABLE", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Submits the recharge for the products in productIdsText. The reply is a plain string handled
     * by basePackageResponse.
     */
    private void sendAlacarteRequest() {

        SharedPreferences mSharedPreference = PreferenceManager.getDefaultSharedPreferences(getContext());
        String androidId = mSharedPreference.getString("androidId", "");
        String deviceId = mSharedPreference.getString("deviceId", "");
        String passWord = mSharedPreference.getString("passWord", "");
        int operatorId = mSharedPreference.getInt("operatorId", 0);

        ApiClient mAPIService = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));

        // Unlike the quote request, this call returns a plain String. The trailing numeric
        // arguments are fixed and never come from the typed amount.
        Call<String> call = mAPIService.sendReusetaddonAlacarte(androidId, deviceId, passWord, operatorId, smartcard, productIdsText, "2", 0, 0.0, 0.0);
        progressDialog.show();

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                progressDialog.cancel();
                Log.i(TAG, "ResponseCode : " + response.code());
                Log.i(TAG, "---------------------------------------");
                Log.i(TAG, "onResponse: " + response.body());
                // A missing body is turned into an error text with the HTTP code, for example
                // "FAILED : 500", which basePackageResponse then shows as a failure.
                String s = response.body() != null ? response.body() : "FAILED : " + response.code();
                Log.i(TAG, "onResponse: " + s);
                basePackageResponse(s);
                Log.i(TAG, "----------------------------------------");
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // On a connection failure the dialog closes and both the target fragment and the
                // host activity are refreshed. The activity cast requires the host to be a
                // ManagePackage.
                progressDialog.cancel();
                getDialog().dismiss();
                mTargetFragment.loadnewallacarte();
                mTargetFragment.clear();
                ((ManagePackage)getActivity()).loadSubscriberPackage();
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE",Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }

    /**
     * Whitespace is trimmed and case is ignored, so " Success\n" counts as success. Any other text
     * from the server is shown verbatim in a red alert. Both branches dismiss the dialog. Only
     * success refreshes the target fragment and the activity, and it does not call clear() on the
     * target the way the connection-failure path does.
     */
    private void basePackageResponse(String s) {
        String mInfoMessage;
        if (s.trim().toLowerCase().equals("success")) {
            mInfoMessage = "SUCCESS";
             mInfo = Responseinfodialog.alertshow(getContext(), mInfoMessage,Color.DKGRAY);
            mInfo.show();
       getDialog().dismiss();
            mTargetFragment.loadnewallacarte();

            ((ManagePackage)getActivity()).loadSubscriberPackage();
        } else {
            mInfoMessage = s;
            this.mInfo = Responseinfodialog.alertshow(getContext(), mInfoMessage,Color.RED);
            this.mInfo.show();
            getDialog().dismiss();
        }

    }


    /**
     * Builds the one header row of the product table. Its four columns and their order must match
     * the cells that checkChangeBase adds to each data row.
     */
    private void addcompleteHeaders() {
        //Table Row
        mTableRow = new TableRow(getContext());
        mTableRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
        mTableRow.setBackgroundResource(R.drawable.table_header_bg);

        // Product Name
        TextView textViewTitle1 = new TextView(getContext());
        textViewTitle1.setText("PACKAGE NAME ");
        textViewTitle1.setTextColor(getResources().getColor(R.color.pink));
        textViewTitle1.setGravity(Gravity.LEFT);
        String font = String.valueOf(R.font.secular_one);
        textViewTitle1.setTypeface(Typeface.create(ResourcesCompat.getFont(getContext(), R.font.secular_one), Typeface.BOLD));
        textViewTitle1.setPadding(4, 4, 200, 4);
        mTableRow.addView(textViewTitle1);

        //days
        TextView textViewTitle2 = new TextView(getContext());
        textViewTitle2.setText("DAYS");
        textViewTitle2.setTextColor(getResources().getColor(R.color.pink));
        textViewTitle2.setGravity(Gravity.LEFT);
        String font1 = String.valueOf(R.font.secular_one);
        textViewTitle2.setTypeface(Typeface.create(ResourcesCompat.getFont(getContext(), R.font.secular_one), Typeface.BOLD));
        textViewTitle2.setPadding(4, 4, 4, 4);
        mTableRow.addView(textViewTitle2);

        //customer_amount
        TextView textViewTitle3 = new TextView(getContext());
        textViewTitle3.setText("CUSTOMER_AMOUNT");
        textViewTitle3.setTextColor(getResources().getColor(R.color.pink));
        textViewTitle3.setGravity(Gravity.LEFT);
        String font2 = String.valueOf(R.font.secular_one);
        textViewTitle3.setTypeface(Typeface.create(ResourcesCompat.getFont(getContext(), R.font.secular_one), Typeface.BOLD));
        textViewTitle3.setPadding(4, 4, 50, 4);
        mTableRow.addView(textViewTitle3);

        //MSO_AMOUNT
        TextView textViewTitle4 = new TextView(getContext());
        textViewTitle4.setText("MSO_AMOUNT");
        textViewTitle4.setTextColor(getResources().getColor(R.color.pink));
        textViewTitle4.setGravity(Gravity.LEFT);
        String font3 = String.valueOf(R.font.secular_one);
        textViewTitle4.setTypeface(Typeface.create(ResourcesCompat.getFont(getContext(), R.font.secular_one), Typeface.BOLD));
        textViewTitle4.setPadding(4, 4, 4, 4);
        mTableRow.addView(textViewTitle4);


        mTableLayout.addView(mTableRow, new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));

    }
    /**
     * Public hook that forwards to the target fragment. It requires mTargetFragment to be
     * non-null, meaning the dialog was shown with a NewAllocate target.
     */
    public void loadpackagedetails()
    {
        mTargetFragment.loadnewallacarte();
    }

}
