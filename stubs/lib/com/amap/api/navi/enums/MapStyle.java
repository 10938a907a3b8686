// Stand-in for AMap's navi MapStyle (com.amap.api.navi.enums).
package com.amap.api.navi.enums;

public enum MapStyle { DAY }
