// Stand-in for the AMap 3D map SDK class com.amap.api.maps.model.Polyline: a line kept on the map; made by
// AMap.addPolyline, which hands over the map's overlay list.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public class Polyline {

    private final List<Object> mapOverlays;
    private final List<LatLng> points;
    private final float width;
    private final int color;

    public Polyline(PolylineOptions options, List<Object> mapOverlays) {
        this.mapOverlays = mapOverlays;
        points = new ArrayList<>(options.points);
        width = options.width;
        color = options.color;
    }

    public void remove() {
        mapOverlays.remove(this);
    }
}
