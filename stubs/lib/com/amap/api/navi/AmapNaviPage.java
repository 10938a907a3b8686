// Stand-in for AMap's AmapNaviPage (com.amap.api.navi): records the navigation page the app asks for; opens no activity.
package com.amap.api.navi;

import android.content.Context;

public class AmapNaviPage {
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    private AmapNaviParams shownParams;
    private INaviInfoCallback callback;

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        shownParams = params;
        this.callback = callback;
    }

    /** The request of the page now shown; null when none is. */
    public AmapNaviParams getShownParams() {
        return shownParams;
    }

    public void exitRouteActivity() {
        if (shownParams == null) return;
        int page = shownParams.getPageType() == null ? 0 : shownParams.getPageType().ordinal();
        INaviInfoCallback cb = callback;
        shownParams = null;
        callback = null;
        if (cb != null) cb.onExitPage(page);
    }
}
