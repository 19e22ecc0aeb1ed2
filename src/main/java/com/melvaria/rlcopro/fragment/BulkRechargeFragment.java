/*
 * Fetches card entries for a date range and a package order id from the server, lets the operator
 * tick smartcards in a list and pick a base package and a plan, then posts one bulk operation
 * request built from those choices. onCreateView sets both dates to today and starts four Retrofit
 * calls: plans, filter packages, base packages, and the card list for order id 0. The listeners
 * wired in onViewCreated then drive the reloads. Spinner picks become ids through parallel lists
 * filled by the response handlers, so list order must match spinner order. The dates live in
 * static fields so the nested static date-picker fragments can read and write them.
 */
package com.melvaria.rlcopro.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.activities.NavigationActivity;
import com.melvaria.rlcopro.adapter.BulkRechargeAdapter;
import com.melvaria.rlcopro.helper.AddSubscriberSendDetails;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.helper.SearchableSpinner;
import com.melvaria.rlcopro.helper.onSingleClickListener;
import com.melvaria.rlcopro.model.BulkRechargeSelectedSmartcard;
import com.melvaria.rlcopro.model.ExpiryCardListResponse;
import com.melvaria.rlcopro.model.LcoPackageNameList;
import com.melvaria.rlcopro.model.PlanNameListResponse;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * sendRequest reads only mbaseorderid, mPlanId, mIncludeAddon and the smartcard string. The first
 * three are set through the spinners and the addon dialog; until then they keep 0, 0 and false.
 */
public class BulkRechargeFragment extends Fragment {
    public String date = "";
    /**
     * Base package ids, one per name in mPackageSpinner, filled in handleResponse together with
     * mPackageamount and mPackageorderid at the same index.
     */
    ArrayList<Integer> mPackageList = new ArrayList<>();
    /**
     * Filter spinner labels. Index 0 is always "ALL PACKAGE", and mfilterPackageList and
     * mfilterPackageorderid hold 0 at that index.
     */
    ArrayList<String> mSpinnerList = new ArrayList<>();
    /**
     * Smartcards ticked in the current list, in tick order; cleared whenever a non-empty list is
     * loaded.
     */
    List<String> mAddedSmartcard = new ArrayList<>();
    List<BulkRechargeSelectedSmartcard> mBulkList = new ArrayList<>();
    /**
     * Calendar behind the end-date field. It is static because the static label methods and picker
     * fragments reach it without an instance.
     */
    private static Calendar myCalender;
    private static String TAG = BulkRechargeFragment.class.getSimpleName();
    /**
     * Start-date counterpart of myCalender, written by startdateSetListener and read by
     * updateDateLabel.
     */
    private static Calendar myCalender1;
    private List<ExpiryCardListResponse> mResponseList;
    private String userName;
    private String passWord;
    private List<LcoPackageNameList> lcoPackages, filterLcoPackages;
    private ProgressDialog mProgressDialog;
    private int mPackageId;
    private BulkRechargeAdapter mExpiryAdapter;
    /**
     * Static so the nested picker fragments and the static label methods can reach them. They are
     * set in onCreateView and nulled in onDestroyView, so those methods only work while the view
     * exists.
     */
    private static EditText menddate, mStartdate;
    /**
     * End date as "year-month-day" text. loadExpirySubscriber sends it, and EndDatePickerFragment
     * splits it to seed the picker.
     */
    private static String EndDate;
    private static DatePickerDialog.OnDateSetListener dateSetListener;
    private static String StartDate;
    private static DatePickerDialog.OnDateSetListener startdateSetListener;
    /**
     * Last state of the Cb_all box, handed to each new BulkRechargeAdapter.
     */
    private boolean mAllselected;
    private ArrayList<Double> mPackageamount = new ArrayList<>();
    private ArrayList<Integer> mPackageorderid = new ArrayList<>();
    /**
     * Order id of the base package picked in mPackageSpinner; this, not mPackageId, is what the
     * start button sends.
     */
    private int mbaseorderid = 0;
    private AlertDialog mInfo;
    private String mPackageName;
    /**
     * Answer to the addon dialog; false until "Yes" is chosen.
     */
    private boolean mIncludeAddon;
    private ArrayList<Integer> mfilterPackageList = new ArrayList<>();
    private ArrayList<Integer> mfilterPackageorderid = new ArrayList<>();
    private int mfilterPackageId;
    /**
     * Order id of the filter package, 0 for "ALL PACKAGE"; the checkbox, mGet and filter reloads
     * all pass it.
     */
    private int mfilterbaseorderid;
    @BindView(R.id.Cb_all)
    CheckBox mAll;
    @BindView(R.id.bulk_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.Btn_count)
    Button mCount;
    @BindView(R.id.Tv_bulkEmptyList)
    TextView mEmptyList;
    @BindView(R.id.packagespinner)
    SearchableSpinner mFilterPackageSpinner;
    @BindView(R.id.Btn_startservice)
    Button mStartService;
    @BindView(R.id.ll_bulkspin)
    LinearLayout mPackageSelection;
    @BindView(R.id.bulk_spinner)
    SearchableSpinner mPackageSpinner;
    @BindView(R.id.bulk_getexpiry)
    Button mGet;
    @BindView(R.id.Cb_active)
    CheckBox mActive;
    @BindView(R.id.bulkplan_spinner)
    SearchableSpinner mPlanSpinner;
    /**
     * Plan ids and days in plan spinner order, appended by getplan.
     */
    private ArrayList<Integer> mPlanList = new ArrayList<>();
    private int mPlanId;
    private int mPlanDay;
    private ArrayList<Integer> mPlanDays = new ArrayList<>();


    /**
     * The arguments bundle is empty; nothing is passed in.
     */
    public static BulkRechargeFragment newInstance() {
        BulkRechargeFragment fragment = new BulkRechargeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
    }

    @Override
    public void onDestroyView() {
        // The static fields would otherwise keep the destroyed views reachable, and the anonymous
        // listeners keep this fragment reachable through their enclosing-instance reference. After
        // this point updateLabel, updateDateLabel and the picker listeners must not run.
        super.onDestroyView();
        menddate = null;
        mStartdate = null;
        dateSetListener = null;
        startdateSetListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bulk_recharge, container, false);
        // Binding must come first, since the loads below and onViewCreated touch the @BindView
        // fields.
        ButterKnife.bind(this, view);
        menddate = view.findViewById(R.id.bulk_enddate);
        mStartdate = view.findViewById(R.id.bulk_startdate);
        // Both dates start as today in yyyy-MM-dd, the form the picker fragments split and the
        // date listeners parse.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        StartDate = dateFormat.format(calendar.getTime());
        EndDate = dateFormat.format(calendar.getTime());
        mStartdate.setText(StartDate);
        menddate.setText(EndDate);
        // Created before the loads, because each load calls show() on it right away.
        mProgressDialog = CommonUtils.getProgressDialog(getContext());
        myCalender = Calendar.getInstance();
        myCalender1 = Calendar.getInstance();
        // The four calls run concurrently and may finish in any order, sharing one progress
        // dialog. loadExpirySubscriber(0) reads StartDate and EndDate, so it must stay after they
        // are set above.
        loadPlanName();
        loadfilterpackagespinner();
        loadBasePackageName();
        loadExpirySubscriber(0);

        return view;
    }

    private void loadfilterpackagespinner() {
        // Credentials and operator id come from the default SharedPreferences, with "" and 0 when
        // absent; the userName and passWord fields are refreshed as a side effect.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        userName = sharedPreferences.getString("user", "");
        passWord = sharedPreferences.getString("passWord", "");
        int operatorId = sharedPreferences.getInt("operatorId", 0);
        String androidId = sharedPreferences.getString("androidId", "");
        String deviceId = sharedPreferences.getString("deviceId", "");
        String passWord = sharedPreferences.getString("passWord", "");
        ApiClient apiClient = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<List<LcoPackageNameList>> call = apiClient.getLcoAllPackageName(androidId, deviceId, passWord, operatorId);
        mProgressDialog.show();
        call.enqueue(new Callback<List<LcoPackageNameList>>() {
            @Override
            public void onResponse(Call<List<LcoPackageNameList>> call, Response<List<LcoPackageNameList>> response) {
                mProgressDialog.cancel();
                Log.i(TAG, "ResponseCode: " + response.code());
                // A null body, as Retrofit gives for a non-2xx response, only logs and leaves the
                // spinner as it was.
                if (response.body() != null) {
                    handlefilterResponse(response.body());
                } else {
                    Log.i(TAG, "Response is Empty ");
                }

            }

            @Override
            public void onFailure(Call<List<LcoPackageNameList>> call, Throwable t) {
                mProgressDialog.cancel();
                // A network or conversion failure shows a red alert and leaves the spinner
                // unchanged.
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }

    /**
     * The lists are cleared and then filled again, so each call replaces the spinner data.
     */
    private void handlefilterResponse(List<LcoPackageNameList> lcoPackageNameLists) {
        mSpinnerList.clear();
        mfilterPackageList.clear();
        mfilterPackageorderid.clear();
        filterLcoPackages = new ArrayList<>();
        filterLcoPackages = lcoPackageNameLists;
        // Size counts server packages only, so three packages give four spinner entries but a
        // title count of 3.
        String Size = String.valueOf(filterLcoPackages.size());
        // index -1 adds the leading "ALL PACKAGE" entry
        for (int i = -1; i < filterLcoPackages.size(); i++) {
            if (i == -1) {
                // The "ALL PACKAGE" entry carries order id 0, the same value onCreateView uses for
                // the first list load.
                mfilterPackageList.add(0);
                mfilterPackageorderid.add(0);
                mSpinnerList.add("ALL PACKAGE");
            } else {
                mSpinnerList.add(filterLcoPackages.get(i).getPackageName());
                mfilterPackageList.add(filterLcoPackages.get(i).getId());
                mfilterPackageorderid.add(filterLcoPackages.get(i).getOrderid());
            }
        }
        ArrayAdapter adapter = new ArrayAdapter(getContext(), R.layout.spinnertext, mSpinnerList);
        mFilterPackageSpinner.setAdapter(adapter);
        mFilterPackageSpinner.setTitle("Select Package   \nCount  : " + Size);

    }

    private void loadBasePackageName() {
        // Sends the same request as loadfilterpackagespinner but feeds mPackageSpinner. It runs
        // again after each filter change so handleResponse can drop the newly filtered package
        // from the base choices.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        userName = sharedPreferences.getString("user", "");
        passWord = sharedPreferences.getString("passWord", "");
        int operatorId = sharedPreferences.getInt("operatorId", 0);
        String androidId = sharedPreferences.getString("androidId", "");
        String deviceId = sharedPreferences.getString("deviceId", "");
        String passWord = sharedPreferences.getString("passWord", "");
        ApiClient apiClient = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<List<LcoPackageNameList>> call = apiClient.getLcoAllPackageName(androidId, deviceId, passWord, operatorId);
        mProgressDialog.show();
        call.enqueue(new Callback<List<LcoPackageNameList>>() {
            @Override
            public void onResponse(Call<List<LcoPackageNameList>> call, Response<List<LcoPackageNameList>> response) {
                mProgressDialog.cancel();
                Log.i(TAG, "ResponseCode: " + response.code());
                if (response.body() != null) {
                    handleResponse(response.body());
                } else {
                    Log.i(TAG, "Response is Empty ");
                }

            }

            @Override
            public void onFailure(Call<List<LcoPackageNameList>> call, Throwable t) {
                mProgressDialog.cancel();
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }

    /**
     * Package ids, rates and order ids are kept in parallel lists with one entry per name shown, in
     * response order. The package picked in the filter spinner is left out of all four.
     */
    private void handleResponse(List<LcoPackageNameList> lcoPackageNameLists) {
        mProgressDialog.cancel();
        lcoPackages = lcoPackageNameLists;
        ArrayList<String> packagename = new ArrayList<>();
        String Size = String.valueOf(lcoPackages.size());
        mPackageList.clear();
        mPackageamount.clear();
        mPackageorderid.clear();
        for (LcoPackageNameList lcoPackage : lcoPackages) {
            // Objects.equals accepts a null mPackageName. Before any filter pick, only an entry
            // whose name is also null is skipped; after picking "ALL PACKAGE", nothing is skipped
            // unless a package has that name.
            if (Objects.equals(lcoPackage.getPackageName(), mPackageName))
                continue;
            packagename.add(lcoPackage.getPackageName());
            mPackageList.add(lcoPackage.getId());
            mPackageamount.add(lcoPackage.getPackageRate());
            mPackageorderid.add(lcoPackage.getOrderid());
        }

        // Spinner position i maps to index i of the parallel lists, which mPackageSpinner's
        // listener relies on.
        ArrayAdapter adapter = new ArrayAdapter(getContext(), R.layout.spinnertext, packagename);
        mPackageSpinner.setAdapter(adapter);
        mPackageSpinner.setTitle("Select Package");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mActive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click has already toggled the box when it is read here. The dialog then sets
                // the box to match the answer, so the final state follows the answer, not the tap.
                boolean isChecked = mActive.isChecked();
                showAlertDialog(isChecked);
            }
        });
        mAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The flag only reaches the list through the adapter built on reload, so the list
                // reloads with the current filter order id.
                mAllselected = b;
                loadExpirySubscriber(mfilterbaseorderid);
            }
        });
        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDay) {
                // The month arrives 0-based and is shifted and zero-padded for the text, but the
                // day is not padded. Month index 2 and day 5 give "...-03-5", which
                // SimpleDateFormat still parses.
                myCalender.set(Calendar.YEAR, selectedYear);
                myCalender.set(Calendar.MONTH, selectedMonth);
                myCalender.set(Calendar.DAY_OF_MONTH, selectedDay);
                try {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    int monthCheck = selectedMonth + 1;
                    String month;
                    if (monthCheck < 10) {
                        month = "0" + String.valueOf(monthCheck);
                    } else {
                        month = String.valueOf(monthCheck);
                    }
                    // The start is taken from the field text, so the comparison uses what is
                    // shown.
                    StartDate = mStartdate.getText().toString();
                    Log.i("enddate", EndDate);
                    EndDate = selectedYear + "-" + month + "-" + selectedDay;
                    Date strDate = formatter.parse(StartDate);
                    Date endDate = formatter.parse(EndDate);
                    // If the new end falls before the start, the start is pulled to the end,
                    // keeping start no later than end.
                    boolean dateStat = endDate.before(strDate);
                    if (dateStat) {
                        StartDate = EndDate;
                        mStartdate.setText(StartDate);
                    }
                } catch (Exception e) {
                    System.out.print(e.getMessage());
                }
                // updateLabel writes the padded form of myCalender into the end field. EndDate
                // keeps the unpadded string until mGet copies the field back.
                updateLabel();
            }
        };
        // Mirror of dateSetListener for the start date: if the new start falls after the end, the
        // end is pushed to the start, then updateDateLabel rewrites the start field.
        startdateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDay) {
                myCalender1.set(Calendar.YEAR, selectedYear);
                myCalender1.set(Calendar.MONTH, selectedMonth);
                myCalender1.set(Calendar.DAY_OF_MONTH, selectedDay);
                try {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    int monthCheck = selectedMonth + 1;
                    String month;
                    if (monthCheck < 10) {
                        month = "0" + String.valueOf(monthCheck);
                    } else {
                        month = String.valueOf(monthCheck);
                    }
                    EndDate = menddate.getText().toString();
                    Log.i("enddate", EndDate);
                    StartDate = selectedYear + "-" + month + "-" + selectedDay;
                    Date strDate = formatter.parse(StartDate);
                    Date endDate = formatter.parse(EndDate);
                    boolean dateStat = endDate.before(strDate);
                    if (dateStat) {
                        EndDate = StartDate;
                        menddate.setText(EndDate);
                    }
                } catch (Exception e) {
                    System.out.print(e.getMessage());
                }
                updateDateLabel();
            }
        };
        mStartdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker fragments hold no reference to this fragment. They read StartDate or
                // EndDate and report to the static listeners set above.
                StartDatePickerFragment date = new StartDatePickerFragment();
                date.show(getFragmentManager(), "Start Date Picker");
            }
        });
        menddate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EndDatePickerFragment date = new EndDatePickerFragment();
                date.show(getFragmentManager(), "EndDate Picker");
            }
        });
        mPackageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // i indexes the parallel lists filled in handleResponse.
                mPackageId = mPackageList.get(i);
                Log.i("PACKAGID", String.valueOf(mPackageId));
                mbaseorderid = mPackageorderid.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        mGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field text, not the static strings, becomes the range, which also replaces
                // any unpadded value left by the date listeners.
                StartDate = mStartdate.getText().toString();
                EndDate = menddate.getText().toString();
                if (!StartDate.isEmpty() && !EndDate.isEmpty()) {
                    // The reload keeps the current filter order id.
                    loadExpirySubscriber(mfilterbaseorderid);
                } else {
                    Toast.makeText(getContext(), "Please Select Date", Toast.LENGTH_SHORT).show();
                }

            }
        });
        mPlanSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mPlanList and mPlanDays in the order getplan appended them.
                mPlanId = mPlanList.get(position);
                mPlanDay = mPlanDays.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mFilterPackageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The list and base packages reload only when isDirty() is true; otherwise only
                // the three filter fields are updated.
                boolean dirty = mFilterPackageSpinner.isDirty();
                mPackageName = mSpinnerList.get(i);
                mfilterPackageId = mfilterPackageList.get(i);
                mfilterbaseorderid = mfilterPackageorderid.get(i);
                if (dirty) {
                    loadExpirySubscriber(mfilterbaseorderid);
                    // Re-running handleResponse leaves out the package now named by mPackageName.
                    loadBasePackageName();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        mStartService.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                AddSubscriberSendDetails sendDetails = AddSubscriberSendDetails.getInstance();
                // The smartcard string comes from the shared AddSubscriberSendDetails instance; a
                // null and an empty value give the same toast.
                if (sendDetails.getbulkrecharge() != null) {
                    if (!sendDetails.getbulkrecharge().isEmpty()) {
                        // The string is captured at click time, while mbaseorderid and mPlanId are
                        // read when "Yes" is pressed.
                        final String smartcard = sendDetails.getbulkrecharge();
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setMessage("Do you want to  start the request ?")
                                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        sendRequest(mbaseorderid, mPlanId, smartcard);
                                        dialog.dismiss();

                                    }
                                })
                                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                    }
                                });
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                        // With cancelable off, back or an outside touch cannot dismiss it; only
                        // Yes or No closes it.
                        alertDialog.setCancelable(false);
                    } else {
                        Toast.makeText(getContext(), "PLEASE SELECT  SMARTCARD", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), "PLEASE SELECT  SMARTCARD", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    private void showAlertDialog(boolean isChecked) {
        // Stores the answer in mIncludeAddon and sets Cb_active to match it in both branches.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("Do you want to include active addon and alacarte ?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        mIncludeAddon = true;
                        mActive.setChecked(true);
                        dialog.dismiss();

                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        mIncludeAddon = false;
                        mActive.setChecked(false);
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        alertDialog.setCancelable(false);
        // The message view exists only after show(), so its text size is set afterwards.
        TextView messageText = alertDialog.findViewById(android.R.id.message);
        messageText.setTextSize(20);
    }

    public void loadExpirySubscriber(int orderid) {
        // orderid 0 is the "ALL PACKAGE" value. The range comes from the static StartDate and
        // EndDate, so callers must set those first; credentials are re-read on every call.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        int operatorId = sharedPreferences.getInt("operatorId", 0);
        String androidId = sharedPreferences.getString("androidId", "");
        String deviceId = sharedPreferences.getString("deviceId", "");
        String passWord = sharedPreferences.getString("passWord", "");
        ApiClient apiClient = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<List<ExpiryCardListResponse>> call = apiClient.getBulkRechargeList(androidId, deviceId, passWord, operatorId, StartDate, EndDate, orderid);
        mProgressDialog.show();
        call.enqueue(new Callback<List<ExpiryCardListResponse>>() {
            @Override
            public void onResponse(Call<List<ExpiryCardListResponse>> call, Response<List<ExpiryCardListResponse>> response) {
                // The dialog stays up until handleExpiryResponse cancels it at its end; only a
                // null body cancels it here.
                mProgressDialog.show();
                Log.i(TAG, "ResponseCode: " + response.code());
                if (response.body() != null) {
                    handleExpiryResponse(response.body());
                } else {
                    mProgressDialog.cancel();
                    Log.i(TAG, "Response is null");
                }
            }

            @Override
            public void onFailure(Call<List<ExpiryCardListResponse>> call, Throwable t) {
                // On failure the current list stays as it was.
                mProgressDialog.cancel();
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }

    private void handleExpiryResponse(List<ExpiryCardListResponse> expiryCardListResponses) {
        mProgressDialog.show();
        mResponseList = new ArrayList<>();
        mResponseList = expiryCardListResponses;
        // On an empty result the previous adapter and mAddedSmartcard are left untouched; only
        // visibility and the "TOTAL : 0" count change. A non-empty result shows the bare size,
        // such as "12".
        if (mResponseList.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
            mEmptyList.setVisibility(View.VISIBLE);
            mCount.setText("TOTAL : 0");
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mEmptyList.setVisibility(View.GONE);
            mCount.setText(String.valueOf(mResponseList.size()));
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            mRecyclerView.setLayoutManager(linearLayoutManager);
            // A new adapter is built on each load with the current mAllselected. Each tick or
            // untick in it calls checkSelection, which is routed to sendArraylist.
            mExpiryAdapter = new BulkRechargeAdapter(mResponseList, getActivity(), mAllselected, new BulkRechargeAdapter.SmartCardAlaCarte() {

                @Override
                public void checkSelection(boolean b, String smartCard, Integer productId) {
                    sendArraylist(b, smartCard, productId);
                }
            });
            mRecyclerView.setAdapter(mExpiryAdapter);
            mExpiryAdapter.notifyDataSetChanged();
            // Cleared after the new adapter is attached, so picks from the previous list don't
            // carry over.
            mAddedSmartcard.clear();
        }
        mProgressDialog.cancel();

    }

    private void sendArraylist(boolean b, String smartCard, int productId) {

        // Ticking appends the card and passes the same list to AddSubscriberSendDetails; unticking
        // removes the first equal entry. The button shows the list size, so ticking two cards and
        // unticking one gives "UPDATE(1)". A card ticked twice is stored twice.
        if (b) {
            mAddedSmartcard.add(smartCard);
            AddSubscriberSendDetails.getInstance().setBulksmartcard(mAddedSmartcard);
            mStartService.setText("UPDATE(" + String.valueOf(mAddedSmartcard.size()) + ")");
        } else {
            mAddedSmartcard.remove(smartCard);
            mStartService.setText("UPDATE(" + String.valueOf(mAddedSmartcard.size()) + ")");

        }

    }

    private void loadPlanName() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        userName = sharedPreferences.getString("user", "");
        passWord = sharedPreferences.getString("passWord", "");
        int operatorId = sharedPreferences.getInt("operatorId", 0);
        String androidId = sharedPreferences.getString("androidId", "");
        String deviceId = sharedPreferences.getString("deviceId", "");
        String passWord = sharedPreferences.getString("passWord", "");
        ApiClient apiClient = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        // The request uses this.passWord, the field just read. The shadowing local comes from the
        // same "passWord" key, so both hold the same value.
        Call<List<PlanNameListResponse>> call = apiClient.getAllPlanName(androidId, deviceId, this.passWord, operatorId);
        mProgressDialog.show();
        call.enqueue(new Callback<List<PlanNameListResponse>>() {
            @Override
            public void onResponse(Call<List<PlanNameListResponse>> call, Response<List<PlanNameListResponse>> response) {
                mProgressDialog.cancel();
                Log.i(TAG, "ResponseCode: " + response.code());
                if (response.body() != null) {
                    Log.d(TAG, "onResponse:    " + response.body().toString());
                    getplan(response.body());
                } else {
                    Log.i(TAG, "Response is Empty ");
                }

            }

            @Override
            public void onFailure(Call<List<PlanNameListResponse>> call, Throwable t) {
                mProgressDialog.cancel();
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }

    private void getplan(List<PlanNameListResponse> planNameListResponseList) {
        // Entries are appended in response order, so spinner position i maps to mPlanList.get(i)
        // and mPlanDays.get(i). A null list leaves the spinner untouched.
        if (planNameListResponseList != null) {
            ArrayList<String> planname = new ArrayList<>();
            for (PlanNameListResponse planNameListResponse : planNameListResponseList) {
                planname.add(planNameListResponse.getPlanName());
                mPlanList.add(planNameListResponse.getPlanid());
                mPlanDays.add(planNameListResponse.getDays());
            }
            ArrayAdapter adapter = new ArrayAdapter(getContext(), R.layout.spinnertext, planname);
            mPlanSpinner.setAdapter(adapter);

        }
    }

    /**
     * mIncludeAddon is sent as it stands when the request starts: the answer to the last addon
     * dialog, as the Cb_active box shows it.
     */
    private void sendRequest(int baseOrderId, int planId, String smartcard) {
        // Credentials are re-read here, and the request carries the smartcard string captured when
        // the start button was clicked.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        String androidId = sharedPreferences.getString("androidId", "");
        String deviceId = sharedPreferences.getString("deviceId", "");
        String passWord = sharedPreferences.getString("passWord", "");
        int operatorId = sharedPreferences.getInt("operatorId", 0);
        ApiClient apiClient = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<String> call = apiClient.sendBulkOperation(androidId, deviceId, passWord, operatorId, smartcard, baseOrderId, planId, mIncludeAddon);
        mProgressDialog.show();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                mProgressDialog.cancel();
                String insertionStatus = response.body();
                Log.i(TAG, "onResponse: " + insertionStatus);
                // A null body only logs; no dialog is shown and the list is not reloaded.
                if (insertionStatus != null) {
                    checkInsertionStatus(insertionStatus);
                } else {
                    Log.i(TAG, "Response is null");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mProgressDialog.cancel();
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                // A failure runs the same follow-up as success. Unticking Cb_all reloads with the
                // filter order id through its listener if it was ticked; then the list reloads
                // with order id 0, and NavigationActivity opens with BALANCETITLE 17.
                mAll.setChecked(false);
                loadExpirySubscriber(0);
                Intent intent = new Intent(getContext(), NavigationActivity.class);
                intent.putExtra("BALANCETITLE", 17);
                startActivity(intent);
                t.printStackTrace();

            }
        });
    }

    private void checkInsertionStatus(String insertionStatus) {
        // The match ignores case and surrounding whitespace, so " Service Started Successfully "
        // passes. Any other text is shown in red exactly as the server sent it.
        if (insertionStatus.trim().toLowerCase().equals("service started successfully")) {
            mInfo = Responseinfodialog.alertshow(getContext(), "DATA UPLOADED,SERVICE WILL BE START", Color.DKGRAY);
            mInfo.show();
            mAll.setChecked(false);
            // Reloads with 0, the "ALL PACKAGE" order id, whatever the filter spinner currently
            // shows.
            loadExpirySubscriber(0);
            Intent intent = new Intent(getContext(), NavigationActivity.class);
            intent.putExtra("BALANCETITLE", 17);
            startActivity(intent);
        } else {
            mInfo = Responseinfodialog.alertshow(getContext(), insertionStatus, Color.RED);
            mInfo.show();
        }
    }

    private void showAddonAlertDialog(boolean isChecked) {
        // Yes shows the base package row and reloads its choices; No hides the row and resets
        // mPackageId to 0. mbaseorderid keeps its value in both cases.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("Do you want to change the base package ?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        mPackageSelection.setVisibility(View.VISIBLE);
                        loadBasePackageName();
                        dialog.dismiss();

                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        mPackageSelection.setVisibility(View.GONE);
                        mPackageId = 0;
                        dialog.dismiss();
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        alertDialog.setCancelable(false);
        TextView messageText = alertDialog.findViewById(android.R.id.message);
        messageText.setTextSize(20);
    }

    /**
     * Static, as fragment classes must be instantiable without an enclosing instance. Its state
     * comes from the outer static fields, and its dialog reports to dateSetListener.
     */
    public static class EndDatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // EndDate must have three dash-separated parts in year-month-day order. A value ending
            // in "-03-05" seeds month index 2 and day 5, since DatePickerDialog months are
            // 0-based.
            String[] separated = EndDate.split("-");
            int day = Integer.parseInt(separated[2]);
            int month = Integer.parseInt(separated[1]) - 1;
            int year = Integer.parseInt(separated[0]);
            Log.i("reg_date1", String.valueOf(EndDate));
            Log.i("year1", String.valueOf(year));
            Log.i("month1", String.valueOf(month));
            Log.i("day1", String.valueOf(day));

            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), android.R.style.Theme_Holo_Light_Dialog, dateSetListener, year, month, day);
            datePickerDialog.getDatePicker();
            // Shows the spinner-style picker with the calendar view hidden.
            datePickerDialog.getDatePicker().setSpinnersShown(true);
            datePickerDialog.getDatePicker().setCalendarViewShown(false);

            return datePickerDialog;
        }

        /**
         * Sets the end calendar and rewrites the end field without the start/end ordering check;
         * the dialog built above reports to dateSetListener instead.
         */
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            myCalender.set(Calendar.YEAR, year);
            myCalender.set(Calendar.MONTH, month);
            myCalender.set(Calendar.DAY_OF_MONTH, day);
            updateLabel();
        }
    }

    /**
     * Start-date twin of EndDatePickerFragment, seeded from StartDate and reporting to
     * startdateSetListener.
     */
    public static class StartDatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            String[] separated = StartDate.split("-");
            int day = Integer.parseInt(separated[2]);
            int month = Integer.parseInt(separated[1]) - 1;
            int year = Integer.parseInt(separated[0]);
            Log.i("reg_date", String.valueOf(StartDate));
            Log.i("year1", String.valueOf(year));
            Log.i("month1", String.valueOf(month));
            Log.i("day1", String.valueOf(day));

            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), android.R.style.Theme_Holo_Light_Dialog, startdateSetListener, year, month, day);
            datePickerDialog.getDatePicker();
            datePickerDialog.getDatePicker().setSpinnersShown(true);
            datePickerDialog.getDatePicker().setCalendarViewShown(false);

            return datePickerDialog;
        }

        /**
         * Sets the start calendar and rewrites the start field without the ordering check that
         * startdateSetListener performs.
         */
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            myCalender1.set(Calendar.YEAR, year);
            myCalender1.set(Calendar.MONTH, month);
            myCalender1.set(Calendar.DAY_OF_MONTH, day);
            updateDateLabel();
        }
    }

    /**
     * Formats myCalender1 as yyyy-MM-dd into the start field. Locale.US keeps the digits ASCII,
     * matching what the listeners parse and the pickers split; mStartdate must be non-null.
     */
    private static void updateDateLabel() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat dateFormat = new SimpleDateFormat(myFormat, Locale.US);
        mStartdate.setText(dateFormat.format(myCalender1.getTime()));
    }


    /**
     * Same as updateDateLabel, for myCalender and the end field; menddate must be non-null.
     */
    private static void updateLabel() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat dateFormat = new SimpleDateFormat(myFormat, Locale.US);
        menddate.setText(dateFormat.format(myCalender.getTime()));
    }
}
