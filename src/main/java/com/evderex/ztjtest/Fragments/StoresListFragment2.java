/*
 * Loads a drug store list from the "drug.php" source in a background task, shows it in a list and
 * offers a refresh menu action. onCreate starts the task, and onCreateView stores the progress,
 * empty and loading views in static fields. onPostExecute builds the adapter or shows an error. A
 * tapped row's fields go either to a MapFragment in container_drug on two-pane layouts or to
 * DrugStoreMapActivity. Refresh clears the list and replaces the current task with a new one, and
 * onDestroy cancels an unfinished task.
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
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.evderex.ztjtest.Activities.DrugStoreMapActivity;
import com.evderex.ztjtest.R;
import com.evderex.ztjtest.utils.HandleJSON;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public class StoresListFragment2 extends ListFragment {

	View view;
	HandleJSON mHandleJSON;
	ListAdapter adapter;

	private static final String TAG_NAME = "name";
	private static final String TAG_DESC = "descr";
	private static final String TAG_ID = "pid";
	private static final String TAG_TEL = "tel";
	private static final String TAG_EMAIL = "email";
	private static final String TAG_LOC = "loc";
	private static final String TAG_POBOX = "pobox";
	private static final String TAG_LONG = "long";
	private static final String TAG_LAT = "lat";

	static ProgressBar mProgressBar;
	static TextView mEmptyNews, mLoadingText;
	private WeakReference<MyAsyncTask> asyncTaskWeakRef;

	public StoresListFragment2() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this call, onCreateOptionsMenu and onOptionsItemSelected are not called for this
		// fragment.
		setHasOptionsMenu(true);
		// Retaining the instance means rotation does not rerun onCreate, so the list is not
		// fetched again.
		setRetainInstance(true);
		setListAdapter(null);
		// Started before the view exists; the activity serves as the task's Context.
		startNewAsyncTask();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		view = inflater.inflate(R.layout.all_fields_drug, container, false);

		mProgressBar = (ProgressBar) view.findViewById(R.id.prog_list);
		mEmptyNews = (TextView) view.findViewById(R.id.tv_list_empty);
		mLoadingText = (TextView) view.findViewById(R.id.tv_loading);

		// Only a two-pane layout has a tablet view; there a DefaultFragment fills the detail
		// container until a row is tapped.
		if (view.findViewById(R.id.tablet) != null) {
			FragmentManager fragmentManager = getActivity()
					.getSupportFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager
					.beginTransaction();

			DefaultFragment def_frag = new DefaultFragment();
			fragmentTransaction.replace(R.id.container_drug, def_frag);
			fragmentTransaction.commit();
		}
		return view;
	}
	

	@Override
	public void onViewCreated(View rootView, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		ListView lv = getListView();
		mLoadingText.setText("");

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView,
					int position, long rowId) {

				Bundle myPosition = new Bundle();
				// Row position indexes the same list that backs the adapter, so row N maps to
				// entry N. Each JSON key is copied under a new Bundle key, for example "descr"
				// becomes "snippet".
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
					FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
					FragmentTransaction fragmentTransaction = fragmentManager
							.beginTransaction();

					MapFragment store_frag = new MapFragment();
					store_frag.setArguments(myPosition);
					fragmentTransaction.replace(R.id.container_drug, store_frag);
					// Back then restores the previous detail fragment in the container.
					fragmentTransaction.addToBackStack(null);
					fragmentTransaction.commit();
				} else {
					Intent i = new Intent(getActivity(),
							DrugStoreMapActivity.class);
					i.putExtras(myPosition);
					startActivity(i);

				}

			}

		});

	}

	private void stopAsyncTask() {
		// Null before the first start or once the task is collected; in either case nothing is
		// cancelled.
		MyAsyncTask asyncTask = asyncTaskWeakRef != null ? asyncTaskWeakRef.get() : null;
		if (asyncTask != null) {
			// After cancel, AsyncTask calls onCancelled instead of onPostExecute, so a stopped
			// load never touches the views.
			asyncTask.cancel(true);

			Log.i("stopAsyncTask() ", "" + asyncTask.isCancelled());
		}
	}

	@Override
	public void onDestroy() {

		stopAsyncTask();
		super.onDestroy();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.refresh, menu);
		super.onCreateOptionsMenu(menu, inflater);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.action_refresh:
			// Refresh first clears the list, then cancels the old task so its result cannot
			// overwrite the new one. It then starts a fresh task, because an AsyncTask instance
			// can execute only once.
			setListAdapter(null);
			mLoadingText.setText("");
			stopAsyncTask();
			startNewAsyncTask();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	private void startNewAsyncTask() {
		// Only a weak reference is kept, so this field does not by itself keep the task reachable.
		MyAsyncTask asyncTask = new MyAsyncTask(this);
		asyncTaskWeakRef = new WeakReference<>(asyncTask);
		asyncTask.execute(getActivity());
	}

	/**
	 * True only while the task is reachable and its status is not FINISHED.
	 */
	private boolean isAsyncTaskPendingOrRunning() {
		return this.asyncTaskWeakRef != null
				&& this.asyncTaskWeakRef.get() != null
				&& !this.asyncTaskWeakRef.get().getStatus()
						.equals(AsyncTask.Status.FINISHED);
	}

	/**
	 * As an inner class, the task assigns mHandleJSON and adapter of the enclosing fragment; its
	 * weak reference only guards onPostExecute.
	 */
	public class MyAsyncTask extends AsyncTask<Context, Void, HandleJSON> {

		private WeakReference<StoresListFragment2> fragmentWeakRef;
		private HandleJSON obj;
		Context mContext;

		private MyAsyncTask(StoresListFragment2 fragment) {
			this.fragmentWeakRef = new WeakReference<StoresListFragment2>(
					fragment);
		}

		@Override
		protected HandleJSON doInBackground(Context... params) {

			mContext = params[0];
			// The second fetch runs only when the first returns false. Null marks failure of both
			// fetches and later shows as no connection.
			obj = new HandleJSON("drug.php");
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
			// Skips all UI work once the fragment is no longer reachable.
			if (fragmentWeakRef.get() != null) {

				Log.i("response ", "" + response);

				// Set even when null, so a failed load also drops the earlier data.
				mHandleJSON = response;

				if (response != null) {
					Log.i("response ", "" + response);

					ArrayList<HashMap<String, String>> mDataList = response.getAllList();

					int success = response.getJSONNodeInt("success");
					// Only a "success" value of 1 fills the list, binding each entry's pid, name
					// and loc to the three TextViews of list_field.
					if (success == 1) {

						adapter = new SimpleAdapter(mContext, mDataList,
								R.layout.list_field,
								new String[] { TAG_ID, TAG_NAME, TAG_LOC },
								new int[] { R.id.pid, R.id.Storename,
										R.id.storelocation });

						setListAdapter(adapter);

						mProgressBar.setVisibility(View.INVISIBLE);
						mLoadingText.setText(" ");

					} else {

						// Any other success value puts the response's message in the empty view
						// and in a toast.
						String message = response.getMessage();
						mProgressBar.setVisibility(View.INVISIBLE);
						mLoadingText.setText("");
						mEmptyNews.setText(message);
						Toast.makeText(getActivity(), message,
								Toast.LENGTH_LONG).show();
					}

				} else {
					// Null response means both fetches failed, so the fixed not-connected text is
					// shown in the empty view and in a toast.
					mProgressBar.setVisibility(View.INVISIBLE);
					mLoadingText.setText("");
					mEmptyNews.setText("网络未连接");
					Toast.makeText(getActivity(), "网络未连接", Toast.LENGTH_LONG)
							.show();

				}

			}
		}
	}

}
