/*
 * Full-screen dialog for changing the amount of one income record. The caller passes the record
 * id, date, amount and type, and onCreate shows them in the edit layout. The confirm button writes
 * the new amount through IncomeDBSQLiteHelper and then finishes the Activity that opened the
 * dialog, while cancel only dismisses the dialog.
 */
package com.evderex.ztjtest.Activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evderex.ztjtest.R;
import com.evderex.ztjtest.databases.IncomeDBSQLiteHelper;
import com.evderex.ztjtest.databaseutils.IncomeTB;

public class CustomEditDialog extends Dialog implements
android.view.View.OnClickListener {

    public Activity c;
    public Dialog d;
    public Button yes, no,bdate;
    TextView tvitype;
    EditText etiamount;
    public String selected;
    public String etentryid;
    public String etamount;
    public String ettype;
    public String etdate;
    LinearLayout linearLayout_number;
    private Context mContext;

    /**
     * Only stores the values, because the views do not exist until onCreate runs and fills them
     * in.
     */
    public CustomEditDialog(Activity a,String id,String date,String ammount,String type) {
        super(a);
        this.c = a;
        this.selected=id;
        this.etamount=ammount;
        this.etdate=date;
        this.ettype=type;
        
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView; the platform rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_edit_income);
        Window W = getWindow();
        W.setGravity(Gravity.FILL);
        W.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        W.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        etiamount=(EditText)findViewById(R.id.amount);
        etiamount.setText(etamount);


        tvitype=(TextView)findViewById(R.id.tvtype);
        tvitype.setText(ettype);
        bdate=(Button)findViewById(R.id.date_range);

        linearLayout_number=(LinearLayout)findViewById(R.id.llnumber);

        bdate.setText(etdate);


        yes = (Button) findViewById(R.id.btn_yes);
        no = (Button) findViewById(R.id.btn_no);
        yes.setOnClickListener(this);
        no.setOnClickListener(this);
        Toast.makeText(c,selected+","+ettype, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_yes:

            String new_amount = etiamount.getText().toString();


            // Only an empty box is rejected; the text is stored as a string, so no numeric check
            // is done here.
            if(new_amount.length() == 0){
                Toast.makeText(c, "Please enter amount", Toast.LENGTH_LONG).show();
                etiamount.requestFocus();
            }else{
                updateIncomeRecord(selected,new_amount,c);

                Toast.makeText(c, "记录已更新 ", Toast.LENGTH_LONG).show();
                // Finishing the host Activity closes the screen that opened the dialog, rather
                // than just closing the dialog.
                c.finish();
            }

            break;
        case R.id.btn_no:
            dismiss();
            break;
        default:
            dismiss();
            break;
        }
    }

    /**
     * Integer.parseInt needs the id given to the constructor to be a decimal integer, or it throws
     * NumberFormatException. Only the id and the amount are set on the record before updateRecord,
     * and the helper is closed right after.
     */
    private void updateIncomeRecord(String Id,String amount,Context context) { 

        IncomeDBSQLiteHelper db=new IncomeDBSQLiteHelper(context);
        IncomeTB record=new IncomeTB();
        record.setId(Integer.parseInt(Id));
        record.setKEY_IAMOUNT(amount);

        db.updateRecord(record);
        db.close();
    }

}
