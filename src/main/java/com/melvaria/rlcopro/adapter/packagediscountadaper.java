/*
 * Fills a RecyclerView with one row per plan, showing its month, actual amount, current customer
 * amount and an editable discount. The constructor builds minsideplanwiselist in step with
 * mplanwiselist, so one position indexes both lists. getItemCount counts the outer list, while
 * onBindViewHolder takes all row text from the inner one. Whether the discount field can be edited
 * comes from comparing mMSOamt with the parsed mcustamt, so every row gets the same answer.
 */
package com.melvaria.rlcopro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.model.planwisedisdata;

import java.util.ArrayList;
import java.util.List;

public class packagediscountadaper extends RecyclerView.Adapter<packagediscountadaper.MyviewHolder> {
    private Context mcontext;
    private List<planwisedisdata> mplanwiselist;
    private List<planwisedisdata.Getinsideplandata> minsideplanwiselist;
    private String mcustamt;
    private Double mcur_amt;
    private Double LCOCOM;
    private Double mMSOamt;
    private String mEnteramt;


    /**
     * Non-static inner class, so a holder can reach the adapter's lists; ButterKnife.bind fills
     * its four fields through the matching _ViewBinding class.
     */
    public class MyviewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.plan_month)
        TextView mPlanmonth;
        @BindView(R.id.act_amount)
        TextView mActualamt;
        @BindView(R.id.enter_dis_amt)
        EditText mEnterdis;
        @BindView(R.id.curr_amt)
        TextView mCurrentamount;

        public MyviewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
           int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                planwisedisdata.Getinsideplandata data= minsideplanwiselist.get(position);
                String amount = data.getMactualamount();
            }

        }
    }

    public packagediscountadaper(Context context, List<planwisedisdata> planwiselist, Double lcocom, Double MSOamt, String customeramt) {
        mcontext=context;
        mplanwiselist=planwiselist;
        LCOCOM=lcocom;
        mMSOamt=MSOamt;
        mcustamt=customeramt;
        // One inner entry per plan, the plan's first detail, as PackagediscountsettingDialog reads
        // each plan.
        minsideplanwiselist = new ArrayList<>();
        for (planwisedisdata plan : planwiselist) {
            // A plan whose getmProductdetails list is empty makes get(0) throw here, so
            // construction needs at least one detail per plan.
            minsideplanwiselist.add(plan.getmProductdetails().get(0));
        }
    }



    @Override
    public MyviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the row RecyclerView layout params;
        // RecyclerView adds the view itself.
        View view= LayoutInflater.from(mcontext).inflate(R.layout.plandiscount_adapter, parent, false);
        return new MyviewHolder(view);
    }



    @Override
    public void onBindViewHolder(MyviewHolder holder, int position) {
        planwisedisdata data=mplanwiselist.get(position);
        // Discount entry is only allowed when the customer amount covers the MSO amount
        if(mMSOamt>Double.parseDouble(mcustamt)){
            // Example: mMSOamt 200 and mcustamt "150" gives 200 > 150, so the field is disabled;
            // "250" enables it. A null or non-numeric mcustamt makes parseDouble throw.
            holder.mEnterdis.setEnabled(false);

        }else {
            // Both branches set the state because holders are recycled, so a reused holder never
            // keeps the state of the row it showed before.
            holder.mEnterdis.setEnabled(true);
        }


        // Row text reads the inner plan list at the same position, which holds this plan's entry.
        holder.mPlanmonth.setText(String.valueOf(minsideplanwiselist.get(position).getMmonthwiseplan()));
        holder.mActualamt.setText(minsideplanwiselist.get(position).getMactualamount());
        holder.mCurrentamount.setText(minsideplanwiselist.get(position).getMcurrentcusamt());
        holder.mEnterdis.setText(String.valueOf(minsideplanwiselist.get(position).getMplandis()));

    }

    @Override
    public int getItemCount() {
        // This matches the inner list's length only while the caller's list stays unchanged, since
        // minsideplanwiselist is built once in the constructor.
        return mplanwiselist.size();
    }
}
