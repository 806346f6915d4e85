// Stand-in for the Baidu Map SDK class com.baidu.mapapi.map.WinRound: the map's area in pixels.
package com.baidu.mapapi.map;

public class WinRound {

    public int left;
    public int top;
    public int right;
    public int bottom;
}
