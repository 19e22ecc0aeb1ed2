/*
 * Lists expiring cards, one row per card, with customer, address, smartcard, box id, mobile,
 * expiry, package name and addon and alacarte counts. Each row's checkbox sets the item's selected
 * flag, records its adapter position in a list handed to the AddSubscriberSendDetails singleton,
 * and reports the card and package id to the SmartCardAlaCarte listener. The select-all choice
 * given to the constructor is pushed to every item during binding, guarded by a bind counter. A
 * channel-list icon opens ActiveChannelListDialog for the row's card.
 */
package com.melvaria.rlcopro.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.activities.NavigationActivity;
import com.melvaria.rlcopro.dialogFragments.ActiveChannelListDialog;
import com.melvaria.rlcopro.helper.AddSubscriberSendDetails;
import com.melvaria.rlcopro.model.ExpiryCardListResponse;

import java.util.ArrayList;
import java.util.List;

public class BulkRechargeAdapter extends RecyclerView.Adapter<BulkRechargeAdapter.MyViewHolder> {

    private static final String TAG = BulkRechargeAdapter.class.getSimpleName();
    private List<ExpiryCardListResponse> mResponseList;
    private Context mContext;
    private SmartCardAlaCarte mListener;
    private boolean mSelectAll;
    /**
     * Counts bind calls, and is compared with position + 1 to decide when to run the select-all
     * pass.
     */
    private Integer Newposition = 0;
    /**
     * Adapter positions of rows checked since creation; the same list object is handed to the
     * singleton on each change.
     */
    private ArrayList<Integer> mSelectedPositionList = new ArrayList<>();


    public interface SmartCardAlaCarte {
        void checkSelection(boolean status,String smartCard,Integer productId);
    }

    /**
     * activity is used as the Context and must be a NavigationActivity, since the channel-list
     * dialog casts it to one.
     */
    public BulkRechargeAdapter(List<ExpiryCardListResponse> mResponseList, FragmentActivity activity,
                               boolean mSelectAll, SmartCardAlaCarte smartCardAlaCarte) {
        this.mResponseList = mResponseList;
        this.mContext = activity;
        this.mListener = smartCardAlaCarte;
        this.mSelectAll = mSelectAll;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.bulkrechargeadapter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        final ExpiryCardListResponse mAllExpiryList = mResponseList.get(position);
        AddSubscriberSendDetails getsmartlist = AddSubscriberSendDetails.getInstance();
        if(getsmartlist.getSmartcardid()!=null){
            getsmartlist.getSmartcardid();
        }
        // Apply the select-all state to every item while the counter keeps pace with the bound positions
        Newposition=Newposition+1;
        // Trace: the counter starts at 0. The first bind of position 0 raises it to 1, which
        // equals 0 + 1, so it becomes 2 and the pass runs. Binding position 1 next raises it to 3,
        // which is not 2, so binding in order runs the pass only once.
        if (Newposition == (position + 1)) {
            Newposition = Newposition + 1;
            if (mSelectAll) {
                // The pass overwrites every item's selected flag and calls the listener once per
                // item, so a list of 5 cards produces 5 calls.
                for (int i = 0; i < mResponseList.size(); i++) {
                    mResponseList.get(i).setSelected(true);
                    mListener.checkSelection(true,mResponseList.get(i).getSmartcard(),mResponseList.get(i).getPackageid());
                }
            } else {
                for (int i = 0; i < mResponseList.size(); i++) {
                    mResponseList.get(i).setSelected(false);
                    mListener.checkSelection(false,mResponseList.get(i).getSmartcard(),mResponseList.get(i).getPackageid());
                }
            }
        }
        holder.mSubscriberName.setText(mAllExpiryList.getCustomerName());
        holder.mAddress.setText(mAllExpiryList.getAddress());
        holder.mSmartCard.setText(mAllExpiryList.getSmartcard());
        holder.mBoxid.setText(mAllExpiryList.getBoxid());
        holder.mMobileno.setText(mAllExpiryList.getMobileno());
        holder.mPackageAmount.setText(mAllExpiryList.getExpiry());
        holder.mCastype.setText(mAllExpiryList.getPackagename());
        holder.mAddon.setText("ADDON:"+mAllExpiryList.getmAddonCount()+" | ALACARTE:"+mAllExpiryList.getmALacarteCount());

        // Removing the old listener first keeps setChecked on a recycled holder from reporting a
        // change for the previous card.
        holder.mAllSwitch.setOnCheckedChangeListener(null);
        holder.mAllSwitch.setChecked(mAllExpiryList.isSelected());
        holder.mAllSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                String smartcard = mAllExpiryList.getSmartcard();
                Integer productId = mAllExpiryList.getPackageid();

                // mSelectedPositionList holds adapter positions. Because position is an Integer,
                // remove(position) removes that value, not the element at that index.
                final Integer position = holder.getAdapterPosition();
                // The flag is written on the item at the current adapter position, read at click
                // time rather than at bind.
                mResponseList.get(holder.getAdapterPosition()).setSelected(isChecked);
                if (isChecked == true) {
                    mSelectedPositionList.add(position);
                    Log.i("productidlist",String.valueOf(mSelectedPositionList));
                        AddSubscriberSendDetails mDetails = AddSubscriberSendDetails.getInstance();
                        // The singleton gets the same list reference each time, so it always sees
                        // the current set of positions.
                        mDetails.setSmartcardid(mSelectedPositionList);
                    mListener.checkSelection(isChecked,mAllExpiryList.getSmartcard(),mAllExpiryList.getPackageid());

                } else {
                        mSelectedPositionList.remove(position);
                        AddSubscriberSendDetails mDetails = AddSubscriberSendDetails.getInstance();
                        mDetails.setSmartcardid(mSelectedPositionList);
                    mListener.checkSelection(isChecked,mAllExpiryList.getSmartcard(),mAllExpiryList.getPackageid());

                }
            }
        });
        // Card and name are captured at bind so that the click opens the dialog for this row's
        // card.
        String mSmartCard = mAllExpiryList.getSmartcard();
        String mCustomerName = mAllExpiryList.getCustomerName();
        holder.mChannellist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showActiveChannelListDialog("ChannelList",mSmartCard,mCustomerName);
            }
        });
    }

    private void showActiveChannelListDialog(String channellist, String mSmartCard, String mCustomerName) {
        ActiveChannelListDialog channelListDialog = ActiveChannelListDialog.newInstance(mSmartCard,mCustomerName);
        channelListDialog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        // The dialog is shown through the activity's support fragment manager under the tag
        // fragment_package_update.
        channelListDialog.show(((NavigationActivity) mContext).getSupportFragmentManager(), "fragment_package_update");
    }
    @Override
    public int getItemCount() {
        return mResponseList.size();
    }


    /**
     * ButterKnife.bind assigns the annotated views; the fields stay package-private so the binding
     * class can set them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.BulkPar_Name)
        TextView mSubscriberName;
        @BindView(R.id.BulkPar_Smartcard)
        TextView mBoxid;
        @BindView(R.id.BulkPar_PackageAmount)
        TextView mPackageAmount;
        @BindView(R.id.BulkPar_Address)
        TextView mSmartCard;
        @BindView(R.id.BulkPar_Boxid)
        TextView mMobileno;
        @BindView(R.id.BulkPar_MobileNo)
        TextView mAddress;
        @BindView(R.id.BulkPar_CasType)
        TextView mCastype;
        @BindView(R.id.BulkPar_Addonalac)
        TextView mAddon;
        @BindView(R.id.BulkPar_Switch)
        CheckBox mAllSwitch;
        @BindView(R.id.BulkChannellistBtn)
        ImageView mChannellist;


        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
