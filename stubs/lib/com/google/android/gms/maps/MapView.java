// Stand-in for Play services maps' MapView (com.google.android.gms.maps): a plain view holding one GoogleMap.
package com.google.android.gms.maps;

import android.content.Context;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap(this);

    public MapView(Context context) {
        super(context);
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        map.main.post(() -> callback.onMapReady(map));
    }
}
