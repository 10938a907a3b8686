// Stand-in for Play services maps' CameraUpdateFactory (com.google.android.gms.maps): Web Mercator zoom, 256 px tiles.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(map -> at(map, map.getCameraPosition().target, zoom));
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(map -> at(map, latLng, zoom));
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(map -> {
            double width = Math.max(1, map.width() - 2 * padding);
            double height = Math.max(1, map.height() - 2 * padding);
            double lngSpan = (bounds.northeast.longitude - bounds.southwest.longitude + 360.0) % 360.0 / 360.0;
            double latSpan = (mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude)) / (2 * Math.PI);
            double zoom = Math.min(log2(width / 256 / lngSpan), log2(height / 256 / latSpan));
            return at(map, bounds.getCenter(), (float) zoom);
        });
    }

    private static CameraPosition at(GoogleMap map, LatLng target, float zoom) {
        CameraPosition now = map.getCameraPosition();
        return new CameraPosition(target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom)), now.tilt, now.bearing);
    }

    private static double mercatorY(double latitude) {
        double lat = Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude)));
        return Math.log(Math.tan(Math.PI / 4 + lat / 2));
    }

    private static double log2(double x) {
        return Math.log(x) / Math.log(2);
    }
}
