/*
 * Loads store records on a background AsyncTask through HandleJSON("market.php") and shows them in
 * this list, with a progress bar and loading text until the result arrives. fetchJSON is tried
 * first and fetchJSONC only when it returns false; a null result, or a "success" node other than
 * 1, shows a message in the empty view and a toast instead of a list. The finished task stores its
 * HandleJSON in mHandleJSON, which the row click handler reads to pack the tapped record into a
 * Bundle. That Bundle goes to a MapFragment in the detail pane on the two-pane layout, or to
 * MarketsMapActivity otherwise.
 */
package com.evderex.ztjtest.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.ListFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.evderex.ztjtest.Activities.MarketsMapActivity;
import com.evderex.ztjtest.R;
import com.evderex.ztjtest.utils.HandleJSON;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public class StoresListFragment3 extends ListFragment {

	ListAdapter adapter;
	HandleJSON mHandleJSON;
	/**
	 * Static, so these views are shared with the task; onCreateView reassigns them on every
	 * inflation, and onPostExecute updates whichever layout was inflated last.
	 */
	static ProgressBar mProgressBar;
	static TextView mEmptyNews;
	static TextView mLoadingText;
	View view;
	/**
	 * Keys read from each record map returned by getAllList(); TAG_ID, TAG_NAME and TAG_LOC also
	 * pick the three columns the adapter shows.
	 */
	private static final String TAG_ID = "pid";
	private static final String TAG_NAME = "name";
	private static final String TAG_DESC = "descr";
	private static final String TAG_EMAIL = "email";
	private static final String TAG_TEL = "tel";
	private static final String TAG_POBOX = "pobox";
	private static final String TAG_LAT = "lat";
	private static final String TAG_LONG = "long";
	private static final String TAG_LOC = "loc";

	/**
	 * Held weakly so this field does not keep the task alive; stopAsyncTask reads it to cancel the
	 * task.
	 */
	private WeakReference<MyAsyncTask> asyncTaskWeakRef;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With the instance retained, onCreate runs once across configuration changes, so only one
		// fetch starts, while onCreateView still runs again and rebinds the static views.
		setRetainInstance(true);
		setListAdapter(null);

		// Runs after the fragment is attached, so getActivity() gives the Context the task uses
		// for fetching and for the adapter.
		startNewAsyncTask();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		view = inflater.inflate(R.layout.all_fields_market, container, false);
		mProgressBar = (ProgressBar) view.findViewById(R.id.prog_list);
		mEmptyNews = (TextView) view.findViewById(R.id.tv_list_empty);
		mLoadingText = (TextView) view.findViewById(R.id.tv_loading);

		// The tablet marker view exists only in the two-pane layout; there a DefaultFragment fills
		// the detail pane until a row is tapped.
		if (view.findViewById(R.id.tablet) != null) {
			FragmentManager fragmentManager = getActivity()
					.getSupportFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager
					.beginTransaction();
			DefaultFragment def_frag = new DefaultFragment();

			fragmentTransaction.replace(R.id.container_market, def_frag);
			fragmentTransaction.commit();

		}

		return view;
	}

	@Override
	public void onViewCreated(View rootView, Bundle savedInstanceState) {
		super.onViewCreated(rootView, savedInstanceState);

		// get the listview
		ListView lv = getListView();

		// listening to single list item on click
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView,
					int position, long id) {

				Bundle myPosition = new Bundle();
				
				// The adapter was built from this same getAllList() result, so the row position
				// picks the matching record.
				HashMap<String, String> mymap = mHandleJSON.getAllList().get(position);
				 

				myPosition.putInt("id", position);
				myPosition.putString("heading", mymap.get(TAG_NAME));
				myPosition.putString("snippet", mymap.get(TAG_DESC));
				myPosition.putString("email", mymap.get(TAG_EMAIL));
				myPosition.putString("telephone", mymap.get(TAG_TEL));
				myPosition.putString("postOffice", mymap.get(TAG_POBOX));
				myPosition.putString("latitude", mymap.get(TAG_LAT));
				// The receiver gets these keys exactly as spelled here, including "Longitude" with
				// a capital L.
				myPosition.putString("Longitude", mymap.get(TAG_LONG));
				myPosition.putString("loc", mymap.get(TAG_LOC));
				myPosition.putString("rid", mymap.get(TAG_ID));

				// if it's on a tablet (two-pane layout)
				if (view.findViewById(R.id.tablet) != null) {

					FragmentManager fragmentManager = getActivity()
							.getSupportFragmentManager();
					FragmentTransaction fragmentTransaction = fragmentManager
							.beginTransaction();
					MapFragment store_frag = new MapFragment();

					store_frag.setArguments(myPosition);

					fragmentTransaction
							.replace(R.id.container_market, store_frag);
					// Back then returns to the detail pane that was showing before this map.
					fragmentTransaction.addToBackStack(null);
					fragmentTransaction.commit();

				}
                // if it's on a phone (one-pane layout)
				else {

					Intent i = new Intent(getActivity(),
							MarketsMapActivity.class);
					i.putExtras(myPosition);
					startActivity(i);
				}

			}
		});
	}

	private void stopAsyncTask() {

		// The reference is null if no task was started, and get() is null once the task has been
		// collected.
		MyAsyncTask asyncTask = asyncTaskWeakRef != null ? asyncTaskWeakRef.get() : null;
		if (asyncTask != null) {
			// After cancel, AsyncTask calls onCancelled instead of onPostExecute, so the views are
			// not updated.
			asyncTask.cancel(true);
			Log.i("stopAsyncTask() ", asyncTask.isCancelled() + "");
		}

	}

	@Override
	public void onDestroy() {

		// Cancels before super.onDestroy so a late result does not reach views that are being torn
		// down.
		stopAsyncTask();
		super.onDestroy();

	}

	private void startNewAsyncTask() {
		MyAsyncTask asyncTask = new MyAsyncTask(this);
		asyncTaskWeakRef = new WeakReference<MyAsyncTask>(asyncTask);
		asyncTask.execute(getActivity());

	}

	@SuppressWarnings("unused")
	private boolean isAsyncTaskPendingOrRunning() {
		return this.asyncTaskWeakRef != null
				&& this.asyncTaskWeakRef.get() != null
				&& !this.asyncTaskWeakRef.get().getStatus()
						.equals(AsyncTask.Status.FINISHED);
	}

	/**
	 * An inner, non-static class, so it writes the fragment's mHandleJSON and adapter fields
	 * directly; fragmentWeakRef serves only as the check before those updates.
	 */
	public class MyAsyncTask extends AsyncTask<Context, Void, HandleJSON> {

		private HandleJSON obj;
		Context mContext;
		private WeakReference<StoresListFragment3> fragmentWeakRef;

		private MyAsyncTask(StoresListFragment3 fragment) {
			this.fragmentWeakRef = new WeakReference<StoresListFragment3>(
					fragment);
		}

		@Override
		protected HandleJSON doInBackground(Context... params) {

			mContext = params[0];
			obj = new HandleJSON("market.php");
			// If fetchJSON and fetchJSONC both return false, obj becomes null, and onPostExecute
			// reads that as the no-network case.
			boolean flag = obj.fetchJSON(mContext);
			if (!flag) {
				boolean flagc = obj.fetchJSONC(mContext);
				if (!flagc) {
					obj = null;
				}
			}
			Log.i("obj ", obj + "");
			return obj;
		}

		@Override
		protected void onPostExecute(HandleJSON response) {
			super.onPostExecute(response);

			StoresListFragment3 fragment = this.fragmentWeakRef.get();
			// Skips all view updates if the fragment has already been collected.
			if (fragment != null) {

				Log.i("response ", response + "");
				// Assigned even when null, so the click handler always sees the latest result.
				mHandleJSON = response;

				ArrayList<HashMap<String, String>> mDataList;

				int success;

				// Updating the list on the UI thread
				if (response != null) {

					Log.i("response ", response + "");
					mDataList = response.getAllList();
					success = response.getJSONNodeInt("success");

					// Checking for success node in json
					if (success == 1) {
						adapter = new SimpleAdapter(mContext, mDataList,
								R.layout.list_field, new String[] {
										TAG_ID, TAG_NAME, TAG_LOC }, new int[] {
										R.id.pid, R.id.Storename,
										R.id.storelocation });

						setListAdapter(adapter);
						mProgressBar.setVisibility(View.INVISIBLE);
						mLoadingText.setText(" ");

					} else {
						String message = response.getMessage();
						mProgressBar.setVisibility(View.INVISIBLE);
						mLoadingText.setText("");
						mEmptyNews.setText(message);
						Toast.makeText(getActivity(), message,
								Toast.LENGTH_LONG).show();
					}
				} else {
					mProgressBar.setVisibility(View.INVISIBLE);
					mLoadingText.setText("");
					// A null response means both fetches failed, so a fixed message goes to the
					// empty view and to a toast.
					mEmptyNews.setText("网络未连接");
					Toast.makeText(getActivity(), "网络未连接", Toast.LENGTH_LONG)
							.show();
				}
			}
		}
	}

}
