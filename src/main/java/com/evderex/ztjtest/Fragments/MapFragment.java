/*
 * Shows one location on an embedded MapView, taken from the fragment's arguments. onCreateView
 * forwards onCreate to the MapView. Only when ConnectionDetector reports a connection does it read
 * the bundle, parse the "latitude" and "Longitude" strings to doubles and hand them with the map
 * to configMap; otherwise it shows a toast and leaves the map unconfigured. The lifecycle
 * overrides pass resume, pause, destroy and low memory on to the same MapView, and start and stop
 * EasyTracker tracking.
 */
package com.evderex.ztjtest.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.evderex.ztjtest.R;
import com.evderex.ztjtest.utils.ConnectionDetector;

import org.json.JSONArray;

public class MapFragment extends Fragment {

	View view;
	int position = 0;
	GoogleMap googleMap;
	MapView mapView;
	String TitleForEntry,SnippetForEntry,EmailForEntry,TelephoneForEntry,PoboxForEntry,latEntry,longEntry,realId;
	double LatitudeForEntry,LongitudeForEntry;
	JSONArray userinfo = null;
	Toolbar mToolbar;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ConnectionDetector cd = new ConnectionDetector(getActivity());
		boolean isInternetPresent = cd.isConnectingToInternet();
		view = inflater.inflate(R.layout.map_fragment, container, false);
		mapView = (MapView) view.findViewById(R.id.mapView);
		// The MapView gets onCreate with the same savedInstanceState before getMap is called
		// below, so it can set itself up and restore its own state.
		mapView.onCreate(savedInstanceState);

		if(isInternetPresent)
		{
			Bundle getDetails = getArguments();		
			// The caller must supply an argument bundle here; the longitude key is spelled
			// "Longitude" with a capital L and must be used exactly so.
			position = getDetails.getInt("id");
			TitleForEntry = getDetails.getString("heading");
			SnippetForEntry = getDetails.getString("snippet");
			EmailForEntry = getDetails.getString("email");
			TelephoneForEntry = getDetails.getString("telephone");
			PoboxForEntry = getDetails.getString("postOffice");
			latEntry = getDetails.getString("latitude");
			longEntry = getDetails.getString("Longitude");
			realId = getDetails.getString("rid");
			// Double.parseDouble turns "12.5" into 12.5 but throws on a null or non-numeric
			// string, which ends onCreateView with an exception.
			LatitudeForEntry = Double.parseDouble(latEntry);
			LongitudeForEntry = Double.parseDouble(longEntry);
			configMap(mapView.getMap(), LatitudeForEntry, LongitudeForEntry);
			GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity());


		} else{
			Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_LONG).show();
		}

		return view;
	}


	/**
	 * Returns without touching the map when map is null or MapsInitializer.initialize throws;
	 * otherwise it centres, marks and zooms on (lat, lon).
	 */
	public void configMap(GoogleMap map, double lat, double lon) {
		if(map!=null)
		{
			try{
				MapsInitializer.initialize(getActivity());
			} catch (Exception e) { return;}

			map.setMyLocationEnabled(true);

			LatLng latlong =  new LatLng(lat, lon);
			CameraUpdate center = CameraUpdateFactory.newLatLng(latlong);

			map.animateCamera(center);

			map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
			map.setMyLocationEnabled(true);

			//marker
			LatLng LatLongMarker= new LatLng(lat, lon);
			// The marker's title and snippet are fixed text, not the heading or snippet read from
			// the arguments.
			map.addMarker(new MarkerOptions()
			.position(LatLongMarker)
			.title("Google Map")
			.snippet("No description"));

			map.moveCamera(CameraUpdateFactory.newLatLng(latlong));		


			// Target camera: the given point, zoom 19, facing north, tilted 90 degrees.
			CameraPosition cameraPosition = new CameraPosition.Builder()
			.target(latlong)      // Sets the center of the map to the location
			.zoom(19)                   // Sets the zoom
			.bearing(0)                // Sets the orientation of the camera to north
			.tilt(90)                   // Sets the tilt of the camera to 90 degrees
			.build();                   // Creates a CameraPosition from the builder
			map.animateCamera(CameraUpdateFactory.zoomIn());
			// This is the last camera call, so it is the position the sequence is meant to end on.
			map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));	

		}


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
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance(getActivity()).activityStart(getActivity());
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(getActivity()).activityStop(getActivity());
	}

	// The MapView gets the rest of its lifecycle forwarded too, as it got onCreate.
	@Override
	public void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	public void onPause() {
		// The MapView is paused and destroyed before the fragment's own super call, the reverse of
		// onResume, where super runs first.
		mapView.onPause();
		super.onPause();
	}

	@Override
	public void onDestroy() {
		mapView.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		mapView.onLowMemory();
	}
}
