package com.melvaria.rlcopro.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.melvaria.rlcopro.model.newadresponse;

import java.util.List;

/**
 * The ad slider above the channel categories of Live TV (ChannelViewAdapter): one page per ad,
 * showing the ad's name. Tapping a page opens the ad's site in a browser.
 */
public class ViewPagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<newadresponse> mAdList;
    /**
     * Passed by ChannelViewAdapter ("bye"); nothing in the tree shows what it selects, so it is
     * only kept.
     */
    private final String mTag;

    public ViewPagerAdapter(Context context, List<newadresponse> mAdList, String tag) {
        this.context = context;
        this.mAdList = mAdList;
        this.mTag = tag;
    }

    @Override
    public int getCount() {
        return mAdList == null ? 0 : mAdList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final newadresponse ad = mAdList.get(position);

        TextView page = new TextView(context);
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        page.setGravity(Gravity.CENTER);
        page.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        page.setTextColor(Color.WHITE);
        page.setBackgroundColor(Color.parseColor("#494949"));
        page.setText(ad.getmAdname() != null ? ad.getmAdname() : "");
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSite(ad.getmSiteUrl());
            }
        });
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * An ad without a site, or a device without a browser, leaves the page as it is.
     */
    private void openSite(String siteUrl) {
        if (siteUrl == null || siteUrl.trim().isEmpty()) {
            return;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(siteUrl.trim())));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No application can open this link", Toast.LENGTH_SHORT).show();
        }
    }
}
