/*
 * Binds SeeAllActivity's title TextView, channel RecyclerView and back ImageView for ButterKnife.
 * Each constructor assigns the three fields by looking them up by id under the given root, the
 * decor view by default; a missing or wrongly typed view makes findRequiredViewAsType fail at bind
 * time. unbind nulls all three fields and the stored target.
 */
package com.melvaria.rlcopro.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class SeeAllActivity_ViewBinding implements Unbinder {
  private SeeAllActivity target;

  public SeeAllActivity_ViewBinding(SeeAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SeeAllActivity_ViewBinding(SeeAllActivity target, View source) {
    this.target = target;

    target.mCahnnelName = Utils.findRequiredViewAsType(source, R.id.channeltitle, "field 'mCahnnelName'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_channellist1, "field 'mRecyclerView'", RecyclerView.class);
    target.mBackImage = Utils.findRequiredViewAsType(source, R.id.backimg, "field 'mBackImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    SeeAllActivity target = this.target;
    // Only the first unbind succeeds; after target is cleared, any repeat call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCahnnelName = null;
    target.mRecyclerView = null;
    target.mBackImage = null;
  }
}
