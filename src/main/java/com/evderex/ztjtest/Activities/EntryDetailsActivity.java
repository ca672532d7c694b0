package com.evderex.ztjtest.Activities;

import android.support.v4.app.Fragment;

import com.evderex.ztjtest.Fragments.NotificationListFragment;

/**
 * Lists the flock's tasks ("entryName", which the fragment reads as "entry_id").
 */
public class EntryDetailsActivity extends FragmentHostActivity {

	@Override
	protected Fragment newFragment() {
		getIntent().putExtra("entry_id", getIntent().getStringExtra("entryName"));
		return new NotificationListFragment();
	}
}
