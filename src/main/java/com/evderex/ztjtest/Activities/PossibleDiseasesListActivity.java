package com.evderex.ztjtest.Activities;

import android.support.v4.app.Fragment;

import com.evderex.ztjtest.Fragments.PossibleDiseaseListFragment;

/**
 * Lists the diseases the symptom checker found ("possibleDiseases").
 */
public class PossibleDiseasesListActivity extends FragmentHostActivity {

	@Override
	protected Fragment newFragment() {
		return new PossibleDiseaseListFragment();
	}
}
