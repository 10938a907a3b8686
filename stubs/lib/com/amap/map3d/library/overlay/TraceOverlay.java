// Stand-in for the AMap demo helper TraceOverlay (com.amap.map3d.library.overlay): draws a trip's trace as one polyline on an AMap.
package com.amap.map3d.library.overlay;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import java.util.ArrayList;
import java.util.List;

public class TraceOverlay {
    private final AMap map;
    private final List<LatLng> points = new ArrayList<>();
    private Polyline polyline;
    private int traceStatus;
    private int distance;
    private int waitTime;

    public TraceOverlay(AMap map) {
        this.map = map;
    }

    public void add(List<LatLng> segment) {
        if (segment == null || map == null) return;
        points.addAll(segment);
        if (polyline == null) {
            polyline = map.addPolyline(new PolylineOptions().addAll(points).width(20f).color(0xFF3A7BF6));
        } else {
            polyline.setPoints(points);
        }
    }

    public void removePoints() {
        points.clear();
        if (polyline != null) polyline.remove();
        polyline = null;
    }

    public void remove() {
        removePoints();
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public void setProperCamera(List<LatLng> list) {
        if (map == null || list == null) return;
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng p : list) builder.include(p);
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 20));
    }

    /** 1 while the trace is being processed, 2 when done. */
    public int getTraceStatus() {
        return traceStatus;
    }

    public void setTraceStatus(int traceStatus) {
        this.traceStatus = traceStatus;
    }

    /** Metres. */
    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    /** Seconds. */
    public int getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(int waitTime) {
        this.waitTime = waitTime;
    }
}
