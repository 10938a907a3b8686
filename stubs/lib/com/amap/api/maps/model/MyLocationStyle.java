// Stand-in for AMap's MyLocationStyle (com.amap.api.maps.model): how the map shows and follows the device location.
package com.amap.api.maps.model;

public final class MyLocationStyle {
    public static final int LOCATION_TYPE_SHOW = 0;
    public static final int LOCATION_TYPE_LOCATE = 1;
    public static final int LOCATION_TYPE_FOLLOW = 2;
    public static final int LOCATION_TYPE_MAP_ROTATE = 3;
    public static final int LOCATION_TYPE_LOCATION_ROTATE = 4;
    public static final int LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER = 5;

    private int type = LOCATION_TYPE_LOCATION_ROTATE;
    private BitmapDescriptor icon;
    private boolean showMyLocation = true;

    public MyLocationStyle radiusFillColor(int color) {
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        this.type = type;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        showMyLocation = show;
        return this;
    }

    public int getMyLocationType() {
        return type;
    }

    public BitmapDescriptor getMyLocationIcon() {
        return icon;
    }

    public boolean isMyLocationShowing() {
        return showMyLocation;
    }
}
