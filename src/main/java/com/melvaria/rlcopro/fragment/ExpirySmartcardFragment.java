/*
 * Lists the smartcard packages expiring in a date range, narrowed by area and street, and exports
 * that list as a PDF or XLS file. onCreateView sets a default range of today to three days ahead
 * and fetches the area names. onResume and each range or spinner change call loadExpirySubscriber,
 * and handleExpiryResponse shows the result and keeps it in mResponseList for the search filter
 * and both exports. The range lives in static StartDate and EndDate, which the nested picker
 * dialogs read to seed themselves and the static listeners rewrite. Spinner positions index into
 * mAreaId and mStreetIdList.
 */
package com.melvaria.rlcopro.fragment;

import android.Manifest;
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
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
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
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPRow;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.draw.LineSeparator;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.activities.PermissionsActivity;
import com.melvaria.rlcopro.adapter.ExpiryListAdapter;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.DividerItemDecoration;
import com.melvaria.rlcopro.helper.FileUtils;
import com.melvaria.rlcopro.helper.FooterUtils;
import com.melvaria.rlcopro.helper.LocaleHelper;
import com.melvaria.rlcopro.helper.PermissionChecker;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.helper.SearchableSpinner;
import com.melvaria.rlcopro.model.AreaSettingsResponse;
import com.melvaria.rlcopro.model.ExpiryCardListResponse;
import com.melvaria.rlcopro.model.LoginJsonResponse;
import com.melvaria.rlcopro.model.StreetByAreaResponse;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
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

/**
 * Expects a LoginJsonResponse in its arguments under PARCELABLE_CODE, so it should be created
 * through newInstance rather than the bare constructor.
 */
public class ExpirySmartcardFragment extends Fragment {
    /**
     * These views are filled by ButterKnife.bind in onCreateView and can only be used after that
     * call and before the view is destroyed.
     */
    @BindView(R.id.rec)
    RecyclerView mRecyclerView; @BindView(R.id.fab_download)
    ImageView mDownload; @BindView(R.id.Expiry_count)
    TextView mExpiryCount; @BindView(R.id.et_Search)
    EditText search; @BindView(R.id.Tv_EmptyList)
    TextView mempty; @BindView(R.id.getexpiry)
    Button mexpiry; @BindView(R.id.Btn_lastweek)
    Button mLastWeek; @BindView(R.id.Btn_nextweek)
    Button mNextWeek; @BindView(R.id.Btn_lastmonth)
    Button mLastMonth; @BindView(R.id.Btn_excel)
    Button mexcel; @BindView(R.id.Spinner_area_name_Expiry)
    SearchableSpinner mAreaSpinner; @BindView(R.id.Spinner_street_name_expiry)
    SearchableSpinner mStreetName;
    /**
     * Argument key shared by newInstance, which writes the login response, and onCreate, which
     * reads it back.
     */
    public static final String PARCELABLE_CODE = "parcelableResponse";
    private static final String TAG = ExpirySmartcardFragment.class.getSimpleName();
    /**
     * StartDate and EndDate hold the range in yyyy-MM-dd form and are sent to the server by
     * loadExpirySubscriber. They are static so the nested picker fragments can read them, which
     * means every instance of this fragment shares one range.
     */
    private static String StartDate; private static String EndDate; private static EditText mstartdate;
    /**
     * Assigned in onViewCreated and handed by the static picker fragments to their
     * DatePickerDialogs as the date callback.
     */
    private static DatePickerDialog.OnDateSetListener dateSetListener, startdateSetListener;
    /**
     * myCalender backs the end date field and myCalender1 backs the start date field; updateLabel
     * and updateDateLabel format them into those fields.
     */
    private static Calendar myCalender, myCalender1; private static EditText menddate;
    private int mYear, mMonth, mDay, mHour, mMinute;
    private LoginJsonResponse response; private ProgressDialog mprogressbar;
    /**
     * Passed to PermissionsActivity when an export button finds the required permissions missing.
     */
    private static final int PERMISSION_REQUEST_CODE = 23;
    private static final int SMS_PERMISSION_CODE = 48;
    /**
     * Last list returned by the expiry query; it stays null until the first successful response
     * arrives.
     */
    private List<ExpiryCardListResponse> mResponseList;
    /**
     * Range label of the form "start to end", set whenever a user action changes the range; while
     * it is empty both exports print TODAY as the date.
     */
    public String date = ""; private ExpiryListAdapter mExpiryAdapter;
    private PermissionChecker checker; private AlertDialog mInfo;
    /**
     * Filled by handleAreaList in the same order as the area spinner's names, so a spinner
     * position is an index into this list.
     */
    private ArrayList<Integer> mAreaId = new ArrayList<>();
    /**
     * Parallel to the street spinner's entries; when an area has no streets it holds a single 0
     * matching the "Empty" entry.
     */
    private ArrayList<Integer> mStreetIdList = new ArrayList<>();
    private List<StreetByAreaResponse> mStreetResponseList;
    /**
     * Both start at 0 and are sent unchanged to the server; mSelectedStreetId goes back to 0
     * whenever a new area is chosen.
     */
    private Integer mSelectedAreaId = 0, mSelectedStreetId = 0;
    private SimpleDateFormat dateFormatter;


    public ExpirySmartcardFragment() {
    }

    /**
     * Packs the login response into the fragment arguments; onCreate reads it back under the same
     * key when the fragment is created.
     */
    public static ExpirySmartcardFragment newInstance(LoginJsonResponse loginJsonResponse) {
        ExpirySmartcardFragment fragment = new ExpirySmartcardFragment();
        Bundle args = new Bundle();
        args.putParcelable(PARCELABLE_CODE, loginJsonResponse);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Writes myCalender1 into the start field as yyyy-MM-dd, with two-digit month and day.
     * mstartdate must be set, so this only works between onViewCreated and onDestroyView.
     */
    private static void updateDateLabel() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        mstartdate.setText(sdf.format(myCalender1.getTime()));
    }

    /**
     * Writes myCalender into the end field as yyyy-MM-dd; like updateDateLabel it needs the view
     * fields to be set.
     */
    private static void updateLabel() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        menddate.setText(sdf.format(myCalender.getTime()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        response = getArguments().getParcelable(PARCELABLE_CODE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_blank, container, false);
        ButterKnife.bind(this, mView);
        // Both calendars are replaced on each view creation, so picker state from a previous view
        // is dropped.
        myCalender = Calendar.getInstance(); myCalender1 = Calendar.getInstance();
        // The progress dialog must exist before loadAreaList runs, because that method shows it
        // right away.
        mprogressbar = CommonUtils.getProgressDialog(getContext());
        loadAreaList();
        String myFormat = "yyyy-MM-dd";
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        // Default range: start is today and end is three days later, e.g. the 10th of a month
        // gives the 10th to the 13th, rolling into the next month when needed.
        StartDate = sdf.format(calendar.getTime());
        calendar.add(Calendar.DATE, 3);
        EndDate = sdf.format(calendar.getTime());
        // Resetting both ids makes the first query after a view is created use 0 for area and
        // street, whatever was chosen before.
        mSelectedAreaId = mSelectedStreetId = 0;
        setUpView();
        // Both checks fire permission requests on API 22 and up; their boolean results are not
        // used here, and the answers go to the activity's permission callback.
        isReadStoragePermissionGranted();
        isWriteStoragePermissionGranted();
        // Used by the two export buttons to decide between starting PermissionsActivity and
        // writing the file.
        checker = new PermissionChecker(getContext());
        return mView;
    }

    /**
     * Reads the stored credentials and operator id (0 and empty strings when missing) and asks the
     * server for all areas. The progress dialog stays up until one of the callbacks cancels it.
     */
    private void loadAreaList() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        int mOperatorId = preferences.getInt("operatorId", 0);
        String mUser = preferences.getString("androidId", "");
        String mDevice = preferences.getString("deviceId", "");
        String mPass = preferences.getString("passWord", "");
        Call<List<AreaSettingsResponse>> listCall =
                ServiceGenerator.createService(ApiClient.class,
                        Constants.getInstance().getBASE_URL(getContext()))
                        .getAllAreaList(mUser, mDevice, mPass, mOperatorId);
        // Shown before enqueue; both onResponse branches and onFailure cancel it, so it is never
        // left open by this call.
        mprogressbar.show();
        listCall.enqueue(new Callback<List<AreaSettingsResponse>>() {
            @Override
            public void onResponse(Call<List<AreaSettingsResponse>> call, Response<List<AreaSettingsResponse>> response) {
                Log.i(TAG, "Response Code : " + response.code());
                // Retrofit gives a null body for unsuccessful HTTP codes. In that case the spinner
                // is not filled, the progress dialog is closed and a log line is written.
                if (response.body() != null) {
                    // The spinner is filled before the dialog is cancelled, so the user sees the
                    // areas as soon as the dialog closes.
                    handleAreaList(response.body());
                    mprogressbar.cancel();
                } else {
                    mprogressbar.cancel();
                    Log.i(TAG, "Response is Empty ");
                }
            }

            @Override
            public void onFailure(Call<List<AreaSettingsResponse>> call, Throwable t) {
                mprogressbar.cancel();
                // On network failure the progress dialog is closed and a red CONNECTION FAILURE
                // alert is shown in its place.
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }

    /**
     * Builds the spinner names and the id list in one loop, so index i of both lists describes the
     * same area. A null list leaves the spinner as it was.
     */
    private void handleAreaList(List<AreaSettingsResponse> settingsResponses) {
        if (settingsResponses != null) {
            ArrayList<String> mArrayList = new ArrayList<>();
            for (AreaSettingsResponse areaSettingsResponse : settingsResponses) {
                mArrayList.add(areaSettingsResponse.getAreaName());
                // Appended in step with the names; the area listener relies on this order when it
                // reads mAreaId.get(position).
                mAreaId.add(areaSettingsResponse.getAreaId());
            }
            ArrayAdapter<String> mArray = new ArrayAdapter<>(getContext(), R.layout.spinnertext,
                    mArrayList);
            mAreaSpinner.setTitle("Search Area");
            mAreaSpinner.setAdapter(mArray);
        }
    }

    /**
     * Only on devices below Lollipop does the Get button receive a left margin of 10 pixels; on
     * newer devices the layout is left as inflated.
     */
    private void setUpView() {
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setMargins(mexpiry, 10, 0, 0, 0);
        }
    }

    /**
     * Does nothing when the view's layout params are not MarginLayoutParams. Margins are set in
     * raw pixels, and requestLayout is needed for the new margin to be applied on the next layout
     * pass.
     */
    private void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume using the current static range and selected ids, so the last
        // chosen range survives leaving and returning to the screen.
        loadExpirySubscriber();
        Log.i("languagekey", LocaleHelper.getLanguage(getContext()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The static fields are assigned again in onViewCreated when a view is created.
        mstartdate = null;
        menddate = null;
        dateSetListener = null;
        startdateSetListener = null;
    }

    /**
     * Reads StartDate, EndDate and the selected ids at call time, so each caller sets them first
     * and then calls this. The result goes to handleExpiryResponse.
     */
    public void loadExpirySubscriber() {
        SharedPreferences preferences = PreferenceManager
                .getDefaultSharedPreferences(getContext());
        int mOperatorId = preferences.getInt("operatorId", 0);
        String mUser = preferences.getString("androidId", "");
        String mDevice = preferences.getString("deviceId", "");
        String mPass = preferences.getString("passWord", "");
        Call<List<ExpiryCardListResponse>> call = ServiceGenerator.createService(ApiClient.class,
                Constants.getInstance().getBASE_URL(getContext()))
                .getThreeDaysExpiryResponse(mUser, mDevice, mPass, mOperatorId, StartDate, EndDate,
                        mSelectedAreaId, mSelectedStreetId);
        mprogressbar.show();
        call.enqueue(new Callback<List<ExpiryCardListResponse>>() {
            @Override
            public void onResponse(Call<List<ExpiryCardListResponse>> call,
                                   Response<List<ExpiryCardListResponse>> response) {
                // Cancelled first so the dialog closes whether or not the body is usable.
                mprogressbar.cancel();
                Log.i(TAG, "ResponseCode: " + response.code());
                if (response.body() != null) {
                    // A null body only logs, which leaves the previous list, adapter and
                    // visibility state unchanged.
                    handleExpiryResponse(response.body());
                } else {
                    Log.i(TAG, "Response is null");
                }
            }

            @Override
            public void onFailure(Call<List<ExpiryCardListResponse>> call, Throwable t) {
                mprogressbar.cancel();
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }

    /**
     * An empty list hides the RecyclerView, search box, count and both export buttons and shows
     * the empty text; a non-empty list reverses all of these and rebuilds the adapter.
     */
    private void handleExpiryResponse(List<ExpiryCardListResponse> cardListResponse) {
        mResponseList = new ArrayList<>();
        // The new ArrayList is replaced at once, so mResponseList refers to the same list object
        // the response returned.
        mResponseList = cardListResponse;
        if (mResponseList.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
            mempty.setVisibility(View.VISIBLE);
            search.setVisibility(View.GONE);
            mDownload.setVisibility(View.INVISIBLE);
            mExpiryCount.setVisibility(View.GONE);
            mexcel.setVisibility(View.INVISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mempty.setVisibility(View.GONE);
            search.setVisibility(View.VISIBLE);
            mDownload.setVisibility(View.VISIBLE);
            mExpiryCount.setVisibility(View.VISIBLE);
            mexcel.setVisibility(View.VISIBLE);
            // The count shows the total label, a newline, a space and the size, e.g. 5 records
            // give the label followed by "\n 5".
            mExpiryCount.setText(getResources().getString(R.string.total) + "\n " + mResponseList.size());
            LinearLayoutManager llb = new LinearLayoutManager(getContext());
            mRecyclerView.setLayoutManager(llb);
            // A new adapter is made for every response, so search text typed before the refetch is
            // not applied to the new list.
            mExpiryAdapter = new ExpiryListAdapter(mResponseList, getActivity(),this);
            // The cast requires the deserialized list to be an ArrayList; filterList then receives
            // the full unfiltered list.
            mExpiryAdapter.filterList((ArrayList<ExpiryCardListResponse>) mResponseList);
            mExpiryAdapter.notifyDataSetChanged();
            mRecyclerView.setAdapter(mExpiryAdapter);
            mRecyclerView.setHasFixedSize(true);
            // This method runs on every fetch, and without the count check each fetch would add
            // another divider to the list.
            if (mRecyclerView.getItemDecorationCount() == 0) {
                mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(),
                        llb.getOrientation()));
            }
            Log.i("Context--------->", String.valueOf(getContext()));
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
     // Both date fields are looked up through the activity's view tree rather than the inflated
     // fragment view.
     menddate = getActivity().findViewById(R.id.enddate);
        mstartdate = getActivity().findViewById(R.id.startdate);
        // The fields show the current static range, which is the default range right after
        // onCreateView or the last chosen range otherwise.
        mstartdate.setText(StartDate);
        menddate.setText(EndDate);
        // Picking a street sets its id, resets the range to today through three days ahead,
        // updates the label and refetches.
        mStreetName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reacts only when the spinner's _isDirty flag is set; a selection event without
                // it leaves the range and list alone.
                if (mStreetName._isDirty) {
                    // position indexes mStreetIdList, which setStreetNames fills in the same order
                    // as the shown names, including the single 0 for "Empty".
                    mSelectedStreetId = mStreetIdList.get(position);
                    Calendar calendar = Calendar.getInstance();
                    String myFormat = "yyyy-MM-dd";
                    SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                    StartDate = sdf.format(calendar.getTime());
                    calendar.add(Calendar.DATE, 3);
                    EndDate = sdf.format(calendar.getTime());
                    mstartdate.setText(StartDate);
                    menddate.setText(EndDate);
                    date = StartDate + " to " + EndDate;
                    loadExpirySubscriber();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Picking an area sets its id, clears the street id to 0, resets the range to today
        // through three days ahead and refetches, then loads that area's streets.
        mAreaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (mAreaSpinner._isDirty) {
                    mSelectedAreaId = mAreaId.get(position);
                    mSelectedStreetId = 0;
                    Calendar calendar = Calendar.getInstance();
                    String myFormat = "yyyy-MM-dd";
                    SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                    StartDate = sdf.format(calendar.getTime());
                    calendar.add(Calendar.DATE, 3);
                    EndDate = sdf.format(calendar.getTime());
                    mstartdate.setText(StartDate);
                    menddate.setText(EndDate);
                    date = StartDate + " to " + EndDate;
                    loadExpirySubscriber();
                }
                // This runs outside the _isDirty check, so every selection event reloads streets
                // for mSelectedAreaId, which is 0 until an area has been chosen.
                loadStreetWiseList(mSelectedAreaId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Uses whatever text the pickers left in the two fields as the range; the strings are not
        // parsed or checked here.
        mexpiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String start = mstartdate.getText().toString();
                String end = menddate.getText().toString();
                // The non-short-circuit | evaluates both checks; if either field is empty a toast
                // is shown and nothing is fetched.
                if (start.isEmpty() | end.isEmpty()) {
                    Toast.makeText(getContext(), "Please Select Date", Toast.LENGTH_SHORT).show();
                } else {
                    StartDate = start;
                    EndDate = end;
                    date = StartDate + " to " + EndDate;
                    loadExpirySubscriber();
                }
            }
        });
        // Highlights this button, resets the other two, and sets the range to the seven days up to
        // today, e.g. the 15th gives the 8th to the 15th.
        mLastWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLastMonth.setBackgroundResource(R.drawable.button_bg_smartcard);
                mNextWeek.setBackgroundResource(R.drawable.button_bg_smartcard);
                mLastWeek.setBackgroundResource(R.drawable.suspendbutton);
                Calendar cal = Calendar.getInstance();
                String myFormat = "yyyy-MM-dd";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                // End is formatted before the calendar is moved back, so one Calendar yields both
                // bounds.
                EndDate = sdf.format(cal.getTime());
                cal.add(Calendar.DATE, -7);
                StartDate = sdf.format(cal.getTime());
                mstartdate.setText(StartDate);
                menddate.setText(EndDate);
                date = StartDate + " to " + EndDate;
                loadExpirySubscriber();
            }
        });
        // Highlights this button and sets the range from today to seven days ahead, e.g. the 15th
        // gives the 15th to the 22nd.
        mNextWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLastMonth.setBackgroundResource(R.drawable.button_bg_smartcard);
                mLastWeek.setBackgroundResource(R.drawable.button_bg_smartcard);
                mNextWeek.setBackgroundResource(R.drawable.suspendbutton);
                Calendar cal = Calendar.getInstance();
                String myFormat = "yyyy-MM-dd";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                StartDate = sdf.format(cal.getTime());
                cal.add(Calendar.DATE, 7);
                EndDate = sdf.format(cal.getTime());
                mstartdate.setText(StartDate);
                menddate.setText(EndDate);
                date = StartDate + " to " + EndDate;
                loadExpirySubscriber();
            }
        });
        // Sets the range to the whole previous month, e.g. any day in March gives the 1st of
        // February to its 28th or 29th.
        mLastMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLastWeek.setBackgroundResource(R.drawable.button_bg_smartcard);
                mNextWeek.setBackgroundResource(R.drawable.button_bg_smartcard);
                mLastMonth.setBackgroundResource(R.drawable.suspendbutton);
                Calendar aCalendar = Calendar.getInstance();
                // On the 31st, add(MONTH, -1) clamps to the last day of the previous month, and
                // setting DATE to 1 next moves to its first day, so the clamp has no effect.
                aCalendar.add(Calendar.MONTH, -1);
                aCalendar.set(Calendar.DATE, 1);
                Date firstDateOfPreviousMonth = aCalendar.getTime();
                String myFormat = "yyyy-MM-dd";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                StartDate = sdf.format(firstDateOfPreviousMonth);
                // getActualMaximum uses the month the calendar now holds, so a leap-year February
                // ends on the 29th.
                aCalendar.set(Calendar.DATE, aCalendar.getActualMaximum(Calendar.DATE));
                EndDate = sdf.format(aCalendar.getTime());
                mstartdate.setText(StartDate);
                menddate.setText(EndDate);
                date = StartDate + " to " + EndDate;
                loadExpirySubscriber();
            }
        });
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                    // Filters on every edit; clearing the box matches every item again, because
                    // each name starts with the empty string.
                    filter(s.toString());
            }
        });
        mDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With permissions missing, PermissionsActivity is started and no file is written
                // on this tap.
                if (checker.lacksPermissions(PermissionChecker.REQUIRED_PERMISSION)) {
                    PermissionsActivity.startActivityForResult((Activity) getContext(),
                            PERMISSION_REQUEST_CODE, PermissionChecker.REQUIRED_PERMISSION);
                } else {
                    String mTime = currentTimeOfDay();
                    // The file name joins "Package Expiry List", the HH:mm:ss time and ".pdf",
                    // e.g. "Package Expiry List14:05:09.pdf", appended to FileUtils.getAppPath's
                    // result.
                    String path = FileUtils.getAppPath(getContext()) + "Package Expiry List" + mTime + ".pdf";
                    createPdf(path);
                }
            }
        });

        // calendar
        mstartdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog seeds itself from the static StartDate, so the range must hold a
                // yyyy-MM-dd value when this is tapped.
                StartDatePickerFragment date = new StartDatePickerFragment();
                date.show(getFragmentManager(), "Start Date Picker");
            }
        });
        // Stores the picked start date, and when the end field holds an earlier date it pulls the
        // end up to the new start, e.g. start on the 20th with end on the 18th makes both the
        // 20th.
        startdateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalender1.set(Calendar.YEAR, year);
                myCalender1.set(Calendar.MONTH, monthOfYear);
                myCalender1.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                Log.i("mYear", String.valueOf(year));
                Log.i("mmonth", String.valueOf(monthOfYear));
                Log.i("mday", String.valueOf(dayOfMonth));
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    // DatePicker months are 0-based, so monthOfYear 2 becomes month 3 and is
                    // padded to "03".
                    int month = monthOfYear + 1;
                    String mMont = month < 10 ? "0" + month : String.valueOf(month);
                    EndDate = menddate.getText().toString();
                    Log.i("enddate", EndDate);
                    // The day is not padded, e.g. day 5 gives "...-03-5" in StartDate;
                    // SimpleDateFormat still parses it, and updateDateLabel shows the padded "05"
                    // in the field.
                    StartDate = year + "-" + mMont + "-" + dayOfMonth;
                    Date startDate = sdf.parse(StartDate);
                    Date endDate = sdf.parse(EndDate);
                    // Equal dates are kept as they are; only a strictly earlier end is moved.
                    if (endDate.before(startDate)) {
                        EndDate = StartDate;
                        menddate.setText(EndDate);
                    }
                } catch (Exception e) {
                    System.out.print(e.getMessage());
                }
                updateDateLabel();
            }
        };
        // Mirror of the start listener: it stores the picked end date, and when that end is
        // earlier than the start field it pulls the start back to match.
        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                myCalender.set(Calendar.YEAR, year);
                myCalender.set(Calendar.MONTH, monthOfYear);
                myCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    StartDate = mstartdate.getText().toString();
                    // This logs the previous end date, since EndDate is only reassigned two lines
                    // below.
                    Log.i("enddate", EndDate);
                    int month = monthOfYear + 1;
                    String mMont = month < 10 ? "0" + month : String.valueOf(month);
                    EndDate = year + "-" + mMont + "-" + dayOfMonth;
                    Date startDate = sdf.parse(StartDate);
                    Date endDate = sdf.parse(EndDate);
                    if (endDate.before(startDate)) {
                        StartDate = EndDate;
                        mstartdate.setText(StartDate);
                    }
                } catch (Exception e) {
                    System.out.print(e.getMessage());
                }
                updateLabel();
            }
        };
        menddate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog seeds itself from the static EndDate, which must hold three
                // dash-separated numeric parts.
                EndDatePickerFragment date = new EndDatePickerFragment();
                date.show(getFragmentManager(), "Date Picker");
            }
        });
        mexcel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same permission gate as the PDF button; with permissions missing the sheet is
                // not written on this tap.
                if (checker.lacksPermissions(PermissionChecker.REQUIRED_PERMISSION)) {
                    PermissionsActivity.startActivityForResult((Activity) getContext(),
                            PERMISSION_REQUEST_CODE, PermissionChecker.REQUIRED_PERMISSION);
                } else {
                    String mTime = currentTimeOfDay();
                    // Same naming as the PDF path but with an .xls extension, e.g. "Package Expiry
                    // List14:05:09.xls".
                    String path = FileUtils.getAppPath(getContext()) + "Package Expiry List" + mTime + ".xls";
                    getxls(path);
                }
            }
        });
    }

    /*Method to create Excel*/
    private void getxls(String path) {
        File f = new File(path);
        if (f.exists()) {
            f.delete();
        }
        try {
            Cell cell;
            // With an empty list nothing is written and no toast is shown, though an old file at
            // the path has already been deleted.
            if (!mResponseList.isEmpty()) {
                // ** Used to create the Excel Book ** //
                HSSFWorkbook wb = new HSSFWorkbook();
                File file = new File(path);
                HSSFSheet sheet = wb.createSheet("FirstSheet");
                // Widths are in 1/256ths of a character width, e.g. 4500 is about 17.6 characters
                // and 1500 about 5.9 for the S.NO column.
                sheet.setColumnWidth(0, 1500);
                sheet.setColumnWidth(1, 4500);
                sheet.setColumnWidth(2, 5500);
                sheet.setColumnWidth(3, 3500);
                sheet.setColumnWidth(4, 3500);
                sheet.setColumnWidth(5, 4502);
                sheet.setColumnWidth(6, 4500);
                sheet.setColumnWidth(7, 4500);
                CellStyle cellStyle4 = wb.createCellStyle();
                cellStyle4.setAlignment(HorizontalAlignment.CENTER);
                HSSFFont hSSFFont7 = wb.createFont();
                hSSFFont7.setColor(HSSFColor.WHITE.index);
                cellStyle4.setFillForegroundColor(IndexedColors.DARK_BLUE.getIndex());
                cellStyle4.setFont(hSSFFont7);
                cellStyle4.setFillPattern(FillPatternType.SOLID_FOREGROUND);
                // Centered bold dark-blue style used for the title in row 0.
                CellStyle cellStyle = wb.createCellStyle();
                cellStyle.setAlignment(HorizontalAlignment.CENTER);
                HSSFFont font = wb.createFont();
                font.setColor(HSSFColor.DARK_BLUE.index);
                font.setBold(true);
                cellStyle.setFont(font);
                // White text on a solid violet fill, applied to the eight header cells in row 5.
                CellStyle headerCellStyle = wb.createCellStyle();
                 headerCellStyle.setAlignment(HorizontalAlignment.CENTER);
                 HSSFFont hSSFFont4 = wb.createFont();
                 hSSFFont4.setColor(HSSFColor.WHITE.index);
                 headerCellStyle.setFillForegroundColor(IndexedColors.VIOLET.getIndex());
                 headerCellStyle.setFont(hSSFFont4);
                 headerCellStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);

                CellStyle cellStyle1 = wb.createCellStyle();
                cellStyle1.setAlignment(HorizontalAlignment.CENTER);
                HSSFFont hSSFFont6 = wb.createFont();
                cellStyle1.setFillForegroundColor(IndexedColors.AUTOMATIC.getIndex());
                hSSFFont6.setColor(HSSFColor.BLACK.index);
                cellStyle1.setFont(hSSFFont6);
                cellStyle1.setFillPattern(FillPatternType.SOLID_FOREGROUND);
                CellStyle style = wb.createCellStyle();
                style.setAlignment(HorizontalAlignment.CENTER);
                HSSFFont font2 = wb.createFont();
                style.setFont(font2);
                // Left-aligned style with a default font, used for the label and value cells in
                // rows 1 to 3.
                CellStyle style1 = wb.createCellStyle();
                style1.setAlignment(HorizontalAlignment.LEFT);
                HSSFFont font3 = wb.createFont();
                style1.setFont(font3);
                CellStyle cellStyle2 = wb.createCellStyle();
                cellStyle2.setAlignment(HorizontalAlignment.LEFT);
                HSSFFont font4 = wb.createFont();
                font4.setColor(HSSFColor.RED.index);
                cellStyle2.setFont(font4);
                CellStyle cellStyle3 = wb.createCellStyle();
                cellStyle3.setAlignment(HorizontalAlignment.LEFT);
                HSSFFont hSSFFont3 = wb.createFont();
                hSSFFont3.setColor(HSSFColor.DARK_BLUE.index);
                cellStyle3.setFont(hSSFFont3);


                // The title spans columns A to H through the merged region below, so it sits
                // across the full table width.
                Row mHeading = sheet.createRow(0);
                mHeading.setHeightInPoints((float) 20.0);
                Cell mHeadingLabel = mHeading.createCell(0); // A
                mHeadingLabel.setCellStyle(cellStyle);
                mHeadingLabel.setCellValue("PACKAGE EXPIRY LIST REPORT");
                sheet.addMergedRegion(new CellRangeAddress(
                        0, //first row (0-based)
                        0, //last row (0-based)
                        0, //first column (0-based)
                        7  //last column  (0-based)
                ));
                // Missing preferences give an empty name and id 0, which prints as "(0) ".
                String opName = PreferenceManager.getDefaultSharedPreferences(getContext())
                        .getString("operatorname", "");
                Integer opId = PreferenceManager.getDefaultSharedPreferences(getContext())
                        .getInt("operatorId", 0);
                Row mRow1 = sheet.createRow(1);
                mRow1.setHeightInPoints((float) 20.0);
                Cell mOperatorNameLabel = mRow1.createCell(0);
                mOperatorNameLabel.setCellStyle(style1);
                mOperatorNameLabel.setCellValue("Operator Name ");
                sheet.addMergedRegion(new CellRangeAddress(
                        1, //first row (0-based)
                        1, //last row (0-based)
                        0, //first column (0-based)
                        1  //last column  (0-based)
                ));
                Cell mOperatorNameValue = mRow1.createCell(2);
                mOperatorNameValue.setCellStyle(style1);
                // Name and id share one cell, e.g. name "North" with id 7 gives "North(7) ".
                mOperatorNameValue.setCellValue(opName + "(" + opId + ") ");
                sheet.addMergedRegion(new CellRangeAddress(
                        1, //first row (0-based)
                        1, //last row (0-based)
                        2, //first column (0-based)
                        7  //last column  (0-based)
                ));
                Row mRow2 = sheet.createRow(2);
                mRow2.setHeightInPoints((float) 20.0);
                Cell mTotalCountLabel = mRow2.createCell(0);
                mTotalCountLabel.setCellStyle(style1);
                mTotalCountLabel.setCellValue("Total Count");
                sheet.addMergedRegion(new CellRangeAddress(
                        2, //first row (0-based)
                        2, //last row (0-based)
                        0, //first column (0-based)
                        1  //last column  (0-based)
                ));
                Cell mTotalCount2 = mRow2.createCell(2);
                mTotalCount2.setCellStyle(style1);
                // Written as a number, so the sheet can use it in formulas.
                mTotalCount2.setCellValue(mResponseList.size());
                sheet.addMergedRegion(new CellRangeAddress(
                        2, //first row (0-based)
                        2, //last row (0-based)
                        2, //first column (0-based)
                        7  //last column  (0-based)
                ));

                // Both branches build the same row and merges and differ only in the value cell:
                // TODAY while no range label has been set, otherwise the label.
                if( date.equals("")) {
                    Row mRow3 = sheet.createRow(3);
                    mRow3.setHeightInPoints((float) 20.0);
                    Cell mDateLabel = mRow3.createCell(0);
                    mDateLabel.setCellStyle(style1);
                    mDateLabel.setCellValue("Date ");
                    sheet.addMergedRegion(new CellRangeAddress(
                            3, //first row (0-based)
                            3, //last row (0-based)
                            0, //first column (0-based)
                            1  //last column  (0-based)
                    ));
                    Cell mDateValue = mRow3.createCell(2);
                    mDateValue.setCellStyle(style1);
                    mDateValue.setCellValue("TODAY");
                    sheet.addMergedRegion(new CellRangeAddress(
                            3, //first row (0-based)
                            3, //last row (0-based)
                            2, //first column (0-based)
                            7  //last column  (0-based)
                    ));
                }
                else
                {
                    Row mRow3 = sheet.createRow(3);
                    mRow3.setHeightInPoints((float) 20.0);
                    Cell mDateLabel = mRow3.createCell(0);
                    mDateLabel.setCellStyle(style1);
                    mDateLabel.setCellValue("Date ");
                    sheet.addMergedRegion(new CellRangeAddress(
                            3, //first row (0-based)
                            3, //last row (0-based)
                            0, //first column (0-based)
                            1  //last column  (0-based)
                    ));
                    Cell mDateValue = mRow3.createCell(2);
                    mDateValue.setCellStyle(style1);
                    mDateValue.setCellValue(date);
                    sheet.addMergedRegion(new CellRangeAddress(
                            3, //first row (0-based)
                            3, //last row (0-based)
                            2, //first column (0-based)
                            7  //last column  (0-based)
                    ));
                }
                // Row index 5 leaves row 4 blank between the summary block and the table header.
                Row mRow4 = sheet.createRow(5);
                cell = mRow4.createCell(0);
                cell.setCellValue("S.NO");
                cell.setCellStyle(headerCellStyle);
                cell = mRow4.createCell(1);
                cell.setCellValue("NAME");
                cell.setCellStyle(headerCellStyle);
                cell = mRow4.createCell(2);
                cell.setCellValue("SMARTCARD");
                cell.setCellStyle(headerCellStyle);
                cell = mRow4.createCell(3);
                cell.setCellValue("ADDRESS");
                cell.setCellStyle(headerCellStyle);
                cell = mRow4.createCell(4);
                cell.setCellValue("BOX ID");
                cell.setCellStyle(headerCellStyle);
                cell = mRow4.createCell(5);
                cell.setCellValue("EXPIRY DATE");
                cell.setCellStyle(headerCellStyle);
                cell = mRow4.createCell(6);
                cell.setCellValue("PACKAGE NAME");
                cell.setCellStyle(headerCellStyle);
                cell = mRow4.createCell(7);
                cell.setCellValue("MOBILE NO");
                cell.setCellStyle(headerCellStyle);

                // count is the sheet row and n the serial number, e.g. the third record lands in
                // row 8 with S.NO 3.
                int count = 1;
                count = 6;
                int n = 1;
                Row row1;
                for (ExpiryCardListResponse response : mResponseList) {
                    row1 = sheet.createRow(count);
                    row1.setHeightInPoints((float) 18.0);
                    Cell sno = row1.createCell(0);
                    // Data cells receive no style, so they use the workbook defaults.
                    sno.setCellValue(n);
                    Cell custname = row1.createCell(1);
                    custname.setCellValue(response.getCustomerName());
                    Cell smartcard = row1.createCell(2);
                    smartcard.setCellValue(response.getSmartcard());
                    Cell house = row1.createCell(3);
                    house.setCellValue(response.getAddress());
                    Cell boxid = row1.createCell(4);
                    boxid.setCellValue(response.getBoxid());
                    Cell expirydate = row1.createCell(5);
                    expirydate.setCellValue(response.getExpirydate());
                    Cell paackagename = row1.createCell(6);
                    paackagename.setCellValue(response.getPackagename());
                    Cell mobileno = row1.createCell(7);
                    mobileno.setCellValue(response.getMobileno());
                    n++;
                    count++;
                }
                // The workbook is written before it is closed, and both happen before the file is
                // opened.
                wb.write(file);
                wb.close();
                Toast.makeText(getContext(), "Downloaded... :)", Toast.LENGTH_SHORT).show();
                // If no app can open the file, ActivityNotFoundException is caught below; the file
                // has already been written by then.
                FileUtils.openFile(getContext(), new File(path));
            }
        } catch (IOException | OldExcelFormatException e) {
            // Unlike createPdf, this handler does not delete the file at the path.
            Toast.makeText(getContext(), "Unable to create the file.", Toast.LENGTH_SHORT).show();
            System.out.println("Error in getxls : " + e.getMessage());
            Log.i("createExcel: Error ", String.valueOf(e.getLocalizedMessage()));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), "No application found to open this file.", Toast.LENGTH_SHORT).show();
            Log.i("xls Error ", e.getLocalizedMessage());
        }
    }


    /**
     * This returns the current time as "HH:mm:ss", e.g. "14:05:09". It does this
     * by parsing Date.toString() back with a US-locale pattern. If that parse fails, it returns an
     * empty string and the file name has no time part.
     */
    private String currentTimeOfDay() {
        String date = "";
        SimpleDateFormat sysdatefmt = new SimpleDateFormat("E MMM dd HH:mm:ss Z yyyy", Locale.US);
        Date sysdate;
        try {
            sysdate = sysdatefmt.parse(new Date().toString());
            // The output pattern uses colons, so the time becomes part of the export file name as
            // written.
            SimpleDateFormat newDatefmt = new SimpleDateFormat("HH:mm:ss");
            date = newDatefmt.format(sysdate);
        } catch (Exception ex) {
            System.out.print(ex.getMessage());
        }
        return date;
    }

    /**
     * Clears both date fields, after which the Get button shows the "Please Select Date" toast
     * until new dates are picked.
     */
    public void Emptytext() {
        mstartdate.setText("");
        menddate.setText("");
    }


    /**
     * An item matches when its name starts with the text, or its box id, address or smartcard
     * contains it, all compared in lower case. The else-if chain adds an item at most once, e.g.
     * "ab" matches the name "Abel" and the box id "XAB1".
     */
    private void filter(String text) {
        ArrayList<ExpiryCardListResponse> filteredList = new ArrayList<>();
        try {
            for (ExpiryCardListResponse item : mResponseList) {
                if (item.getCustomerName().toLowerCase().startsWith(text.toLowerCase())) {
                    filteredList.add(item);
                }
                else if (item.getBoxid().toLowerCase().contains(text.toLowerCase())) {
                    filteredList.add(item);
                }
                else if (item.getAddress().toLowerCase().contains(text.toLowerCase())) {
                 filteredList.add(item);
                 }
                else if (item.getSmartcard().toLowerCase().contains(text.toLowerCase())) {
                    filteredList.add(item);
                }
            }
            // The adapter receives a new list each time, so the filtered view is rebuilt from
            // mResponseList and never from an earlier filter result.
            mExpiryAdapter.filterList(filteredList);
        } catch (NullPointerException e) {
            System.out.print("NullPointerException Caught");
        }
    }

    //check write and read permission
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
        } else { //below API 22 the permission is treated as granted

            Log.v(TAG, "Permission is granted1");
            return true;
        }
    }

    /**
     * Same as the read check but for write access, with request code 2.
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
        } else { //below API 22 the permission is treated as granted

            Log.v(TAG, "Permission is granted2");
            return true;
        }
    }

    /**
     * Builds the start date dialog from the static StartDate, with startdateSetListener as its
     * callback. This class's own onDateSet only updates myCalender1 and the start field and does
     * not change StartDate.
     */
    public static class StartDatePickerFragment extends DialogFragment implements
            DatePickerDialog.OnDateSetListener {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Splits on "-" into year, month and day, so StartDate must have three numeric parts,
            // e.g. "...-03-05" gives month index 2 and day 5.
            String[] separated = StartDate.split("-");
            int mDay = Integer.parseInt(separated[2]);
            // The stored month is 1-based and DatePickerDialog expects 0-based, hence the minus
            // one.
            int mMonth = Integer.parseInt(separated[1]) - 1;
            int mYear = Integer.parseInt(separated[0]);
            DatePickerDialog dialog = new DatePickerDialog(getContext(), android.R.style.Theme_Holo_Light_Dialog,
                    startdateSetListener, mYear, mMonth, mDay);
            dialog.getDatePicker();
            // Forces spinner mode with the calendar view hidden for this Holo dialog theme.
            dialog.getDatePicker().setSpinnersShown(true);
            dialog.getDatePicker().setCalendarViewShown(false);

            return dialog;
        }

        public void onDateSet(DatePicker view, int year, int month, int day) {
            myCalender1.set(Calendar.YEAR, year);
            myCalender1.set(Calendar.MONTH, month);
            myCalender1.set(Calendar.DAY_OF_MONTH, day);
            updateDateLabel();
        }
    }

    /**
     * Builds the end date dialog from the static EndDate, with dateSetListener as its callback;
     * its own onDateSet only updates myCalender and the end field.
     */
    public static class EndDatePickerFragment extends DialogFragment implements
            DatePickerDialog.OnDateSetListener {


        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Same three-part parsing as the start picker, so an EndDate without two dashes makes
            // the index lookups throw.
            String[] separated1 = EndDate.split("-");
            int mDay1 = Integer.parseInt(separated1[2]);
            int mMonth1 = Integer.parseInt(separated1[1]) - 1;
            int mYear1 = Integer.parseInt(separated1[0]);
            DatePickerDialog dialog = new DatePickerDialog(getContext(), android.R.style.Theme_Holo_Light_Dialog,
                    dateSetListener, mYear1, mMonth1, mDay1);
            dialog.getDatePicker();
            dialog.getDatePicker().setSpinnersShown(true);
            dialog.getDatePicker().setCalendarViewShown(false);
            return dialog;
        }

        public void onDateSet(DatePicker view, int year, int month, int day) {
            myCalender.set(Calendar.YEAR, year);
            myCalender.set(Calendar.MONTH, month);
            myCalender.set(Calendar.DAY_OF_MONTH, day);
            updateLabel();
        }
    }


    /**
     * Deletes any file at the path and writes a PDF: heading, operator name, count and date lines,
     * then an eight-column table with one row per record and a closing rule. On a write or
     * document failure the stream is closed and the partial file deleted.
     */
    public void createPdf(String path) {
        File f = new File(path);
        if (f.exists()) {
            f.delete();
        }
        OutputStream output = null;
        try {
            Document document = new Document();
            final File file = new File(path);
            output = new FileOutputStream(file);
            PdfWriter writer = PdfWriter.getInstance(document, output);
            // FooterUtils is registered as the page event before document.open(), so it is
            // attached from the first page.
            writer.setPageEvent(new FooterUtils());
            document.open();
            Font font = new Font(Font.FontFamily.HELVETICA, 14, Font.BOLD, BaseColor.BLUE);
            Font font1 = new Font(Font.FontFamily.HELVETICA, 14, Font.BOLD, BaseColor.BLACK);
            Font smallFont = new Font(Font.FontFamily.HELVETICA, 14, Font.BOLD, BaseColor.WHITE);
            document.setPageSize(PageSize.A4);
            Paragraph heading = new Paragraph("PACKAGE EXPIRY LIST REPORT", font);
            heading.setAlignment(Element.ALIGN_CENTER);
            heading.setLeading(0,1);


            // Order of blocks: tab, heading, tab, operator, count, space tab, date, blank line,
            // table.
            document.add(Chunk.TABBING);
            String opName = PreferenceManager.getDefaultSharedPreferences(getContext())
                    .getString("operatorname", "");
            // A missing preference leaves just "OPERATOR NAME : " with nothing after it.
            Paragraph opNamepara = new Paragraph("OPERATOR NAME : " + opName.toUpperCase(), font1);
            opNamepara.setAlignment(Element.ALIGN_LEFT);
            Paragraph TotalCountpara = new Paragraph("TOTAL COUNT : " + mResponseList.size(), font1);
            TotalCountpara.setAlignment(Element.ALIGN_LEFT);
            document.add(heading);
            document.add(Chunk.TABBING);

            document.add(opNamepara);
            document.add(TotalCountpara);
            document.add(Chunk.SPACETABBING);
            if(date.equals(""))
            {
                Paragraph datetype = new Paragraph("DATE : TODAY", font1);
                datetype.setAlignment(Element.ALIGN_LEFT);
                document.add(datetype);
            }
            else
            {
                Paragraph datetype = new Paragraph("DATE : "+date , font1);
                datetype.setAlignment(Element.ALIGN_LEFT);
                document.add(datetype);
            }
            document.add(Chunk.NEWLINE);

            // Relative widths sum to 35, so at 100 percent width a width-5 column takes 5/35,
            // about 14.3 percent of the text width.
            PdfPTable table = new PdfPTable(8);
            table.setWidths(new float[]{4, 4, 5, 5, 4, 4, 5, 4});
            PdfPCell S_NO = new PdfPCell(new Phrase("S.NO", smallFont));
            PdfPCell NAME = new PdfPCell(new Phrase(" NAME" , smallFont));
            PdfPCell SMARTCARD = new PdfPCell(new Phrase("SMARTCARD" , smallFont));
            PdfPCell ADDRESS = new PdfPCell(new Phrase("ADDRESS" , smallFont));
            PdfPCell BOX_ID = new PdfPCell(new Phrase("BOX ID" , smallFont));
            PdfPCell EXPIRY_DATE = new PdfPCell(new Phrase("EXPIRY DATE" , smallFont));
            PdfPCell PACKAGE_NAME = new PdfPCell(new Phrase("PACKAGE NAME" , smallFont));
            PdfPCell MOBILE_NO = new PdfPCell(new Phrase("MOBILE NO" , smallFont));
            S_NO.setHorizontalAlignment(Element.ALIGN_CENTER);
            NAME.setHorizontalAlignment(Element.ALIGN_CENTER);
            SMARTCARD.setHorizontalAlignment(Element.ALIGN_CENTER);
            ADDRESS.setHorizontalAlignment(Element.ALIGN_CENTER);
            BOX_ID.setHorizontalAlignment(Element.ALIGN_CENTER);
            EXPIRY_DATE.setHorizontalAlignment(Element.ALIGN_CENTER);
            PACKAGE_NAME.setHorizontalAlignment(Element.ALIGN_CENTER);
            MOBILE_NO.setHorizontalAlignment(Element.ALIGN_CENTER);

            table.addCell(S_NO);
            table.addCell(NAME);
            table.addCell(SMARTCARD);
            table.addCell(ADDRESS);
            table.addCell(BOX_ID);
            table.addCell(EXPIRY_DATE);
            table.addCell(PACKAGE_NAME);
            table.addCell(MOBILE_NO);
            // Row 0 exists only once all eight header cells have been added, so this lookup must
            // follow them; it paints the header blue behind the white header font.
            PdfPRow row = table.getRow(0);
            PdfPCell[] cells = row.getCells();
            for (int j = 0; j < cells.length; j++) {
                cells[j].setBackgroundColor(BaseColor.BLUE);
            }
            int sno = 1;
            for (ExpiryCardListResponse resp : mResponseList) {
                // Only the serial cell uses getCellnew's bold padded style; the other seven use
                // the table's default cell.
                table.addCell(getCellnew(String.valueOf(sno), Element.ALIGN_CENTER));
                table.addCell(resp.getCustomerName());
                table.addCell(resp.getSmartcard());
                table.addCell(resp.getAddress());
                table.addCell(resp.getBoxid());
                table.addCell(resp.getExpirydate());
                table.addCell(resp.getPackagename());
                table.addCell(resp.getMobileno());
                sno++;
            }
            table.setWidthPercentage(100);
            document.add(table);
            LineSeparator line = new LineSeparator();
            // Black with alpha 68 of 255 draws the separator as a light grey line.
            line.setLineColor(new BaseColor(0, 0, 0, 68));
            document.add(new Paragraph(""));
            document.add(new Chunk(line));
            document.add(new Paragraph(""));
            document.close();
            Toast.makeText(getContext(), "Downloaded... :)", Toast.LENGTH_SHORT).show();
            FileUtils.openFile(getActivity(), new File(path));

        } catch (IOException | DocumentException e) {
            Log.i("createPdf: Error ", String.valueOf(e.getLocalizedMessage()));
            // The stream is closed so the partial file can be removed by the delete below.
            if (output != null) {
                try {
                    output.close();
                } catch (IOException closeError) {
                    Log.i("createPdf: Error ", closeError.toString());
                }
            }
            f.delete();
            Toast.makeText(getContext(), "Unable to create report.", Toast.LENGTH_SHORT).show();
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), "No application found to open this file.", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Builds a bold 12-point cell with 20 points of padding on every side. The border sum is
     * 1+2+8+4 = 15, which draws all four sides.
     */
    private PdfPCell getCellnew(String text, int alignment) {
        Font font = new Font();
        font.setSize(12);
        font.setStyle(Font.BOLD);
        PdfPCell cell = new PdfPCell(new Phrase(text, font));
        cell.setPadding(20.0f);
        cell.setHorizontalAlignment(alignment);
        cell.setBorder(PdfPCell.TOP + PdfPCell.BOTTOM + PdfPCell.RIGHT + PdfPCell.LEFT);
        return cell;
    }

    /**
     * Fetches the streets of one area with the stored credentials and passes them to
     * setStreetNames. Unlike the other queries it shows no progress dialog, and a failure only
     * shows a toast.
     */
    private void loadStreetWiseList(Integer areaId) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        int mOperatorId = preferences.getInt("operatorId", 0);
        String mUser = preferences.getString("androidId", "");
        String mDevice = preferences.getString("deviceId", "");
        String mPass = preferences.getString("passWord", "");
        Call<List<StreetByAreaResponse>> call = ServiceGenerator.createService(ApiClient.class,
                Constants.getInstance().getBASE_URL(getContext()))
                .getStreetByArea(mUser,
                        mDevice,
                        mPass,
                        mOperatorId,
                        areaId);
        call.enqueue(new Callback<List<StreetByAreaResponse>>() {
            @Override
            public void onResponse(Call<List<StreetByAreaResponse>> call, Response<List<StreetByAreaResponse>> response) {
                Log.i(TAG, "ResponseCode : " + response.code());
                // A null body only logs, so the street spinner keeps the streets of the previous
                // area.
                if (response.body() != null) {
                    setStreetNames(response.body());
                } else {
                    Log.i(TAG, "Response is Empty ");
                }
            }

            @Override
            public void onFailure(Call<List<StreetByAreaResponse>> call, Throwable t) {
                Toast.makeText(getContext(), "Connection Failure ..!!", Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }

    /**
     * Replaces the street names and mStreetIdList in the same order. An empty result shows one
     * "Empty" entry mapped to id 0, so picking it sends street 0.
     */
    private void setStreetNames(List<StreetByAreaResponse> response) {
        mStreetResponseList = response;
        ArrayList<String> streetName = new ArrayList<>();
        if (!mStreetResponseList.isEmpty()) {
            // The id list is cleared before refilling so positions match the new adapter and not
            // the previous area's streets.
            mStreetIdList.clear();
            for (StreetByAreaResponse streetByArea : response) {
                streetName.add(streetByArea.getStreetName());
                mStreetIdList.add(streetByArea.getStreetId());
            }
        } else {
            mStreetIdList.clear();
            mStreetIdList.add(0);
            streetName.add("Empty");
        }
        ArrayAdapter<String> mStreetNameAdapter = new ArrayAdapter<>(getContext(), R.layout.spinnertext, streetName);
        mStreetName.setTitle("Select Street");
        // A new adapter is set for each area, replacing the previous area's street entries in the
        // spinner.
        mStreetName.setAdapter(mStreetNameAdapter);
    }
}
