// Stand-in for AMap's AMapNaviRouteNotifyData (com.amap.api.navi.model); the stand-in engine never reports one.
package com.amap.api.navi.model;

public class AMapNaviRouteNotifyData {
}
