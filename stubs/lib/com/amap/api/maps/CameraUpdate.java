// Stand-in for AMap's CameraUpdate (com.amap.api.maps): a change of the camera, given the map view's size in pixels.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Change {
        CameraPosition apply(CameraPosition from, int width, int height);
    }

    final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }
}
