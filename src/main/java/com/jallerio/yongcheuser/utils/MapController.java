/*
 * Wraps the map SDK's map view, a single location fix, reverse geocoding and route search behind
 * one object, and passes their callbacks on to optional app listeners. initMap must run first
 * because it stores baiduMap, which initLocation, addDriveOverLay and showCarLocationIcon use and
 * which the location callback checks before acting. Searches started here finish asynchronously:
 * the SDK calls back into this instance, which filters some results and hands them to the listener
 * set through the matching setter. release tears down the search objects and the location client
 * and drops the listeners and context.
 */
package com.jallerio.yongcheuser.utils;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapCustomStyleOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.base.BaseApplication;
import com.jallerio.yongcheuser.view.CarLocInfoRouteOverLay;

import app.map.callback.listener.ReverseGeoCodeListener;
import app.map.callback.listener.MapStatusListener;
import app.map.callback.listener.LocationReceiverListener;
import app.map.callback.listener.RouteSearchListener;

/**
 * One instance acts as route-search, geocoder and map-status listener: the constructor registers
 * it for the first two and initLocation registers it for map status, so every SDK result lands in
 * the override methods below.
 */
public class MapController implements OnGetRoutePlanResultListener,
        OnGetGeoCoderResultListener, BaiduMap.OnMapStatusChangeListener
{
    /**
     * Created in the constructor with this object as its result listener; searchWalkRoute
     * recreates it if the field is null.
     */
    private RoutePlanSearch mRoutePlanSearch;
    private GeoCoder geocoder;
    private Context context;
    /**
     * Null until initMap runs; the location callback returns early while it is null.
     */
    private BaiduMap baiduMap;
    private LocationClient mLocClient;
    /**
     * The single location listener instance, registered with each LocationClient that initLocation
     * creates.
     */
    private MyLocationListener myLocationListener;
    /**
     * Optional app callbacks; every forwarding site checks for null, so an unset listener just
     * means the result is dropped.
     */
    private LocationReceiverListener mLocationListener;
    private RouteSearchListener onSearchRouteListener;
    private ReverseGeoCodeListener onGeoRevertListener;
    private MapStatusListener onMapStatusListener;

    /**
     * Sets up both search objects right away, so searches can be started before any map exists;
     * location and map state are wired later by initMap and initLocation.
     */
    public MapController(Context context)
    {
        this.context = context;
        mRoutePlanSearch = RoutePlanSearch.newInstance();
        mRoutePlanSearch.setOnGetRoutePlanResultListener(this);
        geocoder = GeoCoder.newInstance();
        geocoder.setOnGetGeoCodeResultListener(this);
        myLocationListener = new MyLocationListener();
    }

    /**
     * A non-static inner class, so it reads the outer baiduMap and mLocationListener at the moment
     * each fix arrives.
     */
    public class MyLocationListener extends BDAbstractLocationListener
    {

        @Override
        public void onReceiveLocation(BDLocation location)
        {
            // Ignores a missing fix, and also a fix that arrives before initMap has set baiduMap;
            // in that case the app listener is not told either.
            if (location == null || baiduMap == null)
            {
                return;
            }
            // The app listener receives the raw fix before the map is updated.
            if (mLocationListener != null)
            {
                mLocationListener.onLocationReceived(location);
            }
            // Direction is always 0, so the my-location marker is not rotated even though device
            // direction is requested in initLocation; accuracy is the fix radius.
            MyLocationData locData =
                    new MyLocationData.Builder()//
                            .accuracy(location.getRadius())//
                            .direction(0)//
                            .latitude(location.getLatitude())//
                            .longitude(location.getLongitude())//
                            .build();
            baiduMap.setMyLocationData(locData);
            LatLng ll = new LatLng(location.getLatitude(),
                    location.getLongitude());
            // Each fix animates the camera to that point at zoom 18; with a one-shot client this
            // normally happens once per initLocation call.
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll).zoom(18.0f);
            baiduMap.animateMapStatus(MapStatusUpdateFactory
                    .newMapStatus(builder.build()));
        }
    }

    /**
     * Draws the first route line of a driving result and fits the camera to it. It needs initMap
     * to have run, and get(0) needs at least one route line in the result.
     */
    public void addDriveOverLay(DrivingRouteResult drivingRouteResult)
    {
        CarLocInfoRouteOverLay overlay = new CarLocInfoRouteOverLay(baiduMap,
                true);
        // Marker clicks now go to this overlay, replacing any earlier marker-click listener on the
        // map.
        baiduMap.setOnMarkerClickListener(overlay);
        DrivingRouteLine drivingRouteLine = drivingRouteResult.getRouteLines().get(0);
        overlay.setData(drivingRouteLine);
        overlay.addToMap();
        // Called after addToMap so the camera spans the route that was just drawn.
        overlay.zoomToSpan();
    }

    /**
     * Must follow initMap, since it uses baiduMap directly; each call builds and starts a new
     * LocationClient with the options below.
     */
    public void initLocation()
    {
        baiduMap.setOnMapStatusChangeListener(this);
        baiduMap.setMyLocationEnabled(true);
        // 定位初始化
        mLocClient = new LocationClient(context);
        mLocClient.registerLocationListener(myLocationListener);
        LocationClientOption option = new LocationClientOption();
        // 打开GPS
        option.setOpenGps(true);
        // 返回的定位结果是百度经纬度
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        option.setNeedDeviceDirect(true);
        option.setIsNeedLocationPoiList(true);
        // Asks the client for one fix rather than periodic updates.
        option.setOnceLocation(true);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    /**
     * Applies a custom style from a file copied out of assets, hides scale and zoom controls,
     * turns off overlook gestures and traffic, and stores the map for the other methods before
     * returning it.
     */
    public BaiduMap initMap(MapView mapView, BaiduMap.OnMapLoadedCallback onMapLoadedCallback)
    {
        //定制样式操作
        String customStyleFilePath = MapUtil.getCustomStyleFilePath(BaseApplication.getInstance(), "8e77901507dedef802869499006206b7.sty");
        MapCustomStyleOptions mapCustomStyleOptions = new MapCustomStyleOptions();
        mapCustomStyleOptions.localCustomStylePath(customStyleFilePath);
        mapCustomStyleOptions.customStyleId("964f7543ce0d0f9b47c28a134221c278");
        // No listener is passed for the style-setting result.
        mapView.setMapCustomStyle(mapCustomStyleOptions, null);
        mapView.showScaleControl(false);// 隐藏比例尺
        mapView.showZoomControls(false);// 隐藏缩放按钮
        baiduMap = mapView.getMap();
        UiSettings mUISettings = baiduMap.getUiSettings();
        mUISettings.setOverlookingGesturesEnabled(false);//不允许地图俯视
        baiduMap.setTrafficEnabled(false);// 关闭路况图
        baiduMap.setOnMapLoadedCallback(onMapLoadedCallback);
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL); //设置地图底图类型为普通地图
        return baiduMap;
    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult)
    {

    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult)
    {
        // Any non-zero status is dropped here, so the app listener only ever hears about
        // successful driving searches.
        if (drivingRouteResult.status != 0)
        {
            return;
        }
        if (drivingRouteResult.getRouteLines() == null)
        {
            return;
        }
        if (onSearchRouteListener != null)
        {
            onSearchRouteListener.onGetDrivingRouteResult(drivingRouteResult);
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult)
    {

    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult)
    {

    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massRouteResult)
    {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult)
    {
        // Forwarded without any status check, so the listener must handle error results itself.
        if (onGeoRevertListener != null)
        {
            onGeoRevertListener.onGetReverseGeoCodeResult(reverseGeoCodeResult);
        }
    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult)
    {

    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult)
    {
        // Walking results are forwarded without the status and null checks applied to driving
        // results.
        if (onSearchRouteListener != null)
        {
            onSearchRouteListener.onGetWalkingRouteResult(walkingRouteResult);
        }
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus)
    {

    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus)
    {
        // Only the start and finish of a map move reach the app listener; intermediate changes and
        // the overload with a reason do nothing.
        if (onMapStatusListener != null)
        {
            onMapStatusListener.onMapStatusChangeFinish(mapStatus);
        }
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus)
    {
        if (onMapStatusListener != null)
        {
            onMapStatusListener.onMapStatusChangeStart(mapStatus);
        }
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int reason)
    {

    }

    /**
     * Clears overlays, destroys the geocoder and route search, stops the location client, and
     * nulls three listeners plus the context. Each step is null-guarded, so it can run even if
     * initMap or initLocation never ran.
     */
    public void release()
    {
        if (baiduMap != null)
        {
            baiduMap.clear();
        }
        if (geocoder != null)
        {
            geocoder.destroy();
        }
        if (mRoutePlanSearch != null)
        {
            mRoutePlanSearch.destroy();
        }
        if (mLocClient != null)
        {
            mLocClient.stop();
        }

        onGeoRevertListener = null;
        onSearchRouteListener = null;
        onMapStatusListener = null;
        context = null;
    }

    /**
     * The result arrives asynchronously in onGetReverseGeoCodeResult; the geocoder is created on
     * demand if the field is null.
     */
    public void reverseGeoCode(LatLng latlng)
    {
        if (geocoder == null)
        {
            geocoder = GeoCoder.newInstance();
            geocoder.setOnGetGeoCodeResultListener(this);
        }
        geocoder.reverseGeoCode(new ReverseGeoCodeOption().location(latlng));
    }

    public void searchDriveRoute(PlanNode startNode, PlanNode endNode)
    {
        // The traffic policy requests path and traffic data together; the result arrives in
        // onGetDrivingRouteResult, which the app can pass to addDriveOverLay.
        DrivingRoutePlanOption drivingRoutePlanOption = new DrivingRoutePlanOption().trafficPolicy(DrivingRoutePlanOption.DrivingTrafficPolicy.ROUTE_PATH_AND_TRAFFIC);
        drivingRoutePlanOption.from(startNode).to(endNode);
        mRoutePlanSearch.drivingSearch(drivingRoutePlanOption);
    }

    public void searchWalkRoute(LatLng startLatLng, LatLng endLatLng)
    {
        // Creates the search object on demand if the field is null, then searches between two raw
        // coordinates; results come back in onGetWalkingRouteResult.
        if (mRoutePlanSearch == null)
        {
            mRoutePlanSearch = RoutePlanSearch.newInstance();
            mRoutePlanSearch.setOnGetRoutePlanResultListener(this);
        }
        PlanNode startPlanNode = PlanNode.withLocation(startLatLng);
        PlanNode endPlanNode = PlanNode.withLocation(endLatLng);

        mRoutePlanSearch.walkingSearch((new WalkingRoutePlanOption())
                .from(startPlanNode).to(endPlanNode));
    }

    public void setOnGeoRevertListener(ReverseGeoCodeListener onGeoRevertListener)
    {
        this.onGeoRevertListener = onGeoRevertListener;
    }

    public void setOnMapStatusListener(MapStatusListener onMapStatusListener)
    {
        this.onMapStatusListener = onMapStatusListener;
    }

    public void setOnSearchRouteListener(RouteSearchListener onSearchRouteListener)
    {
        this.onSearchRouteListener = onSearchRouteListener;
    }

    public void setmLocationListener(LocationReceiverListener mLocationListener)
    {
        this.mLocationListener = mLocationListener;
    }

    /**
     * 功能描述：车辆打点方法
     */
    public void showCarLocationIcon(LatLng locationLatLng, int direction)
    {
        // Each call adds another marker without removing earlier ones, so car icons stay on the
        // map until it is cleared; direction goes straight to the marker rotation.
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.icon_car);
        MarkerOptions options = new MarkerOptions().position(locationLatLng)
                .icon(bitmapDescriptor).rotate(direction).alpha(1.0f);
        baiduMap.addOverlay(options);
    }
}
