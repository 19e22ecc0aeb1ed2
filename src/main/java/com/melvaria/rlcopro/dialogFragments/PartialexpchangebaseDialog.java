/*
 * Shows a confirmation dialog for a base package change. From the payment status and the due,
 * collected, excess and old-balance amounts, it works out the subscriber's resulting balances and
 * shows them, then sends the change to the server once the user confirms. newInstance packs the
 * values into the fragment arguments, and onCreate copies them into fields. onCreateView fills and
 * shows or hides the amount rows in one of four status branches, and onViewCreated wires the two
 * buttons. Confirming asks once more, then sendBaseChangeRequest posts a bill type picked from the
 * status and basechange reports the reply. When the target fragment is a
 * FirstTimeActivationConfirmationDialog, its dialog is closed after the call and, on success, its
 * page is refreshed.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

/**
 * Amounts are held as boxed Double fields set in onCreate. The arithmetic in onCreateView unboxes
 * them, so each must be filled from the arguments before the view is built.
 */
public class PartialexpchangebaseDialog extends DialogFragment {

    /**
     * Bundle keys for the fragment arguments. Because newInstance and onCreate both use these
     * constants, the values survive fragment recreation, when onCreate reads them back from the
     * saved arguments.
     */
    private static final String SMARTCARD = "smartscard";
    private static final String PACKAGEID = "packageid";
    private static final String OLDAMT = "oldamount";
    private static final String CUSTOMERAMOUNT = "CUSTOMERAT";
    private static final String COLLECTEDAMOUNT = "collected_Amount";
    private static final String EXTRAMT = "extraamount";
    private static final String CAS_ID = "cas_id";
    private static final String MSTATUS = "status";
    private static final String TAG = PartialexpchangebaseDialog.class.getSimpleName();
    private static final String PLANTYPE = "plantype";
    private static final String PLANVALUE = "planvalue";
    private static final String EXPIRYSTATUS = "expirySTATUS";
    private static final String SUBSCRIBERNAME = "subscriername";
    private static final String ADDONPACKAGEID = "addonpackageid";
    private static final int ADDONS = 347;
    /**
     * Filled in onCreate from the arguments; nothing else in this class reads it.
     */
    Integer casId;
    String subname;
    static  List<Integer> Productid=new ArrayList<>();

    @BindView(R.id.previous_balance)
    LinearLayout mExcessBalance;
    @BindView(R.id.cur_bln_amount)
    LinearLayout currentbalancelayout;
    @BindView(R.id.part_yes)
    Button mpartyes;
    @BindView(R.id.part_no)
    Button mCancel;
    @BindView(R.id.partial_Recharge_Amount)
    TextView collectedamount;
    @BindView(R.id.mnewextraamount)
    TextView mnewExtraamount;
    @BindView(R.id.current_balance_Amount)
    TextView mcurrentbalance;
    @BindView(R.id.mtotalvalue)
    TextView mTotalvalue;
    @BindView(R.id.newExcesslay)
    LinearLayout mNewExcessamount;
    @BindView(R.id.mtotalm)
    LinearLayout mtotalbalance;
    @BindView(R.id.dueamountvalue)
    TextView mDueamount;
    @BindView(R.id.excessamountvalue)
    TextView mExcessamount;
    @BindView(R.id.mOldextraamount)
    TextView mOldextraamount;
    @BindView(R.id.collected_amount)
    LinearLayout mcollectedamountlay;
    @BindView(R.id.dueamount)
    LinearLayout mdamount;
    @BindView(R.id.ll_amount)
    LinearLayout confimationtext;
    @BindView(R.id.moldbalav)
    LinearLayout moBalance;
    @BindView(R.id.oldbalancevalue)
    TextView mOldbalance;
    @BindView(R.id.oldExcesslay)
    LinearLayout OldExcessLay;
    @BindView(R.id.status_condition)
    TextView statuscondition;
    /**
     * Created in onCreateView and shown only while the base change request is in flight; both
     * callbacks cancel it.
     */
    private ProgressDialog progressDialog;
    /**
     * Collected amount kept as the text passed in; each branch that needs it as a number parses it
     * with Double.valueOf, so it must hold a number.
     */
    private String mEnteramount;
    private PackageUpdateDialogue mMainFragment;

    /**
     * Only used to seed stotalbalance below.
     */
    private Double mEnteramt=0.0;
    /**
     * Working copy of the excess amount. onCreateView starts it at sextraamount, and the branches
     * take the outstanding due from it or add the overpayment to it. sextraamount keeps the
     * passed-in value for the old-excess row.
     */
    private double dummyextrabalance;
    /**
     * Starts at 0.0 because mEnteramt is declared and initialised above it, and field initialisers
     * run in order; the branches overwrite it with the total balance to show.
     */
    private Double stotalbalance=mEnteramt;
    /**
     * Due minus collected amount, shown as the current balance in the unpaid and partialpaid
     * branches.
     */
    private Double scurbalance;
    private Double snewexcessamount;
    private String s;

    private String status;

    private String smartcard,planvalue;
    private AlertDialog mInfo;
    /**
     * The customer charge argument, used throughout as the amount due and also sent to the server
     * as-is.
     */
    private Double sdueamount;
    private Double sextraamount;
    private Double soldbalance;
    /**
     * Stays null unless the target fragment has this type; the response and failure paths call
     * methods on it, so such a target must be set before the request finishes.
     */
    private FirstTimeActivationConfirmationDialog mTargetFragment;
    private Integer packageid;
    private Integer plantype;

    /**
     * Integer and Double parameters are unboxed by putInt and putDouble, so passing null for any
     * of them throws NullPointerException here. The collected amount stays a String until
     * onCreateView parses it.
     */
    public static PartialexpchangebaseDialog newInstance(Double customercharge, String smartcard,Integer packageid, Double extraamount, Double oldamount, String subscriername, Integer plantype, String planvalue, String status, String collectedAMT) {

        PartialexpchangebaseDialog fragment = new PartialexpchangebaseDialog();
        Bundle bundle = new Bundle();
        bundle.putString(PLANVALUE,planvalue);
        bundle.putInt(PLANTYPE,plantype);
        bundle.putDouble(CUSTOMERAMOUNT, customercharge);
        bundle.putString(SMARTCARD, smartcard);
        bundle.putDouble(EXTRAMT, extraamount);
        bundle.putString(COLLECTEDAMOUNT,collectedAMT);
        bundle.putDouble(OLDAMT, oldamount);
        bundle.putInt(PACKAGEID,packageid);
        bundle.putString(SUBSCRIBERNAME,subscriername);
        bundle.putString(MSTATUS,status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getTargetFragment returns whatever setTargetFragment was given; only a
        // FirstTimeActivationConfirmationDialog is kept, since that is the type basechange and
        // onFailure call into.
        Fragment target = getTargetFragment();
        if (target instanceof FirstTimeActivationConfirmationDialog) {
            mTargetFragment = (FirstTimeActivationConfirmationDialog) getTargetFragment();
        }

        // Every argument is read back under the key newInstance wrote it with; getInt and
        // getDouble give 0 for a key that was never written.
        planvalue=getArguments().getString(PLANVALUE);
        plantype=getArguments().getInt(PLANTYPE);
        packageid=getArguments().getInt(PACKAGEID);
        status = getArguments().getString(MSTATUS);
        mEnteramount= getArguments().getString(COLLECTEDAMOUNT);
        casId=getArguments().getInt(CAS_ID);
        subname=getArguments().getString(SUBSCRIBERNAME);
        sdueamount=getArguments().getDouble(CUSTOMERAMOUNT);
        sextraamount=getArguments().getDouble(EXTRAMT);
        soldbalance=getArguments().getDouble(OLDAMT);
        smartcard=getArguments().getString(SMARTCARD);
        Productid= (List<Integer>) getArguments().getSerializable(ADDONPACKAGEID);


        // Logs the four amounts the balance calculation starts from.
        Log.i("customeramount", String.valueOf(sdueamount));
        Log.i("collectedamount", String.valueOf(mEnteramount));
        Log.i("oldamount", String.valueOf(soldbalance));
        Log.i("Excessamount", String.valueOf(sextraamount));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Wrapping the activity in R.style.mainActivity and cloning the inflater with it makes the
        // inflated views take that theme's attributes rather than those of the host dialog.
        LayoutInflater localInflater=inflater.cloneInContext(new ContextThemeWrapper(getActivity(),R.style.mainActivity));



        View view=localInflater.inflate(R.layout.fragment_partialexpchangebase_dialog,container,false);
        // Binding must come before any use of the @BindView fields below; until then they are
        // null.
        ButterKnife.bind(this, view);
        // Built once per view so sendBaseChangeRequest can show it and the callbacks can cancel
        // the same instance.
        progressDialog = CommonUtils.getProgressDialog(getContext());
        // Stops a stray touch from closing the summary; the No button or the back key still can.
        getDialog().setCanceledOnTouchOutside(false);

        // Reset from the passed-in excess each time the view is built, so the branch arithmetic
        // below never compounds across recreations.
        dummyextrabalance=sextraamount;

        // The status picks one of four branches, compared ignoring case. A null status throws
        // here. A status matching none of the four sets no text or visibility, so the layout's
        // defaults show.
        if (status.equalsIgnoreCase("paid")){
            if (status.equalsIgnoreCase("paid")) {

                // Fully paid: the collected amount covers the due, so excess and current balance
                // are shown as zero.
                statuscondition.setText("FULLY PAID !!!");
                statuscondition.setTextColor(getResources().getColor(R.color.atmgreen));



                collectedamount.setText("₹ " +mEnteramount);

                mDueamount.setText(String.valueOf("₹ "+sdueamount));
                mExcessamount.setText("₹ 0");
                mcurrentbalance.setText("₹ 0");




                 // An old balance takes precedence over any excess: the total shown is just the
                 // old balance. For example, old 120.5 shows a total of 120.5.
                 if (soldbalance>0){
                    mOldbalance.setText(String.valueOf("₹ "+soldbalance));
                    stotalbalance=soldbalance;
                    mtotalbalance.setVisibility(View.VISIBLE);

                    // ".##" rounds to at most two fraction digits, half-even by default, and drops
                    // a leading zero, so 0.456 formats as ".46", which parseDouble accepts. US
                    // symbols keep the separator a dot whatever the default locale.
                    DecimalFormat df = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    String sstatusbalance = df.format(stotalbalance);
                    mTotalvalue.setText("₹ "+Double.parseDouble(sstatusbalance));
                    moBalance.setVisibility(View.VISIBLE);
                    OldExcessLay.setVisibility(View.GONE);
                    mNewExcessamount.setVisibility(View.GONE);
                    mtotalbalance.setVisibility(View.VISIBLE);
                }

                else if (sextraamount>0){
                    // No old balance but some excess: paid leaves the working excess untouched, so
                    // old and new excess rows show the same figure.
                    moBalance.setVisibility(View.GONE);
                    mnewExtraamount.setText("₹ "+dummyextrabalance);
                    mNewExcessamount.setVisibility(View.VISIBLE);

                    OldExcessLay.setVisibility(View.VISIBLE);
                    mtotalbalance.setVisibility(View.GONE);
                    mOldextraamount.setText(String.valueOf("₹ "+sextraamount));
                }else{
                    // No old balance and no excess: every balance row is hidden and only the
                    // collected and due rows remain.
                    moBalance.setVisibility(View.GONE);
                    mNewExcessamount.setVisibility(View.GONE);

                    OldExcessLay.setVisibility(View.GONE);
                    mtotalbalance.setVisibility(View.GONE);
                }

                mpartyes.setVisibility(View.VISIBLE);

                Log.i("paid","working");


                // Rows shared by all paid outcomes; the current-balance row is hidden because
                // nothing is left owing.
                mcollectedamountlay.setVisibility(View.VISIBLE);
                mdamount.setVisibility(View.VISIBLE);
                mExcessBalance.setVisibility(View.GONE);
                confimationtext.setVisibility(View.VISIBLE);
                currentbalancelayout.setVisibility(View.GONE);


            }

            // The confirm button is shown for this status whatever the inner branch did.
            mpartyes.setVisibility(View.VISIBLE);
        }
        else if(status.equalsIgnoreCase("unpaid")){
            if (status.equalsIgnoreCase("unpaid")){
                // Unpaid: the collected amount does not clear the due.
                statuscondition.setText("UN PAID !!!");
                statuscondition.setTextColor(getResources().getColor(R.color.red));

                // Current balance is due minus collected; due 300 with 50 collected gives 250. A
                // blank or non-numeric collected amount throws here.
                scurbalance=sdueamount-Double.valueOf(mEnteramount);
                DecimalFormat df1 = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                String sstatusbalance = df1.format(scurbalance);
                mcurrentbalance.setText("₹ "+Double.parseDouble(sstatusbalance));

                Log.i("soldbalance", String.valueOf(soldbalance));


                mExcessamount.setText("₹ "+0.0);


                // If the excess alone covers the whole due, the due comes out of the excess;
                // otherwise the shortfall goes onto the total balance.
                if (dummyextrabalance>=sdueamount){
                    dummyextrabalance -= sdueamount;
                    collectedamount.setText(" ₹ "+mEnteramount);
                    mDueamount.setText(String.valueOf("₹ "+sdueamount));
                    DecimalFormat df = new DecimalFormat(".##");
                    mOldbalance.setText(String.valueOf("₹ "+soldbalance));

                    DecimalFormat df2 = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    mOldextraamount.setText(String.valueOf("₹ "+sextraamount));

                    // New excess is the passed-in excess less the due; excess 500 and due 300
                    // leave 200, rounded to two places for display.
                    snewexcessamount=sextraamount-sdueamount;
                    mtotalbalance.setVisibility(View.GONE);
                    String snewexcesbalance=df2.format(snewexcessamount);
                    mnewExtraamount.setText("₹ "+Double.parseDouble(snewexcesbalance));

                    mtotalbalance.setVisibility(View.GONE);
                    mNewExcessamount.setVisibility(View.VISIBLE);



                    // Exactly one of the old-balance and old-excess rows is shown: the old-excess
                    // row when the old balance is 0.0, the old-balance row otherwise.
                    if (soldbalance ==0.0){
                        Log.i("bty","NNN");
                        OldExcessLay.setVisibility(View.VISIBLE);
                        moBalance.setVisibility(View.GONE);
                    }else {
                        moBalance.setVisibility(View.VISIBLE);
                        OldExcessLay.setVisibility(View.GONE);


                    }

                   }

                    else if (dummyextrabalance<sdueamount){

                   // The excess falls short of the due, so no new excess is shown; the new-excess
                   // row is hidden below.
                   collectedamount.setText("₹ "+mEnteramount);

                   DecimalFormat df3 = new DecimalFormat(".##");
                   mOldbalance.setText(String.valueOf("₹ "+soldbalance));

                   DecimalFormat df4 = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                   mDueamount.setText(String.valueOf("₹ "+sdueamount));
                   // Total is old balance plus the part of the due the excess cannot cover. For
                   // example, old 100, due 300 and excess 50 give 100 + 250 = 350.
                   stotalbalance=soldbalance+(sdueamount-dummyextrabalance);
                   Log.i("sstotalbalance", String.valueOf(stotalbalance));
                   mOldextraamount.setText(String.valueOf("₹ "+sextraamount));
                   String stotalbalancestring=df4.format(stotalbalance);
                    mTotalvalue.setText("₹ "+Double.parseDouble(stotalbalancestring));
                    mtotalbalance.setVisibility(View.VISIBLE);
                    mNewExcessamount.setVisibility(View.GONE);
                   // Same choice of row as above: zero old balance shows the old excess, any other
                   // value shows the old balance.
                   if (soldbalance ==0.0){
                       Log.i("HAI","NNN");
                       moBalance.setVisibility(View.GONE);
                       OldExcessLay.setVisibility(View.VISIBLE);
                   }else {
                       moBalance.setVisibility(View.VISIBLE);
                       OldExcessLay.setVisibility(View.GONE);

                   }

               }

                // Unpaid keeps the current-balance row visible, unlike paid, since the due is not
                // cleared.
                mcollectedamountlay.setVisibility(View.VISIBLE);
                mdamount.setVisibility(View.VISIBLE);
                mExcessBalance.setVisibility(View.GONE);
                confimationtext.setVisibility(View.VISIBLE);
                currentbalancelayout.setVisibility(View.VISIBLE);



                mpartyes.setVisibility(View.VISIBLE);
            }

        }

        else if (status.equalsIgnoreCase("partialpaid")) {
            if (status.equalsIgnoreCase("partialpaid")) {

                // Partially paid: some was collected but less than the due.
                statuscondition.setText("PARTIALLY PAID !!!");
                statuscondition.setTextColor(getResources().getColor(R.color.tabBg1));

                collectedamount.setText("₹ " + mEnteramount);

                // The remainder still owed is due minus collected; due 300 with 100 collected
                // leaves 200. The same remainder drives both inner branches.
                scurbalance = sdueamount - Double.valueOf(mEnteramount);
                DecimalFormat df = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                String sstatusbalance = df.format(scurbalance);
                mcurrentbalance.setText("₹ " + Double.parseDouble(sstatusbalance));

                mDueamount.setText(String.valueOf("₹ " + sdueamount));
                mExcessamount.setText(" ₹ " + String.valueOf(0.0));

                // If the excess covers the remainder, the remainder comes out of the excess. For
                // example, remainder 200 and excess 250 leave a new excess of 50.
                if(dummyextrabalance >= sdueamount-Double.valueOf(mEnteramount)){
                    dummyextrabalance -= sdueamount-Double.valueOf(mEnteramount);
                    DecimalFormat df1 = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    String snewbalanceexcess = df1.format(dummyextrabalance);
                    mnewExtraamount.setText("₹ " + Double.parseDouble(snewbalanceexcess));
                    mOldbalance.setText(String.valueOf("₹ "+soldbalance));
                    mOldextraamount.setText(String.valueOf("₹ "+sextraamount));
                    mtotalbalance.setVisibility(View.GONE);
                    mNewExcessamount.setVisibility(View.VISIBLE);
                    // This row is set visible here, but the old-balance check just below decides
                    // its final visibility.
                    OldExcessLay.setVisibility(View.VISIBLE);

                    if (soldbalance ==0.0){
                        moBalance.setVisibility(View.GONE);
                        OldExcessLay.setVisibility(View.VISIBLE);
                    }else {
                        moBalance.setVisibility(View.VISIBLE);
                        OldExcessLay.setVisibility(View.GONE);


                    }


                }
                else if (dummyextrabalance < sdueamount-Double.valueOf(mEnteramount) ){
                    // Total is old balance plus the remainder the excess cannot cover. For
                    // example, old 40, due 300, collected 100 and excess 50 give 40 + 200 - 50 =
                    // 190.
                    stotalbalance=soldbalance+(sdueamount-Double.valueOf(mEnteramount)-dummyextrabalance);

                    mOldextraamount.setText(String.valueOf("₹ "+sextraamount));
                    mOldbalance.setText(String.valueOf("₹ "+soldbalance));

                    DecimalFormat df1 = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    String stotalbalancestring=df1.format(stotalbalance);
                    mTotalvalue.setText("₹ "+Double.parseDouble(stotalbalancestring));
                    OldExcessLay.setVisibility(View.VISIBLE);
                    mtotalbalance.setVisibility(View.VISIBLE);
                    if (soldbalance ==0.0){
                        moBalance.setVisibility(View.GONE);
                        OldExcessLay.setVisibility(View.VISIBLE);
                    }else {
                        moBalance.setVisibility(View.VISIBLE);
                        OldExcessLay.setVisibility(View.GONE);


                    }
                    mNewExcessamount.setVisibility(View.GONE);



                }

                // Rows shown for any partial-paid outcome; the current-balance row carries the
                // remainder computed above.
                mcollectedamountlay.setVisibility(View.VISIBLE);
                mdamount.setVisibility(View.VISIBLE);
                mExcessBalance.setVisibility(View.GONE);
                confimationtext.setVisibility(View.VISIBLE);
                currentbalancelayout.setVisibility(View.VISIBLE);

            }else {
                mcollectedamountlay.setVisibility(View.GONE);
                mdamount.setVisibility(View.GONE);
                moBalance.setVisibility(View.GONE);
                mExcessBalance.setVisibility(View.GONE);
                confimationtext.setVisibility(View.GONE);
                currentbalancelayout.setVisibility(View.GONE);
            }
            mpartyes.setVisibility(View.VISIBLE);

        }

        else if (status.equalsIgnoreCase("Excesspaid")){
            if (status.equalsIgnoreCase("Excesspaid")){
                // Excess paid: more was collected than was due.
                statuscondition.setText("EXCESS AMOUNT PAID !!!");
                statuscondition.setTextColor(getResources().getColor(R.color.radiodarkblue));
                // Overpayment is collected minus due; 400 collected against 300 due gives 100,
                // shown in the excess row.
                snewexcessamount=Double.valueOf(mEnteramount)-sdueamount;

                DecimalFormat df1 = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                String sstatusbalance = df1.format(snewexcessamount);


                mExcessamount.setText("₹ "+Double.parseDouble(sstatusbalance));
                mcurrentbalance.setText("₹ "+String.valueOf(0.0));
                collectedamount.setText("₹ "+mEnteramount);
                // The overpayment is added to the working excess, so the excess available to set
                // against the old balance is the passed-in excess plus the overpayment.
                dummyextrabalance += Double.valueOf(mEnteramount) - sdueamount;
                // If the old balance absorbs all the available excess, the total is what remains
                // of it. For example, old 500 with available excess 100 gives a total of 400, and
                // no new excess row.
                if (soldbalance>=dummyextrabalance ){
                    stotalbalance=soldbalance-dummyextrabalance;
                    mDueamount.setText(String.valueOf("₹ "+sdueamount));
                    mnewExtraamount.setText(String.valueOf("₹ "+dummyextrabalance));
                    mOldbalance.setText(String.valueOf("₹ "+soldbalance));
                    DecimalFormat df3 = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    mOldextraamount.setText(String.valueOf("₹ "+sextraamount));
                    String stotalbalancestring=df3.format(stotalbalance);
                    mTotalvalue.setText("₹ "+Double.parseDouble(stotalbalancestring));
                    mtotalbalance.setVisibility(View.VISIBLE);
                    mNewExcessamount.setVisibility(View.GONE);
                    if (soldbalance ==0.0){
                        moBalance.setVisibility(View.GONE);
                        OldExcessLay.setVisibility(View.VISIBLE);
                    }else {
                        moBalance.setVisibility(View.VISIBLE);
                        OldExcessLay.setVisibility(View.GONE);


                    }


                }
                else if (soldbalance<dummyextrabalance) {
                    DecimalFormat df2 = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    // The remainder is rounded to two places before it is stored back. For
                    // example, available excess 150 and old balance 20 leave 130.
                    String sdummyexbalance = df2.format(dummyextrabalance - soldbalance);
                    dummyextrabalance = Double.parseDouble(sdummyexbalance);
                    Log.i("dummyexvalue",String.valueOf(dummyextrabalance));
                    mDueamount.setText(String.valueOf("₹ " + sdueamount));

                    mnewExtraamount.setText("₹ " +Double.parseDouble(df2.format(dummyextrabalance)));
                    mOldbalance.setText(String.valueOf("₹ "+soldbalance));
                    mOldextraamount.setText(String.valueOf("₹ "+sextraamount));

                    if (soldbalance ==0.0){
                        moBalance.setVisibility(View.GONE);
                        OldExcessLay.setVisibility(View.VISIBLE);
                    }else {
                        moBalance.setVisibility(View.VISIBLE);
                        OldExcessLay.setVisibility(View.GONE);


                    }
                    mNewExcessamount.setVisibility(View.VISIBLE);
                    mtotalbalance.setVisibility(View.GONE);

                }
                // Logs that this branch was taken.
                Log.i("excesspaid","working");


                // Only this status shows the excess-balance row, which holds the overpayment; the
                // current-balance row is hidden because nothing is owing.
                mcollectedamountlay.setVisibility(View.VISIBLE);
                mdamount.setVisibility(View.VISIBLE);
                mExcessBalance.setVisibility(View.VISIBLE);
                confimationtext.setVisibility(View.VISIBLE);
                currentbalancelayout.setVisibility(View.GONE);
            }else{
                mcollectedamountlay.setVisibility(View.GONE);
                mdamount.setVisibility(View.GONE);
                moBalance.setVisibility(View.GONE);
                mtotalbalance.setVisibility(View.GONE);

                mExcessBalance.setVisibility(View.GONE);
                confimationtext.setVisibility(View.GONE);
            }
            // Confirm button visibility set after the excess-paid rows.
            mpartyes.setVisibility(View.VISIBLE);

        }
        return view;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // No just closes this dialog without contacting the server or touching the target
        // fragment.
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog().dismiss();
            }
        });
        // A single-click listener, so rapid repeated taps on the confirm button do not start
        // several prompts.
        mpartyes.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The button hides on the first tap. Choosing "No", or cancelling the prompt,
                // shows it again.
                mpartyes.setVisibility(View.GONE);
                // Each status asks the same question but sends a different bill type and amount on
                // Yes.
                if (status.equalsIgnoreCase("paid")) {

                    AlertDialog.Builder alertDialogBuilder=new AlertDialog.Builder(getContext());
                    alertDialogBuilder.setMessage("Do you want to update the package ?").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Paid sends bill type 1 with the collected amount parsed as a number.
                            sendBaseChangeRequest(1,Double.valueOf(mEnteramount));



                        }
                    }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // cancel rather than dismiss, so the cancel handling registered below
                            // runs and the confirm button comes back.
                            dialog.cancel();
                        }
                    });


                    AlertDialog confirmdialog=alertDialogBuilder.create();
                    confirmdialog.show();
                    // Set once the prompt is shown, so only the Yes or No buttons or the back key
                    // close it.
                    confirmdialog.setCanceledOnTouchOutside(false);
                    // Links the prompt's cancel to the confirm button, matching the behaviour
                    // noted at the top of this listener.
                    CommonUtils.showAgainOnCancel(confirmdialog, mpartyes);


                } else if (status.equalsIgnoreCase("unpaid")) {
                    AlertDialog.Builder alertDialogBuilder=new AlertDialog.Builder(getContext());
                    alertDialogBuilder.setMessage("Do you want to update the package ?").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                           // Unpaid sends bill type 2 with 0.0 as the amount, not the collected
                           // amount shown on screen.
                           sendBaseChangeRequest(2,0.0);

                        }
                    }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });


                    AlertDialog confirmdialog=alertDialogBuilder.create();
                    confirmdialog.show();
                    confirmdialog.setCanceledOnTouchOutside(false);
                    CommonUtils.showAgainOnCancel(confirmdialog, mpartyes);



                } else if (status.equalsIgnoreCase("partialpaid")) {
                    AlertDialog.Builder alertDialogBuilder=new AlertDialog.Builder(getContext());
                    alertDialogBuilder.setMessage("Do you want to update the package ?").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {



                            // Partial paid sends bill type 3 with the collected amount.
                            sendBaseChangeRequest(3,Double.valueOf(mEnteramount));

                        }
                    }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });


                    AlertDialog confirmdialog=alertDialogBuilder.create();
                    confirmdialog.show();
                    confirmdialog.setCanceledOnTouchOutside(false);
                    CommonUtils.showAgainOnCancel(confirmdialog, mpartyes);



                } else if (status.equalsIgnoreCase("excesspaid")) {
                    AlertDialog.Builder alertDialogBuilder=new AlertDialog.Builder(getContext());
                    alertDialogBuilder.setMessage("Do you want to update the package ?").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                            // Excess paid sends bill type 4 with the collected amount; the
                            // overpayment is not sent separately.
                            sendBaseChangeRequest(4,Double.valueOf(mEnteramount));

                        }
                    }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });


                    AlertDialog confirmdialog=alertDialogBuilder.create();
                    confirmdialog.show();
                    confirmdialog.setCanceledOnTouchOutside(false);
                    CommonUtils.showAgainOnCancel(confirmdialog, mpartyes);



                }
            }

        });

    }


    /**
     * Sends the base change asynchronously. The bill type comes from the status and enteramt is
     * the amount to record; the due amount, smart card, package and plan values come from the
     * fields set in onCreate.
     */
    private void sendBaseChangeRequest(int billType, Double enteramt) {


        // Login values come from the default shared preferences; a missing key yields an empty
        // string, or 0 for operatorId, and is sent as that.
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getContext());
        String androidId = settings.getString("androidId", "");
        String deviceId = settings.getString("deviceId", "");
        String passWord = settings.getString("passWord", "");
        int operatorId = settings.getInt("operatorId", 0);


        // A fresh service is built on each request against the base URL Constants gives for this
        // context.
        ApiClient apiClient= ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));

        // Builds the call only; nothing goes over the network until enqueue.
        Call<String> basechange = apiClient.sendBaseChangepackage(androidId,deviceId,passWord,operatorId,smartcard,packageid,plantype,planvalue,billType,sdueamount,enteramt);

        // Shown before enqueue, so it is up for the whole call and blocks the screen until a
        // callback cancels it.
        progressDialog.show();
        // Retrofit runs these callbacks on the Android main thread, so they may touch the views
        // and dialogs directly.
        basechange.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                    // Cancelled first, so the progress dialog closes whatever the server replied.
                    progressDialog.cancel();
                Log.i(TAG,"ResponseCode : "+response.code());
                Log.i(TAG,"---------------------------------------");
                Log.i(TAG, "onResponse: "+response.body());

                String data= response.body();
                Log.i(TAG, "onResponse: "+data);

                // An unsuccessful HTTP response leaves the body null, so the HTTP status message
                // is passed on instead and shown as an error.
                basechange(data != null ? data : response.message());

                Log.i(TAG,"----------------------------------------");

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network or conversion failure closes this dialog and the target's dialog, then
                // calls the target's closingdialog, after showing a red failure alert.
                progressDialog.cancel();
                mInfo = Responseinfodialog.alertshow(getContext(),"CONNECTION FAILURE",Color.RED);
                mInfo.show();
                getDialog().dismiss();
                mTargetFragment.getDialog().dismiss();
                mTargetFragment.closingdialog();
                t.printStackTrace();
            }
        });

    }

    /**
     * A reply counts as success only if, trimmed and lowercased, it equals "success", so "
     * Success\n" also passes. Any other text is shown as-is as the error.
     */
    private void basechange(String data){
        if (data.trim().toLowerCase().equals("success")) {
            // On success the alert is shown before this dialog and the target's dialog are
            // dismissed.
            mInfo = Responseinfodialog.alertshow(getContext(), "SUCCESS", Color.DKGRAY);
            mInfo.show();
            getDialog().dismiss();

         mTargetFragment.getDialog().dismiss();



                // The target refreshes its page before it is told to close.
                mTargetFragment.refreshpage();
                mTargetFragment.closingdialog();







        }else {
            // On a failed reply only this dialog is dismissed; the target dialog stays open so the
            // user can try again from it.
            mInfo = Responseinfodialog.alertshow(getContext(),data,Color.RED);
            mInfo.show();
            getDialog().dismiss();
        }
    }
}
