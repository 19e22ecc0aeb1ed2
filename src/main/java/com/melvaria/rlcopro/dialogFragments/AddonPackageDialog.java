/*
 * Shows a dialog where an operator picks add-on packages for one smart card, narrows the list by
 * broadcaster and by search text, and passes the ticked set to a recharge-details dialog. The
 * creation arguments supply the smart card, CAS id and subscriber name. onCreateView binds the
 * views and starts Retrofit requests for the package list and the broadcaster names, and onResume
 * requests the package list again. Each tick or untick from the adapter updates parallel lists of
 * ids, labels, amounts, taxes and mrps, then recomputes running totals. The spinner and the search
 * box both build a filtered copy of the loaded list for the adapter, and the send button turns the
 * totals into a charge and a remaining balance.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.adapter.AddonAdapter;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.helper.SearchableSpinner;
import com.melvaria.rlcopro.model.AddonPackageResponse;
import com.melvaria.rlcopro.model.BroadcasterName;
import com.melvaria.rlcopro.model.OperatorBalanceResponse;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddonPackageDialog extends DialogFragment {
    private static final String TAG = AddonPackageDialog.class.getSimpleName() ;
    /**
     * Bundle keys read in onCreate. newInstance writes the same literal strings for the smart
     * card, CAS id and subscriber name, so the two places must stay in step.
     */
    private static final String SMARTCARD = "smartcard";
    private static final String SUBSCRIBERNAME = "subscribername";
    private static final String SUBSCRIBER_ID = "subid";
    private static final String CAS_ID = "casid";
    private Dialog dialog;
    private ProgressDialog mProgressdialog;
    /**
     * Request code given with setTargetFragment when the recharge-details dialog opens, so a
     * result from that dialog can be matched to this fragment.
     */
    private static final int ADDONCODE= 10;
    @BindView(R.id.broadcastspin)SearchableSpinner mbroadcastspinner;
    @BindView(R.id.sendchannel1)Button msendchannel;
    /**
     * Gate for handleResponse. onResume sets it true and onPause sets it false, so a package list
     * that arrives while the fragment is paused is dropped.
     */
    private boolean isDialogVisible;
    @BindView(R.id.btn_cancel_activate1) Button mCancel;
    @BindView(R.id.rv_addon_dialog)RecyclerView mRecyclerview;
    @BindView(R.id.et_search_addon_dialog)EditText mTaxsearch;
    @BindView(R.id.namesmart1)TextView mcustomersmartcard;
    @BindView(R.id.namecus1)TextView mcustomername;
    /**
     * Per-day charge of the ticked packages. displaySelectedSmartCard rebuilds it as the sum of
     * each amount divided by 30, and the send button multiplies it by plandays.
     */
    double totalServiceAmount=0.00;
    /**
     * mMrpamount and mTaxamount are plain sums of the ticked mrps and taxes. The send button
     * stores them in mrp and tax after scaling by whole months.
     */
    double mMrpamount=0.00,mTaxamount=0.00,mrp,tax;
    @BindView(R.id.Pb_channellist_addon)ProgressBar mprogress;
    private int mPlanId;
    private AlertDialog mInfo;
    /*Adapter*/
    private AddonAdapter mAdapter1;
    @BindView(R.id.Tv_Archiveempty)TextView mtaempty;
    @BindView(R.id.Tv_Packagelist_addoncount)TextView addoncount;
    /*Channel Id, Name and Amount Array  */
    List<Integer> mAddedChannelid=new ArrayList<>();
    List<String> mAddedChannel =new ArrayList<>();
    List<Double> mAddedChannelamount = new ArrayList<>();
    /**
     * Last package list accepted by handleResponse. Both text filters do nothing until this list
     * and the adapter exist.
     */
    private List<AddonPackageResponse> mAlacarteList;
    private Calendar myCalender;
    private ArrayList<Integer> mPlanList=new ArrayList<>();
    private ArrayList<Integer> mPlandays=new ArrayList<>();
    /**
     * mSelectedbcid and mSelectedbcname are rebuilt together from the broadcaster response, in the
     * same order, so a spinner position also indexes the matching id.
     */
    private ArrayList<Integer> mSelectedbcid=new ArrayList<>();
    private ArrayList<String> mSelectedbcname=new ArrayList<>();

    private ArrayList<String> mAll=new ArrayList<>();
    private int selectedbcid,plandays;
    private String selectedbcname;
    /**
     * Operator balance rounded to two decimals by handleResponses. It starts at 0.0, and the send
     * button subtracts the charge from it.
     */
    private Double newbal=0.0;
    private boolean is_recuring = false;
    private ArrayList<Double> mPackageTax=new ArrayList<>();
    private ArrayList<Double> mpackagemrp=new ArrayList<>();
    private String smartcard,subscribername;
   private Integer subid,casid;
    List<BroadcasterName>mbroadname;
    public AddonPackageDialog() {

        // Required empty public constructor
    }
    /*create the dialog with its bundle arguments*/
    public static AddonPackageDialog newInstance(Integer casid,String smartcard, String subscribername) {
        // Stores the arguments under the keys onCreate reads. putInt unboxes casid, so passing a
        // null casid throws a NullPointerException.
        AddonPackageDialog fragment = new AddonPackageDialog();
        Bundle args = new Bundle();
        args.putString("smartcard",smartcard);
        args.putInt("casid",casid);
        args.putString("subscribername",subscribername);
        fragment.setArguments(args);
        return fragment;
    }

    public void setDialog(Dialog dialog) { this.dialog=dialog; }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Bundle.getInt returns 0 for an absent key, so any id missing from the arguments reads as
        // 0 rather than null.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            subid=getArguments().getInt(SUBSCRIBER_ID);
            smartcard=getArguments().getString(SMARTCARD);
            casid=getArguments().getInt(CAS_ID);
            Log.i("casid", String.valueOf(casid));
            subscribername=getArguments().getString(SUBSCRIBERNAME);
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Cleared so a package response that arrives while paused is ignored. onResume sets the
        // flag again and then reloads the list.
        isDialogVisible = false;
        Log.i(TAG,"OnPauseCalled: ");
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootview=inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.mainActivity)).inflate(R.layout.fragment_product_edit_dialog, container, false);
        // Binding must come before any use of the @BindView fields below, including the loads that
        // show mprogress.
        ButterKnife.bind(this,rootview);
        // A transparent window background leaves only the inflated layout's own drawing visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Created before loadaddonPackageName, because that request's failure callback cancels
        // this dialog.
        mProgressdialog= CommonUtils.getProgressDialog(getContext());
        myCalender = Calendar.getInstance();
        mcustomername.setText(getResources().getText(R.string.sub_det_smart_card_suspend_dg_tv_name)+" : " +" "+subscribername);
        mcustomersmartcard.setText(getResources().getText(R.string.sub_det_smart_card_suspend_dg_tv_smart_card)+" :  "+" "+smartcard);

        Log.i("isrecuring",String.valueOf(is_recuring));
        // Both requests are asynchronous and their callbacks run later. onResume issues a second
        // package request, so on first show the package list is requested twice.
        loadaddonPackageName();
        loadbroadcasternames();
        setUpView();
        return rootview;
    }
    private void loadbroadcasternames() {
        // Reads the stored operator credentials, using 0 and empty strings when a key is absent,
        // and asks the server for the broadcasters. A null body is only logged and leaves the
        // spinner as it was.
        SharedPreferences preferences= PreferenceManager.getDefaultSharedPreferences(getContext());
        int operatorId=preferences.getInt("operatorId",0);
        String androidId=preferences.getString("androidId","");
        String deviceId=preferences.getString("deviceId","");
        String passWord=preferences.getString("passWord","");
        ApiClient productService=ServiceGenerator.createService(ApiClient.class,Constants.getInstance().getBASE_URL(getContext()));
        Call<List<BroadcasterName>> call=productService.getallbroadcastername(androidId,deviceId,passWord,operatorId);
        call.enqueue(new Callback<List<BroadcasterName>>() {
            @Override
            public void onResponse(Call<List<BroadcasterName>> call, Response<List<BroadcasterName>> response) {
                Log.i(TAG,"ResponseCode: "+response.code());
                if (response.body()!=null) {
                    setBroadcasternames(response.body());
                } else {
                    Log.i(TAG,"Response is Empty ");
                }
            }
            @Override
            public void onFailure(Call<List<BroadcasterName>> call, Throwable t) {
                String title="CONNECTION FAILURE";
                // The fragment may already be detached when the failure arrives, and the alert
                // needs a live context, so it is shown only while an activity is attached.
                if (getActivity()!=null) {
                    mInfo = Responseinfodialog.alertshow(getContext(),title, Color.RED);
                    mInfo.show();
                }
                t.printStackTrace();

            }
        });
    }
    private void setBroadcasternames(List<BroadcasterName> mbroadname) {
        // The lists are replaced rather than appended to, so a repeated response does not
        // duplicate spinner entries. A null list leaves the existing spinner adapter in place.
        mSelectedbcid = new ArrayList<>();
        mSelectedbcname = new ArrayList<>();
        mAll = new ArrayList<>();
        if (mbroadname != null) {
            this.mbroadname = mbroadname;
            for (BroadcasterName b : mbroadname) {
                mSelectedbcid.add(b.getBcid());
                mSelectedbcname.add(b.getmBroadcasterName());
            }
            ArrayAdapter mbroadcastadapter;
            // The adapter shows mSelectedbcname, so a spinner position maps to the same index in
            // mSelectedbcid.
            mbroadcastadapter = new ArrayAdapter(getContext(), R.layout.spinnertext, mSelectedbcname);
            mbroadcastspinner.setTitle("Search BroadCaster");
            mbroadcastspinner.setAdapter(mbroadcastadapter);
        }
    }
        private void setUpView() {
        // Only below Lollipop does the send button get a 10-pixel left margin. On newer versions
        // the layout is left untouched.
        if (Build.VERSION.SDK_INT<Build.VERSION_CODES.LOLLIPOP)
            setMargins(msendchannel,10,0,0,0);
        }
        private void setMargins(View v, int l, int t, int r, int b) {
            // Layout params that are not MarginLayoutParams have no margins, so nothing changes in
            // that case. requestLayout makes new margins take effect.
            if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                p.setMargins(l, t, r, b);
                v.requestLayout();
            }
        }
    /*Get ALACARTE package name details from API*/
    public void loadaddonPackageName() {
        // Requests the add-on packages for this CAS id and smart card, using the same stored
        // credentials as the other requests.
        SharedPreferences preferences= PreferenceManager.getDefaultSharedPreferences(getContext());
        int operatorId=preferences.getInt("operatorId",0);
        String androidId=preferences.getString("androidId","");
        String deviceId=preferences.getString("deviceId","");
        String passWord=preferences.getString("passWord","");
        ApiClient productService=ServiceGenerator.createService(ApiClient.class,Constants.getInstance().getBASE_URL(getContext()));
        Call<List<AddonPackageResponse>> call=productService.getaddcard(androidId,deviceId,passWord,operatorId,casid,smartcard);
        // The progress bar stays visible until handleResponse accepts a list while the dialog is
        // resumed, or until the request fails.
        mprogress.setVisibility(View.VISIBLE);

        call.enqueue(new Callback<List<AddonPackageResponse>>() {
            @Override
            public void onResponse(Call<List<AddonPackageResponse>> call, Response<List<AddonPackageResponse>> response) {
                Log.i(TAG,"ResponseCode: "+response.code());
                if (response.body()!=null) {
                    mprogress.setVisibility(View.VISIBLE);
                    handleResponse(response.body());
                } else {
                    Log.i(TAG,"Response is Empty ");
                }
            }
            @Override
            public void onFailure(Call<List<AddonPackageResponse>> call, Throwable t) {
                // On failure the progress bar is hidden, and the connection alert is shown only if
                // the fragment is still attached.
                mProgressdialog.cancel();
                mprogress.setVisibility(View.GONE);
                String title="CONNECTION FAILURE";
                if (getActivity()!=null) {
                    mInfo = Responseinfodialog.alertshow(getContext(),title, Color.RED);
                    mInfo.show();
                }
                t.printStackTrace();
            }
        });
    }
        /*Handle Response and display Addon Pacackage name and set it into Recycler view*/
        private void handleResponse(List<AddonPackageResponse> body) {
            // If the fragment is paused, the list is dropped and the progress bar stays visible.
            mprogress.setVisibility(View.VISIBLE);
            if (isDialogVisible) {
                mAlacarteList = body;
                mprogress.setVisibility(View.GONE);
                // An empty list hides the list view, shows the empty label and disables the search
                // box, because there is nothing to search.
                if (mAlacarteList.isEmpty()){
                    mRecyclerview.setVisibility(View.GONE);
                    mtaempty.setVisibility(View.VISIBLE);
                    mTaxsearch.setEnabled(false);
                }
                else {
                    mRecyclerview.setVisibility(View.VISIBLE);
                    mtaempty.setVisibility(View.GONE);
                    mTaxsearch.setEnabled(true);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                    mRecyclerview.setLayoutManager(layoutManager);
                    // The adapter callback forwards every tick to displaySelectedSmartCard. Its
                    // mrpvalue argument becomes the amount there, and its rate argument becomes
                    // totalmrp, which appears only in the label.
                    mAdapter1 = new AddonAdapter(getContext(), mAlacarteList, new AddonAdapter.SmartCardAlaCarte() {
                        @Override
                        public void checkSelection(boolean isChecked,String packageName,Double mrpvalue,Integer packegeid,Double tax,Double mrp,Double rate,Integer orderId) {
                            displaySelectedSmartCard(isChecked,packageName,mrpvalue,packegeid,tax,mrp,rate,orderId);
                        }
                    });
                    // The count starts at the full list size. broadcastfilter later overwrites it
                    // with the filtered size.
                    addoncount.setText(String.valueOf(mAlacarteList.size()));
                    mRecyclerview.setAdapter(mAdapter1);
                    mAdapter1.notifyDataSetChanged();
                    // A fresh package list invalidates earlier ticks, so the selected ids, labels,
                    // amounts, taxes and mrps are cleared along with it.
                    mAddedChannelamount.clear();
                    mPackageTax.clear();
                    mpackagemrp.clear();
                    mAddedChannel.clear();
                    mAddedChannelid.clear();
                }

            }
        }
    /*display the selected list and passing the values to various variables*/
        private void displaySelectedSmartCard(boolean ischeck, String name, Double mrp, Integer packageid, Double mtax, Double mmrp,Double totalmrp,Integer orderId) {
            // The totals are reset and rebuilt from the lists on every call, so they follow the
            // current selection. Example: ticking amounts 300 and 150 gives 300/30 + 150/30 = 15
            // per day, and unticking the 150 package leaves 10.
            totalServiceAmount = 0.00;
            mTaxamount = 0.00;
            mMrpamount = 0.00;
            StringBuilder productId = new StringBuilder();
            StringBuilder text = new StringBuilder();
            // A tick appends each value. An untick uses List.remove(Object), which deletes the
            // first equal element. packageid is an Integer, so the object overload is chosen
            // rather than remove by index, and the label is rebuilt from the same three values so
            // it matches.
            if (ischeck){
                mAddedChannelid.add(packageid);
                mAddedChannel.add(name + "," + mrp +"," + totalmrp);
                mAddedChannelamount.add(mrp);
                mPackageTax.add(mtax);
                mpackagemrp.add(mmrp);
            } else {
                mAddedChannelid.remove(packageid);
                mAddedChannel.remove(name + "," + mrp +"," + totalmrp);
                mAddedChannelamount.remove(mrp);
                mPackageTax.remove(mtax);
                mpackagemrp.remove(mmrp);
            }
            for (String s : mAddedChannel) {
                text.append(s);
                text.append(" , ");
            }
            for (Double amount : mAddedChannelamount) {
                totalServiceAmount += amount/30.00;
            }
            // Taxes and mrps are summed as they are, without the division by 30 applied to the
            // amounts.
            for (Double tax: mPackageTax) {
                mTaxamount += tax ;
            }
            for (Double mrps: mpackagemrp) {
                mMrpamount +=  mrps ;
            }
            Log.i(TAG,"productid"+ productId);
        }
    /*Boadcast filter according to spinner select name*/
        private void filter(String text) {
            // Returns quietly when text is typed before the first package response has built the
            // adapter.
            if (mAlacarteList == null || mAdapter1 == null) {
                return;
            }
            //new array list that will hold value of filterd list
            ArrayList<AddonPackageResponse>filteredlist=new ArrayList<>();
            //looping through existing list
            for (AddonPackageResponse r:mAlacarteList){
                // Only packages of the selected broadcaster pass. Among those, the text may match
                // the package name, the order id or the broadcaster name, ignoring case. Empty
                // text is contained in every string, so it shows all of that broadcaster's
                // packages.
                if (r.getGetbroadcastername().trim().equalsIgnoreCase(selectedbcname.trim())){
                    if (r.getAddon_package_name().toLowerCase().contains(text.toLowerCase())){
                        Log.i("lorentha", selectedbcname);
                        filteredlist.add(r);
                        // Only a package-name match hides the empty-list label in this method.
                        mtaempty.setVisibility(View.GONE);
                    }
                    else if (r.getOrderid().toString().toLowerCase().contains(text.toLowerCase())) {
                        filteredlist.add(r);
                    }
                    else if (r.getGetbroadcastername().toLowerCase().contains(text.toLowerCase())) {
                        Log.i("lorentha", selectedbcname);
                        filteredlist.add(r);
                    }
                }
            }
            //calling the filter list and passing the list
            mAdapter1.filterList(filteredlist);
        }
        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            mCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getDialog().dismiss();
                }
            });
            mbroadcastspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                    // selectedbcname also decides how the search box works: any value other than
                    // Select All limits later searches to that broadcaster.
                    selectedbcname = mbroadcastspinner.getSelectedItem().toString();
                    // setBroadcasternames fills mSelectedbcid in the same order as the spinner's
                    // names, so the position gives the matching id.
                    selectedbcid=  mSelectedbcid.get(position);
                    broadcastfilter(selectedbcname);
                    Log.i("selectedcbid", String.valueOf(selectedbcid));
                    Log.i("selectedcbn", selectedbcname);
                }
                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
            msendchannel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing is sent until at least one package is ticked.
                    if (mAddedChannelid.isEmpty()) { Toast.makeText(getContext(), "Please Select Channel", Toast.LENGTH_SHORT).show();
                }  else {
                    // US symbols make the formatter use a dot as the decimal separator, which
                    // Double.valueOf can parse in any locale. The pattern keeps at most two
                    // decimals and drops trailing zeros.
                    DecimalFormat format = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    Double netamount= 0.00;
                        // Example: 15 per day times plandays 30 gives 450, which is formatted as
                        // 450 and parsed back to 450.0.
                        netamount= Double.valueOf(format.format(totalServiceAmount * plandays));
                    // With newbal at 1000.0, the remaining balance is 550.0.
                    Double newbalance=newbal-netamount;
                    // Integer division counts whole months only. 45 days give 1, and 29 days give
                    // 0, which makes mrp and tax zero.
                    Integer noofmonths=plandays/30;
                    Log.i("DAYS>>>>", String.valueOf(noofmonths));
                    mrp=mMrpamount*noofmonths;
                    Log.i("DAYS>>>>", String.valueOf(mrp));
                    tax=mTaxamount*noofmonths;
                    Log.i("DAYS>>>>", String.valueOf(tax));
                    // The message argument is an empty string, and mPlanId is passed through as
                    // stored.
                    AddonRechargedetails(netamount,newbalance,newbal,"",smartcard,mPlanId,mrp,tax);
                }
            }
        });
        mTaxsearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mTaxsearch.getText().toString();
                // "Select All", or no selection yet, searches every package. Any other name limits
                // the search to that broadcaster's packages.
                if (selectedbcname == null || selectedbcname.equalsIgnoreCase("Select All")){
                    filters(charSequence.toString());
                    Log.i("loren", String.valueOf(selectedbcname));
                }else {
                    filter(charSequence.toString());
                    Log.i("lorens", selectedbcname);
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }
    /*To filter according to all the criteria and set the values into recycler view*/
    private void filters(String text) {
        // Searches the whole list and ignores the spinner choice. A package passes if its name,
        // order id or broadcaster name contains the text, ignoring case. Surrounding spaces are
        // trimmed only for the broadcaster comparison.
        if (mAlacarteList == null || mAdapter1 == null) {
            return;
        }
        //new array list that will hold value of filterd list
        ArrayList<AddonPackageResponse>filteredlist=new ArrayList<>();
        //looping through existing list
        for (AddonPackageResponse r:mAlacarteList){
            if (r.getAddon_package_name().toLowerCase().contains(text.toLowerCase())){
                filteredlist.add(r);
            }
            else if (r.getOrderid().toString().toLowerCase().contains(text.toLowerCase())){
                filteredlist.add(r);
            }
            else if (r.getGetbroadcastername().trim().toLowerCase().contains(text.trim().toLowerCase())){
                filteredlist.add(r);
            }
            else if (text.isEmpty()){
                filteredlist.clear();
            }
        }
        //calling the filter list and passing the list
        mAdapter1.filterList(filteredlist);

    }
    /*boadcst filter using Adapter*/
        private void broadcastfilter(String text) {
            //new array list that will hold value of filterd list
            try {
                // Select All passes every package. Any other name passes only packages whose
                // broadcaster equals it, ignoring case. If the spinner fires before the package
                // list loads, iterating the null mAlacarteList throws, the catch logs it and the
                // adapter keeps its rows.
                ArrayList<AddonPackageResponse> filteredlist = new ArrayList<>();
                //looping through existing list
                for (AddonPackageResponse response : mAlacarteList) {
                    Log.i("haid", response.getGetbroadcastername());
                    Log.i("haid3", text);
                    if (text.equalsIgnoreCase("Select All")) {
                        filteredlist.add(response);
                        addoncount.setText(String.valueOf(filteredlist.size()));
                    } else if (response.getGetbroadcastername().equalsIgnoreCase(text)) {
                        Log.i("haid2", text);
                        filteredlist.add(response);
                        addoncount.setText(String.valueOf(filteredlist.size()));
                    }
                }
                // The count label is set to the filtered size either way, and the empty label
                // appears when nothing matched.
                if (filteredlist.size() == 0) {
                    mtaempty.setVisibility(View.VISIBLE);
                    addoncount.setText(String.valueOf(filteredlist.size()));
                } else {
                    mtaempty.setVisibility(View.GONE);
                    addoncount.setText(String.valueOf(filteredlist.size()));
                }
                //calling the filter list and passing the list
                mAdapter1.filterList(filteredlist);
            } catch (Exception e){
                Log.i("ex","exception");
            }

    }
    /*To get Addon RechargeDetails of the Selected boxes*/
        private void AddonRechargedetails(Double totalamount, Double totalbalance, Double remainingbalance, String message, String smartcard, int mPlanId1, Double mrp, Double tax) {
            // Hands the selection lists and computed values to the details dialog. The target
            // fragment and ADDONCODE let that dialog send its result back to this fragment.
            AddonRechargeDetails textDialog = AddonRechargeDetails.newInstance(mAddedChannel,totalamount,totalbalance,remainingbalance,smartcard,mPlanId1,mAddedChannelamount,mAddedChannelid,is_recuring,mrp,tax,subscribername,casid);
            textDialog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
            textDialog.setTargetFragment(this, ADDONCODE);
            textDialog.show(getFragmentManager(), "fragment_addon_dialog");
        }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    public void loadbalancelist() {
        // Requests the operator balance with the stored credentials. A result changes only newbal,
        // through handleResponses, and a failure is only printed.
        SharedPreferences preferences= PreferenceManager.getDefaultSharedPreferences(getContext());
        int operatorId=preferences.getInt("operatorId",0);
        String androidId=preferences.getString("androidId","");
        String deviceId=preferences.getString("deviceId","");
        String passWord=preferences.getString("passWord","");
        ApiClient productService=ServiceGenerator.createService(ApiClient.class,Constants.getInstance().getBASE_URL(getContext()));
        Call<List<OperatorBalanceResponse>> call=productService.getOperatorBalance(androidId,deviceId,passWord,operatorId);
        call.enqueue(new Callback<List<OperatorBalanceResponse>>() {
            @Override
            public void onResponse(Call<List<OperatorBalanceResponse>> call, Response<List<OperatorBalanceResponse>> response) {
                Log.i(TAG,"ResponseCode: "+response.code());
                if (response.body()!=null) {
                    handleResponses(response.body());
                } else {
                    Log.i(TAG,"Response is Empty ");
                }
            }
            @Override
            public void onFailure(Call<List<OperatorBalanceResponse>> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
    private void handleResponses(List<OperatorBalanceResponse> body) {
        if (body !=null && !body.isEmpty()) {
            // Only the first entry's balance is used; an empty list leaves newbal as it was.
            Double bal=body.get(0).getBalance();
            // Example: a balance of 1234.567 becomes the text 1234.57 and then the double 1234.57.
            DecimalFormat format = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
            newbal= Double.valueOf(format.format(bal));
        }
    }
        @Override
        public void onResume() {
            super.onResume();
            // The flag is set before the reload so handleResponse accepts the new list. Each
            // resume refetches the packages and clears the previous selection.
            isDialogVisible=true;
            loadaddonPackageName();
            Log.i(TAG,"OnResumeCalled: ");
        }
    }
