/*
 * Shows a list of subscriber smart-card records in a RecyclerView, using one of two row modes
 * chosen by the title passed in. Rows for "countlist" show card, box, expiry and address, with
 * refresh, cash-collection, call and channel-list actions. Any other title shows the subscriber's
 * login username and password, with an inline editor for password and lock state. Each bind reads
 * fields from the record at that position and attaches listeners that start activities, open
 * dialog fragments on the hosting NavigationActivity, or send Retrofit requests. Both requests
 * read credentials from default shared preferences, show the shared progress dialog, and report
 * results through Responseinfodialog alerts kept in mInfo.
 */
package com.melvaria.rlcopro.adapter;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.activities.CashCollectionActivity;
import com.melvaria.rlcopro.activities.NavigationActivity;
import com.melvaria.rlcopro.activities.SubscriberDetails;
import com.melvaria.rlcopro.dialogFragments.ActiveChannelListDialog;
import com.melvaria.rlcopro.dialogFragments.LcoRechageHistoryDialog;
import com.melvaria.rlcopro.helper.CircleImageTransform;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.model.SmartCardTotalResponse;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SmartCardSearchAdapter extends RecyclerView.Adapter<SmartCardSearchAdapter.MyViewHolder> {

    /**
     * Used for inflation, toasts, dialogs and starting activities. Several actions cast it to
     * NavigationActivity, so it must be that activity for those paths.
     */
    private Context context;
    private static final int REQUEST_PHONE_CALL = 171;
    private List<SmartCardTotalResponse> mSmartCardResponse;
    private static final int CODE_CHANNEL_LIST = 99;
    /**
     * Row mode: exactly "countlist" selects the card-detail layout in onBindViewHolder, and any
     * other value selects the login-editor layout.
     */
    private String mTitle;
    /**
     * Lock state last chosen on any row's switch, shared by all rows. sendresponse overwrites it
     * with the submitted value before handleUpdationResponse reads it.
     */
    private boolean mStatusEnable;
    /**
     * Replaced on every onCreateViewHolder call, so the show and cancel calls in the request
     * methods act on the most recently created dialog.
     */
    private ProgressDialog progressDialog;
    private static String TAG = SmartCardSearchAdapter.class.getSimpleName();
    /**
     * Latest result alert; each new message replaces the reference before it is shown.
     */
    private AlertDialog mInfo;
    /**
     * Set only in the cash-collection click handler, just before both values are put into the
     * intent.
     */
    private String mSmartcard_number;
    /**
     * In card-detail mode, compared with "Active" to decide whether the call icon is hidden. Only
     * the two longer constructors set it.
     */
    private String mStatusTitle;
    private String cashsubname;
    /**
     * When non-null, decides whether card-detail rows show login credentials ("areawise", in any
     * case) or the package name and plain box id.
     */
    private String mStatusTitles;


    /**
     * Keeps the given list itself, not a copy, so any later changes the caller makes to it show up
     * on the next bind.
     */
    public SmartCardSearchAdapter(List<SmartCardTotalResponse> mSmartCardResponse, Context context, String mTitle) {
        this.mSmartCardResponse = mSmartCardResponse;
        this.context = context;
        this.mTitle = mTitle;
    }

    public SmartCardSearchAdapter(List<SmartCardTotalResponse> mSmartCardResponse, Context mContext,
                                  String mTitle, String txt, String mStatusTitle) {
        this.mSmartCardResponse = mSmartCardResponse;
        this.context = mContext;
        this.mTitle = mTitle;
        this.mStatusTitle = mStatusTitle;
    }


    public SmartCardSearchAdapter(List<SmartCardTotalResponse> mSmartCardResponse, Context mContext,
                                  String mTitle, String txt, String mStatusTitle, String mStatusTitles) {
        this.mSmartCardResponse = mSmartCardResponse;
        this.context = mContext;
        this.mTitle = mTitle;
        this.mStatusTitle = mStatusTitle;
        this.mStatusTitles = mStatusTitles;
    }


    /**
     * Inflates one row without attaching it to parent, as RecyclerView requires. It also builds a
     * new progress dialog that replaces the shared one.
     */
    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.rv_subscriber_list_item, parent, false);
        progressDialog = CommonUtils.getProgressDialog(context);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Read at bind time and captured by the channel-list listener, so that listener uses the
        // record that held this position when the row was bound.
        final String mSmartCard = mSmartCardResponse.get(position).getSmartcard();
        final String mCustomerName = mSmartCardResponse.get(position).getCustomerName();

        if (mTitle.equals("countlist")) {

            holder.mCustomerName.setText(mSmartCardResponse.get(position).getCustomerName());
            holder.mSmartcardNumber.setText(mSmartCardResponse.get(position).getSmartcard());

            // Recurring cards show the recurring marker. The explicit GONE matters because a
            // reused row may still show the marker from an earlier record.
            if (mSmartCardResponse.get(position).isCardrecurring()) {
                holder.mRecurringStatus.setVisibility(View.VISIBLE);
            } else {
                holder.mRecurringStatus.setVisibility(View.GONE);
            }

            holder.mSmartcardNumber.setVisibility(View.VISIBLE);
            holder.mBoxid.setVisibility(View.VISIBLE);
            // Joins the box id and CAS name; for example, "B12" and "X" give "B12(X)". The block
            // below may overwrite this text.
            holder.mBoxid.setText(mSmartCardResponse.get(position).getBoxid() + "(" + mSmartCardResponse.get(position).getCasname() + ")");


            // If mStatusTitles is null, the combined box text from above stays and the package
            // line keeps whatever visibility it already had.
            if (mStatusTitles != null) {

                // For example, "AreaWise" matches here, so the package and box lines become the
                // subscriber's username and password.
                if (mStatusTitles.equalsIgnoreCase("areawise")) {

                    holder.mPackagename.setVisibility(View.VISIBLE);
                    holder.mPackagename.setText("USERNAME : " + mSmartCardResponse.get(position).getSubusername());
                    holder.mBoxid.setVisibility(View.VISIBLE);
                    holder.mBoxid.setText("PASSWORD : " + mSmartCardResponse.get(position).getSubpassword());
                } else {

                    holder.mPackagename.setVisibility(View.VISIBLE);
                    holder.mPackagename.setText(mSmartCardResponse.get(position).getPackagename());
                    holder.mBoxid.setVisibility(View.VISIBLE);
                    holder.mBoxid.setText(mSmartCardResponse.get(position).getBoxid());
                }
            }

            // Card-detail mode shows its action icons and the expiry, and hides the login editor
            // and status label used by the other mode.
            holder.mExpiryDate.setVisibility(View.VISIBLE);
            holder.mChannellist.setVisibility(View.VISIBLE);
            holder.mLoginLayout.setVisibility(View.GONE);
            holder.mStatus.setVisibility(View.GONE);
            holder.mRefresh.setVisibility(View.VISIBLE);
            holder.cashcollection.setVisibility(View.VISIBLE);
            holder.mCall.setVisibility(View.VISIBLE);

            holder.mSmartcardNumber.setText(mSmartCardResponse.get(position).getSmartcard());
            holder.mExpiryDate.setText(mSmartCardResponse.get(position).getExpirydatedisplay());
            holder.mMobileNumber.setText(mSmartCardResponse.get(position).getMobileNo());

            // Captured for the refresh and call listeners, which therefore use values from bind
            // time. The cash-collection handler re-reads the list when tapped.
            final String address = mSmartCardResponse.get(position).getAddress();
            final String smartcard = mSmartCardResponse.get(position).getSmartcard();
            final String mobileno = mSmartCardResponse.get(position).getMobileNo();

            // An empty address shows "No Address "; otherwise the address is shown with
            // surrounding whitespace trimmed.
            if (address.equals("")) {

                holder.mSmartCardNo.setText("No Address ");


            } else {


                holder.mSmartCardNo.setText(mSmartCardResponse.get(position).getAddress().trim());


            }
            holder.mRefresh.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    showReactivateDialog(smartcard);

                }
            });

            holder.cashcollection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Read from the list at click time, using the position captured at bind, and
                    // stored in fields before being put into the intent.
                    mSmartcard_number = mSmartCardResponse.get(position).getSmartcard();

                    cashsubname = mSmartCardResponse.get(position).getCustomerName();

                    Intent intent = new Intent(context, CashCollectionActivity.class);
                    intent.putExtra("smartcardCash", mSmartcard_number);
                    intent.putExtra("subscriberCash", cashsubname);
                    context.startActivity(intent);

                }

            });


            holder.mCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    customercall(mobileno);

                }

            });

            // Runs after the call icon was made visible above, so for an "Active" status title the
            // icon ends up hidden.
            if (mStatusTitle.equals("Active")) {

                holder.mCall.setVisibility(View.GONE);

            } else {

                holder.mCall.setVisibility(View.VISIBLE);
            }


            // String.valueOf turns a null image into the text "null", so Glide always receives a
            // non-null string.
            final String imageUrl = String.valueOf(mSmartCardResponse.get(position).getImage());

            // Both the placeholder and the error image are the default subscriber icon, so a
            // missing or failed image still fills the circle.
            final RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .centerInside()
                    .transform(new CircleImageTransform(context))
                    .placeholder(R.drawable.subscriber_drawer_icon)
                    .error(R.drawable.subscriber_drawer_icon);

            Glide.with(context).load(imageUrl).apply(requestOptions).into(holder.mSubscriberImage);

        } else {

            // Login-editor mode reuses the smart-card and package lines to show the username and
            // password, and presets the editor with the current password and lock state.
            holder.mSmartcardNumber.setVisibility(View.VISIBLE);
            holder.mBoxid.setVisibility(View.VISIBLE);
            holder.mPackagename.setVisibility(View.VISIBLE);
            holder.mStatus.setVisibility(View.VISIBLE);
            holder.mCustomerName.setText(mSmartCardResponse.get(position).getCustomerName());
            holder.mMobileNumber.setText(mSmartCardResponse.get(position).getMobileNo());
            holder.mSmartcardNumber.setText("USERNAME : " + mSmartCardResponse.get(position).getSubusername());
            holder.mPackagename.setText("PASSWORD : " + mSmartCardResponse.get(position).getSubpassword());
            holder.mPasswordEdit.setText(mSmartCardResponse.get(position).getSubpassword());
            // Called before this bind attaches its listener, so a listener left on this holder by
            // an earlier bind, if any, also runs and copies the value into mStatusEnable.
            holder.mStatusEdit.setChecked(mSmartCardResponse.get(position).getSublock());
            // Both states show the same label; only the colour tells them apart, green when the
            // lock flag is true and red otherwise.
            if (mSmartCardResponse.get(position).getSublock()) {

                holder.mStatus.setText("|||||\n" +
                        "Edit");
                holder.mStatus.setTextColor(context.getResources().getColor(R.color.green));
            } else {

                holder.mStatus.setText("|||||\n" +
                        "Edit");
                holder.mStatus.setTextColor(Color.RED);
            }

            final String imageUrl = String.valueOf(mSmartCardResponse.get(position).getImage());

            final RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .centerInside()
                    .transform(new CircleImageTransform(context))
                    .placeholder(R.drawable.subscriber_drawer_icon)
                    .error(R.drawable.subscriber_drawer_icon);

            Glide.with(context).load(imageUrl).apply(requestOptions).into(holder.mSubscriberImage);
            // Only records the switch state in the shared field; nothing is sent until OK is
            // pressed.
            holder.mStatusEdit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    mStatusEnable = isChecked;
                }
            });
            // Tapping the status label reveals the editor. Cancel hides it again without restoring
            // any edited values.
            holder.mStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    holder.mLoginLayout.setVisibility(View.VISIBLE);
                }
            });

            holder.mCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    holder.mLoginLayout.setVisibility(View.GONE);
                }
            });

            // The subscriber id is read at click time from the bound position. An empty password
            // field shows a toast and sends nothing; otherwise the text and the switch's current
            // state go to sendresponse.
            holder.mOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    final String subId = String.valueOf(mSmartCardResponse.get(position).getSubId());
                    if (holder.mPasswordEdit.getText().toString() != null &&
                            !holder.mPasswordEdit.getText().toString().isEmpty()) {
                        String password = holder.mPasswordEdit.getText().toString();
                        sendresponse(holder, password, holder.mStatusEdit.isChecked(), subId);
                    } else {

                        Toast.makeText(context, "PLEASE ENTER PASSWORD", Toast.LENGTH_SHORT).show();
                    }

                }
            });


            // Same address rule as card-detail mode: an empty string shows "No Address ", and
            // anything else is trimmed.
            if (mSmartCardResponse.get(position).getAddress().equals("")) {

                holder.mSmartCardNo.setText("No Address ");

            } else {


                holder.mSmartCardNo.setText(mSmartCardResponse.get(position).getAddress().trim());


            }

        }

        // Attached in both modes. The id, name and mobile number are read when the button is
        // tapped, and only a Yes answer opens the recharge-history dialog.
        holder.mReportPdf.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                final Integer subid = mSmartCardResponse.get(position).getSubId();
                final String customername = mSmartCardResponse.get(position).getCustomerName();
                final String mobilenumber = mSmartCardResponse.get(position).getMobileNo();


                AlertDialog.Builder mBuilder = new AlertDialog.Builder(context);
                mBuilder.setMessage("Do you want to Get Subscriber Recharge History ?");
                mBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        showdialog(subid, customername, mobilenumber);

                    }
                });
                mBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alert11 = mBuilder.create();
                alert11.show();
                // The message view exists only after show, so it is looked up afterwards and
                // enlarged to 20sp.
                TextView textView = alert11.findViewById(android.R.id.message);
                textView.setTextSize(20);

            }

        });

        holder.mChannellist.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                showActiveChannelListDialog("ChannelList", mSmartCard, mCustomerName);

            }

        });

    }

    /**
     * Sends a new password and lock state for one subscriber, along with credentials from default
     * shared preferences; missing strings become "" and a missing operator id becomes 0. The
     * progress dialog is shown before the call is queued and cancelled in both callbacks.
     */
    private void sendresponse(final MyViewHolder holder, final String passwords, final boolean enabel, final String subId) {
        SharedPreferences mSharepreferance = PreferenceManager.getDefaultSharedPreferences(context);
        final String androidId = mSharepreferance.getString("androidId", "");
        final String deviceId = mSharepreferance.getString("deviceId", "");
        final String passWord = mSharepreferance.getString("passWord", "");
        final int operatorId = mSharepreferance.getInt("operatorId", 0);

        // A new service is built for every request, against the base URL that Constants returns
        // for this context.
        ApiClient apiService = ServiceGenerator.
                createService(ApiClient.class, Constants.getInstance().getBASE_URL(context));
        retrofit2.Call<String> call = apiService.changeloginsub(androidId, deviceId,
                passWord, operatorId, passwords, enabel, subId);
        progressDialog.show();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(retrofit2.Call<String> call, Response<String> response) {
                progressDialog.cancel();
                Log.i(TAG, "Response Code : " + response.code());
                // A response without a body is only logged; no dialog tells the user.
                if (response.body() != null) {
                    // The holder may have been recycled for another subscriber while the request
                    // ran. It is updated only if it sits at a valid position whose subscriber id
                    // still matches; otherwise null is passed and only the alert appears.
                    int current = holder.getAdapterPosition();
                    boolean sameRow = current != RecyclerView.NO_POSITION
                            && String.valueOf(mSmartCardResponse.get(current).getSubId()).equals(subId);
                    // Must run before handleUpdationResponse, which reads the lock state from this
                    // shared field rather than from a parameter.
                    mStatusEnable = enabel;
                    handleUpdationResponse(response.body(), sameRow ? holder : null, passwords);
                } else {
                    Log.i(TAG, "Response: is Empty ");
                }

            }

            @Override
            public void onFailure(retrofit2.Call<String> call, Throwable t) {
                progressDialog.cancel();
                // Transport errors, such as no connection or a timeout, end here with a fixed red
                // message, and the stack trace is printed.
                mInfo = Responseinfodialog
                        .alertshow(context, "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }

    /**
     * Treats the reply as success when, trimmed and lower-cased, it equals "success", so "
     * Success\n" counts but "success!" does not. On success, a non-null holder shows the new
     * password, sets switch and label colour from mStatusEnable, and closes the editor. Any other
     * reply is shown verbatim in red.
     */
    private void handleUpdationResponse(String response, MyViewHolder holder, String password) {

        if (response.trim().toLowerCase().equals("success")) {
            if (holder != null) {
                holder.mPackagename.setText("PASSWORD :" + password);
                holder.mStatusEdit.setChecked(mStatusEnable);
                if (mStatusEnable) {

                    holder.mStatus.setTextColor(context.getResources().getColor(R.color.green));
                } else {

                    holder.mStatus.setTextColor(Color.RED);
                }
                holder.mLoginLayout.setVisibility(View.GONE);
            }
            mInfo = Responseinfodialog
                    .alertshow(context, "Success", Color.DKGRAY);
            mInfo.show();

        } else {

            mInfo = Responseinfodialog
                    .alertshow(context, response, Color.RED);
            mInfo.show();
        }
    }

    /**
     * Null, empty or "0" count as no number. ACTION_DIAL only fills in the dialer, so nothing is
     * dialled until the user acts; the intent is started through the context cast to
     * NavigationActivity.
     */
    private void customercall(String mobileNumber) {
        if (mobileNumber != null && !mobileNumber.isEmpty() && !mobileNumber.equals("0")) {
            Intent callcustomer = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", mobileNumber, null));
            ((NavigationActivity) context).startActivity(callcustomer);

        } else {
            Toast.makeText(context, "NO MOBILE NUMBER ", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the active channel list for one card and customer as a frameless dialog on
     * NavigationActivity's fragment manager.
     */
    private void showActiveChannelListDialog(String ChannelList, String mSmartCard, String mCustomerName) {

        DialogFragment dialogFragment = ActiveChannelListDialog.newInstance(mSmartCard, mCustomerName);
        dialogFragment.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        dialogFragment.show(((NavigationActivity) context).getSupportFragmentManager(),
                "fragment_package_update");
    }

    /**
     * Opens the recharge history for one subscriber, passing the id, name and mobile number and
     * filling the remaining arguments with empty strings and 0.
     */
    private void showdialog(Integer subid, String customername, String mobilenumber) {

        DialogFragment dialogFragment = LcoRechageHistoryDialog.newInstance("", "",
                subid, customername, "", mobilenumber, "", 0, "");
        dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
        dialogFragment.show(((NavigationActivity) context).getSupportFragmentManager(), "Title");

    }

    /**
     * Asks before refreshing a card; only Yes calls smartCardReactivation. As with the report
     * prompt, the message is enlarged after show.
     */
    private void showReactivateDialog(final String smartcard) {

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(context);
        mBuilder.setMessage("Do you want to Refresh the Smartcard ?");
        mBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                smartCardReactivation(smartcard);
                dialog.dismiss();
            }
        });
        mBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert11 = mBuilder.create();
        alert11.show();
        TextView textView = alert11.findViewById(android.R.id.message);
        textView.setTextSize(20);
    }

    /**
     * Uses the same credential lookup and request pattern as sendresponse, here to refresh one
     * card. A missing body shows "REFRESH FAILED" and a transport failure shows "CONNECTION
     * FAILURE".
     */
    private void smartCardReactivation(String smartcard) {
        SharedPreferences mPreferences = PreferenceManager
                .getDefaultSharedPreferences(context);
        final String androidId = mPreferences.getString("androidId", "");
        final String deviceId = mPreferences.getString("deviceId", "");
        final String passWord = mPreferences.getString("passWord", "");
        final int operatorId = mPreferences.getInt("operatorId", 0);
        ApiClient apiService = ServiceGenerator.
                createService(ApiClient.class, Constants.getInstance().getBASE_URL(context));
        Call<String> call = apiService.reActivateSmartCard(androidId, deviceId, passWord,
                operatorId, smartcard);
        progressDialog.show();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progressDialog.cancel();
                if (response.body() != null) {
                    checkReactivationStatus(response.body());
                } else {
                    mInfo = Responseinfodialog
                            .alertshow(context, "REFRESH FAILED", Color.RED);
                    mInfo.show();
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.cancel();
                mInfo = Responseinfodialog
                        .alertshow(context, "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });

    }

    /**
     * Same success test as handleUpdationResponse: a trimmed, case-insensitive match of "success".
     * Any other text is shown in red exactly as the server sent it.
     */
    private void checkReactivationStatus(String response) {

        if (response.trim().toLowerCase().equals("success")) {

            mInfo = Responseinfodialog
                    .alertshow(context, "SUCCESS", Color.DKGRAY);
            mInfo.show();


        } else {

            mInfo = Responseinfodialog
                    .alertshow(context, response, Color.RED);
            mInfo.show();
        }

    }

    @Override
    public int getItemCount() {
        // Counts the current list, which filterList or filterList1 may have replaced.
        return mSmartCardResponse.size();
    }

    /**
     * Swaps in the given list by reference and rebinds every row; filterList1 below does exactly
     * the same.
     */
    public void filterList(ArrayList<SmartCardTotalResponse> filterList) {
        this.mSmartCardResponse = filterList;
        notifyDataSetChanged();
    }

    public void filterList1(ArrayList<SmartCardTotalResponse> filterList) {
        this.mSmartCardResponse = filterList;
        notifyDataSetChanged();
    }

    /**
     * An inner class, not static, so its row click handler can read the adapter's current list and
     * context.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_customer_name)
        TextView mCustomerName;
        @BindView(R.id.tv_smartcard_no)
        TextView mSmartCardNo;
        @BindView(R.id.tv_mobile_number)
        TextView mMobileNumber;
        @BindView(R.id.tv_smartcardnumber)
        TextView mSmartcardNumber;
        @BindView(R.id.tv_package_name)
        TextView mPackagename;
        @BindView(R.id.tv_boxid)
        TextView mBoxid;
        @BindView(R.id.ReportpdfBtn)
        ImageButton mReportPdf;
        @BindView(R.id.expiry_date)
        TextView mExpiryDate;
        @BindView(R.id.ChannellistBtn)
        ImageButton mChannellist;
        @BindView(R.id.subrefresh)
        ImageView mRefresh;
        @BindView(R.id.subcall)
        ImageView mCall;
        @BindView(R.id.short_cashcollection)
        ImageView cashcollection;
        @BindView(R.id.Edit_login)
        LinearLayout mLoginLayout;
        @BindView(R.id.usertv)
        EditText mPasswordEdit;
        @BindView(R.id.passtv)
        SwitchCompat mStatusEdit;
        @BindView(R.id.Cancelbtn)
        Button mCancel;
        @BindView(R.id.Okbtn)
        Button mOk;
        @BindView(R.id.status)
        TextView mStatus;
        @BindView(R.id.RecurringStatus)
        TextView mRecurringStatus;
        @BindView(R.id.imgsub)
        CircleImageView mSubscriberImage;

        /**
         * Binds every annotated field to its view in the row, then sets a whole-row click handler.
         */
        public MyViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);

            // Opens the subscriber details screen for the tapped row
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time. NO_POSITION occurs while a row is being
                    // removed or the data awaits a layout pass, and such clicks are ignored.
                    final int layoutPosition = getAdapterPosition();
                    if (layoutPosition != RecyclerView.NO_POSITION) {
                        final Integer subid = mSmartCardResponse.get(layoutPosition).getSubId();
                        final Integer operatorid = mSmartCardResponse.get(layoutPosition).getOperatorId();
                        final String name = mSmartCardResponse.get(layoutPosition).getCustomerName();
                        final String smartcard = mSmartCardResponse.get(layoutPosition).getSmartcard();
                        mSmartCardResponse.get(layoutPosition).getSmartcard();
                        mSmartCardResponse.get(layoutPosition).getSmartcard();
                        Intent intent = new Intent(context, SubscriberDetails.class);
                        intent.putExtra("subId", subid);
                        intent.putExtra("operatorId", operatorid);
                        intent.putExtra("subname", name);
                        intent.putExtra("smartcardnumber", smartcard);
                        // Needed when context is not an activity, since starting an activity from
                        // a non-activity context requires a new task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }
            });

        }
    }
}
