package app.map.callback.listener;

import com.baidu.mapapi.map.MapStatus;

/**
 * Hears the start and the end of map moves, as forwarded by MapController.
 */
public interface MapStatusListener
{
    void onMapStatusChangeStart(MapStatus mapStatus);

    void onMapStatusChangeFinish(MapStatus mapStatus);
}
