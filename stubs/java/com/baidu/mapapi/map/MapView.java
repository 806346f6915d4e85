// Stand-in for the Baidu Map SDK class com.baidu.mapapi.map.MapView: a plain View (usable from layout
// XML) that owns one BaiduMap; no tiles are drawn. The map counts as loaded after the view's first layout.
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {

    private final BaiduMap map;
    private MapCustomStyleOptions customStyle;
    private boolean scaleControlShown = true;
    private boolean zoomControlsShown = true;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map = new BaiduMap(this);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void setMapCustomStyle(MapCustomStyleOptions options, CustomMapStyleCallBack callBack) {
        customStyle = options;
    }

    public void showScaleControl(boolean show) {
        scaleControlShown = show;
    }

    public void showZoomControls(boolean show) {
        zoomControlsShown = show;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /** After this the map delivers no more callbacks. */
    public void onDestroy() {
        map.destroy();
    }

    /** Nothing is drawn, so there is no view state to keep. */
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        map.viewLaidOut();
    }
}
