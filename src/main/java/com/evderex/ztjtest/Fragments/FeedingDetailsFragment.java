/*
 * Shows the feeding guide for one kind of bird as a series of growth stages, one stage at a time.
 * onCreateView reads the "type" argument, loads the matching three feed arrays plus the stage
 * titles and age ranges from resources, and shows stage 0. The next and prev buttons then move
 * through the stages. Both share the position counter, and each step replaces the list adapter
 * with the chosen stage's feed array.
 */
package com.evderex.ztjtest.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.evderex.ztjtest.Adapters.FeedsListAdapter;
import com.evderex.ztjtest.R;

public class FeedingDetailsFragment extends Fragment implements View.OnClickListener{

    /**
     * Feed lists for the three stages, filled by getFeedsArrays before feeds is built from them.
     */
    String[] chicks;
    String[] growers;
    String[] finishers;
    String[] feednames;
    String[] feedqty;
    /**
     * Stage-indexed feed lists: index i pairs with titles[i] and ages[i], so the resource arrays
     * must list the stages in the same order.
     */
    String[][] feeds;
    String[] ages;
    String[] titles;
    TextView txt_age;
    TextView txt_title;
    ListView listView;
    FeedsListAdapter adapter;
    ImageButton next;
    ImageButton prev;
    /**
     * Index of the stage the next button will show, one past the stage shown. Each fragment
     * starts on stage 0.
     */
    int position = 1;
    
    public FeedingDetailsFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);  
    }
        
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_feeding_details, container, false);
        titles = getActivity().getResources().getStringArray(R.array.age_titles_layers);
        ages = getActivity().getResources().getStringArray(R.array.age_ranges_layers);
        
        // Requires arguments holding "type"; any value other than "layers" takes the broiler
        // branch.
        if(this.getArguments().getString("type").contentEquals("layers")){
            getFeedsArrays("Layers");
            // getFeedsArrays must run first, because this array takes whatever chicks, growers and
            // finishers refer to at this point.
            String[][] feed = {chicks,growers,finishers};
            feeds = feed;
            titles = getActivity().getResources().getStringArray(R.array.age_titles_layers);
            ages = getActivity().getResources().getStringArray(R.array.age_ranges_layers);
        }
        else{
            getFeedsArrays("Broilers");
            String[][] feed = {chicks,growers,finishers};
            feeds = feed;
            titles = getActivity().getResources().getStringArray(R.array.age_titles_broil);
            ages = getActivity().getResources().getStringArray(R.array.age_ranges_broil);
        }
        
        txt_age = (TextView)view.findViewById(R.id.age_range);
        txt_title = (TextView)view.findViewById(R.id.title);
        listView = (ListView)view.findViewById(R.id.list);
        
        next = (ImageButton)view.findViewById(R.id.next);
        prev = (ImageButton)view.findViewById(R.id.prev);
        next.setOnClickListener(this);
        prev.setOnClickListener(this);
        txt_title.setText(titles[0]);
        txt_age.setText(ages[0]);
        adapter = new FeedsListAdapter(getActivity(), feeds[0]);
        listView.setAdapter(adapter);
        // Stage 0 has nothing before it, so prev starts hidden, and position already holds 1 to
        // match.
        prev.setVisibility(View.INVISIBLE);
        
        return view;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
        case R.id.next:
            prev.setVisibility(View.VISIBLE);
            // Shows the stage at position and advances. With three titles, the clicks show 1 and
            // then 2; the second click also hides next.
            txt_title.setText(titles[position]);
            txt_age.setText(ages[position]);
            // A new adapter is made for each stage instead of changing the old one's data.
            adapter = new FeedsListAdapter(getActivity(),feeds[position]);
            listView.setAdapter(adapter);
            // titles.length-1 is the last stage; feeds must have at least as many entries as
            // titles for this index to hold.
            if(position == (titles.length-1)){
                next.setVisibility(View.INVISIBLE);
            }
            position++;
            break;
        case R.id.prev:
            next.setVisibility(View.VISIBLE);
            // Steps back and shows the stage before position. At position 1 it shows stage 0 and
            // hides prev.
            position--;
            // After the decrement, position-1 is the stage to show, because position stays one
            // past the stage on screen.
            txt_title.setText(titles[position - 1]);
            txt_age.setText(ages[position - 1]);
            adapter = new FeedsListAdapter(getActivity(),feeds[position - 1]);
            listView.setAdapter(adapter);
            if(position == 1){
                prev.setVisibility(View.INVISIBLE);
            }
            break;
            default:
                break;
        }
        
    }
    
    /**
     * Picks the layer or broiler resource arrays by bird_type; anything not matching "Layers"
     * loads the broiler arrays.
     */
    private void getFeedsArrays(String bird_type) {
        if(bird_type=="Layers"){
            chicks = getActivity().getResources().getStringArray(R.array.layers_chicks);
            growers = getActivity().getResources().getStringArray(R.array.layers_growers);
            finishers = getActivity().getResources().getStringArray(R.array.layers_finishers);
        }
        else{
            chicks = getActivity().getResources().getStringArray(R.array.broilers_chicks);
            growers = getActivity().getResources().getStringArray(R.array.broilers_growers);
            finishers = getActivity().getResources().getStringArray(R.array.broilers_finishers);
        }
    }

}
