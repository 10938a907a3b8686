// Stand-in for AMap's WeightedLatLng (com.amap.api.maps.model): a heat map point with its weight.
package com.amap.api.maps.model;

public final class WeightedLatLng {
    public final LatLng latLng;
    public final double intensity;

    public WeightedLatLng(LatLng latLng, double intensity) {
        this.latLng = latLng;
        this.intensity = intensity;
    }
}
