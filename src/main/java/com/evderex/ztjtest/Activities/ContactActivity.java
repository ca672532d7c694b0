/*
 * Contact screen offering several ways to reach fixed recipients. The send button passes the typed
 * text to an email chooser, the SMS button sends it directly through SmsManager, the call button
 * opens the dialer, and another button opens a chat in a separate messaging app. All handlers are
 * wired in onCreate after the views are looked up, and the send and SMS handlers read the message
 * box only when clicked. The chat button is shown only when appInstalledOrNot finds that app's
 * package, and the home arrow finishes the activity.
 */
package com.evderex.ztjtest.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.telephony.SmsManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.evderex.ztjtest.R;

public class ContactActivity extends ActionBarActivity {

	Toolbar mToolbar;
	ImageButton call,help,watsapp,sms;
	Button send;
	EditText ed;
	/**
	 * Fixed numbers used by the call, SMS and chat buttons; the chat number gets an smsto: prefix
	 * when its Intent is built.
	 */
	String phoneNo ="+8600000000001";
	String SmSphoneNo ="+8600000000001";
	String WhatsUpphoneNo ="+8600000000002";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact);
		mToolbar =(Toolbar)findViewById(R.id.toolbar); 
		setSupportActionBar(mToolbar);	
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		

		call=(ImageButton)findViewById(R.id.btn_call);
		help=(ImageButton)findViewById(R.id.btn_help);
		watsapp=(ImageButton)findViewById(R.id.btn_watsapp);
		sms=(ImageButton)findViewById(R.id.btn_sms);
		send=(Button)findViewById(R.id.btn_send);
		ed=(EditText)findViewById(R.id.ed_message);


		send.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// contentEquals("") treats only a truly empty box as empty, so a message made of
				// spaces passes and is emailed.
				if (ed.getText().toString().contentEquals(""))
				{
					ed.requestFocus();
					Toast.makeText(getApplicationContext(), "请编辑短消息", Toast.LENGTH_SHORT).show();
				}else 
				{
					sendEmail(ed.getText().toString());
				}

			}
		});
		
		help.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				goToNextActivity(ContactActivity.this,HelpActivity.class);
			}
		});
		
		
		sms.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
					String msg=ed.getText().toString();
					try{
						SmsManager smsManager=SmsManager.getDefault();
						// No sent or delivery PendingIntents are given, so the Toast below only
						// reports that no exception was thrown, not that the message arrived.
						smsManager.sendTextMessage(SmSphoneNo, null, msg, null, null);
						Toast.makeText(getApplicationContext(), "Message Sent", Toast.LENGTH_LONG).show();
					}
					catch(Exception ex)
					{
						Toast.makeText(getApplicationContext(), ex.getMessage().toString(),Toast.LENGTH_LONG).show();
						ex.printStackTrace();
					}
			}
		});


		call.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				call(phoneNo);
			}
		});

		watsapp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Uri uri = Uri.parse("smsto:"+WhatsUpphoneNo);  
				Intent it = new Intent(Intent.ACTION_SENDTO, uri);  
				// setPackage limits resolution to that one app, so startActivity opens it directly
				// instead of showing a chooser.
				it.setPackage("com.whatsapp");
				it.putExtra("sms_body", "The SMS text");  
				it.putExtra("chat", true);  
				startActivity(it); 
			}
		});


		// INVISIBLE hides the button and its word but keeps their space in the layout.
		boolean installed     =  appInstalledOrNot("com.whatsapp");  
		if(installed)  
		{  
			watsapp.setVisibility(View.VISIBLE);  
		}  
		else  
		{  
			watsapp.setVisibility(View.INVISIBLE);  
			findViewById(R.id.txt_watsapp).setVisibility(View.INVISIBLE);
		} 


	}



	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.empty, menu);
		return true;
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;

		default:
			break;
		}
		return true;
	}


	private void goToNextActivity(Context mFrom,Class mTo)
	{
		Intent mIntent=new Intent(mFrom,mTo);
		startActivity(mIntent);

	}

	public void sendEmail(String message)
	{
		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.setType("text/plain");
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {"info@contact.example"});  
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Evderex lite contact");
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, message);
		startActivity(Intent.createChooser(emailIntent, "发送邮件..."));
	}


	public void call(String phonenumber){

		// ACTION_DIAL only opens the dialer with the number filled in; the user still has to press
		// call, so no calling permission is needed.
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel",phonenumber, null));
		startActivity(intent);

	}




	/**
	 * getPackageInfo throws NameNotFoundException when the package is not installed, and that is
	 * turned into false; a normal return means the package is present.
	 */
	private boolean appInstalledOrNot(String packageName)   
	{  
		PackageManager pm = getPackageManager();  
		boolean app_installed = false;  
		try  
		{  
			pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);  
			app_installed = true;  
		}  
		catch (PackageManager.NameNotFoundException e)   
		{  
			app_installed = false;  
		}  
		return app_installed;  
	}  




}
