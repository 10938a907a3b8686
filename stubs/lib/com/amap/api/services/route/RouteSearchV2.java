// Stand-in for AMap's RouteSearchV2 (com.amap.api.services.route): driving routes of straight legs through the waypoints, answered on the main looper.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RouteSearchV2 {
    /** Speed, in metres per second, at which route durations are reckoned. */
    public static final float ROUTE_SPEED = 10f;

    public enum DrivingStrategy { DEFAULT }

    public interface OnRouteSearchListener {
        void onDriveRouteSearched(DriveRouteResultV2 result, int errorCode);

        void onBusRouteSearched(BusRouteResultV2 result, int errorCode);

        void onWalkRouteSearched(WalkRouteResultV2 result, int errorCode);

        void onRideRouteSearched(RideRouteResultV2 result, int errorCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final List<LatLonPoint> passedByPoints;

        public DriveRouteQuery(FromAndTo fromAndTo, DrivingStrategy mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.passedByPoints = passedByPoints;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        public List<LatLonPoint> getPassedByPoints() {
            return passedByPoints;
        }

        public void setShowFields(int fields) {
        }
    }

    private OnRouteSearchListener listener;

    public RouteSearchV2(Context context) throws AMapException {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    /** One path from start through the passed-by points to the end, one step per leg. */
    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        FromAndTo ft = query == null ? null : query.getFromAndTo();
        DriveRouteResultV2 result = null;
        if (ft != null && ft.getFrom() != null && ft.getTo() != null) {
            List<LatLonPoint> points = new ArrayList<>(Collections.singletonList(ft.getFrom()));
            if (query.getPassedByPoints() != null) {
                for (LatLonPoint p : query.getPassedByPoints()) if (p != null) points.add(p);
            }
            points.add(ft.getTo());
            List<DriveStepV2> steps = new ArrayList<>();
            float distance = 0;
            for (int i = 1; i < points.size(); i++) {
                LatLonPoint a = points.get(i - 1), b = points.get(i);
                steps.add(new DriveStepV2(Arrays.asList(a, b)));
                distance += AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()),
                        new LatLng(b.getLatitude(), b.getLongitude()));
            }
            result = new DriveRouteResultV2(ft.getFrom(), ft.getTo(),
                    Collections.singletonList(new DrivePathV2(steps, distance, distance / ROUTE_SPEED)));
        }
        DriveRouteResultV2 answer = result;
        int code = answer == null ? AMapException.CODE_AMAP_INVALID_USER_PARAMS : AMapException.CODE_AMAP_SUCCESS;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onDriveRouteSearched(answer, code);
        });
    }
}
