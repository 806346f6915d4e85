// Stand-in for the AMap 3D map SDK class com.amap.api.maps.utils.overlay.SmoothMoveMarker: a marker that
// startSmoothMove() carries along the points in the total duration, at even speed, one point at a time on
// the main looper.
package com.amap.api.maps.utils.overlay;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

import standin.map.PlaceBook;

public class SmoothMoveMarker {

    private final AMap map;
    private BitmapDescriptor descriptor;
    private List<LatLng> points = new ArrayList<>();
    private int totalDurationSeconds;
    private Marker marker;

    public SmoothMoveMarker(AMap map) {
        this.map = map;
    }

    public void setDescriptor(BitmapDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    /** Places the marker at the first point. */
    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        if (this.points.isEmpty()) {
            return;
        }
        if (marker == null) {
            marker = map.addMarker(new MarkerOptions().position(this.points.get(0)).icon(descriptor));
        } else {
            marker.setPosition(this.points.get(0));
        }
    }

    public void setTotalDuration(int seconds) {
        totalDurationSeconds = seconds;
    }

    public void startSmoothMove() {
        if (marker == null) {
            return;
        }
        double[] along = new double[points.size()];
        for (int i = 1; i < points.size(); i++) {
            LatLng a = points.get(i - 1);
            LatLng b = points.get(i);
            along[i] = along[i - 1] + PlaceBook.distance(a.latitude, a.longitude, b.latitude, b.longitude);
        }
        double total = along[along.length - 1];
        for (int i = 1; i < points.size(); i++) {
            final LatLng point = points.get(i);
            long delay = total == 0 ? 0 : Math.round(totalDurationSeconds * 1000L * along[i] / total);
            PlaceBook.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Unlike AMap, which glides the marker between points, this stub jumps it to
                    // each point at a delay set by the path distance covered. For a 10 s move over
                    // legs of 100 m and 300 m, the jumps land at 2.5 s and 10 s.
                    marker.setPosition(point);
                }
            }, delay);
        }
    }
}
