// Stand-in for AMap's RouteOverlayOptions (com.amap.api.navi.model): how the navi view draws the route.
package com.amap.api.navi.model;

import android.graphics.Rect;
import com.autonavi.ae.maps.CoreRoutePassLineColor;

public class RouteOverlayOptions {
    private boolean turnArrowIs3D = true;
    private boolean onRouteCameShow = true;
    private Rect rect;
    private CoreRoutePassLineColor routeGreyColor;

    public boolean isTurnArrowIs3D() {
        return turnArrowIs3D;
    }

    public void setTurnArrowIs3D(boolean turnArrowIs3D) {
        this.turnArrowIs3D = turnArrowIs3D;
    }

    public boolean isOnRouteCameShow() {
        return onRouteCameShow;
    }

    public void setOnRouteCameShow(boolean onRouteCameShow) {
        this.onRouteCameShow = onRouteCameShow;
    }

    public Rect getRect() {
        return rect;
    }

    public void setRect(Rect rect) {
        this.rect = rect;
    }

    public CoreRoutePassLineColor getRouteGreyColor() {
        return routeGreyColor;
    }

    public void setRouteGreyColor(CoreRoutePassLineColor routeGreyColor) {
        this.routeGreyColor = routeGreyColor;
    }
}
