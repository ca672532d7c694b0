/*
 * Shows a single diagnosis result: an index read from the fragment arguments picks matching
 * entries from five parallel arrays (a caption, a symptom text, a heading, a prevention text and
 * an image), and these fill the inflated layout's views. A button starts StoreListsActivity with a
 * "pos" value of 1.
 */
package com.evderex.ztjtest.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evderex.ztjtest.Activities.StoreListsActivity;
import com.evderex.ztjtest.R;

public class ResultFragment extends Fragment {
	TextView caption, body;
	ImageView zoom;
	int id;
	Button drugStoreBt;
	View view;
	
	TextView tail, heading, prevent;
	Toolbar mToolbar;
	
	
	
	/**
	 * The five arrays below are parallel and each holds seven entries. Index 1, for example,
	 * yields the second caption, R.string.newcastle, R.string.nc, R.string.newcastle_treatment and
	 * R.drawable.nc. A new entry must be added at the same position in all five arrays.
	 */
	String message[] = {
			"患鸡球虫病的病鸡粪便常带血",
			"头颈扭转为典型症状",
			"羽毛蓬松、神经麻痹",
			"鸡冠、脸和肉垂等部位有泡疹，但也可出现于其他部位",
			"鸡爪受到了真菌的感染",
			"表面粗糙的蛋",
			"典型症状为“劈叉”姿势"
			
	};
	int symptoms[] = {
			R.string.cosymptoms,
			R.string.newcastle,
			R.string.gumboro,
			R.string.foulPox,
			R.string.fungal_symptoms,
			R.string.infectiousBS,
			R.string.MarekS
	};
	
	int heads[] ={
			R.string.coccidiosis,
			R.string.nc, 
			R.string.g, 
			R.string.fp, 
			R.string.fungal,
			R.string.infectiousB,
			R.string.Marek
	};
	
	int prevention[] = {
			R.string.Coccidiosis_prevention,
			R.string.newcastle_treatment,
			R.string.gumboro_prevention,
			R.string.Fowl_pox_prevention,
			R.string.fungal_Infections_prevention,
			R.string.infectiousBP,
			R.string.MarekP
	};
	
	int images[] = {
			R.drawable.coci,
			R.drawable.nc,
			R.drawable.gumboro,
			R.drawable.pox,
			R.drawable.fungal,
			R.drawable.ib,
			R.drawable.malek
	};

	
	@Nullable
	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		
		view = inflater.inflate(R.layout.general_diagnosis, container, false);
		
		// Bundle.getInt gives 0 when "head" is absent, which selects the first entry of every
		// array.
		id = getArguments().getInt("head");
		
		body = (TextView) view.findViewById(R.id.disp);
		body.setText(symptoms[id]);
		ImageView si = (ImageView) view.findViewById(R.id.symptomImage);
		drugStoreBt = (Button) view.findViewById(R.id.drugStoreBt);
		caption = (TextView) view.findViewById(R.id.textCaption);
		heading = (TextView) view.findViewById(R.id.heading);
		heading.setText(heads[id]);
		prevent = (TextView) view.findViewById(R.id.prevention);
		prevent.setText(prevention[id]);

		caption.setText(message[id]);
		si.setImageResource(images[id]);
		
		// Runs after all the lookups above, so for this value it overrides the heading and symptom
		// text they set.
		if(id == 45){
			heading.setText("");
			body.setText("Your chicken seem normal. Nothing to worry about.");
			
		}
		
		
		drugStoreBt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Bundle myPosition = new Bundle();
				// The target activity receives the fixed value 1 under "pos", whatever result is
				// shown here.
				myPosition.putInt("pos", 1);
				
				Intent i = new Intent(getActivity(), StoreListsActivity.class);
				i.putExtras(myPosition);
				startActivity(i);
				
				
			}
		});
		

		
		return view;
	}
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
			
			
			// Every item falls to the default branch and returns true, which reports it as
			// handled.
			switch (item.getItemId()) {
			default:
				return true;
			}
		}
	
	
	
	
	@Override
	public void onResume() {
		
		super.onResume();
		
	}

}
