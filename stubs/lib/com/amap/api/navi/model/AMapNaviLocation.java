// Stand-in for AMap's AMapNaviLocation (com.amap.api.navi.model): the car's place as navigation reports it.
package com.amap.api.navi.model;

public class AMapNaviLocation {
    private final NaviLatLng coord;
    private final float bearing;
    private final float speed;
    private final long time;

    public AMapNaviLocation(NaviLatLng coord, float bearing, float speed, long time) {
        this.coord = coord;
        this.bearing = bearing;
        this.speed = speed;
        this.time = time;
    }

    public NaviLatLng getCoord() {
        return coord;
    }

    public float getBearing() {
        return bearing;
    }

    /** Kilometres per hour. */
    public float getSpeed() {
        return speed;
    }

    public long getTime() {
        return time;
    }
}
