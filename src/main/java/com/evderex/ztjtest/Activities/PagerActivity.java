package com.evderex.ztjtest.Activities;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.evderex.ztjtest.R;

/**
 * A screen of tabs: a Toolbar over a ViewPager of the adapter that newAdapter gives.
 */
public abstract class PagerActivity extends ActionBarActivity {

	Toolbar mToolbar;
	ViewPager mPager;

	protected abstract PagerAdapter newAdapter();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pager);
		mToolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		mPager = (ViewPager) findViewById(R.id.pager);
		mPager.setAdapter(newAdapter());
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		// The tabs' own items (such as the 兽药 tab's refresh) are handled by their fragments.
		return super.onOptionsItemSelected(item);
	}
}
