/*
 * Lets the user find a place by typing and returns the chosen point of interest to the caller.
 * Each text change starts an asynchronous AMap POI search, and onPoiSearched shows only the reply
 * that matches the newest query. A tap on a row returns that row's PoiItem under "on_car_address"
 * with RESULT_OK and closes the screen. lastQuery and places are the state shared between the
 * search, its callback and the click handler.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.adapter.PlaceAdapter;
import com.jallerio.yongcheuser.base.BaseActivity;

import java.util.ArrayList;

public class SelectPlaceActivity extends BaseActivity implements TextWatcher, PoiSearch.OnPoiSearchListener, PlaceAdapter.OnItemClickListener {
    EditText searchEdit;
    RecyclerView placeRecycler;

    PlaceAdapter placeAdapter;
    /**
     * Set only from a successful reply that matches lastQuery, so it is the same list the adapter
     * shows, and onItemClick's position indexes it.
     */
    private ArrayList<PoiItem> places;//搜索结果集
    private PoiSearch.Query lastQuery;//最近一次搜索

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_select_place_list);

    }

    /**
     * The caller receives the picked PoiItem in onActivityResult under the request code it passes
     * here.
     */
    public static void startForResult(Activity activity, int requestCode){
        Intent intent = new Intent(activity, SelectPlaceActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        initTitle("选择地点");
        setLeftBack(false);
        placeRecycler = findViewById(R.id.rv_place_list);
        searchEdit = findViewById(R.id.edt_select_place);
        searchEdit.addTextChangedListener(this);
    }

    @Override
    protected void initAdapter() {
        placeAdapter = new PlaceAdapter(this);
        placeAdapter.setOnItemClickListener(this);
        placeRecycler.setLayoutManager(new LinearLayoutManager(this));
        placeRecycler.setAdapter(placeAdapter);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if(id == R.id.iv_delete_search){
            // Clearing the text fires afterTextChanged, which returns on empty, so the previous
            // results stay in the list.
            searchEdit.setText("");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String searchString = searchEdit.getText().toString();
        // An empty field starts no search and leaves the list as it is.
        if(TextUtils.isEmpty(searchString)){
            return;
        }
        searchPlaces(searchString);
    }

    /**
     * Asks for one page of up to 20 results, page index 0, limited to the city given as the third
     * argument.
     */
    private void searchPlaces(String queryString) {
        PoiSearch.Query query = new PoiSearch.Query(queryString, "", "泰安市");
        query.setPageSize(20);
        query.setPageNum(0);
        // lastQuery is replaced before the request goes out, so any reply still pending for an
        // older text fails the check in onPoiSearched.
        lastQuery = query;
        // A new PoiSearch is made for every text change, and each one reports back to this
        // activity.
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // 1000 is the AMap search success code. A failed search brings no result, and the list
        // keeps what it shows.
        if (rCode != 1000) {
            return;
        }
        // A reply to an earlier text that arrives after a later search is dropped.
        if (!poiResult.getQuery().equals(lastQuery)) {
            return;
        }
        places = poiResult.getPois();
        placeAdapter.setData(places);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }

    @Override
    public void onItemClick(int position) {
        // The row position maps straight into places because the adapter was given that same list.
        PoiItem poiItem = places.get(position);
        Intent data = new Intent();
        data.putExtra("on_car_address", poiItem);
        setResult(RESULT_OK, data);
        finish();
    }
}
