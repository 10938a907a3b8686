// Stand-in for the AMap demo helper AMapUtil (com.amap.map3d.library.util): conversions between the SDK's coordinate types.
package com.amap.map3d.library.util;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import java.util.ArrayList;
import java.util.List;

public final class AMapUtil {
    private AMapUtil() {
    }

    public static LatLng convertToLatLng(LatLonPoint point) {
        return point == null ? null : new LatLng(point.getLatitude(), point.getLongitude());
    }

    public static List<LatLng> convertArrList(List<LatLonPoint> points) {
        List<LatLng> list = new ArrayList<>();
        for (LatLonPoint p : points) list.add(convertToLatLng(p));
        return list;
    }
}
