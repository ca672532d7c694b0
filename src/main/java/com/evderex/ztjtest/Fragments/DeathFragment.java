/*
 * Death records for one flock, built on EntryRecordsFragment: load fills the shared number and
 * date lists and this class's cause list from DeathRecordsDBSQLiteHelper and returns the total
 * line, and add stores a form entry together with the cause field's text.
 */
package com.evderex.ztjtest.Fragments;

import android.support.v7.widget.RecyclerView;

import com.evderex.ztjtest.Adapters.EntryDeathListAdapter;
import com.evderex.ztjtest.databases.DeathRecordsDBSQLiteHelper;
import com.evderex.ztjtest.databaseutils.DeathTB;

import java.util.ArrayList;

/**
 * The flock's deaths (count, cause, date), newest first, with their total, and a form that records
 * one.
 */
public class DeathFragment extends EntryRecordsFragment {

    /**
     * Kept index-aligned with number and date; load clears it itself, because the base loadList
     * clears only those two lists.
     */
    ArrayList<String> cause = new ArrayList<>();

    @Override
    RecyclerView.Adapter newAdapter() {
        return new EntryDeathListAdapter(getActivity(), number, cause, date);
    }

    @Override
    String load() {
        cause.clear();
        DeathRecordsDBSQLiteHelper db = new DeathRecordsDBSQLiteHelper(getActivity());
        for (DeathTB death : db.getAllBatchDeaths(entryName)) {
            number.add(death.getKEY_NUMBER());
            cause.add(death.getKEY_DCAUSE());
            date.add(death.getKEY_DDATE());
        }
        // For example, a total of 7 gives "死亡总数: 7 只".
        return "死亡总数: " + db.getEntryTotalDead(entryName) + " 只";
    }

    @Override
    void add(String count, String shownDate, String sortKey) {
        new DeathRecordsDBSQLiteHelper(getActivity()).addEntryDeathRecord(new DeathTB(entryName, count,
                ed_cause.getText().toString(), shownDate, sortKey));
    }
}
