/*
 * Shows a non-cancelable dialog with three swipeable tabs for one subscriber's alacarte channels:
 * new, existing and expired. newInstance packs the smartcard, subscriber id, name and CAS type
 * into arguments, onCreate reads them back, and onCreateView builds the pages from them. Each page
 * gets this dialog as its listener. When a page reports a change, a refresh method reloads lists
 * and balances on the pages through the stored fragment fields, and instantiateItem keeps those
 * fields pointed at the attached instances.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.fragment.ArchiveFragment;
import com.melvaria.rlcopro.fragment.ExistAlacarte;
import com.melvaria.rlcopro.fragment.NewAllocate;
import com.melvaria.rlcopro.helper.DialogFragmentCallBackListener;

import java.util.ArrayList;
import java.util.List;

public class AlacarteDialog extends DialogFragment implements DialogFragmentCallBackListener, NewAllocate.ChannelAddedCallback, ExistAlacarte.ChannelAddedCallbackExists,ArchiveFragment.ChannelexAddedCallback {
    private static final String TAG = AlacarteDialog.class.getSimpleName();
    @BindView(R.id.subscriber_viewPager1)
    ViewPager viewPager;
    @BindView(R.id.subscriber_tab1_layout)
    TabLayout tabLayout;

    private Integer subid;
    private String smartcard;
    private String subscribername;
    private Integer casid;
    private static final String SUBSCRIBER_ID = "subid";
    private static final String SMARTCARD = "smartcard";
    private static final String SUBSCRIBERNAME = "subscribername";
    private static final String CASTYPE = "castype";
    private NewAllocate newAllocate;
    private ExistAlacarte existAlacarte;
    private ArchiveFragment archiveFragment;
    /**
     * subid and castype are stored with putInt, so passing null for either one unboxes and throws
     * NullPointerException before the fragment is returned.
     */
    public static AlacarteDialog newInstance(String smartcard, Integer subid, String subscribername, Integer castype) {
        AlacarteDialog fragment = new AlacarteDialog();
        Bundle args = new Bundle();
        args.putString(SMARTCARD, smartcard);
        args.putInt(SUBSCRIBER_ID, subid);
        args.putString(SUBSCRIBERNAME,subscribername);
        args.putInt(CASTYPE,castype);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all four fields stay null. getInt would return 0 for a missing key,
        // but newInstance always sets all four.
        if (getArguments() != null) {
            subid = getArguments().getInt(SUBSCRIBER_ID);
            smartcard = getArguments().getString(SMARTCARD);
            subscribername = getArguments().getString(SUBSCRIBERNAME);
            casid = getArguments().getInt(CASTYPE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activatedialog, container, false);
        // Binding has to happen before setupViewPager, because viewPager and tabLayout stay null
        // until ButterKnife fills them.
        ButterKnife.bind(this, view);
        // getDialog() is non-null here only when the fragment is shown as a dialog. The
        // transparent background replaces the default window background, so only the inflated
        // layout is drawn.
        AlacarteDialog.this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setupViewPager(viewPager);
        // setupWithViewPager reads the adapter's page titles, so it must come after the adapter is
        // set.
        tabLayout.setupWithViewPager(viewPager);
        // With this setting, back presses and outside touches no longer dismiss the dialog, so it
        // has to be closed from code.
        setCancelable(false);
        return view;
    }

    // All three fragments are created, wired for refresh callbacks and shown as pages.
    private void setupViewPager(ViewPager pager) {
        // The child fragment manager nests the pages in this dialog's lifecycle, so they are saved
        // and restored along with it.
        CustomAdapter adapter = new CustomAdapter(getChildFragmentManager());
        newAllocate = NewAllocate.newInstance(subid,smartcard,subscribername,casid);
        newAllocate.setDialog(getDialog());
        newAllocate.setListener(this);

        existAlacarte = ExistAlacarte.newInstance(subid, smartcard);
        existAlacarte.setDialog(getDialog());
        existAlacarte.setListener(this);

        archiveFragment = ArchiveFragment.newInstance(subid,smartcard);
        archiveFragment.setDialog(getDialog());
        archiveFragment.setListener(this);

        // Insertion order fixes the tab positions: 0 is new alacarte, 1 is existing and 2 is
        // expired.
        adapter.addFragment(" ALACARTE CHANNEL", newAllocate);
        adapter.addFragment(" EXISTING CHANNEL", existAlacarte);
        adapter.addFragment(" EXPIRED CHANNEL", archiveFragment);
        pager.setAdapter(adapter);
    }


    @Override
    public void onDialogFinished() {
    }

    @Override
    public void refreshexList() {
        existAlacarte.loadExistsAllacarte();
        newAllocate.loadbalancelist();
    }

    @Override
    public void refreshList() {
        System.out.println("RefreshListCalled");
        existAlacarte.loadExistsAllacarte();
        archiveFragment.loadBalancelist();
    }

    @Override
    public void refreshListExist() {
        newAllocate.loadnewallacarte();
        archiveFragment.loadArchiveallacarte();
        newAllocate.loadbalancelist();
        archiveFragment.loadBalancelist();
    }

    /**
     * Keeps titles and fragments in two parallel lists. addFragment appends to both, so index i in
     * each refers to the same tab.
     */
    public class CustomAdapter extends FragmentPagerAdapter {

        List<Fragment> mFragmentCollection = new ArrayList<>();
        List<String> mTitleCollection = new ArrayList<>();

        CustomAdapter(FragmentManager fm) {
            super(fm);
        }

        void addFragment(String title, Fragment fragment) {
            mTitleCollection.add(title);
            mFragmentCollection.add(fragment);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitleCollection.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After recreation the child FragmentManager hands back the restored page, so the
            // stored fields and callbacks are pointed at the fragment that is actually attached.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Replacing the slot keeps getItem in step with the fragment the manager actually
            // shows.
            mFragmentCollection.set(position, fragment);
            if (fragment instanceof NewAllocate) {
                newAllocate = (NewAllocate) fragment;
                newAllocate.setDialog(getDialog());
                newAllocate.setListener(AlacarteDialog.this);
            } else if (fragment instanceof ExistAlacarte) {
                existAlacarte = (ExistAlacarte) fragment;
                existAlacarte.setDialog(getDialog());
                existAlacarte.setListener(AlacarteDialog.this);
            } else if (fragment instanceof ArchiveFragment) {
                archiveFragment = (ArchiveFragment) fragment;
                archiveFragment.setDialog(getDialog());
                archiveFragment.setListener(AlacarteDialog.this);
            }
            return fragment;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentCollection.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentCollection.size();
        }
    }
}
