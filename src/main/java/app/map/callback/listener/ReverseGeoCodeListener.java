package app.map.callback.listener;

import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

/**
 * Hears the reverse-geocode results that MapController forwards.
 */
public interface ReverseGeoCodeListener
{
    void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult);
}
