/*
 * A dialog that lists a subscriber's removable packages for one smartcard, lets the user tick
 * packages, and shows a running count and amount before asking the server whether a removal may
 * proceed. The smartcard, subscriber name and expiry travel in the arguments Bundle from
 * newInstance and are read in onCreate. loadSubscriberPackageInfo fetches the list, and
 * handleResponse drops base packages, decides whether the update button is shown, and builds a
 * fresh adapter whose selection callback feeds displaypackageid. The selected ids and amounts live
 * in two parallel lists that every reload clears. Update sends a check request, and only a
 * "success" reply opens the confirmation dialog with the selected ids.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.adapter.ManagePackageRemoveAdapter;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.model.Getallpackagelistbysmartcard;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.NetworkTask;
import com.melvaria.rlcopro.network.Post;
import com.melvaria.rlcopro.network.ServiceGenerator;
import com.melvaria.rlcopro.network.ServiceThread;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RemoveManagePackage extends DialogFragment {
    Button mCancelBtn;
    TextView responseTv;
    TextView packagenameTv;
    TextView totalTv;
    TextView successTv;
    private static String TAG =RemoveManagePackage.class.getSimpleName();
    private NetworkTask networkTask;
    private List<Post> mPostResponseList;
    private static final String SUBSCRIBERNAME ="subscribername";
    private static final String SMARTCARD = "smartcard";
    private static final String EXPIRYDATE = "expirydate";
    /**
     * Request code given to the confirmation dialog through setTargetFragment, so its result can
     * be matched to this fragment.
     */
    private static final int  REMOVEMANAGE =20;
    private String mSubscriberName, mSmartcardNumber,Expirydate;
    private AlertDialog mInfo;
    private ManagePackageRemoveAdapter mAdapter;
    private Dialog CompleteInfoDialog,dialog;
    private ProgressDialog progressDialog;
    private ServiceThread serviceThread;
    /**
     * Ids of ticked packages, kept in step with mAddedamount. Both are cleared on each reload and
     * when the select-all box changes.
     */
    List<String > mAddedProductId= new ArrayList<>();
    List<String > mAddedamount= new ArrayList<>();
    private List<Getallpackagelistbysmartcard> mActivepackageList;
    private Integer mPlanid =0;
    /**
     * Mirrors the select-all checkbox and is passed to each new adapter.
     */
    private boolean mSelectAll;
    private TableRow mTableRow;
    private TableLayout mTablelayout;
    private List<String> mProductTypeList = new ArrayList<>();
    private List<Post> mAddedProductList = new ArrayList<>();
    /**
     * Recomputed from mAddedamount on every selection change instead of being adjusted in place.
     */
    double totalServiceAmount =0.0;
    private Double newbal=0.0;
    @BindView(R.id.rv_cancel_recyclerview1)
    RecyclerView mRecyclerView;
    @BindView(R.id.Tv_cancel_Cancel1)
    Button mCancel;
    @BindView(R.id.Tv_cancel_update1)
    Button mUpdate;
    @BindView(R.id.CB_all_cancel1)
    CheckBox mCheckBoxAll;
    @BindView(R.id.Et_cancel_search1)
    EditText mSublcoSearch;
    @BindView(R.id.Tv_cancel_subscribername1)
    TextView mnameTv;
    @BindView(R.id.Tv_cancel_smartcard1)
    TextView msmartcardTv;
    @BindView(R.id.Tv_totalrefundamount1)
    TextView mTotalAmount;
    @BindView(R.id.Tv_EmptyList)
    TextView mEmpty;
    @BindView(R.id.Tv_count1)
    Button mCount;
    @BindView(R.id.pb_History1)
    ProgressBar  mProgressBar;

    /**
     * mremainingdays comes from the first listed package. countdays is the stored limit it is
     * compared against in handleResponse.
     */
    Integer mremainingdays;
    Integer countdays;

    public RemoveManagePackage() {
        // Required empty public constructor
    }
    public static RemoveManagePackage newInstance(String smartcardnumber, String expirydate,String name) {
        RemoveManagePackage fragment = new RemoveManagePackage();
        Bundle args = new Bundle();
        args.putString(SUBSCRIBERNAME,name);
        args.putString(SMARTCARD,smartcardnumber);
        args.putString(EXPIRYDATE,expirydate);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mSubscriberName = getArguments().getString(SUBSCRIBERNAME);
            mSmartcardNumber = getArguments().getString(SMARTCARD);
            Expirydate = getArguments().getString(EXPIRYDATE);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater is re-themed with the mainActivity style, so the layout uses that theme
        // whatever theme the dialog window has.
        View view =inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.mainActivity)).inflate(R.layout.fragment_remove_manage_package, container, false);
        ButterKnife.bind(this,view);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog = CommonUtils.getProgressDialog(getContext());
        // The request is asynchronous, so the labels set below are filled in before the list
        // arrives.
        loadSubscriberPackageInfo();
        mnameTv.setText(getResources().getString(R.string.sub_det_smart_card_suspend_dg_tv_name)+ "  "+":"+"  "+mSubscriberName);
        msmartcardTv.setText( getResources().getString(R.string.sub_det_smart_card_suspend_dg_tv_smart_card)+"  : "+ mSmartcardNumber);
        mCount.setText("TOTAL : "+"0");
        return view;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mCheckBoxAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both branches do the same work: store the checkbox state, clear the chosen ids,
                // and reload so that a new adapter is built with the new flag.
                if (isChecked){
                    mSelectAll = mCheckBoxAll.isChecked();
                    mAddedProductId.clear();
                    Log.i("ISCHECKEDCANCEL",String.valueOf(mSelectAll));
                    loadSubscriberPackageInfo();
                }else {
                    mSelectAll = mCheckBoxAll.isChecked();
                    mAddedProductId.clear();
                    Log.i("ISCHECKEDCANCEL",String.valueOf(mSelectAll));
                    loadSubscriberPackageInfo();
                }
            }
        });
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });
        mUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The update button needs at least one ticked package before any request is made.
                if(mAddedProductId.isEmpty()){
                    Toast.makeText(getContext(),"PLEASE SELECT CHANNEL",Toast.LENGTH_SHORT).show();
                }else {
                    LoadConfirmation();
                }
            }
        });
        mSublcoSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s);
            }
        });
    }
    /**
     * Sends the stored operator id (default 0), the android and device ids, the password and the
     * smartcard with the action "REMOVE". A reply with a null body, such as an error status, is
     * ignored with no message.
     */
    private void LoadConfirmation() {

        SharedPreferences mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        int mOperatorId = mSharedPreferences.getInt("operatorId", 0);
        String androidId = mSharedPreferences.getString("androidId", "");
        String deviceId = mSharedPreferences.getString("deviceId", "");
        String passWord = mSharedPreferences.getString("passWord", "");
        Call<String > mCallOne = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext())).checktrue(mSmartcardNumber,androidId,deviceId,passWord,mOperatorId,"REMOVE");
        mCallOne.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.body() !=null){
                    checksuccess(response.body());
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

    private void checksuccess(String body) {
        // The reply is trimmed and lower-cased before comparing, so " Success\n" also passes. Any
        // other text is shown as an error and the dialog closes.
        if (body.trim().toLowerCase().equals("success")){
            showConfirmationdialog(mSmartcardNumber,mAddedProductId,mSubscriberName);
        }else {
            mInfo = Responseinfodialog.alertshow(getContext(),body, Color.RED);
            mInfo.show();
            getDialog().dismiss();
        }
    }

    /**
     * The parameters share their names with the fields they are given from, and they are passed on
     * unchanged. The target fragment and request code let the confirmation dialog report back to
     * this fragment.
     */
    private void showConfirmationdialog(String mSmartcardNumber, List<String> mAddedProductId, String mSubscriberName) {
        ManagePackageRemoveConfirmationDialog mConfirmationDialog = ManagePackageRemoveConfirmationDialog.newInstance(mSmartcardNumber,mAddedProductId,mSubscriberName);
        mConfirmationDialog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        mConfirmationDialog.setTargetFragment(RemoveManagePackage.this,REMOVEMANAGE);
        mConfirmationDialog.show(getFragmentManager(),"fragment_addon_dialog");
    }

    private void filter(Editable s) {
        // Typing before the list has loaded does nothing, because there is nothing to filter yet.
        if (mActivepackageList == null || mAdapter == null){
            return;
        }
        ArrayList<Getallpackagelistbysmartcard> mFilteredChannelArrayList = new ArrayList<>();
        for (Getallpackagelistbysmartcard item : mActivepackageList){
            // The match is a case-insensitive substring test on the product name, then on the type
            // name. The else-if adds each item at most once, and an empty query matches every item
            // because contains("") is true.
            if (item.getProductname().toLowerCase().contains(s.toString().toLowerCase())){
                mFilteredChannelArrayList.add(item);
            }else if (item.getProducttypename().toLowerCase().contains(s.toString().toLowerCase())){
                mFilteredChannelArrayList.add(item);
            }
        }
        mAdapter.filterList(mFilteredChannelArrayList);
    }
    /**
     * countdays is read from preferences on every load, so a changed limit applies at the next
     * refresh. Credentials default to 0 or empty strings when absent.
     */
    public void loadSubscriberPackageInfo ( ) {
        SharedPreferences mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        int mOperatorId = mSharedPreferences.getInt("operatorId", 0);
        String androidId = mSharedPreferences.getString("androidId", "");
        String deviceId = mSharedPreferences.getString("deviceId", "");
        String passWord = mSharedPreferences.getString("passWord", "");
        countdays = mSharedPreferences.getInt("is_cancel_count", 0);
        ApiClient apiClient = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<List<Getallpackagelistbysmartcard>> mgetall = apiClient.getRemovePackageList(androidId,deviceId,passWord,mOperatorId,mSmartcardNumber);
        mProgressBar.setVisibility(View.VISIBLE);
        mgetall.enqueue(new Callback<List<Getallpackagelistbysmartcard>>() {
            @Override
            public void onResponse(Call<List<Getallpackagelistbysmartcard>> call, Response<List<Getallpackagelistbysmartcard>> response) {
                Log.i(TAG,"ResponseCode: "+ response.code());
                // A null body, for example on a non-2xx status, is reported as a server error and
                // the progress bar is hidden.
                if (response.body()!=null){
                    handleResponse(response.body());
                }else {
                    Log.i(TAG,"Response is null");
                    mProgressBar.setVisibility(View.GONE);
                    mInfo = Responseinfodialog.alertshow(getContext(), "SERVER ERROR", Color.RED);
                    mInfo.show();
                }

            }

            @Override
            public void onFailure(Call<List<Getallpackagelistbysmartcard>> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
                progressDialog.cancel();
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();

            }
        });
    }

    private void handleResponse(List<Getallpackagelistbysmartcard> body) {

        // mActivepackageList becomes the response list itself, so the removals below change body,
        // and body.get(0) later refers to the first package that remains.
        mProgressBar.setVisibility(View.VISIBLE);
        mActivepackageList = new ArrayList<>();
        mActivepackageList =body;
        // Base packages (product type "1") cannot be removed here
        for (int i =0;i< mActivepackageList.size();i++){
            if (mActivepackageList.get(i).getProductType().equals("1")){
                mActivepackageList.remove(i);
                // Removing shifts the next element into index i, so i is stepped back to test that
                // index again. For example, types [1,1,2] lose index 0 to become [1,2], index 0 is
                // tested again and removed, and [2] is left.
                i--;
            }
        }
        // With nothing removable left, the empty message replaces the list and search is disabled.
        if (mActivepackageList.isEmpty()){
            mEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            mSublcoSearch.setEnabled(false);
            mProgressBar.setVisibility(View.GONE);
        }else {
            mEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mSublcoSearch.setEnabled(true);
            mnameTv.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.GONE);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            mRecyclerView.setLayoutManager(mLayoutManager);
            // The remaining days of the first package must be a decimal integer string, or
            // parseInt throws.
            mremainingdays = Integer.parseInt(body.get(0).getmRemainingDays());
            Log.i("mRemaining",String.valueOf(mremainingdays));
            // The update button is hidden only when remaining days exceed the stored count. For
            // example, 10 remaining with a limit of 7 hides it, while 7 with 7 keeps it visible.
            if (mremainingdays>countdays){
                mInfo=Responseinfodialog.alertshow(getContext(),"Contact your Mso",Color.RED);
                mInfo.show();
                mUpdate.setVisibility(View.GONE);
            }else {
                mUpdate.setVisibility(View.VISIBLE);
            }

            // Each tick or untick in the adapter is sent to displaypackageid with that package's
            // id, name, amount, validity and type.
            mAdapter = new ManagePackageRemoveAdapter(getContext(), mActivepackageList,mSelectAll, new ManagePackageRemoveAdapter.SmartCardAlaCarte() {
                @Override
                public void checkSelection(boolean state, Integer productId,String mActivePackagename,String mSubTotalAmount,String mValidity,String Producttypelist) {
                    displaypackageid(state, productId,mActivePackagename,mSubTotalAmount,mValidity,Producttypelist);
                }
            });
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
            // The new adapter starts from its own selection state, so the stored ids, amounts,
            // count and total are reset to match it.
            mAddedamount.clear();
            mAddedProductId.clear();
            totalServiceAmount =0.0;
            mCount.setText("TOTAL : "+"0");
            mTotalAmount.setText(" ₹ 0.0");

            mProgressBar.setVisibility(View.GONE);
        }


    }

    /**
     * A tick appends the id and amount; an untick removes the first entry equal to each. The total
     * is then summed again from the remaining amounts, and every amount must be numeric or
     * Double.valueOf throws.
     */
    private void displaypackageid(boolean state, Integer productId,String mActivePackagename,String mSubTotalAmount,String mValidity,String ProductTypeList) {
        totalServiceAmount =0.0;
        if (state)
        {
            String Productids = String.valueOf(productId);
            mAddedProductId.add(Productids);
            mAddedamount.add(mSubTotalAmount);
            mCount.setText("TOTAL : "+String.valueOf(mAddedProductId.size()));

        } else{
            String Productids = String.valueOf(productId);
            Log.i("CONDITION","FALSE");
            mAddedProductId.remove(Productids);
            mAddedamount.remove(mSubTotalAmount);
            mCount.setText("TOTAL : "+String.valueOf(mAddedProductId.size()));
            Log.i("ADDEDPRODUCTIDREMOVE",String.valueOf(mAddedProductId));

        }

        if (!mAddedamount.isEmpty()){
            for (String p: mAddedamount ){

                totalServiceAmount += Double.valueOf(p);
                // Locale.US keeps '.' as the decimal separator so Double.valueOf can parse the
                // formatted text. ".##" keeps at most two decimals. For example, amounts "10.5"
                // and "20.25" give 30.75, shown as " ₹ 30.75", and 12 formats to "12" but displays
                // as 12.0.
                DecimalFormat df = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                newbal = Double.valueOf(df.format(totalServiceAmount));
                mTotalAmount.setText(" ₹ "+newbal);
            }
        }else {
            mTotalAmount.setText(" ₹ 0.0");
        }
    }

    /**
     * The list is reloaded on every resume, which clears the current selection. On first display
     * this follows the load already started in onCreateView.
     */
    @Override
    public void onResume(){
        super.onResume();
        loadSubscriberPackageInfo();

    }
}
