/*
 * Lists an operator's bill collections for a chosen date range, either paid or unpaid, lets the
 * user pick unpaid bills and report them as collected, and can export the current list to a PDF.
 * Every load goes through loadHistoryList, which reads stored credentials and posts the range and
 * mode; handleResponses then rebuilds the list and its adapter. The adapter's selection callback
 * fills mSelectedList, which the collect button turns into a comma-joined product ID string for
 * Sendpendlist; a successful reply reloads the same range. The start and end calendars, date
 * fields and picker listeners are static so the nested picker fragments can share them with the
 * fragment, and onViewCreated must assign them before any picker opens.
 */
package com.melvaria.rlcopro.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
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
import com.melvaria.rlcopro.adapter.BilldetailsAdaptertwo;
import com.melvaria.rlcopro.adapter.ChildBilldetailsAdapter;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.FileUtils;
import com.melvaria.rlcopro.helper.FooterUtils;
import com.melvaria.rlcopro.helper.PermissionChecker;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.model.BillCollectionResponse;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the current range (mStartDate/mEndDate), the paid/unpaid mode (select) and the last loaded
 * list between button presses, so refresh and the PDF export reuse whatever the last load used.
 */
public class CollectionFragment extends Fragment {
    /**
     * ButterKnife fills these view fields in onCreateView; any listener or callback that touches
     * them relies on that bind having run first.
     */
    @BindView(R.id.btn_unpaid)
    Button mUnPaid;
    @BindView(R.id.Rechargehistory_Btn)
    Button mLcoRechargeBtn;
    @BindView(R.id.reportbill)
    Button mReportDownload;
    @BindView(R.id.btn_month)
    Button mCurrentMonth;
    @BindView(R.id.btn_premonth)
    Button mpreviousMonth;
    @BindView(R.id.btn_week)
    Button mweek;
    /**
     * Despite its view ID, the listeners below use this button as the one-day range selector.
     */
    @BindView(R.id.Btn_Suspend_dialog_yes)
    Button myesterday;
    @BindView(R.id.btn_paid)
    Button mpaid;
    @BindView(R.id.Tv_EmptyList)
    TextView mEmpty;
    @BindView(R.id.Tv_collection)
    TextView mCollectionAmount;
    @BindView(R.id.lcoprogress)
    ProgressBar mProgressbar;
    @BindView(R.id.Reportrecyclerview)
    RecyclerView mreportrecyclerview;
    @BindView(R.id.et_ReportSearch)
    EditText mSearchText;
    @BindView(R.id.emptyrec)
    LinearLayout mlcohistorylayout;

    /**
     * The collect button; the selection callback shows it when a payable selection arrives, and it
     * is hidden on the paid list, on an empty result and after a successful collection.
     */
    @BindView(R.id.mbtn)
    Button mbtn;


    private static final String TAG = CollectionFragment.class.getSimpleName();
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    /**
     * Replaced by each successful load with the response body; filter, the collect button and the
     * PDF export all read this list.
     */
    private List<BillCollectionResponse> mReportList;
    private ProgressDialog progressDialog;
    private AlertDialog mInfo;
    private PermissionChecker checker;

    /**
     * True selects the paid list and false the unpaid list; it is sent with every load and also
     * picks the PDF title and amount label.
     */
    private boolean select;
    /**
     * Static so the nested static picker fragments can read and update them; myCalender backs the
     * end date and myCalender1 the start date.
     */
    private static Calendar myCalender, myCalender1;
    /**
     * Looked up through the activity in onViewCreated and held statically so updateLabel and
     * updateDateLabel can write to them.
     */
    private static EditText menddate, mStartdate;

    /**
     * Hands the fragment an empty argument bundle; nothing is read from it in this class.
     */
    public static CollectionFragment newInstance() {
        CollectionFragment fragment = new CollectionFragment();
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
     * Last payable flag reported by the adapter callback; it is forwarded unchanged to sendBill
     * when collecting.
     */
    private boolean paidable;
    /**
     * Both dates start empty, so the first load sends empty strings; the range buttons and the
     * custom range overwrite them in yyyy-MM-dd form.
     */
    private String mStartDate = "";
    private String mEndDate = "";
    private String mNewValue;
    /**
     * Scratch list reused by the collect button and the PDF loop; successful collections reset it
     * to an empty list.
     */
    private ArrayList<BillCollectionResponse.product> mProductlist;
    List<Integer> mAddedProductId = new ArrayList<>();
    private ArrayList<String> Added = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_collection, container, false);
        // Must run before any bound field is used, including the load started a few lines below.
        ButterKnife.bind(this, view);

        // One progress dialog is shared by every network call: each call shows it and each
        // callback cancels it.
        progressDialog = CommonUtils.getProgressDialog(getContext());
        // Date picker calendars
        myCalender = Calendar.getInstance();
        // Both calendars start at the current time, so the pickers open on today until a date is
        // chosen.
        myCalender1 = Calendar.getInstance();
        checker = new PermissionChecker(getContext());
        // The first load always asks for the unpaid list with the empty default range.
        select = false;
        loadHistoryList(mStartDate, mEndDate, select);
        return view;

    }

    /**
     * Assigned in onViewCreated and handed to DatePickerDialog by the nested picker fragments,
     * which is why they are static.
     */
    private static DatePickerDialog.OnDateSetListener dateSetListener, startdateSetListener;

    /**
     * Writes the start calendar into the start field as yyyy-MM-dd; Calendar's month is zero-based
     * but the pattern prints it one-based, so month index 2 appears as 03. Locale.US keeps the
     * digits ASCII.
     */
    private static void updateDateLabel() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        mStartdate.setText(sdf.format(myCalender1.getTime()));
    }

    /**
     * Same formatting as updateDateLabel, but it writes the end calendar into the end field.
     */
    private static void updateLabel() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        menddate.setText(sdf.format(myCalender.getTime()));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Both fields are found in the activity's view tree rather than this fragment's view, and
        // they are stored statically for the label helpers.
        menddate = getActivity().findViewById(R.id.enddate);
        mStartdate = getActivity().findViewById(R.id.startdate);


        // Switches to the paid list: it highlights this button, reloads the stored range with
        // select = true and hides the collect button.
        mpaid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mpaid.setBackgroundResource(R.drawable.suspendbutton);
                mUnPaid.setBackgroundResource(R.drawable.button_bg_smartcard);
                select = true;
                loadHistoryList(mStartDate, mEndDate, select);
                mbtn.setVisibility(View.GONE);
            }
        });

        mbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a stored selection it only shows a toast, so no dialog or request
                // happens.
                if (mSelectedList.isEmpty()) {
                    Toast.makeText(getContext(), "Please Select the Package", Toast.LENGTH_SHORT).show();
                } else {

                    Log.i("reportlistsize", String.valueOf(Added.size()));
                    // Reset on every press so IDs from an earlier press never carry over.
                    productIds = "";
                    // Each selected bill contributes each of its product IDs followed by a comma.
                    // For example, bills with products 4 and 7, 9 build "4,7,9,", which the Yes
                    // handler trims to "4,7,9".
                    for (int j = 0; j < mSelectedList.size(); j++) {
                        mProductlist = new ArrayList<>();
                        Log.i("gopilogic", String.valueOf(mReportList.get(j).getProducts()));
                        mProductlist = mSelectedList.get(j).getProducts();


                        for (int i = 0; i < mProductlist.size(); i++) {

                            Log.i("S ODA VALUE", String.valueOf(mProductlist.get(i).getId()));

                            productIds += mProductlist.get(i).getId() + ",";
                        }

                        Log.i("S ODA VALUE", productIds);
                    }


                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setMessage("Do you want to collect the amount ?")
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The trailing comma is removed only when the user confirms;
                                    // if no IDs were added, an empty string is sent.
                                    if (productIds.endsWith(",")) {
                                        productIds = productIds.substring(0, productIds.length() - 1);
                                    }

                                    // Passes the paidable value last stored by displaypackageid,
                                    // not a value read at this point.
                                    Sendpendlist(productIds, paidable);

                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    //  Action for 'NO' Button
                                    dialog.dismiss();
                                }
                            });
                    AlertDialog alert = builder.create();

                    // The dialog must be shown before its message view can be found; the lookup
                    // and the text size change depend on that order.
                    alert.show();
                    TextView messageText = alert.findViewById(android.R.id.message);
                    messageText.setTextSize(20);


                }
            }
        });

        // Switches back to the unpaid list; the collect button stays hidden until the adapter
        // reports a payable selection again.
        mUnPaid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mUnPaid.setBackgroundResource(R.drawable.suspendbutton);
                mpaid.setBackgroundResource(R.drawable.button_bg_smartcard);
                select = false;
                loadHistoryList(mStartDate, mEndDate, select);

            }
        });

        // Clears the other range highlights, sets the end to today and the start one day earlier,
        // then reloads in the current mode.
        myesterday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mweek.setBackgroundResource(R.drawable.button_bg_smartcard);
                myesterday.setBackgroundResource(R.drawable.suspendbutton);
                mCurrentMonth.setBackgroundResource(R.drawable.button_bg_smartcard);
                mpreviousMonth.setBackgroundResource(R.drawable.button_bg_smartcard);


                final Calendar calendar = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                mEndDate = sdf.format(calendar.getTime());
                calendar.add(Calendar.DATE, -1);
                mStartDate = sdf.format(calendar.getTime());
                loadHistoryList(mStartDate, mEndDate, select);
            }
        });

        // Same as the yesterday button, but the start date is seven days before today.
        mweek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mweek.setBackgroundResource(R.drawable.suspendbutton);
                myesterday.setBackgroundResource(R.drawable.button_bg_smartcard);
                mCurrentMonth.setBackgroundResource(R.drawable.button_bg_smartcard);
                mpreviousMonth.setBackgroundResource(R.drawable.button_bg_smartcard);


                final Calendar calendar = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                mEndDate = sdf.format(calendar.getTime());
                calendar.add(Calendar.DATE, -7);
                mStartDate = sdf.format(calendar.getTime());
                loadHistoryList(mStartDate, mEndDate, select);
            }
        });

        // Moves back one month and pins the day to 1 for the start date, then jumps to that
        // month's last day for the end. For example, a 30-day month ends on day 30, and a non-leap
        // February ends on day 28.
        mpreviousMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mweek.setBackgroundResource(R.drawable.button_bg_smartcard);
                myesterday.setBackgroundResource(R.drawable.button_bg_smartcard);
                mCurrentMonth.setBackgroundResource(R.drawable.button_bg_smartcard);
                mpreviousMonth.setBackgroundResource(R.drawable.suspendbutton);


                // The day is set to 1 only after the month is moved back; add clamps the day to
                // the previous month's length, so the start is the first day in every case.
                Calendar aCalendar = Calendar.getInstance();
                aCalendar.add(Calendar.MONTH, -1);
                aCalendar.set(Calendar.DATE, 1);

                Date firstDateOfPreviousMonth = aCalendar.getTime();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                mStartDate = sdf.format(firstDateOfPreviousMonth);

                aCalendar.set(Calendar.DAY_OF_MONTH,
                        aCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));

                Date lastDateOfPreviousMonth = aCalendar.getTime();
                mEndDate = sdf.format(lastDateOfPreviousMonth);

                loadHistoryList(mStartDate, mEndDate, select);

            }
        });

        // The start is the first day of this month and mEndDate is stored as the month's last day,
        // but this load ends at today; a later refresh uses the stored month end.
        mCurrentMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mweek.setBackgroundResource(R.drawable.button_bg_smartcard);
                myesterday.setBackgroundResource(R.drawable.button_bg_smartcard);
                mCurrentMonth.setBackgroundResource(R.drawable.suspendbutton);
                mpreviousMonth.setBackgroundResource(R.drawable.button_bg_smartcard);


                final Calendar calendar = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                Calendar aCalendar = Calendar.getInstance();
                aCalendar.add(Calendar.MONTH, 0);
                aCalendar.set(Calendar.DATE, 1);


                Date firstDateOfCurrentMonth = aCalendar.getTime();
                mStartDate = sdf.format(firstDateOfCurrentMonth);

                aCalendar.set(Calendar.DAY_OF_MONTH,
                        aCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));

                Date lastDateOfCurrentMonth = aCalendar.getTime();
                mEndDate = sdf.format(lastDateOfCurrentMonth);


                Date currentDate = calendar.getTime();
                String lastday = sdf.format(currentDate.getTime());

                System.out.println("Current time => " + currentDate);

                // The list is loaded up to today, not up to the month's end
                loadHistoryList(mStartDate, lastday, select);
            }
        });

        // Filtering runs after every edit to the search text.
        mSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // The full current text is filtered on each change, so deleting characters widens the
            // match again.
            @Override
            public void afterTextChanged(Editable editable) {
                filter(editable.toString());

            }
        });


        // Reads the custom range from the two date fields; if either is empty it shows a toast and
        // skips both the load and the highlight reset.
        mLcoRechargeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mStartDate = mStartdate.getText().toString();
                mEndDate = menddate.getText().toString();
                if (mStartDate.isEmpty() || mEndDate.isEmpty()) {
                    Toast.makeText(getContext(), "Please Select Date", Toast.LENGTH_SHORT).show();
                } else {
                    mweek.setBackgroundResource(R.drawable.button_bg_smartcard);
                    myesterday.setBackgroundResource(R.drawable.button_bg_smartcard);
                    mCurrentMonth.setBackgroundResource(R.drawable.button_bg_smartcard);
                    mpreviousMonth.setBackgroundResource(R.drawable.button_bg_smartcard);
                    loadHistoryList(mStartDate, mEndDate, select);
                }
            }
        });

        // Runs when the end picker's dialog reports a date: it copies year, month and day into
        // myCalender, then refreshes the end field.
        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                myCalender.set(Calendar.YEAR, year);
                myCalender.set(Calendar.MONTH, month);
                myCalender.set(Calendar.DAY_OF_MONTH, day);

                updateLabel();
            }
        };

        // Start-date counterpart of the listener above, writing into myCalender1 and the start
        // field.
        startdateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                myCalender1.set(Calendar.YEAR, year);
                myCalender1.set(Calendar.MONTH, month);
                myCalender1.set(Calendar.DAY_OF_MONTH, day);

                updateDateLabel();
            }
        };

        // Opens the nested static picker fragment; it reads myCalender1 for its default date and
        // reports back through startdateSetListener.
        mStartdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogFragment newFragment = new StartDatePickerFragment();
                newFragment.show(getFragmentManager(), "Start Date Picker");
            }
        });

        menddate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogFragment newFragment = new EndDatePickerFragment();
                newFragment.show(getFragmentManager(), "EndDate Picker");
            }
        });

        // PDF download button
        mReportDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If permissions are missing it starts PermissionsActivity with request code 0 and
                // builds no PDF; the user has to tap again after granting.
                if (checker.lacksPermissions(PermissionChecker.REQUIRED_PERMISSION)) {
                    PermissionsActivity.startActivityForResult((Activity) Objects.requireNonNull(getContext()),
                            0, PermissionChecker.REQUIRED_PERMISSION);
                } else {
                    // An empty list only shows a toast, so the PDF code can safely read the first
                    // record's total.
                    if (!mReportList.isEmpty()) {
                        String pdfname = "BillCollection.pdf";
                        // The fixed file name is appended straight to the app path, so each export
                        // replaces the previous PDF.
                        String pdfPathString = FileUtils.getAppPath(getContext()) + pdfname;
                        CreateOperatorRechargeHistoryPdf(pdfPathString);
                    } else {
                        Toast.makeText(getContext(), "NO LIST AVAILABLE", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Sends the list's string form as the product IDs; the reply is checked by checkbase, which
     * reloads on success.
     */
    private void FinalResponse(java.util.List<String> productIds, boolean paidable) {


        // Credentials come from default shared preferences; missing keys become empty strings and
        // operator ID 0.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        String android_id = preferences.getString("androidId", "");
        String deviceId = preferences.getString("deviceId", "");
        String passWord = preferences.getString("passWord", "");
        int operatorId = preferences.getInt("operatorId", 0);

        Call<String> sendBillCall = ServiceGenerator.createService(ApiClient.class,
                Constants.getInstance().getBASE_URL(getActivity())).sendBill(android_id, deviceId, passWord, operatorId, String.valueOf(productIds), paidable);
        progressDialog.show();
        sendBillCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The progress dialog is cancelled before the body is checked, so it closes
                // whatever the outcome.
                progressDialog.cancel();
                Log.i(TAG, "ResponseCode: " + response.code());
                // Retrofit gives a null body for non-success HTTP codes; here that case is only
                // logged and no dialog appears.
                if (response.body() != null) {
                    checkbase(response.body());
                } else {
                    Log.i(TAG, "Response is Empty ");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.cancel();
                mInfo = Responseinfodialog.alertshow(getActivity(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }

    /**
     * The reply is trimmed and lower-cased before the comparison, so " Success\n" counts as
     * success; any other text is shown to the user as-is. Success also resets mProductlist and
     * reloads the list.
     */
    private void checkbase(String body) {

        if (body.trim().toLowerCase().equals("success")) {
            mInfo = Responseinfodialog.alertshow(getContext(), "SUCCESS", Color.DKGRAY);
            mInfo.show();
            mProductlist = new ArrayList<>();
            refresh();
        } else {
            mInfo = Responseinfodialog.alertshow(getContext(), body, Color.BLUE);
            mInfo.show();
        }
    }

    private String productIds;

    /**
     * Static nested class with no outer instance; it works only through the outer class's static
     * calendar, field and listener.
     */
    public static class StartDatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the last chosen start date as the default date in the picker

            int year = myCalender1.get(Calendar.YEAR);
            int month = myCalender1.get(Calendar.MONTH);
            int day = myCalender1.get(Calendar.DAY_OF_MONTH);
            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog startDate = new DatePickerDialog(getContext(), android.R.style.Theme_Holo_Light_Dialog, startdateSetListener, year, month, day);
            DatePicker datePicker = startDate.getDatePicker();
            // Max date set to now blocks future dates; spinner mode without the calendar view
            // matches the Holo dialog style.
            startDate.getDatePicker().setMaxDate(System.currentTimeMillis());
            startDate.getDatePicker().setSpinnersShown(true);
            startDate.getDatePicker().setCalendarViewShown(false);
            return startDate;
        }

        /**
         * Makes the same calendar and label update as startdateSetListener.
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
     * End-date counterpart of StartDatePickerFragment, backed by myCalender and dateSetListener.
     */
    public static class EndDatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the last chosen end date as the default date in the picker
            int year = myCalender.get(Calendar.YEAR);
            int month = myCalender.get(Calendar.MONTH);
            int day = myCalender.get(Calendar.DAY_OF_MONTH);

            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog date = new DatePickerDialog(getActivity(), android.R.style.Theme_Holo_Light_Dialog, dateSetListener, year, month, day);
            DatePicker datePicker = date.getDatePicker();
            // Same limit as the start picker: the end date cannot be after the moment the dialog
            // opens.
            date.getDatePicker().setMaxDate(System.currentTimeMillis());
            date.getDatePicker().setSpinnersShown(true);
            date.getDatePicker().setCalendarViewShown(false);
            return date;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Do something with the date chosen by the user
            myCalender.set(Calendar.YEAR, year);
            myCalender.set(Calendar.MONTH, month);
            myCalender.set(Calendar.DAY_OF_MONTH, day);
            updateLabel();
        }

    }

    /**
     * Sends the same sendBill request as Sendpendlist, but its reply goes to
     * checkAllSelectedStatus, which does not reload the list.
     */
    private void Allselected(String productIds, boolean paidable) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        String android_id = preferences.getString("androidId", "");
        String deviceId = preferences.getString("deviceId", "");
        String passWord = preferences.getString("passWord", "");
        int operatorId = preferences.getInt("operatorId", 0);

        Call<String> sendBillCall = ServiceGenerator.createService(ApiClient.class,
                Constants.getInstance().getBASE_URL(getContext())).sendBill(android_id, deviceId, passWord, operatorId, productIds, paidable);
        progressDialog.show();
        sendBillCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progressDialog.cancel();
                Log.i(TAG, "ResponseCode: " + response.code());
                if (response.body() != null) {
                    checkAllSelectedStatus(response.body());
                } else {
                    Log.i(TAG, "Response is Empty ");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.cancel();
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });

    }

    /**
     * On success it hides the collect button with INVISIBLE, so the button keeps its layout space,
     * and replaces both selection lists with new empty ones; other replies are shown as-is.
     */
    private void checkAllSelectedStatus(String body) {
        if (body.trim().toLowerCase().equals("success")) {
            mInfo = Responseinfodialog.alertshow(getContext(), "SUCCESS", Color.DKGRAY);
            mInfo.show();
            mbtn.setVisibility(View.INVISIBLE);
            mProductlist = new ArrayList<>();
            mSelectedList = new ArrayList<>();
        } else {
            mInfo = Responseinfodialog.alertshow(getContext(), body, Color.BLUE);
            mInfo.show();
        }
    }


    /**
     * Keeps records whose smartcard or customer name contains the text, ignoring case; empty text
     * matches every record. The adapter gets the current matches after each record, so after the
     * last record it holds the complete result.
     */
    private void filter(String text) {
        List<BillCollectionResponse> filteredList = new ArrayList<>();

        for (BillCollectionResponse item : mReportList) {
            if (item.getSmartcard().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            } else if (item.getCustomername().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);

            }
            mAdapter1.filterList((ArrayList<BillCollectionResponse>) filteredList);
        }


    }

    /**
     * Reloads with the stored range and mode, so the list stays on what the user last chose.
     */
    public void refresh() {
        loadHistoryList(mStartDate, mEndDate, select);
    }

    /**
     * Loads the bill collection list for the given date range.
     *
     * @param startDate
     * @param endDate
     * @param select    true for the paid list, false for the unpaid list
     */

    private void loadHistoryList(String startDate, String endDate, boolean select) {
        // Reads the same stored credentials as the send methods; with no saved operator, 0 is
        // sent.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        int operatorId = preferences.getInt("operatorId", 0);
        String android_id = preferences.getString("androidId", "");
        String deviceId = preferences.getString("deviceId", "");
        String passWord = preferences.getString("passWord", "");


        // Enqueued asynchronously; the callbacks run on Android's main thread, which lets them
        // touch views directly.
        Call<List<BillCollectionResponse>> LCOresultCall = ServiceGenerator.createService(ApiClient.class,
                Constants.getInstance().getBASE_URL(getContext())).getBillHistory(android_id, deviceId, passWord, operatorId, startDate, endDate, select);
        progressDialog.show();
        LCOresultCall.enqueue(new Callback<List<BillCollectionResponse>>() {
            @Override
            public void onResponse(Call<List<BillCollectionResponse>> call, Response<List<BillCollectionResponse>> response) {

                Log.i(TAG, "ResponseCode: " + response.code());
                progressDialog.cancel();
                if (response.body() != null) {
                    // The mode used for the request is passed on, so the amount label matches the
                    // list that was asked for.
                    handleResponses(response.body(), select);
                } else {
                    Log.i(TAG, "Response is Empty ");
                }
            }

            @Override
            public void onFailure(Call<List<BillCollectionResponse>> call, Throwable t) {
                progressDialog.cancel();
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }

    /**
     * Rebuilt on every non-empty load; filter pushes its results into whichever adapter is
     * current.
     */
    private BilldetailsAdaptertwo mAdapter1;
    private ChildBilldetailsAdapter childadapt;
    private boolean mSelectAll;

    /**
     * The selection last reported by the adapter; it stays set until a successful collection
     * replaces it with an empty list.
     */
    private List<BillCollectionResponse> mSelectedList;

    private void handleResponses(final List<BillCollectionResponse> body, boolean paid) {
        this.mReportList = new ArrayList<>();
        // The response body becomes the report list directly, and the adapter below shares that
        // same list.
        mReportList = body;
        System.out.println(" STARTING LCO HISTORY LIST ===>  " + mReportList.size());
        // An empty result hides the download, search and collect controls and shows the empty
        // message with a zero total.
        if (mReportList.isEmpty()) {
            mReportDownload.setVisibility(View.GONE);
            mEmpty.setVisibility(View.VISIBLE);
            mreportrecyclerview.setVisibility(View.GONE);
            mSearchText.setVisibility(View.GONE);
            mbtn.setVisibility(View.GONE);
            mCollectionAmount.setText("COLLECTED  : 0");
        } else {
            mreportrecyclerview.setVisibility(View.VISIBLE);
            mReportDownload.setVisibility(View.VISIBLE);
            mEmpty.setVisibility(View.GONE);
            mSearchText.setVisibility(View.VISIBLE);
            // The displayed total is taken from the first record's totalamount field; the label
            // reads COLLECTED for the paid list and COLLECTION for the unpaid list.
            if (paid) {
                mCollectionAmount.setText("COLLECTED  : " + mReportList.get(0).getTotalamount());
            } else {
                mCollectionAmount.setText("COLLECTION : " + mReportList.get(0).getTotalamount());
            }

            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

            mreportrecyclerview.setLayoutManager(layoutManager);
            // The adapter gets the fragment, the current select flag and a callback; every
            // selection change it reports goes to displaypackageid.
            mAdapter1 = new BilldetailsAdaptertwo(getContext(), mReportList, mProductlist, select, CollectionFragment.this, new BilldetailsAdaptertwo.SmartCardAlaCarte() {
                @Override
                public void checkSelection(boolean paidable, boolean select, List<BillCollectionResponse> mSelectedList) {
                    displaypackageid(paidable, select, mSelectedList);
                }
            });

            mreportrecyclerview.setAdapter(mAdapter1);

        }
    }

    /**
     * A payable report stores the adapter's selection, shows the collect button and remembers the
     * flag. A non-payable report hides the button only when the stored selection is empty.
     */
    private void displaypackageid(boolean paidable, boolean select, List<BillCollectionResponse> selection) {


        Log.i("Logvalue", String.valueOf(paidable));
        if (paidable) {
            mSelectedList = selection;
            mbtn.setVisibility(View.VISIBLE);
            Log.i("valueof", String.valueOf(mSelectedList.size()));

            this.paidable = paidable;

        } else {
            Log.i("CONDITION", String.valueOf(paidable));
            if (mSelectedList.size() == 0) {
                mbtn.setVisibility(View.GONE);
            }
            selection.remove(paidable);
        }
    }


    /**
     * Posts the comma-joined product IDs with the payable flag; the reply goes to handlefinal.
     */
    private void Sendpendlist(String productIds, boolean paidable) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        String android_id = preferences.getString("androidId", "");
        String deviceId = preferences.getString("deviceId", "");
        String passWord = preferences.getString("passWord", "");
        int operatorId = preferences.getInt("operatorId", 0);

        Call<String> sendBillCall = ServiceGenerator.createService(ApiClient.class,
                Constants.getInstance().getBASE_URL(getContext())).sendBill(android_id, deviceId, passWord, operatorId, productIds, paidable);
        progressDialog.show();
        sendBillCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progressDialog.cancel();
                Log.i(TAG, "ResponseCode: " + response.code());
                if (response.body() != null) {
                    handlefinal(response.body());
                } else {
                    Log.i(TAG, "Response is Empty ");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.cancel();
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });

    }

    /**
     * On success it clears both selection lists, hides the collect button and reloads the same
     * range, so the list reflects the collected bills; other replies are shown as-is.
     */
    private void handlefinal(String body) {
        if (body.trim().toLowerCase().equals("success")) {
            mInfo = Responseinfodialog.alertshow(getContext(), "SUCCESS", Color.DKGRAY);
            mInfo.show();
            mProductlist = new ArrayList<>();
            mSelectedList = new ArrayList<>();
            mbtn.setVisibility(View.GONE);
            refresh();
        } else {
            mInfo = Responseinfodialog.alertshow(getContext(), body, Color.BLUE);
            mInfo.show();
        }
    }

    /**
     * Deletes any old file at the path, writes a new A4 report with iText, then opens it with
     * FileUtils. I/O and document errors are only logged; a missing PDF viewer gives a toast
     * instead.
     */
    public void CreateOperatorRechargeHistoryPdf(String pdfname) {
        if (new File(pdfname).exists()) {
            new File(pdfname).delete();
        }
        try {
            Document document = new Document();

            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(pdfname));

            // The footer page event is registered before the document opens, so it runs for each
            // page written.
            FooterUtils event = new FooterUtils();
            writer.setPageEvent(event);
            document.open();

            // Title and summary fonts
            com.itextpdf.text.Font titleFont = new com.itextpdf.text.Font(com.itextpdf.text.Font.FontFamily.HELVETICA, 14.0f, Font.BOLD, WebColors.getRGBColor("#5e0101"));
            com.itextpdf.text.Font summaryFont = new com.itextpdf.text.Font(com.itextpdf.text.Font.FontFamily.HELVETICA, 14.0f, Font.BOLD, BaseColor.BLACK);

            document.setPageSize(PageSize.A4);

            // Title
            Paragraph title;
            // The title follows the current mode, so exporting right after switching tabs labels
            // the newly loaded list.
            if (select == true) {
                title = new Paragraph("PAID  LIST", titleFont);
            } else
                title = new Paragraph("NOT PAID  LIST", titleFont);

            title.setAlignment(Element.ALIGN_CENTER);
            title.setLeading(0, 1);


            Paragraph lcoid;
            document.add(Chunk.TABBING);


            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
            String oname = preferences.getString("operatorname", "");

            lcoid = new Paragraph("OPERATOR NAME : " + oname.toUpperCase(), summaryFont);
            lcoid.setAlignment(Element.ALIGN_LEFT);

            // Total count is the number of loaded records, while the amount line below uses the
            // first record's totalamount, as the on-screen label does.
            Paragraph lcoid1 = new Paragraph("TOTAL COUNT : " + mReportList.size() + "", summaryFont);
            lcoid1.setAlignment(Element.ALIGN_LEFT);
            Paragraph lcoid2;
            if (select == true) {
                lcoid2 = new Paragraph(" COLLECTED AMOUNT  :" + mReportList.get(0).getTotalamount() + "", summaryFont);
                lcoid2.setAlignment(Element.ALIGN_LEFT);
            } else {
                lcoid2 = new Paragraph(" COLLECTION AMOUNT    :" + mReportList.get(0).getTotalamount() + "", summaryFont);
                lcoid2.setAlignment(Element.ALIGN_LEFT);
            }


            document.add(title);
            document.add(Chunk.TABBING);
            document.add(lcoid);
            document.add(lcoid1);
            document.add(lcoid2);
            document.add(Chunk.SPACETABBING);
            document.add(Chunk.NEWLINE);


            // Each record gets its own five-column table, added to the document once it is
            // complete.
            for (int s = 0; s < mReportList.size(); s++) {

                PdfPTable pdftable0 = new PdfPTable(5);
                // Five equal weights of 34 give each column one fifth of the table width.
                pdftable0.setWidths(new int[]{34, 34, 34, 34, 34});

                // Cells go in order: customer name banner, smartcard banner, customer total, then
                // the five column headings.
                PdfPCell pdfcell0 = new PdfPCell(designCell4(mReportList.get(s).getCustomername().toUpperCase(), 7, 1));
                PdfPCell pdfcell01 = new PdfPCell(designCell4(mReportList.get(s).getSmartcard().toUpperCase(), 7, 1));
                PdfPCell pdfcell1 = new PdfPCell(getCellnewamount("TOTAL CUSTOMER AMOUNT  : " + mReportList.get(s).getCardtotalamount(), 7, 1));
                PdfPCell pdfcell2 = new PdfPCell(getCellnewColor("TRANSACTION DATE"));
                PdfPCell pdfcell3 = new PdfPCell(getCellnewColor("PACKAGE NAME"));
                PdfPCell pdfcell4 = new PdfPCell(getCellnewColor("PACKAGE TYPE"));
                PdfPCell pdfcell5 = new PdfPCell(getCellnewColor("LCO AMOUNT"));
                PdfPCell pdfcell6 = new PdfPCell(getCellnewColor("CUSTOMER_AMOUNT"));
                pdfcell0.setHorizontalAlignment(Element.ALIGN_CENTER);
                pdfcell01.setHorizontalAlignment(Element.ALIGN_CENTER);
                pdfcell1.setHorizontalAlignment(Element.ALIGN_CENTER);
                pdfcell2.setHorizontalAlignment(Element.ALIGN_CENTER);
                pdfcell3.setHorizontalAlignment(Element.ALIGN_CENTER);
                pdfcell4.setHorizontalAlignment(Element.ALIGN_CENTER);
                pdfcell5.setHorizontalAlignment(Element.ALIGN_CENTER);
                pdfcell6.setHorizontalAlignment(Element.ALIGN_CENTER);

                pdftable0.addCell(pdfcell0);
                pdftable0.addCell(pdfcell01);
                pdftable0.addCell(pdfcell1);
                pdftable0.addCell(pdfcell2);
                pdftable0.addCell(pdfcell3);
                pdftable0.addCell(pdfcell4);
                pdftable0.addCell(pdfcell5);
                pdftable0.addCell(pdfcell6);

                System.out.println(" LCO HISTORY LIST ===>  " + mReportList.size());

                //adding rows to pdftable...
                //getting product detail based on list

                mProductlist = mReportList.get(s).getProducts();

                // Each product adds exactly five cells, one full row matching the headings; the
                // numeric amounts are turned into text with String.valueOf.
                for (int i = 0; i < mProductlist.size(); i++) {
                    pdftable0.addCell(mProductlist.get(i).getTransactiondate());
                    pdftable0.addCell(mProductlist.get(i).getPackagename());
                    pdftable0.addCell(mProductlist.get(i).getPackagetype());
                    pdftable0.addCell(String.valueOf(mProductlist.get(i).getLcoamount()));
                    pdftable0.addCell(String.valueOf(mProductlist.get(i).getCustomeramount()));
                }

                // A blank, borderless cell adds spacing after each customer's rows.
                pdftable0.addCell(designCell4smart("   ", 7, 1, Rectangle.NO_BORDER));


                document.add(pdftable0);

            }


            // Alpha 68 of 255 draws the separator as a faint translucent black line.
            LineSeparator line = new LineSeparator();
            line.setLineColor(new BaseColor(0, 0, 0, 68));
            document.add(new Paragraph(""));
            document.add(new Chunk(line));
            document.add(new Paragraph(""));


            LineSeparator lines = new LineSeparator();
            lines.setLineColor(new BaseColor(0, 0, 0, 68));

            document.add(new Paragraph(""));
            document.add(new Chunk(lines));


            document.add(new Paragraph(""));


            // Closing flushes and finishes the file, so it must happen before FileUtils opens it.
            document.close();
            Toast.makeText(getContext(), "Opening... :)", Toast.LENGTH_SHORT).show();
            FileUtils.openFile(getActivity(), new File(pdfname));
        } catch (IOException | DocumentException e1) {
            Log.i("createPdf: Error ", e1.getLocalizedMessage());
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), "No application found to open this file.", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Bold black 9-point text on a blue background with a full box border, aligned as the caller
     * asks.
     */
    public PdfPCell getCell1(String text, int alignment) {
        Font font = new Font();
        font.setSize(9.0f);
        font.setStyle(Font.BOLD);
        font.setColor(WebColors.getRGBColor("#000000"));
        PdfPCell cell = new PdfPCell(new Phrase(text, font));
        cell.setPadding(6.0f);
        cell.setBackgroundColor(WebColors.getRGBColor("#14a1f2"));
        cell.setHorizontalAlignment(alignment);
        cell.setBorder(Rectangle.BOX);
        return cell;
    }

    /**
     * Large 20-point centred text; the caller picks the border flags.
     */
    public PdfPCell getCellB(String text, int border) {
        Font font = new Font();
        font.setSize(20.0f);
        PdfPCell cell = new PdfPCell(new Phrase(text, font));
        cell.setPadding(6.0f);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setBorder(border);
        return cell;
    }

    /**
     * Bold 12-point text with 20-point padding and a full box border.
     */
    public PdfPCell getCellnew(String text, int alignment) {
        Font font = new Font();
        font.setSize(12.0f);
        font.setStyle(Font.BOLD);
        PdfPCell cell = new PdfPCell(new Phrase(text, font));
        cell.setPadding(20.0f);
        cell.setHorizontalAlignment(alignment);
        cell.setBorder(Rectangle.BOX);
        return cell;
    }

    /**
     * Bold 10-point heading cell on a blue background; the export uses it for the column headings.
     */
    public PdfPCell getCellnewColor(String text) {
        Font font = new Font();
        font.setSize(10.0f);
        font.setStyle(Font.BOLD);
        PdfPCell cell = new PdfPCell(new Phrase(text, font));
        cell.setPadding(2.0f);
        cell.setBackgroundColor(WebColors.getRGBColor("#14a1f2"));
        cell.setBorder(Rectangle.BOX);
        return cell;
    }

    /**
     * Green bold text on white, centred, spanning the given columns and rows; the export uses it
     * for the customer total line.
     */
    public PdfPCell getCellnewamount(String text, int colspan, int rowspan) {
        Font font = new Font();
        font.setSize(10.0f);
        font.setStyle(Font.BOLD);
        font.setColor(WebColors.getRGBColor("#224626"));
        PdfPCell cell = new PdfPCell(new Phrase(text, font));
        cell.setColspan(colspan);
        cell.setRowspan(rowspan);
        cell.setPadding(6.0f);
        cell.setBackgroundColor(BaseColor.WHITE);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        return cell;
    }

    /**
     * Bold 20-point banner on light grey, used in the export for each customer name and smartcard.
     */
    public static PdfPCell designCell4(String label, int colspan, int rowspan) {
        Font font = new Font();
        font.setSize(20.0f);
        font.setStyle(Font.BOLD);
        PdfPCell cell = new PdfPCell(new Phrase(label, font));
        cell.setColspan(colspan);
        cell.setRowspan(rowspan);
        cell.setPadding(6.0f);
        cell.setBackgroundColor(BaseColor.LIGHT_GRAY);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        return cell;
    }

    /**
     * Small bold cell with caller-chosen span and border; the export passes NO_BORDER to make an
     * invisible spacer.
     */
    public static PdfPCell designCell4smart(String label, int colspan, int rowspan, int border) {
        Font font = new Font();
        font.setSize(9.0f);
        font.setStyle(Font.BOLD);
        PdfPCell cell = new PdfPCell(new Phrase(label, font));
        cell.setColspan(colspan);
        cell.setRowspan(rowspan);
        cell.setBorder(border);
        cell.setPadding(6.0f);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        return cell;
    }


}
