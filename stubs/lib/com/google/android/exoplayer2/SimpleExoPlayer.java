// Stand-in for ExoPlayer 2.9's SimpleExoPlayer: keeps its media source, play/pause state
// (playWhenReady), playback state, volume and listeners, and tells the listeners of every state
// change through onPlayerStateChanged. No decoding, no network: prepare() goes to STATE_BUFFERING
// at once and to STATE_READY on the next turn of the player's looper (as a real player would once
// it had loaded), every prepared source reports NOMINAL_DURATION_MS, the position stays 0, and the
// player never ends or fails by itself. release() goes back to STATE_IDLE and drops the listeners.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {

    /** The duration, in ms, that every prepared source reports: the stand-in reads no media. */
    public static final long NOMINAL_DURATION_MS = 30_000;

    /** Renderer i plays this track type: a video, an audio and a text renderer. */
    private static final int[] RENDERER_TYPES = {C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_TEXT};

    private final Handler handler;
    private final List<Player.EventListener> listeners = new CopyOnWriteArrayList<>();
    private final List<AnalyticsListener> analyticsListeners = new CopyOnWriteArrayList<>();
    private final Runnable becomeReady = () -> setPlaybackState(STATE_READY);

    private MediaSource mediaSource;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private float volume = 1f;

    SimpleExoPlayer(Looper looper) {
        handler = new Handler(looper);
    }

    @Override
    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(Player.EventListener listener) {
        listeners.remove(listener);
    }

    public void addAnalyticsListener(AnalyticsListener listener) {
        analyticsListeners.add(listener);
    }

    /** Takes the source and starts "loading" it: BUFFERING now, READY on the next looper turn. */
    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        handler.removeCallbacks(becomeReady);
        this.mediaSource = mediaSource;
        setPlaybackState(STATE_BUFFERING);
        handler.post(becomeReady);
    }

    /** Stand-in only (for tests): the source given to the last prepare(). */
    public MediaSource getMediaSource() {
        return mediaSource;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            notifyStateChanged();
        }
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getVolume() {
        return volume;
    }

    /** NOMINAL_DURATION_MS once READY, else C.TIME_UNSET (nothing loaded). */
    public long getDuration() {
        return playbackState == STATE_READY ? NOMINAL_DURATION_MS : C.TIME_UNSET;
    }

    public long getContentDuration() {
        return getDuration();
    }

    public long getCurrentPosition() {
        return 0;
    }

    public long getContentPosition() {
        return 0;
    }

    public int getCurrentWindowIndex() {
        return 0;
    }

    public int getRendererType(int index) {
        return RENDERER_TYPES[index];
    }

    /** Always null: the stand-in never fails. */
    public ExoPlaybackException getPlaybackError() {
        return null;
    }

    /** Back to STATE_IDLE (the listeners are told), then forgets the listeners. */
    public void release() {
        handler.removeCallbacks(becomeReady);
        setPlaybackState(STATE_IDLE);
        listeners.clear();
        analyticsListeners.clear();
    }

    private void setPlaybackState(int state) {
        if (playbackState != state) {
            playbackState = state;
            notifyStateChanged();
        }
    }

    private void notifyStateChanged() {
        for (Player.EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }
}
