/*
 * Shows smart card subscriber records in a RecyclerView, one row per SmartCardTotalResponse, with
 * smart card number, box id, mobile number, customer name and area. Tapping a row opens
 * SubscriberDetails with that subscriber's id, name and smart card, plus the operator id kept in
 * default shared preferences. The row's discount button opens SubdiscountAmountActivity for its
 * smart card. The list given to a constructor or to filterList1 is held by reference, so counts
 * and clicks read whatever that list holds at the time.
 */
package com.melvaria.rlcopro.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.activities.IndividualSubscriberDiscount;
import com.melvaria.rlcopro.activities.SubdiscountAmountActivity;
import com.melvaria.rlcopro.activities.SubscriberDetails;
import com.melvaria.rlcopro.fragment.SmartCardListFragment;
import com.melvaria.rlcopro.model.SmartCardTotalResponse;

import java.util.ArrayList;
import java.util.List;

public class SubscriberlistAdapter extends RecyclerView.Adapter<SubscriberlistAdapter.MyViewHolder> {

    /**
     * Used to inflate rows, read shared preferences and start activities, so it must be non-null
     * before the first row is created.
     */
    private Context context;
    private List<SmartCardTotalResponse> mSmartCardResponse;
    /**
     * Stores the FragmentActivity as the context and keeps the fragment in mfragment.
     */
    public SubscriberlistAdapter(List<SmartCardTotalResponse> getmSmartCardResponse,SmartCardListFragment fragment, FragmentActivity context, Context context1) {
        this.context = context;
        this.mSmartCardResponse = getmSmartCardResponse;
        this.mfragment = fragment;
    }
    /**
     * Hold the values of the most recently tapped row; each tap overwrites them just before they
     * are put into the intent.
     */
    private String subname,smartcard;
    private Integer subid;
    private SmartCardListFragment mfragment;


    /**
     * Lets an IndividualSubscriberDiscount screen host the list, using that activity as the
     * context; mfragment is not set on this path.
     */
    public SubscriberlistAdapter(List<SmartCardTotalResponse> getmSmartCardResponse, IndividualSubscriberDiscount individualSubscriberDiscount) {
        this.context = individualSubscriberDiscount;
        this.mSmartCardResponse = getmSmartCardResponse;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.smartcard_adapter,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        {
            holder.mSmartCardNumber.setText(mSmartCardResponse.get(position).getSmartcard());
            holder.mBoxId.setText(mSmartCardResponse.get(position).getBoxid());
            // The txt_PackageName view shows the mobile number, not a package name.
            holder.mMobileNo.setText(mSmartCardResponse.get(position).getMobileNo());
            holder.mcusname.setText(mSmartCardResponse.get(position).getCustomerName());
            holder.mareaname.setText(mSmartCardResponse.get(position).getArea());

            holder.mdiscount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The smart card is read when the button is pressed and sent to the discount
                    // screen under the key SMARTY.
                    String smart=mSmartCardResponse.get(position).getSmartcard();
                    Log.i("smartycard",smart);
                    Intent discount=new Intent(context, SubdiscountAmountActivity.class);
                    discount.putExtra("SMARTY",smart);
                    context.startActivity(discount);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return mSmartCardResponse.size();
    }
    /**
     * Replaces the backing list reference rather than editing it, then redraws every visible row;
     * an empty list yields zero rows.
     */
    public void filterList1(ArrayList<SmartCardTotalResponse> filterRes){
        mSmartCardResponse = filterRes;
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_mSmartcard)
        TextView mSmartCardNumber;
        @BindView(R.id.txt_Boxid)
        TextView mBoxId;
        @BindView(R.id.txt_PackageName)
        TextView mMobileNo;
        @BindView(R.id.dISCOUNTLayout)
        Button mdiscount;
        @BindView(R.id.cusname)
        TextView mcusname;
        @BindView(R.id.area_name)
        TextView mareaname;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // The row click is attached once per holder rather than on every bind, so it looks up
            // the holder's current position at tap time.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
                    // operatorId falls back to 0 when no value has been saved.
                    int operatorId = sp.getInt("operatorId", 0);
                    int p = getAdapterPosition();
                    // NO_POSITION occurs while the holder is being removed or the data is
                    // changing; the tap is then ignored.
                    if (p != RecyclerView.NO_POSITION) {
                        smartcard=mSmartCardResponse.get(p).getSmartcard();
                        subid=mSmartCardResponse.get(p).getSubId();
                        subname=mSmartCardResponse.get(p).getCustomerName();
                        Intent intent=new Intent(context,SubscriberDetails.class);
                        intent.putExtra("subId",subid);
                        intent.putExtra("operatorId",operatorId);
                        intent.putExtra("subname",subname);
                        intent.putExtra("smartcardnumber",smartcard);
                        // NEW_TASK lets startActivity work even when the context is not an
                        // activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }
            });

        }
    }
}
