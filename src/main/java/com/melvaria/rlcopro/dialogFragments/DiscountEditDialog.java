/*
 * Lets the user type a new customer price for one package, shows the resulting commission as they
 * type, and posts that price to the server. newInstance packs the package values into the
 * arguments bundle, onCreate reads them back into fields and picks up the target fragment, and
 * onCreateView binds the views and shows the starting amounts. onViewCreated wires the text
 * watcher and the two buttons; after each edit the Update button is shown only while the entered
 * price lies between the MSO amount and the MRP. Pressing Update calls sendDiscount, whose reply
 * goes to checkUpdationStatus, which on success closes the dialog and may ask the matching host
 * screen to reload.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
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
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.DiscountActivity;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.activities.SubdiscountAmountActivity;
import com.melvaria.rlcopro.fragment.LcoDiscountFragment;
import com.melvaria.rlcopro.fragment.SubscriberBasic;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DiscountEditDialog extends DialogFragment {
    private static String TAG = DiscountEditDialog.class.getSimpleName();

    /**
     * Stores every argument in the bundle under the keys declared below, so the values survive
     * fragment re-creation and onCreate can read them back. putInt and putDouble take primitives,
     * so a null newAmount, packageId or areaId throws a NullPointerException while unboxing.
     */
    public static DiscountEditDialog newInstance(Double newAmount,
                                                 Integer packageId,
                                                 boolean status,
                                                 String packageName,
                                                 Integer areaId,
                                                 double comission,
                                                 double mrp,
                                                 double msoamount,
                                                 double mdiscount,
                                                 double sellingprice,
                                                 String selectsmtcard,
                                                 String reftittle) {

        DiscountEditDialog discountEdit = new DiscountEditDialog();

        Bundle bundle = new Bundle();
        bundle.putDouble(NEWAMOUNT, newAmount);
        bundle.putInt(PACKAGEID, packageId);
        bundle.putBoolean(STATUS,status);
        bundle.putString(PACKAGENAME, packageName);
        bundle.putInt(AREAID, areaId);
        bundle.putDouble(COMISSION, comission);
        bundle.putDouble(MRP, mrp);
        bundle.putDouble(MSOAMOUNT, msoamount);
        bundle.putString(mReftit, reftittle);
        bundle.putDouble(DISCOUNT, mdiscount);
        bundle.putDouble(SELLINGPRICE, sellingprice);
        bundle.putString(smart, selectsmtcard);
        discountEdit.setArguments(bundle);

        return discountEdit;
    }

    @BindView(R.id.btn_update_dis)
    Button mUpdate;
    @BindView(R.id.btn_pin_dis)
    Button mCancel;
    @BindView(R.id.et_enterdiscount)
    EditText mdiscountEnter;
    @BindView(R.id.discountpackname)
    TextView mPackageName;
    @BindView(R.id.msoamount)
    TextView mMsoamount;
    @BindView(R.id.cus_new_dis)
    TextView newcusdisamt;


    @BindView(R.id.pin_change_progress_bar)
    ProgressBar mProgressBar;

    @BindView(R.id.lcocommision)
    TextView mLcoComission;


    /**
     * onCreate sets at most one of these, depending on the type of the target fragment; the other
     * stays null.
     */
    private LcoDiscountFragment mTargetFragment;
    private SubscriberBasic msTargetFragment;
    private AlertDialog mInfo;
    private ProgressDialog progressDialog;

    /**
     * Bundle keys written by newInstance and read back in onCreate under the same names.
     */
    private static final String NEWAMOUNT = "newamount";
    private static final String PACKAGEID = "packageid";
    private static final String STATUS = "status";
    private static final String PACKAGENAME = "packagename";
    private static final String AREAID = "areaid";
    private static final String COMISSION = "comission";
    private static final String MRP = "mrp";
    private static final String PERCENTAGES = "percentage";
    private static final String DISCOUNT = "discount";
    private static final String MSOAMOUNT = "msoamount";
    private static final String SELLINGPRICE = "sellingprice";
    private static final String smart = "smartcard";
    private static final String mReftit = "mreference";

    private Double comission;
    private Double mrp;
    private Double mdiscount;
    private Double msoamount;
    private String mTitle;

    private double sellprice;
    private Integer mAreaid;
    private double newamount;
    private Integer packageid;
    private boolean status;
    private String packagename;
    private double percentage;
    private String enterdiscount;
   /**
    * Working values recomputed on each keystroke: newcomission is the entered price minus the MSO
    * amount and newcusamt is the entered price itself. The constructor starts both at zero.
    */
   private Double newcomission,newcusamt;
    /**
     * Set from the entered text when Update is pressed and sent as the new customer amount.
     */
    private double finalpercentage=0.0;
    /**
     * onCreate replaces this default with the passed smart-card string, which may be null;
     * checkUpdationStatus uses a null value to pick the LcoDiscountFragment refresh.
     */
    public String selectsmtcard="no value";




    /**
     * Fragments need a public no-argument constructor so the system can recreate them; the values
     * come from the arguments bundle instead.
     */
    public DiscountEditDialog() {
        newcomission= 0.0;
        newcusamt=0.0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The caller sets the target fragment before showing the dialog; any type other than the
        // two checked leaves both reference fields null.
        Fragment tarFrag = this.getTargetFragment();
        if (tarFrag instanceof LcoDiscountFragment) {
            mTargetFragment = (LcoDiscountFragment) tarFrag;
        }else if (tarFrag instanceof SubscriberBasic){
            msTargetFragment = (SubscriberBasic) tarFrag;
        }

        // Fields load only when arguments exist. getInt returns 0 and getDouble 0.0 for a key that
        // was never stored.
        if (getArguments() != null) {
            newamount = getArguments().getDouble(NEWAMOUNT);
            packageid = getArguments().getInt(PACKAGEID);
            status =  getArguments().getBoolean(STATUS);
            packagename = getArguments().getString(PACKAGENAME);
            mAreaid = getArguments().getInt(AREAID);
            comission = getArguments().getDouble(COMISSION);
            mrp = getArguments().getDouble(MRP);
            mTitle = getArguments().getString(mReftit);
            msoamount = getArguments().getDouble(MSOAMOUNT);
            mdiscount = getArguments().getDouble(DISCOUNT);
            sellprice = getArguments().getDouble(SELLINGPRICE);
            selectsmtcard =  getArguments().getString(smart);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Themed context for the dialog layout
        Context themedContext = new ContextThemeWrapper(getActivity(), R.style.mainActivity);
        // Cloning the inflater with the themed context makes the inflated layout take its styling
        // from R.style.mainActivity.
        LayoutInflater localInflater = inflater.cloneInContext(themedContext);

        View view = localInflater.inflate(R.layout.fragment_discount_edit_dialog, container, false);
        // Must run before any @BindView field is used; it fills them through
        // DiscountEditDialog_ViewBinding.
        ButterKnife.bind(this, view);

        getDialog().setCanceledOnTouchOutside(false);
        progressDialog = CommonUtils.getProgressDialog(getContext());
        // Example: packagename "Gold" with mrp 350.0 shows as Gold(350.0). The commission and
        // customer-amount fields show the passed commission and the MRP until the user types.
        mPackageName.setText(packagename + "(" + mrp + ")");

        mMsoamount.setText(String.valueOf(msoamount));
        mLcoComission.setText(String.valueOf(comission));
        newcusdisamt.setText(String.valueOf(mrp));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Recomputes the preview on every edit. With msoamount 200 and mrp 350, typing 275.5 shows
        // commission 75.5 and customer amount 275.5 with Update visible; typing 400 shows
        // commission 200 but hides Update.
        mdiscountEnter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!mdiscountEnter.getText().toString().isEmpty()) {
                    enterdiscount = mdiscountEnter.getText().toString();
					mUpdate.setVisibility(View.VISIBLE);
                } else {
                    mUpdate.setVisibility(View.GONE);
                }
                // The ".##" pattern keeps at most two fraction digits, and US symbols fix the
                // separator as '.', so Double.parseDouble can read the formatted text back; 75.456
                // becomes "75.46" and displays as 75.46.
                DecimalFormat decimalFormat = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                DecimalFormat decimalFormat1 = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));

                // Text that is not a number, such as "." or "-", hides Update and leaves the
                // previous preview on screen.
                try {
                    newcomission = Double.valueOf(enterdiscount) - msoamount;
                } catch (NumberFormatException e) {
                    mUpdate.setVisibility(View.GONE);
                    return;
                }
                Log.i("mdhana",String.valueOf(newcomission));

                mLcoComission.setText("" + Double.parseDouble(decimalFormat.format(newcomission)));
                newcusamt = Double.valueOf(enterdiscount);
                newcusdisamt.setText("" + Double.parseDouble(decimalFormat1.format(newcusamt)));
                // Both bounds are inclusive: with msoamount 200 and mrp 350, prices of 200 and 350
                // show Update, while 199.99 and 350.01 hide it.
                if (Double.parseDouble(enterdiscount) >= msoamount && Double.parseDouble(enterdiscount) <= mrp) {
                    mUpdate.setVisibility(View.VISIBLE);
                } else {
                    mUpdate.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Runs after onTextChanged, so when the box is emptied it overrides whatever
                // preview onTextChanged computed from the previous text and restores the passed
                // commission and the MRP.
                if (mdiscountEnter.getText().toString().equals("")){
                    mUpdate.setVisibility(View.GONE);
                    newcomission=comission;
                    mLcoComission.setText(String.valueOf(newcomission));
                    newcusamt = mrp;
                    newcusdisamt.setText(String.valueOf(newcusamt));
                }
            }
        });
        // Sets Update's starting visibility from what the box holds when the view is created,
        // before any edit fires the watcher.
        if (mdiscountEnter.getText().toString().isEmpty()) {
            mUpdate.setVisibility(View.GONE);
        } else {
            mUpdate.setVisibility(View.VISIBLE);
        }

        mUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Parses the text most recently stored by the watcher.
                finalpercentage = Double.parseDouble(enterdiscount);
                sendDiscount(finalpercentage);
            }
        });

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });
    }

    /**
     * Reads the stored device and login values from the default SharedPreferences and builds the
     * API client for the configured base URL. It then posts the amount asynchronously, with a
     * progress dialog shown until the reply. Missing preference keys fall back to empty strings
     * and operator id 0.
     */
    private void sendDiscount(double newCustomerAmount) {

        SharedPreferences prfs = PreferenceManager.getDefaultSharedPreferences(getContext());
        String mandroidId = prfs.getString("androidId", "");
        String mdeviceId = prfs.getString("deviceId", "");
        String mselfPassWord = prfs.getString("passWord", "");
        int mOperatorId = prfs.getInt("operatorId", 0);



        ApiClient client = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        // The entered price travels as newCustomerAmount. Commission and MRP are the values passed
        // in, not the recalculated ones, and the flag is always false. A null smart card is sent
        // as the text "null".
        Call<String> call = client.sendDiscountColumn(mandroidId,
                mdeviceId,
                mselfPassWord,
                mOperatorId,
                mAreaid,
                packageid,
                newCustomerAmount,
                false,
                comission,
                mrp,String.valueOf(selectsmtcard));
        progressDialog.show();
        // On Android, Retrofit delivers both callbacks on the main thread, so they can update the
        // UI directly.
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progressDialog.cancel();
                Log.i(TAG, "ResponseCode: " + response.code());
                // A null body is logged and reported to the user. The dialog stays open.
                if (response.body() != null) {
                    checkUpdationStatus(response.body());
                } else {
                    Log.i(TAG, "Response is Empty ");
                    mInfo = Responseinfodialog.alertshow(getContext(), "UPDATE FAILED", Color.RED);
                    mInfo.show();
                }
            }

            // Network errors and errors converting the reply arrive here. The progress dialog is
            // closed first so it does not stay above the alert.
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.cancel();
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });

    }

    /**
     * Compares the reply with "Success", ignoring case; any other text is shown as-is in the alert
     * and the dialog stays open so the user can try again. On success the dialog closes and at
     * most one refresh runs, checked in order: a null smart card refreshes the
     * LcoDiscountFragment, otherwise a null title reloads SubdiscountAmountActivity's basic
     * subscriber list, otherwise the title "SUBDISCOUNT" calls DiscountActivity's
     * loadAllAreaWiseSubscriber with 0.
     */
    private void checkUpdationStatus(String message) {
        Log.i(TAG, "checkUpdationStatus: " + message);
        if (message.equalsIgnoreCase("Success")) {
            mInfo = Responseinfodialog.alertshow(getContext(), message, Color.DKGRAY);
            mInfo.show();
            getDialog().dismiss();

            if (selectsmtcard==null) {
                Log.i("fff", "mmm");
                // Looks the fragment up in R.id.frame_container_nd rather than using
                // mTargetFragment; the cast requires that container to hold an
                // LcoDiscountFragment.
                LcoDiscountFragment lcoDiscountFragment = (LcoDiscountFragment) getFragmentManager().findFragmentById(R.id.frame_container_nd);
                lcoDiscountFragment.calling();
            }else if (mTitle==null){

                // The cast requires the host activity to be SubdiscountAmountActivity, otherwise
                // it throws ClassCastException.
                SubdiscountAmountActivity.class.cast(getActivity()).loadbasicsubscriber();
                Log.i("kkk", "mmm");

            }else if (mTitle!=null && mTitle.equalsIgnoreCase("SUBDISCOUNT")){
                DiscountActivity.class.cast(getActivity()).loadAllAreaWiseSubscriber(0);
            }
        } else {
            mInfo = Responseinfodialog.alertshow(getContext(), message, Color.DKGRAY);
            mInfo.show();
        }

    }
}
