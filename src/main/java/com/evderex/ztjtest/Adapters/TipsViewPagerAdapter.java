/*
 * Backs a two-page tips pager. Position 0 builds the infection prevention fragment and position 1
 * the feeding tips fragment, and each title comes from the array at the same index.
 */
package com.evderex.ztjtest.Adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.evderex.ztjtest.Fragments.FeedingTipsFragment;
import com.evderex.ztjtest.Fragments.InfectionPreventionFragment;

public class TipsViewPagerAdapter extends FragmentStatePagerAdapter {

    final int PAGE_COUNT = 2;
    private String titles[] = new String[]{"健康养殖", "饲料配方"};

    public TipsViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new InfectionPreventionFragment();
                break;
            case 1:
                fragment = new FeedingTipsFragment();
                break;
        }
        return fragment;
    }

    public CharSequence getPageTitle(int position) {
        // Indexes titles directly, so position must lie in 0..1.
        return titles[position];
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

}
