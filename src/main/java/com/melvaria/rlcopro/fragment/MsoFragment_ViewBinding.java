/*
 * Binds the five views of MsoFragment from its inflated layout and clears them again on unbind.
 * Every lookup is required, so a missing id or a view of the wrong type fails at bind time rather
 * than on first use.
 */
package com.melvaria.rlcopro.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class MsoFragment_ViewBinding implements Unbinder {
    private MsoFragment target;

    public MsoFragment_ViewBinding(MsoFragment target, View source) {
        this.target = target;

        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.rv_msofragment, "field 'mRecyclerview'", RecyclerView.class);
        target.mSearch = Utils.findRequiredViewAsType(source, R.id.et_Search, "field 'mSearch'", EditText.class);
        target.mEmptyList = Utils.findRequiredViewAsType(source, R.id.Tv_EmptyList, "field 'mEmptyList'", TextView.class);
        target.mOperatorCount = Utils.findRequiredViewAsType(source, R.id.Tv_TotalOperater, "field 'mOperatorCount'", TextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.Pb_Msofragment, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        // Clearing target before nulling the fields makes a second unbind throw instead of
        // silently repeating, and the nulled fields stop the fragment holding views after
        // unbinding.
        MsoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerview = null;
        target.mSearch = null;
        target.mEmptyList = null;
        target.mOperatorCount = null;
        target.mProgressBar = null;
    }
}
