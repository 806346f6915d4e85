package com.jallerio.yongcheuser.view;

import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.jallerio.yongcheuser.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws one driving route line on a BaiduMap: the line through its points and, when showMarkers is
 * set, a marker at the start and at the terminal. Subclasses choose the marker icons.
 */
public class BDDrivingRouteOverlay implements BaiduMap.OnMarkerClickListener {

    protected final BaiduMap baiduMap;
    private final boolean showMarkers;
    private final List<Overlay> overlays = new ArrayList<>();
    private DrivingRouteLine routeLine;

    protected BDDrivingRouteOverlay(BaiduMap baiduMap, boolean showMarkers) {
        this.baiduMap = baiduMap;
        this.showMarkers = showMarkers;
    }

    public void setData(DrivingRouteLine routeLine) {
        this.routeLine = routeLine;
    }

    /**
     * Replaces what this overlay drew before. Nothing is drawn before setData.
     */
    public void addToMap() {
        removeFromMap();
        if (routeLine == null) {
            return;
        }
        overlays.add(baiduMap.addOverlay(new PolylineOptions()
                .points(routeLine.getWayPoints()).width(10).color(Color.argb(255, 0, 160, 80))));
        if (showMarkers) {
            BitmapDescriptor startIcon = getStartMarker();
            if (startIcon != null) {
                overlays.add(baiduMap.addOverlay(new MarkerOptions()
                        .position(routeLine.getStarting().getLocation()).icon(startIcon)));
            }
            overlays.add(baiduMap.addOverlay(new MarkerOptions()
                    .position(routeLine.getTerminal().getLocation()).icon(getTerminalMarker())));
        }
    }

    public void removeFromMap() {
        for (Overlay overlay : overlays) {
            overlay.remove();
        }
        overlays.clear();
    }

    /**
     * Moves the map so that the whole route fits into the map view.
     */
    public void zoomToSpan() {
        if (routeLine == null) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : routeLine.getWayPoints()) {
            builder.include(point);
        }
        MapStatus status = baiduMap.getMapStatus();
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build(),
                status.winRound.right - status.winRound.left, status.winRound.bottom - status.winRound.top));
    }

    /**
     * Icon of the start marker; null draws none.
     */
    protected BitmapDescriptor getStartMarker() {
        return BitmapDescriptorFactory.fromResource(R.mipmap.icon_drop_green);
    }

    protected BitmapDescriptor getTerminalMarker() {
        return BitmapDescriptorFactory.fromResource(R.mipmap.icon_drop_grey);
    }

    /**
     * The route markers take no action, so the click is left to the map.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }
}
