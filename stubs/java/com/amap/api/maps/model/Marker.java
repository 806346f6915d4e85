// Stand-in for the AMap 3D map SDK class com.amap.api.maps.model.Marker: an icon kept on the map; made by
// AMap.addMarker, which hands over the map's overlay list.
package com.amap.api.maps.model;

import java.util.List;

public class Marker {

    private final List<Object> mapOverlays;
    private LatLng position;
    private final BitmapDescriptor icon;
    private final String title;
    private final String snippet;
    private final boolean draggable;

    public Marker(MarkerOptions options, List<Object> mapOverlays) {
        this.mapOverlays = mapOverlays;
        position = options.position;
        icon = options.icon;
        title = options.title;
        snippet = options.snippet;
        draggable = options.draggable;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void remove() {
        mapOverlays.remove(this);
    }
}
