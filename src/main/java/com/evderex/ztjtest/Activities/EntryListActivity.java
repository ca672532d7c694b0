/*
 * Hosts EntryListFragment under a fixed toolbar title.
 */
package com.evderex.ztjtest.Activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.evderex.ztjtest.Fragments.EntryListFragment;

/**
 * The grid of flocks.
 */
public class EntryListActivity extends FragmentHostActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This runs after super.onCreate, so it replaces any title the base class took from a
		// "title" extra.
		getSupportActionBar().setTitle("我的鸡群");
	}

	@Override
	protected Fragment newFragment() {
		return new EntryListFragment();
	}
}
