package app.map.callback.listener;

import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;

/**
 * Hears the route results that MapController forwards. Driving results arrive only when they carry
 * route lines; walking results arrive unchecked.
 */
public interface RouteSearchListener
{
    void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult);

    void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult);
}
