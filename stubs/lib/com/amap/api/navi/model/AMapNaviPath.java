// Stand-in for AMap's AMapNaviPath (com.amap.api.navi.model): a calculated route.
package com.amap.api.navi.model;

import java.util.List;

public class AMapNaviPath {
    private final long pathid;
    private final List<NaviLatLng> coordList;
    private final int allLength;
    private final int allTime;

    public AMapNaviPath(long pathid, List<NaviLatLng> coordList, int allLength, int allTime) {
        this.pathid = pathid;
        this.coordList = coordList;
        this.allLength = allLength;
        this.allTime = allTime;
    }

    public long getPathid() {
        return pathid;
    }

    public List<NaviLatLng> getCoordList() {
        return coordList;
    }

    /** Metres. */
    public int getAllLength() {
        return allLength;
    }

    /** Seconds. */
    public int getAllTime() {
        return allTime;
    }

    public NaviLatLng getStartPoint() {
        return coordList.get(0);
    }

    public NaviLatLng getEndPoint() {
        return coordList.get(coordList.size() - 1);
    }
}
