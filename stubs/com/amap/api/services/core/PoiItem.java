// Stand-in for the AMap search SDK (com.amap.api.services), which no registry serves: one place
// (POI) of the stand-in's place list (see Places); Parcelable, so it can travel in an Intent.
package com.amap.api.services.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds one place's identifiers, names, administrative fields and coordinates. writeToParcel
 * writes the nine strings and then latitude and longitude, and CREATOR reads them back in that
 * same order, so the two must change together.
 */
public class PoiItem implements Parcelable {

    final String poiId;
    final String title;
    final String typeDes;
    final String snippet;
    final String provinceName;
    final String cityName;
    final String cityCode;
    final String adName;
    final String adCode;
    private final LatLonPoint latLonPoint;

    PoiItem(String poiId, String title, String typeDes, String snippet, String provinceName,
            String cityName, String cityCode, String adName, String adCode, LatLonPoint latLonPoint) {
        this.poiId = poiId;
        this.title = title;
        this.typeDes = typeDes;
        this.snippet = snippet;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.cityCode = cityCode;
        this.adName = adName;
        this.adCode = adCode;
        this.latLonPoint = latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAdName() {
        return adName;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(poiId);
        dest.writeString(title);
        dest.writeString(typeDes);
        dest.writeString(snippet);
        dest.writeString(provinceName);
        dest.writeString(cityName);
        dest.writeString(cityCode);
        dest.writeString(adName);
        dest.writeString(adCode);
        dest.writeDouble(latLonPoint.getLatitude());
        dest.writeDouble(latLonPoint.getLongitude());
    }

    public static final Creator<PoiItem> CREATOR = new Creator<PoiItem>() {
        @Override
        public PoiItem createFromParcel(Parcel in) {
            return new PoiItem(in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                    new LatLonPoint(in.readDouble(), in.readDouble()));
        }

        @Override
        public PoiItem[] newArray(int size) {
            return new PoiItem[size];
        }
    };
}
