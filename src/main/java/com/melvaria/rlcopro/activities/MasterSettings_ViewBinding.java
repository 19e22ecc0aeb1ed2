/*
 * Connects MasterSettings to its layout. The constructor looks up each view by id, stores it in
 * the activity's field, and wires the area, street and password rows to onAreaClicked,
 * onStreetClicked and onPasswordClicked. The three clickable views are also kept here so unbind
 * can detach their listeners. unbind clears every field and can run only once.
 */
package com.melvaria.rlcopro.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class MasterSettings_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null to mark the binding as cleared.
     */
    private MasterSettings target;

    /**
     * The clickable rows are kept only so unbind can remove their listeners.
     */
    private View view;
    private View view2;
    private View view3;

    /**
     * Uses the window's decor view as the root, so ids are searched across the whole window;
     * setContentView must have run before this.
     */
    public MasterSettings_ViewBinding(MasterSettings target) {
        this(target, target.getWindow().getDecorView());
    }

    public MasterSettings_ViewBinding(final MasterSettings target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type,
        // and the quoted field name goes into the message.
        target.mlistAction = Utils.findRequiredViewAsType(source, R.id.listaction, "field 'mlistAction'", TextView.class);
        target.mOthers = Utils.findRequiredViewAsType(source, R.id.other, "field 'mOthers'", TextView.class);
        target.mLanguage = Utils.findRequiredViewAsType(source, R.id.language, "field 'mLanguage'", TextView.class);
        // Clickable rows are found once, cast into their field, and then given a listener; the
        // lookup message names both the field and the method, so a missing view points to both.
        view = Utils.findRequiredView(source, R.id.set_operator_area, "field 'mOperatorArea' and method 'onAreaClicked'");
        target.mOperatorArea = Utils.castView(view, R.id.set_operator_area, "field 'mOperatorArea'", TextView.class);
        // DebouncingOnClickListener ignores clicks that follow one another too quickly, so one
        // double tap does not open the same dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAreaClicked();
            }
        });
        view2 = Utils.findRequiredView(source, R.id.set_operator_street, "field 'mOperatorStreet' and method 'onStreetClicked'");
        target.mOperatorStreet = Utils.castView(view2, R.id.set_operator_street, "field 'mOperatorStreet'", TextView.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStreetClicked();
            }
        });
        view3 = Utils.findRequiredView(source, R.id.set_operator_change_password, "field 'mOperatorPassword' and method 'onPasswordClicked'");
        target.mOperatorPassword = Utils.castView(view3, R.id.set_operator_change_password, "field 'mOperatorPassword'", TextView.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPasswordClicked();
            }
        });
        target.mChangelanguage = Utils.findRequiredViewAsType(source, R.id.set_operator_change_language, "field 'mChangelanguage'", TextView.class);
        target.mChangelang = Utils.findRequiredViewAsType(source, R.id.Language_layout, "field 'mChangelang'", LinearLayout.class);
        target.mselectlan = Utils.findRequiredViewAsType(source, R.id.selectlan, "field 'mselectlan'", TextView.class);
        target.mswitch = Utils.findRequiredViewAsType(source, R.id.Discountswitch, "field 'mswitch'", SwitchCompat.class);
        target.mall = Utils.findRequiredViewAsType(source, R.id.r_allarea, "field 'mall'", RadioButton.class);
        target.mselectedarea = Utils.findRequiredViewAsType(source, R.id.r_selectedareawise, "field 'mselectedarea'", RadioButton.class);
        target.msubscriber = Utils.findRequiredViewAsType(source, R.id.r_subscriber, "field 'msubscriber'", RadioButton.class);
        target.msgroup = Utils.findRequiredViewAsType(source, R.id.r_subdiscount_access, "field 'msgroup'", RadioGroup.class);
        target.mpackagediscount = Utils.findRequiredViewAsType(source, R.id.r_packagediscount_access, "field 'mpackagediscount'", RadioButton.class);
    }

    @Override
    public void unbind() {
        MasterSettings target = this.target;
        // Clearing target first makes a second call fail with IllegalStateException instead of
        // touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mlistAction = null;
        target.mOthers = null;
        target.mLanguage = null;
        target.mOperatorArea = null;
        target.mOperatorStreet = null;
        target.mOperatorPassword = null;
        target.mChangelanguage = null;
        target.mChangelang = null;
        target.mselectlan = null;
        target.mswitch = null;
        target.mall = null;
        target.mselectedarea = null;
        target.msubscriber = null;
        target.msgroup = null;
        target.mpackagediscount = null;

        // Listeners are removed so the rows no longer hold references into the activity.
        view.setOnClickListener(null);
        view = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
    }
}
