/*
 * Shows a subscriber's base-package change as a payment summary and, once confirmed, posts it to
 * the server. newInstance packs the amounts, smart card, package id, status and remark into the
 * arguments, and onCreate copies them into fields. onCreateView takes one of four branches by
 * status (paid, unpaid, partialpaid, excesspaid). Each branch works out the current balance, the
 * excess, the new excess and the total owed, then sets which rows are visible. The confirm button
 * asks a yes/no question and calls sendBasePackageRequest with a type code for the status. Both
 * Retrofit callbacks show an info dialog, dismiss this dialog and refresh the
 * ChangeBaseConfirmation target fragment.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.helper.onSingleClickListener;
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

public class PartialChangeBaseDialog extends DialogFragment {

    private static final String TAG= PartialChangeBaseDialog.class.getSimpleName();
    /**
     * Static, so one list is shared by every instance of this dialog and outlives any one of them;
     * onCreateView joins it into productIds.
     */
    static List<Integer> Productid = new ArrayList<Integer>();
    /**
     * Bundle keys shared by newInstance, which writes the arguments, and onCreate, which reads
     * them back; the two must use the same constant for each value.
     */
    private static final String CUSTOMERAMOUNT = "CUSTOMERAT";
    private  static final String SMARTCARD = "smartscard";
    /**
     * onCreate reads this key, but newInstance stores nothing under it.
     */
    private  static final String CAS_ID = "cas_id";
    private  static final String SUBSCRIBERNAME = "subscriername";
    private static final int ADDONS = 347;
    private static final String PACKAGEID = "packageid";
    private static final String ADDONPACKAGEID = "addonpackageid";
    private static final String STATUS = "status";
    private static final String COLLECTED_AMOUNT = "collectedamount";
    private static final String EXTRAMT = "extraamount";
    private static final String OLDAMT = "oldamount";
    private static final String REMARK = "remarkreason";
    /**
     * These views are null until ButterKnife.bind runs in onCreateView, so no method may touch
     * them before the view is inflated.
     */
    @BindView(R.id.current_balance_Amount)
    TextView mcurrentbalance;
    @BindView(R.id.collected_amount)
    LinearLayout mcollectedamountlay;
    @BindView(R.id.partial_Recharge_Amount)
    TextView menteramount;
    @BindView(R.id.excessamountvalue)
    TextView mExcessamount;
    @BindView(R.id.dueamountvalue)
    TextView mDueamount;
    @BindView(R.id.part_yes)
    Button mpartyes;
    @BindView(R.id.part_no)
    Button mCancel;
    @BindView(R.id.previous_balance)
    LinearLayout mExcessBalance;
    @BindView(R.id.changebase_status_condition)
    TextView statuscondition;
    @BindView(R.id.ll_amount)
    LinearLayout confimationtext;
    @BindView(R.id.oldExcesslay)
    LinearLayout OldExcessLay;
    @BindView(R.id.newExcesslay)
    LinearLayout mNewExcessamount;
    @BindView(R.id.oldbalancevalue)
    TextView mOldbalance;
    @BindView(R.id.mOldextraamount)
    TextView mOldextraamount;
    @BindView(R.id.mnewextraamount)
    TextView mnewExtraamount;
    @BindView(R.id.dueamount)
    LinearLayout mdamount;
    @BindView(R.id.moldbalav)
    LinearLayout moBalance;
    @BindView(R.id.cur_bln_amount)
    LinearLayout currentbalancelayout;
    @BindView(R.id.mtotalm)
    LinearLayout mtotalbalance;
    @BindView(R.id.mtotalvalue)
    TextView mTotalvalue;
    String subname;
    private String status;
    /**
     * Collected amount kept as text; each status branch and confirm handler parses it with
     * Double.valueOf, so it must be a numeric string.
     */
    private String mEnteramt;
    Integer casId;
    /**
     * Due amount for the change, taken from the CUSTOMERAMOUNT argument.
     */
    private Double sdueamount;
    /**
     * Old outstanding balance, from OLDAMT; zero selects the old-excess row instead of the
     * old-balance row.
     */
    private Double soldbalance;
    /**
     * Due minus collected; used only by the unpaid and partialpaid branches.
     */
    private Double scurbalance;
    private Integer packageid;
    /**
     * Excess held before this payment, from EXTRAMT; it is never changed, so the "old excess" row
     * always shows the original value.
     */
    private Double sextraamount;
    /**
     * Total still owed after this payment, shown in the total row; it stays 0.0 unless a branch
     * computes it.
     */
    private Double stotalbalance=0.0;
    private  ProgressDialog progressDialog;
    private String smartcard;
    /**
     * Set in onCreate only when the target fragment is a ChangeBaseConfirmation; it stays null
     * otherwise.
     */
    private ChangeBaseConfirmation mTargetFragment;
    /**
     * Working copy of the excess; each branch subtracts what the excess covers or adds an
     * overpayment to get the new excess.
     */
    private Double dummyextrabalance;
    private Double snewexcessamount;
    private String productIds;

    private String mRemarkreason;

    private AlertDialog mInfo;
    private PackageUpdateDialogue mMainFragment;

    /**
     * customerAmount becomes the due amount, newExtraAmount the old excess and oldbalance the old
     * balance. The Double and Integer parameters are unboxed by putDouble and putInt, so passing
     * null throws NullPointerException.
     */
    public static PartialChangeBaseDialog newInstance(Double customerAmount, String smartscard,Double newExtraAmount, Integer packageid, Double oldbalance, String subscriername,
                                                      String status, String collectedamount,String remarkreason) {
        PartialChangeBaseDialog partialRechargeDialog = new PartialChangeBaseDialog();
        Bundle args = new Bundle();
        args.putDouble(CUSTOMERAMOUNT, customerAmount);
        args.putString(SMARTCARD, smartscard);
        args.putString(COLLECTED_AMOUNT,collectedamount);
        args.putString(STATUS, status);
        args.putString(REMARK,remarkreason);
        args.putDouble(EXTRAMT,newExtraAmount);
        args.putDouble(OLDAMT,oldbalance);
        args.putInt(PACKAGEID, packageid);
        args.putString(SUBSCRIBERNAME,  subscriername);
        partialRechargeDialog.setArguments(args);
        return partialRechargeDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The target fragment is read before super.onCreate; any target that is not a
        // ChangeBaseConfirmation leaves mTargetFragment null.
        Fragment frag = getTargetFragment();
        if (frag instanceof ChangeBaseConfirmation) {
            mTargetFragment = (ChangeBaseConfirmation) frag;
        }
        super.onCreate(savedInstanceState);
        // Assumes the arguments exist. status must be non-null, because onCreateView calls
        // equalsIgnoreCase on it.
        mEnteramt = getArguments().getString(COLLECTED_AMOUNT);
        status=getArguments().getString(STATUS);
        smartcard = getArguments().getString(SMARTCARD);
        // With arguments built by newInstance, which stores no CAS_ID, this gives Bundle's default
        // 0.
        casId = getArguments().getInt(CAS_ID);
        subname = getArguments().getString(SUBSCRIBERNAME);
        packageid = getArguments().getInt(PACKAGEID);
        sdueamount = getArguments().getDouble(CUSTOMERAMOUNT);
        sextraamount=getArguments().getDouble(EXTRAMT);
        soldbalance=getArguments().getDouble(OLDAMT);
        smartcard= getArguments().getString(SMARTCARD);
        Log.i("dueamount",String.valueOf(sdueamount));
        mRemarkreason=getArguments().getString(REMARK);

        Log.i("status",String.valueOf(status));
        Log.i("mEnteramt",String.valueOf(mEnteramt));

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Cloning the inflater with a themed context applies the mainActivity style to this layout
        // only.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.mainActivity);
        LayoutInflater localInflater = inflater.cloneInContext(contextThemeWrapper);
        View view = localInflater.inflate(R.layout.fragment_partial_change_base_dialog, container, false);
        ButterKnife.bind(this, view);
        getDialog().setCanceledOnTouchOutside(false);
        // Created here, shown in sendBasePackageRequest and cancelled in both of its callbacks.
        progressDialog = CommonUtils.getProgressDialog(getContext());
        getDialog().setCanceledOnTouchOutside(false);
        // Reset from the argument each time the view is built, so recreating the view does not
        // stack up earlier adjustments.
        dummyextrabalance=sextraamount;
        // Status is matched without regard to case. A status that matches none of the four
        // branches sets no text and leaves every row at its layout default.
        if(status.equalsIgnoreCase("paid"))
        {
            if(status.equalsIgnoreCase("paid"))
            {
                statuscondition.setText("FULLY PAID !!!");
                statuscondition.setTextColor(getResources().getColor(R.color.atmgreen));
                menteramount.setText("₹ "+mEnteramt);
                mDueamount.setText(String.valueOf("₹ "+ sdueamount));
                mExcessamount.setText("₹ "+String.valueOf(0));
                mcurrentbalance.setText("₹ "+String.valueOf(0));
                // An old balance takes priority: it becomes the total, e.g. old balance 150 gives
                // "₹ 150.0", and the excess rows are hidden. Without one, an old excess is shown
                // unchanged as both old and new excess, because a full payment draws nothing from
                // it.
                if(soldbalance>0)
                {
                    mOldbalance.setText(String.valueOf("₹ "+ soldbalance));
                    stotalbalance=soldbalance;
                    mtotalbalance.setVisibility(View.VISIBLE);
                    // The pattern ".##" with US symbols rounds to at most two decimals with a '.'
                    // separator, whatever the device locale. Parsing the result back to double
                    // then drops trailing zeros, e.g. 12.456 becomes "₹ 12.46".
                    DecimalFormat format = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    mTotalvalue.setText("₹ " + Double.parseDouble(format.format(stotalbalance)));
                    moBalance.setVisibility(View.VISIBLE);
                    OldExcessLay.setVisibility(View.GONE);
                    mNewExcessamount.setVisibility(View.GONE);
                    mtotalbalance.setVisibility(View.VISIBLE);
                }
                else if(sextraamount>0)
                {
                    moBalance.setVisibility(View.GONE);
                    mnewExtraamount.setText("₹ "+ dummyextrabalance);
                    mNewExcessamount.setVisibility(View.VISIBLE);
                    OldExcessLay.setVisibility(View.VISIBLE);
                    mtotalbalance.setVisibility(View.GONE);
                    mOldextraamount.setText(String.valueOf("₹ "+ sextraamount ));
                }
                else
                {
                    moBalance.setVisibility(View.GONE);
                    mNewExcessamount.setVisibility(View.GONE);
                    OldExcessLay.setVisibility(View.GONE);
                    mtotalbalance.setVisibility(View.GONE);
                }
                mpartyes.setVisibility(View.VISIBLE);
                Log.i("paid","working");
                mcollectedamountlay.setVisibility(View.VISIBLE);
                mdamount.setVisibility(View.VISIBLE);
                mExcessBalance.setVisibility(View.GONE);
                confimationtext.setVisibility(View.VISIBLE);
                currentbalancelayout.setVisibility(View.GONE);
            }
            mpartyes.setVisibility(View.VISIBLE);
        }
        else if(status.equalsIgnoreCase("unpaid"))
        {
            if(status.equalsIgnoreCase("unpaid"))
            {
                statuscondition.setText("UN PAID !!!");
                statuscondition.setTextColor(getResources().getColor(R.color.red));
                // Current balance is due minus collected, e.g. due 300 and collected "0" give 300.
                scurbalance=sdueamount-Double.valueOf(mEnteramt);
                DecimalFormat format = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                mcurrentbalance.setText("₹ "+ Double.parseDouble(format.format(scurbalance)));
                Log.i("soldbalance",String.valueOf(soldbalance));
                mExcessamount.setText("₹ "+ String.valueOf(0.0));
                // The old excess pays the due when it is large enough. For example, excess 500 and
                // due 300 give a new excess of 200 and hide the total row.
                if(dummyextrabalance>=sdueamount)
                {
                    dummyextrabalance=dummyextrabalance-sdueamount;
                    menteramount.setText("₹ "+mEnteramt);
                    mDueamount.setText(String.valueOf("₹ "+ sdueamount));
                    DecimalFormat format1 = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    mOldbalance.setText(String.valueOf("₹ "+ soldbalance));
                    format1 = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    mOldextraamount.setText(String.valueOf("₹ "+ sextraamount));
                    snewexcessamount=sextraamount-sdueamount;
                    mtotalbalance.setVisibility(View.GONE);
                    mnewExtraamount.setText("₹ "+Double.parseDouble(format1.format(snewexcessamount)));
                    mtotalbalance.setVisibility(View.GONE);
                    mNewExcessamount.setVisibility(View.VISIBLE);
                    // The old-balance row appears only when that balance is nonzero; otherwise the
                    // old-excess row is shown in its place.
                    if(soldbalance==0.0)
                    {
                        Log.i("bty","NNN");
                        OldExcessLay.setVisibility(View.VISIBLE);
                        moBalance.setVisibility(View.GONE);
                    }
                    else
                    {
                        moBalance.setVisibility(View.VISIBLE);
                        OldExcessLay.setVisibility(View.GONE);
                    }
                }
                else if(dummyextrabalance<sdueamount)
                {
                    format = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    menteramount.setText("₹ "+mEnteramt);
                    DecimalFormat format1 = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    mOldbalance.setText(String.valueOf("₹ "+ soldbalance));
                    format1 = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    mDueamount.setText(String.valueOf("₹ "+ sdueamount));
                    // The part of the due the excess cannot cover is added to the old balance. For
                    // example, old balance 100, excess 50 and due 300 give a total of 100 + 250 =
                    // 350.
                    stotalbalance=soldbalance+(sdueamount-dummyextrabalance);
                    Log.i("sstotalbalance",String.valueOf(stotalbalance));
                    mOldextraamount.setText(String.valueOf("₹ "+ sextraamount));
                    mTotalvalue.setText("₹ "+ Double.parseDouble(format1.format(stotalbalance)));
                    mtotalbalance.setVisibility(View.VISIBLE);
                    mNewExcessamount.setVisibility(View.GONE);
                    if(soldbalance==0.0)
                    {
                        Log.i("HAI","NNN");
                        moBalance.setVisibility(View.GONE);
                        OldExcessLay.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        moBalance.setVisibility(View.VISIBLE);
                        OldExcessLay.setVisibility(View.GONE);
                    }
                }
                mcollectedamountlay.setVisibility(View.VISIBLE);
                mdamount.setVisibility(View.VISIBLE);
                mExcessBalance.setVisibility(View.GONE);
                confimationtext.setVisibility(View.VISIBLE);
                currentbalancelayout.setVisibility(View.VISIBLE);
                mpartyes.setVisibility(View.VISIBLE);

            }
        }
        else if(status.equalsIgnoreCase("partialpaid"))
        {
            if(status.equalsIgnoreCase("partialpaid"))
            {
                statuscondition.setText("PARTIALLY PAID !!!");
                statuscondition.setTextColor(getResources().getColor(R.color.tabBg1));
                menteramount.setText(" ₹ " +mEnteramt);
                scurbalance=sdueamount-Double.valueOf(mEnteramt);
                DecimalFormat format = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                mcurrentbalance.setText("₹ "+ Double.parseDouble(format.format(scurbalance)));
                mDueamount.setText(String.valueOf("₹ "+ sdueamount));
                mExcessamount.setText(" ₹ " + String.valueOf(0.0));
                // Only the unpaid remainder, due minus collected, is drawn from the excess. For
                // example, due 300 and collected 200 leave 100; an excess of 150 then leaves a new
                // excess of 50.
                if(dummyextrabalance>=sdueamount-Double.valueOf(mEnteramt))
                {
                    dummyextrabalance=dummyextrabalance-(sdueamount-Double.valueOf(mEnteramt));
                    format = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    mnewExtraamount.setText("₹ "+ Double.parseDouble(format.format(dummyextrabalance)));
                    mOldbalance.setText(String.valueOf("₹ "+ soldbalance));
                    mOldextraamount.setText(String.valueOf("₹ "+ sextraamount));
                    mtotalbalance.setVisibility(View.GONE);
                    mNewExcessamount.setVisibility(View.VISIBLE);
                    OldExcessLay.setVisibility(View.VISIBLE);
                    if(soldbalance==0.0)
                    {
                        moBalance.setVisibility(View.GONE);
                        OldExcessLay.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        moBalance.setVisibility(View.VISIBLE);
                        OldExcessLay.setVisibility(View.GONE);
                    }
                }
                else if(dummyextrabalance<sdueamount-Double.valueOf(mEnteramt))
                {
                    // Here the remainder exceeds the excess, so the shortfall is added to the old
                    // balance. For example, old balance 20, remainder 100 and excess 40 give a
                    // total of 20 + 60 = 80.
                    stotalbalance=soldbalance+(sdueamount-Double.valueOf(mEnteramt)-dummyextrabalance);
                    mOldextraamount.setText(String.valueOf("₹ "+ sextraamount));
                    mOldbalance.setText(String.valueOf("₹ "+ soldbalance));
                    format = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    mTotalvalue.setText("₹ "+ Double.parseDouble(format.format(stotalbalance)));
                    OldExcessLay.setVisibility(View.VISIBLE);
                    mtotalbalance.setVisibility(View.VISIBLE);
                    if(soldbalance==0.0)
                    {
                        moBalance.setVisibility(View.GONE);
                        OldExcessLay.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        moBalance.setVisibility(View.VISIBLE);
                        OldExcessLay.setVisibility(View.GONE);
                    }
                    mNewExcessamount.setVisibility(View.GONE);
                }
                mcollectedamountlay.setVisibility(View.VISIBLE);
                mdamount.setVisibility(View.VISIBLE);
                mExcessBalance.setVisibility(View.GONE);
                confimationtext.setVisibility(View.VISIBLE);
                currentbalancelayout.setVisibility(View.VISIBLE);
            }
            else
            {
                mcollectedamountlay.setVisibility(View.GONE);
                mdamount.setVisibility(View.GONE);
                moBalance.setVisibility(View.GONE);
                mExcessBalance.setVisibility(View.GONE);
                confimationtext.setVisibility(View.GONE);
                currentbalancelayout.setVisibility(View.GONE);
            }
            mpartyes.setVisibility(View.VISIBLE);
        }
        else if(status.equalsIgnoreCase("Excesspaid"))
        {
            if(status.equalsIgnoreCase("Excesspaid"))
            {
                statuscondition.setText("EXCESS AMOUNT PAID !!!");
                statuscondition.setTextColor(getResources().getColor(R.color.radiodarkblue));
                // The overpayment is collected minus due, e.g. collected 400 and due 300 give 100,
                // which is added to the working excess on the next step.
                snewexcessamount = Double.valueOf(mEnteramt) - sdueamount;
                DecimalFormat format = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                mExcessamount.setText("₹ " + Double.parseDouble(format.format(snewexcessamount)));
                mcurrentbalance.setText("₹ " + String.valueOf(0.0));
                menteramount.setText("₹ " + mEnteramt);
                dummyextrabalance = dummyextrabalance + (Double.valueOf(mEnteramt) - sdueamount);

                // The combined excess is set against the old balance. For example, old balance 250
                // and excess 50 + 100 = 150 give a total still owed of 100, and the new-excess row
                // is hidden.
                if (soldbalance >= dummyextrabalance) {
                    stotalbalance=soldbalance-dummyextrabalance;
                    mDueamount.setText(String.valueOf("₹ " + sdueamount));
                    mnewExtraamount.setText(String.valueOf("₹ " + dummyextrabalance));
                    mOldbalance.setText(String.valueOf("₹ " + soldbalance));
                    format = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    mOldextraamount.setText(String.valueOf("₹ " + sextraamount));
                    mTotalvalue.setText("₹ "+ Double.parseDouble(format.format(stotalbalance)));
                    mtotalbalance.setVisibility(View.VISIBLE);
                    mNewExcessamount.setVisibility(View.GONE);
                    if(soldbalance==0.0)
                    {
                        moBalance.setVisibility(View.GONE);
                        OldExcessLay.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        moBalance.setVisibility(View.VISIBLE);
                        OldExcessLay.setVisibility(View.GONE);
                    }
                } else if (soldbalance < dummyextrabalance) {
                    format = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    // What is left of the excess after clearing the old balance is rounded to two
                    // decimals. For example, old balance 0 and excess 150 leave a new excess of
                    // 150.
                    dummyextrabalance =  Double.valueOf(format.format(dummyextrabalance - soldbalance));
                    Log.i("dummyexvalue",String.valueOf(dummyextrabalance));
                    mDueamount.setText(String.valueOf("₹ " + sdueamount));
                    mnewExtraamount.setText("₹ " + Double.parseDouble(format.format(dummyextrabalance)));
                    mOldbalance.setText(String.valueOf("₹ " + soldbalance));
                    mOldextraamount.setText(String.valueOf("₹ " + sextraamount));
                    if(soldbalance==0.0)
                    {
                        moBalance.setVisibility(View.GONE);
                        OldExcessLay.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        moBalance.setVisibility(View.VISIBLE);
                        OldExcessLay.setVisibility(View.GONE);
                    }
                    mNewExcessamount.setVisibility(View.VISIBLE);
                     mtotalbalance.setVisibility(View.GONE);
                }
                Log.i("excesspaid", "working");
                mcollectedamountlay.setVisibility(View.VISIBLE);
                mdamount.setVisibility(View.VISIBLE);
                mExcessBalance.setVisibility(View.VISIBLE);
                confimationtext.setVisibility(View.VISIBLE);
                currentbalancelayout.setVisibility(View.GONE);
            } else {
                mcollectedamountlay.setVisibility(View.GONE);
                mdamount.setVisibility(View.GONE);
                moBalance.setVisibility(View.GONE);
                mtotalbalance.setVisibility(View.GONE);
                mExcessBalance.setVisibility(View.GONE);
                confimationtext.setVisibility(View.GONE);
            }
            mpartyes.setVisibility(View.VISIBLE);
        }

        // Comma-separated list of the selected product ids
        int count=1;
        productIds="";
        for (Integer pkid : Productid)
        {
            if (count == Productid.size()) {
                productIds+=pkid;
            }
            else
            {
                productIds+=pkid +",";
            }
            count++;
        }

        return view;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cancel closes this dialog without sending any request.
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog().dismiss();
            }
        });
        mpartyes.setOnClickListener(new onSingleClickListener()
        {
            @Override
            public void onSingleClick(View view)
            {
                // The confirm button is hidden at once so a second tap cannot open another
                // confirmation. It is shown again when No is chosen or the prompt is cancelled.
                mpartyes.setVisibility(View.GONE);
                // Each status maps to a request type: paid 1, unpaid 2, partialpaid 3 and
                // excesspaid 4. Unpaid sends a collected amount of 0.0; the others send the parsed
                // entered amount. With an unmatched status the button stays hidden and no prompt
                // appears.
                if(status.equalsIgnoreCase("paid"))
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setMessage("Do you want to update the package ?")
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // mEnteramt is parsed only when Yes is tapped, so a
                                    // non-numeric value fails with NumberFormatException at that
                                    // point.
                                    sendBasePackageRequest(1,Double.valueOf(mEnteramt));
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            })
                    ;
                    AlertDialog a=builder.create();
                    a.show();
                    // Touches outside are ignored, so the prompt closes only through Yes, No or
                    // the back key.
                    a.setCanceledOnTouchOutside(false);
                    CommonUtils.showAgainOnCancel(a, mpartyes);
                }
                else if(status.equalsIgnoreCase("unpaid"))
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setMessage("Do you want to update the package ?")
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    sendBasePackageRequest(2,0.0);
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            })
                    ;
                    AlertDialog a=builder.create();
                    a.show();
                    a.setCanceledOnTouchOutside(false);
                    CommonUtils.showAgainOnCancel(a, mpartyes);
                }
                else if(status.equalsIgnoreCase("partialpaid"))
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setMessage("Do you want to update the package ?")
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    sendBasePackageRequest(3,Double.valueOf(mEnteramt));
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            })
                    ;
                    AlertDialog a=builder.create();
                    a.show();
                    a.setCanceledOnTouchOutside(false);
                    CommonUtils.showAgainOnCancel(a, mpartyes);
                }
                else if(status.equalsIgnoreCase("excesspaid"))
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setMessage("Do you want to update the package ?")
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    sendBasePackageRequest(4,Double.valueOf(mEnteramt));
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            })
                    ;
                    AlertDialog a=builder.create();
                    a.show();
                    a.setCanceledOnTouchOutside(false);
                    CommonUtils.showAgainOnCancel(a, mpartyes);
                }


            }
        });
    }

    /**
     * collectedAmount is sent alongside sdueamount, the due amount. Credentials missing from the
     * default preferences are sent as "" and operator id 0.
     */
    private void sendBasePackageRequest(int type,Double collectedAmount) {
        // Credentials are read fresh from the default preferences on every request, so values
        // changed after the dialog opened are still used.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        String androidId = sharedPreferences.getString("androidId", "");
        String deviceId = sharedPreferences.getString("deviceId", "");
        String passWord = sharedPreferences.getString("passWord", "");
        int operatorId = sharedPreferences.getInt("operatorId", 0);


        // A service is built for each call against the base URL that Constants returns for this
        // context.
        ApiClient apiClient = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<String >  basePackageRequest = apiClient.sendBasePackageRequest(androidId,deviceId,passWord,operatorId,
                smartcard,packageid,type,sdueamount,collectedAmount,mRemarkreason);
        // The progress dialog is shown before the call is queued. The call runs asynchronously,
        // and each path through the callback cancels the dialog first.
        progressDialog.show();
        basePackageRequest.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progressDialog.cancel();
                Log.i(TAG, "ResponseCode : " + response.code());
                Log.i(TAG, "---------------------------------------");
                Log.i(TAG, "onResponse: " + response.body());
                // onResponse also runs for HTTP error codes. Those have a null body, which becomes
                // text such as "ERROR 500" and is then shown as a failure message.
                final String sResponse = response.body() != null ? response.body() : "ERROR " + response.code();
                Log.i(TAG, "onResponse: "+sResponse);
                basePackageResponse(sResponse);
                Log.i(TAG, "----------------------------------------");
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.cancel();
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                getDialog().dismiss();
                mTargetFragment.getDialog().dismiss();
                mTargetFragment.refresh();
                t.printStackTrace();
            }
        });
    }
    private void basePackageResponse(String responseMsg) {
        // Matching ignores surrounding whitespace and case, so " Success\n" counts as success. Any
        // other text is shown in red as the message itself. In that case only this dialog is
        // dismissed, and the target's dialog stays open but is refreshed.
        if (responseMsg.trim().toLowerCase().equals("success")) {
            mInfo = Responseinfodialog.alertshow(getContext(), "SUCCESS", Color.DKGRAY);
            mInfo.show();
            getDialog().dismiss();
            mTargetFragment.getDialog().dismiss();
            mTargetFragment.refresh();
        }
        else {
            mInfo = Responseinfodialog.alertshow(getContext(), responseMsg, Color.RED);
            mInfo.show();
            getDialog().dismiss();
            mTargetFragment.refresh();
        }
    }

}
