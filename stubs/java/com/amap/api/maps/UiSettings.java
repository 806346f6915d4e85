// Stand-in for the AMap 3D map SDK class com.amap.api.maps.UiSettings: keeps the control settings.
package com.amap.api.maps;

public class UiSettings {

    private boolean myLocationButtonEnabled;
    private int logoBottomMargin;
    private boolean zoomControlsEnabled = true;

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setLogoBottomMargin(int margin) {
        logoBottomMargin = margin;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
