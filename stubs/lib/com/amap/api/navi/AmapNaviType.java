// Stand-in for AMap's AmapNaviType (com.amap.api.navi): the kind of vehicle the route page plans for.
package com.amap.api.navi;

public enum AmapNaviType { DRIVER }
