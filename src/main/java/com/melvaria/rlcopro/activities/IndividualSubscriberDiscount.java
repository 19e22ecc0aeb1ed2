/*
 * Lists the subscribers fetched for the stored operator, lets the user filter them by typing, and
 * keeps the scroll position across visits. onCreate binds the views, reads the saved position and
 * starts the network request; the response callback fills mResponseList and builds the adapter,
 * after which the search box's text watcher can filter. lastposition is shared state: read from
 * default preferences, updated by the scroll listener and written back in onStop. The up button
 * and back both start NavigationActivity with BALANCETITLE set to 0.
 */
package com.melvaria.rlcopro.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.adapter.SubscriberlistAdapter;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.DividerItemDecoration;
import com.melvaria.rlcopro.helper.LocaleHelper;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.model.SmartCardTotalResponse;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IndividualSubscriberDiscount extends AppCompatActivity {

    @BindView(R.id.rv_subscriberapp_list_dialog)
    RecyclerView msmtlist;

    @BindView(R.id.empty)
    TextView mEmpty;

    @BindView(R.id.Tv_Packagelist_subcount)
    TextView mcount;

    private SubscriberlistAdapter mAdapter;

    @BindView(R.id.et_search_smart_dialog)
    EditText mSearch;

    private AlertDialog mInfo;

    /**
     * Index of the first visible row, persisted under the key lastposition so the list reopens
     * where it was left.
     */
    private int lastposition;

    /**
     * Full unfiltered reply; stays null until the first response with a body, which filter checks
     * before doing anything.
     */
    private List<SmartCardTotalResponse> mResponseList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_individual_subscriber_discount);
        ButterKnife.bind(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.toolbar_subdiscount));

        // Gives the field its starting value; handleDashBoardResponse reads the preference again
        // before scrolling.
        lastposition = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getInt("lastposition", 0);
        loadsmartcardpresent();

        // Filtering runs after each edit and always uses the whole current text.
        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });
    }

    /**
     * Builds a new list of matches and hands it to the adapter, leaving mResponseList intact so
     * that clearing the text brings every row back. A row matches if its customer name starts with
     * the text, or its box id, area or smart card contains it, all ignoring case; the else-if
     * chain adds each row at most once. Example: text "ab" keeps a name beginning "Ab" and an area
     * containing "lab". Empty text keeps every row that has at least one of the four fields
     * non-null.
     */
    private void filter(String text) {
        ArrayList<SmartCardTotalResponse> filteredList = new ArrayList<>();
        // Typing before the response arrives does nothing, since neither the list nor the adapter
        // exists yet.
        if (mResponseList == null || mAdapter == null) {
            return;
        }
        try {
            for (SmartCardTotalResponse item : mResponseList) {
                if (item.getCustomerName() != null && item.getCustomerName().toLowerCase().startsWith(text.toLowerCase())) {
                    filteredList.add(item);
                } else if (item.getBoxid() != null && item.getBoxid().toLowerCase().contains(text.toLowerCase())) {
                    filteredList.add(item);
                } else if (item.getArea() != null && item.getArea().toLowerCase().contains(text.toLowerCase())) {
                    filteredList.add(item);
                } else if (item.getSmartcard() != null && item.getSmartcard().toLowerCase().contains(text.toLowerCase())) {
                    filteredList.add(item);
                }
            }
            mAdapter.filterList1(filteredList);
        } catch (NullPointerException e) {
            System.out.print("NullPointerException Caught");
        }
    }

    /**
     * Requests the subscriber list using operatorId and passWord from default preferences, which
     * fall back to 0 and an empty string. The call is asynchronous; results reach
     * handleDashBoardResponse through the callback.
     */
    private void loadsmartcardpresent() {

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        int operatorId = sharedPreferences.getInt("operatorId", 0);
        sharedPreferences.getString("androidId", "");
        sharedPreferences.getString("deviceId", "");
        String passWord = sharedPreferences.getString("passWord", "");
        ApiClient service = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getApplicationContext()));
        Call<List<SmartCardTotalResponse>> call = service.getlist(passWord, operatorId);

        call.enqueue(new Callback<List<SmartCardTotalResponse>>() {

            @Override
            public void onResponse(Call<List<SmartCardTotalResponse>> call, Response<List<SmartCardTotalResponse>> response) {

                // A reply with no body, such as a non-success HTTP status, is ignored and leaves
                // the screen unchanged.
                if (response.body() != null) {
                    handleDashBoardResponse(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<SmartCardTotalResponse>> call, Throwable t) {

                // Only transport failures reach here; they show a red connection-failure dialog,
                // kept in mInfo.
                mInfo = Responseinfodialog.alertshow(IndividualSubscriberDiscount.this, "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }

    /**
     * For an empty list only the empty label is shown; otherwise this sets the count, layout
     * manager, saved scroll position, scroll listener, adapter, divider and item animator.
     */
    private void handleDashBoardResponse(List<SmartCardTotalResponse> responseList) {

        mResponseList = new ArrayList<>();
        mResponseList = responseList;

        if (mResponseList.isEmpty()) {
            msmtlist.setVisibility(View.GONE);
            mEmpty.setVisibility(View.VISIBLE);
        } else {

            msmtlist.setVisibility(View.VISIBLE);
            mEmpty.setVisibility(View.GONE);

            mcount.setText(String.valueOf(mResponseList.size()));

            final LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());

            msmtlist.setLayoutManager(manager);
            msmtlist.setHasFixedSize(true);


            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            lastposition = pref.getInt("lastposition", 0);
            // Restores the row saved in onStop, reading it from preferences rather than from the
            // field.
            msmtlist.scrollToPosition(lastposition);

            Log.i("lastposition", String.valueOf(lastposition));
            msmtlist.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Records the first visible row on every scroll-state change, including when
                    // scrolling stops, so onStop saves the latest row.
                    lastposition = manager.findFirstVisibleItemPosition();
                }
            });

            // create an Object for Adapter
            mAdapter = new SubscriberlistAdapter(mResponseList, this);
            // The adapter is given the full list, so it starts out showing every row.
            mAdapter.filterList1((ArrayList<SmartCardTotalResponse>) mResponseList);
            mAdapter.notifyDataSetChanged();

            msmtlist.setAdapter(mAdapter);

            msmtlist.setHasFixedSize(true);
            msmtlist.addItemDecoration(new DividerItemDecoration(getApplicationContext(), manager.getOrientation()));
            Log.i("Context--------->", String.valueOf(getApplicationContext()));

            msmtlist.setItemAnimator(new DefaultItemAnimator());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The up arrow starts NavigationActivity rather than only finishing, passing BALANCETITLE
        // 0.
        if (id == android.R.id.home) {
            Intent mInside = new Intent(IndividualSubscriberDiscount.this, NavigationActivity.class);
            mInside.putExtra("BALANCETITLE", 0);
            startActivity(mInside);
            return true;

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps newBase with LocaleHelper.onAttach; this runs before onCreate, so the wrapped
        // context is in place before any layout is inflated.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));

        Log.i("Context----", String.valueOf(newBase));
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity, and NavigationActivity is then started with
        // BALANCETITLE 0.
        super.onBackPressed();
        Intent mInside = new Intent(IndividualSubscriberDiscount.this, NavigationActivity.class);
        mInside.putExtra("BALANCETITLE", 0);
        startActivity(mInside);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Saves lastposition with apply, which writes in the background, so the next visit's
        // onCreate can restore it.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("lastposition", lastposition);
        Log.i("onDestro----", String.valueOf(lastposition));
        editor.apply();
    }
}
