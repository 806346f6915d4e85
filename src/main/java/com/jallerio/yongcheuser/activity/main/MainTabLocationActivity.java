/*
 * Shows a map screen for booking a car and following one. Each device location fix is
 * reverse-geocoded into a pick-up address, and the user picks the pick-up and drop-off on another
 * screen before route planning opens. Requests pass mUserCallBack, and onMsgResponse(Object)
 * branches on the reply type to show or hide the trip banner, draw a car's live track (fetched
 * again 10 seconds after each success through the handler), draw a stored track, or fill the
 * scrolling notice bar. Server GPS points all go through the one CoordinateConverter built in
 * initData. initMap must have set map before any map callback runs.
 */
package com.jallerio.yongcheuser.activity.main;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import app.http.callback.HttpClient;
import com.google.gson.reflect.TypeToken;
import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.activity.AfficheAdministerActivity;
import com.jallerio.yongcheuser.activity.login.LoginActivity;
import com.jallerio.yongcheuser.base.ApiConstants;
import com.jallerio.yongcheuser.base.BaseActivity;
import com.jallerio.yongcheuser.base.BaseApplication;
import com.jallerio.yongcheuser.base.BaseResult;
import com.jallerio.yongcheuser.base.UserInfoResult;
import com.jallerio.yongcheuser.bean.AppNoticeBean;
import com.jallerio.yongcheuser.bean.CarTypeBeanNew;
import com.jallerio.yongcheuser.bean.LocationCarBean;
import com.jallerio.yongcheuser.bean.LocationOrgBean;
import com.jallerio.yongcheuser.bean.PositionHistoryBean;
import com.jallerio.yongcheuser.bean.UserInfoBean;
import com.jallerio.yongcheuser.bean.params.AppNoticesParams;
import com.jallerio.yongcheuser.bean.params.CommonParams;
import com.jallerio.yongcheuser.bean.result.AppNoticesResult;
import com.jallerio.yongcheuser.bean.result.BackCarResult;
import com.jallerio.yongcheuser.bean.result.GetPositionResult;
import com.jallerio.yongcheuser.bean.result.LocationCarListResult;
import com.jallerio.yongcheuser.bean.result.PositionHistoryResult;
import com.jallerio.yongcheuser.bean.result.TravelingOrderResult;
import com.jallerio.yongcheuser.utils.SharePreferenceUtils;
import com.jallerio.yongcheuser.utils.StringUtils;
import com.jallerio.yongcheuser.utils.ToastUtil;
import com.jallerio.yongcheuser.view.LooperTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the map's info-window adapter, its location listener, the geocoder's listener and the
 * notice bar's click handler, so all of these land in this activity.
 */
public class MainTabLocationActivity extends BaseActivity implements AMap.InfoWindowAdapter, AMap.OnMyLocationChangeListener,
        GeocodeSearch.OnGeocodeSearchListener, LooperTextView.OnLooperClick {


    MapView mapView;           //地图
    RelativeLayout travelTipLayout;           //用车中提示，点击可还车

    ImageView locateButton;     //地图定位按钮

    //地图marker
    View infoWindowView = null;
    /**
     * Child views of infoWindowView. getInfoWindow looks them up once, when it first inflates the
     * window, and reuses them for every marker after that.
     */
    TextView driverNameText;
    TextView plateText;
    ImageView statusIcon;
    TextView statusText;
    TextView historyText;

    //查看历史轨迹
    private void drawHistoryTrack() {
        // Dropping queued messages stops a pending 10-second live refresh, so the live track can't
        // redraw over this history. clear(true) removes lines and markers but keeps the
        // my-location dot.
        getHandler().removeCallbacksAndMessages(null);
        map.clear(true);
        // Needs positionHistory set. An empty track draws nothing.
        List<LatLng> mPoints = buildHistoryPoints();
        if (mPoints.isEmpty()) {
            return;
        }
        PolylineOptions polylineOptions = new PolylineOptions();
        polylineOptions.addAll(mPoints);
        polylineOptions.width(10.0F);
        polylineOptions.color(getResources().getColor(R.color.green));
        map.addPolyline(polylineOptions);
        // The bounds span every point of the track.
        LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
        for (LatLng point : mPoints) {
            boundsBuilder.include(point);
        }
        LatLngBounds bounds = boundsBuilder.build();
        // The 50 is padding in pixels around the bounds, so the end points don't sit on the screen
        // edge.
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
        // Animates a car icon along the same points that the green line shows.
        SmoothMoveMarker smoothMoveMarker = new SmoothMoveMarker(map);
        //设置滑动的图标
        smoothMoveMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap.icon_car));

        // The start point is the track's own first point, so the nearest point is found at
        // distance zero at the start. In the usual case pair.first is 0, the set rewrites point 0
        // with itself, and the marker runs the whole track.
        LatLng drivePoint = mPoints.get(0);
        Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(mPoints, drivePoint);
        mPoints.set(pair.first, drivePoint);
        // subList is a view over mPoints, so mPoints must not be changed while the marker uses it.
        List<LatLng> subList = mPoints.subList(pair.first, mPoints.size());
        //设置平滑移动的轨迹list
        smoothMoveMarker.setPoints(subList);
        //设置平滑移动的总时间
        smoothMoveMarker.setTotalDuration(40);
        smoothMoveMarker.startSmoothMove();
    }

    //上下车地点
    private TextView onPlaceText;       //起点地址
    private TextView offPlaceText;      //终点地址

    RelativeLayout mineContainer;           //我的个人信息
    TextView mineInfoText;           //显示用户信息

    //公告滚动
    LooperTextView noticeView;

    //Notice Data
    List<String> noticeTitles;
    /**
     * Set from the last successful notice reply. noticeTitles holds their titles in the same order
     * for the scrolling bar.
     */
    List<AppNoticeBean> notices;

    @Override
    public void onClick(int position) {
        // Every notice opens the same notice screen, so the position is not used.
        AfficheAdministerActivity.start(this);
    }

    /**
     * Car returned by the car-picker screen (request 2017). getInfoWindow reads its driver, status
     * and plate, so it must be set before a car marker's window is shown.
     */
    LocationCarBean selectedCar;

    /**
     * Copied from selectedCar and used as the live car marker's title.
     */
    String equipmentCode;

    /**
     * Set from a successful PositionHistoryResult just before drawHistoryTrack reads it.
     */
    List<PositionHistoryBean> positionHistory;

    /** 用来组装历史点，用于展示 */
    private List<LatLng> buildHistoryPoints() {
        // Stored points are GPS coordinates and go through the same conversion that live
        // positions get in onMsgResponse.
        List<LatLng> list = new ArrayList<>();
        // The stored order is kept, so the line and the smooth move follow the server's order.
        for (PositionHistoryBean position : positionHistory) {
            LatLng gpsPoint = new LatLng(position.lat, position.lng);
            // The converter holds state: coord sets the input point and convert returns it
            // converted, so these two calls must stay paired and in this order.
            coordinateConverter.coord(gpsPoint);
            list.add(coordinateConverter.convert());
        }
        return list;
    }

    /**
     * Created in initMap with this activity as its listener. onMyLocationChange sends
     * reverse-geocode queries through it.
     */
    private GeocodeSearch geocodeSearch;

    private List<String> indexLabels;

    private PoiItem upAddress;          //上车地址详情
    /**
     * While true, onRegeocodeSearched leaves the pick-up alone. A pick-up result from the place
     * screen sets it, and the locate button clears it.
     */
    private boolean upAddressPicked;    //上车地址为手动选择
    private PoiItem downAddress;        //下车地址详情

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_main_tab_location);
    }

    @Override
    protected void initView() {
        mapView = findViewById(R.id.mv_main);
        travelTipLayout = findViewById(R.id.rl_travel_tip);
        locateButton = findViewById(R.id.iv_tap_to_location);
        //上下车地址
        onPlaceText = findViewById(R.id.tv_on_place);
        offPlaceText = findViewById(R.id.tv_off_place);

        //个人中心
        mineContainer = findViewById(R.id.rl_mine_container);
        mineInfoText = findViewById(R.id.tv_mine_info);

        noticeView = findViewById(R.id.notice_content);
    }

    @Override
    protected void initData() {
        // Fetches the stored user's info. The reply goes to mUserCallBack.
        CommonParams userParams = new CommonParams();
        // With no user in memory the request is sent without a userId.
        if (BaseApplication.userInfo != null) userParams.userId = BaseApplication.userInfo.id;
        HttpClient.getInstance().postFields(this, ApiConstants.BASE_URL + ApiConstants.USER_INFO, new UserInfoResult(), userParams, mUserCallBack, null);
        indexLabels = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            indexLabels.add(String.valueOf(i));
        }
        // Collects converted live positions of the selected car. They are appended per reply and
        // cleared when another car is chosen.
        positionPoints = new ArrayList<>();
        // One converter serves the live and the stored positions. Its source type is set only
        // here, so initData must run before any position reply is handled.
        coordinateConverter = new CoordinateConverter(this);
        // 坐标来源为GPS
        coordinateConverter.from(CoordinateConverter.CoordType.GPS);
    }

    CoordinateConverter coordinateConverter;

    @Override
    protected void initListener() {
        //个人中心
        mineContainer.setOnClickListener(this);
        //公告点击事件
        noticeView.setClick(this);
        //结束行程
        travelTipLayout.setOnClickListener(this);
        //地图定位按钮
        locateButton.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: 2017 is the car picker, which answers with result code 99, 2018 the
        // pick-up place and 2019 the drop-off place. data is read directly, so each branch expects
        // the returning screen to set a result intent.
        if (requestCode == 2017) {                   //选择车辆
            if (resultCode == 99) {
                selectedCar = (LocationCarBean) data.getSerializableExtra("bean");
                equipmentCode = selectedCar.equipmentCode;
                // Changing car restarts the live track: the old points and any queued 10-second
                // refresh are dropped before the first fetch for the new car.
                positionPoints.clear();
                getHandler().removeCallbacksAndMessages(null);
                refreshCarPosition();
            }
        } else if (requestCode == 2018) { //选择上车地点
            if (resultCode == RESULT_OK) {
                upAddress = data.getParcelableExtra("on_car_address");
                onPlaceText.setText(upAddress.getTitle());
                // Pins the chosen pick-up so later location fixes don't overwrite it.
                upAddressPicked = true;
            }
        } else if (requestCode == 2019 && resultCode == RESULT_OK) {//选择下车地点
            // The drop-off comes back under the same extra key as the pick-up.
            downAddress = data.getParcelableExtra("on_car_address");
            offPlaceText.setText(downAddress.getTitle());
            // Route planning opens straight from here with both addresses. The drop-off button
            // only opens the place screen once the pick-up text is non-empty.
            if (!TextUtils.isEmpty(downAddress.getTitle())) {
                UseCarRoutePlanActivity.start(this, upAddress, downAddress);
            }
        }
    }


    @Override
    public void onBackClick() {
        // Back first closes an open end-trip dialog and leaves the screen only when none is
        // showing.
        if (customDialog != null && customDialog.isShowing()) {
            customDialog.cancel();
        } else {
            super.onBackClick();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_tap_to_location:
                // Locating again lets the fix fill the pick-up, even over a picked one.
                upAddressPicked = false;
                // Turning location off and on restarts it, so a new fix comes through
                // onMyLocationChange and geocodes into the now unpinned pick-up.
                map.setMyLocationEnabled(false);
                map.setMyLocationEnabled(true);
                break;
            case R.id.ll_select_down_place:
                // A drop-off needs a pick-up first; the toast asks the user to pick the pick-up
                // place.
                if (TextUtils.isEmpty(onPlaceText.getText().toString().trim())) {
                    ToastUtil.showShort(this, "请先选择上车地点");
                    return;
                }
                SelectPlaceActivity.startForResult(this, 2019);
                break;
            case R.id.ll_select_up_place:
                SelectPlaceActivity.startForResult(this, 2018);
                break;
            case R.id.rl_mine_container:
                MainLeftMenuActivity.start(this);
                break;
            case R.id.rl_travel_tip:
                showEndTripDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 地图Manager： AMap
     */
    AMap map;

    /**
     * Id of the first in-progress order from the last TravelingOrderResult, or empty when there is
     * none. The end-trip confirm sends it.
     */
    String orderId; //已使用车辆的订单编号

    //地图结束行程提示框
    private void showEndTripDialog() {
        // Cancels any earlier dialog before building a new one, so at most one end-trip dialog is
        // open.
        if (customDialog != null) {
            customDialog.cancel();
        }
        customDialog = new AppCompatDialog(this, R.style.Theme_AppCompat_Light_NoActionBar);
        customDialog.setContentView(R.layout.dialog_notice_select_layout);
        LinearLayout container = customDialog.findViewById(R.id.dialog_container);
        if (container != null) {
            container.setBackgroundResource(R.drawable.bg_white_radius);
        }
        ImageView dialogImage = customDialog.findViewById(R.id.iv_notice_icon);
        TextView dialogText = customDialog.findViewById(R.id.tv_notice_content);
        if (dialogImage != null) {
            dialogImage.setImageResource(R.mipmap.icon_warn_yellow);
        }
        if (dialogText != null) {
            dialogText.setText("是否立即结束用车并还车？");
        }
        customDialog.findViewById(R.id.dialog_btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customDialog != null) {
                    customDialog.cancel();
                }
            }
        });

        customDialog.findViewById(R.id.dialog_btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customDialog != null) {
                    customDialog.cancel();
                }
                // With no order id nothing is sent, and the dialog is already closed.
                if (TextUtils.isEmpty(orderId)) {
                    return;
                }
                CommonParams params = new CommonParams();
                // Reads BaseApplication.userInfo.id directly, so a user must be loaded, which
                // loadUserInfo in onResume sets up.
                params.userId = BaseApplication.userInfo.id;
                params.orderId = orderId;
                // Unlike the other requests here, this one hands myProgressDialog to the client.
                HttpClient.getInstance().postFields(MainTabLocationActivity.this, ApiConstants.BASE_URL + ApiConstants.BACK_CAR, new BackCarResult(), params, mUserCallBack, myProgressDialog);
            }
        });
        customDialog.setCancelable(true);
        customDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MapView gets the activity's lifecycle calls by hand here and in onResume, onPause,
        // onSaveInstanceState and onDestroy. initMap follows so the map exists before it is set
        // up.
        mapView.onCreate(savedInstanceState);
        initMap();
        loadNotices();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onLeftTopClick() {
        // The top-left button opens MainTabAppActivity.
        startActivity(new Intent(this, MainTabAppActivity.class));
    }

    @Override
    public void onMsgResponse(Object response) {
        super.onMsgResponse(response);
        if (response instanceof LocationCarListResult) {
            LocationCarListResult car = (LocationCarListResult) response;
            if (car.result.equals("200")) {
                List<LocationOrgBean> data = car.data;
            } else {
                ToastUtil.showLong(this, car.message);
            }
        } else if (response instanceof TravelingOrderResult) {
            TravelingOrderResult orderResult = (TravelingOrderResult) response;
            if (orderResult.result.equals("200")) {
                List<TravelingOrderResult.DataBean> orders = orderResult.getData();
                // Only the first order is tracked. The banner shows while the list has at least
                // one order.
                if (orders != null && orders.size() > 0) {
                    travelTipLayout.setVisibility(View.VISIBLE);
                    orderId = orders.get(0).id;
                } else {
                    // An empty id makes the end-trip confirm return without a request.
                    orderId = "";
                    travelTipLayout.setVisibility(View.GONE);
                }
            } else {
                ToastUtil.showLong(this, orderResult.message);
            }
        } else if (response instanceof GetPositionResult) {       //当前位置
            GetPositionResult positionResult = (GetPositionResult) response;
            if (positionResult.result.equals("200")) {
                // Each reply redraws from scratch: the map is cleared, then the whole of
                // positionPoints is drawn as one line with the car marker at the end. After the
                // third reply, for example, the line has 3 points and 2 segments.
                map.clear(true);
                LatLng gpsPoint = new LatLng(positionResult.data.lat, positionResult.data.lng);
                coordinateConverter.coord(gpsPoint);
                LatLng carPoint = coordinateConverter.convert();
                positionPoints.add(carPoint);

                PolylineOptions polyLineOptions = new PolylineOptions();
                polyLineOptions.addAll(positionPoints);
                polyLineOptions.width(10.0F);
                // Fully opaque red, which tells the live track apart from the green stored track.
                polyLineOptions.color(Color.argb(255, 255, 1, 1));
                map.addPolyline(polyLineOptions);


                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(carPoint);

                // The title and snippet are set, but the window shown comes from getInfoWindow,
                // which uses selectedCar instead.
                markerOptions.title(equipmentCode);
                markerOptions.snippet(positionResult.data.address);
                markerOptions.draggable(false);
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_car)));
                map.addMarker(markerOptions);
                //定位到车辆
                CameraPosition cameraPosition = new CameraPosition(carPoint, map.getCameraPosition().zoom, 0, 0);
                CameraUpdate update = CameraUpdateFactory.newCameraPosition(cameraPosition);
                map.animateCamera(update);
                // The next fetch is queued only after a successful reply, 10000 ms later. A failed
                // reply ends the polling, and removeCallbacksAndMessages(null) elsewhere cancels a
                // queued fetch.
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshCarPosition();
                    }
                }, 10000);
            } else {//定位失败，定位toast
                ToastUtil.showLong(this, positionResult.message);
            }
        } else if (response instanceof PositionHistoryResult) {      //历史轨迹
            PositionHistoryResult historyResult = (PositionHistoryResult) response;
            if (historyResult.result.equals("200")) {
                // The point list sits one level down inside the reply's data.
                positionHistory = historyResult.data.data;
                drawHistoryTrack();
            } else {
                ToastUtil.showLong(this, historyResult.message);
            }
        } else if (response instanceof BackCarResult) {            //还车
            BaseResult backCar = (BaseResult) response;
            if (backCar.result.equals("200")) {
                ToastUtil.showShort(this, backCar.message);
                // Hides the banner. orderId keeps its value until the next order fetch in onResume
                // replaces it.
                travelTipLayout.setVisibility(View.GONE);
            } else {
                ToastUtil.showLong(this, backCar.message);
            }
        } else if (response instanceof AppNoticesResult) {         //获取公告
            AppNoticesResult noticesResult = (AppNoticesResult) response;
            if (noticesResult.result.equals("200")) {
                // A new title list is built for each success. If data is null the bar keeps
                // showing its earlier list.
                noticeTitles = new ArrayList<>();
                if (noticesResult.data != null) {
                    notices = noticesResult.data.getList();
                    for (AppNoticeBean notice : notices) {
                        noticeTitles.add(notice.title);
                    }
                    noticeView.setList(noticeTitles);
                    noticeView.startScroll();
                }
            } else {
                ToastUtil.showLong(this, noticesResult.message);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // Loads the user before the order request so that userInfo.id is current.
        loadUserInfo();
        //获取使用车辆
        if (BaseApplication.userInfo != null) {
            CommonParams params = new CommonParams();

            params.userId = BaseApplication.userInfo.id;
            HttpClient httpClient = HttpClient.getInstance();
            httpClient.postFieldsWithBaseUrl(this, ApiConstants.TRAVELING_ORDER, new TravelingOrderResult(), params, mUserCallBack, null);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Turns push back on whenever the screen starts after it was stopped.
        if (JPushInterface.isPushStopped(getApplicationContext())) {
            JPushInterface.resumePush(getApplicationContext());
        }
    }

    private void loadUserInfo() {
        String userinfo = SharePreferenceUtils.getString(this, "userinfo", "");
        // Parsed before the check on purpose: for an empty string Gson returns null, so a
        // logged-out state also clears userInfo.
        BaseApplication.userInfo = gson.fromJson(userinfo, UserInfoBean.class);
        if (StringUtils.isStrEmpty(userinfo)) {
            // Push stays off until a user is stored, and the login screen opens.
            JPushInterface.stopPush(getApplicationContext());
            LoginActivity.startLoginActivity(this);
        } else {
            // For example, a user named A at company B reads "欢迎您:A|B".
            mineInfoText.setText(String.format("欢迎您:%s|%s", BaseApplication.userInfo.name, BaseApplication.userInfo.getUCompanyName()));
            JPushInterface.resumePush(getApplicationContext());
        }
    }

    //地图初始化
    private void initMap() {
        // Reuses the map already fetched when this runs again.
        if (map == null) {
            map = mapView.getMap();
        }
        MyLocationStyle locationOption = new MyLocationStyle();            //为绘制定位结果做的准备工作

        // Asks for a location fix every 2000 ms, and each fix sends one reverse-geocode query.
        locationOption.interval(2000L);
        locationOption.myLocationType(1);
        locationOption.showMyLocation(true);
        // The geocoder and its listener are ready before location is turned on below, so the first
        // fix's callback already has geocodeSearch.
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        map.moveCamera(CameraUpdateFactory.zoomTo(16.0F));
        map.setMyLocationStyle(locationOption);//生效
        UiSettings setting = map.getUiSettings();
        // The built-in button is off, and locateButton does that job through onClick.
        setting.setMyLocationButtonEnabled(false);
        map.setMyLocationEnabled(true);
        map.setInfoWindowAdapter(this);
        map.setOnMyLocationChangeListener(this);
        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setLogoBottomMargin(-50);
        uiSettings.setZoomControlsEnabled(false);
    }

    private void loadNotices() {
        AppNoticesParams params = new AppNoticesParams();
        // The notice request is sent with default parameters. Its reply fills the notice bar in
        // onMsgResponse.
        HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.APP_NOTICES, new AppNoticesResult(), params, mUserCallBack, null);
    }

    List<LatLng> positionPoints;

    private void refreshCarPosition() {
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int errorCode) {

    }

    @Override                    //逆地址解码回调
    public void onRegeocodeSearched(RegeocodeResult result, int errorCode) {
        // Only code 1000 with a POI fills the pick-up, and it uses the first POI. Anything else
        // clears the field. A pick-up chosen on the place screen is kept until the locate button
        // is tapped.
        if (upAddressPicked) {
            return;
        }
        if (errorCode == 1000 && result.getRegeocodeAddress().getPois().size() > 0) {
            upAddress = result.getRegeocodeAddress().getPois().get(0);
            String addressName = upAddress.getTitle();
            onPlaceText.setText(addressName);
        } else {
            onPlaceText.setText("");
        }
    }

    //定位回调方法
    @Override
    public void onMyLocationChange(Location location) {
        // The fix is already in the map's own coordinates ("autonavi"), so it skips the GPS
        // converter. The query searches POIs within 200 metres.
        RegeocodeQuery request = new RegeocodeQuery(new LatLonPoint(location.getLatitude(), location.getLongitude()), 200F, "autonavi");
        // Runs in the background and reports to onRegeocodeSearched.
        geocodeSearch.getFromLocationAsyn(request);                   //获取地址 省市县 街道信息
    }

    @Override
    public void onMsgResponse(String json) {
        // A null or empty string leaves the stored car types as they are.
        if (!TextUtils.isEmpty(json)) {
            List<CarTypeBeanNew> carTypeBeanNewList = gson.fromJson(json, new TypeToken<List<CarTypeBeanNew>>() {
            }.getType());
            kApp.setCarTypes(carTypeBeanNewList);
        }
    }

    /** 自定义infoWindow窗口 */
    @Override
    public View getInfoWindow(Marker marker) {
        // Inflated once and reused, and only its texts and icons are refreshed for each marker.
        if (infoWindowView == null) {
            infoWindowView = LayoutInflater.from(MainTabLocationActivity.this).inflate(
                    R.layout.window_position_info, null);
            driverNameText = infoWindowView.findViewById(R.id.tv_driver_name);
            plateText = infoWindowView.findViewById(R.id.tv_carnum);
            statusIcon = infoWindowView.findViewById(R.id.iv_statue);
            statusText = infoWindowView.findViewById(R.id.tv_statue);
            historyText = infoWindowView.findViewById(R.id.tv_history);
            historyText.setOnClickListener(this);
        }
        driverNameText.setText(selectedCar.driver);
        String status = selectedCar.status;
        // Only the exact status "行驶中" gets the green icon and colour. Any other value, null
        // included, gets grey.
        if (status != null && status.equals("行驶中")) {
            statusIcon.setImageResource(R.mipmap.icon_drop_green);
            statusText.setTextColor(getResources().getColor(R.color.light_green));
        } else {
            statusIcon.setImageResource(R.mipmap.icon_drop_grey);
            statusText.setTextColor(getResources().getColor(R.color.demark_grey));
        }
        statusText.setText(selectedCar.status);
        plateText.setText(selectedCar.licensePlate);
        return infoWindowView;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // getInfoWindow already supplies the full window, so no contents view is needed.
        return null;
    }

}
