/*
 * Builds a report screen whose widgets and columns come from the server. loadbuttondetails fetches
 * a layout description for the button id in the launching Intent. handleresponse then adds
 * searchable spinners and hidden PDF/Excel buttons, and requests report rows for the two date
 * fields. handleReportData turns the JSON array reply into a scrollable table, using the text-view
 * names as both headers and JSON keys, and keeps the raw body in response and the keys in mKeyList
 * so that createReportPdf (iText) and createReportExcel (Apache POI) can export the last loaded
 * rows. The date strings, calendars, date fields and picker listeners are static, so the two
 * nested picker fragments share them with the activity; onCreate must set reg_date and end_date
 * before either picker opens.
 */
package com.melvaria.rlcopro.activities;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;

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
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.FileUtils;
import com.melvaria.rlcopro.helper.FooterUtils;
import com.melvaria.rlcopro.helper.PermissionChecker;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.helper.SearchableSpinner;
import com.melvaria.rlcopro.model.DynamicReportDataResponse;
import com.melvaria.rlcopro.model.DynamicSpinnerReponse;
import com.melvaria.rlcopro.model.GetViewResponse;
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
import java.util.Objects;

import okhttp3.ResponseBody;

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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lifecycle order: onCreate fills the date fields and calls loadbuttondetails, whose reply drives
 * handleresponse and the first loadReportData; later loads come from the Gr_Btn click, and exports
 * only read what the last load stored.
 */
public class GenaralizedReportActivity extends AppCompatActivity {

    /**
     * Log tag used by the network callbacks and the permission checks.
     */
    private static String TAG = GenaralizedReportActivity.class.getSimpleName();
    private List<GetViewResponse> mResponseList;
    private ProgressDialog progressDialog;
    LinearLayout mMainLayout;
    /**
     * myCalender backs the end-date field and myCalender1 the start-date field; they are static so
     * updateLabel, updateDateLabel and the static picker fragments can reach them, and onCreate
     * creates both before any picker can open.
     */
    private static Calendar myCalender,myCalender1;
    private PermissionChecker checker;
    private HorizontalScrollView hsv;
    private TableLayout tableLayout;
    private TableRow tableRow,tableRow1;
    private String title;
    /**
     * Button id read from the "buttonid" Intent extra (0 when absent); it is sent with the layout,
     * report and spinner requests alike.
     */
    private Integer butttonid;
    private  static String StartDate=" ";
    private static String EndDate=" ";
    /**
     * The widget lists below are taken from the first element of the layout reply in
     * handleresponse; each stays null when that element has no such list.
     */
    private ArrayList<GetViewResponse.tablelayout> mTableLayoutResponseList;
    static ArrayList<EditText> list = new ArrayList<EditText>();
    private ArrayList<GetViewResponse.editText> mEditTextResponseList;
    private ArrayList<GetViewResponse.button> mButtonResponseList;
    private ArrayList<GetViewResponse.textview> mTextViewresponseList;
    private ArrayList<GetViewResponse.spinner> mSpinnerResponseText;
    private ArrayList<GetViewResponse.pdf> mPdfResponseList;
    private ArrayList<GetViewResponse.excel> mExcelResponseList;
    private ArrayList<DynamicReportDataResponse.list> mListReponseList;
    private List<DynamicReportDataResponse> mDynamicReportList;
    private AlertDialog mInfo;
    /**
     * Entry counts of the widget lists, used as loop bounds everywhere; a count keeps its previous
     * value (initially 0) when its list is null, except table, which handleresponse resets to 0.
     */
    private Integer edittext = 0,button = 0,table = 0,textview = 0,spinner = 0,pdf = 0,excel = 0;
    /**
     * Listener for the end-date dialog, created in onCreate and handed to EndDatePickerFragment;
     * static because the fragment class is static and has no reference to this activity.
     */
    private static DatePickerDialog.OnDateSetListener dateSetListener;
    /**
     * Current start and end dates as text. onCreate writes them as yyyy-MM-dd, while the picker
     * listeners build them as year-MM-day without padding the day, so a pick of day 5 in
     * monthOfYear 2 gives "<year>-03-5"; the fragments split on "-" and parse three numbers, so
     * both forms work.
     */
    private static String reg_date,end_date;
    private static DatePickerDialog.OnDateSetListener startdateSetListener;
    /**
     * Static so the static label helpers and fragments can write the picked dates into the fields.
     */
    static EditText mEditTextStart,mEditTextEnd;
    /**
     * Raw JSON text of the last report reply; null until a body has been read. Both exporters
     * parse it again with mKeyList.
     */
    private String response;
    /**
     * Id sent as the last argument of GetDynamicReportData; it stays 0 until an item is chosen in
     * a spinner.
     */
    private Integer mSelectedId = 0;
    /**
     * JSON keys, in column order, for reading each report row; handleReportData rebuilds it on
     * every load.
     */
    private ArrayList<String> mKeyList = new ArrayList<>();
    /**
     * Spinner item ids, appended by handleAreaList in the same order as the names given to the
     * adapter; onItemSelected indexes it by spinner position.
     */
    private ArrayList<Integer> list_id = new ArrayList<>();
    LinearLayout mEditTextLayout;
    Button mButton;
    /**
     * After handleresponse these hold the last PDF and last Excel button created; handleReportData
     * makes only these visible.
     */
    private Button mPdfButton;
    private Button mExcelButton;
    private SearchableSpinner sp;
    /**
     * ScrollView holding the most recently built report table; it is removed from mMainLayout
     * before a reload and when leaving the screen.
     */
    private ScrollView sv;
    /**
     * Rebuilt by each createReportPdf call.
     */
    PdfPTable pdfPTable;


    /**
     * Writes myCalender1 into the start field as yyyy-MM-dd; the fixed US locale keeps the digits
     * and format independent of the device locale.
     */
    private static void updateDateLabel() {

        String myFormat="yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        Log.i("startdate","front");
        mEditTextStart.setText(sdf.format(myCalender1.getTime()));
        Log.i("enddateprinting",String.valueOf(myCalender1.getTime()));
        Log.i("startdate","back");
    }
    /**
     * Writes myCalender into the end field in the same yyyy-MM-dd form.
     */
    private static void updateLabel(){
        String myFormat="yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        Log.i("enddate","front");
        mEditTextEnd.setText(sdf.format(myCalender.getTime()));
        Log.i("enddateprinting",String.valueOf(myCalender.getTime()));
    }

    /**
     * Sets up views, dates, listeners and the first network request; the static fields assigned
     * here replace those of any earlier instance.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_genaralized_report);
        ButterKnife.bind(this);
        // These two views become the shared static fields used by the label helpers and the
        // pickers.
        mEditTextStart=findViewById(R.id.gr_startdate);
        mEditTextEnd=findViewById(R.id.gr_enddate);
        mMainLayout = findViewById(R.id.ll_reportview);
        mEditTextLayout = findViewById(R.id.gr_linearlayout);
        mButton = findViewById(R.id.Gr_Btn);

        // Both checks ask for the storage permission when it is missing; their return values are
        // not used here, and export buttons check again through checker before writing.
        isReadStoragePermissionGranted();
        isWriteStoragePermissionGranted();
        checker = new PermissionChecker(this);
        // One progress dialog serves the layout request and the report requests.
        progressDialog = CommonUtils.getProgressDialog(this);
        myCalender = Calendar.getInstance();
        myCalender1 = Calendar.getInstance();
        butttonid = getIntent().getIntExtra("buttonid", 0);
        title = getIntent().getStringExtra("title");

        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // default both dates to today
        Calendar newCalender = Calendar.getInstance();
        String myForma = "yyyy-MM-dd";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(myForma, Locale.US);
        // Both date strings must be valid before a picker opens, since the fragments split them
        // into year, month and day.
        reg_date = simpleDateFormat.format(newCalender.getTime());
        end_date = simpleDateFormat.format(newCalender.getTime());
        mEditTextStart.setText(reg_date);
        mEditTextEnd.setText(end_date);
// received button id from previous activity
        loadbuttondetails(butttonid);

        // Tapping the start field opens the start picker, preset from reg_date.
        mEditTextStart.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                StartDatePickerFragment date_fragment = new StartDatePickerFragment();
                // Show the date picker dialog fragment
                date_fragment.show(getSupportFragmentManager(), "Start Date Picker");
            }
        });
        // Tapping the end field opens the end picker, preset from end_date.
        mEditTextEnd.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                EndDatePickerFragment date_fragment = new EndDatePickerFragment();
                // Show the date picker dialog fragment
                date_fragment.show(getSupportFragmentManager(), "EndDate Picker");

            }
        });
        // End-date pick: stores the pick in myCalender, rebuilds end_date, and if it now falls
        // before the start field's date, pulls the start date back to it so the range is never
        // inverted. The end field itself is written last by updateLabel from myCalender.
        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalender.set(Calendar.YEAR, year);
                myCalender.set(Calendar.MONTH, monthOfYear);
                myCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                try {

                    String myFormat = "yyyy-MM-dd";
                    SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
                    // monthOfYear is zero-based, so it is shifted by one and padded to two digits:
                    // 2 becomes "03", 10 becomes "11".
                    String MDATE = monthOfYear + 1 < 10 ? "0" + (monthOfYear + 1) : String.valueOf(monthOfYear + 1);
                    reg_date = mEditTextStart.getText().toString();
                    // Logs the previous end date, since end_date is reassigned only on the next
                    // step.
                    Log.i("enddate", end_date);
                    end_date = year + "-" + (MDATE) + "-" + dayOfMonth;

                    // Example: start field "<year>-03-10" and a pick of day 5 in monthOfYear 2
                    // give end_date "<year>-03-5"; it parses to an earlier day, so reg_date and
                    // the start field become "<year>-03-5".
                    Date strDate = sdf.parse(reg_date);
                    Date endDate = sdf.parse(end_date);
                    if (endDate.before(strDate)) {
                        reg_date = end_date;
                        mEditTextStart.setText(reg_date);
                    }

                } catch (Exception e) {
                    // A parse failure only skips the order check; the end field is still updated
                    // below.
                    System.out.print(e.getMessage());
                }
                updateLabel();
            }
        };
        // Start-date pick, the mirror of the end listener: if the new start lies after the end
        // field's date, the end date is moved forward to match it, then updateDateLabel writes
        // myCalender1 into the start field.
        startdateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalender1.set(Calendar.YEAR, year);
                myCalender1.set(Calendar.MONTH, monthOfYear);
                myCalender1.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                try {

                    String myFormat = "yyyy-MM-dd";
                    SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
                    // Same month shift and zero padding as in the end listener.
                    String MDATE = monthOfYear + 1 < 10 ? "0" + (monthOfYear + 1) : String.valueOf(monthOfYear + 1);
                    end_date = mEditTextEnd.getText().toString();
                    Log.i("enddate", end_date);

                    reg_date = year + "-" + (MDATE) + "-" + dayOfMonth;
                    Date strDate = sdf.parse(reg_date);
                    Date endDate = sdf.parse(end_date);
                    // Example: end field "<year>-03-05" and a start pick of day 9 in monthOfYear 2
                    // give reg_date "<year>-03-9"; the end date is earlier, so end_date and the
                    // end field become "<year>-03-9".
                    if (endDate.before(strDate)) {
                        end_date = reg_date;
                        mEditTextEnd.setText(end_date);
                    }

                } catch (Exception e) {
                    System.out.print(e.getMessage());
                }
                updateDateLabel();
            }
        };
        // Reload button: both fields must be non-empty. The previous table's ScrollView is removed
        // first so that the table built by the new load does not sit under the old one.
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String start_date = mEditTextStart.getText().toString();
                String end_date = mEditTextEnd.getText().toString();
                if (!start_date.isEmpty() && !end_date.isEmpty()) {
                    if(mMainLayout!=null) {
                        mMainLayout.removeView(sv);
                    }
                    // Uses the texts of the fields rather than reg_date and end_date, so the
                    // request carries exactly what is displayed.
                    loadReportData(start_date, end_date);

                } else {

                    Toast.makeText(GenaralizedReportActivity.this, "Please Select Date", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Fetches the layout description for this report. Credentials come from the default
     * SharedPreferences with fallbacks of 0 and empty strings, and the progress dialog stays up
     * until either callback closes it.
     */
    private void loadbuttondetails( Integer buttonid) {

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        final int operatorId = preferences.getInt("operatorId", 0);
        final String androidId = preferences.getString("androidId", "");
        final String deviceId = preferences.getString("deviceId", "");
        final String passWord = preferences.getString("passWord", "");

        ApiClient service = ServiceGenerator.createService(ApiClient.class,
                Constants.getInstance().getBASE_URL(this));
        Call<List<GetViewResponse>> call = service.getbuttondetails(androidId, deviceId, passWord, operatorId,buttonid);
        progressDialog.show();
        call.enqueue(new Callback<List<GetViewResponse>>() {
            @Override
            public void onResponse(Call<List<GetViewResponse>> call, Response<List<GetViewResponse>> response) {

                Log.i(TAG, "ResponseCode: " + response.code());
                progressDialog.cancel();
                // Retrofit gives a null body for non-success status codes, so such replies are
                // only logged and the screen stays without widgets.
                if (response.body() != null) {

                    handleresponse(response.body());
                } else {
                    Log.i(TAG, "Response is Empty ");
                }

            }

            @Override
            public void onFailure(Call<List<GetViewResponse>> call, Throwable t) {
                progressDialog.cancel();
                // Any transport failure shows a red connection-failure alert; nothing is retried.
                mInfo = Responseinfodialog.alertshow(GenaralizedReportActivity.this, "CONNECTION FAILURE",Color.RED);
                mInfo.show();

                t.printStackTrace();
            }
        });

    }

    /**
     * Turns the layout reply into widgets. Only the first element of the list is read, so get(0)
     * needs at least one element. After adding spinners and export buttons it starts the first
     * report load with the current dates.
     */
    private void handleresponse(List<GetViewResponse> body) {
        if (body != null) {
            mResponseList = body;
            mEditTextResponseList = mResponseList.get(0).getmEditText();
            mTextViewresponseList = mResponseList.get(0).getmTextView();
            mButtonResponseList = mResponseList.get(0).getmButton();
            mTableLayoutResponseList = mResponseList.get(0).getMtableLayout();
            mSpinnerResponseText = mResponseList.get(0).getmSpinner();
            mPdfResponseList = mResponseList.get(0).getmPdf();
            mExcelResponseList= mResponseList.get(0).getmExcel();


            // Each count is refreshed only when its list is present; table is the one count
            // explicitly reset to 0 when its list is missing.
            if (mButtonResponseList != null) {
                button = mButtonResponseList.size();
                Log.i("buttonsize", String.valueOf(button));
            }

            if (mEditTextResponseList != null)
                edittext = mEditTextResponseList.size();
            if (mTableLayoutResponseList != null) {
                table = mTableLayoutResponseList.size();
                Log.i("tabale data", String.valueOf(table));
            } else {
                table = 0;
            }

            if (mTextViewresponseList != null)
                textview = mTextViewresponseList.size();


            if (mSpinnerResponseText != null)
                spinner = mSpinnerResponseText.size();
            if(mPdfResponseList!=null)
                pdf = mPdfResponseList.size();
            if(mExcelResponseList!=null)
                excel = mExcelResponseList.size();

            // Edit-text entries only decide whether the date row is shown: one active entry is
            // enough to make mEditTextLayout visible.
            for (int j = 0; j < edittext; j++) {

                String editextname = mEditTextResponseList.get(j).getEditname();
                Boolean ISACTIVE = mEditTextResponseList.get(j).ismIsActive();
                if(ISACTIVE) {
                    if (mEditTextLayout != null)
                        mEditTextLayout.setVisibility(View.VISIBLE);
                    Log.i("ISACTIVE", String.valueOf(ISACTIVE));
                }
            }

            // Container for the active spinners; it is added to mMainLayout before the export
            // button row, so spinners appear above the buttons.
            LinearLayout linearLayoutParent = new LinearLayout(this);
            linearLayoutParent.setBackground(getResources().getDrawable(R.drawable.spinnerbackground));
            LinearLayout.LayoutParams llparams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            llparams.setMargins(10, 10, 10, 10);
            linearLayoutParent.setLayoutParams(llparams);

            // Every spinner entry gets a spinner and a list request, but only active ones are
            // added to the screen. All selection listeners write the same mSelectedId, which the
            // next report load sends.
            for (int j = 0; j < spinner; j++) {
                sp = new SearchableSpinner(this);
                Boolean ISACTIVE = mSpinnerResponseText.get(j).ismIsActive();

                // Each spinner starts its own list request, and the reply fills that spinner.
                loadSpinnerList(sp);
                sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // The position in the adapter is looked up in list_id, which
                        // handleAreaList fills in the same order as the names.
                        mSelectedId = list_id.get(position);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {


                    }
                });
                if(ISACTIVE) {
                    linearLayoutParent.addView(sp);
                }
            }



            // Horizontal row for the export buttons; with a weight sum of 2 and each button
            // weighted 1, two buttons split the width equally.
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setWeightSum(1.0f * 2);
            // One params object is shared by every PDF and Excel button, so they all get the same
            // weight and 4-pixel side margins.
            LinearLayout.LayoutParams buttonparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            buttonparams.weight = 1.0f;
            buttonparams.setMargins(4, 0, 4, 0);


            // PDF buttons start as GONE and are made visible by handleReportData once a report
            // body has arrived; inactive entries are created but never added to the row.
            for (int m = 0; m < pdf; m++) {


                mPdfButton= new Button(this);
                mPdfButton.setBackgroundResource(R.drawable.button_bg_smartcard);

                String pdfname = mPdfResponseList.get(m).getPdfname();
                Boolean ISACTIVE = mPdfResponseList.get(m).isMisActive();
                mPdfButton.setText(pdfname);
                mPdfButton.setLayoutParams(buttonparams);
                mPdfButton.setVisibility(View.GONE);
                mPdfButton.setTextColor(getResources().getColor(R.color.white));

                if(ISACTIVE) {

                    linearLayout.addView(mPdfButton);
                }



                mPdfButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without the required permissions the click only launches
                        // PermissionsActivity with request code 0; the PDF is written on a later
                        // click once permission is held.
                        if (checker.lacksPermissions(PermissionChecker.REQUIRED_PERMISSION)) {
                            PermissionsActivity.startActivityForResult(Objects.requireNonNull(
                                            GenaralizedReportActivity.this),
                                    0, PermissionChecker.REQUIRED_PERMISSION);
                        } else {
                            if (!body.isEmpty()) {
                                // The file is named from the app path, the report title and the
                                // time of day, so a title of "Sales" at 14:05:09 yields "Sales
                                // 14:05:09.pdf"; repeated exports in the same second reuse the
                                // same name.
                                String currentTime = currentTimeOfDay();
                                createReportPdf(FileUtils.getAppPath(
                                        GenaralizedReportActivity.this) + title + " " + currentTime + ".pdf");

                            } else {
                                Toast.makeText(GenaralizedReportActivity.this, "NO LIST AVAILABLE", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });


            }

            //excel

            for (int n = 0; n < excel; n++) {

                // Same construction as the PDF buttons; a click writes an .xls file named from the
                // title and time of day.
                mExcelButton= new Button(this);
                mExcelButton.setBackgroundResource(R.drawable.button_bg_smartcard);

                String excelname = mExcelResponseList.get(n).getExcelname();
                Boolean ISACTIVE = mExcelResponseList.get(n).isMisActive();
                mExcelButton.setText(excelname);
                mExcelButton.setLayoutParams(buttonparams);
                mExcelButton.setVisibility(View.GONE);
                mExcelButton.setTextColor(getResources().getColor(R.color.white));
                if(ISACTIVE) {

                    linearLayout.addView(mExcelButton);
                }

                mExcelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same permission gate as the PDF button, then createReportExcel on the
                        // next click once permission is held.
                        if (checker.lacksPermissions(PermissionChecker.REQUIRED_PERMISSION)) {
                            PermissionsActivity.startActivityForResult(Objects.requireNonNull(
                                            GenaralizedReportActivity.this),
                                    0, PermissionChecker.REQUIRED_PERMISSION);
                        } else {
                            if (!body.isEmpty()) {
                                String currentTime = currentTimeOfDay();
                                createReportExcel(FileUtils.getAppPath(
                                        GenaralizedReportActivity.this) + title + " " + currentTime + ".xls");

                            } else {
                                Toast.makeText(GenaralizedReportActivity.this, "NO LIST AVAILABLE", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });


            }

            // The spinner container goes in first and the button row second, fixing their order
            // above the report table added later.
            if (mMainLayout != null) {

                mMainLayout.addView(linearLayoutParent);
            }
            if(mMainLayout!=null) {
                mMainLayout.addView(linearLayout);
            }

            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.MONTH, -1);
            cal.set(Calendar.DAY_OF_MONTH, 1);
            Date firstDayOfPreviousMonth = cal.getTime();

            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
            String s1 = format1.format(firstDayOfPreviousMonth);

            int lastDate = cal.getActualMaximum(Calendar.DATE);
            cal.set(Calendar.DAY_OF_MONTH, lastDate);

            Date lastDayOfPreviousMonth = cal.getTime();
            SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
            String s2 = format2.format(lastDayOfPreviousMonth);
            // First report load, using the dates set in onCreate or changed by the pickers since
            // then.
            loadReportData(reg_date, end_date);

        }
    }

    /**
     * Returns the current time as HH:mm:ss by parsing Date.toString() back with its own US-format
     * pattern and formatting the result; any exception leaves the empty string, giving a file name
     * of the title, a space and the extension.
     */
    private String currentTimeOfDay() {
        String currentTime = "";
        try {

        SimpleDateFormat formatter = new SimpleDateFormat("E MMM dd HH:mm:ss Z yyyy", Locale.US);
        Date date = null;
            date = formatter.parse(new Date().toString());

        SimpleDateFormat currt = new SimpleDateFormat("HH:mm:ss");
        currentTime = currt.format(date);

    } catch (Exception e) {
        System.out.print(e.getMessage());
    }
	return currentTime;
    }

    //generate the excel
    private void createReportExcel(String fileName) {

        // remove an existing file with the same name
        if (new File(fileName).exists()) {
            // An older export with the same name is removed first, so the new workbook replaces
            // it.
            new File(fileName).delete();
        }
        try {
            // Writes the workbook only when a layout reply has been stored; mResponseList is null
            // until loadbuttondetails succeeds.
            if (!mResponseList.isEmpty()) {

                HSSFWorkbook  hssfWorkbook = new HSSFWorkbook();

                // Set File path
                File file = new File(fileName);
                HSSFSheet firstSheet = hssfWorkbook.createSheet("FirstSheet");

                // Fixed widths for the eight columns that the title and operator rows span;
                // columns beyond index 7 keep the default width.
                firstSheet.setColumnWidth(0, 1500);
                firstSheet.setColumnWidth(1, 4500);
                firstSheet.setColumnWidth(2, 5500);
                firstSheet.setColumnWidth(3, 3500);
                firstSheet.setColumnWidth(4, 3500);
                firstSheet.setColumnWidth(5, 4502);
                firstSheet.setColumnWidth(6, 4500);
                firstSheet.setColumnWidth(7, 4500);

                // Cell styles for the sheet; each has its own font object, because a POI font is
                // shared by every style that uses it.
                CellStyle reportstyle = hssfWorkbook.createCellStyle();
                reportstyle.setAlignment(HorizontalAlignment.CENTER);
                HSSFFont report = hssfWorkbook.createFont();
                report.setColor(HSSFColor.WHITE.index);
                reportstyle.setFillForegroundColor(IndexedColors.DARK_BLUE.getIndex());
                reportstyle.setFont(report);
                reportstyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);

                CellStyle style = hssfWorkbook.createCellStyle();
                style.setAlignment(HorizontalAlignment.CENTER);
                HSSFFont font = hssfWorkbook.createFont();
                font.setColor(HSSFColor.DARK_BLUE.index);
                font.getBold();
                style.setFont(font);


                CellStyle darkstyle = hssfWorkbook.createCellStyle();
                darkstyle.setAlignment(HorizontalAlignment.CENTER);
                HSSFFont dark = hssfWorkbook.createFont();
                dark.setColor(HSSFColor.WHITE.index);
                darkstyle.setFillForegroundColor(IndexedColors.VIOLET.getIndex());
                darkstyle.setFont(dark);
                darkstyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);

                CellStyle autostyle = hssfWorkbook.createCellStyle();
                autostyle.setAlignment(HorizontalAlignment.CENTER);
                HSSFFont auto = hssfWorkbook.createFont();
                autostyle.setFillForegroundColor(IndexedColors.AUTOMATIC.getIndex());
                auto.setColor(HSSFColor.BLACK.index);
                autostyle.setFont(auto);
                autostyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);


                CellStyle bodystyle = hssfWorkbook.createCellStyle();
                bodystyle.setAlignment(HorizontalAlignment.CENTER);
                HSSFFont body = hssfWorkbook.createFont();
                bodystyle.setFont(body);

                CellStyle labelstyle = hssfWorkbook.createCellStyle();
                labelstyle.setAlignment(HorizontalAlignment.LEFT);
                HSSFFont label = hssfWorkbook.createFont();
                labelstyle.setFont(label);

                CellStyle otherstyle = hssfWorkbook.createCellStyle();
                otherstyle.setAlignment(HorizontalAlignment.LEFT);
                HSSFFont other = hssfWorkbook.createFont();
                other.setColor(HSSFColor.RED.index);
                otherstyle.setFont(other);

                CellStyle descstyle = hssfWorkbook.createCellStyle();
                descstyle.setAlignment(HorizontalAlignment.LEFT);
                HSSFFont desc = hssfWorkbook.createFont();
                desc.setColor(HSSFColor.DARK_BLUE.index);
                descstyle.setFont(desc);

                // create a new row
                Row row = firstSheet.createRow(0);
                // Row 0 holds the report title, merged across columns 0 to 7.
                row.setHeightInPoints(20);
                int i = 0;
                Cell cell = row.createCell(i);
                cell.setCellStyle(style);
                cell.setCellValue(title);
                firstSheet.addMergedRegion(new CellRangeAddress(0, 0, 0, 7));

                // get the operator name and id
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                String operatorname = sharedPreferences.getString("operatorname", "");
                Integer operatorid = sharedPreferences.getInt("operatorId", 0);

                // Row 1 carries the operator label merged over columns 0 to 1 and "name(id) "
                // merged over columns 2 to 7; the name and id come from the default preferences,
                // with fallbacks "" and 0. Row 2 is left empty.
                Row firstrow = firstSheet.createRow(1);
                firstrow.setHeightInPoints(20);
                int start = 0;
                Cell operatortitle = firstrow.createCell(start);
                operatortitle.setCellStyle(labelstyle);
                operatortitle.setCellValue("OPERATOR NAME ");
                firstSheet.addMergedRegion(new CellRangeAddress(1, 1, 0, 1));

                start = 2;
                Cell operatorname1 = firstrow.createCell(start);
                operatorname1.setCellStyle(labelstyle);
                operatorname1.setCellValue(operatorname + "(" + operatorid + ") ");
                firstSheet.addMergedRegion(new CellRangeAddress(1, 1, 2, 7));


                // generate excel table header
                Row row1 = firstSheet.createRow(3);

                // Row 3 holds one header cell per text-view entry, in the same order
                // handleReportData used for mKeyList.
                for (int j = 0; j < textview; j++) {

                    Cell cell1 = row1.createCell(j);
                    cell1.setCellValue(mTextViewresponseList.get(j).getTextname());
                    cell1.setCellStyle(darkstyle);
                }

                // generate the data rows
                try {
                    // Data starts at row 4, one row per JSON object, with cells taken from
                    // mKeyList in order. A missing key makes getString throw JSONException, which
                    // ends the loop; the rows written so far are kept and the file is still saved.
                    JSONArray jsonArray = new JSONArray(response);
                    int r = 4;
                    for (int i1 = 0; i1 < jsonArray.length(); i1++) {

                        Row secondrow = firstSheet.createRow(r);

                        JSONObject jsonObject = jsonArray.getJSONObject(i1);
                        for (int k = 0; k < mKeyList.size(); k++) {
                            String values = jsonObject.getString(mKeyList.get(k));
                            Cell excelcell = secondrow.createCell(k);

                            excelcell.setCellValue(values);
                        }
                        r++;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Writes straight to the file, closes the workbook, then asks FileUtils to open
                // the result in another app.
                hssfWorkbook.write(file);
                hssfWorkbook.close();
                Toast.makeText(this, "Downloaded... :)", Toast.LENGTH_SHORT).show();
                FileUtils.openFile(this, new File(fileName));

            }
        } catch (IOException | OldExcelFormatException e) {
            // I/O failures and the old-format exception share one message; no file is opened.
            Toast.makeText(this, "Unable to create the file.", Toast.LENGTH_SHORT).show();
            System.out.println("Error in getxls : " + e.getMessage());
            Log.i("createExcel: Error ", String.valueOf(e.getLocalizedMessage()));
        } catch (ActivityNotFoundException e) {
            // Raised when no installed app can open the .xls file; the file has already been
            // written at this point.
            Toast.makeText(this, "No application found to open this file.", Toast.LENGTH_SHORT).show();
            Log.i("xls Error ", e.getLocalizedMessage());
        }
    }


    // load the report data for the selected dates
    public void loadReportData(String from, String to) {

        // Requests report rows for the given dates, together with the button id and the selected
        // spinner id, using the same stored credentials as the layout request.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        final int operatorId = preferences.getInt("operatorId", 0);
        final String androidId = preferences.getString("androidId", "");
        final String deviceId = preferences.getString("deviceId", "");
        final String passWord = preferences.getString("passWord", "");

        ApiClient service = ServiceGenerator.createService(ApiClient.class,
                Constants.getInstance().getBASE_URL(this));
        Call<ResponseBody> call = service.GetDynamicReportData(androidId, deviceId, passWord, operatorId, butttonid, from, to,mSelectedId);
        // Stays up until handleReportData ends, or until onFailure closes it.
        progressDialog.show();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // Several show calls here only keep the dialog up; it is dismissed at the end of
                // handleReportData or cancelled on the empty and failure paths.
                Log.i(TAG, "ResponseCode: " + response.code());
                progressDialog.show();
                if (response.body() != null) {
                    progressDialog.show();
                    // If reading the body fails, body stays null and handleReportData still runs:
                    // it rebuilds the headers and skips the rows.
                    String body = null;
                    try {
                        body = response.body().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Runs on the main thread, since Retrofit delivers callbacks there on Android,
                    // so building views inside handleReportData is allowed.
                    handleReportData(body);

                } else {
                    progressDialog.cancel();
                    Log.i(TAG, "Response is Empty ");
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.cancel();
                mInfo = Responseinfodialog.alertshow(GenaralizedReportActivity.this, "CONNECTION FAILURE",Color.RED);
                mInfo.show();

                t.printStackTrace();
            }
        });

    }

    /**
     * Stores the body, rebuilds the header tables and mKeyList, then adds one row per JSON object.
     * The dialog is dismissed at the end on every path that returns normally.
     */
    private void handleReportData( String body) {

            progressDialog.show();
            this.response = body;

        // Keys are rebuilt from the headers on every load, so they always follow the current
        // text-view entries.
        mKeyList.clear();
        // One table is built per table entry; each one repeats the full set of headers.
        if( table !=0) {
            for (int i = 0; i < table; i++) {
                // Nesting: a vertical ScrollView holds a HorizontalScrollView, which holds the
                // TableLayout, so wide and long tables scroll in both directions.
                sv = new ScrollView(this);
                tableLayout = new TableLayout(this);
                hsv = new HorizontalScrollView(this);

                tableRow = new TableRow(this);

                tableLayout.setBackground(getResources().getDrawable(R.drawable.dynamicreport));

                for (int j = 0; j < textview; j++) {

                    LinearLayout.LayoutParams trparams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    trparams.setMargins(4, 4, 4, 4);
                    tableRow.setLayoutParams(trparams);

                    TextView textView = new TextView(this);

                    // The header text colour comes from backcolor; Color.parseColor throws
                    // IllegalArgumentException for a string it cannot read, and nothing here
                    // catches it.
                    String colorcode = mTextViewresponseList.get(j).getBackcolor();
                    System.out.println("colorcode" + colorcode);
                    textView.setTextColor(Color.parseColor(colorcode + ""));
                    textView.setTextSize(15);
                    textView.setBackground(getResources().getDrawable(R.drawable.dynamicreport));

                    textView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                    // Uses the bundled font in bold for every header cell.
                    textView.setTypeface(Typeface.create(ResourcesCompat.getFont(this, R.font.secular_one), Typeface.BOLD));

                    textView.setPadding(20, 20, 20, 20);
                    String name = mTextViewresponseList.get(j).getTextname();
                    textView.setText(name);

                    // the header texts double as the JSON keys of the data rows
                    String key = mTextViewresponseList.get(j).getTextname();
                    // Keys are added once per table entry, so mKeyList holds textview × table
                    // keys; with two table entries every key appears twice, and each data row and
                    // export repeats its columns.
                    mKeyList.add(key);
                    Log.i("keyname", key);

                    tableRow.addView(textView);
                }
                tableLayout.addView(tableRow);

                // Only the last sv built is kept in the field; that is the view the reload button
                // and navigation remove.
                hsv.addView(tableLayout);
                sv.addView(hsv);
                if (null != mMainLayout)
                    mMainLayout.addView(sv);


            }
        }
        if(response != null)
        {
            // Only the buttons held in mPdfButton and mExcelButton leave GONE here, and those are
            // the last ones created in handleresponse. They appear once any report body has
            // arrived; a layout without PDF or Excel entries leaves that field null.
            if (mPdfButton != null)
                mPdfButton.setVisibility(View.VISIBLE);
            if (mExcelButton != null)
                mExcelButton.setVisibility(View.VISIBLE);
                try {
                    // Each array element becomes one TableRow, with cells in mKeyList order.
                    // getString turns numbers and booleans into text, and a missing key throws
                    // JSONException, which stops all remaining rows.
                    JSONArray jsonArray = new JSONArray(response);
                    for (int k = 0; k < jsonArray.length(); k++) {

                        JSONObject jsonObject = jsonArray.getJSONObject(k);
                        tableRow1 = new TableRow(this);
                        for (int l = 0; l < mKeyList.size(); l++) {
                                String name = jsonObject.getString(mKeyList.get(l));
                            Log.i("MSONAMES", name);
                            LinearLayout.LayoutParams trparams = new LinearLayout.LayoutParams(
                                  LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            trparams.setMargins(4, 4, 4, 4);
                            tableRow1.setLayoutParams(trparams);


                            TextView textView = new TextView(this);

                            // Data cells use black text, while header colours come from the layout
                            // reply.
                            textView.setTextColor(getResources().getColor(R.color.black));
                            textView.setTextSize(15);
                            textView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);

                            textView.setBackground(getResources().getDrawable(R.drawable.dynamicreport));

                            textView.setTypeface(Typeface.create(ResourcesCompat.getFont(this, R.font.secular_one), Typeface.BOLD));
                            textView.setPadding(20, 20, 20, 20);

                            textView.setText(name);


                            tableRow1.addView(textView);
                        }

                        // Data rows go into tableLayout, which at this point holds the last table
                        // built in the loop above. A layout without table entries builds none, and
                        // its rows are not shown.
                        if (tableLayout != null)
                            tableLayout.addView(tableRow1);

                     }
                    } catch (JSONException e) {
                        // Malformed JSON or a missing key is only printed; the rows added before
                        // the error stay on screen.
                        e.printStackTrace();
                    }

                    }
        // Closes the dialog opened by loadReportData.
        progressDialog.dismiss();

    }


    /**
     * Fetches the item list for one spinner. The request depends only on the stored credentials
     * and the button id, so every spinner on the screen receives the same list; no progress dialog
     * is shown.
     */
    private void loadSpinnerList(final SearchableSpinner spinner) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        final int operatorId = preferences.getInt("operatorId", 0);
        final String androidId = preferences.getString("androidId", "");
        final String deviceId = preferences.getString("deviceId", "");
        final String passWord = preferences.getString("passWord", "");

        ApiClient service = ServiceGenerator.createService(ApiClient.class,
                Constants.getInstance().getBASE_URL(this));
        Call<List<DynamicSpinnerReponse>> call = service.getdynamicspinner(androidId, deviceId, passWord, operatorId,butttonid);
        call.enqueue(new Callback<List<DynamicSpinnerReponse>>() {
            @Override
            public void onResponse(Call<List<DynamicSpinnerReponse>> call, Response<List<DynamicSpinnerReponse>> response) {
                Log.i(TAG, "Response Code : " + response.code());
                if (response.body() != null) {
                    // The captured spinner is passed along so the reply fills the spinner that
                    // made the request.
                    handleAreaList(response.body(), spinner);
                } else {
                    Log.i(TAG, "Response is Empty ");
                }
            }

            @Override
            public void onFailure(Call<List<DynamicSpinnerReponse>> call, Throwable t) {

                // Failure shows the same connection alert as the other requests, and the spinner
                // stays empty.
                mInfo = Responseinfodialog.alertshow(GenaralizedReportActivity.this, "CONNECTION FAILURE",Color.RED);
                mInfo.show();

                t.printStackTrace();
            }
        });

    }

    /**
     * Fills the spinner with the names and list_id with the matching ids. A null body leaves the
     * spinner unchanged.
     */
    private void handleAreaList(List<DynamicSpinnerReponse> body, SearchableSpinner spinner) {

        if (body != null) {
            // Names and ids are added in one pass, so the position of a name in the adapter
            // matches the index of its id among the entries added by this call.
            ArrayList<String> area_list = new ArrayList<>();
            // Add all names in list and keep their ids in the same order
            for (DynamicSpinnerReponse areaList : body) {
                area_list.add(areaList.getmName());
                list_id.add(areaList.getmId());
            }
            // Uses the spinnertext row layout for each item; the title is the heading of the
            // search dialog.
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter(this, R.layout.spinnertext, area_list);
            spinner.setTitle("Search List");
            spinner.setAdapter(arrayAdapter);
        }
    }
    //generate the pdf
    public void createReportPdf(String fileName) {

        // remove an existing file with the same name
        if (new File(fileName).exists()) {
            // Deletes an older export of the same name before writing.
            new File(fileName).delete();
        }
        FileOutputStream outputStream = null;
        try {

            // The document and the output stream are opened here; the stream is closed in the
            // finally block even when writing fails.
            Document document = new Document();
            //save
            outputStream = new FileOutputStream(fileName);
            PdfWriter pdfWriter = PdfWriter.getInstance(document, outputStream);
            // FooterUtils receives the page events, which is where the footer on each page is
            // drawn.
            pdfWriter.setPageEvent(new FooterUtils());
            //open to write


            document.open();

            BaseColor Red = WebColors.getRGBColor("#5e0101");
            // Bold 14-point fonts: one in a set colour for the title and one in black for the
            // operator line.
            Font reportHead = new Font(Font.FontFamily.HELVETICA, 14, Font.BOLD, Red);
            Font operatorfont = new Font(Font.FontFamily.HELVETICA, 14, Font.BOLD, BaseColor.BLACK);
            document.setPageSize(PageSize.A4);


            Paragraph paragraph = new Paragraph(title, reportHead);
            paragraph.setAlignment(Element.ALIGN_CENTER);
            // Leading of 0 fixed plus 1 × the font size, so title lines are spaced by the font
            // height.
            paragraph.setLeading(0, 1);

            // Content order: tab, title, tab, operator line, space tab and a blank line, then the
            // table and a closing rule.
            document.add(Chunk.TABBING);

            // set the operator header and operator info
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            String operatorname = sharedPreferences.getString("operatorname", "");


            // The operator name from the default preferences is printed in upper case; with no
            // stored name only the label and colon appear.
            Paragraph operator_info = new Paragraph("OPERATOR NAME" + " : " + operatorname.toUpperCase() + "", operatorfont);
            operator_info.setAlignment(Element.ALIGN_LEFT);
            document.add(paragraph);
            document.add(Chunk.TABBING);
            document.add(operator_info);

            document.add(Chunk.SPACETABBING);

            document.add(Chunk.NEWLINE);

            // Every column gets the same relative width of 34, so the columns share the page width
            // equally; there is one column per text-view entry.
            float[] columnWidths = new float[textview];
            for (int i = 0; i < textview; i++) {
                columnWidths[i] = 34;
            }
            pdfPTable = new PdfPTable(columnWidths);
            //fill the table

            for (int j = 0; j < textview; j++) {

                // Header cells, centred, one per text-view entry and in the same order as
                // mKeyList.
                PdfPCell cell = new PdfPCell(getCellnewColorcontent(mTextViewresponseList.get(j).getTextname()));
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);

                pdfPTable.addCell(cell);
            }

            // Without a stored body the table is skipped, including its header cells.
            if (response != null) {
                try {
                    // Cells are added left to right and wrap to a new row every textview cells, so
                    // each JSON object fills one row when mKeyList has exactly one key per column.
                    // A missing key stops the loop through JSONException.
                    JSONArray jsonArray = new JSONArray(response);
                    for (int k = 0; k < jsonArray.length(); k++) {
                       JSONObject jsonObject = jsonArray.getJSONObject(k);
                        for (int l = 0; l < mKeyList.size(); l++) {
                            String name = jsonObject.getString(mKeyList.get(l));
                            PdfPCell cell5 = new PdfPCell(getCellnewColor(name));
                            pdfPTable.addCell(cell5);

                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The table spans the full text width between the margins.
                pdfPTable.setWidthPercentage(100);
                document.add(pdfPTable);
            }

            LineSeparator ls = new LineSeparator();
            // A black rule with alpha 68 (partly transparent), set between two empty paragraphs.
            ls.setLineColor(new BaseColor(0, 0, 0, 68));
            document.add(new Paragraph(""));
            document.add(new Chunk(ls));
            document.add(new Paragraph(""));

            // Closing the document finishes the PDF before it is handed to a viewer.
            document.close();
            Toast.makeText(this, "Opening... :)", Toast.LENGTH_SHORT).show();
            // FileUtils opens the file in another app; if none can handle it, the
            // ActivityNotFoundException handler below shows a message.
            FileUtils.openFile(this, new File(fileName));
        } catch (IOException | DocumentException e) {
            Log.i("createPdf: Error ", String.valueOf(e.getLocalizedMessage()));
            Toast.makeText(this, "Unable to create the PDF report.", Toast.LENGTH_SHORT).show();
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No application found to open this file.", Toast.LENGTH_SHORT).show();
        } finally {
            // Runs on every path, including the case where the stream was never opened and is
            // still null.
            FileUtils.closeQuietly(outputStream);
        }
    }

    /**
     * Builds a bold 9-point header-style cell with a coloured background, a box border, padding 6
     * and the given alignment.
     */
    public PdfPCell getCell1(String prefix, int alignment) {
        Font font = new Font();
        font.setSize(9);
        font.setStyle(Font.BOLD);
        font.setColor(WebColors.getRGBColor("#000000"));
        PdfPCell cell1 = new PdfPCell(new Phrase(prefix, font));
        cell1.setPadding(6.0f);

        cell1.setBackgroundColor(WebColors.getRGBColor("#14a1f2"));
        cell1.setHorizontalAlignment(alignment);
        cell1.setBorder(Rectangle.BOX);

        return cell1;

    }

    /**
     * Builds a 20-point centred cell whose border flags are supplied by the caller.
     */
    public PdfPCell getCellB(String name, int border) {
        Font font = new Font();
        font.setSize(20);

        PdfPCell cell = new PdfPCell(new Phrase(name, font));
        cell.setPadding(6.0f);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setBorder(border);

        return cell;
    }


    //newcell for textview
    public PdfPCell getCellnew(String text, int alignment) {
        // Bold 12-point cell with generous padding of 20, a box border and the given alignment.
        Font font = new Font();
        font.setSize(12);
        font.setStyle(Font.BOLD);
        PdfPCell cell = new PdfPCell(new Phrase(text, font));
        cell.setPadding(20.0f);
        cell.setHorizontalAlignment(alignment);
        cell.setBorder(Rectangle.BOX);
        return cell;
    }
    /**
     * Header cell for the PDF table: bold 10-point text on a coloured background with a box border
     * and tight padding.
     */
    public PdfPCell getCellnewColorcontent(String text) {
        Font font = new Font();
        font.setSize(10);
        font.setStyle(Font.BOLD);
        PdfPCell cell = new PdfPCell(new Phrase(text, font));
        cell.setPadding(2.0f);

        cell.setBackgroundColor(WebColors.getRGBColor("#14a1f2"));
        cell.setBorder(Rectangle.BOX);
        return cell;
    }

    /**
     * Data cell for the PDF table: white background, box border and padding of 2; the phrase is
     * built from the text alone, so it uses iText's default font.
     */
    public PdfPCell getCellnewColor(String text) {
        Font font = new Font();
        font.setSize(10);
        font.setStyle(Font.BOLD);
        PdfPCell cell = new PdfPCell(new Phrase(text));
        cell.setPadding(2.0f);

        cell.setBackgroundColor(WebColors.getRGBColor("#ffffff"));
        cell.setBorder(Rectangle.BOX);
        return cell;
    }

    /**
     * Bold 10-point centred cell on white that can span several columns and rows, as set by
     * colspan and rowspan.
     */
    public PdfPCell getCellnewamount(String prefix, int colspan, int rowspan) {
        Font font = new Font();
        font.setSize(10);
        font.setStyle(Font.BOLD);
        font.setColor(WebColors.getRGBColor("#224626"));
        PdfPCell cell1 = new PdfPCell(new Phrase(prefix, font));
        cell1.setColspan(colspan);
        cell1.setRowspan(rowspan);
        cell1.setPadding(6.0f);

        cell1.setBackgroundColor(BaseColor.WHITE);
        cell1.setHorizontalAlignment(Element.ALIGN_CENTER);

        return cell1;

    }


    /**
     * Releases the static references to this activity's views and listeners so they are not held
     * after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        // The static fields are cleared only while they still belong to this instance.
        if (mEditTextStart == findViewById(R.id.gr_startdate)) {
            // findViewById returns this instance's own view, so a match means no newer instance
            // has replaced these statics yet.
            mEditTextStart = null;
            mEditTextEnd = null;
            dateSetListener = null;
            startdateSetListener = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The base call normally finishes this activity; the table view is then removed and the
        // reports list is opened with BALANCETITLE set to 0.
        super.onBackPressed();
        if(mMainLayout!=null) {
            mMainLayout.removeView(sv);
        }
        Intent intent = new Intent(this, ReportsActivity.class);
        intent.putExtra("BALANCETITLE", 0);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow does the same as back, but does not call finish itself.
        if (item.getItemId() == android.R.id.home) {
            if(mMainLayout!=null) {
                mMainLayout.removeView(sv);
            }
            Intent intent = new Intent(this, ReportsActivity.class);
            intent.putExtra("BALANCETITLE", 0);
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Start-date dialog. It is preset from reg_date, while the pick itself is handled by
     * startdateSetListener from the activity.
     */
    public static class StartDatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {


        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current start date (yyyy-MM-dd) as the default date in the date picker
            String[] separated = null;
            // reg_date must split on "-" into year, month and day; a string with fewer than three
            // parts or with non-numeric parts throws here.
            separated = reg_date.split("-");
            String strday = separated[2];
            int day = Integer.parseInt(strday);
            String strmonth = separated[1];
            // DatePickerDialog takes zero-based months, so "03" becomes 2.
            int month = Integer.parseInt(strmonth) - 1;
            String stryear = separated[0];
            int year = Integer.parseInt(stryear);

            Log.i("reg_date", String.valueOf(reg_date));
            // Create a new instance of DatePickerDialog and return it
            final DatePickerDialog dpd = new DatePickerDialog(getContext(), android.R.style.Theme_Holo_Light_Dialog, startdateSetListener, year, month, day);
            // Dates after now cannot be picked; spinner-style fields are shown and the calendar
            // view is hidden.
            dpd.getDatePicker();
            dpd.getDatePicker().setMaxDate(System.currentTimeMillis());
            dpd.getDatePicker().setSpinnersShown(true);
            dpd.getDatePicker().setCalendarViewShown(false);

            return dpd;
        }

        /**
         * Sets myCalender1 and refreshes the start field without touching reg_date or checking it
         * against the end date; the dialog built above reports its picks to startdateSetListener
         * instead.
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
     * End-date dialog, preset from end_date, with picks handled by dateSetListener from the
     * activity.
     */
    public static class EndDatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current end date (yyyy-MM-dd) as the default date in the date picker
            String[] separated = end_date.split("-");
            // Same parsing as the start picker: "<year>-03-5" gives day 5, month index 2.
            String strday = separated[2];
            int day = Integer.parseInt(strday);
            String strmonth = separated[1];
            int month = Integer.parseInt(strmonth) - 1;
            String stryear = separated[0];
            int year = Integer.parseInt(stryear);
            // Create a new instance of DatePickerDialog and return it

            final DatePickerDialog dpd = new DatePickerDialog(getActivity(), android.R.style.Theme_Holo_Light_Dialog, dateSetListener, year, month, day);
            // Same limits as the start picker: no future dates, spinners only.
            dpd.getDatePicker();
            dpd.getDatePicker().setMaxDate(System.currentTimeMillis());
            dpd.getDatePicker().setSpinnersShown(true);
            dpd.getDatePicker().setCalendarViewShown(false);
            return dpd;
        }

        /**
         * Sets myCalender and refreshes the end field without the order check that dateSetListener
         * performs.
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
     * On API 22 and above, returns whether read-storage access is held and, if not, requests it
     * with code 3; on older versions install-time grants apply, so it returns true.
     */
    public boolean isReadStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v(TAG, "Permission is granted1");
                return true;
            } else {

                Log.v(TAG, "Permission is revoked1");
                // The request is asynchronous; false is returned at once, before the user has
                // answered.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 3);
                return false;
            }
        } else {

            Log.v(TAG, "Permission is granted1");
            return true;
        }
    }

    /**
     * Same check for write-storage access, requesting it with code 2 when missing.
     */
    public boolean isWriteStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v(TAG, "Permission is granted2");
                return true;
            } else {

                Log.v(TAG, "Permission is revoked2");
                // As with the read check, false only means the request has been started.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                return false;
            }
        } else {

            Log.v(TAG, "Permission is granted2");
            return true;
        }
    }


}
