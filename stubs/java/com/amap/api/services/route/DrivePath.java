// Stand-in for the AMap search SDK class com.amap.api.services.route.DrivePath: a straight driving path with its
// great-circle distance (metres) and the time (seconds) at the search's speed.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.map.PlaceBook;

public class DrivePath {

    private final List<LatLonPoint> polyline;
    private final float distance;
    private final long duration;

    DrivePath(LatLonPoint from, LatLonPoint to, double kmPerHour) {
        polyline = new ArrayList<>(Arrays.asList(from, to));
        double metres = PlaceBook.distance(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude());
        distance = (float) metres;
        duration = Math.round(PlaceBook.seconds(metres, kmPerHour));
    }

    public float getDistance() {
        return distance;
    }

    public long getDuration() {
        return duration;
    }

    /** The points the path passes, start and end included. */
    public List<LatLonPoint> getPolyline() {
        return polyline;
    }
}
