/*
 * Connects three views of OnlineRechargeOperatorhistory to its fields by resource id, looking them
 * up under a given root view. A missing view or one of the wrong type makes the lookup throw an
 * error naming the field. unbind nulls the fields, and calling it a second time throws.
 */
package com.melvaria.rlcopro.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class OnlineRechargeOperatorhistory_ViewBinding implements Unbinder {
  private OnlineRechargeOperatorhistory target;

  public OnlineRechargeOperatorhistory_ViewBinding(OnlineRechargeOperatorhistory target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public OnlineRechargeOperatorhistory_ViewBinding(OnlineRechargeOperatorhistory target,
      View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.rv_online_Reportrecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mget = Utils.findRequiredViewAsType(source, R.id.Btn_online_Rechargehistory_Btn, "field 'mget'", Button.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.Tv_EmptyListonline, "field 'mEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    OnlineRechargeOperatorhistory target = this.target;
    // The target is cleared before the fields, so a repeat call fails here at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mget = null;
    target.mEmpty = null;
  }
}
