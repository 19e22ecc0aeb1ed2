/*
 * Looks up the five views the fragment uses in its inflated layout and stores them in the
 * fragment's fields. It fails with a message naming the field if a view is missing or of another
 * type. unbind clears those fields again.
 */
package com.melvaria.rlcopro.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class AlacartepackaglistFragment_ViewBinding implements Unbinder {
  private AlacartepackaglistFragment target;

  /**
   * Each lookup is required, so a layout lacking one of these ids makes construction throw instead
   * of leaving a null field.
   */
  public AlacartepackaglistFragment_ViewBinding(AlacartepackaglistFragment target, View source) {
    this.target = target;

    target.msearch = Utils.findRequiredViewAsType(source, R.id.et_packagelist_commaonalacarte, "field 'msearch'", EditText.class);
    target.malacartepdf = Utils.findRequiredViewAsType(source, R.id.m_alacartedownload, "field 'malacartepdf'", ImageView.class);
    target.mAlacarteRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_commonalacarte, "field 'mAlacarteRecyclerView'", RecyclerView.class);
    target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.Tv_Archiveempty, "field 'mEmptyText'", TextView.class);
    target.mAlacartecount = Utils.findRequiredViewAsType(source, R.id.Tv_packagelist_alacartecount, "field 'mAlacartecount'", TextView.class);
  }

  @Override
  public void unbind() {
    AlacartepackaglistFragment target = this.target;
    // unbind works once per binding; a second call throws because the target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so the binding stops holding the fragment even before
    // its view fields are nulled.
    this.target = null;

    target.msearch = null;
    target.malacartepdf = null;
    target.mAlacarteRecyclerView = null;
    target.mEmptyText = null;
    target.mAlacartecount = null;
  }
}
