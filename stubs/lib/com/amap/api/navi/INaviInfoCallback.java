// Stand-in for AMap's INaviInfoCallback (com.amap.api.navi): hears from the SDK's navigation page.
package com.amap.api.navi;

public interface INaviInfoCallback {
    void onExitPage(int pageType);
}
