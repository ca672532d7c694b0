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

import com.evderex.ztjtest.Adapters.EggProductionListAdapter;
import com.evderex.ztjtest.R;
import com.evderex.ztjtest.databases.EggProductionDBSQLiteHelper;
import com.evderex.ztjtest.databaseutils.DeathTB;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * The egg counts of the flock named by the "entryName" argument, newest first, with their total,
 * and a form that records one.
 */
public class EggProductionFragment extends Fragment {

    String entryName;
    ArrayList<String> number = new ArrayList<>();
    ArrayList<String> date = new ArrayList<>();
    EggProductionListAdapter adapter;
    TextView txt_total;
    EditText ed_number;
    DatePicker picker;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_entry_records, container, false);
        entryName = getArguments().getString("entryName");
        txt_total = (TextView) view.findViewById(R.id.total);
        ed_number = (EditText) view.findViewById(R.id.number);
        view.findViewById(R.id.cause).setVisibility(View.GONE);
        picker = (DatePicker) view.findViewById(R.id.date_picker);
        RecyclerView list = (RecyclerView) view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new EggProductionListAdapter(getActivity(), number, date);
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
        EggProductionDBSQLiteHelper db = new EggProductionDBSQLiteHelper(getActivity());
        for (DeathTB record : db.getAllBatchEggProduction(entryName)) {
            number.add(record.getKEY_NUMBER());
            date.add(record.getKEY_DDATE());
        }
        adapter.notifyDataSetChanged();
        txt_total.setText("产蛋总数: " + db.getEntryTotalEggs(entryName) + " 个");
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
        new EggProductionDBSQLiteHelper(getActivity()).addEntryEggProduction(new DeathTB(entryName, n,
                new SimpleDateFormat("dd/MM/yyyy").format(c.getTime()), "" + c.getTimeInMillis()));
        ed_number.setText("");
        Toast.makeText(getActivity(), "保存成功", Toast.LENGTH_SHORT).show();
        loadList();
    }
}
