// Stand-in for AMap's DriveStepV2 (com.amap.api.services.route): one leg of a driving path.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;
import java.util.List;

public class DriveStepV2 {
    private final List<LatLonPoint> polyline;

    public DriveStepV2(List<LatLonPoint> polyline) {
        this.polyline = polyline;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }
}
