// Stand-in for the AMap 3D map SDK (com.amap.api.maps), which no registry serves: the target and
// route style of a navigation handed to the AMap app by AMapUtils.openAMapNavi.
package com.amap.api.maps.model;

public class NaviPara {

    private LatLng targetPoint;
    private int naviStyle;

    public void setTargetPoint(LatLng targetPoint) {
        this.targetPoint = targetPoint;
    }

    public LatLng getTargetPoint() {
        return targetPoint;
    }

    public void setNaviStyle(int naviStyle) {
        this.naviStyle = naviStyle;
    }

    public int getNaviStyle() {
        return naviStyle;
    }
}
