/*
 * Records a new income entry for a flock. onCreate loads flock names and types from the growth
 * database into two paired lists and fills the flock spinner. The selected flock's type decides
 * which list of income types the second spinner shows, and the chosen income type decides which
 * count field is visible. The done menu item checks the choices and tests bird or egg sales
 * against the stock left, read from the growth, income, death-record and egg-production databases.
 * It then passes the values to InsertNewRecord, which saves them and offers to add another entry.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.evderex.ztjtest.Fragments.DatePickerFragment;
import com.evderex.ztjtest.R;
import com.evderex.ztjtest.databases.DeathRecordsDBSQLiteHelper;
import com.evderex.ztjtest.databases.EggProductionDBSQLiteHelper;
import com.evderex.ztjtest.databases.GrowthvDBSQLiteHelper;
import com.evderex.ztjtest.databases.IncomeDBSQLiteHelper;
import com.evderex.ztjtest.databaseutils.IncomeTB;

import java.util.ArrayList;

public class NewIncomeActivity extends ActionBarActivity{
	Toolbar mToolbar;
	LinearLayout numbersold,llnumberofeggssold;
	EditText ed_birdsold, ed_amount, ed_name,ed_eggsold;
	/**
	 * eName and eType are filled in step, so flock spinner position i maps to eType.get(i). eType
	 * stays empty when only the placeholder flock is shown.
	 */
	ArrayList<String> eName = new ArrayList<String>();
	ArrayList<String> eType = new ArrayList<String>();
	/**
	 * Choice lists for the income-type spinner. Each list starts with the prompt entry that the
	 * done handler rejects as no choice.
	 */
	ArrayList<String> Brolierincometypes = new ArrayList<String>();
	ArrayList<String> Layererincometypes = new ArrayList<String>();
	
	Spinner spinner_batch, income_type;
	DatePickerFragment datepicker;
	Button btn_date,yes,no;
	ArrayAdapter<String> adapter,adapter1;
	GrowthvDBSQLiteHelper growthvDBSQLiteHelper;
	TextView header,body;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_income);
		mToolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(mToolbar);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		ed_birdsold = (EditText) findViewById(R.id.editnosold);
		ed_eggsold = (EditText) findViewById(R.id.editnoeggssold);
		ed_amount = (EditText) findViewById(R.id.editamount);
		spinner_batch = (Spinner) findViewById(R.id.editbatch);
		income_type = (Spinner) findViewById(R.id.editincometype);
		numbersold = (LinearLayout) findViewById(R.id.numbersold);
		llnumberofeggssold = (LinearLayout) findViewById(R.id.numberofeggssold);
		btn_date = (Button) findViewById(R.id.gDate);
		// The date button's text is the date the done handler saves, so it is seeded here from a
		// DatePickerFragment's showDialogs() result.
		datepicker = new DatePickerFragment();
		btn_date.setText(datepicker.showDialogs());
		btn_date.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showDatePickerDialog();
			}
		});

		// Flock names and types come back as single newline-separated strings and are split into
		// pieces.
		GrowthvDBSQLiteHelper db = new GrowthvDBSQLiteHelper(NewIncomeActivity.this);
		if (db.getEntryNames() != "") {
			String[] names = db.getEntryNames().split("\n");
			String[] types = db.getEntryTypes().split("\n");

			// The loop starts at 1, so the first piece of each split is not added. Names and types
			// are split the same way, so their indexes stay paired.
			for (int i = 1; i < names.length; i++) {
				eName.add(names[i]);
				eType.add(types[i]);
			}
		} else {
			// With no flocks the spinner holds only this placeholder and eType stays empty. Both
			// the batch listener and the done handler check for this case.
			eName.add("未记录鸡群");
		}
		adapter = new ArrayAdapter<String>(NewIncomeActivity.this,
				android.R.layout.simple_spinner_item, eName);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_batch.setAdapter(adapter);
		
		//肉鸡业
		Brolierincometypes.add("请选择");
		Brolierincometypes.add("鸡的销售");
		Brolierincometypes.add("其它销售");
		Brolierincometypes.add("其它");
		
		//蛋鸡业
		Layererincometypes.add("请选择");
		Layererincometypes.add("鸡的销售");
		Layererincometypes.add("蛋的销售");
		Layererincometypes.add("肥料销售");
		Layererincometypes.add("其它");
		
		// Swaps the income-type adapter whenever the flock changes. The two broiler type names get
		// the broiler list, and any other type gets the layer list, which adds egg and manure
		// sales. The income-type spinner is given an adapter only here.
		spinner_batch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
				// Guards the placeholder case, where eType is empty and has no entry at position
				// i.
				if(eType.size()>0){
					String type = eType.get(i);
					Toast.makeText(NewIncomeActivity.this, type, Toast.LENGTH_SHORT);
					if(type.equalsIgnoreCase("肉鸡") || type.equalsIgnoreCase("白羽肉鸡")){
							adapter1 = new ArrayAdapter<String>(NewIncomeActivity.this,
							android.R.layout.simple_spinner_item, Brolierincometypes);						
							adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
							income_type.setAdapter(adapter1);
					}else{
							adapter1 = new ArrayAdapter<String>(NewIncomeActivity.this,
							android.R.layout.simple_spinner_item, Layererincometypes);						
							adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
							income_type.setAdapter(adapter1);
					}
				}  
			}

			public void onNothingSelected(AdapterView<?> adapterView) {
				return;
			}
		});

		// Shows only the count field that fits the income type. Bird sales show the birds-sold
		// row, egg sales show the eggs-sold row, and anything else hides both and moves focus to
		// the amount.
		income_type
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
						if (income_type.getSelectedItem().toString().equalsIgnoreCase("鸡的销售")) {
							numbersold.setVisibility(View.VISIBLE);
							ed_birdsold.requestFocus();
							llnumberofeggssold.setVisibility(View.GONE);
						} else if (income_type.getSelectedItem().toString().equalsIgnoreCase("蛋的销售")) {
							llnumberofeggssold.setVisibility(View.VISIBLE);
							numbersold.setVisibility(View.GONE);
							ed_eggsold.requestFocus();
						}else {
							numbersold.setVisibility(View.GONE);
							ed_amount.requestFocus();
							llnumberofeggssold.setVisibility(View.GONE);
						}
					}

					public void onNothingSelected(AdapterView<?> adapterView) {
						return;
					}
				});
	}

	/**
	 * Opens a fresh DatePickerFragment under the tag "datePicker". It is a separate instance from
	 * the one that seeded the button text.
	 */
	public void showDatePickerDialog() {
		DialogFragment newFragment = new DatePickerFragment();
		newFragment.show(getSupportFragmentManager(), "datePicker");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_newentry, menu);
		return true;

	}

	/**
	 * Both handled items fall through to return true, so every item is reported as handled.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;

		case R.id.done:
							String selectedbatch = spinner_batch.getSelectedItem().toString();
							// Choosing the placeholder flock makes done do nothing.
							if (selectedbatch.toLowerCase().contentEquals("未记录鸡群")) {
								
							} else {
								if (eType.size() == 0) {
									Toast.makeText(getApplicationContext(),
											"请先添加名称", Toast.LENGTH_LONG).show();
								} else {
									
									
									// The prompt entry counts as no choice and blocks the save.
									if (income_type.getSelectedItem().toString()
											.equalsIgnoreCase("请选择")) {
										Toast.makeText(getApplicationContext(),
												"请选择收入的类型", Toast.LENGTH_SHORT).show();
									} else {
										// The saved record takes its date from the button text,
										// its income name from the type spinner and its batch from
										// the flock name. Any count that does not apply stays an
										// empty string.
										String date = btn_date.getText().toString();
										String name = income_type.getSelectedItem().toString();
										String amount = ed_amount.getText().toString();
										String batch = selectedbatch;
										String numberofbirdssold = "";
										String numberofeggssold ="";
										if (name.equalsIgnoreCase("鸡的销售")) {
											numberofbirdssold = ed_birdsold.getText().toString();
											if(!numberofbirdssold.contentEquals("")){
												
												//First check if there are enough birds to sell												
												IncomeDBSQLiteHelper db = new IncomeDBSQLiteHelper(this);
												// Remaining birds are the flock's total from the
												// growth database minus sales in the income database
												// and deaths in the death-record database. For
												// example, 100 birds with 20 sold and 5 dead leaves
												// 75, so a sale of 75 is saved, while 80 is refused
												// and the field is cleared.
												int soldbirds = db.getEntryTotalSold(batch); 
												DeathRecordsDBSQLiteHelper mDeathRecordsDBSQLiteHelper = 
														new DeathRecordsDBSQLiteHelper(NewIncomeActivity.this);
												int deadbirds = mDeathRecordsDBSQLiteHelper.getEntryTotalDead(batch);
												GrowthvDBSQLiteHelper growthvDBSQLiteHelper = 
														new GrowthvDBSQLiteHelper(NewIncomeActivity.this);
												int eNumbers = growthvDBSQLiteHelper.getEntryTotalBirds(batch);  
												
												//Work out how many are remaining
												int Remainingbirds = eNumbers - (soldbirds+deadbirds);
												
												//Check that the sold number does not exceed the remaining birds
												if (Integer.parseInt(numberofbirdssold)<= Remainingbirds) {
														InsertNewRecord(date, batch, name, amount, numberofbirdssold, numberofeggssold);
															db.getAllBatchIncomes(batch);
															db.getEntryTotalSold(batch);
												}else {
													Toast.makeText(getApplicationContext(),
															"售出的鸡不可大于 "+Remainingbirds+" (现存的鸡)", Toast.LENGTH_LONG)
															.show();
													ed_birdsold.setText("");
													ed_birdsold.requestFocus();
												}
											} else {
												Toast.makeText(getApplicationContext(),
														"Enter number of birds sold",
														Toast.LENGTH_SHORT).show();
											}
										}else if (name.equalsIgnoreCase("蛋的销售")) {
											numberofeggssold = ed_eggsold.getText().toString();
											if(!numberofeggssold.contentEquals("")){
												//First check if there are enough eggs to sell
												EggProductionDBSQLiteHelper eggproductiondb = new EggProductionDBSQLiteHelper(NewIncomeActivity.this);
												// Remaining eggs are all eggs recorded for the flock
												// minus eggs already sold. With 500 laid and 450
												// sold, a sale of up to 50 passes.
												int AllEggs = eggproductiondb.getEntryTotalEggs(batch); 												
												
												//Work out how many are remaining
												IncomeDBSQLiteHelper db = new IncomeDBSQLiteHelper(this);
												int soldeggs = db.getEntryTotalEggsSold(batch);
												int Remainingeggs = AllEggs - soldeggs;
												
												//Check that the sold number does not exceed the remaining eggs
												if (Integer.parseInt(numberofeggssold)<= Remainingeggs) {
														InsertNewRecord(date, batch, name, amount, numberofbirdssold, numberofeggssold);
														db.getAllBatchIncomes(batch);
														db.getEntryTotalEggsSold(batch);
												}else {
													Toast.makeText(getApplicationContext(),
															"售出的蛋不可大于 "+Remainingeggs+" (现存的鸡)", Toast.LENGTH_LONG)
															.show();
													ed_eggsold.setText("");
													ed_eggsold.requestFocus();
												}
											} else {
												Toast.makeText(getApplicationContext(),
														"Enter number of eggs sold",
														Toast.LENGTH_SHORT).show();
											}
										}else {
												// Other income types skip the stock check and store
												// both counts as empty strings.
												InsertNewRecord(date, batch, name, amount, numberofbirdssold, numberofeggssold);
										}

									}

								}
							}
							
			break;

		}
		return true;
	}

	
	@Override
	public void onStart() {
		super.onStart();
		// Reports the activity to EasyTracker when it starts, paired with activityStop in onStop.
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

	/**
	 * Only the amount is cleared. The date, spinners and count fields keep their values for the
	 * next entry.
	 */
	void clearFields() {
		ed_amount.setText("");
	}

	/**
	 * Saves only when the income name and the amount are both non-empty; the counts may be empty.
	 * After a save it clears the amount, shows a toast and asks whether to continue.
	 */
	private void InsertNewRecord(String date, String batch,
			String income, String amount,String numbersold,String eggssold) {
		if (!income.contentEquals("") && !amount.contentEquals("")) {

			IncomeDBSQLiteHelper db = new IncomeDBSQLiteHelper(NewIncomeActivity.this);
			IncomeTB mIncome = new IncomeTB(date, batch,
					income, amount,numbersold,eggssold);
			db.addIncome(mIncome);
			clearFields();
			Toast.makeText(getApplicationContext(), "保存成功",Toast.LENGTH_SHORT).show();
			showDialog();
		} else {
			Toast.makeText(getApplicationContext(), "要填好所有空项",Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Confirmation shown after each save. Yes clears the amount and stays on this screen for
	 * another entry, and no closes the activity. The view references are kept in fields and
	 * replaced on every call.
	 */
	public void showDialog(){
		final Dialog dialog = new Dialog(NewIncomeActivity.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_entry_record);
		header = (TextView) dialog.findViewById(R.id.heading);
		body = (TextView) dialog.findViewById(R.id.body);
		yes = (Button) dialog.findViewById(R.id.btn_yes);
		no = (Button) dialog.findViewById(R.id.btn_no);
		header.setText("保存成功");
		body.setText("继续添加收入记录?");

		yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clearFields();
				dialog.dismiss();
			}
		});

		no.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				dialog.dismiss();
			}
		});

		dialog.show();

	}
	
	@Override
	protected void onResume() {
		// Refreshes the flock spinner on each resume. The adapter is created in onCreate, which
		// runs before the first onResume, and eName itself is not reloaded here.
		adapter.notifyDataSetChanged();
		super.onResume();
	}
}
