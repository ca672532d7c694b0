/*
 * Stand-in for Google Maps v2's MarkerOptions (its renderer needs Google's app). The stand-in map
 * shows no info window, so a title and snippet are taken and not kept.
 */
package com.google.android.gms.maps.model;

public final class MarkerOptions {

    private LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
