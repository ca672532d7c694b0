/*
 * Hosts EntryExpenseDetailFragment, which reads the flock name from the intent extras that are
 * passed on as its arguments.
 */
package com.evderex.ztjtest.Activities;

import android.support.v4.app.Fragment;

import com.evderex.ztjtest.Fragments.EntryExpenseDetailFragment;

/**
 * Shows the flock's expenses ("entryName").
 */
public class EntryExpenseDetailsActivity extends FragmentHostActivity {

	@Override
	protected Fragment newFragment() {
		return new EntryExpenseDetailFragment();
	}
}
