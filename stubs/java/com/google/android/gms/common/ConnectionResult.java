/*
 * Stand-in for Play services' ConnectionResult (Google Play services need Google's app): only the
 * status the app compares against.
 */
package com.google.android.gms.common;

public class ConnectionResult {

    public static final int SUCCESS = 0;
}
