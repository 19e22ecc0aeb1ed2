/*
 * Shows products as check box rows labelled with package name and product id, and keeps each
 * ProductDetailsResponse's selected flag in step with its box. The selection is kept in the model
 * list, not in the views. That way the list passed in holds the user's choice, and recycled rows
 * show the right state.
 */
package com.melvaria.rlcopro.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.model.ProductDetailsResponse;

import java.util.List;

public class ProductAddSubscriberAdapter extends RecyclerView.Adapter<ProductAddSubscriberAdapter.ProductViewHolder> {
    private Context mContext;
    private List<ProductDetailsResponse> mResponseList;


    public ProductAddSubscriberAdapter(Context mContext, List<ProductDetailsResponse> mResponseList) {
        this.mContext = mContext;
        this.mResponseList = mResponseList;

    }

    @Override
    public ProductAddSubscriberAdapter.ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.rv_add_tax_subscriber, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Example: package "Basic" with product id 12 shows as "Basic(12)", with no space before
        // the bracket.
        String packageName = mResponseList.get(position).getPackageName() + "(" +
                mResponseList.get(position).getProductId() + ")";
        holder.mName.setText(packageName);
        // Removing the old listener first keeps setChecked from firing it. Otherwise, restoring a
        // recycled row's state would write into the item that row showed before.
        holder.mCheckBox.setOnCheckedChangeListener(null);
        holder.mCheckBox.setChecked(mResponseList.get(position).isSelected());

        holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // getAdapterPosition reads the holder's position when the box changes, so the flag
                // goes to the item the row shows now even if items have moved since binding.
                mResponseList.get(holder.getAdapterPosition()).setSelected(isChecked);

            }
        });
    }

    @Override
    public int getItemCount() {
        return mResponseList.size();
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_name)
        TextView mName;
        @BindView(R.id.rv_checkBox)
        CheckBox mCheckBox;

        public ProductViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
