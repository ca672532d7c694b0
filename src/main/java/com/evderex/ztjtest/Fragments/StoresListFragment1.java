/*
 * Loads a store list from the "feed.php" source in a background task and shows it in a list;
 * tapping a row passes that row's fields on to a map screen. onCreate starts the task before any
 * view exists, and onCreateView stores the progress, empty and loading views in static fields.
 * onPostExecute later uses those views to show the adapter or an error. The loaded HandleJSON is
 * kept in mHandleJSON, which the click handler reads by row position. On a layout with a tablet
 * view the map goes into container_feed; otherwise FeedsMapActivity is started.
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

import com.evderex.ztjtest.Activities.FeedsMapActivity;
import com.evderex.ztjtest.R;
import com.evderex.ztjtest.utils.HandleJSON;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public class StoresListFragment1 extends ListFragment {

	View view;
	HandleJSON mHandleJSON;
	ListAdapter adapter;

	private WeakReference<MyAsyncTask> asyncTaskWeakRef;

	private static final String TAG_NAME = "name";
	private static final String TAG_ID = "pid";
	private static final String TAG_DESC = "descr";
	private static final String TAG_TEL = "tel";
	private static final String TAG_EMAIL = "email";
	private static final String TAG_LOC = "loc";
	private static final String TAG_POBOX = "pobox";
	private static final String TAG_LONG = "long";
	private static final String TAG_LAT = "lat";

	static ProgressBar mProgressBar;
	static TextView mEmptyNews, mLoadingText;

	public StoresListFragment1() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Retaining the instance keeps this fragment across configuration changes, so onCreate
		// does not run again and the list is not reloaded on rotation.
		setRetainInstance(true);
		setListAdapter(null);
		
		// The task starts here, before onCreateView, so the fetch runs while the layout is
		// inflated; the activity is passed as its Context.
		startNewAsyncTask();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		view = inflater.inflate(R.layout.all_fields_feed, container, false);

		mProgressBar = (ProgressBar) view.findViewById(R.id.prog_list);
		mEmptyNews = (TextView) view.findViewById(R.id.tv_list_empty);
		mLoadingText = (TextView) view.findViewById(R.id.tv_loading);

		// Only a two-pane layout has a view with id tablet; there a DefaultFragment fills the
		// detail container until a row is tapped.
		if (view.findViewById(R.id.tablet) != null) {
			FragmentManager fragmentManager = getActivity()
					.getSupportFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager
					.beginTransaction();

			DefaultFragment def_frag = new DefaultFragment();
			fragmentTransaction.replace(R.id.container_feed, def_frag);
			fragmentTransaction.commit();
		}
		return view;
	}
	
	
	@Override
	public void onViewCreated(View rootView, Bundle savedInstanceState) {
		super.onViewCreated(rootView, savedInstanceState);
		
		ListView lv = getListView();
		mLoadingText.setText("");
		
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent,
					final View itemView, int position, long rowId) {

				Bundle myPosition = new Bundle();
				// Row position indexes the same list the SimpleAdapter was built from, so row N
				// maps to entry N. Each JSON key is copied under a new Bundle key, for example
				// "name" becomes "heading".
				HashMap<String, String> mymap = mHandleJSON.getAllList().get(
						position);

				myPosition.putInt("id", position);
				myPosition.putString("heading", mymap.get(TAG_NAME));
				myPosition.putString("snippet", mymap.get(TAG_DESC));
				myPosition.putString("email", mymap.get(TAG_EMAIL));
				myPosition.putString("telephone", mymap.get(TAG_TEL));
				myPosition.putString("postOffice",
						mymap.get(TAG_POBOX));
				myPosition.putString("latitude", mymap.get(TAG_LAT));
				myPosition.putString("Longitude", mymap.get(TAG_LONG));
				myPosition.putString("loc", mymap.get(TAG_LOC));
				myPosition.putString("rid", mymap.get(TAG_ID));

				if (view.findViewById(R.id.tablet) != null) {
					FragmentManager fragmentManager = getActivity()
							.getSupportFragmentManager();
					FragmentTransaction fragmentTransaction = fragmentManager
							.beginTransaction();

					MapFragment store_frag = new MapFragment();
					store_frag.setArguments(myPosition);
					fragmentTransaction.replace(R.id.container_feed, store_frag);
					// Adding to the back stack lets Back restore the previous detail fragment.
					fragmentTransaction.addToBackStack(null);
					fragmentTransaction.commit();
				} else {
					Intent i = new Intent(
						getActivity(),
						FeedsMapActivity.class);
					i.putExtras(myPosition);
					startActivity(i);
				}
			}
		});
				
	}

	/**
	 * Each call makes a new task because an AsyncTask can execute only once. Only a weak reference
	 * to the task is kept, for stopAsyncTask to use.
	 */
	private void startNewAsyncTask() {
		MyAsyncTask asyncTask = new MyAsyncTask(this);
		asyncTaskWeakRef = new WeakReference<>(asyncTask);
		asyncTask.execute(getActivity());
	}

	private void stopAsyncTask() {
		// The reference is null before any start, and its target may already have been collected;
		// in both cases nothing is cancelled.
		MyAsyncTask asyncTask = asyncTaskWeakRef != null ? asyncTaskWeakRef.get() : null;
		if (asyncTask != null) {
			// After cancel, AsyncTask calls onCancelled instead of onPostExecute, so a stopped
			// load never updates the views.
			asyncTask.cancel(true);

			Log.i("stopAsyncTask() ", "" + asyncTask.isCancelled());
		}
	}

	@Override
	public void onDestroy() {
		stopAsyncTask();
		super.onDestroy();
	}

	/**
	 * True only while the task is still reachable and its status is PENDING or RUNNING.
	 */
	private boolean isAsyncTaskPendingOrRunning() {
		return this.asyncTaskWeakRef != null
				&& this.asyncTaskWeakRef.get() != null
				&& !this.asyncTaskWeakRef.get().getStatus()
						.equals(AsyncTask.Status.FINISHED);
	}

	/**
	 * As an inner class, the task writes mHandleJSON and adapter of the enclosing fragment
	 * directly; its own weak reference only guards onPostExecute.
	 */
	public class MyAsyncTask extends AsyncTask<Context, Void, HandleJSON> {

		private WeakReference<StoresListFragment1> fragmentWeakRef;
		private HandleJSON obj;
		Context mContext;

		private MyAsyncTask(StoresListFragment1 fragment) {
			this.fragmentWeakRef = new WeakReference<StoresListFragment1>(
					fragment);
		}

		@Override
		protected HandleJSON doInBackground(Context... params) {

			mContext = params[0];
			// fetchJSONC is tried only when fetchJSON returns false. The result becomes null when
			// both fail, and onPostExecute reads null as no connection.
			obj = new HandleJSON("feed.php");
			boolean flag = obj.fetchJSON(mContext);
			if (!flag) {
				boolean flagc = obj.fetchJSONC(mContext);
				if (!flagc) {
					obj = null;
				}
			}
			Log.i("obj ", "" + obj);
			return obj;

		}

		@Override
		protected void onPostExecute(HandleJSON response) {
			super.onPostExecute(response);
			if (fragmentWeakRef.get() != null) {

				Log.i("response ", "" + response);

				// Assigned even when null, replacing any earlier list data.
				mHandleJSON = response;

				if (response != null) {
					Log.i("response ", "" + response);

					ArrayList<HashMap<String, String>> mDataList = response.getAllList();

					// Only a "success" node equal to 1 fills the list, binding the pid, name and
					// loc of each entry to the three TextViews of list_field.
					int success = response.getJSONNodeInt("success");
					if (success == 1) {

						adapter = new SimpleAdapter(
								mContext,
								mDataList,
								R.layout.list_field,
								new String[] { TAG_ID, TAG_NAME, TAG_LOC },
								new int[] { R.id.pid, R.id.Storename,
										R.id.storelocation });

						setListAdapter(adapter);

						mProgressBar.setVisibility(View.INVISIBLE);
						mLoadingText.setText(" ");

					} else {
	
						// Any other success value shows the response's message in the empty view
						// and as a toast.
						String message = response.getMessage();
						mProgressBar.setVisibility(View.INVISIBLE);
						mLoadingText.setText("");
						mEmptyNews.setText(message);
						Toast.makeText(getActivity(), message,
								Toast.LENGTH_LONG).show();
					}

				} else {
					// Both fetches failed, so the fixed not-connected text is shown in the empty
					// view and as a toast.
					mProgressBar.setVisibility(View.INVISIBLE);
					mLoadingText.setText("");
					mEmptyNews.setText("网络未连接");
					Toast.makeText(getActivity(),
							"网络未连接", Toast.LENGTH_LONG).show();

				}

			}
		}
	}

}
