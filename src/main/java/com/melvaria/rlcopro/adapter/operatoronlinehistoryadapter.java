/*
 * Lists online recharge history rows, each with date, amount, remarks and transaction id. For rows
 * whose refresh value is 1, it shows one action button chosen by the stored "gatewayname". Under
 * "AGREEPAYMENT", the retry button asks for confirmation, then sends the transaction id to the
 * refresh endpoint and writes the reply into the row's remarks. Under "RAZORPAY", the refresh
 * button asks for confirmation, sends the order and transaction id to the retry endpoint, and
 * opens RazorPayActivity with the first element of the reply. Both calls share one progress dialog
 * and the mInfo alert field.
 */
package com.melvaria.rlcopro.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.activities.OnlineRechargeOperatorhistory;
import com.melvaria.rlcopro.activities.RazorPayActivity;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.PaymentName;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.model.OperatorOnlineHistory;
import com.melvaria.rlcopro.model.razorpaymerchantkey;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class operatoronlinehistoryadapter extends RecyclerView.Adapter<operatoronlinehistoryadapter.MyViewHolder> implements PaymentResultWithDataListener {
    /**
     * Rows to show, kept as the caller passed them.
     */
    private List<OperatorOnlineHistory> mOnlinePaymentResponse;
    private static final int CODE_CHANNEL_LIST = 99;
    private Activity rechargehis;
    /**
     * Created in onCreateViewHolder, so it exists only once a row has been created. Both network
     * calls show it and cancel it.
     */
    private ProgressDialog progressDialog;
    private Context context;
    private static String TAG = operatoronlinehistoryadapter.class.getSimpleName();
    private List<razorpaymerchantkey> mId;
    /**
     * Holds the most recent alert; each reply or failure replaces it.
     */
    private AlertDialog mInfo;
    private String merchantname;
    private String mTitle;
    private List<PaymentName> mpayname;
    private String morderId;
    private Boolean orderstatus;
    private Integer mRefresh;

    /**
     * The history activity is the context for inflation, dialogs, preferences and starting
     * RazorPayActivity.
     */
    public operatoronlinehistoryadapter(List<OperatorOnlineHistory> mOnlinePaymentResponse, OnlineRechargeOperatorhistory onlineRechargeActivity) {
        this.mOnlinePaymentResponse = mOnlinePaymentResponse;
        this.context = onlineRechargeActivity;
    }


    @NonNull

    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.onlinerechargeadapter, parent, false);
        // Each new holder makes a new dialog, and the field keeps the latest one.
        progressDialog = CommonUtils.getProgressDialog(context);
        return new operatoronlinehistoryadapter.MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {


        final OperatorOnlineHistory mbillresponselist = mOnlinePaymentResponse.get(position);

        // refresh is unboxed only when the gateway name matches, because && checks the name first.
        Integer refresh = mbillresponselist.getRazorpay_refresh();


        String transactiondate = mOnlinePaymentResponse.get(position).getTransactiondate();
        String remarks = mOnlinePaymentResponse.get(position).getRemarks();
        Double amount = mOnlinePaymentResponse.get(position).getAmount();
        final String transactionid = mOnlinePaymentResponse.get(position).getTransactionid();


        holder.mPayDate.setText(transactiondate);
        // The Double is concatenated in Java's default format, so 150 becomes "₹  150.0".
        holder.mPayamount.setText("₹  " + amount);
        holder.mremarks.setText(remarks);
        holder.mTransactionId.setText(transactionid);


        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String gatewayname = preferences.getString("gatewayname", "");

        // Example: gateway "razorpay" with refresh 1 skips this branch and matches the next, so
        // only the refresh button shows. Any other gateway or refresh value hides both buttons.
        // Both visibilities are set every time because views are recycled.
        if (gatewayname.equalsIgnoreCase("AGREEPAYMENT") && refresh == 1) {
            holder.mRetryButton.setVisibility(View.VISIBLE);
            holder.mRefreshButton.setVisibility(View.GONE);

        } else if (gatewayname.equalsIgnoreCase("RAZORPAY") && refresh == 1) {
            holder.mRetryButton.setVisibility(View.GONE);
            holder.mRefreshButton.setVisibility(View.VISIBLE);

        } else {
            holder.mRetryButton.setVisibility(View.GONE);
            holder.mRefreshButton.setVisibility(View.GONE);
        }

        // Listeners are set again on every bind, so a recycled holder acts on its current row.
        // position and transactionid are captured from this bind.
        holder.mRetryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showDialog(transactionid, position, holder);

            }
        });

        holder.mRefreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Read at click time from the row object captured at bind.
                final String orderids = mbillresponselist.getOrderId();
                final String transactionid = mbillresponselist.getTransactionid();

                showDialogs(orderids, transactionid);

            }
        });

    }

    /**
     * Confirmation for the refresh button: Yes starts retryPayment, and No only dismisses the
     * dialog.
     */
    private void showDialogs(String orderid, String transactionid) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setMessage("Do you want to  retry this transaction ? ").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


                retryPayment(orderid, transactionid);
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
        // The message view can be found only after show(), so the lookup must follow it.
        TextView textView = alertDialog.findViewById(android.R.id.message);
        textView.setTextSize(20);

    }

    /**
     * Sends the order and transaction id with the stored device ids, password and operator id.
     * Missing values fall back to "" or 0.
     */
    private void retryPayment(String orderids, String tid) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String androidid = preferences.getString("androidId", "");
        String deviceid = preferences.getString("deviceId", "");
        String password = preferences.getString("passWord", "");
        int operatorId = preferences.getInt("operatorId", 0);


        ApiClient service = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(context));

        Call<List<razorpaymerchantkey>> call = service.sendRetryTo(androidid, deviceid, password, operatorId, tid, orderids);

        // Shown while the call runs; both callbacks cancel it.
        progressDialog.show();

        call.enqueue(new Callback<List<razorpaymerchantkey>>() {
            @Override
            public void onResponse(Call<List<razorpaymerchantkey>> call, Response<List<razorpaymerchantkey>> response) {


                progressDialog.cancel();
                int statusCode = response.code();
                Log.i(TAG, "ResponseCode: " + statusCode);
                // A null body, as with a non-2xx reply, closes the dialog and shows a failure message.
                if (response.body() == null) {
                    mInfo = Responseinfodialog.alertshow(context, "RETRY FAILED", Color.RED);
                    mInfo.show();
                }
                // A body present goes to handleresponse, which opens the payment screen.
                if (response.body() != null) {


                    handleresponse(response.body());


                }

            }

            @Override
            public void onFailure(Call<List<razorpaymerchantkey>> call, Throwable t) {
                mInfo = Responseinfodialog.alertshow(context, "CONNECTION FAILURE", Color.RED);
                mInfo.show();

                progressDialog.cancel();

            }
        });


    }

    /**
     * Uses only the first element of the reply, so an empty list throws at get(0).
     */
    private void handleresponse(List<razorpaymerchantkey> body) {


        mId = body;
        String orderid = mId.get(0).getmId();
        String rlogo = mId.get(0).getmLogo();
        String contactnumber = mId.get(0).getmContact();
        String mpayname = mId.get(0).getmName();
        String mailid = mId.get(0).getmMail();
        String ivid = mId.get(0).getmIv();
        String warningstatus = mId.get(0).getMwarningResponse();

        Boolean orderstatus = mId.get(0).getmOrderStatus();


        // RazorPayActivity reads these extras by key. "referedtitle" carries its own name as its
        // value, and the Boolean status may be null.
        Intent intent = new Intent(context, RazorPayActivity.class);
        intent.putExtra("referedtitle", "referedtitle");
        intent.putExtra("orderId", orderid);
        intent.putExtra("rcontactno", contactnumber);
        intent.putExtra("logo", rlogo);
        intent.putExtra("name", mpayname);
        intent.putExtra("mail", mailid);
        intent.putExtra("Iv", ivid);
        intent.putExtra("rstatus", orderstatus);
        intent.putExtra("rwarningresponse", warningstatus);
        context.startActivity(intent);
    }


    /**
     * Confirmation for the retry button; the position and holder pass through to the reply
     * handler.
     */
    private void showDialog(final String transactionid, final Integer positions, final MyViewHolder holder) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setMessage("Do you want to  retry this transaction ? ").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


                sendRetryOption(transactionid, positions, holder);
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
        TextView textView = alertDialog.findViewById(android.R.id.message);
        textView.setTextSize(20);


    }

    /**
     * Sends the transaction id to the refresh endpoint. The reply text goes to checkRefreshStatus
     * together with the holder bound at click time.
     */
    private void sendRetryOption(String transactionId, final Integer positions, MyViewHolder holder) {

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String androidid = preferences.getString("androidId", "");
        String deviceid = preferences.getString("deviceId", "");
        String password = preferences.getString("passWord", "");
        int operatorId = preferences.getInt("operatorId", 0);
        Integer position = positions;


        ApiClient service = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(context));

        Call<String> call = service.sendRefreshTo(androidid, deviceid, password, operatorId, transactionId);

        progressDialog.show();

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {


                progressDialog.cancel();
                int statusCode = response.code();
                Log.i(TAG, "ResponseCode: " + statusCode);
                // With no body, the reply is only logged; the progress dialog is already
                // cancelled.
                if (response.body() != null) {


                    checkRefreshStatus(response.body(), position, holder);


                } else {
                    Log.i(TAG, "Response is Empty ");

                }


            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.cancel();
                mInfo = Responseinfodialog.alertshow(context, "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });

    }


    /**
     * Trims and lower-cases the reply before comparing, so " Success " counts. Success shows a
     * "SUCCESS" alert; any other text is shown as it is in an alert and a toast. Either way the
     * row's remarks become the raw reply.
     */
    private void checkRefreshStatus(String body, Integer positions, MyViewHolder holder) {


        if (body.trim().toLowerCase().equals("success")) {


            mInfo = Responseinfodialog.alertshow(context, "SUCCESS", Color.DKGRAY);
            mInfo.show();
            holder.mremarks.setText(body);


        } else {


            mInfo = Responseinfodialog.alertshow(context, body, Color.BLUE);
            mInfo.show();
            holder.mremarks.setText(body);
            Toast.makeText(context, body, Toast.LENGTH_SHORT).show();
        }


    }

    @Override
    public int getItemCount() {
        // Row count is the size of the history list.
        return mOnlinePaymentResponse.size();
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentID, PaymentData paymentData) {

    }

    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {

    }

    /**
     * Non-static holder whose annotated fields are filled from the row view by id.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.Tv_paydate)
        TextView mPayDate;
        @BindView(R.id.Tv_payamount)
        TextView mPayamount;
        @BindView(R.id.Tv_remarks)
        TextView mremarks;
        @BindView(R.id.resend_msg)
        ImageView mRetryButton;
        @BindView(R.id.Tv_transactionid)
        TextView mTransactionId;
        @BindView(R.id.resends_msg)
        ImageView mRefreshButton;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }
    }
}
