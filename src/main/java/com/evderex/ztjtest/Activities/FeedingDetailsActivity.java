package com.evderex.ztjtest.Activities;

import android.support.v4.app.Fragment;

import com.evderex.ztjtest.Fragments.FeedingDetailsFragment;

/**
 * One bird type's feeding guide; the "type" extra ("layers" or "broilers") is the fragment's.
 */
public class FeedingDetailsActivity extends FragmentHostActivity {

	@Override
	protected Fragment newFragment() {
		return new FeedingDetailsFragment();
	}
}
