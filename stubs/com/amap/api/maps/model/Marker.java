// Stand-in for the AMap 3D map SDK (com.amap.api.maps), which no registry serves: a marker on
// the map. It keeps its position, icon (none: not drawn) and whether its info window is shown, and
// tells the map of every change.
package com.amap.api.maps.model;

import java.util.function.Consumer;

public class Marker {

    private final Consumer<Marker> onChange;
    private LatLng position;
    private BitmapDescriptor icon;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options, Consumer<Marker> onChange) {
        this.position = options.position;
        this.icon = options.icon;
        this.onChange = onChange;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        onChange.accept(this);
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        onChange.accept(this);
    }

    public String getTitle() {
        return null;
    }

    public String getSnippet() {
        return null;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
        onChange.accept(this);
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
        onChange.accept(this);
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }
}
