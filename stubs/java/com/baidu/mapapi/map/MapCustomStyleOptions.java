// Stand-in for the Baidu Map SDK class com.baidu.mapapi.map.MapCustomStyleOptions: keeps the style path and id.
package com.baidu.mapapi.map;

public class MapCustomStyleOptions {

    private String localCustomStylePath;
    private String customStyleId;

    public MapCustomStyleOptions localCustomStylePath(String path) {
        localCustomStylePath = path;
        return this;
    }

    public MapCustomStyleOptions customStyleId(String id) {
        customStyleId = id;
        return this;
    }
}
