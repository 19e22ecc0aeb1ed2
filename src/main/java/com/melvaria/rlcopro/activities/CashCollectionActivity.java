/*
 * Shows a cash collection report for one smartcard over a chosen date range, as an on-screen table
 * plus downloadable Excel and PDF files. onCreate reads the card and subscriber from the launching
 * Intent and sets both dates to today. It then starts two Retrofit requests: one fills the table
 * and totals strip, the other fills the totals strip alone. The start and end dates live in static
 * fields shared with two static DialogFragment pickers and their listeners, which keep the start
 * no later than the end. The Get button rebuilds the table from the date fields. The Excel and PDF
 * buttons check storage permission, fetch the same range again, write the file with Apache POI or
 * iText, and open it.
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
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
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
import com.itextpdf.text.pdf.PdfPRow;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.draw.LineSeparator;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.FileUtils;
import com.melvaria.rlcopro.helper.FooterUtils;
import com.melvaria.rlcopro.helper.LocaleHelper;
import com.melvaria.rlcopro.helper.PermissionChecker;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.model.Singlesmartcardpayment;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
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

public class CashCollectionActivity extends AppCompatActivity {
    /**
     * Shown before every request and cancelled in both callbacks. onCreate starts two requests on
     * this one dialog, so the first response to arrive hides it while the other may still be
     * pending.
     */
    private ProgressDialog progressDialog;

    /**
     * Holds the most recent connection-failure alert; each failed request replaces it with a new
     * one.
     */
    private AlertDialog mInfo;
    @BindView(R.id.mcash_smartcard)
    TextView mcashsmartcard;
    /**
     * Reused as a cursor: each header, "No Data" or data row is built here and then added to
     * mTableLayout.
     */
    private TableRow mTableRow;
    /**
     * Recreated by every handlesmartcardpayment call and added as the scroll view's child. A
     * HorizontalScrollView accepts only one direct child, so the old table must be removed before
     * a new one is added, as the Get button does.
     */
    private TableLayout mTableLayout;
    private PermissionChecker checker;
    /**
     * Filled from the subscriber_Cash extra. When it is non-null, both exported reports print it
     * as the customer name instead of subscribername.
     */
    private String mcashsubname;
    @BindView(R.id.mcash_subscribername)
    TextView msubname;
    /**
     * myCalender holds the picked end date and myCalender1 the picked start date. They are static
     * so the static label helpers and picker fragments can reach them; onCreate replaces both with
     * fresh instances.
     */
    private static Calendar myCalender,myCalender1;
    private static String TAG = CashCollectionActivity.class.getSimpleName();
    private String Date = "";
    /**
     * Assigned in onCreate and cleared in onDestroy. The static picker fragments hand them to
     * DatePickerDialog, so a pick is reported to these rather than to the fragments.
     */
    private static DatePickerDialog.OnDateSetListener dateSetListener,startdateSetListener;
    /**
     * These are static so updateDateLabel and updateLabel can reach them. They point at the views
     * of the most recently created activity until that activity is destroyed.
     */
    static EditText mStartDate,mEndDate;
    /**
     * Both hold dates as year-month-day strings joined by "-". The pickers split them on "-" and
     * parse three integers, and the export file names and report headers print them as they stand.
     */
    private static String Startdate ="",EndDate ="";
    @BindView(R.id.ScrollViews_Horizontal_ScrollBar)
    HorizontalScrollView mHorizontalScrollView;
    @BindView(R.id.relativelayout)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.bt_et_cash_get)
    Button mget;
    @BindView(R.id.Tv_EmptyListonline)
    TextView mEmpty;

    @BindView(R.id.lco_excel_report)
    Button mExcel;
    @BindView(R.id.pdf_downloads)
    Button mPdfdownload;
    @BindView(R.id.mtotaloverduevalue)
    TextView moverduevalue;
    @BindView(R.id.mtotally)
    LinearLayout mtotally;
    @BindView(R.id.mtotalcollectedvalue)
    TextView mcollectedvalue;
    @BindView(R.id.mtotalunpaidvalue)
    TextView munpaidvalue;
    /**
     * Filled from the smartcardCash and subscriberCash extras. When both are non-null, this pair
     * is used instead of id and mcashsubname.
     */
    private String subscribername,smartcard;
    @BindView(R.id.backarrrow)
    ImageView mbackarrow;
    /**
     * Card number from the smartcard_Cash extra. The export requests' fallback branch assigns
     * smartcard into it, so once an export has run from that branch it is never null again.
     */
    private String id;
    /**
     * Holds the latest list returned by any of the requests. Every handler overwrites it, and all
     * of them read their totals from element 0.
     */
    private List<Singlesmartcardpayment>  mReporteeedList;
    /**
     * Content rows of element 0 of the latest response; the table, the PDF and the sheet each get
     * one row per entry.
     */
    private List<Singlesmartcardpayment.content> mReportList;
    private String tot_paid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_collection);
        ButterKnife.bind(this);
        // Each check may pop a system permission request (codes 3 and 2). Their return values are
        // ignored; the export buttons check again through PermissionChecker before writing.
        isReadStoragePermissionGranted();
        isWriteStoragePermissionGranted();
        mStartDate=findViewById(R.id.et_cash_startdate);
        mEndDate=findViewById(R.id.et_cash_enddate);
        checker = new PermissionChecker((getApplicationContext()));
        progressDialog = CommonUtils.getProgressDialog(this);
        myCalender = Calendar.getInstance();
        myCalender1 = Calendar.getInstance();
        // The activity accepts two pairs of extras. The smartcardCash/subscriberCash pair is read
        // below and wins when both of its values are present.
        Intent intent = getIntent();
        id = intent.getStringExtra("smartcard_Cash");
        mcashsubname = intent.getStringExtra("subscriber_Cash");
        Intent intent1 = getIntent();
        smartcard = intent1.getStringExtra("smartcardCash");
        subscribername = intent1.getStringExtra("subscriberCash");
        if (id!=null){
            Log.i("id",id);
        }

        Calendar c = Calendar.getInstance();
        // Locale.US keeps the pattern's output independent of the device language, which matters
        // because the pickers later split this text on "-".
        SimpleDateFormat simpleDateFormat =new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Both ends start on the same day, so the first load covers a single day of collections.
        Startdate = simpleDateFormat.format(c.getTime());
        EndDate = simpleDateFormat.format(c.getTime());
        mStartDate.setText(Startdate);
        mEndDate.setText(EndDate);
        mget.setVisibility(View.VISIBLE);
        // If either value of the second pair is missing, the else branch uses id and mcashsubname,
        // even if those are null too.
        if (smartcard != null && subscribername !=null){
            mcashsmartcard.setText(smartcard);
            msubname.setText(subscribername);
            // The table request and the totals request run in parallel. Their callbacks can arrive
            // in either order, and both write the totals strip and mReporteeedList.
            loadcashcollection(Startdate,EndDate,smartcard);
            loadtotalamount(Startdate,EndDate,smartcard);
            Log.i("hai", "hai");
        }else {
            mcashsmartcard.setText(id);
            msubname.setText(mcashsubname);
            loadcashcollection(Startdate,EndDate,id);
            loadtotalamount(Startdate,EndDate,id);
            Log.i("bye", String.valueOf(id));
        }

        // The fragment reads the static Startdate to preset the picker, so that field must hold a
        // parseable date whenever the field is tapped.
        mStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogFragment dialogFragments = new StartDatePickerFragment();
                dialogFragments.show(getSupportFragmentManager(), "Start Date Picker");
            }
        });

        mEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogFragment dialogFragment = new EndDatePickerFragment();
                dialogFragment.show(getSupportFragmentManager(), "EndDate Picker");
            }
        });
         // Handles a picked end date. For example, monthOfYear 2 and dayOfMonth 5 give month 3,
         // padded to "03", and an EndDate of year-"03"-"5". The day stays unpadded, which
         // SimpleDateFormat still parses. updateLabel then writes the padded form from myCalender
         // into the end field.
         dateSetListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // The calendar is set before the comparison so updateLabel formats the picked date
                // even when parsing below fails.
                myCalender.set(Calendar.YEAR, year);
                myCalender.set(Calendar.MONTH, monthOfYear);
                myCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    int month = monthOfYear + 1;
                    String formattedMonth = "" + month;

                    if (month < 10) {

                        formattedMonth = "0" + month;
                    }


                    // The start is re-read from its text field because the other picker or the
                    // clamp in the start listener may have changed it since Startdate was last
                    // set.
                    Startdate = mStartDate.getText().toString();
                    Log.i("enddate",EndDate);
                    EndDate = year + "-" + (formattedMonth) + "-" + (dayOfMonth);

                    Date startDate = sdf.parse(Startdate);

                    Date enddate = sdf.parse(EndDate);

                    // keep the start date from lying after the end date
                    if(enddate.before(startDate))

                    {
                        // Pulls the start forward to the end, so picking an end before the start
                        // collapses the range to the single picked day. For example, a start on
                        // the 10th and an end picked on the 5th leave both on the 5th.
                        Startdate = EndDate;
                        mStartDate.setText(Startdate);
                    }
                } catch (Exception e) {
                    // A parse failure, such as an empty or malformed field, skips only the clamp.
                    // The label update below still runs because it sits outside the try block.
                    System.out.print(e.getMessage());
                }
                updateLabel();
            }

        };

        // Mirror of the end listener for the start date. Here the end is re-read from its field
        // and pushed back to the start when it would lie earlier.
        startdateSetListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalender1.set(Calendar.YEAR, year);
                myCalender1.set(Calendar.MONTH, monthOfYear);
                myCalender1.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    int month = monthOfYear + 1;
                    String formattedMonth = "" + month;

                    if (month < 10) {

                        formattedMonth = "0" + month;
                    }


                    // Reads the end from the field so a clamp made by the end listener is
                    // respected.
                    EndDate = mEndDate.getText().toString();
                    Log.i("enddate",EndDate);
                    Startdate = year + "-" + (formattedMonth) + "-" + (dayOfMonth);

                    Date startDate = sdf.parse(Startdate);

                    Date enddate = sdf.parse(EndDate);

                    // keep the end date from lying before the start date
                    if(enddate.before(startDate))

                    {
                        // Moves the end back to the picked start, for example an end on the 5th
                        // becomes the 12th if the start is picked as the 12th.
                        EndDate = Startdate;
                        mEndDate.setText(EndDate);
                    }
                } catch (Exception e) {
                    System.out.print(e.getMessage());
                }
                // Rewrites the start field from myCalender1, replacing the unpadded Startdate text
                // with a padded one.
                updateDateLabel();
            }

        };



        mbackarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Reloads only the table. The totals strip is refreshed by handlesmartcardpayment itself,
        // not by loadtotalamount, so its labels switch to the shorter table-handler form.
        mget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mget.setBackgroundResource(R.drawable.suspendbutton);
                Startdate = mStartDate.getText().toString();
                EndDate = mEndDate.getText().toString();
                // The Excel button is shown before the response arrives; handlesmartcardpayment
                // hides it again if the new result is empty.
                mExcel.setVisibility(View.VISIBLE);
                // If either field is empty, the old table stays in place and only a toast is
                // shown.
                if(!Startdate.isEmpty() && !EndDate.isEmpty()){
                    // The old table must leave the scroll view first, because
                    // handlesmartcardpayment adds a new one and a second child would be rejected.
                    mHorizontalScrollView.removeView(mTableLayout);
                    // After an export from the fallback branch, id equals smartcard, so both
                    // branches request the same card.
                    if (id!=null){
                        loadcashcollection(Startdate,EndDate,id);}
                        else {
                        loadcashcollection(Startdate,EndDate,smartcard);
                    }}
                else {
                    Toast.makeText(CashCollectionActivity.this,"PLEASE SELECT DATE",Toast.LENGTH_SHORT).show();
                }
            }
        });

        mExcel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Check for storage permission before writing the report
                if (checker.lacksPermissions(PermissionChecker.REQUIRED_PERMISSION)) {
                    PermissionsActivity.startActivityForResult(CashCollectionActivity.this, Integer.valueOf(0), PermissionChecker.REQUIRED_PERMISSION);
                }
                else {
                    // The name uses the static Startdate and EndDate, which the pickers update
                    // before Get is pressed. The file can therefore cover a range other than the
                    // one in the on-screen table, with the range written as "<start> to
                    // <end>.xls".
                    String dest = FileUtils.getAppPath(getApplicationContext())+ "Cash Collection Report " +Startdate+" to "+EndDate +".xls";
                    getxls(dest);
                }
            }
        });
        mPdfdownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Check for storage permission before writing the report
                if (checker.lacksPermissions(PermissionChecker.REQUIRED_PERMISSION)) {
                    PermissionsActivity.startActivityForResult(CashCollectionActivity.this, Integer.valueOf(0), PermissionChecker.REQUIRED_PERMISSION);
                }
                else {
                    // Unlike the Excel name, "to" has no spaces around it here, so the two files
                    // of one range get differently shaped names.
                    String dest = FileUtils.getAppPath(getApplicationContext())+ "Cash Collection Report " +Startdate+"to"+EndDate +".pdf";
                    createpdf(dest);
                }
            }
        });
    }

    //pdf report creating

    private void createpdf(String dest) {
        // Both branches are the same request except for the card argument. They read the saved
        // credentials, ask getsmartcard_Cash for the current range and pass a non-null body to
        // handlepdfreport.
        if (id!=null){
            int operatorId;
            String androidId, deviceId, passWord;
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            // Missing preferences fall back to 0 and empty strings, which are sent to the server
            // as they are.
            operatorId = sharedPreferences.getInt("operatorId", 0);
            androidId = sharedPreferences.getString("androidId", "");
            deviceId = sharedPreferences.getString("deviceId", "");
            passWord = sharedPreferences.getString("passWord", "");
            // A new Retrofit service is built for each request from the base URL in Constants.
            ApiClient apiClient = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getApplicationContext()));
            Call<List<Singlesmartcardpayment>> call = apiClient.getsmartcard_Cash(androidId, deviceId, passWord, operatorId,Startdate, EndDate,id);
            progressDialog.show();
            call.enqueue(new Callback<List<Singlesmartcardpayment>>() {
                @Override
                public void onResponse(Call<List<Singlesmartcardpayment>> call, Response<List<Singlesmartcardpayment>> response) {
                    Log.i(TAG, "ResponseCode: " + response.code());
                    progressDialog.cancel();
                    // A null body is only logged: the spinner closes, no file is written and the
                    // user gets no message.
                    if (response.body() != null) {
                        List<Singlesmartcardpayment> apiResponse = response.body();
                        handlepdfreport(apiResponse,dest);
                    } else {
                        Log.i(TAG,"Response is Empty ");
                    }
                }

                @Override
                public void onFailure(Call<List<Singlesmartcardpayment>> call, Throwable t) {
                    progressDialog.cancel();
                    // Network failures show a red alert and leave any earlier file untouched.
                    mInfo = Responseinfodialog.alertshow(CashCollectionActivity.this, "CONNECTION FAILURE",Color.RED);
                    mInfo.show();
                    t.printStackTrace();
                }
            });
        }
        else {
            int operatorId;
            String androidId, deviceId, passWord;
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            operatorId = sharedPreferences.getInt("operatorId", 0);
            androidId = sharedPreferences.getString("androidId", "");
            deviceId = sharedPreferences.getString("deviceId", "");
            passWord = sharedPreferences.getString("passWord", "");
            ApiClient apiClient = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getApplicationContext()));
            // The assignment expression stores smartcard in id and passes it as the card. This
            // lets handlepdfreport print id on the smartcard line and routes later requests
            // through the first branch.
            Call<List<Singlesmartcardpayment>> call = apiClient.getsmartcard_Cash(androidId, deviceId, passWord, operatorId,Startdate, EndDate,id = smartcard);
            progressDialog.show();
            call.enqueue(new Callback<List<Singlesmartcardpayment>>() {
                @Override
                public void onResponse(Call<List<Singlesmartcardpayment>> call, Response<List<Singlesmartcardpayment>> response) {
                    Log.i(TAG, "ResponseCode: " + response.code());
                    progressDialog.cancel();
                    if (response.body() != null) {
                        List<Singlesmartcardpayment> apiResponse = response.body();
                        handlepdfreport(apiResponse,dest);
                    } else {
                        Log.i(TAG,"Response is Empty ");
                    }
                }

                @Override
                public void onFailure(Call<List<Singlesmartcardpayment>> call, Throwable t) {
                    progressDialog.cancel();
                    mInfo = Responseinfodialog.alertshow(CashCollectionActivity.this, "CONNECTION FAILURE",Color.RED);
                    mInfo.show();
                    t.printStackTrace();
                }
            });
        }
    }



    private void handlepdfreport(List<Singlesmartcardpayment> apiResponse, String createFile) {
        // Overwrites the shared list, so the on-screen totals and this report now refer to the
        // same response.
        mReporteeedList = apiResponse;

        if (!mReporteeedList.isEmpty())
        {
            mReportList = mReporteeedList.get(0).getmContent();
            Log.i("listtwoss", String.valueOf(mReportList.size()));
        }
        else {
            Log.i("listtwos", "hai");
        }
        // Any earlier file at the path is deleted before the empty check, so an empty response
        // leaves no file at all rather than a stale one.
        File file = new File(createFile);
        if (file.exists()) {
            File dfile = new File(createFile);
            dfile.delete();
        }
        // the report needs the totals of the first entry
        if (mReporteeedList.isEmpty()) {
            // Stops here on an empty list because every header line below reads its totals from
            // element 0.
            return;
        }
        FileOutputStream outputStream = null;
        try {
            // A new iText Document defaults to A4. The page event is attached before open so it
            // sees the first page as well as later ones.
            Document document = new Document();
            outputStream = new FileOutputStream(createFile);
            PdfWriter writer = PdfWriter.getInstance(document, outputStream);

            FooterUtils event = new FooterUtils();
            writer.setPageEvent(event);
            document.open();

            Font font = new Font(Font.FontFamily.HELVETICA, 14, Font.BOLD, BaseColor.BLUE);
            Font font2 = new Font(Font.FontFamily.HELVETICA, 12, Font.BOLD, BaseColor.BLACK);
            document.setPageSize(PageSize.A4);
            Paragraph header = new Paragraph("CASH COLLECTION REPORT", font);
            header.setAlignment(Element.ALIGN_CENTER);
            header.setLeading(0, 1);
            document.add(Chunk.TABBING);

            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            String operatorname = sharedPreferences.getString("operatorname", "");

            // Both name lines are built, but only one is added below: the subscriber_Cash name
            // when present, otherwise the subscriberCash name, which may print as "null".
            Paragraph customerNameLine = new Paragraph("Customer Name : " + mcashsubname, font2);
            customerNameLine.setAlignment(Element.ALIGN_LEFT);
            Paragraph subscriberNameLine = new Paragraph("Customer Name : " + subscribername, font2);
            subscriberNameLine.setAlignment(Element.ALIGN_LEFT);
            Paragraph smartcardLine = new Paragraph("Smartcard : " + id , font2);
            smartcardLine.setAlignment(Element.ALIGN_LEFT);
            Paragraph dateLine = new Paragraph("Date : " + Startdate +" to "+EndDate, font2);
            dateLine.setAlignment(Element.ALIGN_LEFT);
            Paragraph operatorNameLine = new Paragraph("Operator Name : " + operatorname, font2);
            operatorNameLine.setAlignment(Element.ALIGN_LEFT);
            // The three totals come from element 0 only; content rows of other list elements never
            // reach the report.
            Paragraph totalCollectedLine = new Paragraph("Total Amount Collected : Rs " +mReporteeedList.get(0).getMtotalpaidamount(), font2);
            totalCollectedLine.setAlignment(Element.ALIGN_LEFT);
            Paragraph totalBalanceLine = new Paragraph("Total Balance Amount : Rs " + mReporteeedList.get(0).getMtotalunpaid(), font2);
            totalBalanceLine.setAlignment(Element.ALIGN_LEFT);
            Paragraph totalExcessLine = new Paragraph("Total Excess Amount : Rs " + mReporteeedList.get(0).getMtotalextraamount(), font2);
            totalExcessLine.setAlignment(Element.ALIGN_LEFT);

            document.add(header);
            document.add(Chunk.TABBING);
            if (mcashsubname !=null)
            {
                document.add(customerNameLine);
            } else document.add(subscriberNameLine);

            document.add(smartcardLine);
            document.add(dateLine);
            document.add(operatorNameLine);
            document.add(Chunk.SPACETABBING);
            document.add(totalCollectedLine);
            document.add(totalBalanceLine);
            document.add(totalExcessLine);
            document.add(Chunk.NEWLINE);

            // Relative column widths summing to 518, so S.NO gets about 43/518, roughly 8%, of the
            // row and PACKAGES 100/518, roughly 19%. The column count and the eight header cells
            // must stay in step.
            PdfPTable table = new PdfPTable(8); // 8 columns
            table.setWidths(new int[]{43,80,55,55,55,60,70,100});

            // Each header cell is copy-constructed from the styled cell that getnewcolor returns.
            PdfPCell S_number = new PdfPCell(getnewcolor("S.NO",Element.ALIGN_CENTER));
            PdfPCell due_period = new PdfPCell(getnewcolor("DUE PERIOD", Element.ALIGN_CENTER));
            PdfPCell due = new PdfPCell(getnewcolor("DUE (Rs)", Element.ALIGN_CENTER));
            PdfPCell paid = new PdfPCell(getnewcolor("PAID (Rs)", Element.ALIGN_CENTER));
            PdfPCell balance = new PdfPCell(getnewcolor("BALANCE (Rs)", Element.ALIGN_CENTER));
            PdfPCell extra = new PdfPCell(getnewcolor("EXCESS  (Rs)", Element.ALIGN_CENTER));
            PdfPCell collectioneddate = new PdfPCell(getnewcolor("COLLECTION DATE", Element.ALIGN_CENTER));
            PdfPCell packages = new PdfPCell(getnewcolor("PACKAGES", Element.ALIGN_CENTER));

            // PdfPTable fills cells left to right and starts a new row after every eighth, so each
            // loop pass below must add exactly eight cells in this order.
            table.addCell(S_number);
            table.addCell(due_period);
            table.addCell(due);
            table.addCell(paid);
            table.addCell(balance);
            table.addCell(extra);
            table.addCell(collectioneddate);
            table.addCell(packages);

            PdfPRow row = table.getRow(0);
            PdfPCell[] cells = row.getCells();

            // Read again from element 0 so the loop uses the same response whose totals were
            // printed above.
            mReportList = mReporteeedList.get(0).getmContent();
            for(int i = 0; i < mReportList.size(); i++){

                // Only the serial number gets a styled cell. The other seven values use the
                // table's default cell, in the same order as the headers: due period, due, paid,
                // balance, excess, collection date, packages.
                table.addCell(getCellnew(String.valueOf(i + 1), Element.ALIGN_CENTER));
                table.addCell(mReportList.get(i).getmDuedate());
                table.addCell(mReportList.get(i).getmDueamount());
                table.addCell(mReportList.get(i).getMpaidamount());
                table.addCell(mReportList.get(i).getmNewbalance());
                table.addCell(mReportList.get(i).getmExtraamount());
                table.addCell(mReportList.get(i).getmCollectedDate());
                table.addCell(mReportList.get(i).getmPackages());
            }
            // Makes the table span the full text width, so the relative widths above are shares of
            // that width.
            table.setWidthPercentage(100);

            document.add(table);

            LineSeparator line = new LineSeparator();
            // Black with alpha 68 out of 255, giving a light grey rule under the table.
            line.setLineColor(new BaseColor(0, 0, 0, 68));
            Paragraph p = new Paragraph("");
            document.add(p);

            document.add(new Chunk(line));
            p = new Paragraph("");
            document.add(p);
            // The document is closed before opening the file so all content is written. The stream
            // itself is closed in the finally block even when writing fails.
            document.close();
            Toast.makeText(getApplicationContext(), "Downloaded... :)", Toast.LENGTH_SHORT).show();
            // Opening can throw ActivityNotFoundException after the file is already complete. That
            // case gets its own toast, and the file stays on disk.
            FileUtils.openFile(CashCollectionActivity.this, new File(createFile));
        } catch (IOException | DocumentException e) {
            Log.i("createPdf: Error ", String.valueOf(e.getLocalizedMessage()));
            Toast.makeText(getApplicationContext(), "Unable to create the PDF report.", Toast.LENGTH_SHORT).show();
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), "No application found to open this file.", Toast.LENGTH_SHORT).show();
        } finally {
            FileUtils.closeQuietly(outputStream);
        }


    }

    /**
     * Builds a table header cell: 9pt bold white text on a fixed fill colour, padding 5, a full
     * box border and the horizontal alignment passed in.
     */
    private PdfPCell getnewcolor(String s,int value) {

        Font f = new Font();
        f.setSize(9);
        f.setStyle(Font.BOLD);
        f.setColor(BaseColor.WHITE);
        PdfPCell cel = new PdfPCell(new Phrase(s,f));
        cel.setPadding(5);
        BaseColor myColor = WebColors.getRGBColor("#2cd46a");
        cel.setBackgroundColor(myColor);
        cel.setHorizontalAlignment(value);
        cel.setBorder(Rectangle.BOX);
        return cel;
    }


    /**
     * Builds a data cell: 9pt bold black text, no fill, padding 5, a box border and the given
     * alignment.
     */
    public PdfPCell getCellnew(String text, int alignment) {

        Font f = new Font();
        f.setSize(9);
        f.setStyle(Font.BOLD);
        f.setColor(BaseColor.BLACK);
        PdfPCell cell = new PdfPCell(new Phrase(text, f));
        cell.setPadding(5);
        cell.setHorizontalAlignment(alignment);
        cell.setBorder(Rectangle.BOX);
        return cell;

    }


    /**
     * Builds a boxed cell with padding 2 and a fixed fill colour. The text uses the Phrase default
     * font, and no alignment is set.
     */
    public PdfPCell getCellnewColor(String s) {
        Font f = new Font();
        f.setSize(10);
        f.setStyle(Font.BOLD);
        PdfPCell cel = new PdfPCell(new Phrase(s));
        cel.setPadding(2);
        BaseColor myColor = WebColors.getRGBColor("#14a1f2");
        cel.setBackgroundColor(myColor);
        cel.setBorder(Rectangle.BOX);
        return cel;
    }

    /**
     * Builds a cell with 9pt bold text on a fixed fill colour, padding 5, a box border and the
     * given alignment.
     */
    public PdfPCell getCell1(String text, int alignment) {



        Font f = new Font();
        f.setSize(9);
        f.setStyle(Font.BOLD);
        PdfPCell cell = new PdfPCell(new Phrase(text, f));
        cell.setPadding(5);
        BaseColor myColor = WebColors.getRGBColor("#a03b8a");
        cell.setBackgroundColor(myColor);
        cell.setHorizontalAlignment(alignment);
        cell.setBorder(Rectangle.BOX);
        return cell;

    }


    //total amounts of the smartcard

    private void loadtotalamount(String startdate, String endDate, String smartcard) {

        // Asks the gettotalcalculation endpoint for the same card and range as the table. Its
        // result only drives the totals strip through handletotalcalculation.
        int operatorId;
        String androidId, deviceId, passWord;
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        operatorId = sharedPreferences.getInt("operatorId", 0);
        androidId = sharedPreferences.getString("androidId", "");
        deviceId = sharedPreferences.getString("deviceId", "");
        passWord = sharedPreferences.getString("passWord", "");
        ApiClient apiClient = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getApplicationContext()));
        Call<List<Singlesmartcardpayment>> call = apiClient.gettotalcalculation(androidId, deviceId, passWord, operatorId,startdate,endDate,smartcard);
        progressDialog.show();
        call.enqueue(new Callback<List<Singlesmartcardpayment>>() {
            @Override
            public void onResponse(Call<List<Singlesmartcardpayment>> call, Response<List<Singlesmartcardpayment>> response) {
                Log.i(TAG, "ResponseCode: " + response.code());
                progressDialog.cancel();
                if (response.body() != null) {
                    List<Singlesmartcardpayment> apiResponse = response.body();
                    handletotalcalculation(apiResponse);
                } else {
                    Log.i(TAG,"Response is Empty ");
                }
            }

            @Override
            public void onFailure(Call<List<Singlesmartcardpayment>> call, Throwable t) {
                progressDialog.cancel();
                mInfo = Responseinfodialog.alertshow(CashCollectionActivity.this, "CONNECTION FAILURE",Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }

    private void handletotalcalculation(List<Singlesmartcardpayment> apiResponse) {

        // Replaces the shared list with this endpoint's result. If this callback arrives after the
        // table's, mReporteeedList now holds totals data, while the exports refetch their own data
        // and are unaffected.
        mReporteeedList = apiResponse;

        // An empty result hides the strip. Otherwise the strip shows element 0's three totals with
        // the longer "Amount" labels and turns the smartcard text green.
        if (mReporteeedList.isEmpty()) {
            mtotally.setVisibility(View.GONE);
        } else {
            mtotally.setVisibility(View.VISIBLE);
            mcollectedvalue.setText("Collected Amount : \u20B9 "+mReporteeedList.get(0).getMtotalpaidamount());
            mcashsmartcard.setTextColor(getResources().getColor(R.color.atmgreen));
            munpaidvalue.setText("UnPaid Amount : \u20B9 "+mReporteeedList.get(0).getMtotalunpaid());
            moverduevalue.setText("Excess Amount : \u20B9 "+mReporteeedList.get(0).getMtotalextraamount());

        }
    }


    /**
     * From API 22 upward, this checks the runtime grant and, if it is missing, asks for it with
     * request code 3 and returns false before the user answers. Below API 22 it returns true
     * without checking.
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
        } else {
            Log.v(TAG, "Permission is granted1");
            return true;
        }
    }

    /**
     * Same pattern for write access, with request code 2 for the system dialog.
     */
    public boolean isWriteStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Log.v(TAG, "Permission is granted2");
                return true;
            } else {

                Log.v(TAG, "Permission is revoked2");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                return false;
            }
        } else {
            Log.v(TAG, "Permission is granted2");
            return true;
        }
    }

    //excel creating

    private void getxls(String destination) {
        // Mirrors createpdf: the same two branches, the same fallback assignment of smartcard into
        // id, and the same request, but the body goes to handleexcelreport.
        if (id != null) {
            int operatorId;
            String androidId, deviceId, passWord;
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            operatorId = sharedPreferences.getInt("operatorId", 0);
            androidId = sharedPreferences.getString("androidId", "");
            deviceId = sharedPreferences.getString("deviceId", "");
            passWord = sharedPreferences.getString("passWord", "");
            ApiClient apiClient = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getApplicationContext()));
            Call<List<Singlesmartcardpayment>> call = apiClient.getsmartcard_Cash(androidId, deviceId, passWord, operatorId, Startdate, EndDate, id);
            progressDialog.show();
            call.enqueue(new Callback<List<Singlesmartcardpayment>>() {
                @Override
                public void onResponse(Call<List<Singlesmartcardpayment>> call, Response<List<Singlesmartcardpayment>> response) {
                    Log.i(TAG, "ResponseCode: " + response.code());
                    progressDialog.cancel();
                    if (response.body() != null) {
                        List<Singlesmartcardpayment> apiResponse = response.body();
                        handleexcelreport(apiResponse, destination);
                    } else {
                        Log.i(TAG, "Response is Empty ");
                    }
                }

                @Override
                public void onFailure(Call<List<Singlesmartcardpayment>> call, Throwable t) {
                    progressDialog.cancel();
                    mInfo = Responseinfodialog.alertshow(CashCollectionActivity.this, "CONNECTION FAILURE", Color.RED);
                    mInfo.show();
                    t.printStackTrace();
                }
            });
        } else {
            int operatorId;
            String androidId, deviceId, passWord;
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            operatorId = sharedPreferences.getInt("operatorId", 0);
            androidId = sharedPreferences.getString("androidId", "");
            deviceId = sharedPreferences.getString("deviceId", "");
            passWord = sharedPreferences.getString("passWord", "");
            ApiClient apiClient = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getApplicationContext()));
            Call<List<Singlesmartcardpayment>> call = apiClient.getsmartcard_Cash(androidId, deviceId, passWord, operatorId, Startdate, EndDate, id = smartcard);
            progressDialog.show();
            call.enqueue(new Callback<List<Singlesmartcardpayment>>() {
                @Override
                public void onResponse(Call<List<Singlesmartcardpayment>> call, Response<List<Singlesmartcardpayment>> response) {
                    Log.i(TAG, "ResponseCode: " + response.code());
                    progressDialog.cancel();
                    if (response.body() != null) {
                        List<Singlesmartcardpayment> apiResponse = response.body();
                        handleexcelreport(apiResponse, destination);
                    } else {
                        Log.i(TAG, "Response is Empty ");
                    }
                }

                @Override
                public void onFailure(Call<List<Singlesmartcardpayment>> call, Throwable t) {
                    progressDialog.cancel();
                    mInfo = Responseinfodialog.alertshow(CashCollectionActivity.this, "CONNECTION FAILURE", Color.RED);
                    mInfo.show();
                    t.printStackTrace();
                }
            });
        }
    }

    private void handleexcelreport(List<Singlesmartcardpayment> apiResponse, String createFile) {
        mReporteeedList=apiResponse;
        if (!mReporteeedList.isEmpty())
        {
            // mReportList is taken from the same response the sheet totals use, so the loop below
            // and the summary rows match.
            mReportList = mReporteeedList.get(0).getmContent();
            Log.i("listtwoss", String.valueOf(mReportList.size()));
        }
        else {
            Log.i("listtwos", "hai");
        }

        File file = new File(createFile);
        // The old file is removed first, so an empty response leaves no file behind, and no toast
        // is shown in that case.
        if (file.exists()) {
            File dfile = new File(createFile);
            dfile.delete();
        }

        try {
            // Everything below, including the success toast, runs only for a non-empty list.
            if (!mReporteeedList.isEmpty()) {
                // excel
                HSSFWorkbook workbook = new HSSFWorkbook();
                File file1 = new File(createFile);
                HSSFSheet sheet = workbook.createSheet("FirstSheet");
                // POI widths are in 1/256 of a character, so 1500 gives about 6 characters for
                // S.NO and 5500 about 21 characters for the wide columns.
                sheet.setColumnWidth(0, 1500);
                sheet.setColumnWidth(1, 5500);
                sheet.setColumnWidth(2, 5500);
                sheet.setColumnWidth(3, 3500);
                sheet.setColumnWidth(4, 3500);
                sheet.setColumnWidth(5, 3500);
                sheet.setColumnWidth(6, 3500);
                sheet.setColumnWidth(7, 5500);
                // Define the "CELL" style
                CellStyle style = workbook.createCellStyle();
                // This style is for the title row: white font on a solid dark blue fill. style1 is
                // for the sky-blue header row, and style4 to style7 are left-aligned label and
                // total styles.
                style.setAlignment(HorizontalAlignment.CENTER);
                HSSFFont hssfFont = workbook.createFont();
                hssfFont.setColor(HSSFColor.WHITE.index);
                style.setFillForegroundColor(IndexedColors.DARK_BLUE.getIndex());
                style.setFont(hssfFont);
                style.setFillPattern(FillPatternType.SOLID_FOREGROUND);

                CellStyle style1 = workbook.createCellStyle();
                style1.setAlignment(HorizontalAlignment.CENTER);
                HSSFFont hssfFont1 = workbook.createFont();
                hssfFont1.setColor(HSSFColor.BLACK.index);
                style1.setFillForegroundColor(IndexedColors.SKY_BLUE.getIndex());
                style1.setFont(hssfFont1);
                style1.setFillPattern(FillPatternType.SOLID_FOREGROUND);

                CellStyle style2 = workbook.createCellStyle();
                style2.setAlignment(HorizontalAlignment.CENTER);
                HSSFFont hssfFont2 = workbook.createFont();
                style2.setFillForegroundColor(IndexedColors.AUTOMATIC.getIndex());
                hssfFont2.setColor(HSSFColor.BLACK.index);
                style2.setFont(hssfFont2);
                style2.setFillPattern(FillPatternType.SOLID_FOREGROUND);


                CellStyle style3 = workbook.createCellStyle();
                style3.setAlignment(HorizontalAlignment.CENTER);
                HSSFFont hssfFont3 = workbook.createFont();
                style3.setFont(hssfFont3);

                CellStyle style4 = workbook.createCellStyle();
                style4.setAlignment(HorizontalAlignment.LEFT);
                HSSFFont hssfFont4 = workbook.createFont();
                style4.setFont(hssfFont4);


                // Green, red and dark-blue fonts mark the collected, balance and excess totals.
                CellStyle style5 = workbook.createCellStyle();
                style5.setAlignment(HorizontalAlignment.LEFT);
                HSSFFont hssfFont5 = workbook.createFont();
                hssfFont5.setColor(HSSFColor.GREEN.index);
                style5.setFont(hssfFont5);


                CellStyle style6 = workbook.createCellStyle();
                style6.setAlignment(HorizontalAlignment.LEFT);
                HSSFFont hssfFont6 = workbook.createFont();
                hssfFont6.setColor(HSSFColor.RED.index);
                style6.setFont(hssfFont6);

                CellStyle style7 = workbook.createCellStyle();
                style7.setAlignment(HorizontalAlignment.LEFT);
                HSSFFont hssfFont7 = workbook.createFont();
                hssfFont7.setColor(HSSFColor.DARK_BLUE.index);
                style7.setFont(hssfFont7);

                // Row 0 stays empty. For each summary row from 1 to 7, the label merges columns 0
                // to 1 and the value merges columns 2 to 7, so each summary line spans the same
                // eight columns as the table. No two merged regions overlap.
                Row row = sheet.createRow(1);
                row.setHeightInPoints(20);
                Cell cell = row.createCell(0);
                cell.setCellStyle(style4);

                cell.setCellValue("Customer Name ");
                sheet.addMergedRegion(new CellRangeAddress(1, 1, 0, 1));
                Cell customerNameCell = row.createCell(2);
                customerNameCell.setCellStyle(style4);

                // The same name choice as the PDF: the subscriber_Cash name when present,
                // otherwise the other extra.
                if (mcashsubname !=null){
                    customerNameCell.setCellValue(mcashsubname);
                }else customerNameCell.setCellValue(subscribername);
                sheet.addMergedRegion(new CellRangeAddress(1, 1, 2, 7));

                Row smartcardRow = sheet.createRow(2);
                smartcardRow.setHeightInPoints(20);
                Cell smartcardLabel = smartcardRow.createCell(0);
                smartcardLabel.setCellStyle(style4);
                smartcardLabel.setCellValue("Smartcard  ");
                sheet.addMergedRegion(new CellRangeAddress(2, 2, 0, 1));
                Cell smartcardCell = smartcardRow.createCell(2);
                smartcardCell.setCellStyle(style4);

                // Holds the card actually requested, because the fallback branch of getxls
                // assigned smartcard into id.
                smartcardCell.setCellValue(id);
                sheet.addMergedRegion(new CellRangeAddress(2, 2, 2, 7));

                Row dateRow = sheet.createRow(3);
                dateRow.setHeightInPoints(20);
                Cell dateLabel = dateRow.createCell(0);
                dateLabel.setCellStyle(style4);
                dateLabel.setCellValue("Date  ");
                sheet.addMergedRegion(new CellRangeAddress(3, 3, 0, 1));
                Cell dateCell = dateRow.createCell(2);
                dateCell.setCellStyle(style4);

                dateCell.setCellValue(Startdate +" to "+ EndDate);
                sheet.addMergedRegion(new CellRangeAddress(3, 3, 2, 7));


                SharedPreferences sharedPreferences1 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                String name1 = sharedPreferences1.getString("operatorname", "");
                // The operator id is shown after the name, for example "name(7) " for an
                // operatorId of 7, or "(0)" when the preference is missing.
                Integer id1 = sharedPreferences1.getInt("operatorId", 0);

                Row operatorRow = sheet.createRow(4);
                operatorRow.setHeightInPoints(20);
                Cell operatorLabel = operatorRow.createCell(0);
                operatorLabel.setCellStyle(style4);
                operatorLabel.setCellValue("Operator Name ");
                sheet.addMergedRegion(new CellRangeAddress(4, 4, 0, 1));
                Cell operatorCell = operatorRow.createCell(2);
                operatorCell.setCellStyle(style4);

                operatorCell.setCellValue(name1 +"("+id1 +") ");
                sheet.addMergedRegion(new CellRangeAddress(4, 4, 2, 7));

                Row collectedRow = sheet.createRow(5);
                collectedRow.setHeightInPoints(20);
                Cell collectedLabel = collectedRow.createCell(0);
                collectedLabel.setCellStyle(style4);
                collectedLabel.setCellValue("Total Amount Collected");
                sheet.addMergedRegion(new CellRangeAddress(5, 5, 0, 1));
                Cell collectedCell = collectedRow.createCell(2);
                collectedCell.setCellStyle(style5);

                // Totals are written as text with a rupee prefix, so the sheet cannot sum them as
                // numbers.
                collectedCell.setCellValue("\u20B9 " +mReporteeedList.get(0).getMtotalpaidamount());
                sheet.addMergedRegion(new CellRangeAddress(5, 5, 2, 7));


                Row balanceRow = sheet.createRow(6);
                balanceRow.setHeightInPoints(20);
                Cell balanceLabel = balanceRow.createCell(0);
                balanceLabel.setCellStyle(style4);
                balanceLabel.setCellValue("Total Balance Amount");
                sheet.addMergedRegion(new CellRangeAddress(6, 6, 0, 1));
                Cell balanceCell = balanceRow.createCell(2);
                balanceCell.setCellStyle(style6);

                balanceCell.setCellValue("\u20B9 " + mReporteeedList.get(0).getMtotalunpaid());
                sheet.addMergedRegion(new CellRangeAddress(6, 6, 2, 7));

                Row excessRow = sheet.createRow(7);
                excessRow.setHeightInPoints(20);
                Cell excessLabel = excessRow.createCell(0);
                excessLabel.setCellStyle(style4);
                excessLabel.setCellValue("Total Excess Amount");
                sheet.addMergedRegion(new CellRangeAddress(7, 7, 0, 1));
                Cell excessCell = excessRow.createCell(2);
                excessCell.setCellStyle(style7);

                excessCell.setCellValue("\u20B9 " + mReporteeedList.get(0).getMtotalextraamount());
                sheet.addMergedRegion(new CellRangeAddress(7, 7, 2, 7));


                // Unlike the PDF, the title comes after the summary rows, merged across all eight
                // columns.
                Row titleRow = sheet.createRow(8);
                titleRow.setHeightInPoints(20);
                Cell titleCell = titleRow.createCell(0);
                titleCell.setCellStyle(style);
                titleCell.setCellValue("CASH COLLECTION REPORT");
                sheet.addMergedRegion(new CellRangeAddress(8, 8, 0, 7));

                // The header at row 9 puts PACKAGES second, unlike the PDF and the screen, which
                // put it last; the data cells below follow this sheet order.
                Row headerRow = sheet.createRow(9);
                Cell snoHeader = headerRow.createCell(0);
                snoHeader.setCellValue("S.NO");
                snoHeader.setCellStyle(style1);
                Cell packagesHeader = headerRow.createCell(1);
                packagesHeader.setCellValue("PACKAGES");
                packagesHeader.setCellStyle(style1);
                Cell duePeriodHeader = headerRow.createCell(2);
                duePeriodHeader.setCellValue("DUE PERIOD");
                duePeriodHeader.setCellStyle(style1);
                Cell dueHeader = headerRow.createCell(3);
                dueHeader.setCellValue("DUE (\u20B9)");
                dueHeader.setCellStyle(style1);
                Cell paidHeader = headerRow.createCell(4);
                paidHeader.setCellValue("PAID (\u20B9)");
                paidHeader.setCellStyle(style1);
                Cell balanceHeader = headerRow.createCell(5);
                balanceHeader.setCellValue("BALANCE (\u20B9)");
                balanceHeader.setCellStyle(style1);
                Cell excessHeader = headerRow.createCell(6);
                excessHeader.setCellValue("EXCESS  (\u20B9)");
                excessHeader.setCellStyle(style1);
                Cell collectionDateHeader = headerRow.createCell(7);
                collectionDateHeader.setCellValue("COLLECTION DATE");
                collectionDateHeader.setCellStyle(style1);
                // Data rows start right under the header. Three entries, for example, fill rows 10
                // to 12 with serials 1 to 3; count is stored as a numeric cell and the other
                // values as text.
                int rowIndex = 10;
                int count = 1;
                for (Singlesmartcardpayment.content amount :mReportList) {
                    // data rows follow the header row at index 9

                    Row dataRow = sheet.createRow(rowIndex);
                    dataRow.setHeightInPoints(18);
                    Cell cell1 = dataRow.createCell(0);
                    cell1.setCellValue(count);

                    Cell cell2 = dataRow.createCell(1);
                    cell2.setCellValue(amount.getmPackages());

                    Cell cell3 = dataRow.createCell(2);
                    cell3.setCellValue(amount.getmDuedate());

                    Cell cell4 = dataRow.createCell(3);
                    cell4.setCellValue(amount.getmDueamount());

                    Cell cell5 = dataRow.createCell(4);
                    cell5.setCellValue(amount.getMpaidamount());

                    Cell cell6 = dataRow.createCell(5);
                    cell6.setCellValue(amount.getmNewbalance());

                    Cell cell7 = dataRow.createCell(6);
                    cell7.setCellValue(amount.getmExtraamount());

                    Cell cell8 = dataRow.createCell(7);
                    cell8.setCellValue(amount.getmCollectedDate());


                    rowIndex++;
                    count++;
                }
                // Writes the workbook straight to the file; close then releases the workbook's
                // resources.
                workbook.write(file1);
                workbook.close();
                Toast.makeText(this, "Downloaded... :)", Toast.LENGTH_SHORT).show();
                FileUtils.openFile(CashCollectionActivity.this, new File(createFile));
            }
        } catch (IOException | OldExcelFormatException e) {
            Toast.makeText(getApplicationContext(), "Unable to create the file.", Toast.LENGTH_SHORT).show();
            System.out.println("Error in getxls : "+e.getMessage());
            Log.i("createExcel: Error ", String.valueOf(e.getLocalizedMessage()));
        }  catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), "No application found to open this file.", Toast.LENGTH_SHORT).show();
            Log.i("xls Error ",e.getLocalizedMessage());
        } }




    //cash collection  smart  card_number

    private void loadcashcollection(String startdate, String endDate, String smartcard) {
        // Fetches the content rows for one card and range and passes a non-null body to
        // handlesmartcardpayment, which rebuilds the on-screen table.
        int operatorId;
        String androidId, deviceId, passWord;
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        operatorId = sharedPreferences.getInt("operatorId", 0);
        androidId = sharedPreferences.getString("androidId", "");
        deviceId = sharedPreferences.getString("deviceId", "");
        passWord = sharedPreferences.getString("passWord", "");
        ApiClient apiClient = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getApplicationContext()));
        Call<List<Singlesmartcardpayment>> call = apiClient.getsmartcard_Cash(androidId, deviceId, passWord, operatorId,startdate,endDate,smartcard);
        progressDialog.show();
        call.enqueue(new Callback<List<Singlesmartcardpayment>>() {
            @Override
            public void onResponse(Call<List<Singlesmartcardpayment>> call, Response<List<Singlesmartcardpayment>> response) {
                Log.i(TAG, "ResponseCode: " + response.code());
                progressDialog.cancel();
                if (response.body() != null) {
                    List<Singlesmartcardpayment> apiResponse = response.body();
                    handlesmartcardpayment(apiResponse);
                } else {
                    Log.i(TAG,"Response is Empty ");
                }
            }

            @Override
            public void onFailure(Call<List<Singlesmartcardpayment>> call, Throwable t) {
                progressDialog.cancel();
                mInfo = Responseinfodialog.alertshow(CashCollectionActivity.this, "CONNECTION FAILURE",Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }

    private void handlesmartcardpayment(List<Singlesmartcardpayment> apiResponse) {

        mReporteeedList = apiResponse;

        // On a non-empty result the export buttons are shown and mReportList is taken from element
        // 0; the empty case is handled after the header is built.
        if (!mReporteeedList.isEmpty())
        {
            mExcel.setVisibility(View.VISIBLE);
            mPdfdownload.setVisibility(View.VISIBLE);
            mReportList = mReporteeedList.get(0).getmContent();
            Log.i("listtwoss", String.valueOf(mReportList.size()));
        }
        else {
            Log.i("listtwos", "hai");
        }

        // A fresh table is built on every call and added to the scroll view further down. Callers
        // other than onCreate must first remove the previous table, as the Get button does.
        mTableLayout = new TableLayout(CashCollectionActivity.this);
        mTableRow = new TableRow(CashCollectionActivity.this);
        mTableLayout.setBackground(getResources().getDrawable(R.drawable.new_tablerow_border));
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llp.setMargins(10,10,10,10);
        mTableRow.setLayoutParams(llp);
        mTableRow.setBackgroundColor(getResources().getColor(R.color.row_head));

        /* headings*/
        TextView Swnumber = new TextView(CashCollectionActivity.this);
        // The eight header labels follow the order of the data cells below: serial, due period,
        // due, paid, balance, excess, collection date, package.
        Swnumber.setText("S.NO");
        Swnumber.setTextColor(getResources().getColor(R.color.white));
        Swnumber.setGravity(Gravity.CENTER);
        Swnumber.setTypeface(Typeface.SERIF, Typeface.BOLD);
        Swnumber.setPadding(20,20,20,20);
        mTableRow.addView(Swnumber);

        TextView due = new TextView(CashCollectionActivity.this);
        due.setText("DUE PERIOD");
        due.setTextColor(getResources().getColor(R.color.white));
        due.setGravity(Gravity.CENTER);
        due.setTypeface(Typeface.SERIF, Typeface.BOLD);
        due.setPadding(20,20,20,20);
        mTableRow.addView(due);

        TextView dueamount = new TextView(CashCollectionActivity.this);
        dueamount.setText("DUE (\u20B9) ");
        dueamount.setTextColor(getResources().getColor(R.color.white));
        dueamount.setGravity(Gravity.CENTER);
        dueamount.setTypeface(Typeface.SERIF, Typeface.BOLD);
        dueamount.setPadding(20,20,20,20);
        mTableRow.addView(dueamount);

        TextView paid = new TextView(CashCollectionActivity.this);
        paid.setText("PAID (\u20B9)");
        paid.setTextColor(getResources().getColor(R.color.white));
        paid.setGravity(Gravity.CENTER);
        paid.setTypeface(Typeface.SERIF, Typeface.BOLD);
        paid.setPadding(20,20,20,20);
        mTableRow.addView(paid);

        TextView balance = new TextView(CashCollectionActivity.this);
        balance.setText("BALANCE (\u20B9)");
        balance.setTextColor(getResources().getColor(R.color.white));
        balance.setGravity(Gravity.CENTER);
        balance.setTypeface(Typeface.SERIF, Typeface.BOLD);
        balance.setPadding(20,20,20,20);
        mTableRow.addView(balance);

        TextView extras = new TextView(CashCollectionActivity.this);
        extras.setText("EXCESS (\u20B9) ");
        extras.setTextColor(getResources().getColor(R.color.white));
        extras.setGravity(Gravity.CENTER);
        extras.setTypeface(Typeface.SERIF, Typeface.BOLD);
        extras.setPadding(20,20,20,20);
        mTableRow.addView(extras);

        TextView collectiondate = new TextView(CashCollectionActivity.this);
        collectiondate.setText("COLLECTION DATE");
        collectiondate.setTextColor(getResources().getColor(R.color.white));
        collectiondate.setGravity(Gravity.CENTER);
        collectiondate.setTypeface(Typeface.SERIF, Typeface.BOLD);
        collectiondate.setPadding(20,20,20,20);
        mTableRow.addView(collectiondate);

        TextView package_name = new TextView(CashCollectionActivity.this);
        package_name.setText("PACKAGE NAME");
        package_name.setTextColor(getResources().getColor(R.color.white));
        package_name.setGravity(Gravity.CENTER);
        package_name.setTypeface(Typeface.SERIF, Typeface.BOLD);
        package_name.setPadding(20,20,20,20);

        mTableRow.addView(package_name);
        mTableLayout.addView(mTableRow);

        // The table is attached before its data rows are added; rows added later still appear
        // because they join an attached layout.
        mHorizontalScrollView.addView(mTableLayout);

        // An empty result hides both export buttons and the totals strip, and shows a single "No
        // Data" cell under the first header.
        if (mReporteeedList.isEmpty()) {
            mExcel.setVisibility(View.GONE);
            mPdfdownload.setVisibility(View.GONE);
            mtotally.setVisibility(View.GONE);

            mTableRow = new TableRow(CashCollectionActivity.this);
            LinearLayout.LayoutParams llp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            llp1.setMargins(10,10,10,100);
            mTableRow.setLayoutParams(llp1);
            mTableRow.setBackground(getResources().getDrawable(R.drawable.dynamicreport));
            TextView No_data = new TextView(CashCollectionActivity.this);
            No_data.setText("No Data");
            No_data.setTextColor(Color.BLACK);
            No_data.setGravity(Gravity.CENTER);
            No_data.setTypeface(Typeface.SERIF, Typeface.NORMAL);
            No_data.setBackground(getResources().getDrawable(R.drawable.dynamicreport));
            No_data.setPadding(10,10,10,10);
            mTableRow.addView(No_data);
            mTableLayout.addView(mTableRow);
        } else {
            // These shorter labels differ from handletotalcalculation's, so the strip's text
            // depends on which of the two handlers ran last.
            mtotally.setVisibility(View.VISIBLE);
            mcollectedvalue.setText("Collected : \u20B9 "+mReporteeedList.get(0).getMtotalpaidamount());
            munpaidvalue.setText("UnPaid : \u20B9 "+mReporteeedList.get(0).getMtotalunpaid());
            moverduevalue.setText("Excess : \u20B9 "+mReporteeedList.get(0).getMtotalextraamount());
            mExcel.setVisibility(View.VISIBLE);
            mPdfdownload.setVisibility(View.VISIBLE);
            // Entry i becomes serial number i + 1, so serials always run from 1 regardless of what
            // the server returns.
            for (int i = 0; i< mReportList.size();i++ ) {

                // Each entry gets its own row; the mTableRow field only points at the row being
                // built.
                mTableRow = new TableRow(this);
                LinearLayout.LayoutParams llp111 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                llp111.setMargins(10,10,10,100);
                mTableRow.setLayoutParams(llp111);
                mTableRow.setBackground(getResources().getDrawable(R.drawable.dynamicreport));


                TextView Swnumbervalue = new TextView(this);//text view serial number
                Swnumbervalue.setText(String.valueOf(i+1));
                Swnumbervalue.setTextColor(Color.BLACK);
                Swnumbervalue.setGravity(Gravity.CENTER);
                Swnumbervalue.setTypeface(Typeface.SERIF, Typeface.NORMAL);
                Swnumbervalue.setBackground(getResources().getDrawable(R.drawable.dynamicreport));
                Swnumbervalue.setPadding(10,10,10,10);
                mTableRow.addView(Swnumbervalue);

                TextView dueperiodvalue = new TextView(this);//text view due period
                dueperiodvalue.setText(mReportList.get(i).getmDuedate());
                dueperiodvalue.setTextColor(getResources().getColor(R.color.darkrose));
                dueperiodvalue.setGravity(Gravity.LEFT);
                dueperiodvalue.setBackground(getResources().getDrawable(R.drawable.dynamicreport));
                dueperiodvalue.setTypeface(Typeface.SERIF, Typeface.NORMAL);
                dueperiodvalue.setPadding(10,10,10,10);
                mTableRow.addView(dueperiodvalue);

                TextView dueamountvalue = new TextView(this);//text view due amount
                dueamountvalue.setText(mReportList.get(i).getmDueamount());
                dueamountvalue.setTextColor(getResources().getColor(R.color.purple));
                dueamountvalue.setGravity(Gravity.LEFT);
                dueamountvalue.setBackground(getResources().getDrawable(R.drawable.dynamicreport));
                dueamountvalue.setTypeface(Typeface.SERIF, Typeface.NORMAL);
                dueamountvalue.setPadding(10,10,10,10);
                mTableRow.addView(dueamountvalue);

                TextView paidamount = new TextView(this);//text view paid amount
                paidamount.setText(mReportList.get(i).getMpaidamount());
                paidamount.setTextColor(getResources().getColor(R.color.atmgreen));
                paidamount.setBackground(getResources().getDrawable(R.drawable.dynamicreport));
                paidamount.setGravity(Gravity.LEFT);
                paidamount.setTypeface(Typeface.SERIF, Typeface.NORMAL);
                paidamount.setPadding(10,10,10,10);
                mTableRow.addView(paidamount);

                TextView new_balance = new TextView(this);//text view balance
                new_balance.setText(mReportList.get(i).getmNewbalance());
                new_balance.setTextColor(getResources().getColor(R.color.red));
                new_balance.setGravity(Gravity.LEFT);
                new_balance.setBackground(getResources().getDrawable(R.drawable.dynamicreport));
                new_balance.setTypeface(Typeface.SERIF, Typeface.NORMAL);
                new_balance.setPadding(10,10,10,10);
                mTableRow.addView(new_balance);

                TextView extra_amount = new TextView(this);//text view excess amount
                extra_amount.setText(mReportList.get(i).getmExtraamount());
                extra_amount.setTextColor(getResources().getColor(R.color.radiodarkblue));
                extra_amount.setGravity(Gravity.LEFT);
                extra_amount.setBackground(getResources().getDrawable(R.drawable.dynamicreport));
                extra_amount.setTypeface(Typeface.SERIF, Typeface.NORMAL);
                extra_amount.setPadding(10,10,10,10);
                mTableRow.addView(extra_amount);

                TextView collected_Date = new TextView(this);//text view collection date
                collected_Date.setText(mReportList.get(i).getmCollectedDate());
                collected_Date.setTextColor(getResources().getColor(R.color.brown));
                collected_Date.setGravity(Gravity.LEFT);
                collected_Date.setBackground(getResources().getDrawable(R.drawable.dynamicreport));
                collected_Date.setTypeface(Typeface.SERIF, Typeface.NORMAL);
                collected_Date.setPadding(10,10,10,10);
                mTableRow.addView(collected_Date);

                TextView packages_name = new TextView(this);//text view packages
                packages_name.setText(mReportList.get(i).getmPackages());
                packages_name.setTextColor(getResources().getColor(R.color.tabBg));
                packages_name.setGravity(Gravity.LEFT);
                packages_name.setBackground(getResources().getDrawable(R.drawable.dynamicreport));
                packages_name.setTypeface(Typeface.SERIF, Typeface.NORMAL);
                packages_name.setPadding(10,10,10,10);
                mTableRow.addView(packages_name);

                mTableLayout.addView(mTableRow);

            }

            }

    }

    public static class StartDatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

            // Expects three "-"-separated numeric parts. For a Startdate made of year, 7 and day,
            // the picker opens on month 6, because DatePickerDialog months are zero-based. Fewer
            // parts or non-numeric text throws here.
            String[] separated = Startdate.split("-");
            int day = Integer.parseInt(separated[2]);
            int month = Integer.parseInt(separated[1])-1;
            int year = Integer.parseInt(separated[0]);
            Log.i("reg_date", String.valueOf(Startdate));
            Log.i("year1", String.valueOf(year));
            Log.i("month1", String.valueOf(month));
            Log.i("day1", String.valueOf(day));

            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog dpd = new DatePickerDialog(getContext(),android.R.style.Theme_Holo_Light_Dialog,startdateSetListener, year,month,day);
            DatePicker datePicker=dpd.getDatePicker();
            // Future dates cannot be picked. The dialog reports picks to the static
            // startdateSetListener set up in onCreate, not to this fragment.
            dpd.getDatePicker().setMaxDate(System.currentTimeMillis());

            // Spinner mode with the calendar view hidden, under the Holo light dialog theme.
            dpd.getDatePicker().setSpinnersShown(true);
            dpd.getDatePicker().setCalendarViewShown(false);

            return dpd;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {

            // Sets the start calendar and rewrites the start field through updateDateLabel.
            myCalender1.set(Calendar.YEAR, year);
            myCalender1.set(Calendar.MONTH, month);
            myCalender1.set(Calendar.DAY_OF_MONTH, day);
            updateDateLabel();

        }
    }

    public static class EndDatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

            // Same parsing as the start picker, applied to EndDate; the picked value goes to the
            // static dateSetListener.
            String[] separated = EndDate.split("-");
            int day = Integer.parseInt(separated[2]);
            int month = Integer.parseInt(separated[1])-1;
            int year = Integer.parseInt(separated[0]);

            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog dpd = new DatePickerDialog(getActivity(), android.R.style.Theme_Holo_Light_Dialog, dateSetListener, year,month,day);
            DatePicker datePicker=dpd.getDatePicker();
            dpd.getDatePicker().setMaxDate(System.currentTimeMillis());

            dpd.getDatePicker().setSpinnersShown(true);
            dpd.getDatePicker().setCalendarViewShown(false);

            return dpd;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {

            // Sets the end calendar and rewrites the end field through updateLabel.
            myCalender.set(Calendar.YEAR, year);
            myCalender.set(Calendar.MONTH, month);
            myCalender.set(Calendar.DAY_OF_MONTH, day);
            updateLabel();

        }
    }

    /**
     * Formats myCalender1 as a padded year-month-day and writes it into the static start field. It
     * relies on that field still pointing at a live activity's view.
     */
    private static void updateDateLabel() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        mStartDate.setText(sdf.format(myCalender1.getTime()));
    }

    /**
     * Formats myCalender into the static end field in the same padded form.
     */
    private static void updateLabel() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        mEndDate.setText(sdf.format(myCalender.getTime()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The statics are cleared only if they still point at this instance's view. If a newer
        // activity has already run onCreate and reassigned them, its references survive.
        if (mStartDate == findViewById(R.id.et_cash_startdate)) {
            mStartDate = null;
            mEndDate = null;
            dateSetListener = null;
            startdateSetListener = null;
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {

        // The base context is wrapped by LocaleHelper before the activity uses it, so resources
        // load in the saved language.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
        String language=LocaleHelper.getLanguage(newBase);
        Log.d(TAG, "attachBaseContext: ");
        System.out.println(" LANGUAGE LOGIN ACTIVITY ==> "+language);
        Log.i("Context----", String.valueOf(newBase));
    }
}
