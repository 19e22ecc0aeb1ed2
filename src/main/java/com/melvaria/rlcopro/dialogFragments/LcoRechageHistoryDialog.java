/*
 * Shows one of several recharge and transaction history lists in a dialog, chosen from the title
 * and subscriber id arguments, and can export the loaded list as a PDF. Each load method reads
 * login values from the default SharedPreferences, sends a Retrofit call and passes a non-null
 * body to a matching handle method, which fills the RecyclerView with an adapter. The date range
 * comes from two text fields that the pickers, the preset range buttons and the Get button all
 * update. That range is held in static fields shared with the nested picker fragments, so
 * onViewCreated must set the static listeners before a picker opens.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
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
import com.melvaria.rlcopro.activities.PermissionsActivity;
import com.melvaria.rlcopro.adapter.LcoParentRechargeAdapter;
import com.melvaria.rlcopro.adapter.RetailerDetailsMainAdapter;
import com.melvaria.rlcopro.adapter.SubscriberRechargeAdapter;
import com.melvaria.rlcopro.adapter.SubscriberReportAdapter;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.FileUtils;
import com.melvaria.rlcopro.helper.FooterUtils;
import com.melvaria.rlcopro.helper.PermissionChecker;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.model.DatewiserechargeReportForSubLco;
import com.melvaria.rlcopro.model.SmartcardHistoryResponse;
import com.melvaria.rlcopro.model.SubscriberWiseHistoryResponse;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Dialog whose mode is picked once in onCreateView by a fixed order of tests: title "sublcoreport"
 * (split again on RetailerId), then "sublcoindividualreport", then a non-zero subscriberid, and
 * otherwise the smartcard history. The Get button, the preset range buttons and the report button
 * repeat parts of this order, so a new mode has to be added to every such ladder to behave the
 * same way everywhere.
 */
public class LcoRechageHistoryDialog extends DialogFragment {
    private static final String TAG = LcoRechageHistoryDialog.class.getSimpleName();
    /**
     * Bundle keys written by newInstance and read back in onCreate. ENDDATE is only read in
     * onCreate, so getString returns null for it unless some caller puts that key itself.
     */
    private static String SMARTCARD = "smartcard";
    private static String BOXID = "boxid";
    private static String SUBSCRIBERNAME = "subscribername";
    private static String TILTLE = "title";
    private static String SUBID = "subid";
    private static String MOBILENUMBER ="mobilenumber";
    private static String RETAILERNAME = "retailername";
    private static String RETAILERID = "retailerid";
    private static String STARTDATE = "startdate";
    private static String ENDDATE = "enddate";

    /**
     * Built in onCreateView and used only by the report button, which opens PermissionsActivity
     * instead of writing the PDF while any permission in REQUIRED_PERMISSION is missing.
     */
    private PermissionChecker checker;
    /**
     * Null until handleResponsesSub runs and replaced on every smartcard response. The report
     * button and CreateOperatorRechargeHistoryPdf read element 0 of this list for the totals
     * strip, so it must hold at least one item before an export.
     */
    private List<SmartcardHistoryResponse> msmartcardList;
    /**
     * Set by handleResponsesIndividualSub. The subscriber branch of the PDF reads element 0 for
     * totals and the products of every entry for the rows.
     */
    private List<SubscriberWiseHistoryResponse> mReportList;
    private String smartcard;
    private String subsribername;
    private String boxid;
    private String mobilenumber;
    private AlertDialog mInfo;
    private String title;
    /**
     * Read with getInt, so it is 0 when the argument is absent. Any non-zero value selects the
     * subscriber mode in every ladder that tests it.
     */
    private Integer subscriberid;
    /**
     * Rows for the "lcohistory" and "totalcustomer" PDFs. Each string becomes one table cell, and
     * the table wraps to a new row after each full set of columns.
     */
    private List<String> LcoHistoryList = new ArrayList<>();
    private List<String> TotalcustomerList = new ArrayList<>();

    /**
     * Scratch reference used only inside the PDF loop. It holds the products of the report entry
     * whose rows are being written.
     */
    private ArrayList<SubscriberWiseHistoryResponse.product> mProductList;
    /**
     * mAdapter3 is set by handleResponsesSubLco1 and searched by filter. mAdapter2 is set by both
     * customer handlers and searched by filtercustomer. mAdapter1 and mAdapter serve the smartcard
     * list and the subscriber list. Both filters return early while their adapter is still null.
     */
    private SubscriberReportAdapter mAdapter1;
    private LcoParentRechargeAdapter mAdapter2;
    private RetailerDetailsMainAdapter mAdapter3;

    private SubscriberRechargeAdapter mAdapter;
    /**
     * The last list returned by any of the three report calls that share this type. The customer
     * list always comes from element 0 of that list.
     */
    private List<DatewiserechargeReportForSubLco> mSubLcoRechargeList;
    private List<DatewiserechargeReportForSubLco.Customer> mSubLcoRechargeCustomerList;

    /**
     * SubLcoRetailerid and RetailerId both hold the RETAILERID argument, and SubLcoStartDate and
     * StartDate both hold STARTDATE. The single-day report calls use RetailerId and StartDate, and
     * the search watcher tests RetailerId.
     */
    private String SubLcoStartDate;
    private String SubLcoEnddate;
    private Integer SubLcoRetailerid;
    private Integer RetailerId;
    private String StartDate;

    @BindView(R.id.totalamount)
    TextView mTotalamount;
    @BindView(R.id.et_sublcosearch)
    EditText mSublcoSearch;
    @BindView(R.id.Tv_EmptyList)
    TextView mEmpty;
    @BindView(R.id.Tv_LcoRecharge_Title)
    TextView mTitle;
    @BindView(R.id.Tv_Lcorechage_ReportSmartcard)
    TextView msmartcardTv;
    @BindView(R.id.Tv_LcoRechargeDialog_SubscriberName)
    TextView mnameTv;
    @BindView(R.id.Tv_LcoRecharge_SubscriberBoxid)
    TextView mBoxTv;
    @BindView(R.id.historylistcancel)
    Button mCancel;
    @BindView(R.id.historylistReport)
    Button mReport;
    @BindView(R.id.Reportrecyclerview)
    RecyclerView mreportrecyclerview;

    @BindView(R.id.ll_LcoDialog_Reportlayout)
    LinearLayout mlayoutexpiry;

    /**
     * Static so that the static nested picker fragments can reach them. mStartDate and mEndDate
     * must stay in year-month-day form with '-' separators, because the pickers split them on '-'
     * to set their first position. myCalender holds the end date and myCalender1 the start date.
     */
    private static String mStartDate;
    private static String mEndDate;
    private static EditText mStartdate;
    private static EditText menddate;
    private static DatePickerDialog.OnDateSetListener startdateSetListener;
    private static DatePickerDialog.OnDateSetListener dateSetListener;
    private static Calendar myCalender;
    private static Calendar myCalender1;
    private String mRetailerName;

    @BindView(R.id.ll_Lcorecharge_Datebutton)
    LinearLayout mLinearLayout;

    @BindView(R.id.Btn_Suspend_dialog_yes)
    Button myesterday;

    @BindView(R.id.pb_History)
    ProgressBar mProgressbar;

    @BindView(R.id.get)
    Button mget;
    @BindView(R.id.datepicker)
    LinearLayout mdatePicker;
    @BindView(R.id.btn_week)
    Button mweek;

    @BindView(R.id.btn_month)
    Button mCurrentMonth;

    @BindView(R.id.btn_premonth)
    Button mpreviousMonth;



    /**
     * Packs every value into the arguments Bundle so that the fragment can be recreated. putInt
     * unboxes subscriberId and retailerId, so passing null for either throws NullPointerException
     * here.
     */
    public static LcoRechageHistoryDialog newInstance(String smartcard,String title,
                                                      Integer subscriberId,String subscriberName,
                                                      String boxId,String mobileNumber,String startDate,
                                                      Integer retailerId,String retailerName) {
        LcoRechageHistoryDialog fragment = new LcoRechageHistoryDialog();
        Bundle args = new Bundle();

        args.putString(SMARTCARD, smartcard);
        args.putString(BOXID, boxId);
        args.putString(TILTLE, title);
        args.putString(SUBSCRIBERNAME, subscriberName);
        args.putInt(SUBID,subscriberId);
        args.putString(MOBILENUMBER,mobileNumber);
        args.putString(STARTDATE,startDate);
        args.putInt(RETAILERID,retailerId);
        args.putString(RETAILERNAME,retailerName);
        fragment.setArguments(args);

        return fragment;
    }
    /**
     * Writes myCalender1 into the start field as yyyy-MM-dd, which zero-pads day and month. It
     * needs the static start field to be non-null, which holds only between onCreateView and
     * onDestroyView.
     */
    private static void updateDateLabel(){
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        mStartdate.setText(sdf.format(myCalender1.getTime()));
    }
    /**
     * Does the same for the end field from myCalender. It has the same need for a live view.
     */
    private static void updateLabel() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        menddate.setText(sdf.format(myCalender.getTime()));
    }

    /**
     * Copies the arguments into fields before any view exists. Missing int keys read as 0, and a 0
     * RetailerId later selects the all-retailer list and the retailer filter.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();

        smartcard = getArguments().getString(SMARTCARD);
        title = getArguments().getString(TILTLE);
        subscriberid = getArguments().getInt(SUBID);
        subsribername= getArguments().getString(SUBSCRIBERNAME);
        boxid =getArguments().getString(BOXID);
        mobilenumber = getArguments().getString(MOBILENUMBER);
        SubLcoRetailerid = getArguments().getInt(RETAILERID);
        SubLcoStartDate = getArguments().getString(STARTDATE);
        SubLcoEnddate = getArguments().getString(ENDDATE);

        RetailerId = getArguments().getInt(RETAILERID);
        StartDate = getArguments().getString(STARTDATE);
        mRetailerName = getArguments().getString(RETAILERNAME);

        Log.i("subscriberid",String.valueOf(subscriberid));



    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_lco_rechage_history_dialog, container, false);
        // Makes the dialog window background transparent, so only what the inflated layout draws
        // is visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // ButterKnife fills the @BindView fields. The two date fields are static, which
        // ButterKnife does not bind, so they are found by id just below.
        ButterKnife.bind(this, view);

        menddate = view.findViewById(R.id.endadatesubscriber);
        mStartdate = view.findViewById(R.id.startdatesubscriber);

        // Both fields start at today's date in yyyy-MM-dd, so every range mode first loads a range
        // of one day, today to today.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        mStartDate = df.format(c.getTime());

        mEndDate = df.format(c.getTime());
        mStartdate.setText(mStartDate);
        menddate.setText(mEndDate);

        // Both calls request the permission on the host activity when it is not held, using
        // request codes 3 and 2. Their results are ignored here, and the report button checks
        // permissions again before writing.
        isReadStoragePermissionGranted();
        isWriteStoragePermissionGranted();
        // Default header texts. Several branches below replace them or hide the views.
        mnameTv.setText(getResources().getString(R.string.sub_det_personal_frag_tv_mob_no) + " :   " + mobilenumber);
        msmartcardTv.setText(getResources().getText(R.string.sub_det_smart_card_suspend_dg_tv_name)+
                " :  " +subsribername);
        mBoxTv.setText(getResources().getString(R.string.sub_det_smart_card_frag_tv_box_id)+ " :   "+ boxid);
        // The calendars must exist before any picker callback or label update runs. Those
        // callbacks write into them without a null check.
        myCalender = Calendar.getInstance();
        myCalender1 = Calendar.getInstance();

        checker = new PermissionChecker(getContext());
        // title must be non-null, because equals is called on it. The sublco titles are tested
        // before subscriberid, so they win even when a subscriber id was passed.
        if (title.equals("sublcoreport") ) {
            mReport.setVisibility(View.GONE);


           // A RetailerId of 0 shows one row per retailer for the single day StartDate, and the
           // search box then calls filter. Any other id shows that retailer's customers, and the
           // search calls filtercustomer. In both cases the date controls are hidden.
           if(RetailerId==0) //main_All_Retailer
            {
                mlayoutexpiry.setVisibility(View.VISIBLE);
                mLinearLayout.setVisibility(View.GONE);
                mdatePicker.setVisibility(View.GONE);
                mSublcoSearch.setHint(getResources().getString(R.string.RetailerEditText));
                loadSubLcoWiseReport();
            }
            else
           {
               mlayoutexpiry.setVisibility(View.VISIBLE);
               mLinearLayout.setVisibility(View.GONE);
               mdatePicker.setVisibility(View.GONE);
               mSublcoSearch.setHint(getResources().getString(R.string.RetailerCustomerEditText));
                loadSubscriberWiseSubLcpoReport();

            }
        } else if (title.equals("sublcoindividualreport") ) {
            mlayoutexpiry.setVisibility(View.VISIBLE);
            mLinearLayout.setVisibility(View.VISIBLE);
            mdatePicker.setVisibility(View.VISIBLE);
            mReport.setVisibility(View.GONE);
            mSublcoSearch.setHint(getResources().getString(R.string.RetailerCustomerEditText));
            msmartcardTv.setText(getResources().getString(R.string.sub_det_smart_card_suspend_dg_tv_retailername)+ " :   "+ mRetailerName);
            loadSubLcoIndividualList(mStartDate,mEndDate);

        }
        else if(subscriberid!=0){
            mTitle.setText(getResources().getString(R.string.subscriberrechage));
            msmartcardTv.setText(getResources().getText(R.string.sub_det_smart_card_suspend_dg_tv_name)+
                    " :  " +subsribername);
            mnameTv.setText(getResources().getString(R.string.sub_det_personal_frag_tv_mob_no) + " :   " + mobilenumber);
            mlayoutexpiry.setVisibility(View.VISIBLE);
            msmartcardTv.setVisibility(View.VISIBLE);
            mBoxTv.setVisibility(View.INVISIBLE);
            mSublcoSearch.setVisibility(View.GONE);
            loadSubscriberHistoryList("","");
        }
        else{
            mTitle.setText(getResources().getText(R.string.sub_det_smart_card_suspend_dg_tv_smart_card)
            + " :   "+ smartcard);
            mnameTv.setVisibility(View.GONE);
            mlayoutexpiry.setVisibility(View.VISIBLE);
            mLinearLayout.setVisibility(View.VISIBLE);
            mSublcoSearch.setVisibility(View.GONE);
            loadSmartcardHistoryList(mStartDate,mEndDate);

        }

        setUpView();


        return view;
    }
    /**
     * Requests the single-day report for StartDate and RetailerId, which is 0 when this method is
     * called. Missing preference keys fall back to 0 or an empty string and are still sent.
     */
    private void loadSubLcoWiseReport() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        int operatorId = prefs.getInt("operatorId", 0);
        String uniid = prefs.getString("androidId", "");
        String deviceid = prefs.getString("deviceId", "");
        String password = prefs.getString("passWord", "");

        Call<List<DatewiserechargeReportForSubLco>> responseCall = ServiceGenerator
                .createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext())).
                        getSubLcoReportbyDate(uniid, deviceid, password, operatorId, StartDate, RetailerId);

        mProgressbar.setVisibility(View.VISIBLE);

        responseCall.enqueue(new Callback<List<DatewiserechargeReportForSubLco>>() {
            @Override
            public void onResponse(Call<List<DatewiserechargeReportForSubLco>> call, Response<List<DatewiserechargeReportForSubLco>> response) {
                Log.i(TAG, "ResponseCode: " + response.code());
                mProgressbar.setVisibility(View.GONE);
                // The callback can arrive after the fragment has been detached. In that case
                // getContext is null and no view or resource is touched.
                if (getContext() == null) {
                    return;
                }

                // Retrofit gives a null body for an unsuccessful HTTP response. Such a response is
                // only logged, and the list shown before stays on screen.
                if (response.body() != null) {
                    handleResponsesSubLco1(response.body());
                } else {
                    Log.i(TAG, "Response is Empty ");
                }
            }

            @Override
            public void onFailure(Call<List<DatewiserechargeReportForSubLco>> call, Throwable t) {
                mProgressbar.setVisibility(View.GONE);
                if (getContext() == null) {
                    return;
                }
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });

    }

    /**
     * Shows one row per retailer. The total amount and the customer list both come from element 0
     * of the response, while the count label shows how many retailers came back.
     */
    private void handleResponsesSubLco1(List<DatewiserechargeReportForSubLco> body) {

        mSubLcoRechargeList = new ArrayList<>();
        mSubLcoRechargeList = body;

        if (mSubLcoRechargeList.isEmpty()) {

            mEmpty.setVisibility(View.VISIBLE);
            mreportrecyclerview.setVisibility(View.GONE);
            mTotalamount.setVisibility(View.GONE);

        } else {
            mEmpty.setVisibility(View.GONE);
            mreportrecyclerview.setVisibility(View.VISIBLE);
            mTotalamount.setVisibility(View.VISIBLE);
            mnameTv.setVisibility(View.GONE);

            msmartcardTv.setVisibility(View.VISIBLE);

            String outputPattern1 = "MMM";
            String outputPattern2 = "dd ";
            String outputPattern3 = "yyyy";

            // StartDate has to be in yyyy-MM-dd form for the formatting below, because a parse
            // failure is only printed. The day pattern ends in a space, so the label reads the
            // day, a space, '-', the month abbreviation in the device locale, '-' and the year.
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");

            Date date = null;

            try {
                date = inputFormat.parse(StartDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern1);
            SimpleDateFormat outputFormat1 = new SimpleDateFormat(outputPattern2);
            SimpleDateFormat outputFormat2 = new SimpleDateFormat(outputPattern3);

            String monthFormat = outputFormat.format(date);
            String dayFormat = outputFormat1.format(date);
            String yearFormat = outputFormat2.format(date);

            mBoxTv.setText("TRANSACTION DATE  :   " + dayFormat + "-" + monthFormat + "-" + yearFormat);
            mTotalamount.setText(getResources().getText(R.string.Recharge_dialog_total) + "  " +
                    mSubLcoRechargeList.get(0).getTotalcustomeramount());

            mreportrecyclerview.setVisibility(View.VISIBLE);
            mEmpty.setVisibility(View.GONE);

            msmartcardTv.setText(getResources().getString(R.string.sub_list_frag_dg_all_list_total_count)+"    "
            + mSubLcoRechargeList.size());

            // Kept so that filtercustomer has a list to search. In this mode the search watcher
            // calls filter instead, because RetailerId is 0.
            mSubLcoRechargeCustomerList = mSubLcoRechargeList.get(0).getCustomerDetails();

            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            mreportrecyclerview.setLayoutManager(mLayoutManager);

            mAdapter3 = new RetailerDetailsMainAdapter(getContext(), mSubLcoRechargeList, "SubLcoRechargeListRetailer");
            mreportrecyclerview.setAdapter(mAdapter3);
            mAdapter3.notifyItemInserted(0);
        }
    }

    /**
     * Below Lollipop, sets the left margin of the report and Get buttons to 10 pixels and the
     * other margins to 0. From Lollipop on, the layout's own margins are left as they are.
     */
    private void setUpView() {
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setMargins(mReport, 10, 0, 0, 0);
            setMargins(mget, 10, 0, 0, 0);
        }
    }

    /**
     * Only views whose layout params are MarginLayoutParams are changed, and any other view is
     * left alone. requestLayout makes the new margins take effect.
     */
    private void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p =
                    (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    /**
     * Clears the static view and listener references so they do not outlive this view. After this,
     * a picker callback or a label update would meet null fields. The calendars and the date
     * strings are kept.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mStartdate = null;
        menddate = null;
        startdateSetListener = null;
        dateSetListener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // End-date callback. DatePicker months are zero-based, so month index 2 becomes 3 and is
        // padded to "03". The day is not padded, so picking day 5 gives a string ending in "-5".
        // The parse accepts that, and updateLabel then writes the padded form into the field.
        // mEndDate keeps the unpadded day until Get reads the fields again.
        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                myCalender.set(Calendar.YEAR, year);
                myCalender.set(Calendar.MONTH, month);
                myCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                try {

                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");


                    month = month + 1;
                    String monthStr;
                    if (month < 10) {
                        monthStr = "0" + month;
                    } else {
                        monthStr = String.valueOf(month);
                    }
                    mStartDate = mStartdate.getText().toString();
                    Log.i("enddate", mEndDate);
                    mEndDate = year + "-" + monthStr + "-" + dayOfMonth;

                    Date startingDate = simpleDateFormat.parse(mStartDate);
                    Date endingDate = simpleDateFormat.parse(mEndDate);

                    // If the new end date is before the start date, the start date is moved up to
                    // match it. For example, a start on day 10 and an end picked on day 8 of the
                    // same month set both to day 8. A parse failure, such as a blank start field,
                    // is only printed and the label is still updated.
                    boolean endbool = endingDate.before(startingDate);
                    if (endbool) {
                        mStartDate = mEndDate;
                        mStartdate.setText(mStartDate);
                    }

                } catch (Exception e) {
                    System.out.print(e.getMessage());

                }


                updateLabel();
            }
        };
        // Start-date callback that mirrors the end-date one: the new start is built the same way,
        // and the end date is moved up to the start when it is earlier.
        startdateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                myCalender1.set(Calendar.YEAR, year);
                myCalender1.set(Calendar.MONTH, month);
                myCalender1.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                try {

                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");



                    month = month + 1;
                    String monthStr;
                    if (month < 10) {
                        monthStr = "0" + month;
                    } else {
                        monthStr = String.valueOf(month);
                    }
                    mEndDate = menddate.getText().toString();
                    Log.i("enddate", mEndDate);
                    mStartDate = year + "-" + monthStr + "-" + dayOfMonth;

                    Date startingDate = simpleDateFormat.parse(mStartDate);
                    Date endingDate = simpleDateFormat.parse(mEndDate);

                    boolean endbool = endingDate.before(startingDate);
                    if (endbool) {
                        mEndDate = mStartDate;
                        menddate.setText(mEndDate);
                    }

                } catch (Exception e) {
                    System.out.print(e.getMessage());

                }


                updateDateLabel();
            }
        };

        // The picker reads the static mStartDate to choose its first date, so that field must hold
        // a parsable date before the click. It is shown through this fragment's own
        // FragmentManager.
        mStartdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogFragment newFragment = new  StartDatePickerFragment();
                newFragment.show(getFragmentManager(), "Start Date");
            }
        });
        menddate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogFragment newFragment = new EndDatePickerFragment();
                newFragment.show(getFragmentManager(), "End Date ");
            }
        });

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog().dismiss();
            }
        });

        // Reads the ranges back from the text fields, so a date picked or typed there is what gets
        // sent. The order of tests matches the one in onCreateView except that "sublcoreport" is
        // not tested here. Such a dialog therefore falls through to the smartcard load.
        mget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mStartDate = mStartdate.getText().toString();
                mEndDate= menddate.getText().toString();

                if (subscriberid!=0){
                    if((!mStartDate.isEmpty()) && (!mEndDate.isEmpty()))
                    {
                        loadSubscriberHistoryList(mStartDate,mEndDate);
                    }
                    else  Toast.makeText(getContext(),"Please Select Date",Toast.LENGTH_SHORT).show();
                }
                else
                {
                    if (title.equals("sublcoindividualreport")){
                        if((!mStartDate.isEmpty()) && (!mEndDate.isEmpty()))
                        {
                            loadSubLcoIndividualList(mStartDate,mEndDate);
                        }
                        else  Toast.makeText(getContext(),"Please Select Date",Toast.LENGTH_SHORT).show();
                    }
                    else {

                        if((!mStartDate.isEmpty()) && (!mEndDate.isEmpty()))
                        {

                            loadSmartcardHistoryList(mStartDate,mEndDate);
                        }
                        else  Toast.makeText(getContext(),"Please Select Date",Toast.LENGTH_SHORT).show();
                    }

                }

            }
        });


        // File names are the app path, a prefix, the HH:mm:ss time and ".pdf". The tests run in
        // the order "lcohistory", subscriber, "totalcustomer", smartcard, while the PDF method
        // tests "totalcustomer" before subscriberid. The two agree only while at most one of these
        // conditions holds.
        mReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (title.equals("lcohistory")) {
                    if (checker.lacksPermissions(PermissionChecker.REQUIRED_PERMISSION)) {
                        PermissionsActivity.startActivityForResult((Activity) requireContext(), 0, PermissionChecker.REQUIRED_PERMISSION);
                    } else {
                        // The file name gets the current time of day, so repeated exports in
                        // different seconds do not overwrite each other. This title's PDF also
                        // reads msmartcardList.get(0), so it needs a loaded, non-empty list.
                        if(msmartcardList != null && !msmartcardList.isEmpty()){
                            String curtime =currentTimeOfDay();
                            CreateOperatorRechargeHistoryPdf(FileUtils.getAppPath(getContext()) +"operator"+curtime+".pdf");
                        }
                        else Toast.makeText(getContext(),"NO LIST AVAILABLE",Toast.LENGTH_SHORT).show();
                    }

                }
                else if(subscriberid!=0){

                    if (checker.lacksPermissions(PermissionChecker.REQUIRED_PERMISSION)) {
                        PermissionsActivity.startActivityForResult((Activity) getContext(), 0, PermissionChecker.REQUIRED_PERMISSION);
                    } else {
                        if(mReportList != null && !mReportList.isEmpty()){
                            String curtime =currentTimeOfDay();
                            CreateOperatorRechargeHistoryPdf(FileUtils.getAppPath(getContext()) +"Subscriber Bill Details"+curtime+".pdf");

                        }
                        else Toast.makeText(getContext(),"NO LIST AVAILABLE",Toast.LENGTH_SHORT).show();

                    }
                }

                else if (title.equals("totalcustomer")){
                    if (checker.lacksPermissions(PermissionChecker.REQUIRED_PERMISSION)) {
                        PermissionsActivity.startActivityForResult((Activity) getContext(), 0, PermissionChecker.REQUIRED_PERMISSION);
                    } else {

                        String curtime =currentTimeOfDay();
                        CreateOperatorRechargeHistoryPdf(FileUtils.getAppPath(getContext()) +"totalcustomer"+curtime+".pdf");

                    }
                }
                else {
                    if (checker.lacksPermissions(PermissionChecker.REQUIRED_PERMISSION)) {
                        PermissionsActivity.startActivityForResult((Activity) getContext(), 0, PermissionChecker.REQUIRED_PERMISSION);
                    } else {

                        if(msmartcardList != null && !msmartcardList.isEmpty()){
                            String curtime =currentTimeOfDay();
                            CreateOperatorRechargeHistoryPdf(FileUtils.getAppPath(getContext()) +"subscriber"+curtime+".pdf");

                        }
                        else Toast.makeText(getContext(),"NO LIST AVAILABLE",Toast.LENGTH_SHORT).show();

                    }
                }

            }
        });

        // Preset range from yesterday to today. The chosen button gets the highlighted background
        // and the other three get the normal one. The load then follows the same order of tests as
        // the Get button.
        myesterday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myesterday.setBackgroundResource(R.drawable.suspendbutton);
                mweek.setBackgroundResource(R.drawable.button_bg_smartcard);
                mCurrentMonth.setBackgroundResource(R.drawable.button_bg_smartcard);
                mpreviousMonth.setBackgroundResource(R.drawable.button_bg_smartcard);
                Calendar c = Calendar.getInstance();
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

                mEndDate = df.format(c.getTime());
                c.add(Calendar.DATE,-1);
               mStartDate = df.format(c.getTime());
                mStartdate.setText(mStartDate);
                menddate.setText(mEndDate);

                if (subscriberid!=0){
                    loadSubscriberHistoryList(mStartDate,mEndDate);
                }
                else {
                    if (title.equals("sublcoindividualreport")){
                        loadSubLcoIndividualList(mStartDate,mEndDate);
                    }
                    else{
                        loadSmartcardHistoryList(mStartDate,mEndDate);
                    }

                }


            }
        });
        // Preset range from seven days back to today. For example, when today is the 20th the
        // start is the 13th of the same month.
        mweek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                myesterday.setBackgroundResource(R.drawable.button_bg_smartcard);
                mweek.setBackgroundResource(R.drawable.suspendbutton);
                mCurrentMonth.setBackgroundResource(R.drawable.button_bg_smartcard);
                mpreviousMonth.setBackgroundResource(R.drawable.button_bg_smartcard);
                Calendar c = Calendar.getInstance();
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

                mEndDate = df.format(c.getTime());
                c.add(Calendar.DATE,-7);
                mStartDate = df.format(c.getTime());
                mStartdate.setText(mStartDate);
                menddate.setText(mEndDate);

                if (subscriberid!=0){
                    loadSubscriberHistoryList(mStartDate,mEndDate);
                }
                else{
                    if (title.equals("sublcoindividualreport")){
                        loadSubLcoIndividualList(mStartDate,mEndDate);
                    }
                    else{
                        loadSmartcardHistoryList(mStartDate,mEndDate);
                    }
                }




            }
        });

        // Calendar.add moves back one month and clamps the day when needed, for example from the
        // 31st to the 30th. The day is then set to 1 anyway. getActualMaximum gives the real last
        // day of that month, so February ends on the 28th or 29th. The time of day is dropped by
        // the format.
        mpreviousMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                myesterday.setBackgroundResource(R.drawable.button_bg_smartcard);
                mweek.setBackgroundResource(R.drawable.button_bg_smartcard);
                mCurrentMonth.setBackgroundResource(R.drawable.button_bg_smartcard);
                mpreviousMonth.setBackgroundResource(R.drawable.suspendbutton);

                Calendar cal = Calendar.getInstance(); // creates calendar
                cal.add(Calendar.MONTH,-1);
                cal.set(Calendar.DAY_OF_MONTH, 1);// sets date to first day of month
                Date startOfPreviousMonth = cal.getTime();

                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

                mStartDate = df.format(startOfPreviousMonth);

                cal.set(Calendar.DAY_OF_MONTH,cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                Date endOfPreviousMonth = cal.getTime();
                mEndDate = df.format(endOfPreviousMonth);

                mStartdate.setText(mStartDate);
                menddate.setText(mEndDate);
                if (subscriberid!=0){
                    loadSubscriberHistoryList(mStartDate,mEndDate);
                }
                else {
                    if (title.equals("sublcoindividualreport")){
                        loadSubLcoIndividualList(mStartDate,mEndDate);
                    }
                    else{
                        loadSmartcardHistoryList(mStartDate,mEndDate);
                    }

                }


            }
        });

        mCurrentMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myesterday.setBackgroundResource(R.drawable.button_bg_smartcard);
                mweek.setBackgroundResource(R.drawable.button_bg_smartcard);
                mCurrentMonth.setBackgroundResource(R.drawable.suspendbutton);
                mpreviousMonth.setBackgroundResource(R.drawable.button_bg_smartcard);


                // Adding 0 months leaves the calendar as it is, so the start is the first day of
                // this month. The end of the month is worked out and then replaced with the
                // current moment, so the range runs from the first of the month to today.
                Calendar cal = Calendar.getInstance(); // creates calendar
                cal.add(Calendar.MONTH,0);
                cal.set(Calendar.DAY_OF_MONTH, 1);// sets date to first day of month
                Date startOfCurrentMonth = cal.getTime();

                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

                mStartDate = df.format(startOfCurrentMonth);

                cal.set(Calendar.DAY_OF_MONTH,cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                Date endDate = cal.getTime();
                endDate = Calendar.getInstance().getTime();

                // print current date and time
                System.out.println("Current time => "+endDate);

                mEndDate = df.format(endDate);

                mStartdate.setText(mStartDate);
                menddate.setText(mEndDate);
                if (subscriberid!=0){
                    loadSubscriberHistoryList(mStartDate,mEndDate);
                }
                else {
                    if (title.equals("sublcoindividualreport")){
                        loadSubLcoIndividualList(mStartDate,mEndDate);
                    }
                    else{
                        loadSmartcardHistoryList(mStartDate,mEndDate);
                    }

                }



            }
        });



        // Filters on every edit. Clearing the box passes "", which contains() matches for every
        // item, so the whole list comes back. RetailerId picks between the retailer filter and the
        // customer filter, as in onCreateView.
        mSublcoSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (RetailerId==0)
                    filter(s.toString());
                else  filtercustomer(s.toString());
            }
        });


    }

    /**
     * Passes Date.toString back through a parser in the same layout, then formats only HH:mm:ss in
     * the default zone. For example, 14:05:09 gives "14:05:09". If anything fails the method
     * returns "", and the file name then has no time part.
     */
    private String currentTimeOfDay() {
        String formattedDate = "";
        try{
            SimpleDateFormat sdf = new SimpleDateFormat("E MMM dd HH:mm:ss Z yyyy", Locale.US);
            Date d = sdf.parse(new Date().toString());
            sdf = new SimpleDateFormat("HH:mm:ss");
            formattedDate = sdf.format(d);


        }catch (Exception e){
            System.out.print(e.getMessage());
        }
        return formattedDate;
    }
    /**
     * Matches case-insensitively on customer name, then smartcard, then box id. The else-if chain
     * adds each customer at most once. The adapter gets the growing result after each customer, so
     * the last call carries the full list, and an empty source list leaves the adapter unchanged.
     */
    private void filtercustomer(String s) {
        if (mSubLcoRechargeCustomerList == null || mAdapter2 == null) {
            return;
        }
        ArrayList<DatewiserechargeReportForSubLco.Customer> filterdNames = new ArrayList<>();
        for (DatewiserechargeReportForSubLco.Customer customer : mSubLcoRechargeCustomerList) {
            if (customer.getCustomerName().toLowerCase().contains(s.toLowerCase())) {
                filterdNames.add(customer);
            }
            else if(customer.getSmartcard().toLowerCase().contains(s.toLowerCase())){
                filterdNames.add(customer);
            }
            else if(customer.getBoxid().toLowerCase().contains(s.toLowerCase())){
                filterdNames.add(customer);
            }
            mAdapter2.filterCustomer(filterdNames);
        }





    }

    /**
     * Matches the retailer name case-insensitively, or the retailer id as digits, which
     * lowercasing does not change. The adapter update inside the loop works as it does in
     * filtercustomer.
     */
    private void filter(String text) {
        if (mSubLcoRechargeList == null || mAdapter3 == null) {
            return;
        }
        ArrayList<DatewiserechargeReportForSubLco> filterdNames = new ArrayList<>();
        for (DatewiserechargeReportForSubLco s : mSubLcoRechargeList) {
            if (s.getRetailerName().toLowerCase().contains(text.toLowerCase())) {
                filterdNames.add(s);
            }
            else if(s.getRetailerId().toString().contains(text.toLowerCase())){
                filterdNames.add(s);
            }
            mAdapter3.filterSubLco(filterdNames);
        }
    }
    /**
     * Requests the history of the smartcard argument between the two given dates. The dates are
     * sent as they are, so they must already be in the form the service expects.
     */
    private void loadSmartcardHistoryList(String startdate,String enddate) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        int operatorId = prefs.getInt("operatorId", 0);
        String uniid = prefs.getString("androidId", "");
        String deviceid = prefs.getString("deviceId", "");
        String password = prefs.getString("passWord", "");

        Call<List<SmartcardHistoryResponse>> responseCall = ServiceGenerator
                .createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext())).
                        getSubscriberHistory(uniid, deviceid, password, operatorId, smartcard, startdate,enddate);

        mProgressbar.setVisibility(View.VISIBLE);

        responseCall.enqueue(new Callback<List<SmartcardHistoryResponse>>() {
            @Override
            public void onResponse(Call<List<SmartcardHistoryResponse>> call, Response<List<SmartcardHistoryResponse>> response) {
                Log.i(TAG, "ResponseCode: " + response.code());
                mProgressbar.setVisibility(View.GONE);
                if (getContext() == null) {
                    return;
                }

                if (response.body() != null) {
                    handleResponsesSub(response.body());
                } else {
                    Log.i(TAG, "Response is Empty ");
                }
            }

            @Override
            public void onFailure(Call<List<SmartcardHistoryResponse>> call, Throwable t) {
                mProgressbar.setVisibility(View.GONE);
                if (getContext() == null) {
                    return;
                }
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });

    }

    /**
     * Replaces the list that the report button and the PDF read. The total shown is getTotal of
     * element 0, not a sum worked out here.
     */
    private void handleResponsesSub(List<SmartcardHistoryResponse> body) {

        msmartcardList = new ArrayList<>();
        msmartcardList = body;

        if (msmartcardList.isEmpty()) {

            mEmpty.setVisibility(View.VISIBLE);
            mreportrecyclerview.setVisibility(View.GONE);
            mTotalamount.setVisibility(View.GONE);

        } else {
            mEmpty.setVisibility(View.GONE);
            mreportrecyclerview.setVisibility(View.VISIBLE);
            mTotalamount.setVisibility(View.VISIBLE);

            Double totalamount = msmartcardList.get(0).getTotal();
            mTotalamount.setText(getResources().getText(R.string.Recharge_dialog_total) + "  " + totalamount);

            mreportrecyclerview.setVisibility(View.VISIBLE);
            mEmpty.setVisibility(View.GONE);

            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            mreportrecyclerview.setLayoutManager(mLayoutManager);

            mAdapter1 = new SubscriberReportAdapter(getContext(), msmartcardList, "smartcardlist");
            mreportrecyclerview.setAdapter(mAdapter1);
            mAdapter1.notifyDataSetChanged();
        }
    }


    /**
     * Deletes any file already at the same path, so a second export within the same second
     * replaces the first. document.open must come before any add, and the footer page event has to
     * be set on the writer before the document opens.
     */
    public void CreateOperatorRechargeHistoryPdf(String dest){

        if (new File(dest).exists()) {
            new File(dest).delete();
        }

        FileOutputStream outputStream = null;
        try {
            Document document = new Document();

            // Location to save
            outputStream = new FileOutputStream(dest);
            PdfWriter writer = PdfWriter.getInstance(document, outputStream);

            writer.setPageEvent(new FooterUtils());

            // Open to write
            document.open();

            BaseColor myColor = WebColors.getRGBColor("#5e0101");
            Font myFont = new Font(Font.FontFamily.HELVETICA,14, Font.BOLD,myColor);

            Font myFont1 = new Font(Font.FontFamily.HELVETICA,14, Font.BOLD, BaseColor.BLACK);



            // Document Settings
            document.setPageSize(PageSize.A4);


             // Picks the heading with the order "lcohistory", "totalcustomer", subscriber,
             // smartcard. That order decides which header wins when more than one applies.
             String Headertext;
             if(title.equals("lcohistory")){
                Headertext ="LCO RECHARGE HISTORY LIST";
            }
             else if (title.equals("totalcustomer")){
                 Headertext = "TOTAL CUSTOMER LIST";
             }
             else if (subscriberid!=0){
                 Headertext = "SUBSCRIBER BILL DETAILS";
             }
             else Headertext = "SMARTCARD BILL DETAILS";

             Paragraph para = new Paragraph(Headertext,myFont);
             para.setAlignment(Element.ALIGN_CENTER);
             para.setLeading(0f, 1);



            // Writes a tab chunk, the centred heading, another tab, then the operator name
            // uppercased from the "operatorname" preference, or "" when it is missing. A blank
            // line follows before the tables.
            document.add(Chunk.TABBING);
            // OPERATOR DETAILS
             SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
                String OperatorName = prefs.getString("operatorname", "");
            Paragraph para1 = new Paragraph("OPERATOR NAME : " + OperatorName.toUpperCase() ,myFont1);
            para1.setAlignment(Element.ALIGN_LEFT);
            document.add(para);
            document.add(Chunk.TABBING);
            document.add(para1);
            document.add(Chunk.SPACETABBING);
            document.add(Chunk.NEWLINE);

            PdfPTable table;

             // "totalcustomer" gets nine grey header columns and no totals strip. Every other
             // title, including "lcohistory", falls into one of the two ten-column branches below.
             if (title.equals("totalcustomer") ){
                 table = new PdfPTable(9);
                 table.setWidths(new int[]{ 30, 30, 34,30,28,28,28,28,28});
                 PdfPCell cell0 = new PdfPCell(new Phrase("S.NO",new Font()));
                 PdfPCell cell1 = new PdfPCell(new Phrase(" NAME",new Font()));
                 PdfPCell cell2 = new PdfPCell(new Phrase("SMARTCARD",new Font()));
                 PdfPCell cell3 = new PdfPCell(new Phrase("MOBILE",new Font()));
                 PdfPCell cell4 = new PdfPCell(new Phrase("CAS TYPE",new Font()));
                 PdfPCell cell5 = new PdfPCell(new Phrase("PACKAGE NAME",new Font()));
                 PdfPCell cell6 = new PdfPCell(new Phrase("PACKAGE TYPE",new Font()));
                 PdfPCell cell7 = new PdfPCell(new Phrase("BOXID",new Font()));
                 PdfPCell cell8 = new PdfPCell(new Phrase("ADDRESS",new Font()));

                 cell0.setHorizontalAlignment(Element.ALIGN_CENTER);
                 cell1.setHorizontalAlignment(Element.ALIGN_CENTER);
                 cell2.setHorizontalAlignment(Element.ALIGN_CENTER);
                 cell3.setHorizontalAlignment(Element.ALIGN_CENTER);
                 cell4.setHorizontalAlignment(Element.ALIGN_CENTER);
                 cell5.setHorizontalAlignment(Element.ALIGN_CENTER);
                 cell6.setHorizontalAlignment(Element.ALIGN_CENTER);
                 cell7.setHorizontalAlignment(Element.ALIGN_CENTER);
                 cell8.setHorizontalAlignment(Element.ALIGN_CENTER);
                 table.addCell(cell0);
                 table.addCell(cell1);
                 table.addCell(cell2);
                 table.addCell(cell3);
                 table.addCell(cell4);
                 table.addCell(cell5);
                 table.addCell(cell6);
                 table.addCell(cell7);
                 table.addCell(cell8);


                 // The header row is coloured after all of its cells have been added. getRow(0)
                 // exists only once a full row of cells is in the table.
                 PdfPCell[] cells = table.getRow(0).getCells();

                 for (int j = 0; j < cells.length; j++) {
                     cells[j].setBackgroundColor(BaseColor.GRAY);
                 }

            }


          else if (subscriberid!=0){


                 // Subscriber table. Header cells are added in the order NAME, SMARTCARD, AMOUNT,
                 // TRANSACTION DATE, PACKAGE, DAYS, PACKAGE TYPE, and not in cell-variable order,
                 // so that they line up with the row cells written later.
                 table = new PdfPTable(10);
                 table.setWidths(new int[] { 30, 30, 34,30,28,28,28,28,28,28 });




                 Font font1 = new Font();
                 font1.setStyle(Font.BOLD);
                 font1.setColor(BaseColor.WHITE);

                 PdfPCell cell1 = new PdfPCell(new Phrase("S.NO",font1));
                 PdfPCell cell2 = new PdfPCell(new Phrase(" NAME",font1));
                 PdfPCell cell3 = new PdfPCell(new Phrase("SMARTCARD",font1));
                 PdfPCell cell4 = new PdfPCell(new Phrase("AMOUNT",font1));
                 PdfPCell cell5 = new PdfPCell(new Phrase("TRANSACTION DATE",font1));
                 PdfPCell cell6 = new PdfPCell(new Phrase("PACKAGE",font1));
                 PdfPCell cell7 = new PdfPCell(new Phrase("PACKAGE TYPE",font1));
                 PdfPCell cell8 = new PdfPCell(new Phrase("DAYS",font1));
                 PdfPCell cell9= new PdfPCell(new Phrase("Tax",font1));
                 PdfPCell cell10 = new PdfPCell(new Phrase("MRP",font1));

                 cell1.setHorizontalAlignment(Element.ALIGN_CENTER);
                 cell2.setHorizontalAlignment(Element.ALIGN_CENTER);
                 cell3.setHorizontalAlignment(Element.ALIGN_CENTER);
                 cell4.setHorizontalAlignment(Element.ALIGN_CENTER);
                 cell5.setHorizontalAlignment(Element.ALIGN_CENTER);
                 cell7.setHorizontalAlignment(Element.ALIGN_CENTER);
                 cell6.setHorizontalAlignment(Element.ALIGN_CENTER);
                 cell8.setHorizontalAlignment(Element.ALIGN_CENTER);
                 cell9.setHorizontalAlignment(Element.ALIGN_CENTER);
                 cell10.setHorizontalAlignment(Element.ALIGN_CENTER);

                 table.addCell(cell1);
                 table.addCell(cell2);
                 table.addCell(cell3);
                 table.addCell(cell4);
                 table.addCell(cell5);
                 table.addCell(cell6);
                 table.addCell(cell8);
                 table.addCell(cell7);
                 table.addCell(cell9);
                 table.addCell(cell10);



                 PdfPCell[] cells = table.getRow(0).getCells();

                 for (int j = 0; j < cells.length; j++) {
                     BaseColor myColor1 = WebColors.getRGBColor("#b70457");

                     cells[j].setBackgroundColor(myColor1);
                 }

                 // Totals strip of seven columns whose relative widths alternate 1.5 and 0.5. Row
                 // one holds four labels split by "+", "+" and "=" cells. Row two holds element
                 // 0's base, add-on, alacarte and grand totals with blank spacers. It is added to
                 // the document before the main table, so it prints above the rows.
                 PdfPTable table2 = new PdfPTable(new float[] { 1.5f, .5f, 1.5f,.5f,1.5f,.5f,1.5f });
                 table2.setWidthPercentage(100f);
                 PdfPCell cell14 = getCell1("Total Base Package Amount",Element.ALIGN_CENTER);
                 table2.addCell(cell14);
                 PdfPCell cellB1 = getCellB("+",Rectangle.NO_BORDER );
                 table2.addCell(cellB1);
                 PdfPCell cell15 = getCell1("Total Add On Amount",Element.ALIGN_CENTER);
                 table2.addCell(cell15);
                 PdfPCell cellB2 = getCellB("+",Rectangle.NO_BORDER );
                 table2.addCell(cellB2);
                 PdfPCell cell16 = getCell1("Total Alacarte Amount",Element.ALIGN_CENTER);
                 table2.addCell(cell16);
                 PdfPCell cellB3 = getCellB("=",Rectangle.NO_BORDER );
                 table2.addCell(cellB3);
                 PdfPCell cell17 = getCell1("Grand Total Amount",Element.ALIGN_CENTER);
                 table2.addCell(cell17);
                 // Marks the label row as the header, so iText repeats it if the strip is split
                 // across pages.
                 table2.setHeaderRows(1);
                 PdfPCell cellnew = getCellnew(String.valueOf(mReportList.get(0).getBasetotal()),Element.ALIGN_CENTER  );
                 table2.addCell(cellnew);
                 PdfPCell cellbase = getCellB("",Rectangle.NO_BORDER );
                 table2.addCell(cellbase);
                 PdfPCell cellnew1 = getCellnew(String.valueOf(mReportList.get(0).getAddontotal()),Element.ALIGN_CENTER);
                 table2.addCell(cellnew1);
                 PdfPCell cellbase1 = getCellB("",Rectangle.NO_BORDER );
                 table2.addCell(cellbase1);
                 PdfPCell cellnew2 = getCellnew(String.valueOf(mReportList.get(0).getAlacartetotal()),Element.ALIGN_CENTER);
                 table2.addCell(cellnew2);
                 PdfPCell cellbase2 = getCellB("",Rectangle.NO_BORDER );
                 table2.addCell(cellbase2);
                 PdfPCell cellnew3 = getCellnew("RS. "+String.valueOf(mReportList.get(0).getTotalamount()),Element.ALIGN_CENTER);
                 table2.addCell(cellnew3);
                 document.add(table2);

                 // A rule with a blank paragraph on each side, which separates the totals strip
                 // from the main table.
                 LineSeparator ls = new LineSeparator();
                 ls.setLineColor(new BaseColor(0, 0, 0, 68));
                 document.add(new Paragraph(""));
                 document.add(new Chunk(ls));
                 document.add(new Paragraph(""));

            }
            else{
                 // Smartcard table, also used for "lcohistory". Header cells go in as PACKAGE TYPE
                 // and then PACKAGE NAME, followed by MRP and then TAX, which matches the order of
                 // the row cells written below.
                 table = new PdfPTable(10);
                 Font font1 = new Font();
                 font1.setStyle(Font.BOLD);
                 font1.setColor(BaseColor.WHITE);

                 table.setWidths(new int[] { 34, 30, 34,30,28,28,28,28,28,28 });
                 PdfPCell cell1 = new PdfPCell(new Phrase("S.NO",font1));
                 PdfPCell cell2 = new PdfPCell(new Phrase(" NAME",font1));
                 PdfPCell cell3 = new PdfPCell(new Phrase("SMARTCARD",font1));
                 PdfPCell cell4 = new PdfPCell(new Phrase("AMOUNT",font1));
                 PdfPCell cell5 = new PdfPCell(new Phrase("TRANSACTION DATE",font1));
                 PdfPCell cell6 = new PdfPCell(new Phrase("PACKAGE NAME",font1));
                 PdfPCell cell7 = new PdfPCell(new Phrase("PACKAGE TYPE",font1));
                 PdfPCell cell8 = new PdfPCell(new Phrase("DAYS",font1));
                 PdfPCell cell9= new PdfPCell(new Phrase("MRP",font1));
                 PdfPCell cell10 = new PdfPCell(new Phrase("TAX",font1));

                 cell1.setHorizontalAlignment(Element.ALIGN_CENTER);
                 cell2.setHorizontalAlignment(Element.ALIGN_CENTER);
                 cell3.setHorizontalAlignment(Element.ALIGN_CENTER);
                 cell4.setHorizontalAlignment(Element.ALIGN_CENTER);
                 cell7.setHorizontalAlignment(Element.ALIGN_CENTER);
                 cell5.setHorizontalAlignment(Element.ALIGN_CENTER);
                 cell6.setHorizontalAlignment(Element.ALIGN_CENTER);
                 cell8.setHorizontalAlignment(Element.ALIGN_CENTER);
                 cell9.setHorizontalAlignment(Element.ALIGN_CENTER);
                 cell10.setHorizontalAlignment(Element.ALIGN_CENTER);

                 table.addCell(cell1);
                 table.addCell(cell2);
                 table.addCell(cell3);
                 table.addCell(cell4);
                 table.addCell(cell5);
                 table.addCell(cell7);
                 table.addCell(cell6);
                 table.addCell(cell8);
                 table.addCell(cell9);
                 table.addCell(cell10);


                 PdfPCell[] cells = table.getRow(0).getCells();

                 for (int j = 0; j < cells.length; j++) {
                     BaseColor myColor1 = WebColors.getRGBColor("#b70457");
                     cells[j].setBackgroundColor(myColor1);
                 }


                 // Same strip layout as the subscriber one, filled from element 0 of
                 // msmartcardList. The report button checks that this list is non-empty before
                 // calling.
                 PdfPTable table1 = new PdfPTable(new float[] { 1.5f, .5f, 1.5f,.5f,1.5f,.5f,1.5f });
                 table1.setWidthPercentage(100f);
                 PdfPCell cell11 = getCell1("Total Base Package Amount",Element.ALIGN_CENTER  );
                 table1.addCell(cell11);
                 PdfPCell cellB = getCellB("+",Rectangle.NO_BORDER );
                 table1.addCell(cellB);
                 PdfPCell cell12 = getCell1("Total Add On Amount",Element.ALIGN_CENTER );
                 table1.addCell(cell12);
                 PdfPCell cellB12 = getCellB("+",Rectangle.NO_BORDER );
                 table1.addCell(cellB12);
                 PdfPCell cell13 = getCell1("Total Alacarte Amount",Element.ALIGN_CENTER  );
                 table1.addCell(cell13);
                 PdfPCell cellB13 = getCellB("=",Rectangle.NO_BORDER );
                 table1.addCell(cellB13);
                 PdfPCell cell14 = getCell1("Grand Total Amount",Element.ALIGN_CENTER  );
                 table1.addCell(cell14);
                 table1.setHeaderRows(1);
                 PdfPCell cellnew = getCellnew(String.valueOf(msmartcardList.get(0).getBaseamount()),Element.ALIGN_CENTER );
                 table1.addCell(cellnew);
                 PdfPCell cellb = getCellB("",Rectangle.NO_BORDER );
                 table1.addCell(cellb);

                 PdfPCell cellnew1 = getCellnew(String.valueOf(msmartcardList.get(0).getAddonamount()),Element.ALIGN_CENTER);
                 table1.addCell(cellnew1);
                 PdfPCell cellB11 = getCellB("",Rectangle.NO_BORDER );
                 table1.addCell(cellB11);

                 PdfPCell cellnew2 = getCellnew(String.valueOf(msmartcardList.get(0).getAlacarteamount()),Element.ALIGN_CENTER);
                 table1.addCell(cellnew2);
                 PdfPCell cellB14 = getCellB("",Rectangle.NO_BORDER );
                 table1.addCell(cellB14);
                 PdfPCell cellnew3 = getCellnew("RS. "+msmartcardList.get(0).getTotal(),Element.ALIGN_CENTER);
                 table1.addCell(cellnew3);
                 document.add(table1);

                 LineSeparator ls = new LineSeparator();
                 ls.setLineColor(new BaseColor(0, 0, 0, 68));
                 document.add(new Paragraph(""));
                 document.add(new Chunk(ls));
                 document.add(new Paragraph(""));


            }



    // Each history or customer string becomes one large cell, and the table wraps after every full
    // set of columns. A list whose length is not a multiple of the column count leaves a last row
    // that is not complete, and iText does not print such a row.
    if ( title.equals("lcohistory")){
    for (String aLcoHistoryList : LcoHistoryList){

        PdfPCell cell = getCell(aLcoHistoryList, 17);
        table.addCell(cell);
    }
    }
    else if (title.equals("totalcustomer") ){
        for (String cellText : TotalcustomerList){

            PdfPCell cell = getCell(cellText, 17);
            table.addCell(cell);
        }
    }
    else if (subscriberid!=0){
                 // One row for each product of each report entry. S.NO is the product index within
                 // its entry, so two entries with 2 and 3 products are numbered 1, 2, 1, 2, 3. The
                 // plain addCell(String) calls use the table's default cell.
                 for (int i=0;i<mReportList.size();i++) {
                     mProductList = mReportList.get(i).getProducts();
                     int j = 0;
                     while (j < mProductList.size()) {


                         PdfPCell cell = getCellnew(String.valueOf(j+1), Element.ALIGN_CENTER);
                         table.addCell(cell);
                         table.addCell(mReportList.get(i).getCustomername());
                         table.addCell(mReportList.get(i).getSmartcard());
                         table.addCell(String.valueOf(mProductList.get(j).getCustomeramount()));
                         table.addCell(mProductList.get(j).getTransactiondate());
                         table.addCell(mProductList.get(j).getPackagename());
                         table.addCell(mProductList.get(j).getDays());
                         table.addCell(mProductList.get(j).getPackagetype());
                         table.addCell(String.valueOf(mProductList.get(j).getTax()));
                         table.addCell(String.valueOf(mProductList.get(j).getMrp()));

                         j++;
                     }
                 }




            }
     else{
            // Here the serial number runs across the whole list, starting at 1, with one row for
            // each history item.
            int i=1;
            for (SmartcardHistoryResponse smartcardHistory : msmartcardList){

                PdfPCell cell0 = getCellnew(String.valueOf(i), Element.ALIGN_CENTER);
                table.addCell(cell0);
                table.addCell(smartcardHistory.getCustomername());
                table.addCell(smartcardHistory.getSmartcard());
                table.addCell(String.valueOf(smartcardHistory.getCustomeramount()));
                table.addCell(smartcardHistory.getTransactiondate());
                table.addCell(smartcardHistory.getPackagetype());
                table.addCell(smartcardHistory.getPackagename());
                table.addCell(smartcardHistory.getDays());
                table.addCell(String.valueOf(smartcardHistory.getMrp()));
                table.addCell(String.valueOf(smartcardHistory.getTax()));


                i++;
            }

       }


            table.setWidthPercentage(100f);


            // Now adding all this stuff into the document.....
            document.add(table);

            LineSeparator ls = new LineSeparator();
            ls.setLineColor(new BaseColor(0, 0, 0, 68));
            document.add(new Paragraph(""));
            document.add(new Chunk(ls));
            document.add(new Paragraph(""));








            // Closing the document writes the PDF out, and only then is the file handed to
            // FileUtils.openFile. An ActivityNotFoundException means no app could open it, and a
            // separate toast reports that. The finally block closes the stream whether the export
            // worked or failed.
            document.close();
            Toast.makeText(getContext(), "Opening... :)", Toast.LENGTH_SHORT).show();
            FileUtils.openFile(getActivity(), new File(dest));





        } catch (IOException | DocumentException ie) {
            Log.i("createPdf: Error ", String.valueOf(ie.getLocalizedMessage()));
            Toast.makeText(getContext(), "Unable to create the PDF report.", Toast.LENGTH_SHORT).show();

        } catch (ActivityNotFoundException ae) {
            Toast.makeText(getContext(), "No application found to open this file.", Toast.LENGTH_SHORT).show();
        } finally {
            FileUtils.closeQuietly(outputStream);
        }
    }

    /**
     * Cell used for the string-list rows: font size 20, padding 7. The alignment argument is
     * passed straight to setHorizontalAlignment.
     */
    public PdfPCell getCell(String text, int alignment) {
        Font font1 = new Font();
        font1.setSize(20);
        PdfPCell cell = new PdfPCell(new Phrase(text,font1));
        cell.setPadding(7f);
        cell.setHorizontalAlignment(alignment);
        return cell;
    }



/**
 * Trims the string and returns the part before its first comma, so " a, b " gives "a". A string
 * with no comma comes back whole, trimmed.
 */
private String splitString(String s){

return s.trim().split(",")[0];
}


    /**
     * Requests the subscriber-wise report for subscriberid between the given dates. In onFailure,
     * getActivity is used as the guard for showing the alert.
     */
    private void loadSubscriberHistoryList(String startDate, String endDate) {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        int operatorId = prefs.getInt("operatorId", 0);
        String uniid = prefs.getString("androidId", "");
        String deviceid = prefs.getString("deviceId", "");
        String password = prefs.getString("passWord", "");

        Call<List<SubscriberWiseHistoryResponse>> responseCall = ServiceGenerator
                .createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext())).
                        getSubscriberWiseReport(uniid, deviceid, password, operatorId, subscriberid, startDate, endDate);

        mProgressbar.setVisibility(View.VISIBLE);

        responseCall.enqueue(new Callback<List<SubscriberWiseHistoryResponse>>() {
            @Override
            public void onResponse(Call<List<SubscriberWiseHistoryResponse>> call, Response<List<SubscriberWiseHistoryResponse>> response) {
                Log.i(TAG, "ResponseCode: " + response.code());
                mProgressbar.setVisibility(View.GONE);
                if (getContext() == null) {
                    return;
                }

                if (response.body() != null) {
                    handleResponsesIndividualSub(response.body());
                } else {
                    Log.i(TAG, "Response is Empty ");
                }
            }

            @Override
            public void onFailure(Call<List<SubscriberWiseHistoryResponse>> call, Throwable t) {
                mProgressbar.setVisibility(View.GONE);
                if (getActivity() != null) {
                    mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                    mInfo.show();
                }
                t.printStackTrace();
            }
        });
    }

    /**
     * Replaces the list the subscriber PDF reads. The total shown is getTotalamount of element 0.
     * The adapter is also given this fragment.
     */
    private void handleResponsesIndividualSub(List<SubscriberWiseHistoryResponse> body) {
        mReportList = new ArrayList<>();
        mReportList = body;

        if (mReportList.isEmpty()) {

            mEmpty.setVisibility(View.VISIBLE);
            mreportrecyclerview.setVisibility(View.GONE);
            mTotalamount.setVisibility(View.GONE);

        } else {
            mEmpty.setVisibility(View.GONE);
            mreportrecyclerview.setVisibility(View.VISIBLE);
            mTotalamount.setVisibility(View.VISIBLE);

            Double totalamount = mReportList.get(0).getTotalamount();
            mTotalamount.setText(getResources().getText(R.string.Recharge_dialog_total) + "  " + totalamount);

            mreportrecyclerview.setVisibility(View.VISIBLE);
            mEmpty.setVisibility(View.GONE);

            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            mreportrecyclerview.setLayoutManager(mLayoutManager);

            mAdapter = new SubscriberRechargeAdapter(mReportList,getContext(),this);
            mreportrecyclerview.setAdapter(mAdapter);
            mAdapter.notifyItemInserted(0);
        }
    }

    /**
     * Label cell for the totals strip: bold, size 9, padding 6, fixed text and background colours,
     * and a full box border.
     */
    public PdfPCell getCell1(String text, int alignment) {
        Font font1 = new Font();
        font1.setSize(9);
        font1.setStyle(Font.BOLD);
       font1.setColor(WebColors.getRGBColor("#ffffff"));
        PdfPCell cell = new PdfPCell(new Phrase(text,font1));
        cell.setPadding(6f);
        cell.setBackgroundColor(WebColors.getRGBColor("#b70457"));


        cell.setHorizontalAlignment(alignment);
        cell.setBorderColor(WebColors.getRGBColor("#000000"));
        cell.setBorder(Rectangle.BOX);
        return cell;
    }
    /**
     * Operator or spacer cell in the totals strip. border is passed straight to setBorder, so
     * NO_BORDER leaves the cell unframed.
     */
    public PdfPCell getCellB(String text, int border) {
        Font font1 = new Font();
        font1.setSize(20);

        PdfPCell cell = new PdfPCell(new Phrase(text,font1));
        cell.setPadding(6f);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setBorder(border);
        return cell;
    }
    /**
     * Value cell with a box border, size 12 and a padding of 20. It is used for serial numbers and
     * for the totals values.
     */
    public PdfPCell getCellnew(String text, int alignment) {
        Font font1 = new Font();
        font1.setSize(12);

        PdfPCell cell = new PdfPCell(new Phrase(text,font1));
        cell.setPadding(20f);


        cell.setHorizontalAlignment(alignment);
        cell.setBorder(Rectangle.BOX);
        return cell;
    }



    /**
     * On API level 22 and above, it checks the permission and, when it is missing, requests it
     * with code 3. It returns false straight away, because the result arrives later at the
     * activity. Lower levels always return true.
     */
    public boolean isReadStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v(TAG, "Permission is granted1");
                return true;
            } else {
                Log.v(TAG, "Permission is revoked1");
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 3);
                return false;
            }
        } else {
            Log.v(TAG, "Permission is granted1");
            return true;
        }
    }

    /**
     * Same check for write access, with request code 2.
     */
    public boolean isWriteStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v(TAG, "Permission is granted2");
                return true;
            } else {
                Log.v(TAG, "Permission is revoked2");
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                return false;
            }
        } else {
            Log.v(TAG, "Permission is granted2");
            return true;
        }
    }


    /**
     * Reads its first date from the static mStartDate, split on '-' into year, month and day. A
     * value without three numeric parts throws here. The dialog reports to the outer
     * startdateSetListener, so onViewCreated must have run first.
     */
    public static class StartDatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the selected start date as the default date in the picker
            String [] startdate = mStartDate.split("-");
            int day = Integer.parseInt(startdate[2]);
            // DatePickerDialog months are zero-based, so a stored month of 3 becomes index 2.
            int month = Integer.parseInt(startdate[1])-1;
            int year = Integer.parseInt(startdate[0]);
            Log.i("reg_date",String.valueOf(mStartDate));
            Log.i("year1",String.valueOf(year));
            Log.i("month1",String.valueOf(month));
            Log.i("day1",String.valueOf(day));

            // Spinner mode in a Holo light dialog. The maximum date of now keeps future days from
            // being picked.
            DatePickerDialog dialog = new DatePickerDialog(getContext(), android.R.style.Theme_Holo_Light_Dialog, startdateSetListener, year, month, day);
            DatePicker datePicker = dialog.getDatePicker();

            dialog.getDatePicker().setMaxDate(System.currentTimeMillis()); // This will disable the future date

            dialog.getDatePicker().setSpinnersShown(true);
            dialog.getDatePicker().setCalendarViewShown(false);
            return dialog;
        }

        /**
         * Sets the start calendar and refreshes the start field from it.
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
     * End-date picker that works like the start one. It reads mEndDate and reports to the outer
     * dateSetListener.
     */
    public static class EndDatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the selected end date as the default date in the picker
            String [] enddate = mEndDate.split("-");
            int day = Integer.parseInt(enddate[2]);
            int month = Integer.parseInt(enddate[1])-1;
            int year = Integer.parseInt(enddate[0]);

            DatePickerDialog dialog = new DatePickerDialog(getActivity(), android.R.style.Theme_Holo_Light_Dialog, dateSetListener, year, month, day);
            DatePicker datePicker = dialog.getDatePicker();
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis()); // This will disable the future date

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
     * The parameters shadow the static date fields, so the callback keeps the range this call was
     * made with even if the fields change meanwhile. The service method takes the start date, then
     * RetailerId, then the end date.
     */
    private void loadSubLcoIndividualList(String mStartDate, String mEndDate) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        int operatorId = prefs.getInt("operatorId", 0);
        String uniid = prefs.getString("androidId", "");
        String deviceid = prefs.getString("deviceId", "");
        String password = prefs.getString("passWord", "");

        Call<List<DatewiserechargeReportForSubLco>> responseCall = ServiceGenerator
                .createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext())).
                        getSubLcoIndividualReportbyDate(uniid,deviceid, password, operatorId, mStartDate, RetailerId,mEndDate);

        mProgressbar.setVisibility(View.VISIBLE);

        responseCall.enqueue(new Callback<List<DatewiserechargeReportForSubLco>>() {
            @Override
            public void onResponse(Call<List<DatewiserechargeReportForSubLco>> call, Response<List<DatewiserechargeReportForSubLco>> response) {
                Log.i(TAG, "ResponseCode: " + response.code());
                mProgressbar.setVisibility(View.GONE);
                if (getContext() == null) {
                    return;
                }

                if (response.body() != null) {
                    handleResponsesIndividualSubLco(response.body(),mStartDate,mEndDate);
                } else {
                    Log.i(TAG, "Response is Empty ");
                }
            }

            @Override
            public void onFailure(Call<List<DatewiserechargeReportForSubLco>> call, Throwable t) {
                mProgressbar.setVisibility(View.GONE);
                if (getContext() == null) {
                    return;
                }
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }

    /**
     * When the result is empty, the search box is disabled and only the range label is shown. When
     * it is not, the search is enabled and the header shows the collection amount, the retailer
     * name and the customer count from element 0, and the customers go to mAdapter2 for
     * filtercustomer.
     */
    private void handleResponsesIndividualSubLco(List<DatewiserechargeReportForSubLco> body, String StartDate, String EndDate) {
        mSubLcoRechargeList = new ArrayList<>();
        mSubLcoRechargeList = body;

        if (mSubLcoRechargeList.isEmpty()) {

            mEmpty.setVisibility(View.VISIBLE);
            mreportrecyclerview.setVisibility(View.GONE);
            mTotalamount.setVisibility(View.GONE);
            mSublcoSearch.setEnabled(false);

           mnameTv.setVisibility(View.GONE);
            msmartcardTv.setVisibility(View.VISIBLE);
            mBoxTv.setText("From: "+StartDate+ "   To: "+ EndDate);

        } else {
            mEmpty.setVisibility(View.GONE);
            mreportrecyclerview.setVisibility(View.VISIBLE);
            mTotalamount.setVisibility(View.VISIBLE);
            mnameTv.setVisibility(View.VISIBLE);
            msmartcardTv.setVisibility(View.VISIBLE);
            mSublcoSearch.setEnabled(true);
            mBoxTv.setVisibility(View.VISIBLE);

              mTotalamount.setText(getResources().getText(R.string.collection_amount) + "  :  " +
                      mSubLcoRechargeList.get(0).getSumCustomerAmount());

            mreportrecyclerview.setVisibility(View.VISIBLE);
            mEmpty.setVisibility(View.GONE);
            msmartcardTv.setText(getResources().getString(R.string.sub_det_smart_card_suspend_dg_tv_retailername)+ " :   "+ mSubLcoRechargeList.get(0).getRetailerName());
            mSubLcoRechargeCustomerList= mSubLcoRechargeList.get(0).getCustomerDetails();
            mnameTv.setText(getResources().getString(R.string.sub_list_frag_dg_all_list_total_count)+"    "
                    + mSubLcoRechargeCustomerList.size());
            mBoxTv.setText("From: "+StartDate+ "   To: "+ EndDate);

            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            mreportrecyclerview.setLayoutManager(mLayoutManager);

            mAdapter2 = new LcoParentRechargeAdapter(getContext(),mSubLcoRechargeCustomerList,"SubLcoRechargeList");
            mreportrecyclerview.setAdapter(mAdapter2);
            mAdapter2.notifyDataSetChanged();

        }
    }

    /**
     * Same request as loadSubLcoWiseReport, but it is used when a retailer is chosen. Cancel is
     * disabled while the call is out and enabled again in onResponse once the context check
     * passes.
     */
    private void loadSubscriberWiseSubLcpoReport() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        int operatorId = prefs.getInt("operatorId", 0);
        String uniid = prefs.getString("androidId", "");
        String deviceid = prefs.getString("deviceId", "");
        String password = prefs.getString("passWord", "");

        Call<List<DatewiserechargeReportForSubLco>> responseCall = ServiceGenerator
                .createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext())).
                        getSubLcoReportbyDate(uniid, deviceid, password, operatorId, StartDate, RetailerId);

        mProgressbar.setVisibility(View.VISIBLE);
        mCancel.setEnabled(false);

        responseCall.enqueue(new Callback<List<DatewiserechargeReportForSubLco>>() {
            @Override
            public void onResponse(Call<List<DatewiserechargeReportForSubLco>> call, Response<List<DatewiserechargeReportForSubLco>> response) {
                Log.i(TAG, "ResponseCode: " + response.code());
                mProgressbar.setVisibility(View.GONE);
                if (getContext() == null) {
                    return;
                }
                mCancel.setEnabled(true);

                if (response.body() != null) {
                    handleResponsesSubLco(response.body());
                } else {
                    Log.i(TAG, "Response is Empty ");
                }
            }

            @Override
            public void onFailure(Call<List<DatewiserechargeReportForSubLco>> call, Throwable t) {
                mProgressbar.setVisibility(View.GONE);
                if (getContext() == null) {
                    return;
                }
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });

    }

    /**
     * Shows the customers of element 0 for one retailer, with the single transaction date
     * formatted as in handleResponsesSubLco1. The date label uses StartDate, so it has the same
     * need for the yyyy-MM-dd form.
     */
    private void handleResponsesSubLco(List<DatewiserechargeReportForSubLco> body) {

        mSubLcoRechargeList = new ArrayList<>();
        mSubLcoRechargeList = body;

        if (mSubLcoRechargeList.isEmpty()) {

            mEmpty.setVisibility(View.VISIBLE);
            mreportrecyclerview.setVisibility(View.GONE);
            mTotalamount.setVisibility(View.GONE);

        } else {
            mEmpty.setVisibility(View.GONE);
            mreportrecyclerview.setVisibility(View.VISIBLE);
            mTotalamount.setVisibility(View.VISIBLE);
            mnameTv.setVisibility(View.VISIBLE);


            String outputPattern1 = "MMM";
            String outputPattern2 = "dd ";
            String outputPattern3 = "yyyy";

            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");

            Date date = null;

            try {
                date = inputFormat.parse(StartDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern1);
            SimpleDateFormat outputFormat1 = new SimpleDateFormat(outputPattern2);
            SimpleDateFormat outputFormat2 = new SimpleDateFormat(outputPattern3);

            String monthFormat = outputFormat.format(date);
            String dayFormat = outputFormat1.format(date);
            String yearFormat = outputFormat2.format(date);

            mBoxTv.setText("TRANSACTION DATE  :   " + dayFormat + "-" + monthFormat + "-" + yearFormat);
            mTotalamount.setText(getResources().getText(R.string.collection_amount) + "  :  " +
                    mSubLcoRechargeList.get(0).getSumCustomerAmount());

            mreportrecyclerview.setVisibility(View.VISIBLE);
            mEmpty.setVisibility(View.GONE);
            msmartcardTv.setText(getResources().getString(R.string.sub_det_smart_card_suspend_dg_tv_retailername)+ " :   "+ mSubLcoRechargeList.get(0).getRetailerName());
            mSubLcoRechargeCustomerList= mSubLcoRechargeList.get(0).getCustomerDetails();
            mnameTv.setText(getResources().getString(R.string.sub_list_frag_dg_all_list_total_count)+"    "
                    + mSubLcoRechargeCustomerList.size());

            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            mreportrecyclerview.setLayoutManager(mLayoutManager);

            mAdapter2 = new LcoParentRechargeAdapter(getContext(),mSubLcoRechargeCustomerList,"SubLcoRechargeList");
            mreportrecyclerview.setAdapter(mAdapter2);
            mAdapter2.notifyDataSetChanged();


        }
    }


}
