/*
 * Connects each view field of AreaWiseSubscriberFragment to its view in the inflated layout and
 * later clears those fields again. The constructor looks up every view by resource id in the given
 * root and casts it to the declared type. Utils.findRequiredViewAsType fails with an exception
 * whose message names the field when the view is missing or has another type, so a layout change
 * is caught at bind time. unbind nulls all nine fields so the fragment stops holding the views.
 */
package com.melvaria.rlcopro.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.helper.SearchableSpinner;

public class AreaWiseSubscriberFragment_ViewBinding implements Unbinder {
  private AreaWiseSubscriberFragment target;

  @UiThread
  public AreaWiseSubscriberFragment_ViewBinding(AreaWiseSubscriberFragment target, View source) {
    this.target = target;

    target.mAreaSpinner = Utils.findRequiredViewAsType(source, R.id.Spinner_area_name, "field 'mAreaSpinner'", SearchableSpinner.class);
    target.mStreetName = Utils.findRequiredViewAsType(source, R.id.Spinner_street_name, "field 'mStreetName'", SearchableSpinner.class);
    target.mstrlay = Utils.findRequiredViewAsType(source, R.id.mstreetlay, "field 'mstrlay'", LinearLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.areawise_progress, "field 'mProgressBar'", ProgressBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_areawise, "field 'mRecyclerView'", RecyclerView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.et_AreawiseSearch, "field 'mSearch'", EditText.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.Tv_Areawisecount, "field 'mCount'", TextView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.areawiseEmpty, "field 'mEmpty'", TextView.class);
    target.mPdf = Utils.findRequiredViewAsType(source, R.id.area_pdf, "field 'mPdf'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaWiseSubscriberFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAreaSpinner = null;
    target.mStreetName = null;
    target.mstrlay = null;
    target.mProgressBar = null;
    target.mRecyclerView = null;
    target.mSearch = null;
    target.mCount = null;
    target.mEmpty = null;
    target.mPdf = null;
  }
}
