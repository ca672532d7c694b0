package com.evderex.ztjtest.Activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.evderex.ztjtest.Fragments.EditIncomeRecordsFragment;

/**
 * Edits one income ("colid", "batch", "name", "ammount", "date"), as EditExpenseRecordsActivity
 * does an expense.
 */
public class EditIncomeRecordsActivity extends FragmentHostActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().setTitle("收入记录");
	}

	@Override
	protected Fragment newFragment() {
		return new EditIncomeRecordsFragment();
	}
}
