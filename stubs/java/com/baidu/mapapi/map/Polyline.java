// Stand-in for the Baidu Map SDK class com.baidu.mapapi.map.Polyline: a line kept through points.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class Polyline extends Overlay {

    final List<LatLng> points;
    final int width;
    final int color;

    Polyline(BaiduMap map, List<LatLng> points, int width, int color) {
        super(map);
        this.points = points;
        this.width = width;
        this.color = color;
    }
}
