/*
 * Generated ButterKnife binder for FtaPackageFragment: the constructor finds six views in the
 * inflated layout by id and assigns them to the fragment's fields, and unbind clears those fields
 * and drops the fragment reference.
 */
package com.melvaria.rlcopro.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class FtaPackageFragment_ViewBinding implements Unbinder {
  private FtaPackageFragment target;

  public FtaPackageFragment_ViewBinding(FtaPackageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type, naming the
    // field in its message.
    target.mftapdf = Utils.findRequiredViewAsType(source, R.id.m_ftadownload, "field 'mftapdf'", ImageView.class);
    target.msearch = Utils.findRequiredViewAsType(source, R.id.et_commaonfta, "field 'msearch'", EditText.class);
    target.mAlacarteRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_commonfta, "field 'mAlacarteRecyclerView'", RecyclerView.class);
    target.memptyText = Utils.findRequiredViewAsType(source, R.id.Tv_Archiveempty, "field 'memptyText'", TextView.class);
    target.mFtacount = Utils.findRequiredViewAsType(source, R.id.FTAchannelcount, "field 'mFtacount'", TextView.class);
    target.mprogressbar = Utils.findRequiredViewAsType(source, R.id.Pb_channellist_addon, "field 'mprogressbar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FtaPackageFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind call fails fast.
    this.target = null;

    target.mftapdf = null;
    target.msearch = null;
    target.mAlacarteRecyclerView = null;
    target.memptyText = null;
    target.mFtacount = null;
    target.mprogressbar = null;
  }
}
