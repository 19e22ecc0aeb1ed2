// Stand-in for ExoPlayer 2.9's ui.PlayerControlView: a plain FrameLayout that holds its player
// (no buttons drawn), and the VisibilityListener interface that the app implements.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

public class PlayerControlView extends FrameLayout {

    private Player player;

    public PlayerControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    /** Told when the controls are shown or hidden. */
    public interface VisibilityListener {

        void onVisibilityChange(int visibility);
    }
}
