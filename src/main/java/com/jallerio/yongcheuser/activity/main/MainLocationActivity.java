package com.jallerio.yongcheuser.activity.main;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapCustomStyleOptions;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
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
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.activity.AfficheAdministerActivity;
import com.jallerio.yongcheuser.activity.InstructActivity;
import com.jallerio.yongcheuser.activity.login.LoginActivity;
import com.jallerio.yongcheuser.base.BaseApplication;
import com.jallerio.yongcheuser.base.BaseActivity;
import com.jallerio.yongcheuser.base.ApiConstants;
import com.jallerio.yongcheuser.base.BaseParams;
import com.jallerio.yongcheuser.bean.AppNoticeBean;
import com.jallerio.yongcheuser.bean.CarLocationInfoBean;
import com.jallerio.yongcheuser.bean.CarTypeBeanNew;
import com.jallerio.yongcheuser.bean.LocationOrgBean;
import com.jallerio.yongcheuser.bean.ManagerOrderDetailBean;
import com.jallerio.yongcheuser.bean.NoticePageBean;
import com.jallerio.yongcheuser.bean.UserInfoBean;
import com.jallerio.yongcheuser.bean.params.AppNoticesParams;
import com.jallerio.yongcheuser.bean.params.CarApprovalListParams;
import com.jallerio.yongcheuser.bean.params.CommonParams;
import com.jallerio.yongcheuser.bean.result.AppNoticesResult;
import com.jallerio.yongcheuser.bean.result.BackCarResult;
import com.jallerio.yongcheuser.bean.result.CarLocationInfoResult;
import com.jallerio.yongcheuser.bean.result.LocationCarListResult;
import com.jallerio.yongcheuser.bean.result.ManagerOrderDetailResult;
import com.jallerio.yongcheuser.bean.result.MyAuditListResult;
import com.jallerio.yongcheuser.bean.result.StartByCarResult;
import com.jallerio.yongcheuser.bean.result.TravelingOrderResult;
import com.jallerio.yongcheuser.utils.MapUtil;
import com.jallerio.yongcheuser.utils.SharePreferenceUtils;
import com.jallerio.yongcheuser.utils.StringUtils;
import com.jallerio.yongcheuser.utils.ToastUtil;
import com.jallerio.yongcheuser.view.BDDrivingRouteOverlay;
import com.jallerio.yongcheuser.view.CarLocInfoRouteOverLay;
import com.jallerio.yongcheuser.view.LooperTextView;
import com.jallerio.yongcheuser.view.WalkingRouteOverlay;

import app.http.callback.HttpClient;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：定位界面
 */

public class MainLocationActivity extends BaseActivity implements LooperTextView.OnLooperClick,
                                                                  BaiduMap.OnMapClickListener,
                                                                  BaiduMap.OnMapLoadedCallback,
                                                                  BaiduMap.OnMapStatusChangeListener,
                                                                  OnGetGeoCoderResultListener {
    /**
     * 定位经纬度坐标信息
     */
    private MyLocationData myLocationData;

    /**
     * 定位方向
     */
    private int direction = 0;
    /**
     * 定位客户端
     */
    private LocationClient locationClient;
    /**
     * 上车地点
     */
    private PoiInfo upPlace;
    /**
     * 下车地点
     */
    private PoiInfo downPlace;

    /**
     * Last fix from the location client; it is the start of the walking route and is handed to the
     * place picker, and stays null until the first fix arrives.
     */
    private BDLocation currentLocation;

    /**
     * Overlay faded in when the personal menu opens and faded out again in onResume.
     */
    private View recoveryView;
    /**
     * 正在行程中的行程单
     */
    private TravelingOrderResult.DataBean travelingOrder;

    /**
     * Holds whichever fade is running on recoveryView so a new fade can cancel the old one before
     * both fight over the alpha value.
     */
    private ObjectAnimator alphaAnimator;
    /**
     * Created in initMap and answered by routePlanListener; serves both the car-to-boarding
     * driving search and the user-to-boarding walking search.
     */
    private RoutePlanSearch routePlanSearch;
    /**
     * Latest car info window; each driving result builds a new one in showCarInfoWindow.
     */
    private InfoWindow infoWindow;
    RelativeLayout mineContainer;

    /**
     * 待审核红点
     */
    private View redCircleView;

    /**
     * 逆地理编码或默认当前位置提示
     */
    private RelativeLayout locationTipContainer;

    /**
     * Boarding-pin container; hidden while a trip waits for boarding and shown again for state
     * "90" or after the car is returned.
     */
    RelativeLayout poiContainer;
    /**
     * Sends the car type list request with no result object, unlike the other requests here, which
     * each pass one for onMsgResponse(Object) to match.
     */
    @Override
    protected void initData() {
        // 查询车辆类型列表
        HttpClient.getInstance().postFields(this, ApiConstants.CLOUD_BASE_URL
                                   + ApiConstants.CAR_INFO_TYPE_LIST,
                           null, new BaseParams(), mUserCallBack, null);
    }
    /**
     * Pin drawn over the map centre; onMapLoaded moves the map target to its screen position and
     * the map-move callbacks bounce it.
     */
    private ImageView poiIcon;

    /**
     * Wires the shared onClick to the views from initView, plus the notice ticker's own index
     * callback, so initView must have run first.
     */
    @Override
    protected void initListener() {
        mineContainer.setOnClickListener(this);
        noticeTextView.setClick(this);
        travelTipContainer.setOnClickListener(this);
        locateImage.setOnClickListener(this);
        dialogCallIcon.setOnClickListener(this);
        sureByCarText.setOnClickListener(this);
        findViewById(R.id.iv_title_right_three).setOnClickListener(this);
    }

    /**
     * Receives every typed server reply and branches on its class; a result code of "200" means
     * success, anything else shows the server message as a toast.
     */
    @Override
    public void onMsgResponse(Object object) {
        super.onMsgResponse(object);
        if (object instanceof LocationCarListResult) {
            LocationCarListResult result = (LocationCarListResult) object;
            if (result.result.equals("200")) {
                List<LocationOrgBean> beanData = result.data;
            } else {
                ToastUtil.showLong(this, result.message);
            }
        } else if (object instanceof TravelingOrderResult) {
            // Only the first open trip is used; travelingOrderId is cleared and the trip tip
            // hidden before the list is read, so an empty list leaves the screen in booking mode.
            TravelingOrderResult result = (TravelingOrderResult) object;
            if (result.result.equals("200")) {
                List<TravelingOrderResult.DataBean> beanData = result.getData();
                travelingOrderId = "";
                travelTipContainer.setVisibility(View.GONE);
                if (null != beanData && beanData.size() > 0) {
                    this.travelingOrder = beanData.get(0);
                    if (null == travelingOrder) {
                        return;
                    }
                    // A non-empty travelingOrderId makes map moves stop changing the boarding
                    // place and keeps the location tip hidden.
                    travelingOrderId = travelingOrder.id;
                    // State "80" is shown as waiting to board: the pin is hidden and the detail
                    // query starts the car-location and route chain.
                    if (travelingOrder.getState().equals("80")) {
                        if (null != poiContainer) {
                            poiContainer.setVisibility(View.GONE);
                        }
                        travelTipContainer.setVisibility(View.VISIBLE);
                        TextView travelText = travelTipContainer.findViewById(R.id.tv_traveling_status);
                        travelText.setText("确认上车");
                        // 查询行程单详情
                        queryManagerOrderDetail();
                    } else if (beanData.get(0).getState().equals("90")) {
                        travelTipContainer.setVisibility(View.VISIBLE);
                        if (null != poiContainer) {
                            poiContainer.setVisibility(View.VISIBLE);
                        }
                        TextView travelText = travelTipContainer.findViewById(R.id.tv_traveling_status);
                        travelText.setText("结算还车");
                        showNowPanel();
                    }
                }
            } else {
                ToastUtil.showLong(this, result.message);
            }
        } else if (object instanceof BackCarResult) {
            // A successful return clears every overlay, re-queries trips so the screen drops back
            // to booking, and opens the rating screen for the order last loaded.
            BackCarResult result = (BackCarResult) object;
            if (result.result.equals("200")) {
                ToastUtil.showShort(this, result.message);
                baiduMap.clear();
                queryTravelingOrder();
                travelTipContainer.setVisibility(View.GONE);
                if (null != poiContainer) {
                    poiContainer.setVisibility(View.VISIBLE);
                }
                // 还车结束跳转至评价界面
                if (null != travelingOrder) {
                    // Passes the order id, number, car type and creation date, then the fixed
                    // values 1 and 1002, the last one being the request code.
                    EvaluateOrderActivity.start(this,
                                                travelingOrder.id,
                                                travelingOrder.getOrderNo(),
                                                travelingOrder.getCarType(),
                                                travelingOrder.getCreateDate(),
                                                1, 1002);
                }
            } else {
                ToastUtil.showLong(this, result.message);
            }
        } else if (object instanceof StartByCarResult) {
            // After boarding is confirmed the map is cleared and the trip re-queried, so the next
            // state decides which panel appears.
            StartByCarResult result = (StartByCarResult) object;
            if (result.result.equals("200")) {
                ToastUtil.showShort(this, result.message);
                baiduMap.clear();
                // 上车后重新查询行程单列表
                queryTravelingOrder();
            } else {
                ToastUtil.showLong(this, result.message);
            }
        } else if (object instanceof AppNoticesResult) {
            // Each notice reply rebuilds the title list from scratch before handing it to the
            // ticker; notices keeps the beans in the same order as the titles.
            AppNoticesResult result = (AppNoticesResult) object;
            if (result.result.equals("200")) {
                noticeTitles = new ArrayList<>();
                NoticePageBean data = result.data;
                if (null != data) {
                    notices = data.getList();
                    for (AppNoticeBean bean : notices) {
                        noticeTitles.add(bean.title);
                    }
                    noticeTextView.setList(noticeTitles);
                    noticeTextView.startScroll();
                }
            } else {
                ToastUtil.showLong(this, result.message);
            }
        } else if (object instanceof ManagerOrderDetailResult) {
            // The detail is kept for the panels and the call button; the chain goes on to query
            // the car position only when the order car and its car info are present.
            ManagerOrderDetailResult result = (ManagerOrderDetailResult) object;
            if (result.result.equals("200")) {
                managerOrderDetail = result.getData();
                if (null == managerOrderDetail || null == managerOrderDetail.getOrderCar()
                        || null == managerOrderDetail.getOrderCar().getCarInfo()) {
                    return;
                }
                // The car's position is requested with the value from getObd, sent as the macids
                // parameter in queryCarLocation.
                queryCarLocation(managerOrderDetail.getOrderCar().getCarInfo().getObd());
            } else {
                ToastUtil.showLong(this, result.message);
            }
        } else if (object instanceof CarLocationInfoResult) {
            // An empty reply body ends the chain here, so no route is drawn and no poll is
            // scheduled.
            CarLocationInfoResult result = (CarLocationInfoResult) object;
            if (result.result.equals("200")) {
                CarLocationInfoBean data = result.data;
                if (null == data) {
                    return;
                }
                planRouteToCar(data);
            } else {
                ToastUtil.showLong(this, result.message);
            }
        }
        // Checked independently of the chain above; a positive count of items to audit shows the
        // red dot, a zero count or any failed reply hides it.
        if (object instanceof MyAuditListResult) {
            MyAuditListResult result = (MyAuditListResult) object;
            if (result.result.equals("200")) {
                if (result.data.getCount() > 0) {
                    if (null != redCircleView) {
                        redCircleView.setVisibility(View.VISIBLE);
                    }
                } else
                {
                    if (null != redCircleView) {
                        redCircleView.setVisibility(View.GONE);
                    }
                }
            } else
            {
                if (null != redCircleView) {
                    redCircleView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Binds every view before calling initMap, because initMap starts location and that disables
     * locateImage, so locateImage must already be found.
     */
    @Override
    protected void initView() {
        recoveryView = findViewById(R.id.recove_view);
        recoveryView.setVisibility(View.GONE);
        titleText = findViewById(R.id.tv_title);
        locationTipContainer = findViewById(R.id.location_tip_container);
        poiContainer = findViewById(R.id.rl_location_poi_container);
        poiIcon = findViewById(R.id.iv_location_poi);
        // Sets the fixed title text for this screen.
        titleText.setText("智行无忧");
        mapView = findViewById(R.id.mv_main);
        travelTipContainer = findViewById(R.id.rl_travel_tip);
        travelTipContainer.setVisibility(View.GONE);
        locateImage = findViewById(R.id.iv_tap_to_location);
        homeNowContainer = findViewById(R.id.home_nowll);
        travelingOrderContainer = findViewById(R.id.home_traveling_order_container);
        travelingOrderContainer.setVisibility(View.GONE);
        onPlaceText = findViewById(R.id.tv_on_place);
        mineContainer = findViewById(R.id.rl_mine_container);
        redCircleView = findViewById(R.id.iv_red_circle);
        redCircleView.setVisibility(View.GONE);
        // The timing panel's views follow; showCarInfoPanel fills them from the order detail and
        // the route line.
        noticeTextView = findViewById(R.id.notice_content);

        dialogPlateText = findViewById(R.id.tv_dialog_plate);
        dialogDriverText = findViewById(R.id.tv_dialog_driver);
        dialogDistanceText = findViewById(R.id.tv_dialog_distance);
        dialogLeftTimeText = findViewById(R.id.tv_dialog_left_time);
        dialogLightNumText = findViewById(R.id.tv_dialog_light_num);
        dialogCallIcon = findViewById(R.id.iv_dialog_call);
        sureByCarText = findViewById(R.id.tv_sure_by_car);
        // Builds the map, starts the first location fix and creates the geocoder and route search,
        // all of which later callbacks rely on.
        initMap();
    }

    /**
     * Handles the two place pickers; a result code of RESULT_OK or 99 with data is accepted,
     * anything else is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_FOR_UP_PLACE) {
            if ((resultCode == Activity.RESULT_OK || resultCode == 99) && null != data) {
                // The picked place arrives as a parcelable under on_car_bd_address, for both
                // pickers.
                upPlace =
                        data.getParcelableExtra("on_car_bd_address");
                if (null != upPlace) {
                    onPlaceText.setText(upPlace.name);
                    // Clearing the flag makes the map move just below skip reverse geocoding, so
                    // the picked place is not overwritten by the geocoded centre.
                    reverseGeoPending = false;
                    // 移动地图至新上车地点
                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(upPlace.getLocation());
                    baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                }
            }
        } else if (requestCode == REQ_FOR_DOWN_PLACE) {
            if ((resultCode == Activity.RESULT_OK || resultCode == 99) && null != data) {
                // The drop-off is only forwarded when it has a name; the boarding place passed
                // along is whatever upPlace holds at that moment.
                downPlace =
                        data.getParcelableExtra("on_car_bd_address");
                if (null != downPlace && !TextUtils.isEmpty(downPlace.name)) {
                    DriveRoutePlanActivity.start(this, upPlace, downPlace);
                }
            }
        }
    }

    /**
     * Texts inside the current car info window; they are replaced every time showCarInfoWindow
     * inflates a new window and are null before the first one.
     */
    private TextView markerLeftTimeText;
    private TextView markerLeftInfoText;

    /**
     * Back first closes an open custom dialog; only when none is showing does it run the base back
     * handling.
     */
    @Override
    public void onBackClick() {
        if (null != customDialog && customDialog.isShowing()) {
            customDialog.cancel();
        } else
        {
            super.onBackClick();
        }
    }

    /**
     * 即时用车
     */
    ViewGroup homeNowContainer;
    /**
     * 计时计费面板
     */
    ViewGroup travelingOrderContainer;

    /**
     * Shows the boarding place name; onClick reads it to require a boarding place before a
     * drop-off can be picked.
     */
    TextView onPlaceText;
    private BDDrivingRouteOverlay drivingRouteOverlay;
    /**
     * First line of the latest successful driving search; showCarInfoPanel reads its distance,
     * duration and light count and shows a toast while it is null.
     */
    private DrivingRouteLine drivingRouteLine;

    /**
     * Map view whose destroy, resume and save-state calls are forwarded from this activity's
     * lifecycle methods.
     */
    MapView mapView;
    BaiduMap baiduMap;
    ImageView locateImage;
    /**
     * 正行程中提示
     */
    RelativeLayout travelTipContainer;
    LooperTextView noticeTextView;
    /**
     * Titles in the same order as notices; rebuilt on every notice reply.
     */
    List<String> noticeTitles;
    List<AppNoticeBean> notices;
    /**
     * 当前最新的行程单id
     */
    String travelingOrderId;


    /**
     * One handler for every clickable view in the screen and the timing panel.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_sure_by_car:
                // 确认上车
                showTravelingStatusDialog();
                break;
            case R.id.iv_dialog_call:
                // 电话司机
                String number = managerOrderDetail.getOrderCar().getCarDriver().getMobile();
                new AlertDialog.Builder(this).setTitle("是否呼叫司机").setMessage(number)
                        .setPositiveButton("呼叫", (dialog, which) -> {
                            // ACTION_DIAL opens the dialer with the number filled in; the user
                            // still has to place the call.
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + number));
                            startActivity(intent);
                        })
                        .setNegativeButton("取消", (dialog, which) -> dialog.dismiss()).create()
                        .show();
                break;
            case R.id.iv_title_right_three:
                // 公告管理
                AfficheAdministerActivity.start(this);
                break;
            case R.id.iv_tap_to_location:
                startLocation();
                break;
            case R.id.rl_travel_tip:
                showTravelingStatusDialog();
                break;
            case R.id.rl_mine_container:
                // 跳转个人中心界面
                MainLeftMenuActivity.start(this);
                // Cancels any running fade so the fade-in below starts from alpha 0 without a
                // competing fade-out.
                if (null != alphaAnimator && alphaAnimator.isRunning()) {
                    alphaAnimator.cancel();
                }
                alphaAnimator =
                        ObjectAnimator.ofFloat(recoveryView, "alpha", 0.0f, 1.00f);
                alphaAnimator.setDuration(500);
                alphaAnimator.start();
                // Made visible after the fade starts; onResume fades it out and hides it when the
                // user returns from the menu.
                recoveryView.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_select_up_place:
                BdSelectPlaceActivity.start(this, REQ_FOR_UP_PLACE, currentLocation);
                break;
            case R.id.ll_select_down_place:
                // A drop-off cannot be chosen until the boarding text is non-blank after trimming.
                if (TextUtils.isEmpty(onPlaceText.getText().toString().trim())) {
                    ToastUtil.showShort(this, "请先选择上车地点");
                    return;
                }
                BdSelectPlaceActivity.start(this, REQ_FOR_DOWN_PLACE, currentLocation);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Every listed object is created in initView or initMap, so teardown relies on those having
     * run.
     */
    @Override
    protected void onDestroy() {
        // Teardown: stop the fade, then location, then the map view, then the route search and
        // the geocoder.
        if (null != alphaAnimator && alphaAnimator.isRunning()) {
            alphaAnimator.cancel();
        }
        alphaAnimator = null;
        locationClient.stop();
        mapView.onDestroy();
        baiduMap.clear();
        routePlanSearch.destroy();
        geoCoder.destroy();
        super.onDestroy();
    }

    /**
     * While false, the next finished map move skips reverse geocoding and sets it to true; the
     * location fix and the boarding picker set it to false before moving the map themselves.
     */
    private boolean reverseGeoPending;

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    /**
     * Turns the geocoded map centre into a new boarding place, naming it with the semantic
     * description and keeping the full address.
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        String addr = result.getAddress();
        // Results with an empty address leave upPlace and the text unchanged, yet the locate
        // button below is re-enabled in both cases.
        if (!TextUtils.isEmpty(addr)) {
            upPlace = new PoiInfo();
            upPlace.name = result.getSematicDescription();
            upPlace.location = result.getLocation();
            upPlace.address = addr;
            if (null != onPlaceText) {
                onPlaceText.setText(upPlace.getName());
                // 修改tip帮助信息
                if (null != locationTipContainer && TextUtils.isEmpty(travelingOrderId)) {
                    locationTipContainer.setVisibility(View.VISIBLE);
                }
            }
        }
        // Ends the disabled period begun in onMapStatusChangeStart.
        locateImage.setEnabled(true);
    }

    /**
     * Message 1 is the trip poll posted ten seconds after each successful driving route search.
     */
    @Override
    public void onHandlerMessage(Message msg) {
        switch (msg.what) {
            case 1:// 轮询行程单
                // Guards against work after the screen is closed; onStop also removes queued
                // messages.
                if (!isFinishing() && !isDestroyed()) {
                    // 若正处于行程中,循环查询行程单状态变化
                    if (!TextUtils.isEmpty(travelingOrderId) && travelingOrder.getState()
                            .equals("80")) {
                        queryTravelingOrder();
                    }
                }
                break;
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public void onMapPoiClick(MapPoi mapPoi) {

    }

    /**
     * Moves the map target to the point just above the pin's centre. Example: pin at screen (500,
     * 800), 40 wide and 60 tall, gives target (520, 770).
     */
    @Override
    public void onMapLoaded() {
        int[] startLoc = new int[2];
        poiIcon.getLocationOnScreen(startLoc);
        // Measured sizes are used, so the layout must have been measured before the map finishes
        // loading.
        int currentAnimateViewHeight = poiIcon.getMeasuredHeight();
        int currentAnimateViewWidth = poiIcon.getMeasuredWidth();
        //数组第一个元素为x坐标，这里取图标水平中点并上移半个图标高度
        startLoc[0] += currentAnimateViewWidth / 2;
        startLoc[1] -= currentAnimateViewHeight / 2;
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.targetScreen(new android.graphics.Point(startLoc[0], startLoc[1]));
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }
    @Override
    public void onMapStatusChange(MapStatus mapStatus) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // While a trip is open (travelingOrderId non-empty), map moves neither bounce the pin nor
        // change the boarding place. The locate button is re-enabled all the same.
        if (!TextUtils.isEmpty(travelingOrderId)) {
            locateImage.setEnabled(true);
            return;
        }
        // A null projection means the map cannot yet convert positions, so no animation or
        // geocoding is done.
        if (null == baiduMap.getProjection()) {
            return;
        }
        // 执行图标跳动动画
        ObjectAnimator jumpDownAnimator = ObjectAnimator.
                ofFloat(poiIcon, "translationY", 0, -50, 0);
        jumpDownAnimator.setDuration(500);
        jumpDownAnimator.start();

        // The first finished move after a programmatic move is skipped, so a location fix or
        // picked place is not replaced by its own geocode.
        if (!reverseGeoPending) {
            if (null != locationTipContainer && TextUtils.isEmpty(travelingOrderId)) {
                locationTipContainer.setVisibility(View.VISIBLE);
            }
            reverseGeoPending = true;
            locateImage.setEnabled(true);
            return;
        }
        // Geocodes the new centre; onGetReverseGeoCodeResult then sets the boarding place and
        // re-enables the locate button.
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(mapStatus.target));
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
        // The locate button stays disabled from here until onMapStatusChangeFinish skips geocoding
        // (or a trip is open) or the reverse-geocode result arrives.
        locationTipContainer.setVisibility(View.GONE);
        // Disabling the button avoids starting a new location fix while a move is still being
        // resolved.
        locateImage.setEnabled(false);
        if (null != poiIcon) {
            poiIcon.clearAnimation();
        }
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }

    private TextView dialogPlateText;
    private TextView dialogDriverText;
    private TextView dialogDistanceText;
    private TextView dialogLeftTimeText;
    private TextView dialogLightNumText;
    private ManagerOrderDetailBean managerOrderDetail;
    private ImageView dialogCallIcon;
    private TextView sureByCarText;
    private GeoCoder geoCoder;

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * When returning from the menu with the overlay still shown, fades it from 1 to 0 over 500 ms
     * and hides it only at the end, then resumes the map and re-checks login.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (null != recoveryView && recoveryView.getVisibility() == View.VISIBLE) {
            if (null != alphaAnimator && alphaAnimator.isRunning()) {
                alphaAnimator.cancel();
            }
            alphaAnimator = ObjectAnimator.ofFloat(recoveryView, "alpha", 1.0f, 0.00f);
            alphaAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Hides the overlay after the fade so it no longer covers the map.
                    if (null != recoveryView) {
                        recoveryView.setVisibility(View.GONE);
                    }
                }
                @Override
                public void onAnimationCancel(Animator animation) {
                }
                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });

            alphaAnimator.setDuration(500);
            alphaAnimator.start();
        }
        mapView.onResume();
        // Runs on every resume, so trip, audit and notice queries are repeated each time the
        // screen returns.
        checkLoginState();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Resumes push only when it was stopped, for example after a logout in checkLoginState.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (JPushInterface.isPushStopped(getApplicationContext())) {
            JPushInterface.resumePush(getApplicationContext());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Drops the pending trip poll while the screen is hidden; the next onResume starts a new
        // chain through checkLoginState.
        getHandler().removeCallbacksAndMessages(null);
    }

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_main_location);
    }

    /**
     * 查询我的审核
     */
    private void queryMyAudits() {
        // 消息提示--查一次
        CarApprovalListParams listParams = new CarApprovalListParams();
        // Requests the first page of the audit list for the logged-in user; only the total count
        // is read from the reply.
        listParams.userId = BaseApplication.userInfo.id;
        listParams.pageNo = "1";
        HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.ORDER_AUDIT_LIST,
                              new MyAuditListResult(), listParams, mUserCallBack, null);
    }

    /**
     * 查询行程单详情
     */
    private void queryManagerOrderDetail() {
        // Asks for the detail of the trip stored in travelingOrderId; the reply continues the
        // chain in onMsgResponse.
        CommonParams commonParams = new CommonParams();
        commonParams.userId = BaseApplication.userInfo.id;
        commonParams.orderId = travelingOrderId;
        HttpClient.getInstance().postFields(this, ApiConstants.CLOUD_BASE_URL
                           + ApiConstants.ORDER_DETAILS,
                   new ManagerOrderDetailResult(), commonParams, mUserCallBack, myProgressDialog);
    }
    /**
     * 判断是否登录
     */
    private void checkLoginState() {
        // Reads the stored user JSON, using an empty string when nothing is stored, and parses it
        // into the shared user info before checking it.
        String jsonString = SharePreferenceUtils.getString(this, "userinfo", "");
        BaseApplication.userInfo = gson.fromJson(jsonString, UserInfoBean.class);
        // 移除handler轮询
        getHandler().removeCallbacksAndMessages(null);

        // An empty stored string means no login: push is stopped and the login screen opened, and
        // none of the queries below run.
        if (StringUtils.isStrEmpty(jsonString)) {
            JPushInterface.stopPush(getApplicationContext());
            LoginActivity.startLoginActivity(this);
        } else {
            // With a login present, push resumes and the guide, trip, audit and notice queries
            // start; the handler was cleared above so only one poll chain stays alive.
            JPushInterface.resumePush(getApplicationContext());
            // 第一次进入显示操作指南
            showInstructIfFirst();
            // 查询是否有行程单--最后一次未完成的行程单
            queryTravelingOrder();
            queryMyAudits();
            loadNotices();
        }
    }

    private void loadNotices() {
        // Sends an empty parameter object; the reply fills the notice ticker in onMsgResponse.
        AppNoticesParams params = new AppNoticesParams();
        HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.APP_NOTICES, new AppNoticesResult(), params, mUserCallBack, null);
    }

    /**
     * 初始化地图相关
     */
    private void initMap() {
        // Loads a local custom style file and style id into the map view before the map object is
        // taken from it.
        String customStyleFilePath = MapUtil.getCustomStyleFilePath(this, "8e77901507dedef802869499006206b7.sty");
        MapCustomStyleOptions mapCustomStyleOptions = new MapCustomStyleOptions();
        mapCustomStyleOptions.localCustomStylePath(customStyleFilePath);
        mapCustomStyleOptions.customStyleId("964f7543ce0d0f9b47c28a134221c278");
        mapView.setMapCustomStyle(mapCustomStyleOptions, null);
        // 设置不显示比例尺控件
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);
        baiduMap = mapView.getMap();
        // 关闭交通图
        baiduMap.setTrafficEnabled(false);
        // Turns off the tilt gesture so the map stays flat.
        baiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
        baiduMap.setOnMapClickListener(this);
        baiduMap.setOnMapLoadedCallback(this);
        // 设置地图类型--普通地图
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // This activity receives the status changes that drive the pin bounce and boarding-place
        // geocoding.
        baiduMap.setOnMapStatusChangeListener(this);
        // 是否允许定位图层
        baiduMap.setMyLocationEnabled(true);
        // Location starts before the geocoder and route search exist; the location listener
        // touches neither of them.
        startLocation();
        // 创建geo实例,查询上车位置相关
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
        // 实例化规划路线搜索
        routePlanSearch = RoutePlanSearch.newInstance();
        // Route results for both driving and walking searches go to routePlanListener.
        routePlanSearch.setOnGetRoutePlanResultListener(routePlanListener);
    }

    /**
     * 即时用车面板
     */
    private void showNowPanel() {
        // Shows the booking panel and hides the timing panel, only when both containers were
        // found.
        if (null != travelingOrderContainer && null != homeNowContainer) {
            homeNowContainer.setVisibility(View.VISIBLE);
            travelingOrderContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 请求行程单列表
     */
    private void queryTravelingOrder() {
        // 查询行程单列表,找到最新一条未完成的行程单
        CommonParams commonParams = new CommonParams();
        // Asks for the user's open trips; the reply handler keeps the first one.
        commonParams.userId = BaseApplication.userInfo.id;
        HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.GOING_ORDER_LIST,
                              new TravelingOrderResult(), commonParams, mUserCallBack, null);
    }

    /**
     * 计时计费面板
     */
    private void showCarInfoPanel() {
        // Fills the timing panel from the order detail and the last route line; it returns early
        // when either is missing, leaving the booking panel as it was.
        if (null == drivingRouteLine) {
            ToastUtil.showShort(this, "未获取到车辆位置");
            return;
        }
        if (null == homeNowContainer || null == travelingOrderContainer) {
            return;
        }
        if (null == managerOrderDetail || null == managerOrderDetail.getOrderCar()) {
            return;
        }
        homeNowContainer.setVisibility(View.GONE);
        dialogPlateText.setText(managerOrderDetail.getOrderCar().getCarInfo().getCarPlate());
        dialogDriverText.setText(managerOrderDetail.getOrderCar()
                                         .getCarDriver()
                                         .getName());
        // Distance is shown as the raw number the route line returns, with no unit added.
        dialogDistanceText.setText(String.valueOf(drivingRouteLine.getDistance()));
        // Rounds the route duration in seconds to whole minutes, half up. Example: 330 s gives 5.5
        // + 0.5 = 6, and 290 s gives 4.83 + 0.5 = 5.33, cast to 5.
        String total = String.valueOf((int) ((drivingRouteLine.getDuration() / 60.0) + 0.5));
        dialogLeftTimeText.setText(String.format("%s分钟", total));
        dialogLightNumText.setText(String.valueOf(drivingRouteLine.getLightNum()));
        travelingOrderContainer.setVisibility(View.VISIBLE);
    }

    /**
     * 已到达或即将出发-弹窗
     */
    private void showTravelingStatusDialog() {
        // Only one custom dialog is open at a time; an open one is cancelled before a new one
        // replaces it.
        if (null != customDialog) {
            customDialog.cancel();
        }
        customDialog = new AppCompatDialog(this);
        customDialog.setContentView(R.layout.dialog_notice_select_layout);
        LinearLayout container =
                customDialog.findViewById(R.id.dialog_container);
        if (null != container) {
            container.setBackgroundResource(R.drawable.bg_white_radius);
        }
        ImageView iconImage =
                customDialog.findViewById(R.id.iv_notice_icon);
        TextView contentText =
                customDialog.findViewById(R.id.tv_notice_content);
        if (null != iconImage) {
            iconImage.setImageResource(R.mipmap.icon_auditing);
        }
        if (null != contentText) {
            // The question depends on the trip state; for any state other than "80" or "90" the
            // layout's own text stays.
            if (travelingOrder.getState().equals("80")) {
                contentText.setText("是否已经上车？");
            } else if (travelingOrder.getState().equals("90")) {
                contentText.setText("是否立即结束用车并还车？");
            }
        }
        customDialog.findViewById(R.id.dialog_btn_cancel)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (null != customDialog) {
                            customDialog.cancel();
                        }
                    }
                });
        customDialog.findViewById(R.id.dialog_btn_sure)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog closes first; without a trip id nothing is sent.
                        if (null != customDialog) {
                            customDialog.cancel();
                        }
                        if (TextUtils.isEmpty(travelingOrderId)) {
                            return;
                        }
                        // 点击确认
                        CommonParams commonParams = new CommonParams();
                        commonParams.userId = BaseApplication.userInfo.id;
                        commonParams.orderId = travelingOrder.id;
                        // State "80" confirms boarding on the server, state "90" moves on to the
                        // mileage dialog, and other states do nothing.
                        if (travelingOrder.getState().equals("80")) {
                            // 确认上车
                            String url = ApiConstants.CLOUD_BASE_URL + ApiConstants.USER_START;
                            HttpClient.getInstance().postFields(MainLocationActivity.this, url,
                                       new StartByCarResult(), commonParams, mUserCallBack, myProgressDialog);
                        } else if (travelingOrder.getState().equals("90")) {
                            // 立即结束用车并还车--输入还车里程
                            showMileageDialog();
                        }
                    }
                });
        customDialog.setCancelable(true);
        customDialog.show();
    }

    /**
     * 输入还车里程数
     */
    private void showMileageDialog() {
        // Replaces the status dialog with one that collects the return mileage.
        if (null != customDialog) {
            customDialog.cancel();
        }
        customDialog = new AppCompatDialog(this);
        customDialog.setCancelable(true);
        customDialog.setContentView(R.layout.dialog_input_million_layout);
        EditText mileageEdit = customDialog.findViewById(R.id.edt_back_million);
        LinearLayout container = customDialog.findViewById(R.id.dialog_container);
        if (null != container) {
            container.setBackgroundResource(R.drawable.bg_white_radius);
        }
        customDialog.findViewById(R.id.dialog_btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != customDialog) {
                    customDialog.cancel();
                }
            }
        });
        customDialog.findViewById(R.id.dialog_btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank entry keeps the dialog open and sends nothing; otherwise the trimmed
                // text is sent as typed, with no number check.
                if (null != customDialog && null != mileageEdit) {
                    String mileage = mileageEdit.getText().toString().trim();
                    if (TextUtils.isEmpty(mileage)) {
                        return;
                    }
                    customDialog.cancel();
                    String url = ApiConstants.CLOUD_BASE_URL + ApiConstants.USER_END;
                    CommonParams commonParams = new CommonParams();
                    commonParams.userId = BaseApplication.userInfo.id;
                    commonParams.orderId = travelingOrder.id;
                    commonParams.mileage = mileage;
                    // The reply arrives as BackCarResult, which clears the map and opens the
                    // rating screen.
                    HttpClient.getInstance().postFields(MainLocationActivity.this, url, new BackCarResult(),
                            commonParams, mUserCallBack, myProgressDialog);
                }
            }
        });
        customDialog.show();
    }

    /**
     * 若是第一次进入显示指南
     */
    private void showInstructIfFirst() {
        // A missing key counts as a first visit; this method only reads the flag and never writes
        // it.
        boolean isInstructFirst = SharePreferenceUtils.getBoolean(this, "preferences_instruct_isfirst", true);
        if (isInstructFirst) {
            InstructActivity.start(this);
        }
    }

    /**
     * 定位相关
     */
    public void startLocation() {
        // Stays disabled until MyLocationListener receives the fix.
        locateImage.setEnabled(false);
        // 定位初始化
        locationClient = new LocationClient(this);
        // 注册定位监听
        locationClient.registerLocationListener(new MyLocationListener());
        // 配置定位参数
        LocationClientOption option = new LocationClientOption();
        // 打开GPS
        option.setOpenGps(true);
        // 设置坐标类型
        option.setCoorType("bd09ll");
        // 设置是否需要地址信息,默认为无地址
        option.setIsNeedAddress(true);
        // Asks for a place description, which becomes the boarding place name in the listener.
        option.setIsNeedLocationDescribe(true);
        // 设置是否需要设备方向结果
        option.setNeedDeviceDirect(true);
        option.setIsNeedLocationPoiList(true);
        // 只定位一次
        option.setOnceLocation(true);
        // In single-fix mode the client delivers one result and then no further updates.
        locationClient.setLocOption(option);
        locationClient.start();
    }

    /**
     * Request codes used for the boarding and drop-off pickers and matched in onActivityResult.
     */
    private final static int REQ_FOR_UP_PLACE = 2022;
    private final static int REQ_FOR_DOWN_PLACE = 2023;
    private TextView titleText;

    private void queryCarLocation(String macid) {
        // An empty id ends the chain without a request, so no route or poll follows.
        if (TextUtils.isEmpty(macid)) {
            return;
        }
        CommonParams commonParams = new CommonParams();
        commonParams.macids = macid;
        HttpClient.getInstance().postFields(this, ApiConstants.CLOUD_BASE_URL
                           + ApiConstants.CAR_INFO_RTSL,
                   new CarLocationInfoResult(), commonParams, mUserCallBack, myProgressDialog);
    }

    /**
     * Parses the car's latitude and longitude strings; a non-numeric value throws
     * NumberFormatException.
     */
    private void addCarMarker(CarLocationInfoBean bean) {
        // 添加车辆图标
        LatLng carLatLng = new LatLng(Double.parseDouble(bean.getLat()),
                                      Double.parseDouble(bean.getLng()));
        BitmapDescriptor carIcon = BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_car);
        // Rotates the car icon by the reported direction and draws it fully opaque.
        MarkerOptions markerOptions = new MarkerOptions().position(carLatLng)
                .icon(carIcon).rotate(bean.getDirection()).alpha(1);
        baiduMap.addOverlay(markerOptions);
    }
    /**
     * 规划驾车路线到达车辆
     */
    private void planRouteToCar(CarLocationInfoBean data) {
        // Clears the map before the early returns, so old markers, routes and info windows are
        // gone even when nothing new is drawn.
        baiduMap.clear();
        if (TextUtils.isEmpty(data.getLat()) || TextUtils.isEmpty(data.getLng())) {
            return;
        }
        if (null == travelingOrder) {
            return;
        }
        addCarMarker(data);
        // The driving search starts at the car and ends at the trip's stored coordinates, read
        // from getBlat and getBlng.
        PlanNode startNode = PlanNode.withLocation(new LatLng(Double.parseDouble(data.getLat()),
                                                              Double.parseDouble(data.getLng())));
        PlanNode endNode = PlanNode.withLocation(new LatLng(Double.parseDouble(travelingOrder
                                                                                       .getBlat()),
                                                            Double.parseDouble(travelingOrder
                                                                                       .getBlng())));
        // 终点为上车点
        DrivingRoutePlanOption option = new DrivingRoutePlanOption().trafficPolicy(
                DrivingRoutePlanOption.DrivingTrafficPolicy.ROUTE_PATH_AND_TRAFFIC)
                .from(startNode).to(endNode);
        routePlanSearch.drivingSearch(option);
    }

    /**
     * The ticker reports the index of the tapped notice, but every tap opens the same notice
     * management screen.
     */
    @Override
    public void onClick(int index) {
        // 跳转到公告管理
        AfficheAdministerActivity.start(this);
    }

    /**
     * 百度定位信息回调接口
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        /**
         * Each fix re-enables the locate button, centres the map on the user at zoom 18 and makes
         * the fix the boarding place.
         */
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            locateImage.setEnabled(true);
            if (bdLocation != null && null != mapView) {
                currentLocation = bdLocation;
                // 移动地图到定位坐标
                myLocationData =
                        new MyLocationData
                                .Builder()
                                // 定位精度半径圈
                                .accuracy(bdLocation.getRadius())
                                .direction(direction)
                                .latitude(bdLocation.getLatitude())
                                .longitude(bdLocation.getLongitude())
                                .build();
                // 设置定位相关数据
                baiduMap.setMyLocationData(myLocationData);
                LatLng myLocation =
                        new LatLng(bdLocation.getLatitude(),
                                   bdLocation.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(myLocation).zoom(18f);
                // Cleared before the map moves, so the finishing callback for this move skips
                // geocoding and keeps the fix's description as the boarding name.
                reverseGeoPending = false;
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

                // The boarding place gets the location description as its name, the fix
                // coordinates and the formatted address.
                upPlace = new PoiInfo();
                upPlace.name = bdLocation.getLocationDescribe();
                upPlace.location = new LatLng(bdLocation.getLatitude(),bdLocation.getLongitude());
                upPlace.address = bdLocation.getAddress().address;
                onPlaceText.setText(bdLocation.getLocationDescribe());
            }
        }
    }
    //能够使用的是百度地图的搜索服务
    OnGetRoutePlanResultListener routePlanListener = new OnGetRoutePlanResultListener() {
        // Draws the first walking line, from the user to the boarding point, on top of the driving
        // route.
        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
            WalkingRouteOverlay walkingRouteOverlay = new WalkingRouteOverlay(baiduMap);
            if (null != walkingRouteResult.getRouteLines() &&
                    walkingRouteResult.getRouteLines().size() > 0) {
                walkingRouteOverlay.setData(walkingRouteResult.getRouteLines().get(0));
                walkingRouteOverlay.addToMap();
            }
        }

        @Override
        public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {
        }

        @Override
        public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {
        }

        // A non-zero status ends handling here and no poll is posted, so the trip is not
        // re-queried until the next resume.
        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
            if (drivingRouteResult.status != 0) {
                return;
            }
            // Schedules the next trip query ten seconds later; it is posted before the line
            // checks, so the too-near case also keeps polling.
            getHandler().sendEmptyMessageDelayed(1, 1000 * 10);
            if (null != drivingRouteResult.getRouteLines() &&
                    drivingRouteResult.getRouteLines().size() > 0) {
                drivingRouteLine = drivingRouteResult.getRouteLines().get(0);
                // The route overlay also becomes the marker click listener, and the camera zooms
                // to fit the whole route.
                drivingRouteOverlay = new CarLocInfoRouteOverLay(baiduMap, true);
                baiduMap.setOnMarkerClickListener(drivingRouteOverlay);
                drivingRouteOverlay.setData(drivingRouteResult.getRouteLines().get(0));
                drivingRouteOverlay.addToMap();
                drivingRouteOverlay.zoomToSpan();
                // 展示车辆位置的info窗口
                LatLng carLatLng = drivingRouteLine.getStarting().getLocation();
                showCarInfoWindow(carLatLng);
                // The window was just inflated in showCarInfoWindow, so these texts belong to the
                // new window.
                if (null != markerLeftTimeText) {
                    String total = String.valueOf((int) ((drivingRouteLine.getDuration() / 60.0) + 0.5));
                    markerLeftTimeText.setText(String.format("%s分钟", total));
                }
                // 驾车路线终点即上车点
                LatLng endCarLatLng = drivingRouteLine.getTerminal().getLocation();
                // The driving terminal is the boarding point, so the walking route runs from the
                // user's last fix to it.
                planWalkingRoute(endCarLatLng);
                showCarInfoPanel();
            } else if (drivingRouteResult.error == SearchResult.ERRORNO.ST_EN_TOO_NEAR) {
                if (null != markerLeftTimeText) {
                    markerLeftTimeText.setText("");
                }
                if (null != markerLeftInfoText) {
                    markerLeftInfoText.setText("车辆已到达预定上车点附近");
                }
                showCarInfoPanel();
            }
        }

        @Override
        public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

        }

        @Override
        public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
        }
    };

    /**
     * 展示车辆信息窗口
     *
     * @param carLatLng 车辆坐标
     */
    private void showCarInfoWindow(LatLng carLatLng) {
        // 展示车辆信息info
        View view = LayoutInflater.from(this).inflate(R.layout.marker_car_location_info_layout, null);
        // An empty click listener makes taps on the window container do nothing.
        view.findViewById(R.id.marker_info_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        markerLeftTimeText = view.findViewById(R.id.tv_left_time_info);
        markerLeftInfoText = view.findViewById(R.id.tv_left_info);
        // Anchors the window 150 pixels above the given point.
        infoWindow = new InfoWindow(view, carLatLng, -150);
        baiduMap.showInfoWindow(infoWindow);
    }
    /**
     * 规划由当前位置到上车点的步行路线
     */
    private void planWalkingRoute(LatLng carLatLng) {
        // Without a location fix there is no start point, so no walking route is searched.
        if (null == currentLocation) {
            return;
        }
        // 起点为当前位置
        PlanNode startPlanNode = PlanNode.withLocation(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()));
        // 终点为上车点
        PlanNode endPlanNode = PlanNode.withLocation(carLatLng);
        // 规划路径
        routePlanSearch.walkingSearch(new WalkingRoutePlanOption().from(startPlanNode).to(endPlanNode));
    }

    /**
     * Parses a string reply as a car type list; a syntax error is printed and leaves the empty
     * list, and only a non-empty list is stored in the application object.
     */
    @Override
    public void onMsgResponse(String result) {
        if (!TextUtils.isEmpty(result)) {
            List<CarTypeBeanNew> beanData = new ArrayList<>();
            try {
                beanData = gson.fromJson(result, new TypeToken<List<CarTypeBeanNew>>() {}.getType());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            if (null != beanData && beanData.size() > 0) {
                kApp.setCarTypes(beanData);
            }
        }
    }
}
