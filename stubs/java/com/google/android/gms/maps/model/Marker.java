/*
 * Stand-in for Google Maps v2's Marker (its renderer needs Google's app): a marker the map keeps.
 */
package com.google.android.gms.maps.model;

public final class Marker {

    private final LatLng position;

    public Marker(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }
}
