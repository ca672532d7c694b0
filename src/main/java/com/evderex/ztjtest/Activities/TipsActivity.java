package com.evderex.ztjtest.Activities;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.evderex.ztjtest.Adapters.TipsViewPagerAdapter;
import com.evderex.ztjtest.R;

/**
 * The poultry tips, one tab each: infection prevention and the feeding guide.
 */
public class TipsActivity extends ActionBarActivity {

	Toolbar mToolbar;
	ViewPager mPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// a Toolbar over a tabbed pager, as the getting-started pages have
		setContentView(R.layout.activity_help);
		mToolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		mPager = (ViewPager) findViewById(R.id.pager);
		mPager.setAdapter(new TipsViewPagerAdapter(getSupportFragmentManager()));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return true;
	}
}
