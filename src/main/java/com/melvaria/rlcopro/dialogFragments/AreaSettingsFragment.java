/*
 * Shows the account's areas in a dialog. On each view creation it reads the stored credentials
 * from the default shared preferences and fetches the area list asynchronously through Retrofit.
 * handleResponse stores the list in mListResponse and installs an AreaSettingsAdapter, and the
 * search box then calls filter on every edit to push a subset of that stored list into the
 * adapter. Filtering therefore does nothing useful until a non-empty response has arrived. The new
 * button opens NewAreaDialog with this fragment as its target, and the instance is retained across
 * configuration changes, which onDestroyView has to account for.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.activities.NavigationActivity;
import com.melvaria.rlcopro.adapter.AreaSettingsAdapter;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.DividerItemDecoration;
import com.melvaria.rlcopro.helper.LocaleHelper;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.model.AreaSettingsResponse;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This Dialog fragment displays a list of areas in the account. The list can be searched,
 * and a new area can be added from here.
 */

public class AreaSettingsFragment extends DialogFragment {


    private static final String TAG = AreaSettingsFragment.class.getSimpleName();
    /**
     * The view fields below are assigned by AreaSettingsFragment_ViewBinding when ButterKnife.bind
     * runs in onCreateView, and are null before that.
     */
    @BindView (R.id.rv_area_settings)
    RecyclerView mRecyclerView;
    @BindView (R.id.btn_area_cancel)
    Button mCancelBtn;
    @BindView (R.id.header_area_list)
    TextView mareatitle;


    @BindView (R.id.btn_area_new)
    Button mNewBtn;
    @BindView (R.id.et_search_area)
    EditText mSearch;
    @BindView (R.id.pb_area_list)
    ProgressBar mProgressIndicator;
    /**
     * Shown in place of the list when the server returns an empty list.
     */
    @BindView (R.id.Tv_EmptyList)
    TextView mempty;
    /**
     * Created only in handleResponse for a non-empty list; filter passes its subsets to this
     * instance.
     */
    private AreaSettingsAdapter mAdapter;
    private NavigationActivity context;
    private AlertDialog mInfo;
    private static final String SAVED_INSTANCE_KEY = "savedState";
    private static final int AREA_REQUEST_CODE = 17;
    /**
     * Full list from the last successful response, minus its first element; filter always searches
     * this list, never the subset currently shown.
     */
    private List<AreaSettingsResponse> mListResponse;

    public AreaSettingsFragment() {

    }

    /**
     * The arguments bundle is empty because the fragment takes no parameters.
     */
    public static AreaSettingsFragment newInstance() {
        Bundle args = new Bundle();

        AreaSettingsFragment fragment = new AreaSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps its fields across configuration changes, but onCreateView
        // still runs again and reloads the list.
        setRetainInstance(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_area_settings, container, false);

        // Binding must come first because loadAreaDetails, two steps later, touches
        // mProgressIndicator straight away.
        ButterKnife.bind(this, view);
        // Replaces the default dialog window background with a transparent one, so only the
        // inflated layout is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The request starts on every view creation, including each recreation of the retained
        // instance.
        loadAreaDetails();
        setUpView();
        return view;
    }

    private void setUpView() {

        // Below API 21 the new button gets a 10-pixel left margin, with its other margins set to
        // 0; later versions keep the layout's margins.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            setMargins(mNewBtn, 10, 0, 0, 0);


    }

    /**
     * Sets all four margins in pixels, and does nothing if the view's layout params do not support
     * margins.
     */
    private void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) v.getLayoutParams()).setMargins(l, t, r, b);
            // Changing the params in place does not re-layout the view by itself, so a layout pass
            // is requested.
            v.requestLayout();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The listener runs filter after every edit, so typing "ab" filters twice: once for "a"
        // and once for "ab".
        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });
    }

    /**
     * Keeps an area if its name or its operator name contains the text, ignoring case, or if the
     * string form of its pin code contains the lower-cased text. The checks form an else-if chain,
     * so each area is added at most once. For example, "nor" matches the area name "North Zone",
     * and an empty string matches every area. Returns without changes before any response has been
     * stored.
     */
    private void filter(String text) {
        if (mListResponse == null) {
            return;
        }
        //new array list that will hold the filtered data
        ArrayList<AreaSettingsResponse> filterdNames = new ArrayList<>();

        //looping through existing elements
        for (AreaSettingsResponse areaSettingsResponse : mListResponse) {
            //if the existing elements contains the search input
            if (areaSettingsResponse.getAreaName().toLowerCase().contains(text.toLowerCase())) {
                //adding the element to filtered list
                filterdNames.add(areaSettingsResponse);
            } else if (areaSettingsResponse.getOperatorName().toLowerCase().contains(text.toLowerCase())) {
                filterdNames.add(areaSettingsResponse);
            } else if (areaSettingsResponse.getPinCode().toString().contains(text.toLowerCase())) {

                filterdNames.add(areaSettingsResponse);
            }


            //calling a method of the adapter class and passing the filtered list
            mAdapter.filterList(filterdNames);
        }
    }


    /**
     * Missing preferences fall back to 0 or empty strings and are still sent to the server. The
     * progress bar is shown before enqueue and hidden again in both callbacks.
     */
    public void loadAreaDetails() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        int operatorId = preferences.getInt("operatorId", 0);
        String androidId = preferences.getString("androidId", "");
        String deviceId  = preferences.getString("deviceId", "");
        String password  = preferences.getString("passWord", "");
        // A new service is built for each request, using the base URL for the current context.
        ApiClient client = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<List<AreaSettingsResponse>> call = client.getAllAreaList(androidId,deviceId,password,operatorId);
        mProgressIndicator.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<List<AreaSettingsResponse>>() {
            @Override
            public void onResponse(Call<List<AreaSettingsResponse>> call, Response<List<AreaSettingsResponse>> response) {
                mProgressIndicator.setVisibility(View.GONE);
                Log.i(TAG, "ResponseCode: " + response.code());
                // Retrofit gives a null body for a non-success HTTP code, so in that case the
                // current list stays as it is and only a log line is written.
                if (response.body() != null) {
                    handleResponse(response.body());
                } else {
                    Log.i(TAG, "Response is Empty ");
                }
            }

            @Override
            public void onFailure(Call<List<AreaSettingsResponse>> call, Throwable t) {
                mProgressIndicator.setVisibility(View.GONE);
                // Every transport failure shows the same red alert, whatever its cause.
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }

    /**
     * The parameter shadows the field. After the assignment both names point to the same list
     * object, so changes made below also apply to mListResponse. An empty list disables search and
     * shows the empty-state text instead of the list.
     */
    private void handleResponse(List<AreaSettingsResponse> mListResponse) {
        if (mListResponse != null) {
            this.mListResponse = mListResponse;
            if (mListResponse.isEmpty()) {
                mSearch.setEnabled(false);
                mRecyclerView.setVisibility(View.GONE);
                mempty.setVisibility(View.VISIBLE);

            } else {
                // Dropping index 0 also shortens the stored list, so a response of 5 areas
                // displays 4, and filter never sees the first entry.
                mListResponse.remove(0);
                mSearch.setEnabled(true);
                mRecyclerView.setVisibility(View.VISIBLE);
                mempty.setVisibility(View.GONE);

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                mRecyclerView.setLayoutManager(linearLayoutManager);
                // The adapter receives the same list object that filter reads from.
                mAdapter = new AreaSettingsAdapter(this.mListResponse, getContext(), "");
                mRecyclerView.setAdapter(mAdapter);
                mRecyclerView.setItemAnimator(new DefaultItemAnimator());
                // This check stops repeated responses on the same RecyclerView from stacking one
                // divider decoration per response.
                if (mRecyclerView.getItemDecorationCount() == 0) {
                    mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), linearLayoutManager.getOrientation()));
                }
            }
        }
    }

    @OnClick (R.id.btn_area_cancel)
    public void onCancel() {
        getDialog().dismiss();
    }

    @OnClick (R.id.btn_area_new)
    public void onNewClicked() {
        NewAreaDialog newAreaDialog = new NewAreaDialog();
        newAreaDialog.setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
        // The target link lets the child dialog reach this fragment through getTargetFragment,
        // tagged with AREA_REQUEST_CODE.
        newAreaDialog.setTargetFragment(this, AREA_REQUEST_CODE);
        newAreaDialog.show(getFragmentManager(), "New Area");

    }




    @Override
    public void onDestroyView() {
        // For a retained instance, the dialog's dismiss message is cleared so the framework does
        // not dismiss the dialog while its view is torn down during a configuration change.
        Dialog dialog = getDialog();

        // clear the dismiss message of the retained dialog before its view is destroyed
        if (dialog != null && getRetainInstance()) {
            dialog.setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only logs the current language each time the dialog resumes.
        Log.i("languagekey", LocaleHelper.getLanguage(getContext()));
    }

}
