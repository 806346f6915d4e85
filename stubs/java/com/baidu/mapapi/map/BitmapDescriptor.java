// Stand-in for the Baidu Map SDK class com.baidu.mapapi.map.BitmapDescriptor: keeps the resource id.
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
