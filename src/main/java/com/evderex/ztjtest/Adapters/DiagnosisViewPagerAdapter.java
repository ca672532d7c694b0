/*
 * Supplies a two-tab pager in which position 0 builds a GeneralFragment and position 1 builds a
 * CustomFragment, with the tab title read from tabTitles at the same index.
 */
package com.evderex.ztjtest.Adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.evderex.ztjtest.Fragments.CustomFragment;
import com.evderex.ztjtest.Fragments.GeneralFragment;

public class DiagnosisViewPagerAdapter extends FragmentStatePagerAdapter{

    /**
     * getCount returns this value, so the pager only asks getItem and getPageTitle for positions 0
     * and 1.
     */
    final int PAGE_COUNT = 2;
    private String tabTitles[]  = new String[]{"常见病","症状初诊"};

    public DiagnosisViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {

        // Stays null for any position other than 0 or 1.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new GeneralFragment();
                break;

            case 1:
                fragment = new CustomFragment();
                break;

        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
