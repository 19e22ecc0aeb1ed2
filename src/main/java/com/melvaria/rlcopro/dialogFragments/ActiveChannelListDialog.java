/*
 * Shows, in a dialog, a table of the packages active on one smartcard, each row giving package
 * name, type and expiry date. newInstance stores the smartcard and subscriber name as arguments,
 * and onCreate reads them back. onCreateView then binds the views, fills the two header labels,
 * adds the header row and starts the request. loadSubscriberPackage reads login values from
 * default SharedPreferences and enqueues the call; its response goes to handleResponse, which
 * appends one row per package under the header. mTableRow is shared scratch space reused by every
 * row builder, and because the dialog cannot be cancelled, mCancel is how it closes.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.model.Getallpackagelistbysmartcard;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActiveChannelListDialog extends DialogFragment {
    @BindView(R.id.TableLayout_Active)
    TableLayout mTablelayout;
    @BindView(R.id.Tv_Active_Smartcard)
    TextView mSmartcardTv;
    @BindView(R.id.Tv_Active_SubscriberName)
    TextView mSubscriberNameTv;
    @BindView(R.id.Btn_Active_No)
    Button mCancel;

    /**
     * Bundle keys shared by newInstance and onCreate; changing one side alone leaves the fields
     * null.
     */
    private static final String SMARTCARD = "smartcard";
    private static final String SUBSCRIBERNAME = "subscribername";
    private List<Getallpackagelistbysmartcard> mResponseList;
    private TableRow mTableRow;
    private String smartcard, subscribername;
    private ProgressDialog mProgressdialog;
    private AlertDialog mInfo;
    private static String TAG =ActiveChannelListDialog.class.getSimpleName();

    /**
     * Values go through setArguments so they survive the fragment being recreated, which uses the
     * no-argument constructor and restores the bundle.
     */
    public static ActiveChannelListDialog newInstance(String smartcard, String subscribername) {
        ActiveChannelListDialog activeChannelListDialog = new ActiveChannelListDialog();
        Bundle bundle = new Bundle();
        bundle.putString(SMARTCARD, smartcard);
        bundle.putString(SUBSCRIBERNAME, subscribername);
        activeChannelListDialog.setArguments(bundle);
        return activeChannelListDialog;
    }

    @SuppressLint("UseRequireInsteadOfGet")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments both fields stay null, and the header lines end in ":null" because
        // string concatenation prints null that way.
        if (getArguments() != null) {
            smartcard = getArguments().getString(SMARTCARD);
            subscribername = getArguments().getString(SUBSCRIBERNAME);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Wrapping the activity in R.style.mainActivity themes only the views inflated from this
        // layout.
        LayoutInflater localInflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.mainActivity));
        View view = localInflater.inflate(R.layout.fragment_active_channel_list_dialog, container, false);
        // Back presses and outside touches no longer close the dialog; the No button's listener
        // dismisses it instead.
        setCancelable(false);
        ButterKnife.bind(this, view);
        // Created before loadSubscriberPackage runs, since that method shows it right away.
        mProgressdialog= CommonUtils.getProgressDialog(getContext());
        mSmartcardTv.setText(getResources().getText(R.string.sub_det_smart_card_suspend_dg_tv_smart_card) + ":" + smartcard);
        mSubscriberNameTv.setText(getResources().getText(R.string.sub_det_smart_card_suspend_dg_tv_name) + ":" + subscribername);

        // Headers go in first so they stay the top row; response rows are appended after them.
        addHeaders();
        loadSubscriberPackage();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set here rather than in onCreateView; by now ButterKnife has filled mCancel.
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });
    }
    public void loadSubscriberPackage() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Missing keys fall back to 0 and empty strings, and the request is still sent with them.
        int operatorId = prefs.getInt("operatorId", 0);
        String androidId = prefs.getString("androidId", "");
        String deviceId = prefs.getString("deviceId", "");
        String passWord = prefs.getString("passWord", "");

        // Builds the call against the base URL from Constants and passes androidId, deviceId,
        // passWord, operatorId and smartcard in that order.
        Call<List<Getallpackagelistbysmartcard>> listCall = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext())).getSubscriberusingPackagesix(androidId, deviceId, passWord, operatorId,smartcard );
        mProgressdialog.show();
        // enqueue returns at once; Retrofit on Android delivers both callbacks on the main thread,
        // where views can be touched.
        listCall.enqueue(new Callback<List<Getallpackagelistbysmartcard>>() {
            @Override
            public void onResponse(Call<List<Getallpackagelistbysmartcard>> call, Response<List<Getallpackagelistbysmartcard>> response) {
                int statusCode = response.code();
                Log.i(TAG,"ResponseCode: "+statusCode);
                // The progress dialog is cancelled before the context check so it does not stay up
                // after the fragment has detached.
                mProgressdialog.cancel();
                // A null context means the fragment is detached, so nothing that needs views or
                // resources is attempted.
                if (getContext() == null) {
                    return;
                }
                // Retrofit gives a null body for non-2xx responses; then only a log line is
                // written and the table keeps just its header.
                if(response.body() !=null)
                    handleResponse(response.body());
                else Log.i(TAG,"Response is null");
            }

            @Override
            public void onFailure(Call<List<Getallpackagelistbysmartcard>> call, Throwable t) {
                mProgressdialog.cancel();
                if (getContext() == null) {
                    return;
                }
                // Failures to get or read a response end here and show a red connection-failure
                // alert.
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE",Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }
    private void handleResponse(List<Getallpackagelistbysmartcard> responseList) {
        // The list is kept in mResponseList; an empty list adds no rows at all, because the
        // placeholder row is only built for a null list.
        mResponseList =responseList;
        mProgressdialog.show();
        if (mResponseList !=null) {
            for (int i = 0; i < mResponseList.size(); i++) {
                mTableRow = new TableRow(getContext());
                mTableRow.setLayoutParams(new TableRow.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

                // Loads the font resource used by all three cells of this row.
                Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.secular_one);

                // Odd indexes get the gradient, so with five packages rows 1 and 3 are shaded
                // while 0, 2 and 4 stay plain.
                if (i % 2 == 1) {
                    mTableRow.setBackgroundResource(R.drawable.bg_table_row_gradient);
                }
                TextView packageTv = new TextView(getContext());
                packageTv.setText(mResponseList.get(i).getProductname());
                packageTv.setGravity(Gravity.LEFT);
                packageTv.setTypeface(typeface);
                packageTv.setTextColor(Color.BLACK);
                // The 40-pixel right padding spaces the columns apart; the header uses the same
                // values so the columns line up.
                packageTv.setPadding(4, 4, 40, 4);
                mTableRow.addView(packageTv);

                TextView packageTypeTv = new TextView(getContext());
                packageTypeTv.setText(String.valueOf(mResponseList.get(i).getProducttypename()));
                packageTypeTv.setGravity(Gravity.LEFT);
                packageTypeTv.setTypeface(typeface);
                packageTypeTv.setTextColor(Color.BLACK);
                packageTypeTv.setPadding(4, 4, 40, 4);
                mTableRow.addView(packageTypeTv);

                TextView packageDateTv = new TextView(getContext());
                packageDateTv.setGravity(Gravity.LEFT);
                packageDateTv.setTextColor(Color.BLUE);
                packageDateTv.setText(mResponseList.get(i).getExpirydate());
                packageDateTv.setTypeface(typeface);
                packageDateTv.setPadding(4, 4, 40, 4);
                mTableRow.addView(packageDateTv);


                mTablelayout.addView(mTableRow, new TableLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

            }
        } else {
            // Placeholder row: a single centred cell holding the no-packages message.
            mTableRow = new TableRow(getContext());
            mTableRow.setLayoutParams(new TableRow.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

            TextView textView = new TextView(getContext());
            textView.setText("No Package Details Available !!!");
            textView.setGravity(Gravity.CENTER);
            textView.setTypeface(Typeface.DEFAULT);
            textView.setPadding(4, 4, 4, 4);
            mTableRow.addView(textView);
            mTablelayout.addView(mTableRow, new TableLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        mProgressdialog.cancel();
    }


    /**
     * Builds the single header row with PACKAGES, PACKAGES TYPES and EXPIRY DATE, in the same
     * column order as the cells in handleResponse.
     */
    private void addHeaders() {
        mTableRow = new TableRow(getContext());
        mTableRow.setLayoutParams(new TableRow.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mTableRow.setBackgroundResource(R.drawable.table_header_bg);
        TextView packageTv = new TextView(getContext());
        packageTv.setText("PACKAGES");
        packageTv.setTextColor(Color.BLACK);
        packageTv.setGravity(Gravity.LEFT);
        packageTv.setTypeface(Typeface.SERIF, Typeface.BOLD);
        packageTv.setPadding(4, 4, 40, 4);
        mTableRow.addView(packageTv);

        TextView packageTypeTv = new TextView(getContext());
        packageTypeTv.setText("PACKAGES TYPES");
        packageTypeTv.setTextColor(Color.BLACK);
        packageTypeTv.setGravity(Gravity.LEFT);
        packageTypeTv.setTypeface(Typeface.SERIF, Typeface.BOLD);
        packageTypeTv.setPadding(4, 4, 40, 4);
        mTableRow.addView(packageTypeTv);

        TextView packageDateTv = new TextView(getContext());
        packageDateTv.setText("EXPIRY DATE");
        packageDateTv.setTextColor(Color.BLACK);
        packageDateTv.setGravity(Gravity.LEFT);
        packageDateTv.setTypeface(Typeface.SERIF, Typeface.BOLD);
        packageDateTv.setPadding(4, 4, 40, 4);
        mTableRow.addView(packageDateTv);
        mTablelayout.addView(mTableRow, new TableRow.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
