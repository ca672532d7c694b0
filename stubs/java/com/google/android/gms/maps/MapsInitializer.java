/*
 * Stand-in for Google Maps v2's MapsInitializer (its renderer needs Google's app): the stand-in
 * maps need nothing set up.
 */
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {

    public static void initialize(Context context) {
    }
}
