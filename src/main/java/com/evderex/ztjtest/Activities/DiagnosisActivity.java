package com.evderex.ztjtest.Activities;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.evderex.ztjtest.Adapters.DiagnosisViewPagerAdapter;
import com.evderex.ztjtest.R;

/**
 * Diagnosis: the common diseases and the symptom checker, one tab each.
 */
public class DiagnosisActivity extends ActionBarActivity {

	Toolbar mToolbar;
	ViewPager mPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_diagnosis);
		mToolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		mPager = (ViewPager) findViewById(R.id.pager);
		mPager.setAdapter(new DiagnosisViewPagerAdapter(getSupportFragmentManager()));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return true;
	}
}
