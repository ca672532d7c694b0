/*
 * Shows stored entries as a two-column grid. The view is inflated once in onCreateView. On every
 * resume the entry names and numbers are read from GrowthvDBSQLiteHelper as newline-separated
 * strings, wrapped in EntryData objects and handed to a new EntryListAdapter. When no names are
 * stored, a feedback message is shown instead, and the floating button opens NewEntryActivity to
 * add an entry.
 */
package com.evderex.ztjtest.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melnykov.fab.FloatingActionButton;
import com.evderex.ztjtest.Activities.NewEntryActivity;
import com.evderex.ztjtest.Adapters.EntryListAdapter;
import com.evderex.ztjtest.Globals.ClickListener;
import com.evderex.ztjtest.Globals.RecyclerTouchListener;
import com.evderex.ztjtest.Modals.EntryData;
import com.evderex.ztjtest.R;
import com.evderex.ztjtest.databases.GrowthvDBSQLiteHelper;
import com.evderex.ztjtest.databases.TransactionDBSQLiteHelper;

import java.util.ArrayList;

public class EntryListFragment extends Fragment implements View.OnClickListener {

    FloatingActionButton btn_new_record;
    TextView txt_feedback, txt_total, title_total;
    View view;
    RecyclerView recyclerView;
    LinearLayout thead;
    ArrayList<EntryData> entries = new ArrayList<>();
    FrameLayout container;
    EntryListAdapter adapter;
    Toolbar mToolbar;
    ListView lv;
    TransactionDBSQLiteHelper mTransactionDBSQLiteHelper;
    String title;
    String entryName;


    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mTransactionDBSQLiteHelper = new TransactionDBSQLiteHelper(getActivity());


        view = inflater.inflate(R.layout.frag_entry_list, container, false);
        txt_feedback = (TextView) view.findViewById(R.id.feedback);

        recyclerView = (RecyclerView) view.findViewById(R.id.list);

        btn_new_record = (FloatingActionButton) view.findViewById(R.id.new_entry);
        btn_new_record.setOnClickListener(this);
        // Two columns per row, so each EntryData in entries becomes one cell of the grid.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerView, new ClickListener() {
            @Override
            public void onClick(View view, final int position) {
            }

            @Override
            public void onLongClick(View view, int position) {

             }
        }));
        return view;
    }

    // Entries are read each time the grid comes back into view, so new entries show up.
    @Override
    public void onResume() {
        super.onResume();
        loadAllEntries();
    }


    public void loadAllEntries()
    {
        getAllFromDB();
    }

    void getAllFromDB()
    {
        // This runs on every resume, so the list is emptied first; without it each return to the
        // screen would append the same entries again.
        entries.clear();
        GrowthvDBSQLiteHelper db = new GrowthvDBSQLiteHelper(getActivity());
        // getEntryNames returns all names joined by newlines; an empty string means nothing is
        // stored, so only the feedback message is shown and no adapter is built.
        if (!"".equals(db.getEntryNames())) {
            txt_feedback.setVisibility(View.INVISIBLE);
            String[] names = db.getEntryNames().split("\n");
            db.getEntryIds().split("\n");
            db.getEntryTypes().split("\n");
            db.getEntryAges().split("\n");
            db.getEntryDates().split("\n");
            // Names and numbers are paired by index, so the numbers string must split into at
            // least as many pieces as the names string or entrynumbers[i] throws.
            String[] entrynumbers = db.getEntryNumber().split("\n");

            // The loop starts at 1, so the first newline-separated piece never becomes an entry;
            // e.g. a names string "\nA\nB" splits into ["", "A", "B"] and the grid shows A and B.
            for (int i = 1; i < names.length; i++) {
                EntryData data = new EntryData();
                data.setName(names[i]);
                data.setNumber(entrynumbers[i]);
                entries.add(data);
            }
            txt_feedback.setText("Loaded");
            // A fresh adapter is attached on every load rather than notifying an existing one.
            adapter = new EntryListAdapter(getActivity(), entries);
            recyclerView.setAdapter(adapter);

        } else {
            txt_feedback.setVisibility(View.VISIBLE);
            txt_feedback.setText("未记录鸡群");
        }
    }


    @Override
    public void onClick(View v) {
        // Only the floating button registers this fragment as its click listener, so new_entry is
        // the one case handled.
        switch (v.getId()) {
            case R.id.new_entry:
                Intent i = new Intent(getActivity(), NewEntryActivity.class);
                startActivity(i);
                break;
        }
    }
}
