/*
 * Records an expense (name, amount, date and flock) in the transaction database. onCreate fills
 * the flock spinner from the entry names held by GrowthvDBSQLiteHelper, or with a single
 * placeholder label when there are none. The done menu item reads the form, turns that placeholder
 * into the batch name Unknown, and passes everything to InsertNewRecord, which saves only when the
 * expense name and amount are both filled. After a save, showDialog offers to add another expense
 * or close the screen.
 */
package com.evderex.ztjtest.Activities;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.evderex.ztjtest.Fragments.DatePickerFragment;
import com.evderex.ztjtest.R;
import com.evderex.ztjtest.databases.GrowthvDBSQLiteHelper;
import com.evderex.ztjtest.databases.TransactionDBSQLiteHelper;
import com.evderex.ztjtest.databaseutils.ExpenseTB;

import java.util.ArrayList;

public class NewExpenseActivity extends ActionBarActivity {

	Spinner spinner_batch;
	
	EditText ed_name;
	EditText ed_amount;

	Toolbar mToolbar;
	
	/**
	 * Backs the spinner adapter and is filled once, in onCreate.
	 */
	ArrayList<String> eName = new ArrayList<String>();

	ArrayAdapter<String> adapter;
	
	Button btn_date;	
	DatePickerFragment datepicker; 
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_expense);
		
		mToolbar = (Toolbar) findViewById(R.id.toolbar);
	    setSupportActionBar(mToolbar);
		getSupportActionBar().setHomeButtonEnabled(true);  //add back arrow
	  	getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	  	
	  	/** Views */	
		spinner_batch = (Spinner) findViewById(R.id.editbatch);
		
		ed_name = (EditText) findViewById(R.id.editexpense);
		ed_amount = (EditText) findViewById(R.id.editamount);
		btn_date = (Button) findViewById(R.id.gDate);
		
		/** Date Setting */
		datepicker = new DatePickerFragment ();
		// The button text is also the expense date that gets saved.
		btn_date.setText(datepicker.showDialogs());
		btn_date.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showDatePickerDialog();
			}
		});
		
		/** Get Entry Names  */
		GrowthvDBSQLiteHelper db = new GrowthvDBSQLiteHelper(this);
		// getEntryNames returns the names joined by newlines; an empty string means no entries
		// exist.
		if (!"".equals(db.getEntryNames())){
			final String[] names = db.getEntryNames().split("\n");
			
			/** Avoid the first item which is compulsory */
			for (int i = 1; i < names.length; i++) {
				// Index 0 is skipped, so "first\nA\nB" gives the spinner A and B.
				eName.add(names[i]);
			}
		}
	
		else{
			// Placeholder item used when there are no entries; onOptionsItemSelected turns it into
			// Unknown before saving.
			eName.add("未记录鸡群");
		}
		
		/** Initialize the Spinner */
    	adapter = new ArrayAdapter<String>(this, 
    			android.R.layout.simple_spinner_item,eName);
    	
    	/** Specify the layout to use when the list of choices appears */
    	adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

    	/** Apply the adapter to the spinner */
    	spinner_batch.setAdapter(adapter);
		
	}
	
	public void showDatePickerDialog() {
	    DialogFragment newFragment = new DatePickerFragment();
	    newFragment.show(getSupportFragmentManager(), "datePicker");
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		/** Create the menu */
		getMenuInflater().inflate(R.menu.menu_newentry, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		case R.id.done: // Put the Data to SQLite database if everything is OK
			
			/** set values for our variables */
			String date = btn_date.getText().toString();
			String name = ed_name.getText().toString();
			String amount = ed_amount.getText().toString();	
			// The text of the selected spinner item is used directly as the batch name.
			String batch = spinner_batch.getSelectedItem().toString();
			
			if (batch.contentEquals("未记录鸡群")){
				// Unknown is the batch name that NewEntryActivity refuses as a flock name, so it
				// cannot clash with a real flock.
				batch = "Unknown";
			}
			InsertNewRecord(date, name, amount, batch);
			
			break;
		}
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
	
	
	/**
	 * Clears only the text fields and focuses the name, so the chosen batch and date carry over to
	 * the next expense.
	 */
	void clearFields(){
		ed_name.setText("");
		ed_amount.setText("");
		ed_name.requestFocus();
	}
	
	/** Saving to SQLite database */
	private void InsertNewRecord(String date, String expense, String amount, String entry){
		
		/** if we have all not empty fields */
		if ( !(expense.contentEquals("")) && !(amount.contentEquals("")) ){
			// Only expense and amount must be non-empty; date and batch are stored as they are,
			// and the amount is kept as the entered text.
			TransactionDBSQLiteHelper db = new TransactionDBSQLiteHelper(this);
			ExpenseTB mExpense = new ExpenseTB(date, expense, amount, entry);
			db.addExpense(mExpense);
			
			/** Clear fields */
			clearFields();
			Toast.makeText(getApplicationContext(), "保存成功", Toast.LENGTH_SHORT).show();
			showDialog();

		}
		else{
			
			Toast.makeText(getApplicationContext(), 
					"要填好所有空项", Toast.LENGTH_SHORT).show();
		
		}
	}
	
	
	// A Dialog that shows when an expense is successfully saved
	TextView header;
	TextView body;
	Button yes;
	Button no;
	/**
	 * Uses the same confirmation layout as NewEntryActivity: Yes clears the fields for another
	 * expense and No finishes the activity.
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
		body.setText("继续添加成本记录?");
		
		yes.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View v) {
				clearFields();			
				dialog.dismiss();
			}
		});		
		
		no.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View v) {
				finish();
				dialog.dismiss();
			}
		});
		
		dialog.show();
	}
	
}
