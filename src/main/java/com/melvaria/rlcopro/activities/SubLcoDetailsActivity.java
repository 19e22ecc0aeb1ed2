/*
 * Shows a date-range report of rows for a selected sub-LCO, chosen from a spinner that the server
 * fills. onCreate sets a default range and wires quick-range buttons, two date-picker dialogs, a
 * name search and the spinner; each of these reads or writes the shared static StartDate/EndDate
 * strings. loadSublcoHistoryList sends those two strings, with stored credentials, to the server,
 * and handleResponses draws the rows, count and total. The start and end fields, their calendars
 * and their listeners are static so the static DatePicker fragments can reach them; they are valid
 * only between onCreate and onDestroy.
 */
package com.melvaria.rlcopro.activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.adapter.SubLcoDateWiseAdapter;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.LocaleHelper;
import com.melvaria.rlcopro.helper.PermissionChecker;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.helper.SearchableSpinner;
import com.melvaria.rlcopro.model.SubLcoListResponse;
import com.melvaria.rlcopro.model.SublcoDateWiseReportResponse;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubLcoDetailsActivity extends AppCompatActivity {

    private static final String TAG = SubLcoDetailsActivity.class.getSimpleName();
    /**
     * Stays 0 until the spinner picks an entry, so the first report request from onCreate is sent
     * with id 0.
     */
    private int mSubLcoid;
    /**
     * Kept index-aligned with the spinner's name list, so spinner position i maps to the id at
     * index i.
     */
    private ArrayList<Integer> mSubLcoIdList = new ArrayList<>();

    @BindView(R.id.rv_sublcoReport)
    RecyclerView mreportrecyclerview;

    @BindView(R.id.et_reportsearch)
    EditText mSearchText;

    @BindView(R.id.Tv_sublcoheader)
    TextView mlcoheader;

    @BindView(R.id.btn_getreport)
    Button mGetReportBtn;

    @BindView(R.id.spin_sublco_list)
    SearchableSpinner mSubLcoListSpinner;

    private SubLcoDateWiseAdapter mAdapter1;

    @BindView(R.id.Tv_sublcocustomeramount)
    TextView mCustomerAmountTotal;

    @BindView(R.id.Pb_sublco)
    ProgressBar mProgressbar;

    @BindView(R.id.Tv_sublcoempty)
    TextView mEmpty;

    @BindView(R.id.Tv_sublcoreportcount)
    TextView mReportCount;

    @BindView(R.id.ll_sublcocount)
    LinearLayout mCountLinearLayout;

    @BindView(R.id.btn_currentmonth)
    Button mCurrentMonth;

    @BindView(R.id.btn_previousmonth)
    Button mpreviousMonth;

    @BindView(R.id.btn_oneweek)
    Button mweek;

    @BindView(R.id.btn_twodays)
    Button myesterday;

    @BindView(R.id.ll_sublcodate)
    LinearLayout mlcohistorylayout;

    private AlertDialog mInfo;

    private  List<SublcoDateWiseReportResponse> mReportList  ;

    /**
     * myCalender backs the end-date field and myCalender1 the start-date field; both are static so
     * the static label helpers and picker fragments can update them.
     */
    private static Calendar myCalender,myCalender1;

    /**
     * Static so the static nested fragments and listeners can reach them; onDestroy nulls them,
     * and the label helpers dereference them.
     */
    private static EditText menddate, mStartdate;

    /**
     * Always "yyyy-MM-dd"-shaped strings (day possibly unpadded after a picker pick); every report
     * request sends them, and the picker fragments split them back into numbers.
     */
    private static String EndDate, StartDate;

    /**
     * Built in onCreate and handed to the picker dialogs, so a pick runs through the clamping
     * logic in these listeners.
     */
    private static DatePickerDialog.OnDateSetListener dateSetListener, startdateSetListener;

    private List<SublcoDateWiseReportResponse.Total> mTotalList ;
    private PermissionChecker checker;
    private Integer retailerId;

    /**
     * Rewrites the start field from myCalender1, so the field always shows a zero-padded day such
     * as 05 regardless of how StartDate was built.
     */
    private static void updateDateLabel() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        mStartdate.setText(sdf.format(myCalender1.getTime()));
    }

    /**
     * Rewrites the end field from myCalender; needs menddate non-null, which holds only while an
     * activity instance is alive.
     */
    private static void updateLabel() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        menddate.setText(sdf.format(myCalender.getTime()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_lco_details);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.toolbar_subLcoReport_settings));
        ButterKnife.bind(this);
        // A missing "rid" extra yields 0.
        retailerId = getIntent().getIntExtra("rid", 0);
        myCalender = Calendar.getInstance();
        myCalender1 = Calendar.getInstance();
        checker = new PermissionChecker(this);

        setUpView();
        menddate = findViewById(R.id.et_sublcoenddate);
        mStartdate = findViewById(R.id.et_sublcostartdate);

        // Default window is ten days back to today; on the 20th of a month the start field gets
        // the 10th and the end field the 20th.
        Calendar c = Calendar.getInstance();

        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        EndDate = dft.format(c.getTime());
        c.add(Calendar.DATE, -10);
        StartDate = dft.format(c.getTime());
        mStartdate.setText(StartDate);
        menddate.setText(EndDate);

        // The first report runs with mSubLcoid still 0 and the default range, before the spinner
        // has any entries.
        loadSublcoHistoryList(mSubLcoid);
        loadSubLcoList();

        // Covers yesterday through today, two calendar days; each quick button also highlights
        // itself and resets the other three.
        myesterday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCurrentMonth.setBackgroundResource(R.drawable.button_bg_smartcard);
                mpreviousMonth.setBackgroundResource(R.drawable.button_bg_smartcard);
                mweek.setBackgroundResource(R.drawable.button_bg_smartcard);
                myesterday.setBackgroundResource(R.drawable.suspendbutton);
                Calendar c = Calendar.getInstance();
                SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                EndDate = dft.format(c.getTime());
                c.add(Calendar.DATE, -1);
                StartDate = dft.format(c.getTime());
                mStartdate.setText(StartDate);
                menddate.setText(EndDate);
                loadSublcoHistoryList(mSubLcoid);
            }
        });
        mweek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCurrentMonth.setBackgroundResource(R.drawable.button_bg_smartcard);
                mpreviousMonth.setBackgroundResource(R.drawable.button_bg_smartcard);
                myesterday.setBackgroundResource(R.drawable.button_bg_smartcard);
                mweek.setBackgroundResource(R.drawable.suspendbutton);

                Calendar c = Calendar.getInstance();
                SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                EndDate = dft.format(c.getTime());
                // Seven days back plus today, so eight calendar days inclusive.
                c.add(Calendar.DATE, -7);
                StartDate = dft.format(c.getTime());
                mStartdate.setText(StartDate);
                menddate.setText(EndDate);
                loadSublcoHistoryList(mSubLcoid);
            }
        });
        mpreviousMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCurrentMonth.setBackgroundResource(R.drawable.button_bg_smartcard);
                mweek.setBackgroundResource(R.drawable.button_bg_smartcard);
                myesterday.setBackgroundResource(R.drawable.button_bg_smartcard);
                mpreviousMonth.setBackgroundResource(R.drawable.suspendbutton);

                // Moving back a month before setting day 1 lands on the first of the previous
                // month even on a 31st, since add clamps the day first.
                Calendar aCalendar = Calendar.getInstance();
                aCalendar.add(Calendar.MONTH, -1);
                aCalendar.set(Calendar.DATE, 1);

                Date firstDateOfPreviousMonth = aCalendar.getTime();

                // getActualMaximum follows that month's length, so in March the range becomes the
                // 1st to the 28th or 29th of February.
                aCalendar.set(Calendar.DATE, aCalendar.getActualMaximum(Calendar.DATE));
                Date lastDateOfPreviousMonth = aCalendar.getTime();


                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                StartDate = format.format(firstDateOfPreviousMonth);
                EndDate=format.format(lastDateOfPreviousMonth);


                mStartdate.setText(StartDate);
                menddate.setText(EndDate);

                loadSublcoHistoryList(mSubLcoid);

            }
        });
        mCurrentMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mpreviousMonth.setBackgroundResource(R.drawable.button_bg_smartcard);
                mweek.setBackgroundResource(R.drawable.button_bg_smartcard);
                myesterday.setBackgroundResource(R.drawable.button_bg_smartcard);
                mCurrentMonth.setBackgroundResource(R.drawable.suspendbutton);

                // STARTING DATE IS THE FIRST DAY OF THE CURRENT MONTH
                Calendar aCalendar = Calendar.getInstance();
                // Adding zero months leaves the calendar on today; only the day-of-month is reset.
                aCalendar.add(Calendar.MONTH, 0);
                aCalendar.set(Calendar.DATE, 1);

                Date firstDateOfCurrentMonth = aCalendar.getTime();

                aCalendar.set(Calendar.DATE, aCalendar.getActualMaximum(Calendar.DATE));
                Date lastDateOfCurrentMonth = aCalendar.getTime();

                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                StartDate = format.format(firstDateOfCurrentMonth);
                String Dateofendingcurrentmonth = format.format(lastDateOfCurrentMonth);

                // ENDING DATE IS TODAY DATE

                Date currentTime = Calendar.getInstance().getTime();
                System.out.println("Current time => " + currentTime);

                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                // On the 15th the range is the 1st through the 15th, not through the month's last
                // day.
                EndDate = df.format(currentTime);

                mStartdate.setText(StartDate);
                menddate.setText(EndDate);
                loadSublcoHistoryList(mSubLcoid);

            }
        });
        mGetReportBtn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                // Takes the fields' text, not the calendars, so the request matches what the user
                // sees, including a start date overwritten by a clamp.
                StartDate = mStartdate.getText().toString();
                EndDate = menddate.getText().toString();
                // Only emptiness is checked; the text is sent as is.
                if (StartDate.isEmpty() || EndDate.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Please Select Date", Toast.LENGTH_SHORT).show();
                } else {
                    loadSublcoHistoryList(mSubLcoid);
                }
            }
        });
        // Handles an end-date pick: stores it in myCalender and EndDate, and pulls the start date
        // forward if it now lies after the end.
        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalender.set(Calendar.YEAR, year);
                myCalender.set(Calendar.MONTH, monthOfYear);
                myCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    // monthOfYear is zero-based, so March arrives as 2 and becomes "03".
                    String month = String.valueOf(monthOfYear + 1);
                    if (month.length() < 2) {
                        month = "0" + month;
                    }
                    StartDate = mStartdate.getText().toString();
                    Log.i("enddate", EndDate);

                    // The day is not padded: day 5 of March in year Y gives "Y-03-5".
                    EndDate = year + "-" + (month) + "-" + dayOfMonth;
                    // SimpleDateFormat is lenient by default, so the unpadded day still parses.
                    Date date1 = sdf.parse(StartDate);//StartDate
                    Date date2 = sdf.parse(EndDate);//EndDate

                    // keep the start date from falling after the new end date
                    if (date2.before(date1)) {
                        // The start field gets the same unpadded string; myCalender1 is left
                        // unchanged.
                        StartDate = EndDate;
                        mStartdate.setText(StartDate);
                    }
                } catch (Exception e) {
                    // A parse failure, such as an empty start field, only prints; the end label
                    // below is still refreshed.
                    System.out.print(e.getMessage());
                }

                // The end field is rewritten from myCalender with a padded day, replacing the raw
                // EndDate text.
                updateLabel();
            }

        };
        // Mirror of dateSetListener for the start date: after a pick, an end date earlier than the
        // new start is pulled back to it.
        startdateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalender1.set(Calendar.YEAR, year);
                myCalender1.set(Calendar.MONTH, monthOfYear);
                myCalender1.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    String month = String.valueOf(monthOfYear + 1);
                    if (month.length() < 2) {
                        month = "0" + month;
                    }
                    EndDate = menddate.getText().toString();

                    Log.i("enddate", EndDate);
                    StartDate = year + "-" + (month) + "-" + dayOfMonth;
                    Date date1 = sdf.parse(StartDate);//StartDate
                    Date date2 = sdf.parse(EndDate);//EndDate

                    // keep the end date from falling before the new start date
                    if (date2.before(date1)) {
                        // Same clamp as in dateSetListener, but this one moves the end date;
                        // myCalender is not touched.
                        EndDate = StartDate;
                        menddate.setText(EndDate);
                    }
                } catch (Exception e) {
                    System.out.print(e.getMessage());
                }

                updateDateLabel();
            }

        };
        // Picking a date only updates the fields and strings; no report loads until Get Report or
        // a quick-range button.
        mStartdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new StartDatePickerFragment().show(getSupportFragmentManager(), "Start Date Picker");
            }
        });

        menddate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new EndDatePickerFragment().show(getSupportFragmentManager(), "EndDate Picker");
            }
        });

        mSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit; clearing the box restores the full list, since an empty
                // string matches every name.
                filter(editable.toString());
            }
        });
        mSubLcoListSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Relies on mSubLcoIdList being filled in the same order as the spinner's names.
                mSubLcoid = mSubLcoIdList.get(i);
                boolean isDirty = mSubLcoListSpinner._isDirty;
                System.out.println(" isDirty ==> " + isDirty);
                // Reloads with whatever StartDate and EndDate currently hold.
                loadSublcoHistoryList(mSubLcoid);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * The static fields may already point at another instance's views and listeners; clearing them
     * only when they still hold this instance's start field keeps that other instance's pickers
     * and labels working.
     */
    @Override
    protected void onDestroy() {
        // The static fields are cleared only while they still belong to this instance.
        if (mStartdate == findViewById(R.id.et_sublcostartdate)) {
            menddate = null;
            mStartdate = null;
            dateSetListener = null;
            startdateSetListener = null;
        }
        super.onDestroy();
    }

    private void setUpView() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Below Lollipop the button needs an extra left margin
            setMargins(mGetReportBtn, 10, 0, 0, 0);
        }

    }

    /**
     * Margins are raw pixels; views whose layout params carry no margins are left unchanged, and
     * requestLayout makes the new margins take effect.
     */
    private void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }
    /**
     * Case-insensitive substring match on retailer name. mReportList is not changed, so each call
     * filters the full server list. Before the first report has rows there is nothing to filter,
     * so it returns.
     */
    private void filter(String text) {
        if (mReportList == null || mAdapter1 == null) {
            return;
        }
        ArrayList<SublcoDateWiseReportResponse> filteredList = new ArrayList<>();
        for (SublcoDateWiseReportResponse item : mReportList) {
            if (item.getRetailername().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            }
        }
        mAdapter1.filterList(filteredList);
    }

    /**
     * Sends the current static StartDate and EndDate, so callers set them first; sublcoid is
     * passed through to handleResponses and on to the adapter.
     */
    public void loadSublcoHistoryList(Integer sublcoid) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Missing preferences fall back to 0 or an empty string and are still sent.
        int operatorId = sharedPreferences.getInt("operatorId", 0);
        String androidId = sharedPreferences.getString("androidId", "");
        String deviceId = sharedPreferences.getString("deviceId", "");
        String passWord = sharedPreferences.getString("passWord", "");

        ApiClient client = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getApplicationContext()));
        Call<List<SublcoDateWiseReportResponse>> mService = client.getsublcodatewisereport(androidId, deviceId, passWord, operatorId, StartDate, EndDate,sublcoid);

        // loadSubLcoList uses the same progress bar, so whichever call returns first hides it
        // while the other may still be running.
        mProgressbar.setVisibility(View.VISIBLE);
        mService.enqueue(new Callback<List<SublcoDateWiseReportResponse>>() {
            @Override
            public void onResponse(Call<List<SublcoDateWiseReportResponse>> call, Response<List<SublcoDateWiseReportResponse>> response) {
                Log.i(TAG, "ResponseCode: " + response.code());
                mProgressbar.setVisibility(View.GONE);
                // Retrofit gives a null body for non-2xx codes; then only a log line is written
                // and the previous rows stay on screen.
                if (response.body() != null) {
                    handleResponses(response.body(),sublcoid);
                } else {
                    Log.i(TAG, "Response is Empty ");

                }
            }

            @Override
            public void onFailure(Call<List<SublcoDateWiseReportResponse>> call, Throwable t) {
                mProgressbar.setVisibility(View.GONE);
                // On connection failure an alert is shown and the list on screen is left as it
                // was. The failure can arrive after the user has left; a dialog needs a live
                // window.
                if (isFinishing()) {
                    return;
                }
                mInfo = Responseinfodialog.alertshow(SubLcoDetailsActivity.this, "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });

    }

    /**
     * Each response replaces the rows on arrival, so when requests overlap the screen shows the
     * one that returned last.
     */
    private void handleResponses(List<SublcoDateWiseReportResponse> body, Integer mSubLcoId){
        mReportList = new ArrayList<>();
        // The list object from the response is held directly; the ArrayList made on the line above
        // is discarded.
        mReportList = body;

        System.out.println(" STARTING LCO HISTORY LIST ===>  "+ mReportList.size());


        // With no rows the count and total show 0 and search is disabled; the previous adapter is
        // left on the hidden RecyclerView.
        if( mReportList.isEmpty() ){
            mEmpty.setVisibility(View.VISIBLE);
            mreportrecyclerview.setVisibility(View.GONE);
            mCountLinearLayout.setVisibility(View.VISIBLE);
            mReportCount.setText(String.valueOf(0));
            mCustomerAmountTotal.setText(String.valueOf(0));
            mSearchText.setEnabled(false);
        }
        else
        {
            mreportrecyclerview.setVisibility(View.VISIBLE);
            mEmpty.setVisibility(View.GONE);
            mSearchText.setEnabled(true);
            // The overall amount is read from the first element of the first row's total list, so
            // a non-empty response must carry it there.
            mTotalList = mReportList.get(0).getTotal();
            mCountLinearLayout.setVisibility(View.VISIBLE);
            mCustomerAmountTotal.setText("₹ "+String.valueOf(mTotalList.get(0).getTotalcustomeramount()));
            // Count is the number of rows: three rows show "3", with the total shown after a rupee
            // sign.
            mReportCount.setText(String.valueOf(mReportList.size()));

            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
            mreportrecyclerview.setLayoutManager(layoutManager);

            // A fresh adapter per response, holding the full list; filter later swaps in subsets
            // through it.
            mAdapter1 = new SubLcoDateWiseAdapter(mReportList, SubLcoDetailsActivity.this,this,mSubLcoId);
            mreportrecyclerview.setAdapter(mAdapter1);
        }
    }

    /**
     * Fills the spinner; called only from onCreate, which keeps mSubLcoIdList aligned, since it is
     * only ever appended to.
     */
    public void loadSubLcoList() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        int operatorId = sharedPreferences.getInt("operatorId", 0);
        String androidId = sharedPreferences.getString("androidId", "");
        String deviceId = sharedPreferences.getString("deviceId", "");
        String passWord = sharedPreferences.getString("passWord", "");

        ApiClient postService = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getApplicationContext()));
        Call<List<SubLcoListResponse>> mService = postService.getSubLcoListForReport(androidId, deviceId, passWord, operatorId);

        mProgressbar.setVisibility(View.VISIBLE);
        mService.enqueue(new Callback<List<SubLcoListResponse>>() {

            @Override
            public void onResponse(Call<List<SubLcoListResponse>> call, Response<List<SubLcoListResponse>> response) {
                mProgressbar.setVisibility(View.GONE);
                Log.i(TAG, "ResponseCode : " + response.code());
                if (response.body() != null) {
                    handleResponse(response.body());
                } else {
                    Log.i(TAG, "Response is Empty ");
                }
            }

            @Override
            public void onFailure(Call<List<SubLcoListResponse>> call, Throwable t) {
                // After a failure the spinner and mSubLcoIdList stay empty, and reports keep using
                // id 0.
                mProgressbar.setVisibility(View.GONE);
                if (isFinishing()) {
                    return;
                }
                mInfo = Responseinfodialog.alertshow(SubLcoDetailsActivity.this, "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }

        });

    }

    /**
     * Builds the spinner labels in upper case, with the retailer id in brackets: name "abc" with
     * id 12 becomes "ABC(12)", while id 0 shows the name alone.
     */
    private void handleResponse(List<SubLcoListResponse> body) {

        if (body != null) {
            ArrayList<String> mLcoNameList = new ArrayList<>();
            for (SubLcoListResponse sublco : body) {
                if (sublco.getRetailerId() == 0) {

                    mLcoNameList.add(sublco.getSublconame().toUpperCase());
                  // Appended in the same order as the label, in both branches, so positions match.
                  mSubLcoIdList.add(sublco.getRetailerId());
                } else {
                    mLcoNameList.add(sublco.getSublconame().toUpperCase()+"("+sublco.getRetailerId()+")");
                    mSubLcoIdList.add(sublco.getRetailerId());
                }
            }
            ArrayAdapter<String> mLcoadapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinnertext, mLcoNameList);
            mSubLcoListSpinner.setAdapter(mLcoadapter);
            mSubLcoListSpinner.setTitle("SELECT RETAILER");
        }
    }
    @Override
    protected void attachBaseContext(Context newBase){
        // The base context passes through LocaleHelper.onAttach before the activity uses it, so
        // resources resolve against whatever context that returns.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
        System.out.println(" %%% attachBaseContext %%%");
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow behaves like the back button.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Static nested class so the framework can recreate it without an activity reference; it
     * therefore reads the activity's static StartDate and startdateSetListener.
     */
    public static class StartDatePickerFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {

        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            // StartDate must split into three numeric parts on "-"; any other shape throws here
            // while the dialog is being built.
            final String [] dateArr = StartDate.split("-");
            int day = Integer.parseInt(dateArr[2]);
            // Converts the 1-based month in the string to the 0-based month DatePickerDialog
            // expects.
            int month = Integer.parseInt(dateArr[1]) - 1;
            int year = Integer.parseInt(dateArr[0]);
            Log.i("reg_date", String.valueOf(StartDate));
            Log.i("year1", String.valueOf(year));
            Log.i("month1", String.valueOf(month));
            Log.i("day1", String.valueOf(day));

            // Passing startdateSetListener rather than this fragment routes the pick through the
            // activity's clamp logic.
            DatePickerDialog datePickerDialog = new DatePickerDialog(
                    getContext(),
                    android.R.style.Theme_Holo_Light_Dialog,
                    startdateSetListener,
                    year, month, day);

            DatePicker picker = datePickerDialog.getDatePicker();
            // Days after now cannot be picked; the end picker applies the same limit.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.getDatePicker().setSpinnersShown(true);
            datePickerDialog.getDatePicker().setCalendarViewShown(false);
            return datePickerDialog;
        }

        /**
         * Copies the day into myCalender1 and refreshes the start field, without the end-date
         * comparison the activity's listener does.
         */
        public void onDateSet(DatePicker view, int year, int month, int day) {

            myCalender1.set(Calendar.YEAR, year);
            myCalender1.set(Calendar.MONTH, month);
            myCalender1.set(Calendar.DAY_OF_MONTH, day);

            updateDateLabel();
        }
    }

    /**
     * Counterpart of StartDatePickerFragment for the end date, built from EndDate and wired to
     * dateSetListener.
     */
    public static class EndDatePickerFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {

        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            // EndDate may hold an unpadded day such as "5"; parseInt reads it the same as "05".
            final String[] dateArr = EndDate.split("-");
            int day = Integer.parseInt(dateArr[2]);
            int month = Integer.parseInt(dateArr[1]) - 1;
            int year = Integer.parseInt(dateArr[0]);

            DatePickerDialog datePickerDialog = new DatePickerDialog(
                    getActivity(),
                    android.R.style.Theme_Holo_Light_Dialog,
                    dateSetListener,
                    year, month, day);

            DatePicker picker = datePickerDialog.getDatePicker();
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.getDatePicker().setSpinnersShown(true);
            datePickerDialog.getDatePicker().setCalendarViewShown(false);
            return datePickerDialog;
        }

        /**
         * Sets myCalender and refreshes the end field without comparing against the start date.
         */
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            // Store values into Calendar instance for later use
            myCalender.set(Calendar.YEAR, year);
            myCalender.set(Calendar.MONTH, monthOfYear);
            myCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            updateLabel();

        }

    }
}
