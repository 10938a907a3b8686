// Stand-in for AMap's AMapServiceAreaInfo (com.amap.api.navi.model); the stand-in engine never reports one.
package com.amap.api.navi.model;

public class AMapServiceAreaInfo {
}
