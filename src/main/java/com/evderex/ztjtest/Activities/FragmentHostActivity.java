/*
 * Base for single-fragment screens: onCreate installs the toolbar, asks the subclass for a
 * fragment through newFragment and places it in R.id.container with the intent extras as its
 * arguments; the up arrow finishes the screen.
 */
package com.evderex.ztjtest.Activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.evderex.ztjtest.R;

/**
 * A screen that hosts one fragment, handing it the intent's extras as its arguments. The "title"
 * extra, when given, titles the screen.
 */
public abstract class FragmentHostActivity extends ActionBarActivity {

	Toolbar mToolbar;

	/**
	 * Called only on a fresh start; after a recreation the fragment manager brings back the
	 * earlier fragment.
	 */
	protected abstract Fragment newFragment();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_record_details);
		mToolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		if (getIntent().hasExtra("title")) {
			getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
		}
		// Skipped when state is being restored, because the fragment manager re-adds the saved
		// fragment itself and a second replace would build a new one over it.
		if (savedInstanceState == null) {
			Fragment fragment = newFragment();
			fragment.setArguments(getIntent().getExtras());
			getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		// Every item is reported as handled, so items other than home do nothing.
		return true;
	}
}
