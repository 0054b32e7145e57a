// Stand-in for the AMap 3D map SDK (com.amap.api.maps), which no registry serves: thrown when
// the map SDK cannot do what was asked (e.g. navigation without the AMap app installed).
package com.amap.api.maps;

public class AMapException extends Exception {

    public AMapException(String errorMessage) {
        super(errorMessage);
    }
}
