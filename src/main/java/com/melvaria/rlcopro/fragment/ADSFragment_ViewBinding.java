/*
 * Wires an ADSFragment to its inflated layout. The constructor looks up eight views by resource id
 * in the given root view and stores each one in the matching fragment field. unbind later clears
 * those same fields. Construction must come before unbind, and unbind may run only once per
 * instance.
 */
package com.melvaria.rlcopro.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.helper.PlayerView;

public class ADSFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind nulls it, so null marks the bindings as already cleared.
   */
  private ADSFragment target;

  public ADSFragment_ViewBinding(ADSFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has a different type, and
    // names the field in the message.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view1, "field 'playerView'", PlayerView.class);
    target.mframeLayout = Utils.findRequiredViewAsType(source, R.id.framelay, "field 'mframeLayout'", FrameLayout.class);
    target.mAudioOff = Utils.findRequiredViewAsType(source, R.id.audio, "field 'mAudioOff'", ImageView.class);
    target.mAudioOn = Utils.findRequiredViewAsType(source, R.id.audiooff, "field 'mAudioOn'", ImageView.class);
    target.mTimerProgress = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mTimerProgress'", ProgressBar.class);
    target.mTimer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'mTimer'", TextView.class);
    target.mViewSite = Utils.findRequiredViewAsType(source, R.id.viewsite, "field 'mViewSite'", TextView.class);
    target.mLearnMore = Utils.findRequiredViewAsType(source, R.id.learnmore, "field 'mLearnMore'", TextView.class);
  }

  @Override
  public void unbind() {
    ADSFragment target = this.target;
    // A second unbind call fails here instead of quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerView = null;
    target.mframeLayout = null;
    target.mAudioOff = null;
    target.mAudioOn = null;
    target.mTimerProgress = null;
    target.mTimer = null;
    target.mViewSite = null;
    target.mLearnMore = null;
  }
}
