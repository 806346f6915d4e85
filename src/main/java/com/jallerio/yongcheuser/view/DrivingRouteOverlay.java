/*
 * Draws one driving path on an AMap and can later take it off again. addToMap adds a line from the
 * start point through the path's polyline points to the end point, plus markers, and keeps each
 * added Polyline and Marker so that removeFromMap can remove them. routePoints builds the same
 * point list for drawing and for zoomToSpan, so the camera frame matches the drawn line.
 * nodeIconVisible is read when addToMap runs, so it must be set first.
 */
package com.jallerio.yongcheuser.view;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.jallerio.yongcheuser.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws one AMap driving path: a line from the start through the path's points to the end, a
 * marker at the start and at the end, a marker at each through point, and, when node icons are
 * visible, a marker at each inner point of the path.
 */
public class DrivingRouteOverlay {

    private final AMap aMap;
    private final DrivePath drivePath;
    private final LatLonPoint startPoint;
    private final LatLonPoint endPoint;
    /**
     * May be null, in which case no through markers are drawn.
     */
    private final List<LatLonPoint> throughPoints;
    /**
     * Everything added to the map, kept so removeFromMap can remove it; a second addToMap appends
     * to these lists without removing the first drawing.
     */
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    /**
     * True by default, so the inner path markers are drawn unless they are turned off before
     * addToMap.
     */
    private boolean nodeIconVisible = true;
    /**
     * Colouring the line by traffic needs traffic data, which the path does not carry, so the line
     * keeps one colour either way.
     */
    private boolean colorfulLine;

    public DrivingRouteOverlay(Context context, AMap aMap, DrivePath drivePath, LatLonPoint startPoint,
                               LatLonPoint endPoint, List<LatLonPoint> throughPoints) {
        this.aMap = aMap;
        this.drivePath = drivePath;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.throughPoints = throughPoints;
    }

    public void setNodeIconVisibility(boolean visible) {
        nodeIconVisible = visible;
    }

    public void setIsColorfulline(boolean colorful) {
        colorfulLine = colorful;
    }

    public void addToMap() {
        List<LatLng> points = routePoints();
        polylines.add(aMap.addPolyline(new PolylineOptions().addAll(points).width(18f)
                .color(Color.argb(255, 0, 160, 80))));
        // Start gets the green drop icon; the end and every other marker use the grey one.
        markers.add(aMap.addMarker(new MarkerOptions().position(toLatLng(startPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_drop_green))));
        markers.add(aMap.addMarker(new MarkerOptions().position(toLatLng(endPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_drop_grey))));
        if (throughPoints != null) {
            for (LatLonPoint point : throughPoints) {
                markers.add(aMap.addMarker(new MarkerOptions().position(toLatLng(point))
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_drop_grey))));
            }
        }
        if (nodeIconVisible) {
            List<LatLonPoint> pathPoints = drivePath.getPolyline();
            // Indices 1 to size-2 skip the first and last polyline points, for example 1, 2 and 3
            // for five points; a path with fewer than three points adds none.
            for (int i = 1; i < pathPoints.size() - 1; i++) {
                markers.add(aMap.addMarker(new MarkerOptions().position(toLatLng(pathPoints.get(i)))
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_drop_grey))));
            }
        }
    }

    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        markers.clear();
        polylines.clear();
    }

    /**
     * Moves the camera so that the whole route fits into the map view.
     */
    public void zoomToSpan() {
        // The extremes start inverted so the first point sets all four; a single point gives a
        // bounds of zero size.
        double south = 90;
        double north = -90;
        double west = 180;
        double east = -180;
        for (LatLng point : routePoints()) {
            south = Math.min(south, point.latitude);
            north = Math.max(north, point.latitude);
            west = Math.min(west, point.longitude);
            east = Math.max(east, point.longitude);
        }
        // The second argument is the padding kept between the route and the map's edges.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(
                new LatLngBounds(new LatLng(south, west), new LatLng(north, east)), 50));
    }

    /**
     * A new list on each call: the start point, every path point in order, then the end point.
     */
    private List<LatLng> routePoints() {
        List<LatLng> points = new ArrayList<>();
        points.add(toLatLng(startPoint));
        for (LatLonPoint point : drivePath.getPolyline()) {
            points.add(toLatLng(point));
        }
        points.add(toLatLng(endPoint));
        return points;
    }

    private static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
