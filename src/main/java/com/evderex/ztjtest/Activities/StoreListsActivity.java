package com.evderex.ztjtest.Activities;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.evderex.ztjtest.Adapters.StoresViewPagerAdapter;
import com.evderex.ztjtest.R;

/**
 * The store lists, one tab each; the "pos" extra picks the tab shown first.
 */
public class StoreListsActivity extends ActionBarActivity {

	Toolbar mToolbar;
	ViewPager mPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_store_lists);
		mToolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		mPager = (ViewPager) findViewById(R.id.pager);
		mPager.setAdapter(new StoresViewPagerAdapter(getSupportFragmentManager()));
		mPager.setCurrentItem(getIntent().getIntExtra("pos", 0));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		// The tabs' own items (the 兽药 tab's refresh) are handled by their fragments.
		return super.onOptionsItemSelected(item);
	}
}
