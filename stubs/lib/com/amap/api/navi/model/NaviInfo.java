// Stand-in for AMap's NaviInfo (com.amap.api.navi.model): guidance progress.
package com.amap.api.navi.model;

public class NaviInfo {
    private final int pathRetainDistance;
    private final int pathRetainTime;

    public NaviInfo(int pathRetainDistance, int pathRetainTime) {
        this.pathRetainDistance = pathRetainDistance;
        this.pathRetainTime = pathRetainTime;
    }

    /** Metres left to the destination. */
    public int getPathRetainDistance() {
        return pathRetainDistance;
    }

    /** Seconds left to the destination. */
    public int getPathRetainTime() {
        return pathRetainTime;
    }
}
