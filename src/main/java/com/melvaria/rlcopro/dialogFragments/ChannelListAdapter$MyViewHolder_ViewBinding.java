/*
 * Connects a channel row's view holder to its views. The constructor looks up the package-id text,
 * logo image, card and layout by resource id and stores each one in the holder. It fails with a
 * descriptive error if any view is missing or has the wrong type, and unbind clears those
 * references once.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class ChannelListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ChannelListAdapter.MyViewHolder target;

  public ChannelListAdapter$MyViewHolder_ViewBinding(ChannelListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mpackageid = Utils.findRequiredViewAsType(source, R.id.manage_packageid, "field 'mpackageid'", TextView.class);
    target.mCircularView = Utils.findRequiredViewAsType(source, R.id.imgsub, "field 'mCircularView'", ImageView.class);
    target.mCardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'mCardview'", CardView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.ll_dashboard, "field 'mLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChannelListAdapter.MyViewHolder target = this.target;
    // A second unbind call throws here because the first call already set target to null, so this
    // binder can be used only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mpackageid = null;
    target.mCircularView = null;
    target.mCardview = null;
    target.mLayout = null;
  }
}
