// Stand-in for the Baidu Location SDK class com.baidu.location.LocationClientOption: keeps the settings;
// the address, description and nearby-place switches decide what a fix carries.
package com.baidu.location;

public class LocationClientOption {

    boolean openGps;
    String coorType;
    boolean isNeedAddress;
    boolean isNeedLocationDescribe;
    boolean needDeviceDirect;
    boolean isNeedLocationPoiList;
    boolean onceLocation;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setIsNeedAddress(boolean need) {
        this.isNeedAddress = need;
    }

    public void setIsNeedLocationDescribe(boolean need) {
        this.isNeedLocationDescribe = need;
    }

    public void setNeedDeviceDirect(boolean need) {
        this.needDeviceDirect = need;
    }

    public void setIsNeedLocationPoiList(boolean need) {
        this.isNeedLocationPoiList = need;
    }

    public void setOnceLocation(boolean once) {
        this.onceLocation = once;
    }
}
