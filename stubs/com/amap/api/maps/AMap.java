// Stand-in for the AMap 3D map SDK (com.amap.api.maps), which no registry serves: the map model
// behind a MapView or SupportMapFragment. It keeps what the app sets: the camera (moveCamera; the
// camera listener hears of each move on the main looper), the markers and circles, the listeners,
// the info window adapter and the UI settings; MapView draws them. A tapped marker goes to the
// OnMarkerClickListener; when that returns false the map centres on the marker and shows its info
// window, taken from the InfoWindowAdapter (getInfoWindow, else getInfoContents; none if both are
// null). With the my-location layer enabled, the map asks the location device (the stand-in
// AMapLocationClient, see there for its setting) for one fix, draws it, centres on it in
// LOCATION_TYPE_LOCATE and passes it to the OnMyLocationChangeListener (a report without a fix
// has latitude and longitude 0).
package com.amap.api.maps;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    public static final int LOCATION_TYPE_LOCATE = 1;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinish(CameraPosition cameraPosition);
    }

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    final List<Marker> markers = new ArrayList<>();
    final List<Circle> circles = new ArrayList<>();
    /** Beijing at city zoom until the app moves the camera. */
    CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    Location myLocation;
    Marker infoWindowMarker;
    MapView view;
    private OnMarkerClickListener markerClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private OnMyLocationChangeListener myLocationChangeListener;
    private OnCameraChangeListener cameraChangeListener;
    private int myLocationType = LOCATION_TYPE_LOCATE;
    private AMapLocationClient locationClient;

    AMap(Context context) {
        this.context = context;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.applyTo(camera);
        refresh();
        final CameraPosition moved = camera;
        handler.post(() -> {
            if (cameraChangeListener != null) {
                cameraChangeListener.onCameraChange(moved);
                cameraChangeListener.onCameraChangeFinish(moved);
            }
        });
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, this::markerChanged);
        markers.add(marker);
        refresh();
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options, this::refresh);
        circles.add(circle);
        refresh();
        return circle;
    }

    public void clear() {
        markers.clear();
        circles.clear();
        infoWindowMarker = null;
        if (view != null) {
            view.showInfoWindow(null);
        }
        refresh();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    public void setMyLocationType(int type) {
        myLocationType = type;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled) {
            if (locationClient == null) {
                locationClient = new AMapLocationClient(context);
                locationClient.setLocationListener(this::deviceLocation);
            }
            locationClient.startLocation();
        } else {
            if (locationClient != null) {
                locationClient.stopLocation();
            }
            myLocation = null;
            refresh();
        }
    }

    private void deviceLocation(AMapLocation location) {
        locationClient.stopLocation();
        if (location.getErrorCode() == 0) {
            myLocation = location;
            if (myLocationType == LOCATION_TYPE_LOCATE) {
                moveCamera(new CameraUpdate(new LatLng(location.getLatitude(), location.getLongitude()),
                        null, null, null));
            }
        }
        refresh();
        if (myLocationChangeListener != null) {
            myLocationChangeListener.onMyLocationChange(location);
        }
    }

    /** A tap of the MapView on a marker. */
    void markerTapped(Marker marker) {
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) {
            return;
        }
        moveCamera(new CameraUpdate(marker.getPosition(), null, null, null));
        marker.showInfoWindow();
    }

    private void markerChanged(Marker marker) {
        if (marker.isInfoWindowShown()) {
            if (infoWindowMarker != null && infoWindowMarker != marker) {
                Marker previous = infoWindowMarker;
                infoWindowMarker = null;
                previous.hideInfoWindow();
            }
            infoWindowMarker = marker;
            if (view != null) {
                view.showInfoWindow(infoWindow(marker));
            }
        } else if (infoWindowMarker == marker) {
            infoWindowMarker = null;
            if (view != null) {
                view.showInfoWindow(null);
            }
        }
        refresh();
    }

    private View infoWindow(Marker marker) {
        if (infoWindowAdapter == null) {
            return null;
        }
        View window = infoWindowAdapter.getInfoWindow(marker);
        return window != null ? window : infoWindowAdapter.getInfoContents(marker);
    }

    void destroy() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
        handler.removeCallbacksAndMessages(null);
    }

    private void refresh() {
        if (view != null) {
            view.invalidate();
            view.requestLayout();
        }
    }
}
