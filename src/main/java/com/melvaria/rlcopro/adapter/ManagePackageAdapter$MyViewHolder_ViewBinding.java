/*
 * Wires the row views of a package list item into its view holder and later clears them. The
 * constructor looks up each of seven views by its layout id in the inflated row and stores it in
 * the matching holder field, and unbind nulls those fields and drops the holder. Each lookup is
 * required, so a row layout missing one of the ids fails while the binding is being built, with
 * the quoted field name in the error.
 */
package com.melvaria.rlcopro.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class ManagePackageAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private ManagePackageAdapter.MyViewHolder target;

    public ManagePackageAdapter$MyViewHolder_ViewBinding(ManagePackageAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.manage_Recurringswitch, "field 'mCheckBox'", CheckBox.class);
        target.mpackageid = Utils.findRequiredViewAsType(source, R.id.manage_packageid, "field 'mpackageid'", TextView.class);
        target.mchannelname = Utils.findRequiredViewAsType(source, R.id.manage_Channelname, "field 'mchannelname'", TextView.class);
        target.mpackagetype = Utils.findRequiredViewAsType(source, R.id.manage_Packagetype, "field 'mpackagetype'", TextView.class);
        target.mexpirydate = Utils.findRequiredViewAsType(source, R.id.manage_Expirydate, "field 'mexpirydate'", TextView.class);
        target.mday = Utils.findRequiredViewAsType(source, R.id.manage_Day, "field 'mday'", TextView.class);
        target.myear = Utils.findRequiredViewAsType(source, R.id.manage_Year, "field 'myear'", TextView.class);
    }

    @Override
    public void unbind() {
        ManagePackageAdapter.MyViewHolder target = this.target;
        // A second unbind on the same binding throws here, because target is cleared right after
        // this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCheckBox = null;
        target.mpackageid = null;
        target.mchannelname = null;
        target.mpackagetype = null;
        target.mexpirydate = null;
        target.mday = null;
        target.myear = null;
    }
}
