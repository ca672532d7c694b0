/*
 * Stand-in for Google Maps v2's CameraUpdate (its renderer needs Google's app): a move to a place,
 * a zoom step, or a whole camera position.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

    private final LatLng target;
    private final float zoomBy;
    private final CameraPosition position;

    CameraUpdate(LatLng target, float zoomBy, CameraPosition position) {
        this.target = target;
        this.zoomBy = zoomBy;
        this.position = position;
    }

    CameraPosition applyTo(CameraPosition from) {
        if (position != null) {
            return position;
        }
        return new CameraPosition(target != null ? target : from.target, from.zoom + zoomBy, from.tilt, from.bearing);
    }
}
