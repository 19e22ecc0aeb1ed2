/*
 * Shows a static about screen: the fragment inflates its layout and binds it with ButterKnife, and
 * holds no state or arguments of its own.
 */
package com.melvaria.rlcopro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;

public class AboutFragment extends Fragment {
    public AboutFragment() {
    }

    /**
     * An empty argument Bundle is attached, so getArguments() is non-null on instances made here.
     */
    public static AboutFragment newInstance() {
        AboutFragment fragment = new AboutFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_aboutfragment, container, false);
        // The returned Unbinder is not kept, so these bindings are never explicitly released.
        ButterKnife.bind(this,view);
        return view;
    }
}
