/*
 * Presents the bird categories as tappable tiles and opens the feeding details screen for the one
 * tapped. Each tile maps to one of two guides. The layer and egg kuroiler tiles send "layers", and
 * the broiler and meat kuroiler tiles send "broilers". The value goes in the "type" extra, the
 * same key FeedingDetailsFragment reads from its arguments. onStart and onStop report the host
 * activity to EasyTracker.
 */
package com.evderex.ztjtest.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.analytics.tracking.android.EasyTracker;
import com.evderex.ztjtest.Activities.FeedingDetailsActivity;
import com.evderex.ztjtest.R;

public class FeedingTipsFragment extends Fragment implements View.OnClickListener{
    
    LinearLayout layer;
    LinearLayout broilers;
    LinearLayout kuroilers;
    LinearLayout kuroilers_eggs;
    /**
     * Shared by every click; each tap overwrites "type" before the bundle is added to the Intent.
     */
    Bundle bundle = new Bundle();
    
    public FeedingTipsFragment() {
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = inflater.inflate(R.layout.activity_feeding_tip, container, false);
        layer = (LinearLayout)rootView.findViewById(R.id.layers);
        broilers = (LinearLayout)rootView.findViewById(R.id.broilers);
        kuroilers = (LinearLayout)rootView.findViewById(R.id.kuroilers_meat);
        kuroilers_eggs = (LinearLayout)rootView.findViewById(R.id.kuroilers_egss);
        layer.setOnClickListener(this);
        broilers.setOnClickListener(this);
        kuroilers.setOnClickListener(this);
        kuroilers_eggs.setOnClickListener(this);
        return rootView;
    }
    
    @Override
    public void onStart() {
        super.onStart();
        // Tied to the fragment's start and stop, so the tracking follows when this screen is
        // visible.
        EasyTracker.getInstance(getActivity()).activityStart(getActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
         EasyTracker.getInstance(getActivity()).activityStop(getActivity());
    }

    @Override
    public void onClick(View v) {
        // No default case is needed here: only the four tiles register this listener, so one of
        // these branches sets "type" on every click.
        switch(v.getId()){
        case R.id.layers:
            bundle.putString("type", "layers");
            break;
        case R.id.broilers:
            bundle.putString("type", "broilers");
            break;
        case R.id.kuroilers_egss:
            bundle.putString("type", "layers");
            break;
        case R.id.kuroilers_meat:
            bundle.putString("type", "broilers");
            break;
        }
        Intent intent = new Intent(getActivity(),FeedingDetailsActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
        
    }

}
