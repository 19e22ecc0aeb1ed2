/*
 * Shows a dialog listing all streets for the operator, fetched from the server, with a search box
 * that narrows the list by street or area name and a button that opens NewStreetDialog.
 * onCreateView binds the views, makes the window background transparent and starts the request.
 * The response either fills the RecyclerView through StreetSettingsAdapter or shows the empty-list
 * text and disables search. The full list is kept in mResponseList so each search change filters
 * from it rather than from the already filtered adapter. The fragment is retained across
 * configuration changes, and onDestroyView keeps its dialog from being dismissed at that point.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.adapter.StreetSettingsAdapter;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.DividerItemDecoration;
import com.melvaria.rlcopro.helper.LocaleHelper;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.model.StreetSettingsResponse;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StreetSettingsFragment extends DialogFragment{

    private static final String TAG=StreetSettingsFragment.class.getSimpleName();
    /**
     * Complete server list that every filter starts from; stays null until a non-null response
     * arrives.
     */
    private List<StreetSettingsResponse>mResponseList;
    /**
     * Request code given to NewStreetDialog along with this fragment as its target.
     */
    private static final int STREET_REQUEST_CODE=77;

    @BindView(R.id.rv_street_settings)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_street_new)
    Button mNewBtn;
    @BindView(R.id.btn_street_cancel)
    Button mCancelBtn;
    @BindView(R.id.search_street_list)
    EditText mSearch;
    @BindView(R.id.pb_street_list)
    ProgressBar mProgressIndicator;
    @BindView(R.id.Tv_EmptyList)
    TextView mempty;
    @BindView(R.id.header_street_list)
    TextView mstreetheader;
    private AlertDialog mInfo;

    /**
     * Created only when a non-empty list arrives, so filter returns early before that.
     */
    private StreetSettingsAdapter mAdapter;

    public StreetSettingsFragment() {
        // Required empty public constructor
    }


    /**
     * Sets an empty arguments Bundle; no values are passed in.
     */
    public static StreetSettingsFragment newInstance() {
        Bundle args = new Bundle();
        StreetSettingsFragment fragment = new StreetSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining keeps this instance across configuration changes; onDestroyView checks this
        // flag.
        setRetainInstance(true);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view=inflater.inflate(R.layout.street_settings_fragment,container,false);
        ButterKnife.bind(this,view);

        // The transparent window background means only the layout's own background is drawn behind
        // the content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The request needs mProgressIndicator, which was bound just above; it runs again each
        // time the view is recreated.
        loadStreetDetails();
        setUpView();

        return view;

    }

    private void setUpView() {

        // Below API 21 the New button gets a 10 pixel left margin, and its other margins are set
        // to 0.
        if (Build.VERSION.SDK_INT<Build.VERSION_CODES.LOLLIPOP){
            setMargins(mNewBtn,10,0,0,0);
        }

    }

    /**
     * Does nothing when the view's layout params carry no margins; otherwise requestLayout makes
     * the new margins take effect.
     */
    private void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.i("languagekey", LocaleHelper.getLanguage(getContext()));

    }

    /**
     * Missing credentials default to empty strings and operator id 0. The progress bar is shown
     * before the call is enqueued and hidden again in both callbacks.
     */
    public void loadStreetDetails() {
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        int operatorId=mPrefs.getInt("operatorId",0);
        String androidId = mPrefs.getString("androidId", "");
        String deviceId = mPrefs.getString("deviceId", "");
        String passWord = mPrefs.getString("passWord", "");

        ApiClient apiClient= ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<List<StreetSettingsResponse>>call=apiClient.getAllStreetList(androidId,deviceId,passWord,operatorId);
        mProgressIndicator.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<List<StreetSettingsResponse>>() {
            @Override
            public void onResponse(Call<List<StreetSettingsResponse>> call, Response<List<StreetSettingsResponse>> response) {
                mProgressIndicator.setVisibility(View.GONE);
                Log.i(TAG,"ResponseCode : "+response.code());
                // A null body, for example from a non-2xx reply, is only logged, and the list area
                // stays unchanged.
                if (response.body()!=null){
                    handleResponse(response.body());
                }else {
                    Log.i(TAG, "Response is Empty ");
                }
            }

            @Override
            public void onFailure(Call<List<StreetSettingsResponse>> call, Throwable t) {
                mProgressIndicator.setVisibility(View.GONE);
                // Shows a red alert on network or conversion failure; the request is not retried.
                mInfo=Responseinfodialog.alertshow(getContext(),"CONNECTION FAILURE",Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }

    /**
     * A non-empty reply rebuilds the layout manager and adapter each time, replacing any earlier
     * list.
     */
    private void handleResponse(List<StreetSettingsResponse> response) {
        if (response!=null) {
            this.mResponseList = response;
            // With no streets, searching is disabled and the empty-list text replaces the
            // RecyclerView.
            if (mResponseList.isEmpty()) {
                mSearch.setEnabled(false);
                mRecyclerView.setVisibility(View.GONE);
                mempty.setVisibility(View.VISIBLE);

            } else {
                mSearch.setEnabled(true);
                mRecyclerView.setVisibility(View.VISIBLE);
                mempty.setVisibility(View.GONE);
                LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
                mRecyclerView.setLayoutManager(layoutManager);
                mAdapter=new StreetSettingsAdapter(mResponseList,getContext());
                mRecyclerView.setAdapter(mAdapter);
                mRecyclerView.setItemAnimator(new DefaultItemAnimator());
                // Adds the divider only once, so a later reload into the same RecyclerView does
                // not stack a second divider.
                if (mRecyclerView.getItemDecorationCount() == 0) {
                    mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(),layoutManager.getOrientation()));
                }
            }
        }
    }

    private void filter(String text) {
        // Nothing to filter until the street list has been loaded
        if (mResponseList == null || mAdapter == null) {
            return;
        }
        ArrayList<StreetSettingsResponse> filteredList = new ArrayList<>();

        for (StreetSettingsResponse item : mResponseList) {
            // Both sides are lowercased, so matching ignores case, and the else-if adds each item
            // at most once. E.g. text NOR with street Park Lane and area North matches by area; an
            // empty text matches every item.
            if (item.getStreetName().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            } else if (item.getAreaName().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            }
        }

        // The adapter receives the filtered copy; mResponseList itself is left unchanged.
        mAdapter.filterList(filteredList);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Filtering runs after every edit, using the whole current text.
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

    @OnClick(R.id.btn_street_cancel)
    public void onCancelClicked() {
        getDialog().dismiss();
    }

    @OnClick(R.id.btn_street_new)
    public void onNewClicked() {
        NewStreetDialog newStreetDialog=new NewStreetDialog();
        newStreetDialog.setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
        // Makes this fragment the target with request code 77 so the new-street dialog can refer
        // back to it.
        newStreetDialog.setTargetFragment(StreetSettingsFragment.this,STREET_REQUEST_CODE);
        newStreetDialog.show(getFragmentManager(),"New Street");
    }


    @Override
    public void onDestroyView() {
        Dialog dialog = getDialog();
        // Keep the retained dialog from being dismissed when its view is destroyed
        if ((dialog != null) && getRetainInstance())
            dialog.setDismissMessage(null);
        super.onDestroyView();
    }


}
