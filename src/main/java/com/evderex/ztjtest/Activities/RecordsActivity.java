/*
 * Tabbed records screen: PagerActivity shows the pages of RecordsViewPagerAdapter under a fixed
 * toolbar title.
 */
package com.evderex.ztjtest.Activities;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;

import com.evderex.ztjtest.Adapters.RecordsViewPagerAdapter;

/**
 * The records: tabs 我的鸡群 (flocks), 我的成本 (expenses) and 我的收入 (income).
 */
public class RecordsActivity extends PagerActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate, once PagerActivity has installed the toolbar as the action
		// bar.
		getSupportActionBar().setTitle("家禽档案");
	}

	@Override
	protected PagerAdapter newAdapter() {
		return new RecordsViewPagerAdapter(getSupportFragmentManager());
	}
}
