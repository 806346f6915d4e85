// Stand-in for the Baidu Map SDK class com.baidu.mapapi.search.route.RouteLine: a straight route from start to
// terminal, with its great-circle distance (metres) and the time (seconds) at the search's speed.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.map.PlaceBook;

public class RouteLine {

    private final RouteNode starting;
    private final RouteNode terminal;
    private final int distance;
    private final int duration;

    RouteLine(LatLng from, LatLng to, double kmPerHour) {
        starting = new RouteNode(from);
        terminal = new RouteNode(to);
        double metres = PlaceBook.distance(from.latitude, from.longitude, to.latitude, to.longitude);
        distance = (int) Math.round(metres);
        duration = (int) Math.round(PlaceBook.seconds(metres, kmPerHour));
    }

    public RouteNode getStarting() {
        return starting;
    }

    public RouteNode getTerminal() {
        return terminal;
    }

    public int getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }

    /** The points the route passes, start and terminal included. */
    public List<LatLng> getWayPoints() {
        return new ArrayList<>(Arrays.asList(starting.getLocation(), terminal.getLocation()));
    }
}
