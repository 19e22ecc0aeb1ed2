/*
 * Binds the add-on package list fragment to its layout. The constructor finds five required views
 * by id in the inflated root and assigns them to the fragment's fields, and unbind sets them back
 * to null.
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

public class Addonpackagelistfragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value means the bindings were already cleared.
   */
  private Addonpackagelistfragment target;

  public Addonpackagelistfragment_ViewBinding(Addonpackagelistfragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view's type does not match, naming the field
    // in the message.
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.et_packagelist_addon, "field 'mSearch'", EditText.class);
    target.mAddonRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_packagelist_addon, "field 'mAddonRecyclerView'", RecyclerView.class);
    target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.Tv_PackageList_addonListEmpty, "field 'mEmptyText'", TextView.class);
    target.mAddoncount = Utils.findRequiredViewAsType(source, R.id.Tv_Packagelist_addoncount, "field 'mAddoncount'", TextView.class);
    target.maddonpdf = Utils.findRequiredViewAsType(source, R.id.m_adddownload, "field 'maddonpdf'", ImageView.class);
  }

  @Override
  public void unbind() {
    Addonpackagelistfragment target = this.target;
    // Calling unbind twice throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearch = null;
    target.mAddonRecyclerView = null;
    target.mEmptyText = null;
    target.mAddoncount = null;
    target.maddonpdf = null;
  }
}
