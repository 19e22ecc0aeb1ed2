/*
 * Shows a confirmation dialog for recharging selected addon packages on a smartcard. On creation
 * it reads the ids and amounts packed by newInstance, joins the ids into a comma list and asks the
 * server for a preview. checkChangeBase then fills in expiry dates, balances and a per-product
 * table from the first element of that reply. The "isdiscount" preference decides the next step.
 * When it is on, the user types the amount the customer paid, which is classified against the
 * previewed customer amount and handed to PartialPaymentDialog. When it is off, the user confirms
 * directly through sendAddonRequest, whose reply is shown in an alert and, on success, reloads the
 * AddonPackageDialog target and the ManagePackage host.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.app.Dialog;
import android.app.ProgressDialog;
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
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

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
import retrofit2.Response;

/**
 * Expects its target fragment to be an AddonPackageDialog and its host activity to be a
 * ManagePackage. Both are called directly from the send and reload paths below.
 */
public class AddonRechargeDetails extends DialogFragment {


    private NetworkTask networkTask;
    private List<Post>responseList;
    private List<Post>mAddedProductList=new ArrayList<>();
    TextView successcount;
    TextView responseTv;
    TextView Totalcount;
    TextView packagename;
    private Dialog CompleteInfoDialog;
    private TableLayout mTablelayoutcomplete;
    private Dialog loadingdialog;
    private AlertDialog mInfo;
    private ProgressDialog progressLoading;
    private static final String TAG = AddonRechargeDetails.class.getSimpleName();
    private String status;


    public AddonRechargeDetails() {
        // Required empty public constructor
    }
    /**
     * Packs every argument into the fragment's Bundle under the keys below, and onCreate reads
     * them back. putDouble and putInt unbox the Double and Integer parameters, so passing null for
     * any of them throws NullPointerException. The lists are cast to Serializable, so they must be
     * Serializable implementations such as ArrayList, or the cast throws ClassCastException.
     */
    public static AddonRechargeDetails newInstance( List<String> channels, Double total,
                                        Double packageamount,Double newbal,String smartcard,int planid,List<Double> channelamount,
                                           List<Integer> addonpackageidList, boolean is_recurring,Double mrp,Double tax,
                                           String subscribername,Integer cas_id) {
        AddonRechargeDetails fragment = new AddonRechargeDetails();
        Bundle args = new Bundle();
        args.putDouble(TOTAL, total);
        args.putInt(CAS_ID, cas_id);
        args.putDouble(PACKAGEAMOUNT,packageamount);
        args.putDouble(NEWBAL,newbal);
        args.putSerializable(CHANNEL, (Serializable) channels);
        args.putSerializable(ADDONPACKAGEID, (Serializable) addonpackageidList);
        args.putSerializable(CHANNELAMOUNTS, (Serializable) channelamount);
        args.putString(SMARTCARD, smartcard);
        args.putInt(PLANID,planid);
        args.putBoolean(ISRECURRING,is_recurring);
        args.putDouble(MRP,mrp);
        args.putDouble(TAX,tax);
        args.putString(SUBSCRIBERNAME,subscribername);
        fragment.setArguments(args);
        return fragment;
    }

    private static final String SUBSCRIBERNAME="subscribername";
    private static final String TOTAL = "total";
    private Double excessbalance;
    private Double moldbalance;
    private static final String PACKAGEAMOUNT="packageamount";
    private static final String CHANNEL = "subid";
    private static final  String NEWBAL="newbal";
    private static final  String SMARTCARD="smartcard";
    private static final  String PLANID="planid";
    private static final  String CHANNELAMOUNTS="channelamount";
    private static final  String ADDONPACKAGEID="addonpackageid";
    private static final  String ISRECURRING="isrecurring";
    private static final  String MRP="mrp";
    private static final  String TAX="tax";
    private static final  String CAS_ID="casid";

    private String subscribername;
    private Double total;
    private Double packageamount;
    private Double newbal;
    private  String smartcard;
    private  Integer planid;
    private List<GetChangeBaseInfo> mManagePackageResponseList;
    private Double mrp;
    private Double tax;
    private boolean is_recurring;
    private AddonPackageDialog mTargetFragment;
    private Integer casId;
    private TableRow mTableRow;

    @BindView(R.id.Tv_amount)
    TextView mRechargeAmount;

    @BindView(R.id.Tv_currrent)
    TextView mCurrent;
    @BindView(R.id.tv_new)
    TextView mNewbalance;
    @BindView(R.id.Tv_manageRecharge_smartcard)
    TextView mSmartcard;
    @BindView(R.id.Tv_manageRecharge_subacribername)
    TextView mSubscriberName;
    @BindView(R.id.Pb_Resume_Progressbar)
    ProgressBar mdprogress;
    @BindView(R.id.Btn_updaterecharge)
    Button mRecharge;
    @BindView(R.id.Btn_recharge_no)
    Button mCancel;

    @BindView(R.id.table_layout_manage)
    TableLayout mTableLayout;
    @BindView(R.id.ad_entering_amount)
    EditText mEnteringtheamount;
     /**
      * Raw text of the last amount the user typed. It starts as "0", which onCreateView also
      * writes into the field.
      */
     private String mEnteramt="0";

    @BindView(R.id.ad_Btn_direct_updates)
    Button mdirectRecharge;
     @BindView(R.id.Tv_newexpirydate)
    TextView mNewexpiryDate;
     @BindView(R.id.Tv_NewRemaingDays)
     TextView mNewRemaingDays;
     @BindView(R.id.Tv_cusamount)
     TextView mcustomerAMount;
     @BindView(R.id.Tv_oldexpirydate)
     TextView mOldexpiryDate;
     @BindView(R.id.Tv_Confirmation_Text)
     TextView mConfirmationText;
     @BindView(R.id.customer_balance)
     TextView mCusbalance;
     /**
      * Customer amount from the preview, rounded to two decimals. It stays null until
      * checkChangeBase runs and is the base against which the entered amount is classified.
      */
     private Double customergive;
     @BindView(R.id.current_due)
     TextView mcurrentdue;
     /**
      * Copy of the "isdiscount" preference read in onCreateView. True selects the entered-amount
      * flow and false selects the direct recharge button.
      */
     private boolean Discount;
     @BindView(R.id.ad_enteredittextlay)
     LinearLayout editlayout;
     @BindView(R.id.mCustomerbalanceview)
     View mCus_tomerbalanceview;
     @BindView(R.id.mCustomerbalance)
     LinearLayout mCustomerbalancelay;
     @BindView(R.id.totaldue)
     LinearLayout totalduelay;
     @BindView(R.id.totaldueview)
     View total_dueview;
     private ArrayList<GetChangeBaseInfo.productlist>mManagePackageProductList;
     /**
      * Request code under which this fragment is set as PartialPaymentDialog's target.
      */
     private static final int PARTIAL=347;
     private ProgressDialog progressDialog;
     private ServiceThread serviceThread;
     /**
      * Comma-joined addon ids built once in onCreateView and sent by both the preview request and
      * the recharge request.
      */
     private String addonIds;
     /**
      * These lists are static, so all instances share them and each onCreate overwrites them.
      * Productid feeds the joined id string and PartialPaymentDialog.
      */
     static List<String> CHANNELS=new ArrayList<>();
     static List<Integer> Productid=new ArrayList<>();
     static List<Double> CHANNELAMOUNT=new ArrayList<>();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The caller is kept only when it is an AddonPackageDialog; otherwise mTargetFragment
        // stays null.
        Fragment targetFragment=getTargetFragment();
        if (targetFragment instanceof AddonPackageDialog) {
            mTargetFragment = (AddonPackageDialog) targetFragment;
        }
        // For a missing key, getInt and getDouble return 0 and getBoolean returns false, so absent
        // arguments read as zero rather than failing. The unchecked list casts rely on newInstance
        // having stored these exact types.
        casId=getArguments().getInt(CAS_ID);
        CHANNELS= (List<String>) getArguments().getSerializable(CHANNEL);
        total=getArguments().getDouble(TOTAL);
        newbal=getArguments().getDouble(NEWBAL);
        packageamount=getArguments().getDouble(PACKAGEAMOUNT);
        smartcard=getArguments().getString(SMARTCARD);
        planid=getArguments().getInt(PLANID);
        CHANNELAMOUNT= (List<Double>) getArguments().getSerializable(CHANNELAMOUNTS);
        Productid= (List<Integer>) getArguments().getSerializable(ADDONPACKAGEID);
        is_recurring=getArguments().getBoolean(ISRECURRING);
        mrp=getArguments().getDouble(MRP);
        tax=getArguments().getDouble(TAX);
        subscribername=getArguments().getString(SUBSCRIBERNAME);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

         // Inflates through a context wrapped in the mainActivity style, so the views take that
         // theme rather than the dialog's own.
         View view = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.mainActivity)).inflate(R.layout.fragment_addon_recharge_details, container, false);

           ButterKnife.bind(this, view);

            mSmartcard.setText(getResources().getText(R.string.sub_det_smart_card_suspend_dg_tv_smart_card)+":"+smartcard);
        mSubscriberName.setText(getResources().getText(R.string.sub_det_smart_card_suspend_dg_tv_name)+":"+subscribername);
        // This setText runs before onViewCreated attaches the TextWatcher, so it does not trigger
        // the amount classification.
        mEnteringtheamount.setText(mEnteramt);
        getDialog().setCanceledOnTouchOutside(false);
        // The header row is added before the request is sent, so the product rows that
        // checkChangeBase appends later sit below it.
        addcompleteHeaders();
        // Comma-separated list of the selected addon package ids
        int i=1;
        addonIds="";
        // Example: Productid [12, 7, 30] gives "12,7,30", a single id gives "12", and an empty
        // list leaves "". The counter starts at 1 so that it equals size() only on the last
        // element, which is the one written without a comma.
        for (Integer id : Productid){
            if (i==Productid.size()){
                addonIds=addonIds+id;
            }
            else{
                addonIds=addonIds+id+",";
            }
            i++;
        }

        // Created here because sendAddonRequest shows it and both of its callbacks cancel it.
        progressDialog= CommonUtils.getProgressDialog(getContext());
       // The call is asynchronous, and Retrofit delivers the reply on the main thread only after
       // this method returns. Discount below is therefore already set when checkChangeBase reads
       // it.
       sendNewPackageRechargerequest();
       mRecharge.setVisibility(View.GONE);
        SharedPreferences sharedPreference = PreferenceManager.getDefaultSharedPreferences(getContext());
        Discount = sharedPreference.getBoolean("isdiscount",false);
        // The discount flow shows the customer-balance and total-due rows and hides the direct
        // button. checkChangeBase later makes the amount entry visible.
        if (Discount){
            mdirectRecharge.setVisibility(View.GONE);
            mCustomerbalancelay.setVisibility(View.VISIBLE);
            totalduelay.setVisibility(View.VISIBLE);
            mCus_tomerbalanceview.setVisibility(View.VISIBLE);
            total_dueview.setVisibility(View.VISIBLE);
        }
        else {
            // Without the discount flow, the amount entry and the balance rows are hidden, and
            // checkChangeBase later shows the direct recharge button.
            editlayout.setVisibility(View.GONE);
            mRecharge.setVisibility(View.GONE);
            mCustomerbalancelay.setVisibility(View.GONE);
            totalduelay.setVisibility(View.GONE);
            mCus_tomerbalanceview.setVisibility(View.GONE);
            total_dueview.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Applies the margins only when the view's layout params support margins; for any other params
     * it does nothing. requestLayout makes the new margins take effect.
     */
    private void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams){
            ViewGroup.MarginLayoutParams p=(ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left,top,right,bottom);
            view.requestLayout();
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });
        mdirectRecharge.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Both buttons are hidden before the request goes out, so neither can be pressed
                // again while it runs.
                mRecharge.setVisibility(View.GONE);
                mdirectRecharge.setVisibility(View.GONE);
                sendAddonRequest();
            }
        });
        mEnteringtheamount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any non-empty text shows the confirm button. The catch below hides it again if
                // the text fails to parse.
                if (!mEnteringtheamount.getText().toString().isEmpty()){
                    mEnteramt=mEnteringtheamount.getText().toString();
                    mRecharge.setVisibility(View.VISIBLE);
                }
                else{
                    mRecharge.setVisibility(View.GONE);
                }
                try{
                    mEnteramt=mEnteringtheamount.getText().toString();
                    if (mEnteramt.isEmpty()){
                        mEnteringtheamount.setError("Enter the amount");
                    }
                    else{
                        // With customergive 500: "600" gives Excesspaid, "500" gives paid, "0"
                        // gives unpaid and "250" gives partialpaid. Equality is tested before
                        // zero, so when customergive is 0 an entry of "0" is classed as paid.
                        if (Double.valueOf(mEnteramt)>customergive){
                            status="Excesspaid";
                        }
                        else if (customergive.equals(Double.valueOf(mEnteramt))){
                            status="paid";
                        }
                        else if (Double.valueOf(mEnteramt)==0.0){
                            status="unpaid";

                        }
                        else if(Double.valueOf(mEnteramt)<customergive){
                            status="partialpaid";
                        }
                    }

                }
                catch (Exception e){
                    // Reached when Double.valueOf rejects text such as "." or "-". It is also
                    // reached when customergive is still null because the preview has not arrived
                    // yet.
                    Toast.makeText(getContext(),"Enter Valid Amount",Toast.LENGTH_SHORT).show();
                    mRecharge.setVisibility(View.GONE);
                }


            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mRecharge.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Drops one trailing dot, so "120." becomes "120" before it is parsed and passed
                // on as the entered amount.
                if (mEnteramt.endsWith(".")) mEnteramt=mEnteramt.substring(0, mEnteramt.length() -1);
                // The status is recomputed from the final text here, using the same order of tests
                // as the TextWatcher.
                if (Double.valueOf(mEnteramt)>customergive){
                    status="Excesspaid";
                }
                else if (customergive.equals(Double.valueOf(mEnteramt))){
                    status="paid";
                }
                else if (Double.valueOf(mEnteramt)==0.0){
                    status="unpaid";

                }
                else if(Double.valueOf(mEnteramt)<customergive){
                    status="partialpaid";
                }
                if (mEnteramt.isEmpty()){
                    mEnteringtheamount.setError("Enter the amount");
                }
                else if (status.equalsIgnoreCase("Excesspaid")){
                    status="Excesspaid";
                    loadpaymentconfirmationdialog(status);
                }
                else if (status.equalsIgnoreCase("paid")){
                    status="paid";
                    loadpaymentconfirmationdialog(status);
                }
                else if (status.equalsIgnoreCase("unpaid")){
                    status="unpaid";
                    loadpaymentconfirmationdialog(status);
                }
                else if (status.equalsIgnoreCase("partialpaid")){
                    status="partialpaid";
                    loadpaymentconfirmationdialog(status);
                }

            }
        });
    }

    /**
     * Sends the comma-joined addon ids in addonIds along with the stored credentials. Missing
     * preferences fall back to "" and 0. The progress bar stays visible until checkChangeBase
     * hides it.
     */
    private void sendNewPackageRechargerequest() {

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        String androidId=sharedPreferences.getString("androidId","");
        String deviceId=sharedPreferences.getString("deviceId","");
        String pass=sharedPreferences.getString("passWord","");
        int operator=sharedPreferences.getInt("operatorId",0);
        // ServiceGenerator builds the ApiClient against the base URL that Constants returns for
        // this context.
        ApiClient apiClient= ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        String.valueOf(Productid);
        // Sends the stored credentials, the smartcard and the joined ids. The reply is a list
        // whose first element carries the preview.
        Call<List<GetChangeBaseInfo>> info=apiClient.sendAddonPackage(androidId,deviceId,pass,
                operator,smartcard,this.addonIds,"2");
        mdprogress.setVisibility(View.VISIBLE);
        info.enqueue(new Callback<List<GetChangeBaseInfo>>() {
            @Override
            public void onResponse(Call<List<GetChangeBaseInfo>> call, Response<List<GetChangeBaseInfo>> responses) {
                mdprogress.setVisibility(View.VISIBLE);
                Log.i(TAG, "ResponseCode : "+responses.code());
                Log.i(TAG, "---------------------------------------");
                Log.i(TAG, "onResponse: "+ responses.body());
                // Only the body is forwarded; the remaining three arguments are fixed values on
                // this path.
                checkChangeBase(responses.body(),0,"","");
                Log.i(TAG, "----------------------------------------");
            }

            @Override
            public void onFailure(Call<List<GetChangeBaseInfo>> call, Throwable e) {
                // When the preview cannot be fetched, an alert replaces it and this dialog closes.
                progressDialog.cancel();
                mInfo=Responseinfodialog.alertshow(getContext(),"CONNECTION FAILURE",Color.RED);
                mInfo.show();
                getDialog().dismiss();
                e.printStackTrace();
            }
        });
    }

    /**
     * Fills the dialog from the preview reply. Dates, amounts and balances come from the first
     * element, the button set from the discount flag and the status, and then one table row is
     * added per product.
     */
    private void checkChangeBase(List<GetChangeBaseInfo> body, final int validity, String msg, String id) {

        try{
            // Retrofit gives a null body for non-2xx responses, so that case ends in the "NO DATA
            // AVAILABLE" toast. Only the first element of the list is read. An empty list throws
            // at get(0) and is caught below, where an alert is shown and this dialog is dismissed.
            if(body!=null){
                mManagePackageResponseList=body;
                String mOldexpiryDate=mManagePackageResponseList.get(0).getmOldExpiryDate();
                this.mOldexpiryDate.setText(mOldexpiryDate);
                mManagePackageResponseList.get(0).getmOldDayPerView();
                String mNewexpiryDate=mManagePackageResponseList.get(0).getmNewExpiryDate();
                this.mNewexpiryDate.setText(mNewexpiryDate);
                mManagePackageResponseList.get(0).getmNewDayPerView();
                mManagePackageResponseList.get(0).getmNewViewableDays();
                Double mMsoAmount=mManagePackageResponseList.get(0).getmMsoAmount();
                // The ".##" pattern with US symbols rounds to at most two decimals using a '.'
                // separator, so the result can be parsed back. For example, 123.456 becomes
                // "123.46", and 0.5 becomes ".5", which Double.valueOf reads as 0.5. Rounding is
                // half-even, so 0.125 gives ".12".
                DecimalFormat df = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                mMsoAmount=Double.valueOf(df.format(mMsoAmount));
                mRechargeAmount.setText(String.valueOf(mMsoAmount));
                Double mbalance=mManagePackageResponseList.get(0).getmBalance();
                mCurrent.setText(String.valueOf(mbalance));
                excessbalance=mManagePackageResponseList.get(0).getExtrabalance();
                moldbalance=mManagePackageResponseList.get(0).getMbilloldbalance();
                mCusbalance.setText(String.valueOf(moldbalance));
                // The new balance is the current balance minus the MSO amount, rounded the same
                // way: 1000 − 349.5 gives 650.5.
                String s=df.format(mbalance-mMsoAmount);
                Double newbalance=Double.valueOf(s);
                mNewbalance.setText(String.valueOf(newbalance));
                // The customer amount is rounded to two decimals here, and this rounded value is
                // what every entered amount is compared against.
                customergive=Double.valueOf(df.format(Double.valueOf(mManagePackageResponseList.get(0).getmCustomerAmount())));
                mcustomerAMount.setText(String.valueOf(customergive));
                // Total due adds the old billing balance: 500 + 120.25 shows "620.25". This
                // formatter uses the default locale because its text is only displayed, never
                // parsed back.
                Double customerdue=customergive+moldbalance;
                DecimalFormat dff = new DecimalFormat(".##");
                mcurrentdue.setText(dff.format(customerdue));
                Double.valueOf(mManagePackageResponseList.get(0).getmRefundAmount());
                mNewRemaingDays.setText(String.valueOf(mManagePackageResponseList.get(0).getmNewViewDays()));
                boolean mstatus=mManagePackageResponseList.get(0).ismStatus();
                // Button visibility is decided in two steps: first by the discount flag, then a
                // false status can hide everything.
                mRecharge.setVisibility(View.VISIBLE);
                if (Discount){
                    editlayout.setVisibility(View.VISIBLE);
                    mdirectRecharge.setVisibility(View.GONE);
                    mRecharge.setVisibility(View.VISIBLE);
                }
                else{
                    mdirectRecharge.setVisibility(View.VISIBLE);
                    mRecharge.setVisibility(View.GONE);
                }
                if ((mstatus)&&(Discount)){
                    if (Discount){
                        mRecharge.setVisibility(View.VISIBLE);
                    }
                    else{
                        mdirectRecharge.setVisibility(View.VISIBLE);
                    }
                }
                else if (!(mstatus)){
                    // A false status hides the amount entry and both recharge buttons, leaving
                    // only the insufficient-balance message and Cancel.
                    editlayout.setVisibility(View.GONE);
                    mRecharge.setVisibility(View.GONE);
                    mdirectRecharge.setVisibility(View.GONE);
                    mConfirmationText.setText(" INSUFFICIENT BALANCE !!! ");
                }
                // The progress bar is hidden only after the fields are filled. If anything above
                // throws, the catch dismisses the dialog instead.
                mdprogress.setVisibility(View.GONE);
                // A null product list throws at isEmpty and ends in the catch.
                mManagePackageProductList=mManagePackageResponseList.get(0).getMproductlist();
                if (!mManagePackageProductList.isEmpty()) {

                    for (int i = 0; i < mManagePackageProductList.size(); i++) {
                        String Productname=String.valueOf(mManagePackageProductList.get(i).getMproductName());
                        String Days=String.valueOf(mManagePackageProductList.get(i).getmDays());
                        String customeramt=String.valueOf(mManagePackageProductList.get(i).getmCustomerAmount());
                        String mamount=String.valueOf(mManagePackageProductList.get(i).getmMsoAmount());
                        mTableRow = new TableRow(getContext());
                        mTableRow.setLayoutParams(new TableRow.LayoutParams(
                                TableRow.LayoutParams.MATCH_PARENT,
                                TableRow.LayoutParams.WRAP_CONTENT));
                        // Odd-indexed rows (the second, fourth and so on) get the gradient
                        // background, which stripes the table.
                        if (i%2==1){
                            mTableRow.setBackgroundResource(R.drawable.bg_table_row_gradient);
                        }
                        TextView text = new TextView(getContext());
                        text.setText(Productname);
                        text.setGravity(Gravity.LEFT);
                        text.setTypeface(Typeface.create(ResourcesCompat.getFont(getContext(), R.font.secular_one), Typeface.BOLD));
                        text.setTextColor(getResources().getColor(R.color.blue));
                        // Column spacing comes from right padding: 200 for the name and days cells
                        // and 50 for the two amount cells.
                        text.setPadding(4, 4, 200, 4);

                        mTableRow.addView(text);

                        TextView text2 = new TextView(getContext());
                        text2.setGravity(Gravity.LEFT);
                        text2.setTextColor(getResources().getColor(R.color.greyColor));
                        text2.setText(Days);
                        text2.setTypeface(Typeface.create(ResourcesCompat.getFont(getContext(), R.font.secular_one), Typeface.BOLD));
                        text2.setPadding(4, 4, 200, 4);

                        mTableRow.addView(text2);

                        TextView customerAmountView = new TextView(getContext());
                        customerAmountView.setGravity(Gravity.LEFT);
                        customerAmountView.setTextColor(getResources().getColor(R.color.greyColor));
                        customerAmountView.setText(customeramt);
                        customerAmountView.setTypeface(Typeface.create(ResourcesCompat.getFont(getContext(), R.font.secular_one), Typeface.BOLD));
                        customerAmountView.setPadding(4, 4, 50, 4);

                        mTableRow.addView(customerAmountView);



                        TextView msoAmountView = new TextView(getContext());
                        msoAmountView.setGravity(Gravity.LEFT);
                        msoAmountView.setTextColor(getResources().getColor(R.color.greyColor));
                        msoAmountView.setText(mamount);
                        msoAmountView.setTypeface(Typeface.create(ResourcesCompat.getFont(getContext(), R.font.secular_one), Typeface.BOLD));
                        msoAmountView.setPadding(4, 4, 50, 4);

                        mTableRow.addView(msoAmountView);



                        mTableLayout.addView(mTableRow, new TableLayout.LayoutParams(
                                TableLayout.LayoutParams.MATCH_PARENT,
                                TableLayout.LayoutParams.WRAP_CONTENT));
                    }
                }
                else {
                    // An empty product list produces a single message row in place of product
                    // rows.
                    mTableRow = new TableRow(getContext());
                    mTableRow.setLayoutParams(new TableRow.LayoutParams(
                            TableRow.LayoutParams.MATCH_PARENT,
                            TableRow.LayoutParams.WRAP_CONTENT));


                    TextView text = new TextView(getContext());
                    text.setText("FAILED DUE TO NETWORK ERROR !!!");
                    text.setGravity(Gravity.CENTER);
                    text.setTypeface(Typeface.DEFAULT);
                    text.setPadding(4, 4, 4, 4);
                    mTableRow.addView(text);
                    mTableLayout.addView(mTableRow, new TableLayout.LayoutParams(
                            TableLayout.LayoutParams.MATCH_PARENT,
                            TableLayout.LayoutParams.WRAP_CONTENT));
                }
            }
            else {
                mdprogress.setVisibility(View.GONE);
                Toast.makeText(getContext(),"NO DATA AVAILABLE",Toast.LENGTH_SHORT).show();
            }

        }
        catch (Exception e){
            // Any exception while filling fields or building rows, such as a null field that gets
            // unboxed, ends here. The user sees an alert and the dialog closes.
            mInfo=Responseinfodialog.alertshow(getContext(),"NO DATA AVAILABLE",Color.RED);
            mInfo.show();
            getDialog().dismiss();
            e.printStackTrace();
        }

    }

    private void loadpaymentconfirmationdialog(String status) {
        // Passes the previewed customer amount, both balances, the ids and the raw entered amount
        // along with the chosen status.
        PartialPaymentDialog fragment = PartialPaymentDialog.newInstance(customergive,smartcard,Productid,excessbalance,moldbalance,subscribername,casId,status,mEnteramt);
        fragment.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        // Registers this fragment as the payment dialog's target under PARTIAL, which gives that
        // dialog a reference back to this one.
        fragment.setTargetFragment(AddonRechargeDetails.this, PARTIAL);
        fragment.show(getFragmentManager(), "fragment_change_base");

    }

    /**
     * Sends the actual addon recharge for the joined ids and reports the plain-text reply. The
     * direct button calls it when the discount flow is off.
     */
    private void sendAddonRequest() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        String androidId=sharedPreferences.getString("androidId","");
        String deviceId=sharedPreferences.getString("deviceId","");
        String pass=sharedPreferences.getString("passWord","");
        int operator=sharedPreferences.getInt("operatorId",0);
        ApiClient apiClient= ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        // Sends the same credentials, smartcard and ids as the preview, plus three numeric zeros;
        // the reply is read as a plain string.
        Call<String>addon=apiClient.sendReusetaddonAlacarte(androidId,deviceId,pass,operator,
                smartcard,addonIds,"2",0,0.0,0.0);
        // This blocking progress dialog is cancelled first in both callbacks.
        progressDialog.show();
        addon.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> responses) {
                progressDialog.cancel();
                Log.i(TAG, "ResponseCode : "+responses.code());
                Log.i(TAG, "---------------------------------------");
                Log.i(TAG, "onResponse: "+ responses.body());
                String response=responses.body();
                Log.i(TAG, "onResponse: "+response);
                basePackageResponse(response);
                Log.i(TAG, "----------------------------------------");

            }

            @Override
            public void onFailure(Call<String> call, Throwable e) {
                progressDialog.cancel();
                // Even on a connection failure, the target's addon list and the host's package
                // list are reloaded and the target dialog is closed before the alert is shown.
                // This requires mTargetFragment to be set and the host to be a ManagePackage.
                mTargetFragment.loadaddonPackageName();
                mTargetFragment.getDialog().dismiss();
                ((ManagePackage)getActivity()).loadSubscriberPackage();
                mInfo=Responseinfodialog.alertshow(getContext(),"CONNECTION FAILURE",Color.RED);
                mInfo.show();
                getDialog().dismiss();
                e.printStackTrace();
            }
        });
    }

    private void basePackageResponse(String body) {
        // Counts as success only when the trimmed, lowercased body is exactly "success". For
        // example, " Success\n" passes but "success: done" does not.
        if(body!=null&&body.trim().toLowerCase().equals("success")){
            mInfo=Responseinfodialog.alertshow(getContext(),"SUCCESS", Color.DKGRAY);
            mInfo.show();
            // On success this dialog closes first, and then the caller and the host reload their
            // lists.
            AddonRechargeDetails.this.getDialog().dismiss();
            mTargetFragment.loadaddonPackageName();
            ((ManagePackage)getActivity()).loadSubscriberPackage();

        }
        else{
            // Any other reply is shown as-is in red, with "NO DATA AVAILABLE" for a null body.
            // Nothing is reloaded in this branch.
            mInfo=Responseinfodialog.alertshow(getContext(),body!=null?body:"NO DATA AVAILABLE",Color.RED);
            mInfo.show();
           AddonRechargeDetails. this.getDialog().dismiss();
        }

    }

    /**
     * Builds the pink header row for the four product columns. The name and customer-amount
     * headers use the same right padding as their data cells, 200 and 50.
     */
    private void addcompleteHeaders() {

        mTableRow = new TableRow(getContext());
        mTableRow.setLayoutParams(new TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT));
        mTableRow.setBackgroundResource(R.drawable.table_header_bg);


        TextView packageNameHeader = new TextView(getContext());
        packageNameHeader.setText("PACKAGE NAME ");
        packageNameHeader.setTextColor(getResources().getColor(R.color.pink));
        packageNameHeader.setGravity(Gravity.LEFT);
        packageNameHeader.setTypeface(Typeface.create(ResourcesCompat.getFont(getContext(), R.font.secular_one), Typeface.BOLD));
        packageNameHeader.setPadding(4, 4, 200, 4);
        mTableRow.addView(packageNameHeader);

        TextView daysHeader = new TextView(getContext());
        daysHeader.setText("DAYS");
        daysHeader.setTextColor(getResources().getColor(R.color.pink));
        daysHeader.setGravity(Gravity.LEFT);
        daysHeader.setTypeface(Typeface.create(ResourcesCompat.getFont(getContext(), R.font.secular_one), Typeface.BOLD));
        daysHeader.setPadding(4, 4, 4, 4);
        mTableRow.addView(daysHeader);

        TextView customerAmountHeader = new TextView(getContext());
        customerAmountHeader.setText("CUSTOMER_AMOUNT");
        customerAmountHeader.setTextColor(getResources().getColor(R.color.pink));
        customerAmountHeader.setGravity(Gravity.LEFT);
        customerAmountHeader.setTypeface(Typeface.create(ResourcesCompat.getFont(getContext(), R.font.secular_one), Typeface.BOLD));
        customerAmountHeader.setPadding(4, 4, 50, 4);
        mTableRow.addView(customerAmountHeader);

        TextView msoAmountHeader = new TextView(getContext());
        msoAmountHeader.setText("MSO_AMOUNT");
        msoAmountHeader.setTextColor(getResources().getColor(R.color.pink));
        msoAmountHeader.setGravity(Gravity.LEFT);
        msoAmountHeader.setTypeface(Typeface.create(ResourcesCompat.getFont(getContext(), R.font.secular_one), Typeface.BOLD));
        msoAmountHeader.setPadding(4, 4, 4, 4);
        mTableRow.addView(msoAmountHeader);
        mTableLayout.addView(mTableRow, new TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT));

    }
    /**
     * Asks the target AddonPackageDialog to reload its addon names, so mTargetFragment must be
     * set.
     */
    public void loadsmtmethod() {
        mTargetFragment.loadaddonPackageName();
    }

    /**
     * Reloads the host activity's package list and then closes this dialog; the host must be a
     * ManagePackage.
     */
    public void goingmngpkg() {
        ((ManagePackage)getActivity()).loadSubscriberPackage();
        getDialog().dismiss();
    }
}
