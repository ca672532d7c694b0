/*
 * Reads the flock name from the arguments, turns each IncomeTB from IncomeDBSQLiteHelper into a
 * row map keyed name, ammount and date, and shows those rows through EntryIncomeRecordsListAdapter
 * with the flock's total income below them.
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
import com.evderex.ztjtest.databases.IncomeDBSQLiteHelper;
import com.evderex.ztjtest.databaseutils.IncomeTB;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The incomes of the flock named by the "entryName" argument, with their total.
 */
public class EntryIncomeDetailFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_entry_transactions, container, false);
        // The host activity passes its intent extras as the arguments, so the flock name is the
        // "entryName" extra.
        String entryName = getArguments().getString("entryName");
        IncomeDBSQLiteHelper db = new IncomeDBSQLiteHelper(getActivity());
        ArrayList<HashMap<String, String>> mData = new ArrayList<>();
        for (IncomeTB income : db.getAllBatchIncomes(entryName)) {
            HashMap<String, String> row = new HashMap<>();
            // The income type fills the name slot, so these rows use the same keys, and the same
            // adapter, as the expense screen.
            row.put("name", income.getKEY_ITYPE());
            row.put("ammount", income.getKEY_IAMOUNT());
            row.put("date", income.getKEY_IDATE());
            mData.add(row);
        }
        ((ListView) view.findViewById(R.id.list)).setAdapter(new EntryIncomeRecordsListAdapter(getActivity(), mData));
        ((TextView) view.findViewById(R.id.total)).setText("总收入: " + db.getEntryTotalIncome(entryName));
        return view;
    }
}
