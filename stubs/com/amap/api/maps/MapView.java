// Stand-in for the AMap 3D map SDK (com.amap.api.maps), which no registry serves: a plain map
// renderer. It draws what its AMap keeps on a plain land-coloured area, in Web Mercator around the
// camera target at the camera zoom (tilt and bearing are kept, not drawn): circles (fill and
// stroke), markers (their icon, bottom centre on the position; a marker without icon is not drawn)
// and the my-location fix (a blue dot); no map tiles. A tap on a marker icon goes to the map's
// marker click handling; the info window view is placed above its marker. The lifecycle calls keep
// the camera across a saved instance state and stop the location layer on onDestroy().
// Usable from XML layouts through the (Context, AttributeSet) constructor.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

public class MapView extends FrameLayout {

    private static final String CAMERA_STATE = "com.amap.api.maps.MapView.camera";
    private static final double EARTH_CIRCUMFERENCE = 40075016.686;

    private final AMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private View infoWindow;
    private float downX;
    private float downY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, new AMap(context));
    }

    MapView(Context context, AttributeSet attrs, AMap map) {
        super(context, attrs);
        this.map = map;
        map.view = this;
        density = getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
        setBackgroundColor(0xFFEDEAE2);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        double[] c = savedInstanceState == null ? null : savedInstanceState.getDoubleArray(CAMERA_STATE);
        if (c != null) {
            map.camera = new CameraPosition(new LatLng(c[0], c[1]), (float) c[2], (float) c[3], (float) c[4]);
        }
    }

    /**
     * Empty in this stub; in the AMap SDK, onResume resumes the map's rendering, and the map view
     * needs it called from the host's onResume.
     */
    public void onResume() {
    }

    /**
     * Empty in this stub; in the AMap SDK, onPause pauses the map's rendering until the next
     * onResume.
     */
    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition c = map.camera;
        outState.putDoubleArray(CAMERA_STATE,
                new double[]{c.target.latitude, c.target.longitude, c.zoom, c.tilt, c.bearing});
    }

    public void onDestroy() {
        map.destroy();
    }

    void showInfoWindow(View window) {
        if (infoWindow != null) {
            removeView(infoWindow);
        }
        infoWindow = window;
        if (window != null) {
            addView(window, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Marker marker = map.infoWindowMarker;
        if (infoWindow != null && marker != null && marker.getPosition() != null) {
            PointF p = toScreen(marker.getPosition());
            infoWindow.setX(p.x - infoWindow.getWidth() / 2f);
            infoWindow.setY(p.y - iconHeight(marker) - infoWindow.getHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        double metresPerPixel = EARTH_CIRCUMFERENCE * Math.cos(Math.toRadians(map.camera.target.latitude))
                / worldSize();
        for (Circle circle : map.circles) {
            if (circle.getCenter() == null) {
                continue;
            }
            PointF p = toScreen(circle.getCenter());
            float r = (float) (circle.getRadius() / metresPerPixel);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(circle.getFillColor());
            canvas.drawCircle(p.x, p.y, r, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(circle.getStrokeWidth());
            paint.setColor(circle.getStrokeColor());
            canvas.drawCircle(p.x, p.y, r, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        for (Marker marker : map.markers) {
            Bitmap icon = icon(marker);
            if (icon != null && marker.getPosition() != null) {
                PointF p = toScreen(marker.getPosition());
                canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight(), null);
            }
        }
        if (map.myLocation != null) {
            PointF p = toScreen(new LatLng(map.myLocation.getLatitude(), map.myLocation.getLongitude()));
            paint.setColor(0xFFFFFFFF);
            canvas.drawCircle(p.x, p.y, 8 * density, paint);
            paint.setColor(0xFF1E88E5);
            canvas.drawCircle(p.x, p.y, 6 * density, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                Marker tapped = markerAt(event.getX(), event.getY());
                if (tapped != null) {
                    map.markerTapped(tapped);
                }
                performClick();
            }
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private Marker markerAt(float x, float y) {
        float margin = 8 * density;
        for (int i = map.markers.size() - 1; i >= 0; i--) {
            Marker marker = map.markers.get(i);
            Bitmap icon = icon(marker);
            if (icon == null || marker.getPosition() == null) {
                continue;
            }
            PointF p = toScreen(marker.getPosition());
            if (x >= p.x - icon.getWidth() / 2f - margin && x <= p.x + icon.getWidth() / 2f + margin
                    && y >= p.y - icon.getHeight() - margin && y <= p.y + margin) {
                return marker;
            }
        }
        return null;
    }

    private static Bitmap icon(Marker marker) {
        return marker.getIcon() == null ? null : marker.getIcon().getBitmap();
    }

    private static int iconHeight(Marker marker) {
        Bitmap icon = icon(marker);
        return icon == null ? 0 : icon.getHeight();
    }

    private double worldSize() {
        return 256 * density * Math.pow(2, map.camera.zoom);
    }

    private PointF toScreen(LatLng position) {
        double world = worldSize();
        LatLng target = map.camera.target;
        double dx = (mercatorX(position.longitude) - mercatorX(target.longitude)) * world;
        double dy = (mercatorY(position.latitude) - mercatorY(target.latitude)) * world;
        return new PointF((float) (getWidth() / 2.0 + dx), (float) (getHeight() / 2.0 + dy));
    }

    private static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
