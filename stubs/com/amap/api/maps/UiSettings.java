// Stand-in for the AMap 3D map SDK (com.amap.api.maps), which no registry serves: the map's
// controls. The stand-in map keeps the setting; it draws no controls.
package com.amap.api.maps;

public class UiSettings {

    boolean myLocationButtonEnabled;

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
