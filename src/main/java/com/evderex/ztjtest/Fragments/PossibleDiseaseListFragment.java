/*
 * Shows the disease names passed under "possibleDiseases" as a list and opens the detail for a
 * tapped name. It chooses between two layouts by looking for a view with id tablet. When that view
 * is present, it fills container_frag with DiagnosisDefaultFragment, and each tap replaces it with
 * a ResultFragment on the back stack. When the view is absent, each tap starts ResultActivity
 * instead. Both paths pass the same integer under the "head" key, chosen by comparing the tapped
 * text with five fixed labels, so a name matching none of them does nothing.
 */
package com.evderex.ztjtest.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evderex.ztjtest.Activities.ResultActivity;
import com.evderex.ztjtest.R;

import java.util.ArrayList;

public class PossibleDiseaseListFragment extends Fragment {
    Toolbar mToolbar ;
    ListView lv;
    View view;
    TextView tabPresence;
    /**
     * The list the adapter displays; item clicks read it by position, so row N is Diseases.get(N).
     */
    ArrayList<String> Diseases;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_possible_diseases, container, false);
        // The caller has to supply this list; its order is the row order on screen.
        Diseases  = getArguments().getStringArrayList("possibleDiseases");
         lv = (ListView)  view.findViewById(R.id.list);

        lv.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.list_item, R.id.label, Diseases));

        try
        {
            // When the inflated layout has no view with this id, tabPresence stays null and the
            // single-pane branch below runs.
            tabPresence = (TextView) view.findViewById(R.id.tablet);
        }catch (Exception e){}
        if(tabPresence !=null)
        {
            lv.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.list_item, R.id.label, Diseases));
            //Initial screen so that nothing appears next to listview
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            // Puts a placeholder in container_frag first.
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // This first replace is not added to the back stack, so pressing Back after later taps
            // comes back to this fragment.
            DiagnosisDefaultFragment default_frag  = new DiagnosisDefaultFragment();
            fragmentTransaction.replace(R.id.container_frag, default_frag);
            // Commit the transaction
            fragmentTransaction.commit();
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                {
                    // Each label check is a separate if, but the five labels differ, so at most
                    // one matches a tap. In the order checked, they map to 0, 1, 5, 3 and 2.
                    String text = Diseases.get(position);
                    Bundle args = new Bundle();
                    if(text.contentEquals("鸡球虫病")){
                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        args.putInt("head" ,0);
                        // The new ResultFragment gets "head" through setArguments before the
                        // transaction commits.
                        ResultFragment detail= new ResultFragment();
                        detail.setArguments(args);
                        fragmentTransaction.replace(R.id.container_frag, detail);
                        // addToBackStack lets Back undo this replace and restore what
                        // container_frag held before, either the default fragment or the previous
                        // result.
                        fragmentTransaction.addToBackStack(null);
                        // Commit the transaction
                        fragmentTransaction.commit();
                    }
                    if(text.contentEquals("新城疫")){
                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        args.putInt("head" ,1);
                        ResultFragment detail= new ResultFragment();
                        detail.setArguments(args);
                        fragmentTransaction.replace(R.id.container_frag, detail);
                        fragmentTransaction.addToBackStack(null);
                        // Commit the transaction
                        fragmentTransaction.commit();
                    }
                    // This label maps to 5, not 2; the values follow no list order. A new disease
                    // needs its own check with a matching head value here and in the single-pane
                    // branch.
                    if(text.contentEquals("传染性支气管炎")){
                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        args.putInt("head" ,5);
                        ResultFragment detail= new ResultFragment();
                        detail.setArguments(args);
                        fragmentTransaction.replace(R.id.container_frag, detail);
                        fragmentTransaction.addToBackStack(null);
                        // Commit the transaction
                        fragmentTransaction.commit();
                    }
                    if(text.contentEquals("鸡痘")){
                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        args.putInt("head" ,3);
                        ResultFragment detail= new ResultFragment();
                        detail.setArguments(args);
                        fragmentTransaction.replace(R.id.container_frag, detail);
                        fragmentTransaction.addToBackStack(null);
                        // Commit the transaction
                        fragmentTransaction.commit();
                    }
                    if(text.contentEquals("鸡传染性法氏囊病")){
                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        args.putInt("head" ,2);
                        ResultFragment detail= new ResultFragment();
                        detail.setArguments(args);
                        fragmentTransaction.replace(R.id.container_frag, detail);
                        fragmentTransaction.addToBackStack(null);
                        // Commit the transaction
                        fragmentTransaction.commit();
                    }
                }
            });
        }

        else {

            // Single-pane branch: the list fills the screen and each detail opens as a separate
            // activity.
            lv.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.list_item, R.id.label, Diseases));
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                {
                    String text = Diseases.get(position);

                    // Same key and values as the two-pane branch, delivered as Intent extras
                    // rather than fragment arguments, so ResultActivity reads "head" from its
                    // extras.
                    Bundle myPosition =  new Bundle();

                    if(text.contentEquals("鸡球虫病"))
                    {

                        myPosition.putInt("head" ,0);
                        Intent i = new Intent(getActivity(), ResultActivity.class);
                        i.putExtras(myPosition);
                        startActivity(i);
                    }
                    if(text.contentEquals("新城疫"))
                    {

                        myPosition.putInt("head" ,1);
                        Intent i = new Intent(getActivity(), ResultActivity.class);
                        i.putExtras(myPosition);
                        startActivity(i);
                    }
                    if(text.contentEquals("传染性支气管炎"))
                    {

                        myPosition.putInt("head" ,5);
                        Intent i = new Intent(getActivity(), ResultActivity.class);
                        i.putExtras(myPosition);
                        startActivity(i);
                    }
                    if(text.contentEquals("鸡痘"))
                    {

                        myPosition.putInt("head" ,3);
                        Intent i = new Intent(getActivity(), ResultActivity.class);
                        i.putExtras(myPosition);
                        startActivity(i);
                    }
                    if(text.contentEquals("鸡传染性法氏囊病"))
                    {

                        myPosition.putInt("head" ,2);
                        Intent i = new Intent(getActivity(), ResultActivity.class);
                        i.putExtras(myPosition);
                        startActivity(i);
                    }
                }
            });
        }
        return view;
    }

/**
 * Reports every menu item as handled without acting on it.
 */
@Override

public boolean onOptionsItemSelected(MenuItem item) {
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
