// Stand-in for the AMap 3D map SDK (com.amap.api.maps), which no registry serves: what a marker
// added with AMap.addMarker starts with.
package com.amap.api.maps.model;

public class MarkerOptions {

    LatLng position;
    BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
