// Stand-in for the AMap 3D map SDK class com.amap.api.maps.CoordinateConverter. The stand-in world (stubs/
// places.json, the stand-in server's positions) uses one coordinate frame, so convert() returns the point given.
package com.amap.api.maps;

import android.content.Context;

import com.amap.api.maps.model.LatLng;

public class CoordinateConverter {

    private CoordType from;
    private LatLng coord;

    public CoordinateConverter(Context context) {
    }

    public CoordinateConverter from(CoordType type) {
        from = type;
        return this;
    }

    public CoordinateConverter coord(LatLng point) {
        coord = point;
        return this;
    }

    public LatLng convert() {
        return coord;
    }

    public enum CoordType {
        GPS
    }
}
