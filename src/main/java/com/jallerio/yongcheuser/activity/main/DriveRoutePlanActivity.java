/*
 * Lets a user request a car for a trip between two points passed in the launching intent. It draws
 * the driving route on a map, loads car types from the server into a swipeable image pager with a
 * title indicator, and collects the passenger count, the departure and return times and a reason.
 * initData posts for the car type list. The string reply fills carTypes, builds one image page per
 * type, binds the indicator and sets the seat options for the first type; later page switches
 * update carTypeValue and those options. Once the map reports it has loaded, the two points are
 * read back and a driving search runs; its listener draws the first route line and fits both
 * points above the bottom panel. The confirm button checks that the count and both times are set,
 * then posts the order, and a "200" result closes this screen and opens the application list.
 */
package com.jallerio.yongcheuser.activity.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.bumptech.glide.Glide;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.activity.MySelectActitvity;
import com.jallerio.yongcheuser.activity.tavelservice.MyApplyListActivity;
import com.jallerio.yongcheuser.base.ApiConstants;
import com.jallerio.yongcheuser.base.BaseActivity;
import com.jallerio.yongcheuser.base.BaseApplication;
import com.jallerio.yongcheuser.base.ServerResponse;
import com.jallerio.yongcheuser.bean.CarTypeBeanNew;
import com.jallerio.yongcheuser.bean.params.ApplyUseCarParams;
import com.jallerio.yongcheuser.bean.params.CommonParams;
import com.jallerio.yongcheuser.bean.select.SelectBean;
import com.jallerio.yongcheuser.bean.select.SelectFirstBean;
import com.jallerio.yongcheuser.utils.TimeUtil;
import com.jallerio.yongcheuser.utils.ToastUtil;
import com.jallerio.yongcheuser.view.ByCarDatePicker;
import com.jallerio.yongcheuser.view.MyDrivingRouteOverLay;

import app.http.callback.HttpClient;

import java.util.ArrayList;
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

/**
 * The activity passes itself as the click listener for all four views, so onClick handles them. It
 * starts the route search only from onMapLoaded, after the map is ready.
 */
public class DriveRoutePlanActivity extends BaseActivity implements BaiduMap.OnMapLoadedCallback,CompoundButton.OnCheckedChangeListener {

    MapView mapView ;

    BaiduMap baiduMap;

    /**
     * These are the start and end points. onMapLoaded reads them from baseBundle, and the route
     * search, the bounds fitting and the order request all read their locations, so both must be
     * set before any of those run.
     */
    PoiInfo fromPoi = null;
    PoiInfo toPoi = null;

    private LinearLayout contentContainer;

    private TextView  useCarNumView;
    private TextView  useCarDateView;
    private TextView  returnCarDateView;

    private EditText  useCarReasonView;
    private CheckBox pincheCheckBox;

    private Button sureButton;


    private ViewPager carLabelPager;
    private CommonNavigator commonNavigator;

    //人数与用车、返程时间
    private String selectedNumber;
    /**
     * These are picker result strings holding a date and hour:minute. Seconds are appended only
     * when the order is posted. An empty or null value means not chosen, and the confirm check
     * rejects it.
     */
    private String useCarTime;
    private String returnTime;


    /**
     * Parsed from the car type list reply; it stays null until the reply arrives or if parsing
     * fails. Each page and each indicator title is built from this list in order, so a page index,
     * a title index and a list index all refer to the same type.
     */
    private List<CarTypeBeanNew> carTypes;
    /**
     * Holds one image view per car type. It is handed to pagerAdapter, which copies it into its
     * own list.
     */
    private List<View> views;

    private ViewListPagerAdapter pagerAdapter;
    private MagicIndicator magicIndicator;

    /**
     * Created in startLocation and stopped in onDestroy.
     */
    private LocationClient locationClient;

    //路线规划
    private RoutePlanSearch routePlanSearch;

    //人数选择
    private List<String> numberOptions;


    /**
     * Stays "0" until the car types load. ViewPager does not report the page shown first, so
     * onMsgResponse takes that page's value and seat options, and later switches update them.
     */
    private String carTypeValue = "0"; //车型ID


    /**
     * Packs both points as parcelable extras under "from" and "to", the same keys onMapLoaded
     * reads back.
     */
    public static void start(Activity activity, PoiInfo fromPoi, PoiInfo toPoi){
        Intent intent = new Intent(activity,DriveRoutePlanActivity.class);
        intent.putExtra("from",fromPoi);
        intent.putExtra("to",toPoi);
        activity.startActivity(intent);
    }

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_drive_route_plan_layout);
    }

    @Override
    protected void initView() {

        initTitle("用车申请");

        mapView = findViewById(R.id.mv_main);
        contentContainer = findViewById(R.id.ll_content_container);
        carLabelPager = findViewById(R.id.vp_car_label);
        magicIndicator = findViewById(R.id.magic_indicator);
        useCarReasonView = findViewById(R.id.edt_use_car_reason);
        pincheCheckBox = findViewById(R.id.cb_is_pinche);
        // The box is hidden here, but the order still reads its checked state for isCar.
        pincheCheckBox.setVisibility(View.GONE);
        useCarNumView = findViewById(R.id.tv_use_car_nb);
        useCarDateView = findViewById(R.id.tv_use_car_date);
        returnCarDateView = findViewById(R.id.tv_return_car_date);

        sureButton = findViewById(R.id.btn_sure);

        getScreenWithHeight();

        // initMap creates baiduMap, locationClient and routePlanSearch, which onDestroy later
        // releases.
        initMap();
    }

    @Override
    protected void initData() {
        //车辆座位 选项
        numberOptions = new ArrayList<>();
        // Default seat options before any car type arrives. The first element of the small-car
        // array is the highest count, so a first element of 4 would give the options "1" to "4".
        int[] content = getResources().getIntArray(R.array.car_site_nb_small_car);
        for (int j = 1;j<= content[0];j++){
            numberOptions.add(String.valueOf(j));
        }

        CommonParams carTypeListParams = new CommonParams();
        // No response object is passed here. The list comes back as a raw string and is parsed in
        // onMsgResponse(String).
        HttpClient.getInstance().postFields(this, ApiConstants.CLOUD_BASE_URL+ApiConstants.CAR_INFO_TYPE_LIST,null,carTypeListParams,mUserCallBack,myProgressDialog);
    }

    @Override
    protected void initAdapter() {
        //MagicIndicator
        magicIndicator.setBackgroundColor(getResources().getColor(R.color.white));
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setSkimOver(true);
        // Half-screen padding on both sides lets the first and last titles scroll to the centre of
        // the indicator.
        commonNavigator.setLeftPadding(UIUtil.getScreenWidth(this) / 2);
        commonNavigator.setRightPadding(UIUtil.getScreenWidth(this) / 2);

        pagerAdapter = new ViewListPagerAdapter();
        carLabelPager.setAdapter(pagerAdapter);
        // Each page switch selects a car type. Its value is sent with the order, and its
        // description picks the seat array, which also clears any passenger count already chosen.
        carLabelPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                //根据carTypes 的车型ID 进行车辆座位 配置
                carTypeValue = carTypes.get(position).getValue();

                String carTypeTitle =  carTypes.get(position).getDescription();

                //切换UI 数据支持
                updateSeatOptions(carTypeTitle);
            }
        });
    }

    @Override
    protected void initListener() {
        useCarNumView.setOnClickListener(this);
        useCarDateView.setOnClickListener(this);
        returnCarDateView.setOnClickListener(this);
        sureButton.setOnClickListener(this);
        pincheCheckBox.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 2020 is the request code given to MySelectActitvity.start in onClick. The picker returns
        // the chosen row index as "firstSelect", which defaults to 0 if missing.
        if(requestCode == 2020 && resultCode == Activity.RESULT_OK && data != null){

            int selectedPosition = data.getIntExtra("firstSelect",0);

            // Bounds check on the returned index: for example, index 6 with five options leaves
            // the count unset.
            if(numberOptions.size() > selectedPosition ){

                // The stored count is the option string itself, such as "3", and the label shows
                // it followed by the person unit.
                selectedNumber = numberOptions.get(selectedPosition );

                useCarNumView.setText(String.format("%s人",selectedNumber));
            }

        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the carpool box is registered with this listener. Its label changes with the
        // checked state.
        if(buttonView == pincheCheckBox){

            if(isChecked){
                pincheCheckBox.setText("拼 车");
            }else{
                pincheCheckBox.setText("是否拼车");
            }

        }
    }

    @Override
    public void onClick(View v) {

        super.onClick(v);
        switch (v.getId()){

            // Builds a one-level option list from numberOptions, so the choices follow the current
            // car type, then opens the picker. The answer arrives in onActivityResult.
            case R.id.tv_use_car_nb:
                //使用人员数
                SelectBean selectOption =  new SelectBean();

                List<SelectFirstBean> selectFirstBeans = new ArrayList<>();

                for(String usrNb : numberOptions){
                    SelectFirstBean everyoneBean = new SelectFirstBean();
                    everyoneBean.setName(usrNb);
                    selectFirstBeans.add(everyoneBean);
                }

                selectOption.setFistData(selectFirstBeans);
                selectOption.setTitle("请选择用车人数");

                MySelectActitvity.start(this,selectOption,2020);

                break;

            // Both date fields open the departure picker. The return picker opens only after a
            // departure is chosen, so a return time can't be set alone.
            case R.id.tv_use_car_date:
            case R.id.tv_return_car_date:
                showUseTimePicker();
                break;

            // Checks run in order: count, then departure, then return. The first missing value is
            // toasted and nothing is sent.
            case R.id.btn_sure:
                //数据校正
                if(TextUtils.isEmpty(selectedNumber)){
                    ToastUtil.showShort(this,"请选择用车人数");
                    return;
                }
                if(TextUtils.isEmpty(useCarTime)){
                    ToastUtil.showShort(this,"请选择用车时间");
                    return;
                }
                if(TextUtils.isEmpty(returnTime)){
                    ToastUtil.showShort(this,"请选择返程时间");
                    return;
                }

                ApplyUseCarParams params = new ApplyUseCarParams();

                // Picker times stop at minutes, so ":00" adds the seconds; for example, "08:30"
                // becomes "08:30:00".
                params.backTime = returnTime+":00";
                params.goTime = useCarTime+":00";

                // Each coordinate is sent as a decimal string taken from the point's location.
                params.blat = String.valueOf(fromPoi.getLocation().latitude);
                params.blng = String.valueOf(fromPoi.getLocation().longitude);
                params.byAddress = fromPoi.getName();
                params.carType = carTypeValue;
                params.destination = toPoi.getName();
                params.dlat = String.valueOf(toPoi.getLocation().latitude);
                params.dlng = String.valueOf(toPoi.getLocation().longitude);

                params.num =  String.valueOf(selectedNumber);
                params.reason = useCarReasonView.getText().toString();

                params.userId = BaseApplication.userInfo.id;
                // Sends "1" when the carpool box is checked, otherwise "0".
                params.isCar = pincheCheckBox.isChecked()?"1":"0";

                // The reply is handled in onMsgResponse(Object), which acts only on a
                // ServerResponse.
                HttpClient.getInstance().postFieldsWithBaseUrl(this,ApiConstants.ADD_ORDER,new ServerResponse(),params,mUserCallBack,myProgressDialog);


                break;

            default:break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Overlays are cleared before the map view is destroyed. routePlanSearch and locationClient
        // are created in initMap, so initMap must have run by this point.
        baiduMap.clear();
        // After the overlays are cleared, the map view, the route search and the location client
        // are released.
        mapView.onDestroy();
        routePlanSearch.destroy();
        locationClient.stop();
    }

    @Override
    public void onMapLoaded() {

        // These keys match the ones written in start. If baseBundle is null, both points keep
        // their null defaults.
        if(baseBundle != null){
            fromPoi = baseBundle.getParcelable("from");
            toPoi = baseBundle.getParcelable("to");
        }

        PlanNode fromNode = PlanNode.withLocation(fromPoi.getLocation());
        PlanNode toNode = PlanNode.withLocation(toPoi.getLocation());

        // Requests a driving route with traffic. The result arrives later in
        // routePlanListener.onGetDrivingRouteResult.
        routePlanSearch.drivingSearch(new DrivingRoutePlanOption().trafficPolicy(DrivingRoutePlanOption.DrivingTrafficPolicy.ROUTE_PATH_AND_TRAFFIC).from(fromNode).to(toNode));

        //设置地图中心点
        int contentHeight = contentContainer.getMeasuredHeight();
        int mapHeight = mapView.getMeasuredHeight();

        //底部布局高为height 地图高度为mapHeight ,则设置中心点坐标 只需要在mapHeight-height 内居中
        Point mapCenterPoint = new Point(width/2,(mapHeight-contentHeight)/2);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.targetScreen(mapCenterPoint);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    @Override
    public void onMsgResponse(Object object) {
        super.onMsgResponse(object);
        if (object instanceof ServerResponse) {
            ServerResponse response = (ServerResponse) object;
            // Only the string "200" counts as success. The screen finishes before the list opens
            // with "my_order", so going back skips this form. Any other result shows the server's
            // message.
            if ("200".equals(response.result)) {
                finish();
                MyApplyListActivity.start(this, "my_order");
            } else {
                ToastUtil.showShort(this, response.message);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Map view lifecycle calls are forwarded here, as the Baidu map SDK requires for MapView.
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    private void initMap() {

        mapView.showScaleControl(false);
        mapView.showZoomControls(false);

        baiduMap = mapView.getMap();
        // This callback starts the route search once the map is ready.
        baiduMap.setOnMapLoadedCallback(this);

        // Gestures are off, so the map only shows the route, fitted by code.
        baiduMap.getUiSettings().setAllGesturesEnabled(false);

        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        // Must come after baiduMap is set, because startLocation turns on the location layer of
        // that map.
        startLocation();

        // The listener is attached here, before onMapLoaded can issue a search.
        routePlanSearch = RoutePlanSearch.newInstance();
        routePlanSearch.setOnGetRoutePlanResultListener(routePlanListener);
    }

    // 路线规划监听
     OnGetRoutePlanResultListener routePlanListener = new OnGetRoutePlanResultListener() {

        public void onGetWalkingRouteResult(WalkingRouteResult result) {

        }

        public void onGetTransitRouteResult(TransitRouteResult result) {

        }

        public void onGetMassTransitRouteResult(MassTransitRouteResult result) {

        }

        // Only the first route line returned is drawn. A null or empty result just shows a failure
        // toast.
        public void onGetDrivingRouteResult(DrivingRouteResult result) {
            //创建drivingRouteOverlay实例

            if(result != null && result.getRouteLines() != null && result.getRouteLines().size()>0){
                MyDrivingRouteOverLay overlay = new MyDrivingRouteOverLay(baiduMap,true);

                // Marker taps on the map are passed to the route overlay.
                baiduMap.setOnMarkerClickListener(overlay);

                /**
                 * 设置路线数据
                 * @param routeLine-路线规划结果中的一条线路
                 */
                overlay.setData(result.getRouteLines().get(0));

                /**
                 * 将路线信息添加到地图上
                 */
                overlay.addToMap();

                // The bounds hold just the two endpoints, not every point along the route.
                LatLngBounds.Builder builder = new LatLngBounds.Builder();

                builder.include(fromPoi.location).include(toPoi.location);

                MapStatus ms = baiduMap.getMapStatus();

                if(ms != null){

                    // The fitted width is the map window width less 200 px. The fitted height also
                    // takes away the bottom panel: for example, a window bottom of 1800 and a 600
                    // px panel leave 1800 - 600 - 200 = 1000 px.
                    int boundsWidth = ms.winRound.right - baiduMap.getMapStatus().winRound.left - 200;

                    int height = contentContainer.getMeasuredHeight();
                    int boundsHeight = ms.winRound.bottom - height - 200;
                    //设置地图显示范围
                    baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build(), boundsWidth, boundsHeight));

                }

            }else{
                ToastUtil.showShort(getApplicationContext(),"获取路线失败");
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
     * 选择用车时间
     */
    private void showUseTimePicker() {
        ByCarDatePicker byCarDatePicker = new ByCarDatePicker(this, new ByCarDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {

                useCarDateView.setVisibility(View.VISIBLE);

                // The range ends with the "-12-31 23:59" pattern, so results look like "yyyy-MM-dd
                // HH:mm". Cutting the first five characters drops the year and its dash, and
                // dashes become slashes, showing "MM/dd HH:mm".
                String showTime = time.substring(5).replace("-", "/");
                useCarDateView.setText(showTime);
                // A new departure clears the return time, so the confirm check fails until the
                // follow-up picker returns a time.
                useCarTime = time;

                //清空返程
                returnTime = "";

                //选择返程时间
                showReturnTimePicker();
            }

            @Override
            public void cancleHandle() {

            }

        },TimeUtil.getSysNowDateStr() , TimeUtil.getCurrentYear()+"-12-31 23:59");


        //选择时分
        byCarDatePicker.showSpecificTime(true); // 显示时和分
        byCarDatePicker.setIsLoop(false); //禁止循环滚动
        byCarDatePicker.setTitle("选择用车时间");
        // The picker opens on the current time as its first selection.
        byCarDatePicker.show(TimeUtil.stampToDate(System.currentTimeMillis()+""));

    }

    /**
     * 返回时间选择 强制加1分钟
     */
    private void showReturnTimePicker() {

        // The earliest return is the departure plus 60,000 ms, so a return equal to the departure
        // can't be picked; a departure at 08:30 starts the return picker at 08:31.
        long time = TimeUtil.byCarTimestringToLong(useCarTime)+1000*60;
        ByCarDatePicker byCarDatePicker = new ByCarDatePicker(this, new ByCarDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {

                String showTime = time.substring(5).replace("-", "/");
                // The return is shown as " - MM/dd HH:mm", following the departure label.
                returnCarDateView.setText(String.format(" - %s",showTime));
                returnTime = time;
            }

            @Override
            public void cancleHandle() {

            }

        },TimeUtil.byCarTimeToString(time),"2100-12-31 00:00");

        //选择时分
        byCarDatePicker.showSpecificTime(true); // 显示时和分
        byCarDatePicker.setIsLoop(false); //禁止循环滚动
        byCarDatePicker.setTitle("选择返程时间");

        // The picker opens on that earliest return time.
        byCarDatePicker.show(TimeUtil.byCarTimeToString(time));

    }

    /**
     * Builds one ImageView per car type, in list order. Each photo is loaded from CLOUD_HOST plus
     * the type's photo path.
     */
    private void loadCarTypeViews() {

        if(views == null){
            views = new ArrayList<>();
        }

        // If no types were parsed, the pager gets no new pages.
        if(carTypes == null){
            return;
        }

        for(CarTypeBeanNew bean : carTypes){

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT , ViewGroup.LayoutParams.WRAP_CONTENT);

            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(params);
            //加载车辆图片
            if(!isDestroyed() && !isFinishing()){
                Glide.with(this).load(ApiConstants.CLOUD_HOST+bean.getPhoto()).into(imageView);
            }
            views.add(imageView);

        }

        // setViews copies the list and notifies the pager that the data changed.
        pagerAdapter.setViews(views);

    }

    /**
     * 装配MagicIndicator
     */
    @SuppressLint("NewApi")
    private void initIndicator() {

        // The title count and the titles come from carTypes, so this must run after carTypes is
        // set.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            public int getCount() {
                if(carTypes == null)
                    return 0;
                else
                    return carTypes.size();
            }

            public IPagerTitleView getTitleView(Context context, int index) {
                ClipPagerTitleView titleView = new ClipPagerTitleView(context);

                titleView.setText(carTypes.get(index).getDescription());
                titleView.setTextColor(getResources().getColor(R.color.half_black));
                titleView.setClipColor(getResources().getColor(R.color.text_blue));
                titleView.setClipToOutline(true);

                titleView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                       // Tapping a title moves the pager, which fires onPageSelected and updates
                       // the car type and seat options.
                       carLabelPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setXOffset(UIUtil.dip2px(context,10.0));
                indicator.setColors(getResources().getColor(R.color.text_blue));
                return indicator;
            }
        });
        this.magicIndicator.setNavigator(this.commonNavigator);

        // Binding forwards pager scroll and selection events to the indicator, so the highlighted
        // title follows the page.
        ViewPagerHelper.bind(this.magicIndicator, this.carLabelPager);
    }

    @Override
    public void onMsgResponse(String data){
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(data)) {
                    try {
                        // A malformed reply is logged, and carTypes keeps its previous value,
                        // which is null on the first load. The steps below then run with no types.
                        carTypes = gson.fromJson(data, new TypeToken<List<CarTypeBeanNew>>() {
                        }.getType());
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }

                    // kApp gets the list even when it is null after a failed parse.
                    kApp.setCarTypes(carTypes);

                    loadCarTypeViews();

                    initIndicator();

                    // The first page is shown without onPageSelected, so its car type is taken here.
                    if (carTypes != null && carTypes.size() > 0) {
                        carTypeValue = carTypes.get(0).getValue();
                        updateSeatOptions(carTypes.get(0).getDescription());
                    }
                }
            }
        });

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * Turns on the map's location layer and requests a single fix in bd09ll coordinates, with GPS,
     * address, description, device direction and nearby POI results enabled.
     */
    public void startLocation(){

        // 开启定位图层
        baiduMap.setMyLocationEnabled(true);
        // 定位初始化
        locationClient = new LocationClient(this);

        // 设置定位参数
        LocationClientOption option = new LocationClientOption();

        //可选 设置是否打开gps 默认false
        option.setOpenGps(true);
        // 可选 设置坐标类型 默认gcj02
        option.setCoorType("bd09ll");

        option.setIsNeedAddress(true);
        // 可选 是否需要位置描述信息 默认为false；true：要
        option.setIsNeedLocationDescribe(true);
        option. setNeedDeviceDirect(true);
        // 可选 是否需要返回周边poi结果 默认：false；true：要
        option.setIsNeedLocationPoiList(true);
        option.setOnceLocation(true);
        locationClient.setLocOption(option);
        // 开始定位
        locationClient.start();
    }

    /**
     * 配置用车人数选项数据
     * @param carTypeTitle
     */
    private void updateSeatOptions(String carTypeTitle) {
        int[] content = null;

        // Any earlier count is dropped because it may exceed the new type's seats, and the label
        // goes back to its placeholder text.
        selectedNumber = "";
        useCarNumView.setText("用车人数");


        // Matches the description text exactly. A null description would throw here, and any
        // unlisted text uses the default array.
        switch (carTypeTitle){

            case "面包车":
                content =  getResources().getIntArray(R.array.car_site_small_bus);
                break;
            case "商务车":
                content =  getResources().getIntArray(R.array.car_site_nb_mpv);
                break;
            case "电动汽车":
                content =  getResources().getIntArray(R.array.car_site_nb_electricity_car);
                break;
            case "小轿车":
                content =  getResources().getIntArray(R.array.car_site_nb_small_car);
                break;
            case "越野车":
                content =  getResources().getIntArray(R.array.car_site_nb_suv);
                break;
            case "中巴车":
                content =  getResources().getIntArray(R.array.car_site_nb_mid_bus);
                break;
            case "大巴车":
                content =  getResources().getIntArray(R.array.car_site_big_bus);
                break;
            case "皮卡车":
                content =  getResources().getIntArray(R.array.car_site_nb_truck);
                break;
            case "双排货车":
                content =  getResources().getIntArray(R.array.car_site_double_freight_car);
                break;
            case "6米8货车":
                content =  getResources().getIntArray(R.array.car_site_8_freight_car);
                break;

            default:

                content =  getResources().getIntArray(R.array.car_site_nb_default);

                break;

        }

        // The list is cleared in place because the count picker and onActivityResult both read
        // this same list object.
        numberOptions.clear();
        // The first array element is the top seat count; for example, 7 gives the options "1" to
        // "7".
        for (int j = 0 ; j<content[0]; j++){
            numberOptions.add(String.valueOf(j+1));
        }

    }

    /**
     * Each page is one of the supplied views itself. instantiateItem adds the stored view to the
     * container and returns that view as the page key, so isViewFromObject is an identity check.
     */
    public static class ViewListPagerAdapter extends PagerAdapter {
        private List<View> pageViews = new ArrayList<>();

        ViewListPagerAdapter() {
        }

        /**
         * A null list leaves the current pages unchanged. Otherwise the pages are replaced with a
         * copy and the pager is notified.
         */
        public void setViews(List<View> views) {
            if (views != null) {
                this.pageViews.clear();
                this.pageViews.addAll(views);
                this.notifyDataSetChanged();
            }
        }

        /**
         * Removes the view stored for that position from the container. The adapter keeps the
         * view, so the same instance is added again when the page returns.
         */
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(this.pageViews.get(position));
        }

        public int getCount() {
            return this.pageViews.size();
        }

        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(this.pageViews.get(position), 0);
            return this.pageViews.get(position);
        }

        public boolean isViewFromObject(View view, Object object) {
            return object == view;
        }
    }

}
