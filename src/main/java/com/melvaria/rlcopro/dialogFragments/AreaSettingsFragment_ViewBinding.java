/*
 * Connects AreaSettingsFragment's view fields and click handlers to the inflated layout, and later
 * disconnects them. The constructor looks up each id in the source view, failing at once if an id
 * is missing or has the wrong type, and wires the cancel and new buttons to onCancel and
 * onNewClicked. unbind clears every field and listener and may run only once.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class AreaSettingsFragment_ViewBinding implements Unbinder {
    private AreaSettingsFragment target;

    /**
     * Kept so that unbind can remove the cancel button's click listener.
     */
    private View view7f0a0274;

    /**
     * Kept so that unbind can remove the new button's click listener.
     */
    private View view7f0a0275;

    public AreaSettingsFragment_ViewBinding(final AreaSettingsFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent or the view is not of the given class; the quoted text names
        // the field in that error message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_area_settings, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_area_cancel, "field 'mCancelBtn' and method 'onCancel'");
        target.mCancelBtn = Utils.castView(view, R.id.btn_area_cancel, "field 'mCancelBtn'", Button.class);
        view7f0a0274 = view;
        // The debouncing listener ignores clicks that arrive before the previous click has
        // finished, so a fast double tap calls onCancel once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancel();
            }
        });
        target.mareatitle = Utils.findRequiredViewAsType(source, R.id.header_area_list, "field 'mareatitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_area_new, "field 'mNewBtn' and method 'onNewClicked'");
        target.mNewBtn = Utils.castView(view, R.id.btn_area_new, "field 'mNewBtn'", Button.class);
        view7f0a0275 = view;
        // With the same debouncing, a fast double tap on the new button opens only one
        // NewAreaDialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNewClicked();
            }
        });
        target.mSearch = Utils.findRequiredViewAsType(source, R.id.et_search_area, "field 'mSearch'",EditText.class);
        target.mProgressIndicator=Utils.findRequiredViewAsType(source,R.id.pb_area_list,"field 'mProgressIndicator'",ProgressBar.class);
        target.mempty=Utils.findRequiredViewAsType(source,R.id.Tv_EmptyList,"field 'mempty'",TextView.class);
    }

    @Override
    public void unbind() {
        AreaSettingsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mCancelBtn = null;
        target.mareatitle = null;
        target.mNewBtn = null;
        target.mSearch=null;
        target.mProgressIndicator=null;
        target.mempty=null;

        // Removing the listeners stops the buttons from holding references back to the fragment.
        view7f0a0274.setOnClickListener(null);
        view7f0a0274 = null;
        view7f0a0275.setOnClickListener(null);
        view7f0a0275 = null;
    }
}
