// Stand-in for the Baidu Map SDK class com.baidu.mapapi.map.BaiduMap: keeps the overlays, info window,
// location data and map status it is given. Status changes are reported to the status listener on the
// main looper (start, change, finish), as the SDK does for moves made from code.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import standin.map.PlaceBook;

public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection();
    final List<Overlay> overlays = new ArrayList<>();
    private MapStatus mapStatus;
    private InfoWindow infoWindow;
    private MyLocationData myLocationData;
    private boolean myLocationEnabled;
    private boolean trafficEnabled;
    private int mapType = MAP_TYPE_NORMAL;
    private OnMapClickListener mapClickListener;
    private OnMapLoadedCallback mapLoadedCallback;
    private OnMapStatusChangeListener mapStatusChangeListener;
    private OnMarkerClickListener markerClickListener;
    private boolean loaded;
    private boolean destroyed;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
        PlaceBook book = PlaceBook.load();
        mapStatus = new MapStatus(new LatLng(book.lat, book.lng), 12f, null, null);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Traffic, map type and my-location settings are only stored and nothing is drawn, whereas the
     * SDK shows them on the map.
     */
    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    /**
     * The status changes at once here, for animateMapStatus too, and the listener hears a single
     * start, change and finish; the SDK animates over time and reports changes along the way.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        changeStatus(update);
    }

    public void setMapStatus(MapStatusUpdate update) {
        changeStatus(update);
    }

    /** The current status; winRound is the map view's area in pixels. */
    public MapStatus getMapStatus() {
        WinRound winRound = new WinRound();
        winRound.left = 0;
        winRound.top = 0;
        winRound.right = mapView.getWidth();
        winRound.bottom = mapView.getHeight();
        return new MapStatus(mapStatus.target, mapStatus.zoom, mapStatus.targetScreen, winRound);
    }

    /** Null until the map has loaded. */
    public Projection getProjection() {
        return loaded ? projection : null;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay(this);
        overlays.add(overlay);
        return overlay;
    }

    /** Removes every overlay and the info window. */
    public void clear() {
        overlays.clear();
        infoWindow = null;
    }

    public void showInfoWindow(InfoWindow window) {
        infoWindow = window;
    }

    /**
     * This listener and the marker listener are kept but never called, since the stub receives no
     * taps; the SDK calls them when the map or a marker is tapped.
     */
    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        mapLoadedCallback = callback;
        if (loaded) {
            postMapLoaded();
        }
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        mapStatusChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    void viewLaidOut() {
        if (!loaded) {
            loaded = true;
            if (mapLoadedCallback != null) {
                postMapLoaded();
            }
        }
    }

    void destroy() {
        destroyed = true;
    }

    private void postMapLoaded() {
        PlaceBook.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && mapLoadedCallback != null) {
                    mapLoadedCallback.onMapLoaded();
                }
            }
        });
    }

    private void changeStatus(MapStatusUpdate update) {
        final MapStatus before = getMapStatus();
        mapStatus = update.applyTo(mapStatus, before.winRound);
        final MapStatus after = getMapStatus();
        PlaceBook.post(new Runnable() {
            @Override
            public void run() {
                OnMapStatusChangeListener listener = mapStatusChangeListener;
                if (destroyed || listener == null) {
                    return;
                }
                listener.onMapStatusChangeStart(before);
                listener.onMapStatusChange(after);
                listener.onMapStatusChangeFinish(after);
            }
        });
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        void onMapPoiClick(MapPoi mapPoi);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
