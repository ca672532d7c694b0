/*
 * Supplies a three-page pager with store list fragments. getItem creates a new list fragment for
 * each position on request, and getPageTitle labels tabs from a parallel title array. The pager
 * asks getCount for the page total, then calls both methods with positions in that range.
 */
package com.evderex.ztjtest.Adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.ListFragment;

import com.evderex.ztjtest.Fragments.StoresListFragment1;
import com.evderex.ztjtest.Fragments.StoresListFragment2;
import com.evderex.ztjtest.Fragments.StoresListFragment3;

public class StoresViewPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Must match both the titles length and the number of switch cases in getItem.
     */
    final int PAGE_COUNT = 3;
    private String titles[] = new String[]{"动物医院", "兽药", "家禽市场"};

    public StoresViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        ListFragment fragment = null;
        switch (position) {
            case 0:
                fragment = new StoresListFragment1();
                break;
            case 1:
                fragment = new StoresListFragment2();
                break;
            case 2:
                fragment = new StoresListFragment3();
                break;
        }
        // Positions outside 0..2 leave fragment null.
        return fragment;
    }
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
