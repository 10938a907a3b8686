// Stand-in for AMap's AMapNaviView (com.amap.api.navi): a plain FrameLayout holding an AMap and the navi view's settings.
package com.amap.api.navi;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.amap.api.maps.AMap;

public class AMapNaviView extends FrameLayout {
    private final AMap map = new AMap(this);
    private AMapNaviViewOptions viewOptions = new AMapNaviViewOptions();
    private AMapNaviViewListener listener;
    private int showMode = 1;

    public AMapNaviView(Context context) {
        super(context);
    }

    public AMapNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMapNaviView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        listener = null;
    }

    public void setAMapNaviViewListener(AMapNaviViewListener listener) {
        this.listener = listener;
    }

    public AMapNaviViewOptions getViewOptions() {
        return viewOptions;
    }

    public void setViewOptions(AMapNaviViewOptions options) {
        viewOptions = options;
    }

    /** 1 follows the car (locked), 2 shows the whole route, 3 is a free map. */
    public int getShowMode() {
        return showMode;
    }

    public void setShowMode(int mode) {
        if (mode == showMode) return;
        showMode = mode;
        if (listener != null) listener.onNaviViewShowMode(mode);
    }

    public void setCarOverlayVisible(boolean visible) {
    }

    public void setTrafficLightsVisible(boolean visible) {
    }

    public void setRouteMarkerVisible(boolean start, boolean end, boolean foot, boolean camera, boolean traffic) {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(() -> {
            if (listener != null) listener.onNaviViewLoaded();
        });
    }
}
