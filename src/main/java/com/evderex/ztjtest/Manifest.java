/*
 * Holds the app's custom permission name string for receiving map data.
 */
package com.evderex.ztjtest;

public final class Manifest {

    public static final class permission {
        public static final String MAPS_RECEIVE = "com.evderex.ztjtest.permission.MAPS_RECEIVE";
    }
}
