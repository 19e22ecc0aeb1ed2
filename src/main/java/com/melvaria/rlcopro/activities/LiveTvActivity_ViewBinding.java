/*
 * Binds LiveTvActivity's channel list RecyclerView and its search EditText into fields, and nulls
 * both on unbind.
 */
package com.melvaria.rlcopro.activities;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class LiveTvActivity_ViewBinding implements Unbinder {
  private LiveTvActivity target;

  public LiveTvActivity_ViewBinding(LiveTvActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveTvActivity_ViewBinding(LiveTvActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.Rv_channellist, "field 'mRecyclerView'", RecyclerView.class);
    // The search field is found at id image_edit and must be an EditText, or binding throws.
    target.msearch = Utils.findRequiredViewAsType(source, R.id.image_edit, "field 'msearch'", EditText.class);
  }

  @Override
  public void unbind() {
    LiveTvActivity target = this.target;
    // Clearing target first makes any repeat unbind call fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.msearch = null;
  }
}
