/*
 * Hosts the fragment that edits one expense record. onCreate copies the record's extras into
 * fields, then passes them unchanged, under the same keys, to a new EditExpenseRecordsFragment
 * placed in the container. Edit notifications arriving through EditExpenseInterface are logged and
 * forwarded to whichever FragmentCommunicator has been assigned, so the activity relays the flag
 * between the two sides.
 */
package com.evderex.ztjtest.Activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evderex.ztjtest.Fragments.EditExpenseRecordsFragment;
import com.evderex.ztjtest.Interface.EditExpenseInterface;
import com.evderex.ztjtest.R;

public class EditExpenseRecordsActivity extends ActionBarActivity implements EditExpenseInterface{
	
	public String selected;
	public String etentryid;
	public String etamount;
	public String ettype;
	public String etdate;
	
	Toolbar mToolbar;
    
    
    //These are our UI controls
    TextView tventry,tvtitle,tvitype;
    EditText etiamount;
    public Button bdate;
    LinearLayout linearLayout_number;
    private Context mContext;
    public FragmentCommunicator fragmentCommunicator;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_record_details);
				
		mToolbar =(Toolbar)findViewById(R.id.toolbar);
		setSupportActionBar(mToolbar);	
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setTitle("成本记录");
		
		// Stretches the window to the full screen and hides the status bar through
		// FLAG_FULLSCREEN.
		Window W = getWindow();
        W.setGravity(Gravity.FILL);
        W.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        W.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        Bundle arguments=new Bundle();
		// getExtras is relied on to be non-null. The launching Intent has to carry the colid,
		// batch, name, ammount and date strings, and any missing key becomes null.
		arguments=getIntent().getExtras();
		selected=arguments.getString("colid");
		etentryid=arguments.getString("batch");
		ettype=arguments.getString("name");
		etamount=arguments.getString("ammount");
		etdate=arguments.getString("date");
		
		
		FragmentManager fragmentManager = getSupportFragmentManager();
	    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
	    Bundle args = new Bundle();
	    args.putString("colid", selected);
	    args.putString("batch", etentryid);
	    args.putString("name", ettype);
	    args.putString("ammount", etamount);
	    args.putString("date", etdate);
	    EditExpenseRecordsFragment details = new EditExpenseRecordsFragment();
	    details.setArguments(args);
	    // replace puts the fragment in R.id.container and swaps out any fragment already there;
	    // after a configuration change onCreate runs again and puts in a fresh instance.
	    fragmentTransaction.replace(R.id.container, details);
		fragmentTransaction.commit();	
		
	}

	
	
	
	 @Override
     public boolean onCreateOptionsMenu(Menu menu) {
                 // Inflate the menu; this adds items to the action bar if it is present.
                 getMenuInflater().inflate(R.menu.empty, menu);
                 return true;
     }
 
     @Override
     public boolean onOptionsItemSelected(MenuItem item) {
                 // Handle action bar item clicks here.
                 switch (item.getItemId()) {
                 case android.R.id.home:
                             finish();
                 break;
 
                 default:
                 break;
                 }
                 // Returning true marks every item as handled; only home does anything, and it
                 // finishes the activity.
                 return true;
     }




	@Override
	public void EditFlag(boolean edited) {
		Log.i("Expense Edit Clicked", edited+"");
		try
        {
            // fragmentCommunicator stays null until it is assigned from outside this class, and
            // until then the flag is only logged; any exception thrown by the receiver is
            // swallowed.
            if(fragmentCommunicator != null)
            {
                fragmentCommunicator.EditFlag(edited );
            }
        }catch(Exception e){}
		
	}
	
	/**
	 * Callback the activity uses to pass the edit flag on to whichever object has been set in
	 * fragmentCommunicator.
	 */
	public interface FragmentCommunicator
	{
	    public void EditFlag(boolean edited);
	}
	
	
	

}
