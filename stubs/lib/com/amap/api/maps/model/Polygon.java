// Stand-in for AMap's Polygon (com.amap.api.maps.model): a polygon kept by an AMap.
package com.amap.api.maps.model;

import java.util.Collection;
import java.util.List;

public final class Polygon {
    private final PolygonOptions options;
    private final Collection<Polygon> owner;

    public Polygon(PolygonOptions options, Collection<Polygon> owner) {
        this.options = options;
        this.owner = owner;
    }

    public List<LatLng> getPoints() {
        return options.getPoints();
    }

    public float getStrokeWidth() {
        return options.getStrokeWidth();
    }

    public int getStrokeColor() {
        return options.getStrokeColor();
    }

    public int getFillColor() {
        return options.getFillColor();
    }

    public void remove() {
        owner.remove(this);
    }
}
