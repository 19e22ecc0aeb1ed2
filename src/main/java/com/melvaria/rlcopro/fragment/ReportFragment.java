/*
 * Shows a local operator's recharge history for a chosen date range, with totals, a searchable
 * list and PDF or XLS export. onCreateView starts a first load with empty dates. onViewCreated
 * wires preset-range buttons and two date pickers, which all write the static reg_date and
 * end_date strings, the two calendars and the two date fields that the static picker dialogs also
 * read. loadHistoryList sends the range to the server and hands the reply to handleResponses,
 * which keeps the list and its first element's content in mReportList and mProducts. Search and
 * both exports read only those two fields, so they need a loaded, non-empty reply first.
 */
package com.melvaria.rlcopro.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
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
import com.melvaria.rlcopro.activities.PermissionsActivity;
import com.melvaria.rlcopro.adapter.LcoParentRechargeAdapter;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.FileUtils;
import com.melvaria.rlcopro.helper.FooterUtils;
import com.melvaria.rlcopro.helper.LocaleHelper;
import com.melvaria.rlcopro.helper.PermissionChecker;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.model.OperatorHistoryResponse;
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

public class ReportFragment extends Fragment {
    @BindView(R.id.Reportrecyclerview)
    RecyclerView mreportrecyclerview;
    @BindView(R.id.et_ReportSearch)
    EditText mSearchText;
    @BindView(R.id.Rechargehistory_Btn)
    Button mLcoRechargeBtn;
    /**
     * The PDF button is hidden together with the Excel button whenever the reply is empty.
     */
    @BindView(R.id.report)
    Button mReportDownload;
    @BindView(R.id.excelreport)
    Button mexceldownload;
    /**
     * A new adapter is built for every non-empty reply; filter does nothing while this is still
     * null.
     */
    private LcoParentRechargeAdapter mAdapter1;
    @BindView(R.id.Tv_EmptyList)
    TextView mEmpty;

    /**
     * Created in onCreateView; both export buttons ask it whether
     * PermissionChecker.REQUIRED_PERMISSION is still missing before writing a file.
     */
    private PermissionChecker checker;
    /**
     * Shown when a request is queued and cancelled in both the success and the failure callback,
     * so every load ends with it closed.
     */
    private ProgressDialog progressDialog;
    @BindView(R.id.emptyrec)
    LinearLayout mlcohistorylayout;
    @BindView(R.id.lcoprogress)
    ProgressBar mProgressbar;
    /**
     * Totals panel, made visible only for a non-empty reply.
     */
    @BindView(R.id.Counts_details)
    LinearLayout mCountlay;
    @BindView(R.id.Report_count)
    TextView mReportcount;
    @BindView(R.id.et_tot_cus_Amount)
    TextView totcusamount;
    @BindView(R.id.tot_mso_amount)
    TextView totmsoamount;
    @BindView(R.id.tot_lco_commision)
    TextView totlcocom;
    /**
     * Last server reply. Only element 0 is read, for the totals and the customer content, and the
     * field stays null until the first reply arrives.
     */
    private List<OperatorHistoryResponse> mReportList;
    /**
     * Element 0's content and the unfiltered source for search and for both exports, so clearing
     * the search text brings every customer back.
     */
    private ArrayList<OperatorHistoryResponse.Content> mProducts;
    /**
     * Scratch list that an export reassigns to each customer's products as it loops over
     * mProducts.
     */
    private ArrayList<OperatorHistoryResponse.Content.product> mProductlists;
    @BindView(R.id.btn_month)
    Button mCurrentMonth;
    @BindView(R.id.btn_premonth)
    Button mpreviousMonth;
    @BindView(R.id.btn_week)
    Button mweek;
    @BindView(R.id.Btn_Suspend_dialog_yes)
    Button myesterday;
    /**
     * Holds the most recent error alert built in the network callbacks.
     */
    private AlertDialog mInfo;

    private static final String TAG = ReportFragment.class.getSimpleName();
    /**
     * End-date calendar. It is static so the static EndDatePickerFragment and updateLabel can
     * reach it, and it is created in onCreateView.
     */
    private static Calendar myCalender;
    /**
     * Start-date calendar, the counterpart of myCalender for StartDatePickerFragment and
     * updateDateLabel.
     */
    private static Calendar myCalender1;
    /**
     * Static references to the date fields. They are set in onViewCreated and cleared in
     * onDestroyView, so the views are not held after the fragment's view is gone.
     */
    private static EditText mStartdate;
    private static EditText menddate;
    /**
     * Current range as yyyy-MM-dd strings. Every preset button, both pickers and the apply button
     * overwrite them, and each picker dialog opens at the date it parses from one of them.
     */
    private static String reg_date;
    private static String end_date;
    /**
     * Date-set callbacks handed to the picker dialogs. They are static for the same reason as the
     * calendars and are nulled together with the views.
     */
    private static DatePickerDialog.OnDateSetListener dateSetListener;
    private static DatePickerDialog.OnDateSetListener startdateSetListener;


    /**
     * Attaches an empty argument bundle; no argument values are read anywhere in the fragment.
     */
    public static ReportFragment newInstance() {
        ReportFragment fragment = new ReportFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getArguments();
    }

    /**
     * Writes myCalender into the end field as yyyy-MM-dd. Locale.US keeps the digits ASCII, so the
     * pickers can split and parse the string again. The method is static because the static picker
     * fragments call it.
     */
    private static void updateLabel() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        menddate.setText(sdf.format(myCalender.getTime()));

    }

    /**
     * Same as updateLabel, but for the start field and myCalender1.
     */
    private static void updateDateLabel() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        mStartdate.setText(sdf.format(myCalender1.getTime()));

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report, container, false);
        // Binding must come first, because setUpView and all later listeners use the bound views.
        ButterKnife.bind(this, view);
        progressDialog = CommonUtils.getProgressDialog(getContext());
        // Both calendars start at the current moment; the pickers later overwrite their year,
        // month and day one field at a time.
        myCalender = Calendar.getInstance();
        myCalender1 = Calendar.getInstance();
        checker = new PermissionChecker(getContext());

        setUpView();
        // The first load passes empty strings for both dates, before any range has been chosen;
        // the date fields only show today once onViewCreated has run.
        loadHistoryList("","");
        return view;
    }

    private void setUpView() {


        // Below Lollipop the recharge button gets a 10-pixel left margin; on newer versions the
        // layout stays as inflated.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setMargins(mLcoRechargeBtn, 10, 0, 0, 0);
        }
    }

    /**
     * Margins are raw pixels. A view whose layout params carry no margins is left unchanged, and
     * requestLayout applies the new margins on the next layout pass.
     */
    private void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        menddate = getActivity().findViewById(R.id.enddate);
        mStartdate = getActivity().findViewById(R.id.startdate);
        Calendar c = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        // Both fields start at today, so reg_date and end_date are never empty once the view
        // exists; the picker dialogs depend on that when they split these strings.
        reg_date = dateFormat.format(c.getTime());
        end_date = dateFormat.format(c.getTime());
        mStartdate.setText(reg_date);
        menddate.setText(end_date);

        // Yesterday preset: end is today and start is one day before it. The chosen button gets
        // the highlighted background and the other three get the plain one, a pattern every preset
        // repeats.
        myesterday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mweek.setBackgroundResource(R.drawable.button_bg_smartcard);
                myesterday.setBackgroundResource(R.drawable.suspendbutton);
                mCurrentMonth.setBackgroundResource(R.drawable.button_bg_smartcard);
                mpreviousMonth.setBackgroundResource(R.drawable.button_bg_smartcard);

                // Each click takes a fresh Calendar, so the range is always relative to the moment
                // of the click.
                Calendar c = Calendar.getInstance();
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                end_date = dateFormat.format(c.getTime());
                c.add(Calendar.DAY_OF_MONTH, -1);
                reg_date = dateFormat.format(c.getTime());
                mStartdate.setText(reg_date);
                menddate.setText(end_date);
                loadHistoryList(reg_date, end_date);

            }
        });

        // Week preset: end is today and start is seven days earlier, so if today is the 10th,
        // start is the 3rd.
        mweek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mweek.setBackgroundResource(R.drawable.suspendbutton);
                myesterday.setBackgroundResource(R.drawable.button_bg_smartcard);
                mCurrentMonth.setBackgroundResource(R.drawable.button_bg_smartcard);
                mpreviousMonth.setBackgroundResource(R.drawable.button_bg_smartcard);
                Calendar c = Calendar.getInstance();
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                end_date = dateFormat.format(c.getTime());
                c.add(Calendar.DATE, -7);
                reg_date = dateFormat.format(c.getTime());
                Log.i("mrrrr",reg_date);
                Log.i("meee",end_date);
                mStartdate.setText(reg_date);
                menddate.setText(end_date);
                loadHistoryList(reg_date, end_date);

            }
        });

        // Previous-month preset: the range runs from the first to the last day of last month, and
        // both ends are written to the fields and the query.
        mpreviousMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mweek.setBackgroundResource(R.drawable.button_bg_smartcard);
                myesterday.setBackgroundResource(R.drawable.button_bg_smartcard);
                mCurrentMonth.setBackgroundResource(R.drawable.button_bg_smartcard);
                mpreviousMonth.setBackgroundResource(R.drawable.suspendbutton);
                Calendar aCalendar = Calendar.getInstance();

// add -1 month to current month
                aCalendar.add(Calendar.MONTH, -1);

// set DATE to 1, so first date of previous month
                aCalendar.set(Calendar.DATE, 1);

                // The calendar is on day 1 of last month at this point. Going back one month can
                // clamp the day (the 31st into a 30-day month gives the 30th), but setting day 1
                // afterwards makes that clamp harmless.
                Date firstDateOfPreviousMonth = aCalendar.getTime();

// set actual maximum date of previous month
                aCalendar.set(Calendar.DATE,
                        aCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                // getActualMaximum takes the month's real length, so a February gives 28 or 29
                // depending on the year.
                Date lastDateOfPreviousMonth = aCalendar.getTime();
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                reg_date = dateFormat.format(firstDateOfPreviousMonth);
                end_date = dateFormat.format(lastDateOfPreviousMonth);
                mStartdate.setText(reg_date);
                menddate.setText(end_date);
                loadHistoryList(reg_date, end_date);
            }
        });

        // Current-month preset: start is day 1 of this month and the query ends today.
        mCurrentMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                mweek.setBackgroundResource(R.drawable.button_bg_smartcard);
                myesterday.setBackgroundResource(R.drawable.button_bg_smartcard);
                mCurrentMonth.setBackgroundResource(R.drawable.suspendbutton);
                mpreviousMonth.setBackgroundResource(R.drawable.button_bg_smartcard);

                //this will be the date  first date of Current month
                Calendar aCalendar = Calendar.getInstance();

                // Adding zero months leaves the calendar in the current month.
                aCalendar.add(Calendar.MONTH, 0);

                // set DATE to 1, so first date of current month
                aCalendar.set(Calendar.DATE, 1);

                Date firstDateOfCurrentMonth = aCalendar.getTime();

                // set actual maximum date of current month
                aCalendar.set(Calendar.DATE,
                        aCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                Date lastDateOfCurrentMonth = aCalendar.getTime();


                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                reg_date = dateFormat.format(firstDateOfCurrentMonth);
                // end_date holds the month's last day, while the end field and the query get
                // today's date; the end picker parses end_date, not the field.
                end_date = dateFormat.format(lastDateOfCurrentMonth);
                // the query ends at today's date
                Calendar calendar = Calendar.getInstance();
                java.util.Date currentTime = calendar.getTime();
                System.out.println("Current time => " + currentTime);

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                String currentDate = simpleDateFormat.format(currentTime);
                mStartdate.setText(reg_date);
                menddate.setText(currentDate);
                loadHistoryList(reg_date, currentDate);
            }
        });

        mLcoRechargeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the range back from the fields, so whatever the pickers last wrote there
                // wins over the static strings. The load runs only when both fields are non-empty.
                reg_date = mStartdate.getText().toString();
                end_date = menddate.getText().toString();

                if (reg_date.isEmpty() || end_date.isEmpty()) {

                    Toast.makeText(getContext(), "Please Select Date", Toast.LENGTH_SHORT).show();

                } else {

                    loadHistoryList(reg_date, end_date);

                }
            }
        });


        // End-date callback. The picked day goes into myCalender, and a yyyy-MM-dd string is built
        // for comparison. If the new end falls before the start field, the start is pulled up to
        // the end so the range never runs backwards. updateLabel then rewrites the end field from
        // myCalender.
        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {


                myCalender.set(Calendar.YEAR, year);
                myCalender.set(Calendar.MONTH, month);
                myCalender.set(Calendar.DAY_OF_MONTH, day);
                try {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    // DatePicker months are 0-based, so index 2 becomes 3 and is padded to "03".
                    // The day is not padded, and SimpleDateFormat still parses a one-digit day.
                    month = month + 1;
                    String smonth = (month < 10 ? "0" : "") + month;
                    reg_date = mStartdate.getText().toString();
                    Log.i("enddate", end_date);
                    end_date = year + "-" + smonth + "-" + day;
                    Date startddate = dateFormat.parse(reg_date);
                    if (dateFormat.parse(end_date).before(startddate)) {
                        // The start field receives this string as built, so it can show an
                        // unpadded day such as "-5" at the end.
                        reg_date = end_date;
                        mStartdate.setText(reg_date);
                    }
                } catch (Exception e) {
                    // A parse failure, for example from an empty start field, is printed and
                    // skipped, and the end field is still updated below.
                    System.out.print(e.getMessage());
                }
                updateLabel();

            }

        };

        // Start-date callback, the mirror of the end one: if the end field is before the new
        // start, the end is pushed forward to equal it, and updateDateLabel then rewrites the
        // start field from myCalender1.
        startdateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {


                myCalender1.set(Calendar.YEAR, year);
                myCalender1.set(Calendar.MONTH, month);
                myCalender1.set(Calendar.DAY_OF_MONTH, day);
                Log.i("mYear", String.valueOf(year));
                Log.i("mmonth", String.valueOf(month));
                Log.i("mday", String.valueOf(day));

                try {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    month = month + 1;
                    String smonth = (month < 10 ? "0" : "") + month;
                    end_date = menddate.getText().toString();
                    Log.i("enddate", end_date);
                    reg_date = year + "-" + smonth + "-" + day;
                    Date startdate = dateFormat.parse(reg_date);
                    if (dateFormat.parse(end_date).before(startdate)) {
                        end_date = reg_date;
                        menddate.setText(end_date);
                    }
                } catch (Exception e) {
                    System.out.print(e.getMessage());
                }
                updateDateLabel();

            }

        };

        // Opens the start picker, which reads reg_date and startdateSetListener through the static
        // fields.
        mStartdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogFragment startdateDatePicker = new StartDatePickerFragment();
                startdateDatePicker.show(getFragmentManager(), "Start Date Picker");
            }
        });

        menddate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogFragment enddateDatePicker = new EndDatePickerFragment();
                enddateDatePicker.show(getFragmentManager(), "EndDate Picker");
            }
        });


        mReportDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Without the permission, only the permission screen is started (request code 0)
                // and this click writes no file.
                if (checker.lacksPermissions(PermissionChecker.REQUIRED_PERMISSION)) {
                    PermissionsActivity.startActivityForResult((Activity) requireContext(), 0, PermissionChecker.REQUIRED_PERMISSION);
                } else {
                    // do actual work
                    if (!mReportList.isEmpty()) {

                        // The file name is the app directory, a fixed title and the HH:mm:ss time,
                        // and an existing file of that name is deleted before writing.
                        String currentTime = currentTimeOfDay();
                        CreateOperatorRechargeHistoryPdf(FileUtils.getAppPath(getContext()) + "LCO RECHARGE HISTORY LIST" + currentTime + ".pdf");
                    }
                    else

                    Toast.makeText(getContext(), "NO LIST AVAILABLE", Toast.LENGTH_SHORT).show();
                }

            }

        });

        mexceldownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The XLS path checks only the permission here; getxls itself skips all work when
                // the reply is empty.
                if (checker.lacksPermissions(PermissionChecker.REQUIRED_PERMISSION)) {
                    PermissionsActivity.startActivityForResult((Activity) requireContext(), 0, PermissionChecker.REQUIRED_PERMISSION);
                } else {

                    String currentTime = currentTimeOfDay();
                    getxls(FileUtils.getAppPath(getContext()) + "LCO RECHARGE HISTORY LIST"+currentTime+".xls");
                }


            }
        });


        // Filtering runs after every edit; only afterTextChanged does anything.
        mSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                filter(editable.toString());
            }
        });
    }

    /**
     * Formats the current time as HH:mm:ss by parsing Date.toString() with a matching US pattern
     * and formatting the result again. If that parse throws, the message is printed and an empty
     * string is returned, so the file name then has no time part.
     */
    private String currentTimeOfDay() {
        String mDateTime="";
        SimpleDateFormat inputFormat = new SimpleDateFormat("E MMM dd HH:mm:ss Z yyyy", Locale.US);
        Date date = null;
        try {
            date = inputFormat.parse(new Date().toString());
            SimpleDateFormat outputFormat = new SimpleDateFormat("HH:mm:ss");
             mDateTime = outputFormat.format(date);

        }
        catch (Exception e) {
            System.out.print(e.getMessage());
        }

        return mDateTime;
    }

    /**
     * Only logs the saved language; resuming changes no state.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.i("languagekey", LocaleHelper.getLanguage(getContext()));

    }

    /**
     * Clears the static view and listener references so they do not keep the destroyed views
     * alive, or the listeners that capture this fragment. The calendars and the date strings stay
     * set.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mStartdate = null;
        menddate = null;
        dateSetListener = null;
        startdateSetListener = null;
    }

    /**
     * Start-date dialog. As a static nested class it reaches the fragment's state only through the
     * static fields, and the dialog it builds reports the picked date to startdateSetListener.
     */
    public static class StartDatePickerFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {


        public Dialog onCreateDialog(Bundle savedInstanceState) {
            int year = myCalender1.get(Calendar.YEAR);
            int month = myCalender1.get(Calendar.MONTH);
            int day = myCalender1.get(Calendar.DATE);

            // the picker opens at the currently selected start date
            String[] dueDate = reg_date.split("-");

            // reg_date must hold three numbers separated by '-'. The month is made 0-based for the
            // dialog, so "03" becomes index 2, and a string with fewer parts throws here.
            int day1 = Integer.parseInt(dueDate[2]);
            int month1 = Integer.parseInt(dueDate[1]) - 1;
            int year1 = Integer.parseInt(dueDate[0]);
            Log.i("reg_date", String.valueOf(reg_date));
            Log.i("year1", String.valueOf(year1));
            Log.i("month1", String.valueOf(month1));
            Log.i("day1", String.valueOf(day1));
            // The Holo dialog theme, with spinners shown and the calendar view hidden, gives a
            // spinner-style picker, and setMaxDate(now) stops any future day from being chosen.
            DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), android.R.style.Theme_Holo_Light_Dialog, startdateSetListener, year1, month1, day1);
            datePickerDialog.getDatePicker();
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.getDatePicker().setSpinnersShown(true);
            datePickerDialog.getDatePicker().setCalendarViewShown(false);
            return datePickerDialog;
        }

        /**
         * Copies a picked date into myCalender1 and refreshes the start field.
         */
        public void onDateSet(DatePicker view, int year, int month, int day) {
            myCalender1.set(Calendar.YEAR, year);
            myCalender1.set(Calendar.MONTH, month);
            myCalender1.set(Calendar.DAY_OF_MONTH, day);
            updateDateLabel();
        }
    }

    /**
     * End-date dialog; it works like StartDatePickerFragment but reads end_date and reports to
     * dateSetListener.
     */
    public static class EndDatePickerFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {


        public Dialog onCreateDialog(Bundle savedInstanceState) {
            int year = myCalender.get(Calendar.YEAR);
            int month = myCalender.get(Calendar.MONTH);
            int day = myCalender.get(Calendar.DATE);

            // the picker opens at the currently selected end date
            String[] dueDate = end_date.split("-");

            // Same split and 0-based month as the start dialog, applied to end_date.
            int day1 = Integer.parseInt(dueDate[2]);
            int month1 = Integer.parseInt(dueDate[1]) - 1;
            int year1 = Integer.parseInt(dueDate[0]);
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), android.R.style.Theme_Holo_Light_Dialog, dateSetListener, year1, month1, day1);
            datePickerDialog.getDatePicker();
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.getDatePicker().setSpinnersShown(true);
            datePickerDialog.getDatePicker().setCalendarViewShown(false);
            return datePickerDialog;
        }

        /**
         * Copies a picked date into myCalender and refreshes the end field.
         */
        public void onDateSet(DatePicker view, int year, int month, int day) {
            myCalender.set(Calendar.YEAR, year);
            myCalender.set(Calendar.MONTH, month);
            myCalender.set(Calendar.DAY_OF_MONTH, day);
            updateLabel();
        }
    }


    /**
     * Fetches the history for the range s to s1 (yyyy-MM-dd, or empty on the first load).
     * Credentials and the operator id come from default SharedPreferences and fall back to empty
     * strings and 0 when unset. The call is queued asynchronously, and Retrofit delivers both
     * callbacks on the main thread, so they may touch views.
     */
    public void loadHistoryList(String s, String s1) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        int operatorId = sharedPreferences.getInt("operatorId", 0);
        String androidId = sharedPreferences.getString("androidId", "");
        String deviceId = sharedPreferences.getString("deviceId", "");
        String passWord = sharedPreferences.getString("passWord", "");
        // A new service is built on every call, against the base URL that Constants returns for
        // this context.
        ApiClient apiClient = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<List<OperatorHistoryResponse>> reportResponseCall = apiClient.getLcoHistory(androidId, deviceId, passWord, operatorId, s, s1);
        // The dialog is shown before enqueue, and each callback cancels it before doing anything
        // else.
        progressDialog.show();
        reportResponseCall.enqueue(new Callback<List<OperatorHistoryResponse>>() {
            @Override
            public void onResponse(Call<List<OperatorHistoryResponse>> call, Response<List<OperatorHistoryResponse>> response) {

                Log.i(TAG, "ResponseCode: " + response.code());
                progressDialog.cancel();
                // Retrofit gives a null body for non-2xx replies, so such replies and an empty
                // body both end in the REQUEST FAILED alert, and the list on screen is left as it
                // was.
                if (response.body() != null) {
                    handleResponses(response.body());
                } else {
                    Log.i(TAG, "Response is Empty ");
                    mInfo= Responseinfodialog.alertshow(getContext(), "REQUEST FAILED", Color.RED);
                    mInfo.show();
                }

            }

            // Called for network errors or replies that cannot be read; the list and the totals
            // stay as they were.
            @Override
            public void onFailure(Call<List<OperatorHistoryResponse>> call, Throwable t) {

                progressDialog.cancel();
                mInfo= Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();

                t.printStackTrace();

            }
        });
    }

    /**
     * An empty reply hides the list, the totals, the search box and both export buttons, and shows
     * the empty label. Otherwise every total and all customer content come from element 0 alone. A
     * new adapter replaces the old one, so any text already in the search box is not applied to
     * the new data.
     */
    private void handleResponses(List<OperatorHistoryResponse> reportList) {
        mReportList = new ArrayList<>();
        mReportList = reportList;
        if (mReportList.isEmpty()) {
            mReportDownload.setVisibility(View.GONE);
            mEmpty.setVisibility(View.VISIBLE);
            mreportrecyclerview.setVisibility(View.GONE);
            mCountlay.setVisibility(View.GONE);
            mSearchText.setVisibility(View.GONE);
            mexceldownload.setVisibility(View.GONE);
        } else {

            mCountlay.setVisibility(View.VISIBLE);
            mreportrecyclerview.setVisibility(View.VISIBLE);
            mReportDownload.setVisibility(View.VISIBLE);
            mexceldownload.setVisibility(View.VISIBLE);
            mEmpty.setVisibility(View.GONE);
            mSearchText.setVisibility(View.VISIBLE);


            // The customer and LCO totals get a rupee sign; the MSO total is shown as the bare
            // number.
            Double tot_amt = mReportList.get(0).getMtotalcusamt();
            Double tot_lco_amt = mReportList.get(0).getMtotallcoamount();
            totcusamount.setText("₹ "+tot_amt);
            totlcocom.setText("₹ "+tot_lco_amt);
            mReportcount.setText(String.valueOf(mReportList.get(0).getMcount()));
            totmsoamount.setText(String.valueOf(mReportList.get(0).getMtotalmsoamt()));


            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            mreportrecyclerview.setLayoutManager(layoutManager);
            // mProducts is replaced here, so a later search or export works on this reply.
            mProducts = mReportList.get(0).getMcontent();

            // The adapter receives the whole reply, element 0's content and this fragment.
            mAdapter1 = new LcoParentRechargeAdapter(mReportList, mProducts, getContext(), this);
            mreportrecyclerview.setAdapter(mAdapter1);


            mAdapter1.notifyDataSetChanged();

        }
    }


    /**
     * Keeps customers whose smartcard, name, box id or mobile number contains the text, ignoring
     * case, and the else-if chain adds each customer at most once. An empty text matches everyone,
     * since any string contains the empty string. The result goes to the adapter's filterList, and
     * mProducts is left as it was.
     */
    private void filter(String text) {
        if (mProducts == null || mAdapter1 == null) {
            return;
        }

        Log.i("searchtext", text);
        ArrayList<OperatorHistoryResponse.Content> filteredList = new ArrayList<>();

        for (OperatorHistoryResponse.Content item : mProducts) {

            if (item.getSmartcard().toLowerCase().contains(text.toLowerCase())) {
                Log.i("searchtext1", text);
                filteredList.add(item);
            } else if (item.getCustomername().toLowerCase().contains(text.toLowerCase())) {
                Log.i("searchtext2", text);

                filteredList.add(item);
            } else if (item.getBoxid().toLowerCase().contains(text.toLowerCase())) {
                Log.i("searchtext3", text);

                filteredList.add(item);
            } else if (item.getMobileno().toLowerCase().contains(text.toLowerCase())) {
                Log.i("searchtext4", text);

                filteredList.add(item);
            }
        }

        mAdapter1.filterList(filteredList);
    }

    /**
     * Writes the report as a PDF to dest and opens it. The layout is the title, the operator name
     * from preferences, element 0's four totals, one table per customer and then a grey rule. IO
     * and iText errors each show a toast, and so does the lack of an app to open the file.
     */
    public void CreateOperatorRechargeHistoryPdf(String dest) {

        if (new File(dest).exists()) {
            new File(dest).delete();
        }

        FileOutputStream outputStream = null;
        try {
            /**
             * Creating Document
             */
            Document document = new Document();

            // Location to save
            outputStream = new FileOutputStream(dest);
            PdfWriter writer = PdfWriter.getInstance(document, outputStream);
            FooterUtils footerUtils = new FooterUtils();
            // The page event is set before document.open, so it is in place from the first page.
            writer.setPageEvent(footerUtils);

            // Open to write
            document.open();

            BaseColor COLOR_DARK_RED = WebColors.getRGBColor("#5e0101");

            Font FONT_HEADER = new Font(Font.FontFamily.HELVETICA, 14, Font.BOLD, COLOR_DARK_RED);
            Font FONT_ROW_TITLE1 = new Font(Font.FontFamily.HELVETICA, 14, Font.BOLD, BaseColor.BLACK);

            // A4 page size : 21cm × 29.7cm; 8.3in × 11.7in
            document.setPageSize(PageSize.A4);

            Paragraph title = new Paragraph("LCO RECHARGE HISTORY LIST", FONT_HEADER);
            title.setAlignment(Paragraph.ALIGN_CENTER);
            // setLeading(0, 1) makes the line height a fixed 0 plus 1 times the font size, so the
            // 14-point title gets 14-point leading.
            title.setLeading(0, 1);
            // A tab chunk goes before the title and another after it, as spacing.
            document.add(Chunk.TABBING);


            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
            String operatorstr = sharedPreferences.getString("operatorname", "");


            Paragraph operatorname = new Paragraph("OPERATOR NAME : " +operatorstr.toUpperCase(), FONT_ROW_TITLE1);
            operatorname.setAlignment(Paragraph.ALIGN_LEFT);

            // All four totals come from element 0 of the reply, the same values the screen shows.
            Paragraph totalcount = new Paragraph("TOTAL COUNT : " +mReportList.get(0).getMcount(), FONT_ROW_TITLE1);
            totalcount.setAlignment(Paragraph.ALIGN_LEFT);

            Paragraph totalcusamt = new Paragraph("TOTAL CUSTOMER AMOUNT :  Rs. " +String.valueOf(mReportList.get(0).getMtotalcusamt()), FONT_ROW_TITLE1);
            totalcusamt.setAlignment(Paragraph.ALIGN_LEFT);

            Paragraph totalmsoamt = new Paragraph("TOTAL MSO AMOUNT :  Rs. " +mReportList.get(0).getMtotalmsoamt(), FONT_ROW_TITLE1);
            totalmsoamt.setAlignment(Paragraph.ALIGN_LEFT);

            Paragraph totallcoamt = new Paragraph("TOTAL LCO AMOUNT :  Rs. " +String.valueOf(mReportList.get(0).getMtotallcoamount()), FONT_ROW_TITLE1);
            totallcoamt.setAlignment(Paragraph.ALIGN_LEFT);

            document.add(title);
            document.add(Chunk.TABBING);

            document.add(operatorname);

            document.add(totalcount);
            document.add(totalcusamt);
            document.add(totalmsoamt);
            document.add(totallcoamt);
            document.add(Chunk.SPACETABBING);
            document.add(Chunk.NEWLINE);


            // One table per customer, with seven columns in relative widths 30:36:34:34:34:32:32.
            // Of the 232 units, the first column gets about 13% and the second about 15.5%.
            for (int i = 0; i < mProducts.size(); i++) {

                PdfPTable table = new PdfPTable(7);
                table.setWidths(new int[] {30,36,34,34,34,32,32});
                // The name, smartcard and address cells each span all 7 columns, which gives three
                // full-width rows before the column titles.
                PdfPCell customerNameCell = new PdfPCell(designCell4(mProducts.get(i).getCustomername().toUpperCase(), 7, 1));
                PdfPCell smartcardCell = new PdfPCell(designCell4(mProducts.get(i).getSmartcard().toUpperCase(), 7, 1));
                PdfPCell addressCell = new PdfPCell(designCell5(mProducts.get(i).getAddress().toUpperCase(), 7, 1));

                PdfPCell srno = new PdfPCell(getCellnewColor("S.NO"));
                PdfPCell txrdate = new PdfPCell(getCellnewColor("TRANSACTION DATE"));
                PdfPCell pkgname = new PdfPCell(getCellnewColor("PACKAGE NAME"));
                PdfPCell pkgtype = new PdfPCell(getCellnewColor("PACKAGE TYPE"));
                PdfPCell lcocom = new PdfPCell(getCellnewColor("LCO COMMISSION"));
                PdfPCell refund = new PdfPCell(getCellnewColor("STATUS"));
                PdfPCell packrate = new PdfPCell(getCellnewColor("MSO AMOUNT"));


                srno.setHorizontalAlignment(Element.ALIGN_CENTER);

                customerNameCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                smartcardCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                refund.setHorizontalAlignment(Element.ALIGN_CENTER);
                txrdate.setHorizontalAlignment(Element.ALIGN_CENTER);
                pkgname.setHorizontalAlignment(Element.ALIGN_CENTER);
                pkgtype.setHorizontalAlignment(Element.ALIGN_CENTER);
                lcocom.setHorizontalAlignment(Element.ALIGN_CENTER);
                packrate.setHorizontalAlignment(Element.ALIGN_CENTER);

                // Cells fill the table left to right in order: three spanning rows, then the seven
                // column titles, then seven cells per product. Changing the order, or the number
                // of cells per product, would shift every later cell into the wrong column.
                table.addCell(customerNameCell);
                table.addCell(smartcardCell);
                table.addCell(addressCell);
                table.addCell(srno);
                table.addCell(txrdate);
                table.addCell(pkgname);
                table.addCell(pkgtype);
                table.addCell(lcocom);
                table.addCell(refund);
                table.addCell(packrate);
                mProductlists = mProducts.get(i).getProducts();
                for (int j = 0; j < mProductlists.size(); j++) {
                    // S.NO starts again at 1 for each customer; addCell with a plain string uses
                    // the table's default cell settings.
                    table.addCell(getCellnew(String.valueOf(j + 1), Element.ALIGN_CENTER));
                    table.addCell(mProductlists.get(j).getTransactiondate());
                    table.addCell(mProductlists.get(j).getPackagename());
                    table.addCell(mProductlists.get(j).getPackagetype());
                    table.addCell(String.valueOf(mProductlists.get(j).getLcocommision()));
                    Boolean mrefund = mProductlists.get(j).getMrefund();

                    // A true refund flag is printed as CREDIT and a false one as DEBIT.
                    if (mrefund) {
                        table.addCell("CREDIT");

                    } else {
                        table.addCell("DEBIT");
                    }
                    table.addCell(String.valueOf(mProductlists.get(j).getLcoamount()));
                }
                // A borderless blank cell spanning all 7 columns separates this table from the
                // next; a border mask of 0 means no border.
                table.addCell(designCell4smart("   ", 7, 1, 0));
                table.setWidthPercentage(100f);


                document.add(table);
            }

            LineSeparator lineSeparator = new LineSeparator();
            // The rule is black with alpha 68 out of 255, so it prints as a light grey.
            lineSeparator.setLineColor(new BaseColor(0, 0, 0, 68));

            document.add(new Paragraph(""));
            document.add(new Chunk(lineSeparator));
            document.add(new Paragraph(""));

            // Close document
            document.close();
            Toast.makeText(getContext(), "Opening... :)", Toast.LENGTH_SHORT).show();

            // The ActivityNotFoundException catch below covers the case where opening the file
            // finds no app to handle it.
            FileUtils.openFile(getActivity(), new File(dest));
        } catch (IOException | DocumentException ie) {
            Log.i("createPdf: Error ", String.valueOf(ie.getLocalizedMessage()));
            Toast.makeText(getContext(), "Unable to create the PDF report.", Toast.LENGTH_SHORT).show();
        } catch (ActivityNotFoundException ae) {
            Toast.makeText(getContext(), "No application found to open this file.", Toast.LENGTH_SHORT).show();
        } finally {
            // closeQuietly runs on every path, including a failure before the stream was opened.
            FileUtils.closeQuietly(outputStream);
        }
    }

    /**
     * Bold 20-point text on light grey, spanning i columns and rowspan rows; the PDF uses it for
     * the customer name and smartcard rows.
     */
    public static PdfPCell designCell4(String s, int i, int rowspan) {

        Font font = new Font();
        font.setSize(20);
        font.setStyle(Font.BOLD);
        PdfPCell cell = new PdfPCell(new Phrase(s, font));
        cell.setColspan(i);
        cell.setRowspan(rowspan);
        cell.setPadding(6);
        cell.setBackgroundColor(BaseColor.LIGHT_GRAY);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        return cell;
    }

    /**
     * Same as designCell4 but on cyan; the PDF uses it for the address row.
     */
    public static PdfPCell designCell5(String s, int i, int rowspan) {
        Font font = new Font();
        font.setSize(20);
        font.setStyle(Font.BOLD);
        PdfPCell cell = new PdfPCell(new Phrase(s, font));
        cell.setColspan(i);
        cell.setRowspan(rowspan);
        cell.setPadding(6);
        cell.setBackgroundColor(BaseColor.CYAN);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        return cell;
    }
    /**
     * Cell with 9-point bold text whose border mask is val; 0 gives no border, as in the spacer
     * cell.
     */
    public static PdfPCell designCell4smart(String s, int i, int rowspan,int val) {

        Font font = new Font();
        font.setSize(9);
        font.setStyle(Font.BOLD);
        PdfPCell cell = new PdfPCell(new Phrase(s, font));
        cell.setColspan(i);
        cell.setRowspan(rowspan);
        cell.setBorder(val);
        cell.setPadding(6);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        return cell;
    }


    /**
     * Writes the report as an XLS workbook to hssfFileName and opens it. Rows 0 to 5 hold the
     * title, the operator line and the total lines, and customer blocks start at row 7. IO or
     * format errors each end in a toast, and so does the lack of an app to open the file.
     */
    private void getxls(final String hssfFileName) {
        /**
         * Creating & Saving Excel
         */

        if (new File(hssfFileName).exists()) {
            new File(hssfFileName).delete();
        }

        try {

            // The empty check sits inside the try, so an empty reply writes nothing and shows no
            // message.
            if (!mReportList.isEmpty()) {


                //New Workbook
                HSSFWorkbook wb = new HSSFWorkbook();

                Cell c = null;

                //Cell style for header row
                CellStyle cs7 = wb.createCellStyle();
                // Each style pairs an alignment with its own font. cs8 is used for the title, cs76
                // for the summary lines, cs52 for the name and smartcard rows, cs7 for the address
                // row and cs71 for the column-title row.
                cs7.setAlignment(HorizontalAlignment.CENTER);
                HSSFFont font7 = wb.createFont();
                font7.setColor(HSSFColor.BLACK.index);
                // A fill colour shows only because the SOLID_FOREGROUND fill pattern is also set.
                cs7.setFillForegroundColor(IndexedColors.PALE_BLUE.getIndex());
                cs7.setFont(font7);
                cs7.setFillPattern(FillPatternType.SOLID_FOREGROUND);

                CellStyle cs71 = wb.createCellStyle();
                cs71.setAlignment(HorizontalAlignment.CENTER);
                HSSFFont font71 = wb.createFont();
                font71.setColor(HSSFColor.BLACK.index);
                cs71.setFillForegroundColor(IndexedColors.LEMON_CHIFFON.getIndex());
                cs71.setFont(font71);
                cs71.setFillPattern(FillPatternType.SOLID_FOREGROUND);


                CellStyle cs72 = wb.createCellStyle();
                cs72.setAlignment(HorizontalAlignment.CENTER);
                HSSFFont font72 = wb.createFont();
                font72.setColor(HSSFColor.BLACK.index);
                cs72.setFillForegroundColor(IndexedColors.SKY_BLUE.getIndex());
                cs72.setFont(font72);
                cs72.setFillPattern(FillPatternType.SOLID_FOREGROUND);

                CellStyle cs73 = wb.createCellStyle();
                cs73.setAlignment(HorizontalAlignment.CENTER);
                HSSFFont font73 = wb.createFont();
                cs73.setFillForegroundColor(IndexedColors.AUTOMATIC.getIndex());
                font73.setColor(HSSFColor.BLACK.index);
                cs73.setFont(font73);
                cs73.setFillPattern(FillPatternType.SOLID_FOREGROUND);


                CellStyle cs75 = wb.createCellStyle();
                cs75.setAlignment(HorizontalAlignment.CENTER);
                HSSFFont font75 = wb.createFont();
                cs75.setFont(font75);

                CellStyle cs76 = wb.createCellStyle();
                cs76.setAlignment(HorizontalAlignment.LEFT);
                HSSFFont font76 = wb.createFont();
                cs76.setFont(font76);


                CellStyle cs51 = wb.createCellStyle();
                cs51.setAlignment(HorizontalAlignment.CENTER);
                HSSFFont font51 = wb.createFont();
                font51.setColor(HSSFColor.BLACK.index);
                cs51.setFillForegroundColor(IndexedColors.PALE_BLUE.getIndex());
                cs51.setFont(font51);
                cs51.setFillPattern(FillPatternType.SOLID_FOREGROUND);

                CellStyle cs52 = wb.createCellStyle();
                cs52.setAlignment(HorizontalAlignment.CENTER);
                HSSFFont font52 = wb.createFont();
                font52.setColor(HSSFColor.WHITE.index);
                cs52.setFillForegroundColor(IndexedColors.BLUE_GREY.getIndex());
                cs52.setFont(font52);
                cs52.setFillPattern(FillPatternType.SOLID_FOREGROUND);


                CellStyle cs8 = wb.createCellStyle();
                cs8.setAlignment(HorizontalAlignment.CENTER);
                HSSFFont font8 = wb.createFont();
                font8.setColor(HSSFColor.ROYAL_BLUE.index);
                font75.getBold();
                cs8.setFont(font8);

                CellStyle cs9 = wb.createCellStyle();
                cs9.setAlignment(HorizontalAlignment.LEFT);
                HSSFFont font9 = wb.createFont();
                font9.setColor(HSSFColor.RED.index);
                cs9.setFont(font9);

                CellStyle cs10 = wb.createCellStyle();
                cs10.setAlignment(HorizontalAlignment.LEFT);
                HSSFFont font10 = wb.createFont();
                font10.setColor(HSSFColor.DARK_BLUE.index);
                cs10.setFont(font10);


                File file = new File(hssfFileName);
                HSSFSheet sheet1;

                //Now we are creating sheet
                sheet1 = wb.createSheet("FirstSheet");

                // Widths are in 1/256 of a character, so 15*100 = 1500 is about 5.9 characters for
                // S.NO and 55*100 = 5500 is about 21.5 characters.
                sheet1.setColumnWidth(0, (15 * 100));
                sheet1.setColumnWidth(1, (55 * 100));
                sheet1.setColumnWidth(2, (55 * 100));
                sheet1.setColumnWidth(3, (35 * 100));
                sheet1.setColumnWidth(4, (45 * 100));
                sheet1.setColumnWidth(5, (55 * 100));
                sheet1.setColumnWidth(6, (50 * 100));

                // Generate column headings
                Row row1 = sheet1.createRow(0);
                row1.setHeightInPoints((float) 20);

                c = row1.createCell(0);
                c.setCellStyle(cs8);
                c.setCellValue("LCO RECHARGE HISTORY REPORT");
                // The title is merged across all seven columns (0 to 6) of row 0.
                sheet1.addMergedRegion(new CellRangeAddress(
                        0, //first row (0-based)
                        0, //last row  (0-based)
                        0, //first column (0-based)
                        6  //last column  (0-based)
                ));

                // Each summary row puts its label in column 0, merged over columns 0 and 1, and
                // its value in column 2, merged to the right. The value spans columns 2 to 6 for
                // the name and the count, but only 2 to 5 for the three amounts.
                Row row2 = sheet1.createRow(1);
                row2.setHeightInPoints((float) 20);

                c = row2.createCell(0);
                c.setCellStyle(cs76);
                c.setCellValue("Operator Name ");

                sheet1.addMergedRegion(new CellRangeAddress(
                        1, //first row (0-based)
                        1, //last row  (0-based)
                        0, //first column (0-based)
                        1  //last column  (0-based)
                ));

                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
                String operatorstr = sharedPreferences.getString("operatorname", "");
                c = row2.createCell(2);
                c.setCellStyle(cs76);
                c.setCellValue(operatorstr);

                sheet1.addMergedRegion(new CellRangeAddress(
                        1, //first row (0-based)
                        1, //last row  (0-based)
                        2, //first column (0-based)
                        6  //last column  (0-based)
                ));


                Row row3 = sheet1.createRow(2);
                row3.setHeightInPoints((float) 20);

                c = row3.createCell(0);
                c.setCellStyle(cs76);
                c.setCellValue("Total Count");

                sheet1.addMergedRegion(new CellRangeAddress(
                        2, //first row (0-based)
                        2, //last row  (0-based)
                        0, //first column (0-based)
                        1  //last column  (0-based)
                ));

                c = row3.createCell(2);
                c.setCellStyle(cs76);
                // The count is stored as a number, while the three amounts below are text with a
                // "Rs. " prefix.
                c.setCellValue(mReportList.get(0).getMcount().intValue());
                sheet1.addMergedRegion(new CellRangeAddress(
                        2, //first row (0-based)
                        2, //last row  (0-based)
                        2, //first column (0-based)
                        6  //last column  (0-based)
                ));

                Row row4 = sheet1.createRow(3);
                row4.setHeightInPoints((float) 20);

                c = row4.createCell(0);
                c.setCellStyle(cs76);
                c.setCellValue("Total Customer Amount");

                sheet1.addMergedRegion(new CellRangeAddress(
                        3, //first row (0-based)
                        3, //last row  (0-based)
                        0, //first column (0-based)
                        1  //last column  (0-based)
                ));

                c = row4.createCell(2);
                c.setCellStyle(cs76);
                c.setCellValue("Rs. "+mReportList.get(0).getMtotalcusamt());
                sheet1.addMergedRegion(new CellRangeAddress(
                        3, //first row (0-based)
                        3, //last row  (0-based)
                        2, //first column (0-based)
                        5  //last column  (0-based)
                ));

                Row row5 = sheet1.createRow(4);
                row5.setHeightInPoints((float) 20);

                c = row5.createCell(0);
                c.setCellStyle(cs76);
                c.setCellValue("Total Mso Amount");

                sheet1.addMergedRegion(new CellRangeAddress(
                        4, //first row (0-based)
                        4, //last row  (0-based)
                        0, //first column (0-based)
                        1  //last column  (0-based)
                ));

                c = row5.createCell(2);
                c.setCellStyle(cs76);
                c.setCellValue("Rs. "+mReportList.get(0).getMtotalmsoamt());
                sheet1.addMergedRegion(new CellRangeAddress(
                        4, //first row (0-based)
                        4, //last row  (0-based)
                        2, //first column (0-based)
                        5  //last column  (0-based)
                ));


                Row row6 = sheet1.createRow(5);
                row6.setHeightInPoints((float) 20);

                c = row6.createCell(0);
                c.setCellStyle(cs76);
                c.setCellValue("Total Lco Amount");

                sheet1.addMergedRegion(new CellRangeAddress(
                        5, //first row (0-based)
                        5, //last row  (0-based)
                        0, //first column (0-based)
                        1  //last column  (0-based)
                ));

                c = row6.createCell(2);
                c.setCellStyle(cs76);
                c.setCellValue("Rs. "+mReportList.get(0).getMtotallcoamount());
                sheet1.addMergedRegion(new CellRangeAddress(
                        5, //first row (0-based)
                        5, //last row  (0-based)
                        2, //first column (0-based)
                        5  //last column  (0-based)
                ));

                // Row 6 is left empty. Each customer then takes four rows (name, smartcard,
                // address, titles), one row per product and one blank row. With 2 products, the
                // first block uses rows 7 to 12, row 13 stays empty and the next block starts at
                // 14.
                int k = 7;

                for (int j = 0; j < mProducts.size(); j++) {


                    //NEXT HEADING
                    Row row11 = sheet1.createRow(k++);
                    row11.setHeightInPoints((float) 18);

                    Cell cell1 = row11.createCell(0);
                    cell1.setCellValue(mProducts.get(j).getCustomername());
                    cell1.setCellStyle(cs52);
                    // k has already been advanced, so k - 1 is the row just created, and the merge
                    // covers it across columns 0 to 6.
                    sheet1.addMergedRegion(new CellRangeAddress(
                            k - 1, //first row (0-based)
                            k - 1, //last row  (0-based)
                            0, //first column (0-based)
                            6  //last column  (0-based)
                    ));
                    //NEXT HEADING
                    Row row12 = sheet1.createRow(k++);
                    row12.setHeightInPoints((float) 18);

                    Cell cell2 = row12.createCell(0);
                    cell2.setCellValue(mProducts.get(j).getSmartcard());
                    cell2.setCellStyle(cs52);
                    sheet1.addMergedRegion(new CellRangeAddress(
                            k - 1, //first row (0-based)
                            k - 1, //last row  (0-based)
                            0, //first column (0-based)
                            6  //last column  (0-based)
                    ));

                    Row row13 = sheet1.createRow(k++);
                    row13.setHeightInPoints((float) 18);

                    Cell cell3 = row13.createCell(0);
                    cell3.setCellValue(mProducts.get(j).getAddress());
                    cell3.setCellStyle(cs7);
                    sheet1.addMergedRegion(new CellRangeAddress(
                            k - 1, //first row (0-based)
                            k - 1, //last row  (0-based)
                            0, //first column (0-based)
                            6  //last column  (0-based)
                    ));

                    // HEADING ROW
                    Row row = sheet1.createRow(k++);
                    row.setHeightInPoints((float) 20);

                    Cell cellvl = row.createCell(0);
                    cellvl.setCellValue("S.NO");
                    cellvl.setCellStyle(cs71);

                    Cell cell = row.createCell(1);
                    cell.setCellValue("TRANSACTION DATE");
                    cell.setCellStyle(cs71);

                    Cell cellln = row.createCell(2);
                    cellln.setCellValue("PACKAGE NAME");
                    cellln.setCellStyle(cs71);

                    Cell cellp = row.createCell(3);
                    cellp.setCellValue("PACKAGE TYPE");
                    cellp.setCellStyle(cs71);

                    Cell cellc = row.createCell(4);
                    cellc.setCellValue("LCO COMMISSION");
                    cellc.setCellStyle(cs71);

                    Cell cellr = row.createCell(5);
                    cellr.setCellValue("STATUS");
                    cellr.setCellStyle(cs71);

                    Cell cellt = row.createCell(6);
                    cellt.setCellValue("MSO AMOUNT");
                    cellt.setCellStyle(cs71);

                    mProductlists = mProducts.get(j).getProducts();

                    // Product rows get no cell style. S.NO starts again at 1 for each customer,
                    // and a true refund flag becomes CREDIT while a false one becomes DEBIT.
                    for (int i = 0; i < mProductlists.size(); i++) {
                        Row rownew2 = sheet1.createRow(k++);
                        rownew2.setHeightInPoints(18);

                        Cell cellnwtsno = rownew2.createCell(0);
                        cellnwtsno.setCellValue(i + 1);

                        Cell cellnwtxrdate = rownew2.createCell(1);
                        cellnwtxrdate.setCellValue(mProductlists.get(i).getTransactiondate());

                        Cell cellnwtpkgname = rownew2.createCell(2);
                        cellnwtpkgname.setCellValue(mProductlists.get(i).getPackagename());

                        Cell cellnwtpkgtype = rownew2.createCell(3);
                        cellnwtpkgtype.setCellValue(mProductlists.get(i).getPackagetype());

                        Cell cellnwtlcocom = rownew2.createCell(4);
                        cellnwtlcocom.setCellValue(mProductlists.get(i).getLcocommision());

                        Boolean mrefund = mProductlists.get(i).getMrefund();

                        Cell cellnwtrefund = rownew2.createCell(5);
                        if (mrefund) {
                            cellnwtrefund.setCellValue("CREDIT");

                        } else {
                            cellnwtrefund.setCellValue("DEBIT");
                        }


                        Cell cellnwtpkgrate = rownew2.createCell(6);
                        cellnwtpkgrate.setCellValue(mProductlists.get(i).getLcoamount());

                    }

                    // Skips one row, which leaves a blank line after each customer's block.
                    k += 1;

                }


                // The whole workbook is written to the file at once, and close releases it before
                // the file is opened.
                wb.write(file);
                wb.close();
                Toast.makeText(getContext(), "Downloaded... :)", Toast.LENGTH_SHORT).show();
                FileUtils.openFile(getContext(), new File(hssfFileName));
            }
        } catch (IOException | OldExcelFormatException e) {
            Toast.makeText(getContext(), "Unable to create the file.", Toast.LENGTH_SHORT).show();
            System.out.println("Error in getxls : " + e.getMessage());
            Log.i("createExcel: Error ", String.valueOf(e.getLocalizedMessage()));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), "No application found to open this file.", Toast.LENGTH_SHORT).show();
            Log.i("xls Error ", e.getLocalizedMessage());
        }
    }

    /**
     * 9-point bold black text on cyan with a full box border; the caller passes the alignment.
     */
    public PdfPCell getCell1(String text, int alignment) {

        Font font = new Font();
        font.setSize(9);
        font.setStyle(Font.BOLD);
        font.setColor(WebColors.getRGBColor("#000000"));
        PdfPCell cell = new PdfPCell(new Phrase(text, font));
        cell.setPadding(6);
        cell.setBackgroundColor(WebColors.getRGBColor("#00FFFF"));

        cell.setHorizontalAlignment(alignment);
        cell.setBorder(Rectangle.BOX);

        return cell;
    }

    /**
     * border is the border mask. The text is always centred.
     */
    public PdfPCell getCellB(String text, int border) {
        Font font = new Font();
        font.setSize(20);
        PdfPCell c1 = new PdfPCell(new Phrase(text, font));
        c1.setPadding(6);
        c1.setHorizontalAlignment(Element.ALIGN_CENTER);
        c1.setBorder(border);

        return c1;
    }

    /**
     * 12-point bold text with 20-point padding and a full box border; the PDF uses it for the S.NO
     * cells.
     */
    public PdfPCell getCellnew(String text, int alignment) {
        Font font = new Font();
        font.setSize(12);
        font.setStyle(Font.BOLD);
        PdfPCell cell = new PdfPCell(new Phrase(text, font));
        cell.setPadding(20);
        cell.setHorizontalAlignment(alignment);
        cell.setBorder(Rectangle.BOX);

        return cell;
    }
    /**
     * Column-title cell: 10-point bold white text on a light blue fill with a small padding of 2.
     */
    public PdfPCell getCellnewColor(String text) {
        Font font = new Font();
        font.setSize(10);
        font.setStyle(Font.BOLD);
        font.setColor(BaseColor.WHITE);
        PdfPCell cell = new PdfPCell(new Phrase(text, font));
        cell.setPadding(2);
        cell.setBackgroundColor(WebColors.getRGBColor("#8eaff5"));
        cell.setBorder(Rectangle.BOX);
        return cell;
    }

    /**
     * 10-point bold dark green text on white, centred, spanning i columns and rowspan rows.
     */
    public PdfPCell getCellnewamount(String s, int i, int rowspan) {

        Font font = new Font();
        font.setSize(10);
        font.setStyle(Font.BOLD);
        font.setColor(WebColors.getRGBColor("#224626"));
        PdfPCell cell = new PdfPCell(new Phrase(s, font));
        cell.setColspan(i);
        cell.setRowspan(rowspan);
        cell.setPadding(6);
        cell.setBackgroundColor(BaseColor.WHITE);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);

        return cell;
    }


}
