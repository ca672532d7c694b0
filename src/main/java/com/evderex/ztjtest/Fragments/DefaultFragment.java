package com.evderex.ztjtest.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The empty detail pane of the tablet layouts, shown while nothing is chosen yet.
 */
public class DefaultFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		TextView hint = new TextView(getActivity());
		hint.setText("请从列表中选择一项");
		return hint;
	}
}
