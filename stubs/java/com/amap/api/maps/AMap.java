// Stand-in for the AMap 3D map SDK class com.amap.api.maps.AMap: keeps the markers, polylines, camera and
// settings it is given. Turning my-location on reports one fix, the position set in stubs/places.json, to the
// location listener on the main looper (and, for location type 1, moves the camera there first). The loaded
// listener hears once the map view has been laid out.
package com.amap.api.maps;

import android.graphics.Point;
import android.location.Location;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

import standin.map.PlaceBook;

public class AMap {

    /** The location type that locates once and moves the camera to the fix. */
    private static final int LOCATE_AND_MOVE = 1;

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Object> overlays = new ArrayList<>();
    private CameraPosition camera;
    private Point centerPoint;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;
    private InfoWindowAdapter infoWindowAdapter;
    private OnMyLocationChangeListener myLocationChangeListener;
    private OnMapLoadedListener mapLoadedListener;
    private boolean loaded;
    private boolean destroyed;

    AMap(MapView mapView) {
        this.mapView = mapView;
        PlaceBook book = PlaceBook.load();
        camera = new CameraPosition(new LatLng(book.lat, book.lng), 10f, 0f, 0f);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** Removes every marker and polyline. */
    public void clear() {
        overlays.clear();
    }

    /** The stand-in draws no location dot, so there is nothing else to keep or remove. */
    public void clear(boolean isKeepMyLocationOverlay) {
        overlays.clear();
    }

    /** The screen point (in the map view) that shows the camera target. */
    public void setPointToCenter(int x, int y) {
        centerPoint = new Point(x, y);
    }

    public void animateCamera(CameraUpdate update) {
        camera = update.applyTo(camera, mapView.getWidth(), mapView.getHeight());
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.applyTo(camera, mapView.getWidth(), mapView.getHeight());
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, overlays);
        overlays.add(polyline);
        return polyline;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, overlays);
        overlays.add(marker);
        return marker;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (!enabled) {
            return;
        }
        PlaceBook.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed || !myLocationEnabled) {
                    return;
                }
                PlaceBook book = PlaceBook.load();
                if (myLocationStyle.getMyLocationType() == LOCATE_AND_MOVE) {
                    camera = new CameraPosition(new LatLng(book.lat, book.lng), camera.zoom, camera.tilt, camera.bearing);
                }
                if (myLocationChangeListener != null) {
                    Location location = new Location("stubs/places.json");
                    location.setLatitude(book.lat);
                    location.setLongitude(book.lng);
                    location.setAccuracy(book.radius);
                    location.setTime(System.currentTimeMillis());
                    myLocationChangeListener.onMyLocationChange(location);
                }
            }
        });
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListener = listener;
        if (loaded) {
            postMapLoaded();
        }
    }

    void viewLaidOut() {
        if (!loaded) {
            loaded = true;
            if (mapLoadedListener != null) {
                postMapLoaded();
            }
        }
    }

    void restoreCamera(double latitude, double longitude, float zoom) {
        camera = new CameraPosition(new LatLng(latitude, longitude), zoom, camera.tilt, camera.bearing);
    }

    void destroy() {
        destroyed = true;
    }

    private void postMapLoaded() {
        PlaceBook.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && mapLoadedListener != null) {
                    mapLoadedListener.onMapLoaded();
                }
            }
        });
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }
}
