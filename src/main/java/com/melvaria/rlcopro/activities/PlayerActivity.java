package com.melvaria.rlcopro.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.adapter.newchanneladapter;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.LocaleHelper;
import com.melvaria.rlcopro.helper.PlayerView;
import com.melvaria.rlcopro.model.insidechannelresponse;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Plays one live channel and lists the other channels of its category below the player; tapping
 * one of them switches the stream. Started from the channel cards of Live TV (ChannelListAdapter)
 * and from SeeAllActivity with the extras "URL" (stream address), "CHANNELNAME", "CATEGORYID",
 * "POSITION"/"POSITIONVALUE" (the channel's row in its category) and, from Live TV only,
 * "CATEGORY" (the category's name). The callers also pass "URLKEY" and "IMAGEURL"; nothing in the
 * tree shows a use for them here, so this screen does not read them.
 */
public class PlayerActivity extends AppCompatActivity {

    private static final String TAG = PlayerActivity.class.getSimpleName();

    private PlayerView playerView;
    private TextView mChannelName;
    private RecyclerView mRecyclerView;

    private SimpleExoPlayer player;
    private DataSource.Factory dataSourceFactory;
    private boolean playWhenReady = true;

    private String mUrl;
    private String mChannel;
    private Integer mCategoryId;
    private int mPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        playerView = findViewById(R.id.player_view);
        mChannelName = findViewById(R.id.tv_player_channel_name);
        mRecyclerView = findViewById(R.id.rv_player_channels);

        Intent intent = getIntent();
        mUrl = intent.getStringExtra("URL");
        mChannel = intent.getStringExtra("CHANNELNAME");
        mCategoryId = intent.getIntExtra("CATEGORYID", 0);
        mPosition = intent.getIntExtra("POSITION", intent.getIntExtra("POSITIONVALUE", 0));
        String category = intent.getStringExtra("CATEGORY");

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(category != null ? category : "LIVE TV");
        }
        mChannelName.setText(mChannel);
        // The channel playing, stored where newchanneladapter looks before it switches.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString("oldchannel", mChannel).apply();
        // Don't lock the screen during playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        playerView.showController();

        loadCategoryChannels();
    }

    @Override
    protected void onStart() {
        super.onStart();
        initializePlayer();
    }

    @Override
    protected void onStop() {
        super.onStop();
        releasePlayer();
    }

    /**
     * The other channels of the category, from the same call SeeAllActivity makes. The operator
     * id goes out as sub_id, as in LiveTvActivity.
     */
    private void loadCategoryChannels() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        Integer operatorId = prefs.getInt("operatorId", 0);
        String deviceId = prefs.getString("deviceId", "");
        String androidId = prefs.getString("androidId", "");

        ApiClient apiClient = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getApplicationContext()));
        Call<List<insidechannelresponse>> call = apiClient.getInsideList(operatorId, mCategoryId, deviceId, androidId);
        call.enqueue(new Callback<List<insidechannelresponse>>() {
            @Override
            public void onResponse(Call<List<insidechannelresponse>> call, Response<List<insidechannelresponse>> response) {
                Log.i(TAG, "ResponseCode: " + response.code());
                if (response.body() != null && !response.body().isEmpty()) {
                    showChannels(response.body());
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<insidechannelresponse>> call, Throwable t) {
                mRecyclerView.setVisibility(View.GONE);
                t.printStackTrace();
            }
        });
    }

    private void showChannels(List<insidechannelresponse> channels) {
        mRecyclerView.setVisibility(View.VISIBLE);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter logs its title, so it gets "" rather than null. mPosition is the row
        // highlighted first.
        newchanneladapter adapter = new newchanneladapter(this, mChannel != null ? mChannel : "", mPosition, channels,
                new newchanneladapter.PassUrl() {
                    @Override
                    public void checkSelection(String url, int position, String title, String imageUrl, String key, String channelid) {
                        // The adapter has already stored the channel id and logged the switch.
                        mUrl = url;
                        mChannel = title;
                        mPosition = position;
                        mChannelName.setText(title);
                        releasePlayer();
                        // A new channel always starts playing, even if the last one was paused.
                        playWhenReady = true;
                        initializePlayer();
                    }
                });
        mRecyclerView.setAdapter(adapter);
    }

    private void initializePlayer() {
        // Drops any earlier player first, so two players never run at once.
        releasePlayer();
        if (mUrl == null || mUrl.trim().isEmpty()) {
            Toast.makeText(this, "No stream for this channel", Toast.LENGTH_SHORT).show();
            return;
        }
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        TrackSelection.Factory videoTrackSelection = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelection);
        dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "EXO2"), bandwidthMeter);
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this, null,
                DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);
        // The buffering of LiveTvActivity's player.
        LoadControl loadControl = new DefaultLoadControl(new DefaultAllocator(true, 13107200),
                LiveTvActivity.MIN_BUFFER_DURATION,
                LiveTvActivity.MAX_BUFFER_DURATION,
                LiveTvActivity.MIN_PLAYBACK_START_BUFFER,
                LiveTvActivity.MIN_PLAYBACK_RESUME_BUFFER,
                C.LENGTH_UNSET,
                true);

        player = ExoPlayerFactory.newSimpleInstance(this, renderersFactory, trackSelector, loadControl);
        player.addListener(new Player.EventListener() {
            @Override
            public void onPlayerError(ExoPlaybackException error) {
                Toast.makeText(PlayerActivity.this, "Unable to play " + mChannel, Toast.LENGTH_SHORT).show();
            }
        });
        player.prepare(buildMediaSource(Uri.parse(mUrl.trim())), true, false);
        player.setPlayWhenReady(playWhenReady);
        playerView.setPlayer(player);
    }

    /**
     * The type is inferred from the address: .mpd is DASH, .m3u8 is HLS, .ism is SmoothStreaming,
     * anything else a progressive stream.
     */
    private MediaSource buildMediaSource(Uri uri) {
        int type = Util.inferContentType(uri, null);
        switch (type) {
            case C.TYPE_DASH:
                return new DashMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
            case C.TYPE_SS:
                return new SsMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
            case C.TYPE_HLS:
                return new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
            case C.TYPE_OTHER:
            default:
                return new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
        }
    }

    private void releasePlayer() {
        if (player != null) {
            playWhenReady = player.getPlayWhenReady();
            player.release();
            player = null;
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
