// Stand-in for the Baidu Map SDK class com.baidu.mapapi.map.Overlay: something kept on a BaiduMap.
package com.baidu.mapapi.map;

public class Overlay {

    private final BaiduMap map;

    Overlay(BaiduMap map) {
        this.map = map;
    }

    public void remove() {
        map.overlays.remove(this);
    }
}
