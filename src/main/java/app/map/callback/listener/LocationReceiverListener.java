package app.map.callback.listener;

import com.baidu.location.BDLocation;

/**
 * Hears the location fixes that MapController receives after initMap.
 */
public interface LocationReceiverListener
{
    void onLocationReceived(BDLocation location);
}
