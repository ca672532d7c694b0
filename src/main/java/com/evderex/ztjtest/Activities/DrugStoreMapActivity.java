/*
 * Shows one drug store on a Google map and lets the user see its details and call it. onCreate
 * first checks connectivity; without a connection it shows a Toast and finishes. With a connection
 * it reads the store's fields from the Intent extras, checks Google Play services, then sets up
 * the map, places the marker, moves the camera, and wires the marker click and the map-type radio
 * group. The details dialog reads the same fields, so they must be filled before it opens. onStart
 * and onStop report the screen's visibility to the analytics tracker.
 */
package com.evderex.ztjtest.Activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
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

public class DrugStoreMapActivity extends ActionBarActivity {

	GoogleMap googleMap;
	String TitleForEntry,SnippetForEntry,EmailForEntry,TelephoneForEntry,PoboxForEntry,latEntry,longEntry;
	double LatitudeForEntry,LongitudeForEntry;
	Toolbar mToolbar;
	String realId;
	int position = 0;
	JSONArray userinfo = null;




	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ConnectionDetector cd = new ConnectionDetector(
				getApplicationContext());
		boolean isInternetPresent = cd.isConnectingToInternet();
		setContentView(R.layout.activity_maps);  
		mToolbar =(Toolbar)findViewById(R.id.toolbar); 
		setSupportActionBar(mToolbar);	
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		RadioGroup mapTypeSelector=(RadioGroup)findViewById(R.id.rg_views);


		if (isInternetPresent) {
			// Extras are read only on the connected path. The keys must match what the launching
			// screen puts in, including the capital L in "Longitude", and both coordinates arrive
			// as strings.
			Bundle getDetails=getIntent().getExtras();
			position = getDetails.getInt("id");
			TitleForEntry=getDetails.getString("heading");
			SnippetForEntry=getDetails.getString("snippet");
			EmailForEntry=getDetails.getString("email");
			TelephoneForEntry=getDetails.getString("telephone");
			PoboxForEntry=getDetails.getString("postOffice");
			TitleForEntry=getDetails.getString("heading");
			latEntry=getDetails.getString("latitude");
			longEntry=getDetails.getString("Longitude");
			realId=getDetails.getString("rid");

			// parseDouble throws NumberFormatException on a malformed coordinate and
			// NullPointerException if the extra is missing; for example "25.2" parses to 25.2.
			LatitudeForEntry=Double.parseDouble(latEntry);
			LongitudeForEntry=Double.parseDouble(longEntry);

			// Getting Google Play availability status
			int status = GooglePlayServicesUtil
					.isGooglePlayServicesAvailable(getBaseContext());

			// Showing status
			if (status != ConnectionResult.SUCCESS) { // Google Play Services are
				// not available
				int requestCode = 10;
				// No map is set up in this branch. The dialog built for the status lets the user
				// resolve the problem, and 10 is the request code it reports back with.
				Dialog dialog = GooglePlayServicesUtil.getErrorDialog(status,
						this, requestCode);
				dialog.show();
			} else { // Google Play Services are available

				// Getting reference to the SupportMapFragment
				intializeMaps();
				// intializeMaps has to run first, because locatePlaceOnMap and the listeners below
				// use the googleMap field it assigns.
				locatePlaceOnMap(LatitudeForEntry, LongitudeForEntry,TitleForEntry,SnippetForEntry);
				googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {

					@Override
					public boolean onMarkerClick(Marker marker) {


						Bundle dBundle = new Bundle();
						dBundle.putString("heading", TitleForEntry);
						dBundle.putString("snippet", SnippetForEntry);
						dBundle.putString("email", EmailForEntry);
						dBundle.putString("telephone", TelephoneForEntry);
						dBundle.putString("postOffice", PoboxForEntry);

						Intent i = new Intent(DrugStoreMapActivity.this,DetailsActivity.class);
						i.putExtras(dBundle); 
						ShowDetailsDialog();
						// Returning false keeps the map's default marker handling, which centres
						// the camera on the marker and opens its info window, alongside the
						// details dialog.
						return false;
					}
				});

				mapTypeSelector.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {

						// The satellite button selects the hybrid type, which shows satellite
						// images with road and place labels on top.
						if(checkedId == R.id.rb_normal)
							googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
						else if(checkedId == R.id.rb_satellite)
							googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
						else if(checkedId == R.id.rb_terrain)
							googleMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);

					}
				});


			}
		} else {
			Toast.makeText(getApplicationContext(),
					"No Internet Connection",Toast.LENGTH_LONG).show();
			finish();

		}

	}

	// Function to locate the place on the map
	private void locatePlaceOnMap(double latitude, double Longitude,String title,String snippet) {

		// Following line adds a marker to the given address
		markPlaceOnMap(latitude,Longitude,title,snippet);

		// The camera is moved instantly, then a zoom-in is animated. A second animation to the
		// final position follows at once (zoom 19, tilt 90, bearing 0 so north is up), and it
		// replaces the running zoom-in animation.
		LatLng latLng = new LatLng(latitude, Longitude);

		// Moving CameraPosition to given coordinates
		googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
		googleMap.animateCamera(CameraUpdateFactory.zoomIn());

		CameraPosition cameraPosition = new CameraPosition.Builder()
		.target(latLng).zoom(19).bearing(0).tilt(90).build();
		googleMap.animateCamera(CameraUpdateFactory
				.newCameraPosition(cameraPosition));

	}

	// Function to add marker to the location
	private void markPlaceOnMap(double latitude, double Longitude,String title,String snippet) {
		LatLng position = new LatLng(latitude, Longitude);
		googleMap.addMarker(new MarkerOptions().position(position).title(title).snippet(snippet));
	}


	public void intializeMaps()
	{
		SupportMapFragment fm = (SupportMapFragment) getSupportFragmentManager()
				.findFragmentById(R.id.map);

		// setMyLocationEnabled shows the device's location dot and button, which needs a location
		// permission to have been granted.
		googleMap = fm.getMap();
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

		switch (item.getItemId()) {
		case R.id.menu_details:
			ShowDetailsDialog();
			break;
			
		case android.R.id.home:
			finish();
			break;

		default:
			break;
		}
		// Returning true marks every item as handled, including ids that fall through to default.
		return true;
	}




	public void onProviderDisabled(String provider) {
	}

	public void onProviderEnabled(String provider) {
	}

	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	
	@SuppressLint("SimpleDateFormat")
	private void ShowDetailsDialog(){

		// Builds a fresh dialog on every call with the DialogSlideAnim style; the transparent
		// background lets the details layout supply its own shape.
		final Dialog dialog = new Dialog(this,R.style.DialogSlideAnim);

		SimpleDateFormat formatter5 = new SimpleDateFormat("dd/MM/yyyy  HH:mm:ss");
		Date expDate = new Date();

		dialog.setContentView(R.layout.details);
		dialog.setTitle("");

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


		// call button dials the store and closes the dialog

		dialogCall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				EasyTracker easyTracker = EasyTracker.getInstance(DrugStoreMapActivity.this);
				// Records an analytics event before dialling, so the tap is counted even if the
				// call then fails to start.
				easyTracker.send(MapBuilder
						.createEvent("ui_action",     // Event category (required)
								"button_press",  // Event action (required)
								"call_drug_stores_button",   // Event label
								null)            // Event value
								.build()
						);

				// ACTION_CALL places the call at once rather than opening the dialer, and it needs
				// the CALL_PHONE permission; the number is the telephone extra with a tel: prefix.
				String toDial = "tel:" + TelephoneForEntry;
				DrugStoreMapActivity.this.startActivity(new Intent(Intent.ACTION_CALL,
						Uri.parse(toDial)));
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
	
	
	@Override
  public void onStart() {
      super.onStart();
      // activityStart and activityStop are paired with the lifecycle so the tracker can measure
      // how long this screen is visible.
      EasyTracker.getInstance(this).activityStart(this);  
  }

  @Override
  public void onStop() {
      super.onStop();
      EasyTracker.getInstance(this).activityStop(this); 
  }


}
