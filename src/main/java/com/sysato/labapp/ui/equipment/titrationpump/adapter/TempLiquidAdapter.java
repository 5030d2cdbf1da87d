/*
 * Pages a fixed list of fragments: position n shows fragments.get(n), and the page count is the
 * list size.
 */
package com.sysato.labapp.ui.equipment.titrationpump.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Level and temperature pages of TempLiquidActivity; the activity sets the tab titles itself.
 */
public class TempLiquidAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public TempLiquidAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The caller's list object is kept as given, so changing it later changes what the pager
        // can show.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
