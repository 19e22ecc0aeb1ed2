/*
 * Shows a paged list of recurring subscriptions fetched from a remote API, in three modes: all,
 * recurring on and recurring off. Each mode button or search first asks the server for a
 * page-count list, which fills the page spinner. Picking a spinner entry then loads that page
 * through the all-list or the status endpoints, chosen by mRefrenceTitle. The fields mSearchText,
 * mCurrentpage, mRecurringStatus and mRefrenceTitle are shared by every request and set by the
 * button handlers. mResponseList holds the loaded page and feeds both the local filter and the row
 * toggle; within this class, list loads start only from the spinner's selection listener.
 */
package com.melvaria.rlcopro.fragment;

import android.app.ProgressDialog;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.adapter.RecurringChildAdapter;
import com.melvaria.rlcopro.adapter.RecurringParentAdapter;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.helper.SearchableSpinner;
import com.melvaria.rlcopro.model.PageCountListResponse;
import com.melvaria.rlcopro.model.RecurringListResponse;
import com.melvaria.rlcopro.model.SmartCardTotalResponse;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecurringFragment extends Fragment   {

    private static final String TAG = RecurringFragment.class.getSimpleName();
    private ArrayList<SmartCardTotalResponse> mEmptyResponse = new ArrayList<SmartCardTotalResponse>();
    /**
     * Page numbers in the same order as the spinner entries, so a spinner position indexes
     * straight into this list.
     */
    private ArrayList<Integer> mPageIdList = new ArrayList<>();

    /**
     * Text for the server-side search, read only when the search button is pressed.
     */
    @BindView(R.id.et_Search)
    EditText mSearch;

    @BindView(R.id.Recurring_recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.Tv_managepackage_empty)
    TextView mEmptyTextview;

    @BindView(R.id.Spinner_recurring_page)
    SearchableSpinner mPagespinner;

    @BindView(R.id.Tv_recurring_Count)
    TextView mRecurringCount;

    @BindView(R.id.Btn_Recurring_Search)
    Button mSearchBtn;

    /**
     * Local filter box that narrows the already loaded page without a network call.
     */
    @BindView(R.id.et_Recurring_List_Search)
    EditText mSearchView;

    @BindView(R.id.Btn_Recurring_All)
    Button mAllRecurring;

    @BindView(R.id.Btn_Recurring_On)
    Button mOnRecurring;

    @BindView(R.id.Btn_Recurring_Off)
    Button mOffRecurring;

    /**
     * Sent as the search argument of every request; it starts as a single space, and each mode
     * button resets it to that.
     */
    private String mSearchText =" ";
    /**
     * Page number sent to the list endpoints and shown in the count label, taken from mPageIdList
     * on each spinner selection.
     */
    private Integer mCurrentpage = 1;
    /**
     * 1 after the On button and 0 after the Off button; null until one of them is pressed, and
     * sent only by the status endpoints.
     */
    private Integer mRecurringStatus;
    /**
     * "ON" selects the status endpoints and is set by both the On and the Off buttons; any other
     * value ("NO" or the initial " ") selects the all-list endpoints.
     */
    private String mRefrenceTitle = " ";
    /**
     * Mode string handed to the adapter: "All" from handleResponse, "Yes" from
     * handleStatusResponse.
     */
    private String Status;
    /**
     * Last page loaded from the server; null before the first load, which filter and
     * getMainAdapterPosition depend on.
     */
    private List<RecurringListResponse> mResponseList;
    private List<PageCountListResponse> mPageCountList;
    private ProgressDialog progressDialog;
    private RecurringParentAdapter mAdapter;
    private RecurringChildAdapter mAdapter1;
    private AlertDialog mInfo;
    private String mTotalPageCount;
    private SubscriberListFragment mTargetFragment;

    /**
     * The arguments Bundle is empty; the fragment reads its state from shared preferences and its
     * own fields instead.
     */
    public static RecurringFragment newInstance() {
        RecurringFragment fragment = new RecurringFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_manage_packages, container, false);
        // Views must be bound before any field below is touched, since the click handlers and
        // response handlers use them.
        ButterKnife.bind(this, root);
        // Created before loadPageCount because that call shows this dialog.
        progressDialog = CommonUtils.getProgressDialog(getContext());
        // Highlights All at start to match the initial mode, in which mRefrenceTitle is not "ON".
        mAllRecurring.setBackgroundResource(R.drawable.suspendbutton);
        // First load uses the all-mode page-count endpoint with the default " " search text.
        loadPageCount();
        return root;
    }

    /**
     * Reads the login values from default shared preferences (0 or "" when a key is missing) and
     * requests the all-mode page list for mSearchText; the result goes to handlePageCountResponse.
     */
    private void loadPageCount() {

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        int operatorId = preferences.getInt("operatorId", 0);
        String androidId = preferences.getString("androidId", "");
        String deviceId = preferences.getString("deviceId", "");
        String passWord = preferences.getString("passWord", "");

        Call<List<PageCountListResponse>> call = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext())).
                getPageCount(androidId, deviceId, passWord, operatorId, mSearchText);

        // Shown before enqueueing; both callbacks cancel it, so it closes on success, on error
        // status and on failure.
        progressDialog.show();
        call.enqueue(new Callback<List<PageCountListResponse>>() {
            @Override
            public void onResponse(Call<List<PageCountListResponse>> call, Response<List<PageCountListResponse>> response) {
                progressDialog.cancel();
                // getContext() is null once the fragment is detached, and returning here keeps the
                // callback from touching released views.
                if (getContext() == null) {
                    return;
                }
                Log.i(TAG, "ResponseCode: " + response.code());
                // Retrofit gives a null body for non-success status codes, so those are only
                // logged and the spinner keeps its old entries.
                if (response.body() != null) {
                    handlePageCountResponse(response.body());
                } else {
                    Log.i(TAG, "Response is null");
                }
            }
            @Override
            public void onFailure(Call<List<PageCountListResponse>> call, Throwable t) {
                progressDialog.cancel();
                if (getContext() == null) {
                    return;
                }
                // Network or conversion failures show a red "CONNECTION FAILURE" alert; the stored
                // dialog is replaced on each failure.
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }

    /**
     * Turns page-count entries into spinner labels and matching page ids. Example: entries named A
     * and B with page counts 3 and 4 give labels "PG:A" and "PG:B" and ids [3, 4], so picking
     * position 1 sets mCurrentpage to 4.
     */
    private void handlePageCountResponse(List<PageCountListResponse> pageCountList) {
        mPageCountList = pageCountList;

        List<String> listData = new ArrayList<>();
        if (!mPageCountList.isEmpty()) {
            // Old ids are dropped only when new entries arrived, keeping list positions aligned
            // with the new labels.
            mPageIdList.clear();
            // The total comes from the first entry alone.
            mTotalPageCount = mPageCountList.get(0).getTotalsubCount();
            for (PageCountListResponse pageNum : pageCountList) {
                String pagecount = "PG:" + pageNum.getPagename();
                listData.add(pagecount);
                int serialcount = pageNum.getPageCount();
                mPageIdList.add(serialcount);
            }

        } else {
            // An empty reply still gives the spinner one "Empty" label, paired with page id 0.
            mPageIdList.add(0);
            listData.add("Empty");
        }
        // Setting a new adapter replaces every spinner entry; the list itself is loaded later,
        // from the selection listener.
        ArrayAdapter arrayAdapter = new ArrayAdapter(getContext(), R.layout.spinnertext, listData);
        mPagespinner.setTitle("Select Page");
        mPagespinner.setAdapter(arrayAdapter);
    }

    /**
     * Like loadPageCount, but asks the status endpoint for the pages of subscribers whose
     * recurring flag equals mRecurringStatus. It is reached from the On and Off buttons, or from a
     * search while mRefrenceTitle is "ON", which only those buttons set.
     */
    private void loadStatusPageCount() {

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        int operatorId = preferences.getInt("operatorId", 0);
        String androidId = preferences.getString("androidId", "");
        String deviceId = preferences.getString("deviceId", "");
        String passWord = preferences.getString("passWord", "");

        Call<List<PageCountListResponse>> call = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext())).
                getStatusPageCount(androidId, deviceId, passWord, operatorId, mSearchText, mRecurringStatus);

        progressDialog.show();
        call.enqueue(new Callback<List<PageCountListResponse>>() {
            @Override
            public void onResponse(Call<List<PageCountListResponse>> call, Response<List<PageCountListResponse>> response) {
                progressDialog.cancel();
                if (getContext() == null) {
                    return;
                }
                Log.i(TAG, "ResponseCode: " + response.code());
                if (response.body() != null) {
                    handleStatusPageCountResponse(response.body());
                } else {
                    Log.i(TAG, "Response is null");
                }
            }
            @Override
            public void onFailure(Call<List<PageCountListResponse>> call, Throwable t) {
                progressDialog.cancel();
                if (getContext() == null) {
                    return;
                }
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }

    /**
     * Same mapping as handlePageCountResponse except that labels carry a space, as in "PG: A".
     */
    private void handleStatusPageCountResponse(List<PageCountListResponse> pageCountList) {
        mPageCountList = pageCountList;

        List<String> listData = new ArrayList<>();
        if (!mPageCountList.isEmpty()) {
            mPageIdList.clear();
            mTotalPageCount = mPageCountList.get(0).getTotalsubCount();
            for (PageCountListResponse pageNum : pageCountList) {
                String pagecount = "PG: " + pageNum.getPagename();
                listData.add(pagecount);
                int serialcount = pageNum.getPageCount();
                mPageIdList.add(serialcount);
            }

        } else {
            mPageIdList.add(0);
            listData.add("Empty");
        }
        ArrayAdapter arrayAdapter = new ArrayAdapter(getContext(), R.layout.spinnertext, listData);
        mPagespinner.setTitle("Select Page");
        mPagespinner.setAdapter(arrayAdapter);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each selection loads one page, so the order is page count first, then list, for every
        // mode change and search.
        mPagespinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Relies on mPageIdList having one id per spinner label in the same order.
                mCurrentpage = mPageIdList.get(position);
                // "ON" covers both the On and Off modes; mRecurringStatus tells the server which
                // one.
                if (mRefrenceTitle.equals("ON")){
                    loadStatusWiseSubscriber();
                }else {
                    loadAllSubscriber();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Empty text is rejected with a toast. The page count comes from the current mode's
        // endpoint, as the list loaded afterwards does.
        mSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Assigned before the emptiness check, so after the toast mSearchText stays ""
                // until a mode button resets it, and later page selections send that value.
                mSearchText = mSearch.getText().toString();
                if (!mSearchText.isEmpty() && mRefrenceTitle.equals("ON")) {
                    loadStatusPageCount();
                } else if (!mSearchText.isEmpty()) {
                    loadPageCount();
                } else {
                    Toast.makeText(getContext(), "Please Enter Text", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Returns to all mode: highlights All, clears the search, and reloads page counts;
        // mRecurringStatus keeps its last value but is not sent in this mode.
        mAllRecurring.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mOnRecurring.setBackgroundResource(R.drawable.button_bg_smartcard);
                mOffRecurring.setBackgroundResource(R.drawable.button_bg_smartcard);
                mAllRecurring.setBackgroundResource(R.drawable.suspendbutton);
                mSearchText = " ";
                mRefrenceTitle = "NO";
                // Clearing the box does not itself search, since only the search button reads it.
                mSearch.getText().clear();
                loadPageCount();
            }
        });

        // Switches to recurring-on mode with status 1 and reloads page counts from the status
        // endpoint.
        mOnRecurring.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnRecurring.setBackgroundResource(R.drawable.suspendbutton);
                mOffRecurring.setBackgroundResource(R.drawable.button_bg_smartcard);
                mAllRecurring.setBackgroundResource(R.drawable.button_bg_smartcard);
                mSearchText = " ";
                mSearch.getText().clear();
                mRecurringStatus = 1;
                mRefrenceTitle = "ON";
                loadStatusPageCount();
            }
        });

        // Switches to recurring-off mode; mRefrenceTitle is still "ON" because that value only
        // selects the status endpoints, while status 0 picks the off set.
        mOffRecurring.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOffRecurring.setBackgroundResource(R.drawable.suspendbutton);
                mOnRecurring.setBackgroundResource(R.drawable.button_bg_smartcard);
                mAllRecurring.setBackgroundResource(R.drawable.button_bg_smartcard);
                mSearchText = " ";
                mSearch.getText().clear();
                mRecurringStatus = 0;
                mRefrenceTitle = "ON";
                loadStatusPageCount();
            }
        });

        // Filtering runs after every edit, on the page already held in mResponseList.
        mSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each call builds a fresh result list from the full page, so deleting characters
                // widens the match again.
                filter(s.toString());
            }
        });
    }

    /**
     * Case-insensitive match over the loaded page: smart card, box id and mobile number match
     * anywhere, customer name only as a prefix. Example: "12" keeps a record with box id "BX-120"
     * but not a customer whose name only contains "12" in the middle. Every string contains "", so
     * clearing the box shows the whole page again.
     */
    private void filter(String text) {
        // Nothing to filter before the first list load, and the adapter is created only when a
        // page has rows.
        if (mResponseList == null || mAdapter == null) {
            return;
        }

        //new array list that will hold the filtered data
        ArrayList<RecurringListResponse> filterResponse = new ArrayList<>();

        //looping through existing elements
        for (RecurringListResponse s : mResponseList) {
            //if the existing elements contains the search input
            if (s.getSmartcard().toLowerCase().contains(text.toLowerCase())) {
                //adding the element to filtered list
                filterResponse.add(s);
            } else if (s.getBoxid().toLowerCase().contains(text.toLowerCase())) {
                filterResponse.add(s);
            } else if (s.getCustomerName().toLowerCase().startsWith(text.toLowerCase())) {
                filterResponse.add(s);
            }else if (s.getMobileno().toLowerCase().contains(text.toLowerCase())) {
                filterResponse.add(s);
            }
        }
        //calling a method of the adapter class and passing the filtered list
        mAdapter.filterList(filterResponse);
    }

    /**
     * Flips the recurring flag of the record at this position in mResponseList and redraws that
     * row; no request is sent to the server.
     */
    public void getMainAdapterPosition(int position) {
        Log.i(TAG, "MAIN ADAPTER POSITION ----->" + String.valueOf(position));

        RecurringListResponse mRecurringResponse = mResponseList.get(position);

        if (mRecurringResponse.isCard_recuring()) {
            mRecurringResponse.setCard_recuring(false);
        } else {
            mRecurringResponse.setCard_recuring(true);
        }
        // Passing the record as a payload lets the adapter rebind only this row instead of
        // redrawing the whole list.
        mAdapter.notifyItemChanged(position, mRecurringResponse);
    }

    public void getChildAdapterPosition(int mainPosition, int position) {

    }

    /**
     * Loads page mCurrentpage of the all-mode list filtered by mSearchText, using the same
     * preferences and callback handling as loadPageCount; rows go to handleResponse.
     */
    public void loadAllSubscriber(){

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        int operatorId = preferences.getInt("operatorId", 0);
        String androidId = preferences.getString("androidId", "");
        String deviceId = preferences.getString("deviceId", "");
        String passWord = preferences.getString("passWord", "");

        Call<List<RecurringListResponse>> call = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext())).getRecurringList
                (androidId, deviceId, passWord, operatorId, mCurrentpage, mSearchText);

        progressDialog.show();
        call.enqueue(new Callback<List<RecurringListResponse>>() {
            @Override
            public void onResponse(Call<List<RecurringListResponse>> call, Response<List<RecurringListResponse>> response) {
                progressDialog.cancel();
                if (getContext() == null) {
                    return;
                }
                Log.i(TAG, "ResponseCode: " + response.code());
                if (response.body() != null) {
                    handleResponse(response.body());

                } else {
                    Log.i(TAG, "Response is null");
                }
            }
            @Override
            public void onFailure(Call<List<RecurringListResponse>> call, Throwable t) {
                progressDialog.cancel();
                if (getContext() == null) {
                    return;
                }
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }

    /**
     * Shows the page or the empty view; an empty page also disables the local filter box, since
     * there is nothing to narrow.
     */
    private void handleResponse(List<RecurringListResponse> responseList) {

        mResponseList = responseList;

        if (mResponseList.isEmpty()){
            mRecyclerView.setVisibility(View.GONE);
            mSearchView.setEnabled(false);
            mEmptyTextview.setVisibility(View.VISIBLE);

        } else {

            mRecyclerView.setVisibility(View.VISIBLE);
            mSearchView.setEnabled(true);
            mEmptyTextview.setVisibility(View.GONE);
            // Example: page 2 with three spinner entries and 25 rows gives the page string, "2/3",
            // spaces, then the count string and "25"; the denominator is the number of spinner
            // entries.
            mRecurringCount.setText(getResources().getString(R.string.Recurring_page_number) + mCurrentpage +"/"+ mPageIdList.size() + "           "+getResources().getString(R.string.Recurring_page_count) + String.valueOf(mResponseList.size()));

            // A new layout manager and adapter are built for every page, so the adapter always
            // wraps the current mResponseList.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            mRecyclerView.setLayoutManager(linearLayoutManager);
            mRecyclerView.setHasFixedSize(true);
            Status = "All";
            // The adapter gets this fragment along with the "All" mode and the "alllist" tag.
            mAdapter = new RecurringParentAdapter(getContext(), mResponseList, this,Status,"alllist");
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.notifyItemInserted(0);
        }
    }

    /**
     * Status-mode counterpart of loadAllSubscriber, sending mRecurringStatus as well; rows go to
     * handleStatusResponse.
     */
    public void loadStatusWiseSubscriber(){

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        int operatorId = preferences.getInt("operatorId", 0);
        String androidId = preferences.getString("androidId", "");
        String deviceId = preferences.getString("deviceId", "");
        String passWord = preferences.getString("passWord", "");

        Call<List<RecurringListResponse>> call = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext())).getOnRecurringList
                (androidId, deviceId, passWord, operatorId, mCurrentpage, mSearchText, mRecurringStatus);

        progressDialog.show();
        call.enqueue(new Callback<List<RecurringListResponse>>() {
            @Override
            public void onResponse(Call<List<RecurringListResponse>> call, Response<List<RecurringListResponse>> response) {
                progressDialog.cancel();
                if (getContext() == null) {
                    return;
                }
                Log.i(TAG, "ResponseCode: " + response.code());
                if (response.body() != null) {
                    handleStatusResponse(response.body());
                } else {
                    Log.i(TAG, "Response is null");
                }
            }
            @Override
            public void onFailure(Call<List<RecurringListResponse>> call, Throwable t) {
                progressDialog.cancel();
                if (getContext() == null) {
                    return;
                }
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }
    /**
     * Same as handleResponse, but also hides or shows the count label and builds its text inline.
     * Example: page 1 of 4 entries with 10 rows reads " PAGE NO  :1/4    -    COUNT : 10".
     */
    private void handleStatusResponse(List<RecurringListResponse> responseList) {

        mResponseList = responseList;

        if (mResponseList.isEmpty()){
            mRecyclerView.setVisibility(View.GONE);
            mSearchView.setEnabled(false);
            mEmptyTextview.setVisibility(View.VISIBLE);
            mRecurringCount.setVisibility(View.GONE);

        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mSearchView.setEnabled(true);
            mEmptyTextview.setVisibility(View.GONE);
            mRecurringCount.setVisibility(View.VISIBLE);
            mRecurringCount.setText(" PAGE NO  :" + mCurrentpage +"/"+ mPageIdList.size() +  "    -    COUNT : " + String.valueOf(mResponseList.size()));

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            mRecyclerView.setLayoutManager(linearLayoutManager);
            mRecyclerView.setHasFixedSize(true);
            Status = "Yes";
            // Both the On and Off modes use the "Yes" status and the "onlist" tag.
            mAdapter = new RecurringParentAdapter(getContext(), mResponseList, this, Status, "onlist");
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.notifyItemInserted(0);
        }
    }

    public void clear() {

    }
}
