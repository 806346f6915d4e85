// Stand-in for the AMap search SDK class com.amap.api.services.route.BusRouteResult (never delivered: the code only
// plans driving routes).
package com.amap.api.services.route;

public class BusRouteResult {
}
