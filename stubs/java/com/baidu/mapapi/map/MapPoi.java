// Stand-in for the Baidu Map SDK class com.baidu.mapapi.map.MapPoi (a callback parameter the code does not read).
package com.baidu.mapapi.map;

public class MapPoi {
}
