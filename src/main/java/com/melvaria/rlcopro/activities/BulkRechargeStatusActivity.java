/*
 * Shows bulk recharge records for a chosen date range, fetched from the server as either a pending
 * or a completed list through Retrofit, using credentials read from the default shared
 * preferences. Start and end dates live in static fields so the static nested date picker
 * fragments can read them to seed their dialogs, and the static listeners can write the chosen
 * dates back and keep the start no later than the end. The status field decides which endpoint the
 * search, recharge and refresh controls use. Each successful response replaces mResponseList and
 * builds a new adapter, and typed search text filters that list by smart card or customer name.
 */
package com.melvaria.rlcopro.activities;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.adapter.BulkRechargeStatusAdapter;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.LocaleHelper;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.model.BulkRechargeStatus;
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

public class BulkRechargeStatusActivity extends AppCompatActivity {

    /**
     * myCalender holds the chosen end date and myCalender1 the chosen start date; updateLabel and
     * updateDateLabel format them back into the end and start fields.
     */
    private static Calendar myCalender; private static Calendar myCalender1;
    private static DatePickerDialog.OnDateSetListener dateSetListener;
    private static DatePickerDialog.OnDateSetListener startdateSetListener;
    private static EditText mEnddate;
    private static EditText mStartdate;
    /**
     * Shared between the activity and the static picker fragments, which split these strings on
     * "-" to seed their dialogs, so they must stay in year-month-day form.
     */
    private static String StartDate;
    private static String EndDate;
    private AlertDialog mInfo;
    private ProgressDialog mprogressDialog;private static String TAG = BulkRechargeStatusActivity.class.getSimpleName();
    @BindView(R.id.rv_bulkRecharge)
    RecyclerView mRecyclerview;
    @BindView(R.id.bulk_cancel)
    Button mCancel;
    @BindView(R.id.bulkdialog_Rechargehistory_Btn)
    Button mRechargeButton;
    @BindView(R.id.bulkpending)
    Button mPending;
    @BindView(R.id.bulkcomplete)
    Button mComplete;
    @BindView(R.id.bulk_empty)
    TextView mEmpty;
    @BindView(R.id.et_bulkrechargesearch)
    EditText mSearch;
    @BindView(R.id.RefreshUpdate)
    ImageView mRefreshbtn;
    /**
     * Latest list from either endpoint; the filter methods search this list rather than the
     * adapter's contents, so each search starts again from the full response.
     */
    List<BulkRechargeStatus> mResponseList;
    private BulkRechargeStatusAdapter mAdapter;
    /**
     * Only "pending" or "complete" is ever assigned; the recharge button tests for "pending" while
     * refresh and search test for "complete", and with just these two values both checks agree.
     */
    private String status="pending";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bulk_recharge_status);
        ButterKnife.bind(this);

        mEnddate = findViewById(R.id.bulkenddate);
        mStartdate = findViewById(R.id.bulkstartdate);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.toolbar_bulkrecharge));
        mprogressDialog = CommonUtils.getProgressDialog(this);
        myCalender = Calendar.getInstance();
        myCalender1 = Calendar.getInstance();
        Calendar cal = Calendar.getInstance();
        // Both dates start as today, formatted with Locale.US so the digits stay ASCII whatever
        // the device locale is.
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        StartDate= sdf1.format(cal.getTime());
        EndDate = sdf1.format(cal.getTime());
        mStartdate.setText(StartDate);
        mEnddate.setText(EndDate);
        // The pending list for today loads as soon as the screen opens, matching the initial value
        // of status.
        loadbulkrechargestatus(StartDate,EndDate);
        // Runs when an end date is picked; it keeps the range ordered by pulling the start date
        // forward whenever the new end date falls before it.
        dateSetListener = (view, year, month, day) -> {
            myCalender.set(Calendar.YEAR, year);
            myCalender.set(Calendar.MONTH, month);
            myCalender.set(Calendar.DAY_OF_MONTH, day);
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                // The picker's month is zero-based, so month index 2 becomes 3 and is padded to
                // "03", while month 11 becomes 12 and stays as it is.
                month= month+1;
                String month1;
                if (month<10){
                    month1=("0"+month);
                }
                else {
                    month1=String.valueOf(month);
                }
                // The start date is read back from its text field, so the comparison uses whatever
                // that field currently shows.
                StartDate=mStartdate.getText().toString();
                Log.i("enddate",EndDate);
                // The day is not padded, so day 5 yields a string ending "-03-5"; SimpleDateFormat
                // still parses it, and updateLabel later writes the padded form into the field.
                EndDate= year+"-"+month1+"-"+day;
               Date convertStartday = sdf.parse(StartDate);
                Date convertmSelectedday = sdf.parse(EndDate);
                // Example: with the start field on day 10 and a newly picked end on day 4 of the
                // same month, both dates become day 4.
                if (convertmSelectedday.before(convertStartday)) {
                    StartDate=EndDate;
                    mStartdate.setText(StartDate);
                }
            } catch (Exception e) { System.out.print(e.getMessage()); }
            updateLabel();
        };  startdateSetListener = (view, year, month, day) -> {
            myCalender1.set(Calendar.YEAR, year);
            myCalender1.set(Calendar.MONTH, month);
            myCalender1.set(Calendar.DAY_OF_MONTH, day);
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                month= month+1;
                String month1;
                if (month<10){
                    month1=("0"+month);
                }
                else {
                    month1=String.valueOf(month);
                }
                EndDate=mEnddate.getText().toString();
                Log.i("enddate",EndDate);

                StartDate= year+"-"+month1+"-"+day;
                Date convertmSelectedday = sdf.parse(StartDate);
                Date convertEndday = sdf.parse(EndDate);
                if (convertEndday.before(convertmSelectedday)) {
                    EndDate=StartDate;
                    mEnddate.setText(EndDate);


                }
            } catch (Exception e) { System.out.print(e.getMessage()); }
            updateDateLabel();
        };
        // Leaves for NavigationActivity with BALANCETITLE 18, unlike the home and back paths,
        // which pass 0.
        mCancel.setOnClickListener(v -> {
            Intent intent = new Intent(BulkRechargeStatusActivity.this, NavigationActivity.class);
            intent.putExtra("BALANCETITLE",18);
            startActivity(intent);
        });

        mRechargeButton.setOnClickListener(v -> {
           // Only this button re-reads both text fields before loading; pending, complete and
           // refresh reuse the stored StartDate and EndDate strings.
           StartDate=mStartdate.getText().toString();
            EndDate = mEnddate.getText().toString();
            if (!StartDate.isEmpty() && !EndDate.isEmpty()){

                if (this.status.equals("pending")){
                    loadbulkrechargestatus(StartDate, EndDate);
                }
                else{
                    loadbulkCompleterechargestatus(StartDate,EndDate);
                }
            }
            else {
                Toast.makeText(this, "Please Select Date",Toast.LENGTH_SHORT).show();
            }
         });
        mStartdate.setOnClickListener(v -> {
            // The fragment seeds its dialog from the static StartDate, so the picker opens on the
            // last stored start date.
            DialogFragment newFragment = new BulkRechargeStatusActivity.StartDatePickerFragment();
            newFragment.show(getSupportFragmentManager(), "BulkStartDatePicker");
        });
        mEnddate.setOnClickListener(v -> {
            DialogFragment newFragment = new  BulkRechargeStatusActivity.EndDatePickerFragment();
            newFragment.show(getSupportFragmentManager(), "BulkEndDatePicker");
        });
        // Switches to the pending view, gives this button the highlight color and the other button
        // the plain one, then reloads with the stored dates.
        mPending.setOnClickListener(v ->{
            this.status="pending";
            mComplete.setBackgroundColor(Color.parseColor("#203549"));
            mPending.setBackgroundColor(Color.parseColor("#F28124"));
                loadbulkrechargestatus(StartDate,EndDate);
        });
        mComplete.setOnClickListener(v->{
            this.status="complete";
            mPending.setBackgroundColor(Color.parseColor("#203549"));
            mComplete.setBackgroundColor(Color.parseColor("#F28124"));
                loadbulkCompleterechargestatus(StartDate,EndDate);

        });
        // Reloads whichever list is currently selected, using the stored dates.
        mRefreshbtn.setOnClickListener(v->{
            if(this.status.equals("complete")){
                loadbulkCompleterechargestatus(StartDate,EndDate);
            }
            else {
                loadbulkrechargestatus(StartDate,EndDate);
            }
        });
        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit filters the list for the current status; an empty query matches every
                // item, because every string contains "".
                if(status.equals("complete")){
                    filtercompletelist(s);
                }
                else {
                    filterpendinglist(s);
                }
            }
        });
    }

    /**
     * Builds the matching subset of mResponseList and gives it to the adapter through
     * filterListComplete; the null check covers typing before the first response arrives.
     */
    private void filtercompletelist(Editable s) {
        if (mResponseList == null) {
            return;
        }
        ArrayList<BulkRechargeStatus> filterlist = new ArrayList<>();
        for (BulkRechargeStatus bulkreport : mResponseList) {

            // The smart card match is tested first and the customer name only if it fails, so each
            // record is added at most once.
            if (bulkreport.getSmartcrad().toLowerCase().contains(s.toString().toLowerCase())) {
                filterlist.add(bulkreport);
            }
            else if(bulkreport.getCustomername().toLowerCase().contains(s.toString().toLowerCase())) {
                filterlist.add(bulkreport);

            }
        }
        // mAdapter is only assigned when a response is non-empty.
        mAdapter.filterListComplete(filterlist);
    }

    private void filterpendinglist(Editable s) {
        if (mResponseList == null) {
            return;
        }
        ArrayList<BulkRechargeStatus>filterlist = new ArrayList<>();
        for (BulkRechargeStatus bulkRechargePendingReport : mResponseList) {
            if (bulkRechargePendingReport.getSmartcrad().toLowerCase().contains(s.toString().toLowerCase())) {
                filterlist.add(bulkRechargePendingReport);
            }
            else if(bulkRechargePendingReport.getCustomername().toLowerCase().contains(s.toString().toLowerCase())) {
                filterlist.add(bulkRechargePendingReport);
            }
        }
        mAdapter.filterList(filterlist);
    }

    /**
     * Always reloads the pending list with the stored dates, whatever status is selected.
     */
    public  void  refresh(){
        loadbulkrechargestatus(StartDate,EndDate);
    }
    private void loadbulkCompleterechargestatus(String startDate, String endDate) {
        // operatorId defaults to 0 and the three strings default to empty, and these values are
        // sent as they are when nothing is stored.
        SharedPreferences mPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        int operatorId = mPreferences.getInt("operatorId", 0);
        String androidId = mPreferences.getString("androidId", "");
        String deviceId = mPreferences.getString("deviceId", "");
        String password = mPreferences.getString("passWord", "");

        Call<List<BulkRechargeStatus>> responseCall = ServiceGenerator.createService(
                ApiClient.class, Constants.getInstance().getBASE_URL(this)).
                getbulkcompletedstatus(androidId, deviceId, password, operatorId, startDate, endDate);
        // The call is asynchronous; the progress dialog stays up until one of the callbacks
        // cancels it.
        mprogressDialog.show();
        responseCall.enqueue(new Callback<List<BulkRechargeStatus>>() {
            @Override
            public void onResponse(@NonNull Call<List<BulkRechargeStatus>> call,
                                   @NonNull Response<List<BulkRechargeStatus>> response) {
                mprogressDialog.cancel();
                Log.i(TAG, "ResponseCode: " + response.code());
                // A missing body is only logged, so the list, adapter and labels keep their
                // previous contents.
                if (response.body() != null) {
                    handlecompleteResponse(response.body());
                } else {
                    Log.i(TAG, "Response is null");
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<BulkRechargeStatus>> call, @NonNull Throwable t) {
                mprogressDialog.cancel();
                // Network or conversion failures show a red "CONNECTION FAILURE" dialog instead of
                // changing the list.
                mInfo = Responseinfodialog.alertshow(BulkRechargeStatusActivity.this, "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }

    /**
     * Stores the completed list and switches between the empty view and the list; the completed
     * button shows the item count, for example "Completed:3" for three records.
     */
    private void  handlecompleteResponse(List<BulkRechargeStatus>mResponseList){
        this.mResponseList = new  ArrayList<>();
        this.mResponseList=mResponseList;
        // An empty result disables search and drops the count from the button label.
        if(this.mResponseList.isEmpty()) {
            mRecyclerview.setVisibility(View.GONE);
            mEmpty.setVisibility(View.VISIBLE);
            mSearch.setEnabled(false);
            mComplete.setText(getResources().getString(R.string.completed));

        }
        else {
            mRecyclerview.setVisibility(View.VISIBLE);
            mEmpty.setVisibility(View.GONE);
            mSearch.setEnabled(true);
            mComplete.setText(getResources().getString(R.string.completed)+":"+String.valueOf(this.mResponseList.size()));
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            mRecyclerview.setLayoutManager(mLayoutManager);
            // A new adapter is built for every non-empty response, replacing any filtered view
            // shown before.
            mAdapter =new BulkRechargeStatusAdapter(this, this.mResponseList);
            mRecyclerview.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void loadbulkrechargestatus(String startDate, String endDate) {
        SharedPreferences mPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        int operatorId = mPreferences.getInt("operatorId", 0);
        String androidId = mPreferences.getString("androidId", "");
        String deviceId = mPreferences.getString("deviceId", "");
        String password = mPreferences.getString("passWord", "");
        Call<List<BulkRechargeStatus>> responseCall = ServiceGenerator.createService(
                ApiClient.class, Constants.getInstance().getBASE_URL(this)).
                getbulkstatus(androidId, deviceId, password, operatorId, startDate, endDate);
        mprogressDialog.show();
        responseCall.enqueue(new Callback<List<BulkRechargeStatus>>() {
            @Override
            public void onResponse(@NonNull Call<List<BulkRechargeStatus>> call,
                                   @NonNull Response<List<BulkRechargeStatus>> response) {
                mprogressDialog.cancel();
                Log.i(TAG, "ResponseCode: " + response.code());
                if (response.body() != null) {
                    handleResponse(response.body());
                } else {
                    Log.i(TAG, "Response is null");
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<BulkRechargeStatus>> call, @NonNull Throwable t) {
                // Same failure handling as the completed request, except that the dialog is built
                // before the progress dialog is cancelled.
                mInfo = Responseinfodialog.alertshow(BulkRechargeStatusActivity.this, "CONNECTION FAILURE", Color.RED);
                mprogressDialog.cancel();
                mInfo.show();
                t.printStackTrace();
            }
        });
    }

    /**
     * Pending counterpart of handlecompleteResponse: it shows the count on the pending button and
     * gives the list to a new adapter.
     */
    private void  handleResponse(List<BulkRechargeStatus>mResponseList){
        this.mResponseList= new ArrayList<>();
        this.mResponseList=mResponseList;
        if(this.mResponseList.isEmpty()) {
            mRecyclerview.setVisibility(View.GONE);
            mEmpty.setVisibility(View.VISIBLE);
            mSearch.setEnabled(false);
            mPending.setText(getResources().getString(R.string.pending));
            }
        else {
            mRecyclerview.setVisibility(View.VISIBLE);
            mEmpty.setVisibility(View.GONE);
            mSearch.setEnabled(true);
            mPending.setText(getResources().getString(R.string.pending)+":"+String.valueOf(this.mResponseList.size()));
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            mRecyclerview.setLayoutManager(mLayoutManager);
            mAdapter =new BulkRechargeStatusAdapter(this, this.mResponseList);
            mRecyclerview.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow opens NavigationActivity with BALANCETITLE 0; other menu items go
        // to the default handling.
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent(this, NavigationActivity.class);
            intent.putExtra("BALANCETITLE", 0);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Writes myCalender1 into the start field as a zero-padded year-month-day string.
     */
    private static void updateDateLabel() {
        String myFormat = "yyyy-MM-dd";
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        mStartdate.setText(sdf.format(myCalender1.getTime()));
    }
    /**
     * Writes myCalender into the end field in the same padded format.
     */
    private static void updateLabel() {
        String myFormat = "yyyy-MM-dd";
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        mEnddate.setText(sdf.format(myCalender.getTime()));
    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity, and NavigationActivity is then started
        // explicitly with BALANCETITLE 0.
        super.onBackPressed();
        Intent intent = new Intent(this, NavigationActivity.class);
        intent.putExtra("BALANCETITLE", 0);
        startActivity(intent);
    }
    @Override
    protected void attachBaseContext(Context base) {
        // The base context is passed through LocaleHelper.onAttach before it is attached, so
        // resources for this screen resolve through the context it returns.
        super.attachBaseContext(LocaleHelper.onAttach(base));
        Log.i("Context----", String.valueOf(base));
    }
    /**
     * Dialog fragment that opens a spinner-style date picker on the stored end date and reports
     * the choice to the static end-date listener.
     */
    public static class EndDatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            DatePickerDialog dialog1;
            {
                // EndDate must have three "-" separated numeric parts; anything else throws from
                // the array access or from parseInt while the dialog is being created.
                String[] date = EndDate.split("-");
                int date2 = Integer.parseInt(date[2]);
                // Subtracting one turns the month string into the zero-based month the picker
                // expects, so "03" becomes 2.
                int month2 = Integer.parseInt(date[1]) - 1;
                int year2 = Integer.parseInt(date[0]);
                Log.i("reg_date1", String.valueOf(EndDate));
                Log.i("year1", String.valueOf(year2));
                Log.i("month1", String.valueOf(month2));
                Log.i("day1", String.valueOf(date2));
                // The picker reports to the activity's static dateSetListener, which does the
                // range check and updates the label.
                dialog1= new DatePickerDialog(getActivity(),
                        android.R.style.Theme_Holo_Light_Dialog,
                        dateSetListener, year2, month2, date2);
                dialog1.getDatePicker();
                // Spinners are shown and the calendar view hidden, so the date is picked with
                // scroll wheels.
                dialog1.getDatePicker().setSpinnersShown(true);
                dialog1.getDatePicker().setCalendarViewShown(false);
                return dialog1;
            }
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Stores the picked end date in myCalender and refreshes the end field without
            // checking the range.
            myCalender.set(Calendar.YEAR, year);
            myCalender.set(Calendar.MONTH, month);
            myCalender.set(Calendar.DAY_OF_MONTH, day);
            updateLabel();
        }
    }


    /**
     * Start-date counterpart of EndDatePickerFragment: it seeds from StartDate and reports to
     * startdateSetListener.
     */
    public static class StartDatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            DatePickerDialog dialog1;
            {
                Log.i("reg_date", String.valueOf(StartDate));
                // The same three-part format is required as for EndDate; a bad string throws here.
                String[] date = StartDate.split("-");
                int date2 = Integer.parseInt(date[2]);
                int month2 = Integer.parseInt(date[1]) - 1;
                int year2 = Integer.parseInt(date[0]);
                Log.i("reg_date", String.valueOf(StartDate));
                Log.i("year1", String.valueOf(year2));
                Log.i("month1", String.valueOf(month2));
                Log.i("day1", String.valueOf(date2));
                dialog1= new DatePickerDialog(getContext(),
                        android.R.style.Theme_Holo_Light_Dialog,
                        startdateSetListener, year2, month2, date2);
                dialog1.getDatePicker();
                dialog1.getDatePicker().setSpinnersShown(true);
                dialog1.getDatePicker().setCalendarViewShown(false);
                return dialog1;
            }
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            myCalender1.set(Calendar.YEAR, year);
            myCalender1.set(Calendar.MONTH, month);
            myCalender1.set(Calendar.DAY_OF_MONTH, day);
            updateDateLabel();
        }
    }
}
