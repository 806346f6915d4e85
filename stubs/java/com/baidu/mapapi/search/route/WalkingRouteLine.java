// Stand-in for the Baidu Map SDK class com.baidu.mapapi.search.route.WalkingRouteLine: a straight walking route.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

public class WalkingRouteLine extends RouteLine {

    WalkingRouteLine(LatLng from, LatLng to, double kmPerHour) {
        super(from, to, kmPerHour);
    }
}
