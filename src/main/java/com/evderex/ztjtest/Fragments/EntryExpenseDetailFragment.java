/*
 * Reads the flock name from the arguments, turns each ExpenseTB from TransactionDBSQLiteHelper
 * into a row map keyed name, ammount and date, and shows those rows through
 * EntryIncomeRecordsListAdapter with the flock's total expense below them.
 */
package com.evderex.ztjtest.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evderex.ztjtest.Adapters.EntryIncomeRecordsListAdapter;
import com.evderex.ztjtest.R;
import com.evderex.ztjtest.databases.TransactionDBSQLiteHelper;
import com.evderex.ztjtest.databaseutils.ExpenseTB;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The expenses of the flock named by the "entryName" argument, with their total.
 */
public class EntryExpenseDetailFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_entry_transactions, container, false);
        // The host activity passes its intent extras as the arguments, so the flock name is the
        // "entryName" extra.
        String entryName = getArguments().getString("entryName");
        TransactionDBSQLiteHelper db = new TransactionDBSQLiteHelper(getActivity());
        ArrayList<HashMap<String, String>> mData = new ArrayList<>();
        for (ExpenseTB expense : db.getAllBatchExpenses(entryName)) {
            HashMap<String, String> row = new HashMap<>();
            // The keys, including the spelling "ammount", are the same as in
            // EntryIncomeDetailFragment, so both screens share EntryIncomeRecordsListAdapter.
            row.put("name", expense.getExpense());
            row.put("ammount", expense.getAmount());
            row.put("date", expense.getDate());
            mData.add(row);
        }
        ((ListView) view.findViewById(R.id.list)).setAdapter(new EntryIncomeRecordsListAdapter(getActivity(), mData));
        ((TextView) view.findViewById(R.id.total)).setText("总成本: " + db.getEntryTotalExpense(entryName));
        return view;
    }
}
