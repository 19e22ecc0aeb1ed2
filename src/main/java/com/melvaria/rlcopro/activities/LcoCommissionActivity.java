/*
 * Shows an operator's account history for a chosen date range and filter entry as an on-screen
 * table, and exports the same data as a PDF or XLS file. onCreate seeds both dates with today,
 * fetches the filter list for the searchable spinner, and wires up the date fields, the fetch
 * button, the spinner and the two export buttons. The fetch button and every spinner selection
 * call loadHistoryList, whose Retrofit callback hands the body to handleonlineResponses. That
 * method stores the response in mReportList, where element 0 supplies the detail rows and element
 * 1 the credit/debit summary; both exporters read the same list, so a history load must succeed
 * before either export has data. The date fields, the picker listeners, the two calendars and the
 * selected date strings are static and shared with the two nested DialogFragments.
 */
package com.melvaria.rlcopro.activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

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
import com.melvaria.rlcopro.adapter.LcoRechargeCommision;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.FileUtils;
import com.melvaria.rlcopro.helper.FooterUtils;
import com.melvaria.rlcopro.helper.LocaleHelper;
import com.melvaria.rlcopro.helper.PermissionChecker;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.helper.SearchableSpinner;
import com.melvaria.rlcopro.model.DynamicSpinnerReponse;
import com.melvaria.rlcopro.model.OperatorAccountsReport;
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

/**
 * Activity holding the report screen; the export, table-building and cell helper methods below all
 * read the response kept in mReportList.
 */
public class LcoCommissionActivity extends AppCompatActivity {
    private static String TAG = LcoCommissionActivity.class.getSimpleName();
    /**
     * Set in onCreate. StartDatePickerFragment passes this listener, not itself, to the
     * DatePickerDialog it builds, so a confirmed start date is handled by the listener defined in
     * onCreate.
     */
    private static DatePickerDialog.OnDateSetListener startdateSetListener;
    /**
     * Set in onCreate and passed by EndDatePickerFragment to its DatePickerDialog in the same way,
     * so a confirmed end date runs the listener defined in onCreate.
     */
    private static DatePickerDialog.OnDateSetListener dateSetListener;
    /**
     * Selected start date as text. StartDatePickerFragment splits it on "-" and parses three
     * integers, so it must keep the year-month-day shape. The listeners write the day without zero
     * padding (for example "-03-5"), which the split and Integer.parseInt still accept.
     */
    private static String Startdate = "";
    /**
     * Selected end date as text, with the same shape rules as Startdate; EndDatePickerFragment
     * parses it to seed its picker.
     */
    private static String EndDate = "";
    /**
     * myCalender holds the end date and myCalender1 the start date; updateLabel and
     * updateDateLabel format them into the two fields. Both are created in onCreate, and the
     * listeners overwrite only year, month and day, so the time of day from creation stays.
     */
    private static Calendar myCalender, myCalender1;
    /**
     * Static so that the static label helpers and the nested fragments can reach it; onDestroy
     * clears it only while it still holds this instance's view.
     */
    static EditText mStartDate;
    static EditText mEndDate;
    @BindView(R.id.lco_report)
    Button mPdf;
    @BindView(R.id.excel_report)
    Button mExcelReport;
    @BindView(R.id.relativelayout)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.Tv_EmptyListonline)
    TextView mEmpty;
    @BindView(R.id.Btn_online_Rechargehistory_Btncustomer)
    Button mget;
    @BindView(R.id.spinner_packtype)
    SearchableSpinner mPackType;
    @BindView(R.id.ScrollView_Horizontal_ScrollBar)
    HorizontalScrollView mHorizontalScrollView;
    ArrayList<String> packspinner = new ArrayList<>();
    /**
     * Filter ids in the same order as the spinner's entries. handleAreaList fills this list, and
     * onItemSelected maps a spinner position to an id through it.
     */
    private ArrayList<Integer> mPackid = new ArrayList<>();
    /**
     * Filter id sent with each history request; it stays 0 until the user picks a spinner entry.
     */
    private Integer mSelectedAreaId = 0;
    private String mSelecetdArea;
    private Integer mSelectedStreetId;
    private String mSelectedStreet;
    /**
     * Last history response, with listone rows at index 0 and listtwo summary rows at index 1.
     * Both exporters read it; it is assigned only in handleonlineResponses.
     */
    private List<OperatorAccountsReport> mReportList;
    /**
     * Table rebuilt for each response and placed inside mHorizontalScrollView. Callers remove it
     * before each reload because a HorizontalScrollView may host only one direct child.
     */
    private TableLayout mTableLayout;
    /**
     * Reused as the row currently being built; every loop in handleonlineResponses reassigns it
     * before adding cells.
     */
    private TableRow mTableRow;
    private List<OperatorAccountsReport.listone> mListReport;
    private List<OperatorAccountsReport.listtwo> mListTwo;
    /**
     * Used by both export buttons to check the permissions listed in
     * PermissionChecker.REQUIRED_PERMISSION before any file is written.
     */
    private PermissionChecker Checker;
    private AlertDialog mInfo;
    /**
     * A single progress dialog shared by the network load and the table build; it is shown and
     * dismissed around each of them.
     */
    private ProgressDialog progressDialog;
    private LcoRechargeCommision mAdapter1;

    /**
     * Dialog fragment that opens a spinner-style date picker seeded from Startdate and limited to
     * today or earlier.
     */
    public static class StartDatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener
    {
        /**
         * Builds the picker dialog from the static Startdate string and startdateSetListener, so
         * onCreate must have run first to assign both.
         */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Open the picker on the currently selected start date (yyyy-MM-dd)
            String[] split = Startdate.split("-");
            // After splitting the yyyy-MM-dd text, index 0 holds the year, 1 the month and 2 the
            // day. A Startdate without three numeric parts throws here and the dialog is not
            // created.
            int day = Integer.parseInt(split[2]);
            // DatePickerDialog months are zero-based, so "03" becomes 2.
            int month = Integer.parseInt(split[1]) - 1;
            int year = Integer.parseInt(split[0]);
            Log.i("reg_date", String.valueOf(Startdate));
            Log.i("year1", String.valueOf(year));
            Log.i("month1", String.valueOf(month));
            Log.i("day1", String.valueOf(day));

            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog mDatePicker = new DatePickerDialog(getContext(), android.R.style.Theme_Holo_Light_Dialog, startdateSetListener, year, month, day);
            mDatePicker.getDatePicker();
            // Caps selection at the moment the dialog is built, so no day after today can be
            // chosen.
            mDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
            // Asks for the spinner wheels instead of the calendar grid, matching the Holo dialog
            // theme passed above.
            mDatePicker.getDatePicker().setSpinnersShown(true);
            mDatePicker.getDatePicker().setCalendarViewShown(false);

            return mDatePicker;
        }

        /**
         * Copies the picked day into myCalender1 and refreshes the start field. Unlike
         * startdateSetListener, it leaves Startdate unchanged and does not compare the pick with
         * the end date.
         */
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {

            myCalender1.set(Calendar.YEAR, year);
            myCalender1.set(Calendar.MONTH, month);
            myCalender1.set(Calendar.DATE, day);
            updateDateLabel();

        }
    }

    /**
     * Dialog fragment that opens the end-date picker seeded from EndDate, with the same
     * today-or-earlier limit as the start picker.
     */
    public static class EndDatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener
    {
        /**
         * Builds the picker from the static EndDate string and dateSetListener, so both must be
         * set by onCreate before the fragment is shown.
         */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Open the picker on the currently selected end date (yyyy-MM-dd)
            String[] split = EndDate.split("-");
            // Same parsing as the start picker: index 2 is the day, 1 the month and 0 the year,
            // and malformed text throws before the dialog exists.
            int day = Integer.parseInt(split[2]);
            // Zero-based month for DatePickerDialog, for example "11" becomes 10.
            int month = Integer.parseInt(split[1]) - 1;
            int year = Integer.parseInt(split[0]);

            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog mDatePicker = new DatePickerDialog(getActivity(), android.R.style.Theme_Holo_Light_Dialog, dateSetListener, year, month, day);
            mDatePicker.getDatePicker();
            mDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
            mDatePicker.getDatePicker().setSpinnersShown(true);
            mDatePicker.getDatePicker().setCalendarViewShown(false);

            return mDatePicker;
        }

        /**
         * Copies the picked day into myCalender and rewrites the end field through updateLabel,
         * without touching EndDate or the start date.
         */
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            myCalender.set(Calendar.YEAR, year);
            myCalender.set(Calendar.MONTH, month);
            myCalender.set(Calendar.DATE, day);

            updateLabel();
        }

    }

    /**
     * Wires the screen. Views are bound before any listener uses them, the date strings and
     * calendars are set before any picker can open, and the filter list is requested
     * asynchronously.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lco_commission);
        // Must run before any @BindView field such as mget, mPackType or mHorizontalScrollView is
        // touched below.
        ButterKnife.bind(this);
        Checker = new PermissionChecker(this);
        // The two date fields are static, which @BindView cannot bind, so they are looked up
        // directly.
        mStartDate = findViewById(R.id.et_online_startdatecustomer);
        mEndDate = findViewById(R.id.et_online_enddatecustomer);
        // requireNonNull throws at launch if the activity theme provides no action bar; the next
        // line relies on the same non-null bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.customerrecharge));
        // Both calendars start at the current moment and are later updated only in year, month and
        // day by the picker listeners.
        myCalender = Calendar.getInstance();
        myCalender1 = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        // Locale.US keeps the digits ASCII, which the fragments' Integer.parseInt on the split
        // parts requires.
        String dateFormat = "yyyy-MM-dd";
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(dateFormat, Locale.US);
        // Both dates start as today, so the first fetch covers a single day.
        Startdate = mSimpleDateFormat.format(calendar.getTime());
        EndDate = mSimpleDateFormat.format(calendar.getTime());
        mStartDate.setText(Startdate);
        mEndDate.setText(EndDate);
        progressDialog = CommonUtils.getProgressDialog(this);
        // Starts the asynchronous filter-list request; until it answers, mPackid is empty and the
        // spinner has no entries.
        loadSpinnerList();
        // Each tap creates a new StartDatePickerFragment, which reads Startdate to decide where
        // the picker opens.
        mStartDate.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartDatePickerFragment startDatePickerFragment  = new StartDatePickerFragment();
                startDatePickerFragment.show(getSupportFragmentManager(), "Start Date Picker");
            }
        });

        // Each tap shows a new EndDatePickerFragment seeded from EndDate.
        mEndDate.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                EndDatePickerFragment endDatePickerFragment = new EndDatePickerFragment();
                endDatePickerFragment.show(getSupportFragmentManager(), "EndDate Picker");
            }
        });
        // Handles a confirmed end date. It stores the date in myCalender and EndDate, re-reads the
        // start from its field, moves the start forward if it is now later than the end, and then
        // shows the end through updateLabel.
        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                myCalender.set(Calendar.YEAR, year);
                myCalender.set(Calendar.MONTH, month);
                myCalender.set(Calendar.DATE, dayOfMonth);
                try {
                    String dateFormat = "yyyy-MM-dd";
                    SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(dateFormat);
                    String monthend;
                    // Builds a two-digit month from the zero-based value. Month 2 gives i = 3 and
                    // monthend "03"; month 10 gives i = 11 and "11". The day is appended unpadded,
                    // so day 5 ends the string with "-03-5".
                    int i = month + 1;
                    if (i < 10)
                        monthend = "0" + (i);
                    else
                        monthend = String.valueOf(month + 1);
                    // The start field is the value on screen; it is read here so the comparison
                    // uses what the user currently sees rather than an older static value.
                    Startdate = mStartDate.getText().toString();
                    Log.i("enddate", EndDate);
                    EndDate = year + "-" + monthend + "-" + dayOfMonth;
                    // Both strings are parsed as yyyy-MM-dd with a default-locale
                    // SimpleDateFormat. If parsing fails, the catch below skips the comparison and
                    // the label is still refreshed.
                    Date date1 = mSimpleDateFormat.parse(Startdate);
                    Date date2 = mSimpleDateFormat.parse(EndDate);

                    // Keep the start date from being after the end date
                    if (date2.before(date1)) {
                        // Example: start on day 10 of month 03 and a new end on day 5 of the same
                        // month makes date2 earlier than date1. The start string becomes the end
                        // string, so the start field shows the unpadded form ending "-03-5".
                        Startdate = EndDate;
                        mStartDate.setText(Startdate);
                    }

                } catch (Exception e) {
                    // A parse error is only printed; no message reaches the user.
                    System.out.print(e.getMessage());
                }
                // updateLabel formats myCalender, so the end field shows the zero-padded form even
                // though EndDate keeps the unpadded day.
                updateLabel();
            }
        };
        // Mirror of dateSetListener for the start date: it stores the pick in myCalender1 and
        // Startdate and pulls the end date up to the start when the end would otherwise be
        // earlier.
        startdateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalender1.set(Calendar.YEAR, year);
                myCalender1.set(Calendar.MONTH, monthOfYear);
                myCalender1.set(Calendar.DATE, dayOfMonth);
                try {
                    String dateFormat = "yyyy-MM-dd";
                    SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(dateFormat);
                    String monthend;
                    // Same month padding as the end listener: zero-based 0 becomes "01" and 11
                    // becomes "12".
                    int i = (monthOfYear + 1);
                    if (i < 10)
                        monthend = "0" + i;
                    else
                        monthend = String.valueOf(monthOfYear + 1);
                    // The end field's current text is the value compared against the new start.
                    EndDate = mEndDate.getText().toString();

                    Log.i("enddate", EndDate);
                    // Built with an unpadded day, for example "-07-4" for month 6 and day 4.
                    Startdate = year + "-" + monthend + "-" + dayOfMonth;
                    Date date1 = mSimpleDateFormat.parse(Startdate);
                    Date date2 = mSimpleDateFormat.parse(EndDate);

                    // Keep the end date from being before the start date
                    if (date2.before(date1)) {
                        // The end date takes the start string, so the range collapses to the
                        // single new start day.
                        EndDate = Startdate;
                        mEndDate.setText(EndDate);
                    }

                } catch (Exception e) {
                    System.out.print(e.getMessage());
                }
                // Shows the zero-padded start from myCalender1 in the start field.
                updateDateLabel();
            }
        };


        // Fetches the history for the dates currently shown in the two fields.
        mget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-reading both fields refreshes the static strings. The fields are prefilled in
                // onCreate, so the toast appears only if the text has been cleared.
                Startdate = mStartDate.getText().toString();
                EndDate = mEndDate.getText().toString();
                if (!Startdate.isEmpty() && !EndDate.isEmpty()) {
                    // Drops the previous table first, because handleonlineResponses adds a fresh
                    // one and the scroll view can hold only one child.
                    mHorizontalScrollView.removeView(mTableLayout);
                    loadHistoryList(Startdate, EndDate);

                } else {
                    Toast.makeText(LcoCommissionActivity.this, "PLEASE SELECT DATE", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Each spinner choice changes the filter id and reloads the history immediately.
        mPackType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position i maps to mPackid.get(i) because handleAreaList fills the adapter names
                // and this list in the same loop.
                mSelectedAreaId = mPackid.get(position);
                mHorizontalScrollView.removeView(mTableLayout);
                // Uses the static Startdate and EndDate as they stand; unlike the fetch button,
                // the fields are not re-read, so a listener's unpadded string may be sent.
                loadHistoryList(Startdate, EndDate);
                Log.i("spinnerid", String.valueOf(mSelectedAreaId));

            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // PDF export: it runs only when the permissions are already granted and a history response
        // has been loaded.
        mPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Missing permissions launch PermissionsActivity with request code 0, and this tap
                // writes no file.
                if (Checker.lacksPermissions(PermissionChecker.REQUIRED_PERMISSION)) {
                    PermissionsActivity.startActivityForResult(Objects.requireNonNull(LcoCommissionActivity.this), 0, PermissionChecker.REQUIRED_PERMISSION);
                } else {
                    // Needs mReportList from a completed load; an empty list only shows a toast.
                    if (!mReportList.isEmpty()) {
                        // The file name uses the time of day from currentTimeOfDay, e.g.
                        // "LcoAccounts14:05:09.pdf". If that call fails it returns "", giving
                        // "LcoAccounts.pdf".
                        String s = currentTimeOfDay();
                        CreateOperatorRechargeHistoryPdf(FileUtils.getAppPath(LcoCommissionActivity.this) + "LcoAccounts" + s + ".pdf");
                    } else {
                        Toast.makeText(LcoCommissionActivity.this, "NO LIST AVAILABLE", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });
        // XLS export with the same permission gate as the PDF button; the empty-list check is done
        // inside getxls.
        mExcelReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Checker.lacksPermissions(PermissionChecker.REQUIRED_PERMISSION)) {
                    PermissionsActivity.startActivityForResult(LcoCommissionActivity.this, 0, PermissionChecker.REQUIRED_PERMISSION);
                } else {
                    // Same name scheme as the PDF export, for example "LcoAccounts14:05:09.xls",
                    // joined to the app path returned by FileUtils.getAppPath.
                    String s = currentTimeOfDay();
                    getxls(FileUtils.getAppPath(getApplicationContext()) + "LcoAccounts" + s + ".xls");
                }
            }
        });
    }

    /**
     * Writes an HSSF (.xls) workbook with one sheet containing a title, operator name and id rows,
     * a heading row, one row per listone entry, a blank row, a summary heading and one row per
     * listtwo entry. It then writes, closes and opens the file. When mReportList is empty, nothing
     * is written and no message is shown.
     */
    private void getxls(String s) {
        // The time-of-day name repeats for two exports within the same second, or whenever
        // currentTimeOfDay returns "", so an existing file at this path is removed before writing.
        if (new File(s).exists()) {
            new File(s).delete();
        }
        try {
            if (!mReportList.isEmpty()) {

                HSSFWorkbook mWorkbook = new HSSFWorkbook();
                File mXlsFile = new File(s);
                HSSFSheet mSheet = null;
                mSheet = mWorkbook.createSheet("FirstSheet");
                // Widths are in POI units of 1/256 of a character. 1500 is about 5.9 characters
                // for S.NO, and 5500 is about 21.5 for the name and smartcard columns. Column 8
                // keeps the default width.
                mSheet.setColumnWidth(0, 1500);
                mSheet.setColumnWidth(1, 5500);
                mSheet.setColumnWidth(2, 5500);
                mSheet.setColumnWidth(3, 3500);
                mSheet.setColumnWidth(4, 4500);
                mSheet.setColumnWidth(5, 4500);
                mSheet.setColumnWidth(6, 4500);
                mSheet.setColumnWidth(7, 6500);
                // Of the styles built below, the cells use mHeader for headings (white text on a
                // solid dark teal fill), mHeader4 for left-aligned labels and summary values, and
                // mHeader7 for the title.
                CellStyle mHeader = mWorkbook.createCellStyle();
                mHeader.setAlignment(HorizontalAlignment.CENTER);
                HSSFFont mFont1 = mWorkbook.createFont();
                mFont1.setColor(HSSFColor.WHITE.index);
                mHeader.setFillForegroundColor(IndexedColors.DARK_TEAL.getIndex());
                mHeader.setFont(mFont1);
                mHeader.setFillPattern(FillPatternType.SOLID_FOREGROUND);
                CellStyle mHeader1 = mWorkbook.createCellStyle();
                mHeader1.setAlignment(HorizontalAlignment.CENTER);
                HSSFFont mFont2 = mWorkbook.createFont();
                mFont2.setColor(HSSFColor.BLACK.index);
                mHeader1.setFillForegroundColor(IndexedColors.SKY_BLUE.getIndex());
                mHeader1.setFont(mFont2);
                mHeader1.setFillPattern(FillPatternType.SOLID_FOREGROUND);
                CellStyle mHeader2 = mWorkbook.createCellStyle();
                mHeader2.setAlignment(HorizontalAlignment.CENTER);
                HSSFFont mFont3 = mWorkbook.createFont();
                mHeader2.setFillForegroundColor(IndexedColors.AUTOMATIC.getIndex());
                mFont3.setColor(HSSFColor.BLACK.index);
                mHeader2.setFont(mFont3);
                mHeader2.setFillPattern(FillPatternType.SOLID_FOREGROUND);
                CellStyle mHeader3 = mWorkbook.createCellStyle();
                mHeader3.setAlignment(HorizontalAlignment.CENTER);
                HSSFFont mFont4 = mWorkbook.createFont();
                mHeader3.setFont(mFont4);
                // Left alignment with a default font, applied to the operator label and value
                // cells and to the summary values.
                CellStyle mHeader4 = mWorkbook.createCellStyle();
                mHeader4.setAlignment(HorizontalAlignment.LEFT);
                HSSFFont mFont5 = mWorkbook.createFont();
                mHeader4.setFont(mFont5);
                CellStyle mHeader5 = mWorkbook.createCellStyle();
                mHeader5.setAlignment(HorizontalAlignment.CENTER);
                HSSFFont mFont6 = mWorkbook.createFont();
                mFont6.setColor(HSSFColor.BLACK.index);
                mHeader5.setFillForegroundColor(IndexedColors.PALE_BLUE.getIndex());
                mHeader5.setFont(mFont6);
                mHeader5.setFillPattern(FillPatternType.SOLID_FOREGROUND);
                CellStyle mHeader6 = mWorkbook.createCellStyle();
                mHeader6.setAlignment(HorizontalAlignment.CENTER);
                HSSFFont mFont7 = mWorkbook.createFont();
                mFont7.setColor(HSSFColor.WHITE.index);
                mHeader6.setFillForegroundColor(IndexedColors.BLUE_GREY.getIndex());
                mHeader6.setFont(mFont7);
                mHeader6.setFillPattern(FillPatternType.SOLID_FOREGROUND);
                // Bold dark-blue centred text for the report title in row 0.
                CellStyle mHeader7 = mWorkbook.createCellStyle();
                mHeader7.setAlignment(HorizontalAlignment.CENTER);
                HSSFFont mFont8 = mWorkbook.createFont();
                mFont8.setColor(HSSFColor.DARK_BLUE.index);
                mFont8.setBold(true);
                mHeader7.setFont(mFont8);
                CellStyle mHeader8 = mWorkbook.createCellStyle();
                mHeader8.setAlignment(HorizontalAlignment.LEFT);
                HSSFFont mFont9 = mWorkbook.createFont();
                mFont9.setColor(HSSFColor.RED.index);
                mHeader8.setFont(mFont9);
                CellStyle mHeader9 = mWorkbook.createCellStyle();
                mHeader9.setAlignment(HorizontalAlignment.LEFT);
                HSSFFont mFont10 = mWorkbook.createFont();
                mFont10.setColor(HSSFColor.DARK_BLUE.index);
                mHeader9.setFont(mFont10);
                Row row = null;
                Cell cell = null;
                // Row 0 is the title, merged over columns 0 through 8 so it spans all nine data
                // columns. CellRangeAddress takes first row, last row, first column and last
                // column.
                row = mSheet.createRow(0);
                row.setHeightInPoints(20);
                cell = row.createCell(0);
                cell.setCellStyle(mHeader7);
                cell.setCellValue("LCO RECHARGE HISTORY REPORT");
                mSheet.addMergedRegion(new CellRangeAddress(0, 0, 0, 8));
                // Rows 1 and 2 pair a label merged over columns 0-1 with a value merged over
                // columns 2-8.
                row = mSheet.createRow(1);
                row.setHeightInPoints(20);
                cell = row.createCell(0);
                cell.setCellStyle(mHeader4);
                cell.setCellValue("OPERATOR NAME ");
                mSheet.addMergedRegion(new CellRangeAddress(1, 1, 0, 1));
                // Missing preference keys fall back to "" for the name and 0 for the id.
                SharedPreferences sharedPreferences1 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                String operatorName = sharedPreferences1.getString("operatorname", "");
                int operatorId = sharedPreferences1.getInt("operatorId", 0);
                cell = row.createCell(2);
                cell.setCellStyle(mHeader4);
                cell.setCellValue(operatorName);
                mSheet.addMergedRegion(new CellRangeAddress(1, 1, 2, 8));
                row = mSheet.createRow(2);
                row.setHeightInPoints(20);
                cell = row.createCell(0);
                cell.setCellStyle(mHeader4);
                cell.setCellValue("OPERATOR ID");
                mSheet.addMergedRegion(new CellRangeAddress(2, 2, 0, 1));
                cell = row.createCell(2);
                cell.setCellStyle(mHeader4);
                // The int overload stores the id as a numeric cell rather than text.
                cell.setCellValue(operatorId);
                mSheet.addMergedRegion(new CellRangeAddress(2, 2, 2, 8));
                // Row 3 is left empty, and the column headings occupy row 4.
                row = mSheet.createRow(4);
                row.setHeightInPoints(20);
                cell = row.createCell(0);
                cell.setCellValue("S.NO");
                cell.setCellStyle(mHeader);
                cell = row.createCell(1);
                cell.setCellValue("CUSTOMER NAME");
                cell.setCellStyle(mHeader);
                cell = row.createCell(2);
                cell.setCellValue("SMARTCARD");
                cell.setCellStyle(mHeader);
                cell = row.createCell(3);
                cell.setCellValue("DESCRIPTION");
                cell.setCellStyle(mHeader);
                cell = row.createCell(4);
                cell.setCellValue("REMARKS");
                cell.setCellStyle(mHeader);
                cell = row.createCell(5);
                cell.setCellValue("CREDIT");
                cell.setCellStyle(mHeader);
                cell = row.createCell(6);
                cell.setCellValue("DEBIT");
                cell.setCellStyle(mHeader);
                cell = row.createCell(7);
                cell.setCellValue("BALANCE");
                cell.setCellStyle(mHeader);
                cell = row.createCell(8);
                cell.setCellValue("LOG DATE");
                cell.setCellStyle(mHeader);
                // Detail rows start directly below the heading row.
                int hsslRow = 5;

                // Element 0 of the response supplies the detail rows.
                mListReport = mReportList.get(0).getmListOne();
                for (int j = 0; j < mListReport.size(); j++) {
                    // S.NO is one-based: j = 0 is written as 1.
                    int i = j + 1;
                    row = mSheet.createRow(hsslRow);
                    row.setHeightInPoints(18);

                    // setCellValue(int) makes S.NO a numeric cell; the other eight cells take
                    // whatever the getters return.
                    row.createCell(0).setCellValue(i);
                    row.createCell(1).setCellValue(mListReport.get(j).getCustomername());
                    row.createCell(2).setCellValue(mListReport.get(j).getSmartcard());
                    row.createCell(3).setCellValue(mListReport.get(j).getDescription());
                    row.createCell(4).setCellValue(mListReport.get(j).getRemarks());
                    row.createCell(5).setCellValue(mListReport.get(j).getCredit());
                    row.createCell(6).setCellValue(mListReport.get(j).getDebit());
                    row.createCell(7).setCellValue(mListReport.get(j).getBalance());
                    row.createCell(8).setCellValue(mListReport.get(j).getMlogdate());
                    hsslRow += 1;
                }
                // Leave one empty row before the summary table
                hsslRow += 1;
                Log.i("d size", String.valueOf(hsslRow));
                // Example: three detail rows fill rows 5-7, the loop leaves hsslRow at 8, the
                // blank-row step makes it 9 for this summary heading, and summary entries start at
                // row 10.
                row = mSheet.createRow(hsslRow);
                row.setHeightInPoints(20);
                cell = row.createCell(0);
                cell.setCellStyle(mHeader);
                cell.setCellValue("DESCRIPTION");
                // The summary heading merges column pairs 0-2, 3-4, 5-6 and 7-8, covering the same
                // nine columns as the detail table.
                mSheet.addMergedRegion(new CellRangeAddress(hsslRow, hsslRow, 0, 2));
                cell = row.createCell(3);
                cell.setCellStyle(mHeader);
                cell.setCellValue("CREDIT AMOUNT");
                mSheet.addMergedRegion(new CellRangeAddress(hsslRow, hsslRow, 3, 4));
                cell = row.createCell(5);
                cell.setCellValue("DESCRIPTION");
                cell.setCellStyle(mHeader);
                mSheet.addMergedRegion(new CellRangeAddress(hsslRow, hsslRow, 5, 6));
                cell = row.createCell(7);
                cell.setCellValue("DEBIT AMOUNT");
                mSheet.addMergedRegion(new CellRangeAddress(hsslRow, hsslRow, 7, 8));
                cell.setCellStyle(mHeader);

                // Element 1 supplies the summary. With a one-element response, get(1) throws
                // IndexOutOfBoundsException.
                mListTwo = mReportList.get(1).getmListTwo();
                hsslRow += 1;
                // Each summary row repeats the heading's merges, so each value sits under its
                // heading.
                for (int j = 0; j < mListTwo.size(); j++) {

                    row = mSheet.createRow(hsslRow);
                    row.setHeightInPoints(20);

                    cell = row.createCell(0);
                    cell.setCellStyle(mHeader4);
                    cell.setCellValue(mListTwo.get(j).getmDescription());
                    mSheet.addMergedRegion(new CellRangeAddress(hsslRow, hsslRow, 0, 2));

                    cell = row.createCell(3);
                    cell.setCellStyle(mHeader4);
                    cell.setCellValue(mListTwo.get(j).getmCreditAmount());
                    mSheet.addMergedRegion(new CellRangeAddress(hsslRow, hsslRow, 3, 4));

                    cell = row.createCell(5);
                    cell.setCellStyle(mHeader4);
                    mSheet.addMergedRegion(new CellRangeAddress(hsslRow, hsslRow, 5, 6));
                    cell.setCellValue(mListTwo.get(j).getmDescriptionOne());

                    cell = row.createCell(7);
                    cell.setCellStyle(mHeader4);
                    cell.setCellValue(mListTwo.get(j).getmDebitAmount());
                    mSheet.addMergedRegion(new CellRangeAddress(hsslRow, hsslRow, 7, 8));
                    hsslRow += 1;


                }
                // The workbook is written and closed before the toast and before the file is
                // handed to FileUtils.openFile.
                mWorkbook.write(mXlsFile);
                mWorkbook.close();
                Toast.makeText(getApplicationContext(), "Downloaded... :)", Toast.LENGTH_SHORT).show();
                FileUtils.openFile(getApplicationContext(), new File(s));
            }
        } catch (IOException | OldExcelFormatException mE) {
            // Reached for an IOException from writing or closing, or for an
            // OldExcelFormatException from POI; the user sees a toast and the message is logged.
            Toast.makeText(getApplicationContext(), "Unable to create the file.", Toast.LENGTH_SHORT).show();
            System.out.println("Error in " + "getxls" + " : " + mE.getMessage());
            Log.i("createExcel: Error ", String.valueOf(mE.getLocalizedMessage()));
        } catch (ActivityNotFoundException mE) {
            // Covers an ActivityNotFoundException thrown while opening the finished file; the file
            // itself stays on disk.
            Toast.makeText(getApplicationContext(), "No application found to open this file.", Toast.LENGTH_SHORT).show();
            Log.i("xls Error ", mE.getLocalizedMessage());
        }
    }

    /**
     * Returns the current time as HH:mm:ss for use in file names, or "" if any step throws.
     */
    private String currentTimeOfDay() {
        String Time = "";
        String dateFormat = "E MMM dd HH:mm:ss Z yyyy";
        try {
            SimpleDateFormat mSimpleDateFormatNowMoudle = new SimpleDateFormat(dateFormat, Locale.US);
            // Date.toString yields "EEE MMM dd HH:mm:ss zzz yyyy" in English, which is parsed back
            // with a US-locale pattern whose zone letter is Z.
            Date mNow2 = mSimpleDateFormatNowMoudle.parse(new Date().toString());
            dateFormat = "HH:mm:ss";
            // The second formatter uses the default locale and keeps only hours, minutes and
            // seconds on a 24-hour clock.
            mSimpleDateFormatNowMoudle = new SimpleDateFormat(dateFormat);
            Time = mSimpleDateFormatNowMoudle.format(mNow2);
        } catch (Exception e) {
            System.out.print(e.getMessage());
        }
        return Time;

    }


    /**
     * Writes myCalender1 to the start field as zero-padded yyyy-MM-dd. It requires mStartDate and
     * myCalender1 to have been set by onCreate.
     */
    private static void updateDateLabel() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        mStartDate.setText(sdf.format(myCalender1.getTime()));
    }

    /**
     * Writes myCalender to the end field in the same zero-padded format.
     */
    private static void updateLabel() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        mEndDate.setText(sdf.format(myCalender.getTime()));
    }

    /**
     * Inside this method, mStartDate and mEndDate are the String parameters, which hide the static
     * EditText fields of the same names.
     */
    public void loadHistoryList(String mStartDate, String mEndDate) {
        // Device and session values come from the default SharedPreferences; missing keys give 0
        // or "".
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        int operatorid = sharedPreferences.getInt("operatorId", 0);
        String androidid = sharedPreferences.getString("androidId", "");
        String devid = sharedPreferences.getString("deviceId", "");
        String sessionid = sharedPreferences.getString("passWord", "");
        // The request carries both date strings and the current filter id, which is 0 until a
        // spinner entry is chosen.
        Call<List<OperatorAccountsReport>> call = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getApplicationContext())).getOperatorAccounts(androidid, devid, sessionid, operatorid, mStartDate, mEndDate, mSelectedAreaId);
        // Shown before enqueueing and dismissed or cancelled in both callbacks. Retrofit delivers
        // these callbacks on the main thread on Android, so they may touch views.
        progressDialog.show();
        call.enqueue(new Callback<List<OperatorAccountsReport>>() {
            @Override
            public void onResponse(Call<List<OperatorAccountsReport>> call, Response<List<OperatorAccountsReport>> response) {
                Log.i(TAG, "ResponseCode: " + response.code());
                progressDialog.dismiss();
                // Retrofit returns a null body for unsuccessful responses. Then only a log line is
                // written, and since both callers remove the old table first, no table is shown.
                if (response.body() != null) {
                    handleonlineResponses(response.body());
                } else {
                    Log.i(TAG, "Response is Empty ");
                }
            }

            @Override
            public void onFailure(Call<List<OperatorAccountsReport>> call, Throwable t) {
                // The progress dialog is cancelled and the failure alert is kept in mInfo.
                progressDialog.cancel();
                mInfo = Responseinfodialog.alertshow(LcoCommissionActivity.this, "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }

    /**
     * Builds the on-screen table: a heading row, one row per listone entry, a spacer row, a
     * summary heading and one row per listtwo entry. It runs on the main thread with the progress
     * dialog showing, and it also stores the response for the exporters.
     */
    private void handleonlineResponses(List<OperatorAccountsReport> response) {
        progressDialog.show();

        // A new table for each response; the callers have already removed the previous one.
        mTableLayout = new TableLayout(LcoCommissionActivity.this);
        mTableRow = new TableRow(LcoCommissionActivity.this);
        mTableLayout.setBackground(getResources().getDrawable(R.drawable.dynamicreport));
        LinearLayout.LayoutParams mTableRowLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mTableRowLayout.setMargins(10, 10, 10, 10);
        mTableRow.setLayoutParams(mTableRowLayout);
        mTableRow.setBackgroundColor(getResources().getColor(R.color.black));
        TextView mtv_sno = new TextView(LcoCommissionActivity.this);
        mtv_sno.setText("S.NO");
        mtv_sno.setTextColor(getResources().getColor(R.color.blue));
        mtv_sno.setGravity(Gravity.CENTER);
        mtv_sno.setTypeface(Typeface.SERIF, Typeface.BOLD);
        mtv_sno.setPadding(20, 20, 20, 20);
        // Heading order is S.NO, CUSTOMER NAME, SMARTCARD, DESCRIPTION, REMARKS, DEBIT, CREDIT,
        // BALANCE, LOG DATE. The row loop fills cells in the same order, with debit before credit,
        // while both exports place credit first.
        mTableRow.addView(mtv_sno);
        TextView mtv_customer = new TextView(LcoCommissionActivity.this);
        mtv_customer.setText("CUSTOMER NAME");
        mtv_customer.setTextColor(getResources().getColor(R.color.blue));
        mtv_customer.setGravity(Gravity.CENTER);
        mtv_customer.setTypeface(Typeface.SERIF, Typeface.BOLD);
        mtv_customer.setPadding(20, 20, 20, 20);
        mTableRow.addView(mtv_customer);
        TextView mtv_smartcard = new TextView(LcoCommissionActivity.this);
        mtv_smartcard.setText("SMARTCARD");
        mtv_smartcard.setTextColor(getResources().getColor(R.color.blue));
        mtv_smartcard.setGravity(Gravity.CENTER);
        mtv_smartcard.setTypeface(Typeface.SERIF, Typeface.BOLD);
        mtv_smartcard.setPadding(20, 20, 20, 20);
        mTableRow.addView(mtv_smartcard);
        TextView mtv_desc = new TextView(LcoCommissionActivity.this);
        mtv_desc.setText("DESCRIPTION");
        mtv_desc.setTextColor(getResources().getColor(R.color.blue));
        mtv_desc.setGravity(Gravity.CENTER);
        mtv_desc.setTypeface(Typeface.SERIF, Typeface.BOLD);
        mtv_desc.setPadding(20, 20, 20, 20);
        mTableRow.addView(mtv_desc);

        TextView mtv_remarks = new TextView(LcoCommissionActivity.this);
        mtv_remarks.setText("REMARKS");
        mtv_remarks.setTextColor(getResources().getColor(R.color.blue));
        mtv_remarks.setGravity(Gravity.CENTER);
        mtv_remarks.setTypeface(Typeface.SERIF, Typeface.BOLD);
        mtv_remarks.setPadding(20, 20, 20, 20);
        mTableRow.addView(mtv_remarks);
        TextView mtv_debit = new TextView(LcoCommissionActivity.this);
        mtv_debit.setText("DEBIT");
        mtv_debit.setTextColor(getResources().getColor(R.color.blue));
        mtv_debit.setGravity(Gravity.CENTER);
        mtv_debit.setTypeface(Typeface.SERIF, Typeface.BOLD);
        mtv_debit.setPadding(20, 20, 20, 20);
        mTableRow.addView(mtv_debit);
        TextView mtv_credit = new TextView(LcoCommissionActivity.this);
        mtv_credit.setText("CREDIT");
        mtv_credit.setTextColor(getResources().getColor(R.color.blue));
        mtv_credit.setGravity(Gravity.CENTER);
        mtv_credit.setTypeface(Typeface.SERIF, Typeface.BOLD);
        mtv_credit.setPadding(20, 20, 20, 20);
        mTableRow.addView(mtv_credit);
        TextView mtv_balance = new TextView(LcoCommissionActivity.this);
        mtv_balance.setText("BALANCE");
        mtv_balance.setTextColor(getResources().getColor(R.color.blue));
        mtv_balance.setGravity(Gravity.CENTER);
        mtv_balance.setTypeface(Typeface.SERIF, Typeface.BOLD);
        mtv_balance.setPadding(20, 20, 20, 20);
        mTableRow.addView(mtv_balance);
        TextView mtvdate = new TextView(LcoCommissionActivity.this);
        mtvdate.setText("LOG DATE");
        mtvdate.setTextColor(getResources().getColor(R.color.blue));
        mtvdate.setGravity(Gravity.CENTER);
        mtvdate.setTypeface(Typeface.SERIF, Typeface.BOLD);
        mtvdate.setPadding(20, 20, 20, 20);
        mTableRow.addView(mtvdate);
        mTableLayout.addView(mTableRow);
        // The table is attached before its rows are filled; rows added later still appear, because
        // they are children of the attached layout.
        mHorizontalScrollView.addView(mTableLayout);
        mReportList = new ArrayList<>();
        // Kept for both exporters, which read indexes 0 and 1 again.
        mReportList = response;

        if (response != null) {
            mListReport = new ArrayList<>();
            mListTwo = new ArrayList<>();

            // Index 1 must exist, or get(1) throws before any row is added.
            mListReport = mReportList.get(0).getmListOne();
            mListTwo = mReportList.get(1).getmListTwo();

            Log.i("listtwo", String.valueOf(mListTwo.size()));

            // The export buttons become visible only after a response body has been handled.
            mPdf.setVisibility(View.VISIBLE);
            mExcelReport.setVisibility(View.VISIBLE);

            // One row per listone entry, with nine cells in heading order; the serial number is i
            // + 1.
            for (int i = 0; i < mListReport.size(); i++) {
                mTableRow = new TableRow(LcoCommissionActivity.this);
                LinearLayout.LayoutParams mRowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                mRowParams.setMargins(10, 10, 10, 100);
                mTableRow.setLayoutParams(mRowParams);
                mTableRow.setBackground(getResources().getDrawable(R.drawable.dynamicreport));

                TextView mSno = new TextView(LcoCommissionActivity.this);
                mSno.setText(String.valueOf(i + 1));
                mSno.setTextColor(Color.BLACK);
                mSno.setGravity(Gravity.CENTER);
                mSno.setTypeface(Typeface.SERIF, Typeface.BOLD);
                mSno.setBackground(getResources().getDrawable(R.drawable.dynamicreport));
                mSno.setPadding(10, 10, 10, 10);
                mTableRow.addView(mSno);
                TextView mCustomername = new TextView(LcoCommissionActivity.this);
                mCustomername.setText(mListReport.get(i).getCustomername());
                mCustomername.setTextColor(Color.BLACK);
                mCustomername.setGravity(Gravity.LEFT);
                mCustomername.setBackground(getResources().getDrawable(R.drawable.dynamicreport));
                mCustomername.setTypeface(Typeface.SERIF, Typeface.BOLD);
                mCustomername.setPadding(10, 10, 10, 10);
                mTableRow.addView(mCustomername);

                TextView mSmartcard = new TextView(LcoCommissionActivity.this);
                mSmartcard.setText(mListReport.get(i).getSmartcard());
                mSmartcard.setTextColor(Color.BLACK);
                mSmartcard.setBackground(getResources().getDrawable(R.drawable.dynamicreport));
                mSmartcard.setGravity(Gravity.LEFT);
                mSmartcard.setTypeface(Typeface.SERIF, Typeface.BOLD);
                mSmartcard.setPadding(10, 10, 10, 10);
                mTableRow.addView(mSmartcard);


                TextView mDesc = new TextView(LcoCommissionActivity.this);
                mDesc.setText(mListReport.get(i).getDescription());
                mDesc.setTextColor(Color.BLACK);
                mDesc.setGravity(Gravity.LEFT);
                mDesc.setBackground(getResources().getDrawable(R.drawable.dynamicreport));
                mDesc.setTypeface(Typeface.SERIF, Typeface.BOLD);
                mDesc.setPadding(10, 10, 10, 10);
                mTableRow.addView(mDesc);

                TextView mRemarks = new TextView(LcoCommissionActivity.this);
                mRemarks.setText(mListReport.get(i).getRemarks());
                mRemarks.setTextColor(Color.BLACK);
                mRemarks.setGravity(Gravity.LEFT);
                mRemarks.setBackground(getResources().getDrawable(R.drawable.dynamicreport));
                mRemarks.setTypeface(Typeface.SERIF, Typeface.BOLD);
                mRemarks.setPadding(10, 10, 10, 10);
                mTableRow.addView(mRemarks);

                TextView mDebit = new TextView(LcoCommissionActivity.this);
                mDebit.setText(mListReport.get(i).getDebit());
                mDebit.setTextColor(Color.BLACK);
                mDebit.setGravity(Gravity.LEFT);
                mDebit.setBackground(getResources().getDrawable(R.drawable.dynamicreport));
                mDebit.setTypeface(Typeface.SERIF, Typeface.BOLD);
                mDebit.setPadding(10, 10, 10, 10);
                mTableRow.addView(mDebit);

                TextView mCredit = new TextView(LcoCommissionActivity.this);
                mCredit.setText(mListReport.get(i).getCredit());
                mCredit.setTextColor(Color.BLACK);
                mCredit.setGravity(Gravity.LEFT);
                mCredit.setBackground(getResources().getDrawable(R.drawable.dynamicreport));
                mCredit.setTypeface(Typeface.SERIF, Typeface.BOLD);
                mCredit.setPadding(10, 10, 10, 10);
                mTableRow.addView(mCredit);

                TextView mBalance = new TextView(LcoCommissionActivity.this);
                mBalance.setText(mListReport.get(i).getBalance());
                mBalance.setTextColor(Color.BLACK);
                mBalance.setGravity(Gravity.LEFT);
                mBalance.setBackground(getResources().getDrawable(R.drawable.dynamicreport));
                mBalance.setTypeface(Typeface.SERIF, Typeface.BOLD);
                mBalance.setPadding(10, 10, 10, 10);
                mTableRow.addView(mBalance);


                TextView mDate = new TextView(LcoCommissionActivity.this);
                mDate.setText(mListReport.get(i).getMlogdate());
                mDate.setTextColor(Color.BLACK);
                mDate.setGravity(Gravity.LEFT);
                mDate.setBackground(getResources().getDrawable(R.drawable.dynamicreport));
                mDate.setTypeface(Typeface.SERIF, Typeface.BOLD);
                mDate.setPadding(10, 10, 10, 10);
                mTableRow.addView(mDate);

                mTableLayout.addView(mTableRow);

            }

            // Spacer row between the history table and the summary table
            mTableRow = new TableRow(LcoCommissionActivity.this);
            LinearLayout.LayoutParams mSpacerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            mSpacerParams.setMargins(10, 10, 10, 10);
            mTableRow.setBackground(getResources().getDrawable(R.drawable.dynamicreport));
            mTableRow.setLayoutParams(mSpacerParams);
            // The spacer has a single empty cell in column 0, so its height comes from that cell's
            // 20-pixel padding.
            TextView mSno = new TextView(LcoCommissionActivity.this);
            mSno.setTextColor(getResources().getColor(R.color.blue));
            mSno.setGravity(Gravity.CENTER);
            mSno.setTypeface(Typeface.SERIF, Typeface.BOLD);
            mSno.setPadding(20, 20, 20, 20);
            mTableRow.addView(mSno);


            mTableLayout.addView(mTableRow);

            // TableLayout sizes each column to its widest cell across all rows, so the summary
            // shares column widths with the history. Its heading uses eight cells: DESCRIPTION in
            // column 0, blank 1, CREDIT AMOUNT 2, blank 3, DESCRIPTION 4, blank 5, DEBIT AMOUNT 6,
            // blank 7.
            mTableRow = new TableRow(LcoCommissionActivity.this);
            LinearLayout.LayoutParams mSummaryHeaderParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            mSummaryHeaderParams.setMargins(10, 10, 10, 10);
            mTableRow.setLayoutParams(mSummaryHeaderParams);
            mTableRow.setBackgroundColor(getResources().getColor(R.color.black));
            TextView des = new TextView(LcoCommissionActivity.this);
            des.setText("DESCRIPTION");
            des.setTextColor(getResources().getColor(R.color.blue));
            des.setGravity(Gravity.CENTER);
            des.setTypeface(Typeface.SERIF, Typeface.BOLD);
            des.setPadding(20, 20, 20, 20);
            mTableRow.addView(des);
            TextView mSno1 = new TextView(LcoCommissionActivity.this);
            mSno1.setTextColor(getResources().getColor(R.color.blue));
            mSno1.setGravity(Gravity.CENTER);
            mSno1.setTypeface(Typeface.SERIF, Typeface.BOLD);
            mSno1.setPadding(20, 20, 20, 20);
            mTableRow.addView(mSno1);

            TextView mCreditamount = new TextView(LcoCommissionActivity.this);
            mCreditamount.setText("CREDIT AMOUNT");
            mCreditamount.setTextColor(getResources().getColor(R.color.blue));
            mCreditamount.setGravity(Gravity.CENTER);
            mCreditamount.setTypeface(Typeface.SERIF, Typeface.BOLD);
            mCreditamount.setPadding(20, 20, 20, 20);
            mTableRow.addView(mCreditamount);
            TextView mwsno = new TextView(LcoCommissionActivity.this);
            mwsno.setTextColor(getResources().getColor(R.color.blue));
            mwsno.setGravity(Gravity.CENTER);
            mwsno.setTypeface(Typeface.SERIF, Typeface.BOLD);
            mwsno.setPadding(20, 20, 20, 20);
            mTableRow.addView(mwsno);


            TextView desc = new TextView(LcoCommissionActivity.this);
            desc.setText("DESCRIPTION");
            desc.setTextColor(getResources().getColor(R.color.blue));
            desc.setGravity(Gravity.CENTER);
            desc.setTypeface(Typeface.SERIF, Typeface.BOLD);
            desc.setPadding(20, 20, 20, 20);
            mTableRow.addView(desc);
            TextView mwwsno = new TextView(LcoCommissionActivity.this);
            mwwsno.setTextColor(getResources().getColor(R.color.blue));
            mwwsno.setGravity(Gravity.CENTER);
            mwwsno.setTypeface(Typeface.SERIF, Typeface.BOLD);
            mwwsno.setPadding(20, 20, 20, 20);
            mTableRow.addView(mwwsno);

            TextView mDebitamount = new TextView(LcoCommissionActivity.this);
            mDebitamount.setText("DEBIT AMOUNT");
            mDebitamount.setTextColor(getResources().getColor(R.color.blue));
            mDebitamount.setGravity(Gravity.CENTER);
            mDebitamount.setTypeface(Typeface.SERIF, Typeface.BOLD);
            mDebitamount.setPadding(20, 20, 20, 20);
            mTableRow.addView(mDebitamount);
            TextView mwwwsno = new TextView(LcoCommissionActivity.this);
            mwwwsno.setTextColor(getResources().getColor(R.color.blue));
            mwwwsno.setGravity(Gravity.CENTER);
            mwwwsno.setTypeface(Typeface.SERIF, Typeface.BOLD);
            mwwwsno.setPadding(20, 20, 20, 20);
            mTableRow.addView(mwwwsno);
            mTableLayout.addView(mTableRow);
            // Each summary row places description, credit, second description and debit in columns
            // 0, 2, 4 and 6, with blank cells between them, matching the heading above so every
            // value sits under its label.
            for (int i = 0; i < mListTwo.size(); i++) {
                mTableRow = new TableRow(LcoCommissionActivity.this);
                LinearLayout.LayoutParams mSummaryRowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                mSummaryRowParams.setMargins(10, 10, 10, 10);
                mTableRow.setLayoutParams(mSummaryRowParams);
                mTableRow.setBackground(getResources().getDrawable(R.drawable.dynamicreport));
                TextView description = new TextView(LcoCommissionActivity.this);
                description.setText(mListTwo.get(i).getmDescription());
                description.setTextColor(getResources().getColor(R.color.black));
                description.setGravity(Gravity.CENTER);
                description.setTypeface(Typeface.SERIF, Typeface.BOLD);
                description.setPadding(20, 20, 20, 20);
                mTableRow.addView(description);
                TextView mSno3 = new TextView(LcoCommissionActivity.this);
                mSno3.setTextColor(getResources().getColor(R.color.black));
                mSno3.setGravity(Gravity.CENTER);
                mSno3.setTypeface(Typeface.SERIF, Typeface.BOLD);
                mSno3.setPadding(20, 20, 20, 20);
                mTableRow.addView(mSno3);

                TextView creditamount = new TextView(LcoCommissionActivity.this);
                creditamount.setText(mListTwo.get(i).getmCreditAmount());
                creditamount.setTextColor(getResources().getColor(R.color.black));
                creditamount.setGravity(Gravity.CENTER);
                creditamount.setBackground(getResources().getDrawable(R.drawable.dynamicreport));
                creditamount.setTypeface(Typeface.SERIF, Typeface.BOLD);
                creditamount.setPadding(20, 20, 20, 20);
                mTableRow.addView(creditamount);
                TextView mSnoo = new TextView(LcoCommissionActivity.this);
                mSnoo.setTextColor(getResources().getColor(R.color.black));
                mSnoo.setGravity(Gravity.CENTER);
                mSnoo.setTypeface(Typeface.SERIF, Typeface.BOLD);
                mSnoo.setPadding(20, 20, 20, 20);
                mTableRow.addView(mSnoo);

                TextView description2 = new TextView(LcoCommissionActivity.this);
                description2.setText(mListTwo.get(i).getmDescriptionOne());
                description2.setTextColor(getResources().getColor(R.color.black));
                description2.setGravity(Gravity.CENTER);
                description2.setTypeface(Typeface.SERIF, Typeface.BOLD);
                description2.setPadding(20, 20, 20, 20);
                mTableRow.addView(description2);

                TextView mSno4 = new TextView(LcoCommissionActivity.this);
                mSno4.setTextColor(getResources().getColor(R.color.black));
                mSno4.setGravity(Gravity.CENTER);
                mSno4.setTypeface(Typeface.SERIF, Typeface.BOLD);
                mSno4.setPadding(20, 20, 20, 20);
                mTableRow.addView(mSno4);

                TextView Debitamount = new TextView(LcoCommissionActivity.this);
                Debitamount.setText(mListTwo.get(i).getmDebitAmount());
                Debitamount.setTextColor(getResources().getColor(R.color.black));
                Debitamount.setGravity(Gravity.CENTER);
                Debitamount.setBackground(getResources().getDrawable(R.drawable.dynamicreport));
                Debitamount.setTypeface(Typeface.SERIF, Typeface.BOLD);
                // The debit cell gets 60 pixels of right padding instead of 20, widening the last
                // filled column.
                Debitamount.setPadding(20, 20, 60, 20);
                mTableRow.addView(Debitamount);
                mTableLayout.addView(mTableRow);
            }
        }
        // Ends the show at the start of this method. loadHistoryList has already dismissed the
        // dialog for the network phase, so this covers only the table build.
        progressDialog.dismiss();
    }

    /**
     * The base context becomes whatever LocaleHelper.onAttach returns for the incoming one; the
     * log records the incoming context, not the wrapped one.
     */
    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(LocaleHelper.onAttach(context));
        Log.i("Context----", String.valueOf(context));
    }

    @Override
    protected void onDestroy() {
        // The static fields are cleared only while they still belong to this instance.
        if (mStartDate == findViewById(R.id.et_online_startdatecustomer)) {
            // findViewById returns this instance's view. If another instance's onCreate has
            // reassigned the static field since, the comparison fails and that instance's fields
            // and listeners stay in place.
            mStartDate = null;
            mEndDate = null;
            startdateSetListener = null;
            dateSetListener = null;
        }
        super.onDestroy();
    }

    /**
     * The toolbar Up arrow is routed through onBackPressed, so both paths open NavigationActivity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, NavigationActivity is started with BALANCETITLE set to
        // 0.
        super.onBackPressed();
        Intent mIntent = new Intent(LcoCommissionActivity.this, NavigationActivity.class);
        mIntent.putExtra("BALANCETITLE", 0);
        startActivity(mIntent);
    }

    /**
     * Requests the filter entries with the same preference-based credentials as loadHistoryList,
     * passing 0 as the final argument. No progress dialog is shown; a failure shows the same
     * connection alert.
     */
    private void loadSpinnerList() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        int operatorId = sharedPreferences.getInt("operatorId", 0);
        String androidid = sharedPreferences.getString("androidId", "");
        String devid = sharedPreferences.getString("deviceId", "");
        String sessionid = sharedPreferences.getString("passWord", "");
        Integer para1 = 0;
        Call<List<DynamicSpinnerReponse>> call = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(this)).getdynamicspinner(androidid, devid, sessionid, operatorId, para1);
        call.enqueue(new Callback<List<DynamicSpinnerReponse>>() {
            @Override
            public void onResponse(Call<List<DynamicSpinnerReponse>> call, Response<List<DynamicSpinnerReponse>> response) {
                Log.i(TAG, "Response Code : " + response.code());
                // A null body, which Retrofit returns for unsuccessful responses, leaves the
                // spinner without entries and only writes a log line.
                if (response.body() != null) {
                    handleAreaList(response.body());

                } else {
                    Log.i(TAG, "Response is Empty ");
                }
            }

            @Override
            public void onFailure(Call<List<DynamicSpinnerReponse>> call, Throwable t) {
                mInfo = Responseinfodialog.alertshow(LcoCommissionActivity.this, "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }

    /**
     * Fills the spinner names and mPackid in one pass, so that index i of the adapter matches
     * mPackid.get(i). mPackid is appended to, not cleared, so the match holds only while it starts
     * empty.
     */
    private void handleAreaList(List<DynamicSpinnerReponse> response) {
        if (response != null) {
            List<String> packgroup = new ArrayList<>();
            for (DynamicSpinnerReponse Area : response) {
                packgroup.add(Area.getmName());
                mPackid.add(Area.getmId());
            }

            // Items use the spinnertext layout; the title is set on the spinner before the adapter
            // that supplies its entries.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinnertext, packgroup);
            mPackType.setTitle("Search List");
            mPackType.setAdapter(adapter);
        }
    }


    /**
     * Writes a PDF containing the title, operator name and id, a separator line, the four-column
     * summary table and then the nine-column history table; the summary comes before the detail
     * rows here, unlike on screen and in the XLS file. Afterwards the file is opened through
     * FileUtils.
     */
    public void CreateOperatorRechargeHistoryPdf(String pdfname)
    {
        // Replace any existing file with the same name.
        if (new File(pdfname).exists()) {
            // Removes an existing file first, since the time-of-day name can repeat.
            new File(pdfname).delete();
        }
        // Declared outside the try so the finally block can close it even when building the
        // document throws.
        FileOutputStream outputStream = null;
        try {
            Document document = new Document();
            outputStream = new FileOutputStream(pdfname);
            PdfWriter writer = PdfWriter.getInstance(document, outputStream);
            // The footer page event is registered before open(), so it is in place from the first
            // page.
            writer.setPageEvent(new FooterUtils());
            document.open();

            BaseColor color = WebColors.getRGBColor("#5e0101");
            Font mFontHeader = new Font(Font.FontFamily.HELVETICA, 14.0f, Font.BOLD, color);
            Font mFontText = new Font(Font.FontFamily.HELVETICA, 14.0f, Font.BOLD, BaseColor.BLACK);
            document.setPageSize(PageSize.A4);
            Paragraph mParagraph = new Paragraph("LCO RECHARGE HISTORY LIST", mFontHeader);
            mParagraph.setAlignment(Element.ALIGN_CENTER);
            // Leading is a fixed 0 plus 1 times the font size, giving 14-point line spacing for
            // the 14-point title.
            mParagraph.setLeading(0,1);
            document.add(Chunk.TABBING);


            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            String operatorname = sharedPreferences.getString("operatorname", "");
            // Missing preferences give an empty name, which prints as "OPERATOR NAME : ", and an
            // id of 0.
            Integer operatorid = sharedPreferences.getInt("operatorId", 0);

            Paragraph mParagraph1 = new Paragraph("OPERATOR NAME : " + operatorname.toUpperCase(), mFontText);
            mParagraph1.setAlignment(Element.ALIGN_LEFT);
            Paragraph mParagraph2 = new Paragraph("OPERATOR ID : " + operatorid, mFontText);
            mParagraph1.setAlignment(Element.ALIGN_LEFT);
            document.add(mParagraph);
            document.add(Chunk.TABBING);
            document.add(mParagraph1);
            document.add(mParagraph2);
            document.add(Chunk.SPACETABBING);
            document.add(Chunk.NEWLINE);
            // Relative widths sum to 4, so at 100% width the columns take 37.5%, 12.5%, 37.5% and
            // 12.5% of the page width.
            PdfPTable mpdfpaymentpTable = new PdfPTable(new float[]{1.5f,0.5f,1.5f,0.5f});
            mpdfpaymentpTable.addCell(getCell1("DESCRIPTION", Element.ALIGN_CENTER));
            mpdfpaymentpTable.addCell(getCell1("CREDIT AMOUNT", Element.ALIGN_CENTER));
            mpdfpaymentpTable.addCell(getCell1("DESCRIPTION", Element.ALIGN_CENTER));
            mpdfpaymentpTable.addCell(getCell1("DEBIT AMOUNT", Element.ALIGN_CENTER));
            // Re-reads the summary from element 1 of the stored response.
            mListTwo = mReportList.get(1).getmListTwo();

            for (int i = 0; i < mListTwo.size(); i++) {
                // String.valueOf writes a null getter result as the text "null".
                mpdfpaymentpTable.addCell(getCellnew(String.valueOf(mListTwo.get(i).getmDescription()), Element.ALIGN_CENTER));
                mpdfpaymentpTable.addCell(getCellnew(String.valueOf(mListTwo.get(i).getmCreditAmount()), Element.ALIGN_CENTER));
                mpdfpaymentpTable.addCell(getCellnew(String.valueOf(mListTwo.get(i).getmDescriptionOne()), Element.ALIGN_CENTER));
                // Only the debit amount gets the "RS. " prefix; the credit amount is printed as
                // returned.
                mpdfpaymentpTable.addCell(getCellnew("RS. " + mListTwo.get(i).getmDebitAmount(), Element.ALIGN_CENTER));
            }
            LineSeparator ls = new LineSeparator();
            // Black at alpha 68 out of 255, about 27% opaque, for the separator line.
            ls.setLineColor(new BaseColor(0, 0, 0, 68));
            document.add(new Paragraph(""));
            document.add(new Chunk(ls));
            document.add(new Paragraph(""));

            mpdfpaymentpTable.setWidthPercentage(100);

            document.add(mpdfpaymentpTable);


            // Nine equal widths of 34 give each column 1/9 of the table, about 11.1%.
            PdfPTable mPdfTable = new PdfPTable(9);
            mPdfTable.setWidths(new int[]{34, 34, 34, 34, 34,34,34,34,34});
            // Each heading cell is copied from a styled cell; horizontal alignment is set on the
            // copies below because getCellnewColor sets none.
            PdfPCell mSno = new PdfPCell(getCellnewColor("S.NO"));
            PdfPCell mCustomer = new PdfPCell(getCellnewColor("CUSTOMER NAME"));
            PdfPCell mSmartcard = new PdfPCell(getCellnewColor("SMARTCARD"));
            PdfPCell mDesc = new PdfPCell(getCellnewColor("DESCRIPTION"));
            PdfPCell mRemarks = new PdfPCell(getCellnewColor("REMARKS"));
            PdfPCell mCredit = new PdfPCell(getCellnewColor("CREDIT"));
            PdfPCell mDebit = new PdfPCell(getCellnewColor("DEBIT"));
            PdfPCell mBalance = new PdfPCell(getCellnewColor("BALANCE"));
            PdfPCell mLogdate = new PdfPCell(getCellnewColor("LOG DATE"));
            mSno.setHorizontalAlignment(Element.ALIGN_CENTER);
            mCustomer.setHorizontalAlignment(Element.ALIGN_CENTER);
            mSmartcard.setHorizontalAlignment(Element.ALIGN_CENTER);
            mDesc.setHorizontalAlignment(Element.ALIGN_CENTER);
            mRemarks.setHorizontalAlignment(Element.ALIGN_CENTER);
            mCredit.setHorizontalAlignment(Element.ALIGN_CENTER);
            mDebit.setHorizontalAlignment(Element.ALIGN_CENTER);
            mBalance.setHorizontalAlignment(Element.ALIGN_CENTER);
            mLogdate.setHorizontalAlignment(Element.ALIGN_CENTER);
            mPdfTable.addCell(mSno);
            mPdfTable.addCell(mCustomer);
            mPdfTable.addCell(mSmartcard);
            mPdfTable.addCell(mDesc);
            mPdfTable.addCell(mRemarks);
            mPdfTable.addCell(mCredit);
            mPdfTable.addCell(mDebit);
            mPdfTable.addCell(mBalance);
            mPdfTable.addCell(mLogdate);

            System.out.println(" LCO HISTORY LIST ===>  " + mReportList.size());

            // Detail rows come from element 0, as on screen and in the XLS export.
            mListReport = mReportList.get(0).getmListOne();
            for (int i = 0; i < mListReport.size(); i++) {

                // addCell(String) uses the table's default cell, so the data rows have default
                // font and padding rather than the heading style.
                mPdfTable.addCell(String.valueOf(i + 1));
                mPdfTable.addCell(mListReport.get(i).getCustomername());
                mPdfTable.addCell(mListReport.get(i).getSmartcard());
                mPdfTable.addCell(mListReport.get(i).getDescription());
                mPdfTable.addCell(mListReport.get(i).getRemarks());
                mPdfTable.addCell(mListReport.get(i).getCredit());
                mPdfTable.addCell(mListReport.get(i).getDebit());
                mPdfTable.addCell(mListReport.get(i).getBalance());
                mPdfTable.addCell(mListReport.get(i).getMlogdate());
            }
            // A borderless empty cell spanning 7 of the 9 columns, added after the data rows.
            mPdfTable.addCell(designCell4smart("",7,1,Rectangle.NO_BORDER));

            mPdfTable.setWidthPercentage(100);

            document.add(mPdfTable);

            // Closing the document flushes all content to the output stream.
            document.close();

            Toast.makeText(this, "Opening... :)", Toast.LENGTH_SHORT).show();
            FileUtils.openFile(this, new File(pdfname));

        } catch (IOException mE) {
            // Reached when the output stream or the writer fails; the user sees a toast and the
            // message is logged.
            Toast.makeText(this, "Unable to create the PDF file.", Toast.LENGTH_SHORT).show();
            Log.i("createPdf: Error ", String.valueOf(mE.getLocalizedMessage()));
        } catch (DocumentException mE) {
            Log.i("createPdf: Error ", String.valueOf(mE.getLocalizedMessage()));
            Toast.makeText(this, "Unable to create the PDF file.", Toast.LENGTH_SHORT).show();
        } catch (ActivityNotFoundException mE) {
            Toast.makeText(this, "No application found to open this file.", Toast.LENGTH_SHORT).show();
        } finally {
            // Closes the stream on every path, including exceptions thrown before
            // document.close().
            FileUtils.closeQuietly(outputStream);
        }
    }

    /**
     * Summary heading cell: 9-point bold black text on the coloured background also used by
     * getCellnewColor, padding 6 on all sides, full box border and the caller's alignment.
     */
    public PdfPCell getCell1(String text, int alignment) {
        Font font = new Font();
        font.setSize(9f);
        font.setStyle(Font.BOLD);
        font.setColor(WebColors.getRGBColor("#000000"));
        PdfPCell cell = new PdfPCell(new Phrase(text, font));
        cell.setPadding(6f);
        cell.setBackgroundColor(WebColors.getRGBColor("#14a1f2"));
        cell.setHorizontalAlignment(alignment);
        cell.setBorder(Rectangle.BOX);
        return cell;
    }
    /**
     * Cell with 20-point regular text, centred, padding 6, and the caller's border mask, a
     * Rectangle constant such as BOX or NO_BORDER.
     */
    public PdfPCell getCellB(String text, int border) {
        Font font = new Font();
        font.setSize(20f);
        PdfPCell cell = new PdfPCell(new Phrase(text, font));
        cell.setPadding(6f);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setBorder(border);
        return cell;
    }
    /**
     * Summary value cell: 12-point bold text with padding 20 on every side, full box border and
     * the caller's alignment.
     */
    public PdfPCell getCellnew(String text, int alignment) {
        Font font = new Font();
        font.setSize(12f);
        font.setStyle(Font.BOLD);
        PdfPCell cell = new PdfPCell(new Phrase(text, font));
        cell.setPadding(20f);
        cell.setHorizontalAlignment(alignment);
        cell.setBorder(Rectangle.BOX);
        return cell;
    }
    /**
     * History heading cell: 10-point bold text, padding 2, the same background as getCell1 and a
     * full box border; alignment is left to the caller.
     */
    public PdfPCell getCellnewColor(String text) {
        Font font = new Font();
        font.setSize(10f);
        font.setStyle(Font.BOLD);
        PdfPCell cell = new PdfPCell(new Phrase(text, font));
        cell.setPadding(2f);
        cell.setBackgroundColor(WebColors.getRGBColor("#14a1f2"));
        cell.setBorder(Rectangle.BOX);
        return cell;
    }
    /**
     * Cell spanning colspan columns and rowspan rows, with 10-point bold coloured text, centred on
     * a white background with default borders.
     */
    public PdfPCell getCellnewamount(String text, int colspan, int rowspan) {
        Font font = new Font();
        font.setSize(10f);
        font.setStyle(Font.BOLD);
        font.setColor(WebColors.getRGBColor("#224626"));
        PdfPCell cell = new PdfPCell(new Phrase(text, font));
        cell.setColspan(colspan);
        cell.setRowspan(rowspan);
        cell.setPadding(6f);
        cell.setBackgroundColor(BaseColor.WHITE);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        return cell;
    }
    /**
     * Static cell with 20-point bold text, centred on a light-gray background and spanning the
     * given columns and rows.
     */
    public static PdfPCell designCell4(String text, int colspan, int rowspan) {
        Font font = new Font();
        font.setSize(20f);
        font.setStyle(Font.BOLD);
        PdfPCell cell = new PdfPCell(new Phrase(text, font));
        cell.setColspan(colspan);
        cell.setRowspan(rowspan);
        cell.setPadding(6f);
        cell.setBackgroundColor(BaseColor.LIGHT_GRAY);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        return cell;
    }
    /**
     * Static cell with 9-point bold centred text, padding 6, the given spans and the caller's
     * border mask.
     */
    public static PdfPCell designCell4smart(String text, int colspan, int rowspan,int border) {
        Font font = new Font();
        font.setSize(9f);
        font.setStyle(Font.BOLD);
        PdfPCell cell = new PdfPCell(new Phrase(text, font));
        cell.setColspan(colspan);
        cell.setRowspan(rowspan);
        cell.setBorder(border);
        cell.setPadding(6f);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        return cell;
    }

}
