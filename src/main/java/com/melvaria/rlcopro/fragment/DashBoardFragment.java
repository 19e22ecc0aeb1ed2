/*
 * Shows a dashboard of per-status subscriber counts and embeds a monthly bar chart fragment below
 * them. Creating the view binds the widgets, builds a progress dialog, starts the count request
 * and places the chart child fragment. Each resume repeats the request. The asynchronous reply
 * fills the labels from the first element of the returned list. Tapping a count tile opens
 * SubscriberListDialog with a numeric subtype and a title, through one of two launchers that
 * differ in the smart card argument and the request code.
 */
package com.melvaria.rlcopro.fragment;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.dialogFragments.SubscriberListDialog;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.model.StatusWiseDashBoardCount;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashBoardFragment extends Fragment{

    private static final String TAG = DashBoardFragment.class.getSimpleName();
    /**
     * Request codes handed to setTargetFragment. They mark whether a dialog came from opendialog
     * (43) or from showSubscriberList (76).
     */
    private static final int OPENDIALOG=43;
    private static final int OPENSUBSC=76;

    /**
     * These fields are package-private so the binding class in this package can assign them
     * directly. They are only valid between ButterKnife.bind in onCreateView and the binding's
     * unbind.
     */
    @BindView(R.id.Tv_activesubscription) TextView mActiveSubscription;
    @BindView(R.id.Tv_expiredSubscription) TextView mExpirySubscription;
    @BindView(R.id.Tv_totalsuspended)TextView mTotalSuspened;
    @BindView(R.id.Tv_connectioncount) TextView mConnectionCount;
    @BindView(R.id.Tv_todayexpiry)TextView mTodayExpiry;
    @BindView(R.id.Tv_tomorrowexpiry)TextView mTomorowExpiry;
    @BindView(R.id.Tv_notallocated) TextView mNotAllocated;
    @BindView(R.id.Tv_new) TextView mNew;
    @BindView(R.id.Tv_deactive)TextView mDeactive;
    @BindView(R.id.Tv_activebox) TextView mActiveBox;
    @BindView(R.id.Tv_newsubscriber)TextView mNewSubscriber;
    @BindView(R.id.Tv_yesterdaycount)TextView mYesterday;
    @BindView(R.id.pb_dashboard)ProgressBar mProgressIndicator;
    @BindView(R.id.container_chart) FrameLayout mRootChartContainer;
    @BindView(R.id.monthly_bill_header)TextView mbillheader;
    @BindView(R.id.Tv_activesubscription_lay) LinearLayout activesubscription_lay;
    @BindView(R.id.Tv_activebox_lay) LinearLayout activebox_lay;
    @BindView(R.id.Tv_connectioncount_lay) LinearLayout connectioncount_lay;
    @BindView(R.id.Tv_deactive_lay) LinearLayout deactive_lay;
    @BindView(R.id.Tv_expiredSubscription_lay)LinearLayout expiredSubscription_lay;
    @BindView(R.id.Tv_new_lay)LinearLayout new_lay;
    @BindView(R.id.Tv_newsubscriber_lay)LinearLayout newsubscriber_lay;
    @BindView(R.id.Tv_todayexpiry_lay)LinearLayout todayexpiry_lay;
    @BindView(R.id.Tv_totalsuspended_lay)LinearLayout totalsuspended_lay;
    @BindView(R.id.Tv_tomorrowexpiry_lay)LinearLayout tomorrowexpiry_lay;
    @BindView(R.id.myesterdaycount_lay)LinearLayout myescount_lay;



    /**
     * Created once per onCreateView and reused by every loadStatusWiseCounts call, including those
     * from onResume.
     */
    private ProgressDialog progressDialog;

    /**
     * Arguments are set to an empty Bundle. Nothing in this class reads them.
     */
    public static DashBoardFragment newInstance() {

        Bundle args = new Bundle();

        DashBoardFragment fragment = new DashBoardFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View rootView=inflater.inflate(R.layout.fragment_dash_board, container, false);
        // Binding must come before anything touches the @BindView fields. The dialog must exist
        // before loadStatusWiseCounts, which shows it.
        ButterKnife.bind(this,rootView);
        progressDialog = CommonUtils.getProgressDialog(getContext());
        // onResume calls loadStatusWiseCounts too, so the first display sends this request twice.
        loadStatusWiseCounts();
        // The chart goes in as a child fragment so it follows this fragment's lifecycle.
        replaceFragment(Monthwise_baractivebasepackcount.newInstance(),Monthwise_baractivebasepackcount.TAG);
        return rootView;
    }

    /**
     * replace removes whatever fragment currently sits in container_chart before adding the new
     * one. A re-created view therefore holds one chart, not a stack of them. commit schedules the
     * change rather than running it at once.
     */
    private void replaceFragment(Monthwise_baractivebasepackcount monthwise_baractivebasepackcount, String TAG) {
        FragmentTransaction transaction=getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.container_chart,monthwise_baractivebasepackcount,TAG);
        transaction.commit();
    }

    /**
     * Missing preference keys fall back to 0 for operatorId and to empty strings for the rest. The
     * request is still sent with those values. A new ApiClient is built on every call from the
     * base URL that Constants supplies for this context.
     */
    private void loadStatusWiseCounts() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        final int operatorId = sharedPreferences.getInt("operatorId",0);
        final String androidId = sharedPreferences.getString("androidId","");
        final String deviceId = sharedPreferences.getString("deviceId","");
        final String passWord = sharedPreferences.getString("passWord","");
        ApiClient apiClient = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<List<StatusWiseDashBoardCount>> statuswiseCall  = apiClient.getStatusWiseSubscriber(androidId,deviceId,passWord,operatorId);
        // The dialog is shown only after the call object exists. Both callbacks cancel it, so it
        // stays up until the request succeeds or fails.
        progressDialog.show();
        statuswiseCall.enqueue(new Callback<List<StatusWiseDashBoardCount>>() {
            @Override
            public void onResponse(Call<List<StatusWiseDashBoardCount>> call, Response<List<StatusWiseDashBoardCount>> response) {
                Log.i(TAG,"ResponseCode : "+response.code());
                // The dialog is cancelled before the context check so it never lingers when the
                // fragment has been detached.
                progressDialog.cancel();
                // The reply can arrive after the fragment leaves its host. A null context means
                // the views may be gone, so the result is dropped.
                if (getContext() == null) {
                    return;
                }
                // Retrofit returns a null body for non-2xx responses. That case, like an empty
                // list, only writes a log line and leaves the labels as they were.
                List<StatusWiseDashBoardCount> statuslist = response.body();
                if(statuslist!=null && !statuslist.isEmpty()){
                    Log.i(TAG,"ResponseList : "+statuslist.toString());
                    handleStatusWiseResponse(statuslist);
                }else{
                    Log.i(TAG,"Response is Empty ");
                }
            }

            @Override
            public void onFailure(Call<List<StatusWiseDashBoardCount>> call, Throwable t) {
                // The same ordering applies here: dismiss first, then skip the toast if the
                // fragment is no longer attached.
                progressDialog.cancel();
                if (getContext() == null) {
                    return;
                }
                Toast.makeText(getContext(), "Connection Failure", Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });

    }

    /**
     * Only element 0 is read, and any further elements are ignored. The caller guarantees the list
     * is non-empty, so get(0) cannot go out of range here.
     */
    private void handleStatusWiseResponse(List<StatusWiseDashBoardCount> statusList) {
        mActiveSubscription.setText(statusList.get(0).getActiveSubscription());
        mExpirySubscription.setText(statusList.get(0).getExpiredSubscription());
        mTotalSuspened.setText(statusList.get(0).getSuspendCount());
        mConnectionCount.setText(statusList.get(0).getTotalSmartcard());
        mTodayExpiry.setText(statusList.get(0).getTodayExpiryCount());
        mTomorowExpiry.setText(statusList.get(0).getTomorrowExpiry());
        mDeactive.setText(statusList.get(0).getDeactiveCount());
        mNew.setText(statusList.get(0).getmNewSmartcard());
        mActiveBox.setText(statusList.get(0).getBoxactive());
        mNewSubscriber.setText(statusList.get(0).getmNewSubscriber());
        mYesterday.setText(statusList.get(0).getmYesterdaycount());
        // The resource string and the count are joined with nothing in between. For example, a
        // resource text "Not Allocated: " and a count "7" show "Not Allocated: 7", so any
        // separator must come from the resource.
        mNotAllocated.setText(getString(R.string.not_allocated)+statusList.get(0).getMnotAllocated());

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activesubscription_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                opendialog(1,"ACTIVE SUBSCRIPTION");
            }
        });

        expiredSubscription_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                opendialog(2,"EXPIRED SUBSCRIPTION");
            }
        });

        totalsuspended_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                opendialog(3,"SUSPEND SUBSCRIPTION");
            }
        });

        connectioncount_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tiles 4, 9 and 10 go through showSubscriberList. All the others use opendialog.
                showSubscriberList(4,"CONNECTION COUNT");
            }
        });

        todayexpiry_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                opendialog(5,"TODAY EXPIRY");
            }
        });

        tomorrowexpiry_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                opendialog(6,"TOMMORROW EXPIRY");
            }
        });

        myescount_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The subtype here is 11, outside the 1 to 10 run used by the other tiles.
                opendialog(11,"YESTERDAY EXPIRY");
            }
        });

        activebox_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                opendialog(7,"ACTIVE BOX COUNT");
            }
        });

        deactive_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                opendialog(8,"DEACTIVE ");
            }
        });

        new_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSubscriberList(9,"NEW ACTIVATION");
            }
        });

        newsubscriber_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSubscriberList(10,"NEW SUBSCRIBER");
            }
        });
    }

    /**
     * Passes empty strings for the smart card, id, serial, phone and box arguments along with
     * subtype and subName, and tags the dialog with OPENSUBSC. It is shown on the parent fragment
     * manager under the tag "Subscriber List".
     */
    private void showSubscriberList(Integer subtype, String subName) {
        String smartCardId = "";
        String Id = "";
        String SerialId = "";
        String pNo = "";
        String BoxNo = "";

        SubscriberListDialog newFragment = SubscriberListDialog.newInstance(smartCardId,Id,SerialId,pNo,BoxNo,subtype,subName);
        newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
        newFragment.setTargetFragment(this, OPENSUBSC);
        newFragment.show(getFragmentManager(), "Subscriber List");
    }

    /**
     * Same as showSubscriberList, except that the smart card argument is the fixed value "32" and
     * the request code is OPENDIALOG. Both launchers share the same style and fragment tag.
     */
    private void opendialog(Integer subtype, String subName) {

        String smartCardId = "32";
        String Id = "";
        String SerialId = "";
        String pNo = "";
        String BoxNo = "";

        SubscriberListDialog newFragment = SubscriberListDialog.newInstance(smartCardId,Id,SerialId,pNo,BoxNo,subtype,subName);
        newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
        newFragment.setTargetFragment(this, OPENDIALOG);
        newFragment.show(getFragmentManager(), "Subscriber List");
    }


    @Override
    public void onResume() {
        super.onResume();
        loadStatusWiseCounts();
        Log.i("OnResumeCalled","CALLING");
    }
}
