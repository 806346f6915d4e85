package com.jallerio.yongcheuser.view;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;

/**
 * Route from the car to the boarding point. The route starts at the car, which has its own car
 * marker on the map, so no start marker is drawn.
 */
public class CarLocInfoRouteOverLay extends BDDrivingRouteOverlay {

    public CarLocInfoRouteOverLay(BaiduMap baiduMap, boolean showMarkers) {
        super(baiduMap, showMarkers);
    }

    @Override
    protected BitmapDescriptor getStartMarker() {
        return null;
    }
}
