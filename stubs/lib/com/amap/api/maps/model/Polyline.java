// Stand-in for AMap's Polyline (com.amap.api.maps.model): a line kept by an AMap.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class Polyline {
    private final PolylineOptions options;
    private final Collection<Polyline> owner;
    private List<LatLng> points;

    public Polyline(PolylineOptions options, Collection<Polyline> owner) {
        this.options = options;
        this.owner = owner;
        points = new ArrayList<>(options.getPoints());
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }

    public float getWidth() {
        return options.getWidth();
    }

    public int getColor() {
        return options.getColor();
    }

    public void remove() {
        owner.remove(this);
    }
}
