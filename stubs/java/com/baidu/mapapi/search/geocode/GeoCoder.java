// Stand-in for the Baidu Map SDK class com.baidu.mapapi.search.geocode.GeoCoder: reverse geocoding answers
// with the place in stubs/places.json nearest to the point ("<name>附近" as the description), on the main looper.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import standin.map.PlaceBook;

public class GeoCoder {

    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /**
     * Returns nothing here, while the SDK's reverseGeoCode returns a boolean saying whether the
     * request was sent.
     */
    public void reverseGeoCode(ReverseGeoCodeOption option) {
        final LatLng location = option.location;
        PlaceBook.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed || listener == null) {
                    return;
                }
                PlaceBook.Place place = location == null ? null
                        : PlaceBook.load().nearest(location.latitude, location.longitude);
                ReverseGeoCodeResult result;
                if (place == null) {
                    result = new ReverseGeoCodeResult(location, null, null);
                    result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
                } else {
                    result = new ReverseGeoCodeResult(location, place.address, place.name + "附近");
                }
                listener.onGetReverseGeoCodeResult(result);
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
