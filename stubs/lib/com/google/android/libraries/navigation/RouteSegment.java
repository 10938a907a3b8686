// Stand-in for the Navigation SDK's RouteSegment (com.google.android.libraries.navigation): one leg of the route as its points.
package com.google.android.libraries.navigation;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class RouteSegment {
    private final List<LatLng> latLngs;

    RouteSegment(List<LatLng> latLngs) {
        this.latLngs = new ArrayList<>(latLngs);
    }

    public List<LatLng> getLatLngs() {
        return latLngs;
    }
}
