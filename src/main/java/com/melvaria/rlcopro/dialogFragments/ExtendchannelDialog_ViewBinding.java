/*
 * Fills the five view fields of ExtendchannelDialog from its inflated layout and clears them
 * again. The constructor looks up each id in the given root view and checks its type; a missing id
 * or a wrong type throws, naming the field. unbind nulls the fields and the target.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.helper.SearchableSpinner;

public class ExtendchannelDialog_ViewBinding implements Unbinder {
  private ExtendchannelDialog target;

  @UiThread
  public ExtendchannelDialog_ViewBinding(ExtendchannelDialog target, View source) {
    this.target = target;

    // Each lookup must succeed for the dialog's listeners in onViewCreated to find non-null views.
    target.cancel = Utils.findRequiredViewAsType(source, R.id.re, "field 'cancel'", Button.class);
    target.ad = Utils.findRequiredViewAsType(source, R.id.ad, "field 'ad'", Button.class);
    target.mprogress = Utils.findRequiredViewAsType(source, R.id.pgbar, "field 'mprogress'", ProgressBar.class);
    target.mPlanspinner = Utils.findRequiredViewAsType(source, R.id.packagespinner4, "field 'mPlanspinner'", SearchableSpinner.class);
    target.mselectedChannelamount = Utils.findRequiredViewAsType(source, R.id.Tv_Package_LcoAmount, "field 'mselectedChannelamount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtendchannelDialog target = this.target;
    // Clearing target makes a second unbind call throw rather than silently null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;
    target.ad = null;
    target.mprogress = null;
    target.mPlanspinner = null;
    target.mselectedChannelamount = null;
  }
}
