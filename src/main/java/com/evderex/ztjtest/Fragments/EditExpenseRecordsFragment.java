/*
 * Lets the user change the amount of one stored expense record. The caller passes the record's id,
 * entry, type, amount and date as arguments, and onCreateView shows them. The save button writes
 * the typed amount back through TransactionDBSQLiteHelper, keyed by the id. A host activity that
 * implements CommunicationChannelExpense is captured in onAttach and receives booleans through
 * sendMessageExpense.
 */
package com.evderex.ztjtest.Fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evderex.ztjtest.R;
import com.evderex.ztjtest.databases.TransactionDBSQLiteHelper;
import com.evderex.ztjtest.databaseutils.ExpenseTB;

public class EditExpenseRecordsFragment extends Fragment {
    Button edit;
    public Button bdate;
    EditText etiamount;
    private Context mContext;
    Toolbar mToolbar;
    View view;
    TextView tvtitle;
    public String selected;
    public String ettype;
    public String etentryid;
    public String etdate;
    public String etamount;
    TextView tvitype, tventry;
    LinearLayout linearLayout_number;
    boolean clicked=false;
    ExpenseFragment expenseFragment;
    /**
     * Implemented by the host activity to receive a boolean from this fragment.
     */
    public interface CommunicationChannelExpense {
        public void setCommunicationExpense(boolean msg);
    }

    CommunicationChannelExpense mCommChListner = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Reuses the income edit layout; the title text is replaced to mark it as an edit screen.
        view = inflater.inflate(R.layout.activity_edit_income,container,false);

        tvtitle = (TextView)view.findViewById(R.id.title);
        tvtitle.setText("编辑");
        etiamount = (EditText) view.findViewById(R.id.amount);
        tvitype = (TextView) view.findViewById(R.id.tvtype);
        tventry = (TextView) view.findViewById(R.id.tventry);
        bdate = (Button) view.findViewById(R.id.date_range);
        edit = (Button) view.findViewById(R.id.save_record);
        linearLayout_number = (LinearLayout) view.findViewById(R.id.llnumber);
        expenseFragment = new ExpenseFragment();

        // Arguments must be present and carry these keys, including the spelling "ammount". colid
        // must be an integer string because updateExpenseRecord parses it.
        Bundle bundle = getArguments();
        selected = bundle.getString("colid");
        etentryid = bundle.getString("batch");
        ettype = bundle.getString("name");
        etamount = bundle.getString("ammount");
        etdate = bundle.getString("date");

        tventry.setText(etentryid);
        tvitype.setText(ettype);
        bdate.setText(etdate);
        etiamount.setText(etamount);

        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String new_amount = etiamount.getText().toString(); //Fetch expense amount

                // An empty field shows a prompt and refocuses the input; otherwise the text is
                // passed on as typed.
                if (new_amount.length() != 0 && !etiamount.getText().toString().equals("")) {

                    updateExpenseRecord(selected, new_amount, getActivity());

                    Toast toast = Toast.makeText(getActivity(), "记录已更新 ", Toast.LENGTH_LONG);
                    toast.show();

                } else {
                    Toast.makeText(getActivity(), "请输入总数", Toast.LENGTH_LONG).show();
                    etiamount.requestFocus();
                }

            }
        });

        return view;

    }

    //Update Expense Record in the Database
    private void updateExpenseRecord(String Id, String amount, Context context) {
        // Opens a helper for each update and closes it afterwards; only the id and amount are set
        // on the ExpenseTB handed to it. Integer.parseInt throws NumberFormatException if Id is
        // not an integer.
        TransactionDBSQLiteHelper db = new TransactionDBSQLiteHelper(context);
        ExpenseTB record = new ExpenseTB();
        record.setId(Integer.parseInt(Id));
        record.setAmount(amount);
        db.updateExpenseRecord(record);
        db.close();

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If the activity does not implement the interface, mCommChListner stays null.
        if (activity instanceof CommunicationChannelExpense) {
            mCommChListner = (CommunicationChannelExpense) activity;

        }
    }

    //Communication between this Fragment and activity
    public void sendMessageExpense(boolean msg) {
        // Any exception is swallowed, including the one from a null listener, so the message is
        // silently dropped when no listener is attached.
        try {
            mCommChListner.setCommunicationExpense(msg);
        } catch (Exception ignored) {
        }
    }

}
