// Stand-in for the AMap location SDK (com.amap.api.location), which no registry serves: a plain
// location device. startLocation() reports on the main looper at once and then every interval of
// its option until stopLocation() or onDestroy(), which also drops the listener.
//
// The position comes from the system property merchants.location, read at each report:
//   "lat,lng,province,city,district,street,adCode"
//   e.g. "31.240003,121.490317,上海市,上海市,黄浦区,中山东一路,310101"
// Unset, it is "39.908692,116.397477,北京市,北京市,东城区,东长安街,110101" (Beijing, Dongcheng).
// The value "none" stands for a device without a fix: the report then has error code 12 and no
// position.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    static final String LOCATION_PROPERTY = "merchants.location";
    static final String DEFAULT_LOCATION = "39.908692,116.397477,北京市,北京市,东城区,东长安街,110101";
    static final int ERROR_NO_FIX = 12;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable report = this::report;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        started = true;
        handler.post(report);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void report() {
        if (!started) {
            return;
        }
        AMapLocation location = read();
        if (listener != null) {
            listener.onLocationChanged(location);
        }
        if (started) {
            handler.postDelayed(report, option.interval);
        }
    }

    private static AMapLocation read() {
        String value = System.getProperty(LOCATION_PROPERTY, DEFAULT_LOCATION).trim();
        if ("none".equals(value)) {
            return new AMapLocation(ERROR_NO_FIX, 0, 0, "", "", "", "", "");
        }
        String[] f = value.split(",", -1);
        return new AMapLocation(0, Double.parseDouble(f[0].trim()), Double.parseDouble(f[1].trim()),
                part(f, 2), part(f, 3), part(f, 4), part(f, 5), part(f, 6));
    }

    private static String part(String[] fields, int index) {
        return index < fields.length ? fields[index].trim() : "";
    }
}
