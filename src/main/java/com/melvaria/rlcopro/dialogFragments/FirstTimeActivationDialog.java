/*
 * Guides an operator through activating a package on a subscriber's smart card, or switching its
 * base package, and passes the choice to a confirmation dialog. onCreate reads the arguments from
 * newInstance. onCreateView binds the views and starts two independent requests: the previous-plan
 * reply sets the order of the billing categories in the type spinner, and the package reply fills
 * parallel id, order-id and name lists. Listeners set in onViewCreated read those lists by spinner
 * position and show the input the chosen category needs. On Update they validate that input and
 * open the confirmation dialog. A static date field, calendar and listener are shared with the
 * nested date-picker fragment.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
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
import android.widget.ImageButton;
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
import com.melvaria.rlcopro.fragment.SmartCardDetails;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.helper.SearchableSpinner;
import com.melvaria.rlcopro.model.Checkres;
import com.melvaria.rlcopro.model.GetChangeBaseInfo;
import com.melvaria.rlcopro.model.PackageNameList;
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

public class FirstTimeActivationDialog extends DialogFragment{

    private static final String TAG = FirstTimeActivationDialog.class.getSimpleName();

    private static final String SMARTCARD = "smartcard";
    private static final String SUBSCRIBERNAME = "subscribername";
    private static final String CASID = "mCasIdNumber";
    private static final String EXPIRYSTATUS = "mExpiryStatus";
    private static final String EXPIRYDATE = "mExpiryDate";
    private static final String DISPLAYEXPIRY = "displayexpiry";
    private static final String TITLE = "titlefirst";
    private static final String PRODUCTNAME = "productname";
    private static final String PACKAGE_ID = "packageid";

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private boolean isDialogVisible;
    /**
     * Static, so every instance shares it; each onCreate overwrites it with its own DISPLAYEXPIRY
     * argument.
     */
    private  static  String  mDisplayExpiry;

    private String mCustomername;
    private String mSmartcardNumber;
    private AlertDialog mInfo;
    private ProgressDialog progressDialog;
    /**
     * Text sent as the plan item: the typed amount, the yyyy-MM-dd date, the plan id, or "0" for a
     * fixed date, depending on the category.
     */
    private String mPlanItem;

    /**
     * Order id of the selected package, read by showBaseChannelList; it stays 0 until a package is
     * selected.
     */
    private int mBaseOrderId;
    /**
     * Name of the selected package, passed to the base channel list dialog together with
     * mBaseOrderId.
     */
    private String mChannelName;


    private Integer date;
    private Integer month;
    private Integer year;
    private Double mOperatorNewBal;
    private List<GetChangeBaseInfo> mManagePackageResponseList;
    private List<PackageNameList> mPackageNamelistResponse;
    private String mPackageName;
    private Integer mCasIdNumber;
    private String mExpiryStatus;
    private String mExpiryDate;
    private String mParam1;
    private String mParam2;
    /**
     * Category code set on Update: 1 plan, 2 date, 3 amount, 4 fixed date, the same codes
     * handleprevplanres reads from the previous plan.
     */
    private Integer mPlanType;
    private Calendar myCalender;
    /**
     * Built in onViewCreated and kept static so the nested StartDatePickerFragment, which holds no
     * reference to this dialog, can hand it to its DatePickerDialog.
     */
    private static DatePickerDialog.OnDateSetListener startdateSetListener;
    /**
     * Id of the package chosen in the package spinner, sent to the confirmation dialog; 0 until a
     * selection is made.
     */
    private int mPackageId;
    /**
     * Id read from mPlanList at the selected plan spinner position; it stays 0 until a plan is
     * selected.
     */
    private int mPlanId;
    private int mPlanDay;
    private String mPackageTitle;
    private double mrp;
    private double tax;
    private String androidId;
    private String deviceId;
    private String userName;
    private String passWord;
    /**
     * Set only when the target fragment is a SmartCardDetails; refresh calls through it.
     */
    private SmartCardDetails mTargetFragment;
    private List<Checkres> mcheckorder;
    private int plandays;

    /**
     * Plan ids and day counts appended by getplan in the same order as the plan spinner's names,
     * so spinner position p reads index p.
     */
    private ArrayList<Integer> mPlanList = new ArrayList<>();
    private ArrayList<Integer> mPlandays = new ArrayList<>();
    private ArrayList<String> mSpinnerlist1;
    /**
     * Category names backing the type spinner's adapter; the type spinner listener indexes it by
     * position, so it must be the very list given to that adapter.
     */
    private ArrayList<String> CatagoryType;
    Boolean is_recuring =false;
    /**
     * Package names, ids and order ids are kept in step by the package handlers. Index i of each
     * list belongs to the same package, and the package spinner listener reads all three at its
     * position.
     */
    private ArrayList<String> mPackageNameList = new ArrayList<>();
    private ArrayList<Integer> mPackageList = new ArrayList<>();
    private ArrayList<Double> mPackageAmountList = new ArrayList<>();
    private ArrayList<Integer> mPackageOrderIdList = new ArrayList<>();
    private ArrayList<Integer> mPlanDays = new ArrayList<>();
    private ArrayList<Double> mMrpAmountList = new ArrayList<>();
    private ArrayList<Double> mTaxAmountList = new ArrayList<>();
    private String productname;
    private Integer packageid;
    private Double mTotalAmount =0.0;
    private Double mPackageRate = 0.0;
    private Double mTaxAmount = 0.0;
    /**
     * Title reference handed to the base channel list dialog.
     */
    private String mTitleReference = "basepackage";
    private Double total = 0.0;
    /**
     * Holds the TITLE argument; "ACTIVATE" and "CHANGEBASE" choose the loading path in
     * onCreateView, and the value is forwarded to the confirmation dialog.
     */
    private String mReference = null;
    /**
     * Request code under which the confirmation dialog targets this fragment.
     */
    private static final int CODE_FIRSTTIMECONFIRMATION = 98;
    /**
     * Shared with the date-picker fragment; only year, month and day are set on it, and the label
     * format ignores the time of day it carries.
     */
    private static Calendar myCalender1 = Calendar.getInstance();

    /**
     * Static so the static updateDateLabel can write the picked date into it; onCreateView looks
     * it up with findViewById rather than binding it.
     */
    static EditText mPlanDate;
    @BindView(R.id.spinner_plan1)
    SearchableSpinner mPlanSpinner;

    @BindView(R.id.txt_amount1)
    EditText mPlanAmount;
    @BindView(R.id.spinner_month1)
    SearchableSpinner mPlanMonth;

    @BindView(R.id.linearView)
    LinearLayout mMothView;

    @BindView(R.id.Btn_BasePack_ChannelInfo1)
    ImageButton mBaseInfo;

    @BindView(R.id.Spinner_PackageUpdate_Spinner1)
    SearchableSpinner mPackageSpinner;

    @BindView(R.id.Btn_PackageUpdate_Save1)
    Button mBtnUpdate;

    @BindView(R.id.Tv_package_name1)
    TextView mName;

    @BindView(R.id.Tv_PackageUpdate_Title1)
    TextView mTitle;

    @BindView(R.id.Tv_Package_smartcard1)
    TextView mSmartcard;

    @BindView(R.id.Tv_changebase1)
    TextView mChangeBase;

    @BindView(R.id.Btn_Package_Update_Cancel1)
    Button mBtnCancel;

    @BindView(R.id.Pb_PackageUpdate_Progressbar1)
    ProgressBar mProgressIndicator;


    /**
     * Creates the dialog with the subscriber and package arguments.
     */
    public static FirstTimeActivationDialog newInstance(Integer casIdNumber,
                                                        String smartcard,
                                                        String subscribername,
                                                        String displayexpiry,
                                                        String title,
                                                        String productname,
                                                        Integer packageid) {
        FirstTimeActivationDialog dialogFragment = new FirstTimeActivationDialog();
        Bundle args = new Bundle();
        // putInt unboxes casIdNumber and packageid, so both must be non-null.
        args.putInt(CASID, casIdNumber);
        args.putString(SMARTCARD, smartcard);
        args.putString(SUBSCRIBERNAME, subscribername);
        args.putString(DISPLAYEXPIRY, displayexpiry);
        args.putString(TITLE, title);
        args.putString(PRODUCTNAME, productname);
        args.putInt(PACKAGE_ID,packageid);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    /**
     * Receive the arguments and assign them to the variables
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /**
         * Initializing Target Fragment
         */
        Fragment fragment = getTargetFragment();
        // getTargetFragment gives null unless the caller set a target; a target of any other type
        // also leaves mTargetFragment null.
        if (fragment instanceof SmartCardDetails) {
            mTargetFragment = (SmartCardDetails) fragment;
        }

        /**
         *  Fetching The Basic Data.
         */
        if (getArguments() != null) {
            mCustomername = getArguments().getString(SUBSCRIBERNAME);//Customer Name
            mSmartcardNumber = getArguments().getString(SMARTCARD);//Smart card Number
            // getInt gives 0 when the CASID or PACKAGE_ID key is missing.
            mCasIdNumber = getArguments().getInt(CASID);//Cas Id Number
            mDisplayExpiry = getArguments().getString(DISPLAYEXPIRY);
            mReference = getArguments().getString(TITLE);
            productname = getArguments().getString(PRODUCTNAME);
            packageid = getArguments().getInt(PACKAGE_ID);

        }
    }

    /**
     * Initialize the Dialog
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        /**
         * This will create UI
         */

        Context contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.mainActivity);
        // The inflater is cloned with the mainActivity style so the inflated views take that theme
        // regardless of the host's theme.
        LayoutInflater localInflater = inflater.cloneInContext(contextThemeWrapper);
        final View view = localInflater.inflate(R.layout.fragment_first_time_activation_dialog, container, false);

        // Touches outside the dialog do not dismiss it; the Cancel button does.
        getDialog().setCanceledOnTouchOutside(false);

        // Binds the @BindView fields; it must run before any of them is used below or in
        // onViewCreated.
        ButterKnife.bind(this, view);

        // Shown while sendNewPackageRechargerequest waits for its reply.
        progressDialog = CommonUtils.getProgressDialog(getContext());

        mPlanDate = view.findViewById(R.id.txt_date1);

        mSmartcard.setText(getResources().getText(R.string.sub_det_smart_card_suspend_dg_tv_smart_card)+":"+mSmartcardNumber);
        mName.setText(getResources().getText(R.string.sub_det_smart_card_suspend_dg_tv_name)+":"+mCustomername);

        // Runs asynchronously. Until its reply arrives the type spinner has no adapter, so the
        // Update button returns without doing anything.
        checkpreviousplan();

        // "CHANGEBASE" loads the package list without the subscriber's current product, while
        // "ACTIVATE" and any other value load the full list. The comparison needs a non-null TITLE
        // argument.
        if (mReference.equals("ACTIVATE")) {

            mTitle.setText(getResources().getString(R.string.btn_activate));
            loadPackageName();
            Log.i("activate", "activate");
        } else if (mReference.equals("CHANGEBASE")) {
            mTitle.setText(getResources().getString(R.string.change_base));
            loadexppackagename();
        } else {
            loadPackageName();
            Log.i("deactivate", "activate");
        }

        return view;
    }

    private void checkpreviousplan() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        int mOperatorId = prefs.getInt("operatorId", 0);//Retrieve Operator ID
        String password = prefs.getString("passWord", "");

        ApiClient apiService = ServiceGenerator.createService(ApiClient.class,
                Constants.getInstance().getBASE_URL(getContext()));
        // Sends the stored password, the operator id (0 when none is stored) and the smart card
        // number.
        Call<List<Checkres>> Call = apiService.checkpreviousplan(password,mOperatorId,mSmartcardNumber);

        Call.enqueue(new Callback<List<Checkres>>() {
            @Override
            public void onResponse(Call<List<Checkres>> CallPackageName, Response<List<Checkres>> response) {
                Log.i(TAG, "ResponseCode: " + response.code());
                // A null body, as Retrofit gives for a non-successful reply, is only logged and
                // leaves the type spinner without categories.
                if (response.body() != null) {
                    handleprevplanres(response.body());

                } else {

                    Log.i(TAG, "Response is null");
                }
            }

            @Override
            public void onFailure(Call<List<Checkres>> CallPackageName, Throwable t) {

                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }

    /**
     * Only the first element is read, and an empty body lists PLAN first. Plan type 1, 4 or
     * 2 decides which category is listed first, and the spinner preselects the first entry. Any
     * other type (3, AMOUNT, among them) lists PLAN first.
     */
    private void handleprevplanres(List<Checkres> body) {
        mcheckorder = body;
        // Example: when the first entry has plan type 2, getchoosingdate runs, so DATE leads the
        // list as long as the is_date flag is on.
        int n = body.isEmpty() ? 0 : body.get(0).getPlantype();

        if (n== 1){
            getchoosingplan();
        } else if (n== 4){
            getchoosingfixedDate();
        } else if (n== 2)
            getchoosingdate();
        else
            getchoosingplan();
    }

    /**
     * Lists DATE, PLAN, FIXED DATE, AMOUNT in that order, keeping only the categories whose
     * preference flag is true. With every flag false the spinner gets an empty list and Update
     * returns early.
     */
    private void getchoosingdate() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        boolean ISplan = prefs.getBoolean("is_plan", false);
        boolean ISamount = prefs.getBoolean("is_amount", false);
        boolean ISdate = prefs.getBoolean("is_date", false);
        boolean ISdatetodate = prefs.getBoolean("is_datetodate", false);

        CatagoryType = new ArrayList<>();
        if (ISdate) {
            CatagoryType.add("DATE");
        }
        if (ISplan) {

            CatagoryType.add("PLAN");
        }
        if (ISdatetodate) {
            CatagoryType.add("FIXED DATE");
        }
        if (ISamount) {

            CatagoryType.add("AMOUNT");
        }
        // The adapter is backed by CatagoryType itself, so the type spinner's positions match
        // CatagoryType's indexes.
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(getContext(), R.layout.spinnertext, CatagoryType);


        mPlanSpinner.setAdapter(dataAdapter1);


    }

    /**
     * Uses the same flags as getchoosingdate, in the order FIXED DATE, PLAN, DATE, AMOUNT.
     */
    private void getchoosingfixedDate() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        boolean ISplan = prefs.getBoolean("is_plan", false);
        boolean ISamount = prefs.getBoolean("is_amount", false);
        boolean ISdate = prefs.getBoolean("is_date", false);
        boolean ISdatetodate = prefs.getBoolean("is_datetodate", false);

        CatagoryType = new ArrayList<>();

        if (ISdatetodate) {
            CatagoryType.add("FIXED DATE");
        }if (ISplan) {

            CatagoryType.add("PLAN");
        }

        if (ISdate) {
            CatagoryType.add("DATE");
        }

        if (ISamount) {

            CatagoryType.add("AMOUNT");
        }
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(getContext(), R.layout.spinnertext, CatagoryType);


        mPlanSpinner.setAdapter(dataAdapter1);


    }

    /**
     * Fetches the same package list as loadPackageName but hands it to handleexpresponse, which
     * drops the subscriber's current product.
     */
    private void loadexppackagename() {
        /**
         * get Network Operator ID.
         */
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        userName = prefs.getString("user", "");
        passWord = prefs.getString("passWord", "");
        Log.i("username", userName);
        int mOperatorId = prefs.getInt("operatorId", 0);//Retrieve Operator ID
        String androidId = prefs.getString("androidId", "");
        String deviceId = prefs.getString("deviceId", "");
        String password = prefs.getString("passWord", "");


        ApiClient apiService = ServiceGenerator.createService(ApiClient.class,
                Constants.getInstance().getBASE_URL(getContext()));
        Call<List<PackageNameList>> CallPackageName =
                apiService.getAllPackageName(androidId, deviceId, password, mOperatorId, mCasIdNumber);

        // The progress bar stays visible until either callback hides it.
        mProgressIndicator.setVisibility(View.VISIBLE);
        CallPackageName.enqueue(new Callback<List<PackageNameList>>() {
            @Override
            public void onResponse(Call<List<PackageNameList>> CallPackageName, Response<List<PackageNameList>> response) {
                mProgressIndicator.setVisibility(View.GONE);
                Log.i(TAG, "ResponseCode: " + response.code());

                if (response.body() != null) {
                    handleexpresponse(response.body());
                } else {

                    Log.i(TAG, "Response is Empty ");
                }
            }

            @Override
            public void onFailure(Call<List<PackageNameList>> CallPackageName, Throwable t) {
                mProgressIndicator.setVisibility(View.GONE);
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }

    /**
     * Builds the spinner names and the three parallel lists as handleResponse does, but each
     * iteration also removes the current product right after appending. Example: with packages A,
     * B and C, where productname and packageid match B, B's name, id and order id are removed
     * during B's iteration, so A and C end at positions 0 and 1 in every list.
     */
    private void handleexpresponse(List<PackageNameList> body) {
        mPackageNamelistResponse = body;

        ArrayList<String> mPackageName = new ArrayList<String>();

        // The count is taken again after the current product is filtered out, so the title
        // matches the number of entries the spinner lists.
        String packageCount = String.valueOf(mPackageNamelistResponse.size());

        for (PackageNameList packageNameList : body) {

            mPackageName.add(packageNameList.getPackageName());
            mPackageList.add(packageNameList.getId());

            if (packageNameList.getOrderid() != null) {
                mPackageOrderIdList.add(packageNameList.getOrderid());
            } else {
                Toast.makeText(getContext(), "No order id", Toast.LENGTH_SHORT).show();
                mPackageOrderIdList.add(0);
            }
            mPackageNameList.add(packageNameList.getPackageName());

            mPackageNameList.remove(productname);
            mPackageName.remove(productname);
            // packageid is an Integer, so this is List.remove(Object) and removes the first equal
            // id; an int here would remove by index instead.
            mPackageList.remove(packageid);
            // The current package's order id leaves its list too, keeping the lists aligned.
            if (packageNameList.getId().equals(packageid)) {
                mPackageOrderIdList.remove(mPackageOrderIdList.size() - 1);
            }
        }
        packageCount = String.valueOf(mPackageName.size());

        /**
         * Hint for Spinner
         */

        final ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinnertext, mPackageName);
        mPackageSpinner.setAdapter(dataAdapter);
        // The title shows the count left after the current product is removed.
        mPackageSpinner.setTitle("Select Package "+"   \nCount  : " + packageCount);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // All four inputs start hidden; viewSelected shows the one the chosen category needs.
        mPlanAmount.setVisibility(View.GONE);
        mPlanDate.setVisibility(View.GONE);
        mPlanMonth.setVisibility(View.GONE);
        mMothView.setVisibility(View.GONE);

        mBaseInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBaseChannelList();
            }
        });

        //Spinner Item Selected
        mPackageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Reads the three parallel lists at the same position, so they must hold the
                // spinner's entries in the spinner's order.
                mPackageId = mPackageList.get(position);
                mBaseOrderId = mPackageOrderIdList.get(position);
                mChannelName = mPackageNameList.get(position);


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //Cancel Button On Click

        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses without sending anything.
                getDialog().dismiss();
            }
        });

        //Spinner Type of Plan
        mPlanSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Each category selection resets or reloads the matching input through
                // viewSelected.
                String selectpackagetype = CatagoryType.get(position);
                viewSelected(selectpackagetype);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        //Spinner Item Selected
        mPlanMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // getplan fills mPlanList in the same order as the names shown, so this position
                // maps to the matching plan id.
                mPlanId = mPlanList.get(position);




            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // create an OnDateSetListener
        startdateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalender1.set(Calendar.YEAR, year);
                myCalender1.set(Calendar.MONTH, monthOfYear);
                myCalender1.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateDateLabel();
            }
        };
        mPlanDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker starts on the current day, with days before a week from today
                // disabled (see StartDatePickerFragment).
                DialogFragment dateFragment = new StartDatePickerFragment();
                dateFragment.show(getFragmentManager(), "Start Date Picker");

            }
        });

        mBtnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Gives null when the type spinner has no adapter or an empty category list, so
                // Update does nothing until categories are loaded.
                Object selectedItem = mPlanSpinner.getSelectedItem();
                if (selectedItem == null) {
                    return;
                }
                String selectpackagetype = selectedItem.toString();
                Log.i(TAG,selectpackagetype);

                // Each category sets its plan type code and plan item; only AMOUNT and DATE need
                // their input checked first.
                if (selectpackagetype.equals("AMOUNT")) {
                    mPlanType = 3;
                    if (mPlanAmount.getText().toString().isEmpty()) {

                        mPlanAmount.setError("PLEASE ENTER AMOUNT");

                    } else {
                        mPlanItem = mPlanAmount.getText().toString();
                        // parseInt accepts only whole decimal numbers, the only text the field
                        // takes. "99" is rejected below and "100" is accepted.
                        Integer i = Integer.valueOf(Integer.parseInt(mPlanItem));

                        if (i>=100) {
                            sendConfirmationDialog(mPlanType, mPlanItem);
                        }else {
                            mPlanAmount.setError("PLEASE ENTER AMOUNT ABOVE 100");
                        }
                    }
                } else if (selectpackagetype.equals("DATE")){
                    // DATE sends the yyyy-MM-dd text written by updateDateLabel.
                    mPlanType = 2;
                    if (mPlanDate.getText().toString().isEmpty()) {
                        mPlanDate.setError("PLEASE SELECT DATE");
                    } else {
                        mPlanItem = mPlanDate.getText().toString();
                        sendConfirmationDialog(mPlanType, mPlanItem);
                    }
                } else if(selectpackagetype.equals("PLAN")) {
                    // PLAN sends the selected plan id as text, which is "0" if no plan has been
                    // selected.
                    mPlanType = 1;
                    mPlanItem = String.valueOf(mPlanId);
                    sendConfirmationDialog(mPlanType, mPlanItem);
                }else if(selectpackagetype.equals("FIXED DATE")) {
                    // FIXED DATE needs no input and always sends "0" as the item.
                    mPlanType = 4;
                    mPlanItem = String.valueOf(0);
                    sendConfirmationDialog(mPlanType, mPlanItem);
                }
            }
        });
    }

    /**
     * Formats myCalender1 as yyyy-MM-dd with Locale.US so the digits stay ASCII whatever the
     * device locale; Calendar.MONTH 0 prints as "01".
     */
    private static void updateDateLabel() {
        final String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        mPlanDate.setText(sdf.format(myCalender1.getTime()));
    }
    /**
     * Each branch shows one input and hides the others, and FIXED DATE hides them all. AMOUNT and
     * DATE also clear their field so an earlier entry is not sent again.
     */
    private void viewSelected(String displayview) {
        if (displayview.equals("AMOUNT")) //Card Amount
        {
            mPlanAmount.setText("");
            mPlanAmount.setVisibility(View.VISIBLE);
            mPlanDate.setVisibility(View.GONE);
            mPlanMonth.setVisibility(View.GONE);
            mMothView.setVisibility(View.GONE);
        } else if (displayview.equals("DATE")) {
            mPlanAmount.setVisibility(View.GONE);
            mPlanDate.setText("");
            mPlanDate.setVisibility(View.VISIBLE);
            mPlanMonth.setVisibility(View.GONE);
            mMothView.setVisibility(View.GONE);
        } else if (displayview.equals("PLAN")) {
            // Plans are fetched again on every PLAN selection, and each reply rebuilds the plan
            // spinner through getplan.
            loadPlanName();
            mPlanAmount.setVisibility(View.GONE);
            mPlanDate.setVisibility(View.GONE);
            mPlanMonth.setVisibility(View.VISIBLE);
            mMothView.setVisibility(View.VISIBLE);
        }else if(displayview.equalsIgnoreCase("FIXED DATE")) {
            mPlanAmount.setVisibility(View.GONE);
            mPlanDate.setVisibility(View.GONE);
            mPlanMonth.setVisibility(View.GONE);
            mMothView.setVisibility(View.GONE);
        }
    }

    public void loadPlanName(){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        int mOperatorId = prefs.getInt("operatorId", 0);//Retrieve Operator ID
        String androidId = prefs.getString("androidId", "");
        String deviceId = prefs.getString("deviceId", "");
        String password = prefs.getString("passWord","");


        ApiClient apiService = ServiceGenerator.createService(ApiClient.class,
                Constants.getInstance().getBASE_URL(getContext()));
        // The plan list request is made per operator and carries no smart card or CAS id.
        Call<List<PlanNameListResponse>> CallPlanName = apiService.getAllPlanName( androidId, deviceId,
                password, mOperatorId);

        mProgressIndicator.setVisibility(View.VISIBLE);
        CallPlanName.enqueue(new Callback<List<PlanNameListResponse>>() {
            @Override
            public void onResponse(Call<List<PlanNameListResponse>> CallPackageName, Response<List<PlanNameListResponse>> response) {
                mProgressIndicator.setVisibility(View.GONE);
                Log.i(TAG, "ResponseCode: " + response.code());

                if (response.body() != null) {
                    getplan(response.body());
                } else {

                    Log.i(TAG, "Response is Empty ");
                }
            }

            @Override
            public void onFailure(Call<List<PlanNameListResponse>> CallPackageName, Throwable t) {
                mProgressIndicator.setVisibility(View.GONE);
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }

    /**
     * Names go into a fresh list for the adapter, while days and ids are appended to the field
     * lists in the same order, so spinner position p matches index p.
     */
    private void getplan(List<PlanNameListResponse> body) {
        ArrayList<String> mSpinnerlist1 = new ArrayList<String>();


        for (PlanNameListResponse planNameListResponse : body) {


            mSpinnerlist1.add(planNameListResponse.getPlanName());
            mPlandays.add(planNameListResponse.getDays());
            mPlanList.add(planNameListResponse.getPlanid());

        }

            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinnertext, mSpinnerlist1);


            mPlanMonth.setAdapter(dataAdapter);

    }

    /**
     * Fetches the subscriber's packages by CAS id and passes the whole reply to handleResponse.
     */
    private void loadPackageName() {
        /**
         * get Network Operator ID.
         */
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        userName = prefs.getString("user", "");
        passWord = prefs.getString("passWord", "");
        Log.i("username", userName);
        int mOperatorId = prefs.getInt("operatorId", 0);//Retrieve Operator ID
        String androidId = prefs.getString("androidId", "");
        String deviceId = prefs.getString("deviceId", "");
        String password = prefs.getString("passWord", "");


        ApiClient apiService = ServiceGenerator.createService(ApiClient.class,
                Constants.getInstance().getBASE_URL(getContext()));
        Call<List<PackageNameList>> CallPackageName =
                apiService.getAllPackageName(androidId, deviceId, password, mOperatorId, mCasIdNumber);

        mProgressIndicator.setVisibility(View.VISIBLE);
        CallPackageName.enqueue(new Callback<List<PackageNameList>>() {
            @Override
            public void onResponse(Call<List<PackageNameList>> CallPackageName, Response<List<PackageNameList>> response) {
                mProgressIndicator.setVisibility(View.GONE);
                Log.i(TAG, "ResponseCode: " + response.code());

                if (response.body() != null) {
                    handleResponse(response.body());
                } else {

                    Log.i(TAG, "Response is Empty ");
                }
            }

            @Override
            public void onFailure(Call<List<PackageNameList>> CallPackageName, Throwable t) {
                mProgressIndicator.setVisibility(View.GONE);
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }


    /**
     * Adds one entry per package, in reply order, to the spinner names and to each of the three
     * parallel lists, then titles the spinner with the package count. Example: a reply of three
     * packages gives three spinner rows and indexes 0 to 2 in each list.
     */
    private void handleResponse(List<PackageNameList> body) {

        mPackageNamelistResponse = body;

        ArrayList<String> mPackageName = new ArrayList<String>();

        String packageCount = String.valueOf(mPackageNamelistResponse.size());

        for (PackageNameList packageNameList : body) {

            mPackageName.add(packageNameList.getPackageName());
            mPackageList.add(packageNameList.getId());

            // An entry with a null order id adds 0, the same value as before any selection, so
            // positions stay in line with mPackageList and mPackageNameList.
            if (packageNameList.getOrderid() != null) {
                mPackageOrderIdList.add(packageNameList.getOrderid());
            } else {
                Toast.makeText(getContext(), "No order id", Toast.LENGTH_SHORT).show();
                mPackageOrderIdList.add(0);
            }
            mPackageNameList.add(packageNameList.getPackageName());
        }
        /**
         * Hint for Spinner
         */

        final ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinnertext, mPackageName);
        mPackageSpinner.setAdapter(dataAdapter);
        mPackageSpinner.setTitle("Select Package "+"   \nCount  : " + packageCount);
    }

    /**
     * Orders the categories PLAN, FIXED DATE, DATE, AMOUNT, filtered by the same preference flags.
     */
    private void getchoosingplan() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        boolean ISplan = prefs.getBoolean("is_plan", false);
        boolean ISamount = prefs.getBoolean("is_amount", false);
        boolean ISdate = prefs.getBoolean("is_date", false);
        boolean ISdatetodate = prefs.getBoolean("is_datetodate", false);

        CatagoryType = new ArrayList<>();
        if (ISplan) {

            CatagoryType.add("PLAN");
        }
        if (ISdatetodate) {
            CatagoryType.add("FIXED DATE");
        }

        if (ISdate) {
            CatagoryType.add("DATE");
        }
        if (ISamount) {

            CatagoryType.add("AMOUNT");
        }
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(getContext(), R.layout.spinnertext, CatagoryType);


        mPlanSpinner.setAdapter(dataAdapter1);


    }

    /**
     * Sends the first-time activation for the package selected in the spinner with the given type
     * and item, then passes the reply to checkChangeBase.
     */
    private void sendNewPackageRechargerequest(Integer mPlanType, String mPlanItem) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        String androidId = prefs.getString("androidId", "");
        String deviceId = prefs.getString("deviceId", "");
        String password = prefs.getString("passWord", "");
        int mOperatorId = prefs.getInt("operatorId", 0);//Retrieve Operator ID

        ApiClient apiService = ServiceGenerator.createService(ApiClient.class,
                Constants.getInstance().getBASE_URL(getContext()));
        Call<List<GetChangeBaseInfo>> call = apiService.sendFirstTimeActivation (androidId, deviceId,
                password, mOperatorId, mSmartcardNumber, mPackageId, mPlanType, mPlanItem);
        // The progress dialog stays up until either callback cancels it.
        progressDialog.show();
        call.enqueue(new Callback<List<GetChangeBaseInfo>>() {
            @Override
            public void onResponse(Call<List<GetChangeBaseInfo>> call, Response<List<GetChangeBaseInfo>> response) {

                progressDialog.cancel();
                Log.i(TAG, "ResponseCode : " + response.code());
                Log.i(TAG, "---------------------------------------");
                Log.i(TAG, "onResponse: " + response.body());
                checkChangeBase(response.body(), 0, "", "");
                Log.i(TAG, "----------------------------------------");

            }

            @Override
            public void onFailure(Call<List<GetChangeBaseInfo>> call, Throwable t) {
                progressDialog.cancel();
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }

    /**
     * A non-null reply is stored and its first entry is read, so the reply needs at least one
     * entry; a null reply only shows a toast.
     */
    private void checkChangeBase(List<GetChangeBaseInfo> body, int status, String statusMessage, String expiryMessage) {
        if (body != null) {
            mManagePackageResponseList = body;
            mManagePackageResponseList.get(0).getmOldExpiryDate();
            mManagePackageResponseList.get(0).getmOldDayPerView();
            mManagePackageResponseList.get(0).getmNewExpiryDate();
            mManagePackageResponseList.get(0).getmNewDayPerView();
            mManagePackageResponseList.get(0).getmNewViewableDays();
            mManagePackageResponseList.get(0).ismStatus();
        } else {
            Toast.makeText(getContext(), "NO DATA AVAILABLE", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Opens the confirmation dialog with the package selected in the spinner and the given type
     * and item. This fragment is its target, under CODE_FIRSTTIMECONFIRMATION.
     */
    private void sendConfirmationDialog(Integer mPlanType, String mPlanItem) {
        DialogFragment dialog = FirstTimeActivationConfirmationDialog.newInstance(mSmartcardNumber, mCustomername,
                mPackageId, mPlanType, mPlanItem, mReference);
        dialog.setStyle(DialogFragment.STYLE_NO_FRAME,R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        dialog.setTargetFragment(FirstTimeActivationDialog.this, CODE_FIRSTTIMECONFIRMATION);
        dialog.show(getFragmentManager(), "rechargesmartcarddialog");

    }
    /**
     * Dialog To List All the Base Channel
     */
    public void showBaseChannelList() {


        // Uses the current package selection; before one is made, the order id is 0 and the name
        // is null.
        DialogFragment dialog = Totalchannellist.newInstance("",mBaseOrderId,mTitleReference,mChannelName,"");

        dialog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        dialog.show(getFragmentManager(), "mTitleReference");
    }

    /**
     * Dismiss the Dialog and reload
     */
    public void refresh() {
        // mTargetFragment must be set, which onCreate does only for a SmartCardDetails target.
        getDialog().dismiss();//dismiss the dialog
        mTargetFragment.loadSmartCardDetail();//reload data
    }

    /**
     * Date picker for the DATE category; it reaches the outer dialog only through the static
     * listener, calendar and date field.
     */
    public static class StartDatePickerFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker

            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            String display = sdf.format(new Date());
            Log.i("dispaly", display);
            Date d = null;
            try {
                d = sdf.parse(display);
                // Seven days is 604,800,000 ms, so d becomes midnight a week ahead.
                d = new Date(d.getTime() + TimeUnit.DAYS.toMillis(7));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // output is the earliest instant the picker will allow.
            long output = d.getTime();
            // Splitting the dd-MM-yyyy text at "-" gives day, month and year in that order.
            String[] myOutputs = display.split("-");

            int mDays = Integer.parseInt(myOutputs[0]);
            final int mMonth = Integer.parseInt(myOutputs[1]);
            int mYear = Integer.parseInt(myOutputs[2]);
            Log.i("millis", String.valueOf(output));

            // DatePickerDialog months are zero-based
            DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
                    android.R.style.Theme_Holo_Light_Dialog, startdateSetListener, mYear, mMonth - 1, mDays);

            // The picker is given today as its initial day and a minimum day one week later, shown
            // as spinners without the calendar view.
            datePickerDialog.getDatePicker();
            datePickerDialog.getDatePicker().setMinDate(output);
            datePickerDialog.getDatePicker().setSpinnersShown(true);
            datePickerDialog.getDatePicker().setCalendarViewShown(false);

            return datePickerDialog;

        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Does the same as the outer listener: stores the picked day in myCalender1 and
            // refreshes mPlanDate.
            myCalender1.set(Calendar.YEAR, year);
            myCalender1.set(Calendar.MONTH, month);
            myCalender1.set(Calendar.DAY_OF_MONTH, day);
            updateDateLabel();

        }
    }
}
