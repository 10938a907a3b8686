// Stand-in for Play services maps' CameraUpdate (com.google.android.gms.maps): the camera position it gives a map.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

import java.util.function.Function;

public final class CameraUpdate {
    final Function<GoogleMap, CameraPosition> update;

    CameraUpdate(Function<GoogleMap, CameraPosition> update) {
        this.update = update;
    }
}
