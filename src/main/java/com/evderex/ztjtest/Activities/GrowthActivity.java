/*
 * Collects an entry made of a name, an amount, an age and a broiler or layer type, and saves it
 * off the main thread. The register click checks that name, age and amount are non-empty, then
 * starts RegisterTaskAsync with the values in a fixed order. Its background step writes a
 * timestamped RecordTB through the local SQLite helper and then calls RegisterTask.saveTask. The
 * result decides which toast is shown and whether the fields are cleared.
 */
package com.evderex.ztjtest.Activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.evderex.ztjtest.R;
import com.evderex.ztjtest.databases.GrowthvDBSQLiteHelper;
import com.evderex.ztjtest.databaseutils.RecordTB;
import com.evderex.ztjtest.databaseutils.RegisterTask;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GrowthActivity extends ActionBarActivity {
	EditText ename, eamount,eage,edate;
	RadioButton layer, broiler;
	
	DatePicker datePicker;
	
	TextView dateLabel;
	Button register,mViewData;
	GrowthvDBSQLiteHelper mGrowthvDBSQLiteHelper;

	Toolbar mToolbar;

	@SuppressLint("SimpleDateFormat")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_entry);

		mToolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(mToolbar);

		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);


		Date dates = new Date();
		SimpleDateFormat f =  new SimpleDateFormat("dd/MM/yyyy   HH:mm:ss");


		dateLabel = (TextView) findViewById(R.id.datelabel);
		ename = (EditText) findViewById(R.id.gEntryName);
		eamount = (EditText) findViewById(R.id.gAmount);
		eage = (EditText) findViewById(R.id.gAge);
		register = (Button) findViewById(R.id.register);
		broiler = (RadioButton) findViewById(R.id.broiler);
		layer = (RadioButton) findViewById(R.id.layer);
		// The label shows the time the screen opened; the saved record takes its own timestamp
		// later, in doInBackground.
		dateLabel.setText(f.format(dates));


		register.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				AnalyticsPoint("ui_action","button_press","enter_GrowthActivity_button");


				String Name = ename.getText().toString();
				String amount = eamount.getText().toString();
				String AGE = eage.getText().toString();
				String Date =	dateLabel.getText().toString();
				// Stays empty when neither radio button is checked, and ContentCheck does not look
				// at the type, so an untyped entry can still be saved.
				String type = "";

				if (broiler.isChecked()) {
					type = "Broilers";
				} else if (layer.isChecked()) {
					type = "Layers";
				}

				if (ContentCheck(Name, AGE, amount)) {
					// Argument order must match doInBackground, which reads params[0] as the name,
					// [1] as the age, [2] as the type and [3] as the amount.
					new RegisterTaskAsync().execute(Name, AGE, type, amount);

				} else {

					Toast.makeText(GrowthActivity.this, "Fill in the required information",
							Toast.LENGTH_LONG).show();
				}

			}
		});
	}

	/**
	 * Starts the given activity class with no extras; this activity is not finished, so it stays
	 * on the back stack.
	 */
	private void goToNextActivity(Context mFrom, Class mTo) {
		Intent mIntent = new Intent(mFrom, mTo);
		startActivity(mIntent);
	}

	/**
	 * Sends one analytics event with the three strings as category, action and label, and no
	 * value.
	 */
	private void AnalyticsPoint(String action,String event,String trigger)
	{
		/*
		 * Google Analytics event
		 */

		EasyTracker easyTracker = EasyTracker.getInstance(this);

		easyTracker.send(MapBuilder.createEvent(action, 	// category
				event,    // action
				trigger,  // label
				null)          // value
				.build()
				);
	}
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu_newentry, menu);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Always returns true, so unmatched items are treated as handled; the home item closes the
		// screen.
		switch (item.getItemId()) {

		case android.R.id.home:
			
			finish();
		
			break;
		
		default:
			break;

		}

		return true;

	}

	/**
	 * Only empty strings fail and whitespace-only input passes. An age such as "2x" passes here
	 * but makes Integer.parseInt throw in doInBackground.
	 */
	public boolean ContentCheck(String Name, String Age, String Number) {

		boolean Flag = true;

		if (Name.equals("") || Age.equals("") || Number.equals("")) {
			Flag = false;

		}

		return Flag;

	}
	
	
	
	/**
	 * When value is empty, shows an alert and returns false; pressing OK moves focus to the given
	 * field so the user can fill it in.
	 */
	public boolean Validate(String value, final EditText field, String message) {

		if (value.contentEquals("")) {

			AlertDialog d = new AlertDialog.Builder(GrowthActivity.this).create();
			d.setTitle("Missing Field");
			d.setMessage(message + " Field cannot be left empty!");
			d.setButton("OK", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialogInterface, int i) {

					field.requestFocus();
				}
			});

			d.show();
			return false;
		}

		return true;
	}

	public void clearText(EditText f, EditText i, EditText p) {

		f.setText("");
		i.setText("");
		p.setText("");

	}

	public class RegisterTaskAsync extends AsyncTask<String, Void, Boolean> {

		String Name, Number, Type;
		int Age;
		private ProgressDialog progress = null;
		Context mContext = GrowthActivity.this;

		@SuppressLint("SimpleDateFormat")
		@Override
		protected Boolean doInBackground(String... params) {
			Name = params[0];
			// Parsed before the content check, so a non-numeric age throws here instead of
			// returning false.
			Age = Integer.parseInt(params[1]);
			Type = params[2];
			Number = params[3];
		
			if (ContentCheck(Name, params[1], Number)) {
				Date dates = new Date();
				SimpleDateFormat f =  new SimpleDateFormat("dd/MM/yyyy   HH:mm:ss");
				
				GrowthvDBSQLiteHelper mGrowthvDBSQLiteHelper = new GrowthvDBSQLiteHelper(mContext);
				// Constructor order is timestamp, type, name, age text, amount.
				RecordTB mRecord = new RecordTB(f.format(dates), Type, Name,params[1],Number);

				// The local record is written before saveTask runs, so it stays stored even when
				// saveTask returns false.
				mGrowthvDBSQLiteHelper.addRecord(mRecord);

				return new RegisterTask().saveTask(mContext, Name, Age, Type);
				
			}
			else
			{
				return false;
			}
			
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
			// Dismisses the dialog opened in onPreExecute, because onPostExecute is skipped for a
			// cancelled task.
			progress.dismiss();
		}

		@Override
		protected void onPreExecute() {
			// Runs on the UI thread before doInBackground; the dialog stays up until onPostExecute
			// or onCancelled dismisses it.
			progress = ProgressDialog.show(mContext, null, "正在保存...");
			super.onPreExecute();

		}

		@Override
		protected void onPostExecute(Boolean response) {
			progress.dismiss();
			super.onPostExecute(response);

			// On true the three inputs are cleared and a success toast is shown; on false the
			// inputs are kept and the user is told to retry.
			if (response)

			{
				clearText(eage, ename, eamount);

				Toast.makeText(mContext,
						"Success",
						Toast.LENGTH_LONG).show();

			} else {

				Toast.makeText(mContext, "Some thing went wrong, try again",
						Toast.LENGTH_LONG).show();

			}

		}

		@Override
		protected void onProgressUpdate(Void... values) {
			super.onProgressUpdate(values);
		}

	}

	
	
	@Override
	public void onStart() {
		super.onStart();
		// Paired with activityStop in onStop, so the analytics library sees both when this screen
		// starts and when it stops.
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
}
