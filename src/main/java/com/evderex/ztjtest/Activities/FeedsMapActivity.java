/*
 * Shows one place on a Google map and its contact details in a pop-up. onCreate reads the entry
 * from the launching intent's extras into fields. Only when a connection is present and Google
 * Play services report success does it initialize the map, drop a marker and wire the marker and
 * map-type listeners. The marker listener and the options menu both open ShowDetailsDialog, which
 * reads the same fields, and its call button dials the stored telephone. Without a connection the
 * activity shows a toast and finishes; without Play services only the error dialog appears and the
 * map is never set up.
 */
package com.evderex.ztjtest.Activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.evderex.ztjtest.R;
import com.evderex.ztjtest.utils.ConnectionDetector;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;

public class FeedsMapActivity extends ActionBarActivity {

	Toolbar mToolbar;
	String realId;
	/**
	 * Assigned in intializeMaps and null until then, so every map call in this class depends on
	 * that method having run first.
	 */
	GoogleMap googleMap;
	double LatitudeForEntry, LongitudeForEntry;
	int position = 0;
	JSONArray userinfo = null;
	/**
	 * Entry details copied from the intent extras in onCreate; the marker listener,
	 * ShowDetailsDialog and its call button all read these fields, so they must be set before the
	 * map is shown.
	 */
	String TitleForEntry, SnippetForEntry, latEntry, longEntry, PoboxForEntry,TelephoneForEntry,EmailForEntry;
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Connectivity is checked before anything else, so an offline launch finishes without
		// reading extras or touching the map.
		ConnectionDetector cd = new ConnectionDetector(getApplicationContext());
		boolean isInternetPresent = cd.isConnectingToInternet();

		setContentView(R.layout.activity_maps);

		mToolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(mToolbar);

		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// MapType radio buttons
		RadioGroup mapTypeSelector = (RadioGroup) findViewById(R.id.rg_views);

		if (isInternetPresent) {
			/*
			 * Receiving data from the calling activity using Bundles
			 */

			Bundle getDetails = getIntent().getExtras();

			// getExtras returns null when the intent carries no extras, so the caller must always
			// supply them; getInt yields 0 when "id" is absent.
			position = getDetails.getInt("id");
			TitleForEntry = getDetails.getString("heading");
			SnippetForEntry = getDetails.getString("snippet");
			EmailForEntry = getDetails.getString("email");
			TelephoneForEntry = getDetails.getString("telephone");
			PoboxForEntry = getDetails.getString("postOffice");

			TitleForEntry = getDetails.getString("heading");
			latEntry = getDetails.getString("latitude");
			longEntry =	getDetails.getString("Longitude");
			realId =	getDetails.getString("rid");
			// Keys are case-sensitive: the latitude comes from "latitude" and the longitude from
			// "Longitude". A missing key makes parseDouble throw NullPointerException, and a
			// non-numeric string makes it throw NumberFormatException; either one ends onCreate.
			LatitudeForEntry =	Double.parseDouble(latEntry);
			LongitudeForEntry = Double.parseDouble(longEntry);

			/*
			 * Checking for the availability of google play services
			 */

			int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getBaseContext());
			if (status != ConnectionResult.SUCCESS) { 
				 
				// Google Play Services are not available
				int requestCode = 10;
				// The request code is used if the error dialog launches a resolution activity for
				// a result; no map or listeners are set up in this branch.
				Dialog dialog = GooglePlayServicesUtil.getErrorDialog(status,this, requestCode);

				dialog.show();
			} else {

				// Google Play Services are available

				intializeMaps();

				// Must follow intializeMaps, which assigns googleMap.
				locatePlaceOnMap( LatitudeForEntry, LongitudeForEntry, TitleForEntry, SnippetForEntry);
				
				// Clicking the marker shows the details dialog
				googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {

					@Override
					public boolean onMarkerClick(Marker marker) {

						Bundle details = new Bundle();
						details.putString("heading", TitleForEntry);
						details.putString("snippet", SnippetForEntry);
						details.putString("email", EmailForEntry);
						details.putString("telephone", TelephoneForEntry);
						details.putString("postOffice", PoboxForEntry);
						Intent i = new Intent(FeedsMapActivity.this,DetailsActivity.class);

						i.putExtras(details);

						ShowDetailsDialog();

						// Returning false lets the map also perform its default marker behaviour,
						// centring on the marker and opening its info window, alongside the
						// details dialog.
						return false;
					}

				});

				mapTypeSelector.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						if(checkedId == R.id.rb_normal)
						{
							
							googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
						}
						else if(checkedId == R.id.rb_satellite)
						{
							// The satellite button selects the hybrid type, which draws satellite
							// imagery with road and place labels.
							googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
						}
						else if(checkedId == R.id.rb_terrain)
						{
							
							googleMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
						}
						
					}
				});

			}

		} else {
			// Internet connection is not present

			Toast.makeText(getApplicationContext(),
					"No Internet Connection", Toast.LENGTH_LONG).show();

			finish();
		}

	}

	/**
	 * Marks the given place on the map and moves the camera to it.
	 */
	private void locatePlaceOnMap(double latitude, double longitude, String title, String snippet) {
		// Adds the marker first, then jumps the camera to the place without animation, so the
		// animations that follow start from there.
		markPlaceOnMap(latitude, longitude, title, snippet);

		LatLng latLng = new LatLng(latitude, longitude);
	    googleMap.moveCamera( CameraUpdateFactory.newLatLng(latLng) );
	    // Starting the animation to cameraPosition below cancels this zoom-in. The camera
	    // therefore ends at zoom 19 over the place, facing north with tilt 90.
	    googleMap.animateCamera( CameraUpdateFactory.zoomIn());
	    CameraPosition cameraPosition = new CameraPosition.Builder()
	        .target(latLng)      // Sets the center of the map to the place
	        .zoom(19)                   // Sets the zoom
	        .bearing(0)                // Sets the orientation of the camera to north
	        .tilt(90)	               // Sets the tilt of the camera
	        .build();                   // Creates a CameraPosition from the builder
	    googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
	}

	private void markPlaceOnMap(double latitude, double longitude, String title, String snippet) {
		
		LatLng latLng = new LatLng(latitude, longitude);
		// Each call adds another marker and nothing removes earlier ones, so calling this twice
		// leaves two markers on the map.
		googleMap.addMarker(new MarkerOptions().position(latLng).title(title).snippet(snippet));
		
	}


	/**
	 * function to initialize the maps
	 */
	public void intializeMaps() {

		// The fragment is looked up in the activity_maps layout, so this must run after
		// setContentView.
		SupportMapFragment fm = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);

		googleMap = fm.getMap();

		/**
		 * Enabling my location button.
		 */
		googleMap.setMyLocationEnabled(true);
		googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
	}

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.mapsmenu, menu);


		return super.onCreateOptionsMenu(menu);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		// Every item returns true, including ones not matched, so the base class never handles
		// them; the home item closes the activity.
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();

			break;
		
		case R.id.menu_details:
			
			ShowDetailsDialog();
			break;
		
		default:
			break;
		}

		return true;
	}
	@SuppressWarnings("deprecation")
	@SuppressLint("SimpleDateFormat")
	private void ShowDetailsDialog() {

		
		// A new dialog is built on each call, using the DialogSlideAnim style; its views come from
		// the details layout set just below.
		final Dialog dialog = new Dialog(this, R.style.DialogSlideAnim);//current activity
		
		SimpleDateFormat df =  new SimpleDateFormat("dd/MM/yyyy  HH:mm:ss"); 
	
		Date CurrentDate = new Date();
		
		
		dialog.setContentView(R.layout.details);
		dialog.setTitle("");

		 // A transparent window background leaves only the details layout's own drawing visible.
		 dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		
		
		TextView title = (TextView) dialog.findViewById(R.id.dt_heading);
		TextView email = (TextView) dialog.findViewById(R.id.dt_email);
		TextView pobox = (TextView) dialog.findViewById(R.id.dt_pobox);
		TextView location = (TextView) dialog.findViewById(R.id.dt_snippet);
		TextView phone = (TextView) dialog.findViewById(R.id.dt_telephone);

		Button dialogButton = (Button) dialog.findViewById(R.id.dt_cancel);
		
		Button dialogCall = (Button) dialog.findViewById(R.id.dt_call);
		
		
		
		 // The text views show the fields as they stand when the dialog opens; a null field shows
		 // as empty text.
		 title.setText(TitleForEntry);
		 email.setText(EmailForEntry);
		 pobox.setText(PoboxForEntry);
		 location.setText(SnippetForEntry);
		 phone.setText(TelephoneForEntry);
		 
		
		dialogCall.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				/*
				 * Google Analytics - The call button pressed
				 */
				
				EasyTracker easyTracker = EasyTracker.getInstance(FeedsMapActivity.this);
				
				// Records the press as an analytics event before the call is placed.
				easyTracker.send(MapBuilder.createEvent("ui_action", 	// category
						  "button_press",    // action
						  "call_feed_button",  // label
						   null)          // value
						   .build()
						);
				
				// A null telephone turns this into "tel:null", because string concatenation writes
				// null as text.
				String toDial = "tel:" + TelephoneForEntry;
				
				// ACTION_CALL places the call directly instead of opening the dialer, and it needs
				// the CALL_PHONE permission.
				startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(toDial)));

				dialog.dismiss();
			}
		});

		dialogButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		 
		
		dialog.show();
	
	}

	public void onLocationChanged(Location location) {

	}

	public void onMyLocationChange(Location location) {
		
	}

	public void onProviderDisabled(String provider) {
		
	}

	public void onProviderEnabled(String provider) {
		
	}

	public void onStatusChanged(String provider, int status, Bundle extras) {
		
	}



	
	@Override
	public void onStart() {
	  super.onStart();
	  // Paired with activityStop in onStop, so the analytics library sees both when this screen
	  // starts and when it stops.
	  EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
	  super.onStop();
	  EasyTracker.getInstance(this).activityStop(this);
	}
}
