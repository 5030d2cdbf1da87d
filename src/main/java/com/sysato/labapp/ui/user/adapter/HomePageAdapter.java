/*
 * Serves a fixed list of fragments as pager pages, one page per fragment, each with an optional
 * title.
 */
package com.sysato.labapp.ui.user.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a tabbed screen. The titles array is read on every call, so a caller may change a title
 * in place and then call notifyDataSetChanged.
 */
public class HomePageAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private String[] titles;

    public HomePageAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        // The list is stored, not copied, so later changes to it change getCount and getItem once
        // the pager is told of them.
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title array may be shorter than the fragment list or null. Pages past its end get a
        // null title instead of an index error.
        if (titles != null && position < titles.length) {
            return titles[position];
        }
        return null;
    }
}
