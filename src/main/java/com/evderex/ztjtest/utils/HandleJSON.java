package com.evderex.ztjtest.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.evderex.ztjtest.R;
import com.evderex.ztjtest.filecache.CacheData;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads a JSON document from urlString, by network or file cache, and turns each userinfo entry
 * into a HashMap keyed by the tags below.
 */
public class HandleJSON {
	
	private String urlString = null;
	public volatile boolean parsingComplete = true;
	private JSONArray mJSONArray = null;
	private JSONObject mJson;
	/**
	 * Never cleared, so every successful parse appends to the rows left by earlier calls on the
	 * same instance.
	 */
	ArrayList<HashMap<String, String>> mDataList = new ArrayList<HashMap<String, String>>();
	private Thread thread;
	private HttpURLConnection conn;

	// JSONArray Node names
	//Getting info of user
	private static final String TAG_SUCCESS = "success";
	private static final String TAG_USERINFO = "userinfo";
	private static final String TAG_MSG = "message";
	
	//Parsing parameters on cavs
	private static final String TAG_ID = "pid";
	private static final String TAG_NAME = "name";
	private static final String TAG_LOC = "loc";
	private static final String TAG_POBOX = "pobox";
    private static final String TAG_TEL = "tel";
    private static final String TAG_DESC = "descr";
    private static final String TAG_LAT = "lat";
    private static final String TAG_LONG = "long";
    private static final String TAG_EMAIL = "email";

	
	private String mMsg = "";

	public HandleJSON(String url){
	    this.urlString = url;
	}
		
	/**
	 * Returns null when the key is absent or not an array; the caller then fails on length() and
	 * the parse returns false.
	 */
	private JSONArray getJSONArray(String mKey){
		JSONArray JA = null;
		try {
			JA = mJson.getJSONArray(mKey);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return JA;
	}
	
	
	/**
	 * Yields 0 when the key is missing or not an integer, so such a response takes the message
	 * branch.
	 */
	public int getJSONNodeInt(String mKey){
		int mNode = 0;
		
		try {
			mNode = mJson.getInt(mKey);	
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mNode;
	}
	
	/**
	 * Yields null when the key is missing, and that null becomes the message.
	 */
	private String getJSONNode(String mKey){
		String mNode = null;
		try {
			mNode = mJson.getString(mKey);	
		} catch (JSONException e) {
			e.printStackTrace();
		}		
		return mNode;
	}
	
	
	public void setMessage(String mMessage){
		this.mMsg = mMessage;	
	}
	
	public ArrayList<HashMap<String, String>> getAllList(){
		return mDataList;
	}
	
	public String getMessage(){
		return mMsg;
	}
	
	public void stopThread(){
		parsingComplete = false;
		if (thread != null) {
			thread.stop();
		}

	}

	/**
	 * conn is set only by the network fetches, so this throws before one of them has run.
	 */
	public int getConnectionTimeOut(){
		return conn.getConnectTimeout();
	}
	
	
	/**
	 * Throws for a position outside the list; returns null for a key the row lacks.
	 */
	public String getItem(int mPosition, String mKey){
		
		ArrayList<HashMap<String, String>> mAllData = getAllList();
		
		HashMap<String,String> mItem = mAllData.get(mPosition);
		
		return mItem.get(mKey);
	}
	
	/**
	 * Returns true both when rows were parsed and when success was not 1 and the server message
	 * was stored; false on null input or any parse error.
	 */
	@SuppressLint("NewApi")
	public boolean readAndParseJSON(String in) {
		boolean readDataComplt;
		int i = 0;
		if (in != null) {
			try {
				mJson = new JSONObject(in);
				 	i = getJSONNodeInt(TAG_SUCCESS); 
				if (i == 1) {
	
/************ This section of code stores user information into a HashMap using key/value pairs **************************/	
					
					
					// Getting Array of Users Information
					mJSONArray = getJSONArray(TAG_USERINFO);
					
					// looping through all cavs and stores each cav's information in its own hashmap
					for (int cav = 0; cav < mJSONArray.length(); cav++) {
						// getString throws if any of the nine fields is missing, which aborts the
						// loop; rows already added stay in mDataList.
						JSONObject c = mJSONArray.getJSONObject(cav);
				
						//parsing cavs information
						String id = c.getString(TAG_ID);
						String name = c.getString(TAG_NAME);
						String loc = c.getString(TAG_LOC);
						String pobox = c.getString(TAG_POBOX);
						
						String tel = c.getString(TAG_TEL);
						String desc= c.getString(TAG_DESC);
						String lat= c.getString(TAG_LAT);
						String lng= c.getString(TAG_LONG);
						String email= c.getString(TAG_EMAIL);
				
									// tmp hashmap for single cavs business
									HashMap<String, String> mTmpHashDataList = new HashMap<String, String>();	
										
									// adding each business plazo information to hash list
									mTmpHashDataList.put(TAG_ID, id);
									mTmpHashDataList.put(TAG_NAME,name);
									mTmpHashDataList.put(TAG_DESC,desc);
									mTmpHashDataList.put(TAG_LOC,loc);
									mTmpHashDataList.put(TAG_EMAIL,email);
									mTmpHashDataList.put(TAG_LAT,lat);
									mTmpHashDataList.put(TAG_LONG,lng);
									mTmpHashDataList.put(TAG_POBOX,pobox);
									mTmpHashDataList.put(TAG_TEL,tel);
									
									//adding list ot an array list
									mDataList.add(mTmpHashDataList);
									
				}
					//if reading is done
					readDataComplt = true;
				} else {
		
	/************ This section of code displays a message from the web service **************************/						
					//getting error message from JSON string
					String message = getJSONNode(TAG_MSG);
					//settinng the message
					this.setMessage(message);
					
					//the response was read, even though it carries no data
					readDataComplt = true;

				}
			} catch (Exception e) {
				/**************sample exception to handle any errors when getting data from web service ***************/
				e.printStackTrace();
				readDataComplt = false;

			}
		} else {
			
			/**************sample error message to the user when they are not connected to better network **********************/
			String message = "Check Your Internet Connectivity";
			//settinng the message
			this.setMessage(message);
			
			//if reading not done
			readDataComplt = false;
			return readDataComplt;
		}
		return readDataComplt;

	}

	/************************************* Method fetches, reads and parses JSON string **********************************************/	
	public boolean fetchJSON(Context context) {
		boolean readComplt = false;
		try {
			URL url = new URL(new URL(context.getString(R.string.store_server_url)), urlString);
			conn = (HttpURLConnection) url.openConnection();
			// The connect may wait up to 15 s and each read up to 10 s; a timeout ends the fetch
			// with false.
			conn.setReadTimeout(10000 /* milliseconds */);
			conn.setConnectTimeout(15000 /* milliseconds */);
			conn.setRequestMethod("GET");
			conn.setDoInput(true);
			// Starts the query
			conn.connect();
			InputStream stream = conn.getInputStream();
	        CacheData mCache = new CacheData();
	        if (stream != null){
	    		Log.i("Storing Data in Cache:", " true");
	    		mCache.deleteFile(context,urlString);
	        	mCache.putFile(context, urlString, stream);
	        	// putFile has read the response to its end, so the text is read back from the cache
	        	stream.close();
	        	stream = mCache.getFile(context, urlString);
	    		Log.i("Loading Data From Internet:", " true");
	        }else{
	    		Log.i("Loading Data From Internet:", " false");
	        }
	    	String mData = convertStreamToString(stream);
			//Read and parse JSON string
			readComplt = readAndParseJSON(mData);
			stream.close();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (conn != null) conn.disconnect();
			}
		return readComplt;
	}
	
	public boolean fetchJSONC(Context context) {
		boolean readComplt = false;
		try {
	        CacheData mCache = new CacheData();
	        // If nothing is cached the stream is null, the Scanner then throws, and the method
	        // returns false without setting a message.
	        InputStream inputStream = mCache.getFile(context, urlString);
	        if (inputStream != null){
	    		Log.i("Loading Data From Cache:", " true");
	        }else{
	    		Log.i("Loading Data From Cache:", " false");
	        }
	        
	    	String mData = convertStreamToString(inputStream);
			//Read and parse JSON string
			readComplt = readAndParseJSON(mData);
			inputStream.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		return readComplt;
	}
	
	public boolean fetchJSON() {
		boolean readComplt = false;
		try {
			URL url = new URL(urlString);
			conn = (HttpURLConnection) url.openConnection();
			conn.setReadTimeout(10000 /* milliseconds */);
			conn.setConnectTimeout(15000 /* milliseconds */);
			conn.setRequestMethod("GET");
			conn.setDoInput(true);
			// Starts the query
			conn.connect();
			InputStream stream = conn.getInputStream();
	    	String mData = convertStreamToString(stream);
			//Read and parse JSON string
			readComplt = readAndParseJSON(mData);
			stream.close();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (conn != null) conn.disconnect();
			}
		return readComplt;
	}
    /****************** Converts InputStream to String *********************************/

    static String convertStreamToString(InputStream is) {

        // The \\A delimiter matches only at the start of input, so next() returns the whole stream
        // as one token, and an empty stream gives an empty string.
        Scanner s = new Scanner(is).useDelimiter("\\A");
        return s.hasNext() ? s.next() : "";
    }
	
	
}
