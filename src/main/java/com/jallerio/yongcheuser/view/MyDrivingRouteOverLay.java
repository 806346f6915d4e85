package com.jallerio.yongcheuser.view;

import com.baidu.mapapi.map.BaiduMap;

/**
 * Route from the boarding place to the drop-off place, with start and terminal markers.
 */
public class MyDrivingRouteOverLay extends BDDrivingRouteOverlay {

    public MyDrivingRouteOverLay(BaiduMap baiduMap, boolean showMarkers) {
        super(baiduMap, showMarkers);
    }
}
