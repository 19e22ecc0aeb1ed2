/*
 * Binds the views of the smartcard expiry layout to fields of ExpirySmartcardFragment and releases
 * them again. The constructor looks up the recycler, search box, buttons, download image, two text
 * views and two searchable spinners by id under the root view. unbind sets each of these fields
 * back to null. The binding must exist before the fragment touches these fields, and it can be
 * released only once.
 */
package com.melvaria.rlcopro.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.helper.SearchableSpinner;

public class ExpirySmartcardFragment_ViewBinding implements Unbinder {
  private ExpirySmartcardFragment target;

  public ExpirySmartcardFragment_ViewBinding(ExpirySmartcardFragment target, View source) {
    this.target = target;

    // Lookups throw if an id is missing or the found view has another type, so the layout and
    // these field types must stay in step.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRecyclerView'", RecyclerView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.et_Search, "field 'search'", EditText.class);
    target.mexpiry = Utils.findRequiredViewAsType(source, R.id.getexpiry, "field 'mexpiry'", Button.class);
    target.mLastMonth = Utils.findRequiredViewAsType(source, R.id.Btn_lastmonth, "field 'mLastMonth'", Button.class);
    target.mLastWeek = Utils.findRequiredViewAsType(source, R.id.Btn_lastweek, "field 'mLastWeek'", Button.class);
    target.mNextWeek = Utils.findRequiredViewAsType(source, R.id.Btn_nextweek, "field 'mNextWeek'", Button.class);
    // The download control is bound as an ImageView, so the layout may use any ImageView subclass
    // at this id.
    target.mDownload = Utils.findRequiredViewAsType(source, R.id.fab_download, "field 'mDownload'", ImageView.class);
    target.mempty = Utils.findRequiredViewAsType(source, R.id.Tv_EmptyList, "field 'mempty'", TextView.class);
    target.mExpiryCount = Utils.findRequiredViewAsType(source, R.id.Expiry_count, "field 'mExpiryCount'", TextView.class);
    // Street and area are typed as the app's SearchableSpinner, and the views at these ids must be
    // of that class.
    target.mStreetName = Utils.findRequiredViewAsType(source, R.id.Spinner_street_name_expiry, "field 'mStreetName'", SearchableSpinner.class);
    target.mexcel = Utils.findRequiredViewAsType(source, R.id.Btn_excel, "field 'mexcel'", Button.class);
    target.mAreaSpinner = Utils.findRequiredViewAsType(source, R.id.Spinner_area_name_Expiry, "field 'mAreaSpinner'", SearchableSpinner.class);
  }

  @Override
  public void unbind() {
    ExpirySmartcardFragment target = this.target;
    // Throws on a repeated call, because the target reference was already cleared by the first
    // one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.search = null;
    target.mexpiry = null;
    target.mLastMonth = null;
    target.mLastWeek = null;
    target.mNextWeek = null;
    target.mDownload = null;
    target.mempty = null;
    target.mExpiryCount = null;
    target.mStreetName = null;
    target.mexcel = null;
    target.mAreaSpinner = null;
  }
}
