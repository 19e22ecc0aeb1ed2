/*
 * Assigns the view fields of `Totalchannellist` from an inflated layout, following ButterKnife's
 * `Unbinder` contract. The constructor fetches a cancel button, an image, a search box, a
 * `RecyclerView`, a progress bar and three text views by id; `unbind` drops the target and nulls
 * the same eight fields.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class Totalchannellist_ViewBinding implements Unbinder {
  private Totalchannellist target;

  public Totalchannellist_ViewBinding(Totalchannellist target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent or the view has another type; the string
    // names the field in the error.
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.btn_TotalChannelList_Cancel, "field 'mCancel'", Button.class);
    target.mpdf = Utils.findRequiredViewAsType(source, R.id.m_innerchannelpdfdownload, "field 'mpdf'", ImageView.class);
    target.mChannelsearch = Utils.findRequiredViewAsType(source, R.id.et_Search, "field 'mChannelsearch'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_TotalChannelList, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressIndicator = Utils.findRequiredViewAsType(source, R.id.Pb_TotalChannelList, "field 'mProgressIndicator'", ProgressBar.class);
    target.mEmptytextView = Utils.findRequiredViewAsType(source, R.id.Tv_EmptyTextView, "field 'mEmptytextView'", TextView.class);
    target.mDialogTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mDialogTitle'", TextView.class);
    target.mHeading = Utils.findRequiredViewAsType(source, R.id.Tv_TotalChannelList_Header, "field 'mHeading'", TextView.class);
  }

  @Override
  public void unbind() {
    Totalchannellist target = this.target;
    // Clearing the target first makes a repeated `unbind` throw instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCancel = null;
    target.mpdf = null;
    target.mChannelsearch = null;
    target.mRecyclerView = null;
    target.mProgressIndicator = null;
    target.mEmptytextView = null;
    target.mDialogTitle = null;
    target.mHeading = null;
  }
}
