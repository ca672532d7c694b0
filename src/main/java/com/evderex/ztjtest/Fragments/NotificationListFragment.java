/*
 * Lists the tasks stored through TaskDBSQLiteHelper whose entry matches the "entry_id" argument,
 * and opens VaccinationActivity for a tapped task. onCreateView reads the argument, binds the
 * views in initialize, then calls loadList. loadList filters the tasks into mData, labels each due
 * date with getRealDate, and sets either an empty message or a NotificationListAdapter.
 * getRealDate counts tasks due today in the static pending counter, which loadList resets first
 * and shows in the header.
 */
package com.evderex.ztjtest.Fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.melnykov.fab.FloatingActionButton;
import com.evderex.ztjtest.Activities.VaccinationActivity;
import com.evderex.ztjtest.Adapters.NotificationListAdapter;
import com.evderex.ztjtest.R;
import com.evderex.ztjtest.databases.TaskDBSQLiteHelper;
import com.evderex.ztjtest.databases.TransactionDBSQLiteHelper;
import com.evderex.ztjtest.databaseutils.ExpenseTB;
import com.evderex.ztjtest.databaseutils.TaskTB;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class NotificationListFragment extends Fragment {

	ListView lv;
	View view;
	ArrayList<HashMap<String, String>> mData = new ArrayList<HashMap<String, String>>();
	NotificationListAdapter adapter;
	TextView txt_feedback;
	static Integer pending=0;
	TransactionDBSQLiteHelper mTransactionDBSQLiteHelper;
	FloatingActionButton btn_new;
	 String entryName;
	 
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		view = inflater.inflate(R.layout.fragment_notifications_list, container, false);

		
		// entryName has to be set before loadList, which compares each task's entry with it.
		entryName = getArguments().getString("entry_id");
		
		initialize();

		loadList();

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position indexes mData directly because the adapter is built over that same
				// list; the untruncated text is sent, not the shortened row label.
				HashMap<String, String> mylist = mData.get(position);
				Bundle b = new Bundle();
				b.putString("message", mylist.get("full_message"));
				b.putString("date", mylist.get("date"));
				b.putString("name", entryName);
				Intent i = new Intent(getActivity(), VaccinationActivity.class);
				i.putExtras(b);
				startActivity(i);
			}
		});
		

		return view;

	}

	private void initialize(){
		lv = (ListView) view.findViewById(R.id.list);
		txt_feedback = (TextView) view.findViewById(R.id.feedback);
	}

	
		

	public void deleteRecord(int itemid){
		// Looks the expense up by id and deletes it; the list on screen is not reloaded here.
		TransactionDBSQLiteHelper mTransactionDBSQLiteHelper = new TransactionDBSQLiteHelper (getActivity());
		ExpenseTB expenseRef = mTransactionDBSQLiteHelper.getExpense(itemid);
		mTransactionDBSQLiteHelper.deleteExpense(expenseRef);
	}

	public void deleteAllRecords(){
		mTransactionDBSQLiteHelper = new TransactionDBSQLiteHelper (getActivity());
		mTransactionDBSQLiteHelper.deleteAllExpenses();
		lv.setAdapter(null);
		mData.clear();
	}

	public void loadList(){
		// Reset before the loop because getRealDate adds one per task due today; two such tasks
		// give the header "(2)".
		pending = 0;
		TaskDBSQLiteHelper db = new TaskDBSQLiteHelper (getActivity());
		
		List<TaskTB> tasks = db.getAllTasks();
		for (TaskTB task : tasks) {
			HashMap<String, String> mTask =  new HashMap<String, String>();
			
			// getting task from database
			String title = task.getDesc();
			String id= task.getEntry();
			if(id.contentEquals(entryName))
			{
			String dates = getRealDate(task.getDueDate());
			
			

			// A 100-character description shows its first 90 characters plus "..." in the row,
			// while "full_message" keeps all 100.
			mTask.put("name", title.length() > 90 ? title.substring(0, 90)+"..." : title);
			mTask.put("date", dates);
			mTask.put("full_message", title);
				// adding HashList to ArrayList
				mData.add(mTask);
			}
		}

		if(mData.isEmpty()){

			txt_feedback.setText("No activities.");
			lv.setAdapter(null);
		}
		else
		{
			txt_feedback.setBackgroundResource(R.drawable.button_green);
			txt_feedback.setTextColor(Color.WHITE);
			txt_feedback.setText("今日" + " (" + pending + ")");
			adapter = new NotificationListAdapter(getActivity(), mData); 
			lv.setAdapter(adapter);
		}
	}

	public String getRealDate(String milliseconds) {
	    // Describe the due time relative to now in whole days; counts tasks due today in pending.
		Calendar c = Calendar.getInstance();
		Long now = c.getTimeInMillis();
		// Both times are cut to whole seconds, and integer division truncates toward zero. A task
		// due 30 hours ahead gives 108000 s, then 30 h, then 1 day. One due 10 hours ago gives
		// -36000 s, then -10 h, then 0 days, so it still counts as today.
		Long dateDiff = (Long.parseLong(milliseconds)/1000) - ( now/1000 );
		Long days = dateDiff/3600/24;
		String s = Long.toString(days);
		// A negative count is shown as positive with the past suffix, so -1 becomes 1.
		if(days < 0){
			s = -(days) + " 天前";
		} else if(days < 0 && days >= -1.9){
			s = "Yesterday";
		} else if(days >= 0 && days <= 0.9){
			s = "今天";
			pending++;
		} else if (dateDiff >= 1){
			s += " 天后";
		}
		return s;
	}


	@Override
	public void onResume() {

		super.onResume();

		
	}

}
