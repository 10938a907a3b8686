// Stand-in for AMap's CameraUpdateFactory (com.amap.api.maps): camera updates on a Web Mercator map of 256-pixel tiles.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    static final float MIN_ZOOM = 3f, MAX_ZOOM = 20f;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate((from, w, h) -> new CameraPosition(target, clamp(zoom), from.tilt, from.bearing));
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return newLatLngBoundsRect(bounds, padding, padding, padding, padding);
    }

    /** Fits the bounds into the view less the padding (left, right, top, bottom), centred in what is left. */
    public static CameraUpdate newLatLngBoundsRect(LatLngBounds bounds, int left, int right, int top, int bottom) {
        return new CameraUpdate((from, w, h) -> {
            if (bounds == null) return from;
            double x1 = x(bounds.southwest.longitude), x2 = x(bounds.northeast.longitude);
            double y1 = y(bounds.northeast.latitude), y2 = y(bounds.southwest.latitude);
            double fit = Math.min(Math.max(w - left - right, 1) / Math.max(x2 - x1, 1e-12),
                    Math.max(h - top - bottom, 1) / Math.max(y2 - y1, 1e-12));
            float zoom = clamp((float) (Math.log(fit / 256) / Math.log(2)));
            double world = 256 * Math.pow(2, zoom);
            double cx = (x1 + x2) / 2 + (right - left) / 2.0 / world;
            double cy = (y1 + y2) / 2 + (bottom - top) / 2.0 / world;
            LatLng target = new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * cy)))), cx * 360 - 180);
            return new CameraPosition(target, zoom, from.tilt, from.bearing);
        });
    }

    private static double x(double lng) {
        return (lng + 180) / 360;
    }

    private static double y(double lat) {
        double s = Math.sin(Math.toRadians(lat));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    private static float clamp(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
