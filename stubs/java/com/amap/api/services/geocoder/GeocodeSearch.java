// Stand-in for the AMap search SDK class com.amap.api.services.geocoder.GeocodeSearch: reverse geocoding
// answers, on the main looper with code 1000, with the place in stubs/places.json nearest to the point as the
// only POI, and no POI when that place lies beyond the query's radius; with code NOT_FOUND and no POI when the
// file has no places.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

import standin.map.PlaceBook;

public class GeocodeSearch {

    static final int SUCCESS = 1000;
    /** Any code other than SUCCESS means failure to the code. */
    static final int NOT_FOUND = -1;

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        final LatLonPoint point = query.point;
        final float radius = query.radius;
        PlaceBook.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                PlaceBook.Place place = PlaceBook.load().nearest(point.getLatitude(), point.getLongitude());
                List<PoiItem> pois = new ArrayList<>();
                if (place != null && PlaceBook.distance(point.getLatitude(), point.getLongitude(), place.lat, place.lng) <= radius) {
                    pois.add(new PoiItem(new LatLonPoint(place.lat, place.lng), place.name));
                }
                listener.onRegeocodeSearched(new RegeocodeResult(new RegeocodeAddress(pois)),
                        place != null ? SUCCESS : NOT_FOUND);
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
