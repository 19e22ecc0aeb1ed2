/*
 * Lists smartcards whose package is near or past expiry, one row per ExpiryCardListResponse,
 * showing customer, smartcard, box id, package, expiry date, mobile number and address. Tapping
 * the row opens SubscriberDetails, and the reactivate label opens ManagePackage with extras chosen
 * by the item's status. The call control opens the dialer, casting mContext to NavigationActivity,
 * so the hosting context must be one. filterList replaces the backing list, and the row tap reads
 * mResponseList at click time, so it resolves against the list currently shown.
 */
package com.melvaria.rlcopro.adapter;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.telephony.SmsManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.activities.ManagePackage;
import com.melvaria.rlcopro.activities.NavigationActivity;
import com.melvaria.rlcopro.activities.SubscriberDetails;
import com.melvaria.rlcopro.fragment.ExpirySmartcardFragment;
import com.melvaria.rlcopro.model.ExpiryCardListResponse;

import java.util.ArrayList;
import java.util.List;

public class ExpiryListAdapter extends RecyclerView.Adapter<ExpiryListAdapter.MyViewHolder> {

    private List<ExpiryCardListResponse> mResponseList;
    private Context mContext;

    private static final int REQUEST_PHONE_CALL =10;

    int selectedPosition = -1;


    /**
     * The activity and fragment are stored as given. The list is kept by reference and must be
     * non-null, as getItemCount reads its size.
     */
    public ExpiryListAdapter(List<ExpiryCardListResponse> RespoonseList, FragmentActivity mcontext, ExpirySmartcardFragment expirySmartcardFragment) {
        this.mResponseList = RespoonseList;
        mContext = mcontext;
        fragment = expirySmartcardFragment;

    }

    @Override
    public ExpiryListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.expirylistadapter, parent, false);
        return new ExpiryListAdapter.MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(ExpiryListAdapter.MyViewHolder holder, int position) {
        android.content.SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        pref.getString("operatorname", "");
        final ExpiryCardListResponse currentItemlist = mResponseList.get(position);


        // getMrenewel decides whether the reactivate label is shown; GONE rather than INVISIBLE
        // lets the row close up the space.
        if (currentItemlist.getMrenewel()) {


            holder.mReactivate.setVisibility(View.VISIBLE);

        } else {
            holder.mReactivate.setVisibility(View.GONE);

        }
        // The customer name must be non-null, since it is upper-cased before display; the other
        // fields go straight to setText.
        holder.mcustomername.setText((currentItemlist.getCustomerName()).toUpperCase());
        holder.msmartcard.setText(currentItemlist.getSmartcard());
        holder.mboxid.setText(currentItemlist.getBoxid());
        holder.mpackagename.setText(currentItemlist.getPackagename());
        // The displayed date uses getExpiry, while the date sent on to ManagePackage is read
        // separately from getExpirydate.
        holder.mexpirydate.setText(currentItemlist.getExpiry());
        holder.mmobilno.setText(currentItemlist.getMobileno());
        holder.mAddress.setText(currentItemlist.getAddress());

        final String smartcard = currentItemlist.getSmartcard();
        final String customername = currentItemlist.getCustomerName();
        final String  mobileno = currentItemlist.getMobileno();
        final String packagename = currentItemlist.getPackagename();
        final String Expirydate = currentItemlist.getExpirydate();

        // Status is captured now and compared when reactivate is clicked, so it must be non-null.
        // Only the exact string Expired, case included, takes the extend path; anything else takes
        // extend1.
        final String expirystatus = currentItemlist.getmStatus();


        holder.mReactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(expirystatus.equals("Expired")){
                     extend(smartcard,customername,packagename,expirystatus,currentItemlist);
                }else{
                    extend1(smartcard,customername,packagename,expirystatus,Expirydate,currentItemlist);
                }
            }
        });

        holder.mCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialer receives the number read when the row was bound, not one looked up in
                // the current list.
                customercall(mobileno);
            }
        });

    }

    private void alertdialog(String customerName,String mobilenumber, String expiryDate,String smartcard,String operatorName) {

        AlertDialog.Builder builder = new AlertDialog.Builder((NavigationActivity) mContext);
        final String messageinfo = "Hi ! "+customerName+",  Your Package will be Expired on this Date ("+expiryDate+") .Please contact your operator and recharge immediately ,Your smartcard number is("+smartcard+"),By("+operatorName+")";

        builder.setMessage(messageinfo+"\n\nDo you want to send This message ? ")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sendTheMessage(messageinfo,mobilenumber);
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();// User clicked as Cancel. Will cancel the dialog.
                    }

                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }
      private void sendTheMessage(String msg, String number) {
        try {
            SmsManager smsManager = SmsManager.getDefault();
            ArrayList<String> parts = smsManager.divideMessage(msg);
            smsManager.sendMultipartTextMessage(number, null, parts, null, null);
            Toast.makeText(mContext, "Message Sended Successfully", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(mContext, "Message Not  Sended", Toast.LENGTH_SHORT).show();
        }
    }




    private static final int SMS_PERMISSION_CODE = 178;
    private ExpirySmartcardFragment fragment;

    private String TItle = "";



    /*  customerCall()
     * Opens the dialer with the customer's mobile number,
     * which needs no permission.
     */
    private void customercall(String mMobile) {
        // ACTION_DIAL only opens the dialer, so no CALL_PHONE permission is asked for.
        if (mMobile != null && !mMobile.isEmpty() && !mMobile.equals("0")) {
            // Uri.fromParts builds a tel: URI from the number. A null, empty or literal 0 number
            // shows a toast instead, so 0 counts as no number.
            Intent callintent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", mMobile, null));
            ((NavigationActivity) mContext).startActivity(callintent);
        } else {
            Toast.makeText(mContext, "NO MOBILE NUMBER ", Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * Opens ManagePackage for an expired card with reference set to expiry. The casId, subId and
     * expiry date come from card itself, while name, package and smartcard are the values captured
     * at bind time. Both this and extend1 also send expcancel set to cancelbtn.
     */
    public void extend(String smartcard, String subscriberName, String packageName,String status,ExpiryCardListResponse card) {

        Intent intent=new Intent(mContext, ManagePackage.class);
        intent.putExtra("mcasid",card.getCasId());
        intent.putExtra("subscriberid",card.getSubId());
        intent.putExtra("expirydate",card.getExpirydate());
        intent.putExtra("packagename",packageName);
        intent.putExtra("smartcard",smartcard);
        intent.putExtra("subscribername",subscriberName);
        intent.putExtra("reference","expiry");
        intent.putExtra("status",status);
        intent.putExtra("expcancel","cancelbtn");

        mContext.startActivity(intent);


    }

    /**
     * Same launch as extend, but for a card not yet expired: reference is notexpiry and an extra
     * displayexpiry is taken from DisplayExpiry. The reactivate handler passes getExpirydate here,
     * so from that caller expirydate and displayexpiry carry the same value.
     */
    public void extend1(String smartcard, String subscriberName, String packageName,String status,String DisplayExpiry,ExpiryCardListResponse card) {

        Intent intent=new Intent(mContext, ManagePackage.class);
        intent.putExtra("mcasid",card.getCasId());
        intent.putExtra("subscriberid",card.getSubId());
        intent.putExtra("expirydate",card.getExpirydate());
        intent.putExtra("packagename",packageName);
        intent.putExtra("smartcard",smartcard);
        intent.putExtra("subscribername",subscriberName);
        intent.putExtra("reference","notexpiry");
        intent.putExtra("status",status);
        intent.putExtra("displayexpiry",DisplayExpiry);
        intent.putExtra("expcancel","cancelbtn");

        mContext.startActivity(intent);




        }

    @Override
    public int getItemCount() {
        return mResponseList.size();
    }


    /**
     * The new list is used as is, not copied, and all rows are rebound. Row taps read
     * mResponseList at click time, so after the swap they resolve against the filtered list.
     */
    public void filterList(ArrayList<ExpiryCardListResponse> filterlist) {
        mResponseList = filterlist;
        notifyDataSetChanged();
    }


    /**
     * Holds the views of one expiry row. ButterKnife fills the fields through the matching binding
     * class, and the constructor wires the row tap.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.Expiry_smartcard)
        TextView msmartcard;

        @BindView(R.id.Expiry_packagename)
        TextView mpackagename;

        @BindView(R.id.Expiry_expirydate)
        TextView mexpirydate;

        @BindView(R.id.Expiry_customername)
        TextView mcustomername;

        @BindView(R.id.Expiry_boxid)
        TextView mboxid;

        @BindView(R.id.Expiry_reactivate)
        TextView mReactivate;
        @BindView(R.id.Expiry_address)
        TextView mAddress;

        @BindView(R.id.Expiry_mobileno)
        TextView mmobilno;

        @BindView(R.id.mexplay)
        LinearLayout mexlayout;

        @BindView(R.id.Btn_Expiry_phone)
        TextView mCall;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The row listener is set once per holder, not per bind, so it looks up the item by
            // its current adapter position instead of capturing one. NO_POSITION, as during
            // removal, is ignored.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                            int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {

                        Integer subid = (mResponseList.get(position).getSubId());
                        String customername = (mResponseList.get(position).getCustomerName());
                        String smartcard = (mResponseList.get(position).getSmartcard());
                        Intent in = new Intent(mContext, SubscriberDetails.class);
                        in.putExtra("subId", subid);
                        in.putExtra("smartcardnumber", smartcard);
                        in.putExtra("subname",customername);
                        // FLAG_ACTIVITY_NEW_TASK lets the start work even from a context that is
                        // not an Activity.
                        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(in);

                        }

                    }




            });


        }


    }
}
