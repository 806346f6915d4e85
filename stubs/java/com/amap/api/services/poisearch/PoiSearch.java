// Stand-in for the AMap search SDK class com.amap.api.services.poisearch.PoiSearch: searchPOIAsyn answers, on
// the main looper with code 1000, with the places in stubs/places.json whose name contains the keyword, in the
// query's city, one page (numbered from 0) at a time; the list is empty when nothing matches. With no network
// connected it answers, as the SDK does, with a network error code and no result.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

import standin.map.PlaceBook;

public class PoiSearch {

    static final int SUCCESS = 1000;
    /** The SDK's code for a failed connection. */
    static final int NETWORK_ERROR = 1806;

    private final Context context;
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.context = context;
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final String keyword = query.query;
        final String city = query.city == null ? "" : query.city;
        final int from = query.pageNum * query.pageSize;
        final int size = query.pageSize;
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        final boolean connected = network != null && network.isConnected();
        PlaceBook.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (!connected) {
                    listener.onPoiSearched(null, NETWORK_ERROR);
                    return;
                }
                List<PlaceBook.Place> found = PlaceBook.load().search(keyword, city);
                ArrayList<PoiItem> page = new ArrayList<>();
                for (int i = from; i < found.size() && i < from + size; i++) {
                    PlaceBook.Place place = found.get(i);
                    page.add(new PoiItem(new LatLonPoint(place.lat, place.lng), place.name));
                }
                listener.onPoiSearched(new PoiResult(query, page), SUCCESS);
            }
        });
    }

    public static class Query {
        final String query;
        final String ctgr;
        final String city;
        int pageNum;
        int pageSize = 20;

        public Query(String query, String ctgr, String city) {
            this.query = query;
            this.ctgr = ctgr;
            this.city = city;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
