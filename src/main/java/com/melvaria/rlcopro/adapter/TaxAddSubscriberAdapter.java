/*
 * Lists tax entries as check box rows, each labelled with the tax name followed by its id in
 * brackets. Each row's check state is stored in its TaxDetailsResponse through isSelected and
 * setSelected. The list passed in therefore also records the user's choices, and whoever holds
 * that list can read them back.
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
import com.melvaria.rlcopro.model.TaxDetailsResponse;

import java.util.List;

public class TaxAddSubscriberAdapter extends RecyclerView.Adapter<TaxAddSubscriberAdapter.TaxViewHolder> {

    private Context mContext;
    private List<TaxDetailsResponse> mResponseList;

    public TaxAddSubscriberAdapter(Context mContext, List<TaxDetailsResponse> mResponseList) {
        this.mContext = mContext;
        this.mResponseList = mResponseList;
    }

    @NonNull
    @Override
    public TaxViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.rv_add_tax_subscriber,parent,false);
        return new TaxViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final TaxViewHolder holder, int position) {

        String taxName = mResponseList.get(position).getTaxName();
        String taxId = String.valueOf(mResponseList.get(position).getTaxId());
        // For example, a tax named GST with id 5 is labelled "GST(5)".
        String text = taxName + "(" + taxId + ")";
        holder.mTaxName.setText(text);

        // The listener is cleared first so that restoring the saved state with setChecked does not
        // fire a callback and write back into the list.
        holder.mCheckBox.setOnCheckedChangeListener(null);
        holder.mCheckBox.setChecked(mResponseList.get(position).isSelected());
        holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            // The position is read when the box is toggled, not captured at bind time, so the
            // change lands on the item the row currently shows.
            mResponseList.get(holder.getAdapterPosition()).setSelected(b);

            }
        });
    }

    @Override
    public int getItemCount() {
        return mResponseList.size();
    }

    public class TaxViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rv_name)
        TextView mTaxName;
        @BindView(R.id.rv_checkBox)
        CheckBox mCheckBox;

        public TaxViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }
}
