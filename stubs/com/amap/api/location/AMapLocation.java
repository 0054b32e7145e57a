// Stand-in for the AMap location SDK (com.amap.api.location), which no registry serves: one
// location report of the stand-in AMapLocationClient. It is an android.location.Location
// (getLatitude/getLongitude) with the address parts the app reads; getErrorCode() is 0 for a fix,
// otherwise the report has no position (latitude and longitude 0).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    private final int errorCode;
    private final String province;
    private final String city;
    private final String district;
    private final String street;
    private final String adCode;

    AMapLocation(int errorCode, double latitude, double longitude, String province, String city,
                 String district, String street, String adCode) {
        super("lbs");
        setLatitude(latitude);
        setLongitude(longitude);
        setTime(System.currentTimeMillis());
        this.errorCode = errorCode;
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
        this.adCode = adCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getCountry() {
        return errorCode == 0 ? "中国" : "";
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getAdCode() {
        return adCode;
    }
}
