// Stand-in for the AMap location SDK (com.amap.api.location), which no registry serves: the
// callback that receives each location report of an AMapLocationClient.
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation amapLocation);
}
