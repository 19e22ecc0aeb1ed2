/*
 * Plays one video ad from a URL with ExoPlayer inside a fragment, adding a countdown text, a
 * progress bar and mute toggles. newInstance stores the URL, onCreate reads it back and
 * onCreateView binds the views. Playback begins only when a caller invokes onPlayFragment, which
 * builds a fresh player through initailezedpalyer. The inner PlayerEventListener reacts to the
 * READY state by recording the ad length and posting updateTimerThread, whose CountDownTimer
 * drives the timer views and, when it ends, releases the player and shows the learn-more link.
 * releasePlayer runs from onPause, onStop and onPauseFragment and saves the play/pause flag that
 * the next player reuses.
 */
package com.melvaria.rlcopro.fragment;

import android.app.Activity;
import android.app.PictureInPictureParams;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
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
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.Util;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.adapter.newchanneladapter;
import com.melvaria.rlcopro.helper.MyApplication;
import com.melvaria.rlcopro.helper.PlayerView;
import com.melvaria.rlcopro.model.insidechannelresponse;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ADSFragment extends Fragment {

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Filled only from the arguments in onCreate and stays null when the fragment has no
     * arguments; initailezedpalyer reads it, so that method must run after onCreate.
     */
    private String mAdUrl;
    private String mParam2;
    public static final float DEFAULT_BANDWIDTH_FRACTION = 0.75f;

    public static final int DEFAULT_MAX_INITIAL_BITRATE = 64000;

    public static final int DEFAULT_MIN_DURATION_FOR_QUALITY_INCREASE_MS = 16000;
    public static final int DEFAULT_MAX_DURATION_FOR_QUALITY_DECREASE_MS = 8000;
    public static final int DEFAULT_MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS = 0;
    public static final int DEFAULT_TARGET_BUFFER_BYTES = C.LENGTH_UNSET;
    private static final String KEY_AUTO_PLAY = "auto_play";
    private static final String KEY_POSITION = "position";
    private static final String KEY_TRACK_SELECTOR_PARAMETERS = "track_selector_parameters";
    private static final String KEY_WINDOW = "window";

    /**
     * Buffer times in milliseconds passed to DefaultLoadControl: keep at least 360 s and at most
     * 600 s buffered ahead, start after 2.5 s is loaded and resume after a stall once 5 s is
     * loaded.
     */
    public static final int MIN_BUFFER_DURATION = 360_000;
    public static final int MAX_BUFFER_DURATION = 600_000;
    public static final int MIN_PLAYBACK_START_BUFFER = 2_500;
    public static final int MIN_PLAYBACK_RESUME_BUFFER = 5_000;
    public Activity activity;
    private static TextView mQuality;
    private static TextView mError;
    private static ProgressBar progressBar;
    private static ImageView exoPlay;
    private static ImageView exoPause;

    private static ImageView mrefresh;
    private static String val;
    private static TextView mWaterMark;
    public int value;
    DataSource.Factory datasourceFactory;
    int tapCount = 1;
    long timeInMilliseconds = 0L;
    private com.melvaria.rlcopro.adapter.newchanneladapter mAdapter;
    /**
     * Used only to post and remove updateTimerThread, so removing callbacks in initailezedpalyer
     * and onDestroyView drops a countdown start that has not run yet.
     */
    private Handler customHandler = new Handler();
    /**
     * At most one countdown is live. updateTimerThread cancels the old one before starting
     * another, and initailezedpalyer and onDestroyView cancel it and set it to null.
     */
    private CountDownTimer countDownTimer;
    long timeSwapBuff = 0L;
    long updatedTime = 0L;
    private DataSource.Factory dataSourceFactory;
    private SimpleExoPlayer player;
    private MediaSource mediaSource;
    private DefaultTrackSelector trackSelector;
    private boolean startAutoPlay;
    private int startWindow;
    private long startPosition;
    private int i, j = 0;
    /**
     * Ad length in milliseconds, taken from player.getDuration() on the first READY; each
     * countdown lasts this plus 10000 ms.
     */
    private Integer totalVideoTimes = 0;
    private String mOnCreate = "NO";
    /**
     * Starts true so the first ad plays on its own. releasePlayer copies the player's flag back
     * here, so a pause by the user carries over to the next player.
     */
    private boolean playWhenReady = true;
    private boolean playWhenready1 = false;
    private int currentWindow = 0;
    private long playbackPosition = 0;
    /**
     * Guards the one-time duration capture in onPlayerStateChanged; nothing in this class sets it
     * back to false.
     */
    private boolean durationset = false;
    /**
     * Tick count shown on mTimerProgress. onTick increments it, while onPlayerStateChanged and
     * onFinish reset it to 0.
     */
    private Integer elapsedSeconds = 0;
    /**
     * Compared by reference in onTracksChanged, so the unsupported-track toasts fire once for each
     * new track set rather than on every callback.
     */
    private TrackGroupArray lastSeenTrackGroupArray;
    private static ConnectivityManager cm;
    private ViewPager mViewPager;
    private static final CookieManager DEFAULT_COOKIE_MANAGER;

    static {
        // One cookie manager shared by every instance; it accepts cookies only from the server
        // that set them.
        DEFAULT_COOKIE_MANAGER = new CookieManager();
        DEFAULT_COOKIE_MANAGER.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    @BindView(R.id.player_view1)
    PlayerView playerView;
    private DefaultTrackSelector.Parameters trackSelectorParameters;
    private ImageView imgFwd;
    private FrameworkMediaDrm mediaDrm;

    @BindView(R.id.timer)
    TextView mTimer;
    @BindView(R.id.progressbar)
    ProgressBar mTimerProgress;
    private ArrayList<insidechannelresponse> mEmptyResponse;
    private List<insidechannelresponse> mNewList;
    private TextView tvPlaybackSpeedSymbol;
    private TextView tvPlaybackSpeed;
    @BindView(R.id.audio)
    ImageView mAudioOff;
    @BindView(R.id.audiooff)
    ImageView mAudioOn;


    @BindView(R.id.viewsite)
    TextView mViewSite;
    @BindView(R.id.learnmore)
    TextView mLearnMore;

    private PictureInPictureParams.Builder pictureInPictureParamsBuilder;

    @BindView(R.id.framelay)
    FrameLayout mframeLayout;

    public int orientation = Configuration.ORIENTATION_PORTRAIT;

    public ADSFragment() {
        // Required empty public constructor
    }

    /**
     * Only adUrl is stored. initailezedpalyer later parses it as the media Uri, so it must be a
     * playable URL.
     */
    public static ADSFragment newInstance(String adUrl) {
        ADSFragment fragment = new ADSFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, adUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mAdUrl = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ad, container, false);
        // bind must run before playerView is touched, because it is what fills the @BindView
        // fields. RESIZE_MODE_FILL stretches the video to the view's bounds without keeping its
        // aspect ratio.
        ButterKnife.bind(this, view);
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
        playerView.showController();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        mViewSite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToUrl("http://stackoverflow.com/");
            }
        });



        // mAudioOff, bound to R.id.audio, mutes: it hides itself, shows mAudioOn and sets the
        // volume to 0. mAudioOn reverses this with volume 1. Both change only the player that
        // exists at click time and leave the volume alone when there is none.
        mAudioOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAudioOff.setVisibility(View.GONE);
                mAudioOn.setVisibility(View.VISIBLE);
                if (player != null) {
                    player.setVolume(0f);
                }
            }
        });

        mAudioOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAudioOff.setVisibility(View.VISIBLE);
                mAudioOn.setVisibility(View.GONE);
                if (player != null) {
                    player.setVolume(1f);
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.i("RESUMEADS", "CALLING1");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.i("STARTADS", "CALLING1");
    }

    @Override
    public void onStop() {
        super.onStop();
        // releasePlayer checks for null, so after onPause has already released the player this
        // call does nothing. playerView.onPause then runs with no player attached.
        releasePlayer();
        playerView.onPause();
        Log.i("STOPADS", "CALLING1");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("DESTRAYADS", "CALLING1");
    }

    @Override
    public void onPause() {
        super.onPause();
        releasePlayer();
        Log.i("PAUSEADS", "CALLING1");
    }

    private void goToUrl(String url) {
        // startActivity throws ActivityNotFoundException if no installed app handles ACTION_VIEW
        // for this Uri.
        Uri uriUrl = Uri.parse(url);
        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
        startActivity(launchBrowser);

    }

    /**
     * The previous player, the pending timer post and the countdown are torn down first, so an
     * earlier ad's timer cannot keep ticking over the new ad. Objects are then built in order,
     * because buildMediaSource reads dataSourceFactory. requireNonNull throws if getContext() is
     * null, so call this only while the fragment is attached.
     */
    public void initailezedpalyer() {
        releasePlayer();
        customHandler.removeCallbacks(updateTimerThread);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // One bandwidth meter feeds both the adaptive track selection and the data source factory,
        // so the measured download speed steers the quality choice.
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        TrackSelection.Factory videoTrackSelection = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        trackSelector = new DefaultTrackSelector(videoTrackSelection);


        dataSourceFactory = new DefaultDataSourceFactory(Objects.requireNonNull(getContext()), Util.getUserAgent(getContext(), "EXO2"), bandwidthMeter);
        // EXTENSION_RENDERER_MODE_PREFER tries extension decoders ahead of the platform ones when
        // they are present. The null argument is the DRM session manager, so no DRM session is
        // supplied.
        DefaultRenderersFactory renderersFactory =
                new DefaultRenderersFactory(getContext(),
                        null,
                        DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);

        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();

        if (mappedTrackInfo != null) {
            for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.getTrackGroups(1).length; rendererIndex++) {
                TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
                for (int i = 0; i < trackGroups.get(rendererIndex).length; i++) {
                    if (rendererIndex == trackGroups.get(rendererIndex).length - 1) {
                        DefaultTrackSelector.Parameters parameters = trackSelector.buildUponParameters().setMaxVideoBitrate(trackGroups.get(rendererIndex).getFormat(i).bitrate).build();
                        trackSelector.setParameters(parameters);
                    }
                }
            }
        }


        LoadControl loadControl;
        // DefaultAllocator(true, ...) trims its memory when reset, and its second argument is the
        // byte size of each allocation. The final true makes the time thresholds win over the byte
        // target, which is unset here.
        loadControl = new DefaultLoadControl(new DefaultAllocator(true, 13107200),
                MIN_BUFFER_DURATION,
                MAX_BUFFER_DURATION,
                MIN_PLAYBACK_START_BUFFER,
                MIN_PLAYBACK_RESUME_BUFFER,
                DEFAULT_TARGET_BUFFER_BYTES,
                true);
        this.player = ExoPlayerFactory.newSimpleInstance(getContext(), renderersFactory, trackSelector, loadControl);
        player.addListener(new PlayerEventListener());

        Log.i("ADSurl", mAdUrl);


        Log.i("PLAYERVIEWAUDIO", String.valueOf(player.getContentDuration()));
        Log.i("PLAYERVIEWAUDIO1", String.valueOf(player.getDuration()));


        mediaSource = buildMediaSource(Uri.parse(mAdUrl));
        // resetPosition true and resetState false mean each new player starts the ad from its
        // beginning.
        player.prepare(mediaSource, true, false);


        // Because the saved flag is reused, a player rebuilt after the user paused stays paused.
        player.setPlayWhenReady(playWhenReady);

        playerView.setPlayer(player);
    }

    private MediaSource buildMediaSource(Uri uri) {
        return buildMediaSource(uri, null);
    }

    /**
     * Position, window and play flag are read before release because the player cannot be queried
     * afterwards. Setting player to null makes repeat calls do nothing and lets the click handlers
     * see that no player exists.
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
     * The source type comes from Util.inferContentType on the Uri's extension, or on
     * overrideExtension when given. For example, a path ending in .m3u8 gives TYPE_HLS and an
     * HlsMediaSource, while one ending in .mp4 gives TYPE_OTHER and an ExtractorMediaSource. Any
     * other type throws IllegalStateException, and dataSourceFactory must already be set.
     */
    private MediaSource buildMediaSource(Uri uri, String overrideExtension) {
        int type = Util.inferContentType(uri, overrideExtension);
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

    private void releaseMediaDrm() {
        if (mediaDrm != null) {
            mediaDrm.release();
            mediaDrm = null;
        }
    }

    private void updateTrackSelectorParameters() {
        if (trackSelector != null) {
            trackSelectorParameters = trackSelector.getParameters();
        }
    }

    private void updateStartPosition() {
        if (player != null) {
            startAutoPlay = player.getPlayWhenReady();
            startWindow = player.getCurrentWindowIndex();
            // Clamped at 0 so a negative content position is never stored.
            startPosition = Math.max(0, player.getContentPosition());
        }
    }

    private void clearStartPosition() {
        // INDEX_UNSET and TIME_UNSET are ExoPlayer's "no value" markers, so after this no start
        // window or position is saved, and autoplay is set back on.
        startAutoPlay = true;
        startWindow = C.INDEX_UNSET;
        startPosition = C.TIME_UNSET;
    }

    /**
     * Returns a new DataSource factory.
     *
     * @return A new DataSource factory.
     */
    private DataSource.Factory buildDataSourceFactory() {
        return ((MyApplication) getContext().getApplicationContext()).buildDataSourceFactory();
    }

    private void updateButtonVisibilities() {
        if (player == null) {
            return;
        }

        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo == null) {
            return;
        }

        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
            TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(i);
            if (trackGroups.length != 0) {
                player.getRendererType(i);
            }
        }
    }

    private void showToast(int messageId) {
        showToast(getString(messageId));
    }

    private void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here stops a pending run, or a live countdown, from calling setText or
        // setProgress on views that no longer exist. The player itself is released in onPause and
        // onStop.
        customHandler.removeCallbacks(updateTimerThread);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        Log.i("Destroyview", "destroy");
    }

    /**
     * Meant for a host to call when this ad leaves view; releasePlayer keeps the play flag for the
     * next onPlayFragment.
     */
    public void onPauseFragment() {

        if (player != null) {
            releasePlayer();

        }
    }

    public void onPlayFragment() {
        // playerView is only bound after onCreateView, and initailezedpalyer calls setPlayer on
        // it, so earlier calls do nothing.
        if (playerView != null) {
            initailezedpalyer();
        }
    }

    private class PlayerEventListener implements Player.EventListener {

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // READY can arrive more than once, for example after a seek or after buffering, and
            // each arrival posts a fresh countdown run.
            if (playbackState == Player.STATE_READY) {
                if (playWhenReady & !durationset) {
                    long totalVideoTimeMills = player.getDuration();
                    durationset = true;
                    // The long is turned into an Integer through its decimal text; for example
                    // 20000L becomes "20000" and then 20000.
                    totalVideoTimes = Integer.valueOf(String.valueOf(totalVideoTimeMills));
                    android.util.Log.i("totalTimeMills", String.valueOf(totalVideoTimes));
                }
                // Every time the player reaches READY, another countdown is posted. elapsedSeconds is zeroed
                // right after posting, before the runnable runs, so each countdown's progress
                // starts at 0.
                customHandler.postDelayed(updateTimerThread, 0);
                elapsedSeconds=0;

            }
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            // If the player holds an error, the current play flag, window and position are saved;
            // otherwise the saved start is cleared.
            if (player.getPlaybackError() != null) {
                updateStartPosition();
            } else {
                clearStartPosition();
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException e) {
            // A BehindLiveWindowException means a live stream has moved past the old position, so
            // the saved position is dropped instead of kept.
            if (isBehindLiveWindow(e)) {
                clearStartPosition();
            } else {
                updateStartPosition();
            }

        }

        /**
         * Only source errors are examined. Their cause chain is walked, so an IOException wrapping
         * a BehindLiveWindowException still returns true, and a chain ending in null returns
         * false.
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
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            if (trackGroups != lastSeenTrackGroupArray) {

                MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
                if (mappedTrackInfo != null) {
                    if (mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_VIDEO) == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS) {
                        showToast(R.string.error_unsupported_video);
                    }
                    if (mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_AUDIO) == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS) {
                        showToast(R.string.error_unsupported_audio);
                    }
                }
                lastSeenTrackGroupArray = trackGroups;
            }
        }
    }

    /**
     * Each run cancels any running countdown and starts a new one lasting the ad length plus 10 s,
     * ticking every second. For example, a 20000 ms ad gives a 30000 ms timer with about 30 ticks,
     * so elapsedSeconds climbs to about 29 before onFinish sets the bar to 30.
     */
    private Runnable updateTimerThread = new Runnable() {

        public void run() {
            mTimerProgress.setProgress(elapsedSeconds);
            // Here we set the progress bar to the correct value
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            countDownTimer = new CountDownTimer(totalVideoTimes+10000, 1000) {

                public void onTick(long millisUntilFinished) {
                    // Integer division truncates the remainder, so 29850 ms left shows "0 :29".
                    mTimer.setText("0 :" + String.valueOf(millisUntilFinished / 1000));
                    mTimerProgress.setProgress(elapsedSeconds);
                    elapsedSeconds++;
                }

                public void onFinish() {
                    if (totalVideoTimes + 2000 == totalVideoTimes + 2000) {
                        // The player is released with its play flag saved, and the view-site link
                        // is swapped for the learn-more link.
                        releasePlayer();
                        mViewSite.setVisibility(View.GONE);
                        mLearnMore.setVisibility(View.VISIBLE);
                    }
                    mTimer.setText("done!");
                    elapsedSeconds++;
                    // The bar is set to 30 at the end, and elapsedSeconds is zeroed so the next countdown
                    // restarts from 0.
                    mTimerProgress.setProgress(30);
                    elapsedSeconds = 0;
                }
            }.start();
        }
    };

}
