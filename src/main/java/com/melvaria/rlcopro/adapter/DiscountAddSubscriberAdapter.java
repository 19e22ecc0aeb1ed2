/*
 * Shows discounts as checkable rows and records each tick in the discount objects themselves. Each
 * row shows the discount name followed by its id in parentheses, and the checkbox mirrors
 * isSelected. Toggling writes back through setSelected, so callers read the selection from the
 * list they passed in.
 */
package com.melvaria.rlcopro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.model.DiscountDetailsResponse;

import java.util.List;

public class DiscountAddSubscriberAdapter extends RecyclerView.Adapter<DiscountAddSubscriberAdapter.DiscountViewHolder> {
    private Context mContext;
    private List<DiscountDetailsResponse> mDiscountList;


    public DiscountAddSubscriberAdapter(Context context, List<DiscountDetailsResponse> discountResponseList) {
        mContext = context;
        mDiscountList = discountResponseList;
    }

    @NonNull
    @Override
    public DiscountViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.rv_add_tax_subscriber, parent, false);
        return new DiscountViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull DiscountViewHolder holder, final int position) {
        // E.g. a discount named Festive with id 7 is shown as "Festive(7)", with no space.
        String discountID = "(" + mDiscountList.get(position).getDiscountId() + ")";

        holder.mName.setText(mDiscountList.get(position).getDiscountName() + discountID);
        // The old listener is removed before setChecked; otherwise restoring a recycled row's
        // state would write it into the item that row showed before.
        holder.mCheckBox.setOnCheckedChangeListener(null);
        holder.mCheckBox.setChecked(mDiscountList.get(position).isSelected());
        holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The position is read at click time so the write lands on the item the row shows
                // now, not the one captured at bind.
                mDiscountList.get(holder.getAdapterPosition()).setSelected(isChecked);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDiscountList.size();
    }

    public class DiscountViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_name)
        TextView mName;
        @BindView(R.id.rv_checkBox)
        CheckBox mCheckBox;


        public DiscountViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
