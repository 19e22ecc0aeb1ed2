/*
 * Lists area entries as check box rows, each with an area name and a pin code. Each check box
 * shows the selected flag of its list entry and writes changes back to it, so the list itself
 * records the user's choices. filterList swaps in another list and redraws.
 */
package com.melvaria.rlcopro.adapter;

import android.content.Context;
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
import com.melvaria.rlcopro.model.SublcoAssignedAreaResponse;

import java.util.ArrayList;
import java.util.List;

public class SubLcoAddedAreaAdapter extends RecyclerView.Adapter<SubLcoAddedAreaAdapter.AreaViewHolder> {
    private List<SublcoAssignedAreaResponse> mList;
    private Context mContext;
    private String Title;

    public SubLcoAddedAreaAdapter(List<SublcoAssignedAreaResponse> mList, Context mContext,String title) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public AreaViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View rootView = LayoutInflater
                .from(mContext)
                .inflate(R.layout.sublco_added_area,viewGroup,false);
        return new AreaViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull AreaViewHolder holder, int i) {
        SublcoAssignedAreaResponse getList = mList.get(i);
        // The background and check box visibility are set again on every bind, so a reused row
        // always starts from the same look.
        holder.mRelativeLayout.setBackgroundResource(R.drawable.card);

        holder.mCheckbox.setVisibility(View.VISIBLE);
        // The listener is removed before setChecked, so that showing the stored state does not
        // fire a listener as if the user had changed it.
        holder.mCheckbox.setOnCheckedChangeListener(null);
        holder.mCheckbox.setChecked((mList.get(i).isSelected()));
        holder.mCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Uses the holder's adapter position at click time rather than the bind-time i,
                // which may no longer match the row after the list changes.
                mList.get(holder.getAdapterPosition()).setSelected(isChecked);
            }
        });

        holder.mAreaName.setText(getList.getAreaname());

        // The pin code is turned into text with String.valueOf. For example, 12345 shows "12345".
        holder.mPinCode.setText(String.valueOf(getList.getPincode()));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    //Search Filter
    public  void filterList(ArrayList<SublcoAssignedAreaResponse> filteredlist){
        // Selection flags live on the entries themselves, so any entry present in both the old and
        // new lists keeps its check state.
        mList = filteredlist;
        notifyDataSetChanged();
    }

    public class AreaViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.subrv_area_settings_CheckBox)
        CheckBox mCheckbox;
        @BindView(R.id.subrv_area_settings_name)
        TextView mAreaName;
        @BindView(R.id.subrv_area_settings_pinCode)
        TextView mPinCode;
        @BindView(R.id.SublcoAreaAdapterll)
        RelativeLayout mRelativeLayout;

        public AreaViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
