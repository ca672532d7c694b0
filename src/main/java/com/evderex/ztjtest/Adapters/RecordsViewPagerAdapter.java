/*
 * Backs a three-tab pager in which positions 0, 1 and 2 build a BirdsFragment, ExpenseFragment and
 * IncomeFragment, with tab titles read from tabTitles at the same index.
 */
package com.evderex.ztjtest.Adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.evderex.ztjtest.Fragments.BirdsFragment;
import com.evderex.ztjtest.Fragments.ExpenseFragment;
import com.evderex.ztjtest.Fragments.IncomeFragment;

public class RecordsViewPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Matches the three switch cases and the three titles, so changing one means changing the
     * others to keep getItem and getPageTitle in range.
     */
    final int PAGE_COUNT = 3;
    private String tabTitles[]  = new String[]{"我的鸡群","我的成本","我的收入"};

    public RecordsViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {

        // Returned as null for any position outside 0 to 2.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new BirdsFragment();
                break;
            case 1:
                fragment = new ExpenseFragment();
                break;

            case 2:
                fragment = new IncomeFragment();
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
