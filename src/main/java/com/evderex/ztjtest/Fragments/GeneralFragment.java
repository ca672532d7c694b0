/*
 * Lists the disease names and opens the diagnosis result for the one tapped. The layout decides
 * the mode. When it contains the tablet marker view, the fragment puts a default pane in
 * R.id.container, and each tap swaps in a ResultFragment there. Otherwise each tap starts
 * ResultActivity. Both paths pass only the tapped row index, under "head".
 */
package com.evderex.ztjtest.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evderex.ztjtest.Activities.ResultActivity;
import com.evderex.ztjtest.R;

public class GeneralFragment extends Fragment implements AdapterView.OnItemClickListener{
    
    /**
     * Row order matters: the index of the tapped name is what gets sent as "head", so inserting or
     * reordering entries changes which index each name sends.
     */
    private static final String[] DISEASES = {"鸡球虫病", "新城疫", "鸡传染性法氏囊病", "鸡痘", "真菌感染 ", "传染性支气管炎", "鸡马立克病"};
    //UPDATE WHEN ADDING A DISEASE ""+"disease_name",
    ListView listView;
    Bundle transporter = new Bundle();
    TextView tabPresence; // present only in the tablet layout, where details are shown in a fragment
                          // instead of a separate activity

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,final Bundle savedInstanceState) {
        // Inflated without a parent, so layout params from container are not applied to the root.
        View aLayout = inflater.inflate(R.layout.fragment_general_diagnosis, null);

        listView = (ListView) aLayout.findViewById(R.id.list);
        
        try{
            // findViewById returns null rather than throwing when the view is absent, so
            // tabPresence ends up null on the phone layout.
            tabPresence = (TextView)aLayout.findViewById(R.id.tablet);            
            }catch (Exception e) {
        }
        
        if (tabPresence != null) { 
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            
            DiagnosisDefaultFragment default_frag = new DiagnosisDefaultFragment();
            // Fills the detail pane before any tap, without a back-stack entry, so it stays as the
            // base of the pane.
            fragmentTransaction.replace(R.id.container, default_frag);
            fragmentTransaction.commit();
            
            listView.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.list_item, R.id.label, DISEASES));
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view,int position, long id) {
                    
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    Bundle args = new Bundle();
                    args.putInt("head", position);
                    ResultFragment detail = new ResultFragment();
                    detail.setArguments(args);
                    fragmentTransaction.replace(R.id.container, detail);
                    // Each result is added to the back stack, so back returns to the previous
                    // result or to the default pane.
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                    
                }          
            });
        }
        else {
            listView.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.list_item, R.id.label, DISEASES));
            listView.setOnItemClickListener(this);
            listView.setVerticalScrollBarEnabled(false);
        }
        
        return aLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
         // ListView Clicked item value
        transporter.putInt("head",position);
        Intent intent = new Intent(getActivity(),ResultActivity.class);
        intent.putExtras(transporter);
        startActivity(intent);
    }
}
