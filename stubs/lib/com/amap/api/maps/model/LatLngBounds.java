// Stand-in for AMap's LatLngBounds (com.amap.api.maps.model): the box spanned by the included points.
package com.amap.api.maps.model;

public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return "southwest=" + southwest + " northeast=" + northeast;
    }

    public static final class Builder {
        private double south = Double.NaN, west, north, east;

        public Builder include(LatLng p) {
            if (p == null) return this;
            if (Double.isNaN(south)) {
                south = north = p.latitude;
                west = east = p.longitude;
            } else {
                south = Math.min(south, p.latitude);
                north = Math.max(north, p.latitude);
                west = Math.min(west, p.longitude);
                east = Math.max(east, p.longitude);
            }
            return this;
        }

        /** Null when no point was included; a camera update on null bounds leaves the camera as it is. */
        public LatLngBounds build() {
            return Double.isNaN(south) ? null : new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
        }
    }
}
