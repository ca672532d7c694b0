package com.evderex.ztjtest.Activities;

import android.support.v4.view.PagerAdapter;

import com.evderex.ztjtest.Adapters.TipsViewPagerAdapter;

/**
 * The poultry tips, one tab each: infection prevention and the feeding guide.
 */
public class TipsActivity extends PagerActivity {

	@Override
	protected PagerAdapter newAdapter() {
		return new TipsViewPagerAdapter(getSupportFragmentManager());
	}
}
