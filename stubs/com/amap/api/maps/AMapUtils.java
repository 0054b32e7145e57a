// Stand-in for the AMap 3D map SDK (com.amap.api.maps), which no registry serves: hands a
// navigation to the AMap app (an androidamap://navi view intent for package com.autonavi.minimap),
// throwing AMapException when no such app is installed, and opens the app's store page.
package com.amap.api.maps;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.amap.api.maps.model.NaviPara;

public final class AMapUtils {

    private static final String AMAP_PACKAGE = "com.autonavi.minimap";

    private AMapUtils() {
    }

    public static void openAMapNavi(NaviPara para, Context context) throws AMapException {
        Uri uri = new Uri.Builder().scheme("androidamap").authority("navi")
                .appendQueryParameter("sourceApplication", context.getPackageName())
                .appendQueryParameter("lat", String.valueOf(para.getTargetPoint().latitude))
                .appendQueryParameter("lon", String.valueOf(para.getTargetPoint().longitude))
                .appendQueryParameter("dev", "0")
                .appendQueryParameter("style", String.valueOf(para.getNaviStyle()))
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(AMAP_PACKAGE)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            throw new AMapException("高德地图未安装");
        }
        context.startActivity(intent);
    }

    public static void getLatestAMapApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + AMAP_PACKAGE))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no app store on the device: nothing to open
        }
    }
}
