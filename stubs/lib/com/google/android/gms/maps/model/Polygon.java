// Stand-in for Play services maps' Polygon (com.google.android.gms.maps.model): a polygon kept by its map until removed.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class Polygon {
    private final Collection<Polygon> owner;
    private final List<LatLng> points;
    private final float strokeWidth;
    private final int strokeColor;
    private final int fillColor;

    public Polygon(Collection<Polygon> owner, PolygonOptions options) {
        this.owner = owner;
        points = new ArrayList<>(options.points);
        strokeWidth = options.strokeWidth;
        strokeColor = options.strokeColor;
        fillColor = options.fillColor;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void remove() {
        owner.remove(this);
    }
}
