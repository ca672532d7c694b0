/*
 * Edits the amount of one stored income record. Arguments supply the record's id, entry, type,
 * amount and date, which onCreateView shows. Pressing save writes the typed amount through
 * IncomeDBSQLiteHelper for that id and shows a confirmation toast. An activity implementing
 * CommunicationChannel is captured in onAttach and receives booleans via sendMessage.
 */
package com.evderex.ztjtest.Fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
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

import com.evderex.ztjtest.Activities.EditIncomeRecordsActivity;
import com.evderex.ztjtest.R;
import com.evderex.ztjtest.databases.IncomeDBSQLiteHelper;
import com.evderex.ztjtest.databaseutils.IncomeTB;

public class EditIncomeRecordsFragment extends Fragment {
    Button Save;
    public Button bdate;
    EditIncomeRecordsActivity editIncomeRecordsActivity;
    EditText etiamount;
    private Context mContext;
    Toolbar mToolbar;
    public String selected;
    public String ettype;
    public String etentryid;
    public String etdate;
    public String etamount;
    TextView tvitype, tventry;
    LinearLayout linearLayout_number;
    /**
     * Callback that the host activity implements; sendMessage forwards to it.
     */
    public interface CommunicationChannel {

        public void setCommunication(boolean msg);
    }
    CommunicationChannel mCommChListner = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        editIncomeRecordsActivity= new EditIncomeRecordsActivity();

        // Inflated with attachToRoot false so the fragment manager adds the view to container
        // itself.
        View layout = inflater.inflate(R.layout.activity_edit_income, container, false);

        etiamount = (EditText) layout.findViewById(R.id.amount);
        tvitype = (TextView) layout.findViewById(R.id.tvtype);
        tventry = (TextView) layout.findViewById(R.id.tventry);
        bdate = (Button) layout.findViewById(R.id.date_range);
        linearLayout_number = (LinearLayout) layout.findViewById(R.id.llnumber);
        Save = (Button) layout.findViewById(R.id.save_record);

        // getArguments must return a bundle with these keys, note the spelling "ammount". colid
        // must parse as an integer for updateIncomeRecord.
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

        Save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String new_amount = etiamount.getText().toString(); //Fetch income amount

                // Only an empty field is rejected; any other text, including non-numeric text, is
                // passed to updateIncomeRecord as the new amount.
                if (new_amount.length() == 0) {
                    Toast.makeText(getActivity(), "请输入总数", Toast.LENGTH_LONG).show();
                    etiamount.requestFocus();

                } else {

                    updateIncomeRecord(selected, new_amount, getActivity());

                    //Display message
                    Toast toast = Toast.makeText(getActivity(),"记录已更新 ",Toast.LENGTH_LONG);
                    toast.show();
                }

            }
        });

        return layout;

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Without the interface the listener stays null and sendMessage does nothing.
        if (activity instanceof CommunicationChannel) {

            mCommChListner = (CommunicationChannel) activity;

        }
    }
    //Sending message to the Activity
    public void sendMessage(boolean msg) {
        // The catch absorbs the NullPointerException raised when no listener was attached, as well
        // as any failure inside the callback.
        try {
            mCommChListner.setCommunication(msg);
        } catch (Exception e) {

        }
    }

    //Update Income Record in the Database
    private void updateIncomeRecord(String Id, String amount, Context context) {
        // A new helper is created and closed for each update, and the IncomeTB carries only the id
        // and the new amount. Integer.parseInt throws NumberFormatException if Id is not an
        // integer.
        IncomeDBSQLiteHelper db = new IncomeDBSQLiteHelper(context);
        IncomeTB record = new IncomeTB();
        record.setId(Integer.parseInt(Id));
        record.setKEY_IAMOUNT(amount);
        db.updateRecord(record);
        db.close();
    }
}
