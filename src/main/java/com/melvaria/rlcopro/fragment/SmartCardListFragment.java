/*
 * Shows the operator's smart cards in a searchable list. When the view is created, it binds the
 * views and sends one network request, using credentials read from default shared preferences. A
 * non-null reply becomes the shared mResponseList and, if it has entries, creates the adapter; a
 * failed request shows a connection-failure dialog. Each edit of the search box then filters
 * mResponseList and hands the matches to the adapter, so searching takes effect only once a
 * non-empty reply has arrived.
 */
package com.melvaria.rlcopro.fragment;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.adapter.SubscriberlistAdapter;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.DividerItemDecoration;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.model.SmartCardTotalResponse;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SmartCardListFragment extends Fragment {

    /**
     * These fields are filled by ButterKnife.bind in onCreateView and stay null until then.
     */
    @BindView(R.id.rv_subscriberapp_list_dialog)
    RecyclerView msmtlist;

    @BindView(R.id.empty)
    TextView mEmpty;

    @BindView(R.id.Tv_Packagelist_subcount)
    TextView mcount;

    @BindView(R.id.et_search_smart_dialog)
    EditText mSearch;


    /**
     * Created only when the request fails; each failure replaces it with a new dialog.
     */
    private AlertDialog mInfo;
    /**
     * Null until the first reply with a body; filter reads it and the adapter shows this same
     * list.
     */
    private List<SmartCardTotalResponse> mResponseList;
    /**
     * Created only for a non-empty reply, so it stays null when the list is empty.
     */
    private SubscriberlistAdapter mAdapter;


    /**
     * Fragments need a public no-argument constructor so the system can recreate them when
     * restoring state.
     */
    public SmartCardListFragment()
    {

    }

    /**
     * Creates a new smart card list fragment with an empty argument bundle
     *
     * @return new instance of the smart card list fragment
     */


    public static SmartCardListFragment newInstance() {
        SmartCardListFragment fragment = new SmartCardListFragment();
        // The bundle is empty: arguments are non-null but carry no values, and onCreate reads
        // none.
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_smart_card_list, container, false);
        // Must run before loadsmartcardpresent and the listener below, since both use the bound
        // views.
        ButterKnife.bind(this,view);
        // The request fires on every view creation, so each time this view is built again the list
        // is fetched anew.
        loadsmartcardpresent();

        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, so each keystroke rebuilds the shown list from the full
                // one.
                filter(editable.toString());
            }
        });

        return view;
    }

    /**
     * Case-insensitive match: the customer name must start with the text, while box id, area and
     * smart card number only need to contain it. The first field that matches adds the card, so it
     * is added once. Example: "ra" keeps a card whose name begins "Ra" or whose box id is "XRA12".
     * Empty text matches every name, so clearing the box restores the full list.
     */
    private void filter(String text) {
        ArrayList<SmartCardTotalResponse> filterdNames = new ArrayList<>();
        // If the list or the adapter does not exist yet, or a card lacks a compared field, the
        // NullPointerException is caught and the adapter keeps its current contents.
        try{
            for (SmartCardTotalResponse s : mResponseList) {
                //if the existing elements contains the search input
                if (s.getCustomerName().toLowerCase().startsWith(text.toLowerCase())) {
                    filterdNames.add(s);
                }else  if (s.getBoxid().toLowerCase().contains(text.toLowerCase())) {
                    filterdNames.add(s);
                }else  if (s.getArea().toLowerCase().contains(text.toLowerCase())) {
                    filterdNames.add(s);
                }else  if (s.getSmartcard().toLowerCase().contains(text.toLowerCase())) {
                    filterdNames.add(s);
                }
            }
            mAdapter.filterList1(filterdNames);
        }catch(NullPointerException e){
            System.out.print("NullPointerException Caught");
        }
    }

    /**
     * Reads the stored operatorId (0 if absent) and the password, and sends both with the list
     * request.
     */
    private void loadsmartcardpresent() {

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences( getContext());
        final int operatorId =  sp.getInt("operatorId",0);
        String androidId =  sp.getString("androidId","");
        String deviceId =  sp.getString("deviceId","");
        String passWord =  sp.getString("passWord","");

        // The base URL comes from Constants for the current context, so the service is built again
        // on each load.
        final ApiClient apiClient = ServiceGenerator.createService( ApiClient.class,Constants.getInstance().getBASE_URL(getContext()) );
        // Retrofit delivers enqueue callbacks on Android's main thread, so the handlers below can
        // update views directly.
        apiClient.getlist(passWord,operatorId).enqueue(new Callback<List<SmartCardTotalResponse>>() {
            @Override
            public void onResponse(Call<List<SmartCardTotalResponse>> call, Response<List<SmartCardTotalResponse>> response)
            {
                // A reply without a body, such as an HTTP error status, is ignored: no list and no
                // dialog appear.
                if((response.body()!=null))
                {
                    handleSmartCardResponse(response.body());
                }

            }

            @Override
            public void onFailure(Call<List<SmartCardTotalResponse>> call, Throwable t)
            {
                // Reached when the request itself fails, for example with no connection, a timeout
                // or a body that cannot be parsed.
                mInfo = Responseinfodialog.alertshow(getContext(),"CONNECTION FAILURE",Color.RED);
                mInfo.show();
                t.printStackTrace();

            }




        });
    }

    private void handleSmartCardResponse(List<SmartCardTotalResponse> response) {
        mResponseList = new ArrayList<>();
        mResponseList = response;

        // For an empty reply only the empty-state text is shown, and mAdapter stays null.
        if(mResponseList.isEmpty()){
            msmtlist.setVisibility(View.GONE);
            mEmpty.setVisibility(View.VISIBLE);
        }else{
            msmtlist.setVisibility(View.VISIBLE);
            mEmpty.setVisibility(View.GONE);

            // Shows the full list size; filtering later does not change this count.
            mcount.setText(String.valueOf(mResponseList.size()));

            LinearLayoutManager llm = new LinearLayoutManager(getContext());
            msmtlist.setLayoutManager(llm);


            mAdapter = new SubscriberlistAdapter(mResponseList, this,getActivity(),getContext());
            // The adapter starts with the full list; filter later replaces it with subsets.
            mAdapter.filterList1((ArrayList<SmartCardTotalResponse>) mResponseList);
            mAdapter.notifyDataSetChanged();
            msmtlist.setAdapter(mAdapter);
            msmtlist.setHasFixedSize(true);
            msmtlist.addItemDecoration(new DividerItemDecoration(getContext(), llm.getOrientation()));
            Log.i("Context--------->", String.valueOf(getContext()));
            msmtlist.setItemAnimator(new DefaultItemAnimator());

        }


    }

    /**
     * Passes to the activity's back handling, so this screen closes the same way it does when the
     * back key is pressed.
     */
    public void cancel() {
        getActivity().onBackPressed();

    }
}
