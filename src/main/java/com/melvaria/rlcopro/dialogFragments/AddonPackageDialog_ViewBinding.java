/*
 * Looks up the add-on package dialog's views in an inflated layout and stores them in the dialog's
 * fields, then clears them again on unbind. The constructor resolves each view by resource id and
 * casts it to the field's type. The dialog can only rely on these fields between construction and
 * unbind.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.helper.SearchableSpinner;

public class AddonPackageDialog_ViewBinding implements Unbinder {
  private AddonPackageDialog target;

  public AddonPackageDialog_ViewBinding(AddonPackageDialog target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws IllegalStateException naming the field when the id is
    // absent from source or the view has another type. A layout missing any of these ten ids
    // therefore fails here rather than later through a null field.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.rv_addon_dialog, "field 'mRecyclerview'", RecyclerView.class);
    target.mbroadcastspinner = Utils.findRequiredViewAsType(source, R.id.broadcastspin, "field 'mbroadcastspinner'", SearchableSpinner.class);
    target.mTaxsearch = Utils.findRequiredViewAsType(source, R.id.et_search_addon_dialog, "field 'mTaxsearch'", EditText.class);
    target.mtaempty = Utils.findRequiredViewAsType(source, R.id.Tv_Archiveempty, "field 'mtaempty'", TextView.class);
    target.mcustomername = Utils.findRequiredViewAsType(source, R.id.namecus1, "field 'mcustomername'", TextView.class);
    target.mcustomersmartcard = Utils.findRequiredViewAsType(source, R.id.namesmart1, "field 'mcustomersmartcard'", TextView.class);
    target.msendchannel = Utils.findRequiredViewAsType(source, R.id.sendchannel1, "field 'msendchannel'", Button.class);
    target.mprogress = Utils.findRequiredViewAsType(source, R.id.Pb_channellist_addon, "field 'mprogress'", ProgressBar.class);
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel_activate1, "field 'mCancel'", Button.class);
    target.addoncount = Utils.findRequiredViewAsType(source, R.id.Tv_Packagelist_addoncount, "field 'addoncount'", TextView.class);
  }

  @Override
  public void unbind() {
    AddonPackageDialog target = this.target;
    // The binding's target is cleared before the fields, so any later unbind call reaches this
    // guard and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mbroadcastspinner = null;
    target.mTaxsearch = null;
    target.mtaempty = null;
    target.mcustomername = null;
    target.mcustomersmartcard = null;
    target.msendchannel = null;
    target.mprogress = null;
    target.mCancel = null;
    target.addoncount = null;
  }
}
