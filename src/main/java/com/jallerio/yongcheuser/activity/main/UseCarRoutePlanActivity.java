/*
 * Shows the driving route between two places passed in by start() and collects the details of a
 * car request: car type, number of people, use and return times, and a reason. initData asks for
 * the car type list, and onMsgResponse(String) turns the reply into a swipeable pager of car
 * images tied to a title indicator. onMapLoaded reads the two places from baseBundle and starts a
 * drive route search, and onDriveRouteSearched draws the result on the map. The chosen values live
 * in fields set by the pager, by onActivityResult and by two chained date pickers. The confirm
 * button checks them and posts an apply request, and a reply with result "200" closes the screen
 * and opens the apply list.
 */
package com.jallerio.yongcheuser.activity.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.PoiItem;
import com.bumptech.glide.Glide;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.activity.MySelectActitvity;
import com.jallerio.yongcheuser.activity.tavelservice.MyApplyListActivity;
import com.jallerio.yongcheuser.base.BaseApplication;
import com.jallerio.yongcheuser.base.BaseActivity;
import com.jallerio.yongcheuser.base.ApiConstants;
import com.jallerio.yongcheuser.base.BaseResult;
import com.jallerio.yongcheuser.bean.CarTypeBeanNew;
import com.jallerio.yongcheuser.bean.params.ApplyUseCarParams;
import com.jallerio.yongcheuser.bean.params.CommonParams;
import com.jallerio.yongcheuser.bean.select.SelectBean;
import com.jallerio.yongcheuser.bean.select.SelectFirstBean;
import app.http.callback.HttpClient;
import com.jallerio.yongcheuser.utils.TimeUtil;
import com.jallerio.yongcheuser.utils.ToastUtil;
import com.jallerio.yongcheuser.view.CustomDatePicker;
import com.jallerio.yongcheuser.view.DrivingRouteOverlay;

import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

public class UseCarRoutePlanActivity extends BaseActivity implements AMap.OnMapLoadedListener, AMap.InfoWindowAdapter, RouteSearch.OnRouteSearchListener, AMap.OnMyLocationChangeListener{

    MapView mapView;
    AMap aMap;

    private LinearLayout contentContainer;
    private TextView useCarNumText;
    private TextView useDateText;
    private TextView returnDateText;
    private EditText reasonEdit;
    private Button sureButton;

    /**
     * Null until chosen; the confirm button refuses to send while peopleCount, useTime or
     * returnTime is empty.
     */
    private String peopleCount;
    private String useTime;
    /**
     * Set from the first car type when the list arrives and then from each selected page; the
     * confirm button sends it without checking it.
     */
    private String carType;
    private String returnTime;
    private List<String> peopleOptions;

    /**
     * Filled from baseBundle in onMapLoaded and dereferenced without checks there and in the
     * confirm handler, so both must be passed to start().
     */
    PoiItem fromPlace = null;
    PoiItem toPlace = null;

    private RouteSearch routeSearch;
    private DriveRouteResult routeResult;
    private List<CarTypeBeanNew> carTypes;

    private ViewPager carPager;
    private CarPagerAdapter carPagerAdapter;
    private List<View> carPageViews;

    private MagicIndicator indicator;
    private CommonNavigator commonNavigator;


    /**
     * Car type list reply. The work is posted to getHandler() so the views are built there. A JSON
     * parse failure is only logged, and no pages are built then.
     */
    @Override
    public void onMsgResponse(String result) {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                // An empty reply skips parsing and leaves any pages already built as they are.
                if (!TextUtils.isEmpty(result)) {
                    try {
                        carTypes = gson.fromJson(result, new TypeToken<List<CarTypeBeanNew>>() {
                        }.getType());
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    // kApp receives whatever carTypes holds after the attempt; after a parse
                    // failure that is its earlier value.
                    kApp.setCarTypes(carTypes);
                    addCarPages();
                    setupIndicator();
                    // The first page is shown without onPageSelected, so its car type is taken here.
                    if (carTypes != null && carTypes.size() > 0) {
                        carType = carTypes.get(0).getValue();
                    }
                }
            }
        });
    }

    @Override
    public void onMsgResponse(Object result) {
        super.onMsgResponse(result);
        //申请用车成功后，关闭页面并打开我的订单列表
        if (result instanceof BaseResult) {
            // Only a BaseResult whose result field is the string "200" counts as success; any
            // other reply leaves the screen open.
            if ("200".equals(((BaseResult) result).result)) {
                finish();
                MyApplyListActivity.start(this, "my_order");
            }
        }
    }

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_use_car_apply_order);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mapView is read here, so initView must already have bound it; the map gets onCreate
        // before initMap fetches it, and the later lifecycle calls are forwarded in onResume,
        // onPause, onSaveInstanceState and onDestroy.
        mapView.onCreate(savedInstanceState);
        initMap();
    }

    @Override
    protected void initAdapter() {
        // 标题部分是带背景的
        indicator.setBackgroundColor(getColor(R.color.white));
        commonNavigator= new CommonNavigator(this);
        commonNavigator.setSkimOver(true);
        // Half of UIUtil.getScreenWidth(this) is used as padding on both sides, so a value of 1080 gives 540
        // left and 540 right.
        int sidePadding = UIUtil.getScreenWidth(this) / 2;
        commonNavigator.setRightPadding(sidePadding);
        commonNavigator.setLeftPadding(sidePadding);

        carPagerAdapter = new CarPagerAdapter();
        carPager.setAdapter(carPagerAdapter);
        // Page positions line up with carTypes because addCarPages adds one view per entry in list
        // order, so position picks the matching car type.
        carPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                carType = carTypes.get(position).getValue();
            }
        });
    }

    @Override
    protected void initData() {
        peopleOptions = new ArrayList<>();
        // Seven options, "0" through "6"; the selector hands back the index of one of them.
        for (int i = 0; i < 7; i++) {
            peopleOptions.add(String.valueOf(i));
        }
        CommonParams commonParams = new CommonParams();
        // Unlike the apply request, this call passes null instead of a BaseResult.
        HttpClient.getInstance().postFields(this, ApiConstants.baseUrl + ApiConstants.carTypeList, null,
                commonParams, mUserCallBack, myProgressDialog);
    }

    @Override
    protected void initListener() {
        useCarNumText.setOnClickListener(this);
        useDateText.setOnClickListener(this);
        returnDateText.setOnClickListener(this);
        sureButton.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        mapView = findViewById(R.id.mv_main);
        contentContainer = findViewById(R.id.ll_content_container);
        carPager = findViewById(R.id.vp_car_label);
        indicator = findViewById(R.id.magic_indicator);

        reasonEdit = findViewById(R.id.edt_use_car_reason);
        useCarNumText = findViewById(R.id.tv_use_car_nb);
        useDateText = findViewById(R.id.tv_use_car_date);
        returnDateText = findViewById(R.id.tv_return_car_date);
        sureButton = findViewById(R.id.btn_sure);
        getScreenWithHeight();
        // 把地图中心点移到内容面板上方可见区域的中间
        contentContainer.post(() -> {
            // Runs after layout, once both views are measured, by which time initMap has set aMap.
            // For example, a 1600 px map under a 600 px panel gives a y of 500, the middle of the
            // 1000 px left visible above the panel; width is inherited and is read after
            // getScreenWithHeight.
            int contentHeight = contentContainer.getMeasuredHeight();
            int mapHeight = mapView.getMeasuredHeight();
            aMap.setPointToCenter(width / 2, (mapHeight - contentHeight) / 2);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2020 is the request code passed to MySelectActitvity.start in onClick. A missing
        // "firstSelect" reads as 0, and the size check keeps an out-of-range index from being
        // used; for example, firstSelect 3 sets peopleCount to "3".
        if (requestCode == 2020 && resultCode == RESULT_OK && data != null) {
            int selectPosition = data.getIntExtra("firstSelect", 0);
            if (peopleOptions.size() > selectPosition) {
                peopleCount = peopleOptions.get(selectPosition);
                useCarNumText.setText(String.format("用车人数: %s", peopleCount));
            }
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_use_car_nb: //用车人数

                // One SelectFirstBean per option, in the same order, so the index the selector
                // returns maps straight back into peopleOptions.
                SelectBean selectBean = new SelectBean();
                List<SelectFirstBean> numberList = new ArrayList<>();
                for (String item : peopleOptions) {
                    SelectFirstBean bean = new SelectFirstBean();
                    bean.setName(item);
                    numberList.add(bean);
                }
                selectBean.setFistData(numberList);
                MySelectActitvity.start(this, selectBean, 2020);
                break;
            case R.id.tv_return_car_date: //返程时间
                // The return-date text opens the use-time picker first, and its handler then opens
                // the return-time picker, so both times are chosen in one pass.
                showUseTimePicker();
                break;
            case R.id.btn_sure: //确定
                // The checks run in this order and stop at the first missing value, each with its
                // own toast.
                if(TextUtils.isEmpty(peopleCount)){
                    ToastUtil.showShort(this, "请选择用车人数");
                    return;
                }else if(TextUtils.isEmpty(useTime)){
                    ToastUtil.showShort(this, "请选择用车时间");
                    return;
                }else if(TextUtils.isEmpty(returnTime)){
                    ToastUtil.showShort(this, "请选择返程时间");
                    return;
                }
                ApplyUseCarParams params = new ApplyUseCarParams();
                // The pickers give values in yyyy-MM-dd HH:mm form, so ":00" adds the seconds
                // field.
                params.backTime = returnTime + ":00";
                params.goTime = useTime + ":00";
                // fromPlace and toPlace come from onMapLoaded; their coordinates go out as decimal
                // strings taken from each PoiItem's LatLonPoint.
                params.blat = String.valueOf(fromPlace.getLatLonPoint().getLatitude());
                params.blng = String.valueOf(fromPlace.getLatLonPoint().getLongitude());
                params.byAddress = fromPlace.getTitle();
                params.carType = carType;
                params.destination = toPlace.getTitle();
                params.dlat = String.valueOf(toPlace.getLatLonPoint().getLatitude());
                params.dlng = String.valueOf(toPlace.getLatLonPoint().getLongitude());
                params.num = String.valueOf(peopleCount);
                params.reason = reasonEdit.getText().toString();
                params.userId = BaseApplication.userInfo.id;
                // The reply type is a BaseResult, which is the type onMsgResponse(Object) checks
                // for "200".
                HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.applyUseCar, new BaseResult(),
                        params, mUserCallBack, myProgressDialog);
                break;
        }
    }

    @Override
    public void onLeftTopClick() {
        // Opens MainTabAppActivity without finishing this screen.
        startActivity(new Intent(this, MainTabAppActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }


    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        mapView.onSaveInstanceState(bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    private void initMap() {
        // The map is fetched once; a later call keeps the same aMap and listener.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.setOnMyLocationChangeListener(this);
        }

        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.interval(2000L);//设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.myLocationType(1);//定位一次，且将视角移动到地图中心点。
        myLocationStyle.showMyLocation(true); //设置是否显示定位小蓝点，用于满足只想使用定位，不想使用定位小蓝点的场景，设置false以后图面上不再有定位蓝点的概念，但是会持续回调位置信息。

        // Drive route results come back to onDriveRouteSearched; the search itself is started in
        // onMapLoaded.
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);

        aMap.moveCamera(CameraUpdateFactory.zoomTo(16.0F));
        // 设置定位蓝点的Style
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);

        aMap.setMyLocationEnabled(true);
        aMap.setOnMapLoadedListener(this);
        aMap.setInfoWindowAdapter(this);
        getScreenWithHeight();
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setLogoBottomMargin(-50);
        uiSettings.setZoomControlsEnabled(false);
    }


    /**
     * DatePicker
     * 返程时间
     */
    private void showReturnTimePicker() {
        // useTime is passed where the use-time picker passes the current time, so the return
        // picker's range begins at the chosen use time.
        CustomDatePicker timePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // substring(5) drops the leading year and dash of the yyyy-MM-dd HH:mm value, so
                // the label shows MM-dd HH:mm while returnTime keeps the full string for the
                // request.
                String str = time.substring(5);
                returnDateText.setText(str);
                returnTime = time;
            }

            @Override
            public void cancleHandle() {

            }
        }, useTime, "2100-12-31 00:00"); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行
        timePicker.showSpecificTime(true);
        timePicker.setIsLoop(true);
        timePicker.setTitle("选择返程时间");
        timePicker.show(TimeUtil.stampToDate(System.currentTimeMillis() + ""));
    }

    private void showUseTimePicker() {
        // The range runs from the current time to the fixed end value.
        CustomDatePicker timePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // Confirming shows the label, stores the full value in useTime and then opens the
                // return picker at once; cancelling changes nothing and opens nothing.
                useDateText.setVisibility(View.VISIBLE);
                String str = time.substring(5);
                useDateText.setText(str);
                useTime = time;
                showReturnTimePicker();
            }

            @Override
            public void cancleHandle() {

            }
        }, TimeUtil.getSysNowDateStr(), "2100-12-31 00:00"); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行
        timePicker.showSpecificTime(true);
        timePicker.setIsLoop(true);
        timePicker.setTitle("选择用车时间");
        timePicker.show(TimeUtil.stampToDate(System.currentTimeMillis() + ""));
    }

    @Override
    public void onMapLoaded() {
        // The keys "from" and "to" match the extras written by start().
        if(baseBundle != null){
            fromPlace = baseBundle.getParcelable("from");
            toPlace = baseBundle.getParcelable("to");
        }

        // Both places must be non-null here. The query uses mode 0 with no waypoints or avoid
        // areas, and the result arrives in onDriveRouteSearched.
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(fromPlace.getLatLonPoint(), toPlace.getLatLonPoint());
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null,
                        null, "");
        routeSearch.calculateDriveRouteAsyn(query);
    }

    @Override
    public void onMyLocationChange(Location location) {
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
        // Clearing first removes any earlier route and markers, even when this result turns out to
        // be a failure.
        aMap.clear();
        if (errorCode == 1000) {
            if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                if (driveRouteResult.getPaths().size() > 0) {
                    routeResult = driveRouteResult;

                    // Only the first returned path is drawn.
                    final DrivePath drivePath = routeResult.getPaths()
                            .get(0);
                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                            getApplicationContext(), aMap, drivePath,
                            routeResult.getStartPos(), routeResult.getTargetPos(),null);
                    drivingRouteOverlay.setNodeIconVisibility(false); //设置节点marker是否显示
                    drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();

                    // zoomToSpan fits the route to the view, and the center is then moved back
                    // above the panel in the same way as in initView.
                    int contentHeight = contentContainer.getMeasuredHeight();
                    int mapHeight = mapView.getMeasuredHeight() ;
                    aMap.setPointToCenter(width / 2, (mapHeight - contentHeight)/2 );


                } else if (driveRouteResult.getPaths() == null) {
                    ToastUtil.showShort(getApplicationContext(), "没有结果");
                }

            } else {
                ToastUtil.showShort(getApplicationContext(), "没有结果");
            }
        } else {
            // A failed search shows the raw error code as its toast.
            ToastUtil.showShort(getApplicationContext(), String.valueOf(errorCode));
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int errorCode) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int errorCode) {

    }


    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }


    /**
     * Holds its own copy of the page views. Each page object is the View itself, which is why
     * isViewFromObject compares by identity.
     */
    public static class CarPagerAdapter extends PagerAdapter {
        private List<View> pageViews = new ArrayList<>();

        CarPagerAdapter() {

        }

        public void setPageViews(List<View> pageViews) {
            // A null list is ignored; otherwise the contents are replaced and the pager is told to
            // refresh.
            if (pageViews != null) {
                this.pageViews.clear();
                this.pageViews.addAll(pageViews);
                notifyDataSetChanged();
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return object == view;
        }

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Adds the view at index 0 of the container and returns the view as the page key.
            container.addView(pageViews.get(position), 0);
            return pageViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view at the same position, matching instantiateItem.
            container.removeView(pageViews.get(position));
        }

    }

    /**
     * Both places travel as Parcelable extras under "from" and "to", which onMapLoaded reads back.
     */
    public static void start(Activity activity, PoiItem from, PoiItem to) {
        Intent intent = new Intent(activity, UseCarRoutePlanActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("to", to);
        activity.startActivity(intent);
    }


    private void addCarPages() {
        // The list is created on first use, and nothing is built while carTypes is null.
        if(carPageViews == null){
            carPageViews = new ArrayList<>();
        }
        if(carTypes == null){
            return;
        }
        Iterator<CarTypeBeanNew> carItr = carTypes.iterator();
        while (carItr.hasNext()) {
            CarTypeBeanNew carTypeBeanNew = carItr.next();
            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(imageParams);
            // Glide.with rejects a destroyed activity, so the load is skipped then, but the
            // ImageView is still added to keep page positions aligned with carTypes.
            if(!isDestroyed() && !isFinishing()){
                Glide.with(this).load(ApiConstants.imageUrl + carTypeBeanNew.getPhoto()).into(imageView);
            }
            carPageViews.add(imageView);
        }
        carPagerAdapter.setPageViews(carPageViews);
    }

    @SuppressLint("NewApi")
    private void setupIndicator() {
        // One title per car type, showing its description; tapping a title moves the pager to that
        // page.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return carTypes == null ? 0 : carTypes.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView titleView = new ClipPagerTitleView(context);
                titleView.setText(carTypes.get(index).getDescription());
                titleView.setTextColor(getColor(R.color.half_black));
                titleView.setClipColor(getColor(R.color.text_blue));
                titleView.setClipToOutline(true);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        carPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                // 10 dp is converted to pixels and used as the line's horizontal offset.
                indicator.setXOffset(UIUtil.dip2px(context, 10.0));
                indicator.setColors(getColor(R.color.text_blue));

                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Binding makes the indicator follow the pager's scrolls and selections.
        ViewPagerHelper.bind(indicator, carPager);
    }

}
