// Stand-in for Play services maps' Polyline (com.google.android.gms.maps.model): a line kept by its map until removed.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class Polyline {
    private final Collection<Polyline> owner;
    private final List<LatLng> points;
    private final int color;
    private final float width;
    private final int jointType;

    public Polyline(Collection<Polyline> owner, PolylineOptions options) {
        this.owner = owner;
        points = new ArrayList<>(options.points);
        color = options.color;
        width = options.width;
        jointType = options.jointType;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }

    public int getJointType() {
        return jointType;
    }

    public void remove() {
        owner.remove(this);
    }
}
