// Stand-in for AMap's LBSTraceClient (com.amap.api.trace): hands back the recorded points as the trip's line, with its length and stopped time, on the main looper.
package com.amap.api.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import java.util.ArrayList;
import java.util.List;

public class LBSTraceClient {
    public static final int TYPE_AMAP = 1;
    /** Below this speed, in metres per second, time between two points counts as waiting. */
    public static final float WAITING_SPEED = 1f;

    private static LBSTraceClient instance;

    public static synchronized LBSTraceClient getInstance(Context context) {
        if (instance == null) instance = new LBSTraceClient();
        return instance;
    }

    public void queryProcessedTrace(int lineID, List<TraceLocation> locations, int type, TraceListener listener) {
        List<LatLng> line = new ArrayList<>();
        double distance = 0, waiting = 0;
        for (int i = 0; locations != null && i < locations.size(); i++) {
            TraceLocation p = locations.get(i);
            line.add(new LatLng(p.getLatitude(), p.getLongitude()));
            if (i == 0) continue;
            double leg = AMapUtils.calculateLineDistance(line.get(i - 1), line.get(i));
            double seconds = (p.getTime() - locations.get(i - 1).getTime()) / 1000.0;
            distance += leg;
            if (seconds > 0 && leg / seconds < WAITING_SPEED) waiting += seconds;
        }
        int meters = (int) Math.round(distance), waitingSeconds = (int) Math.round(waiting);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (line.size() < 2) {
                listener.onRequestFailed(lineID, "a trace needs at least two points");
                return;
            }
            listener.onTraceProcessing(lineID, 0, line);
            listener.onFinished(lineID, line, meters, waitingSeconds);
        });
    }

    public void destroy() {
        synchronized (LBSTraceClient.class) {
            if (instance == this) instance = null;
        }
    }
}
