/*
 * Pages through a fixed list of prebuilt page views, taking each title from the tab list at the
 * same index, so the tab list must be at least as long as the page list. instantiateItem adds the
 * view and returns it as the page key, isViewFromObject matches that key by identity, and
 * destroyItem removes the view again.
 */
package com.lorrivex.golive.module.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.lorrivex.golive.bean.BtTable;

import java.util.List;

public class BobViewPagerAdapter extends PagerAdapter {
    private List<ViewGroup> pageViews;
    private List<BtTable> tabs;

    public BobViewPagerAdapter(List<ViewGroup> pageView, List<BtTable> indicators) {
        pageViews = pageView;
        this.tabs = indicators;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(pageViews.get(position));
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTabName();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(pageViews.get(position));
        return pageViews.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged, so
        // changes to the page list take effect.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
