// Stand-in for the AMap 3D map SDK class com.amap.api.maps.CameraUpdate: a new camera, a zoom, or a box to fit.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

import standin.map.PlaceBook;

/**
 * Every update is turned into a finished camera at once from the view size, so animateCamera moves
 * with no animation, unlike the SDK.
 */
public final class CameraUpdate {

    private final CameraPosition position;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(CameraPosition position, float zoom, LatLngBounds bounds, int padding) {
        this.position = position;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    CameraPosition applyTo(CameraPosition current, int width, int height) {
        if (position != null) {
            return position;
        }
        if (bounds != null) {
            double south = Math.min(bounds.southwest.latitude, bounds.northeast.latitude);
            double north = Math.max(bounds.southwest.latitude, bounds.northeast.latitude);
            double west = Math.min(bounds.southwest.longitude, bounds.northeast.longitude);
            double east = Math.max(bounds.southwest.longitude, bounds.northeast.longitude);
            float fit = PlaceBook.fitZoom(south, west, north, east,
                    width - 2 * padding, height - 2 * padding, 3f, 20f);
            return new CameraPosition(new LatLng((south + north) / 2, (west + east) / 2), fit,
                    current.tilt, current.bearing);
        }
        return new CameraPosition(current.target, zoom, current.tilt, current.bearing);
    }
}
