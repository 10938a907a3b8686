// Stand-in for AMap's HeatMapItem (com.amap.api.maps.model): the heat cell under a point.
package com.amap.api.maps.model;

public final class HeatMapItem {
    private final LatLng center;
    private final double intensity;
    private final int[] indexes;

    public HeatMapItem(LatLng center, double intensity, int[] indexes) {
        this.center = center;
        this.intensity = intensity;
        this.indexes = indexes;
    }

    public LatLng getCenter() {
        return center;
    }

    public double getIntensity() {
        return intensity;
    }

    /** Indexes, in the layer's weighted data, of the points in this cell. */
    public int[] getIndexes() {
        return indexes;
    }
}
