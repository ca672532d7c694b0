/*
 * Hosts EntryIncomeDetailFragment, which reads the flock name from the intent extras passed on as
 * its arguments.
 */
package com.evderex.ztjtest.Activities;

import android.support.v4.app.Fragment;

import com.evderex.ztjtest.Fragments.EntryIncomeDetailFragment;

/**
 * Shows the flock's incomes ("entryName").
 */
public class EntryIncomeDetailsActivity extends FragmentHostActivity {

	@Override
	protected Fragment newFragment() {
		return new EntryIncomeDetailFragment();
	}
}
