// Stand-in for the Baidu Map SDK class com.baidu.mapapi.search.poi.PoiIndoorResult (never delivered: the code only
// searches by keyword in a city).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
