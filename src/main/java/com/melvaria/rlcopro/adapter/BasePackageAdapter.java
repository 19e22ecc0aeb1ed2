/*
 * Lists base packages with their customer rate and a discount button per row. Binding reads the
 * package's order id, LCO commission, MSO amount, name and customer amount into final locals. A
 * click on the button hands these values to PackagediscountsettingDialog, which is shown through
 * the hosting activity's fragment manager.
 */
package com.melvaria.rlcopro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.activities.PackagewiseDiscountfixActivity;
import com.melvaria.rlcopro.dialogFragments.PackagediscountsettingDialog;
import com.melvaria.rlcopro.model.Basepackagedata;

import java.util.List;

public class BasePackageAdapter extends RecyclerView.Adapter<BasePackageAdapter.MyViewHolder> {
    private List<Basepackagedata> mBasepacklist;
    private Context context;

    /**
     * Takes the activity as its Context; the click handler later casts that context to
     * FragmentActivity to reach its fragment manager.
     */
    public BasePackageAdapter(PackagewiseDiscountfixActivity packagewiseDiscountfixActivity,List<Basepackagedata>mBasepacklist) {
        this.context =packagewiseDiscountfixActivity;
        this.mBasepacklist = mBasepacklist;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.mybasepackadapter,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        Basepackagedata basepackagedata = mBasepacklist.get(position);
        // Values are read once at bind time and captured by the click listener, so the dialog gets
        // this row's figures.
        final Integer morderId = basepackagedata.getmOrderId();
        final double mLcocommission = basepackagedata.getmLcocommision();
        final double mMsoamount = basepackagedata.getmMsoamount();
        final String mpackagename = basepackagedata.getMpackagename();
        final String mrate = basepackagedata.getmCustomeramount();
        holder.mbasepackrate.setText("Rate  : "+ mBasepacklist.get(position).getmCustomeramount());
        // The package name must be non-null, since toUpperCase is called on it.
        holder.mbasepackname.setText(String.valueOf(mBasepacklist.get(position).getMpackagename().toUpperCase()));
        holder.mdiscount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Recovers the fragment manager from the stored context; this relies on the
                // constructor's activity being a FragmentActivity.
                FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
                // Argument order matters here: order id, commission, name, rate string, then MSO
                // amount.
                PackagediscountsettingDialog discountDialog = PackagediscountsettingDialog.newInstance(morderId, mLcocommission, mpackagename,mrate,mMsoamount);
                discountDialog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
                discountDialog.show(fm, "fragment_alert");
            }
        });


    }

    @Override
    public int getItemCount() {
        // mBasepacklist must be non-null, as size is called on it directly.
        return mBasepacklist.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.Basepackname)
        TextView mbasepackname;
        @BindView(R.id.basepack_rate)
        TextView mbasepackrate;
        @BindView(R.id.dis_btn)
        Button mdiscount;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
