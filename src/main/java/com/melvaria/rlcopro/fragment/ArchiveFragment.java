/*
 * Shows the à-la-carte channels returned for one smartcard, lets the user tick channels and choose
 * a plan, and opens a recharge details dialog with the computed cost. Building the view fires
 * three independent requests for operator balance, channel list and plan names. Their callbacks
 * fill newbal, the list adapter and the plan spinner in whatever order they return. Each tick or
 * untick from the adapter updates parallel lists of selected ids, names, amounts, taxes and MRPs,
 * and the per-day, tax and MRP sums are recomputed from those lists. The Update button scales
 * those sums by the chosen plan's days and the current balance, then hands everything to the
 * details dialog.
 */
package com.melvaria.rlcopro.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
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

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.adapter.Discountadapter;
import com.melvaria.rlcopro.dialogFragments.ArchiveAlacarteRechargeDetails;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.helper.SearchableSpinner;
import com.melvaria.rlcopro.model.ExpiryAlacarteListResponse;
import com.melvaria.rlcopro.model.OperatorBalanceResponse;
import com.melvaria.rlcopro.model.PlanNameListResponse;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ArchiveFragment extends Fragment {
    /**
     * Request code passed with setTargetFragment so that results coming back from the details
     * dialog can be identified.
     */
    private static final int ARCHIVEALACARTECODE = 39;
    /**
     * Dismissed by the cancel button, so setDialog must have been called before that button is
     * pressed.
     */
    public Dialog dialog;
    public ArchiveFragment.ChannelexAddedCallback listener;
    private Discountadapter mAdapter1;
    /**
     * Sum of each selected channel's amount divided by 30, i.e. a per-day rate, rebuilt from the
     * amount list on every check change.
     */
    double mTotalServiceAmount = 0.0;
    @BindView(R.id.rv_archiveallacarte)
    RecyclerView ArchiveRecyclerview;
    /**
     * Each entry is "id,name,catid,name,name"; unticking rebuilds the same string, so both must be
     * formed identically for removal to match.
     */
    List<String> mAddedChannelid = new ArrayList<>();
    /**
     * Entries have the form "name,price,arc"; they are matched by value on removal.
     */
    List<String> mAddedChannel = new ArrayList<>();
    List<Double> mAddedChannelamount = new ArrayList<>();
    @BindView(R.id.Spin_Archivealacarte)
    SearchableSpinner mPlanspinner;
    @BindView(R.id.Tv_Archiveempty)
    TextView mEmpty;
    private ProgressDialog progressDialog;
    private String smartcard;
    private int mPlanId;
    private static final String SMARTCARD = "smartcards";
    private static final String SUBSCRIBER_ID = "subids";
    /**
     * mMrpamount and mTaxamount are sums over the current selection; MRP and TAX are those sums
     * multiplied by whole months when Update is pressed.
     */
    double mMrpamount = 0.0;
    double mTaxamount = 0.0;
    double MRP = 0.0;
    double TAX = 0.0;
    @BindView(R.id.Btn_ArchiveUpdate)
    Button mUpdateBtn;
    @BindView(R.id.Btn_Archivecancel)
    Button mcancel;
    @BindView(R.id.et_search_archive)
    EditText mSearch;
    @BindView(R.id.Pb_ArchiveProgress)
    ProgressBar mprogress;
    @BindView(R.id.ll_plan_archive)
    LinearLayout SendLinearLayout;
    private static final String TAG = ArchiveFragment.class.getSimpleName();
    private List<ExpiryAlacarteListResponse> mArchiveList;
    private Integer subid;
    private boolean isDialogVisible;
    /**
     * Days of the plan selected in the spinner; stays 0 until a spinner item is selected.
     */
    private int plandays;
    /**
     * mPlanList and mPlandays run parallel to the spinner's name list and are read by spinner
     * position.
     */
    private ArrayList<Integer> mPlanList = new ArrayList<>();
    private ArrayList<Integer> mPlandays = new ArrayList<>();
    /**
     * Set to 1 on the first tick and never lowered by an untick, so Update also checks that the id
     * list is non-empty.
     */
    private Integer count = 0;
    private ArrayList<Double> mPackageTax = new ArrayList<>();
    private ArrayList<Double> mpackagemrp = new ArrayList<>();
    /**
     * Operator balance rounded to two decimals; remains 0.0 until the balance response arrives.
     */
    private Double newbal = 0.0;
    private AlertDialog mInfo;
    private boolean is_recurring = false;

    /**
     * subid is stored with putInt, so passing a null Integer fails when it is unboxed.
     */
    public static ArchiveFragment newInstance(Integer subid,  String smartcard) {
        ArchiveFragment archiveFragment = new ArchiveFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(SUBSCRIBER_ID, subid);
        bundle.putString(SMARTCARD, smartcard);
        archiveFragment.setArguments(bundle);
        return archiveFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getInt yields 0 when the key is absent.
            subid = getArguments().getInt(SUBSCRIBER_ID);
            smartcard = getArguments().getString(SMARTCARD);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_archive, container, false);
        ButterKnife.bind(this, view);
        progressDialog = CommonUtils.getProgressDialog(getContext());
        // The three requests run asynchronously and nothing orders their callbacks, so each
        // handler must work even if the others have not run yet.
        loadBalancelist();
        loadArchiveallacarte();
        loadPlanName();
        setUpView();
        return view;
    }

    private void setUpView() {
        // Before Lollipop the Update button gets a left margin of 10 and the list a fixed height
        // of 300; LayoutParams values are in pixels.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setMargins(mUpdateBtn, 10, 0, 0, 0);
            ViewGroup.LayoutParams layoutParams = ArchiveRecyclerview.getLayoutParams();
            layoutParams.height = 300;
            ArchiveRecyclerview.setLayoutParams(layoutParams);
        }
    }

    private void setMargins(View v, int l, int t, int r, int b) {
        // Views whose layout params do not support margins are left unchanged.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    public void loadArchiveallacarte() {
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Credentials come from default shared preferences; missing ones fall back to 0 or an
        // empty string.
        int operatorid = shared.getInt("operatorId", 0);
        String android_id = shared.getString("androidId", "");
        String device_id = shared.getString("deviceId", "");
        String pass_word = shared.getString("passWord", "");
        Call<List<ExpiryAlacarteListResponse>> responseCall = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext())).getExpiryAlacartelist(android_id, device_id, pass_word, operatorid,smartcard);
        responseCall.enqueue(new Callback<List<ExpiryAlacarteListResponse>>() {
            @Override
            public void onResponse(Call<List<ExpiryAlacarteListResponse>> call, Response<List<ExpiryAlacarteListResponse>> response) {
                Log.i(TAG, "ResponseCode: " + response.code());
                System.out.println("loadexpiryalacarteCallled");
                // An unsuccessful or empty reply gives a null body and only a log line, leaving
                // the list as it was.
                if (response.body() != null) {
                    handleResponse(response.body());
                } else {
                    Log.i(TAG, "Response is Empty");
                }
            }

            @Override
            public void onFailure(Call<List<ExpiryAlacarteListResponse>> call, Throwable t) {
                // Skips the alert when the fragment is no longer attached to an activity.
                if (getActivity() != null) {
                    mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                    mInfo.show();
                }
                t.printStackTrace();
            }
        });
    }

    private void handleResponse(List<ExpiryAlacarteListResponse> body) {
        mArchiveList = body;
        // An empty list hides the list and plan section and disables search, so no channel can be
        // ticked.
        if (mArchiveList.isEmpty()) {
            ArchiveRecyclerview.setVisibility(View.GONE);
            mEmpty.setVisibility(View.VISIBLE);
            SendLinearLayout.setVisibility(View.GONE);
            mSearch.setEnabled(false);
        } else {
            ArchiveRecyclerview.setVisibility(View.VISIBLE);
            mEmpty.setVisibility(View.GONE);
            SendLinearLayout.setVisibility(View.VISIBLE);
            mSearch.setEnabled(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            ArchiveRecyclerview.setLayoutManager(layoutManager);
            // The adapter's tax, rate and amout values arrive in displaySelectedSmartCard as tax,
            // mrp and arc.
            mAdapter1 = new Discountadapter(getContext(), mArchiveList, smartcard, new Discountadapter.SmartCardAlaCarte() {
                @Override
                public void checkSelection(boolean select, String channelName, Double price, Integer channelid, Double tax, Double rate, Double amout, Integer catid) {
                    displaySelectedSmartCard(select, channelName, price, channelid,tax,rate,amout,catid);
                }
            });
            ArchiveRecyclerview.setAdapter(mAdapter1);
            ArchiveRecyclerview.setHasFixedSize(true);
            mAdapter1.notifyDataSetChanged();
            // Drops earlier picks from the id, name, amount, tax and MRP lists so they match the
            // fresh adapter.
            mPackageTax.clear();
            mpackagemrp.clear();
            mAddedChannelamount.clear();
            mAddedChannel.clear();
            mAddedChannelid.clear();
        }
    }

    private void loadPlanName() {
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(getContext());
        int operatorid = shared.getInt("operatorId", 0);
        String android_id = shared.getString("androidId", "");
        String device_id = shared.getString("deviceId", "");
        String pass_word = shared.getString("passWord", "");
        Call<List<PlanNameListResponse>> responseCall = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext())).getAllPlanName(android_id, device_id, pass_word,operatorid);
        // The progress bar stays visible until one of the two callbacks hides it.
        mprogress.setVisibility(View.VISIBLE);
        responseCall.enqueue(new Callback<List<PlanNameListResponse>>() {
            @Override
            public void onResponse(Call<List<PlanNameListResponse>> call, Response<List<PlanNameListResponse>> response) {
                mprogress.setVisibility(View.GONE);
                Log.i(TAG, "ResponseCode: " + response.code());
                if (response.body() != null) {
                    getplan(response.body());
                } else {
                    Log.i(TAG, "Response is Empty ");
                }
            }

            @Override
            public void onFailure(Call<List<PlanNameListResponse>> call, Throwable t) {
                mprogress.setVisibility(View.GONE);
                t.printStackTrace();
            }
        });
    }

    private void getplan(List<PlanNameListResponse> body) {
        // Names, days and ids are appended in one loop, so index i in each list refers to the same
        // plan, which onItemSelected relies on.
        List<String> planname = new ArrayList<String>();
        for (PlanNameListResponse plan : body) {
            planname.add(plan.getPlanName());
            mPlandays.add(plan.getDays());
            mPlanList.add(plan.getPlanid());
        }
        ArrayAdapter<String> planadapter = new ArrayAdapter<String>(getContext(), R.layout.spinnertext, planname);
        mPlanspinner.setAdapter(planadapter);
    }

    /**
     * Adds or removes one channel from the parallel lists, then recomputes all three sums from
     * scratch over what remains.
     */
    private void displaySelectedSmartCard(boolean selectCheckBox, String name, Double price, Integer id, Double tax, Double mrp, Double arc, Integer catid) {
        // Sums are reset because the loops below add up every remaining entry again.
        mTotalServiceAmount = 0.0;
        mMrpamount = 0.0;
        mTaxamount = 0.0;
        StringBuilder productId = new StringBuilder();
        StringBuilder packagearcid = new StringBuilder();
        if (selectCheckBox) {
            count = 1;
            mAddedChannelid.add(id + "," + name + "," + catid + "," + name + "," + name);
            mAddedChannel.add(name + "," + price + "," + arc);
            // The MRP list receives price, the same value as the amount list; tax comes from the
            // tax argument.
            mAddedChannelamount.add(price);
            mPackageTax.add(tax);
            mpackagemrp.add(price);
        } else {
            // Removal is by value: since price and tax are Double objects, List.remove(Object) is
            // chosen over remove(int) and drops the first equal entry, so two channels with the
            // same price share one matching slot.
            mAddedChannelid.remove(id + "," + name + "," + catid + "," + name + "," + name);
            mAddedChannel.remove(name + "," + price + "," + arc);
            mAddedChannelamount.remove(price);
            mPackageTax.remove(tax);
            mpackagemrp.remove(price);
        }
        // productId starts empty, so no comma is ever added here; it ends up holding the id list's
        // toString and is used only for the log.
        if (productId.length() > 0) productId.append(",");

        productId.append(mAddedChannelid);
        // per-day rate of each selected channel
        for (Double nominalValue : mAddedChannelamount) {
            // For example, amounts 60 and 90 give 2 + 3 = 5 per day.
            mTotalServiceAmount += nominalValue / 30;
        }
        for (Double taxamt : mPackageTax) {
            mTaxamount += taxamt;
        }
        for (Double mrpamt : mpackagemrp) {
            mMrpamount += mrpamt;
        }
        selectedchannelamount(mTotalServiceAmount);
        Log.i(TAG, "productid" + productId);
    }

    private void selectedchannelamount(double price) {
        // Locale.US keeps '.' as the decimal separator so Double.valueOf can parse the text, and
        // ".##" rounds to at most two decimals.
        DecimalFormat Amt = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
        Double totalamt = Double.valueOf(Amt.format(price * plandays));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        mUpdateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // count is 1 once any channel has been ticked; the empty check below covers the
                // case where all were unticked again.
                if (count == 1) {
                    if (mAddedChannelid.isEmpty()) {
                        Toast.makeText(getContext(), "Please Select Channel", Toast.LENGTH_SHORT).show();
                    } else {
                        DecimalFormat Amt = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                        // For example, 5 per day on a 90-day plan gives 450; with newbal 500 the
                        // result is 50.
                        Double totalamt = (mTotalServiceAmount * plandays);
                        Double result = Double.valueOf(Amt.format(newbal - totalamt));
                        // Integer division: 90 days gives 3 months, 45 gives 1, and under 30 gives
                        // 0, which makes MRP and TAX 0.
                        Integer month = plandays / 30;
                        Log.i("DAYS>>>>", String.valueOf(month));
                        MRP = mMrpamount * month;
                        Log.i("DAYS>>>>", String.valueOf(MRP));
                        TAX = mTaxamount * month;
                        Log.i("DAYS>>>>", String.valueOf(TAX));
                        AlacarteRechargedetails(totalamt, result,newbal,smartcard,mPlanId);
                    }
                } else {
                    Toast.makeText(getContext(), "Please Select Channel", Toast.LENGTH_SHORT).show();
                }
            }
        });

        mPlanspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Looks up id and days by spinner position; getplan must already have filled both
                // lists.
                mPlanId = mPlanList.get(position);
                plandays = mPlandays.get(position);
                selectedchannelamount(mTotalServiceAmount);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-filters on every edit, including deletions.
                filter(s.toString());
            }
        });
    }

    private void filter(String text) {
        // Does nothing until the channel list has loaded and the adapter exists.
        if (mArchiveList == null || mAdapter1 == null) {
            return;
        }
        ArrayList<ExpiryAlacarteListResponse> filteredList = new ArrayList<>();
        for (ExpiryAlacarteListResponse item : mArchiveList) {
            // Case-insensitive substring match on the name, else on the rate's text; an empty
            // query keeps every item.
            if (item.getChannelname().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            } else if (item.getChannelrate().toString().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            }
        }
        mAdapter1.filterList(filteredList);
    }



    /**
     * Sends the current selection lists and totals to the dialog; the target fragment and request
     * code let it report back here.
     */
    private void AlacarteRechargedetails(Double totalamt, Double result,Double newbal,String smartcard,int plnaid) {
            ArchiveAlacarteRechargeDetails alacarte = ArchiveAlacarteRechargeDetails.newInstance(mAddedChannel, totalamt, result, newbal, mAddedChannelid, smartcard, plnaid, mAddedChannelamount, is_recurring, MRP,TAX);
            alacarte.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
            alacarte.setTargetFragment(ArchiveFragment.this, ARCHIVEALACARTECODE);
            alacarte.show(getFragmentManager(), "fragment_edit_discount");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "OnResumeCalled: ");
        // Tracks whether the fragment is resumed; cleared again in onPause.
        isDialogVisible = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isDialogVisible = false;
    }
    public void loadBalancelist() {
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(getContext());
        int operatorid = shared.getInt("operatorId", 0);
        String android_id = shared.getString("androidId", "");
        String device_id = shared.getString("deviceId", "");
        String pass_word = shared.getString("passWord", "");
        Call<List<OperatorBalanceResponse>> responseCall = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext())).getOperatorBalance(android_id, device_id, pass_word, operatorid);
        responseCall.enqueue(new Callback<List<OperatorBalanceResponse>>() {
            @Override
            public void onResponse(Call<List<OperatorBalanceResponse>> call, Response<List<OperatorBalanceResponse>> response) {
                Log.i(TAG, "ResponseCode: " + response.code());
                if (response.body() != null) {
                    handleResponses(response.body());

                } else {
                    Log.i(TAG, "Response is Empty ");
                }
            }
            @Override
            public void onFailure(Call<List<OperatorBalanceResponse>> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
    private void handleResponses(List<OperatorBalanceResponse> balanceshow) {
        // Only the first entry's balance is used; a null or empty list leaves newbal unchanged.
        if (balanceshow != null && !balanceshow.isEmpty()) {
            Double newbalance = balanceshow.get(0).getBalance();
            DecimalFormat balamt = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
            newbal = Double.valueOf(balamt.format(newbalance));
        }
    }
    /**
     * Supplies the dialog that the cancel button dismisses.
     */
    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    public void setListener(ArchiveFragment.ChannelexAddedCallback listener) {
        this.listener = listener;
    }

    /**
     * Callback type held in listener and set through setListener.
     */
    public interface ChannelexAddedCallback {
        void refreshexList();
    }
}
