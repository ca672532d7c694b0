/*
 * Collects a new flock entry (name, age, type, count and date) from a form and saves it when the
 * toolbar's done item is pressed. onOptionsItemSelected maps the spinner position to a type label
 * and checks the fields in a fixed order, showing one toast for the first failure; only a fully
 * valid form reaches RegisterTaskAsync. Behind a progress dialog, the task writes a RecordTB row
 * through the SQLite helper and then calls RegisterTask.saveTask off the UI thread. On a true
 * result the fields are cleared and showDialog asks whether to add another entry or leave.
 */
package com.evderex.ztjtest.Activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.evderex.ztjtest.Fragments.DatePickerFragment;
import com.evderex.ztjtest.R;
import com.evderex.ztjtest.databases.GrowthvDBSQLiteHelper;
import com.evderex.ztjtest.databaseutils.RecordTB;
import com.evderex.ztjtest.databaseutils.RegisterTask;

import java.text.SimpleDateFormat;

public class NewEntryActivity extends ActionBarActivity {
	Spinner sp_types;
	EditText ed_name;
	EditText ed_age;
	EditText ed_number;
	Toolbar mToolbar;
	Button btn_date;	
	/**
	 * Used only to produce the starting text of the date button.
	 */
	DatePickerFragment datepicker; 
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_entry);
		
		mToolbar = (Toolbar) findViewById(R.id.toolbar);
	    setSupportActionBar(mToolbar);
		getSupportActionBar().setHomeButtonEnabled(true);  //add back arrow
	  	getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		ed_name = (EditText) findViewById(R.id.gEntryName);
		ed_age = (EditText) findViewById(R.id.gAge);
		ed_number = (EditText) findViewById(R.id.gAmount);
		sp_types = (Spinner) findViewById(R.id.types);
		btn_date = (Button) findViewById(R.id.gDate);
		
		datepicker = new DatePickerFragment ();
		// The button text is both the date shown on screen and the value saved with the record,
		// read back in onOptionsItemSelected.
		btn_date.setText(datepicker.showDialogs());
		btn_date.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showDatePickerDialog();
			}
		});
		
	}
	
	public void showDatePickerDialog() {
	    // Each tap shows a new DatePickerFragment tagged datePicker, separate from the datepicker
	    // field.
	    DialogFragment newFragment = new DatePickerFragment();
	    newFragment.show(getSupportFragmentManager(), "datePicker");
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		/** Create the menu */
		getMenuInflater().inflate(R.menu.menu_newentry, menu);
		// Returning true displays the inflated menu that holds the done item.
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		case R.id.done:
			
			/** create variables to hold our strings */
			String type = "";
			
			/** check what has been selected from the spinner */
			if (sp_types.getSelectedItemPosition() == 0){
				// Position 0 and any position above 4 both leave type empty, which the type check
				// below rejects.
				type = "";
			}
			else if (sp_types.getSelectedItemPosition() == 1){
				type = "蛋鸡";
			}
			else if (sp_types.getSelectedItemPosition() == 2){
				type = "肉鸡";
			}
			else if (sp_types.getSelectedItemPosition() == 3){
				type = "白羽肉鸡";
			}
			else if (sp_types.getSelectedItemPosition() == 4){
				type = "白壳蛋鸡";
			}
			
			/** set values for our variables */
			String name = ed_name.getText().toString();
			// Age and count are kept as text here; only age is later parsed as an integer.
			String age = ed_age.getText().toString();
			String number = ed_number.getText().toString();
			String date = btn_date.getText().toString();
			
			/** Check if that Entry Name already Exist */
			GrowthvDBSQLiteHelper mGrowthvDBSQLiteHelper = new GrowthvDBSQLiteHelper(this);
			// The duplicate-name lookup runs before the empty-name check, so any name, even an
			// empty one, is queried first. A count above zero stops the save.
			if (mGrowthvDBSQLiteHelper.verify_entryId(name) > 0){
				Toast.makeText(getApplicationContext(), "该鸡群名称已存在，请使用其它名称", Toast.LENGTH_LONG).show();
				ed_name.requestFocus();
				// This break leaves the switch at once and skips the remaining checks.
				break;
			}
			
			/** Now allow only what we want entered to go through here */	
			else if (name.contentEquals("")){
				Toast.makeText(getApplicationContext(), "请先给鸡群取名", Toast.LENGTH_SHORT).show();
				ed_name.requestFocus();
			}
			else if (name.toLowerCase().contentEquals("unknown")){
				// "unknown" in any letter case is refused because NewExpenseActivity files
				// expenses that have no flock under the batch name Unknown.
				Toast.makeText(getApplicationContext(), 
						"'"+name+"' Is not allowed! use another name.", Toast.LENGTH_LONG).show();
			}
			else if (type.contentEquals("")){
				Toast.makeText(getApplicationContext(), "请选择鸡群的类型", Toast.LENGTH_SHORT).show();
			}
			else if (age.contentEquals("")){
				Toast.makeText(getApplicationContext(), "请输入鸡群的日龄", Toast.LENGTH_SHORT).show();
				ed_age.requestFocus();
			}
			else if (number.contentEquals(""))
			{
				Toast.makeText(getApplicationContext(), "请输入鸡只数", Toast.LENGTH_SHORT).show();
				ed_number.requestFocus();	
			}
			else
			{
				// Argument order matters: doInBackground reads name, age, type, number and date
				// from indexes 0 to 4.
				new RegisterTaskAsync().execute(name, age, type, number, date);
			}
			
			break;
		}
		// Every item counts as handled, including ones not matched above.
		return true;
    }
	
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
	
	/** The AsyncTask class to run a job for us */
	public class RegisterTaskAsync extends AsyncTask<String, Void, Boolean> {
			
		/** Progress dialog */
		private ProgressDialog progress = null;
		
		/** Context */
		Context mContext = NewEntryActivity.this;
		
		/** Variables */	
		String Name;
		/**
		 * Holds the parsed age; it is turned back into text for ContentCheck and for the RecordTB
		 * row.
		 */
		int Age;
		String date;
		String Type;
		String Number;

		@SuppressLint("SimpleDateFormat")
		@Override
		protected Boolean doInBackground(final String... params) {
			
			Name = params[0];
			// Integer.parseInt throws NumberFormatException for text such as "12a" or digits past
			// the int range, and the task then fails.
			Age = Integer.parseInt(params[1]);
			Type = params[2];
			Number = params[3];
			date = params[4];
			
			boolean Flag = false; // Register processing here
			
			/** Check the one that works */
			if (ContentCheck(Name, ""+Age, Number) ){
				
				/** Save Date */
				SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy   HH:mm:ss");
				
				/** Save to SQLite Database */
				GrowthvDBSQLiteHelper mGrowthvDBSQLiteHelper = new GrowthvDBSQLiteHelper(mContext);
				// The local row is written first and saveTask runs afterwards. saveTask alone sets
				// the returned flag, so a false result still leaves the SQLite row in place.
				RecordTB mRecord = new RecordTB(date, Type, Name, ""+Age, Number);
				mGrowthvDBSQLiteHelper.addRecord(mRecord);
				
				Flag = new RegisterTask().saveTask(mContext, Name, Age, Type);			
				
			}
					
			// False when ContentCheck fails or when saveTask reports false.
			return Flag;
		}
		
		/*
		 * (non-Javadoc)
		 * @see android.os.AsyncTask#onCancelled()
		 */
		@Override
		protected void onCancelled() {
			super.onCancelled();
			// Closes the progress dialog that onPreExecute opened on the UI thread before
			// doInBackground.
			progress.dismiss();
		}
		
		/*
		 * (non-Javadoc)
		 * 
		 * @see android.os.AsyncTask#onPreExecute()
		 */
		@Override
		protected void onPreExecute() {
			progress = ProgressDialog
			.show(mContext, null, "正在保存...");
			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(final Boolean response) {
			// The progress dialog is closed before the result is handled.
			progress.dismiss();
			super.onPostExecute(response);
			
			/** Check Response */
			if (response) {
				clearFields();
				Toast.makeText(mContext, "添加成功", Toast.LENGTH_LONG).show();
				showDialog();
			}
			else{
				// Fields are cleared after a failed save as well, so everything has to be entered
				// again.
				clearFields();
			}

		}
		
		
		@Override
		protected void onProgressUpdate(final Void... values) {
			super.onProgressUpdate(values);

		}

	} //End Async
	
	/**
	 * Resets only the three text fields; the spinner choice and the date button text stay as they
	 * were.
	 */
	void clearFields(){
		ed_name.setText("");
		ed_age.setText("");
		ed_number.setText("");
		
	}
	
	
	/** Method to check fields */
	public boolean ContentCheck(String Name, String Age, String Number) {
		// True only when all three strings are non-empty; for example, ("A", "12", "") gives
		// false.
		boolean Flag=true;
		
		if ((Name.equals("")) || (Age.equals(""))|| (Number.equals(""))) {
			Flag=false;
		} 
		return Flag;
	}
	
	// A Dialog that shows when an entry is successfully saved
	TextView header;
	TextView body;
	Button yes;
	Button no;
	/**
	 * Creates a new untitled dialog on each call and rebinds the header, body and button fields to
	 * its views.
	 */
	public void showDialog() {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_entry_record);

		header = (TextView) dialog.findViewById(R.id.heading);
		body = (TextView) dialog.findViewById(R.id.body);
		yes = (Button) dialog.findViewById(R.id.btn_yes);
		no = (Button) dialog.findViewById(R.id.btn_no);
		
		header.setText("保存成功");
		body.setText("继续添加新记录?");
		
		yes.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View v) {
				clearFields();
				dialog.dismiss();
			}
		});		
		
		no.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View v) {
				// No ends the activity, while Yes keeps it open with cleared fields.
				finish();
				dialog.dismiss();
			}
		});
		
		dialog.show();
	}
	
}
