package com.evderex.ztjtest.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnykov.fab.FloatingActionButton;
import com.evderex.ztjtest.R;

import java.util.ArrayList;
import java.util.Random;

/**
 * Shows one of eighteen tip strings at random; "next" draws a new random tip and "previous" steps
 * back through the tips already shown.
 */
public class InfectionPreventionFragment extends Fragment{
	int[] arrayAdvice = new int[]{R.string.one,R.string.two,R.string.three,R.string.four,R.string.five,R.string.six,R.string.seven,R.string.eight,R.string.nine,R.string.ten,R.string.elf,R.string.twelve,R.string.thirteen,R.string.fourteen,R.string.fifteen,R.string.sixteen,R.string.seventeen,R.string.eighteen};
	int currentSelectedTip;
	 TextView data;
	 Random random;
	/**
	 * prev and i are static, so the tip history and the step index are shared by every instance
	 * and outlive a recreated fragment; a new fragment's tip is the history's last entry, and
	 * prev.get(i) is the tip shown.
	 */
	static ArrayList<Integer> prev = new ArrayList<Integer>();
	FloatingActionButton tipsnext;
	FloatingActionButton tipsprev;
	static int i=0;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);	
		 View rootView = inflater.inflate(
				 R.layout.activity_infection_prevention, container, false);
		 data =(TextView) rootView.findViewById(R.id.myTips);
	   	 tipsnext=  (FloatingActionButton) rootView.findViewById(R.id.tipsButton);	
	   	 tipsprev=  (FloatingActionButton) rootView.findViewById(R.id.tipsPrev);
	     random = new Random();		
		 // nextInt(18) yields 0 to 17, one index per arrayAdvice entry; adding a tip means
		 // changing both.
		 currentSelectedTip = random.nextInt(18);		 
		 data.setText(Html.fromHtml(getResources().getString(arrayAdvice[currentSelectedTip])));
		 prev.add(currentSelectedTip);
		 i = prev.size() - 1;
		 
	   	 tipsnext.setOnClickListener(new View.OnClickListener() {
	   	 	public void onClick(View v) 
	   	 	{	    		
	   	 		random =  new Random();
	   	 		currentSelectedTip =  random.nextInt(18);
	   	     	data.setText(Html.fromHtml(getResources().getString(arrayAdvice[currentSelectedTip])));
	   	     	// the tips stepped back past are dropped, so the history ends at the tip shown.
	   	     	prev.subList(i + 1, prev.size()).clear();
	   	     	prev.add(currentSelectedTip);
	   	     	i++;	  
	   	     	tipsprev.setVisibility(View.VISIBLE);
	   	     	
	   	 	}
	   	    	        
	   	 });
	   	tipsprev.setOnClickListener(new View.OnClickListener() {
		   	 	public void onClick(View v) 
		   	 	{	  
		   	 		
		   	 		// Stepping back from i == 1 hides the button and trims
		   	 		// the history to its first entry.
		   	 		if(i==1)
		   	 		{
		   	 		v.setVisibility(View.INVISIBLE);
		   	 		
		   	 		prev.subList(1, prev.size()).clear();
		   	 		}
		   	 		// Any exception, such as an out-of-range index, leaves the text and i
		   	 		// unchanged.
		   	 		try{
		   	 			
		   	 		
		   	 		data.setText(Html.fromHtml(getResources().getString(arrayAdvice[prev.get(i-1)])));
		   	     	i--;
		   	 		}catch(Exception e)
		   	 		{
		   	 			
		   	 		}
		   	 	}});
	   	       
		   	 
		   	  
		 return rootView;
	}
}
