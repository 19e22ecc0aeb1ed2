/*
 * Attaches the three text views and the check box of one archive à-la-carte row to an
 * ArchiveViewHolder by id, and clears those fields on unbind. Each lookup throws if the layout
 * lacks the id or holds another view type there. unbind nulls target before clearing, so calling
 * it twice throws IllegalStateException.
 */
package com.melvaria.rlcopro.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class ArchiveAdapter$ArchiveViewHolder_ViewBinding implements Unbinder {
  private ArchiveAdapter.ArchiveViewHolder target;

  @UiThread
  public ArchiveAdapter$ArchiveViewHolder_ViewBinding(ArchiveAdapter.ArchiveViewHolder target,
      View source) {
    this.target = target;

    target.mchannelname = Utils.findRequiredViewAsType(source, R.id.Tv_Archivealacarte_channelname, "field 'mchannelname'", TextView.class);
    target.mchannelrate = Utils.findRequiredViewAsType(source, R.id.Tv_Archivealacarte_channelrate, "field 'mchannelrate'", TextView.class);
    target.mserviceid = Utils.findRequiredViewAsType(source, R.id.Tv_Archivealacarte_serviceid, "field 'mserviceid'", TextView.class);
    // This is the only view that takes input; ArchiveAdapter attaches its toggle listener here.
    target.mAddchannel = Utils.findRequiredViewAsType(source, R.id.Archivealacarte_checkbox, "field 'mAddchannel'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ArchiveAdapter.ArchiveViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mchannelname = null;
    target.mchannelrate = null;
    target.mserviceid = null;
    target.mAddchannel = null;
  }
}
