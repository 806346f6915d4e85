// Stand-in for the Baidu Map SDK class com.baidu.mapapi.map.Projection: the code only checks that the map has one.
package com.baidu.mapapi.map;

public class Projection {

    Projection() {
    }
}
