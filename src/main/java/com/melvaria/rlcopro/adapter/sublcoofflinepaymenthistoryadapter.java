/*
 * Lists offline payment history entries, one row per Sublcoofflinehistory with its date, amount
 * and retailer name, plus a deduct button that is shown only for entries not yet deducted. Tapping
 * the button opens a Yes/No confirmation in showDialogs. Yes goes to openDialog, which shows a
 * RefundDialog built from that entry's retailer id, name, date, amount and log id. The context
 * given to the constructor is later cast to FragmentActivity to reach its fragment manager, so it
 * has to be one.
 */
package com.melvaria.rlcopro.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.activities.OfflineRechargeHistoryDialog;
import com.melvaria.rlcopro.dialogFragments.RefundDialog;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.PaymentName;
import com.melvaria.rlcopro.model.Sublcoofflinehistory;
import com.melvaria.rlcopro.model.razorpaymerchantkey;

import java.util.List;

public class sublcoofflinepaymenthistoryadapter extends RecyclerView.Adapter<sublcoofflinepaymenthistoryadapter.Myviewholder> {
    private List<Sublcoofflinehistory> mPaymentResponse;

    private Context context;
    private Activity rechargehis;
    private static final int CODE_CHANNEL_LIST = 99;
    private List<PaymentName> mpayname;
    private List<razorpaymerchantkey> mId;
    private Boolean orderstatus;
    private String mTitle;
    private AlertDialog mInfo;
    private String merchantname;
    private String morderId;
    private Integer mRefresh;
    private ProgressDialog progressDialog;
    private static String TAG = operatoronlinehistoryadapter.class.getSimpleName();
    /**
     * Keeps a reference to the caller's list rather than a copy; rows and the item count always
     * read from it.
     */
    public sublcoofflinepaymenthistoryadapter(List<Sublcoofflinehistory> paymentHistory, OfflineRechargeHistoryDialog context) {
        this.mPaymentResponse = paymentHistory;
        this.context = context;

    }

    @Override
    public sublcoofflinepaymenthistoryadapter.Myviewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =LayoutInflater.from(context).inflate(R.layout.offline_payment_adapter,parent,false);
        progressDialog = CommonUtils.getProgressDialog(context);
        return new sublcoofflinepaymenthistoryadapter.Myviewholder(view);
    }

    public class Myviewholder extends RecyclerView.ViewHolder {


        @BindView(R.id.sub_transactiondate)
        TextView mTransactionDate;

        @BindView(R.id.refund_payamount)
        TextView mpaidamount;

        @BindView(R.id.tdate)
        TextView tdate;
        @BindView(R.id.Tv_retailname)
        TextView mRetailername;
        @BindView(R.id.refund_sub)
        Button mDeductButton;

        public Myviewholder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    @Override
    public void onBindViewHolder(final sublcoofflinepaymenthistoryadapter.Myviewholder myviewholder, int i) {
        // The listener below captures this entry object, not the index, so a click uses the entry
        // bound to this holder at that time.
        final Sublcoofflinehistory msubpayres = mPaymentResponse.get(i);
        String mrechargedate = mPaymentResponse.get(i).getMrechargedate();
        Double amount = mPaymentResponse.get(i).getAmount();


        // Already deducted transactions cannot be deducted again
        if (mPaymentResponse.get(i).getmDeduction()) {
            myviewholder.mDeductButton.setVisibility(View.GONE);
        } else {
            // Both states are set because holders are recycled; a button hidden for a deducted row
            // would otherwise stay hidden in a reused one.
            myviewholder.mDeductButton.setVisibility(View.VISIBLE);
        }

        String mretailername = mPaymentResponse.get(i).getMretailername();


        myviewholder.mTransactionDate.setText(mrechargedate);
        // Concatenating a Double prints its decimal form, so an amount of 150 shows as "₹  150.0".
        myviewholder.mpaidamount.setText("₹  " + amount);
        myviewholder.tdate.setText("Transaction Date");
        myviewholder.mRetailername.setText(mretailername);


        // Each bind installs a fresh listener, replacing the one left by the entry this holder
        // showed before.
        myviewholder.mDeductButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer retailerId = msubpayres.getMretailerid();
                String mretailername = msubpayres.getMretailername();
                String mrechargedate = msubpayres.getMrechargedate();
                Double amount = msubpayres.getAmount();
                Integer mLogId = msubpayres.getmLogId();
                showDialogs(retailerId, mretailername, mrechargedate, amount, mLogId);
            }
        });


    }

    /**
     * The confirmation only asks: nothing changes until Yes opens the refund dialog, and No just
     * dismisses.
     */
    private void showDialogs(Integer retailerId, String mretailername, String mrechargedate, Double amount, Integer mLogId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("Do you want to Deduct this transaction ? ")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openDialog(retailerId,mretailername,mrechargedate,amount,mLogId);
                    }
                })


                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // The message view exists only once the dialog is shown, so its text size is changed after
        // show().
        TextView messageView = alertDialog.findViewById(android.R.id.message);
        messageView.setTextSize(20);

    }
    private void openDialog( Integer retailerId,String mretailername,String mrechargedate,Double amount,Integer LogId) {
        // The cast fails with ClassCastException if the context is not a FragmentActivity.
        FragmentManager ft = ((FragmentActivity) context).getSupportFragmentManager();
        RefundDialog deductDialog = RefundDialog.newInstance(retailerId,mretailername,mrechargedate,amount,LogId);
        // Shows the refund dialog with no frame and the AppCompat alert theme, under the fragment
        // manager tag "fragment_alert".
        deductDialog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        deductDialog.show(ft, "fragment_alert");
    }

    @Override
    public int getItemCount() {
        return mPaymentResponse.size();
    }


}
