// Stand-in for the Baidu Map SDK class com.baidu.mapapi.map.Marker: an icon kept at a point.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {

    final LatLng position;
    final BitmapDescriptor icon;
    final float rotate;
    final float alpha;

    Marker(BaiduMap map, LatLng position, BitmapDescriptor icon, float rotate, float alpha) {
        super(map);
        this.position = position;
        this.icon = icon;
        this.rotate = rotate;
        this.alpha = alpha;
    }
}
