/*
 * Shows a confirmation dialog for a local channel recharge and sends the recharge once the user
 * confirms it. newInstance packs the service id, plan type and plan item into the arguments, and
 * onCreate reads them back and keeps the target fragment if it is a LocalChannelPayment.
 * onCreateView binds the views, requests a confirmation list using credentials from the default
 * shared preferences, and adds a header row; the reply fills in balances, expiry dates and one
 * table row per channel. The Recharge button stays hidden until the reply's first row reports a
 * true status. It sends the same parameters to a second endpoint, and handleresponse reports the
 * result and refreshes the target fragment.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.activities.NavigationActivity;
import com.melvaria.rlcopro.fragment.LocalChannelPayment;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.helper.onSingleClickListener;
import com.melvaria.rlcopro.model.Getlocalconfirmationdata;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link LocalRechargeConfirmation#newInstance} factory method to
 * create an instance of this fragment.
 */
public class LocalRechargeConfirmation extends DialogFragment {

    /**
     * Tag for the response code and body logged from the confirmation call.
     */
    private static final String TAG = LocalRechargeConfirmation.class.getSimpleName();

    /**
     * Argument keys; newInstance writes and onCreate reads back SERVICEID, PLANTYPE and PLANITEM.
     */
    private static final String PLANTYPE = "plantype";
    private static final String SERVICEID = "serviceid";
    private static final String PLANITEM = "planitem";
    private static final String NEWBAL = "newbal";
    private static final String MRP = "mrp";
    private static final String TOTAL = "total";
    private static final String TAX = "tax";
    private static final String SUBSCRIBERNAME = "subscribername";
    private static final String PACKAGEAMOUNT = "packageamount";
    private static final String PLANID = "planid";
    private static final String SMARTCARD = "smartcard";
    private static final String CHANNEL = "subid";
    private static final String ADDONPACKAGEID = "addonpackageid";
    private static final String ISRECURRING = "isrecurring";
    private static final String CHANNELAMOUNTS = "channelamount";
    static List<String> CHANNELS = new ArrayList<>();
    static List<Integer> Productid = new ArrayList<>();
    static List<Double> CHANNELAMOUNT = new ArrayList<>();

    /**
     * Set in onCreate only when the target fragment is a LocalChannelPayment; the response
     * handlers call into it to reload its channel list.
     */
    private LocalChannelPayment mTargetFragment;

    @BindView(R.id.lc_Confirmation_Text)
    TextView mConfirmationText;

    @BindView(R.id.lc_currrent)
    TextView mCurrent;

    @BindView(R.id.lc_new)
    TextView mNewbalance;

    @BindView(R.id.lc_oldexpirydate)
    TextView mOldexpiryDate;

    @BindView(R.id.lc_newexpirydate)
    TextView mNewexpiryDate;

    @BindView(R.id.lc_NewRemaingDays)
    TextView mNewRemaingDays;

    @BindView(R.id.lc_cusamount)
    TextView mcustomerAMount;

    @BindView(R.id.Btn_lc_recharge)
    Button mRecharge;

    @BindView(R.id.table_layout_manage)
    TableLayout mTableLayout;

    /**
     * mInfo holds the last failure alert shown; progressDialog is built in onCreateView and shown
     * while the recharge request runs.
     */
    private AlertDialog mInfo;
    private ProgressDialog progressDialog;
    /**
     * Reused for every row built, header and data alike, so it refers only to the row most
     * recently added to mTableLayout.
     */
    private TableRow mTableRow;

    @BindView(R.id.mso_amount)
    TextView mRechargeAmount;

    @BindView(R.id.btn_lc_cancel)
    Button mCancel;

    /**
     * Holds the last non-empty confirmation reply.
     */
    List<Getlocalconfirmationdata> mconfirmationlist;

    /**
     * planitem, plantype and mServiceid are filled in onCreate and sent unchanged to both
     * endpoints.
     */
    private String planitem;
    private Integer plantype;
    private Integer planid;
    private Integer mServiceid;
    private Double total;
    private Double newbal;
    private Double mrp;
    private Double tax;
    private String subscribername;
    private Double packageamount;
    private String smartcard;
    private boolean is_recurring;

    public LocalRechargeConfirmation() {
        // Required empty public constructor
    }


    /**
     * plantype is unboxed by putInt, so passing null throws here. The dialog must be built this
     * way, because onCreate reads all three values from getArguments.
     */
    public static LocalRechargeConfirmation newInstance(int serviceid, Integer plantype, String planitem) {
        LocalRechargeConfirmation fragment = new LocalRechargeConfirmation();
        Bundle args = new Bundle();
        args.putInt(SERVICEID,serviceid);
        args.putInt(PLANTYPE,plantype);
        args.putString(PLANITEM,planitem);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getTargetFragment returns whatever the caller set; any other type leaves mTargetFragment
        // null.
        Fragment targetFragment = getTargetFragment();
        if (targetFragment instanceof LocalChannelPayment){
            mTargetFragment = (LocalChannelPayment) targetFragment;
        }
        // Without the arguments Bundle from newInstance, getArguments returns null and these reads
        // throw.
        planitem = getArguments().getString(PLANITEM);
        plantype = getArguments().getInt(PLANTYPE);
        mServiceid = getArguments().getInt(SERVICEID);
    }
    /**
     * Reads the stored credentials, with empty strings and operator id 0 when they are absent, and
     * sends them with the plan parameters. enqueue returns at once and the reply arrives in the
     * callback.
     */
    private void loadconfirmationdata() {

        SharedPreferences preferences1 = PreferenceManager.getDefaultSharedPreferences(getContext());
        String androidId = preferences1.getString("androidId", "");
        String deviceId = preferences1.getString("deviceId","");
        String password = preferences1.getString("passWord", "");
        int operatorIdLcoId = preferences1.getInt("operatorId", 0);

         ApiClient client = ServiceGenerator.createService(ApiClient.class,Constants.getInstance().getBASE_URL(getContext()));
         Call<List<Getlocalconfirmationdata>> call = client.sendlocalconfirmation(androidId,deviceId,password,operatorIdLcoId,plantype,planitem,mServiceid);
        call.enqueue(new Callback<List<Getlocalconfirmationdata>>() {
            @Override
            public void onResponse(Call<List<Getlocalconfirmationdata>> call, Response<List<Getlocalconfirmationdata>> response) {
                // The dialog may be detached before the reply arrives; with no context the reply
                // is dropped, so no view is touched.
                if (getContext() == null) {
                    return;
                }
                 Log.i(TAG, "ResponseCode : "+ response.code() );
                 Log.i(TAG, "---------------------------------------");
                 Log.i(TAG, "onResponse: " + String.valueOf(response.body()));
                 // Retrofit gives a null body for an unsuccessful HTTP status, and
                 // handleconfirmationdata treats that like an empty list.
                 handleconfirmationdata(response.body());
                 Log.i(TAG, "----------------------------------------");
            }
            @Override
            public void onFailure(Call<List<Getlocalconfirmationdata>> call, Throwable t) {
                if (getContext() == null) {
                    return;
                }
                 // On a network failure a red alert is shown, the target fragment reloads its
                 // channel list, its activity goes back one step, and this dialog closes.
                 mInfo = Responseinfodialog.alertshow(getContext(),"CONNECTION FAILURE", Color.RED);
                 mInfo.show();
                 mTargetFragment.loadallchannellist();
                 mTargetFragment.getActivity().onBackPressed();
                 getDialog().dismiss();
                 t.printStackTrace();
            }
        });
    }
    /**
     * Row 0 alone supplies the summary (expiry dates, balances, amount, status). Every row, row 0
     * included, also adds one channel line to the table. A null or empty list shows "NO DATA
     * AVAILABLE".
     */
    private void handleconfirmationdata(List<Getlocalconfirmationdata> body) {
        if (body!=null && !body.isEmpty()){

              mconfirmationlist= body;
              final String Oldexpirydate = mconfirmationlist.get(0).getmOldexpirydate();
              mOldexpiryDate.setText(Oldexpirydate);
              final String Newexpirydate = mconfirmationlist.get(0).getMnewExpirydate();
              mNewexpiryDate.setText(Newexpirydate);
              // This status alone decides whether Recharge becomes visible. When it is false the
              // button stays hidden, Cancel keeps its layout visibility and the heading text is
              // replaced.
              final boolean Status = mconfirmationlist.get(0).ismStatus();
              final Double newBalance = mconfirmationlist.get(0).getMnewBalance();
              // String.valueOf on a Double gives Java's default text, so 150.5 shows as "150.5",
              // 200 as "200.0", and a null value as "null".
              mNewbalance.setText(String.valueOf(newBalance));
              final Double allCurrent = mconfirmationlist.get(0).getMlcobalance();
              mCurrent.setText(String.valueOf(allCurrent));
              final Double amount = mconfirmationlist.get(0).getmAmount();
              mRechargeAmount.setText(String.valueOf(amount));
              if (Status){
                  mRecharge.setVisibility(View.VISIBLE);
                  mCancel.setVisibility(View.VISIBLE);

              }else {
                  mRecharge.setVisibility(View.GONE);
                  mConfirmationText.setText("INSUFFICIENT BALANCE !!!");
              }
              if (!mconfirmationlist.isEmpty()){
                  // Each reply row becomes one table row of name, price and days, appended after
                  // the header; calling this again would add more rows without clearing the old
                  // ones.
                  for (int m = 0; m < mconfirmationlist.size(); m++) {
                      String Channelname = String.valueOf(mconfirmationlist.get(m).getmChannelname());
                      String ChannelAmount = String.valueOf(mconfirmationlist.get(m).getmChannelPrice());
                      // Days go through their string form before parsing, so 30 becomes "30" and
                      // then 30; text that is not an integer makes Integer.valueOf throw
                      // NumberFormatException.
                      final Integer days = Integer.valueOf(String.valueOf(mconfirmationlist.get(m).getMdays()));
                      mTableRow = new TableRow(getContext());
                      // layoutParams is applied by addView below when the row goes into the table,
                      // replacing the params set on the row itself.
                      TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
                      mTableRow.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
                      // shade every other row
                      if (m % 2 == 1) {
                          // Because m starts at 0, the second, fourth and later rows get the
                          // gradient; with five rows, m=1 and m=3 are shaded.
                          mTableRow.setBackgroundResource(R.drawable.bg_table_row_gradient);
                      }
                      TextView channelName = new TextView(getContext());
                      channelName.setText(Channelname);
                      channelName.setGravity(Gravity.LEFT);
                      // The font is loaded once per row, and a bold variant is made separately for
                      // each cell.
                      Typeface secularLight = ResourcesCompat.getFont(getContext(), R.font.secular_one);
                      Typeface normalbold1 = Typeface.create(secularLight, Typeface.BOLD);
                      channelName.setTypeface(normalbold1);
                      channelName.setTextColor(getResources().getColor(R.color.blue));
                      // setPadding takes pixels, so the 200-pixel right padding is what spaces the
                      // name column from the price.
                      channelName.setPadding(4, 4, 200, 4);
                      mTableRow.addView(channelName);
                      TextView channelprice = new TextView(getContext());
                      channelprice.setGravity(Gravity.LEFT);
                      channelprice.setTextColor(getResources().getColor(R.color.greyColor));
                      channelprice.setText(ChannelAmount);
                      Typeface normalbold2 = Typeface.create(secularLight, Typeface.BOLD);
                      channelprice.setTypeface(normalbold2);
                      channelprice.setPadding(10, 4, 200, 4);
                      mTableRow.addView(channelprice);
                      TextView mindays = new TextView(getContext());
                      mindays.setGravity(Gravity.LEFT);
                      mindays.setTextColor(getResources().getColor(R.color.greyColor));
                      mindays.setText(Integer.toString(days));
                      Typeface normalbold3 = Typeface.create(secularLight, Typeface.BOLD);
                      mindays.setTypeface(normalbold3);
                      mindays.setPadding(4, 4, 100, 4);
                      mTableRow.addView(mindays);
                      mTableLayout.addView(mTableRow, layoutParams);
                  }
              }

              else {
                  mTableRow = new TableRow(getContext());
                  TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
                  mTableRow.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
                  TextView errormsg = new TextView(getContext());
                  errormsg.setText("FAILED DUE TO NETWORK ERROR !!!");
                  errormsg.setGravity(Gravity.CENTER);
                  errormsg.setTypeface(Typeface.DEFAULT);
                  errormsg.setPadding(4, 4, 4, 4);
                  mTableRow.addView(errormsg);
                  mTableLayout.addView(mTableRow, layoutParams);
              }


        }else {
            // Only a toast is shown; the summary fields keep their layout text and the table keeps
            // just its header.
            Toast.makeText(getContext(), "NO DATA AVAILABLE", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_local_recharge_confirmation, container, false);
        // Binding must come before any use of the annotated fields, which are looked up in this
        // inflated view.
        ButterKnife.bind(this, view);
        // Recharge stays hidden until the confirmation reply allows it.
        mRecharge.setVisibility(View.GONE);
        progressDialog = CommonUtils.getProgressDialog(getContext());
        // The request starts before the header is added, but enqueue only schedules it and the
        // callback runs later, so the header row goes into the table before any data row.
        loadconfirmationdata();
        addcompleteHeaders();
        return view;
    }

    private void addcompleteHeaders() {

        // Builds the header row of three titled columns that the data rows from
        // handleconfirmationdata line up under.
        mTableRow = new TableRow(getContext());
        mTableRow.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
        mTableRow.setBackgroundResource(R.drawable.table_header_bg);
        TextView channelName = new TextView(getContext());
        channelName.setText("CHANNEL NAME");
        channelName.setTextColor(getResources().getColor(R.color.pink));
        channelName.setGravity(Gravity.LEFT);
        Typeface secularLight = ResourcesCompat.getFont(getContext(), R.font.secular_one);
        Typeface normalbold = Typeface.create(secularLight, Typeface.BOLD);
        channelName.setTypeface(normalbold);
        channelName.setPadding(4, 4, 200, 4);
        mTableRow.addView(channelName);
        TextView channelAmount = new TextView(getContext());
        channelAmount.setText("CUSTOMER_AMOUNT");
        channelAmount.setTextColor(getResources().getColor(R.color.pink));
        channelAmount.setGravity(Gravity.LEFT);
        Typeface normalbold1 = Typeface.create(secularLight, Typeface.BOLD);
        channelAmount.setTypeface(normalbold1);
        channelAmount.setPadding(4, 4, 4, 4);
        mTableRow.addView(channelAmount);
        TextView noofdays = new TextView(getContext());
        noofdays.setText("NO OF DAYS");
        noofdays.setTextColor(getResources().getColor(R.color.pink));
        noofdays.setGravity(Gravity.LEFT);
        Typeface normalbold2 = Typeface.create(secularLight, Typeface.BOLD);
        noofdays.setTypeface(normalbold2);
        channelAmount.setPadding(4, 4, 50, 4);
        mTableRow.addView(noofdays);
        mTableLayout.addView(mTableRow, new TableRow.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT,
                TableLayout.LayoutParams.WRAP_CONTENT));

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The button is hidden as soon as it is tapped so it cannot send the request again while
        // it runs; no later path here shows it again.
        mRecharge.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                mRecharge.setVisibility(View.GONE);
                sendlocalconfirmation();
            }
        });
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing sends nothing and leaves the target fragment unchanged.
                getDialog().dismiss();
            }
        });
    }

    /**
     * Sends the same credentials and plan parameters as loadconfirmationdata to the recharge
     * endpoint, showing the progress dialog while it runs.
     */
    private void sendlocalconfirmation() {
        SharedPreferences preferences1 = PreferenceManager.getDefaultSharedPreferences(getContext());
        String androidId = preferences1.getString("androidId", "");
        String deviceId = preferences1.getString("deviceId","");
        String password = preferences1.getString("passWord", "");
        int operatorIdLcoId = preferences1.getInt("operatorId", 0);
        ApiClient client = ServiceGenerator.createService(ApiClient.class,Constants.getInstance().getBASE_URL(getContext()));
        Call<String> call = client.sendRequestolocalconfirmaton(androidId,deviceId,password,operatorIdLcoId,plantype,planitem,mServiceid);
        progressDialog.show();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String statusresponse = response.body();
                // A null body, as with an error status, falls back to the HTTP reason phrase, and
                // that phrase is the text handleresponse shows.
                handleresponse(statusresponse != null ? statusresponse : response.message());
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // On a network failure the progress dialog closes, a red alert is shown, this
                // dialog is dismissed, and NavigationActivity starts with BALANCETITLE set to 0.
                progressDialog.cancel();
                mInfo = Responseinfodialog.alertshow(getContext(),"CONNECTION FAILURE", Color.RED);
                mInfo.show();
                getDialog().dismiss();
                Intent intent = new Intent(getContext(), NavigationActivity.class);
                intent.putExtra("BALANCETITLE", 0);
                startActivity(intent);
                t.printStackTrace();
            }
        });
    }
    private void handleresponse(String statusresponse) {
        progressDialog.show();
        // The match trims the text and ignores case, so " Success " counts. Any other text is
        // treated as an error message and shown in red.
        if (statusresponse.trim().equalsIgnoreCase("success")) {
            Responseinfodialog.alertshow(getContext(),"SUCCESS", Color.DKGRAY).show();
            progressDialog.dismiss();
            getDialog().dismiss();
            // On success the target fragment reloads its channel list and its onResume code is
            // called directly.
            mTargetFragment.loadallchannellist();
            mTargetFragment.onResume();
        }else {
            progressDialog.dismiss();
            Responseinfodialog.alertshow(getContext(),statusresponse, Color.RED).show();
            getDialog().dismiss();
        }
    }



}
