/*
 * Shows one place, passed in through intent extras, on a Google Map and lets the user open its
 * contact details and call it. onCreate needs a network connection before anything else; it then
 * copies the extras into fields, checks Google Play services, and only after that sets up the map,
 * adds a marker and moves the camera to it. The marker listener and the details menu item both
 * open ShowDetailsDialog, which reads the same shared fields. If there is no connection or Play
 * services check fails, no map and no listeners are set up.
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

public class MarketsMapActivity extends ActionBarActivity {
	
	/** Views */
	GoogleMap googleMap;
	Toolbar mToolbar;
	
	/** variables */
	String latEntry; 
	String longEntry;
	
	/**
	 * Text extras copied from the launching intent in onCreate. They stay null until then, and the
	 * marker listener and ShowDetailsDialog read them later.
	 */
	String TitleForEntry;
	String SnippetForEntry;
	String EmailForEntry;
	String TelephoneForEntry;
	String PoboxForEntry;
	String realId;
	
	/**
	 * Parsed from the latitude and Longitude string extras and used only for the first marker and
	 * camera position.
	 */
	double LatitudeForEntry;
	double LongitudeForEntry;
	
	/** Id passed in with the intent */
	int position = 0;
	
	/** JSON array for user info */
	JSONArray userinfo = null;
	
	
	/*
	 * (non-Javadoc)
	 * @see android.support.v7.app.ActionBarActivity#onCreate(android.os.Bundle)
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Connectivity is checked once, here. The result decides whether the screen goes on or
		// closes.
		ConnectionDetector cd = new ConnectionDetector(getApplicationContext());
	    boolean isInternetPresent = cd.isConnectingToInternet();
	    
	    setContentView(R.layout.activity_maps);
	    
	    // The toolbar must be set as the support action bar before the getSupportActionBar calls
	    // below.
	    mToolbar = (Toolbar) findViewById(R.id.toolbar);
	    setSupportActionBar(mToolbar);
		getSupportActionBar().setHomeButtonEnabled(true);  //add back arrow
	  	getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	  	getSupportActionBar().setHomeButtonEnabled(true);
	  	getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	  	
		final RadioGroup mapTypeSelector = (RadioGroup) findViewById(R.id.rg_views);
	    
	    /** check for internet first and foremost */
		if (isInternetPresent){
				
			/** Check for the interface that was transported here and retrieve value accordingly */
			Bundle getDetails = getIntent().getExtras();
			
			/** Begin Ini */
			position = getDetails.getInt("id");
			// getExtras() must not be null, so the launching intent has to carry these extras or
			// the first getInt fails.
			TitleForEntry = getDetails.getString("heading");
			SnippetForEntry = getDetails.getString("snippet");
			EmailForEntry = getDetails.getString("email");
			TelephoneForEntry = getDetails.getString("telephone");
			PoboxForEntry = getDetails.getString("postOffice");
			TitleForEntry = getDetails.getString("heading");
			latEntry = getDetails.getString("latitude");
			// Extra keys are case-sensitive: longitude is read under "Longitude" with a capital L,
			// while latitude is lowercase, so the sender must use the same spelling.
			longEntry = getDetails.getString("Longitude");
			realId = getDetails.getString("rid");
			
			/** End Initialization */
			
			/** Set values to a variable */
			LatitudeForEntry = Double.parseDouble(latEntry);
			// parseDouble throws NumberFormatException on malformed text and NullPointerException
			// on a missing extra, so both coordinates are required. For example, "6.5244" parses
			// to 6.5244.
			LongitudeForEntry = Double.parseDouble(longEntry);
			
			
			// Map setup and every listener below run only when this returns SUCCESS.
			int status = GooglePlayServicesUtil
					.isGooglePlayServicesAvailable(getBaseContext());
	
			/** check if we got the google play services or not */
			if (status != ConnectionResult.SUCCESS) {
				
				// The error dialog lets the user resolve the Play services problem; on this path
				// the map stays uninitialized.
				int requestCode = 10;
				Dialog dialog = GooglePlayServicesUtil.getErrorDialog(status,
						this, requestCode);
				dialog.show();
	
			} else {
				
				/** Go ahead with Map Initialization process and show dialog after */
				intializeMaps(); 
				
				// This must follow intializeMaps, because locatePlaceOnMap uses googleMap
				// directly.
				locatePlaceOnMap(LatitudeForEntry,
						LongitudeForEntry, TitleForEntry, SnippetForEntry);
				
				googleMap.setOnMarkerClickListener(
				new GoogleMap.OnMarkerClickListener() {
					
					public boolean onMarkerClick(Marker marker) {
						
						Bundle details = new Bundle();
						
						/** Pack things up */
						details.putString("heading", TitleForEntry);
						details.putString("snippet", SnippetForEntry);
						details.putString("email", EmailForEntry);
						details.putString("telephone", TelephoneForEntry);
						details.putString("postOffice", PoboxForEntry);
						
						/** Intent for the details interface; the details are shown in a dialog instead */
						Intent i = new Intent(MarketsMapActivity.this, DetailsActivity.class);
						i.putExtras(details);
						ShowDetailsDialog();
						
						// Returning false keeps the map's default marker behaviour, so the info
						// window with title and snippet opens and the camera centres on the marker
						// behind the dialog.
						return false;
					}
				});
			
			
				mapTypeSelector.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// Any checked id other than these three leaves the map type unchanged.
						if (checkedId == R.id.rb_normal){
							googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
						}
						else if (checkedId == R.id.rb_satellite){
							// The satellite button selects HYBRID, which is satellite imagery with
							// road and place labels, not plain MAP_TYPE_SATELLITE.
							googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
						}
						else if (checkedId == R.id.rb_terrain){
							googleMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
						}
						
					}
				});
				
			}
			
		}
		else{
			// Without a connection the activity closes right after the toast.
			Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_LONG).show();
			finish();
		}
		
	}

	/**
	 * This method points to the location on the map with a moving camera
	 * @param latitude
	 * @param Longitude
	 * @param title
	 * @param snippet
	 */
	private void locatePlaceOnMap(double latitude, double Longitude, String title, String snippet){
		// Adds the marker first, then moves the camera in three steps: an instant jump to the
		// point, a one-level zoom-in animation, and a last animation to zoom 19, bearing 0 and
		// tilt 90 on the same point.
		markPlaceOnMap(latitude, Longitude, title, snippet);
		LatLng latLng = new LatLng(latitude, Longitude);
	       googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
	       googleMap.animateCamera(CameraUpdateFactory.zoomIn());
		   CameraPosition cameraPosition = new CameraPosition.Builder()
		   .target(latLng).zoom(19).bearing(0).tilt(90)
		   .build();
		
		googleMap.animateCamera(CameraUpdateFactory
		.newCameraPosition(cameraPosition));
	}

	
	
	/**
	 * This method puts a marker on the specified location
	 * @param latitude
	 * @param Longitude
	 * @param title
	 * @param snippet
	 */
	private void markPlaceOnMap(double latitude, double Longitude, String title, String snippet){
		
		LatLng position = new LatLng(latitude, Longitude);
		// Each call adds a new marker; earlier markers stay on the map.
		googleMap.addMarker(new MarkerOptions().position(position).title(title).snippet(snippet));
		
	}
	
	/**
	 * This method initializes the map
	 */
	public void intializeMaps() {
		
		// Assumes R.id.map in activity_maps is a SupportMapFragment, otherwise the cast fails.
		SupportMapFragment fm = (SupportMapFragment) getSupportFragmentManager()
		.findFragmentById(R.id.map);
		
		// getMap() returns the map synchronously, so this must run after setContentView has
		// created the fragment.
		googleMap = fm.getMap();
		// Turns on the device-location layer, which needs a location permission granted to the
		// app.
		googleMap.setMyLocationEnabled(true);
		googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
	}
	
	/*
	 * (non-Javadoc)
	 * @see android.app.Activity#onCreateOptionsMenu(android.view.Menu)
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		/** Create the menu */
		getMenuInflater().inflate(R.menu.mapsmenu, menu);
		return super.onCreateOptionsMenu(menu);
		
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onOptionsItemSelected(android.view.MenuItem)
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Every item counts as handled, including ones not matched here, because true is always
		// returned.
		switch (item.getItemId()) {
		case android.R.id.home:
			// Up/home just closes this screen.
			finish();
			break;
		case R.id.menu_details:
			ShowDetailsDialog();
			break;
		}
		return true;
	}
	

	/**
	 * Builds a new Dialog on each call from the details layout, fills its five text views from the
	 * shared fields, and wires the call and cancel buttons. A null field shows as empty text.
	 */
	@SuppressLint("SimpleDateFormat")
	private void ShowDetailsDialog() {
		/** Declarations */			
		final Dialog dialog = new Dialog(MarketsMapActivity.this, R.style.DialogSlideAnim);
		SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy  HH:mm:ss");
		Date calendar = new Date();
		
		/** Dialog layout is in details.xml */
		dialog.setContentView(R.layout.details);
		dialog.setTitle("");
		
		/** Ini.. */
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		
		TextView title = (TextView) dialog.findViewById(R.id.dt_heading);
		TextView email = (TextView) dialog.findViewById(R.id.dt_email);
		TextView pobox = (TextView) dialog.findViewById(R.id.dt_pobox);
		TextView location = (TextView) dialog.findViewById(R.id.dt_snippet);
		TextView phone = (TextView) dialog.findViewById(R.id.dt_telephone);
		Button dialogButton = (Button) dialog.findViewById(R.id.dt_cancel);
		Button dialogCall = (Button) dialog.findViewById(R.id.dt_call);
		
		title.setText(TitleForEntry);
		email.setText(EmailForEntry);
		pobox.setText(PoboxForEntry);
		location.setText(SnippetForEntry);
		phone.setText(TelephoneForEntry);
		
		/** Call button */
		dialogCall.setOnClickListener(new android.view.View.OnClickListener() {
    		public void onClick(View view) {
    			
    			
    			// The analytics event is sent first, and the call intent follows on the same
    			// click.
    			EasyTracker easyTracker = EasyTracker.getInstance(MarketsMapActivity.this);
    			easyTracker.send(MapBuilder
    			    .createEvent("ui_action",     // Event category (required)
    			                 "button_press",  // Event action (required)
    			                 "call_markets_button",   // Event label
    			                 null)            // Event value
    			    .build()
    			); 
    			
    			// Builds a tel: URI from the raw telephone extra; for example, "0244123456" gives
    			// "tel:0244123456", and a null extra gives "tel:null".
    			String toDial = "tel:"+TelephoneForEntry;
    			// ACTION_CALL places the call directly without opening the dialer. It needs the
    			// CALL_PHONE permission, and without it startActivity throws a SecurityException.
    			startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(toDial)));
    			dialog.dismiss();
    		}
    	});
		
		/** Cancel button processing */
		dialogButton.setOnClickListener(new android.view.View.OnClickListener() {
    		public void onClick(View v) {
    			
    			dialog.dismiss();
    		}
    	});
		
		dialog.show();
		
	}
	
	
	public void onLocationChanged(Location location) {
	}

	public void onProviderDisabled(String provider) {
	}

	public void onProviderEnabled(String provider) {
	}

	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	public void onMyLocationChange(Location location) {
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Pairs with activityStop in onStop so analytics records the period this screen is
		// visible.
		EasyTracker.getInstance(this).activityStart(this);
	}
	
	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
	
}
