/*
 * Binds the five views of the existing à-la-carte layout to fields of ExistAlacarte, and clears
 * them again. The constructor must finish before ExistAlacarte uses the recycler, search box,
 * empty message, cancel button or progress bar. unbind nulls the same fields.
 */
package com.melvaria.rlcopro.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class ExistAlacarte_ViewBinding implements Unbinder {
  private ExistAlacarte target;

  public ExistAlacarte_ViewBinding(ExistAlacarte target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, which exposes a
    // mismatch between layout and fragment early.
    target.Existsrecyclerview = Utils.findRequiredViewAsType(source, R.id.rv_existsallacarte, "field 'Existsrecyclerview'", RecyclerView.class);
    target.mExistsearch = Utils.findRequiredViewAsType(source, R.id.et_search_allacarteexists, "field 'mExistsearch'", EditText.class);
    target.mtaempty = Utils.findRequiredViewAsType(source, R.id.subempty, "field 'mtaempty'", TextView.class);
    target.mcancel = Utils.findRequiredViewAsType(source, R.id.Btn_ExistsAlacarte_Cancel, "field 'mcancel'", Button.class);
    target.mprogressbar = Utils.findRequiredViewAsType(source, R.id.Pb_ExistsAlacarte, "field 'mprogressbar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ExistAlacarte target = this.target;
    // Without this check a repeated unbind would act on a fragment that was already released; here
    // it throws instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Existsrecyclerview = null;
    target.mExistsearch = null;
    target.mtaempty = null;
    target.mcancel = null;
    target.mprogressbar = null;
  }
}
