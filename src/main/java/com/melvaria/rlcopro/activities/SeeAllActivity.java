/*
 * Shows the channels of one category in a three-column grid and opens the player for a tapped
 * channel. onCreate reads the category name and id from the launching Intent, starts the fetch and
 * wires the back image to onBackPressed. loadSubscriberPackage sends the operator, category and
 * device identifiers from SharedPreferences and hands any non-null list to handleResponse.
 * handleResponse hides the grid for an empty list. Otherwise it installs a newchanneladapter whose
 * callback saves the chosen channel id to preferences and starts PlayerActivity with the channel
 * details and a fade transition.
 */
package com.melvaria.rlcopro.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.adapter.newchanneladapter;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.model.insidechannelresponse;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SeeAllActivity extends AppCompatActivity {
    @BindView(R.id.channeltitle)
    TextView mCahnnelName;
    @BindView(R.id.rv_channellist1)
    RecyclerView mRecyclerView;
    @BindView(R.id.backimg)
    ImageView mBackImage;
    private newchanneladapter mAdapter;
    private List<insidechannelresponse> mNewList;
    private ArrayList<insidechannelresponse> mEmptyResponse;
    private String mDisplayChannel;
    private Integer mCategoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_all);
        ButterKnife.bind(this);
        Intent mIntent = getIntent();
        mDisplayChannel = mIntent.getStringExtra("CHANNELNAME");
        // A missing CHANNELID extra yields 0, which is then sent as the category id.
        mCategoryId = mIntent.getIntExtra("CHANNELID", 0);
        // mCategoryId must already be set here, because the request reads it as an argument.
        loadSubscriberPackage();
        // The fetch is asynchronous, so the title is set before any response arrives.
        mCahnnelName.setText(mDisplayChannel);
        mBackImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }
    public void loadSubscriberPackage() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        Integer mOperatorId = sharedPreferences.getInt("operatorId",0);
        String mDeviceId = sharedPreferences.getString("deviceId","");
        String mAndroidId = sharedPreferences.getString("androidId","");
        ApiClient apiClient = ServiceGenerator.createService(ApiClient.class,
                Constants.getInstance().getBASE_URL(this));
        Call<List<insidechannelresponse>> callSubscriberPackage = apiClient.getInsideList(mOperatorId,mCategoryId,mDeviceId,
                mAndroidId);
        callSubscriberPackage.enqueue(new Callback<List<insidechannelresponse>>() {
            @Override
            public void onResponse(Call<List<insidechannelresponse>> call, Response<List<insidechannelresponse>> response) {
                    // A null body is ignored, so the grid stays unconfigured with no message.
                    if (response.body() != null) {
                        handleResponse(response.body());
                    }
            }
            @Override
            public void onFailure(Call<List<insidechannelresponse>> call, Throwable t) {
                t.printStackTrace();
                // Unlike a null body, a network failure is reported to the user with a short
                // toast.
                Toast.makeText(getApplicationContext(), "Could not load channels. Please try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void handleResponse(List<insidechannelresponse> body) {
        mNewList = body;
        if (mNewList.isEmpty()){
            // An empty list only hides the grid; this class shows no separate empty-state text.
            mRecyclerView.setVisibility(View.GONE);
        }
        else {
            // Three items per row; a list of seven channels lays out as rows of 3, 3 and 1.
            GridLayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
            mRecyclerView.setLayoutManager(mLayoutManager);
            mAdapter = new newchanneladapter(this, "seeall", mNewList, new newchanneladapter.PassUrl() {
                @Override
                public void checkSelection(String urls, int positions, String channelname, String imgurl, String urlkey, String channelId) {
                    // The category id from the launching Intent is passed on to the player, not
                    // anything from the tapped item.
                    Integer getcategoryId = mCategoryId;
                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(SeeAllActivity.this);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("newchannelid", channelId);
                    // apply() writes the channel id in the background, so the call returns before
                    // the value reaches disk.
                    editor.apply();
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(SeeAllActivity.this, android.R.anim.fade_in, android.R.anim.fade_out);
                    Intent ii = new Intent(SeeAllActivity.this, PlayerActivity.class);
                    ii.putExtra("URL", urls);
                    // The same position value is sent under both POSITIONVALUE and POSITION.
                    ii.putExtra("POSITIONVALUE", positions);

                    ii.putExtra("URLKEY", urlkey);
                    ii.putExtra("IMAGEURL", imgurl);
                    ii.putExtra("CHANNELNAME", channelname);
                    ii.putExtra("CATEGORYID", getcategoryId);
                    ii.putExtra("POSITION", positions);
                    // The fade-in/fade-out options bundle replaces the default activity
                    // transition.
                    startActivity(ii, options.toBundle());
                }
            });
            mRecyclerView.setAdapter(mAdapter);
        }
    }
}
