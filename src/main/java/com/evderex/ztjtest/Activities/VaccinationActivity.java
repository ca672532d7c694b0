/*
 * Shows a vaccination reminder for one flock. The message, date and flock name arrive as intent
 * extras and are written into the body, date and heading views. The floating button closes the
 * screen, and the stores menu item logs an analytics event and opens StoreListsActivity at
 * position 0. onStart and onStop report the activity to EasyTracker.
 */
package com.evderex.ztjtest.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.melnykov.fab.FloatingActionButton;
import com.evderex.ztjtest.R;

public class VaccinationActivity extends ActionBarActivity  {
	Bundle reciever;
	Toolbar mToolbar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notification_);

		mToolbar = (Toolbar)findViewById(R.id.toolbar);
		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setIcon(R.mipmap.ic_launcher);

		// The intent must carry extras. A missing key gives null for that string.
		reciever = getIntent().getExtras();
		String message = reciever.getString("message");
		String date = reciever.getString("date");
		String entry = reciever.getString("name");
		TextView bodys = (TextView) findViewById(R.id.myBody);
		bodys.setText(message);
		TextView heads = (TextView) findViewById(R.id.Ihead);
		TextView dates = (TextView) findViewById(R.id.Idate);
		// The flock name is shown after a fixed label.
		heads.setText("鸡群名称: "+entry);
		dates.setText(date);
		
		
		FloatingActionButton b = (FloatingActionButton) findViewById(R.id.exitNotification);
		b.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_notification, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		switch (id){

		// Logs the press first, then opens the stores list with "pos" set to 0. It finishes this
		// activity so that going back does not return here.
		case R.id.action_stores:
			AnalyticsPoint("ui_action", "button_press", "stores_button");
			Bundle myPosition = new Bundle();
			myPosition.putInt("pos",0);
			Intent i  = new Intent(this, StoreListsActivity.class);
			i.putExtras(myPosition);
			startActivity(i);
			finish();
			break;
		}
		// Passes every item on to the superclass, so items other than action_stores get default
		// handling.
		return super.onOptionsItemSelected(item);
	}
	/**
	 * Sends one event whose category, action and label come from the arguments, with no value.
	 */
	private void AnalyticsPoint(String action,String event, String trigger){
		EasyTracker easyTracker = EasyTracker.getInstance(this);
		easyTracker.send(MapBuilder
				.createEvent(action,     // Event category (required)
						event,  // Event action (required)
						trigger,   // Event label
						null)            // Event value
						.build()
				);	}
	
	@Override
		public void onStart() {
			super.onStart();
			EasyTracker.getInstance(this).activityStart(this);
		}

		@Override
		public void onStop() {
			super.onStop();
			EasyTracker.getInstance(this).activityStop(this);
		}

}
