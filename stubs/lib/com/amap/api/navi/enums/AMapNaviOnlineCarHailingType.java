// Stand-in for AMap's AMapNaviOnlineCarHailingType (com.amap.api.navi.enums): no ride, driving to pick-up, carrying the passenger.
package com.amap.api.navi.enums;

public enum AMapNaviOnlineCarHailingType { NONE, PICKUP, TRANSPORT }
