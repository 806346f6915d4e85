package com.jallerio.yongcheuser.view;

import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.search.route.WalkingRouteLine;

/**
 * Draws one walking route line on a BaiduMap as a line through its points, without markers.
 */
public class WalkingRouteOverlay {

    private final BaiduMap baiduMap;
    private WalkingRouteLine routeLine;
    private Overlay line;

    public WalkingRouteOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public void setData(WalkingRouteLine routeLine) {
        this.routeLine = routeLine;
    }

    /**
     * Replaces the line this overlay drew before. Nothing is drawn before setData.
     */
    public void addToMap() {
        if (line != null) {
            line.remove();
            line = null;
        }
        if (routeLine == null) {
            return;
        }
        line = baiduMap.addOverlay(new PolylineOptions()
                .points(routeLine.getWayPoints()).width(8).color(Color.argb(255, 60, 120, 230)));
    }
}
