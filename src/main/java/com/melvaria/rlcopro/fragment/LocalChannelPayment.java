/*
 * Shows the operator's local channels fetched from the server, lets the user check channels,
 * choose a renewal by plan or by end date, and opens a confirmation dialog with that choice. Two
 * Retrofit calls, sent with the operator credentials kept in default shared preferences, fill the
 * channel list and the plan spinner. The channel adapter reports each checkbox change back into
 * the selection lists here. A nested date picker dialog reads the expiry of the last checked
 * channel through static fields, which is why the date field, calendar, listener and expiry values
 * are static and are nulled or reset in onDestroyView, onResume and on cancel.
 */
package com.melvaria.rlcopro.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.adapter.LocalchannelAdapter;
import com.melvaria.rlcopro.dialogFragments.LocalRechargeConfirmation;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.helper.SearchableSpinner;
import com.melvaria.rlcopro.model.GetLocalChannel;
import com.melvaria.rlcopro.model.PlanNameListResponse;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LocalChannelPayment extends Fragment {

    private static final String TAG = LocalChannelPayment.class.getSimpleName();
    private OnFragmentInteractionListener mListener;
    @BindView(R.id.rv_local_dialog)
    RecyclerView mLocalrecylerview;
    /**
     * Send area holding the plan/date choice and the send button; it is shown when a channel is
     * checked and hidden again once none is.
     */
    @BindView(R.id.ll_loc_bottomlayout)
    LinearLayout mgetlayout;
    @BindView(R.id.btn_loccancel)
    Button mCancel;
    /**
     * Choices of the plan-type spinner, PLAN and/or DATE; spinner positions index straight into
     * this list because the spinner's adapter is built from it.
     */
    private ArrayList<String> CatagoryType;
    /**
     * Static, and found by hand in onCreateView rather than bound, because ButterKnife cannot bind
     * static fields; the nested picker writes the chosen date here through updateDateLabel.
     */
    public static EditText mPlanDate;
    @BindView(R.id.et_search_localchannel)
    EditText mTaxsearch;
    @BindView(R.id.Tv_Packagelist_loccount)
    TextView mloccount;
    @BindView(R.id.tv_localchannelempty)
    TextView mlistempty;
    @BindView(R.id.loc_spinner_month)
    SearchableSpinner mPlanMonth;
    @BindView(R.id.loc_linearView)
    LinearLayout mMothView;
    @BindView(R.id.btn_loc_send)
    Button msendchannel;
    @BindView(R.id.loc_spinner_plan)
    SearchableSpinner mPlanSpinner;
    @BindView(R.id.Pb_loc_channellist)
    ProgressBar mprogress;

    /**
     * Request code given with setTargetFragment when the confirmation dialog is opened.
     */
    private static final int ADDONCODE = 125;
    /**
     * Static so the static nested picker can hand it to its DatePickerDialog; recreated in every
     * onCreateView and nulled in onDestroyView.
     */
    private static DatePickerDialog.OnDateSetListener startdateSetListener;
    /**
     * Shared calendar: a picked date is written into it and updateDateLabel formats it, while the
     * expired branch of the picker replaces it with the current time.
     */
    private static Calendar myCalender = Calendar.getInstance();
    /**
     * Ids of the checked channels; whether it is empty decides if sending is allowed and if the
     * send area stays visible.
     */
    List<Integer> addedchannelid = new ArrayList<>();
    /**
     * Name,price strings and prices appended on each check, cleared together with addedchannelid
     * when a new channel list arrives.
     */
    List<String> addedchannelname = new ArrayList<>();
    List<Double> addedchannelprice = new ArrayList<>();
    double taxprice, totalprice;
    private AlertDialog InfoDialog;
    private LocalchannelAdapter lcadapter;
    private List<GetLocalChannel> channels;
    /**
     * Tax rates and prices appended on each check.
     */
    private ArrayList<Double> packageCharges = new ArrayList<>();
    private ArrayList<Double> packageMrpRate = new ArrayList<>();
    private ProgressDialog mProgressdialog;
    /**
     * Expiry status of the last checked channel; null means no channel is checked.
     */
    private static String ExpiryStatus = null;
    /**
     * Expiry of the last checked channel as sent by the server; the picker rewrites it into
     * dd-MM-yyyy form.
     */
    private static String mExpireddate;
    /**
     * Filled in parallel with the plan spinner's items, so index i of planIds is the id of spinner
     * item i.
     */
    private ArrayList<Integer> planDays = new ArrayList<>();
    private ArrayList<Integer> planIds = new ArrayList<>();
    /**
     * Value sent to the confirmation dialog: the plan id as text for PLAN, the yyyy-MM-dd date for
     * DATE.
     */
    private String itemSelected;
    /**
     * 1 for PLAN, 2 for DATE.
     */
    private Integer planCategory;
    /**
     * Id of the selected plan; stays 0 until the plan spinner reports a selection.
     */
    private int mPlanId;
    /**
     * Id of the most recently checked channel; it is the only channel id handed to the
     * confirmation dialog.
     */
    private int serviceid;


    public LocalChannelPayment() {
        // Required empty public constructor
    }

    /**
     * @return A new instance of fragment LocalChannelPayment.
     */
    public static LocalChannelPayment newInstance() {
        LocalChannelPayment fragment = new LocalChannelPayment();
        // An empty bundle is attached so getArguments returns non-null.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_local_channel_payment, container, false);
        // Binding must come first: both network callbacks and the listeners below use the bound
        // views.
        ButterKnife.bind(this, view);
        // Starts the channel request; Retrofit delivers its reply later on the main thread, after
        // this method has returned.
        loadallchannellist();
        mPlanDate = view.findViewById(R.id.local_choosingend_date);

        // Both inputs start hidden; the plan-type selection later shows one of them.
        mPlanDate.setVisibility(View.GONE);
        mPlanMonth.setVisibility(View.GONE);
        mMothView.setVisibility(View.GONE);
        mProgressdialog = CommonUtils.getProgressDialog(getContext());
        // Must run before a selection can reach the listener below, which indexes CatagoryType.
        getchoosingplan();
        // Fetches the plans for the month spinner; choosing PLAN later fetches them again.
        loadallplan();
        // ExpiryStatus is static, so a value left from an earlier instance could otherwise keep
        // the send area visible; onResume hides it again regardless.
        if(LocalChannelPayment.ExpiryStatus==null){
            mgetlayout.setVisibility(View.GONE);
        }

        mPlanSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                String planselected = CatagoryType.get(position);
                viewSelected(planselected);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mPlanMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // getplan fills planIds with plan ids in spinner order.
                mPlanId = planIds.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        msendchannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing checked: a toast is shown and no dialog opens.
                if (addedchannelid.isEmpty()) {
                    Toast.makeText(getContext(), "Please Select Channel", Toast.LENGTH_SHORT).show();
                } else {
                    // The selected text decides the category; it is compared with the same strings
                    // put into CatagoryType.
                    String planType = mPlanSpinner.getSelectedItem().toString();
                    Log.i(TAG, planType);
                    if (planType.equals("PLAN")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setMessage("Do you want to update this Channel ? ")
                                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        planCategory = 1;
                                        // The plan id is sent as text; if no plan was ever
                                        // selected it is 0.
                                        itemSelected = String.valueOf(mPlanId);
                                        LocalRechargedetails(planCategory, itemSelected);

                                    }
                                })
                                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();

                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.show();
                        // Looked up after show(), once the dialog's views have been created, to
                        // enlarge the message.
                        TextView messageText = alert.findViewById(android.R.id.message);
                        messageText.setTextSize(20);
                    } else if (planType.equals("DATE")) {
                        // Set before the date check, so an empty date leaves the category at 2 but
                        // opens nothing.
                        planCategory = 2;
                        // The date comes only from the picker, in yyyy-MM-dd form; empty means
                        // nothing was picked since the field was last cleared.
                        if (mPlanDate.getText().toString().isEmpty()) {
                            mPlanDate.setError("PLEASE SELECT DATE");
                        } else {

                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                            builder.setMessage("Do you want to update this Channel ? ")
                                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            // Read when Yes is pressed, so it is the date shown at
                                            // that moment.
                                            itemSelected = mPlanDate.getText().toString();
                                            LocalRechargedetails(planCategory, itemSelected);
                                        }
                                    })
                                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();

                                        }
                                    });
                            AlertDialog alert = builder.create();
                            alert.show();
                            TextView messageText = alert.findViewById(android.R.id.message);
                            messageText.setTextSize(20);
                        }

                    }
                }
            }
        });

        // Assigned to the static field so the nested picker dialog, which has no reference to this
        // instance, can deliver the chosen date here.
        startdateSetListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {


                // The month arrives zero-based, as Calendar.MONTH expects, so it is stored
                // unchanged.
                myCalender.set(Calendar.YEAR, year);
                myCalender.set(Calendar.MONTH, monthOfYear);
                myCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                Log.i("dayofmonth", String.valueOf(dayOfMonth));
                updateDateLabel();
            }
        };

        mPlanDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker reads ExpiryStatus and mExpireddate, so a channel must already be
                // checked when this is tapped.
                new StartDatePickerFragment().show(getFragmentManager(), "Start Date Picker");
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
                // Resets the static status so a later instance starts with nothing checked.
                LocalChannelPayment.ExpiryStatus=null;
            }
        });
        // Each edit refilters the channel list by name.
        mTaxsearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                filterbase(s.toString());
            }
        });
    }

    /**
     * Static because the static nested picker also calls it. Locale.US keeps ASCII digits whatever
     * the device locale; a calendar holding zero-based month 0 and day 5 comes out as its year
     * followed by -01-05.
     */
    private static void updateDateLabel() {

        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        mPlanDate.setText(sdf.format(myCalender.getTime()));
    }

    /**
     * Shows the input matching the chosen type: DATE clears any earlier date and shows the date
     * field, PLAN refetches the plan list and shows the month spinner; any other value changes
     * nothing.
     */
    private void viewSelected(String items) {

        if (items.equals("DATE")) {
            mPlanDate.setText("");
            mPlanDate.setVisibility(View.VISIBLE);
            mPlanMonth.setVisibility(View.GONE);
            mMothView.setVisibility(View.GONE);
        } else if (items.equals("PLAN")) {
            loadallplan();
            mPlanDate.setVisibility(View.GONE);
            mPlanMonth.setVisibility(View.VISIBLE);
            mMothView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the PLAN and DATE options from stored flags, with PLAN first. If neither flag is set
     * both are offered.
     */
    private void getchoosingplan() {

        // Offers PLAN and/or DATE as choices, depending on the stored settings.
        SharedPreferences appprefrences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Both flags default to false when unset.
        boolean isplancheckbox = appprefrences.getBoolean("is_plan", false);
        appprefrences.getBoolean("is_amount", false);
        boolean isdatecheckbox = appprefrences.getBoolean("is_date", false);
        CatagoryType = new ArrayList<>();

        // Combined outcomes: only is_plan gives [PLAN], only is_date gives [DATE], both set gives
        // [PLAN, DATE].
        if (isplancheckbox || !isdatecheckbox) {
            CatagoryType.add("PLAN");
        }


        if (isdatecheckbox || !isplancheckbox) {
            CatagoryType.add("DATE");
        }

        ArrayAdapter<String> categoryAdapter = new ArrayAdapter<>(getContext(),
                R.layout.spinnertext, CatagoryType);
        mPlanSpinner.setAdapter(categoryAdapter);
    }

    /**
     * Requests the operator's plan names using the credentials and operator id saved in default
     * shared preferences, where missing values go as empty strings or 0, and shows the progress
     * bar until a reply or failure.
     */
    private void loadallplan() {

        SharedPreferences appprefrencess = PreferenceManager.getDefaultSharedPreferences(getContext());
        int operatorId = appprefrencess.getInt("operatorId", 0);
        String androidIds = appprefrencess.getString("androidId", "");
        String deviceIds = appprefrencess.getString("deviceId", "");
        String passWords = appprefrencess.getString("passWord", "");
        // A new service is created on each call, using the base URL Constants resolves for this
        // context.
        ApiClient service = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<List<PlanNameListResponse>> listcall = service.getAllPlanName(androidIds, deviceIds, passWords, operatorId);
        mprogress.setVisibility(View.VISIBLE);
        listcall.enqueue(new Callback<List<PlanNameListResponse>>() {
            @Override
            public void onResponse(Call<List<PlanNameListResponse>> call, Response<List<PlanNameListResponse>> response) {
                // The fragment may have been detached before the reply arrives; without a context
                // the views and dialogs can't be used, so the reply is dropped.
                if (getContext() == null) return;
                mprogress.setVisibility(View.GONE);
                Log.i(TAG, "ResponseCode: " + response.code());
                List<PlanNameListResponse> responses = response.body();
                // Retrofit gives a null body for a non-success response, which leaves the previous
                // plan list in place.
                if (responses != null) {
                    getplan(responses);
                } else {
                    Log.i(TAG, "Response is Empty");
                }
            }

            @Override
            public void onFailure(Call<List<PlanNameListResponse>> call, Throwable t) {
                if (getContext() == null) return;
                mprogress.setVisibility(View.GONE);
                // Network or conversion failures show a red alert.
                InfoDialog = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                InfoDialog.show();
                t.printStackTrace();
            }
        });
    }

    /**
     * Rebuilds the three parallel lists in reply order; clearing first keeps planIds index-aligned
     * with the new spinner items, so the month listener maps positions correctly. An empty reply
     * leaves the spinner empty.
     */
    private void getplan(List<PlanNameListResponse> responses) {

        List<String> planNames = new ArrayList<>();
        planDays.clear();
        planIds.clear();

        for (PlanNameListResponse data : responses) {
            planNames.add(data.getPlanName());
            planDays.add(data.getDays());
            planIds.add(data.getPlanid());
        }
        ArrayAdapter<String> categoryAdapter = new ArrayAdapter<>(getContext(),
                R.layout.spinnertext, planNames);
        mPlanMonth.setAdapter(categoryAdapter);
    }

    /**
     * Uses the same credentials as loadallplan but shows no progress bar, and a null body is
     * ignored without any message.
     */
    public void loadallchannellist() {

        SharedPreferences appprefrencess = PreferenceManager.getDefaultSharedPreferences(getContext());
        int operatorId = appprefrencess.getInt("operatorId", 0);
        String androidIds = appprefrencess.getString("androidId", "");
        String deviceIds = appprefrencess.getString("deviceId", "");
        String passWords = appprefrencess.getString("passWord", "");
        ApiClient service = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<List<GetLocalChannel>> listcall = service.getlocalchannelList(androidIds, deviceIds, passWords, operatorId);

        listcall.enqueue(new Callback<List<GetLocalChannel>>() {
            @Override
            public void onResponse(Call<List<GetLocalChannel>> call, Response<List<GetLocalChannel>> response) {
                if (getContext() == null) return;

                List<GetLocalChannel> responses = response.body();

                if (responses != null) {

                    handlelocalchannel(responses);
                }
            }

            @Override
            public void onFailure(Call<List<GetLocalChannel>> call, Throwable t) {
                if (getContext() == null) return;
                InfoDialog = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                InfoDialog.show();
                t.printStackTrace();
            }
        });
    }

    /**
     * Keeps the reply as channels, which filterbase later searches. An empty list only shows the
     * empty label, leaving any earlier count and adapter as they were.
     */
    private void handlelocalchannel(List<GetLocalChannel> responses) {
        channels = responses;
        if (channels != null) {
            if (channels.isEmpty()) {
                mlistempty.setVisibility(View.VISIBLE);
            } else {
                mlistempty.setVisibility(View.GONE);
                mloccount.setText(String.valueOf(channels.size()));
                LinearLayoutManager llm = new LinearLayoutManager(getContext());
                mLocalrecylerview.setLayoutManager(llm);
                // The adapter reports each checkbox change through this callback; the channel name
                // is passed a second time as channelname.
                lcadapter = new LocalchannelAdapter(getContext(), channels, new LocalchannelAdapter.LocalChannelInterface() {
                    @Override
                    public void checkSelection(boolean isselected, String name, double price, int channelid,
                                               double taxrate, double mrpprice, String expiryDate, String
                                                       expiryStatus) {
                        displaycheckedOption(isselected, name, price, channelid, taxrate, mrpprice, name,
                                expiryDate, expiryStatus);
                    }
                });
                mLocalrecylerview.setAdapter(lcadapter);
                // Recorded selections are dropped along with the old adapter, so they refer only
                // to the list now shown.
                addedchannelprice.clear();
                addedchannelname.clear();
                addedchannelid.clear();
            }
        } else {
            mlistempty.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Checking a channel records its id, name and price and remembers its expiry for the date
     * picker. Unchecking removes its id, and once no id remains hides the send area and clears
     * ExpiryStatus.
     */
    private void displaycheckedOption(boolean isselected, String name, double price, int channelid, double
            taxrate, double mrpprice, String channelname, String expirydate, String expirystatus) {
        // Each check overwrites the expiry values and serviceid, so the picker and the send action
        // follow the most recently checked channel.
        if (isselected) {
            addedchannelid.add(channelid);
            mgetlayout.setVisibility(View.VISIBLE);
            mExpireddate=expirydate;
            ExpiryStatus=expirystatus;
            // Clears any picked date, since its allowed range depended on the previous channel's
            // expiry.
            mPlanDate.getText().clear();
            Log.i("exp_status",ExpiryStatus);
            serviceid = channelid;
            addedchannelname.add(name + "," + price);
            addedchannelprice.add(price);
            packageCharges.add(taxrate);
            packageMrpRate.add(price);
        } else {
            // Integer.valueOf makes this remove(Object), deleting the matching id; remove(int)
            // would treat channelid as an index.
            addedchannelid.remove(Integer.valueOf(channelid));
            if (addedchannelid.isEmpty()) {
                ExpiryStatus=null;
                mgetlayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens the confirmation dialog with the last checked channel's id, the category and the plan
     * id or date text, and makes this fragment its target with request code ADDONCODE.
     */
    private void LocalRechargedetails(Integer planCategory, String itemSelected) {
        FragmentManager fm = getFragmentManager();
        LocalRechargeConfirmation localRechargeimFragment = LocalRechargeConfirmation.newInstance(serviceid, planCategory, itemSelected);
        localRechargeimFragment.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        localRechargeimFragment.setTargetFragment(LocalChannelPayment.this, ADDONCODE);
        localRechargeimFragment.show(fm, "fragment_local");
    }

    /**
     * Case-insensitive substring match on the channel name: text "news" keeps a channel named
     * "Local NEWS", and empty text keeps every channel. Does nothing until a channel list has
     * arrived.
     */
    private void filterbase(String text) {
        if (channels == null) {
            return;
        }
        ArrayList<GetLocalChannel> filterlist = new ArrayList<>();
        for (GetLocalChannel channel : channels) {
            if (channel.getMlc_chname().toLowerCase().contains(text.toLowerCase())) {
                filterlist.add(channel);
            }
            // Called on every pass with the matches found so far; the last pass hands the adapter
            // all matches.
            lcadapter.filterbaseList(filterlist);
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The static listener and field would otherwise keep the destroyed view and this fragment
        // reachable after the view is gone.
        startdateSetListener = null;
        mPlanDate = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreateView and on every return to the screen: clears the date, forgets the
        // static expiry status and hides the send area.
        mPlanDate.getText().clear();
        ExpiryStatus=null;
        mgetlayout.setVisibility(View.GONE);
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Static, as a DialogFragment must be for the framework to recreate it, so it reaches the
     * outer fragment only through its static fields.
     */
    public static class StartDatePickerFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            // Stays null if parsing below fails, and is then returned as null.
            DatePickerDialog dialog = null;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date d = new Date();
            // Throws if ExpiryStatus is null, so a channel must have been checked. Expired,
            // ignoring case, offers dates from tomorrow; any other status offers dates from the
            // day after mExpireddate.
            if (ExpiryStatus.equalsIgnoreCase("Expired")) {
                System.out.println("past+present");
                // The shared calendar is reset to now; year and month are read before one day is
                // added, the day of month after, and the minimum becomes that time tomorrow.
                myCalender = Calendar.getInstance();
                final int year = myCalender.get(Calendar.YEAR);
                final int month = myCalender.get(Calendar.MONTH);
                myCalender.add(Calendar.DATE, 1);
                int tomorrow = myCalender.get(Calendar.DAY_OF_MONTH);

                dialog = new DatePickerDialog(
                        getContext(), android.R.style.Theme_Holo_Light_Dialog, startdateSetListener, year, month, tomorrow);

                dialog.getDatePicker();
                dialog.getDatePicker().setSpinnersShown(true);
                dialog.getDatePicker().setCalendarViewShown(false);
                dialog.getDatePicker().setMinDate(myCalender.getTimeInMillis());
                dialog.getDatePicker().setSpinnersShown(true);
                dialog.getDatePicker().setCalendarViewShown(false);
                return dialog;
            } else {
                System.out.println("future");
                Log.i("disply", mExpireddate);
                // A value longer than ten characters is the server's form: its first ten
                // characters are read as yyyy-MM-dd and rewritten as dd-MM-yyyy, so a later
                // opening finds exactly ten characters and skips this step.
                if (mExpireddate.length() > 10) {
                    String ex = mExpireddate.substring(0, 10);
                    Log.i("exds", ex);
                    Date dates = null;
                    try {
                        dates = new SimpleDateFormat("yyyy-MM-dd").parse(ex);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    DateFormat dateFormat1 = new SimpleDateFormat("dd-MM-yyyy");
                    mExpireddate = dateFormat1.format(dates);

                }
                Log.i("disply", mExpireddate);

                // Parses the dd-MM-yyyy expiry and adds one day for both the initial date and the
                // minimum; an expiry on the 31st of a 31-day month gives day 1 of the next month,
                // whose month number is passed minus one.
                try {
                    SimpleDateFormat sdfn = new SimpleDateFormat("dd-MM-yyyy");
                    Log.i("exdate", String.valueOf(mExpireddate));
                    Date date = sdfn.parse(mExpireddate);

                    Log.i("0000000000000000", String.valueOf(date));
                    // The earliest selectable date is the day after expiry
                    Date endDates = new Date(date.getTime() + TimeUnit.DAYS.toMillis(1));
                    Log.i("man", String.valueOf(endDates));

                    DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                    String faterdate = dateFormat.format(endDates);
                    Log.i("man", String.valueOf(faterdate));
                    mExpireddate = faterdate;

                    // The minimum is the start of the day after expiry, as parsed in the default
                    // time zone, in milliseconds.
                    long millis = endDates.getTime();
                    String[] dayone = faterdate.split("-");
                    Log.i("mannuu", String.valueOf(millis));
                    int dayones = Integer.parseInt(dayone[0]);
                    int monthone = Integer.parseInt(dayone[1]);
                    int yearone = Integer.parseInt(dayone[2]);
                    Log.i("millis", String.valueOf(millis));
                    Log.i("dayone", String.valueOf(dayones));
                    Log.i("monthone", String.valueOf(monthone));
                    Log.i("yearone", String.valueOf(yearone));
                    // DatePickerDialog expects a zero-based month
                    dialog = new DatePickerDialog(
                            getContext(), android.R.style.Theme_Holo_Light_Dialog, startdateSetListener, yearone, monthone - 1, dayones);
                    dialog.getDatePicker();
                    dialog.getDatePicker().setMinDate(millis);

                    dialog.getDatePicker().setSpinnersShown(true);
                    dialog.getDatePicker().setCalendarViewShown(false);

                    Date enddate = new Date(date.getTime());
                    // Restores mExpireddate to the expiry itself, replacing the next-day value set
                    // above, so reopening the picker again starts one day after expiry instead of
                    // moving a day further each time.
                    mExpireddate = dateFormat.format(enddate);
                    Log.i("man", String.valueOf(enddate));
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }


            return dialog;


        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {

            myCalender.set(Calendar.YEAR, year);
            myCalender.set(Calendar.MONTH, month);
            myCalender.set(Calendar.DAY_OF_MONTH, day);
            updateDateLabel();

        }
    }
}
