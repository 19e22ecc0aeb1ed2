/*
 * Assembles its three children in code (black area, error text, controller) and takes its whole
 * state from the Player handed to setPlayer, whose events reach it through one listener. Touches,
 * DPAD keys and media keys all lead to showController or hideController, and the single hideAction
 * runnable is posted or cancelled each time, so at most one auto-hide is pending. The listener
 * reschedules that auto-hide on every state change and shows or clears the error text.
 */
package com.melvaria.rlcopro.helper;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.util.ErrorMessageProvider;

/**
 * The video view of the live-TV and ad screens, after ExoPlayer 2.9's ui.PlayerView: a black
 * video area, a playback controller that shows on touch or on a media/DPAD key and hides itself
 * after 5 seconds while playing (it stays while nothing plays), and the player's error message.
 * Media keys play and pause the player.
 */
public class PlayerView extends FrameLayout {

    /**
     * Delay in milliseconds before hideAction runs, posted only by updateControllerTimeout.
     */
    private static final int CONTROLLER_SHOW_TIMEOUT_MS = 5000;

    private final PlayerControlView controller;
    private final TextView errorMessageView;
    private final ComponentListener componentListener = new ComponentListener();
    /**
     * A single Runnable instance, so removeCallbacks(hideAction) cancels exactly the pending
     * auto-hide; every path that posts it first removes the previous post.
     */
    private final Runnable hideAction = new Runnable() {
        @Override
        public void run() {
            hideController();
        }
    };

    private Player player;
    private int resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL;
    private boolean controllerHideOnTouch = true;
    private PlayerControlView.VisibilityListener controllerVisibilityListener;
    private ErrorMessageProvider<? super ExoPlaybackException> errorMessageProvider;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Children are added in drawing order: a FrameLayout draws later children on top, so the
     * controller covers the error text, which covers the black area.
     */
    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View videoArea = new View(context);
        videoArea.setBackgroundColor(Color.BLACK);
        addView(videoArea, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        errorMessageView = new TextView(context);
        errorMessageView.setTextColor(Color.WHITE);
        errorMessageView.setGravity(Gravity.CENTER);
        errorMessageView.setVisibility(GONE);
        addView(errorMessageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // Starts GONE, so nothing shows until the first touch, key or showController call.
        controller = new PlayerControlView(context, null);
        controller.setVisibility(GONE);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPlayer(Player player) {
        // Returning on the same player keeps componentListener from being added to it twice.
        if (this.player == player) {
            return;
        }
        if (this.player != null) {
            // Detached from the old player so that its events no longer move this view's
            // controller or error text.
            this.player.removeListener(componentListener);
        }
        this.player = player;
        controller.setPlayer(player);
        errorMessageView.setVisibility(GONE);
        if (player != null) {
            player.addListener(componentListener);
        }
        // The new player may be in a different state; with a null player isPlaying is false, so no
        // auto-hide is scheduled.
        updateControllerTimeout();
    }

    /** One of AspectRatioFrameLayout's RESIZE_MODE_* values; kept, as no video frames are drawn. */
    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }

    public void setControllerHideOnTouch(boolean controllerHideOnTouch) {
        this.controllerHideOnTouch = controllerHideOnTouch;
    }

    public void setControllerVisibilityListener(PlayerControlView.VisibilityListener listener) {
        this.controllerVisibilityListener = listener;
    }

    public void setErrorMessageProvider(ErrorMessageProvider<? super ExoPlaybackException> errorMessageProvider) {
        this.errorMessageProvider = errorMessageProvider;
    }

    /** Shows the controller: for 5 seconds while playing, else until hidden. */
    public void showController() {
        removeCallbacks(hideAction);
        boolean wasVisible = controller.getVisibility() == VISIBLE;
        controller.setVisibility(VISIBLE);
        // The listener hears only real changes: calling showController while the controller is
        // already up just restarts the 5-second countdown.
        if (!wasVisible) {
            notifyControllerVisibility();
        }
        updateControllerTimeout();
    }

    /** Called from the host's onPause/onStop; the pending auto-hide is dropped. */
    public void onPause() {
        // The controller stays visible; it gets no new timeout until something calls
        // updateControllerTimeout again.
        removeCallbacks(hideAction);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a player, or for events other than ACTION_DOWN, false lets the touch go to the
        // parent.
        if (player == null || event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        if (controller.getVisibility() != VISIBLE) {
            showController();
        } else if (controllerHideOnTouch) {
            hideController();
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean dpadKey = isDpadKey(event.getKeyCode());
        if (dpadKey && controller.getVisibility() != VISIBLE) {
            // The first DPAD key only brings up the controller.
            showController();
            return true;
        }
        // Media keys go to the player first; other keys reach the focused child, such as a
        // controller button, and a handled key keeps the controller up for another full timeout.
        if (dispatchMediaKeyEvent(event) || super.dispatchKeyEvent(event)) {
            showController();
            return true;
        }
        // An unhandled DPAD key still restarts the timeout but returns false, so the parent can
        // move focus.
        if (dpadKey) {
            showController();
        }
        return false;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending hide so that the runnable does not run after the view has left the
        // window.
        removeCallbacks(hideAction);
        super.onDetachedFromWindow();
    }

    private void hideController() {
        removeCallbacks(hideAction);
        if (controller.getVisibility() == VISIBLE) {
            controller.setVisibility(GONE);
            notifyControllerVisibility();
        }
    }

    /** While the player plays the shown controller hides after a while; otherwise it stays. */
    private void updateControllerTimeout() {
        removeCallbacks(hideAction);
        // Example: with a paused player, playWhenReady is false, so nothing is posted and the
        // controller stays until a touch hides it.
        if (controller.getVisibility() == VISIBLE && isPlaying()) {
            postDelayed(hideAction, CONTROLLER_SHOW_TIMEOUT_MS);
        }
    }

    private boolean isPlaying() {
        // STATE_BUFFERING counts as playing, so the controller also auto-hides while the player is
        // loading.
        return player != null && player.getPlayWhenReady()
                && player.getPlaybackState() != Player.STATE_IDLE
                && player.getPlaybackState() != Player.STATE_ENDED;
    }

    private void notifyControllerVisibility() {
        if (controllerVisibilityListener != null) {
            controllerVisibilityListener.onVisibilityChange(controller.getVisibility());
        }
    }

    /** Play, pause and play/pause keys act on the player; true when the key was one of them. */
    private boolean dispatchMediaKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // The headset button is treated as a play/pause toggle.
        boolean playPause = keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || keyCode == KeyEvent.KEYCODE_HEADSETHOOK;
        if (player == null || !(playPause || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY
                || keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE)) {
            return false;
        }
        // Only the first ACTION_DOWN acts, so holding the key toggles once; repeats and ACTION_UP
        // are still consumed, so dispatchKeyEvent shows the controller for them too.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            if (playPause) {
                player.setPlayWhenReady(!player.getPlayWhenReady());
            } else {
                player.setPlayWhenReady(keyCode == KeyEvent.KEYCODE_MEDIA_PLAY);
            }
        }
        return true;
    }

    private static boolean isDpadKey(int keyCode) {
        return keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN
                || keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
                || keyCode == KeyEvent.KEYCODE_DPAD_CENTER;
    }

    private final class ComponentListener implements Player.EventListener {

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // Hides the error text once the player leaves STATE_IDLE, as it does after being
            // prepared again to retry.
            if (player != null && playbackState != Player.STATE_IDLE) {
                errorMessageView.setVisibility(GONE);
            }
            // Each state change reschedules: pausing cancels the pending hide and resuming starts
            // a new 5-second countdown.
            updateControllerTimeout();
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            // With no provider set, an error leaves the error text as it was.
            if (errorMessageProvider == null) {
                return;
            }
            Pair<Integer, String> message = errorMessageProvider.getErrorMessage(error);
            // The text shown is the pair's second member.
            errorMessageView.setText(message.second);
            errorMessageView.setVisibility(VISIBLE);
        }
    }
}
