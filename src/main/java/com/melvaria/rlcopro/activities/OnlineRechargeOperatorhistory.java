/*
 * Shows an operator's online recharge history for a date range the user picks, and fetches it from
 * the server with Retrofit. onCreate sets both date fields to today, requests today's history, and
 * wires the fields to picker fragments and the button to a fresh request. The nested static
 * fragments have no outer instance, so the date strings, calendars, listeners and the two
 * EditTexts are static fields shared between the activity and the fragments. onCreate must assign
 * them before any picker opens. Each reply with a body either fills the RecyclerView or shows the
 * empty-list text, and a failed call shows a red alert.
 */
package com.melvaria.rlcopro.activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.adapter.operatoronlinehistoryadapter;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.LocaleHelper;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.model.OperatorOnlineHistory;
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

public class OnlineRechargeOperatorhistory extends AppCompatActivity {
    private static String TAG = OnlineRechargeOperatorhistory.class.getSimpleName();
    @BindView(R.id.rv_online_Reportrecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.Btn_online_Rechargehistory_Btn)
    Button mget;
    /**
     * Static so the static label helpers, and through them the nested fragments, can reach the
     * current instance's fields; onDestroy clears them.
     */
    static EditText mStartDate,mEndDate;
    /**
     * myCalender holds the picked end date and myCalender1 the picked start date; only year, month
     * and day are ever set, and the yyyy-MM-dd format ignores the time fields.
     */
    private static Calendar myCalender,myCalender1;
    /**
     * Static so the static fragments can hand them to DatePickerDialog; they stay null until
     * onCreate assigns them.
     */
    private static DatePickerDialog.OnDateSetListener startdateSetListener, dateSetListener;
    /**
     * Both hold yyyy-MM-dd text. The fragments split it on '-' and parse three integers, so any
     * other shape throws when a picker opens.
     */
    private static String Startdate="";
    private static String EndDate="";
    private ProgressDialog progressDialog;
    private List<OperatorOnlineHistory> mReportList;
    private operatoronlinehistoryadapter mAdapter1;
    private AlertDialog mInfo;
    @BindView(R.id.Tv_EmptyListonline)
    TextView mEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_rechargehistory);

        ButterKnife.bind(this);

        mStartDate = findViewById(R.id.et_online_startdate);
        mEndDate = findViewById(R.id.et_online_enddate);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.rechargehistory));

        Calendar c = Calendar.getInstance();
        // Locale.US keeps the digits ASCII, so Integer.parseInt in the fragments can read the text
        // back whatever the device language.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Startdate = df.format(c.getTime());
        EndDate = df.format(c.getTime());

        mStartDate.setText(Startdate);
        mEndDate.setText(EndDate);

        myCalender =Calendar.getInstance();
        myCalender1=Calendar.getInstance();

        // Must exist before loadHistoryList runs, because that method shows it right away.
        progressDialog= CommonUtils.getProgressDialog(this);
        loadHistoryList(Startdate,EndDate);

        mStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment seeds its picker from the static Startdate string, not from the
                // field text.
                DialogFragment datePicker = new OnlineRechargeOperatorhistory.StartDatePickerFragment();
                datePicker.show(getSupportFragmentManager(), "Start Date Picker");
            }
        });
        mEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment newFragment = new OnlineRechargeOperatorhistory.EndDatePickerFragment();
                newFragment.show(getSupportFragmentManager(), "EndDate Picker");
            }
        });
        // Picking an end date earlier than the start date moves the start date along with it
        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // The same date goes into myCalender so that updateLabel at the end writes it into
                // the end field.
                myCalender.set(Calendar.YEAR, year);
                myCalender.set(Calendar.MONTH, monthOfYear);
                myCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                try
                {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    String temp="";

                    // Only the text form is one-based: monthOfYear 0 becomes "01" and 11 becomes
                    // "12". The day is padded to two digits as well.
                    int temp1 = monthOfYear+1;
                    if (temp1<10){
                        temp="0"+ temp1;
                    }
                    else {
                        temp=String.valueOf(temp1);
                    }
                    // The start field is re-read because the other listener may have changed it
                    // since Startdate was last set.
                    Startdate=mStartDate.getText().toString();
                    Log.i("enddate", EndDate);
                    // Example: monthOfYear 4 and dayOfMonth 7 give "-05-07" after the year, which
                    // matches the yyyy-MM-dd pattern parsed below.
                    EndDate = year+"-"+temp+"-"+String.format(Locale.US, "%02d", dayOfMonth);
                    Date d = sdf.parse(Startdate);
                    Date d2= sdf.parse(EndDate);
                    // Only a strictly earlier end date pulls the start along; equal dates leave
                    // both fields as they are.
                    if (d2.before(d)) {
                        Startdate = EndDate;
                        mStartDate.setText(Startdate);
                    }
                }catch(Exception e){
                    System.out.print(e.getMessage());
                }
                updateLabel();
            }
        };
        // Picking a start date later than the end date moves the end date along with it
        startdateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // Mirrors the end-date listener: myCalender1 feeds updateDateLabel, which writes
                // the start field.
                myCalender1.set(Calendar.YEAR, year);
                myCalender1.set(Calendar.MONTH, monthOfYear);
                myCalender1.set(Calendar.DAY_OF_MONTH, dayOfMonth);


                try
                {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    String temp="";
                    int temp1 = monthOfYear+1;
                    if (temp1<10){
                        temp="0"+ temp1;
                    }
                    else {
                        temp=String.valueOf(temp1);

                    }
                    // The end field is read fresh so the comparison uses what is shown now.
                    EndDate=mEndDate.getText().toString();
                    Log.i("enddate", EndDate);
                    Startdate = year+"-"+temp+"-"+String.format(Locale.US, "%02d", dayOfMonth);
                    Date d = sdf.parse(Startdate);
                    Date d2= sdf.parse(EndDate);
                    // A start date later than the end moves the end to the same day, so a range
                    // never runs backwards.
                    if (d2.before(d)) {
                        EndDate = Startdate;
                        mEndDate.setText(EndDate);

                    }
                }catch(Exception e){
                    System.out.print(e.getMessage());
                }
                updateDateLabel();
            }
        };

        mget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields decide the range at request time.
                Startdate = mStartDate.getText().toString();
                EndDate = mEndDate.getText().toString();

                loadHistoryList(Startdate,EndDate);
            }
        });
    }

    /**
     * Writes myCalender1 into the start field; it is static so the nested fragment can call it.
     */
    private static void updateDateLabel() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        mStartDate.setText(sdf.format(myCalender1.getTime()));
    }

    /**
     * Writes myCalender into the end field, the counterpart of updateDateLabel.
     */
    private static void updateLabel() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        mEndDate.setText(sdf.format(myCalender.getTime()));
    }

    /**
     * Sends the stored credentials and the two yyyy-MM-dd strings to getonlinehistory, building a
     * new client for each call. Missing preferences fall back to operator id 0 and empty strings,
     * so the request is still sent. The progress dialog is shown before the call is queued and
     * cancelled in both callbacks.
     */
    public void loadHistoryList(String startdate,String enddate) {

        SharedPreferences sharedPref= PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        int mOperatorId;
        String mAndroid_Id,mDeviceId,mPassword;
        mOperatorId= sharedPref.getInt("operatorId",0);
        mAndroid_Id= sharedPref.getString("androidId","");
        mDeviceId= sharedPref.getString("deviceId","");
        mPassword= sharedPref.getString("passWord","");

        ApiClient client = ServiceGenerator.createService(ApiClient.class,Constants.getInstance().getBASE_URL(getApplicationContext()));
        Call<List<OperatorOnlineHistory>> call = client.getonlinehistory(mAndroid_Id,mDeviceId,mPassword,mOperatorId,startdate,enddate);
        progressDialog.show();
        call.enqueue(new Callback<List<OperatorOnlineHistory>>() {
            @Override
            public void onResponse(Call<List<OperatorOnlineHistory>> call, Response<List<OperatorOnlineHistory>> response) {
                Log.i(TAG,"ResponseCode: " + response.code());
                progressDialog.cancel();
                // A null body only logs, and whatever list or empty text was on screen stays
                // there.
                if (response.body() != null){
                    handleonlineResponses(response.body());

                }
                else {

                    Log.i(TAG,"Response is Empty ");
                }

            }

            @Override
            public void onFailure(Call<List<OperatorOnlineHistory>> call, Throwable t) {
                progressDialog.cancel();
                // The alert is built with this activity as its context.
                mInfo = Responseinfodialog.alertshow(OnlineRechargeOperatorhistory.this, "CONNECTION FAILURE",Color.RED);
                mInfo.show();
                t.printStackTrace();

            }
        });

    }

    /**
     * Each reply replaces the list and builds a new layout manager and adapter, so nothing from an
     * earlier range is kept.
     */
    private void handleonlineResponses(List<OperatorOnlineHistory> ReportList) {

        mReportList = new ArrayList<>();
        mReportList=ReportList;
        System.out.println( " STARTING LCO HISTORY LIST ===>  " + mReportList.size());

        // An empty list hides the RecyclerView and shows the empty text; a non-empty one does the
        // reverse.
        if (mReportList.isEmpty()){
            mEmpty.setVisibility(View.VISIBLE);
            mRecyclerview.setVisibility(View.GONE);

        }
        else {

            mEmpty.setVisibility(View.GONE);
            mRecyclerview.setVisibility(View.VISIBLE);

            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext() );
            mRecyclerview.setLayoutManager(layoutManager);
            mAdapter1 = new operatoronlinehistoryadapter(mReportList,this);
            mRecyclerview.setAdapter(mAdapter1);
            mAdapter1.notifyDataSetChanged();

        }

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with LocaleHelper.onAttach before the activity uses it, so
        // resources come from the context that call returns.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
        Log.i("Context----", String.valueOf(newBase));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The toolbar's up arrow behaves exactly like the back button.
        if (id == android.R.id.home)
        {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Static nested class, so the fragment manager can create it without an activity instance; it
     * reads the shared state only through static fields.
     */
    public static class StartDatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener
    {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            // Example: "yyyy-MM-dd" splits into year, month and day; the month is lowered by one
            // because DatePickerDialog counts months from 0.
            String[] array = Startdate.split("-");
            int day = Integer.parseInt(array[2]);
            int month = Integer.parseInt(array[1])-1;
            int year = Integer.parseInt(array[0]);
            Log.i("reg_date", String.valueOf(Startdate));
            Log.i("year1", String.valueOf(year));
            Log.i("month1", String.valueOf(month));
            Log.i("day1", String.valueOf(day));
            // The dialog reports picks to startdateSetListener from onCreate, which keeps the
            // start date from passing the end date.
            DatePickerDialog dialog= new DatePickerDialog(getContext(), android.R.style.Theme_Holo_Light_Dialog,startdateSetListener,year,month,day);
            dialog.getDatePicker();

            // Caps the picker at the current moment, so no future date can be chosen.
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            dialog.getDatePicker().setSpinnersShown(true);
            dialog.getDatePicker().setCalendarViewShown(false);

            return dialog;

        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day)
        {
            myCalender1.set(Calendar.YEAR, year);
            myCalender1.set(Calendar.MONTH, month);
            myCalender1.set(Calendar.DAY_OF_MONTH, day);

            updateDateLabel();

        }

    }

    public static class EndDatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener
    {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            // Seeds the picker from EndDate in the same way as the start fragment, including the
            // zero-based month.
            String[] array = EndDate.split("-");
            int day = Integer.parseInt(array[2]);
            int month = Integer.parseInt(array[1])-1;
            int year = Integer.parseInt(array[0]);
            // Picks go to dateSetListener, which pulls the start date back if the end date is
            // earlier.
            DatePickerDialog dialog= new DatePickerDialog(getActivity(),android.R.style.Theme_Holo_Light_Dialog,dateSetListener,year,month,day);

            dialog.getDatePicker();
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            dialog.getDatePicker().setSpinnersShown(true);
            dialog.getDatePicker().setCalendarViewShown(false);

            return dialog;

        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day){
            myCalender.set(Calendar.YEAR, year);
            myCalender.set(Calendar.MONTH, month);
            myCalender.set(Calendar.DAY_OF_MONTH, day);

            updateLabel();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {

        super.onResume();

    }

    /**
     * A new instance, after a rotation for example, can assign the static fields before the old
     * one is destroyed. Comparing with this instance's own view keeps the newer instance's
     * references.
     */
    @Override
    protected void onDestroy() {
        // Only clear the shared references if they still belong to this instance.
        if (mStartDate == findViewById(R.id.et_online_startdate)) {
            mStartDate = null;
            mEndDate = null;
            startdateSetListener = null;
            dateSetListener = null;
        }
        super.onDestroy();
    }
}
