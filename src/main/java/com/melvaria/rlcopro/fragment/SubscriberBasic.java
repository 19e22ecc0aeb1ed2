/*
 * Fetches the LCO discount list for one smart card and shows it in a RecyclerView, with an
 * empty-state text when the list comes back empty. The smart card number arrives through the
 * newInstance arguments and is sent with the stored credentials in loadbasicsubscriber, whose
 * response goes to handleResponse. The list is requested from onCreateView and again on every
 * onResume. calling lets any holder of the fragment reload the list, and gosmartcardfragment swaps
 * the container over to the smart card list.
 */
package com.melvaria.rlcopro.fragment;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlco.model.LcoDiscountResponse;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.adapter.LcoDiscountAdapter;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubscriberBasic  extends Fragment {

    @BindView(R.id.rv_areawises)
    RecyclerView mRecyclerView;
    @BindView(R.id.areawiseEmptys)
    TextView mEmpty;
    @BindView(R.id.mdk)
    ProgressBar  mProgressBar;
    private List<LcoDiscountResponse> mResponseList;
    private static final String TAG = SubscriberBasic.class.getSimpleName();
    private AlertDialog mInfo;

    /**
     * Bundle key used by both newInstance and onCreate.
     */
    private  static final String SMARTCARD="smartycard";
    /**
     * Smart card number sent with every request; it stays null if no arguments were given.
     */
    private String msmtcard;

    private LcoDiscountAdapter mAdapter;

    public SubscriberBasic() {
    }
    public static SubscriberBasic newInstance(String smartCard) {
        SubscriberBasic fragment = new SubscriberBasic();
        Bundle args = new Bundle();
        args.putString(SMARTCARD, smartCard);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            msmtcard=getArguments().getString(SMARTCARD);
        }
    }
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_subscriber_basic, container, false);
        ButterKnife.bind(this, view);
        loadbasicsubscriber();
        return view;
    }

    /**
     * Builds the request from default SharedPreferences values, falling back to 0 and empty
     * strings, plus a fixed 0 argument and the smart card number. Both callbacks hide the progress
     * bar. A null body or a connection failure raises a red dialog, but only while getContext is
     * non-null, so a reply that arrives after the fragment detaches never tries to build a dialog
     * without a context.
     */
    public void loadbasicsubscriber()
    {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        int operatorId      = preferences.getInt("operatorId", 0);
        String              androidId = preferences.getString("androidId", "");
        String              deviceId  = preferences.getString("deviceId", "");
        String              passWord  = preferences.getString("passWord", "");

        ApiClient client = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<List<LcoDiscountResponse>> call = client.getlcodiscount(androidId, deviceId,  passWord, operatorId,0, msmtcard);

        mProgressBar.setVisibility(View.VISIBLE);

        call.enqueue(new Callback<List<LcoDiscountResponse>>() {
            @Override
            public void onResponse(Call<List<LcoDiscountResponse>> call, Response<List<LcoDiscountResponse>> response) {

                mProgressBar.setVisibility(View.GONE);

                Log.i(TAG, "ResponseCode: " + response.code());

                if (response.body() != null) {
                    handleResponse(response.body());
                }else {
                    Log.i(TAG, "Response is null");
                    if (getContext() != null) {
                        mInfo = Responseinfodialog.alertshow(getContext(), "SERVER ERROR", Color.RED);
                        mInfo.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<LcoDiscountResponse>> call, Throwable t)
            {
                mProgressBar.setVisibility(View.GONE);
                if (getContext() != null) {
                    mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                    mInfo.show();
                }
                t.printStackTrace();
            }
        });
    }
    /**
     * Assumes a non-null body, which onResponse checks before calling. An empty list hides the
     * recycler and shows mEmpty. Otherwise a new layout manager and a new LcoDiscountAdapter are
     * built; the adapter receives the activity, this fragment and the smart card number, so it can
     * reach the public methods here.
     */
    private void handleResponse(List<LcoDiscountResponse> body) {

        mResponseList=body;
        if (mResponseList.isEmpty()){
            mRecyclerView.setVisibility(View.GONE);
            mEmpty.setVisibility(View.VISIBLE);
        }else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mEmpty.setVisibility(View.GONE);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new LcoDiscountAdapter(mResponseList, getActivity(),0,this, msmtcard);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter.notifyDataSetChanged();
            Log.i("Context--------->", String.valueOf(getContext()));


        }

    }
    /**
     * Sends the request again. The method is public, so any code holding this fragment, including
     * the adapter given this reference, can refresh the list.
     */
    public void calling()
    {
        loadbasicsubscriber();
    }
    /**
     * Replaces whatever sits in frame_container_nd with a new SmartCardListFragment. No back stack
     * entry is added, so the back stack does not lead back to this fragment.
     */
    public void gosmartcardfragment()
    {
        SmartCardListFragment sm=SmartCardListFragment.newInstance();
        FragmentManager fragmentManager = getFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.frame_container_nd,sm).commit();
    }

    /**
     * Reloads on every resume, so the list reflects changes made while another screen was on top.
     * On first display this runs after the load that onCreateView already started.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        loadbasicsubscriber();
    }
}
