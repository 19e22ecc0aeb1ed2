/*
 * Shows a non-cancelable dialog with two tabs that list areas not allocated and allocated to one
 * retailer, whose id comes in through the fragment arguments. onCreate reads the id and
 * onCreateView binds the views and builds the pager. setupViewPager creates both list fragments
 * with that id and registers this dialog as their listener. When either list fires a refresh
 * callback, the dialog reloads both lists, so the two tabs stay in step.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.fragment.SubLco_Allocated_Area_list;
import com.melvaria.rlcopro.fragment.SubLco_NotAllocated_Arealist;
import com.melvaria.rlcopro.helper.DialogFragmentCallBackListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the callback interface of each child list, so either tab can ask the dialog to
 * refresh both tabs.
 */
public class    SubLcoAreaDialogFragment extends DialogFragment implements SubLco_Allocated_Area_list.ChannelAddedCallback, SubLco_NotAllocated_Arealist.ChannelAddedCallback1{
    private static final String TAG = SubLcoAreaDialogFragment.class.getSimpleName();
    @BindView(R.id.Sublco_ViewPager)
    ViewPager mViewPager;
    @BindView(R.id.SublcoArea_Tab_Layout)
    TabLayout mTabLayout;
    private static   String SUBLCORETAILERID = "retailerId";
    /**
     * Retailer id read from the arguments in onCreate; it must be set before setupViewPager runs,
     * because both child fragments are created with it.
     */
    private Integer mRetailerdid;
    /**
     * References to both tab fragments are kept so the refresh callbacks can call their load
     * methods directly rather than looking them up through the fragment manager.
     */
    private SubLco_Allocated_Area_list mAllocatedFragment;
    private SubLco_NotAllocated_Arealist mNotAllocatedFragment;
    DialogFragmentCallBackListener mListener;


    public SubLcoAreaDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the retailer id in the arguments Bundle, so the id survives the system re-creating
     * the fragment through the empty constructor.
     */
    public static SubLcoAreaDialogFragment newInstance(Integer mRetailerdid) {
        SubLcoAreaDialogFragment fragment = new SubLcoAreaDialogFragment();
        Bundle args = new Bundle();
        args.putInt(SUBLCORETAILERID,mRetailerdid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bundle.getInt returns 0 when the key is absent, so a dialog built without newInstance
        // would load lists for id 0.
        mRetailerdid= getArguments().getInt(SUBLCORETAILERID);
        System.out.println(mRetailerdid);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A transparent window background lets the inflated layout's own background and shape show
        // instead of the default dialog frame.
        getDialog().getWindow().
                setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Inflate the layout for this fragment
        View  rootView= inflater.inflate(R.layout.fragment_sub_lco_area_dialog, container, false);
            ButterKnife.bind(this,rootView);
            // The adapter must be set on the pager before setupWithViewPager, because the tabs
            // take their count and labels from the adapter's getPageTitle.
            setupViewPager(mViewPager);
            mTabLayout.setupWithViewPager(mViewPager);
            // Back presses and taps outside the dialog do not close it.
            setCancelable(false);
        return rootView;
    }

    private void setupViewPager(ViewPager viewPager) {
        CustomAdapter adapter = new CustomAdapter(getChildFragmentManager());
        mNotAllocatedFragment=  SubLco_NotAllocated_Arealist.newInstance(mRetailerdid);
        mNotAllocatedFragment.setDialog(getDialog());
        mNotAllocatedFragment.setListener(this);
        mAllocatedFragment  =SubLco_Allocated_Area_list.newInstance(mRetailerdid);
        mAllocatedFragment.setDialog(getDialog());
        mAllocatedFragment.setListener(this);
        adapter.addFragment(getResources().getString(R.string.tab_notallocated), mNotAllocatedFragment);
        adapter.addFragment(getResources().getString(R.string.tab_allocated),mAllocatedFragment );
        viewPager.setAdapter(adapter);
        // With only two pages, an offscreen limit of 1 keeps both fragments alive whichever tab is
        // showing, so a refresh reaches both lists even when one tab is off screen.
        viewPager.setOffscreenPageLimit(1);

    }

    /**
     * Both callbacks do the same thing and reload both lists, whichever tab fired.
     */
    @Override
    public void refreshNotAllocated() {
        mAllocatedFragment.loadAllocatedList();
        mNotAllocatedFragment.loadAreaDetails();

    }
    @Override
    public void refreshAllocated() {
            mAllocatedFragment.loadAllocatedList();
            mNotAllocatedFragment.loadAreaDetails();
    }
    /**
     * Holds titles and fragments in two parallel lists; addFragment appends to both together, so
     * position 0 is the not-allocated tab and position 1 is the allocated tab. getItem returns the
     * stored instances rather than creating new ones.
     */
    public class CustomAdapter extends FragmentPagerAdapter {

        List<Fragment> mFragmentCollection=new ArrayList<>();
        List<String> mTitleCollection=new ArrayList<>();

        CustomAdapter(FragmentManager fm) {
            super(fm);
        }

        void addFragment(String title,Fragment fragment){
            mTitleCollection.add(title);
            mFragmentCollection.add(fragment);


        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitleCollection.get(position);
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
