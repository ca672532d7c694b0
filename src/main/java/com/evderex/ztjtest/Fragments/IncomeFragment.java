/*
 * Shows the stored income records as a list with a formatted total, and lets the user add, edit
 * and bulk-delete them. loadList reads every record through IncomeDBSQLiteHelper into mData, which
 * backs the adapter; it runs on view creation and again in onResume. A long press enters
 * multiselect mode, where taps toggle ids in selectedIds. After confirmation, DeleteRecords
 * removes those ids off the main thread and then reloads. With the tablet marker view, editing
 * opens in the container_inc pane instead of EditIncomeRecordsActivity.
 */
package com.evderex.ztjtest.Fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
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
import com.evderex.ztjtest.Activities.EditIncomeRecordsActivity;
import com.evderex.ztjtest.Activities.NewIncomeActivity;
import com.evderex.ztjtest.Adapters.RecordsListAdapter;
import com.evderex.ztjtest.Interface.IncomeDataChangedListener;
import com.evderex.ztjtest.R;
import com.evderex.ztjtest.databases.IncomeDBSQLiteHelper;
import com.evderex.ztjtest.databaseutils.IncomeTB;
import com.evderex.ztjtest.getters.Records;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class IncomeFragment extends Fragment implements RecordsListAdapter.customButtonListener {

    // Declare variables
    IncomeDBSQLiteHelper mIncomeDBSQLiteHelper;
    Context context;
    /**
     * Root view kept so loadList and the click handler can check for the tablet marker after
     * onCreateView returns.
     */
    View view;

    RecordsListAdapter adapter;
    /**
     * Rows behind the adapter. Each selected flag is "-1" outside multiselect mode; inside it, "0"
     * means unselected and "1" means selected.
     */
    ArrayList<Records> mData = new ArrayList<Records>();
    FloatingActionButton btn_new;
    TextView txt_feedback;
    TextView txt_total;
    /**
     * Scratch values written by loadList for each record in turn; after a load they hold the last
     * record's values.
     */
    int myid;
    String colid;
    String name;
    String batch;
    String ammount;
    String date;
    LinearLayout delete_layout;
    /**
     * True between a long press and removeSelectMode; it changes what a tap does and how loadList
     * marks rows.
     */
    Boolean multiselectMode = false;
    RelativeLayout cancel;
    ImageButton delete;
    TextView txt_num_selected;
    ProgressDialog pdialog;
    ListView lv;
    
    /**
     * Database ids, as strings, of the rows ticked in multiselect mode; also the work list for
     * DeleteRecords.
     */
    ArrayList<String> selectedIds  = new ArrayList<String>();

    /**
     * Parallel lists rebuilt from the database on each plain tap; entry i of each describes the
     * record at list position i.
     */
    ArrayList<String> ColumnId = new ArrayList<String>();
    ArrayList<String> sentryId = new ArrayList<String>();
    ArrayList<String> sincomename = new ArrayList<String>();
    ArrayList<String> samount = new ArrayList<String>();
    ArrayList<String> sdate = new ArrayList<String>();

    IncomeDataChangedListener mDataChangedListener;

    public IncomeFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_income, container, false);

        btn_new = (FloatingActionButton) view.findViewById(R.id.new_entry);
        txt_feedback = (TextView) view.findViewById(R.id.feedback);
        txt_total = (TextView) view.findViewById(R.id.total);
        delete_layout = (LinearLayout) view.findViewById(R.id.delete_layout);
        cancel = (RelativeLayout) view.findViewById(R.id.cancel);
        delete = (ImageButton) view.findViewById(R.id.delete);
        txt_num_selected = (TextView) view.findViewById(R.id.num_selected);
        lv = (ListView) view.findViewById(R.id.list);

        // Must follow the findViewById calls above, since loadList writes to lv, txt_total and
        // txt_feedback and checks view for the tablet marker.
        loadList();

        // Determine if in tablet
        if (view.findViewById(R.id.tablet) != null) {
            FragmentManager fragmentManager = getActivity()
                    .getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager
                    .beginTransaction();

            // Starts the detail pane on DefaultFragment; a later tap replaces it with the edit
            // pane.
            DefaultFragment default_frag = new DefaultFragment();
            fragmentTransaction.replace(R.id.container_inc, default_frag);
            fragmentTransaction.commit();
        }

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,int position, long rowId) {
                
                
                if(multiselectMode){
                    // Toggles the row: "0" becomes "1" and its id joins selectedIds; otherwise it
                    // goes back to "0" and its id is removed. Tapping rows with ids 4, 9 and then
                    // 4 again leaves only "9".
                    if (mData.get(position).getSelected().contentEquals("0")) {
                        mData.get(position).setSelected("1");
                        adapter.notifyDataSetChanged();
                        selectedIds.add(mData.get(position).getId());
                    }
    
                    else {
                        mData.get(position).setSelected("0");
                        adapter.notifyDataSetChanged();
                        selectedIds.remove(mData.get(position).getId());                    
                    }
                    
                    String s = selectedIds.size() == 1 ? " 个记录" : " 个记录";
                    
                    txt_num_selected.setText("删除 " + selectedIds.size()+ s);
                }
                
                else{
                    // Plain tap: the record is read again from the database rather than from
                    // mData, so the bundle carries the raw stored amount, not the formatted one.
                    ColumnId.clear();
                    sentryId.clear();
                    sincomename.clear();
                    samount.clear();
                    sdate.clear();
                    
                    String id;
                    String batch;
                    String name;
                    String ssamount;
                    String ssdate;
                    
                    Bundle bundle = new Bundle();
                    
                    IncomeDBSQLiteHelper db = new IncomeDBSQLiteHelper(getActivity());
                    // position indexes this list directly, which relies on getAllIncomes returning
                    // records in the same order loadList used to build the rows.
                    List<IncomeTB> records = db.getAllIncomes();

                    for (IncomeTB record : records) {
                        ColumnId.add(""+record.getId());
                        sentryId.add(record.getKEY_IBATCH());
                        sincomename.add(record.getKEY_ITYPE());
                        samount.add(record.getKEY_IAMOUNT());
                        sdate.add(record.getKEY_IDATE());
                    }
                    
                    // With no records nothing opens; otherwise position must fall inside the list
                    // just read.
                    if (records.size() != 0) {
                        id = ColumnId.get(position);
                        batch = sentryId.get(position);
                        name = sincomename.get(position);
                        ssamount = samount.get(position);
                        ssdate = sdate.get(position);  
                        
                        bundle.putString("colid", id);
                        bundle.putString("batch", batch);
                        bundle.putString("name", name);
                        bundle.putString("ammount", ssamount);
                        bundle.putString("date", ssdate);
                        
                        // Two-pane layout: the edit form replaces the pane contents and goes on
                        // the back stack, so back returns to what the pane showed before.
                        if (IncomeFragment.this.view.findViewById(R.id.tablet) != null) {
                            FragmentManager fragmentManager = getActivity()
                                    .getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager
                                    .beginTransaction();
        
                            EditIncomeRecordsFragment edit_frag = new EditIncomeRecordsFragment();
                            edit_frag.setArguments(bundle);
                            fragmentTransaction
                                    .replace(R.id.container_inc, edit_frag);
                            fragmentTransaction.addToBackStack(null);
                            fragmentTransaction.commit();
                        } else {
                            Intent intent = new Intent(getActivity(),
                                    EditIncomeRecordsActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                }
            }
        });
        
        lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view,int position, long id) {
                // Only the first long press enters the mode; later ones do nothing but are still
                // consumed.
                if(!multiselectMode){                   
                    Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(100);
                    multiselectMode = true;
                    
                    // Every row becomes "0" so the adapter shows it as selectable; the pressed row
                    // itself is not selected.
                    for(int i=0;i<mData.size();i++){
                        mData.get(i).setSelected("0");
                    }
                    
                    adapter.notifyDataSetChanged();
                    delete_layout.setVisibility(View.VISIBLE);
                    btn_new.setVisibility(view.GONE);
                }
                // Returning true consumes the long press, so the item click listener does not also
                // run for it.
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
                // With nothing selected, a toast replaces the confirmation dialog.
                if(selectedIds.size()>0){
                    showDeleteDialog();
                }
                else{
                    Toast.makeText(getActivity(), "Select records to delete.",Toast.LENGTH_SHORT).show();
                }
            }
        });

        btn_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),NewIncomeActivity.class);
                startActivity(intent);
            }
        });

        return view;
    }
    
    /**
     * Leaves multiselect mode: clears selectedIds, sets every row back to "-1" and redraws.
     * loadList reads both multiselectMode and selectedIds, so calling this before a reload leaves
     * the reloaded rows unselected.
     */
    private void removeSelectMode() {
        multiselectMode = false;
        delete_layout.setVisibility(View.GONE);
        btn_new.setVisibility(View.VISIBLE);
        selectedIds.clear();
        for(int i=0;i<mData.size();i++){
            mData.get(i).setSelected("-1");
        }
        adapter.notifyDataSetChanged();
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void loadList() {
        // Default-locale format with grouping, so an amount of 12500 shows as 12,500 in a locale
        // that groups by comma.
        NumberFormat myFormat = NumberFormat.getInstance();
        myFormat.setGroupingUsed(true);
        
        mIncomeDBSQLiteHelper = new IncomeDBSQLiteHelper(getActivity());
        List<IncomeTB> mIncomes = mIncomeDBSQLiteHelper.getAllIncomes();
        mData.clear();
        
        txt_total.setText("");

        for (IncomeTB income : mIncomes) {
            Records mIncome = new Records();
            myid = income.getId();
            colid = String.valueOf(myid);
            name = income.getKEY_ITYPE();
            batch = income.getKEY_IBATCH();
            ammount = income.getKEY_IAMOUNT();
            date = income.getKEY_IDATE();

            // put data in an object
            mIncome.setId("" + myid);
            mIncome.setName(name);
            mIncome.setBatch(batch);
            // Amounts are stored as strings and parsed here; a value that is not a number makes
            // parseDouble throw and stops the load.
            mIncome.setAmount(myFormat.format(Double.parseDouble(ammount)));
            mIncome.setDate(date);
            // Keeps ticks across a reload in multiselect mode: rows whose id is in selectedIds
            // come back as "1" and the rest as "0"; outside the mode every row gets "-1".
            mIncome.setSelected(multiselectMode ? (selectedIds.contains("" + myid) ? "1" : "0") : "-1");

            // put object in arraylist
            mData.add(mIncome);
        }
        // Empty result: the list is cleared and the no-income message shown, and on the tablet
        // layout the detail pane goes back to DefaultFragment.
        if (mData.isEmpty()) {
            txt_feedback.setText(getResources().getText(R.string.no_income));
            lv.setAdapter(null);
            // update Details fragment
            if (view.findViewById(R.id.tablet) != null) {
                
                FragmentManager fragmentManager = getActivity()
                        .getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager
                        .beginTransaction();

                DefaultFragment default_frag = new DefaultFragment();
                fragmentTransaction.replace(R.id.container_inc, default_frag);
                fragmentTransaction.commit();
            }
        } else {
            adapter = new RecordsListAdapter(getActivity(), mData);
            adapter.setCustomButtonListner(IncomeFragment.this);
            lv.setAdapter(adapter);

            mIncomeDBSQLiteHelper = new IncomeDBSQLiteHelper(getActivity());
            // The total comes from the database as an int and is turned into a string, then parsed
            // to a double so myFormat can group it.
            String total = Integer.toString(mIncomeDBSQLiteHelper.getTotalIncome());
            txt_feedback.setText("");
            txt_total.setText(myFormat.format(Double.parseDouble(total)));
        }
    }

    /**
     * Fetches the record by id and deletes that object; called from DeleteRecords' background
     * thread.
     */
    public void deleteRecord(int itemid) {
        IncomeDBSQLiteHelper mIncomeDBSQLiteHelper = new IncomeDBSQLiteHelper(getActivity());
        IncomeTB incomeRef = mIncomeDBSQLiteHelper.getIncome(itemid);
        mIncomeDBSQLiteHelper.deleteIncome(incomeRef);
    }
    
    @Override
    public void onButtonClickListner(int position, String value) {
    }
    
    @Override
    public void onResume() {        
        // Reloads before super.onResume, so returning from NewIncomeActivity or the edit activity
        // shows current data.
        loadList();
        super.onResume();
    }
    
    /**
     * Deletes every id in selectedIds off the main thread, with a progress dialog shown meanwhile.
     */
    private class DeleteRecords extends AsyncTask<String, Void, String>{

        @Override
        protected String doInBackground(String... params) {
            for(int i=0;i<selectedIds.size();i++){
                // Failures are swallowed per id, so one bad id does not stop the rest from being
                // deleted.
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
            // Order matters: removeSelectMode clears selectedIds and the mode first, so the
            // following loadList marks every row "-1".
            removeSelectMode();
            pdialog.dismiss();
            loadList();
        }

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before doInBackground, so the dialog is up while deletion
            // runs.
            pdialog = new ProgressDialog(getActivity());
            pdialog.setMessage("Deleting...");
            pdialog.show();
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }

    }
    
    /**
     * Confirmation step before deleting: only the yes button starts DeleteRecords, and no leaves
     * the selection as it is.
     */
    public void showDeleteDialog(){
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_entry_record);

        TextView header = (TextView)dialog.findViewById(R.id.heading);
        TextView body = (TextView)dialog.findViewById(R.id.body);

        Button yes = (Button)dialog.findViewById(R.id.btn_yes);
        Button no = (Button)dialog.findViewById(R.id.btn_no);

        header.setText("删除 "+selectedIds.size()+" 记录?");
        body.setText("删除记录以后将不能撤消，是否继续？");
               
        yes.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DeleteRecords().execute();                
                dialog.dismiss();
            }
        });

        no.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    } 

}
