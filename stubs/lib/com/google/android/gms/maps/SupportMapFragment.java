// Stand-in for Play services maps' SupportMapFragment (com.google.android.gms.maps): a plain fragment showing a MapView.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    private MapView mapView;

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MapView view = mapView();
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        return view;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        mapView().getMapAsync(callback);
    }

    private MapView mapView() {
        if (mapView == null) mapView = new MapView(requireContext());
        return mapView;
    }
}
