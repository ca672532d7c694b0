package com.evderex.ztjtest.Activities;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.evderex.ztjtest.Adapters.RecordsViewPagerAdapter;
import com.evderex.ztjtest.R;

/**
 * The records: tabs 我的鸡群 (flocks), 我的成本 (expenses) and 我的收入 (income).
 */
public class RecordsActivity extends ActionBarActivity {

	Toolbar mToolbar;
	ViewPager mPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_records);
		mToolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("家禽档案");

		mPager = (ViewPager) findViewById(R.id.pager);
		mPager.setAdapter(new RecordsViewPagerAdapter(getSupportFragmentManager()));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
