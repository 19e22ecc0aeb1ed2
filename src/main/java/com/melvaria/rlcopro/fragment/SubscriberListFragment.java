/*
 * Shows a table of subscriber counts per package, with active and expired counts as tappable
 * buttons, fetched from a server. It also keeps a notification badge in the options menu and opens
 * a subscriber-list dialog when a count is tapped or a search is run. Each network call reads the
 * operator credentials from default SharedPreferences and posts its result back through a Retrofit
 * callback, which fills a field or adds table rows. onCreateView adds the header row and requests
 * the notification count, onViewCreated requests the package counts, and onResume reloads the
 * balance. Tapping a count stores the package's id, CAS type, status and titles in fields; the
 * search and all-list buttons later reuse those titles.
 */
package com.melvaria.rlcopro.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.activities.DynamicReportActivity;
import com.melvaria.rlcopro.dialogFragments.NotificationCountDialog;
import com.melvaria.rlcopro.dialogFragments.SubscriberListDialog;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.model.OperatorBalanceResponse;
import com.melvaria.rlcopro.model.OperatorPackagecountusedResponse;
import com.melvaria.rlcopro.model.SubLcoRechargeCountForNotification;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubscriberListFragment extends Fragment implements Validator.ValidationListener {

    /**
     * Log tag, taken from the class's simple name.
     */
    private static final String TAG = SubscriberListFragment.class.getSimpleName();

    @BindView(R.id.TotalConnection)TextView mTotalConnection;

    @BindView(R.id.et_subscriber_list_search)@NotEmpty EditText mSearchText;

    @BindView(R.id.sub_list_progress)ProgressBar mProgressIndicator;

    @BindView(R.id.subheader)TextView msubheader;

    @BindView(R.id.btn_specific_list)Button mSearchBtn;

    @BindView(R.id.btn_all_list)Button mAllListBtn;

    /**
     * Not read anywhere in this class.
     */
    private int LOADHISTORY = 1;

    /**
     * Built in onCreateView with this fragment as its listener; validateFields is a no-op until
     * then.
     */
    private Validator mValidator;

    /**
     * Written only by the validation callbacks and read by validateFields right after validate().
     */
    private boolean isValid;

    private String searchText;

    @BindView(R.id.table_ll)LinearLayout mLinearlayout;

    @BindView(R.id.table_layout_subdetails)TableLayout mTableLayout;

    private TableRow mTableRow;

    /**
     * Request code passed to every dialog opened with this fragment as its target fragment.
     */
    private static final int LOADBAL = 1;

    /**
     * Dialog titles, set by the last tapped count button; both stay null until a count is tapped.
     */
    private String mTitle;

    private String mSubTitle;

    private ProgressDialog progressDialog;

    /**
     * Balance and credit limit from the first entry of the balance response; both stay null until
     * that response arrives.
     */
    private Double oldbal;

    public Double creditlimit;

    /**
     * The tapped package's reference id, CAS type and "Active"/"DeActive" status, set together by
     * the count button handlers.
     */
    private String productid;

    private String CasType;

    /**
     * Argument bundle key for the user name; shared by newInstance and onCreateView.
     */
    private static String USERNAME= "musername";

    private String mUserName;

    private String Status;

    /**
     * Badge view inside the bookmark menu item; null until onCreateOptionsMenu runs, and
     * setupBadge does nothing while it is null.
     */
    TextView textCartItemCount;

    /**
     * Total from the notification response; while it is null, the bookmark item shows a toast
     * instead of the dialog.
     */
    private Integer totalcount;

    private AlertDialog mInfo;

    private Calendar myCalender;

    private Calendar myCalender1;

    /**
     * Puts the user name in the arguments bundle; onCreateView reads getArguments() with no null
     * check, so the fragment has to be created through this factory.
     */
    public static SubscriberListFragment newInstance(String username) {
        Bundle args = new Bundle();
        SubscriberListFragment fragment = new SubscriberListFragment();
        args.putString(USERNAME,username);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subscriber_list, container, false);
        // Must run before any @BindView field is touched, because every view used below is
        // injected here.
        ButterKnife.bind(this,view);
        progressDialog = CommonUtils.getProgressDialog(getContext());
        // The validator scans this fragment's annotated fields, so it only sees mSearchText once
        // binding has filled it.
        mValidator = new Validator(this);
        mValidator.setValidationListener(this);
        myCalender = Calendar.getInstance();
        myCalender1 = Calendar.getInstance();
        mUserName =getArguments().getString(USERNAME);
        // setUpView uses the bound views, so it has to come after ButterKnife.bind.
        setUpView();
        // The response may arrive before the options menu exists; in that case setupBadge skips
        // the badge, which is why onCreateOptionsMenu requests the count again.
        loadnotification();
        // The header row is added synchronously here, before loadpackagetype starts in
        // onViewCreated, so it always sits above the data rows that the callback adds later.
        addcompleteHeaders();
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are never called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    private void setUpView(){
        // Below API 21 (Lollipop) the connection-count text shrinks to 15sp and the search button
        // gets a 10-pixel left margin; newer devices keep the layout values.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
            mTotalConnection.setTextSize(15);
            setMargins(mSearchBtn,10,0,0,0);
        }
    }

    /**
     * Margins are raw pixels. Views whose layout params are not MarginLayoutParams are left
     * unchanged.
     */
    private void setMargins(View view, int left, int top, int right, int bottom){
        if(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams){
            ViewGroup.MarginLayoutParams layoutParams= (ViewGroup.MarginLayoutParams)view.getLayoutParams();
            layoutParams.setMargins(left,top,right,bottom);
            // Editing the existing params object does not trigger a relayout on its own, so one is
            // requested here.
            view.requestLayout();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG,"onResumeCalled ");
        // Runs on every resume, including when the user returns from a dialog or
        // DynamicReportActivity, so the balance fields are refreshed each time.
        loadbalancelist();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Shows the progress dialog and starts the package-count request whose callback fills the
        // table.
        loadpackagetype();
        mSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit, including clearing the field, makes the table container visible again.
                mLinearlayout.setVisibility(View.VISIBLE);
            }
        });

        mAllListBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Searches with empty text, using whatever titles the last tapped count left in
                // mTitle and mSubTitle.
                showSubscriberList1(productid,Status,CasType,"");
            }
        });

        mSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchText = mSearchText.getText().toString();
                // Only a non-empty search field reaches the dialog; otherwise onValidationFailed
                // marks the field and a toast is shown.
                if(validateFields()){
                    showSubscriberList(productid,Status,CasType,searchText);
                }else {
                    Toast.makeText(getContext(),"Check the field !!",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Reads isValid right after validate(), relying on the listener callbacks having already set
     * it. If no validator exists, it returns the previous value, which starts as false.
     */
    private boolean validateFields() {
        if (mValidator != null) {
            mValidator.validate();
        }
        return (isValid);
    }


    @Override
    public void onValidationSucceeded() {
        isValid = true;
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        isValid = false;
        for (ValidationError error : errors) {
            View view = error.getView();
            // Collated message joins every failed rule for that view into one string, which is
            // shown as the EditText's error.
            String message = error.getCollatedErrorMessage(getContext());
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            }
        }
    }

    /**
     * The dialog gets empty product id and status, so its content comes from the search text and
     * the current titles alone.
     */
    private void showSubscriberList(String productid, String status, String castype, String searchText) {
        SubscriberListDialog dialog = SubscriberListDialog.newInstance("","",mTitle,mSubTitle,searchText,0,"");
        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
        // Lets the dialog send a result back to this fragment under request code LOADBAL.
        dialog.setTargetFragment(SubscriberListFragment.this, LOADBAL);
        dialog.show(getFragmentManager(),"Subscriber List");
    }

    /**
     * Same dialog setup as showSubscriberList; the all-list button calls it with an empty search
     * string.
     */
    private void showSubscriberList1(String productid, String status, String castype, String searchText) {
        SubscriberListDialog dialog = SubscriberListDialog.newInstance("","",mTitle,mSubTitle,searchText,0,"");
        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
        dialog.setTargetFragment(SubscriberListFragment.this, LOADBAL);
        dialog.show(getFragmentManager(),"Subscriber List");
    }

    public void loadbalancelist(){
        System.out.println(" LOAD BALANCE LIST METHOD CALLED..");
        // Missing preference values fall back to operator id 0 and empty strings, and the request
        // is still sent.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        int OpId  = prefs.getInt("operatorId", 0);
        String AdrId = prefs.getString("androidId","");
        String devId = prefs.getString("deviceId","");
        String passWord = prefs.getString("passWord","");
        // A new service instance is built on each call from the base URL that Constants resolves
        // for this context.
        ApiClient apiService = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<List<OperatorBalanceResponse>> listCall = apiService.getOperatorBalance(AdrId, devId, passWord, OpId);
        listCall.enqueue(new Callback<List<OperatorBalanceResponse>>() {
            @Override
            public void onResponse(Call<List<OperatorBalanceResponse>> call, Response<List<OperatorBalanceResponse>> response) {
                // The fragment may have been detached before the asynchronous response arrived;
                // without a context, getResources in handleResponses would fail.
                if (getContext() == null) {
                    return;
                }
                Log.i(TAG, "ResponseCode: " + response.code());
                if (response.body() != null) {
                    handleResponses(response.body());
                } else {
                    Log.i(TAG, "Response is Empty");
                }
            }

            @Override
            public void onFailure(Call<List<OperatorBalanceResponse>> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Uses only the first list entry. The balance is rounded to at most two decimals and parsed
     * back into a Double, so 1234.567 becomes "1234.57" and then 1234.57. Locale.US fixes the
     * decimal separator as a period; a locale that writes "1234,57" would make Double.valueOf
     * throw NumberFormatException.
     */
    private void handleResponses(List<OperatorBalanceResponse> body) {
        if (body != null && body.size() != 0) {
            oldbal = body.get(0).getBalance();
            creditlimit = body.get(0).getCredit_limit();
            DecimalFormat twoDForm = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
            Double balancee = Double.valueOf(twoDForm.format(oldbal));
            String sub_balance = getResources().getString(R.string.sublist_balance);
            String newbal1 = String.valueOf(balancee);
        }
    }

    /**
     * Same credentials and service setup as loadbalancelist; the result becomes table rows rather
     * than fields.
     */
    public void loadpackagetype(){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        int OpId  = prefs.getInt("operatorId", 0);
        String AdrId = prefs.getString("androidId","");
        String devId = prefs.getString("deviceId","");
        String passWord = prefs.getString("passWord","");
        ApiClient apiService = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<List<OperatorPackagecountusedResponse>> call1 = apiService.getPackageCount(AdrId,devId,passWord,OpId);
        // Shown before the call is queued. Both callbacks cancel it before their context check, so
        // it is dismissed even when the fragment has been detached.
        progressDialog.show();
        call1.enqueue(new Callback<List<OperatorPackagecountusedResponse>>() {
            @Override
            public void onResponse(Call<List<OperatorPackagecountusedResponse>> call, Response<List<OperatorPackagecountusedResponse>> response) {
                Log.i(TAG, "ResponseCode: " + response.code());
                progressDialog.cancel();
                if (getContext() == null) {
                    return;
                }
                if (response.body() != null) {
                    handlecountResponses(response.body());
                } else {
                    Log.i(TAG, "Response is Empty ");
                }
            }

            @Override
            public void onFailure(Call<List<OperatorPackagecountusedResponse>> call, Throwable t) {
                progressDialog.cancel();
                if (getContext() == null) {
                    return;
                }
                // Only failures of this request are reported to the user; a null body is just
                // logged.
                Toast.makeText(getContext(),"CONNECTION FAILURE",Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }

    /**
     * Adds one row per package, in the same column order as the header: active-count button,
     * package name, expired-count button. Rows alternate white (even index) and blue1 (odd index),
     * so rows 0 and 2 are white and row 1 is blue. A null or empty list produces a single
     * placeholder row.
     */
    private void handlecountResponses(final List<OperatorPackagecountusedResponse> body) {
        if (body != null && body.size() != 0) {
            for (int i = 0; i < body.size(); i++) {
                // mTableRow is reused as the row being built; each new TableRow replaces the
                // reference after the previous row has been added to the table.
                mTableRow = new TableRow(getContext());
                mTableRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                if (i % 2 == 0) {
                    mTableRow.setBackgroundColor(getResources().getColor(R.color.white));
                } else {
                    mTableRow.setBackgroundColor(getResources().getColor(R.color.blue1));
                }
                final Button totalcount = new Button(getContext());
                totalcount.setGravity(Gravity.CENTER);
                totalcount.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                totalcount.setTextColor(Color.WHITE);
                // The list index doubles as the view id so the click handler can find its entry: a
                // button built at i = 2 reads body.get(2).
                totalcount.setId(i);
                totalcount.setText(body.get(i).getActivecount());
                totalcount.setTextSize(15);
                totalcount.setTypeface(Typeface.create(ResourcesCompat.getFont(getContext(), R.font.secular_one),Typeface.BOLD));
                totalcount.setBackgroundResource(R.drawable.livecard_button);
                totalcount.setPadding(4, 4, 4, 4);
                mTableRow.addView(totalcount);


                TextView packagename = new TextView(getContext());
                packagename.setText(body.get(i).getPackagename());
                packagename.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                packagename.setTypeface(Typeface.create(ResourcesCompat.getFont(getContext(), R.font.secular_one),Typeface.BOLD));
                packagename.setTextColor(getResources().getColor(R.color.black));
                packagename.setTextSize(15);
                packagename.setPadding(4, 4, 4, 4);
                mTableRow.addView(packagename);



                totalcount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // body is the final list captured from the response, so each later tap
                        // reads the data as it was when the row was built.
                        int id = totalcount.getId();
                        productid = body.get(id).getReferenceid();
                        CasType = body.get(id).getCastype();
                        // Status, product id and titles go into fields before the dialog opens, so
                        // the search and all-list buttons later reuse these titles.
                        Status = "Active";
                        mTitle = body.get(id).getPackagename().toUpperCase();
                        mSubTitle = getResources().getString(R.string.active_list);
                        showSubscriberListActive(productid, Status, mTitle, mSubTitle);
                    }
                });

                final Button Expirycount = new Button(getContext());
                Expirycount.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                Expirycount.setTextColor(Color.WHITE);
                // Given the same index id as the row's active button, so both buttons of a row
                // point to the same package entry.
                Expirycount.setId(i);
                Expirycount.setTextSize(15);
                Expirycount.setText(body.get(i).getDeactivecount());
                Expirycount.setBackgroundResource(R.drawable.expiry_button);
                Expirycount.setTypeface(Typeface.create(ResourcesCompat.getFont(getContext(), R.font.secular_one),Typeface.BOLD));
                Expirycount.setPadding(4, 4, 4, 4);
                mTableRow.addView(Expirycount);

                Expirycount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int id = Expirycount.getId();
                        productid = body.get(id).getReferenceid();
                        CasType = body.get(id).getCastype();
                        // Unlike "Active" above, the expired list is requested with status
                        // "DeActive".
                        Status = "DeActive";
                        mTitle = body.get(id).getPackagename().toUpperCase();
                        mSubTitle = getResources().getString(R.string.expiry_list);
                        showSubscriberListDeactive(productid,Status,mTitle,mSubTitle);
                        Log.i("productname",productid);
                    }
                });
                // Each row is appended after any rows already present, which on first load means
                // after the header row.
                mTableLayout.addView(mTableRow, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
            }
        } else {
            // The fallback row holds one centred message instead of the three data columns.
            mTableRow = new TableRow(getContext());
            mTableRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
            TextView Tv3 = new TextView(getContext());
            Tv3.setText("No Package Details Available !!!");
            Tv3.setGravity(Gravity.CENTER);
            Tv3.setTypeface(Typeface.DEFAULT);
            Tv3.setPadding(4, 4, 4, 4);
            mTableRow.addView(Tv3);
            mTableLayout.addView(mTableRow, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Opens the dialog filtered by product id and "Active" status, with no search text.
     */
    private void showSubscriberListActive(String productid, String status, String mTitle, String mSubTitle) {
        SubscriberListDialog dialog = SubscriberListDialog.newInstance(productid,status,mTitle,mSubTitle,"",0,"");
        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
        dialog.setTargetFragment(SubscriberListFragment.this, LOADBAL);
        dialog.show(getFragmentManager(),"Subscriber List");
    }

    /**
     * Same as showSubscriberListActive; it differs only in the status and subtitle the caller
     * passes.
     */
    private void showSubscriberListDeactive(String productid, String status, String mTitle, String mSubTitle) {
        SubscriberListDialog dialog = SubscriberListDialog.newInstance(productid,status,mTitle,mSubTitle,"",0,"");
        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
        dialog.setTargetFragment(SubscriberListFragment.this, LOADBAL);
        dialog.show(getFragmentManager(),"Subscriber List");
    }

    /**
     * Builds the green header row with the count, package name and expiry labels, matching the
     * three columns that handlecountResponses fills.
     */
    private void addcompleteHeaders(){
        mTableRow = new TableRow(getContext());
        mTableRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
        mTableRow.setBackgroundResource(R.color.greenaccent);

        TextView totalcount = new TextView(getContext());
        totalcount.setText(getResources().getString(R.string.sub_count));
        totalcount.setTextColor(getResources().getColor(R.color.white));
        totalcount.setTextSize(15);
        totalcount.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        totalcount.setTypeface(Typeface.create(ResourcesCompat.getFont(getContext(), R.font.secular_one),Typeface.BOLD));
        totalcount.setPadding(4,4,4,4);
        mTableRow.addView(totalcount);

        TextView packagename = new TextView(getContext());
        packagename.setText(getResources().getString(R.string.sub_det_smart_card_frag_tv_pkg_name));
        packagename.setTextColor(getResources().getColor(R.color.white));
        packagename.setTextSize(15);
        packagename.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        packagename.setTypeface(Typeface.create(ResourcesCompat.getFont(getContext(), R.font.secular_one),Typeface.BOLD));
        packagename.setPadding(4,4,4,4);
        mTableRow.addView(packagename);

        TextView expiry = new TextView(getContext());
        expiry.setText(getResources().getString(R.string.sub_expiry_count));
        expiry.setTextColor(getResources().getColor(R.color.white));
        expiry.setTextSize(15);
        expiry.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        expiry.setTypeface(Typeface.create(ResourcesCompat.getFont(getContext(), R.font.secular_one),Typeface.BOLD));
        expiry.setPadding(4,4,4,4);
        mTableRow.addView(expiry);

        mTableLayout.addView(mTableRow,new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates through the activity's inflater rather than the one passed in; both items are
        // looked up in the resulting menu.
        getActivity().getMenuInflater().inflate(R.menu.current_recharge,menu);
        final MenuItem menuItem = menu.findItem(R.id.menu_current_bookmark);
        final MenuItem messageMenuItem = menu.findItem(R.id.menu_message1);
        // The bookmark item uses a custom action view, so taps on it do not reach
        // onOptionsItemSelected unless a click listener forwards them.
        View view = MenuItemCompat.getActionView(menuItem);
        MenuItemCompat.getActionView(messageMenuItem);
        SharedPreferences prefs= PreferenceManager.getDefaultSharedPreferences(getContext());
        // The message item is shown only when the "is_chat" preference is true; when missing it
        // defaults to false, which hides the item.
        boolean is_chat = prefs.getBoolean("is_chat", false);

        if (is_chat){
            messageMenuItem.setVisible(true);
        }else {
            messageMenuItem.setVisible(false);
        }

        // The badge lives in the action view, so it can only be found once the menu has been
        // inflated.
        textCartItemCount = view.findViewById(R.id.cart_badge);
        // Requested again because the request from onCreateView may have finished while
        // textCartItemCount was still null, leaving the badge empty.
        loadnotification();

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onOptionsItemSelected(messageMenuItem);
            }
        });

        // replaces the listener set just above
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forwards a tap on the action view so it is handled like a selection of the
                // bookmark item.
                onOptionsItemSelected(menuItem);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.menu_current_bookmark:


                // totalcount is set only by a non-empty notification response, so before one
                // arrives the user gets a toast instead of the dialog.
                if (totalcount != null) {
                    NotificationCountDialog dialog = NotificationCountDialog.newInstance();
                    dialog.setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
                    dialog.setTargetFragment(SubscriberListFragment.this, LOADBAL);
                    dialog.show(getFragmentManager(), "Subscriber List");
                } else {
                    Toast.makeText(getContext(), "NO NOTIFICATION AVIALABLE", Toast.LENGTH_SHORT).show();
                }

                return true;
            case R.id.menu_message1:
                Log.i("message","MESSAGE");
                // Opens the dynamic report screen; this item is visible only when "is_chat" is
                // enabled.
                Intent intent = new Intent(getContext(), DynamicReportActivity.class);
                startActivity(intent);
                return true;

        }
        // Ids not handled above fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }


    /**
     * Makes the badge visible and writes the number as text, so a count of 7 shows "7". Calls made
     * before the menu exists do nothing.
     */
    private void setupBadge(Integer count){
        if (textCartItemCount != null) {
            textCartItemCount.setVisibility(View.VISIBLE);
            textCartItemCount.setText(String.valueOf(count));
        }
    }

    public void loadnotification(){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        int OpId  = prefs.getInt("operatorId", 0);
        String AdrId = prefs.getString("androidId","");
        String devId = prefs.getString("deviceId","");
        String passWord = prefs.getString("passWord","");
        ApiClient apiService = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        // The two trailing empty strings are sent as-is; unlike the other requests, onResponse
        // here has no context check, since it only updates fields and the badge view.
        Call<List<SubLcoRechargeCountForNotification>> call = apiService.getnotificationcount(AdrId,devId,passWord,OpId,"","");
        call.enqueue(new Callback<List<SubLcoRechargeCountForNotification>>() {
            @Override
            public void onResponse(Call<List<SubLcoRechargeCountForNotification>> call, Response<List<SubLcoRechargeCountForNotification>> response) {
                Log.i(TAG, "ResponseCode: " + response.code());
                if (response.body() != null) {
                    handleNotificationResponses(response.body());
                } else {
                    Log.i(TAG, "Response is Empty ");
                }
            }

            @Override
            public void onFailure(Call<List<SubLcoRechargeCountForNotification>> call, Throwable t) {
                if (getContext() == null) {
                    return;
                }
                // A failure is shown as an alert dialog built by Responseinfodialog rather than a
                // toast, and the reference is kept in mInfo.
                mInfo = Responseinfodialog.alertshow(getContext(),"CONNECTION FAILURE",0);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }

    /**
     * Reads only the first entry's total. An empty list leaves totalcount unchanged (null if never
     * set), so the bookmark keeps showing the no-notification toast.
     */
    private void handleNotificationResponses(List<SubLcoRechargeCountForNotification> body) {
        if (!body.isEmpty()) {
                totalcount = body.get(0).getTotalCount();
                setupBadge(totalcount);
        }
    }
}
