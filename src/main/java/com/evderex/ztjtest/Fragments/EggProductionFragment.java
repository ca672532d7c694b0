/*
 * Egg counts for one flock, built on EntryRecordsFragment: the cause field is hidden, load fills
 * number and date from EggProductionDBSQLiteHelper and returns the total line, and add stores a
 * count with its shown date and sort key.
 */
package com.evderex.ztjtest.Fragments;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evderex.ztjtest.Adapters.EggProductionListAdapter;
import com.evderex.ztjtest.databases.EggProductionDBSQLiteHelper;
import com.evderex.ztjtest.databaseutils.DeathTB;

/**
 * The flock's egg counts, newest first, with their total, and a form that records one.
 */
public class EggProductionFragment extends EntryRecordsFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // This must follow super.onCreateView, which is where ed_cause is looked up; egg records
        // have no cause. The base save still clears the hidden field's text.
        ed_cause.setVisibility(View.GONE);
        return view;
    }

    @Override
    RecyclerView.Adapter newAdapter() {
        return new EggProductionListAdapter(getActivity(), number, date);
    }

    @Override
    String load() {
        EggProductionDBSQLiteHelper db = new EggProductionDBSQLiteHelper(getActivity());
        for (DeathTB record : db.getAllBatchEggProduction(entryName)) {
            number.add(record.getKEY_NUMBER());
            date.add(record.getKEY_DDATE());
        }
        // For example, a total of 120 gives "产蛋总数: 120 个".
        return "产蛋总数: " + db.getEntryTotalEggs(entryName) + " 个";
    }

    @Override
    void add(String count, String shownDate, String sortKey) {
        // Uses the four-argument DeathTB constructor, which takes no cause.
        new EggProductionDBSQLiteHelper(getActivity()).addEntryEggProduction(new DeathTB(entryName, count, shownDate, sortKey));
    }
}
