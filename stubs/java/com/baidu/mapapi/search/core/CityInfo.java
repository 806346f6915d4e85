// Stand-in for the Baidu Map SDK class com.baidu.mapapi.search.core.CityInfo: a city suggested for a keyword.
package com.baidu.mapapi.search.core;

public class CityInfo {

    public String city;
}
