/*
 * Shows a confirmation dialog for removing one or more packages from a smartcard. It first asks
 * the server for a removal calculation and fills in the expiry dates, refund, current and
 * resulting balance, and a table of affected products, while a second request loads remark reasons
 * into a spinner. The confirm button becomes visible only when the calculation reports a true
 * status and a real remark, not the "Choose Remark" hint, is selected; whichever of those two
 * events comes last shows it. Confirming sends the removal with the chosen remark, and the reply
 * closes the dialogs and reloads package data. Every request takes its credentials from the
 * default SharedPreferences.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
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
import com.melvaria.rlcopro.activities.ManagePackage;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.helper.onSingleClickListener;
import com.melvaria.rlcopro.model.GetChangeBaseInfo;
import com.melvaria.rlcopro.model.RemarkedReasonList;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ManagePackageRemoveConfirmationDialog extends DialogFragment {
    /**
     * Set from the first calculation result. The spinner listener reads it, so the confirm button
     * can appear only when removal is allowed.
     */
    private boolean status;
    private static final String SMARTCARD = "smartcrda";
    private static final String SUBSCRIBERNAME ="subscrname";
    private static final String ADDONPACKAGEID="addonpackageid";
    private static final String PLANID="plansids";
    private static final String PLAN = "plans";
    private static final String TAG = ManagePackageRemoveConfirmationDialog.class.getSimpleName();
    @BindView(R.id.Btn_recharge_no1) Button mCancel;
    @BindView(R.id.Btn_updaterecharge1) Button mRecharge;
    @BindView(R.id.Tv_manageRecharge_smartcard1) TextView mSmartcard;
    @BindView(R.id.Tv_manageRecharge_subacribername1) TextView mSubscriberName;
    @BindView(R.id.Tv_oldexpirydate1) TextView mOldexpiryDate;
    @BindView(R.id.Tv_newexpirydate1) TextView mNewexpiryDate;
    @BindView(R.id.Tv_lcorefund)TextView mRefundAmount;
    @BindView(R.id.tv_currentbalance)TextView mCurrentbalance;
    @BindView(R.id.tv_newbalance)TextView mNewBalance;
    @BindView(R.id.table_layout_manageremove)TableLayout mTableLayout;
    @BindView(R.id.Tv_Confirmation_Text)TextView mConfirmationText;
    @BindView(R.id.Pb_Remove_Progressbar)ProgressBar mremovepb;
    @BindView(R.id.remove_remarks)Spinner mremarks;
    @BindView(R.id.dremark)LinearLayout mdremark;
    private TableRow mTableRow;
    AlertDialog mInfo;
    private List<GetChangeBaseInfo> mManagePackageResponseList;
    List<RemarkedReasonList> mremarkresponse;
    /**
     * Target fragment whose dialog is closed and whose package info is reloaded after a removal
     * attempt. It stays null unless the target is a RemoveManagePackage.
     */
    private RemoveManagePackage mTargetFragment;
    private ProgressDialog mProgressdialog;

    private String smartcard,subscribername,sremarks,productIdsString;
    /**
     * Static, so every instance of this dialog shares it. onCreate replaces it with the list from
     * the arguments.
     */
    static List<Integer> Productid=new ArrayList<Integer>();
    private Integer planid;
    private List<GetChangeBaseInfo.productlist> mManagePackageProductList;
    private String plan;
    /**
     * Holds the selected spinner text. It starts as the same "Choose Remark" hint the spinner
     * shows, and every visibility and confirm check compares against that exact text.
     */
    private String type = "Choose Remark";
    /**
     * Backing list of the spinner adapter: the remark hints, followed by the appended "Choose
     * Remark" entry, so spinner positions index straight into it.
     */
    private List<String> remarkslist = new ArrayList<>();

    /**
     * Packs the smartcard, the package ids and the subscriber name into the arguments bundle. The
     * ids are stored as a Serializable under the add-on key and read back as a list of integers in
     * onCreate.
     */
    public static ManagePackageRemoveConfirmationDialog newInstance(String smartcardNo, List<String> planPks, String subscriberName) {
        ManagePackageRemoveConfirmationDialog fragment = new ManagePackageRemoveConfirmationDialog();
        Bundle args = new Bundle();
        args.putString(SMARTCARD, smartcardNo);
        args.putSerializable(ADDONPACKAGEID ,(Serializable)planPks);
        args.putString(SUBSCRIBERNAME,subscriberName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fragment frag = getTargetFragment();
        // Keeps the target only when it is a RemoveManagePackage; otherwise mTargetFragment
        // remains null.
        if (frag instanceof RemoveManagePackage) {
            mTargetFragment = (RemoveManagePackage) frag;
        }
        if (getArguments() != null) {
            smartcard = getArguments().getString(SMARTCARD);
            subscribername = getArguments().getString(SUBSCRIBERNAME);
            Productid =(List<Integer>)getArguments().getSerializable(ADDONPACKAGEID);
        }
    }

    public ManagePackageRemoveConfirmationDialog() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating through a cloned inflater wrapped in the mainActivity theme makes the inflated
        // views pick up that theme.
        ContextThemeWrapper ctw = new ContextThemeWrapper( getActivity(), R.style.mainActivity );
        LayoutInflater localInflater = inflater.cloneInContext( ctw );

        View rootView = localInflater.inflate(R.layout.fragment_manage_package_remove_confirmation_dialog, container, false);

        ButterKnife.bind(this, rootView);
        // A tap outside the dialog does not dismiss it, so it closes through the cancel button or
        // a request outcome.
        getDialog().setCanceledOnTouchOutside(false);
        mSmartcard.setText(getResources().getText(R.string.sub_det_smart_card_suspend_dg_tv_smart_card) + ":" +
                smartcard);

        mSubscriberName.setText(getResources().getText(R.string.sub_det_smart_card_suspend_dg_tv_name) + ":" +
                subscribername);
        // Starts the remark request. It completes asynchronously, so the spinner has no adapter
        // until the response arrives.
        loadremarkreason();


        // Joins the ids with commas and no trailing comma. For [5, 7, 9] the counter i equals the
        // list size only on the third id, giving "5,7,9"; an empty list gives "". The list must be
        // non-null, so the dialog needs the arguments from newInstance.
        Iterator<Integer> iterator = Productid.iterator();
        productIdsString= "";
        for (int i=1; iterator.hasNext(); i++){
            if (i==Productid.size()) {
                productIdsString =productIdsString + iterator.next();
            } else {
                productIdsString = productIdsString + iterator.next() + ",";
            }
        }
        // Created once here and reused by the removal request, which shows and cancels it.
        mProgressdialog = CommonUtils.getProgressDialog(getContext());
        // Confirm stays hidden until both the calculation status and a remark choice allow it.
        mRecharge.setVisibility(View.GONE);
        sendNewPackageRechargerequest();
        // The header row is added synchronously here. The calculation rows are added in a Retrofit
        // callback that runs later on the main thread, so the header ends up above the product
        // rows.
        addcompleteHeaders();
        return rootView;

    }

    private void loadremarkreason()
    {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        String st_andriodid = preferences.getString("androidId", "");
        String st_deviceid = preferences.getString("deviceId", "");
        String st_password = preferences.getString("passWord", "");
        int st_operatorid = preferences.getInt("operatorId", 0);
        // Local variable shadowing the field. It asks the server for reasons for the removal
        // action and leaves the selected-remark field untouched.
        String type = "REMOVE";
        ApiClient lApiInterface = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));

        Call<List<RemarkedReasonList>> getremarks = lApiInterface.getremarks(st_andriodid, st_deviceid, st_password, st_operatorid, type);
        getremarks.enqueue(new Callback<List<RemarkedReasonList>>() {
            @Override
            public void onResponse(Call<List<RemarkedReasonList>> call, Response<List<RemarkedReasonList>> response) {
                // A null body, as Retrofit gives for an error status, is only logged and leaves
                // the spinner without an adapter.
                if (response.body()!=null) {
                    handleremarkresponse(response.body());
                }
                else {
                    Log.i(TAG, "Response is null");
                }
            }

            @Override
            public void onFailure(Call<List<RemarkedReasonList>> call, Throwable th) {
                // On failure an alert is shown, but the dialog stays open.
                mInfo = Responseinfodialog.alertshow(getContext(),"CONNECTION FAILURE",Color.RED);
                mInfo.show();
                th.printStackTrace();
            }
        });
    }

    private void handleremarkresponse(List<RemarkedReasonList> remarkresponse) {
        mremarkresponse = remarkresponse;
        ArrayList list = new ArrayList();
        if (!mremarkresponse.isEmpty()) {
            for (RemarkedReasonList reasonltlist : remarkresponse) {
                remarkslist.add(reasonltlist.getHinttype());
                list.add(reasonltlist.getHinttype());
            }
        }
        else
        {
            list.add("Empty");
        }
        // The adapter wraps remarkslist itself, so the add of "Choose Remark" below appends the
        // hint to that same list. getCount then hides that last entry from the drop-down, and the
        // closed spinner shows it as hint text.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, remarkslist) {

            // adapters method is triggered and sets the hint text
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                View view = super.getView(position, convertView, parent);

                // If it is the last value, assigns the respective adapter value to spinner value
                if (position == getCount()) {
                    ((TextView) view.findViewById(android.R.id.text1)).setText("");
                    ((TextView) view.findViewById(android.R.id.text1)).setHint(getItem(getCount()));
                }
                return view;
            }

            // Leaves the trailing hint item out of the count
            @Override
            public int getCount() {
                // With three reasons the list holds four entries and getCount returns 3. Positions
                // 0 to 2 appear in the drop-down, and position 3 is the hint.
                return super.getCount() - 1;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adapter.add("Choose Remark");
        mremarks.setAdapter(adapter);
        // Selecting position getCount(), the hidden hint, makes the spinner start on "Choose
        // Remark". With no reasons this is position 0.
        mremarks.setSelection(adapter.getCount());

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });

        mremarks.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes remarkslist directly, including the hint position, because the
                // adapter shares that list.
                sremarks=remarkslist.get(position);
                type = mremarks.getSelectedItem().toString();
                Log.i("typeds", type);
                // The hint text stands for "no remark". A real remark shows the button only if the
                // calculation has already set status to true.
                if (type.equals("Choose Remark")) {
                    mRecharge.setVisibility(View.GONE);
                    Log.i("type", type);
                } else if (status == true) {
                    mRecharge.setVisibility(View.VISIBLE);
                    Log.i("mdatastype", type);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        mRecharge.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Hides the button at once, so the same removal is not sent again while the
                // request is in flight.
                mRecharge.setVisibility(View.GONE);
                if(type.equalsIgnoreCase("Choose Remark"))
                {
                    mRecharge.setVisibility(View.GONE);
                    AlertDialog.Builder edmessage = new AlertDialog.Builder(getContext());
                    edmessage.setMessage("CHOOSE PROPER REMARK")
                            .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    mRecharge.setVisibility(View.GONE);
                                    dialog.dismiss();
                                }
                            });
                    AlertDialog alert = edmessage.create();
                    alert.show();
                }
                else {
                    // The selected spinner text is sent as the remark.
                    sendRemoveConfirmation(type);
                }

            }
        });
    }
    private void sendNewPackageRechargerequest() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        String st_andriodid = preferences.getString("androidId", "");
        String st_deviceid = preferences.getString("deviceId", "");
        String st_password = preferences.getString("passWord", "");
        int st_operatorid = preferences.getInt("operatorId", 0);
        ApiClient lApiInterface = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        String addonId = String.valueOf(Productid);
        // Uses the comma-joined id string built in onCreateView, so this call must come after that
        // join.
        Call<List<GetChangeBaseInfo>> newManageReqest = lApiInterface.sendRemoveManagePackageCalculation(st_andriodid, st_deviceid, st_password,
                st_operatorid, smartcard,productIdsString);


        // The inline progress bar shows while the calculation runs. checkChangeBase hides it on
        // each of its paths.
        mremovepb.setVisibility(View.VISIBLE);
        newManageReqest.enqueue(new Callback<List<GetChangeBaseInfo>>() {
            @Override
            public void onResponse(Call<List<GetChangeBaseInfo>> call, Response<List<GetChangeBaseInfo>> response){
                mProgressdialog.cancel();
                Log.i(TAG,"ResponseCode : " + response.code());
                Log.i(TAG,"---------------------------------------");
                Log.i(TAG,"onResponse: "+ String.valueOf(response.body()));
                mremovepb.setVisibility(View.VISIBLE);
                // checkChangeBase does not read the code, key and report arguments.
                checkChangeBase(response.body(),0,"","");
                Log.i(TAG,"----------------------------------------");

            }
            @Override
            public void onFailure(Call<List<GetChangeBaseInfo>> call, Throwable th) {

                mProgressdialog.cancel();
                mInfo = Responseinfodialog.alertshow(getContext(),"CONNECTION FAILURE",Color.RED);
                mInfo.show();
                // On failure the dialog closes, since nothing can be confirmed without a
                // calculation.
                getDialog().dismiss();
                th.printStackTrace();
            }
        });
    }

    /**
     * Only the first element of the response is read. An empty list, or a null balance or refund,
     * throws inside the try; the catch logs it, hides the progress bar and shows a message.
     */
    private void checkChangeBase(List<GetChangeBaseInfo> mChangePackageResponseList, int errorCode, String key, String rptdata) {
        try {
            if (mChangePackageResponseList != null) {
                this.mManagePackageResponseList = mChangePackageResponseList;

                String Oldexpirydate = mManagePackageResponseList.get(0).getmOldExpiryDate();
                mOldexpiryDate.setText(Oldexpirydate);

                Double Oldviewandays = mManagePackageResponseList.get(0).getmOldDayPerView();

                String Newexpirydate = mManagePackageResponseList.get(0).getmNewExpiryDate();
                mNewexpiryDate.setText(Newexpirydate);

                Double Newviewdays = mManagePackageResponseList.get(0).getmNewDayPerView();

                Integer Newviewableviewdays = mManagePackageResponseList.get(0).getmNewViewableDays();

                Double refundamount = mManagePackageResponseList.get(0).getmRefundAmount();
                mRefundAmount.setText(String.valueOf(refundamount));



                // true means the removal can go ahead. Together with the selected remark, it
                // decides the confirm button.
                status = mManagePackageResponseList.get(0).ismStatus();
                Double current = mManagePackageResponseList.get(0).getmBalance();
                mCurrentbalance.setText(String.valueOf(current));
                // Unboxes both Doubles, so a null balance or refund throws and lands in the catch.
                Double newbalnce = current + refundamount;
                // The ".##" pattern keeps at most two decimals and no minimum integer digit. 100.5
                // + 20.25 gives "120.75", 50.0 + 0.0 gives "50", and 0.25 + 0.5 gives ".75".
                DecimalFormat df = new DecimalFormat(".##");
                mNewBalance.setText(String.valueOf(df.format(newbalnce)));
                mdremark.setVisibility(View.VISIBLE);
                // Status true with a real remark shows confirm. Status false, with or without a
                // remark, hides it and shows the insufficient balance text. Status true with the
                // hint still selected hides it until the spinner listener sees a remark.
                if (status==true && !type.equalsIgnoreCase("Choose Remark")) {
                    mRecharge.setVisibility(View.VISIBLE);

                } else if (status == false && type.equalsIgnoreCase("Choose Remark")){
                    mRecharge.setVisibility(View.GONE);
                    mConfirmationText.setText("INSUFFICIENT BALANCE !!!");
                }
                else if (status == false && !type.equalsIgnoreCase("Choose Remark")){
                    mRecharge.setVisibility(View.GONE);

                    mConfirmationText.setText(" INSUFFICIENT BALANCE !!! ");
                }
                else {
                    mRecharge.setVisibility(View.GONE);
                }
                mremovepb.setVisibility(View.GONE);

                mManagePackageProductList = mManagePackageResponseList.get(0).getMproductlist();
                // A null product list throws here and is caught below. An empty list gets a single
                // message row instead of product rows.
                if (!mManagePackageProductList.isEmpty()) {
                    for (int i = 0; i < mManagePackageProductList.size(); i++) {

                        String productname = String.valueOf(mManagePackageProductList.get(i).getMproductName());
                        String duration = String.valueOf(mManagePackageProductList.get(i).getmDays());
                        String configprice = String.valueOf(mManagePackageProductList.get(i).getmCustomerAmount());

                        mTableRow = new TableRow(getContext());
                        mTableRow.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                        // Odd indexes (second, fourth, ...) get the gradient background, striping
                        // the table.
                        if (i % 2 == 1) {
                            mTableRow.setBackgroundResource(R.drawable.bg_table_row_gradient);
                        }

                        TextView tv_pproductname = new TextView(getContext());
                        tv_pproductname.setText(productname);
                        tv_pproductname.setGravity(Gravity.LEFT);
                        Typeface typeface1 = Typeface.create(ResourcesCompat.getFont(getContext(), R.font.secular_one), Typeface.BOLD);
                        tv_pproductname.setTypeface(typeface1);
                        tv_pproductname.setTextColor(getResources().getColor(R.color.blue));

                        // Uses the same right padding of 200 as the header's name column, keeping
                        // the two columns aligned.
                        tv_pproductname.setPadding(4, 4, 200, 4);
                        mTableRow.addView(tv_pproductname);

                        TextView tv_days = new TextView(getContext());
                        tv_days.setGravity(Gravity.LEFT);
                        Typeface typeface2 = Typeface.create(ResourcesCompat.getFont(getContext(), R.font.secular_one), Typeface.BOLD);
                        tv_days.setTypeface(typeface2);
                        tv_days.setTextColor(Color.DKGRAY);
                        tv_days.setText(duration);
                        tv_days.setPadding(4, 4, 200, 4);
                        mTableRow.addView(tv_days);

                        TableLayout.LayoutParams layoutParams1 = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
                        mTableLayout.addView(mTableRow, layoutParams1);
                    }
                }
                else {
                    // Message row shown when the calculation returns no products; it has a single
                    // centred cell.
                    mTableRow = new TableRow(getContext());
                    mTableRow.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));

                    TextView tv_pproductname = new TextView(getContext());
                    tv_pproductname.setText("FAILED DUE TO NETWORK ERROR !!!");
                    tv_pproductname.setGravity(Gravity.CENTER);
                    tv_pproductname.setTypeface(Typeface.DEFAULT);

                    tv_pproductname.setPadding(4, 4, 4, 4);
                    mTableRow.addView(tv_pproductname);

                    TableLayout.LayoutParams layoutParams1 = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
                    mTableLayout.addView(mTableRow, layoutParams1);
                }
            }
            else {
                // A null body, as on an error status, shows a toast and leaves the table with only
                // its header.
                mremovepb.setVisibility(View.GONE);
                Toast.makeText(getContext(), "NO DATA AVAILABLE", Toast.LENGTH_SHORT).show();
            }
        }
        catch(Exception e){
            e.printStackTrace();
            mremovepb.setVisibility(View.GONE);
            Toast.makeText(getContext(), "NO DATA AVAILABLE", Toast.LENGTH_SHORT).show();
        }
    }

    private void addcompleteHeaders() {
        // Builds the header row in the shared mTableRow field, which each product row later
        // overwrites.
        mTableRow = new TableRow(getContext());
        mTableRow.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
        mTableRow.setBackgroundResource(R.drawable.table_header_bg);


        TextView tv_productname = new TextView(getContext());
        tv_productname.setText("PACKAGE NAME ");
        tv_productname.setTextColor(getResources().getColor(R.color.pink));
        tv_productname.setGravity(Gravity.LEFT);
        Typeface producttypeface = Typeface.create(ResourcesCompat.getFont(getContext(), R.font.secular_one), Typeface.BOLD);
        tv_productname.setTypeface(producttypeface);
        tv_productname.setPadding(4, 4,200, 4);
        mTableRow.addView(tv_productname);


        TextView tv_days = new TextView(getContext());
        tv_days.setTextColor(getResources().getColor(R.color.pink));
        tv_days.setText("DAYS");
        tv_days.setGravity(Gravity.LEFT);
        Typeface dtypeface = Typeface.create(ResourcesCompat.getFont(getContext(), R.font.secular_one), Typeface.BOLD);
        tv_days.setTypeface(dtypeface);

        tv_days.setPadding(4, 4,4, 4);
        mTableRow.addView(tv_days);

        TableRow.LayoutParams layoutParams1 = new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
        mTableLayout.addView(mTableRow, layoutParams1);
    }
    /**
     * The parameter shadows the sremarks field. The caller passes the selected spinner text.
     */
    private void sendRemoveConfirmation(String sremarks) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        String st_andriodid = preferences.getString("androidId", "");
        String st_deviceid = preferences.getString("deviceId", "");
        String st_password = preferences.getString("passWord", "");
        int st_operatorid = preferences.getInt("operatorId", 0);

        ApiClient lApiInterface = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));

        Call<String> removeManageRequest = lApiInterface.sendRemovePackage(st_andriodid, st_deviceid,
                st_password, st_operatorid, smartcard,productIdsString,sremarks);

        mProgressdialog.show();
        removeManageRequest.enqueue(new Callback<String>() {

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                mProgressdialog.cancel();
                Log.i(TAG,"ResponseCode : " + response.code());
                Log.i(TAG,"---------------------------------------");
                Log.i(TAG, "onResponse: " + response.body());
                // The body is the raw reply string, and basePackageResponse decides success from
                // its text.
                String jsonResponse = response.body();
                Log.i(TAG, "onResponse: " + jsonResponse);
                ManagePackageRemoveConfirmationDialog.this.basePackageResponse(jsonResponse);
                Log.i(TAG,"----------------------------------------");

            }

            @Override
            public void onFailure(Call<String> call, Throwable th) {
                mProgressdialog.cancel();
                mInfo = Responseinfodialog.alertshow(getContext(),"CONNECTION FAILURE",Color.RED);
                mInfo.show();
                getDialog().dismiss();
                // Even on failure the target fragment's dialog closes, and both the target
                // fragment and the ManagePackage activity reload. This dialog therefore needs a
                // RemoveManagePackage target and a ManagePackage host.
                mTargetFragment.getDialog().dismiss();
                mTargetFragment.loadSubscriberPackageInfo();
                ((ManagePackage) getActivity()).loadSubscriberPackage();
                th.printStackTrace();
            }
        });
    }

    private void basePackageResponse(String response)
    {
        // The reply is trimmed and lower-cased before comparing, so " Success " and "SUCCESS" both
        // count. A null body counts as failure.
        if (response != null && response.trim().toLowerCase().equals("success"))
        {

            mInfo = Responseinfodialog.alertshow(getContext(),"SUCCESS",Color.DKGRAY);
            mInfo.show();
            getDialog().dismiss();
            mTargetFragment.getDialog().dismiss();
            mTargetFragment.loadSubscriberPackageInfo();
            ((ManagePackage) getActivity()).loadSubscriberPackage();
        }
        else
        {

            // On failure the server text itself is shown, with "NO DATA AVAILABLE" for a null
            // body. The target fragment reloads, but the activity does not.
            mInfo = Responseinfodialog.alertshow(getContext(),response != null ? response : "NO DATA AVAILABLE",Color.RED);
            mInfo.show();
            mTargetFragment.getDialog().dismiss();
            mTargetFragment.loadSubscriberPackageInfo();
            getDialog().dismiss();
        }

    }

}
