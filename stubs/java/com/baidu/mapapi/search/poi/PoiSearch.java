// Stand-in for the Baidu Map SDK class com.baidu.mapapi.search.poi.PoiSearch: searchInCity answers, on the
// main looper, with the places in stubs/places.json whose name contains the keyword (in the given city when
// cityLimit is on), one page at a time; RESULT_NOT_FOUND and no list when the page is empty.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

import standin.map.PlaceBook;

public class PoiSearch {

    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public void searchInCity(PoiCitySearchOption option) {
        final String keyword = option.keyword;
        final String city = option.cityLimit ? (option.city == null ? "" : option.city) : null;
        final int from = option.pageNum * option.pageCapacity;
        final int capacity = option.pageCapacity;
        PlaceBook.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                List<PlaceBook.Place> found = PlaceBook.load().search(keyword, city);
                List<PoiInfo> page = new ArrayList<>();
                for (int i = from; i < found.size() && i < from + capacity; i++) {
                    PlaceBook.Place place = found.get(i);
                    PoiInfo info = new PoiInfo();
                    info.name = place.name;
                    info.address = place.address;
                    info.location = new LatLng(place.lat, place.lng);
                    page.add(info);
                }
                PoiResult result = new PoiResult(page.isEmpty() ? null : page);
                if (page.isEmpty()) {
                    result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
                }
                listener.onGetPoiResult(result);
            }
        });
    }
}
