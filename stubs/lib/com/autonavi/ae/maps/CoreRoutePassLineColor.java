// Stand-in for AMap's CoreRoutePassLineColor (com.autonavi.ae.maps): colours of the part of the route already driven.
package com.autonavi.ae.maps;

public class CoreRoutePassLineColor {
    public long fillColor = 0xFFBEBEBEL;
    public long borderColor = 0xFF9E9E9EL;
}
