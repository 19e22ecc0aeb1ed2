/*
 * Plays a rotating series of advertisement videos in an ExoPlayer view above a channel list, both
 * fetched from the server using identifiers kept in default shared preferences. onCreate sizes the
 * player, wires the views and requests the channels. onResume drops any player and requests the ad
 * list; the first entry sets url and isViewUrl, and initailezedpalyer then builds and prepares a
 * new player. PlayerEventListener records the ad's duration on the first ready state and posts
 * updateTimerThread, whose CountDownTimer shows the time left, switches to a five-second
 * learn-more countdown at the end, then moves number to the next ad and rebuilds the player. These
 * callbacks share mutable fields (player, url, isViewUrl, number, totalVideoTimes, durationset,
 * elapsedSeconds) on the main thread, with isPlaying gating the timers and releasePlayer emptying
 * player on pause, stop and each ad switch.
 */
package com.melvaria.rlcopro.activities;

import android.app.Activity;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.ErrorMessageProvider;
import com.google.android.exoplayer2.util.EventLogger;
import com.google.android.exoplayer2.util.Util;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.adapter.ChannelViewAdapter;
import com.melvaria.rlcopro.adapter.ViewPagerAdapter1;
import com.melvaria.rlcopro.helper.ConnectivityReceiver;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.MyApplication;
import com.melvaria.rlcopro.helper.PlayerView;
import com.melvaria.rlcopro.model.channeljsonresponse;
import com.melvaria.rlcopro.model.insidechannelresponse;
import com.melvaria.rlcopro.model.newadresponse;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Serves as the player controller's visibility listener and, from onResume on, as the app-wide
 * connectivity listener registered through MyApplication.
 */
public class LiveTvActivity extends AppCompatActivity implements PlayerControlView.VisibilityListener, ConnectivityReceiver.ConnectivityReceiverListener{
    /**
     * Sized in onCreate to full width and a fixed 200dp height; it receives each new player from
     * initailezedpalyer and gets first chance at key events in dispatchKeyEvent.
     */
    PlayerView playerView;
    /**
     * The minimum duration of media that the player will attempt to ensure is buffered at all
     * times, in milliseconds.
     */
    public static final int MIN_BUFFER_DURATION = 360000;
    /**
     * The maximum duration of media that the player will attempt to buffer, in milliseconds.
     */
    public static final int MAX_BUFFER_DURATION = 600000;
    private static final String TAG = LiveTvActivity.class.getSimpleName();
    private static ImageView exoPlay;
    private static ImageView exoPause;
    private static ConnectivityManager cm;
    /**
     * The duration of media that must be buffered for playback to start, in milliseconds.
     */
    public static final int MIN_PLAYBACK_START_BUFFER = 2500;
    /**
     * The duration of media that must be buffered for playback to resume after a rebuffer
     * (when the player has no media left to play), in milliseconds.
     */
    public static final int MIN_PLAYBACK_RESUME_BUFFER = 5000;
    /**
     * C.LENGTH_UNSET is ExoPlayer's marker for a length that has not been set.
     */
    public static final int DEFAULT_TARGET_BUFFER_BYTES = C.LENGTH_UNSET;

    public static final int DEFAULT_MAX_DURATION_FOR_QUALITY_DECREASE_MS = 8000;

    public static final int DEFAULT_MIN_DURATION_FOR_QUALITY_INCREASE_MS = 16000;

    public static final int DEFAULT_MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS = 0;

    public static final float DEFAULT_BANDWIDTH_FRACTION = 0.75f;

    /**
     * Shared by every instance and configured once in the static initializer below to accept
     * cookies only from the server that set them.
     */
    private static final CookieManager DEFAULT_COOKIE_MANAGER;

    public static final int DEFAULT_MAX_INITIAL_BITRATE = 64000;

    public Activity activity;

    /**
     * Holds a player only while an ad is loaded or playing: assigned in initailezedpalyer and set
     * back to null by releasePlayer, so code outside the player callbacks has to check it before
     * use.
     */
    private SimpleExoPlayer player;
    private DataSource.Factory dataSourceFactory;
    private DefaultTrackSelector trackSelector;
    private DefaultTrackSelector.Parameters trackSelectorParameters;
    private FrameworkMediaDrm mediaDrm;
    private TrackGroupArray lastSeenTrackGroupArray;

    private boolean startAutoPlay;
    private int startWindow;
    private long startPosition;
    /**
     * Media URL of the ad to play; it must be assigned before initailezedpalyer runs, because
     * buildMediaSource parses it.
     */
    private String url;
    private Integer currentposition = 0;
    TextView mTimer, mViewSite;
    ProgressBar mTimerProgress;
    private PictureInPictureParams.Builder pictureInPictureParamsBuilder;
    /**
     * Cancelled in onDestroy, which also ends the background thread that a java.util.Timer starts.
     */
    Timer timer = new Timer();
    private String karthik = "hi";
    public int orientation = Configuration.ORIENTATION_PORTRAIT;
    FrameLayout mframeLayout;
    ImageView mAudioOff, mAudioOn;
    int tapCount = 1;
    @BindView(R.id.Rv_channellist) RecyclerView mRecyclerView;
    private ArrayList<channeljsonresponse.channelist> mChannellist;
    private ArrayList<insidechannelresponse> mEmptyResponse;
    private List<newadresponse> mAdresponse;
    private ActionBar mActionBar;
    /**
     * Site URL of the current ad, opened by both the view-site and learn-more views; it stays null
     * until the first ad list arrives, and goToUrl ignores a null.
     */
    private String isViewUrl;
    @BindView(R.id.image_edit) EditText msearch;
    long timeInMilliseconds = 0L;
    /**
     * A no-argument Handler binds to the looper of the thread constructing the activity, the main
     * thread, so updateTimerThread runs on the UI thread and may touch views.
     */
    private Handler customHandler = new Handler();
    long timeSwapBuff = 0L;
    long updatedTime = 0L;
    private int i = 0, j = 0;
    /**
     * Duration of the current ad in milliseconds, written on the first ready state of each player;
     * it starts at 0 because currentposition is 0.
     */
    private Integer totalVideoTimes = currentposition;
    private String mOnCreate = "NO";

    /**
     * Carried from one player to the next: releasePlayer copies the old player's flag here and
     * initailezedpalyer applies it, so a paused player is replaced by a paused one.
     */
    private boolean playWhenReady = true;
    private boolean playWhenready1 = false;
    private int currentWindow = 0;
    private long playbackPosition = 0;
    private MediaSource mediaSource;
    /**
     * Cleared by initailezedpalyer and set by the listener, so the duration is read and the
     * countdown started once per player.
     */
    private boolean durationset = false;
    private static String val;
    public int value;
    private List<channeljsonresponse> mNewList;
    private ChannelViewAdapter mAdapter;
    private ArrayList<String> mAdsUrl = new ArrayList<>();
    private static TextView mQuality;
    private TextView tvPlaybackSpeed, tvPlaybackSpeedSymbol;
    /**
     * elapsedSeconds counts one-second ticks for the progress bar; number is the index into
     * mAdresponse of the ad playing now, wrapped to 0 when it reaches the list size.
     */
    private Integer elapsedSeconds = currentposition, number = currentposition;
    /**
     * Gate for the countdown callbacks: cleared in onPause, onStop and onBackPressed and set in
     * onCreate and onResume; while it is false, ticks and finishes change nothing.
     */
    private boolean isPlaying = false;
    private ConnectivityReceiver mReceiver;
    private static TextView mError;
    private static TextView mWaterMark;
    private static ProgressBar progressBar;
    private Button mSecondsRunning;
    private long secondsLeft;
    /**
     * The most recent outer countdown started by updateTimerThread; onStop cancels it and treats
     * null as no ad having become ready yet.
     */
    private CountDownTimer countDownTimer;
    private long untilfinished;
    private static ImageView mrefresh;
    TextView mLearnMore;
    private ViewPagerAdapter1 adapter;
    private String milliseconds;
    /**
     * Bundle keys written by onSaveInstanceState and read back by onCreate after recreation.
     */
    private static final String KEY_TRACK_SELECTOR_PARAMETERS = "track_selector_parameters";
    private static final String KEY_WINDOW = "window";
    private static final String KEY_POSITION = "position";
    private static final String KEY_AUTO_PLAY = "auto_play";
    static int mPageLastScreen = 0;
    private static final int MINUTES_IN_AN_HOUR = 60;
    private static final int SECONDS_IN_A_MINUTE = 60;

    static {
        DEFAULT_COOKIE_MANAGER = new CookieManager();
        DEFAULT_COOKIE_MANAGER.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    /**
     * Builds the screen and starts the channel request; playback waits for onResume.
     * setContentView must come before ButterKnife.bind, because binding looks up the annotated
     * views in the inflated layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_tv);
        ButterKnife.bind(this);
        mActionBar = getSupportActionBar();
        mActionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.mainpage)));
        playerView = findViewById(R.id.player_view1);
        mframeLayout = findViewById(R.id.framelay);
        mAudioOff = findViewById(R.id.audio);
        mAudioOn = findViewById(R.id.audiooff);
        mTimerProgress = findViewById(R.id.progressbar);
        mTimer = findViewById(R.id.timer);
        mViewSite = findViewById(R.id.viewsite);
        mLearnMore = findViewById(R.id.learnmore);
        mSecondsRunning = findViewById(R.id.secondstimer);
        isPlaying = true;
        // setStatusBarColor exists only from Lollipop, so older devices keep the theme's status
        // bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.c1));
        }
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_live_tv_black_24dp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("LIVE TV");
        // Don't lock screen during playback
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        checkConnectionStatus();
        checkConnectivity();
        mReceiver = new ConnectivityReceiver();
        // The cast relies on the player view sitting in a FrameLayout, whose LayoutParams type it
        // then carries; width fills the parent and the height is fixed below.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) playerView.getLayoutParams();
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        // Locking to portrait keeps the fixed-height player layout the only one the activity uses.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        int height = 200;
        // Converting Dp to Pixels
        float scale = getApplicationContext().getResources().getDisplayMetrics().density;
        height = (int) (height * scale); // e.g. 200*1.5=300
        params.height = height;
        playerView.setLayoutParams(params);
        // Runs asynchronously; the channels fill the RecyclerView later in handleResponse2.
        loadSubscriberPackage();

        // After recreation, the track parameters and start position come back from the bundle. A
        // fresh start uses default parameters and the unset markers from clearStartPosition.
        if (savedInstanceState != null) {
            trackSelectorParameters = savedInstanceState.getParcelable(KEY_TRACK_SELECTOR_PARAMETERS);
            startAutoPlay = savedInstanceState.getBoolean(KEY_AUTO_PLAY);
            startWindow = savedInstanceState.getInt(KEY_WINDOW);
            startPosition = savedInstanceState.getLong(KEY_POSITION);
        } else {
            trackSelectorParameters = new DefaultTrackSelector.ParametersBuilder().build();
            clearStartPosition();
        }
        // RESIZE_MODE_FILL stretches the video to the view's bounds without keeping its aspect
        // ratio.
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
        playerView.showController();
        playerView.setControllerVisibilityListener(this);
        playerView.setErrorMessageProvider(new PlayerErrorMessageProvider());
        playerView.requestFocus();
        playerView.getKeepScreenOn();

        // Both this view and learn-more open the same site URL of the current ad.
        mViewSite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToUrl(isViewUrl);
            }
        });
        mLearnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToUrl(isViewUrl);
            }
        });
        mAudioOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAudioOff.setVisibility(View.GONE);
                mAudioOn.setVisibility(View.VISIBLE);
                // player is null between releasePlayer and the next initailezedpalyer, so the
                // volume is set only when a player is present.
                if (player != null) {
                    player.setVolume(0);
                }
            }
        });
        mAudioOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAudioOff.setVisibility(View.VISIBLE);
                mAudioOn.setVisibility(View.GONE);
                if (player != null) {
                    player.setVolume(1);
                }
            }
        });
        msearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * Formats a millisecond count given as text into hours:minutes:seconds without zero padding.
     * For "3723000", seconds = 3723 % 60 = 3, minutes = 62 % 60 = 2 and hours = 1 % 24 = 1, giving
     * "1:2:3". Hours wrap at 24. Null, non-numeric or out-of-int-range input makes parseInt throw,
     * which is caught, so null is returned.
     */
    public String getTime(String u) {
        String final_time = null;
        try {
            System.out.println("duration in api:" + u);
            int seconds = Integer.parseInt(u) / 1000 % 60;
            int minutes = Integer.parseInt(u) / 60000 % 60;
            int hours = Integer.parseInt(u) / 3600000 % 24;
            final_time = hours + ":" + minutes + ":" + seconds;
            System.out.println("final time:" + final_time);
        } catch (Exception e) {
            System.out.println("Exception e:" + e.getMessage());
        }
        return final_time;
    }
    /**
     * Opens the URL with an ACTION_VIEW intent. A null URL does nothing, and if no installed app
     * handles the URI, startActivity throws ActivityNotFoundException.
     */
    private void goToUrl (String url) {
        if (url == null) {
            return;
        }
        Uri uriUrl = Uri.parse(url);
        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
        startActivity(launchBrowser);
    }

    /**
     * Reads the operator and device identifiers from default shared preferences (0 and empty
     * strings when missing) and requests the channel list from the configured base URL. enqueue is
     * asynchronous, and Retrofit on Android delivers the callback on the main thread, so
     * handleResponse2 can update views.
     */
    public void loadSubscriberPackage(){
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        Integer operatorId = preferences.getInt("operatorId", 0);
        String deviceId = preferences.getString("deviceId", "");
        String androidId = preferences.getString("androidId", "");
        ApiClient request = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getApplicationContext()));
        retrofit2.Call<List<channeljsonresponse>> call = request.getChannelList(operatorId,deviceId,androidId);
        call.enqueue(new retrofit2.Callback<List<channeljsonresponse>>() {

            @Override
            public void onResponse(retrofit2.Call<List<channeljsonresponse>> call, retrofit2.Response<List<channeljsonresponse>> response) {

                Log.i(TAG, "ResponseCode: " + response.code());
                // Retrofit leaves the body null for unsuccessful HTTP responses, so those are only
                // logged.
                if(response.body() != null) {
                    handleResponse2(response.body());
                }else{
                    Log.i(TAG, "Response is null");
                }
            }

            @Override
            public void onFailure(retrofit2.Call<List<channeljsonresponse>> call, Throwable t) {

                // Network and parsing failures are only printed; the list keeps whatever it showed
                // before.
                t.printStackTrace();
            }

        });
    }
    /**
     * Keeps the response and hides the list when it is empty; otherwise it installs a new layout
     * manager and adapter on each call, replacing the previous contents.
     */
    private void handleResponse2(List<channeljsonresponse> response) {
        mNewList = response;
        if (mNewList.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
            mRecyclerView.setLayoutManager(mLayoutManager);
            mAdapter = new ChannelViewAdapter(this, mNewList);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }
    }
    /**
     * isPlaying is cleared before the dialog opens, so the running ad timers stop updating the
     * screen and advancing ads; only onCreate or onResume set it again.
     */
    @Override
    public void onBackPressed() {
        isPlaying = false;
        CharSequence msg = "Do you want to Exit LIVETV?";
        showDeactivateDialog(msg);
    }

    @Override
    protected void onPause() {
        // Removing the runnable stops a queued countdown start. A countdown already running keeps
        // ticking but changes nothing while isPlaying is false, and releasing the player stops
        // decoding and loading while paused.
        customHandler.removeCallbacks(updateTimerThread);
        isPlaying = false;
        releasePlayer();
        if (Util.SDK_INT <= Build.VERSION_CODES.M) {
            try{
                player.setPlayWhenReady(false);
            } catch (NullPointerException nullPointerException) {
                nullPointerException.printStackTrace();
            }
        }
        super.onPause();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        releasePlayer();
        playbackPosition = 0;
        clearStartPosition();
        setIntent(intent);
    }

    /**
     * Each resume resets the ad screen: it hides the seconds and learn-more views, drops any
     * player and resume state, and requests the ad list, whose response starts a new player. The
     * connectivity receiver registered here is unregistered in onStop.
     */
    @Override
    public void onResume() {
        super.onResume();
        mSecondsRunning.setVisibility(View.GONE);
        mLearnMore.setVisibility(View.GONE);
        milliseconds = "hii";
        releasePlayer();
        clearStartPosition();
        loadAdResponse1(0);
        isPlaying = true;
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mReceiver, filter);
        // register connection status listener
        MyApplication.getInstance().setConnectionListener(this);
        if (mOnCreate.equals("YES")) {
            mOnCreate = "ON";
        }
    }
    /**
     * Removes any queued timer runnable and cancels the Timer; the player has already been
     * released in onStop.
     */
    @Override
    protected void onDestroy() {
        customHandler.removeCallbacks(updateTimerThread);
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Releases the player and stops the outer countdown. countDownTimer stays null until the first
     * ad becomes ready, and in that case a Loading toast is shown instead. The receiver registered
     * in onResume is unregistered here.
     */
    @Override
    protected void onStop() {
        super.onStop();
        releasePlayer();
        isPlaying = false;
        if (countDownTimer == null) {
            Toast.makeText(this, "Loading", Toast.LENGTH_SHORT).show();
        } else {
            countDownTimer.cancel();
        }
        customHandler.removeCallbacks(updateTimerThread);
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            releasePlayer();
        }
        karthik = "bye";
        unregisterReceiver(mReceiver);
    }
    public void checkConnectionStatus() {
        ConnectivityReceiver.isConnected();
    }

    /**
     * Returns true only when an active network exists and reports itself connected; with no active
     * network, the null result gives false.
     */
    private boolean checkConnectivity() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null &&
                activeNetwork.isConnected();
    }
    /**
     * Yes releases the player, finishes this activity and opens NavigationActivity with
     * BALANCETITLE set to 0; No only closes the dialog.
     */
    private void showDeactivateDialog(CharSequence msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        releasePlayer();
                        finish();
                        Intent intent = new Intent(LiveTvActivity.this, NavigationActivity.class);
                        intent.putExtra("BALANCETITLE", 0);
                        startActivity(intent);
                        dialog.dismiss();
                    }

                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
        // The message view is looked up after show(), once the dialog's content view exists;
        // setTextSize with a plain float uses scaled pixels.
        TextView messageText = alert.findViewById(android.R.id.message);
        messageText.setTextSize(20);
    }
    /**
     * Uses the same identifiers as loadSubscriberPackage but asks for the ad list, passing
     * position through to handleResponse1. Failures and null bodies only log, so no player starts.
     */
    public void loadAdResponse1(Integer position){
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        Integer operatorId = preferences.getInt("operatorId", 0);
        String deviceId = preferences.getString("deviceId", "");
        String androidId = preferences.getString("androidId", "");
        ApiClient request = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getApplicationContext()));
        retrofit2.Call<List<newadresponse>> call = request.getAdresponsenew(operatorId, deviceId, androidId);
        call.enqueue(new retrofit2.Callback<List<newadresponse>>() {

            @Override
            public void onResponse(retrofit2.Call<List<newadresponse>> call, retrofit2.Response<List<newadresponse>> response) {

                Log.i(TAG, "ResponseCode: " + response.code());
                if(response.body() != null){
                    handleResponse1(response.body(), position);
                }else{
                    Log.i(TAG, "Response is null");
                }
            }

            @Override
            public void onFailure(retrofit2.Call<List<newadresponse>> call, Throwable t) {

                t.printStackTrace();
            }

        });
    }

    private void handleResponse1(List<newadresponse> response, Integer position) {
        mAdresponse = response;
        // An empty list returns without starting a player. The
        // position argument is not used, so playback always starts from the first ad.
        if (mAdresponse.isEmpty()) {
            return;
        }
        // The first ad's media and site URLs become the current ones; number is left as it is.
        url = mAdresponse.get(0).getmAdurl();
        isViewUrl = mAdresponse.get(0).getmSiteUrl();
        initailezedpalyer();
    }
    /**
     * Builds a fresh player for url. It releases the old one and clears durationset so the
     * listener records the new duration and starts a new countdown, then joins the bandwidth
     * meter, adaptive track selector, data source factory, renderers and load control before
     * preparing the media source.
     */
    public void initailezedpalyer() {
        releasePlayer();
        durationset = false;
        // Measures bandwidth during playback. Can be null if not required.
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        // One bandwidth meter serves both the adaptive selector, which chooses bitrates from its
        // estimate, and the data source factory, which reports transfers to it.
        AdaptiveTrackSelection.Factory trackSelectionFactory1 = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        trackSelector = new DefaultTrackSelector(trackSelectionFactory1);
        // Produces DataSource instances through which media data is loaded.
        dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "EXO2"), bandwidthMeter);
        DefaultRenderersFactory renderersFactory =
                new DefaultRenderersFactory(this, null, DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        // Runs only when the freshly built selector already returns mapped track info.
        if (mappedTrackInfo != null) {
            for (int i = 0; i < mappedTrackInfo.getTrackGroups(1).length; i++) {
                TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(i);
                for (int j = 0; j < trackGroups.get(i).length; j++) {
                    if (i == trackGroups.get(i).length - 1) {
                        DefaultTrackSelector.Parameters params = trackSelector.buildUponParameters()
                                .setMaxVideoBitrate(trackGroups.get(i).getFormat(j).bitrate).build();
                        trackSelector.setParameters(params);
                    }
                }

            }
        }
        // The true argument trims the allocator when the player resets; the second is the byte
        // size of each allocation handed to loaders.
        DefaultAllocator allocator = new DefaultAllocator(true, 13107200);

        // With the constants as defined, both conditions hold, so the player buffers at least
        // 360000 ms and at most 600000 ms of media, starts once 2500 ms are buffered and resumes
        // after a rebuffer at 5000 ms. The final true puts the time thresholds ahead of the byte
        // target.
        DefaultLoadControl loadControl = new DefaultLoadControl(allocator,
                ((MIN_BUFFER_DURATION >= 0) ? MIN_BUFFER_DURATION : MIN_PLAYBACK_START_BUFFER),
                ((MAX_BUFFER_DURATION >= 0) ? MAX_BUFFER_DURATION : MIN_BUFFER_DURATION),
                MIN_PLAYBACK_START_BUFFER,
                MIN_PLAYBACK_RESUME_BUFFER,
                -2, true);
        // Creates a player instance.
        player = ExoPlayerFactory.newSimpleInstance(this, renderersFactory, trackSelector, loadControl);
        // Added before prepare, so the first STATE_READY, which records the duration and starts
        // the countdown, reaches the listener.
        player.addListener(new PlayerEventListener());
        // buildMediaSource reads dataSourceFactory, so this must come after the factory is
        // assigned above.
        mediaSource = buildMediaSource(Uri.parse(url));


        // resetPosition true starts from the default position, so the playbackPosition and
        // currentWindow saved by releasePlayer are not applied here.
        player.prepare(
                mediaSource, true, false);
        player.setPlayWhenReady(playWhenReady);
        playerView.setPlayer(player);
        // Prints the underlying selected tracks to logcat (can be used for debugging/verification)
        player.addAnalyticsListener(new EventLogger(trackSelector));
    }
    private MediaSource buildMediaSource(Uri uri) {
        return buildMediaSource(uri, null);
    }

    /**
     * Saves position, window and play flag, then releases the player and nulls it. A later call
     * with no player does nothing, which lets the lifecycle methods and initailezedpalyer call it
     * freely.
     */
    public void releasePlayer() {
        if (player != null) {
            playbackPosition = player.getCurrentPosition();
            currentWindow = player.getCurrentWindowIndex();
            playWhenReady = player.getPlayWhenReady();
            player.release();
            player = null;
        }
    }
    /**
     * Refreshes the parameters and start position from the live selector and player when they
     * exist, then stores them for onCreate. With no player, the last recorded values are saved.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        updateTrackSelectorParameters();
        updateStartPosition();
        outState.putParcelable(KEY_TRACK_SELECTOR_PARAMETERS, trackSelectorParameters);
        outState.putBoolean(KEY_AUTO_PLAY, startAutoPlay);
        outState.putInt(KEY_WINDOW, startWindow);
        outState.putLong(KEY_POSITION, startPosition);
    }
    /**
     * Keeps the previously held parameters when no selector has been built yet.
     */
    private void updateTrackSelectorParameters() {
        if (trackSelector != null) {
            trackSelectorParameters = trackSelector.getParameters();
        }
    }
    /**
     * Only the first grant result is checked. A grant starts playback of the current url, and a
     * denial shows a toast and closes the activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length == 0) {
            // Empty results are triggered if a permission is requested while another request was already
            // pending and can be safely ignored in this case.
            return;
        }
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initailezedpalyer();
        } else {
            showToast(R.string.storage_permission_denied);
            finish();
        }
    }
    // Activity input
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // See whether the player view wants to handle media or DPAD keys events.
        return playerView.dispatchKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    // PlayerControlView.VisibilityListener implementation
    @Override
    public void onVisibilityChange(int visibility) {
    }

    // Internal methods
    private MediaSource buildMediaSource(Uri uri, @Nullable String overrideExtension) {
        // With no override, Util.inferContentType picks the type from the URI path's extension:
        // .mpd gives DASH, .m3u8 gives HLS, .ism gives SmoothStreaming, and other files become
        // progressive extractor sources. A path ending in ad.m3u8 therefore yields an
        // HlsMediaSource; each factory uses the dataSourceFactory set in initailezedpalyer.
        @C.ContentType int type = Util.inferContentType(uri, overrideExtension);
        switch (type) {
            case C.TYPE_DASH:
                return new DashMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
            case C.TYPE_SS:
                return new SsMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
            case C.TYPE_HLS:
                return new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
            case C.TYPE_OTHER:
                return new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }
    /**
     * Attached to each new player: it records the ad's duration and starts the countdown on the
     * first ready state, keeps resume state on discontinuities and errors, and warns about
     * unsupported audio or video once per new track set.
     */
    private class PlayerEventListener implements Player.EventListener {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            if (playbackState == Player.STATE_READY) {
                // durationset is cleared for each new player, so only the first ready state with
                // playWhenReady for each ad records the duration.
                boolean firstReady = playWhenReady & !durationset;
                if (firstReady) {
                    long totalTimeMills = player.getDuration();
                    durationset = true;
                    // Converts the long duration to an Integer through its decimal text, so 30000
                    // becomes 30000.
                    totalVideoTimes = Integer.valueOf(String.valueOf(totalTimeMills));
                    Log.i("totalTimeMills", String.valueOf(totalVideoTimes));
                }

                // The progress bar counts in seconds; a 30000 ms ad gives a maximum of 30, and
                // elapsedSeconds advances by one on each one-second tick.
                mTimerProgress.setMax(totalVideoTimes / 1000);

                // Only the first ready state of each player posts the runnable, so a rebuffer does
                // not start another CountDownTimer; countDownTimer keeps the running one, which is
                // the one onStop cancels.
                if (firstReady) {
                    customHandler.postDelayed(updateTimerThread, 0);
                    // postDelayed only queues the runnable, even with zero delay; it runs on the
                    // main looper after this callback returns, so it sees elapsedSeconds already
                    // reset to 0.
                    elapsedSeconds = 0;
                }
            }
        }


        @Override
        public void onPositionDiscontinuity(int reason) {
            if (player.getPlaybackError() != null) {
                // The user has performed a seek whilst in the error state. Update the resume position so
                // that if the user then retries, playback will resume from the position to which they seeked.
                updateStartPosition();
            } else {
                // The player is playing or waiting to play. Clear the resume state.
                clearStartPosition();
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException e) {
            // A stream that fell behind its live window gets its player released and its resume
            // state cleared; the next initailezedpalyer call builds a fresh player. Any other
            // error records the current window, position and play flag.
            if (isBehindLiveWindow(e)) {
                releasePlayer();
                // Start the load from the beginning instead.
                clearStartPosition();
            } else {
                updateStartPosition();
            }
        }

        /**
         * Only source errors qualify. The cause chain is walked to its end, so a
         * BehindLiveWindowException wrapped at any depth is found.
         */
        private boolean isBehindLiveWindow(ExoPlaybackException e) {
            if (e.type != ExoPlaybackException.TYPE_SOURCE) {
                return false;
            }
            Throwable cause = e.getSourceException();
            while (cause != null) {
                if (cause instanceof BehindLiveWindowException) {
                    return true;
                }
                cause = cause.getCause();
            }
            return false;
        }

        @Override
        @SuppressWarnings("ReferenceEquality")
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            // Compared by reference, so the toasts appear only when the player reports a different
            // TrackGroupArray object. lastSeenTrackGroupArray starts null, so the first report
            // always passes.
            if (trackGroups != lastSeenTrackGroupArray) {
                MappingTrackSelector.MappedTrackInfo mappedTrackInfo =
                        trackSelector.getCurrentMappedTrackInfo();
                if (mappedTrackInfo != null) {
                    if (mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_VIDEO)
                            == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS) {
                        showToast(R.string.error_unsupported_video);
                    }
                    if (mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_AUDIO)
                            == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS) {
                        showToast(R.string.error_unsupported_audio);
                    }
                }
                lastSeenTrackGroupArray = trackGroups;
            }
        }
    }

    /**
     * Does nothing without a player; a negative content position is stored as 0.
     */
    private void updateStartPosition() {
        if (player != null) {
            startAutoPlay = player.getPlayWhenReady();
            startWindow = player.getCurrentWindowIndex();
            startPosition = Math.max(0, player.getContentPosition());
        }
    }

    /**
     * The window and position get ExoPlayer's unset markers, meaning no resume point, and autoplay
     * goes back to true.
     */
    private void clearStartPosition() {
        startAutoPlay = true;
        startWindow = C.INDEX_UNSET;
        startPosition = C.TIME_UNSET;
    }

    /**
     * The cast needs the application object to be a MyApplication; any other application class
     * makes it throw ClassCastException.
     */
    private DataSource.Factory buildDataSourceFactory() {
        return ((MyApplication) getApplicationContext()).buildDataSourceFactory();
    }

    // User controls
    private void updateButtonVisibilities() {
        if (player == null) {
            return;
        }
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo == null) {
            return;
        }
        // Visits each renderer that has at least one track group and switches on its type; audio,
        // video and text reach break, and other types continue.
        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
            TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(i);
            if (trackGroups.length != 0) {
                switch (player.getRendererType(i)) {
                    case C.TRACK_TYPE_AUDIO:
                        break;
                    case C.TRACK_TYPE_VIDEO:
                    case C.TRACK_TYPE_TEXT:
                        break;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Resolves the string resource and shows it as a long toast; used for the unsupported-track
     * and permission messages.
     */
    private void showToast(int messageId) {
        showToast(getString(messageId));
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Two hours give 2 * 60 * 60 = 7200 seconds; the countdown uses this to strip whole hours from
     * the remaining seconds.
     */
    private static int hoursToSeconds(int hours) {
        return hours * MINUTES_IN_AN_HOUR * SECONDS_IN_A_MINUTE;
    }

    /**
     * Three minutes give 3 * 60 = 180 seconds.
     */
    private static int minutesToSeconds(int minutes) {
        return minutes * SECONDS_IN_A_MINUTE;
    }

    /**
     * Turns player errors into text for the player view. The default is error_generic, and only
     * renderer errors caused by decoder initialization get a specific message; the first element
     * of the returned pair is 0.
     */
    private class PlayerErrorMessageProvider implements ErrorMessageProvider<ExoPlaybackException> {

        @Override
        public Pair<Integer, String> getErrorMessage(ExoPlaybackException e) {
            String errorString = LiveTvActivity.this.getString(R.string.error_generic);
            if (e.type == ExoPlaybackException.TYPE_RENDERER) {
                Exception cause = e.getRendererException();
                if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
                    // Special case for decoder initialization failures.
                    MediaCodecRenderer.DecoderInitializationException decoderInitializationException =
                            (MediaCodecRenderer.DecoderInitializationException) cause;
                    // A null decoderName means no decoder was chosen, so the message names a query
                    // failure, a missing secure decoder or a missing decoder for the mime type. A
                    // named decoder means one was found but could not be instantiated.
                    if (decoderInitializationException.decoderName == null) {
                        if (decoderInitializationException.getCause() instanceof MediaCodecUtil.DecoderQueryException) {
                            errorString = LiveTvActivity.this.getString(R.string.error_querying_decoders);
                        } else if (decoderInitializationException.secureDecoderRequired) {
                            errorString = LiveTvActivity.this.getString(R.string.error_no_secure_decoder, decoderInitializationException.mimeType);
                        } else {
                            errorString = LiveTvActivity.this.getString(R.string.error_no_decoder, decoderInitializationException.mimeType);
                        }
                    } else {
                        errorString = LiveTvActivity.this.getString(R.string.error_instantiating_decoder, decoderInitializationException.decoderName);
                    }
                }
            }
            return Pair.create(0, errorString);
        }
    }

    @Override
    public void onNetworkChanged(boolean isConnected) {
    }

    /**
     * Each run resets the progress bar and starts a new outer CountDownTimer lasting the ad's
     * length plus 5000 ms and ticking every second; the extra five seconds cover the learn-more
     * countdown after the ad. A 30000 ms ad gives a 35000 ms timer.
     */
    private Runnable updateTimerThread = new Runnable() {
        public void run() {
            mTimerProgress.setProgress(elapsedSeconds);
            countDownTimer =
                    new CountDownTimer(totalVideoTimes + 5000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            if (isPlaying) {
                                secondsLeft = millisUntilFinished / 1000;
                                // For secondsLeft = 125: hours = 0, minutes = 125 / 60 = 2 and
                                // seconds = 125 - 120 = 5, which the padding branch below shows as
                                // 2:05.
                                int hours = (int) (secondsLeft / 60 / 60);
                                long minutes = (int) ((secondsLeft) - (hoursToSeconds(hours))) / 60;
                                int seconds = (int) ((secondsLeft) - ((hoursToSeconds(hours) + (minutesToSeconds((int) minutes)))));
                                if (String.valueOf(seconds).length() == 1) {
                                    mTimer.setText(String.valueOf(minutes + ":" + "0" + seconds));
                                } else {
                                    mTimer.setText(String.valueOf(minutes + ":" + seconds));
                                }
                                // Fires on the tick where five seconds remain, once the ad's own
                                // duration has elapsed. The end-of-ad screen keeps the controller
                                // visible, replaces the site link and timer with learn-more and a
                                // seconds counter, and releases the player.
                                if (secondsLeft == 5) {
                                    playerView.setControllerHideOnTouch(false);
                                    playerView.showController();
                                    mViewSite.setVisibility(View.GONE);
                                    mLearnMore.setVisibility(View.VISIBLE);
                                    mSecondsRunning.setVisibility(View.VISIBLE);
                                    mTimer.setVisibility(View.GONE);
                                    releasePlayer();
                                    // A separate five-second countdown, held only in this local
                                    // variable, writes the remaining whole seconds on the seconds
                                    // button.
                                    CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
                                        @Override
                                        public void onTick(long leftTimeInMilliseconds) {
                                            long seconds = leftTimeInMilliseconds / 1000;
                                            mSecondsRunning.setText(String.valueOf(seconds));
                                        }

                                        @Override
                                        public void onFinish() {
                                            // Restarts from the first ad only when number equals
                                            // the list size; otherwise the outer timer's onFinish
                                            // picks the next ad.
                                            if (number == mAdresponse.size()) {
                                                number = 0;
                                                url = mAdresponse.get(number).getmAdurl();
                                                isViewUrl = mAdresponse.get(number).getmSiteUrl();
                                                initailezedpalyer();

                                            }

                                        }
                                    };
                                    countDownTimer.start();


                                }

                                mTimerProgress.setProgress(elapsedSeconds);
                                elapsedSeconds++;
                            }

                        }

                        @Override
                        public void onFinish() {
                            // Runs after the ad plus the five extra seconds. The progress value is
                            // in milliseconds while the maximum is in seconds, and ProgressBar
                            // clamps to its maximum, so the bar shows full.
                            if (isPlaying) {
                                mTimerProgress.setProgress(totalVideoTimes + 1000);
                                releasePlayer();
                                if (number == mAdresponse.size()) {
                                    number = 0;
                                    url = mAdresponse.get(number).getmAdurl();
                                    isViewUrl = mAdresponse.get(number).getmSiteUrl();
                                    initailezedpalyer();

                                } else {
                                    // With three ads and number 2, number becomes 3, equals the
                                    // size and wraps to 0, so the first ad plays next; with a
                                    // single ad, that ad repeats.
                                    number++;
                                    if (number == mAdresponse.size()) {
                                        number = 0;
                                    }

                                    if (totalVideoTimes == totalVideoTimes) {
                                        // Restores the normal ad layout hidden at five seconds
                                        // left, then starts the next ad with its site URL as the
                                        // link target.
                                        mViewSite.setVisibility(View.VISIBLE);
                                        mLearnMore.setVisibility(View.GONE);
                                        mSecondsRunning.setVisibility(View.GONE);
                                        mTimer.setVisibility(View.VISIBLE);
                                        playerView.setControllerHideOnTouch(true);
                                        url = mAdresponse.get(number).getmAdurl();
                                        isViewUrl = mAdresponse.get(number).getmSiteUrl();
                                        initailezedpalyer();
                                        mTimer.setText("done!");
                                        elapsedSeconds++;
                                        elapsedSeconds = 0;
                                    }
                                }
                            }

                        }
                    };
            countDownTimer.start();


        }
    };
}
