/*
 * Lists expense records from TransactionDBSQLiteHelper and lets the user edit them or delete them
 * one at a time or in a batch. loadList rebuilds the mData rows and the formatted total from the
 * database; it runs when the view is created, on every resume and after each delete or edit.
 * Tapping a row opens EditExpenseRecordsFragment beside the list when the layout has a tablet
 * view, and otherwise starts EditExpenseRecordsActivity with the same extras. A long press starts
 * selection mode, where taps collect ids in selectedIds and the delete bar runs DeleteRecords
 * after confirmation.
 */
package com.evderex.ztjtest.Fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melnykov.fab.FloatingActionButton;
import com.evderex.ztjtest.Activities.EditExpenseRecordsActivity;
import com.evderex.ztjtest.Activities.NewExpenseActivity;
import com.evderex.ztjtest.Adapters.RecordsListAdapter;
import com.evderex.ztjtest.Interface.EditExpenseInterface;
import com.evderex.ztjtest.R;
import com.evderex.ztjtest.databases.TransactionDBSQLiteHelper;
import com.evderex.ztjtest.databaseutils.ExpenseTB;
import com.evderex.ztjtest.getters.Records;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter's per-row button callback for single deletes, and the edit activity's
 * FragmentCommunicator so that a finished edit can refresh this list.
 */
public class ExpenseFragment extends Fragment implements RecordsListAdapter.customButtonListener, EditExpenseRecordsActivity.FragmentCommunicator {

    View view;
    FloatingActionButton btn_new;
    ProgressDialog pdialog;
    ListView lv;
    TransactionDBSQLiteHelper mTransactionDBSQLiteHelper;
    TextView txt_feedback;
    TextView txt_total, tabPresence;
    RecordsListAdapter adapter;
    LinearLayout delete_layout;
    ImageButton delete;
    RelativeLayout cancel;
    TextView txt_num_selected;
    Context context;
    EditExpenseInterface mcallback;
    /**
     * Rows backing the adapter; each Records has selected "-1" outside selection mode and "0" or
     * "1" inside it, and the adapter is notified after every change.
     */
    ArrayList<Records> mData = new ArrayList<>();
    /**
     * ColumnId through sdate are parallel lists refilled from the database on each row tap, so
     * index i in each of them describes the same expense.
     */
    ArrayList<String> ColumnId = new ArrayList<>();
    ArrayList<String> sentryId = new ArrayList<>();
    ArrayList<String> sexpensename = new ArrayList<>();
    ArrayList<String> samount = new ArrayList<>();
    ArrayList<String> sdate = new ArrayList<>();
    /**
     * Ids of ticked rows, kept as the same strings passed to Records.setId; DeleteRecords reads
     * this list and removeSelectMode empties it.
     */
    ArrayList<String> selectedIds = new ArrayList<>();
    Boolean multiselectMode = false;

    @Override
    public void onCreate(Bundle savedInstanceState){

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_expenses, container, false);
        // initialize must run before loadList, because loadList writes to lv, txt_total and
        // txt_feedback, which are looked up there.
        initialize();
        loadList();

        try{
            // The tablet view exists only in the two-pane layout, so a non-null result picks the
            // side-by-side branch below.
            tabPresence = (TextView) view.findViewById(R.id.tablet);        }

        catch (Exception e) {

        }


        if (tabPresence != null) {
            // The detail pane starts with DefaultFragment until a row is chosen.
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            DefaultFragment default_frag = new DefaultFragment();
            fragmentTransaction.replace(R.id.container_expense_frag, default_frag);
            fragmentTransaction.commit();

            loadList();
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                    // In selection mode a tap flips the row between "0" and "1" and keeps
                    // selectedIds in step; e.g. tapping rows with ids 4, then 7, then 4 again
                    // leaves selectedIds as ["7"] and the bar showing a count of 1.
                    if (multiselectMode) {
                        if (mData.get(i).getSelected().contentEquals("0")) {
                            mData.get(i).setSelected("1");
                            adapter.notifyDataSetChanged();
                            selectedIds.add(mData.get(i).getId());
                        } else {
                            mData.get(i).setSelected("0");
                            adapter.notifyDataSetChanged();
                            selectedIds.remove(mData.get(i).getId());
                        }
                        String s = selectedIds.size() == 1 ? " 个记录" : " 个记录";
                        txt_num_selected.setText("删除 " + selectedIds.size() + s);
                    } else {



                        // The parallel lists are refilled from a fresh query and indexed by the
                        // tapped position, so this relies on getAllExpenses returning rows in the
                        // same order that loadList used to build mData.
                        ColumnId.clear();
                        sentryId.clear();
                        sexpensename.clear();
                        samount.clear();
                        sdate.clear();

                        Bundle bundle = new Bundle();


                        mTransactionDBSQLiteHelper = new TransactionDBSQLiteHelper(getActivity());
                        List<ExpenseTB> mExpenses = mTransactionDBSQLiteHelper.getAllExpenses();
                        for (ExpenseTB record : mExpenses) {
                            ColumnId.add("" + record.getId());
                            sentryId.add(record.getKEY_TENTRY());
                            sexpensename.add(record.getExpense());
                            samount.add(record.getAmount());
                            sdate.add(record.getDate());
                        }

                        // With no stored expenses nothing opens; these five keys are the same ones
                        // the single-pane branch sends to EditExpenseRecordsActivity.
                        if (mExpenses.size() != 0) {
                            String id = ColumnId.get(i);
                            String batch = sentryId.get(i);
                            String name = sexpensename.get(i);
                            String ssamount = samount.get(i);
                            String ssdate = sdate.get(i);

                            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                            Bundle args = new Bundle();
                            args.putString("colid", id);
                            args.putString("batch", batch);
                            args.putString("name", name);
                            args.putString("ammount", ssamount);
                            args.putString("date", ssdate);

                            EditExpenseRecordsFragment details = new EditExpenseRecordsFragment();
                            details.setArguments(args);
                            fragmentTransaction.replace(R.id.container_expense_frag, details);
                            // Adding to the back stack lets Back return from the editor to the
                            // previous pane content.
                            fragmentTransaction.addToBackStack(null);
                            fragmentTransaction.commit();

                        }
                    }
                }

            });

        } else {



            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                    // Same toggling as in the two-pane branch: the row's "0"/"1" flag and
                    // selectedIds change together.
                    if (multiselectMode) {
                        if (mData.get(i).getSelected().contentEquals("0")) {
                            mData.get(i).setSelected("1");
                            adapter.notifyDataSetChanged();
                            selectedIds.add(mData.get(i).getId());
                        } else {
                            mData.get(i).setSelected("0");
                            adapter.notifyDataSetChanged();
                            selectedIds.remove(mData.get(i).getId());
                        }
                        String s = selectedIds.size() == 1 ? " 个记录" : " 个记录";
                        txt_num_selected.setText("删除 " + selectedIds.size() + s);
                    } else {
                        ColumnId.clear();
                        sentryId.clear();
                        sexpensename.clear();
                        samount.clear();
                        sdate.clear();

                        Bundle bundle = new Bundle();


                        mTransactionDBSQLiteHelper = new TransactionDBSQLiteHelper(getActivity());
                        List<ExpenseTB> mExpenses = mTransactionDBSQLiteHelper.getAllExpenses();
                        for (ExpenseTB record : mExpenses) {
                            ColumnId.add("" + record.getId());
                            sentryId.add(record.getKEY_TENTRY());
                            sexpensename.add(record.getExpense());
                            samount.add(record.getAmount());
                            sdate.add(record.getDate());
                        }
                        if (mExpenses.size() != 0) {
                            String id = ColumnId.get(i);
                            String batch = sentryId.get(i);
                            String name = sexpensename.get(i);
                            String ssamount = samount.get(i);
                            String ssdate = sdate.get(i);

                            bundle.putString("colid", id);
                            bundle.putString("batch", batch);
                            bundle.putString("name", name);
                            bundle.putString("ammount", ssamount);
                            bundle.putString("date", ssdate);


                            // On a single-pane layout the editor is its own activity, and onResume
                            // reloads the list when the user comes back.
                            Intent intent = new Intent(getActivity(), EditExpenseRecordsActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);

                        }
                    }
                }


            });


        }


        // The add button opens NewExpenseActivity; the new row appears through the onResume
        // reload.
        btn_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), NewExpenseActivity.class);
                startActivity(i);
            }
        });


        lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                // Only the first long press changes state: every row is set to "0", the delete bar
                // replaces the add button and the device vibrates for 100 ms. Returning true
                // consumes the press, so no item click follows it.
                if (!multiselectMode) {
                    Vibrator myVibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                    myVibrator.vibrate(100);
                    multiselectMode = true;
                    for (int i = 0; i < mData.size(); i++) {
                        mData.get(i).setSelected("0");
                    }
                    adapter.notifyDataSetChanged();
                    delete_layout.setVisibility(View.VISIBLE);
                    btn_new.setVisibility(View.GONE);
                }
                return true;
            }
        });


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeSelectMode();

            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting needs at least one ticked row; otherwise only a toast is shown.
                if (selectedIds.size() > 0) {
                    showDeleteDialog();
                } else {
                    Toast.makeText(getActivity(), "Select records to delete.", Toast.LENGTH_SHORT).show();
                }
            }
        });


        return view;
    }

    private void initialize() {
        btn_new = (FloatingActionButton) view.findViewById(R.id.new_entry);
        lv = (ListView) view.findViewById(R.id.list);
        txt_feedback = (TextView) view.findViewById(R.id.feedback);
        txt_total = (TextView) view.findViewById(R.id.total);
        delete_layout = (LinearLayout) view.findViewById(R.id.delete_layout);
        cancel = (RelativeLayout) view.findViewById(R.id.cancel);
        delete = (ImageButton) view.findViewById(R.id.delete);
        txt_num_selected = (TextView) view.findViewById(R.id.num_selected);

    }

    private View.OnClickListener myButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            View parentRow = (View) v.getParent();
            ListView listView = (ListView) parentRow.getParent();
            listView.getPositionForView(parentRow);
        }
    };

    public void deleteRecord(int itemid) {
        // Looks the expense up by id and deletes that object, using a local helper rather than the
        // shared field.
        TransactionDBSQLiteHelper mTransactionDBSQLiteHelper = new TransactionDBSQLiteHelper(getActivity());
        ExpenseTB expenseRef = mTransactionDBSQLiteHelper.getExpense(itemid);
        mTransactionDBSQLiteHelper.deleteExpense(expenseRef);
    }

    public void deleteAllRecords() {
        // Removes every expense, then detaches the adapter and empties mData so the list shows
        // nothing without a reload.
        mTransactionDBSQLiteHelper = new TransactionDBSQLiteHelper(getActivity());
        mTransactionDBSQLiteHelper.deleteAllExpenses();
        lv.setAdapter(null);
        mData.clear();
    }

    public void loadList() {
        // Default-locale number format with grouping; e.g. an amount string "1234567.5" parses to
        // 1234567.5 and shows as "1,234,567.5" where the locale groups with commas. An amount that
        // does not parse throws NumberFormatException out of loadList.
        NumberFormat myFormat = NumberFormat.getInstance();
        myFormat.setGroupingUsed(true);
        mTransactionDBSQLiteHelper = new TransactionDBSQLiteHelper(getActivity());
        List<ExpenseTB> mExpenses = mTransactionDBSQLiteHelper.getAllExpenses();
        mData.clear();
        // The total is blanked first so it stays empty when there are no records.
        txt_total.setText("");
        for (ExpenseTB expense : mExpenses) {
            Records records=new Records();
            int myid = expense.getId();
            String name = expense.getExpense();
            String ammount = expense.getAmount();
            String date = expense.getDate();
            String batch = expense.getKEY_TENTRY();

            records.setId(myid+"");
            records.setBatch(batch+"");
            records.setName(name);
            records.setAmount(myFormat.format(Double.parseDouble(ammount)));
            records.setDate(date);
            // "-1" outside selection mode; during it a reload keeps each row's tick from selectedIds.
            records.setSelected(multiselectMode ? (selectedIds.contains(myid + "") ? "1" : "0") : "-1");
            mData.add(records);



        }

        // When the query is empty, the no-expense text is shown and the adapter is detached so old
        // rows disappear.
        if(mData.isEmpty())
        {
            txt_feedback.setText(getResources().getText(R.string.no_expense));
            lv.setAdapter(null);
        }
        else
        {

            adapter = new RecordsListAdapter(getActivity(), mData);
            // Registers this fragment for the per-row button, whose clicks arrive in
            // onButtonClickListner.
            adapter.setCustomButtonListner(ExpenseFragment.this);
            lv.setAdapter(adapter);
            mTransactionDBSQLiteHelper=new TransactionDBSQLiteHelper(getActivity());
            // getTotalExpense returns an int, which is turned into a string and parsed back to a
            // double only to use the same formatter; e.g. 2500 shows as "2,500".
            String total= Integer.toString(mTransactionDBSQLiteHelper.getTotalExpense());
            txt_feedback.setText("");
            txt_total.setText(myFormat.format(Double.parseDouble(total)));
        }

    }

    @Override
    public void onButtonClickListner(final int position, String value) {


        AlertDialog.Builder B = new AlertDialog.Builder(getActivity());
        B.setTitle("删除记录");
        B.setMessage("确认从记录中删除吗?");
        B.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {

                try {
                    deleteRecord(Integer.parseInt(value));
                    loadList();


                            Toast.makeText(getActivity(), "Record deleted successfully", Toast.LENGTH_LONG).show();

                } catch (Exception e) {

                }
            }
        });
        B.setNegativeButton("No", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                onStop();

            }


        });

        B.show();
    }


    @Override
    public void onResume(){

        loadList();
        super.onResume();

    }


    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);

        // Registers this fragment as the activity's fragmentCommunicator so that EditFlag can be
        // called back. If the host is not EditExpenseRecordsActivity, the cast throws
        // ClassCastException, which is ignored, leaving context set and mcallback unassigned.
        try{
            context=getActivity();
            ((EditExpenseRecordsActivity)context).fragmentCommunicator=ExpenseFragment.this;
            mcallback=(EditExpenseInterface)activity;

        }
        catch (ClassCastException x){

        }
    }


    @Override
    public void EditFlag(boolean edited) {
        Log.d("编辑", ""+edited);
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            DefaultFragment default_frag = new DefaultFragment();
            fragmentTransaction.replace(R.id.container_expense_frag, default_frag);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();

            loadList();

        }

    private void removeSelectMode() {
        // Leaves selection mode by clearing selectedIds, hiding the delete bar, restoring the add
        // button and setting each row back to "-1". The adapter exists here because loadList sets
        // one whenever rows exist, and selection mode can only start from a row.
        multiselectMode = false;
        delete_layout.setVisibility(View.GONE);
        btn_new.setVisibility(View.VISIBLE);
        selectedIds.clear();
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setSelected("-1");
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Deletes every id in selectedIds off the main thread, with a progress dialog shown in
     * onPreExecute and the list reloaded in onPostExecute.
     */
    private class DeleteRecords extends AsyncTask<String, Void, String> {


        @Override
        protected String doInBackground(String... params) {


            // A failed delete for one id is skipped so the rest still run; selectedIds is only
            // read here and is cleared afterwards in removeSelectMode.
            for (int i = 0; i < selectedIds.size(); i++) {
                try {
                    deleteRecord(Integer.parseInt(selectedIds.get(i)));
                } catch (Exception e) {

                }
            }


            return "Executed";
        }

        @Override
        protected void onPostExecute(String result) {
            // Left or rotated meanwhile: the screen's new fragment loads the list itself.
            if (!isAdded()) return;
            // removeSelectMode runs before loadList so the reloaded rows get "-1" instead of
            // keeping their ticks from selectedIds.
            removeSelectMode();

            pdialog.dismiss();
            loadList();
        }

        @Override
        protected void onPreExecute() {

            pdialog = new ProgressDialog(getActivity());
            pdialog.setMessage("Deleting...");
            pdialog.show();
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }

    public void showDeleteDialog() {

        // Custom confirmation dialog whose header carries the number of ticked rows. Yes starts
        // DeleteRecords; No only closes the dialog, leaving selection mode and the ticks in place.
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_entry_record);

        TextView header = (TextView) dialog.findViewById(R.id.heading);
        TextView body = (TextView) dialog.findViewById(R.id.body);
        Button yes = (Button) dialog.findViewById(R.id.btn_yes);
        Button no = (Button) dialog.findViewById(R.id.btn_no);

        header.setText("删除 " + selectedIds.size() + " 个记录?");
        body.setText("删除记录以后将不能撤消，是否继续？");


        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DeleteRecords().execute();
                dialog.dismiss();

            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        dialog.show();


    }


}
