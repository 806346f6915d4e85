// Stand-in for the Baidu Map SDK class com.baidu.mapapi.map.MapStatus: target, zoom, target screen point and
// window area. A Builder leaves unset parts empty; the map keeps its current values for them.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {

    public final LatLng target;
    public final float zoom;
    public final WinRound winRound;
    final Point targetScreen;

    MapStatus(LatLng target, float zoom, Point targetScreen, WinRound winRound) {
        this.target = target;
        this.zoom = zoom;
        this.targetScreen = targetScreen;
        this.winRound = winRound;
    }

    public static final class Builder {
        private LatLng target;
        private float zoom = Float.NaN;
        private Point targetScreen;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public Builder targetScreen(Point point) {
            this.targetScreen = point;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(target, zoom, targetScreen, null);
        }
    }
}
