/*
 * Shows one subscriber's products as rows with name, type, expiry, a rupee amount and a recurring
 * switch, and lets the user toggle recurring for one product. A switch change opens a confirm
 * dialog and forces the switch back to the product's stored flag. Only OK calls
 * SendPackageRecurring, which reads credentials from default shared preferences and enqueues a
 * Retrofit call. On a "success" reply, checkPackageUpdate flips the stored flag of the product at
 * changedPos and rebinds that row, so the switch follows the model, not the tap. changedPos is
 * state shared between the dialog, the request and its callback.
 */
package com.melvaria.rlcopro.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.model.RecurringListResponse;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings("ALL")
public class RecurringChildAdapter extends RecyclerView.Adapter<RecurringChildAdapter.MyViewHolder> {

    /**
     * The same list object the caller passed in. checkPackageUpdate changes products in it in
     * place, so the caller's data sees the new recurring flags.
     */
    ArrayList<RecurringListResponse.product> mproductlist;
    /**
     * smartcard goes into every product request, so all rows of one adapter act on the same card.
     */
    private String smartcard, checked, packageType;
    public Recurring mListener;

    private boolean is_recurring;
    private static final String TAG = RecurringChildAdapter.class.getSimpleName();
    private AlertDialog mInfo;
    /**
     * changedPos holds the adapter position of the row whose OK was last pressed.
     * checkPackageUpdate reads it to know which product to flip.
     */
    private Integer packageid, changedPos;
    private Boolean is_recur, parent_is_recur;

    private Context mContext;

    /**
     * Keeps the list by reference, together with the context used for inflating, dialogs,
     * preferences and toasts.
     */
    RecurringChildAdapter(Context mContext, ArrayList<RecurringListResponse.product> mproductlist, Boolean parent_is_recur, boolean is_recurring, String smartcard, Recurring mListener) {

        this.mContext = mContext;
        this.mproductlist = mproductlist;
        this.smartcard = smartcard;
        this.mListener = mListener;
        this.parent_is_recur = parent_is_recur;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still applies its layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_recurring_child_adapter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    @SuppressWarnings("ALL")
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        final RecurringListResponse.product mChildResponse = mproductlist.get(position);

        holder.mPackagename.setText(mChildResponse.getPackagename());

        holder.mPackageType.setText(mChildResponse.getProductTypeName());

        // For example, a customer_amount of 299 shows as "₹ 299".
        holder.mCustomerAmount.setText("₹ " + mChildResponse.getCustomer_amount());

        holder.mExpiryDate.setText(mChildResponse.getExpiry());

        // Clears the old listener before setChecked below, so rebinding a recycled holder does not
        // run the previous row's toggle logic or open a dialog.
        holder.mSwitch.setOnCheckedChangeListener(null);

        // Product type "1" has no recurring switch
        if (mChildResponse.getProductType().equalsIgnoreCase("1")) {
            holder.mSwitch.setVisibility(View.GONE);
        } else {
            // Visibility is set on both branches because a recycled holder may still be GONE from
            // a type "1" row.
            holder.mSwitch.setVisibility(View.VISIBLE);
        }

        holder.mSwitch.setClickable(true);
        // The field is overwritten on every bind, so it only ever holds the flag of the row bound
        // last.
        is_recur = mChildResponse.isProduct_recurring();

        Log.i("is_recur", String.valueOf(is_recur));

        // Runs with no listener attached, so the switch shows the model's flag without side
        // effects.
        holder.mSwitch.setChecked(is_recur);

        holder.mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The position is read at toggle time rather than taken from the bind-time
                // parameter, which can be stale after list changes. It is -1 (NO_POSITION) if the
                // holder is no longer laid out.
                final Integer changedposition = holder.getAdapterPosition();

                Log.i(TAG, "CHILD POSITION" + changedposition);

                // The dialog is chosen by the product's stored flag, not by isChecked. For
                // example, stored true gives the "switch off" prompt.
                final String recurringState = String.valueOf(mChildResponse.isProduct_recurring());

                final Integer packageid = Integer.valueOf(mChildResponse.getPackageid());

                final String packageType = mChildResponse.getProductType();

                Log.i(TAG, "packageType" + packageType);

                if (recurringState.equals("true")) {

                    final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
                    dialog.setMessage("Do you want to switch off Recurring ?");
                    dialog.setCancelable(true);

                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            // Set only on OK, just before the request, because
                            // SendPackageRecurring snapshots changedPos at call time.
                            changedPos = changedposition;

                            Log.i("select onswitch Checked", String.valueOf(isChecked));

                            // Sends the isChecked value from the tap that opened this dialog.
                            SendPackageRecurring(packageid, packageType, isChecked);

                        }
                    });
                    dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.dismiss();

                        }
                    });

                    // Puts the switch back on, so it keeps showing the stored flag until a success
                    // reply changes the model. Cancel or dismissal leaves the model untouched.
                    holder.mSwitch.setChecked(true);

                    dialog.show();

                } else {

                    final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
                    dialog.setMessage("Do you want to switch on Recurring ?");
                    dialog.setCancelable(true);

                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            changedPos = changedposition;

                            SendPackageRecurring(packageid, packageType, isChecked);

                        }
                    });
                    dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.dismiss();

                        }
                    });

                    // Same as the other branch: the switch returns to off until the server
                    // confirms.
                    holder.mSwitch.setChecked(false);

                    dialog.show();

                }
            }
        });
    }

    /**
     * Every call builds a fresh service and enqueues the request asynchronously. The reply is
     * handled in checkPackageUpdate, and a failure shows a red dialog.
     */
    private void SendPackageRecurring(Integer packageid, String packageType, final boolean isRecurring) {

        // This snapshot is written back to changedPos in onResponse, so the reply updates the row
        // this request was made for even if another OK changed the field meanwhile.
        final Integer requestPos = changedPos;

        SharedPreferences mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        // Missing preferences fall back to operator 0 and empty strings, and the request is still
        // sent with them.
        int operatorid = mSharedPreferences.getInt("operatorId", 0);
        String androidId = mSharedPreferences.getString("androidId", "");
        String deviceId = mSharedPreferences.getString("deviceId", "");
        String key = mSharedPreferences.getString("passWord", "");

        final ApiClient mApiService = ServiceGenerator.createService(ApiClient.class, Constants.getInstance()
                .getBASE_URL(mContext));
        Call<String> mCall = mApiService.sendpackageRecurring(androidId, deviceId, key, operatorid,
                smartcard, packageid, packageType, isRecurring);
        mCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Retrofit gives a null body for non-2xx replies, and those are dropped without
                // any message.
                if (response.body() != null) {
                    String result = response.body();
                    changedPos = requestPos;
                    checkPackageUpdate(result);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // mInfo keeps the last failure dialog that was shown.
                mInfo = Responseinfodialog.alertshow(mContext, "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }

    /**
     * Matching ignores case and surrounding whitespace, so " Success\n" counts as success.
     */
    private void checkPackageUpdate(String result) {
        if (result.trim().toLowerCase().equals("success")) {

            // The flag is flipped rather than set to the requested value. A success therefore
            // always inverts whatever the model holds at changedPos.
            RecurringListResponse.product changedProduct = mproductlist.get(changedPos);
            if (changedProduct.isProduct_recurring()) {
                changedProduct.setProduct_recurring(false);
            } else {
                changedProduct.setProduct_recurring(true);

            }
            // There is no payload-aware bind override, so the payload leads to a full
            // onBindViewHolder. That rebind sets the switch from the flipped flag.
            notifyItemChanged(changedPos, changedProduct);

            Toast.makeText(mContext, "SUCCESS", Toast.LENGTH_SHORT).show();

        } else {
            // Any other reply text is shown to the user as is.
            Toast.makeText(mContext, result, Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public int getItemCount() {
        return mproductlist.size();
    }

    /**
     * Callback carrying a position in the parent list. The parent adapter supplies an
     * implementation whose body is empty.
     */
    public interface Recurring {
        public void checkSelection(int mainAdapterPosition);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.RecurringChild_Switch)
        SwitchCompat mSwitch;
        @BindView(R.id.RecurringChild_PackageName)
        TextView mPackagename;
        @BindView(R.id.RecurringChild_PackageType)
        TextView mPackageType;
        @BindView(R.id.RecurringChild_ExpiryDate)
        TextView mExpiryDate;
        @BindView(R.id.RecurringChild_PackageAmount)
        TextView mCustomerAmount;


        public MyViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the matching ViewBinding class, and fails if any
            // id is missing from the row layout.
            ButterKnife.bind(this, view);
        }
    }
}
