// Stand-in for AMap's CoordinateConverter (com.amap.api.location): GPS (WGS-84) to GCJ-02 by the public offset formula.
package com.amap.api.location;

import android.content.Context;

public class CoordinateConverter {
    public enum CoordType { GPS }

    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;

    private CoordType from;
    private DPoint point;

    public CoordinateConverter(Context context) {
    }

    public CoordinateConverter from(CoordType type) {
        from = type;
        return this;
    }

    public CoordinateConverter coord(DPoint point) {
        this.point = point;
        return this;
    }

    public DPoint convert() throws Exception {
        if (from == null || point == null) throw new IllegalArgumentException("coordinate type and point must be set");
        double lat = point.getLatitude(), lng = point.getLongitude();
        if (lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271) return new DPoint(lat, lng);
        double dLat = offsetLat(lng - 105.0, lat - 35.0), dLng = offsetLng(lng - 105.0, lat - 35.0);
        double radLat = Math.toRadians(lat);
        double magic = 1 - EE * Math.sin(radLat) * Math.sin(radLat);
        double sqrtMagic = Math.sqrt(magic);
        dLat = dLat * 180.0 / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        dLng = dLng * 180.0 / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new DPoint(lat + dLat, lng + dLng);
    }

    private static double offsetLat(double x, double y) {
        double r = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        r += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        r += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        r += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return r;
    }

    private static double offsetLng(double x, double y) {
        double r = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        r += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        r += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        r += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return r;
    }
}
