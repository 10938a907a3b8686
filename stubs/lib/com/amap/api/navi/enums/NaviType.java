// Stand-in for AMap's NaviType (com.amap.api.navi.enums): guidance by GPS fixes or by the emulator.
package com.amap.api.navi.enums;

public final class NaviType {
    public static final int GPS = 1;
    public static final int EMULATOR = 2;

    private NaviType() {
    }
}
