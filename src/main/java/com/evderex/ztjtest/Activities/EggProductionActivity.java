/*
 * Hosts EggProductionFragment, which gets this screen's intent extras as its arguments.
 */
package com.evderex.ztjtest.Activities;

import android.support.v4.app.Fragment;

import com.evderex.ztjtest.Fragments.EggProductionFragment;

/**
 * Shows the flock's egg production ("entryName").
 */
public class EggProductionActivity extends FragmentHostActivity {

	@Override
	protected Fragment newFragment() {
		return new EggProductionFragment();
	}
}
