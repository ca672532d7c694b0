/*
 * Stand-in for Play services' GooglePlayServicesUtil (Google Play services need Google's app).
 * The maps stand-in needs no service, so Play services always answer available.
 */
package com.google.android.gms.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

public class GooglePlayServicesUtil {

    public static int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    /** As the real one does for a status with nothing to fix, it gives no dialog. */
    public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
        return null;
    }
}
