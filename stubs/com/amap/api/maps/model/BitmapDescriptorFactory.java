// Stand-in for the AMap 3D map SDK (com.amap.api.maps), which no registry serves: makes marker
// icons from a bitmap, or the default pin in the colour of the given hue (0 = red).
package com.amap.api.maps.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(image);
    }

    public static BitmapDescriptor defaultMarker(float hue) {
        Bitmap pin = Bitmap.createBitmap(36, 48, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(pin);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.HSVToColor(new float[]{hue, 0.9f, 0.9f}));
        canvas.drawCircle(18, 18, 16, paint);
        canvas.drawRect(15, 30, 21, 48, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(18, 18, 6, paint);
        return new BitmapDescriptor(pin);
    }
}
