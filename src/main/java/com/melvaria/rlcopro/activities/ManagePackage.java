/*
 * Shows the packages on one smartcard in a filterable list, lets the operator choose how to renew
 * it, and opens the dialogs for base, add-on, a-la-carte, history and the renewal confirmation.
 * onCreate reads the smartcard and subscriber values from the Intent, sets button visibility from
 * reference and expiry status, then starts three requests: checkpreviousplan orders the
 * renewal-type spinner, loadSubscriberPackage fills the list, and loadPlanName fills the plan
 * spinner. Each request takes operatorId and passWord from the default SharedPreferences, and all
 * but checkpreviousplan also send androidId and deviceId. Several static fields (mPlanDate,
 * myCalender1, startdateSetListener, expirystatus, displayExpiry) are shared with the static
 * StartDatePickerFragment. In the non-expired case the date picker can only open after a package
 * response has set displayExpiry. Channel ids ticked in the list gather in mAddedChannelid and go
 * to the confirmation dialog with the chosen renewal type and value.
 */
package com.melvaria.rlcopro.activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.adapter.ManagePackageAdapter;
import com.melvaria.rlcopro.dialogFragments.AddonPackageDialog;
import com.melvaria.rlcopro.dialogFragments.AlacarteDialog;
import com.melvaria.rlcopro.dialogFragments.HistoryDialog;
import com.melvaria.rlcopro.dialogFragments.ManagePackageRechargeConfirmationDialog;
import com.melvaria.rlcopro.dialogFragments.RemoveManagePackage;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.LocaleHelper;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.helper.SearchableSpinner;
import com.melvaria.rlcopro.model.Checkres;
import com.melvaria.rlcopro.model.Getallpackagelistbysmartcard;
import com.melvaria.rlcopro.model.PlanNameListResponse;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.text.DateFormat;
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

public class ManagePackage extends AppCompatActivity {

    /**
     * Log tag for the response-code and null-body messages below.
     */
    private static final String TAG = ManagePackage.class.getSimpleName();
    @BindView(R.id.manhome)
    ImageView mHomeButton;

    @BindView(R.id.history)
    Button mHistory;

    @BindView(R.id.btn_managepackage_cancel)
    Button mCancel;

    @BindView(R.id.btn_manage_tryagain)
    Button mTryagain;

    /**
     * Created again in handleResponse for every non-empty package response, and null before the
     * first one; filter checks for that.
     */
    public ManagePackageAdapter mAdapter;

    @BindView(R.id.Tv_managepackage_empty)
    TextView mEmptyTextView;

    @BindView(R.id.spinner_plan)
    SearchableSpinner mPlanSpinner;

    @BindView(R.id.spinner_month)
    SearchableSpinner mPlanMonth;

    @BindView(R.id.btn_managepackage_refresh)
    Button mRefreshButton;

    @BindView(R.id.btn_managepackage_base)
    Button mBasePackageUpdateBtn;

    @BindView(R.id.btn_managepackage_addon)
    Button mAddonPackageUpdateBtn;

    @BindView(R.id.Pb_managepackage_progressbar)
    ProgressBar mprogressbar;

    @BindView(R.id.btn_managepackage_alacarte)
    Button mAlacarteUpdateBtn;

    @BindView(R.id.rv_managepackage_recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.et_managepackage_search)
    EditText msearch;

    @BindView(R.id.ll_managepackage_tryagain)
    LinearLayout mtryagainLayout;

    @BindView(R.id.Linearlayout_managelayout)
    LinearLayout mlayoutexpiry;

    @BindView(R.id.Tv_manageheader)
    TextView mheading;

    @BindView(R.id.txt_amount)
    public EditText mPlanAmount;

    @BindView(R.id.linearView)
    LinearLayout mMothView;

    /**
     * Static and not bound by ButterKnife, so the static date fragment and updateDateLabel can
     * write into it; onCreate assigns it with findViewById and onDestroy clears it.
     */
    public static EditText mPlanDate;

    @BindView(R.id.tv_managepackage_expiryname)
    TextView mnameTv;

    @BindView(R.id.tv_managepackage_expirysmartcard)
    TextView msmartcardTv;

    private AlertDialog mInfo;

    /**
     * Holds the date picked in either date listener; it starts at the time the class loads, and
     * only year, month and day are changed.
     */
    private static Calendar myCalender1 = Calendar.getInstance();

    private ProgressDialog mProgressdialog;

    /**
     * Filled from the "expcancel" extra; null makes Cancel open SubscriberDetails before leaving
     * this screen.
     */
    public static String mcancelper;

    private String addonpackagename;

    private Integer casid;

    private String packagename;

    private String subscribername;

    List<String> mAddedProductType = new ArrayList<>();

    public static String exdate;
    /**
     * Expiry text of the first package in the last non-empty response; the non-expired date picker
     * reads it and rewrites it as dd-MM-yyyy the first time it opens.
     */
    private static String displayExpiry;

    /**
     * Renewal type code set in onClick: 1 PLAN, 2 DATE, 3 AMOUNT, 4 FIXED DATE.
     */
    private Integer mPlanType;

    /**
     * Renewal-type labels in spinner order; the getchoosing methods rebuild it, and the spinner
     * listener looks labels up in it by position.
     */
    private ArrayList<String> CatagoryType;

    private String mPlanItem;

    /**
     * Id of the plan picked in mPlanMonth; it stays 0 until a plan is picked, and onClick then
     * sends "0" for PLAN.
     */
    private int mPlanId;

    /**
     * Plan ids, kept parallel to the names in the plan spinner, so spinner position i maps to
     * mPlanList.get(i).
     */
    private ArrayList<Integer> mPlanList = new ArrayList<>();
    /**
     * Plan day counts, filled in the same order as mPlanList.
     */
    private ArrayList<Integer> mPlandays = new ArrayList<>();

    private boolean mAllClicked = false;

    /**
     * Last list returned by checkpreviousplan; only its first element decides the spinner order.
     */
    private List<Checkres> mcheckorder;

    private String msmartcardid;

    /**
     * Expiry date from the Intent, passed on to the base package dialog.
     */
    public static String expirydate;

    private List<Getallpackagelistbysmartcard> mResponseList;

    private Integer subscriberid;

    public String reference;
    /**
     * Static so the date fragment can read it; it starts from the "expirystatus" extra and is
     * replaced by the "status" extra when reference is "expiry" or "notexpiry".
     */
    public static String expirystatus;

    /**
     * Set in each onCreate and handed to every DatePickerDialog as its callback, so a picked date
     * lands in myCalender1 and mPlanDate; the fragment builds its dialog with this listener rather
     * than with itself.
     */
    private static DatePickerDialog.OnDateSetListener startdateSetListener;

    /**
     * Ticked channel ids; checking one appends it and unchecking removes one equal Integer.
     */
    private List<Integer> mAddedChannelid = new ArrayList<>();


    /**
     * Writes myCalender1 into the date field as yyyy-MM-dd. Calendar months count from zero, so
     * month index 2 prints as 03. Locale.US keeps the digits Western whatever the app locale is.
     * mPlanDate must not be null when this runs.
     */
    private static void updateDateLabel() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        mPlanDate.setText(sdf.format(myCalender1.getTime()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_managepackage);
        ButterKnife.bind(this);
        // Looked up by hand because the field is static and ButterKnife binds instance fields.
        mPlanDate = findViewById(R.id.txt_date);
        // All four renewal inputs start hidden, and viewSelected shows the one that matches the
        // chosen type.
        mPlanAmount.setVisibility(View.GONE);
        mPlanDate.setVisibility(View.GONE);
        mPlanMonth.setVisibility(View.GONE);
        mMothView.setVisibility(View.GONE);

        mProgressdialog = CommonUtils.getProgressDialog(ManagePackage.this);

        Intent intent = getIntent();

        packagename = intent.getStringExtra("packagename");
        addonpackagename = intent.getStringExtra("addonpackagename");
        // Missing integer extras become 0, both here and for subscriberid.
        casid = intent.getIntExtra("mcasid", 0);
        msmartcardid = intent.getStringExtra("smartcard");
        subscriberid = intent.getIntExtra("subscriberid", 0);
        subscribername = intent.getStringExtra("subscribername");
        expirystatus = intent.getStringExtra("expirystatus");
        expirydate = intent.getStringExtra("expirydate");
        mcancelper = intent.getStringExtra("expcancel");
        reference = intent.getStringExtra("reference");

        // checkpreviousplan only enqueues its call, so the renewal-type spinner stays empty until
        // the response arrives.
        setUpView();
        checkpreviousplan();
        mnameTv.setText(getResources().getText(R.string.sub_det_smart_card_suspend_dg_tv_name) + " :  " + subscribername);
        msmartcardTv.setText(getResources().getText(R.string.sub_det_smart_card_suspend_dg_tv_smart_card) + " :   " + msmartcardid);
        mheading.setSelected(true);
        // Replaces the progress dialog built above; loadSubscriberPackage shows this later
        // instance.
        mProgressdialog = CommonUtils.getProgressDialog(this);

        // With no reference, expirystatus must be non-null. "Expired" hides refresh and the three
        // package buttons, "Not Expired" shows them and hides the name, and any other value leaves
        // the layout as inflated.
        if (reference == null) {
            if (expirystatus.equalsIgnoreCase("Expired")) {
                mRefreshButton.setVisibility(View.GONE);
                mlayoutexpiry.setVisibility(View.VISIBLE);
                mAddonPackageUpdateBtn.setVisibility(View.GONE);
                mAlacarteUpdateBtn.setVisibility(View.GONE);
                mBasePackageUpdateBtn.setVisibility(View.GONE);
            } else if (expirystatus.equalsIgnoreCase("Not Expired")) {
                mBasePackageUpdateBtn.setVisibility(View.VISIBLE);
                mAddonPackageUpdateBtn.setVisibility(View.VISIBLE);
                mAlacarteUpdateBtn.setVisibility(View.VISIBLE);
                mRefreshButton.setVisibility(View.VISIBLE);
                mlayoutexpiry.setVisibility(View.VISIBLE);
                mnameTv.setVisibility(View.GONE);
            }
        } else if (reference.equals("expiry")) {
            expirystatus = intent.getStringExtra("status");
            mRefreshButton.setVisibility(View.GONE);
            mlayoutexpiry.setVisibility(View.VISIBLE);
            mAddonPackageUpdateBtn.setVisibility(View.GONE);
            mAlacarteUpdateBtn.setVisibility(View.GONE);
            mBasePackageUpdateBtn.setVisibility(View.GONE);
        } else if (reference.equals("notexpiry")) {
            expirystatus = intent.getStringExtra("status");
            mBasePackageUpdateBtn.setVisibility(View.VISIBLE);
            mAddonPackageUpdateBtn.setVisibility(View.VISIBLE);
            mAlacarteUpdateBtn.setVisibility(View.VISIBLE);
            mRefreshButton.setVisibility(View.VISIBLE);
            mlayoutexpiry.setVisibility(View.VISIBLE);
            mnameTv.setVisibility(View.GONE);
        }

        // onResume calls loadSubscriberPackage too, so the first start sends two package requests.
        loadSubscriberPackage();
        loadPlanName();

        mPlanSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView parent, View view, int position, long id) {
                // Needs CatagoryType to match the adapter currently on the spinner, because
                // position indexes that list.
                viewSelected(CatagoryType.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        mPlanMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView parent, View view, int position, long id) {
                // Position indexes mPlanList because getplan fills it in the same order as the
                // spinner names.
                mPlanId = mPlanList.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        mBasePackageUpdateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowBasePackage();
            }
        });

        mAddonPackageUpdateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowAddonPackage();
            }
        });
        mAlacarteUpdateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowAlacartePackage();
            }
        });

        mRefreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowReactivateDialog();
            }
        });
        mTryagain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadSubscriberPackage();
            }
        });

        msearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-filters the list after every edit, so clearing the text brings back every
                // package.
                filter(s.toString());
            }
        });

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A null mcancelper opens SubscriberDetails with the subscriber id, operator id,
                // name, smartcard and key_1 "scancel". The onBackPressed after the branches runs
                // whichever branch was taken.
                if (mcancelper == null) {

                    SharedPreferences mSheredPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

                    int openertorid = mSheredPreferences.getInt("operatorId", 0);

                    Bundle bundle = new Bundle();
                    bundle.putString("key_1", "scancel");
                    Intent intent = new Intent(ManagePackage.this, SubscriberDetails.class);
                    intent.putExtra("subId", subscriberid);
                    intent.putExtra("operatorId", openertorid);
                    intent.putExtra("subname", subscribername);
                    intent.putExtra("smartcardnumber", msmartcardid);
                    intent.putExtras(bundle);
                    startActivity(intent);

                } else if (mcancelper.equalsIgnoreCase("cancelbtn")) {
                    onBackPressed();
                } else {
                    onBackPressed();
                }
                onBackPressed();
            }
        });

        mHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHistoryDialog();
            }
        });
        mHomeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // BALANCETITLE 0 goes to the navigation screen along with the request to open it.
                Intent intent = new Intent(ManagePackage.this, NavigationActivity.class);
                intent.putExtra("BALANCETITLE", 0);
                startActivity(intent);
            }
        });


        // Replaces the static listener on every onCreate, so the newest instance's picker writes
        // into the newest date field.
        startdateSetListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalender1.set(Calendar.YEAR, year);
                myCalender1.set(Calendar.MONTH, monthOfYear);
                myCalender1.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                ManagePackage.updateDateLabel();
            }

        };

        mPlanDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In the non-expired case the picker needs displayExpiry from a loaded package,
                // and until then the tap does nothing. The check here is case-sensitive.
                if (!"Expired".equals(expirystatus) && displayExpiry == null) {
                    return;
                }
                DialogFragment startFragment = new StartDatePickerFragment();
                startFragment.show(getSupportFragmentManager(), "Start Date Picker");
            }
        });
    }

    /**
     * Asks the server which renewal type the smartcard last used, sending only the password,
     * operator id and smartcard. A null body leaves the renewal spinner without an adapter, and
     * onClick then returns at its null check.
     */
    private void checkpreviousplan() {
        SharedPreferences mSheredPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        final int operatorid = mSheredPreferences.getInt("operatorId", 0);
        String passWord = mSheredPreferences.getString("passWord", "");

        ApiClient mApi = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(ManagePackage.this));
        Call<List<Checkres>> call = mApi.checkpreviousplan(passWord, operatorid, msmartcardid);
        call.enqueue(new Callback<List<Checkres>>() {

            @Override
            public void onResponse(Call<List<Checkres>> call, Response<List<Checkres>> response) {
                Log.i(TAG, "ResponseCode: " + response.code());

                if (response.body() != null) {
                    handleprevplanres(response.body());
                } else {
                    Log.i(TAG, "Response is null");
                }
            }

            @Override
            public void onFailure(Call<List<Checkres>> call, Throwable t) {

                // A network failure shows a red connection dialog and leaves the spinner empty.
                mInfo = Responseinfodialog.alertshow(ManagePackage.this, "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }

    /**
     * Only the first element is read, so the list must be non-empty. Plan type 1, 4 or 2 puts
     * PLAN, FIXED DATE or DATE first, which makes it the default spinner choice. These codes match
     * the ones onClick sends. Any other value, including 3, lists PLAN first.
     */
    private void handleprevplanres(final List<Checkres> mcheckorder) {

        this.mcheckorder = mcheckorder;
        int plantype = mcheckorder.get(0).getPlantype();

        if (plantype == 1) {
            getchoosingplan();
        } else if (plantype == 4) {
            getchoosingfixedDate();
        } else if (plantype == 2) {
            getchoosingdate();
        } else {
            getchoosingplan();
        }

    }

    /**
     * Order DATE, PLAN, FIXED DATE, AMOUNT, each label only when its is_* preference is true. With
     * every preference false the spinner is empty and onClick returns without doing anything.
     */
    private void getchoosingdate() {

        SharedPreferences mSheredPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        boolean is_plan_show = mSheredPreferences.getBoolean("is_plan", false);
        boolean is_amount_show = mSheredPreferences.getBoolean("is_amount", false);
        boolean is_date_show = mSheredPreferences.getBoolean("is_date", false);
        boolean is_datetodate_show = mSheredPreferences.getBoolean("is_datetodate", false);


        CatagoryType = new ArrayList<>();

        if (is_date_show) {
            CatagoryType.add("DATE");
        }
        if (is_plan_show) {
            CatagoryType.add("PLAN");
        }
        if (is_datetodate_show) {
            CatagoryType.add("FIXED DATE");
        }
        if (is_amount_show) {
            CatagoryType.add("AMOUNT");
        }


        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinnertext, CatagoryType);
        //setting adapter to spinner
        mPlanSpinner.setAdapter(adapter);

    }

    /**
     * Order FIXED DATE, PLAN, DATE, AMOUNT, filtered by the same is_* preferences.
     */
    private void getchoosingfixedDate() {


        SharedPreferences mSheredPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        boolean is_plan_show = mSheredPreferences.getBoolean("is_plan", false);
        boolean is_amount_show = mSheredPreferences.getBoolean("is_amount", false);
        boolean is_date_show = mSheredPreferences.getBoolean("is_date", false);
        boolean is_datetodate_show = mSheredPreferences.getBoolean("is_datetodate", false);


        CatagoryType = new ArrayList<>();

        if (is_datetodate_show) {
            CatagoryType.add("FIXED DATE");
        }
        if (is_plan_show) {
            CatagoryType.add("PLAN");
        }

        if (is_date_show) {
            CatagoryType.add("DATE");
        }

        if (is_amount_show) {
            CatagoryType.add("AMOUNT");
        }


        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinnertext, CatagoryType);
        //setting adapter to spinner
        mPlanSpinner.setAdapter(adapter);
    }

    /**
     * Static nested class, so it reaches the activity only through the static fields: expirystatus
     * picks the branch, displayExpiry gives the bounds and startdateSetListener receives the
     * result.
     */
    public static class StartDatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {


        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            DatePickerDialog dialog = null;


            // Exact, case-sensitive match; any other status takes the expiry branch, which needs
            // displayExpiry.
            if (expirystatus.equals("Expired")) {

                SimpleDateFormat sim = new SimpleDateFormat("dd-MM-yyyy");
                Date date = new Date();
                Log.i("sad", String.valueOf(date));
                // Formatting today as dd-MM-yyyy and parsing it back drops the time of day, so
                // managedate becomes local midnight today.
                String display = sim.format(date);

                Log.i("dispaly", display);

                Date managedate = null;
                try {
                    managedate = sim.parse(display);
                    Log.i("0000000000000000", String.valueOf(managedate));

                    // Expired cards get a minimum start one week out: midnight today plus 7 ×
                    // 86,400,000 ms.
                    Date manSubDays = new Date(managedate.getTime() + TimeUnit.DAYS.toMillis(7));

                    managedate = manSubDays;

                    Log.i("can", String.valueOf(managedate));

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                long millis = managedate.getTime();

                // The split gives day, 1-based month and year in that order; the month is lowered
                // by one for the picker below.
                String[] strArray = display.split("-");

                int dayone = Integer.parseInt(strArray[0]);
                int monthone = Integer.parseInt(strArray[1]);
                int yearone = Integer.parseInt(strArray[2]);

                Log.i("millisec", String.valueOf(millis));
                Log.i("dayone", String.valueOf(dayone));
                Log.i("monthone", String.valueOf(monthone));
                Log.i("yearone", String.valueOf(yearone));

                // DatePickerDialog expects a zero-based month
                dialog = new DatePickerDialog(getContext(), android.R.style.Theme_Holo_Light_Dialog, startdateSetListener, yearone, monthone - 1, dayone);
                // Create a new instance of DatePickerDialog and return it

                dialog.getDatePicker();
                // Days earlier than today plus seven cannot be picked, while the picker opens on
                // today's date.
                dialog.getDatePicker().setMinDate(millis);
                // Spinner mode with the calendar view hidden; the Holo theme above shows these
                // spinners.
                dialog.getDatePicker().setSpinnersShown(true);
                dialog.getDatePicker().setCalendarViewShown(false);

            } else {

                Log.i("disply", displayExpiry);

                String expiryText = null;

                // A value longer than 10 characters is read as starting with yyyy-MM-dd, for
                // example a 19-character date and time whose first 10 characters are the date. It
                // is reformatted to dd-MM-yyyy and stored back, so later openings take the short
                // path. Shorter text is used as if it were already dd-MM-yyyy.
                if (displayExpiry.length() > 10) {
                    String datePart = displayExpiry.substring(0, 10);
                    DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");

                    Date parsedExpiry = null;
                    try {
                        parsedExpiry = inputFormat.parse(datePart);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    SimpleDateFormat sim = new SimpleDateFormat("dd-MM-yyyy");
                    String formattedExpiry = sim.format(parsedExpiry);

                    displayExpiry = formattedExpiry;

                    expiryText = formattedExpiry;
                    Log.i("disply", expiryText);
                } else {

                    expiryText = displayExpiry;
                    Log.i("disply", expiryText);
                }

                Date managedate;
                try {
                    SimpleDateFormat sim = new SimpleDateFormat("dd-MM-yyyy");
                    Log.i("exdate", String.valueOf(expiryText));
                    managedate = sim.parse(displayExpiry);
                    Log.i("0000000000000000", String.valueOf(managedate));

                    // The minimum is the day after expiry: midnight of the expiry day plus
                    // 86,400,000 ms. An expiry on day 28 therefore makes day 29 the first date
                    // that can be picked.
                    Date manSubDays = new Date(managedate.getTime() + TimeUnit.DAYS.toMillis(1));

                    Log.i("man", String.valueOf(manSubDays));

                    managedate = manSubDays;
                    long mand = managedate.getTime();

                    // The picker opens on the expiry date itself, with the month lowered by one
                    // because DatePicker counts from zero.
                    String[] strArray = expiryText.split("-");
                    Log.i("mannuu", String.valueOf(mand));

                    int day = Integer.parseInt(strArray[0]);
                    int month = Integer.parseInt(strArray[1]);
                    int year = Integer.parseInt(strArray[2]);

                    long millis = managedate.getTime();

                    Log.i("millis", String.valueOf(millis));

                    Log.i("dayone", String.valueOf(day));
                    Log.i("monthone", String.valueOf(month));
                    Log.i("yearone", String.valueOf(year));

                    // DatePickerDialog expects a zero-based month
                    dialog = new DatePickerDialog(getContext(), android.R.style.Theme_Holo_Light_Dialog, startdateSetListener, year, month - 1, day);
                    // Create a new instance of DatePickerDialog and return it
                    dialog.getDatePicker();
                    dialog.getDatePicker().setMinDate(millis);
                    dialog.getDatePicker().setSpinnersShown(true);
                    dialog.getDatePicker().setCalendarViewShown(false);


                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            return dialog;
        }

        /**
         * Same steps as startdateSetListener; Calendar.DATE and DAY_OF_MONTH are the same field.
         */
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            myCalender1.set(Calendar.YEAR, year);
            myCalender1.set(Calendar.MONTH, monthOfYear);
            myCalender1.set(Calendar.DATE, dayOfMonth);
            ManagePackage.updateDateLabel();
        }

    }

    /**
     * Keeps each package whose product name, or failing that its product type name, contains the
     * text, ignoring case. The else-if adds each item at most once. Nothing happens before the
     * first non-empty package response has set the list and adapter.
     */
    private void filter(String text) {

        if (mResponseList == null || mAdapter == null) {
            return;
        }
        ArrayList<Getallpackagelistbysmartcard> filteredlist = new ArrayList<>();


        // looping through existing elements
        for (Getallpackagelistbysmartcard s : mResponseList) {
            // adding if match found
            if (s.getProductname().toLowerCase().contains(text.toLowerCase())) {
                filteredlist.add(s);

            } else if (s.getProducttypename().toString().toLowerCase().contains(text.toLowerCase())) {
                filteredlist.add(s);

            }

        }
        mAdapter.filterList(filteredlist);

    }

    /**
     * Before Lollipop, gives the add-on and a-la-carte buttons a 10-pixel left margin and fixes
     * the list height at 160 pixels; LayoutParams take raw pixels, not dp.
     */
    private void setUpView() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setMargins(mAddonPackageUpdateBtn, 10, 0, 0, 0);
            setMargins(mAlacarteUpdateBtn, 10, 0, 0, 0);
            ViewGroup.LayoutParams params = mRecyclerView.getLayoutParams();
            params.height = 160;
            mRecyclerView.setLayoutParams(params);
        }
    }

    /**
     * Views whose params are not MarginLayoutParams are left untouched; requestLayout applies the
     * new margins.
     */
    private void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    /**
     * LocaleHelper wraps the context before super, so resources for this screen load in the chosen
     * language.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
        System.out.println(" %%% attachBaseContext %%%");
    }

    private void ShowReactivateDialog() {
        // 1. Instantiate an AlertDialog.Builder with its constructor
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // 2. Chain together various setter methods to set the dialog characteristics
        String message = "Do you want to Refresh the Smartcard ?";
        // Yes starts the reactivation request and then closes the dialog; No only closes it.
        builder.setMessage(message)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        smartCardReactivation(msmartcardid);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

        // 3. Get the AlertDialog from create()
        AlertDialog dialog = builder.create();

        dialog.show();

        // Applied after show, so tapping outside the shown dialog does not close it.
        dialog.setCanceledOnTouchOutside(false);

        TextView textView = dialog.findViewById(android.R.id.message);
    }

    /**
     * Each Show method builds its dialog fragment from this screen's smartcard fields and shows it
     * frameless in the same alert theme.
     */
    public void ShowBasePackage() {

        RemoveManagePackage newFragment = RemoveManagePackage.newInstance(msmartcardid, expirydate, subscribername);
        newFragment.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        newFragment.show(getSupportFragmentManager(), "fragment_new_package");


    }

    public void ShowAddonPackage() {
        AddonPackageDialog newFragment = AddonPackageDialog.newInstance(casid, msmartcardid, subscribername);
        newFragment.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        newFragment.show(getSupportFragmentManager(), "fragment_addon_package");
    }

    public void ShowAlacartePackage() {

        AlacarteDialog newFragment = AlacarteDialog.newInstance(msmartcardid, subscriberid, subscribername, casid);
        newFragment.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        newFragment.show(getSupportFragmentManager(), "fragment_package_update");


    }

    public void showHistoryDialog() {

        HistoryDialog newFragment = HistoryDialog.newInstance(casid, msmartcardid, subscribername, expirystatus);
        newFragment.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        newFragment.show(getSupportFragmentManager(), "fragment_addon_package");

    }

    /**
     * Sends the saved credentials and the smartcard and shows the progress dialog until the call
     * ends. A reply with a null body hides try-again and enables search but keeps the old list. A
     * failure hides the list, disables search and shows the try-again layout, whose button calls
     * this again.
     */
    public void loadSubscriberPackage() {

        SharedPreferences mSheredPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        int operatorId = mSheredPreferences.getInt("operatorId", 0);
        String androidId = mSheredPreferences.getString("androidId", "");
        String deviceId = mSheredPreferences.getString("deviceId", "");
        String passWord = mSheredPreferences.getString("passWord", "");

        ApiClient mApi = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(ManagePackage.this));
        Call<List<Getallpackagelistbysmartcard>> call = mApi.getSubscriberusingPackagesix(androidId, deviceId, passWord, operatorId, msmartcardid);
        mProgressdialog.show();
        call.enqueue(new Callback<List<Getallpackagelistbysmartcard>>() {
            @Override
            public void onResponse(Call<List<Getallpackagelistbysmartcard>> call, Response<List<Getallpackagelistbysmartcard>> response) {
                Log.i(TAG, "ResponseCode: " + response.code());
                mProgressdialog.cancel();
                msearch.setEnabled(true);
                mtryagainLayout.setVisibility(View.GONE);
                if (response.body() != null) {
                    handleResponse(response.body());
                } else {
                    Log.i(TAG, "Response is null");
                }
            }

            @Override
            public void onFailure(Call<List<Getallpackagelistbysmartcard>> call, Throwable t) {
                mProgressdialog.cancel();
                mRecyclerView.setVisibility(View.GONE);
                mtryagainLayout.setVisibility(View.VISIBLE);
                msearch.setEnabled(false);
                mInfo = Responseinfodialog.alertshow(ManagePackage.this, "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }

    /**
     * An empty list shows the empty text and disables search. Otherwise the first package's expiry
     * fills exdate and displayExpiry, and a new adapter replaces the old one. mAddedChannelid is
     * emptied first because the new adapter starts with nothing ticked.
     */
    private void handleResponse(List<Getallpackagelistbysmartcard> mResponseList) {

        this.mResponseList = mResponseList;
        if (mResponseList.isEmpty()) {
            mEmptyTextView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            msearch.setEnabled(false);
        } else {
            mEmptyTextView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            msearch.setEnabled(true);

            exdate = this.mResponseList.get(0).getExpirydate();
            displayExpiry = this.mResponseList.get(0).getExpirydate();
            LinearLayoutManager linearlayout = new LinearLayoutManager(getApplicationContext());
            mRecyclerView.setLayoutManager(linearlayout);
            mAddedChannelid.clear();

            // The adapter gets the fixed label "NotExpired" as well as the real expirystatus and
            // reference.
            mAdapter = new ManagePackageAdapter(ManagePackage.this, this.mResponseList, "NotExpired", msmartcardid, expirystatus, reference, new ManagePackageAdapter.SmartCardAlaCarte() {
                @Override
                public void checkSelection(boolean isChecked, String packageName, Double price, Integer channelid, Double percente, double tax, Double totalprice, Integer mypackageid) {
                    displaySelectedSmartCard(isChecked, channelid);
                }
            });

            mRecyclerView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();

        }
    }

    /**
     * channelid is an Integer, so remove matches by value and drops one equal entry; ticking the
     * same id twice without unticking leaves two entries.
     */
    private void displaySelectedSmartCard(boolean isChecked, Integer channelid) {
        StringBuilder mstarServicesList = new StringBuilder();

        if (isChecked)


            mAddedChannelid.add(channelid);
        else
            mAddedChannelid.remove(channelid);

    }

    /**
     * Uses the inline progress bar rather than the dialog; viewSelected also calls this every time
     * PLAN is chosen, which reloads the spinner.
     */
    public void loadPlanName() {
        SharedPreferences mSheredPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        int operatorId = mSheredPreferences.getInt("operatorId", 0);
        String androidId = mSheredPreferences.getString("androidId", "");
        String deviceId = mSheredPreferences.getString("deviceId", "");
        String passWord = mSheredPreferences.getString("passWord", "");

        ApiClient mApi = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(ManagePackage.this));
        Call<List<PlanNameListResponse>> call = mApi.getAllPlanName(androidId, deviceId, passWord, operatorId);
        mprogressbar.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<List<PlanNameListResponse>>() {
            @Override
            public void onResponse(Call<List<PlanNameListResponse>> call, Response<List<PlanNameListResponse>> response) {
                mprogressbar.setVisibility(View.GONE);
                Log.i(TAG, "ResponseCode: " + response.code());

                if (response.body() != null) {
                    getplan(response.body());
                } else {
                    Log.i(TAG, "Response is Empty");
                }
            }

            @Override
            public void onFailure(Call<List<PlanNameListResponse>> call, Throwable t) {
                mprogressbar.setVisibility(View.GONE);
                mInfo = Responseinfodialog.alertshow(ManagePackage.this, "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }

    /**
     * Builds three lists that share one index, so spinner position i gives name, days and id of
     * the same plan. The two fields are cleared first so a reload replaces them instead of
     * appending.
     */
    private void getplan(final List<PlanNameListResponse> body) {

        ArrayList<String> plinName = new ArrayList<>();
        mPlandays.clear();
        mPlanList.clear();
        for (PlanNameListResponse data : body) {
            plinName.add(data.getPlanName());
            mPlandays.add(data.getDays());
            mPlanList.add(data.getPlanid());
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinnertext, plinName);
        //setting adapter to spinner
        mPlanMonth.setAdapter(adapter);
    }

    /**
     * A null body shows no message.
     */
    private void smartCardReactivation(String smartcard) {

        // Sends the saved credentials with the smartcard; the reply body is read as a plain
        // string.
        SharedPreferences mSheredPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        String androidId = mSheredPreferences.getString("androidId", "");
        String deviceId = mSheredPreferences.getString("deviceId", "");
        String passWord = mSheredPreferences.getString("passWord", "");
        int operatorId = mSheredPreferences.getInt("operatorId", 0);

        ApiClient mApi = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(ManagePackage.this));
        Call<String> call = mApi.reActivateSmartCard(androidId, deviceId, passWord, operatorId, smartcard);

        mProgressdialog.show();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                mProgressdialog.cancel();
                Log.i(TAG, "ResponseCode : " + response.code());
                Log.i(TAG, "onResponse: ---------------------------");
                Log.i(TAG, "onResponse: " + response.body());
                Log.i(TAG, "onResponse: ____________________________");
                if (response.body() != null) {
                    checkReactivationStatus(response.body());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mProgressdialog.cancel();
                mInfo = Responseinfodialog.alertshow(ManagePackage.this, "CONNECTION FAILURE", Color.RED);
                mInfo.show();

                t.printStackTrace();
            }
        });
    }

    private void checkReactivationStatus(String response) {
        Log.i(TAG, "checkPackageUpdate: " + response);
        // Trims and lowercases before comparing, so " Success " also counts as success and shows a
        // dark grey dialog; any other text is shown as it is in red.
        if (response.trim().toLowerCase().equals("success")) {
            mInfo = Responseinfodialog.alertshow(ManagePackage.this, "Success", Color.DKGRAY);
            mInfo.show();
        } else {
            mInfo = Responseinfodialog.alertshow(ManagePackage.this, response, Color.RED);
            mInfo.show();
        }
    }

    /**
     * Bound by ButterKnife to the package update button. The selected label sets the type code and
     * the value sent: AMOUNT needs a whole number of at least 100, so "99" and "12.5" both get an
     * error while "100" passes. DATE needs a picked date, PLAN sends the picked plan id, and FIXED
     * DATE sends "0".
     */
    @OnClick(R.id.btn_managepackage_packageupdate)
    public void onClick(View view) {


        Object selected = mPlanSpinner.getSelectedItem();
        if (selected == null) {
            return;
        }
        String items = selected.toString();
        Log.i(TAG, items);

        if (items.equals("AMOUNT")) {
            mPlanType = 3;

            if (mPlanAmount.getText().toString().isEmpty()) {
                mPlanAmount.setError("PLEASE ENTER AMOUNT");
            } else {

                mPlanItem = mPlanAmount.getText().toString();

                int amount;
                try {
                    amount = Integer.parseInt(mPlanItem);
                } catch (NumberFormatException e) {
                    mPlanAmount.setError("PLEASE ENTER AMOUNT");
                    return;
                }

                if (amount >= 100) {
                    ShowConfiramtionDialog(mPlanType, mPlanItem);
                } else {
                    mPlanAmount.setError("PLEASE ENTER AMOUNT ABOVE 100");
                }
            }

        } else if (items.equals("DATE")) {
            mPlanType = 2;

            if (mPlanDate.getText().toString().isEmpty()) {
                mPlanDate.setError("PLEASE SELECT DATE");
            } else {
                mPlanItem = mPlanDate.getText().toString();

                ShowConfiramtionDialog(mPlanType, mPlanItem);
            }
        } else if (items.equals("PLAN")) {
            mPlanType = 1;
            mPlanItem = String.valueOf(mPlanId);
            ShowConfiramtionDialog(mPlanType, mPlanItem);

        } else if (items.equalsIgnoreCase("FIXED DATE")) {

            mPlanType = 4;
            mPlanItem = String.valueOf(0);
            ShowConfiramtionDialog(mPlanType, mPlanItem);
        }

    }

    private void ShowConfiramtionDialog(Integer mPlanType, String mPlanItem) {
        // Passes the current ticked channel ids and expirystatus with the chosen type and value.
        final ManagePackageRechargeConfirmationDialog manageRecharge = ManagePackageRechargeConfirmationDialog.newInstance(msmartcardid, subscribername, mPlanType, mPlanItem, mAddedChannelid, expirystatus);
        manageRecharge.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        manageRecharge.show(getSupportFragmentManager(), "fragment_managepackage");


    }


    /**
     * Public so other code can reset the ticked channel ids; the field ends up pointing at a new
     * empty list.
     */
    public void cleardate() {
        mAddedChannelid.clear();
        mAddedChannelid = new ArrayList<>();
    }


    /**
     * Public; shows the base, add-on and a-la-carte buttons together.
     */
    public void viewbutton() {
        mAddonPackageUpdateBtn.setVisibility(View.VISIBLE);
        mAlacarteUpdateBtn.setVisibility(View.VISIBLE);
        mBasePackageUpdateBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super, so the list is cleared even as the screen is leaving.
        mAddedProductType.clear();
        Log.i("onBackPressedCalled", "Calling");

    }

    /**
     * Order PLAN, FIXED DATE, DATE, AMOUNT, filtered by the is_* preferences; the fallback for any
     * stored plan type other than 2 or 4.
     */
    private void getchoosingplan() {
        SharedPreferences mSheredPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        boolean is_plan_show = mSheredPreferences.getBoolean("is_plan", false);
        boolean is_amount_show = mSheredPreferences.getBoolean("is_amount", false);
        boolean is_date_show = mSheredPreferences.getBoolean("is_date", false);
        boolean is_datetodate_show = mSheredPreferences.getBoolean("is_datetodate", false);


        CatagoryType = new ArrayList<>();


        if (is_plan_show) {
            CatagoryType.add("PLAN");
        }
        if (is_datetodate_show) {
            CatagoryType.add("FIXED DATE");
        }
        if (is_date_show) {
            CatagoryType.add("DATE");
        }
        if (is_amount_show) {
            CatagoryType.add("AMOUNT");
        }


        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinnertext, CatagoryType);
        //setting adapter to spinner
        mPlanSpinner.setAdapter(adapter);
    }

    /**
     * AMOUNT and DATE clear their field and show only that input. For FIXED DATE the later GONE on
     * the plan spinner overrides the earlier VISIBLE, so no input is shown. PLAN reloads the plan
     * names and shows the plan spinner with its container. Any other label changes nothing.
     */
    private void viewSelected(String choose) {

        if (choose.equals("AMOUNT")) {
            mPlanAmount.setText("");
            mPlanAmount.setVisibility(View.VISIBLE);
            mPlanDate.setVisibility(View.GONE);
            mPlanMonth.setVisibility(View.GONE);
            mMothView.setVisibility(View.GONE);
        } else if (choose.equals("DATE")) {
            mPlanAmount.setVisibility(View.GONE);
            mPlanDate.setText("");
            mPlanDate.setVisibility(View.VISIBLE);
            mPlanMonth.setVisibility(View.GONE);
            mMothView.setVisibility(View.GONE);
        }else if (choose.equalsIgnoreCase("FIXED DATE")) {

            mPlanMonth.setVisibility(View.VISIBLE);
            mPlanAmount.setVisibility(View.GONE);
            mPlanDate.setVisibility(View.GONE);
            mPlanMonth.setVisibility(View.GONE);
            mMothView.setVisibility(View.GONE);

        } else if (choose.equals("PLAN")) {
            loadPlanName();
            mPlanAmount.setVisibility(View.GONE);
            mPlanDate.setVisibility(View.GONE);
            mPlanMonth.setVisibility(View.VISIBLE);
            mMothView.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Returns the first whitespace-separated word after trimming, for example "Gold" from "  Gold
     * Pack ".
     */
    private String splitString(String str) {
        String arr[] = str.trim().split("\\s+");
        return arr[0];
    }

    /**
     * Wraps the text in an HTML font tag with the colour inserted unquoted.
     */
    private String getColoredSpanned(String text, String color) {
        return "<font color=" + color + ">" + text + "</font>";
    }

    /**
     * Reloads the package list every time the screen comes to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadSubscriberPackage();
    }

    @Override
    protected void onDestroy() {
        // Clears the statics only when they still belong to this instance, so a newer instance
        // that set them in its own onCreate keeps its field and listener.
        if (mPlanDate == findViewById(R.id.txt_date)) {
            mPlanDate = null;
            startdateSetListener = null;
        }
        super.onDestroy();
    }
}
