/*
 * Shows one store's details: it fills the details layout's text views from the launching intent's
 * string extras, and the toolbar's up arrow closes the screen.
 */
package com.evderex.ztjtest.Activities;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.evderex.ztjtest.R;

/**
 * A store's details: the heading, snippet, email, telephone and postOffice extras.
 */
public class DetailsActivity extends ActionBarActivity {

	Toolbar mToolbar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_details);
		mToolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(mToolbar);
		// This only works after the toolbar above has been installed as the support action bar.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// The screen needs to be launched with extras, because getExtras returns null when the
		// intent carries none.
		Bundle details = getIntent().getExtras();
		((TextView) findViewById(R.id.dt_heading)).setText(details.getString("heading"));
		((TextView) findViewById(R.id.dt_snippet)).setText(details.getString("snippet"));
		((TextView) findViewById(R.id.dt_email)).setText(details.getString("email"));
		((TextView) findViewById(R.id.dt_telephone)).setText(details.getString("telephone"));
		((TextView) findViewById(R.id.dt_pobox)).setText(details.getString("postOffice"));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the up arrow finishes the screen, yet every item is reported as handled by the true
		// below.
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return true;
	}
}
