// Stand-in for the Baidu Map SDK class com.baidu.mapapi.search.geocode.GeoCodeResult (never delivered: the
// code only reverse-geocodes).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
