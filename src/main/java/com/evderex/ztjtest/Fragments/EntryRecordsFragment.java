package com.evderex.ztjtest.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.evderex.ztjtest.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * One kind of record of the flock named by the "entryName" argument (deaths, egg counts), newest
 * first, with their total, and a form that records one.
 */
public abstract class EntryRecordsFragment extends Fragment {

    String entryName;
    ArrayList<String> number = new ArrayList<>();
    ArrayList<String> date = new ArrayList<>();
    RecyclerView.Adapter adapter;
    TextView txt_total;
    EditText ed_number, ed_cause;
    DatePicker picker;

    /** The list's adapter, over the fragment's lists. */
    abstract RecyclerView.Adapter newAdapter();

    /** Fills the lists from the database, newest first, and gives the total's text. */
    abstract String load();

    /** Stores one record: its count, its date as shown and its sort key. */
    abstract void add(String count, String shownDate, String sortKey);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_entry_records, container, false);
        entryName = getArguments().getString("entryName");
        txt_total = (TextView) view.findViewById(R.id.total);
        ed_number = (EditText) view.findViewById(R.id.number);
        ed_cause = (EditText) view.findViewById(R.id.cause);
        picker = (DatePicker) view.findViewById(R.id.date_picker);
        RecyclerView list = (RecyclerView) view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = newAdapter();
        list.setAdapter(adapter);
        view.findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        loadList();
        return view;
    }

    void loadList() {
        number.clear();
        date.clear();
        txt_total.setText(load());
        adapter.notifyDataSetChanged();
    }

    void save() {
        String n = ed_number.getText().toString();
        if (n.contentEquals("")) {
            Toast.makeText(getActivity(), "要填好所有空项", Toast.LENGTH_SHORT).show();
            return;
        }
        // The picked day at the current time, so records of one day keep the order they were made in.
        Calendar c = Calendar.getInstance();
        c.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        add(n, new SimpleDateFormat("dd/MM/yyyy").format(c.getTime()), "" + c.getTimeInMillis());
        ed_number.setText("");
        ed_cause.setText("");
        Toast.makeText(getActivity(), "保存成功", Toast.LENGTH_SHORT).show();
        loadList();
    }
}
