/*
 * Shows the getting-started pages in PagerActivity's ViewPager through
 * GettingStartedFragmentAdapter.
 */
package com.evderex.ztjtest.Activities;

import android.support.v4.view.PagerAdapter;

import com.evderex.ztjtest.Adapters.GettingStartedFragmentAdapter;

/**
 * The getting-started pages, one tab each.
 */
public class HelpActivity extends PagerActivity {

	@Override
	protected PagerAdapter newAdapter() {
		return new GettingStartedFragmentAdapter(getSupportFragmentManager());
	}
}
