// Stand-in for the Baidu Map SDK interface com.baidu.mapapi.map.CustomMapStyleCallBack (the code passes null).
package com.baidu.mapapi.map;

public interface CustomMapStyleCallBack {
}
