/*
 * Lets the user pick a place and returns it to the launching activity as a PoiInfo under
 * "on_car_bd_address" with RESULT_OK. The list first shows saved history, then nearby POIs from a
 * single Baidu location fix. Typing replaces the list with Baidu POI keyword results limited to
 * the city of currentLocation, which comes from the launching intent or, failing that, from the
 * fix. Picking a row either returns it at once or, when it has no coordinates, runs a name search
 * whose first hit is returned. The awaitingSearchResult flag decides whether onGetPoiResult fills
 * the list or finishes with a pick, so the order in which it is set and cleared matters.
 */
package com.jallerio.yongcheuser.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.google.gson.reflect.TypeToken;
import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.base.BaseActivity;
import com.jallerio.yongcheuser.utils.SharePreferenceUtils;

import app.adapter.PlaceSelectAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class BdSelectPlaceActivity extends BaseActivity implements TextWatcher, PlaceSelectAdapter.PlaceSelectListener, OnGetPoiSearchResultListener {

    RecyclerView placeList;
    EditText searchEdit;
    PlaceSelectAdapter adapter;

    private PoiSearch poiSearch;

    private BDLocation currentLocation;

    /**
     * Rows shown by the adapter. onPlaceClick indexes this list by position, so it is always
     * replaced together with adapter.setData.
     */
    private List<PoiInfo> poiList;

    private LocationClient locationClient;

    /**
     * When true, the next successful POI result is treated as the resolved pick and closes the
     * screen. When false, that result fills the list.
     */
    private boolean awaitingSearchResult;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Any edit drops a pending row lookup, so the next result refills the list instead of
        // closing the screen.
        if (awaitingSearchResult) {
            awaitingSearchResult = false;
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String place = searchEdit.getText().toString();
        // Emptying the field, for example with the delete button, starts no search, and the list
        // keeps its last contents.
        if (TextUtils.isEmpty(place)) {
            return;
        }
        searchPlace(place);
    }

    /**
     * The location may be null. The screen then takes its city from its own location fix.
     */
    public static void start(Activity context, int requestCode, BDLocation location) {
        Intent intent = new Intent(context, BdSelectPlaceActivity.class);
        intent.putExtra("current_location", location);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_select_place_list);
    }

    @Override
    protected void initView() {
        initTitle("选择地点");
        placeList = findViewById(R.id.rv_place_list);
        searchEdit = findViewById(R.id.edt_select_place);
        searchEdit.addTextChangedListener(this);
        startLocation();
    }

    @Override
    protected void initAdapter() {
        adapter = new PlaceSelectAdapter(this);
        adapter.setListener(this);
        placeList.setLayoutManager(new LinearLayoutManager(this));
        placeList.setAdapter(adapter);
    }

    /**
     * 根据关键词搜索地址
     */
    private void searchPlace(String key) {
        // Needs currentLocation from the launching intent or, when the caller had no fix yet, from
        // this screen's own fix, which then searches the typed text. Results are limited to the
        // city of that fix.
        if (currentLocation == null) {
            return;
        }
        // pageNum 0 without pageCapacity fetches only the first page, and cityLimit(true) keeps
        // hits inside the city.
        poiSearch.searchInCity((new PoiCitySearchOption())
                .city(currentLocation.getCity())
                .keyword(key)
                .pageNum(0) // 分页编号
                .cityLimit(true)
                .scope(2));

    }

    @Override
    protected void initData() {
        if (baseBundle != null) {
            // If this is non-null, the location fix never replaces it, so this city bounds every
            // search.
            currentLocation = baseBundle.getParcelable("current_location");
        }
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setWindowStatusBarColor(this, R.color.green);
        // Set before super.onCreate so the dialog-style enter animation applies to this launch.
        overridePendingTransition(R.anim.activity_in_dialog, R.anim.activity_out_dialog);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the exit uses the same dialog animation.
        overridePendingTransition(R.anim.activity_in_dialog, R.anim.activity_out_dialog);
    }

    @Override
    public void onPlaceClick(int position) {
        Intent intent = new Intent();
        PoiInfo info = poiList.get(position);
        // Rows built from the location fix carry only a name and an address, so they always take
        // this branch.
        if (info.getLocation() == null) {// 如果当前没有坐标信息，则根据名称重新搜索一次
            awaitingSearchResult = true;
            // Unlike searchPlace, cityLimit(false) lets the name match outside the city. The
            // answer arrives in onGetPoiResult with the flag set.
            poiSearch.searchInCity((new PoiCitySearchOption())
                    .city(currentLocation.getCity())
                    .keyword(info.getName())
                    .pageNum(0) // 分页编号
                    .pageCapacity(20)
                    .cityLimit(false)
                    .scope(2));
        } else {
            awaitingSearchResult = true;
            saveHistory(info);
            intent.putExtra("on_car_bd_address", info);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // A lookup with no match is ignored, so a clicked row that finds nothing leaves the screen
        // open with the flag still set.
        if (null == poiResult || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            return;
        }
        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            if (awaitingSearchResult) {
                // Only the first hit is used as the picked place.
                PoiInfo bdGeoInfo = poiResult.getAllPoi().get(0);
                saveHistory(bdGeoInfo);
                Intent intent = new Intent();
                intent.putExtra("on_car_bd_address", bdGeoInfo);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                poiList = poiResult.getAllPoi();
                adapter.setData(poiList);
            }
            return;
        }
        if (poiResult.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {

            // 如果搜索关键字有歧义，返回备选城市信息
            String result = "在";
            for (CityInfo cityInfo : poiResult.getSuggestCityList()) {
                result += cityInfo.city;
                result += ",";
            }
            // For suggested cities A and B the message reads "在A,B,找到结果", trailing comma included.
            Toast.makeText(this, result + "找到结果", Toast.LENGTH_LONG)
                    .show();

        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The first tap empties a non-empty field. A tap on an empty field closes the screen
        // without a result.
        if (v.getId() == R.id.iv_delete_search) {
            if (!TextUtils.isEmpty(searchEdit.getText().toString())) {
                searchEdit.setText("");
            } else {
                finish();
            }
        }
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen puts focus back in the search field.
        searchEdit.requestFocus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A fix still pending when the screen closes is dropped.
        locationClient.stop();
    }

    /**
     * 保存用户历史记录，方便以后使用
     */
    private void saveHistory(PoiInfo info) {
        if (null == info) {
            return;
        }
        // History is a Gson JSON list under this key, newest first.
        String json = SharePreferenceUtils.getString(getApplicationContext(), "poi_info_history_list", "");
        List<PoiInfo> history = null;
        if (!TextUtils.isEmpty(json)) {
            Type type = new TypeToken<List<PoiInfo>>() {}.getType();
            history = gson.fromJson(json, type);
            if (null != history) {
                for (PoiInfo locationInfo : history) {
                    // Duplicates are matched by name only. An existing entry keeps its place and
                    // is not moved to the front.
                    if (info.name.equals(locationInfo.name)) {
                        // 说明已经记录
                        return;
                    }
                }
            }
            // With three stored entries, the last is removed and the new one is added at the
            // front, leaving three. History therefore never grows past three.
            if (null != history && history.size() > 2) {
                // 超过两条时移除最旧的一条
                history.remove(history.size() - 1);
            }
        }
        if (null == history) {
            history = new ArrayList<>();
        }
        // Index 0 holds the newest entry, which is the order the location listener shows.
        history.add(0, info);
        SharePreferenceUtils.putString(getApplicationContext(), "poi_info_history_list", gson.toJson(history));
    }

    /**
     * 开始定位
     */
    public void startLocation() {
        // A new client is created per call, and onDestroy stops the one held here.
        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(new ReceiveLocationListener());

        LocationClientOption option = new LocationClientOption();

        option.setOpenGps(true); // 打开GPS

        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setIsNeedAddress(true);// 设置可以显示地址
        option.setIsNeedLocationDescribe(true);
        option.setNeedDeviceDirect(true);
        option.setIsNeedLocationPoiList(true);
        // Requests a single fix. The listener also stops the client on the first non-null fix.
        option.setOnceLocation(true);
        locationClient.setLocOption(option);
        locationClient.start();
    }

    public class ReceiveLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (null == location) {
                return;
            }
            locationClient.stop();
            // Only a missing launch location is filled from the fix. An existing one keeps its
            // city.
            boolean noCityBefore = currentLocation == null;
            if (noCityBefore) {
                currentLocation = location;
            }

            // A place picked from this list sets the flag itself in onPlaceClick. Cleared here so
            // a keyword search typed before the fix still fills the list.
            awaitingSearchResult = false;
            // 当前坐标信息封装
            List<Poi> poiList = location.getPoiList();
            List<PoiInfo> infoList = new ArrayList<>();
            // Each nearby POI becomes a PoiInfo with name and address but no location, which sends
            // its click through the name search.
            for (Poi poi : poiList) {
                PoiInfo info = new PoiInfo();
                info.name = poi.getName();
                info.address = poi.getAddr();
                infoList.add(info);
            }
            // 历史记录封装
            String json = SharePreferenceUtils.getString(getApplicationContext(), "poi_info_history_list", "");
            if (!TextUtils.isEmpty(json)) {
                Type type = new TypeToken<List<PoiInfo>>() {}.getType();
                List<PoiInfo> history = gson.fromJson(json, type);
                if (null != history && history.size() > 0) {
                    // History rows come first. For example, two history entries and five nearby
                    // POIs put history at positions 0 and 1.
                    infoList.addAll(0, history);
                }
            }

            // A later keyword search result replaces this whole list, history included.
            BdSelectPlaceActivity.this.poiList = infoList;

            adapter.setData(infoList);
            // Text typed before the first fix is searched now that the city is known.
            if (noCityBefore && !TextUtils.isEmpty(searchEdit.getText())) {
                // Text typed before the fix could not be searched because no city was known, so it
                // is searched now.
                searchPlace(searchEdit.getText().toString());
            }
        }
    }
}
