// Stand-in for AMap's AMapNaviCross (com.amap.api.navi.model); the stand-in engine never reports one.
package com.amap.api.navi.model;

public class AMapNaviCross {
}
