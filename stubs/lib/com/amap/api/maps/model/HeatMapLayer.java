// Stand-in for AMap's HeatMapLayer (com.amap.api.maps.model): a heat layer kept by an AMap; answers which points lie under a place.
package com.amap.api.maps.model;

import com.amap.api.maps.AMapUtils;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class HeatMapLayer {
    private final HeatMapLayerOptions options;
    private final Collection<HeatMapLayer> owner;

    public HeatMapLayer(HeatMapLayerOptions options, Collection<HeatMapLayer> owner) {
        this.options = options;
        this.owner = owner;
    }

    public HeatMapLayerOptions getOptions() {
        return options;
    }

    /**
     * The cell of the layer's size centred on the point: the data points within half a cell of it, their summed
     * weight and their centroid. Null when no point is there.
     */
    public HeatMapItem getHeatMapItem(LatLng point) {
        List<WeightedLatLng> data = options.getWeightedData();
        List<Integer> found = new ArrayList<>();
        double weight = 0, lat = 0, lng = 0;
        for (int i = 0; i < data.size(); i++) {
            LatLng p = data.get(i).latLng;
            if (AMapUtils.calculateLineDistance(point, p) <= options.getSize() / 2) {
                found.add(i);
                weight += data.get(i).intensity;
                lat += p.latitude;
                lng += p.longitude;
            }
        }
        if (found.isEmpty()) return null;
        int[] indexes = new int[found.size()];
        for (int i = 0; i < indexes.length; i++) indexes[i] = found.get(i);
        return new HeatMapItem(new LatLng(lat / indexes.length, lng / indexes.length), weight, indexes);
    }

    public void destroy() {
        owner.remove(this);
    }
}
