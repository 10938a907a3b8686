// Stand-in for AMap's AMapNaviViewOptions (com.amap.api.navi): the navi view's display settings.
package com.amap.api.navi;

import android.graphics.Bitmap;
import com.amap.api.navi.enums.MapStyle;
import com.amap.api.navi.model.RouteOverlayOptions;

public class AMapNaviViewOptions {
    private boolean layoutVisible = true, autoLockCar = true, compassEnabled = true, autoChangeZoom = true;
    private boolean trafficLayerEnabled = true, naviArrowVisible = true, autoDrawRoute = true, trafficLine = true;
    private Bitmap carBitmap;
    private RouteOverlayOptions routeOverlayOptions = new RouteOverlayOptions();

    public boolean isLayoutVisible() {
        return layoutVisible;
    }

    public void setLayoutVisible(boolean visible) {
        layoutVisible = visible;
    }

    public boolean isAutoLockCar() {
        return autoLockCar;
    }

    public void setAutoLockCar(boolean autoLockCar) {
        this.autoLockCar = autoLockCar;
    }

    public boolean isCompassEnabled() {
        return compassEnabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public boolean isAutoChangeZoom() {
        return autoChangeZoom;
    }

    public void setAutoChangeZoom(boolean autoChangeZoom) {
        this.autoChangeZoom = autoChangeZoom;
    }

    public boolean isTrafficLayerEnabled() {
        return trafficLayerEnabled;
    }

    public void setTrafficLayerEnabled(boolean enabled) {
        trafficLayerEnabled = enabled;
    }

    public boolean isNaviArrowVisible() {
        return naviArrowVisible;
    }

    public void setNaviArrowVisible(boolean visible) {
        naviArrowVisible = visible;
    }

    public boolean isAutoDrawRoute() {
        return autoDrawRoute;
    }

    public void setAutoDrawRoute(boolean autoDrawRoute) {
        this.autoDrawRoute = autoDrawRoute;
    }

    public boolean isTrafficLine() {
        return trafficLine;
    }

    public void setTrafficLine(boolean trafficLine) {
        this.trafficLine = trafficLine;
    }

    public Bitmap getCarBitmap() {
        return carBitmap;
    }

    public void setCarBitmap(Bitmap bitmap) {
        carBitmap = bitmap;
    }

    public void setStartPointBitmap(Bitmap bitmap) {
    }

    public void setMapStyle(MapStyle style, String customStylePath) {
    }

    public RouteOverlayOptions getRouteOverlayOptions() {
        return routeOverlayOptions;
    }

    public void setRouteOverlayOptions(RouteOverlayOptions options) {
        routeOverlayOptions = options;
    }
}
