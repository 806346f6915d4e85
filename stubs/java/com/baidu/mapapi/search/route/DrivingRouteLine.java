// Stand-in for the Baidu Map SDK class com.baidu.mapapi.search.route.DrivingRouteLine: a straight driving route.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

public class DrivingRouteLine extends RouteLine {

    DrivingRouteLine(LatLng from, LatLng to, double kmPerHour) {
        super(from, to, kmPerHour);
    }

    /** A straight line passes no traffic lights. */
    public int getLightNum() {
        return 0;
    }
}
