/*
 * Lets an operator trigger a force tune, send or delete a force message for a chosen CAS entry,
 * and build a PDF report of cancelled subscriptions between two dates. When the view is created,
 * the CAS list is fetched into a spinner, and the buttons open confirmation or message dialogs
 * that enqueue Retrofit calls with operator fields read from the default SharedPreferences. Start
 * and end dates live in static fields and calendars that are shared with the two nested
 * date-picker dialogs, whose listeners keep the start from falling after the end. The report
 * button calls loadHistoryList, whose response goes through handleResponses into createPdf, which
 * writes the file under the app path and hands it to FileUtils to open.
 */
package com.melvaria.rlcopro.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindString;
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
import com.melvaria.rlcopro.dialogFragments.MessageDialogue;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.FileUtils;
import com.melvaria.rlcopro.helper.FooterUtils;
import com.melvaria.rlcopro.helper.PermissionChecker;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.model.CasTypeResponse;
import com.melvaria.rlcopro.model.OperatorCancelSubscription;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForceTuningFragment extends Fragment implements MessageDialogue.MessageCallBack {

    private static final String TAG = ForceTuningFragment.class.getSimpleName();
    /**
     * The date views, date strings, calendars and listeners are static so the nested static
     * DialogFragment classes can reach them without a fragment instance; onDestroyView clears the
     * views and listeners.
     */
    private static EditText mEndDate;
    private static EditText mStarDate;
    /**
     * Both strings hold "yyyy-MM-dd" text; the picker dialogs split them on "-" and read year,
     * month and day from indexes 0, 1 and 2, so another format would throw there.
     */
    private static String end_date;
    private static String reg_date;
    /**
     * myCalender backs the end-date label and myCalender1 backs the start-date label.
     */
    private static Calendar myCalender;
    private static Calendar myCalender1;
    private static DatePickerDialog.OnDateSetListener dateSetListener;
    private static DatePickerDialog.OnDateSetListener startdateSetListener;
    /**
     * Request code attached to the message dialog through setTargetFragment.
     */
    private static final int CODE_LCO_DIALOG = 4;
    @BindView(R.id.lco_castype)
    TextView mcastype;
    @BindView(R.id.lcoheader)
    TextView mlcoheader;
    @BindView(R.id.forcemsgspinner)
    Spinner forcemsgcas;
    @BindView(R.id.btn_force_tuning)
    Button mForceTuneBtn;
    @BindView(R.id.btn_force_messaging)
    Button mForceMsgBtn;
    @BindView(R.id.btn_force_messaging_delete)
    Button mForceMsgDeleteBtn;
    @BindView(R.id.Btn_sub_get)
    Button mGetReport;

    @BindString(R.string.failed_response)
    String mNetworkErrorMsg;
    @BindString(R.string.succesful_response)
    String mSuccessMsg;

    private LayoutInflater inflater;
    /**
     * Parallel to the spinner's adapter list, so a spinner position maps straight to the CAS id at
     * the same index.
     */
    private List<Integer> mCasId = new ArrayList<>();
    /**
     * Starts at 0 until the spinner reports a selection; it is passed as-is to the message dialog
     * and the delete call.
     */
    private int selectedCasId;
    private ProgressDialog progressDialog;
    private AlertDialog mInfo;
    /**
     * Holds the latest history response that createPdf turns into table rows.
     */
    private List<OperatorCancelSubscription> mResponseList;
    /**
     * Printed on the report's DATE line; the report button sets it to the start and end text
     * joined by "-" before the history request is sent.
     */
    private String date = " ";
    private PermissionChecker checker;

    public ForceTuningFragment() {
        // Required empty public constructor
    }

    /**
     * The argument Bundle is empty; it is attached only so getArguments returns a non-null Bundle.
     */
    public static ForceTuningFragment newInstance() {
        ForceTuningFragment fragment = new ForceTuningFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Writes the start calendar into the start field, e.g. a zero-based month of 2 and a day of 5
     * come out as "-03-05" after the year.
     */
    private static void updateDateLabel() {
        String myFormat = "yyyy-MM-dd";

        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        mStarDate.setText(sdf.format(myCalender1.getTime()));
    }

    /**
     * Same as updateDateLabel, but writes the end calendar into the end field.
     */
    private static void updateLabel() {
        String myFormat = "yyyy-MM-dd";

        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        mEndDate.setText(sdf.format(myCalender.getTime()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getArguments();
    }

    @Override
    public void onDestroyView() {
        // Clearing the static references keeps the destroyed views and their listeners from
        // outliving the view; onViewCreated sets them again.
        super.onDestroyView();
        mEndDate = null;
        mStarDate = null;
        dateSetListener = null;
        startdateSetListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_force_tuning, container, false);
        // Binding must happen before any @BindView field is used, including in setUpView and the
        // CAS callback.
        ButterKnife.bind(this, rootView);

        // Created before any request is sent, since every call that shows it relies on it
        // existing.
        progressDialog = CommonUtils.getProgressDialog(getContext());

        // Enqueued asynchronously, so the spinner is filled only when the response arrives, after
        // this method has returned.
        loadCasTypeList();

        // Both calendars start at the current time and are then moved by the date pickers.
        myCalender = Calendar.getInstance();
        myCalender1 = Calendar.getInstance();

        setUpView();

        // The boolean results are not used here; on API 22 and up, a missing permission triggers a
        // runtime request with code 3 for read and 2 for write.
        isReadStoragePermissionGranted();
        isWriteStoragePermissionGranted();
        // Used later by handleResponses to decide between writing the PDF and starting
        // PermissionsActivity.
        checker = new PermissionChecker(getContext());

        return rootView;
    }

    /**
     * On platforms older than Lollipop, the delete button gets a 10-pixel left margin.
     */
    private void setUpView() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setMargins(mForceMsgDeleteBtn, 10, 0, 0, 0);
        }
    }

    /**
     * Margins are applied only when the view's params support them; requestLayout is needed for
     * the new margins to take effect.
     */
    private void setMargins(View view, int l, int t, int r, int b) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(l, t, r, b);
            view.requestLayout();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // The date fields are looked up from the activity's view hierarchy, not from the inflated
        // root view.
        mEndDate = getActivity().findViewById(R.id.Tv_sub_enddate);
        mStarDate = getActivity().findViewById(R.id.Tv_sub_startdate);

        // Both dates default to today, so a report can be requested without opening either picker.
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        reg_date = sdf.format(cal.getTime());
        end_date = sdf.format(cal.getTime());

        mStarDate.setText(reg_date);
        mEndDate.setText(end_date);

        //spinner item selection
        forcemsgcas.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reads the id at the same index as the selected label, which relies on
                // setCasNames filling both lists in the same order.
                selectedCasId = mCasId.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Force tune takes no CAS id; it sends only the operator fields.
        mForceTuneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showForceTuneDialog();
            }
        });

        mForceMsgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showForceMessageDialog();
            }
        });

        // The delete request is sent only after the user confirms, using whichever CAS id is
        // currently selected.
        mForceMsgDeleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setMessage("Do you want to delete message ? ")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                sendForceMessageDelete(selectedCasId);
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                // Create the AlertDialog object and show it
                builder.create().show();
            }
        });


        // Each picker dialog is seeded from reg_date or end_date, so those strings must be valid
        // before the field is tapped.
        mStarDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment newFragment = new StartDatePickerFragment();
                newFragment.show(getFragmentManager(), "Start Date Picker");
            }
        });

        mEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment newFragment = new EndDatePickerFragment();
                newFragment.show(getFragmentManager(), "EndDate Picker");
            }
        });

        // Runs when the end-date picker is set; it rebuilds end_date from the picked values and
        // pulls the start back if it would otherwise come after the end.
        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The calendar is updated before the try block, so updateLabel still shows the
                // picked date even if parsing below fails.
                myCalender.set(Calendar.YEAR, year);
                myCalender.set(Calendar.MONTH, month);
                myCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    // DatePicker months are zero-based; adding 1 and zero-padding turns month
                    // index 0 into "01" and 9 into "10".
                    month = month + 1;
                    String monthStr = "";
                    if (month < 10) {
                        monthStr = "0" + month;
                    } else {
                        monthStr = String.valueOf(month);
                    }
                    // The start date is read from the field's current text, not from the static
                    // string, so it reflects the last label shown.
                    reg_date = mStarDate.getText().toString();
                    Log.i("enddate", end_date);
                    // The day is appended without padding, e.g. day 7 gives "-7"; SimpleDateFormat
                    // still parses this with the "dd" pattern.
                    end_date = year + "-" + monthStr + "-" + dayOfMonth;
                    Date regd = sdf.parse(reg_date);
                    Date ed = sdf.parse(end_date);
                    // If the new end is before the current start, the start is moved to equal the
                    // end, so the range never becomes inverted.
                    if (ed.before(regd)) {
                        reg_date = end_date;
                        mStarDate.setText(reg_date);
                    }
                } catch (Exception e) {
                    System.out.print(e.getMessage());
                }
                // Called after the try block, so the end label is always refreshed from
                // myCalender, with the day zero-padded by the formatter.
                updateLabel();
            }
        };

        // Mirror of the end listener: it sets the start, and if the current end is earlier it
        // moves the end up to the new start.
        startdateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                myCalender1.set(Calendar.YEAR, year);
                myCalender1.set(Calendar.MONTH, month);
                myCalender1.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    month = month + 1;
                    String monthStr = "";
                    if (month < 10) {
                        monthStr = "0" + month;
                    } else {
                        monthStr = String.valueOf(month);
                    }
                    // The end date comes from the end field's text so the comparison uses what is
                    // displayed.
                    end_date = mEndDate.getText().toString();
                    Log.i("enddate", end_date);
                    reg_date = year + "-" + monthStr + "-" + dayOfMonth;
                    Date regd = sdf.parse(reg_date);
                    Date ed = sdf.parse(end_date);
                    // Example: if the start is set to the 20th while the end field shows the 10th
                    // of the same month, the end becomes equal to the start.
                    if (ed.before(regd)) {
                        end_date = reg_date;
                        mEndDate.setText(end_date);
                    }
                } catch (Exception e) {
                    System.out.print(e.getMessage());
                }
                updateDateLabel();
            }
        };

        mGetReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-reads both fields so the request uses the displayed text rather than possibly
                // stale static values.
                reg_date = mStarDate.getText().toString();
                end_date = mEndDate.getText().toString();

                // Example: "2" + "-" + "3" style joining gives start and end separated by a single
                // "-", which is later printed on the report's DATE line.
                date = reg_date + "-" + end_date;

                // Both dates must be non-empty; otherwise only a toast is shown and no request is
                // made.
                if (!reg_date.isEmpty() && !end_date.isEmpty()) {
                    loadHistoryList(reg_date, end_date);
                } else {
                    Toast.makeText(getContext(), "Please Select Date", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //load cas list
    private void loadCasTypeList() {
        // Every request reads the same four operator values; a missing key falls back to 0 or an
        // empty string, which is sent unchanged.
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getContext());
        final int operatorId = sharedPref.getInt("operatorId", 0);
        final String androidId = sharedPref.getString("androidId", "");
        final String deviceId = sharedPref.getString("deviceId", "");
        final String passWord = sharedPref.getString("passWord", "");

        // A new service is built on each call from the base URL that Constants resolves for this
        // context.
        ApiClient apiClient = ServiceGenerator.createService(ApiClient.class, Constants.getInstance()
                .getBASE_URL(getContext()));
        Call<List<CasTypeResponse>> call = apiClient.getCasType(androidId, deviceId, passWord,
                operatorId);

        call.enqueue(new Callback<List<CasTypeResponse>>() {
            @Override
            public void onResponse(Call<List<CasTypeResponse>> call,
                                   Response<List<CasTypeResponse>> response) {

                Log.i(TAG, "ResponseCode :  " + response.code());

                // A null body, for example on an error status, only gets logged, and the spinner
                // keeps its previous adapter.
                if (response.body() != null) {
                    setCasNames(response.body());
                } else {
                    Log.i(TAG, "Response is Empty ");
                }
            }

            // A transport failure shows a red alert; the spinner is left unchanged.
            @Override
            public void onFailure(Call<List<CasTypeResponse>> call, Throwable t) {
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }

    /**
     * Builds the spinner labels and mCasId together so that index i of both refers to the same
     * response entry.
     */
    private void setCasNames(List<CasTypeResponse> responses) {
        if (responses != null) {
            List<String> list = new ArrayList<String>();
            if (!responses.isEmpty()) {
                // The id list is cleared only when new entries arrive, so the old ids are replaced
                // by the new ones in the same order.
                mCasId.clear();
                for (CasTypeResponse resp : responses) {
                    list.add(resp.getCasName());
                    mCasId.add(resp.getCasId());
                }
            } else {
                // An empty response gives a single "Empty" entry with id 0, so a selection still
                // resolves to a valid index.
                mCasId.add(0);
                list.add("Empty");
            }
            // Setting a new adapter makes the spinner select position 0, which updates
            // selectedCasId through the listener.
            ArrayAdapter<String> adapter =
                    new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, list);
            forcemsgcas.setAdapter(adapter);
        }
    }

    /**
     * Sends the delete request for the given CAS id, showing the progress dialog until the
     * callback runs.
     */
    private void sendForceMessageDelete(Integer casId) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getContext());

        final int operatorId = sharedPref.getInt("operatorId", 0);
        final String androidId = sharedPref.getString("androidId", "");
        final String deviceId = sharedPref.getString("deviceId", "");
        final String passWord = sharedPref.getString("passWord", "");

        ApiClient apiClient = ServiceGenerator.createService(ApiClient.class, Constants.getInstance()
                .getBASE_URL(getContext()));
        Call<String> call = apiClient.deleteForceMessageLco(androidId, deviceId, passWord, operatorId,
                casId);

        progressDialog.show();

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The progress dialog is cancelled on both paths before anything else; a null body
                // or a non-2xx status shows no message.
                progressDialog.cancel();
                if (response.body() != null && response.isSuccessful()) {
                    // Newlines are stripped so the server text can match the exact success
                    // sentence in handleMessageDelete.
                    String dummy_resp = response.body().replaceAll("\\n", "");
                    Log.d(TAG, "### Force Message Delete Send ====> " + dummy_resp);
                    handleMessageDelete(dummy_resp);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.cancel();
                showMessage(mNetworkErrorMsg);
                t.printStackTrace();
            }
        });
    }

    /**
     * On an exact match with the success sentence, the localized success string is shown; any
     * other text is shown as the server sent it.
     */
    private void handleMessageDelete(String dummy_resp) {
        if (dummy_resp.equals("Force Message Deleted Successfully")) {
            showMessage(mSuccessMsg);
        } else {
            showMessage(dummy_resp);
        }
    }

    /**
     * Opens the message dialog for the currently selected CAS id, with this fragment registered
     * both as listener and as target with CODE_LCO_DIALOG.
     */
    private void showForceMessageDialog() {
        MessageDialogue messageDialogue = MessageDialogue.newInstance(
                "", "lco_operation", selectedCasId);
        messageDialogue.setMessageListener(this);
        messageDialogue.setStyle(DialogFragment.STYLE_NO_FRAME,
                R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        messageDialogue.setTargetFragment(this, CODE_LCO_DIALOG);
        messageDialogue.show(getFragmentManager(), "fragment_message_dialogue");
    }

    //force tuning alert dialog
    private void showForceTuneDialog() {
        // Confirmation comes first; sendForceTune runs only from the "Yes" button and receives
        // that dialog so it can dismiss it later.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("Do you want to Force Tune ?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // code to execute when Yes btn clicked.
                        sendForceTune(dialog);
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

        builder.create().show();
    }

    //send force tuning
    private void sendForceTune(final DialogInterface dialogInterface) {
        // Same operator values as the other requests; force tune sends no CAS id.
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getContext());

        final int operatorId = sharedPref.getInt("operatorId", 0);
        final String androidId = sharedPref.getString("androidId", "");
        final String deviceId = sharedPref.getString("deviceId", "");
        final String passWord = sharedPref.getString("passWord", "");

        ApiClient apiClient = ServiceGenerator.createService(ApiClient.class, Constants.getInstance()
                .getBASE_URL(getContext()));
        Call<String> call = apiClient.forceTuneByOperator(androidId, deviceId, passWord, operatorId);

        // Shown before enqueueing and cancelled in both callbacks.
        progressDialog.show();

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progressDialog.cancel();
                // A non-success status or a null body only cancels the progress dialog, with no
                // message shown.
                if (response.body() != null && response.isSuccessful()) {
                    String dummy_resp = response.body();
                    Log.d(TAG, "## Force Tune Response === >  " + dummy_resp);
                    checkForceMessageResponse(dummy_resp, dialogInterface);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.cancel();
                // On a transport failure, the confirmation dialog is dismissed and the generic
                // network error message is shown.
                dialogInterface.dismiss();
                showMessage(mNetworkErrorMsg);
                t.printStackTrace();
            }
        });
    }

    /**
     * The response is trimmed before comparison, so surrounding whitespace or newlines still count
     * as success; the dialog is dismissed only on success.
     */
    private void checkForceMessageResponse(String response, DialogInterface dialogInterface) {
        if (response.trim().equals("Force Tuned Successfully")) {
            showMessage(mSuccessMsg);
            dialogInterface.dismiss();
        } else {
            showMessage(response);
        }
    }

    /**
     * Every status message goes through one dark-gray alert, stored in mInfo.
     */
    private void showMessage(String msg) {
        mInfo = Responseinfodialog.alertshow(getContext(), msg, Color.DKGRAY);
        mInfo.show();
    }

    @Override
    public void onMessageSuccess() {

    }

    /**
     * Requests cancelled-subscription history between the two "yyyy-MM-dd" dates; a non-null body
     * goes on to handleResponses.
     */
    public void loadHistoryList(String startDate, String endDate) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getContext());
        final int operatorId = sharedPref.getInt("operatorId", 0);
        final String androidId = sharedPref.getString("androidId", "");
        final String deviceId = sharedPref.getString("deviceId", "");
        final String passWord = sharedPref.getString("passWord", "");

        ApiClient apiClient = ServiceGenerator.createService(ApiClient.class, Constants.getInstance()
                .getBASE_URL(getContext()));

        Call<List<OperatorCancelSubscription>> call = apiClient.getCancelSubscriptionHistory(androidId,
                deviceId, passWord, operatorId, startDate, endDate);

        // The progress dialog stays up until one of the callbacks cancels it.
        progressDialog.show();

        call.enqueue(new Callback<List<OperatorCancelSubscription>>() {
            @Override
            public void onResponse(Call<List<OperatorCancelSubscription>> call,
                                   Response<List<OperatorCancelSubscription>> response) {
                Log.i(TAG, "ResponseCode: " + response.code());

                // Cancelled before the body is checked, so it closes even when the body is null.
                progressDialog.cancel();

                if (response.body() != null) {
                    handleResponses(response.body());
                } else {
                    Log.i(TAG, "Response is Empty ");
                }
            }

            @Override
            public void onFailure(Call<List<OperatorCancelSubscription>> call, Throwable t) {
                progressDialog.cancel();
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }

    /**
     * The response list replaces mResponseList, and createPdf reads it from that field rather than
     * receiving it as a parameter.
     */
    private void handleResponses(List<OperatorCancelSubscription> responses) {
        mResponseList = new ArrayList<>();
        mResponseList = responses;

        // An empty list shows a toast and writes no file.
        if (!mResponseList.isEmpty()) {
            // If permissions are missing, PermissionsActivity is started with request code 0, and
            // no PDF is written during this call.
            if (checker.lacksPermissions(PermissionChecker.REQUIRED_PERMISSION)) {
                PermissionsActivity.startActivityForResult((Activity) getContext(), 0, PermissionChecker.REQUIRED_PERMISSION);
            } else {
                // The time is appended to the file name so reports made at different times get
                // different names.
                String currentTime = currentTimeOfDay();
                createPdf(FileUtils.getAppPath(getContext()) + "CancelSubscriptionReport" + currentTime + ".pdf");
            }
        } else {
            Toast.makeText(getContext(), "NO DATA AVAILABLE", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Parses Date.toString() text back with its own pattern and reformats it as HH:mm:ss; if
     * parsing fails, the empty string is returned and the file name gets no time part.
     */
    private String currentTimeOfDay() { //current time in HH:mm:ss
        String currDateStr = "";
        try {

            // The US locale matches the English day and month names in Date.toString(), so the
            // parse can succeed.
            DateFormat inFormat = new SimpleDateFormat("E MMM dd HH:mm:ss Z yyyy", Locale.US);
            Date dated = inFormat.parse(new Date().toString());

            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            currDateStr = sdf.format(dated);
        } catch (Exception e) {
            System.out.print(e.getMessage());

        }
        return currDateStr;
    }


    /**
     * Builds the report at the target path: a title, the operator name, the date range and a total
     * count, then an eight-column table with one row per entry in mResponseList.
     */
    public void createPdf(String target) {

        File file = new File(target);

        // Any earlier file at the same path is removed first, so the new report replaces it.
        if (file.exists()) {
            file.delete();
        }

        Document document = new Document();
        FileOutputStream output = null;
        try {
            output = new FileOutputStream(target);
            // The writer must be attached before document.open(), and the page event must be set
            // before pages are produced.
            PdfWriter writer = PdfWriter.getInstance(document, output);
            writer.setPageEvent(new FooterUtils());
            document.open();

            Paragraph p1;

            Font titleFont = new Font(Font.FontFamily.HELVETICA, 14, Font.BOLD, BaseColor.BLUE);
            Font header = new Font(Font.FontFamily.HELVETICA, 14, Font.BOLD, BaseColor.BLACK);

            document.setPageSize(PageSize.A4);
            p1 = new Paragraph("CANCEL SUBSCRIPTION REPORT", titleFont);
            p1.setAlignment(Element.ALIGN_CENTER);
            // A leading of 0 fixed plus a factor of 1 means line spacing equals the font size.
            p1.setLeading(0, 1);
            document.add(Chunk.TABBING);

            // The operator name is read from preferences and upper-cased; if it is missing, the
            // line shows only the label.
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
            String operatorname = sharedPreferences.getString("operatorname", "");

            Paragraph p2 = new Paragraph("OPERATOR NAME : " + operatorname.toUpperCase(), header);
            p2.setAlignment(Element.ALIGN_LEFT);
            document.add(p1);
            document.add(Chunk.TABBING);
            document.add(p2);
            document.add(Chunk.SPACETABBING);

            // The "TODAY" wording appears only when date is exactly the empty string; otherwise
            // the stored text is printed.
            if(date.equals("")){
                p1 = new Paragraph("DATE : TODAY", header);
                p1.setAlignment(Element.ALIGN_LEFT);
                document.add(p1);
            } else {
                p1 = new Paragraph("DATE : " + date, header);
                p1.setAlignment(Element.ALIGN_LEFT);
                document.add(p1);
            }
            document.add(Chunk.NEWLINE);

            // The count is the number of response entries, which also equals the number of data
            // rows below.
            p1 = new Paragraph("TOTAL COUNT  : " + String.valueOf(mResponseList.size()), header);
            p1.setAlignment(Element.ALIGN_CENTER);
            document.add(p1);
            document.add(Chunk.NEWLINE);


            // Relative widths: the total is 241, so SMARTCARD, at 40, gets about 16.6% of the full
            // page width set below.
            PdfPTable table = new PdfPTable(8);
            int[] columnWidths = new int[]{25, 30, 40, 30, 30, 30 , 28 , 28};
            table.setWidths(columnWidths);

            PdfPCell c1 = new PdfPCell(new Phrase("S.NO", new Font()));
            PdfPCell c2 = new PdfPCell(new Phrase(" NAME", new Font()));
            PdfPCell c3 = new PdfPCell(new Phrase("SMARTCARD", new Font()));
            PdfPCell c4 = new PdfPCell(new Phrase("NO OF DAYS", new Font()));
            PdfPCell c5 = new PdfPCell(new Phrase("REFUND AMOUNT", new Font()));
            PdfPCell c6 = new PdfPCell(new Phrase("TRANSACTION DATE", new Font()));
            PdfPCell c7 = new PdfPCell(new Phrase("EXPIRY DATE", new Font()));
            PdfPCell c8 = new PdfPCell(new Phrase("PACKAGE NAME", new Font()));
            c2.setHorizontalAlignment(Element.ALIGN_CENTER);
            c3.setHorizontalAlignment(Element.ALIGN_CENTER);
            c4.setHorizontalAlignment(Element.ALIGN_CENTER);
            c5.setHorizontalAlignment(Element.ALIGN_CENTER);
            c6.setHorizontalAlignment(Element.ALIGN_CENTER);
            c7.setHorizontalAlignment(Element.ALIGN_CENTER);
            c8.setHorizontalAlignment(Element.ALIGN_CENTER);

            table.addCell(c1);
            table.addCell(c2);
            table.addCell(c3);
            table.addCell(c4);
            table.addCell(c5);
            table.addCell(c6);
            table.addCell(c7);
            table.addCell(c8);

            // Colors only the first row; all eight header cells are added before this, so row 0 is
            // complete.
            PdfPCell[] cells = table.getRow(0).getCells();
            for (PdfPCell aCell : cells) {
                aCell.setBackgroundColor(BaseColor.CYAN);
            }


            // Serial numbers start at 1 and go up by one per response row.
            int i = 1;


            // Each loop pass adds exactly eight cells in header order, so every response fills one
            // complete row.
            for (OperatorCancelSubscription resp : mResponseList) {
                table.addCell(getCellnew(String.valueOf(i++), Element.ALIGN_CENTER));
                table.addCell(resp.getmCustomerName());
                table.addCell(resp.getmSmartCard());
                table.addCell(String.valueOf(resp.getmDays()));
                table.addCell(String.valueOf(resp.getmRefundAmount()));
                table.addCell(resp.getmTransactionType());
                table.addCell(resp.getmExpiryDate());
                table.addCell(resp.getmPackageName());

            }

            // The table spans the full width between the page margins.
            table.setWidthPercentage(100);

            document.add(table);

            LineSeparator separator = new LineSeparator();
            // Black with an alpha of 68 out of 255 draws a faint separator line below the table.
            separator.setLineColor(new BaseColor(0, 0, 0, 68));
            document.add(new Paragraph(""));
            document.add(new Chunk(separator));
            document.add(new Paragraph(""));

            // The file is complete only after close(); opening it before this point would give a
            // truncated PDF.
            document.close();

            Toast.makeText(getContext(), "Downloaded... :)", Toast.LENGTH_SHORT).show();

            FileUtils.openFile(getActivity(), new File(target));

        } catch (IOException | DocumentException ie) {
            // On a write failure, the stream is closed before the partial file is deleted, and the
            // user sees a failure toast.
            if (output != null) {
                try {
                    output.close();
                } catch (IOException closeError) {
                    Log.i("createPdf: Error ", closeError.toString());
                }
            }
            file.delete();
            Toast.makeText(getContext(), "Unable to create report.", Toast.LENGTH_SHORT).show();
            Log.i("createPdf: Error ", String.valueOf(ie.getLocalizedMessage()));
        } catch (ActivityNotFoundException ae) {
            // This branch keeps the written file and only reports that no app could open it.
            Toast.makeText(getContext(), "No application found to open this file.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the end-date picker seeded from end_date, with future days blocked and spinners shown
     * instead of a calendar.
     */
    public static class EndDatePickerFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            // end_date must hold three "-" separated numbers; other text makes the index or parse
            // calls throw here.
            String[] mdaytemp = end_date.split("-");

            int day = Integer.parseInt(mdaytemp[2]);
            // Subtracting 1 converts the stored month, e.g. "03", to DatePicker's zero-based index
            // 2.
            int month = Integer.parseInt(mdaytemp[1]) - 1;
            int year = Integer.parseInt(mdaytemp[0]);


            // The static dateSetListener handles the picked date, so the range check in the
            // fragment runs.
            DatePickerDialog dialog = new DatePickerDialog(getActivity(), android.R.style.Theme_Holo_Light_Dialog, dateSetListener, year, month, day);

            dialog.getDatePicker();
            // Caps the picker at the current moment, so no future date can be chosen.
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis());   // This is used to disable choosing future days

            dialog.getDatePicker().setSpinnersShown(true);
            dialog.getDatePicker().setCalendarViewShown(false);
            return dialog;
        }

        /**
         * Sets the end calendar and refreshes the end label from it.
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

    /**
     * Opens the start-date picker seeded from reg_date, using startdateSetListener with the same
     * limits as the end picker.
     */
    public static class StartDatePickerFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            // Splitting follows the same "yyyy-MM-dd" order as the end picker.
            String[] mdaytemp = reg_date.split("-");

            int day = Integer.parseInt(mdaytemp[2]);
            int month = Integer.parseInt(mdaytemp[1]) - 1;
            int year = Integer.parseInt(mdaytemp[0]);

            Log.i("reg_date", String.valueOf(reg_date));

            // Passing startdateSetListener routes the picked start date through the range check in
            // the fragment.
            DatePickerDialog dialog = new DatePickerDialog(getContext(), android.R.style.Theme_Holo_Light_Dialog, startdateSetListener, year, month, day);

            dialog.getDatePicker();
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis());   // This is used to disable choosing future days

            dialog.getDatePicker().setSpinnersShown(true);
            dialog.getDatePicker().setCalendarViewShown(false);

            return dialog;
        }

        /**
         * Sets the start calendar and refreshes the start label from it.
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
     * Used for the serial-number column: bold 12-point text with 20 points of padding and a full
     * box border.
     */
    private PdfPCell getCellnew(String text, int alignment) {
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
     * Returns true when read access is already held or the device is below API 22; otherwise it
     * requests the permission with code 3 and returns false without waiting.
     */
    public boolean isReadStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Log.v(TAG, "Permission is granted1");
                return true;
            } else {

                Log.v(TAG, "Permission is revoked1");
                // The request is asynchronous, and its result arrives in the activity's permission
                // callback, not in this method's return value.
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 3);
                return false;
            }
        } else { //permission is automatically granted on sdk<22 upon installation
            Log.v(TAG, "Permission is granted1");
            return true;
        }
    }

    /**
     * Same logic as isReadStoragePermissionGranted, but for write access, requested with code 2.
     */
    public boolean isWriteStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Log.v(TAG, "Permission is granted2");
                return true;
            } else {

                Log.v(TAG, "Permission is revoked2");
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                return false;
            }
        } else { //permission is automatically granted on sdk<22 upon installation
            Log.v(TAG, "Permission is granted2");
            return true;
        }
    }
}
