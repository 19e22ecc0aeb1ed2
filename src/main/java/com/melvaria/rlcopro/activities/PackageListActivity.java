package com.melvaria.rlcopro.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.adapter.ViewPagerAdapter1;
import com.melvaria.rlcopro.fragment.Addonpackagelistfragment;
import com.melvaria.rlcopro.fragment.AlacartepackaglistFragment;
import com.melvaria.rlcopro.fragment.BasepackagelistFragment;
import com.melvaria.rlcopro.fragment.FtaPackageFragment;
import com.melvaria.rlcopro.helper.LocaleHelper;

/**
 * The operator's package catalogue (home tile "package list", BALANCETITLE 12): base packages,
 * add-on packages, à-la-carte channels and free-to-air channels, one tab each. The fragments are
 * hosted directly in this activity, because AddonAdapter casts its context to PackageListActivity
 * to show the channels of an add-on package.
 */
public class PackageListActivity extends AppCompatActivity {

    /**
     * PackageListActivity_ViewBinding assigns these fields directly, so they stay non-private with
     * the view types of the layout.
     */
    @BindView(R.id.ViewPager_packagelist)
    ViewPager mViewPager;
    @BindView(R.id.Tablayout_packageList)
    TabLayout mTabLayout;

    /**
     * Addonpackagelistfragment hands this string on to Totalchannellist, where it shows the PDF
     * button of an add-on package's channel list. It must not be null.
     */
    private static final String ADDON_PACKAGE_LIST_DOWNLOAD = "packagelistdownload";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_list);
        // Must follow setContentView, because the views are looked up in the inflated layout.
        ButterKnife.bind(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("PACKAGE LIST");
        }
        setupViewPager();
        // The adapter must be set before setupWithViewPager so the tabs take its page titles.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private void setupViewPager() {
        ViewPagerAdapter1 adapter = new ViewPagerAdapter1(getSupportFragmentManager());
        adapter.addFragment(BasepackagelistFragment.newInstance(), "BASE");
        adapter.addFragment(Addonpackagelistfragment.newInstance(ADDON_PACKAGE_LIST_DOWNLOAD), "ADD-ON");
        adapter.addFragment(AlacartepackaglistFragment.newInstance(), "A-LA-CARTE");
        adapter.addFragment(FtaPackageFragment.newInstance(), "FTA");
        mViewPager.setAdapter(adapter);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context first, so titles and strings use the saved language.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow takes the same path as back.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Like the other screens opened from the home tiles: finish, then open the home screen.
        super.onBackPressed();
        Intent intent = new Intent(PackageListActivity.this, NavigationActivity.class);
        intent.putExtra("BALANCETITLE", 0);
        startActivity(intent);
    }
}
