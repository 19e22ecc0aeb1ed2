/*
 * Shows one subscriber in a two-tab pager: a smart-card page and a second page that floating
 * action buttons swap between a personal view fragment and an edit fragment. onCreate binds views
 * and builds the pager adapter. It then reads subscriber and operator values from the launching
 * Intent into fields that the public getters expose, and ties page selection to the floating
 * menu's visibility. The floating menu is shown only while the second page is selected. Each of
 * its two buttons toggles which button is visible and then replaces that page through the adapter.
 */
package com.melvaria.rlcopro.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.tabs.TabLayout;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.fragment.EditSubscriberFragment;
import com.melvaria.rlcopro.fragment.PersonalFragment;
import com.melvaria.rlcopro.fragment.SmartCardDetails;
import com.melvaria.rlcopro.helper.LocaleHelper;

import java.util.ArrayList;
import java.util.List;

public class SubscriberDetails extends AppCompatActivity {
    @BindView(R.id.subscriber_viewPager)
    ViewPager mViewPager;
    @BindView(R.id.subscriber_tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.fab_menu)
    FloatingActionMenu mFabMenu;
    @BindView(R.id.fab_sub_personal)
    FloatingActionButton mPersonalFb;
    @BindView(R.id.fab_edit_details)
    FloatingActionButton mEditFB;

    /**
     * subscriberId and operatorId are filled from Intent extras in onCreate. They stay null if the
     * Intent carries neither subId nor operatorId, and whichever of the two is absent becomes 0.
     */
    private Integer subscriberId;
    private String subscribername;
    private Integer operatorId;
    private SimpleFragmentPagerAdapter adapter;
    private String selectedchipId;
    private String mSmartCardId;
    private String selectedBoxId;
    /**
     * Holds the key_1 extra as read in onCreate; it may be null.
     */
    private String msmtdcancel;
    private String selectedsmartycard;

    /**
     * Keeps fragments and titles in two parallel lists indexed by page position. addFragment
     * appends to both so they stay the same length. replaceFragment changes only the fragment
     * list, so the replaced page keeps its tab title.
     */
    public static class SimpleFragmentPagerAdapter extends FragmentStatePagerAdapter {


        private List<Fragment> mFragmentList = new ArrayList<>();
        private List<String> mFragmentListTitle = new ArrayList<>();
        public SimpleFragmentPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {
            return mFragmentList.get(i);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return mFragmentListTitle.get(i);
        }

        public void addFragment(Fragment fragment, String title){
            mFragmentList.add(fragment);
            mFragmentListTitle.add(title);
        }

        /**
         * Swaps the page at index 1, so at least two fragments must have been added first;
         * setupViewPager adds exactly two. Removing and then inserting at 1 leaves the list size
         * unchanged.
         */
        void replaceFragment(Fragment fragment) {
            mFragmentList.remove(1);
            mFragmentList.add(1, fragment);
            // Without this call the pager keeps showing the fragment it already created for
            // position 1.
            notifyDataSetChanged();
        }

        // Forces the pager to recreate pages after a fragment is replaced
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscriber_details);
        // Binding must follow setContentView so the ids exist, and must precede setupViewPager,
        // which uses mViewPager.
        ButterKnife.bind(this);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setTitle(getResources().getString(R.string.toolbar_subscriber));
        // Pages are created before the Intent extras below are read into fields.
        setupViewPager();
        // Either extra is enough to enter this block. getIntExtra yields 0 for whichever is
        // absent, and the string extras may be null.
        if (getIntent().hasExtra("subId") || getIntent().hasExtra("operatorId")) {
            subscriberId = getIntent().getIntExtra("subId", 0);
            operatorId = getIntent().getIntExtra("operatorId", 0);
            subscribername = getIntent().getStringExtra("subname");
            selectedsmartycard = getIntent().getStringExtra("smartcardnumber");

            // getExtras() is non-null here because hasExtra just found at least one entry.
            String key = getIntent().getExtras().getString("key_1");
            msmtdcancel = key;
            if(key!=null)
            Log.i("KEY", key);
        }

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Index 1 is the personal or edit page added second in setupViewPager; the menu is
                // hidden on the smart-card page at 0.
                if (i == 1) {
                    mFabMenu.setVisibility(View.VISIBLE);
                } else {
                    mFabMenu.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Tab labels come from the adapter's getPageTitle, so they follow the titles passed to
        // addFragment.
        mTabLayout.setupWithViewPager(mViewPager);

        // Puts the buttons in the state that matches the initial PersonalFragment on page 1:
        // personal hidden, edit shown.
        setVisibility(R.id.fab_sub_personal);
    }

    private void setupViewPager() {
        String mFragmentTitleFragment1 = getResources().getString(R.string.sub_det_smart_card_frag_tv_heading);
        String mFragmentTitleFragment2 = getResources().getString(R.string.Subscriber_list_title);

        adapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager());
        // Add order fixes positions, with smart-card details at 0 and personal at 1;
        // replaceFragment and the page listener both depend on this.
        adapter.addFragment(SmartCardDetails.newInstance(), mFragmentTitleFragment1);
        adapter.addFragment(PersonalFragment.newInstance(), mFragmentTitleFragment2);

        mViewPager.setAdapter(adapter);
    }

    @OnClick(R.id.fab_sub_personal)
    public void personalFabClicked(){
        setVisibility(R.id.fab_sub_personal);
        adapter.replaceFragment(PersonalFragment.newInstance());
    }
    @OnClick(R.id.fab_edit_details)
    public void editFabClicked(){
        setVisibility(R.id.fab_edit_details);
        adapter.replaceFragment(EditSubscriberFragment.newInstance());
    }


    @Override
    protected void attachBaseContext(Context base) {
        // Resource lookups in this activity, such as the toolbar title and tab titles, resolve
        // through the context returned by LocaleHelper.onAttach rather than the raw base.
        super.attachBaseContext(LocaleHelper.onAttach(base));
        Log.i("Context----", base + "");
    }



    /**
     * Shows only the button that leads away from the current page-1 fragment and collapses the
     * floating menu with animation. An id other than the two handled does nothing.
     */
    private void setVisibility(int res){
        switch (res){
            case R.id.fab_sub_personal:
                mPersonalFb.setVisibility(View.GONE);
                mEditFB.setVisibility(View.VISIBLE);
                mFabMenu.close(true);
            break;
            case R.id.fab_edit_details:
                mPersonalFb.setVisibility(View.VISIBLE);
                mEditFB.setVisibility(View.GONE);
                mFabMenu.close(true);
            break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar Up arrow ends in onBackPressed, which finishes this activity.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (id == R.id.menu_current_bookmark1) {
            // Opens NavigationActivity with BALANCETITLE set to 0. This activity is not finished,
            // so it stays on the back stack.
            Intent i = new Intent(this, NavigationActivity.class);
            i.putExtra("BALANCETITLE", 0);
            startActivity(i);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of calling super.onBackPressed(), so any back handling in the
        // superclass is skipped.
        finish();
    }

    /**
     * These getters return whatever onCreate read from the Intent. The values are null before
     * onCreate or when neither subId nor operatorId was supplied.
     */
    public String getSelectedsmartycard() {
        return selectedsmartycard;
    }

    public Integer getSubscriberId() {
        return subscriberId;
    }

    public Integer getOperatorId() {
        return operatorId;
    }

    public String getSubscribername() {
        return subscribername;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true shows the inflated homemenu; its menu_current_bookmark1 item is handled
        // in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.homemenu, menu);
        return true;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
