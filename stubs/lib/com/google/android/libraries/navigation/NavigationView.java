// Stand-in for the Navigation SDK's NavigationView (com.google.android.libraries.navigation): a map view with a custom control and the route overview.
package com.google.android.libraries.navigation;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

public class NavigationView extends MapView {
    private GoogleMap map;
    private View customControl;

    public NavigationView(Context context) {
        super(context);
        getMapAsync(m -> {
            map = m;
            Navigator.maps.add(m);
        });
    }

    public void setCustomControl(View control, CustomControlPosition position) {
        if (customControl != null) removeView(customControl);
        customControl = control;
        if (control == null) return;
        if (control.getParent() instanceof ViewGroup) ((ViewGroup) control.getParent()).removeView(control);
        addView(control, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    public void showRouteOverview() {
        Navigator navigator = NavigationApi.navigator;
        if (map == null || navigator == null) return;
        List<LatLng> route = navigator.routePoints();
        if (route.isEmpty()) return;
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        for (LatLng point : route) bounds.include(point);
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 50));
    }
}
