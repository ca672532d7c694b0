/*
 * Hosts DeathFragment, which gets this screen's intent extras as its arguments.
 */
package com.evderex.ztjtest.Activities;

import android.support.v4.app.Fragment;

import com.evderex.ztjtest.Fragments.DeathFragment;

/**
 * Shows the flock's deaths ("entryName").
 */
public class DeathActivity extends FragmentHostActivity {

	@Override
	protected Fragment newFragment() {
		return new DeathFragment();
	}
}
