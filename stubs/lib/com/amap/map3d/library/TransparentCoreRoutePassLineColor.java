// Stand-in for the AMap demo helper TransparentCoreRoutePassLineColor (com.amap.map3d.library): a driven-route colour pair set by the caller.
package com.amap.map3d.library;

import com.autonavi.ae.maps.CoreRoutePassLineColor;

public class TransparentCoreRoutePassLineColor extends CoreRoutePassLineColor {
    public TransparentCoreRoutePassLineColor(long fillColor, long borderColor) {
        this.fillColor = fillColor;
        this.borderColor = borderColor;
    }
}
