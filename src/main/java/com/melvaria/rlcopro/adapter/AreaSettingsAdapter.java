/*
 * Shows area records in a RecyclerView in two looks, chosen by the Title passed to the
 * constructor. For "sublcoactivity", rows get a card background, a bold black area name and a
 * visible check box, with the operator name and status hidden. For any other title, the status and
 * operator show and the check box is hidden. In both looks each check box writes its state back
 * onto the AreaSettingsResponse, so selections can be read from the list. Title is fixed after
 * construction, so every holder of one adapter goes through the same branch and never keeps styles
 * from the other.
 */
package com.melvaria.rlcopro.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.model.AreaSettingsResponse;

import java.util.List;

public class AreaSettingsAdapter extends RecyclerView.Adapter<AreaSettingsAdapter.AreaViewHolder> {
    private List<AreaSettingsResponse> mList;
    private Context mContext;

    /**
     * Must not be null, since onBindViewHolder calls equals on it.
     */
    private String Title;

    public AreaSettingsAdapter(List<AreaSettingsResponse> mList, Context mContext, String title) {
        this.mList = mList;
        this.mContext = mContext;
        Title = title;
    }

    @NonNull
    @Override
    public AreaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.rv_area_settings_item,parent,false);
        return new AreaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AreaViewHolder holder, int position) {
        AreaSettingsResponse response = mList.get(position);
        if (Title.equals("sublcoactivity")) {
            holder.mLayout.setBackgroundResource(R.drawable.card);
            holder.mIsDelete.setVisibility(View.GONE);
            holder.mCheckbox.setVisibility(View.VISIBLE);
            holder.mOperatorName.setVisibility(View.GONE);
            // Removing the listener first keeps setChecked from firing a change callback while the
            // row is only being restored.
            holder.mCheckbox.setOnCheckedChangeListener(null);
            holder.mCheckbox.setChecked(mList.get(position).isSelected());
            holder.mCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Writes to the item at the holder's current position, so the tick follows the
                    // data after list changes.
                    mList.get(holder.getAdapterPosition()).setSelected(isChecked);
                }
            });
            holder.mAreaName.setText(response.getAreaName());
            holder.mAreaName.setTextColor(mContext.getResources().getColor(R.color.black));
            holder.mAreaName.setTypeface(holder.mAreaName.getTypeface(), Typeface.BOLD);
            holder.mOperatorName.setText(response.getOperatorName());
            holder.mPinCode.setText(String.valueOf(response.getPinCode()));
            // A getDelete of false shows the area as Active in green; true shows DeActive in red.
            if (!response.getDelete()){
                holder.mIsDelete.setText("Active");
                holder.mIsDelete.setTextColor(Color.GREEN);
            }
            else {
                holder.mIsDelete.setTextColor(Color.RED);
                holder.mIsDelete.setText("DeActive");
            }
        }else {
            holder.mIsDelete.setVisibility(View.VISIBLE);
            // The check box is hidden here yet still bound to the item's selection flag and wired
            // to update it.
            holder.mCheckbox.setVisibility(View.GONE);
            holder.mCheckbox.setOnCheckedChangeListener(null);
            holder.mCheckbox.setChecked(mList.get(position).isSelected());
            holder.mCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    mList.get(holder.getAdapterPosition()).setSelected(isChecked);
                }
            });
            holder.mOperatorName.setVisibility(View.VISIBLE);
            holder.mAreaName.setText(response.getAreaName());
            holder.mOperatorName.setText(response.getOperatorName());
            holder.mPinCode.setText(String.valueOf(response.getPinCode()));
            if (!response.getDelete()){
                holder.mIsDelete.setText("Active");
                holder.mIsDelete.setTextColor(Color.GREEN);
            }
            else {
                holder.mIsDelete.setTextColor(Color.RED);
                holder.mIsDelete.setText("DeActive");
            }
        }

    }

    @Override
    public int getItemCount() {
        // Counts mList directly, so the list must not be null.
        return mList.size();
    }

    /**
     * Keeps the given list itself and redraws every row; selection flags come from the new items.
     */
    public void filterList (List<AreaSettingsResponse> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }


    public class AreaViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_area_settings_name)
        TextView mAreaName;
        @BindView(R.id.rv_area_settings_pinCode)
        TextView mPinCode;
        @BindView(R.id.rv_area_settings_operator_name)
        TextView mOperatorName;
        @BindView(R.id.rv_area_settings_isDelete)
        TextView mIsDelete;
        @BindView(R.id.rv_area_settings_CheckBox)
        CheckBox mCheckbox;
        @BindView(R.id.AreaAdapterll)
        RelativeLayout mLayout;

        public AreaViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

}
