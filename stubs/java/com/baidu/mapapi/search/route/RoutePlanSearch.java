// Stand-in for the Baidu Map SDK class com.baidu.mapapi.search.route.RoutePlanSearch: answers, on the main
// looper, with one straight route between the two points at 30 km/h (driving) or 5 km/h (walking). Ends closer
// than TOO_NEAR_METRES give ST_EN_TOO_NEAR and a missing point RESULT_NOT_FOUND, both without route lines.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Collections;

import standin.map.PlaceBook;

public class RoutePlanSearch {

    static final double DRIVING_KM_PER_HOUR = 30;
    static final double WALKING_KM_PER_HOUR = 5;
    static final double TOO_NEAR_METRES = 20;

    private OnGetRoutePlanResultListener listener;
    private boolean destroyed;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    /**
     * Returns nothing and never reads option.trafficPolicy; the SDK's drivingSearch returns a
     * boolean saying whether the request was sent.
     */
    public void drivingSearch(DrivingRoutePlanOption option) {
        final LatLng from = location(option.from);
        final LatLng to = location(option.to);
        PlaceBook.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed || listener == null) {
                    return;
                }
                SearchResult.ERRORNO error = check(from, to);
                DrivingRouteResult result = new DrivingRouteResult(error != SearchResult.ERRORNO.NO_ERROR ? null
                        : Collections.singletonList(new DrivingRouteLine(from, to, DRIVING_KM_PER_HOUR)));
                result.error = error;
                listener.onGetDrivingRouteResult(result);
            }
        });
    }

    /**
     * Returns nothing here, while the SDK's walkingSearch returns a boolean saying whether the
     * request was sent.
     */
    public void walkingSearch(WalkingRoutePlanOption option) {
        final LatLng from = location(option.from);
        final LatLng to = location(option.to);
        PlaceBook.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed || listener == null) {
                    return;
                }
                SearchResult.ERRORNO error = check(from, to);
                WalkingRouteResult result = new WalkingRouteResult(error != SearchResult.ERRORNO.NO_ERROR ? null
                        : Collections.singletonList(new WalkingRouteLine(from, to, WALKING_KM_PER_HOUR)));
                result.error = error;
                listener.onGetWalkingRouteResult(result);
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }

    private static LatLng location(PlanNode node) {
        return node == null ? null : node.getLocation();
    }

    private static SearchResult.ERRORNO check(LatLng from, LatLng to) {
        if (from == null || to == null) {
            return SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        if (PlaceBook.distance(from.latitude, from.longitude, to.latitude, to.longitude) < TOO_NEAR_METRES) {
            return SearchResult.ERRORNO.ST_EN_TOO_NEAR;
        }
        return SearchResult.ERRORNO.NO_ERROR;
    }
}
