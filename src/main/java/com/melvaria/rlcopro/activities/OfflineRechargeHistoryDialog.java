/*
 * Lists history records from the server for a date range picked with two date dialogs. Both dates
 * start as today and are loaded once in onCreate, and the Get button re-reads the two text fields
 * and loads again. The range lives in static strings and static views so the static picker
 * fragments and listeners can reach them. Each picker is seeded from Startdate or EndDate. Its
 * listener writes the chosen date back, moves the other date when the pair would be reversed, and
 * refreshes the text field. A reply either fills the RecyclerView or shows the empty-state text.
 */
package com.melvaria.rlcopro.activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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
import com.melvaria.rlcopro.adapter.sublcoofflinepaymenthistoryadapter;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.LocaleHelper;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.model.Sublcoofflinehistory;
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

public class OfflineRechargeHistoryDialog extends AppCompatActivity {
    private List<Sublcoofflinehistory> mReportList;
    private sublcoofflinepaymenthistoryadapter mAdapter1;
    /**
     * Holds the date picked for the end field; updateLabel formats it into mEndDate.
     */
    private static Calendar myCalender;
    /**
     * Holds the date picked for the start field; updateDateLabel formats it into mStartDate.
     */
    private static Calendar myCalender1;

    /**
     * Shared with the static picker fragments, which split these strings on '-' to seed their
     * dialogs, so they must hold yyyy-MM-dd text.
     */
    private static String EndDate="";
    private static String Startdate="";

    private ProgressDialog progressDialog;
    private AlertDialog mInfo;
    @BindView(R.id.rv_sublco_Rech)
    RecyclerView mRecyclerview;
    @BindView(R.id.msubgetbtn)
    Button mget;
    @BindView(R.id.Tv_Emptyonline)
    TextView mEmpty;

    /**
     * Static so the static updateLabel and updateDateLabel methods can write to it. onCreate
     * reassigns both date fields each time the activity is created.
     */
    static EditText mStartDate;

    // edit text for end date
    static EditText mEndDate;

    /**
     * Both are assigned in onCreate and handed by the picker fragments to their DatePickerDialogs
     * as the callbacks for a chosen date.
     */
    private static DatePickerDialog.OnDateSetListener dateSetListener;
    private static DatePickerDialog.OnDateSetListener startdateSetListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_recharge_history_dialog);
        ButterKnife.bind(this);

        mStartDate = findViewById(R.id.start_date_sub);
        mEndDate = findViewById(R.id.end_date_sub);

        // enable action bar home
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setTitle(getResources().getString(R.string.sublco_rechargehistory));

        myCalender = Calendar.getInstance();
        myCalender1 = Calendar.getInstance();



        Calendar cal = Calendar.getInstance();
        // Locale.US keeps the digits ASCII, so the later split and parse of these strings do not
        // depend on the device locale.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Startdate = df.format(cal.getTime());
        EndDate = df.format(cal.getTime());
        mStartDate.setText(Startdate);
        mEndDate.setText(EndDate);

        progressDialog = CommonUtils.getProgressDialog(OfflineRechargeHistoryDialog.this);
        // The first load uses today for both ends of the range.
        loadHistoryList(Startdate,EndDate);

        //oncreate start date
        mStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new fragment is made on each tap, and it reads the static Startdate when it
                // builds its dialog.
                DialogFragment datePicker = new StartDatePickerFragment();
                datePicker.show(getSupportFragmentManager(), "Start Date Picker");

            }
        });

        //oncreate end date
        mEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment datePicker = new EndDatePickerFragment();
                datePicker.show(getSupportFragmentManager(), "EndDate Picker");
            }
        });

        // end date chosen; pulls the start date back if it is later
        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

                // Only the date fields change, and myCalender keeps its current time of day.
                // updateLabel prints just the date.
                myCalender.set(Calendar.YEAR, year);
                myCalender.set(Calendar.MONTH, monthOfYear);
                myCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                    String formattedMonth = null;
                    // Picker months are zero-based, so a month value of 2 becomes "03". The day is
                    // padded to two digits as well.
                    int month = monthOfYear + 1;
                    if (month < 10) {
                        formattedMonth = "0" + month;
                    } else formattedMonth = String.valueOf(month);

                    // The start is re-read from its field, so the comparison uses the date on
                    // screen.
                    Startdate = mStartDate.getText().toString();
                    Log.i("enddate", EndDate);
                    EndDate = year + "-" + formattedMonth + "-" + String.format(Locale.US, "%02d", dayOfMonth);
                    Date frm_date = sdf.parse(Startdate);
                    Date to_date = sdf.parse(EndDate);
                    // When the new end precedes the start, the start becomes the end date. Equal
                    // dates are not before each other, so a one-day range is kept.
                    if (to_date.before(frm_date)) {
                        Startdate = EndDate;
                        mStartDate.setText(Startdate);
                    }
                } catch (Exception e) {
                    System.out.print(e.getMessage());
                }
                // Rewrites the end field from myCalender, which holds the same date just built
                // into EndDate.
                updateLabel();
            }
        };

        // start date chosen; moves the end date forward if it is earlier

        startdateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // Mirrors the end listener. The start is built from the pick, the end is re-read
                // from its field, and the end moves up to the start when it would precede it.
                myCalender1.set(Calendar.YEAR, year);
                myCalender1.set(Calendar.MONTH, monthOfYear);
                myCalender1.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                try {

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                    String formattedMonth = null;
                    int month = monthOfYear + 1;
                    if (month < 10) {
                        formattedMonth = "0" + month;
                    } else formattedMonth = String.valueOf(month);

                    EndDate = mEndDate.getText().toString();
                    Log.i("enddate", EndDate);
                    Startdate = year + "-" + formattedMonth + "-" + String.format(Locale.US, "%02d", dayOfMonth);
                    Date frm_date = sdf.parse(Startdate);
                    Date to_date = sdf.parse(EndDate);
                    if (to_date.before(frm_date)) {
                        EndDate = Startdate;
                        mEndDate.setText(EndDate);
                    }
                } catch (Exception e) {
                    System.out.print(e.getMessage());
                }
                // Writes the picked date from myCalender1 into the start field.
                updateDateLabel();
            }
        };

        mget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Startdate= mStartDate.getText().toString();
                EndDate= mEndDate.getText().toString();
                loadHistoryList(Startdate,EndDate);
            }
        });

    }

    /**
     * Formats only the date part of myCalender1, so the time of day it carries never reaches the
     * field.
     */
    private static void updateDateLabel() {

        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        mStartDate.setText(sdf.format(myCalender1.getTime()));
    }


    //Start Date Picker Fragment
    public static class StartDatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {


            // Startdate holds the last value set by onCreate, a listener or the Get button. A
            // string without three '-'-separated numbers makes the parsing below throw.
            String reg_date = String.valueOf( Startdate );
            String[ ] mSplit = reg_date.split( "-" );

            int reg_day = Integer.parseInt( mSplit[ 2 ] );
            // picker months are zero-based
            int reg_month = Integer.parseInt( mSplit[ 1 ] ) - 1;
            int reg_Year = Integer.parseInt( mSplit[ 0 ] );

            Log.i("reg_date", String.valueOf( reg_date ) );
            Log.i("year1", String.valueOf( reg_Year ) );
            Log.i("month1", String.valueOf( reg_month ) );
            Log.i("day1", String.valueOf( reg_day ) );


            // The chosen date goes to startdateSetListener, not to this fragment.
            DatePickerDialog dialog = new    DatePickerDialog(getContext(), android.R.style.Theme_Holo_Light_Dialog,startdateSetListener, reg_Year, reg_month, reg_day);
            dialog.getDatePicker();
            // Dates after the current moment cannot be picked, and no lower bound is set.
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            dialog.getDatePicker().setSpinnersShown(true);
            dialog.getDatePicker().setCalendarViewShown(false);
            return dialog;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            myCalender1.set(Calendar.YEAR, year);
            myCalender1.set(Calendar.MONTH, month);
            myCalender1.set(Calendar.DAY_OF_MONTH, day);
            updateDateLabel();
        }
    }

    //End Date Picker Fragment
    public static class EndDatePickerFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            // Seeded from EndDate the same way the start picker is seeded from Startdate.
            String reg_date = String.valueOf( EndDate );
            String[ ] mSplit = reg_date.split( "-" );

            int reg_day = Integer.parseInt( mSplit[ 2 ] );
            // picker months are zero-based
            int reg_month = Integer.parseInt( mSplit[ 1 ] ) - 1;
            int reg_Year = Integer.parseInt( mSplit[ 0 ] );


            // The chosen date goes to dateSetListener.
            DatePickerDialog dialog = new    DatePickerDialog(getActivity(), android.R.style.Theme_Holo_Light_Dialog,dateSetListener, reg_Year, reg_month, reg_day);
            dialog.getDatePicker();
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            dialog.getDatePicker().setSpinnersShown(true);
            dialog.getDatePicker().setCalendarViewShown(false);
            return dialog;
        }

        @Override
        public void onDateSet(DatePicker view, int year,
                              int month, int day) {
            myCalender.set(Calendar.YEAR, year);
            myCalender.set(Calendar.MONTH, month);
            myCalender.set(Calendar.DAY_OF_MONTH, day);
            updateLabel();
        }
    }

    /**
     * Formats only the date part of myCalender into the end field.
     */
    private static void updateLabel() {

        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        mEndDate.setText(sdf.format(myCalender.getTime()));
    }

    /**
     * Fetches records for the range using the stored device credentials, which fall back to empty
     * strings and operator id 0 when unset. The progress dialog opens before enqueue, and each
     * callback closes it first.
     */
    public void loadHistoryList(String sdate,String edate){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        int my_opr = prefs.getInt("operatorId", 0);

        String my_androidid = prefs.getString("androidId","");
        String my_deviceid = prefs.getString("deviceId","");
        String my_regCode = prefs.getString("passWord","");

        Call<List<Sublcoofflinehistory>> responseCall = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getApplicationContext())).getsublcooffline(my_androidid,my_deviceid,my_regCode,my_opr,sdate,edate);

        progressDialog.show();

        responseCall.enqueue(new Callback<List<Sublcoofflinehistory>>() {
            @Override
            public void onResponse(Call<List<Sublcoofflinehistory>> call, Response<List<Sublcoofflinehistory>> response) {
                progressDialog.cancel();

                // A null body, which Retrofit gives for non-success status codes, is only logged,
                // so the list and empty-state text stay as they were.
                if (response.body()!=null ) {
                    handleonlineResponses(response.body());
                }else {
                    Log.i("response", "Response is Empty ");
                }
            }

            @Override
            public void onFailure(Call<List<Sublcoofflinehistory>> call, Throwable t) {
                progressDialog.cancel();

                // On failure an alert from Responseinfodialog is stored in mInfo and shown, and
                // the list is left unchanged.
                mInfo=Responseinfodialog.alertshow(OfflineRechargeHistoryDialog.this,"CONNECTION FAILURE",Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }

    private void handleonlineResponses(List<Sublcoofflinehistory> mlist) {

        mReportList =new ArrayList<>();

        mReportList=mlist;

        System.out.println(" STARTING LCO HISTORY LIST ===>  "+mReportList.size());

        // An empty list hides the RecyclerView and shows the empty-state text. Otherwise a fresh
        // layout manager and adapter are attached on every load.
        if (mReportList.isEmpty()){
            mEmpty.setVisibility(View.VISIBLE);
            mRecyclerview.setVisibility(View.GONE);
        }else {
            mEmpty.setVisibility(View.GONE);
            mRecyclerview.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getApplicationContext());
            mRecyclerview.setLayoutManager(linearLayoutManager);

            mAdapter1=new sublcoofflinepaymenthistoryadapter(mReportList,OfflineRechargeHistoryDialog.this);

            mRecyclerview.setAdapter(mAdapter1);
            mAdapter1.notifyDataSetChanged();
        }

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is passed through LocaleHelper.onAttach, and resources then resolve
        // through the context that call returns.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
        Log.i("Context----", String.valueOf(newBase));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // app icon in action bar clicked; goto parent activity.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not call super. It starts SublcoCreationActivity, and because this activity is
        // not finished here, it stays below the new one. The action bar's home item routes here
        // too.
        Intent intent = new Intent(OfflineRechargeHistoryDialog.this, SublcoCreationActivity.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
