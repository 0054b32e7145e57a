// Stand-in for the AMap search SDK (com.amap.api.services), which no registry serves: a city where
// a keyword that found nothing in the searched city does find places.
package com.amap.api.services.core;

public class SuggestionCity {

    private final String cityName;
    private final String cityCode;
    private final String adCode;

    SuggestionCity(String cityName, String cityCode, String adCode) {
        this.cityName = cityName;
        this.cityCode = cityCode;
        this.adCode = adCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }
}
