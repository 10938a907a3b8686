// Stand-in for AMap's HeatMapLayerOptions (com.amap.api.maps.model).
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class HeatMapLayerOptions {
    private List<WeightedLatLng> data = new ArrayList<>();
    private float size = 2000f;

    public HeatMapLayerOptions weightedData(Collection<WeightedLatLng> data) {
        this.data = new ArrayList<>(data);
        return this;
    }

    public HeatMapLayerOptions gradient(Gradient gradient) {
        return this;
    }

    /** Size of a heat cell in metres. */
    public HeatMapLayerOptions size(float size) {
        this.size = size;
        return this;
    }

    public HeatMapLayerOptions gap(float gap) {
        return this;
    }

    public HeatMapLayerOptions type(int type) {
        return this;
    }

    public HeatMapLayerOptions zIndex(float zIndex) {
        return this;
    }

    public HeatMapLayerOptions maxIntensity(double maxIntensity) {
        return this;
    }

    public HeatMapLayerOptions opacity(float opacity) {
        return this;
    }

    public List<WeightedLatLng> getWeightedData() {
        return data;
    }

    public float getSize() {
        return size;
    }
}
