/*
 * Connects the seven view fields of BasepackagelistFragment to the views with the same resource
 * ids in the inflated layout, and later clears them. The constructor looks up each view in the
 * given root and casts it to its declared type. findRequiredViewAsType throws with a message
 * naming the field when a view is absent or has another type. unbind drops the fragment reference
 * and nulls every field, and because target is cleared, a second call throws IllegalStateException
 * rather than passing unnoticed.
 */
package com.melvaria.rlcopro.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.helper.SearchableSpinner;

public class BasepackagelistFragment_ViewBinding implements Unbinder {
  private BasepackagelistFragment target;

  @UiThread
  public BasepackagelistFragment_ViewBinding(BasepackagelistFragment target, View source) {
    this.target = target;

    target.mProgressIndicator = Utils.findRequiredViewAsType(source, R.id.Pb_SuspendConfirmation_ProgressBar, "field 'mProgressIndicator'", ProgressBar.class);
    target.mPackageSpinner = Utils.findRequiredViewAsType(source, R.id.spinnerlcobase_package_name, "field 'mPackageSpinner'", SearchableSpinner.class);
    target.mchannelsearch = Utils.findRequiredViewAsType(source, R.id.basesearch, "field 'mchannelsearch'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_base, "field 'mRecyclerView'", RecyclerView.class);
    target.mpdfdownload = Utils.findRequiredViewAsType(source, R.id.m_newpdfdownload, "field 'mpdfdownload'", ImageView.class);
    target.mChannelcount = Utils.findRequiredViewAsType(source, R.id.channelcount, "field 'mChannelcount'", TextView.class);
    target.memptyText = Utils.findRequiredViewAsType(source, R.id.BaseListEmpty, "field 'memptyText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasepackagelistFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressIndicator = null;
    target.mPackageSpinner = null;
    target.mchannelsearch = null;
    target.mRecyclerView = null;
    target.mpdfdownload = null;
    target.mChannelcount = null;
    target.memptyText = null;
  }
}
