// Stand-in for the AMap demo helper DrivingRouteOverlayV2 (com.amap.map3d.library.overlay): draws a DrivePathV2 with its start, end and node markers on an AMap.
package com.amap.map3d.library.overlay;

import android.content.Context;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePathV2;
import com.amap.api.services.route.DriveStepV2;
import com.amap.map3d.library.util.AMapUtil;
import java.util.ArrayList;
import java.util.List;

public class DrivingRouteOverlayV2 {
    public static final int ROUTE_COLOR = 0xFF3A7BF6;
    /** Colour of a road with smooth traffic, used for the whole line when colours by traffic are asked for. */
    public static final int SMOOTH_COLOR = 0xFF1BAC2E;

    private final AMap map;
    private final DrivePathV2 path;
    private final LatLonPoint start, end;
    private final int startBitmapResId, endBitmapResId;
    private final List<Marker> markers = new ArrayList<>();
    private Polyline polyline;
    private boolean nodeIconVisible = true;
    private boolean colorfulLine;
    private float routeWidth = 18f;

    private DrivingRouteOverlayV2(Builder b) {
        map = b.map;
        path = b.path;
        start = b.start;
        end = b.end;
        startBitmapResId = b.startBitmapResId;
        endBitmapResId = b.endBitmapResId;
    }

    public void setNodeIconVisibility(boolean visible) {
        nodeIconVisible = visible;
    }

    public void setIsColorfulline(boolean colorful) {
        colorfulLine = colorful;
    }

    public void setRouteWidth(float width) {
        routeWidth = width;
    }

    public void addToMap() {
        if (map == null || path == null) return;
        List<LatLng> line = AMapUtil.convertArrList(path.getPolyline());
        polyline = map.addPolyline(new PolylineOptions().addAll(line).width(routeWidth).color(colorfulLine ? SMOOTH_COLOR : ROUTE_COLOR));
        if (start != null) {
            markers.add(map.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(start)).title("start")
                    .icon(BitmapDescriptorFactory.fromResource(startBitmapResId))));
        }
        if (end != null) {
            markers.add(map.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(end)).title("end")
                    .icon(BitmapDescriptorFactory.fromResource(endBitmapResId))));
        }
        if (nodeIconVisible) {
            for (DriveStepV2 step : path.getSteps()) {
                if (!step.getPolyline().isEmpty()) {
                    markers.add(map.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(step.getPolyline().get(0)))));
                }
            }
        }
    }

    public void removeFromMap() {
        for (Marker m : markers) m.remove();
        markers.clear();
        if (polyline != null) polyline.remove();
        polyline = null;
    }

    public void zoomToSpan() {
        if (map == null || path == null) return;
        LatLngBounds.Builder builder = LatLngBounds.builder();
        builder.include(AMapUtil.convertToLatLng(start)).include(AMapUtil.convertToLatLng(end));
        for (LatLng p : AMapUtil.convertArrList(path.getPolyline())) builder.include(p);
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
    }

    public static class Builder {
        private AMap map;
        private DrivePathV2 path;
        private LatLonPoint start, end;
        private int startBitmapResId, endBitmapResId;

        public Builder(Context context) {
        }

        public Builder setAMap(AMap map) {
            this.map = map;
            return this;
        }

        public Builder setDrivePath(DrivePathV2 path) {
            this.path = path;
            return this;
        }

        public Builder setStartPoint(LatLonPoint start) {
            this.start = start;
            return this;
        }

        public Builder setEndPoint(LatLonPoint end) {
            this.end = end;
            return this;
        }

        public Builder setStartBitmapResId(int resId) {
            startBitmapResId = resId;
            return this;
        }

        public Builder setEndBitmapResId(int resId) {
            endBitmapResId = resId;
            return this;
        }

        public DrivingRouteOverlayV2 build() {
            return new DrivingRouteOverlayV2(this);
        }
    }
}
