// Stand-in for the Baidu Map SDK class com.baidu.mapapi.search.route.BikingRouteResult (never delivered: the code only
// plans driving and walking routes).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class BikingRouteResult extends SearchResult {
}
