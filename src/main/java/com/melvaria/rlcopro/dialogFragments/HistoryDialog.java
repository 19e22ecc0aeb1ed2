/*
 * Shows a subscriber's package history as a checkable, searchable list and sends the checked
 * packages to ManagePackageRechargeConfirmationDialog. When the expiry status is "Expired", the
 * user also picks a plan type (PLAN, FIXED DATE, DATE or AMOUNT) and enters its value before
 * confirming. The flow runs in this order: newInstance packs the arguments, onCreate reads them,
 * onCreateView binds the views and asks the server for the previous plan type, onViewCreated wires
 * the listeners, and onResume loads the history list and the plan names. Adapter check callbacks
 * keep several parallel selection lists in step. Static fields (mPlanDate, myCalender1,
 * mExpirystatus, startdateSetListener) let the nested date picker fragment reach this dialog's
 * date field and status.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.adapter.ManagePackageAdapter1;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.helper.SearchableSpinner;
import com.melvaria.rlcopro.model.Checkres;
import com.melvaria.rlcopro.model.Getallpackagelistbysmartcard;
import com.melvaria.rlcopro.model.PlanNameListResponse;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HistoryDialog extends DialogFragment
{
    private static final String TAG = AddonPackageDialog.class.getSimpleName();

    /**
     * Bundle keys that newInstance and onCreate share for the dialog arguments.
     */
    private static final String CAS_ID = "casid";
    private static final String SUBSCRIBERNAME = "subscribername";
    private static final String SMARTCARD = "smartcard";
    private static final String SUBSCRIBER_ID = "subid";
    private static final String EXPIRYSTATUS = "expirystatus";
    /**
     * Request codes passed through setTargetFragment. ShowConfiramtionDialog uses 29 for a
     * subscription that is not expired and 290 for an expired one.
     */
    private static final int EXPIREDHISTORY1 = 29;
    private static final int EXPIREDHISTORY = 290;

    private Integer subid, casid,subscriberid;
    private String smartcard, msmartcardid, packagename, subscribername, addonpackagename, mPlanItem;
    private List<Getallpackagelistbysmartcard> mResponseList,mAlacarteList;

    /**
     * Parallel selection lists, kept in step by displaySelectedSmartCard. They hold the checked
     * ids, "name,price,customeramount" keys and prices; mPackageTax and mpackagemrp below follow
     * the same add and remove steps.
     */
    List<Integer> mAddedChannelid = new ArrayList<>();

    List<String> mAddedChannel = new ArrayList<>();

    List<Double> mAddedChannelamount = new ArrayList<>();
    /**
     * Totals rebuilt from the selection lists on every check change. totalServiceAmount is a
     * per-day figure: each price is divided by 30.
     */
    double totalServiceAmount = 0.0,mMrpamount =0.0,mTaxamount = 0.0;
    private List<Checkres> mcheckorder;
    private ArrayList<String> CatagoryType;
    @BindView(R.id.history_progress)
    ProgressBar mhisprogress;

    private Integer mPlanType;
    private boolean isDialogVisible;
    private ProgressDialog mProgressdialog;

    @BindView(R.id.hist_plan_progress)
    ProgressBar mhisplan;

    @BindView(R.id.et_search_addon_dialog)
    EditText mTaxsearch;
    private Calendar myCalender;

    private Dialog dialog;
    private ProgressDialog mprogressdialog;
    private boolean mAllClicked = false;
    private String reference;
    private AlertDialog mInfo;
    @BindView(R.id.rv_addon_dialog)
    RecyclerView mRecyclerview;

    @BindView(R.id.spinner_month)
    SearchableSpinner mPlanMonth;

    @BindView(R.id.linearView)
    LinearLayout mMothView;

    @BindView(R.id.spinner_plan)
    SearchableSpinner mPlanSpinner;

    @BindView(R.id.sendchannelcancel)
    Button mCancel;


    @BindView(R.id.Tv_Archiveempty)
    TextView mtaempty;

    @BindView(R.id.sendchannelupdate)
    Button msendchannel;
    public boolean mSelectAll ;

    @BindView(R.id.namesmart1)
    TextView mcustomersmartcard;

    @BindView(R.id.namecus1)
    TextView mcustomername;


    @BindView(R.id.linear1)
    LinearLayout mLayout;

    @BindView(R.id.txt_amount)
    public EditText mPlanAmount;

    /**
     * Static so that the static updateDateLabel, called from the nested picker fragment, can write
     * the chosen date here. It is looked up in onViewCreated rather than bound, and is nulled in
     * onDestroy so the static does not keep the view after the fragment is gone.
     */
    public static  EditText mPlanDate;

    private boolean is_recuring = false;
   private ArrayList<Integer> mPlandays = new ArrayList<>();

    /**
     * Holds the last date picked in the date picker. It is static, so every instance and the
     * nested picker share the same calendar.
     */
    private static Calendar myCalender1 = Calendar.getInstance();

    private static String expirydate;
    private int plandays;
  private Double newbal = 0.0;

    private int mPlanId;

/**
 * Plan ids in the same order as the items in mPlanMonth, so a spinner position maps straight to a
 * plan id.
 */
private ArrayList<Integer> mPlanList = new ArrayList<>();

    private ManagePackageAdapter1 mAdapter1;

    int checkbase = 1;
    private ArrayList<Double>  mPackageTax = new ArrayList<>();
    /**
     * The subscriber id is stored under the CAS_ID key, so onCreate reads it back into casid,
     * which the history request sends to the server.
     */
    public static HistoryDialog newInstance(Integer subscribId, String smartcard, String subscribername,String mExpirystatus) {
        HistoryDialog historyDialog = new HistoryDialog();
        Bundle args = new Bundle();
        args.putString(SMARTCARD, smartcard);
        args.putInt(CAS_ID, subscribId);
        args.putString(SUBSCRIBERNAME,subscribername);
        args.putString(EXPIRYSTATUS,mExpirystatus);
        historyDialog.setArguments(args);
        return historyDialog;
    }



    private ArrayList<Double> mpackagemrp = new ArrayList<>();

    List<String> mAddedProductType = new ArrayList<>();
    double mrp,tax;

    public HistoryDialog() {
    }


    public void setDialog(Dialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // If no arguments were set, every one of these fields stays unset, including the
            // static mExpirystatus that onViewCreated and the date picker compare against
            // "Expired".
            subid = getArguments().getInt(SUBSCRIBER_ID);
            smartcard = getArguments().getString(SMARTCARD);
            casid = getArguments().getInt(CAS_ID);
            mExpirystatus = getArguments().getString(EXPIRYSTATUS);
            subscribername = getArguments().getString(SUBSCRIBERNAME);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared here and set again in onResume; handleResponse drops any history response that
        // arrives while this is false.
        isDialogVisible = false;
        Log.i(TAG,"OnPauseCalled: ");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Clones the inflater with the mainActivity style so the layout is inflated under that
        // theme rather than the dialog's own.
        LayoutInflater theme = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.mainActivity));

        View rootView = theme.inflate(R.layout.fragment_history_dialog, container, false);
        // Binding has to happen before checkpreviousplan, because its callback fills mPlanSpinner.
        ButterKnife.bind(this, rootView);
        checkpreviousplan();
        // A transparent window background means only the inflated layout is drawn, without the
        // default dialog background behind it.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        mprogressdialog = CommonUtils.getProgressDialog(getContext());
        myCalender = Calendar.getInstance();

        mcustomername.setText(getResources().getText(R.string.sub_det_smart_card_suspend_dg_tv_name)+" :  "+subscribername);
        mcustomersmartcard.setText(getResources().getText(R.string.sub_det_smart_card_suspend_dg_tv_smart_card)+" :   "+smartcard);


        Log.i("isrecuring",String.valueOf(is_recuring));



        setUpView();


        return rootView;

    }

    /**
     * Sends an async request for the smartcard's previous plan. The operator id and password come
     * from default shared preferences, with 0 and an empty string when they are missing.
     */
    private void checkpreviousplan() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        int mOperatorId = sharedPreferences.getInt("operatorId", 0);
        String password = sharedPreferences.getString("passWord", "");

        ApiClient apiClient = ServiceGenerator.createService(ApiClient.class, Constants
                .getInstance().getBASE_URL(getContext()));
        Call<List<Checkres>> call = apiClient.checkpreviousplan(password,mOperatorId,smartcard);

        call.enqueue(new Callback<List<Checkres>>() {
            @Override
            public void onResponse(Call<List<Checkres>> call,
                                   Response<List<Checkres>> response) {
                Log.i(TAG,"ResponseCode: "+response.code());
                if (response.body() != null) {

                    handleprevplanres(response.body());
                } else {
                    Log.i(TAG,"Response is null");
                }
            }

            @Override
            public void onFailure(Call<List<Checkres>> call, Throwable t) {
                // Without an attached activity, getContext would return null, so the failure alert
                // is shown only while the fragment is attached.
                if (getActivity() != null) {
                    mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                    mInfo.show();
                }
                t.printStackTrace();
            }
        });
    }

    // Puts the subscriber's previous plan type first in the plan type spinner
    private  void handleprevplanres(List<Checkres> checkres){
        mcheckorder = checkres;
        if (mcheckorder.isEmpty()) {
            return;
        }
        // Only the first record is used. Plan types 1, 4 and 2 each move their option to the front
        // of the list; any other type, such as 3, keeps the order that onViewCreated set.
        int plantype = mcheckorder.get(0).getPlantype();
        if(plantype == 1){
            getchoosingplan();
        }else if(plantype ==4){
            getchoosingfixedDate();
        }else if(plantype == 2){
            getchoosingdate();
        }
    }

    /**
     * Rebuilds the plan type options with DATE first, then PLAN, FIXED DATE and AMOUNT. Each
     * option is added only when its preference flag is true, so the list can be empty.
     */
    private void getchoosingdate(){
        SharedPreferences pref1 = PreferenceManager.getDefaultSharedPreferences(getContext());
        boolean mPlan = pref1.getBoolean("is_plan", false);
        boolean mamount = pref1.getBoolean("is_amount",false);
        boolean mdate = pref1.getBoolean("is_date",false);
        boolean mdatetodate = pref1.getBoolean("is_datetodate",false);

        Log.i("mmmm",String.valueOf(mPlan));
        Log.i("mmmn",String.valueOf(mamount));
        Log.i("mmmg",String.valueOf(mdate));
        Log.i("mmmh",String.valueOf(mdatetodate));


        CatagoryType = new ArrayList<>();
        if(mdate){
            CatagoryType.add("DATE");
        }
        if(mPlan){
            CatagoryType.add("PLAN");
        }
        if(mdatetodate){

            CatagoryType.add("FIXED DATE");
        }
        if(mamount){
            CatagoryType.add("AMOUNT");
        }

        // CatagoryType must stay the list behind the current adapter, because the spinner listener
        // turns a position into a name through CatagoryType.get(position).
        ArrayAdapter dataAdapter = new ArrayAdapter(getContext(), R.layout.spinnertext, CatagoryType);
        mPlanSpinner.setAdapter(dataAdapter);
    }

    /**
     * Same as getchoosingdate, but with the order FIXED DATE, PLAN, DATE, AMOUNT.
     */
    private  void getchoosingfixedDate(){
        SharedPreferences pref1 = PreferenceManager.getDefaultSharedPreferences(getContext());
        boolean mPlan = pref1.getBoolean("is_plan", false);
        boolean mamount = pref1.getBoolean("is_amount",false);
        boolean mdate = pref1.getBoolean("is_date",false);
        boolean mdatetodate = pref1.getBoolean("is_datetodate",false);


        CatagoryType = new ArrayList<>();
        if(mdatetodate){
            CatagoryType.add("FIXED DATE");
        }
        if(mPlan){
            CatagoryType.add("PLAN");
        }
        if(mdate){
            CatagoryType.add("DATE");
        }
        if(mamount){
            CatagoryType.add("AMOUNT");
        }
        ArrayAdapter dataAdapter = new ArrayAdapter(getContext(), R.layout.spinnertext, CatagoryType);
        mPlanSpinner.setAdapter(dataAdapter);

    }
    private void setUpView() {
        // On API levels below Lollipop, gives the send button a 10-pixel left margin. setMargins
        // takes raw pixels, not dp.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ){
            setMargins(msendchannel,10,0,0,0);
        }
    }


    private void setMargins(View view, int left, int top, int right, int bottom) {
        // Does nothing when the view's layout params do not support margins. requestLayout makes
        // the new margin take effect.
        if (view.getLayoutParams()instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }
    /**
     * Loads the package history for this smartcard and CAS id. The progress bar is hidden on
     * failure or a null body; otherwise handleResponse takes over.
     */
    public void loadaddonPackageName() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        int mOperatorId = sharedPreferences.getInt("operatorId", 0);
        String androidId = sharedPreferences.getString("androidId", "");
        String deviceId = sharedPreferences.getString("deviceId", "");
        String password = sharedPreferences.getString("passWord", "");

        ApiClient apiClient = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));

        Call<List<Getallpackagelistbysmartcard>> call = apiClient.gethistory(androidId, deviceId, password, mOperatorId, casid, smartcard);
        mhisprogress.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<List<Getallpackagelistbysmartcard>>() {
            @Override
            public void onResponse(Call<List<Getallpackagelistbysmartcard>> call,
                                   Response<List<Getallpackagelistbysmartcard>> response) {
                mhisprogress.setVisibility(View.VISIBLE);
                Log.i(TAG,"ResponseCode: "+response.code());
                if (response.body() != null) {

                    handleResponse(response.body());
                } else {
                    mhisprogress.setVisibility(View.GONE);
                    Log.i(TAG,"Response is Empty ");
                }
            }

            @Override
            public void onFailure(Call<List<Getallpackagelistbysmartcard>> call, Throwable t) {
                mhisprogress.setVisibility(View.GONE);
                if (getActivity() != null) {
                    mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                    mInfo.show();
                }
                t.printStackTrace();
            }
        });
    }

    private void handleResponse(List<Getallpackagelistbysmartcard> alacarteViewResponses) {
        mhisprogress.setVisibility(View.VISIBLE);

        // Results are only applied while the dialog is resumed (isDialogVisible). A response that
        // arrives after onPause is ignored.
        if (isDialogVisible) {
            mAlacarteList = alacarteViewResponses;
            // An empty history shows the empty text, hides the list and disables the search box,
            // since there is nothing to filter.
            if (mAlacarteList.isEmpty()) {
                mhisprogress.setVisibility(View.GONE);
                mRecyclerview.setVisibility(View.GONE);
                mtaempty.setVisibility(View.VISIBLE);
                mTaxsearch.setEnabled(false);
                mprogressdialog.cancel();
            } else {
                mRecyclerview.setVisibility(View.VISIBLE);
                mtaempty.setVisibility(View.GONE);
                mTaxsearch.setEnabled(true);

                LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());
                mRecyclerview.setLayoutManager(mLinearLayoutManager);

                // Every load builds a new adapter. Its check callback feeds
                // displaySelectedSmartCard, which keeps the selection lists in step with the
                // checkboxes.
                mAdapter1 = new ManagePackageAdapter1(getContext(), mAlacarteList,"NotExpired",
                        smartcard,mSelectAll,mExpirystatus, new ManagePackageAdapter1.SmartCardAlaCarte() {
                    @Override
                    public void checkSelection(boolean isChecked, String packagename,
                                               Double price, Integer channelId, Double servicetax,double packagemrp, Double customeramount,Integer casProductId,String productType) {

                        displaySelectedSmartCard(isChecked, packagename, price,channelId,servicetax,packagemrp,customeramount,casProductId,productType);

                    }


                });


                mRecyclerview.setAdapter(mAdapter1);
                mhisprogress.setVisibility(View.GONE);
                mAdapter1.notifyDataSetChanged();
                // The selection lists are cleared because the new adapter starts with fresh rows.
                // Each onResume reload therefore drops any earlier picks.
                mAddedChannelamount.clear();
                mAddedChannel.clear();
                mAddedChannelid.clear();
                mPackageTax.clear();
                mpackagemrp.clear();
            }

        }
    }

    /**
     * Recomputes all three totals from scratch, after adding or removing one entry in each of the
     * five parallel lists. The lists stay aligned only if every add has a matching remove with the
     * same values.
     */
    private void displaySelectedSmartCard(boolean isChecked, String packagename, Double price, Integer channelId, Double servicetax,Double packagemrp,Double customeramount,Integer casProductId,String productType){
        totalServiceAmount =0.0;
        mTaxamount=0.0;
        mMrpamount =0.0;
        StringBuilder productid = new StringBuilder();
        StringBuilder productname = new StringBuilder();
        Log.i("ischeckedvalue",String.valueOf(productType));
        Log.i("isCheckedff",String.valueOf(isChecked));
        if(isChecked){
            Log.i("addadddon",String.valueOf(productType));
            mAddedChannelid.add(channelId);
            mAddedChannel.add(packagename + "," + price + "," + customeramount);
            mAddedChannelamount.add(price);
            mPackageTax.add(servicetax);
            mpackagemrp.add(packagemrp);
        }else{
            Log.i("removeaddon",String.valueOf(productType));
            // channelId is a boxed Integer, so this calls remove(Object) and drops the first equal
            // id rather than the element at that index. Passing an int here would remove by
            // position instead.
            mAddedChannelid.remove(channelId);
            // This key must be built exactly as at the add above ("name,price,customeramount"),
            // or nothing matches and the entry stays. With duplicate entries, only the first
            // match is removed.
            mAddedChannel.remove(packagename + "," + price + "," + customeramount);
            // price, servicetax and packagemrp are Doubles, so these calls also remove the first
            // equal value rather than an index. With two packages priced the same, either equal
            // entry may go, and the sum is unchanged.
            mAddedChannelamount.remove(price);
            mPackageTax.remove(servicetax);
            mpackagemrp.remove(packagemrp);
        }


        for (String packagename1 : mAddedChannel
        ) {
            productname.append(packagename1).append(" , ");
        }
        // Sum of the selected prices per day
        for (Double payamount :mAddedChannelamount) {
            // Worked example: checked prices 300 and 150 give 300/30 + 150/30 = 10 + 5 = 15.
            double payamount1 = payamount/30;
            totalServiceAmount= totalServiceAmount + payamount1;
        }

        // Tax and MRP are summed as they are, with no per-day division.
        for (Double mSelectedTaxamount :mPackageTax) {

            double mTaxamount1 = mSelectedTaxamount;
            mTaxamount= mTaxamount + mTaxamount1;
        }

        for (Double mSelectedMrpamount : mpackagemrp) {
            double mMrpamount1 = mSelectedMrpamount;
            mMrpamount= mMrpamount + mMrpamount1;
        }
        Log.i(TAG,"productid" +productid);


    }
    /**
     * Returns early until the history and adapter exist. A row matches when the filter text,
     * ignoring case, is contained in its product name or its product type name. An empty filter
     * matches every row, so clearing the search restores the full list.
     */
    private void filter(String filter) {
        if (mAlacarteList == null || mAdapter1 == null) {
            return;
        }


        final ArrayList<Getallpackagelistbysmartcard> filteredList = new ArrayList<>();
        for (Getallpackagelistbysmartcard list : mAlacarteList) {
            if (list.getProductname().toLowerCase().contains(filter.toLowerCase())) {
                filteredList.add(list);
            }else if(list.getProducttypename().toLowerCase().contains(filter.toLowerCase())) {
                filteredList.add(list);
            }
        }
        mAdapter1.filterList(filteredList);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {


        // The plan type section is shown only for an expired subscription. For any other status,
        // send skips the plan inputs and passes type 0.
        if(mExpirystatus.equals("Expired")){
            mLayout.setVisibility(View.VISIBLE);
        } else{
            mLayout.setVisibility(View.GONE);

        }
        // Every plan input starts hidden. viewSelected reveals one of them when the spinner
        // reports a selection.
        mPlanDate = view.findViewById(R.id.txt_date);
        mPlanAmount.setVisibility(View.GONE);
        mPlanDate.setVisibility(View.GONE);
        mPlanMonth.setVisibility(View.GONE);
        mMothView.setVisibility(View.GONE);
        // Fills the spinner in the default PLAN-first order. The asynchronous previous-plan
        // response may replace this list later through handleprevplanres.
        getchoosingplan();


        mCancel.setOnClickListener(
                view1 -> {

                    getDialog().dismiss();


                });


        mTaxsearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                filter(editable.toString());
            }
        });





        mPlanSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String platename = CatagoryType.get(position);
                viewSelected(platename);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        mPlanMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mPlanList, which getplan fills in the same order as the spinner
                // items.
                mPlanId = mPlanList.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        // This is the listener the picker dialog actually reports to. It stores the date in the
        // shared calendar and writes it to mPlanDate as yyyy-MM-dd.
        startdateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                myCalender1.set(Calendar.YEAR, year);
                myCalender1.set(Calendar.MONTH, month);
                myCalender1.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                updateDateLabel();

            }
        };

        mPlanDate.setOnClickListener(
                v -> {

                    DialogFragment datePicker = new StartDatePickerFragment();
                    datePicker.show(getFragmentManager(), "Start Date Picker");
                }
        );


        msendchannel.setOnClickListener(
                v -> {

                    // String.valueOf turns a missing selection into "null", which matches no
                    // branch below, so the click does nothing more.
                    String platename = String.valueOf(mPlanSpinner.getSelectedItem());
                    Log.i(TAG,platename);



                    // At least one package must be checked before any confirmation is shown.
                    if (mAddedChannelid.isEmpty()) {
                        Toast.makeText(getContext(), "Please Select Channel", Toast.LENGTH_SHORT).show();
                    }
                    else if(!mExpirystatus.equals("Expired")){
                        ShowConfiramtionDialog(0, "0");
                    }
                    else if(platename.equals("AMOUNT")){

                        mPlanType = 3;
                        // Example: "150" passes; "99" fails the minimum of 100; "abc" or "150.5"
                        // fails Integer.parseInt and shows the same error as empty input.
                        if (mPlanAmount.getText().toString().isEmpty()) {
                            mPlanAmount.setError("PLEASE ENTER AMOUNT");
                        } else {
                            mPlanItem = mPlanAmount.getText().toString();

                            Integer value;
                            try {
                                value = Integer.valueOf(Integer.parseInt(mPlanItem));
                            } catch (NumberFormatException e) {
                                mPlanAmount.setError("PLEASE ENTER AMOUNT");
                                return;
                            }

                            if(value >= 100){
                                ShowConfiramtionDialog(mPlanType, mPlanItem);
                            }else {
                                mPlanAmount.setError("PLEASE ENTER AMOUNT ABOVE 100");
                            }



                        }


                    }

                    else if(platename.equals("DATE")){
                        mPlanType = 2;
                        // DATE sends the yyyy-MM-dd text that updateDateLabel wrote.
                        if(mPlanDate.getText().toString().isEmpty()){
                            mPlanDate.setError("PLEASE SELECT DATE");
                        }else{
                            mPlanItem = mPlanDate.getText().toString();
                            ShowConfiramtionDialog(mPlanType, mPlanItem);
                        }

                    }
                    else if(platename.equals("PLAN")) {

                        mPlanType = 1;
                        // mPlanId is only set once a plan month item has been selected; before
                        // that, it keeps the int default of 0.
                        mPlanItem = String.valueOf(mPlanId);

                        ShowConfiramtionDialog(mPlanType, mPlanItem);


                    } else if(platename.equals("FIXED DATE")){
                        mPlanType = 4;
                        // FIXED DATE carries no value of its own, so "0" is sent as the plan item.
                        mPlanItem = String.valueOf(0);
                        ShowConfiramtionDialog(mPlanType, mPlanItem);
                    }





                }
        );
    }


    /**
     * Opens the confirmation dialog with this fragment as its target, so results come back under
     * request code 290 (expired) or 29. For a non-expired subscription, the plan type and item are
     * always replaced with 0 and "0".
     */
    private void ShowConfiramtionDialog(Integer planType, String planItem) {

        if(mExpirystatus.equals("Expired")) {
            ManagePackageRechargeConfirmationDialog managePackageRechargeConfirmationDialog = ManagePackageRechargeConfirmationDialog.newInstance(smartcard,
                    subscribername, planType, planItem, mAddedChannelid, "HISTORY");
            managePackageRechargeConfirmationDialog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
            managePackageRechargeConfirmationDialog.setTargetFragment(this,EXPIREDHISTORY);
            managePackageRechargeConfirmationDialog.show(getFragmentManager(), "fragment_managepackage");
        }else {
            ManagePackageRechargeConfirmationDialog managePackageRechargeConfirmationDialog = ManagePackageRechargeConfirmationDialog
                    .newInstance(smartcard, subscribername, 0, "0", mAddedChannelid, "HISTORY");
            managePackageRechargeConfirmationDialog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
            managePackageRechargeConfirmationDialog.setTargetFragment(this, EXPIREDHISTORY1);
            managePackageRechargeConfirmationDialog.show(getFragmentManager(), "fragment_managepackage");
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the static reference to this instance's date field, which would otherwise
        // outlive the fragment.
        mPlanDate = null;
    }

    /**
     * Default option order, used at view creation and for previous plan type 1: PLAN, FIXED DATE,
     * DATE, AMOUNT. Only options whose preference flag is true are added.
     */
    private void getchoosingplan(){
        SharedPreferences pref1 = PreferenceManager.getDefaultSharedPreferences(getContext());
        boolean mPlan = pref1.getBoolean("is_plan", false);
        boolean mamount = pref1.getBoolean("is_amount",false);
        boolean mdate = pref1.getBoolean("is_date",false);
        boolean mdatetodate = pref1.getBoolean("is_datetodate",false);


        CatagoryType = new ArrayList<>();
        if(mPlan){
            CatagoryType.add("PLAN");
        }
        if(mdatetodate){

            CatagoryType.add("FIXED DATE");
        }
        if(mdate){
            CatagoryType.add("DATE");
        }
        if(mamount){
            CatagoryType.add("AMOUNT");
        }
        ArrayAdapter dataAdapter = new ArrayAdapter(getContext(), R.layout.spinnertext, CatagoryType);
        mPlanSpinner.setAdapter(dataAdapter);
    }


    /**
     * Shows only the input that the chosen plan type needs. AMOUNT and DATE clear their fields, so
     * a value from an earlier choice is not sent. FIXED DATE hides all inputs.
     */
    private void viewSelected(String platename) {

        if (platename.equals("AMOUNT")) {

            mPlanAmount.setText("");
            mPlanAmount.setVisibility(View.VISIBLE);
            mPlanDate.setVisibility(View.GONE);
            mPlanMonth.setVisibility(View.GONE);
            mMothView.setVisibility(View.GONE);


        } else if (platename.equals("DATE")) {
            mPlanAmount.setVisibility(View.GONE);
            mPlanDate.setText("");
            mPlanDate.setVisibility(View.VISIBLE);
            mPlanMonth.setVisibility(View.GONE);
            mMothView.setVisibility(View.GONE);


        } else if (platename.equals("PLAN")) {
            // The plan list is fetched again every time PLAN is chosen, in addition to the load in
            // onResume.
            loadPlanName();
            mPlanAmount.setVisibility(View.GONE);
            mPlanDate.setVisibility(View.GONE);
            mPlanMonth.setVisibility(View.VISIBLE);
            mMothView.setVisibility(View.VISIBLE);



        }else if(platename.equals("FIXED DATE")){
            mPlanAmount.setVisibility(View.GONE);
            mPlanDate.setVisibility(View.GONE);
            mPlanMonth.setVisibility(View.GONE);
            mMothView.setVisibility(View.GONE);
        }


    }
    /**
     * Static so the nested picker fragment can call it without an instance. Locale.US keeps the
     * digits of the yyyy-MM-dd text in ASCII whatever the device locale.
     */
    private static void updateDateLabel() {


        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        mPlanDate.setText(sdf.format(myCalender1.getTime()));
    }
    private static DatePickerDialog.OnDateSetListener startdateSetListener;
    private static String displayExpiry;
    /**
     * Static so the nested StartDatePickerFragment can read it. onCreate sets it from the
     * arguments, so a newer HistoryDialog changes it for all instances.
     */
    private static String mExpirystatus;
    /**
     * Builds the date picker. The dialog is created with startdateSetListener, so picked dates
     * arrive through the listener installed in onViewCreated, not through this class's own
     * onDateSet.
     */
    public static class StartDatePickerFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Expired case: the picker opens on today and forbids any date before midnight today
            // plus 7 days. Formatting today as dd-MM-yyyy and parsing it back drops the time of
            // day.
            if(mExpirystatus.equals("Expired")){
                SimpleDateFormat sdfs = new SimpleDateFormat("dd-MM-yyyy");
                Date resultdate = new Date(System.currentTimeMillis());
                String today = sdfs.format(resultdate);
                Log.i("dispaly",today);
                Date date = null;
                long millis = 0;
                try {
                    date = sdfs.parse(today);
                    date = new Date(date.getTime() + TimeUnit.DAYS.toMillis(+7));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                millis = date.getTime();
                String[] split2 = today.split("-");
                int firstVal = Integer.parseInt(split2[0]);
                int secondVal = Integer.parseInt(split2[1]);
                int thirdVal = Integer.parseInt(split2[2]);
                Log.i("millis", String.valueOf(millis));
                // split gives [day, month, year]. DatePickerDialog counts months from 0, hence
                // secondVal - 1.
                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),android.R.style.Theme_Holo_Light_Dialog ,startdateSetListener, thirdVal, secondVal - 1, firstVal);
                datePickerDialog.getDatePicker();
                datePickerDialog.getDatePicker().setMinDate(date.getTime());
                datePickerDialog.getDatePicker().setSpinnersShown(true);
                datePickerDialog.getDatePicker().setCalendarViewShown(false);
                return datePickerDialog;
            }else {
                SimpleDateFormat sdfs = new SimpleDateFormat("dd-MM-yyyy");
                Log.i("dispaly",displayExpiry);
                Date date = null;
                long millis = 0;
                try {
                    date = sdfs.parse(displayExpiry);
                    date = new Date(date.getTime() + TimeUnit.DAYS.toMillis(30));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                millis = date.getTime();
                String[] split2 = HistoryDialog.displayExpiry.split("-");
                int firstVal = Integer.parseInt(split2[0]);
                int secondVal = Integer.parseInt(split2[1]);
                int thirdVal = Integer.parseInt(split2[2]);
                Log.i("millis", String.valueOf(millis));
                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),android.R.style.Theme_Holo_Light_Dialog ,startdateSetListener, thirdVal, secondVal - 1, firstVal);
                datePickerDialog.getDatePicker();
                datePickerDialog.getDatePicker().setMinDate(millis);
                datePickerDialog.getDatePicker().setSpinnersShown(true);
                datePickerDialog.getDatePicker().setCalendarViewShown(false);
                return datePickerDialog;
            }
        }

        /**
         * Mirrors startdateSetListener by writing the date into the shared calendar and the static
         * date field.
         */
        public void onDateSet(DatePicker view, int year, int month, int day) {
            myCalender1.set(Calendar.YEAR, year);
            myCalender1.set(Calendar.MONTH, month);
            myCalender1.set(Calendar.DAY_OF_MONTH,day);

            updateDateLabel();

        }


    }
    /**
     * Fetches all plan names for this operator. The result fills mPlanMonth through getplan;
     * failures show an alert only while the fragment is attached.
     */
    public void loadPlanName() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        int mOperatorId = sharedPreferences.getInt("operatorId", 0);
        String androidId = sharedPreferences.getString("androidId", "");
        String deviceId = sharedPreferences.getString("deviceId", "");
        String password = sharedPreferences.getString("passWord", "");

        ApiClient apiClient = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));

        Call<List<PlanNameListResponse>> call = apiClient.getAllPlanName(androidId, deviceId, password, mOperatorId);
        mhisplan.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<List<PlanNameListResponse>>() {
            @Override
            public void onResponse(Call<List<PlanNameListResponse>> call, Response<List<PlanNameListResponse>> response) {
                mhisplan.setVisibility(View.GONE);
                Log.i(TAG, "ResponseCode: " + response.code());
                if (response.body() != null) {

                    getplan(response.body());
                } else {
                    Log.i(TAG, "Response is Empty ");
                }
            }

            @Override
            public void onFailure(Call<List<PlanNameListResponse>> call, Throwable t) {
                mhisplan.setVisibility(View.GONE);
                if (getActivity() != null) {
                    mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                    mInfo.show();
                }
                t.printStackTrace();
            }
        });
    }

    /**
     * Fills three parallel lists in one pass: the names shown in the spinner, plus plan days and
     * plan ids at matching positions. The lists are cleared first so a repeated load does not
     * append duplicates.
     */
    private void getplan(List<PlanNameListResponse> plannamelist){
        ArrayList<String> monthname = new ArrayList<>();
        mPlandays.clear();
        mPlanList.clear();
        for(PlanNameListResponse mplanname :plannamelist){
            monthname.add(mplanname.getPlanName());
            mPlandays.add(mplanname.getDays());
            mPlanList.add(mplanname.getPlanid());
        }

        ArrayAdapter dataAdapter = new ArrayAdapter(getContext(), R.layout.spinnertext,monthname);
        mPlanMonth.setAdapter(dataAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set before the loads start so that handleResponse accepts the history result.
        isDialogVisible = true;
        loadaddonPackageName();
        loadPlanName();
        Log.i(TAG,"OnResumeCalled: ");
    }
    /**
     * Hides the whole plan-type section together with every plan input inside it.
     */
    public void layoutinvisible(){
        mLayout.setVisibility(View.GONE);
        mMothView.setVisibility(View.GONE);
        mPlanAmount.setVisibility(View.GONE);
        mPlanDate.setVisibility(View.GONE);
        mPlanMonth.setVisibility(View.GONE);

    }
}
