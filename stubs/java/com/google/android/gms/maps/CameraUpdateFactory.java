/*
 * Stand-in for Google Maps v2's CameraUpdateFactory (its renderer needs Google's app).
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * Needs no MapsInitializer call, unlike the real factory.
 */
public final class CameraUpdateFactory {

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(latLng, 0, null);
    }

    public static CameraUpdate zoomIn() {
        return new CameraUpdate(null, 1, null);
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(null, 0, position);
    }
}
