/*
 * Shows an operator's monthly balance sheet and turns a chosen range of daily transactions into a
 * PDF report. onCreateView selects the previous month and requests the balance sheet, and
 * handleResponse fills the text views from the first returned entry. onViewCreated wires the month
 * field, the start/end date fields and the two buttons: the month picker updates mMonth/myear for
 * the Get button, and the start and end pickers keep the daily range ordered. Get Daily fetches
 * reports, and handleResponses passes them to createPdf, which writes the file and opens it.
 * Calendars, listeners, date fields and date strings are static so the nested static picker
 * fragments can reach them; they are set in onCreateView/onViewCreated and cleared in
 * onDestroyView, so pickers only work while the view exists.
 */
package com.melvaria.rlcopro.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.draw.LineSeparator;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.activities.PermissionsActivity;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.FileUtils;
import com.melvaria.rlcopro.helper.FooterUtils;
import com.melvaria.rlcopro.helper.PermissionChecker;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.model.BalanceSheetAmount;
import com.melvaria.rlcopro.model.OperatorDailyReports;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OperatorAccountsFragment extends Fragment {

    private static final String TAG = OperatorAccountsFragment.class.getSimpleName();

    @BindView(R.id.pb_dashboard)
    ProgressBar mProgressIndicator;

    @BindView(R.id.Tv_currentrechargeamount)
    TextView mCurrentMonthRechargeAmount;

    @BindView(R.id.Tv_todaygainamount)
    TextView mTodayLcoCommision;

    @BindView(R.id.Tv_refundminus)
    TextView mRefundMinus;

    @BindView(R.id.Tv_todaylcoamount)
    TextView mTodayLcoAmount;

    @BindView(R.id.Tv_refundamount)
    TextView mMonthlyRefundAmount;

    @BindView(R.id.Tv_todayrechargeamount)
    TextView mTodayRechargeAmount;

    @BindView(R.id.TV_newrechargebalance)
    TextView mNewBalance;

    @BindView(R.id.Tv_todayrefundamount)
    TextView mTodayRefundAmount;

    @BindView(R.id.Tv_oldbalance)
    TextView mOldbalance;

    @BindView(R.id.Tv_totalbalance)
    TextView mTotalBalance;

    @BindView(R.id.Tv_totalpackageamount)
    TextView mTotalPackageAmount;

    @BindView(R.id.Tv_monthlyendbalance)
    TextView mMonthlyEndBalance;

    @BindView(R.id.Tv_finalamount)
    TextView mFinalAmount;

    @BindView(R.id.Tv_balancedamount)
    TextView mTotalabalancedamount;

    @BindView(R.id.subscriber_count_header)
    TextView mcountheader;

    @BindView(R.id.Tv_todayOperBalance)
    TextView mTodayOperatorBalance;

    @BindView(R.id.Tv_alacartecount)
    TextView mAlacarteAmount;

    @BindView(R.id.Tv_addoncount)
    TextView mAddonCount;
    @BindView(R.id.Tv_basepackagecount)
    TextView mBasePackageCount;

    @BindView(R.id.Btn_yearget)
    Button mGet;

    @BindView(R.id.Btn_dailyget)
    Button mGetDaily;

    /**
     * Month field, looked up through the activity in onViewCreated; static so updateDateLabel,
     * which is static and called from the picker listeners, can write to it.
     */
    @SuppressLint("StaticFieldLeak")
    static EditText mDatePicker;

    /**
     * Start and end fields of the daily range; static so the static label helpers can reach them.
     */
    @SuppressLint("StaticFieldLeak")
    private static EditText mStartDate;

    @SuppressLint("StaticFieldLeak")
    private static EditText mEndDate;

    private static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 2;

    private static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 3;

    /**
     * Two-digit month ("01".."12") and four-digit year sent to the balance-sheet request; both are
     * written by onCreateView and by updateDateLabel.
     */
    private static String mMonth;

    private static String myear;

    /**
     * Daily range bounds as "yyyy-MM-dd" style strings. The picker fragments split them on '-' to
     * seed their dialogs, so each must hold exactly three numeric parts.
     */
    static String end_date;

    static String reg_date;

    /**
     * myCalender1 backs the month picker, myCalender backs the end date and myCalender2 backs the
     * start date.
     */
    private static Calendar myCalender1;

    private static Calendar myCalender;

    private static Calendar myCalender2;

    /**
     * Date-set callbacks created in onViewCreated and handed to the picker dialogs. They are
     * static so the nested static DialogFragments can pass them to DatePickerDialog.
     */
    private static DatePickerDialog.OnDateSetListener startdateSetListener;

    private static DatePickerDialog.OnDateSetListener mstartDateListener;

    private static DatePickerDialog.OnDateSetListener dateSetListener;

    private PermissionChecker checker;

    private ProgressDialog progressDialog;

    private String basecount;

    private String addoncount;

    private String alacartecount;

    private String textmonth;

    private String ftacount;

    private List<OperatorDailyReports> mOperatorDailyList;

    private AlertDialog mInfo;

    /**
     * Range text for the PDF header, set only by the Get Daily button; createPdf prints "TODAY"
     * while it is still empty.
     */
    public String date="";


    public static OperatorAccountsFragment newInstance() {
        Bundle args = new Bundle();
        OperatorAccountsFragment fragment = new OperatorAccountsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called after a month pick. It shows myCalender1 as, for example, "…-Feb" and recomputes
     * mMonth/myear in Locale.US, so the next Get click requests that month. The picked day stays
     * in the calendar but is not used.
     */
    private static void updateDateLabel() {
        String myFormat = "yyyy-MMM";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        mDatePicker.setText(sdf.format(myCalender1.getTime()));

        mMonth = new SimpleDateFormat("MM", Locale.US).format(myCalender1.getTime());
        myear = new SimpleDateFormat("yyyy", Locale.US).format(myCalender1.getTime());
    }

    /**
     * Writes myCalender2 to the start field with zero padding, so a pick of day 5 shows "05" even
     * when reg_date holds "5".
     */
    private static void mupdateDateLabel() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        mStartDate.setText(sdf.format(myCalender2.getTime()));
    }

    /**
     * Same as mupdateDateLabel, but for myCalender and the end field.
     */
    private static void updateLabel() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        mEndDate.setText(sdf.format(myCalender.getTime()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_operator_accounts, container, false);
        ButterKnife.bind(this, rootView);
        // Both checks ask the activity for the permission if it is missing; the boolean results
        // are not used here.
        isReadStoragePermissionGranted();
        isWriteStoragePermissionGranted();
        checker = new PermissionChecker(getContext());
        progressDialog = CommonUtils.getProgressDialog(getContext());
        // All three calendars start at now. Only myCalender1 is moved, to the last day of the
        // previous month.
        myCalender1 = Calendar.getInstance();
        myCalender = Calendar.getInstance();
        myCalender2 = Calendar.getInstance();
        // Moving back a month before setting the day lets Calendar clamp overflow. For example,
        // from any day in March it becomes day 1 of February and then February's last day, so
        // mMonth is "02". In January the year also rolls back, which is why myear is read after
        // the move.
        myCalender1.add(Calendar.MONTH, -1);
        myCalender1.set(Calendar.DATE, 1);
        Date date = myCalender1.getTime();
        myear = new SimpleDateFormat("yyyy").format(date);
        myCalender1.set(Calendar.DAY_OF_MONTH, myCalender1.getActualMaximum(Calendar.DAY_OF_MONTH));
        mMonth = new SimpleDateFormat("MM").format(myCalender1.getTime());
        // These formatters use the device's default locale, so textmonth follows the device
        // language, while updateDateLabel uses Locale.US.
        textmonth = new SimpleDateFormat("MMM").format(myCalender1.getTime());
        loadChartDetails(mMonth, myear);
        return rootView;
    }

    /**
     * Fetches the balance sheet for one month using the operator id and credentials stored in
     * default SharedPreferences. Missing keys send 0 or empty strings. The month string is parsed
     * to an int, so "02" becomes 2.
     */
    private void loadChartDetails(String mMonth, String myear) {
        SharedPreferences mPref = PreferenceManager.getDefaultSharedPreferences(getContext());
        int opcode = mPref.getInt("operatorId", 0);
        Integer month = Integer.parseInt(mMonth);
        Integer year = Integer.parseInt(myear);
        String androidId = mPref.getString("androidId", "");
        String imeiNumber = mPref.getString("deviceId", "");
        String password = mPref.getString("passWord", "");
        ApiClient client = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<List<BalanceSheetAmount>> call = client.getBalancesheet(androidId, imeiNumber,
                password, opcode, month, year);
        // The progress dialog is shown before the asynchronous call and cancelled in both
        // callbacks, so it does not stay up after a failure.
        progressDialog.show();
        call.enqueue(new Callback<List<BalanceSheetAmount>>() {
            @Override
            public void onResponse(@NonNull Call<List<BalanceSheetAmount>> call, @NonNull Response<List<BalanceSheetAmount>> response) {
                Log.i(TAG, "ResponseCode : " + response.code());
                progressDialog.cancel();
                // Retrofit gives a null body for non-2xx responses. In that case only a log line
                // is written and the views keep their previous values.
                if (response.body() != null) {
                    Log.i(TAG, "ResponseList : " + response.body().toString());
                    handleResponse(response.body());
                } else {
                    Log.i(TAG, "Response is Empty ");
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<BalanceSheetAmount>> call, @NonNull Throwable t) {
                progressDialog.cancel();
                if (getContext() != null) {
                    Toast.makeText(getContext(), "Connection Failure", Toast.LENGTH_SHORT).show();
                }
                t.printStackTrace();

            }
        });
    }

    /**
     * Reads only the first list element, so an empty list throws IndexOutOfBoundsException. Raw
     * values are shown through String.valueOf, which yields forms such as "250.0".
     */
    private void handleResponse(List<BalanceSheetAmount> body) {
        mTodayRechargeAmount.setText(String.valueOf(body.get(0).getTodayRechargeAmount()));
        mTodayLcoCommision.setText(String.valueOf(body.get(0).getTodayLcoCommission()));
        mTodayLcoAmount.setText(String.valueOf(body.get(0).getTodayLcoAmount()));
        mTodayRefundAmount.setText(String.valueOf(body.get(0).getTodayRefundAmount()));
        mBasePackageCount.setText(String.valueOf(body.get(0).getBaseAmount()));
        mAddonCount.setText(String.valueOf(body.get(0).getAddonAmount()));
        mAlacarteAmount.setText(String.valueOf(body.get(0).getAlacarteAmount()));
        mOldbalance.setText(String.valueOf(body.get(0).getPreviousBalance()));
        mNewBalance.setText(String.valueOf(body.get(0).getNewlyAdded()));
        // Total balance is previous plus newly added, shown unrounded.
        Double mtotal = body.get(0).getPreviousBalance() + body.get(0).getNewlyAdded();
        mTotalBalance.setText((String.valueOf(mtotal)));
        // Final amount is the month's recharge plus the month-end balance, less refunds. For
        // example, 1000.0 + 250.456 = 1250.456, and a refund of 50.0 leaves 1200.456. The ".##"
        // pattern rounds to at most two decimals (HALF_EVEN), giving "1200.46", which is parsed
        // back to 1200.46.
        Double mfinal = body.get(0).getRechargeAmount() + body.get(0).getMonthlyEndBalance();
        Double mRefund = mfinal - body.get(0).getRefundAmount();
        // Locale.US keeps '.' as the decimal separator, so Double.valueOf can parse the formatted
        // text. A comma from another locale would make it throw NumberFormatException.
        DecimalFormat df = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
        Double mRoundedAmount = Double.valueOf(df.format(mRefund));
        mRefundMinus.setText(String.valueOf(mRoundedAmount));
        // The refund-adjusted figure goes to both mRefundMinus and mFinalAmount, while
        // mTotalabalancedamount gets the rounded pre-refund total.
        mFinalAmount.setText(String.valueOf(mRoundedAmount));

        Double mBalance =Double.valueOf(df.format(mfinal));

        mTotalabalancedamount.setText(String.valueOf(mBalance));

        mCurrentMonthRechargeAmount.setText(String.valueOf(body.get(0).getRechargeAmount()));
        mMonthlyEndBalance.setText(String.valueOf(body.get(0).getMonthlyEndBalance()));
        mMonthlyRefundAmount.setText(String.valueOf(body.get(0).getRefundAmount()));
        // The package total shows the same recharge amount as mCurrentMonthRechargeAmount.
        mTotalPackageAmount.setText(String.valueOf(body.get(0).getRechargeAmount()));

        mTodayOperatorBalance.setText("BALANCE    : "+String.valueOf(body.get(0).getTodaybalance()));

    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These fields are found through the activity's view tree and stored in static fields
        // shared with the picker fragments. onDestroyView clears them.
        mDatePicker = getActivity().findViewById(R.id.et_yearpicker);
        mStartDate = getActivity().findViewById(R.id.daily_startdate);
        mEndDate = getActivity().findViewById(R.id.daily_endate);
        // Shows the month picked in onCreateView; textmonth was formatted with the default locale.
        mDatePicker.setText(myear + "-" + textmonth);
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // The daily range starts as today to today, so both picker fragments have a parseable
        // reg_date/end_date before any pick.
        reg_date = df.format(c.getTime());
        end_date = df.format(c.getTime());
        mStartDate.setText(reg_date);
        mEndDate.setText(end_date);
        mGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses whatever mMonth/myear the month picker last set, or the previous month if
                // nothing was picked.
                loadChartDetails(mMonth, myear);
            }
        });

        mGetDaily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String startdate = mStartDate.getText().toString();
                String enddate = mEndDate.getText().toString();
                // The fields are filled with today in the lines above, so this check only fires if
                // their text has been cleared.
                if (startdate.isEmpty()||enddate.isEmpty()){
                    Toast.makeText(getContext(), "Please Select Date", Toast.LENGTH_SHORT).show();
                }
                else{
                    // Stored before the request so createPdf can print the range in the report
                    // header.
                    date = startdate + " - " + enddate;
                    loadDailyDetails(startdate,enddate);
                }

            }
        });
        mDatePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OperatorAccountsFragment.StartDatePickerFragment fragment = new OperatorAccountsFragment.StartDatePickerFragment();
                fragment.show(getFragmentManager(), "Start Date Picker");
            }
        });

        // The month dialog reports here: it stores the pick into myCalender1 and refreshes the
        // label and mMonth/myear.
        startdateSetListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalender1.set(Calendar.YEAR, year);
                myCalender1.set(Calendar.MONTH, monthOfYear);
                myCalender1.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateDateLabel();
            }

        };
        // End-date pick. It builds end_date with a zero-padded month but an unpadded day, e.g.
        // month index 2 and day 5 give "…-03-5", which the lenient SimpleDateFormat still parses.
        // If the new end is before the current start, the start is pulled forward to match, so
        // start never exceeds end.
        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                String month;
                myCalender.set(Calendar.YEAR, year);
                myCalender.set(Calendar.MONTH, monthOfYear);
                myCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                try {
                    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                    int monthplus = monthOfYear + 1;

                    if (monthplus < 10) {
                        month = String.valueOf("0" + monthplus);
                    } else {
                        month = String.valueOf(monthplus);
                    }
                    // The start bound is re-read from the field so a start typed or reset
                    // elsewhere is taken into account.
                    reg_date = mStartDate.getText().toString();
                    // Logs the previous end date, because end_date is reassigned on the next line.
                    Log.i("enddate", end_date);
                    end_date = String.valueOf(year) + "-" + month + "-" + String.valueOf(dayOfMonth);
                    Date dt1 = sdf1.parse(reg_date);
                    Date dt2 = sdf1.parse(end_date);
                    if (dt2.before(dt1)) {
                        reg_date = end_date;
                        mStartDate.setText(reg_date);
                    }

                } catch (Exception e) {
                    System.out.print(e.getMessage());
                }
                updateLabel();
            }
        };

        // Start-date pick, mirroring dateSetListener. If the current end is before the new start,
        // the end is pushed forward to the start.
        mstartDateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                String month;
                myCalender2.set(Calendar.YEAR, year);
                myCalender2.set(Calendar.MONTH, monthOfYear);
                myCalender2.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                try {
                    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                    int monthplus = monthOfYear + 1;

                    if (monthplus < 10) {
                        month = String.valueOf("0" + monthplus);
                    } else {
                        month = String.valueOf(monthplus);
                    }
                    // The end bound is re-read from the field for the comparison.
                    end_date = mEndDate.getText().toString();
                    Log.i("enddate", end_date);
                    reg_date = String.valueOf(year) + "-" + month + "-" + String.valueOf(dayOfMonth);
                    Date dt1 = sdf1.parse(reg_date);
                    Date dt2 = sdf1.parse(end_date);
                    if (dt2.before(dt1)) {
                        end_date = reg_date;
                        mEndDate.setText(end_date);
                    }

                } catch (Exception e) {
                    System.out.print(e.getMessage());
                }

                mupdateDateLabel();
            }
        };

        // Opens the daily start picker, seeded from reg_date.
        mStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OperatorAccountsFragment.mStartDatePickerFragment fragment = new OperatorAccountsFragment.mStartDatePickerFragment();
                fragment.show(getFragmentManager(), "Start Date Picker");
            }
        });


        // Opens the daily end picker, seeded from end_date.
        mEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OperatorAccountsFragment.EndDatePickerFragment fragment = new OperatorAccountsFragment.EndDatePickerFragment();
                fragment.show(getFragmentManager(), "EndDate Picker");
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the static listener and view references stops them from outliving this view.
        // Picker fragments must not be created after this point, because they read these fields.
        startdateSetListener = null;
        mstartDateListener = null;
        dateSetListener = null;
        mDatePicker = null;
        mStartDate = null;
        mEndDate = null;
    }

    /**
     * Same credential source as loadChartDetails, but it sends the range strings exactly as shown
     * in the start and end fields.
     */
    private void loadDailyDetails(String startdate, String enddate) {
        SharedPreferences mPref = PreferenceManager.getDefaultSharedPreferences(getContext());
        int opcode = mPref.getInt("operatorId", 0);
        String androidId = mPref.getString("androidId", "");
        String imeiNumber = mPref.getString("deviceId", "");
        String password = mPref.getString("passWord", "");
        ApiClient apiClient = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<List<OperatorDailyReports>> call = apiClient.getdailyreports(androidId, imeiNumber, password, opcode, startdate, enddate);
        progressDialog.show();
        call.enqueue(new Callback<List<OperatorDailyReports>>() {
            @Override
            public void onResponse(Call<List<OperatorDailyReports>> call, Response<List<OperatorDailyReports>> response) {
                Log.i(TAG, "ResponseCode: " + response.code());
                progressDialog.cancel();
                // If the fragment is detached, the body is ignored, because handleResponses needs
                // a context for permissions, file paths and toasts.
                if (getContext() == null) {
                    return;
                }
                if (response.body() != null) {
                    handleResponses(response.body());
                } else {
                    Log.i(TAG, "Response is Empty ");
                }

            }

            @Override
            public void onFailure(Call<List<OperatorDailyReports>> call, Throwable t) {
                progressDialog.cancel();
                if (getContext() != null) {
                    // A failure shows an alert dialog rather than the toast used for the
                    // balance-sheet request; the dialog is kept in mInfo.
                    mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                    mInfo.show();
                }
                t.printStackTrace();
            }
        });
    }
    /**
     * An empty list only shows "NO DATA AVAILABLE". If permissions are missing,
     * PermissionsActivity is launched with request code 0 and no PDF is written on this call, so
     * the user has to press Get Daily again. Otherwise the report is written to the app path.
     */
    private void handleResponses(List<OperatorDailyReports> operatorDailyReports) {
        mOperatorDailyList = new ArrayList<>();
        mOperatorDailyList = operatorDailyReports;
         /* Writing the pdf file of Daily Logs */
        if (!mOperatorDailyList.isEmpty()) {
            if (checker.lacksPermissions(PermissionChecker.REQUIRED_PERMISSION)) {
                PermissionsActivity.startActivityForResult((Activity) getContext(), 0, PermissionChecker.REQUIRED_PERMISSION);
            } else {
                String date = currentTimeOfDay();
                // The file name carries the time from currentTimeOfDay, e.g.
                // "DailyReport14:05:09.pdf", or "DailyReport.pdf" when that method returns "".
                String path=FileUtils.getAppPath(getContext())+"DailyReport"+date+".pdf";
                createPdf(path);
            }
        } else {
            Toast.makeText(getContext(), "NO DATA AVAILABLE", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Round-trips the current time through Date.toString and parses it back with a Locale.US
     * pattern, then formats it as "HH:mm:ss". Any parse exception is swallowed and "" is returned.
     */
    private String currentTimeOfDay() {
        String currentDate = "";
        try {
            Date date = new Date();
            SimpleDateFormat format = new SimpleDateFormat("E MMM dd HH:mm:ss Z yyyy", Locale.US);
            date = format.parse(new Date().toString());
            format = new SimpleDateFormat("HH:mm:ss");
            currentDate = format.format(date);
        } catch (Exception e) {
            System.out.print(e.getMessage());
        }
        return currentDate;


    }



    /**
     * Builds the report at dest with iText and then opens it. The flow is: a header with the
     * title, operator name and date range, then a seven-column table of mOperatorDailyList, then a
     * divider line. mOperatorDailyList must be set before the call.
     */
    public void createPdf(String dest) {

        // Any earlier file at the same path is removed so the new report replaces it.
        if (new File(dest).exists()) {
            new File(dest).delete();
        }
        FileOutputStream outputStream = null;
        try {
            Document document = new Document();
            outputStream = new FileOutputStream(dest);
            PdfWriter writer=PdfWriter.getInstance(document, outputStream);
            // The page event is registered before open() so the footer applies from the first
            // page.
            FooterUtils event = new FooterUtils();
            writer.setPageEvent(event);
            document.open();
            Font f = new Font(Font.FontFamily.HELVETICA, 14, Font.BOLD, BaseColor.BLUE);
            Font f1 = new Font(Font.FontFamily.HELVETICA, 14, Font.BOLD, BaseColor.BLACK);
            document.setPageSize(PageSize.A4);
            Paragraph p = new Paragraph("DATE WISE REPORT", f);
            p.setAlignment(Element.ALIGN_CENTER);
            p.setLeading(0f,1.0f);
            // Tab chunks and SPACETABBING are used as vertical spacers between header lines.
            document.add(Chunk.TABBING);
            SharedPreferences mPref = PreferenceManager.getDefaultSharedPreferences(getContext());
            String operator = mPref.getString("operatorname", "");
            Paragraph p1 = new Paragraph("OPERATOR NAME : " + operator.toUpperCase(), f1);
            p1.setAlignment(Element.ALIGN_LEFT);
            document.add(p);
            document.add(Chunk.TABBING);
            document.add(p1);
            document.add(Chunk.SPACETABBING);
            // date is empty only until the Get Daily button sets it, so reports produced by that
            // button always print the range.
            if (date.equals("")) {
                Paragraph totaldate = new Paragraph("DATE : TODAY", f1);
                totaldate.setAlignment(Element.ALIGN_LEFT);
                document.add(totaldate);
            } else {
                Paragraph totaldate = new Paragraph("DATE : " +date, f1);
                totaldate.setAlignment(Element.ALIGN_LEFT);
                document.add(totaldate);
            }
            document.add(Chunk.NEWLINE);
            // Seven relative widths: the serial column gets 3.4 and every other column 4.0, so it
            // is slightly narrower. setWidthPercentage(100) below stretches them across the page.
            PdfPTable table = new PdfPTable(7);
            table.setWidths(new float[]{3.4f, 4.0f, 4.0f,  4.0f,4.0f,4.0f,4.0f});
            PdfPCell sno = new PdfPCell(new Phrase("S.NO", new Font()));
            PdfPCell custname = new PdfPCell(new Phrase(" CUSTOMER NAME", new Font()));
            PdfPCell smartcard = new PdfPCell(new Phrase("SMARTCARD", new Font()));
            PdfPCell transactioname = new PdfPCell(new Phrase("TRANSACTION GROUP NAME", new Font()));
            PdfPCell transactiondate = new PdfPCell(new Phrase("TRANSACTION DATE", new Font()));
            PdfPCell lcoamount = new PdfPCell(new Phrase("LCO AMOUNT", new Font()));
            PdfPCell remarks= new PdfPCell(new Phrase("REMARKS", new Font()));
            sno.setHorizontalAlignment(Element.ALIGN_CENTER);
            custname.setHorizontalAlignment(Element.ALIGN_CENTER);
            smartcard.setHorizontalAlignment(Element.ALIGN_CENTER);
            transactioname.setHorizontalAlignment(Element.ALIGN_CENTER);
            transactiondate.setHorizontalAlignment(Element.ALIGN_CENTER);
            lcoamount.setHorizontalAlignment(Element.ALIGN_CENTER);
            remarks.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(sno);
            table.addCell(custname);
            table.addCell(smartcard);
            table.addCell(transactioname);
            table.addCell(transactiondate);
            table.addCell(lcoamount);
            table.addCell(remarks);
            // getRow(0) exists only because exactly seven header cells were added, which completes
            // the first row; that row is then tinted cyan.
            PdfPCell[] cells = table.getRow(0).getCells();
            for (PdfPCell cell : cells) {
                cell.setBackgroundColor(BaseColor.CYAN);
            }
            int i = 1;
            // Each report adds exactly seven cells so rows stay aligned with the header. The
            // serial cell is styled by getCellnew, while the other values use iText's default cell
            // from addCell(String).
            for (OperatorDailyReports subreports : mOperatorDailyList) {
                table.addCell(getCellnew(String.valueOf(i), Element.ALIGN_CENTER));
                table.addCell(subreports.getmCustomername());
                table.addCell(subreports.getmSmartCard());
                table.addCell(subreports.getmTransactiongroupname());
                table.addCell(subreports.getmTransactionDate());
                table.addCell(subreports.getmLcoamount());
                table.addCell(subreports.getmRemarks());
                i++;
            }
            table.setWidthPercentage(100);
            document.add(table);
            // The divider is drawn black with alpha 68, so it renders as a light grey line, with
            // empty paragraphs as spacing around it.
            LineSeparator oLine = new LineSeparator();
            oLine.setLineColor(new BaseColor(0, 0, 0, 68));
            document.add(new Paragraph(""));
            document.add(new Chunk(oLine));
            document.add(new Paragraph(""));
            // close() finishes writing the PDF, so the file is complete before openFile hands it
            // to a viewer.
            document.close();
            Toast.makeText(getContext(), "Downloaded... :)", Toast.LENGTH_SHORT).show();
            File pdfFile = new File(dest);
            FileUtils.openFile(getActivity(), pdfFile);
        } catch (IOException | DocumentException ie) {
            Log.i("createPdf: Error ", String.valueOf(ie.getLocalizedMessage()));
            Toast.makeText(getContext(), "Unable to create the PDF report.", Toast.LENGTH_SHORT).show();
        } catch (ActivityNotFoundException ae) {
            Toast.makeText(getContext(), "No application found to open this file.", Toast.LENGTH_SHORT).show();

        } finally {
            // The stream is closed quietly on every path, including when an exception stops the
            // document partway.
            FileUtils.closeQuietly(outputStream);
        }
    }

    /**
     * Bold 12pt cell with 20pt padding and all four borders; used for the serial-number column.
     */
    private PdfPCell getCellnew(String text, int alignment) {

        Font mHeaderFont = new Font();
        mHeaderFont.setSize(12f);
        mHeaderFont.setStyle(Font.BOLD);
        PdfPCell cell = new PdfPCell(new Phrase(text, mHeaderFont));
        cell.setPadding(20);
        cell.setHorizontalAlignment(alignment);
        cell.setBorder(Rectangle.TOP | Rectangle.BOTTOM | Rectangle.LEFT | Rectangle.RIGHT);
        return cell;
    }


    /**
     * On API 22 and above, a missing permission triggers a request, and the result is delivered to
     * the activity with request code 3. The method returns false in that case even if the user
     * grants the permission later.
     */
    public boolean isReadStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Log.v(TAG, "Permission is granted1");
                return true;
            } else {
                //Permission not granted
                Log.v(TAG, "Permission is revoked1");
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                return false;
            }
        } else {
            //permission is treated as granted on sdk<22
            Log.v(TAG, "Permission is granted1");
            return true;
        }
    }

    /**
     * Same flow for write access, using request code 2.
     */
    public boolean isWriteStoragePermissionGranted() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v(TAG, "Permission is granted2");
                return true;
            } else {
                //Permission not granted
                Log.v(TAG, "Permission is revoked2");
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
                return false;
            }
        } else { //permission is treated as granted on sdk<22
            Log.v(TAG, "Permission is granted2");
            return true;
        }
    }


    /**
     * Month-only picker. It is seeded from myCalender1, and the chosen date is delivered to
     * startdateSetListener, which was created in onViewCreated.
     */
    public static class StartDatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            int year = myCalender1.get(Calendar.YEAR);
            int month = myCalender1.get(Calendar.MONTH);
            int day = myCalender1.get(Calendar.DAY_OF_MONTH);
            final DatePickerDialog dialog = new DatePickerDialog(getContext(), android.R.style.Theme_Holo_Light_Dialog, startdateSetListener, year, month, day) {
                @Override
                protected void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);
                    // hide the day spinner so only month and year can be picked
                    int day_id = getContext().getResources().getIdentifier("android:id/day", null, null);
                    if (day_id != 0) {
                        View day = findViewById(day_id);
                        if (day != null) {
                            day.setVisibility(View.GONE);
                        }
                    }
                }
            };
            dialog.getDatePicker();
            // Dates after now cannot be picked. Spinner mode without the calendar view is needed
            // for the day-spinner hiding above to have an effect.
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

    /**
     * End-date picker. It is seeded from end_date, and the chosen date goes to dateSetListener,
     * which keeps the range ordered.
     */
    public static class EndDatePickerFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            int day, month, year;
            // Expects year-month-day separated by '-'. The month is shifted to DatePicker's
            // 0-based form, so "…-03-05" opens at month index 2, day 5. An unpadded day such as
            // "5" also parses.
            String[] parts = end_date.split("-");
            day = Integer.parseInt(parts[2]);
            month = Integer.parseInt(parts[1]) - 1;
            year = Integer.parseInt(parts[0]);
            final DatePickerDialog dialog = new DatePickerDialog(getActivity(), android.R.style.Theme_Holo_Light_Dialog, dateSetListener, year, month, day);
            dialog.getDatePicker();
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            dialog.getDatePicker().setSpinnersShown(true);
            dialog.getDatePicker().setCalendarViewShown(false);
            return dialog;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            myCalender.set(Calendar.YEAR, year);
            myCalender.set(Calendar.MONTH, month);
            myCalender.set(Calendar.DAY_OF_MONTH, day);
            updateLabel();

        }
    }

    /**
     * Daily start-date picker. It is seeded from reg_date, and the chosen date goes to
     * mstartDateListener, which pushes the end date forward if needed.
     */
    public static class mStartDatePickerFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            int day, month, year;
            // Parsed the same way as end_date in EndDatePickerFragment; a value without three
            // numeric parts throws here.
            String[] parts = reg_date.split("-");
            day = Integer.parseInt(parts[2]);
            month = Integer.parseInt(parts[1])-1;
            year = Integer.parseInt(parts[0]);
            Log.i("reg_date", String.valueOf(reg_date));
            Log.i("year1", String.valueOf(year));
            Log.i("month1", String.valueOf(month));
            Log.i("day1", String.valueOf(day));
            final DatePickerDialog dialog = new DatePickerDialog(getContext(), android.R.style.Theme_Holo_Light_Dialog, mstartDateListener, year, month, day);
            dialog.getDatePicker();
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            dialog.getDatePicker().setSpinnersShown(true);
            dialog.getDatePicker().setCalendarViewShown(false);
            return dialog;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            myCalender2.set(Calendar.YEAR, year);
            myCalender2.set(Calendar.MONTH, month);
            myCalender2.set(Calendar.DAY_OF_MONTH, day);
            mupdateDateLabel();
        }
    }
}
