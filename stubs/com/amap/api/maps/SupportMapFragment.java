// Stand-in for the AMap 3D map SDK (com.amap.api.maps), which no registry serves: a fragment (for
// <fragment android:name="com.amap.api.maps.SupportMapFragment"> in layouts) whose view is a stand-in
// MapView; getMap() gives its AMap, also before the view exists.
package com.amap.api.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {

    private AMap map;
    private MapView mapView;

    public SupportMapFragment() {
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(requireContext());
        }
        return map;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mapView = new MapView(requireContext(), null, getMap());
        mapView.onCreate(savedInstanceState);
        return mapView;
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }
}
