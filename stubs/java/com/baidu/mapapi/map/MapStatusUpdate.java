// Stand-in for the Baidu Map SDK class com.baidu.mapapi.map.MapStatusUpdate: a new status, or a box to fit.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLngBounds;

import standin.map.PlaceBook;

public final class MapStatusUpdate {

    private final MapStatus status;
    private final LatLngBounds bounds;
    private final int width;
    private final int height;

    MapStatusUpdate(MapStatus status, LatLngBounds bounds, int width, int height) {
        this.status = status;
        this.bounds = bounds;
        this.width = width;
        this.height = height;
    }

    MapStatus applyTo(MapStatus current, WinRound winRound) {
        if (bounds != null) {
            float zoom = PlaceBook.fitZoom(bounds.southwest.latitude, bounds.southwest.longitude,
                    bounds.northeast.latitude, bounds.northeast.longitude, width, height, 3f, 21f);
            return new MapStatus(bounds.getCenter(), zoom, current.targetScreen, winRound);
        }
        return new MapStatus(status.target != null ? status.target : current.target,
                Float.isNaN(status.zoom) ? current.zoom : status.zoom,
                status.targetScreen != null ? status.targetScreen : current.targetScreen, winRound);
    }
}
