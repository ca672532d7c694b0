/*
 * Shows the details of one poultry disease. onCreate reads the "head" integer from the launching
 * intent and hands it to a ResultFragment through its arguments. The fragment is placed in the
 * container view, and the toolbar's up button closes the activity.
 */
package com.evderex.ztjtest.Activities;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evderex.ztjtest.Fragments.ResultFragment;
import com.evderex.ztjtest.R;

public class ResultActivity extends ActionBarActivity {
    /**
     * Seven short captions, one per disease, in the same order as the symptoms, heads, prevention
     * and images arrays below. All five arrays have seven entries, and one index picks the same
     * disease in each.
     */
    String[] message = {"患鸡球虫病的病鸡粪便常带血", "头颈扭转为典型症状", "羽毛蓬松、神经麻痹",
            "鸡冠、脸和肉垂等部位有泡疹，但也可出现于其他部位", "鸡爪受到了真菌的感染", "表面粗糙的蛋",
            "典型症状为“劈叉”姿势"};
    TextView heading,body,caption,tail,prevent;
    Button drugStoreBt;
    ImageView zoom;
    Bundle got;
    int id;
    Toolbar mToolbar;
    
    int[] symptoms = {
    		R.string.cosymptoms,
    		R.string.newcastle,
    		R.string.gumboro,
    		R.string.foulPox,
    		R.string.fungal_symptoms,
    		R.string.infectiousBS,
    		R.string.MarekS};
    
    int[] heads = {
    		R.string.coccidiosis,
    		R.string.nc,
    		R.string.g,
    		R.string.fp,
    		R.string.fungal,
    		R.string.infectiousB,
    		R.string.Marek};
    
    int[] prevention = {
    		R.string.Coccidiosis_prevention,
    		R.string.newcastle_treatment,
    		R.string.gumboro_prevention,
    		R.string.Fowl_pox_prevention,
    		R.string.fungal_Infections_prevention,
    		R.string.infectiousBP,
    		R.string.MarekP
    		};
    
    int[] images = {
    		R.drawable.coci,		
    		R.drawable.nc,
    		R.drawable.gumboro,
    		R.drawable.pox,
    		R.drawable.fungal,
    		R.drawable.ib,
    		R.drawable.malek
    		};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_details);
    	// The launching intent must carry extras. If the "head" key is absent, getInt gives 0.
    	id = getIntent().getExtras().getInt("head");

    	FragmentManager fragmentManager = getSupportFragmentManager();
    	FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    	Bundle args = new Bundle();
    	args.putInt("head",id);
    	ResultFragment details = new ResultFragment();
    	details.setArguments(args);
    	// replace puts the new fragment in place of any fragment already in the container.
    	fragmentTransaction.replace(R.id.container, details);
    	fragmentTransaction.commit();

        mToolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
       
    }
   
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates R.menu.empty; the only item handled below is the home button.
        getMenuInflater().inflate(R.menu.empty, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
            // Home finishes the activity, and every item returns true.
            switch (item.getItemId()){
            	case android.R.id.home:
            		finish();
            	break;
            }

        return true;
    }

	/**
	 * onStart and onStop only call the superclass.
	 */
	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}


}
