/*
 * Shows a bill collection report for a chosen date range and customer type, and exports it as a
 * PDF or an XLS file. Each load and each export calls the same getcollectionreport request. The
 * request sends credentials from the default shared preferences plus billtype, customertype and
 * the static StartDate and EndDate, and the first element of the returned list carries both the
 * totals and the rows. A load fills the total buttons and a RecyclerView, and the search box
 * filters that list. Each export fetches the data again, writes a file named with the current time
 * and opens it. The date fields, calendars, listeners and date strings are static so the nested
 * picker fragments can reach them, and onDestroy clears the view-bound ones only while they still
 * belong to this instance.
 */
package com.melvaria.rlcopro.activities;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.itextpdf.text.html.WebColors;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.draw.LineSeparator;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.adapter.CashCollectionAdapter;
import com.melvaria.rlcopro.dialogFragments.PaidConfirmationDialog;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.FileUtils;
import com.melvaria.rlcopro.helper.FooterUtils;
import com.melvaria.rlcopro.helper.LocaleHelper;
import com.melvaria.rlcopro.helper.PermissionChecker;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.model.Billcollectionvalue;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.poi.hssf.OldExcelFormatException;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.util.CellRangeAddress;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PartialCollection extends AppCompatActivity {
    private static final String TAG = PartialCollection.class.getSimpleName();
    /**
     * Sent with every report request. It stays 0 when the activity starts without extras, and
     * getInt also gives 0 when the "billtype" key is absent.
     */
    private int billtype = 0;
    private CashCollectionAdapter mAdapter;
    /**
     * End of the range as "yyyy-MM-dd". It is static so EndDatePickerFragment, which holds no
     * reference to the activity, can seed its picker from it. It keeps its value across activity
     * instances because onDestroy never clears it.
     */
    private static String EndDate = "";
    private Menu menu;
    /**
     * Holds "notselected" only when onCreate falls back to the default type. Otherwise it is still
     * null when the filter menu passes it to PaidConfirmationDialog.
     */
    private String Status;
    /**
     * The values 2, 4 and 5 each match one of the three type buttons. Any other value that arrives
     * in the extras is replaced by 2 at the end of onCreate.
     */
    private int customertype;
    /**
     * Start of the range as "yyyy-MM-dd". It is static for the same reason as EndDate:
     * StartDatePickerFragment splits it to seed its picker.
     */
    private static String StartDate = "";
    @BindView(R.id.Tv_EmptyList)
    TextView mEmptylist;
    @BindView(R.id.lcowise)
    Button mLcowise;
    @BindView(R.id.sublcowise)
    Button mSublcowise;
    @BindView(R.id.subscriberwise)
    Button msubscriberwise;
    @BindView(R.id.mtoa)
    LinearLayout mtotallayout;
    @BindView(R.id.tot_rechargeamount)
    Button mtotalrechargebtn;
    @BindView(R.id.tot_paid)
    Button mtotalpaidbtn;
    @BindView(R.id.tot_unpaid)
    Button mtotalunpaidbtn;
    /**
     * Static so the static date listeners and updateDateLabel can write to it. onDestroy sets it
     * back to null.
     */
    private static EditText mstartdate;
    /**
     * Holds the picked end date. updateLabel formats it into menddate.
     */
    private static Calendar myCalender;
    private static EditText menddate;
    /**
     * Built in onCreate and handed by the picker fragments to their DatePickerDialog as its
     * callback.
     */
    private static DatePickerDialog.OnDateSetListener startdateSetListener;
    private static DatePickerDialog.OnDateSetListener dateSetListener;
    /**
     * The last full response. Only index 0 is ever read, for the four totals and for its row list.
     */
    private List<Billcollectionvalue> mbillpdflist;
    /**
     * Rows of the last response. The search filter and both exports read this unfiltered list.
     */
    private List<Billcollectionvalue.MDList> mbilllist;
    private AlertDialog mInfo;
    private ProgressDialog mProgressdialog;
    /**
     * Holds the picked start date. updateDateLabel formats it into mstartdate.
     */
    private static Calendar myCalender1;
    @BindView(R.id.cashrecyclerview)
    RecyclerView mcashrecyclerview;
    @BindView(R.id.p_getexpiry)
    Button mGet;
    @BindView(R.id.pdf_download)
    Button mpdf;
    @BindView(R.id.par_excel_download)
    Button mparExceldownload;
    @BindView(R.id.tot_excess)
    Button mtotalexcessbtn;
    @BindView(R.id.et_ReportSearch)
    EditText mtextsearch;
    /**
     * Checks PermissionChecker.REQUIRED_PERMISSION before each export.
     */
    private PermissionChecker checker;
    /**
     * Range label "START to END". Get rebuilds it, and so does each export handler before it
     * writes the file.
     */
    public String date = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partial_collection);
        ButterKnife.bind(this);
        // A single dialog is shared by the list load and the PDF export, and each of those paths
        // dismisses it on its own.
        mProgressdialog = CommonUtils.getProgressDialog(PartialCollection.this);

        // With extras, the range and both types come from the caller and the report loads at once.
        // Without extras, both ends default to today and the fallback at the end of onCreate does
        // the first load.
        if (getIntent().getExtras() != null) {
            billtype = getIntent().getExtras().getInt("billtype");
            customertype = getIntent().getExtras().getInt("cust_type");
            StartDate = getIntent().getExtras().getString("Starting_Date");
            EndDate = getIntent().getExtras().getString("Ending_Date");
            Log.i("@@@@@@", String.valueOf(billtype));
            Log.i("@@@@@_", String.valueOf(customertype));

            // If cust_type is not 2, 4 or 5, no button gets selected below. The fallback then
            // loads a second time with type 2, so two requests go out.
            loadallpartialpaymentdetails(billtype, customertype);
        } else {
            // Get Current Date
            Calendar calendar = Calendar.getInstance();

            // Locale.US keeps the digits ASCII, so the picker fragments can split and parse this
            // string the same way as text they produced themselves.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            StartDate = (sdf.format(calendar.getTime()));
            EndDate = (sdf.format(calendar.getTime()));
        }

        // Both checks run back to back and their return values are ignored. When a permission is
        // missing, each check raises its own request with a different request code.
        isReadStoragePermissionGranted();
        isWriteStoragePermissionGranted();

            // Only this block marks a button with setSelected. The click handlers below change
            // colours but never the selected flag, and the fallback check at the end of onCreate
            // reads that flag.
            if (customertype==2)
            {
                mLcowise.setSelected(true);
                mLcowise.setBackgroundResource(R.drawable.button_bg_smartcard);
                mLcowise.setTextColor(getResources().getColor(R.color.white));

                mSublcowise.setBackgroundResource(R.drawable.rect_black);
                mSublcowise.setTextColor(getResources().getColor(R.color.atmgreen));

                msubscriberwise.setTextColor(getResources().getColor(R.color.appcolor));
                msubscriberwise.setBackgroundResource(R.drawable.rect_black);
            }
        else if (customertype==4)
        {
            mSublcowise.setSelected(true);
            mSublcowise.setTextColor(getResources().getColor(R.color.white));
            mSublcowise.setBackgroundResource(R.drawable.button_atm_green);
            mLcowise.setBackgroundResource(R.drawable.rect_black);
            mLcowise.setTextColor(getResources().getColor(R.color.greenaccent));

            msubscriberwise.setBackgroundResource(R.drawable.rect_black);
            msubscriberwise.setTextColor(getResources().getColor(R.color.appcolor));

        }
        else if (customertype==5)
        {
            msubscriberwise.setSelected(true);
            mLcowise.setBackgroundResource(R.drawable.rect_black);
            mLcowise.setTextColor(getResources().getColor(R.color.greenaccent));

            msubscriberwise.setTextColor(getResources().getColor(R.color.white));
            msubscriberwise.setBackgroundResource(R.drawable.button_appcolor);

            mSublcowise.setBackgroundResource(R.drawable.rect_black);
            mSublcowise.setTextColor(getResources().getColor(R.color.atmgreen));
        }

        //Permission checker
        checker = new PermissionChecker(getApplicationContext());


        // The Up arrow is handled in onOptionsItemSelected, which starts NavigationActivity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.lco)));
        getSupportActionBar().setTitle(getResources().getString(R.string.collection_bill));

        // Stored in the static fields, which the static listeners and label updaters write
        // through.
        mstartdate = findViewById(R.id.p_startdate);
        menddate = findViewById(R.id.p_enddate);

        // Shows the starting range. The picker fragments later parse the static strings behind
        // these fields, so both must stay in "yyyy-MM-dd" form.
        mstartdate.setText(StartDate);
        menddate.setText(EndDate);

        // Both calendars start at now and take a value only when a picker is confirmed. myCalender
        // backs the end field and myCalender1 the start field.
        myCalender = Calendar.getInstance();
        myCalender1 = Calendar.getInstance();
        // The type buttons, Get and refresh all reload with the billtype field, which the extras
        // set.
        mLcowise.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The field is updated so that a later Get, refresh, export or filter
                        // dialog uses this type. The load itself passes 2 directly.
                        customertype=2;
                        mLcowise.setBackgroundResource(R.drawable.button_bg_smartcard);
                        mLcowise.setTextColor(getResources().getColor(R.color.white));

                        mSublcowise.setBackgroundResource(R.drawable.rect_black);
                        mSublcowise.setTextColor(getResources().getColor(R.color.atmgreen));

                        msubscriberwise.setTextColor(getResources().getColor(R.color.appcolor));
                        msubscriberwise.setBackgroundResource(R.drawable.rect_black);
                        loadallpartialpaymentdetails(billtype,2);

                    }
                }
        );

        mSublcowise.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same pattern as the first button, for type 4: the field is set, the
                        // colours swap, and the report loads.
                        customertype=4;
                        mSublcowise.setTextColor(getResources().getColor(R.color.white));
                        mSublcowise.setBackgroundResource(R.drawable.button_atm_green);
                        mLcowise.setBackgroundResource(R.drawable.rect_black);
                        mLcowise.setTextColor(getResources().getColor(R.color.greenaccent));

                        msubscriberwise.setBackgroundResource(R.drawable.rect_black);
                        msubscriberwise.setTextColor(getResources().getColor(R.color.appcolor));
                        loadallpartialpaymentdetails(billtype,4);


                    }
                }
        );
        msubscriberwise.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same pattern again, for type 5.
                        customertype=5;
                        mLcowise.setBackgroundResource(R.drawable.rect_black);
                        mLcowise.setTextColor(getResources().getColor(R.color.greenaccent));

                        msubscriberwise.setTextColor(getResources().getColor(R.color.white));
                        msubscriberwise.setBackgroundResource(R.drawable.button_appcolor);

                        mSublcowise.setBackgroundResource(R.drawable.rect_black);
                        mSublcowise.setTextColor(getResources().getColor(R.color.atmgreen));
                        loadallpartialpaymentdetails(billtype,5);


                    }
                }
        );

        mstartdate.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The fragment seeds its picker from StartDate, not from the field text.
                        // The two agree only after a listener, Get or the filter menu has synced
                        // them.
                        DialogFragment newFragment = new StartDatePickerFragment();
                        newFragment.show(getSupportFragmentManager(), "Start Date Picker");
                    }
                });

        // Runs when the end picker is confirmed. It copies the start field into StartDate, builds
        // EndDate from the picked values, and pulls the start back when needed so the start never
        // ends up after the end.
        dateSetListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // The picker month is 0-based, so it is shifted by one for the string; the
                // calendar keeps the 0-based value. The day is zero-padded too, so EndDate keeps
                // the "yyyy-MM-dd" form.
                int month = monthOfYear + 1;
                myCalender.set(Calendar.YEAR, year);
                myCalender.set(Calendar.MONTH, monthOfYear);

                myCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                try {
                    SimpleDateFormat sdf;
                    String formattedMonth = "";
                    if (month < 10) {

                        formattedMonth = "0" + month;
                    } else
                        formattedMonth = String.valueOf(month);
                    sdf = new SimpleDateFormat("yyyy-MM-dd");
                    StartDate = mstartdate.getText().toString();
                    Log.i("enddate", EndDate);
                    // Example: monthOfYear 2 with dayOfMonth 7 gives the year followed by
                    // "-03-07".
                    EndDate = year + "-" + (formattedMonth) + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : String.valueOf(dayOfMonth));
                    // Both parses need "yyyy-MM-dd" text. If either one fails, the catch prints
                    // the message and skips the order check, but updateLabel still runs.
                    Date sdate = sdf.parse(StartDate);
                    Date edate = sdf.parse(EndDate);
                    // Pull the start date back when the end date is before it
                    if (edate.before(sdate)) {
                        // Only the start text and StartDate move here. myCalender1 keeps its old
                        // value until the start picker is confirmed again.
                        StartDate = EndDate;
                        mstartdate.setText(StartDate);
                    }

                } catch (Exception e) {
                    System.out.print(e.getMessage());
                }
                // Writes myCalender into the end field. The result matches EndDate because both
                // come from the same picked values.
                updateLabel();
            }
        };


        // Runs when the start picker is confirmed. It copies the end field into EndDate, builds
        // StartDate from the picked values, and moves the end forward when the start passes it.
        startdateSetListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // This mirrors the end listener.
                int month = monthOfYear + 1;
                myCalender1.set(Calendar.YEAR, year);
                myCalender1.set(Calendar.MONTH, monthOfYear);
                myCalender1.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                try {
                    SimpleDateFormat sdf;
                    String formattedMonth = "";
                    if (month < 10) {
                        formattedMonth = "0" + month;
                    } else
                        formattedMonth = String.valueOf(month);
                    sdf = new SimpleDateFormat("yyyy-MM-dd");
                    EndDate = menddate.getText().toString();
                    Log.i("enddate", EndDate);
                    // Example: monthOfYear 10 with dayOfMonth 15 gives the year followed by
                    // "-11-15", since 11 needs no padding.
                    StartDate = year + "-" + (formattedMonth) + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : String.valueOf(dayOfMonth));
                    Date sdate = sdf.parse(StartDate);
                    Date edate = sdf.parse(EndDate);
                    // Push the end date forward when the start date is after it
                    if (sdate.after(edate)) {
                        EndDate = StartDate;
                        menddate.setText(EndDate);


                    }

                } catch (Exception e) {
                    System.out.print(e.getMessage());
                }

                // Writes myCalender1 into the start field. If the end had to move, the end field
                // was already updated above.
                updateDateLabel();
            }
        };

        menddate.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        DialogFragment newFragment = new EndDatePickerFragment();
                        newFragment.show(getSupportFragmentManager(), "Date Picker");
                    }
                });
        // Re-reads both fields into the statics, because every request sends the statics and not
        // the field text.
        mGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                StartDate = mstartdate.getText().toString();
                EndDate = menddate.getText().toString();

                date = StartDate + " to " + EndDate;


                // A request goes out only when both dates are non-empty. Otherwise a toast asks
                // the user to pick dates.
                if (!StartDate.isEmpty() && !EndDate.isEmpty()) {

                    loadallpartialpaymentdetails(billtype, customertype);
                } else {
                    Toast.makeText(PartialCollection.this, "Please Select Date", Toast.LENGTH_SHORT).show();
                }
            }
        });
        mpdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String currentTime;
                // When permissions are missing, only the permission screen starts. Nothing is
                // exported, so the user must press the button again after granting.
                if (checker.lacksPermissions(PermissionChecker.REQUIRED_PERMISSION)) {
                    PermissionsActivity.startActivityForResult(PartialCollection.this, 0, PermissionChecker.REQUIRED_PERMISSION);
                } else {
                    currentTime = currentTimeOfDay();
                    // currentTime is "HH:mm:ss", so the name looks like
                    // BillCollection10:15:30.pdf. If the time comes back empty, the name is just
                    // BillCollection.pdf.
                    createPdf(FileUtils.getAppPath(getApplicationContext()) + "BillCollection" + currentTime + ".pdf");
                }
            }
        });

        mparExceldownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checker.lacksPermissions(PermissionChecker.REQUIRED_PERMISSION)) {
                    PermissionsActivity.startActivityForResult(PartialCollection.this, 0, PermissionChecker.REQUIRED_PERMISSION);
                } else {
                    String currentTime = currentTimeOfDay();

                    // Same naming as the PDF, e.g. "Bill Collection Report10:15:30.xls" under the
                    // app path.
                    getxls(FileUtils.getAppPath(getApplicationContext()) + "Bill Collection Report" + currentTime + ".xls");
                }
            }
        });
        mtextsearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit. Each pass filters from the full mbilllist, so deleting
                // characters widens the list again.
                filter(s.toString());
            }
        });
        // True when no extras came, or when cust_type was not 2, 4 or 5. In that case the type
        // defaults to 2, the first button takes its selected colours, and the report loads.
        if (!(mLcowise.isSelected() || mSublcowise.isSelected() || msubscriberwise.isSelected())) {
             Log.i("Iam Win", "success");
            // Passed on to PaidConfirmationDialog from the filter menu.
            Status = "notselected";
            customertype=2;
            mLcowise.setBackgroundResource(R.drawable.button_bg_smartcard);
            mLcowise.setTextColor(getResources().getColor(R.color.white));

            mSublcowise.setBackgroundResource(R.drawable.rect_black);
            mSublcowise.setTextColor(getResources().getColor(R.color.atmgreen));

            msubscriberwise.setTextColor(getResources().getColor(R.color.appcolor));
            msubscriberwise.setBackgroundResource(R.drawable.rect_black);
            loadallpartialpaymentdetails(billtype,customertype);
        }

    }

    /**
     * Fetches the report for the current billtype, customertype and range, and hands the body to
     * handleexcelreport. Retrofit delivers this callback on the main thread on Android. Unlike the
     * PDF path, no progress dialog is shown.
     */
    private void getxls(String fileDir) {

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Missing preferences default to 0 or empty strings, and the request is sent anyway.
        int operatorId = pref.getInt("operatorId", 0);
        String androidId = pref.getString("androidId", "");
        String deviceId = pref.getString("deviceId", "");
        String passWord = pref.getString("passWord", "");
        ApiClient ApiService =
                ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getApplicationContext()));

        Call<List<Billcollectionvalue>> call = ApiService.getcollectionreport(androidId, deviceId, passWord, operatorId, billtype,customertype,StartDate,EndDate);

        call.enqueue(new Callback<List<Billcollectionvalue>>() {
            @Override
            public void onResponse(Call<List<Billcollectionvalue>> call, Response<List<Billcollectionvalue>> response) {
                Log.i(TAG, "Response Code : " + response.code());
                // A null body, such as an error status with no parsed list, only logs. The user
                // sees no message.
                if (response.body() != null) {
                    handleexcelreport(response.body(), fileDir);


                } else {
                    Log.i(TAG, "Response is Empty");
                }
            }

            @Override
            public void onFailure(Call<List<Billcollectionvalue>> call, Throwable t) {

                // Network or parse failures show a red "CONNECTION FAILURE" dialog, and no file is
                // written.
                mInfo = Responseinfodialog.alertshow(PartialCollection.this, "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();

            }
        });

    }

    /**
     * Writes one sheet in a fixed layout. Rows 1 to 7 hold the summary, row 9 the title, row 10
     * the column headers, and one row per record follows from row 11.
     */
    private void handleexcelreport(List<Billcollectionvalue> response, String dir) {
        mbillpdflist = response;
        // When the response list is empty, mbilllist keeps whatever the previous load set.
        if (!mbillpdflist.isEmpty()) {
            mbilllist = mbillpdflist.get(0).getMlist();
            Log.i("listtwoss", String.valueOf(mbilllist.size()));
        } else {
            Log.i("listtwos", "hai");
        }

        date = StartDate + " to " + EndDate;
        // Any existing file with the same name is removed first, so the write starts from nothing.
        File fe = new File(dir);
        if (fe.exists())
            fe.delete();

        try {
            // No file is written and no message is shown when there are no rows.
            if (!mbilllist.isEmpty()) {
                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                String operatorname = pref.getString("operatorname", "");
                Integer operatorId = pref.getInt("operatorId", 0);
                //New Workbook
                HSSFWorkbook wb = new HSSFWorkbook();

                Cell cell = null;

                File file = new File(dir);
                //New Sheet
                HSSFSheet sheet1 = null;
                sheet1 = wb.createSheet("FirstSheet");

                // Column widths
                sheet1.setColumnWidth(0, (1500));
                sheet1.setColumnWidth(1, (5500));
                sheet1.setColumnWidth(2, (4500));
                sheet1.setColumnWidth(3, (4500));
                sheet1.setColumnWidth(4, (4200));
                sheet1.setColumnWidth(5, (4500));
                sheet1.setColumnWidth(6, (5500));
                sheet1.setColumnWidth(7, (5700));
                // Title style: white text on a solid dark blue fill, centred.
                CellStyle styleHeader = wb.createCellStyle();
                styleHeader.setAlignment(HorizontalAlignment.CENTER);
                HSSFFont font5 = wb.createFont();
                font5.setColor(HSSFColor.WHITE.index);
                styleHeader.setFillForegroundColor(IndexedColors.DARK_BLUE.getIndex());
                styleHeader.setFont(font5);
                styleHeader.setFillPattern(FillPatternType.SOLID_FOREGROUND);

                // Column header style: black text on a solid sky blue fill, centred.
                CellStyle styleHeader1 = wb.createCellStyle();
                styleHeader1.setAlignment(HorizontalAlignment.CENTER);
                HSSFFont font = wb.createFont();
                font.setColor(HSSFColor.BLACK.index);
                styleHeader1.setFillForegroundColor(IndexedColors.SKY_BLUE.getIndex());
                styleHeader1.setFont(font);
                styleHeader1.setFillPattern(FillPatternType.SOLID_FOREGROUND);
                CellStyle editableStyle = wb.createCellStyle();
                editableStyle.setAlignment(HorizontalAlignment.CENTER);
                HSSFFont font4 = wb.createFont();
                editableStyle.setFillForegroundColor(IndexedColors.AUTOMATIC.getIndex());

                font4.setColor(HSSFColor.BLACK.index);
                editableStyle.setFont(font4);
                editableStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);

                CellStyle cellStyle1 = wb.createCellStyle();
                cellStyle1.setAlignment(HorizontalAlignment.CENTER);
                HSSFFont font1 = wb.createFont();
                cellStyle1.setFont(font1);

                CellStyle cellStyle2 = wb.createCellStyle();
                cellStyle2.setAlignment(HorizontalAlignment.LEFT);
                HSSFFont font2 = wb.createFont();

                cellStyle2.setFont(font2);


                // The styles cellStyleG, cellStyleX, cellStyleY and cellStyleA are bold
                // left-aligned fonts in green, orange, red and dark blue. They colour the paid,
                // recharge, balance and excess totals.
                CellStyle cellStyleG = wb.createCellStyle();
                cellStyleG.setAlignment(HorizontalAlignment.LEFT);
                HSSFFont fontG = wb.createFont();
                fontG.setBold(true);
                fontG.setColor(HSSFColor.GREEN.index);
                cellStyleG.setFont(fontG);


                CellStyle cellStyleX = wb.createCellStyle();
                cellStyleX.setAlignment(HorizontalAlignment.LEFT);
                HSSFFont fontX = wb.createFont();
                fontX.setBold(true);
                fontX.setColor(HSSFColor.ORANGE.index);
                cellStyleX.setFont(fontX);

                CellStyle cellStyleY = wb.createCellStyle();
                cellStyleY.setAlignment(HorizontalAlignment.LEFT);
                HSSFFont fontY = wb.createFont();
                fontY.setBold(true);
                fontY.setColor(HSSFColor.RED.index);
                cellStyleY.setFont(fontY);
                CellStyle cellStyleA = wb.createCellStyle();
                cellStyleA.setAlignment(HorizontalAlignment.LEFT);
                HSSFFont fontA = wb.createFont();
                fontA.setBold(true);
                fontA.setColor(HSSFColor.DARK_BLUE.index);
                cellStyleA.setFont(fontA);


                // Row 0 is left empty. Each summary row pairs a label merged over columns 0 to 1
                // with a value merged over columns 2 to 8. Only the first cell of each merged
                // range is written, because that is the cell the sheet displays.
                Row exeoperatorname = sheet1.createRow(1);
                exeoperatorname.setHeightInPoints(20);
                Cell cell1 = exeoperatorname.createCell(0);
                cell1.setCellStyle(cellStyle2);
                cell1.setCellValue("OPERATOR NAME ");
                sheet1.addMergedRegion(new CellRangeAddress(
                        1, 1, //first row, last row (0-based)
                        0, 1  //first column, last column (0-based)
                ));
                Cell cell2 = exeoperatorname.createCell(2);
                cell2.setCellStyle(cellStyle2);
                // Shows the operator name followed by its numeric id in brackets.
                cell2.setCellValue(operatorname + "(" + operatorId + ")");

                sheet1.addMergedRegion(new CellRangeAddress(
                        1, 1, //first row, last row (0-based)
                        2, 8  //first column, last column (0-based)
                ));

                Row exedate = sheet1.createRow(2);
                exedate.setHeightInPoints(20);
                Cell cell3 = exedate.createCell(0);
                cell3.setCellStyle(cellStyle2);
                cell3.setCellValue("DATE ");
                sheet1.addMergedRegion(new CellRangeAddress(
                        2, 2, //first row, last row (0-based)
                        0, 1  //first column, last column (0-based)
                ));
                Cell cell4 = exedate.createCell(2);
                cell4.setCellStyle(cellStyle2);
                cell4.setCellValue(date);

                sheet1.addMergedRegion(new CellRangeAddress(
                        2, 2, //first row, last row (0-based)
                        2, 8  //first column, last column (0-based)
                ));

                Row exeTotalCount = sheet1.createRow(3);
                exeTotalCount.setHeightInPoints(20);
                Cell cell1Z = exeTotalCount.createCell(0);
                cell1Z.setCellStyle(cellStyle2);
                cell1Z.setCellValue("TOTAL COUNT");
                sheet1.addMergedRegion(new CellRangeAddress(
                        3, 3, //first row, last row (0-based)
                        0, 1  //first column, last column (0-based)
                ));

                Cell cell1Y = exeTotalCount.createCell(2);
                cell1Y.setCellStyle(cellStyle2);
                // Counts the unfiltered rows. The search box has no effect on either export.
                cell1Y.setCellValue(mbilllist.size());
                sheet1.addMergedRegion(new CellRangeAddress(
                        3, 3, //first row, last row (0-based)
                        2, 8  //first column, last column (0-based)
                ));
                //total collected etc

                Row exetotalrecharge = sheet1.createRow(4);
                exetotalrecharge.setHeightInPoints(20);
                Cell cellTR = exetotalrecharge.createCell(0);
                cellTR.setCellStyle(cellStyle2);
                cellTR.setCellValue("TOTAL RECHARGE AMOUNT");
                sheet1.addMergedRegion(new CellRangeAddress(
                        4, 4, //first row, last row (0-based)
                        0, 1  //first column, last column (0-based)
                ));

                Cell cellTR1 = exetotalrecharge.createCell(2);
                cellTR1.setCellStyle(cellStyleX);
                // All four totals come from the first response element and are prefixed with "Rs.
                // ".
                cellTR1.setCellValue("Rs. " + mbillpdflist.get(0).getMtotalrechargeamount());
                sheet1.addMergedRegion(new CellRangeAddress(
                        4, 4, //first row, last row (0-based)
                        2, 8  //first column, last column (0-based)
                ));

                Row exetotalpamount = sheet1.createRow(5);
                exetotalpamount.setHeightInPoints(20);
                Cell cellGP2 = exetotalpamount.createCell(0);
                cellGP2.setCellStyle(cellStyle2);
                cellGP2.setCellValue("TOTAL PAID AMOUNT");
                sheet1.addMergedRegion(new CellRangeAddress(
                        5, 5, //first row, last row (0-based)
                        0, 1  //first column, last column (0-based)
                ));


                Cell cellGP = exetotalpamount.createCell(2);
                cellGP.setCellStyle(cellStyleG);
                cellGP.setCellValue("Rs. " + mbillpdflist.get(0).getMtotalpaidamount());
                sheet1.addMergedRegion(new CellRangeAddress(
                        5, 5, //first row, last row (0-based)
                        2, 8  //first column, last column (0-based)
                ));
                Row exetotalb_amount = sheet1.createRow(6);
                exetotalb_amount.setHeightInPoints(20);
                Cell cell_balance_h = exetotalb_amount.createCell(0);
                cell_balance_h.setCellStyle(cellStyle2);
                cell_balance_h.setCellValue("TOTAL BALANCE AMOUNT");
                sheet1.addMergedRegion(new CellRangeAddress(
                        6, 6, //first row, last row (0-based)
                        0, 1  //first column, last column (0-based)
                ));

                Cell cellGB = exetotalb_amount.createCell(2);
                cellGB.setCellStyle(cellStyleY);
                cellGB.setCellValue("Rs. " + mbillpdflist.get(0).getMtotalunpaidAmount());
                sheet1.addMergedRegion(new CellRangeAddress(
                        6, 6, //first row, last row (0-based)
                        2, 8  //first column, last column (0-based)
                ));
                Row exetotalpex = sheet1.createRow(7);
                exetotalpex.setHeightInPoints(20);
                Cell cell_excess_H = exetotalpex.createCell(0);
                cell_excess_H.setCellStyle(cellStyle2);
                cell_excess_H.setCellValue("TOTAL EXCESS AMOUNT");
                sheet1.addMergedRegion(new CellRangeAddress(
                        7, 7, //first row, last row (0-based)
                        0, 1  //first column, last column (0-based)
                ));

                Cell cell_excess = exetotalpex.createCell(2);
                cell_excess.setCellStyle(cellStyleA);
                cell_excess.setCellValue("Rs. " + mbillpdflist.get(0).getMtotalexcessamount());
                sheet1.addMergedRegion(new CellRangeAddress(
                        7, 7, //first row, last row (0-based)
                        2, 8  //first column, last column (0-based)
                ));

                // Row 8 stays blank as a spacer. The title spans all nine columns, 0 to 8.
                Row exebillcHeaders = sheet1.createRow(9);
                exebillcHeaders.setHeightInPoints(20);
                Cell cellAH = exebillcHeaders.createCell(0);
                cellAH.setCellStyle(styleHeader);
                cellAH.setCellValue("BILL COLLECTION REPORT");
                sheet1.addMergedRegion(new CellRangeAddress(
                        9, 9, //first row, last row (0-based)
                        0, 8  //first column, last column (0-based)
                ));

                // The header order here must match the order in which the loop below fills each
                // data row.
                Row head = sheet1.createRow(10);
                cell = head.createCell(0);
                cell.setCellValue("S.NO");
                cell.setCellStyle(styleHeader1);
                cell = head.createCell(1);
                cell.setCellValue("CUSTOMER NAME");
                cell.setCellStyle(styleHeader1);

                cell = head.createCell(2);
                cell.setCellValue("SMARTCARD");
                cell.setCellStyle(styleHeader1);
                cell = head.createCell(3);
                cell.setCellValue("RECHARGE AMOUNT (Rs)");
                cell.setCellStyle(styleHeader1);
                cell = head.createCell(4);
                cell.setCellValue("PAID AMOUNT (Rs)");
                cell.setCellStyle(styleHeader1);
                cell = head.createCell(5);
                cell.setCellValue("OVERALL BALANCE (Rs)");
                cell.setCellStyle(styleHeader1);
                cell = head.createCell(6);
                cell.setCellValue("OVERALL EXCESS (Rs)");
                cell.setCellStyle(styleHeader1);
                cell = head.createCell(7);
                cell.setCellValue("LAST COLLECTION DATE");
                cell.setCellStyle(styleHeader1);
                cell = head.createCell(8);
                cell.setCellValue("EXPIRY DATE");
                cell.setCellStyle(styleHeader1);

                // Data starts just below the header row. index is the 1-based serial shown in
                // column 0. Example: three records fill rows 11, 12 and 13 with serials 1, 2 and
                // 3.
                int i = 11;
                int index = 1;
                for (Billcollectionvalue.MDList list_response : mbilllist) {

                    Row exeGBBVListst_row = sheet1.createRow(i);
                    exeGBBVListst_row.setHeightInPoints(18);
                    Cell cell_R2_No_Id = exeGBBVListst_row.createCell(0);
                    //Serial Number value
                    cell_R2_No_Id.setCellValue(index);


                    Cell cell1_R2_PM_Det = exeGBBVListst_row.createCell(1);
                    cell1_R2_PM_Det.setCellValue(list_response.getMcustomername());
                    Cell cell1_R_W1 = exeGBBVListst_row.createCell(2);
                    cell1_R_W1.setCellValue(list_response.getMsmartcare());


                    Cell cell1_R3_PM_Det = exeGBBVListst_row.createCell(3);
                    // Values go in exactly as the getters return them. Data cells get no style, so
                    // they use the sheet defaults.
                    cell1_R3_PM_Det.setCellValue(list_response.getMdueamount());
                    Cell cellGBBR_W1 = exeGBBVListst_row.createCell(4);

                    cellGBBR_W1.setCellValue(list_response.getMpaidamount());

                    Cell cellGBBR_PT_S1 = exeGBBVListst_row.createCell(5);
                    cellGBBR_PT_S1.setCellValue((list_response.getMnewbalance()));

                    Cell cellGBBL_WPT_ST_S1 = exeGBBVListst_row.createCell(6);
                    cellGBBL_WPT_ST_S1.setCellValue(list_response.getmExtraAmount());
                    Cell cellGBBL_WPT_ST_T1 = exeGBBVListst_row.createCell(7);
                    cellGBBL_WPT_ST_T1.setCellValue(list_response.getmCollectionDate());
                    Cell cellGBBL_WPT_ST_Expiry = exeGBBVListst_row.createCell(8);
                    cellGBBL_WPT_ST_Expiry.setCellValue(list_response.getMexpirydate());

                    i = i + 1;
                    index = index + 1;

                }

                // Write the output to a file
                wb.write(file);
                wb.close();
                Toast.makeText(PartialCollection.this, "Downloaded... :)", Toast.LENGTH_SHORT).show();
                // FileUtils.openFile may throw ActivityNotFoundException, which the second catch
                // turns into a toast.
                FileUtils.openFile(PartialCollection.this, new File(dir));

            }

        } catch (IOException | OldExcelFormatException e) {
            // Write failures only toast and log. A file removed above is not restored.
            Toast.makeText(getApplicationContext(), "Unable to create the file.", Toast.LENGTH_SHORT).show();
            System.out.println("Error in getxls : " + e.getMessage());
            Log.i("createExcel: Error ", String.valueOf(e.getLocalizedMessage()));
        } catch (ActivityNotFoundException ae) {
            Toast.makeText(getApplicationContext(), "No application found to open this file.", Toast.LENGTH_SHORT).show();
            Log.i("xls Error ", ae.getLocalizedMessage());
        }
    }

    /**
     * Returns at once. On API 22 and above it returns true when READ_EXTERNAL_STORAGE is granted;
     * otherwise it asks with request code 3 and returns false before the user answers. Below API
     * 22 it always returns true.
     */
    public boolean isReadStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Log.v(TAG, "Permission is granted1");
                return true;
            } else {

                Log.v(TAG, "Permission is revoked1");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 3);
                return false;
            }
        } else { //permission is automatically granted on sdk<22 upon installation
            Log.v(TAG, "Permission is granted1");
            return true;
        }
    }

    /**
     * Same pattern for WRITE_EXTERNAL_STORAGE, using request code 2 so the two answers can be told
     * apart in the permission callback.
     */
    public boolean isWriteStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Log.v(TAG, "Permission is granted2");
                return true;
            } else {

                Log.v(TAG, "Permission is revoked2");
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                return false;
            }
        } else { //permission is automatically granted on sdk<22 upon installation
            Log.v(TAG, "Permission is granted2");
            return true;
        }
    }

    /**
     * Sends the same request as the list load. The progress dialog stays up through the call, and
     * every path dismisses it: the null-body branch, the failure branch, or handlepdfreport.
     */
    private void createPdf(final String dir) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        int operatorId = pref.getInt("operatorId", 0);
        String androidId = pref.getString("androidId", "");
        String deviceId = pref.getString("deviceId", "");
        String passWord = pref.getString("passWord", "");
        ApiClient ApiService =
                ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getApplicationContext()));

        Call<List<Billcollectionvalue>> call = ApiService.getcollectionreport(androidId, deviceId, passWord, operatorId, billtype,customertype,StartDate,EndDate);
        mProgressdialog.show();
        call.enqueue(new Callback<List<Billcollectionvalue>>() {
            @Override
            public void onResponse(Call<List<Billcollectionvalue>> call, Response<List<Billcollectionvalue>> response) {
                Log.i(TAG, "Response Code : " + response.code());
                if (response.body() != null) {
                    mProgressdialog.show();
                    // The body goes to handlepdfreport, which shows the dialog again and dismisses
                    // it once the file work is done.
                    handlepdfreport(response.body(), dir);
                } else {
                    Log.i(TAG, "Response is Empty");
                    mProgressdialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<List<Billcollectionvalue>> call, Throwable t) {

                // A failure shows the red dialog and closes the progress dialog. No file is
                // written.
                mInfo = Responseinfodialog.alertshow(PartialCollection.this, "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();

                mProgressdialog.dismiss();
            }
        });
    }

    /**
     * Builds the PDF in this order: a title, then operator, range, count and four totals as
     * paragraphs, then a nine-column table with one header row and one row per record, and finally
     * a faint rule.
     */
    private void handlepdfreport(List<Billcollectionvalue> response, String dir) {
        mProgressdialog.show();
        mbillpdflist = response;
        // An empty response ends here with the dialog closed and no file. A response whose row
        // list is empty still produces a PDF that holds only the header row.
        if (!mbillpdflist.isEmpty()) {
            mbilllist = mbillpdflist.get(0).getMlist();
            Log.i("listtwoss", String.valueOf(mbilllist.size()));
        } else {
            Log.i("listtwos", "hai");
            mProgressdialog.dismiss();
            return;
        }
        // The label uses the statics as they were when the request was sent, unless a picker or
        // Get changed them while the request was in flight.
        date = StartDate + " to " + EndDate;
        File fe = new File(dir);
        if (fe.exists())
            fe.delete();
        FileOutputStream outputStream = null;
        try {

            Document document = new Document();
            outputStream = new FileOutputStream(dir);
            // The writer is attached before open, so the page content and the FooterUtils page
            // event both go to outputStream from the first page.
            PdfWriter writer = PdfWriter.getInstance(document, outputStream);
            FooterUtils event = new FooterUtils();
            writer.setPageEvent(event);
            document.open();

            Font Headfont = new Font(Font.FontFamily.HELVETICA, 14f, Font.BOLD, BaseColor.BLUE);
            Font font = new Font(Font.FontFamily.HELVETICA, 12f, Font.BOLD, BaseColor.BLACK);
            document.setPageSize(PageSize.A4);
            Paragraph paragraphT = new Paragraph("BILL COLLECTION REPORT", Headfont);
            paragraphT.setAlignment(Element.ALIGN_CENTER);
            // Leading of 0 plus 1 times the font size, i.e. single spacing at 14 points.
            paragraphT.setLeading(0, 1);

            document.add(Chunk.TABBING);
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            String operatorname = pref.getString("operatorname", "");
            Paragraph paragraph_operatorname = new Paragraph("OPERATOR NAME : " + operatorname.toUpperCase(), font);
            paragraph_operatorname.setAlignment(Element.ALIGN_LEFT);
            Paragraph paragraph_date = new Paragraph("DATE : " + date, font);
            paragraph_date.setAlignment(Element.ALIGN_LEFT);
            Paragraph paragraph_total_count = new Paragraph("TOTAL COUNT : " + mbilllist.size(), font);
            paragraph_total_count.setAlignment(Element.ALIGN_LEFT);

            Paragraph paragraph_Totalpa = new Paragraph("TOTAL RECHARGE AMOUNT :  Rs. " + mbillpdflist.get(0).getMtotalrechargeamount(), font);
            paragraph_Totalpa.setAlignment(Element.ALIGN_LEFT);
            Paragraph paragraph_Totalpav = new Paragraph("TOTAL PAID AMOUNT :  Rs. " + mbillpdflist.get(0).getMtotalpaidamount(), font);
            paragraph_Totalpav.setAlignment(Element.ALIGN_LEFT);
            // The PDF labels this total UNPAID, while the XLS labels the same value BALANCE.
            Paragraph paragraph_Totalup = new Paragraph("TOTAL UNPAID AMOUNT :  Rs. " + mbillpdflist.get(0).getMtotalunpaidAmount(), font);
            paragraph_Totalup.setAlignment(Element.ALIGN_LEFT);

            Paragraph paragraph_Totalpex = new Paragraph("TOTAL EXCESS AMOUNT :  Rs. " + mbillpdflist.get(0).getMtotalexcessamount(), font);
            paragraph_Totalpex.setAlignment(Element.ALIGN_LEFT);

            document.add(paragraphT);
            document.add(Chunk.TABBING);
            document.add(paragraph_operatorname);
            document.add(paragraph_date);
            document.add(paragraph_total_count);

            document.add(paragraph_Totalpa);
            document.add(paragraph_Totalpav);
            document.add(paragraph_Totalup);

            document.add(paragraph_Totalpex);
            document.add(Chunk.SPACETABBING);
            document.add(Chunk.NEWLINE);
            // The widths are relative and sum to 931. With 100% width each column gets its share;
            // for example S.NO gets 40/931, about 4% of the line.
            PdfPTable table = new PdfPTable(9);
            // Set Column widths
            int width[] = {40, 120, 160, 90, 90, 93, 93, 125, 120};
            table.setWidths(width);
            PdfPCell n_ = null, pohd = null, No_1 = null, No_2 = null, No_3 = null, No_4 = null, No_5 = null, No_6 = null, No_7 = null;
            // Header cells use getnewcolor: bold white text on a filled background, centred.
            n_ = new PdfPCell(getnewcolor("S.NO", Element.ALIGN_CENTER));
            pohd = new PdfPCell(getnewcolor("CUSTOMER NAME", Element.ALIGN_CENTER));
            No_1 = new PdfPCell(getnewcolor("SMARTCARD", Element.ALIGN_CENTER));
            No_2 = new PdfPCell(getnewcolor("RECHARGE AMOUNT (Rs)", Element.ALIGN_CENTER));
            No_3 = new PdfPCell(getnewcolor("PAID AMOUNT (Rs)", Element.ALIGN_CENTER));
            No_4 = new PdfPCell(getnewcolor("OVERALL BALANCE (Rs)", Element.ALIGN_CENTER));
            No_5 = new PdfPCell(getnewcolor("OVERALL EXCESS (Rs)", Element.ALIGN_CENTER));
            No_6 = new PdfPCell(getnewcolor("LAST COLLECTION DATE", Element.ALIGN_CENTER));
            No_7 = new PdfPCell(getnewcolor("EXPIRY DATE", Element.ALIGN_CENTER));

            table.addCell(n_);
            table.addCell(pohd);
            table.addCell(No_1);
            table.addCell(No_2);
            table.addCell(No_3);
            table.addCell(No_4);
            table.addCell(No_5);
            table.addCell(No_6);
            table.addCell(No_7);
            // Cells fill the table left to right, nine to a row. Each pass must therefore add
            // exactly nine cells, or every later row shifts. Only the serial cell gets getCellnew
            // styling; the other eight use the table's default cell.
            for (int i = 0; i < mbilllist.size(); i++) {
                table.addCell(getCellnew(String.valueOf(i + 1), Element.ALIGN_CENTER));
                table.addCell(mbilllist.get(i).getMcustomername());
                table.addCell(mbilllist.get(i).getMsmartcare());
                table.addCell(mbilllist.get(i).getMdueamount());
                table.addCell(mbilllist.get(i).getMpaidamount());
                table.addCell(mbilllist.get(i).getMnewbalance());
                table.addCell(mbilllist.get(i).getmExtraAmount());
                table.addCell(mbilllist.get(i).getmCollectionDate());
                table.addCell(mbilllist.get(i).getMexpirydate());

            }
            // 100% makes the table span the page width between the margins.
            table.setWidthPercentage(100);
            // Finally add the table to PDF document
            document.add(table);
            LineSeparator lineSeparator = new LineSeparator();
            // An alpha of 68 out of 255 draws the rule as a light translucent black.
            lineSeparator.setLineColor(new BaseColor(0, 0, 0, 68));

            Paragraph paragraph = new Paragraph("");

            document.add(paragraph);
            document.add(new Chunk(lineSeparator));
            // Closing finishes the file before the viewer is asked to open it.
            document.close();
            Toast.makeText(getApplicationContext(), "Downloaded... :)", Toast.LENGTH_SHORT).show();
            FileUtils.openFile(PartialCollection.this, new File(dir));
        } catch (IOException | DocumentException ie) {
            Log.i("createPdf: Error ", String.valueOf(ie.getLocalizedMessage()));
            Toast.makeText(getApplicationContext(), "Unable to create the PDF report.", Toast.LENGTH_SHORT).show();
        } catch (ActivityNotFoundException ae) {
            Toast.makeText(getApplicationContext(), "No application found to open this file.", Toast.LENGTH_SHORT).show();
        } finally {
            // Runs on every path, so the stream is closed even when an exception stops the build
            // before document.close.
            FileUtils.closeQuietly(outputStream);
        }
        // Reached after either catch as well, so the dialog closes whether or not the file was
        // made.
        mProgressdialog.dismiss();
    }

    /**
     * Header cell: bold white 9-point text on a fixed fill colour, 5-point padding and a full box
     * border.
     */
    private PdfPCell getnewcolor(String text, int alignment) {
        Font font = new Font();
        font.setSize(9f);
        font.setStyle(Font.BOLD);
        font.setColor(BaseColor.WHITE);
        PdfPCell cell = new PdfPCell(new Phrase(text, font));
        cell.setPadding(5.0f);
        cell.setBackgroundColor(WebColors.getRGBColor("#a03b8a"));
        cell.setHorizontalAlignment(alignment);
        cell.setBorder(Rectangle.BOX);
        return cell;
    }

    /**
     * Body cell: bold black 9-point text with no fill, 5-point padding and a box border.
     */
    public PdfPCell getCellnew(String text, int alignment) {
        Font font = new Font();
        font.setSize(9.0f);
        font.setStyle(Font.BOLD);
        font.setColor(BaseColor.BLACK);
        PdfPCell cell = new PdfPCell(new Phrase(text, font));
        cell.setPadding(5.0f);
        cell.setHorizontalAlignment(alignment);
        cell.setBorder(Rectangle.BOX);
        return cell;
    }

    /**
     * Box-bordered cell with 2-point padding on a fixed fill colour.
     */
    public PdfPCell getCellnewColor(String text) {
        Font font = new Font();
        font.setSize(10.0f);
        font.setStyle(Font.BOLD);
        PdfPCell cell = new PdfPCell(new Phrase(text));
        cell.setPadding(2.0f);
        cell.setBackgroundColor(WebColors.getRGBColor("#14a1f2"));
        cell.setBorder(Rectangle.BOX);
        return cell;
    }

    /**
     * Same as getnewcolor except the font colour is left at its default.
     */
    public PdfPCell getCell1(String text, int alignment) {
        Font font = new Font();
        font.setSize(9.0f);
        font.setStyle(Font.BOLD);
        PdfPCell cell = new PdfPCell(new Phrase(text, font));
        cell.setPadding(5.0f);
        cell.setBackgroundColor(WebColors.getRGBColor("#a03b8a"));
        cell.setHorizontalAlignment(alignment);
        cell.setBorder(Rectangle.BOX);
        return cell;
    }

    /**
     * Keeps each row whose customer name or smartcard contains the text, ignoring case. The
     * else-if adds a row only once even when both fields match, and empty text keeps every row.
     * Any exception, such as there being no list yet, is printed, and whatever was gathered so far
     * still goes to the adapter.
     */
    private void filter(String text) {
        ArrayList<Billcollectionvalue.MDList> filteredlist = new ArrayList<>();
        try {
            for (Billcollectionvalue.MDList item : mbilllist) {
                if (item.getMcustomername().toLowerCase().contains(text.toLowerCase())) {
                    filteredlist.add(item);
                } else if (item.getMsmartcare().toLowerCase().contains(text.toLowerCase())) {
                    filteredlist.add(item);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The adapter exists only after a load that returned rows. Typing before that changes
        // nothing on screen.
        if (mAdapter != null) {
            mAdapter.filterList(filteredlist);
        }
    }

    /**
     * Uses the type argument, not the customertype field. Callers that want the choice to persist
     * set the field themselves, as the type buttons do.
     */
    private void loadallpartialpaymentdetails(int billtype, int type) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        int operatorId = pref.getInt("operatorId", 0);
        String androidId = pref.getString("androidId", "");
        String deviceId = pref.getString("deviceId", "");
        String passWord = pref.getString("passWord", "");
        ApiClient ApiService =
                ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getApplicationContext()));
        Call<List<Billcollectionvalue>> call = ApiService.getcollectionreport(androidId, deviceId, passWord, operatorId, billtype, type,StartDate,EndDate);
        // Shown before the call and dismissed on a null body or a failure. On success,
        // handlebillcollectionresponse closes it.
        mProgressdialog.show();
        call.enqueue(new Callback<List<Billcollectionvalue>>() {

            @Override
            public void onResponse(Call<List<Billcollectionvalue>> call, Response<List<Billcollectionvalue>> response) {
                Log.i(TAG, "Response Code : " + response.code());
                if (response.body() != null) {
                    mProgressdialog.show();
                    handlebillcollectionresponse(response.body());
                } else {
                    Log.i(TAG, "Response is Empty ");
                    mProgressdialog.dismiss();

                }
            }

            @Override
            public void onFailure(Call<List<Billcollectionvalue>> call, Throwable t) {

                // A connection failure leaves the previous list and totals on screen.
                mInfo = Responseinfodialog.alertshow(PartialCollection.this, "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();

                mProgressdialog.dismiss();
            }
        });

    }

    /**
     * Calling show and then cancel right away leaves the dialog closed. The rest updates the
     * screen from index 0 of the response.
     */
    private void handlebillcollectionresponse(List<Billcollectionvalue> response) {
        mProgressdialog.show();
        mbillpdflist = response;
        mProgressdialog.cancel();
        if (!mbillpdflist.isEmpty()) {
            mbilllist = mbillpdflist.get(0).getMlist();
            // The screen totals use the rupee sign, while both exports use "Rs.".
            mtotalrechargebtn.setText("Recharge  : ₹ " + mbillpdflist.get(0).getMtotalrechargeamount());
            mtotalpaidbtn.setText("Paid  : ₹ " + mbillpdflist.get(0).getMtotalpaidamount());
            mtotalunpaidbtn.setText("UnPaid  : ₹ " + mbillpdflist.get(0).getMtotalunpaidAmount());
            mtotalexcessbtn.setText("Excess  : ₹ " + mbillpdflist.get(0).getMtotalexcessamount());
            // An empty row list hides the list and both export buttons. A fully empty response,
            // handled in the else branch, only hides the list and leaves the export buttons as
            // they were.
            if (mbilllist.isEmpty()) {
                mEmptylist.setVisibility(View.VISIBLE);
                mpdf.setVisibility(View.GONE);
                mparExceldownload.setVisibility(View.GONE);
                mcashrecyclerview.setVisibility(View.GONE);
            } else {
                mcashrecyclerview.setVisibility(View.VISIBLE);
                mpdf.setVisibility(View.VISIBLE);
                mparExceldownload.setVisibility(View.VISIBLE);
                mEmptylist.setVisibility(View.GONE);
                LinearLayoutManager layoutManager
                        = new LinearLayoutManager(getApplicationContext());
                mcashrecyclerview.setLayoutManager(layoutManager);
                // A new adapter is made on each load, so any search text typed earlier is not
                // reapplied. filterList gets the full list, and the cast requires the parsed list
                // to be an ArrayList.
                mAdapter = new CashCollectionAdapter(PartialCollection.this, mbilllist, billtype);

                mcashrecyclerview.setAdapter(mAdapter);
                mcashrecyclerview.setFocusable(true);
                mAdapter.filterList((ArrayList<Billcollectionvalue.MDList>) mbilllist);
                mAdapter.notifyDataSetChanged();
            }
        } else {

            mEmptylist.setVisibility(View.VISIBLE);
            mcashrecyclerview.setVisibility(View.GONE);
        }
    }

    /**
     * Reloads with the current billtype and customertype fields and the static range.
     */
    public void refresh() {
        loadallpartialpaymentdetails(billtype, customertype);
    }

    /**
     * Opens a spinner-style picker seeded from StartDate. The dialog reports to the activity's
     * static startdateSetListener, which is passed in as its callback.
     */
    public static class StartDatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {


        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Start the picker at the currently selected start date

            String[] startdate = StartDate.split("-");
            // StartDate must be "yyyy-MM-dd": the parts are year, month and day, and the month
            // drops by one because the picker counts months from 0. Example: a value ending in
            // "-03-07" gives month1 2 and day1 7.
            int day1 = Integer.parseInt(startdate[2]);
            int month1 = Integer.parseInt(startdate[1]) - 1;
            int year1 = Integer.parseInt(startdate[0]);
            Log.i("reg_date", String.valueOf(StartDate));
            Log.i("year1", String.valueOf(year1));
            Log.i("month1", String.valueOf(month1));
            Log.i("day1", String.valueOf(day1));
            // Create a new instance of DatePickerDialog and return it
            int theme = android.R.style.Theme_Holo_Light_Dialog;
            DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), theme, PartialCollection.startdateSetListener, year1, month1, day1);
            View view = datePickerDialog.getDatePicker();
            // Dates after the present moment cannot be picked.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            // Shows spinners and hides the calendar view, matching the Holo dialog theme.
            datePickerDialog.getDatePicker().setSpinnersShown(true);
            datePickerDialog.getDatePicker().setCalendarViewShown(false);

            return datePickerDialog;
        }


        /**
         * Stores the date in myCalender1 and writes it to the start field through updateDateLabel.
         * It leaves StartDate and the end date as they are.
         */
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Do something with the date chosen by the user

            myCalender1.set(Calendar.YEAR, year);
            myCalender1.set(Calendar.MONTH, month);
            myCalender1.set(Calendar.DAY_OF_MONTH, day);
            updateDateLabel();


        }
    }

    /**
     * Same as the start picker, but seeded from EndDate and reporting to the static
     * dateSetListener.
     */
    public static class EndDatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {


        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Start the picker at the currently selected end date

            String[] enddate = EndDate.split("-");
            // EndDate must be "yyyy-MM-dd". The month is shifted to the picker's 0-based count, as
            // in the start picker.
            int day1 = Integer.parseInt(enddate[2]);
            int month1 = Integer.parseInt(enddate[1]) - 1;
            int year1 = Integer.parseInt(enddate[0]);
            // Create a new instance of DatePickerDialog and return it
            int theme = android.R.style.Theme_Holo_Light_Dialog;

            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), theme, PartialCollection.dateSetListener, year1, month1, day1);
            View view = datePickerDialog.getDatePicker();
            // The end date is capped at the present moment, like the start date.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.getDatePicker().setSpinnersShown(true);
            datePickerDialog.getDatePicker().setCalendarViewShown(false);

            return datePickerDialog;
        }


        /**
         * Stores the date in myCalender and writes it to the end field through updateLabel. It
         * leaves EndDate and the start date as they are.
         */
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Do something with the date chosen by the user

            myCalender.set(Calendar.YEAR, year);
            myCalender.set(Calendar.MONTH, month);
            myCalender.set(Calendar.DAY_OF_MONTH, day);
            updateLabel();


        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.filter_notfillled, menu);
        // Keeps the menu and forces the filter item visible. Returning true displays the menu.
        this.menu = menu;
        MenuItem m = menu.findItem(R.id.menu_fil_notfilled);
        m.setVisible(true);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {


            // Syncs the statics from the fields first, so the filter dialog gets the range on
            // screen. It also passes customertype and Status, which is null unless the default
            // branch ran.
            case R.id.menu_fil_notfilled:
                item.setIcon(R.drawable.ic_filter);
                StartDate = mstartdate.getText().toString();
                EndDate = menddate.getText().toString();
                PaidConfirmationDialog paidConfirmationDialog = PaidConfirmationDialog.newInstance(customertype, Status, StartDate, EndDate);
                paidConfirmationDialog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
                paidConfirmationDialog.show(getSupportFragmentManager(), "FRAGMENT_FILTER");
                return true;
            // Starts NavigationActivity with BALANCETITLE set to 0. This method does not call
            // finish().
            case android.R.id.home:
                Intent backIntent = new Intent(this, NavigationActivity.class);
                backIntent.putExtra("BALANCETITLE", 0);
                startActivity(backIntent);
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super ends this activity, then NavigationActivity starts with the same extra as the Up
        // path.
        super.onBackPressed();
        Intent backIntent = new Intent(this, NavigationActivity.class);
        backIntent.putExtra("BALANCETITLE", 0);
        startActivity(backIntent);
    }

    @Override
    protected void onDestroy() {
        // The static fields outlive this instance. They are cleared only while they still hold
        // this activity's view, so a newer instance that has already replaced them keeps its own.
        // StartDate, EndDate and both calendars are left as they are.
        if (mstartdate == findViewById(R.id.p_startdate)) {
            mstartdate = null;
            menddate = null;
            startdateSetListener = null;
            dateSetListener = null;
        }
        super.onDestroy();
    }

    /**
     * Formats myCalender1 as "yyyy-MM-dd" into the start field. It needs mstartdate to be set, so
     * it only works while an instance is live.
     */
    private static void updateDateLabel() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        mstartdate.setText(sdf.format(myCalender1.getTime()));
    }

    /**
     * Formats myCalender as "yyyy-MM-dd" into the end field. It has the same need for a live
     * instance as updateDateLabel.
     */
    private static void updateLabel() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        menddate.setText(sdf.format(myCalender.getTime()));
    }

    /**
     * Parses the text of Date.toString() back into a Date, then formats only the time, e.g.
     * "10:15:30". Any failure is caught and yields an empty string, and the export file name then
     * has no time part.
     */
    private String currentTimeOfDay() {
        String dateinString = "";
        Date date = null;
        try {
            date = new SimpleDateFormat("E MMM dd HH:mm:ss Z yyyy", Locale.US).parse(new Date().toString());
            // Uses the default locale, unlike the US-locale parser on the line above.
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
            dateinString = formatter.format(date);
        } catch (Exception e) {
            System.out.print(e.getMessage());
        }
        return dateinString;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context with LocaleHelper.onAttach before the activity uses it, so this
        // screen's resources follow the language LocaleHelper returns. The lines after this only
        // log.
        super.attachBaseContext(LocaleHelper.onAttach(base));
        String lang = LocaleHelper.getLanguage(base);
        Log.d(TAG, "attachBaseContext: ");

        System.out.println(" LANGUAGE LOGIN ACTIVITY ==> " + lang);
        Log.i("Context----", String.valueOf(base));

    }

}
