package com.evderex.ztjtest.Activities;

import android.support.v4.view.PagerAdapter;

import com.evderex.ztjtest.Adapters.DiagnosisViewPagerAdapter;

/**
 * Diagnosis: the common diseases and the symptom checker, one tab each.
 */
public class DiagnosisActivity extends PagerActivity {

	@Override
	protected PagerAdapter newAdapter() {
		return new DiagnosisViewPagerAdapter(getSupportFragmentManager());
	}
}
