// Stand-in for AMap's GeocodeSearch (com.amap.api.services.geocoder): reverse geocoding answered from the coordinates, on the main looper.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import java.util.Locale;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /**
     * The address is the coordinate text "lat,lng" (6 decimals); the city code names the whole-degree cell the
     * point lies in, so points of one city usually share it.
     */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        LatLonPoint p = query == null ? null : query.getPoint();
        RegeocodeResult result = p == null ? null : new RegeocodeResult(query, new RegeocodeAddress(
                String.format(Locale.US, "%.6f,%.6f", p.getLatitude(), p.getLongitude()),
                String.format(Locale.US, "%d_%d", (int) Math.floor(p.getLatitude()), (int) Math.floor(p.getLongitude()))));
        int code = result == null ? AMapException.CODE_AMAP_INVALID_USER_PARAMS : AMapException.CODE_AMAP_SUCCESS;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onRegeocodeSearched(result, code);
        });
    }
}
