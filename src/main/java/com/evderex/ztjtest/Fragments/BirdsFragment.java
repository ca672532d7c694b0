/*
 * Shows one flock entry at a time on a screen with a spinner of stored entries, summary rows for
 * income, expenses, deaths and egg production, a remaining-bird count and a badge for tasks due
 * today. getAllFromDB fills parallel lists from the growth database, loadAllEntries binds the
 * names to the spinner, and the spinner listener copies the chosen entry's fields into the labels
 * and runs every load method for it. When the layout holds a view with id tablet, the summary rows
 * swap detail fragments into the container beside the list; otherwise they start separate
 * activities through onClick. onResume rebuilds the spinner and replaces the selection listener
 * with one that also counts due tasks.
 */
package com.evderex.ztjtest.Fragments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.melnykov.fab.FloatingActionButton;
import com.evderex.ztjtest.Activities.DeathActivity;
import com.evderex.ztjtest.Activities.EggProductionActivity;
import com.evderex.ztjtest.Activities.EntryDetailsActivity;
import com.evderex.ztjtest.Activities.EntryExpenseDetailsActivity;
import com.evderex.ztjtest.Activities.EntryIncomeDetailsActivity;
import com.evderex.ztjtest.Activities.NewEntryActivity;
import com.evderex.ztjtest.R;
import com.evderex.ztjtest.databases.DeathRecordsDBSQLiteHelper;
import com.evderex.ztjtest.databases.EggProductionDBSQLiteHelper;
import com.evderex.ztjtest.databases.GrowthvDBSQLiteHelper;
import com.evderex.ztjtest.databases.IncomeDBSQLiteHelper;
import com.evderex.ztjtest.databases.TaskDBSQLiteHelper;
import com.evderex.ztjtest.databases.TransactionDBSQLiteHelper;
import com.evderex.ztjtest.databaseutils.DeathTB;
import com.evderex.ztjtest.databaseutils.ExpenseTB;
import com.evderex.ztjtest.databaseutils.IncomeTB;
import com.evderex.ztjtest.databaseutils.RecordTB;
import com.evderex.ztjtest.databaseutils.TaskTB;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Every field below is shared by the listeners, dialogs and load methods, so any of them may be
 * rewritten by the next spinner selection.
 */
public class BirdsFragment extends Fragment implements View.OnClickListener{

    View view;
    ImageButton btn_overflow;
    FloatingActionButton btn_new_entry;
    TextView tabPresence;

    /**
     * Holds the last total text built by loadIncomeInfo or loadExpenseInfo; loadExpenseInfo runs
     * later on each selection, so its total overwrites the income one.
     */
    String total = "";
    String  age = "" ;
    String number = "";
    String id="";
    String entry_name="";
    String entryId="";
    String entryType="";
    /**
     * Count of tasks due around now, reset by loadTodaysActivities and incremented by getPending.
     */
    Integer pending = 0;
    /**
     * eName, eId, eTypes, eAges, eDates and eNumbers are parallel: index i in each describes the
     * same entry, and i equals the spinner position because eName backs the spinner adapter.
     */
    ArrayList<String> eName = new ArrayList<>();;
    ArrayList<String> eId = new ArrayList<>();
    ArrayList<String> eTypes = new ArrayList<>();
    ArrayList<String> eAges = new ArrayList<>();
    ArrayList<String> eDates = new ArrayList<>();
    ArrayList<String> eNumbers = new ArrayList<>();

    /**
     * Shared by loadIncomeInfo, loadExpenseInfo and loadDeathInfo, each of which clears it first,
     * so after a selection it holds only the rows of the last of these to run.
     */
    ArrayList<HashMap<String, String >> mData = new ArrayList<>();
    /**
     * Batch, count and date of each egg production record, filled in parallel by
     * loadEggproductionInfo.
     */
    ArrayList<String> sentryId = new ArrayList<>();
    ArrayList<String> snumber = new ArrayList<>();
    ArrayList<String> sdate = new ArrayList<>();

    //Spinner Adapter
    ArrayAdapter<String> adapter;

    /**
     * Raw bird count of the selected entry with no unit suffix, used to prefill the number field
     * of the edit dialog.
     */
    String no="";
    EditText ed_eage, ed_number;

    TextView txt_notifications, txt_expenses, txt_deaths, txt_eggs, txt_income, txt_entry, txt_date, txt_age, txt_number, txt_type, txt_id, txt_feedback, txt_remaining, txt_today;

    RelativeLayout deaths, eggs;
    LinearLayout activity, income, expenditure, parent_layout;

    Spinner eSpinner ;

    //Income database
    IncomeDBSQLiteHelper mIncomeDBSQLiteHelper;
    TransactionDBSQLiteHelper mTransactionDBSQLiteHelper;

    //Deaths
    DeathRecordsDBSQLiteHelper mDeathRecordsDBSQLiteHelper;
    /**
     * Death total as text; the tablet and onResume listeners parse it back into an int for the
     * remaining-bird count.
     */
    String deathTotal="";

    /**
     * Creates the income and death helpers with the host activity; the load methods create fresh
     * helpers again before each query.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mIncomeDBSQLiteHelper = new IncomeDBSQLiteHelper(getActivity());
        mDeathRecordsDBSQLiteHelper = new DeathRecordsDBSQLiteHelper(getActivity());
    }

    /**
     * Both branches must call initializeObjects before getAllFromDB, because getAllFromDB toggles
     * txt_feedback and parent_layout, and before loadAllEntries, which needs eSpinner.
     */
    @Override
    public View onCreateView ( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        //Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_followup, container, false);

        /** check for tablets i.e if the layout has the tablet view **/
        try {
            tabPresence = (TextView) view.findViewById(R.id.tablet);
        }catch (Exception e){}

        // A non-null tablet view selects the two-pane mode, where summary rows replace the
        // fragment in R.id.container instead of starting activities.
        if(tabPresence != null) {

            //Load default fragment
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            DefaultFragment default_frag = new DefaultFragment();

            // Puts the placeholder detail pane in the container before any entry is opened.
            fragmentTransaction.replace(R.id.container, default_frag);
            fragmentTransaction.commit();

            //init views
            initializeObjects();

            //Load all batches
            getAllFromDB();

            //Load all batches
            loadAllEntries();

            //Notify adapter
            adapter.notifyDataSetChanged();

            //Listeners
            btn_overflow.setOnClickListener(this);
            btn_new_entry.setOnClickListener(this);

            txt_deaths.setText("Death Records");
            txt_eggs.setText("Egg production Records");
            txt_income.setText("Income Records");

            // Selecting an entry fills every label from the parallel lists at the same position
            // and reloads all summaries for it.
            eSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // The placeholder item has no matching data in the other lists, so it is
                    // skipped to avoid reading past their empty contents.
                    if(!eSpinner.getSelectedItem().equals("未记录鸡群")){
                        entry_name = eName.get(position);
                        txt_entry.setText(entry_name);

                        //set the selected entry type
                        entryType = eTypes.get(position);
                        txt_type.setText(eTypes.get(position));
                        txt_date.setText("购进日 " + eDates.get(position));
                        no = eNumbers.get(position);

                        txt_number.setText(eNumbers.get(position) + " 只 ");
                        txt_age.setText(eAges.get(position));
                        txt_id.setText(eId.get(position));
                        entryId=eId.get(position);


                        loadIncomeInfo();
                        loadDeathInfo();
                        loadEggproductionInfo();
                        loadExpenseInfo();
                        IncomeDBSQLiteHelper db = new IncomeDBSQLiteHelper(getActivity());
                        // Remaining birds are the stored count minus sold and dead birds; for
                        // example 500 bought, 120 sold and 15 dead gives 500 - (120 + 15) = 365.
                        int soldbirds = db.getEntryTotalSold(eSpinner.getSelectedItem().toString());
                        mDeathRecordsDBSQLiteHelper = new DeathRecordsDBSQLiteHelper(getActivity());
                        deathTotal = Integer.toString( mDeathRecordsDBSQLiteHelper.getEntryTotalDead(eSpinner.getSelectedItem().toString()));
                        int deadbirds = Integer.parseInt(deathTotal);
                        // Integer.parseInt throws NumberFormatException if the stored count is not
                        // a whole number.
                        int Remainingbirds = Integer.parseInt(eNumbers.get(position)) - (soldbirds+deadbirds);
                        txt_remaining.setText("现存鸡只数: " + Remainingbirds);

                    }

                    // The egg row is hidden for either of the two type strings checked here; for
                    // the placeholder the type label is not updated, so the check uses whatever
                    // text it already shows.
                    if(txt_type.getText().toString().equals("肉鸡") || txt_type.getText().toString().equals("白羽肉鸡")){
                        eggs.setVisibility(View.GONE);
                    }else{
                        eggs.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            /** Calling income fragment
             */
            income.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Each row builds a Bundle with a title and the selected entry name, replaces
                    // the container's fragment and adds the change to the back stack, so Back
                    // returns to the previous detail pane.
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    Bundle args = new Bundle();
                    args.putString("title", "收入");
                    args.putString("entryName", entry_name);
                    EntryIncomeDetailFragment detail = new EntryIncomeDetailFragment();
                    detail.setArguments(args);

                    fragmentTransaction.replace(R.id.container, detail);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                }
            });

            /** Calling death fragment
             */
            deaths.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    Bundle args = new Bundle();
                    args.putString("title", "死亡");
                    args.putString("entryName", entry_name);
                    DeathFragment detail = new DeathFragment();
                    detail.setArguments(args);

                    fragmentTransaction.replace(R.id.container, detail);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                }
            });

            /** Calling Activity fragment
             */
            activity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    Bundle args = new Bundle();
                    args.putString("title", "Activities");
                    // This fragment receives entry_name under the key entry_id, unlike the other
                    // fragments, which read it as entryName.
                    args.putString("entry_id", entry_name);
                    NotificationListFragment detail = new NotificationListFragment();
                    detail.setArguments(args);

                    fragmentTransaction.replace(R.id.container, detail);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                }
            });

            /** Calling Egg fragment
             */
            eggs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The egg fragment gets only the title and entry name, while the egg activity
                    // opened from onClick also gets the entry id.
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    Bundle args = new Bundle();
                    args.putString("title", "产蛋");
                    args.putString("entryName", entry_name);
                    EggProductionFragment detail = new EggProductionFragment();
                    detail.setArguments(args);

                    fragmentTransaction.replace(R.id.container, detail);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                }
            });


            /** Calling Expense fragment
             */
            expenditure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Same pattern as the other rows: the expense fragment takes the container and
                    // is added to the back stack.
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    Bundle args = new Bundle();
                    args.putString("title", "成本");
                    args.putString("entryName", entry_name);
                    EntryExpenseDetailFragment detail = new EntryExpenseDetailFragment();
                    detail.setArguments(args);

                    fragmentTransaction.replace(R.id.container, detail);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                }
            });


            //If tablet is not available
        }else {

            //init views
            initializeObjects();

            //Load all batches
            getAllFromDB();

            //Load all batches
            loadAllEntries();

            //Notify adapter
            adapter.notifyDataSetChanged();

            //Listeners
            btn_overflow.setOnClickListener(this);
            btn_new_entry.setOnClickListener(this);
            // In single-pane mode every summary row routes to onClick, which starts an activity
            // for that row.
            activity.setOnClickListener(this);
            deaths.setOnClickListener(this);
            eggs.setOnClickListener(this);
            income.setOnClickListener(this);
            expenditure.setOnClickListener(this);

            txt_deaths.setText("Death Records");
            txt_eggs.setText("Egg production Records");
            txt_income.setText("Income Records");

            // Same as the tablet listener except that the count label uses a different suffix and
            // deadbirds is taken straight from the helper instead of parsing deathTotal.
            eSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    if(!eSpinner.getSelectedItem().equals("未记录鸡群")){
                        entry_name = eName.get(position);
                        txt_entry.setText(entry_name);
                        entryType = eTypes.get(position);
                        txt_type.setText(eTypes.get(position));
                        txt_date.setText("购进日 " + eDates.get(position));
                        no = eNumbers.get(position);
                        txt_number.setText(eNumbers.get(position) + " Birds ");
                        txt_age.setText(eAges.get(position));
                        txt_id.setText(eId.get(position));
                        entryId=eId.get(position);


                        loadIncomeInfo();
                        loadDeathInfo();
                        loadEggproductionInfo();
                        loadExpenseInfo();
                        IncomeDBSQLiteHelper db = new IncomeDBSQLiteHelper(getActivity());
                        int soldbirds = db.getEntryTotalSold(eSpinner.getSelectedItem().toString());
                        mDeathRecordsDBSQLiteHelper = new DeathRecordsDBSQLiteHelper(getActivity());
                        // The count is looked up by the spinner's selected text, which equals
                        // entry_name at this point since both come from eName.
                        int deadbirds= mDeathRecordsDBSQLiteHelper.getEntryTotalDead(eSpinner.getSelectedItem().toString());
                        int Remainingbirds = Integer.parseInt(eNumbers.get(position)) - (soldbirds+deadbirds);
                        txt_remaining.setText("现存鸡只数: " + Remainingbirds);
                    }

                    if(txt_type.getText().toString().equals("肉鸡") || txt_type.getText().toString().equals("白羽肉鸡")){
                        eggs.setVisibility(View.GONE);
                    }else{
                        eggs.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        }

        // The returned view is kept in the view field and used by initializeObjects and the
        // dialogs through the labels it holds.
        return view;
    }

    /**
     * Binds every widget field to the inflated layout; callers must run it before any method that
     * touches these fields, otherwise they are still null.
     */
    private void initializeObjects() {

        eSpinner = (Spinner) view.findViewById(R.id.e_spinner);

        //Relative layouts/linear layouts
        activity = (LinearLayout) view.findViewById(R.id.item_activity);
        deaths = (RelativeLayout) view.findViewById(R.id.item_deaths);
        eggs = (RelativeLayout) view.findViewById(R.id.item_egg_production);
        income = (LinearLayout) view.findViewById(R.id.item_income);
        expenditure = (LinearLayout) view.findViewById(R.id.item_expenses);

        //Image views
        btn_overflow = (ImageButton) view.findViewById(R.id.overflow);

        //Text views
        txt_entry = (TextView) view.findViewById(R.id.entry_name);
        txt_today = (TextView) view.findViewById(R.id.today);
        txt_id = (TextView) view.findViewById(R.id.entry_id);
        txt_date = (TextView) view.findViewById(R.id.date);
        txt_type = (TextView) view.findViewById(R.id.type);
        txt_number = (TextView) view.findViewById(R.id.number);
        txt_remaining = (TextView) view.findViewById(R.id.remaining);
        txt_age = (TextView) view.findViewById(R.id.ages);
        txt_notifications = (TextView) view.findViewById(R.id.notification);
        txt_income = (TextView)view.findViewById(R.id.income);
        txt_expenses = (TextView) view.findViewById(R.id.expenses);
        txt_eggs = (TextView)view.findViewById(R.id.eggs);
        txt_feedback = (TextView) view.findViewById(R.id.feedback);
        txt_deaths = (TextView)view.findViewById(R.id.deaths);

        //float action button
        btn_new_entry = (FloatingActionButton) view.findViewById(R.id.new_entry);

        //Linear layout
        parent_layout = (LinearLayout)view.findViewById(R.id.parent_layout);
    }

    /** Edit and Delete entry option **/
    public void showOverFlowDialog() {
        // A dialog with no title bar that offers edit and delete for the entry currently shown.
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_overflow);

        // The labels are built from the entry name shown at the time the dialog opens.
        String entryName = txt_entry.getText().toString();

        RelativeLayout edit = (RelativeLayout) dialog.findViewById(R.id.edit);
        RelativeLayout delete = (RelativeLayout) dialog.findViewById(R.id.delete);
        TextView txt_edit = (TextView) dialog.findViewById(R.id.txt_edit);
        TextView txt_delete = (TextView) dialog.findViewById(R.id.txt_delete);

        txt_edit.setText("编辑 " + entryName);
        txt_delete.setText("删除 " + entryName);
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each choice opens its own dialog and then dismisses this one.
                showEditDialog();
                dialog.dismiss();
            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog();
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    /**
     * Only the age and bird count fields take input; the name, type and age views show a notice
     * when tapped, and only the id, age and amount fields are written back.
     */
    public void showEditDialog() {

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_edit_record);

        TextView txt_eentry = (TextView) dialog.findViewById(R.id.gEntryName);
        TextView txt_etype = (TextView) dialog.findViewById(R.id.gType);
        ed_eage = (EditText)dialog.findViewById(R.id.gAge);
        ed_number = (EditText)dialog.findViewById(R.id.gNumber);

        // The id read from txt_id below becomes the row id passed to updateRecord, so it must be
        // the id of the selected entry.
        ImageButton done = (ImageButton)dialog.findViewById(R.id.done);

        //pick existing values
        id = txt_id.getText().toString();
        String eentryname = txt_entry.getText().toString();
        String eentrytype = txt_type.getText().toString();
        String eentrynumber = txt_number.getText().toString();
        String eage = txt_age.getText().toString();

        //set listeners
        txt_eentry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getActivity(), "名称不可改", Toast.LENGTH_SHORT).show();
            }
        });

        ed_eage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getActivity(), "日龄不可改", Toast.LENGTH_SHORT).show();
            }
        });

        txt_etype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getActivity(),  "类型不可改" , Toast.LENGTH_SHORT).show();
            }
        });


        //set
        txt_eentry.setText(eentryname);
        txt_etype.setText(eentrytype);
        // Prefilled with the raw count kept in no, not with txt_number, whose text carries a unit
        // suffix.
        ed_number.setText(no);
        ed_eage.setText(eage);

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Kept in the age and number fields rather than locals, so they hold the last
                // values submitted.
                age = ed_eage.getText().toString();
                number = ed_number.getText().toString();

                // An empty age or count only shows a toast and leaves the dialog open; neither
                // value is otherwise validated before saving.
                if(age.equals("")){Toast.makeText(getActivity(), "Enter age ", Toast.LENGTH_LONG).show();}else if(number.equals("")){Toast.makeText(getActivity(), "Enter number of birds", Toast.LENGTH_LONG).show();}else {

                //Save new details
                GrowthvDBSQLiteHelper db = new GrowthvDBSQLiteHelper(getActivity());
                RecordTB record = new RecordTB();
                // parseInt throws if txt_id does not hold a whole number.
                record.setId(Integer.parseInt(id));
                record.setAge(age);
                record.setAmount(number);

                // The position is read after the update but before loadAllEntries replaces the
                // adapter, so the same entry can be reselected.
                db.updateRecord(record);

                // A new adapter makes the spinner select again, and the listener set in onResume
                // shows every figure of the edited entry, which stays selected.
                int position = eSpinner.getSelectedItemPosition();
                loadAllEntries();
                eSpinner.setSelection(position);
                dialog.dismiss();
            }}
        });
        dialog.show();
    }


    /**
     * Asks for confirmation before deleting the entry whose id is shown in txt_id.
     */
    public void showDeleteDialog() {

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_delete_record);

        Button yes = (Button) dialog.findViewById(R.id.btn_yes);
        // This local Button named no hides the field no inside this method.
        Button no = (Button) dialog.findViewById(R.id.btn_no);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The id is read when Yes is tapped, not when the dialog opens.
                String id = txt_id.getText().toString();

                //Delete data from mSQLite db
                GrowthvDBSQLiteHelper db = new GrowthvDBSQLiteHelper(getActivity());
                db.deleteRecord(id);

                //Refresh
                // A new adapter selects the first remaining entry, and the listener set in onResume
                // shows all its figures. If none remain, eName holds only the placeholder.
                loadAllEntries();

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

    /**
     * Handles taps in single-pane mode plus the new entry and overflow buttons in both modes; each
     * activity receives the selected entry name in its extras.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.item_activity:
                // Calling Activities Activity
                Bundle aBundle = new Bundle();
                aBundle.putString("title" , "Activities");
                aBundle.putString("entryName", entry_name);
                Intent j = new Intent(getActivity() , EntryDetailsActivity.class);
                j.putExtras(aBundle);
                startActivity(j);
            break;
            case R.id.item_income:
                // Calling Income Activity
                Bundle iBundle = new Bundle();
                iBundle.putString("title" , "收入");
                iBundle.putString("entryName", entry_name);
                Intent m = new Intent(getActivity() , EntryIncomeDetailsActivity.class);
                m.putExtras(iBundle);
                startActivity(m);
                break;
            case R.id.item_expenses:
                // Calling Expense Activity
                Bundle exBundle = new Bundle();
                exBundle.putString("title" , "成本");
                exBundle.putString("entryName", entry_name);
                Intent n = new Intent(getActivity() , EntryExpenseDetailsActivity.class);
                n.putExtras(exBundle);
                startActivity(n);
                break;
            case R.id.item_deaths:
                //Calling Death Activity
                Bundle dBundle = new Bundle();
                dBundle.putString("title" , "死亡");
                dBundle.putString("entryName", entry_name);
                Intent k = new Intent(getActivity() , DeathActivity.class);
                k.putExtras(dBundle);
                startActivity(k);
                break;
            case R.id.item_egg_production:
                //Calling Egg Production Activity
                Bundle eBundle = new Bundle();
                eBundle.putString("title" , "产蛋");
                // The egg production activity is the only one that also receives the entry id.
                eBundle.putString("id", entryId);
                eBundle.putString("entryName", entry_name);
                Intent l = new Intent(getActivity() , EggProductionActivity.class);
                l.putExtras(eBundle);
                startActivity(l);
                break;
            // Starting NewEntryActivity passes no extras; onResume reloads the spinner when this
            // fragment returns to the foreground.
            case R.id.new_entry:
                //Calling NewEntryActivity
                Intent i = new Intent(getActivity(), NewEntryActivity.class);
                startActivity(i);
                break;
            case R.id.overflow:
                //Edit /Delete Record
                showOverFlowDialog();
                break;
            default:
                break;
        }
    }

    /**
     * getAllFromDB refills eName first, and the new adapter is then built over that same list;
     * setting an adapter makes the spinner select its first item again, which reruns the current
     * selection listener.
     */
    public void loadAllEntries(){
        getAllFromDB();
        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item,eName);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        eSpinner.setAdapter(adapter);
    }

    /**
     * Reads every income record of the selected entry into mData and writes either the empty-state
     * text or the entry's total into txt_income.
     */
    public void loadIncomeInfo(){
        mData.clear();
        mIncomeDBSQLiteHelper = new IncomeDBSQLiteHelper(getActivity());
        // Records are queried by the spinner's selected text, so the caller must have a real entry
        // selected rather than the placeholder.
        List<IncomeTB> mIncomes = mIncomeDBSQLiteHelper.getAllBatchIncomes(eSpinner.getSelectedItem().toString());
        for (IncomeTB income : mIncomes) {
            HashMap<String, String> mIncome = new HashMap<>();
            int myid =  income.getId();
            String name = income.getKEY_ITYPE();
            String date = income.getKEY_IDATE();
            String batch = income.getKEY_IBATCH();
            String ammount = income.getKEY_IAMOUNT();

            mIncome.put("id", "" + myid);
            mIncome.put("名称", name);
            mIncome.put("日期", date);
            mIncome.put("批次", batch);
            mIncome.put("数量", "数量: " + ammount);

            //  adding record to list
            mData.add(mIncome);
        }
        // With no records the total is not queried and total keeps its previous value.
        if(mData.isEmpty()){
            txt_income.setText("未有收入记录-> " + eSpinner.getSelectedItem().toString());
        }else{
            // A row whose keys all map to empty strings is added after the records, so a non-empty
            // list always ends with one blank row.
            HashMap<String, String> mIncome = new HashMap<>();
            mIncome.put("id", "");
            mIncome.put("名称", "");
            mIncome.put("批次", "");
            mIncome.put("数量", "");
            mIncome.put("日期", "");
            mData.add(mIncome);

            //Get total income
            mIncomeDBSQLiteHelper = new IncomeDBSQLiteHelper(getActivity());
            // The total comes from its own database query, not from summing the amounts collected
            // above.
            total = Integer.toString(mIncomeDBSQLiteHelper.getEntryTotalIncome(eSpinner.getSelectedItem().toString()));
            txt_income.setText("总收入 -> " + eSpinner.getSelectedItem().toString()+ ": " +total);
        }
    }

    /**
     * Same steps as loadIncomeInfo applied to expense records, ending with txt_expenses showing
     * the empty-state text or the total.
     */
    public void loadExpenseInfo(){
        mData.clear();
        mTransactionDBSQLiteHelper = new TransactionDBSQLiteHelper(getActivity());
        // Clearing mData first discards the rows loadIncomeInfo and loadDeathInfo left there.
        List<ExpenseTB> mExpenses = mTransactionDBSQLiteHelper.getAllBatchExpenses(eSpinner.getSelectedItem().toString());
        for (ExpenseTB expense : mExpenses) {
            HashMap<String, String> mExpense = new HashMap<>();
            int myid =  expense.getId();
            String name = expense.getExpense();
            String date = expense.getDate();
            String batch = expense.getKEY_TENTRY();
            String ammount = expense.getAmount();

            mExpense.put("id", "" + myid);
            mExpense.put("名称", name);
            mExpense.put("日期", date);
            mExpense.put("批次", batch);
            mExpense.put("数量", "数量: "  +ammount);

            //  adding record to list
            mData.add(mExpense);
        }
        if(mData.isEmpty()){
            txt_expenses.setText("未有成本记录-> " + eSpinner.getSelectedItem().toString());
        }else{

            // As with income, a blank row closes the non-empty list.
            HashMap<String, String> mExpense = new HashMap<>();
            mExpense.put("id", "");
            mExpense.put("名称", "");
            mExpense.put("批次", "");
            mExpense.put("数量", "");
            mExpense.put("日期", "");
            mData.add(mExpense);

            //Get total expense
            mTransactionDBSQLiteHelper = new TransactionDBSQLiteHelper(getActivity());
            // Overwrites the total field that loadIncomeInfo set during the same selection.
            total = Integer.toString(mTransactionDBSQLiteHelper.getEntryTotalExpense(eSpinner.getSelectedItem().toString()));
            txt_expenses.setText("总成本-> " + eSpinner.getSelectedItem().toString()+ ": " +total);
        }
    }

    /**
     * Collects death records of the selected entry into mData, then sets txt_deaths and
     * deathTotal; when there are no records deathTotal stays empty.
     */
    public void loadDeathInfo(){
        // Resets the label and deathTotal first, so values from a previously selected entry do not
        // carry over.
        txt_deaths.setText("");
        deathTotal = "";
        mData.clear();
        mDeathRecordsDBSQLiteHelper = new DeathRecordsDBSQLiteHelper(getActivity());
        // Each record's count is stored with a label prefix, while the total below comes from a
        // separate query.
        List<DeathTB> mdeaths = mDeathRecordsDBSQLiteHelper.getAllBatchDeaths(eSpinner.getSelectedItem().toString());
        for (DeathTB death : mdeaths) {
            HashMap<String, String> mDeath = new HashMap<>();
            int myid =  death.getROWDID();
            String batch = death.getKEY_DBATCH();
            String number = death.getKEY_NUMBER();
            String name = death.getKEY_DCAUSE();
            String date = death.getKEY_DDATE();

            mDeath.put("id", "" + myid);
            mDeath.put("名称", name);
            mDeath.put("批次", batch);
            mDeath.put("日期", date);
            mDeath.put("数量", "死亡总数: " + number);

            //  adding record to list
            mData.add(mDeath);
        }
        if(mData.isEmpty()){
            txt_deaths.setText("未有死亡记录 -> " + eSpinner.getSelectedItem().toString());
        }else{
            HashMap<String, String> mDeath = new HashMap<>();
            mDeath.put("id", "");
            mDeath.put("名称", "");
            mDeath.put("批次", "");
            mDeath.put("数量", "");
            mDeath.put("日期", "");
            mData.add(mDeath);

            //Get total deaths
            mDeathRecordsDBSQLiteHelper = new DeathRecordsDBSQLiteHelper(getActivity());
            // deathTotal holds the number as text, for example 15 becomes "15".
            deathTotal = Integer.toString(mDeathRecordsDBSQLiteHelper.getEntryTotalDead(eSpinner.getSelectedItem().toString()));
            txt_deaths.setText("死亡总数-> " + eSpinner.getSelectedItem().toString()+ ": " +deathTotal + " 只");
        }
    }

    /**
     * Counts the tasks due around now for the entry named in txt_entry and shows the count on the
     * badge.
     */
    private void loadTodaysActivities(String entry) {
        TaskDBSQLiteHelper db = new TaskDBSQLiteHelper(getActivity());
        pending = 0;
        // Every stored task is fetched and filtered here by comparing its entry name with the
        // label text.
        List<TaskTB> tasks = db.getAllTasks();
        for (TaskTB task : tasks) {
            // txt_entry must already show the selected entry, so this runs after the listener sets
            // it.
            if (task.getEntry().contentEquals(txt_entry.getText().toString())){
                String dates =task.getDueDate();
                getPending(dates);
            }
        }
        txt_today.setText("" + pending);

        // A count of zero uses the unselected circle; any other count uses the green one.
        if(pending==0){
            txt_today.setBackgroundResource(R.drawable.circle_unselect);
        }else{
            txt_today.setBackgroundResource(R.drawable.circle_green);
        }
    }

    /**
     * Loads egg records of the selected entry into three parallel lists and shows either the
     * empty-state text or the egg total in txt_eggs.
     */
    private void loadEggproductionInfo(){
        txt_eggs.setText("");
        sentryId.clear();
        snumber.clear();
        sdate.clear();
        EggProductionDBSQLiteHelper db = new EggProductionDBSQLiteHelper(getActivity());
        // Egg records are returned as DeathTB objects, whose batch, number and date getters supply
        // the three lists.
        List<DeathTB> mProduction = db.getAllBatchEggProduction(eSpinner.getSelectedItem().toString());
        for (DeathTB record : mProduction) {
            sentryId.add(record.getKEY_DBATCH());
            snumber.add(record.getKEY_NUMBER());
            sdate.add(record.getKEY_DDATE());
        }

        // An empty list shows the empty-state text, and the total query runs only when records
        // exist.
        if(sentryId.size() ==0){
            txt_eggs.setText("没有产蛋记录-> " + eSpinner.getSelectedItem().toString());
        }else{

        //Get total eggs
        String totalText = Integer.toString(db.getEntryTotalEggs(eSpinner.getSelectedItem().toString()));
        // The total comes from getEntryTotalEggs, not from summing snumber.
        txt_eggs.setText("产蛋总数-> " + eSpinner.getSelectedItem().toString()+ ": " +totalText+ " 个");
        }
    }

    //Get data from local DB
    void getAllFromDB(){
        //reset arraylists
        eName.clear();
        eId.clear();
        eTypes.clear();
        eAges.clear();
        eDates.clear();
        eNumbers.clear();

        // Rebuilds the six parallel entry lists from the growth database, or puts just the
        // placeholder into eName and shows the feedback view when no names are stored.
        GrowthvDBSQLiteHelper db = new GrowthvDBSQLiteHelper(getActivity());

        if (db.getEntryNames() !="") {
            txt_feedback.setVisibility(View.INVISIBLE);
            parent_layout.setVisibility(View.VISIBLE);

            // Each getter returns newline-joined values that are split here; all six arrays are
            // indexed by the same i, so each must have at least as many elements as names.
            String[] names = db.getEntryNames().split("\n");
            String[] ID = db.getEntryIds().split("\n");
            String[] types = db.getEntryTypes().split("\n");
            String[] ages = db.getEntryAges().split("\n");
            String[] dates = db.getEntryDates().split("\n");
            String[] numbers = db.getEntryNumber().split("\n");

            // Index 0 of each array is skipped; for a string such as "\nA\nB" the split gives "",
            // "A" and "B", and only A and B are kept.
            for (int i = 1; i<names.length ; i ++){
                eName.add(names[i]);
                eId.add(ID[i]);
                eTypes.add(types[i]);
                eAges.add(ages[i]);
                eDates.add(dates[i]);
                eNumbers.add(numbers[i]);
            }

        } else {
            // The placeholder is added only to eName, so the other five lists stay empty and the
            // spinner listeners must not read them for it.
            parent_layout.setVisibility(View.INVISIBLE);
            txt_feedback.setVisibility(View.VISIBLE);
            eName.add("未记录鸡群");
        }
    }


    /**
     * Requires adapter to exist, so onCreateView must have run first; it rebuilds the spinner and
     * installs the listener that also refreshes the task badge.
     */
    @Override
    public void onResume() {
        adapter.notifyDataSetChanged();
        // ArrayAdapter clears the list it was given, which is eName, before loadAllEntries refills
        // it.
        adapter.clear();
        loadAllEntries();
        // Runs the query a second time, clearing and refilling the same lists in place; the new
        // adapter holds eName, so it shows the refilled names.
        getAllFromDB();

        // This replaces the listener set in onCreateView, so from here on every selection also
        // calls loadTodaysActivities.
        eSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The placeholder is skipped because the other parallel lists are empty in that
                // case.
                if(!eSpinner.getSelectedItem().equals("未记录鸡群")){
                    entry_name = eName.get(position);
                    txt_entry.setText(entry_name);
                    entryType = eTypes.get(position);
                    txt_type.setText(eTypes.get(position));
                    txt_date.setText("购进日 "+ eDates.get(position));
                    txt_number.setText(eNumbers.get(position)+ " 只");
                    no = eNumbers.get(position);
                    txt_id.setText(eId.get(position));
                    txt_age.setText(eAges.get(position));
                    entryId=eId.get(position);


                    loadIncomeInfo();
                    loadDeathInfo();
                    loadEggproductionInfo();
                    loadExpenseInfo();
                    // Runs after txt_entry is set, since loadTodaysActivities matches tasks by
                    // that label.
                    loadTodaysActivities(entryId);

                    IncomeDBSQLiteHelper db = new IncomeDBSQLiteHelper(getActivity());
                    int soldbirds = db.getEntryTotalSold(eSpinner.getSelectedItem().toString());
                    DeathRecordsDBSQLiteHelper mDeathRecordsDBSQLiteHelper = new DeathRecordsDBSQLiteHelper(getActivity());
                    // Same remaining-bird formula as in onCreateView: stored count minus sold
                    // minus dead.
                    deathTotal = Integer.toString(mDeathRecordsDBSQLiteHelper.getEntryTotalDead(eSpinner.getSelectedItem().toString()));
                    int deadbirds = Integer.parseInt(deathTotal);
                    int Remainingbirds = Integer.parseInt(eNumbers.get(position)) - (soldbirds+deadbirds);
                    txt_remaining.setText("现存鸡只数: " + Remainingbirds);

                }

                // For the placeholder the type label keeps its old text, so the egg row follows
                // the previously shown type.
                if(txt_type.getText().toString().equals("肉鸡") || txt_type.getText().toString().equals("白羽肉鸡")){
                    eggs.setVisibility(View.GONE);
                }else{
                    eggs.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // super.onResume is called after the spinner has been rebuilt.
        super.onResume();
    }

    // Count a task as pending if it is due within the next day
    public void getPending(String milliseconds) {

        // Takes a due date as epoch milliseconds in text form; Long.parseLong throws if it is not
        // a number.
        Calendar c = Calendar.getInstance();
        Long now = c.getTimeInMillis();
        // Both times are cut to whole seconds before subtracting, so dateDiff is seconds until the
        // due date, negative if it has passed.
        Long dateDiff = (Long.parseLong(milliseconds)/1000) - (now/1000) ;
        // Long division truncates toward zero: a task due in 10 hours gives 36000 / 3600 / 24 = 0,
        // one due in 30 hours gives 1, and one due 5 hours ago gives -18000 / 86400 = 0.
        Long days = dateDiff/3600/24;
        // Because days is a whole number, this holds only when days is 0, that is for due dates
        // less than a day before or after now.
        if(days >= 0  && days <= .9){
            pending++;
        }
    }
}
