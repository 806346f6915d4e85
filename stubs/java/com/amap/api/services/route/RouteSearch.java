// Stand-in for the AMap search SDK class com.amap.api.services.route.RouteSearch: calculateDriveRouteAsyn
// answers, on the main looper with code 1000, with one straight path between the two points at 30 km/h.
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

import standin.map.PlaceBook;

public class RouteSearch {

    static final int SUCCESS = 1000;
    static final double DRIVING_KM_PER_HOUR = 30;

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        final LatLonPoint from = query.fromAndTo.from;
        final LatLonPoint to = query.fromAndTo.to;
        PlaceBook.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                List<DrivePath> paths = new ArrayList<>();
                paths.add(new DrivePath(from, to, DRIVING_KM_PER_HOUR));
                listener.onDriveRouteSearched(new DriveRouteResult(from, to, paths), SUCCESS);
            }
        });
    }

    public static class FromAndTo {
        final LatLonPoint from;
        final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class DriveRouteQuery {
        final FromAndTo fromAndTo;
        /**
         * Only fromAndTo is read; mode, passedByPoints, avoidPolygons and avoidRoad are kept but
         * ignored by calculateDriveRouteAsyn, unlike the SDK, which plans its route by them.
         */
        final int mode;
        final List<LatLonPoint> passedByPoints;
        final List<List<LatLonPoint>> avoidPolygons;
        final String avoidRoad;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.passedByPoints = passedByPoints;
            this.avoidPolygons = avoidPolygons;
            this.avoidRoad = avoidRoad;
        }
    }

    public interface OnRouteSearchListener {
        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }
}
