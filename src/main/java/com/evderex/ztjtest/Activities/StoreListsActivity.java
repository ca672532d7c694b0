package com.evderex.ztjtest.Activities;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;

import com.evderex.ztjtest.Adapters.StoresViewPagerAdapter;

/**
 * The store lists, one tab each; the "pos" extra picks the tab shown first.
 */
public class StoreListsActivity extends PagerActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mPager.setCurrentItem(getIntent().getIntExtra("pos", 0));
	}

	@Override
	protected PagerAdapter newAdapter() {
		return new StoresViewPagerAdapter(getSupportFragmentManager());
	}
}
