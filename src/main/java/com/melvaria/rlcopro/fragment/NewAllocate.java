/*
 * Shows a subscriber's a-la-carte channel list inside a host dialog. The user can narrow it by
 * broadcaster or by channel type, add a free-text search, and check channels while running totals
 * are kept; the send button opens a recharge-details dialog. onCreateView binds the views and
 * starts two asynchronous requests that fill the broadcaster and channel-type spinners. Checking
 * either radio button calls loadnewallacarte, and handleResponse turns its result into a new
 * adapter with the selection cleared. Adapter callbacks route each check or uncheck to
 * displaySelectedSmartCard, and the spinner listeners and the search TextWatcher each rebuild a
 * filtered copy of mAlacarteList for the adapter.
 */
package com.melvaria.rlcopro.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.adapter.NewAllocartelistAdapter;
import com.melvaria.rlcopro.dialogFragments.AlacarteRechargeDetailsDialog;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.DividerItemDecoration;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.helper.SearchableSpinner;
import com.melvaria.rlcopro.model.BroadcasterName;
import com.melvaria.rlcopro.model.ChannelType;
import com.melvaria.rlcopro.model.NewAlacarteListResponse;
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

public class NewAllocate extends Fragment {
    private static final String TAG = NewAllocate.class.getSimpleName();
    /**
     * Full list from the last successful loadnewallacarte response. It stays null until then, and
     * every filter method reads it as its source.
     */
    private List<NewAlacarteListResponse>mAlacarteList;
    /**
     * Created again on every non-empty response in handleResponse, and every filter passes its
     * result list here.
     */
    private NewAllocartelistAdapter mAdapter1;
    @BindView(R.id.rv_newallacarte)
    RecyclerView taxlistrecyclerview;
    @BindView(R.id.et_search_allanew)
    EditText mTaxsearch;
    @BindView(R.id.count)
    TextView mcount;
    @BindView(R.id.subempty)
    TextView mtaempty;
    @BindView(R.id.radiobc)
    RadioButton mRadiobc;
    @BindView(R.id.radioct)
    RadioButton mRadiochat;
    @BindView(R.id.BROADCASTspin)
    SearchableSpinner mBroadcastspin;
    @BindView(R.id.btn_cancel_activate)
    Button mCancel;
    @BindView(R.id.tv_bc)
    LinearLayout selectbc;
    @BindView(R.id.Tv_Selectct)
    LinearLayout selectct;
    @BindView(R.id.choose)
    TextView mChoose;
    @BindView(R.id.namecus)
    TextView mcustomername;
    @BindView(R.id.namesmart)
    TextView mcustomersmartcard;
    /**
     * True between onResume and onPause. handleResponse updates the views only while this is set,
     * so a response that arrives while paused is stored but not shown.
     */
    private boolean isDialogVisible;
    private ProgressDialog progressDialog;
    @BindView(R.id.addchannel1)
    ProgressBar mprogress;
    private AlertDialog mInfo;
    @BindView(R.id.sendchannel)
    Button msendchannel;
    private Calendar myCalender;
    /**
     * Request code passed to setTargetFragment so the recharge-details dialog can identify this
     * fragment as its caller.
     */
    private static final int ALACARTECODE = 3;
    public ChannelAddedCallback listener;
    private int selectedbcid;
    private String selectedbcastername;
    /**
     * Id and name lists shared by setcategorytype, setchanneltype and setBroadcasternames. Each
     * setter replaces them, so after both startup requests complete they hold whichever response
     * was handled last.
     */
    private ArrayList<Integer> mSelectedbcid = new ArrayList<>();
    private ArrayList<String> mSelectedbcname = new ArrayList<>();
    private ArrayList<Integer> kSelectedbcid = new ArrayList<>();
    private ArrayList<String> kSelectedbcname = new ArrayList<>();
    private ArrayList<String> mAll = new ArrayList<>();
    List<BroadcasterName> mbroadname;
    /**
     * Parallel selection lists: for each checked row, its id, its "name,price,rate" label and its
     * price are appended at matching positions by displaySelectedSmartCard.
     */
    List<Integer> mAddedChannelid = new ArrayList<>();
    List<String> mAddedChannel = new ArrayList<>();
    List<Double> mAddedChannelamount = new ArrayList<>();
    /**
     * Sums of the checked rows' MRP and tax, recomputed from mpackagemrp and mPackageTax on every
     * check change.
     */
    double mMrpamount = 0;
    double mTaxamount = 0;
    /**
     * Period totals, set only by the send handler as the sums above multiplied by the whole months
     * in plandays, then passed to the details dialog.
     */
    double MRP = 0;
    double TAX = 0;
    /**
     * Sum of price/30 over the checked rows, that is, a per-day cost when each price covers 30
     * days.
     */
    double totalServiceAmount = 0;
    @BindView(R.id.broadcasttext)
    TextView mbctxtview;
    @BindView(R.id.channeltypetext)
    TextView mchaneltxtview;
    @BindView(R.id.chaneltypespin)
    SearchableSpinner channeltypespin;
    List<ChannelType> categorytype;
    List<ChannelType> mChannelType;
    private int plandays;
    private ArrayList<Integer> mPlanList = new ArrayList<>();
    private ArrayList<Integer> mPlandays = new ArrayList<>();
    private Integer count = 0;
    private int mPlanId;
    private String selectedchanneltype;
    private static final String SMARTCARD = "smartcard";
    private String smartcard;
    public Dialog dialog;
    private Integer subid;
    private static final String SUBSCRIBER_ID = "subid";
    private static final String SUBSCRIBERNAME = "subscribername";
    private static final String CAS_ID = "casid";
    private Integer casid;
    /**
     * Operator balance rounded to two decimals by handleResponses. It stays 0.0 until a balance
     * response arrives.
     */
    private Double newbal=0.0;
    private String subscribername;
    private boolean is_recurring=false;
    /**
     * Tax and MRP of each checked row, kept in step with mAddedChannelamount.
     */
    private ArrayList<Double> mPackageTax = new ArrayList<>();
    private ArrayList<Double> mpackagemrp = new ArrayList<>();
    /**
     * Stores the four values in the arguments bundle so the fragment can rebuild them after
     * re-creation. putInt unboxes subscriberId and casid, so neither may be null.
     */
    public static NewAllocate newInstance(Integer subscriberId, String smartcard, String subscribername, Integer casid) {
        NewAllocate fragment = new NewAllocate();
        Bundle args = new Bundle();
        args.putInt(SUBSCRIBER_ID, subscriberId);
        args.putString(SMARTCARD, smartcard);
        args.putString(SUBSCRIBERNAME, subscribername);
        args.putInt(CAS_ID, casid);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The host's dialog. The cancel button and clear() dismiss it, so it must be set before either
     * is used.
     */
    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }
    public NewAllocate() {
        // Required empty public constructor
    }

    /**
     * Reads the arguments from newInstance back into fields. getInt returns 0 for a missing key,
     * so subid and casid are never null after this block.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            subid = getArguments().getInt(SUBSCRIBER_ID);
            smartcard=getArguments().getString(SMARTCARD);
            subscribername = getArguments().getString(SUBSCRIBERNAME);
            casid = getArguments().getInt(CAS_ID);
        }
    }

    /**
     * Marks the view as able to take list updates (see isDialogVisible).
     */
    @Override
    public void onResume() {
        super.onResume();
        isDialogVisible = true;
        Log.i(TAG, "OnResumeCalled: ");
    }

    /**
     * From here until the next onResume, handleResponse stores responses without touching the
     * views.
     */
    @Override
    public void onPause() {
        super.onPause();
        isDialogVisible = false;
    }

    /**
     * Builds the view and starts the startup requests; none of the Retrofit calls here block, so
     * the spinners fill in later.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating through a ContextThemeWrapper applies the mainActivity style to this layout,
        // whatever theme the host dialog uses.
        Context contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.mainActivity);
        LayoutInflater localInflater = inflater.cloneInContext(contextThemeWrapper);
        View rootView = localInflater.inflate(R.layout.fragment_new_allocate, container, false);
        // Binds every @BindView field. Any view access before this line would find null fields.
        ButterKnife.bind(this, rootView);
        progressDialog = CommonUtils.getProgressDialog(getContext());
        myCalender = Calendar.getInstance();
        CharSequence originalStringname = this.getResources().getText(R.string.sub_det_smart_card_suspend_dg_tv_name);
        mcustomername.setText(originalStringname + " :  " + subscribername);
        CharSequence originalString = this.getResources().getText(R.string.sub_det_smart_card_suspend_dg_tv_smart_card);
        mcustomersmartcard.setText(originalString + " :  " + smartcard);
        // The two requests run concurrently, and their setters both rewrite the shared id and name
        // lists.
        loadchanneltype();
        listbroadcastersname();
        // The "choose" prompt stays visible until one of the radio buttons is checked.
        if (mRadiobc.isChecked() || mRadiochat.isChecked()) {
            mChoose.setVisibility(View.GONE);
        } else {
            mChoose.setVisibility(View.VISIBLE);
        }
        setUpView();

        return rootView;
    }
    /**
     * Requests the category list with the stored operator credentials and hands a non-null body to
     * setcategorytype. A missing preference falls back to 0 or an empty string.
     */
    private void loadcategorytype() {

        SharedPreferences appSharedPrefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        int operatorId = appSharedPrefs.getInt("operatorId", 0);
        String androidId = appSharedPrefs.getString("androidId", "");
        String deviceId = appSharedPrefs.getString("deviceId", "");
        String passWord = appSharedPrefs.getString("passWord", "");

        ApiClient subscriberClient = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));

        Call<List<ChannelType>> subscriberCall = subscriberClient.getcategorylist(androidId, deviceId,
                passWord, operatorId);
        subscriberCall.enqueue(new Callback<List<ChannelType>>() {
            @Override
            public void onResponse(@NonNull Call<List<ChannelType>> call, @NonNull Response<List<ChannelType>> response) {

                if (response.body() != null) {
                    setcategorytype(response.body());

                } else {
                    Log.i(TAG, "Response is Empty ");
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<ChannelType>> call, @NonNull Throwable t) {
                // On a network failure the spinner is hidden. The alert is shown only while the
                // fragment is attached, because getContext() would otherwise be null.
                mprogress.setVisibility(View.GONE);
                if (getActivity() != null) {
                    mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                    mInfo.show();
                }
                t.printStackTrace();
            }
        });
    }
    /**
     * Rebuilds the shared id and name lists from the categories and shows the names in
     * mBroadcastspin under the "Search Category" title. A null list leaves the lists empty and the
     * spinner untouched.
     */
    private void setcategorytype(List<ChannelType> categorytype) {
        mSelectedbcid = new ArrayList<>();
        mSelectedbcname = new ArrayList<>();
        mAll = new ArrayList<>();
        if (categorytype != null) {
            this.categorytype=categorytype;
            for (ChannelType result : categorytype) {
                mSelectedbcid.add(result.getmChanneltypeId());
                mSelectedbcname.add(result.getmChanneltypeName());
            }
            ArrayAdapter adapter = new ArrayAdapter(getContext(), R.layout.spinnertext, mSelectedbcname);
            mBroadcastspin.setTitle("Search Category");
            mBroadcastspin.setAdapter(adapter);

        }
    }
    /**
     * Fetches the channel types with the same stored credentials. The response feeds
     * setchanneltype, which fills channeltypespin.
     */
    private void loadchanneltype(){
        SharedPreferences appSharedPrefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        int operatorId = appSharedPrefs.getInt("operatorId", 0);
        String androidId = appSharedPrefs.getString("androidId", "");
        String deviceId = appSharedPrefs.getString("deviceId", "");
        String passWord = appSharedPrefs.getString("passWord", "");
        ApiClient subscriberClient = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<List<ChannelType>> subscriberCall = subscriberClient.getchanneltype_list(androidId, deviceId,
                passWord, operatorId);
        subscriberCall.enqueue(new Callback<List<ChannelType>>() {
            @Override
            public void onResponse(@NonNull Call<List<ChannelType>> call, @NonNull Response<List<ChannelType>> response) {

                Log.i(TAG, "ResponseCode: " + response.code());
                // A null body, for example on an HTTP error, is only logged, so the channel-type
                // spinner keeps its previous adapter.
                if (response.body() != null) {
                    setchanneltype(response.body());

                } else {
                    Log.i(TAG, "Response is Empty ");
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<ChannelType>> call, @NonNull Throwable t) {
                mprogress.setVisibility(View.GONE);
                if (getActivity() != null) {
                    mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                    mInfo.show();
                }

                t.printStackTrace();
            }
        });
    }

    /**
     * Rebuilds the shared id and name lists from the channel types and binds their names to
     * channeltypespin. Its listener then drives Channeltypefilter.
     */
    private void setchanneltype(List<ChannelType> mChannelType) {
        mSelectedbcid = new ArrayList<>();
        mSelectedbcname = new ArrayList<>();
        mAll = new ArrayList<>();
        if (mChannelType != null) {
            this.mChannelType=mChannelType;
            for (ChannelType result : mChannelType) {
                mSelectedbcid.add(result.getmChanneltypeId());
                mSelectedbcname.add(result.getmChanneltypeName());
            }
            ArrayAdapter adapter = new ArrayAdapter(getContext(), R.layout.spinnertext, mSelectedbcname);
            channeltypespin.setTitle("Search Channel Type");
            channeltypespin.setAdapter(adapter);

        }
    }
    /**
     * Fetches every broadcaster name for the operator. setBroadcasternames turns the response into
     * the broadcaster spinner's choices.
     */
    private void listbroadcastersname(){   SharedPreferences appSharedPrefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        int operatorId = appSharedPrefs.getInt("operatorId", 0);
        String androidId = appSharedPrefs.getString("androidId", "");
        String deviceId = appSharedPrefs.getString("deviceId", "");
        String passWord = appSharedPrefs.getString("passWord", "");
        ApiClient subscriberClient = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<List<BroadcasterName>> subscriberCall = subscriberClient.getallbroadcastername(androidId, deviceId,
                passWord, operatorId);
        subscriberCall.enqueue(new Callback<List<BroadcasterName>>() {
            @Override
            public void onResponse(@NonNull Call<List<BroadcasterName>> call, @NonNull Response<List<BroadcasterName>> response) {

                Log.i(TAG, "ResponseCode: " + response.code());
                if (response.body() != null) {
                    setBroadcasternames(response.body());

                } else {
                    Log.i(TAG, "Response is Empty ");
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<BroadcasterName>> call, @NonNull Throwable t) {
                mprogress.setVisibility(View.GONE);
                if (getActivity() != null) {
                    mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                    mInfo.show();
                }
                t.printStackTrace();
            }
        });
    }

    /**
     * Rebuilds the shared id and name lists from the broadcasters and binds the names to
     * mBroadcastspin. Its listener calls broadcastfilter with the chosen text.
     */
    private void setBroadcasternames(List<BroadcasterName> mbroadname) {
        mSelectedbcid = new ArrayList<>();
        mSelectedbcname = new ArrayList<>();
        mAll = new ArrayList<>();
        if (mbroadname != null) {
            this.mbroadname = mbroadname;
            for (BroadcasterName result : mbroadname) {
                mSelectedbcid.add(result.getBcid());
                mSelectedbcname.add(result.getmBroadcasterName());
            }
            ArrayAdapter adapter = new ArrayAdapter(getContext(), R.layout.spinnertext, mSelectedbcname);
            mBroadcastspin.setTitle("Search BroadCaster");
            mBroadcastspin.setAdapter(adapter);
        }

    }

    /**
     * Layout adjustment for devices older than Lollipop; on newer releases nothing changes.
     */
    private void setUpView() {
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // pre 5.0
            setMargins(msendchannel, 10, 0, 0, 0);
            // increase height
            ViewGroup.LayoutParams layoutParams = taxlistrecyclerview.getLayoutParams();
            // LayoutParams heights are in pixels, so this is 300 px regardless of screen density.
            layoutParams.height = 300;
            taxlistrecyclerview.setLayoutParams(layoutParams);
        }


    }
    /**
     * Sets the margins only when the view's parent uses MarginLayoutParams; otherwise the view is
     * left unchanged.
     */
    private void setMargins(View v, int left, int top, int right, int bottom) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            v.requestLayout();
        }
    }
    /**
     * Loads the subscriber's a-la-carte rows for this smartcard and CAS id. Both radio listeners
     * call it, so every mode switch reloads the list from the server.
     */
    public void loadnewallacarte() {
        SharedPreferences appSharedPrefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        int operatorId = appSharedPrefs.getInt("operatorId", 0);
        String androidId = appSharedPrefs.getString("androidId", "");
        String deviceId = appSharedPrefs.getString("deviceId", "");
        String passWord = appSharedPrefs.getString("passWord", "");
        ApiClient subscriberClient = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<List<NewAlacarteListResponse>> subscriberCall = subscriberClient.getSubscriberNewAlacarte(androidId, deviceId,
                passWord, operatorId, smartcard,casid);
        // The progress bar is shown before enqueueing and hidden in both callbacks, so it clears
        // on success, on a null body and on failure.
        mprogress.setVisibility(View.VISIBLE);
        subscriberCall.enqueue(new Callback<List<NewAlacarteListResponse>>() {
            @Override
            public void onResponse(@NonNull Call<List<NewAlacarteListResponse>> call, @NonNull Response<List<NewAlacarteListResponse>> response) {
                Log.i(TAG, "ResponseCode: " + response.code());
                mprogress.setVisibility(View.GONE);
                if (response.body() != null) {
                    handleResponse(response.body());
                } else {
                    Log.i(TAG, "Response is Empty");
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<NewAlacarteListResponse>> call, @NonNull Throwable t) {
                mprogress.setVisibility(View.GONE);
                if (getActivity() != null) {
                    mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                    mInfo.show();
                }

                t.printStackTrace();
            }
        });
    }

    /**
     * Stores the response first, so the filters and the search box see the new list even if the
     * views are not updated.
     */
    private void handleResponse(List<NewAlacarteListResponse> body) {

        mAlacarteList = body;
        if (isDialogVisible) {
            // An empty list hides the recycler and disables search. No adapter is created in that
            // case, so mAdapter1 keeps any earlier instance.
            if (mAlacarteList.isEmpty()) {
                taxlistrecyclerview.setVisibility(View.GONE);
                mtaempty.setVisibility(View.VISIBLE);
                mTaxsearch.setEnabled(false);
            } else {
                // Shows the unfiltered row count; the filters later overwrite it with their own
                // counts.
                mcount.setText(String.valueOf(mAlacarteList.size()));
                taxlistrecyclerview.setVisibility(View.VISIBLE);
                mtaempty.setVisibility(View.GONE);
               mTaxsearch.setEnabled(true);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

                taxlistrecyclerview.setLayoutManager(layoutManager);
                // The adapter's callback forwards each row's check state and amounts to
                // displaySelectedSmartCard, which keeps the totals in step with the checkboxes.
                mAdapter1 = new NewAllocartelistAdapter(getContext(), mAlacarteList, new NewAllocartelistAdapter.SmartCardAlaCarte() {

                    @Override
                    public void checkSelection(boolean isSelected, String channelName, Double price, Integer pid, Double tax, Double mrp, Double Rate, Integer productId) {
                        displaySelectedSmartCard(isSelected, channelName, price, pid, tax, mrp, Rate, productId);
                    }
                });
                taxlistrecyclerview.setAdapter(mAdapter1);
                taxlistrecyclerview.setHasFixedSize(true); // The layout size is fixed, which improves efficiency
                // The RecyclerView survives reloads, so this guard keeps dividers from being added
                // again on each response.
                if (taxlistrecyclerview.getItemDecorationCount() == 0) {
                    taxlistrecyclerview.addItemDecoration(new DividerItemDecoration(getContext(), layoutManager.getOrientation())); // Add a separator between items.
                }
                taxlistrecyclerview.setItemAnimator(new DefaultItemAnimator());
                mAdapter1.notifyDataSetChanged();
                // Clears the selected ids, names, prices, taxes and MRPs, so the send button
                // reports no selection until rows are checked again.
                mAddedChannelamount.clear();
                mAddedChannel.clear();
                mAddedChannelid.clear();
                mPackageTax.clear();
                mpackagemrp.clear();
                // In broadcaster mode the last chosen broadcaster is applied again, so a reload
                // keeps the same filtered view instead of showing every row.
                if (mRadiobc.isChecked() && selectedbcastername != null) {
                    broadcastfilter(selectedbcastername);
                }

            }
        }
    }

    /**
     * Applies one check or uncheck to the parallel selection lists, then recomputes all three
     * totals from scratch. The result never depends on earlier running sums.
     */
    private void displaySelectedSmartCard(boolean isSelected, String channelName, Double price, Integer pid, Double tax, Double mrp, Double rate, Integer productId) {
        totalServiceAmount = 0;
        mMrpamount = 0;
        mTaxamount = 0;
        StringBuilder weightamt = new StringBuilder();
        StringBuilder selectedChannelNames = new StringBuilder();

        if(isSelected){
            // count is only ever set to 1 here; nothing in this fragment resets or reads it.
            count=1;
            mAddedChannelid.add(pid);
            // The label packs name, price and rate with commas, for example "News,30.0,25.0". The
            // remove call below rebuilds the same string, so the values must match those from the
            // check.
            mAddedChannel.add(channelName+","+price+","+rate);
            mAddedChannelamount.add(price);
            mPackageTax.add(tax);
            mpackagemrp.add(mrp);

        }
            else {
                // pid is an Integer, so this calls List.remove(Object) and drops the first
                // equal id rather than treating it as an index. Unboxing it to int here would
                // remove by position instead.
                mAddedChannelid.remove(pid);
                mAddedChannel.remove(channelName+","+price+","+rate);
                // The Double arguments also go through remove(Object), which drops the first equal
                // element. When two checked rows share a price, one is removed and the sum is
                // still correct, because the values are equal.
                mAddedChannelamount.remove(price);
                mPackageTax.remove(tax);
                mpackagemrp.remove(mrp);
            }
        for (String name : mAddedChannel) {
            selectedChannelNames.append(name).append(" , ");
        }

        // Daily amount of each selected channel, based on a 30-day price
        for(Double amt:mAddedChannelamount){
            // Example: checked prices 30.0 and 45.0 give 30/30 + 45/30 = 1.0 + 1.5 = 2.5 per day.
            totalServiceAmount = (totalServiceAmount)+(amt/30);
        }


        // Plain sums with no day scaling. The send handler scales them by whole months.
        for(Double amt:mPackageTax){
           mTaxamount=mTaxamount+(amt);
        }
        for(Double amt:mpackagemrp){
            mMrpamount=mMrpamount+(amt);

        }

    }
    /**
     * Search within the chosen broadcaster. A row is kept when its trimmed broadcaster name equals
     * selectedbcastername, ignoring case, and the search text appears, ignoring case, in its
     * channel name, its product id or its broadcaster name. selectedbcastername must be non-null,
     * which the TextWatcher checks before calling this.
     */
    private void filter(String text) {
        ArrayList<NewAlacarteListResponse> temp = new ArrayList<>();
        for (NewAlacarteListResponse d : this.mAlacarteList) {

            if (d.getGetbroadcastername().trim().equalsIgnoreCase(selectedbcastername.trim()) && d.getChannelname().toLowerCase().contains(text.toLowerCase())) {
                temp.add(d);
            } else if(d.getGetbroadcastername().trim().equalsIgnoreCase(selectedbcastername.trim()) && d.getProductid().toString().toLowerCase().contains(text.toLowerCase())) {
                temp.add(d);
            }
            else if(d.getGetbroadcastername().trim().equalsIgnoreCase(selectedbcastername.trim()) && d.getGetbroadcastername().toLowerCase().contains(text.toLowerCase())) {
                Log.i("janedoe", selectedbcastername);

                temp.add(d);
            }

        }
        //update recyclerview
        mAdapter1.filterList(temp);
    }
    /**
     * Limits the list to one broadcaster by a case-insensitive match with no trimming. "Select
     * All" keeps every row.
     */
    private void broadcastfilter(String text) {
        ArrayList<NewAlacarteListResponse> temp1 = new ArrayList<>();
        try{
            for (NewAlacarteListResponse d : mAlacarteList) {
               if (text.equalsIgnoreCase("Select All")) {
                    temp1.add(d);
                   mcount.setText(String.valueOf(temp1.size()));
                }
               else if (d.getGetbroadcastername().equalsIgnoreCase(text)) {
                    Log.i("haid2", text);
                    temp1.add(d);
                   mcount.setText(String.valueOf(temp1.size()));
                }
            // The empty-state toggle and filterList run inside the loop, once per row, so the
            // adapter ends up with the complete list after the last row. With an empty
            // mAlacarteList neither runs and the display is left as it was.
            if(temp1.size() == 0)
            {
                mtaempty.setVisibility(View.VISIBLE);
                mcount.setText(String.valueOf(temp1.size()));
            }
            else
            {
                mtaempty.setVisibility(View.GONE);
                mcount.setText(String.valueOf(temp1.size()));
            }
                mAdapter1.filterList(temp1);

        }

        }
        catch (Exception e){
            // If a spinner selection arrives before any list has loaded, mAlacarteList is null and
            // the for-each throws; this catch absorbs that case.
            Log.i("jane","exit");
        }

    }
    /**
     * Search in channel-type mode. A row is kept when its channel type matches selectedchanneltype
     * and the text appears in its channel name, product id or broadcaster name. A row is also kept
     * when its broadcaster matches selectedbcastername and the text appears in its channel name.
     * The branches are tried in order, so each row is added at most once.
     */
    private void filterc(String text) {
        ArrayList<NewAlacarteListResponse> temp2= new ArrayList<>();
        for (NewAlacarteListResponse d : mAlacarteList) {
            if (d.getmChannelTypeName().trim().equalsIgnoreCase(selectedchanneltype.trim()) && d.getChannelname().toLowerCase().contains(text.toLowerCase())) {
               Log.i("janedoe", selectedbcastername);
                temp2.add(d);
            }
            else if(d.getmChannelTypeName().trim().equalsIgnoreCase(selectedchanneltype.trim()) && d.getProductid().toString().toLowerCase().contains(text.toLowerCase())) {
                temp2.add(d);
            }
            else if(d.getGetbroadcastername().trim().equalsIgnoreCase(selectedbcastername.trim()) && d.getChannelname().toLowerCase().contains(text.toLowerCase())) {
                temp2.add(d);
            }
            else if(d.getmChannelTypeName().trim().equalsIgnoreCase(selectedchanneltype.trim()) && d.getGetbroadcastername().trim().toLowerCase().contains(text.trim().toLowerCase())) {
                temp2.add(d);
            }
        }
        mAdapter1.filterList(temp2);

    }
    /**
     * Limits the list to one channel type by a case-insensitive match, and "All" keeps every row.
     * Unlike broadcastfilter, the adapter update sits outside the loop and the try.
     */
    private void Channeltypefilter(String text) {
        ArrayList<NewAlacarteListResponse> temp2 = new ArrayList<>();
        try {

        for (NewAlacarteListResponse d : mAlacarteList) {
        Log.i("haid4", text);
        Log.i("haid5", d.getmChannelTypeName());
        if (text.equalsIgnoreCase("All")) {
            temp2.add(d);
            mcount.setText(String.valueOf(temp2.size()));
        }
        else if (d.getmChannelTypeName().equalsIgnoreCase(text)) {
                Log.i("haid2", text);
                temp2.add(d);
                mcount.setText(String.valueOf(temp2.size()));
            }

        // Updates the count and the empty label after each row, so the final values reflect the
        // full pass.
        if (temp2.size() == 0) {
            mtaempty.setVisibility(View.VISIBLE);
            mcount.setText(String.valueOf(temp2.size()));
        } else {
            mtaempty.setVisibility(View.GONE);
            mcount.setText(String.valueOf(temp2.size()));
        }
    }
        }
        catch (Exception e){
        Log.i("sad","sad");
        }
        // This runs even when the loop threw, so a null mAlacarteList gives the adapter an empty
        // list. The spinner listener's own try catches any exception that escapes from here.
        mAdapter1.filterList(temp2);
        }
        /**
         * Callback a host can register through setListener. The fragment keeps it in the public
         * listener field.
         */
        public interface ChannelAddedCallback{
       void refreshList();
        }
    public void setListener(ChannelAddedCallback listener) {
        this.listener = listener;
    }

    /**
     * Opens the recharge-details dialog with the selection lists, the computed amounts and the
     * subscriber's identifiers. setTargetFragment with ALACARTECODE lets the dialog address this
     * fragment when it returns.
     */
    private void AlacarteRechargedetails(Double newam, Double amt, Double balance, String smartcard, int PlanId) {
        FragmentManager fragmentManager = this.getFragmentManager();
        final AlacarteRechargeDetailsDialog ditailsDialog = AlacarteRechargeDetailsDialog.newInstance(mAddedChannel,newam, amt, balance, mAddedChannelid, smartcard,PlanId,mAddedChannelamount,is_recurring,MRP,TAX,subscribername,casid,subid);
        ditailsDialog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        ditailsDialog.setTargetFragment(NewAllocate.this, ALACARTECODE);
        ditailsDialog.show(fragmentManager, "fragment_edit_discount");

    }
    /**
     * Wires every listener after the views are bound in onCreateView, so each bound field is
     * already set here.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        mRadiobc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Unchecking the other button fires its listener with isChecked false, which
                    // runs its else branch as well.
                    mRadiochat.setChecked(false);
                    mchaneltxtview.setVisibility(View.VISIBLE);
                    mBroadcastspin.setVisibility(View.VISIBLE);
                    mChoose.setVisibility(View.GONE);
                    channeltypespin.setVisibility(View.GONE);
                    mbctxtview.setVisibility(View.GONE);
                    // A reload is needed because handleResponse applies the broadcaster filter
                    // again and clears any earlier selection.
                    loadnewallacarte();
                } else {
                    mbctxtview.setVisibility(View.VISIBLE);
                    mBroadcastspin.setVisibility(View.VISIBLE);
                }

            }
        });
        mRadiochat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
               if (isChecked) {
                    mRadiobc.setChecked(false);
                    mbctxtview.setVisibility(View.VISIBLE);
                    channeltypespin.setVisibility(View.VISIBLE);
                    mChoose.setVisibility(View.GONE);
                    mBroadcastspin.setVisibility(View.GONE);
                    mchaneltxtview.setVisibility(View.GONE);
                    loadnewallacarte();
                } else {

                    mchaneltxtview.setVisibility(View.VISIBLE);
                    mchaneltxtview.setVisibility(View.VISIBLE);
                }
            }
        });
        mBroadcastspin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The item's text becomes the filter key and is also read by the search box.
                // Choosing "Select All" shows every row.
                selectedbcastername = mBroadcastspin.getSelectedItem().toString();
                Log.i("sec",selectedbcastername);
                broadcastfilter(selectedbcastername);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        channeltypespin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedchanneltype = channeltypespin.getSelectedItem().toString();
                try {
                    // Channeltypefilter can still throw from its adapter call, for example before
                    // any adapter exists, so the listener wraps it.
                    Channeltypefilter(selectedchanneltype);

                }
                catch (Exception e)
                {Log.i("Exception Coming","sad");}

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        msendchannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing checked, the dialog is not opened and only a toast is shown.
                if(mAddedChannelid.isEmpty()){
                    Toast.makeText(getContext(),"Please Select Channel",Toast.LENGTH_SHORT).show();
                }
                else {
                    // DecimalFormat rounds to at most two decimals, and US symbols make the output
                    // always use a dot, so Double.valueOf can parse it in any device locale. For
                    // example, 123.456 becomes 123.46.
                    DecimalFormat format = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    // Cost for the plan period: daily total times days, for example 2.5 per day ×
                    // 60 days = 150.0. The balance after is newbal minus that, rounded as above.
                    Double newam = totalServiceAmount * plandays;
                    Double newbalance = (newbal-(newam));
                    Double newbalace = Double.valueOf(format.format(newbalance));
                    // Integer division counts whole months only: 60 days gives 2 and 45 days gives
                    // 1, so MRP and TAX ignore any partial month.
                    Integer months = plandays/30;
                    Log.i("DAYS>>>>", String.valueOf(months));
                    MRP=(mMrpamount)*(months);
                    Log.i("DAYS>>>>", String.valueOf(MRP));
                    TAX=(mTaxamount)*months;
                    Log.i("DAYS>>>>", String.valueOf(TAX));

                    AlacarteRechargedetails(newam, newbalace, newbal, smartcard, mPlanId);


                }
            }
        });
        mTaxsearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
               // Typing before any list has loaded does nothing, because every filter iterates
               // mAlacarteList.
               if (mAlacarteList == null) {
                   return;
               }
               // The broadcaster choice picks the search scope: "Select All" searches every row,
               // and any other value limits the search to that broadcaster.
               if(selectedbcastername !=null) {
                   if (selectedbcastername.equalsIgnoreCase("Select All")) {
                       filters(s.toString());
                       Log.i("jane", selectedbcastername);
                   } else {
                       filter(s.toString());
                       Log.i("janes", selectedbcastername);
                   }
               }

                // This runs after the broadcaster branch, and each filter replaces the adapter's
                // list. Outside broadcaster mode, when both selections are set, this result is the
                // one shown.
                if(selectedchanneltype !=null && !mRadiobc.isChecked()) {
               // "All" channel types means an unscoped search. Any other type uses filterc, which
               // also matches the chosen broadcaster.
               if (!selectedchanneltype.equalsIgnoreCase("All")) {
                   Log.i("bubble", selectedchanneltype);
                   filterc(s.toString());


                   } else if (selectedchanneltype.equalsIgnoreCase("All")) {
                       filters(s.toString());
                       }


               }
                    }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
       }
    /**
     * Unscoped search. A row is kept when the text appears, ignoring case, in its channel name,
     * product id or trimmed broadcaster name. Rows are checked only while selectedbcastername is
     * set; otherwise the adapter gets an empty list.
     */
    private void filters(String s) {
        ArrayList<NewAlacarteListResponse> temp3= new ArrayList<>();
        for (NewAlacarteListResponse d : mAlacarteList) {
            if (selectedbcastername != null) {
                Log.i("jojo", selectedbcastername);
                Log.i("hai", d.getGetbroadcastername().trim());

            if (d.getChannelname().toLowerCase().contains(s.toLowerCase())) {
                Log.i("janedoe", selectedbcastername);

                temp3.add(d);
            }
            else if(d.getProductid().toString().toLowerCase().contains(s.toLowerCase())) {
                temp3.add(d);
            }
            else if(d.getGetbroadcastername().trim().toLowerCase().contains(s.trim().toLowerCase())) {
                temp3.add(d);
            }

            else if(s.isEmpty()){
                temp3.clear();
                Log.i("ha","ha");
            }

         }
        }
        mAdapter1.filterList(temp3);

    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Closes the host dialog; it depends on setDialog having been called.
     */
    public void clear(){
        dialog.dismiss();
    }
    /**
     * Fetches the operator's balance with the stored credentials. A usable response sets newbal
     * through handleResponses, and a failure is only printed, so newbal keeps its last value.
     */
    public void loadbalancelist() {
        SharedPreferences appSharedPrefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        int operatorId = appSharedPrefs.getInt("operatorId", 0);
        String androidId = appSharedPrefs.getString("androidId", "");
        String deviceId = appSharedPrefs.getString("deviceId", "");
        String passWord = appSharedPrefs.getString("passWord", "");
        ApiClient subscriberClient = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<List<OperatorBalanceResponse>> subscriberCall = subscriberClient.getOperatorBalance(androidId, deviceId,
                passWord, operatorId);
        subscriberCall.enqueue(new Callback<List<OperatorBalanceResponse>>() {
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

    /**
     * Only the first balance entry is used; a null or empty list leaves newbal unchanged.
     */
    private void handleResponses(List<OperatorBalanceResponse> operatorBalanceResponse) {

        if(operatorBalanceResponse!=null && !operatorBalanceResponse.isEmpty()){
            Double newBalance =operatorBalanceResponse.get(0).getBalance();
            DecimalFormat format = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
             // Rounds to two decimals through a US-formatted string, for example 1520.456 becomes
             // 1520.46. This rounded value is the starting balance for the send handler.
             newbal=Double.valueOf(format.format(newBalance));


        }

    }

}
