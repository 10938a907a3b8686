// Stand-in for AMap's navigation engine (com.amap.api.navi.AMapNavi): straight-leg routes, guidance along them by GPS fixes or by the emulator's timer.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.enums.AMapNaviOnlineCarHailingType;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapCarInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class AMapNavi {
    /** Speed, in metres per second, at which route times are reckoned. */
    public static final float ROUTE_SPEED = 10f;
    /** Distance, in metres, from the destination within which a GPS fix counts as arrival. */
    public static final float ARRIVAL_RADIUS = 30f;
    static final int NO_ROUTE = -1;

    private static AMapNavi instance;
    private static int nextRouteId = 12;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new CopyOnWriteArrayList<>();
    private final HashMap<Integer, AMapNaviPath> paths = new HashMap<>();
    private final Runnable emulatorTick = this::emulatorTick;
    private AMapNaviPath path;
    private AMapLocationClient gps;
    private AMapLocation lastFix;
    private int naviType;
    private int emulatorSpeed = 60;
    private double travelled;
    private AMapCarInfo carInfo;
    private AMapNaviOnlineCarHailingType onlineCarHailingType = AMapNaviOnlineCarHailingType.NONE;

    private AMapNavi(Context context) {
        this.context = context;
    }

    public static synchronized AMapNavi getInstance(Context context) throws AMapException {
        if (instance == null) instance = new AMapNavi(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        return instance;
    }

    public static synchronized void destroy() {
        if (instance == null) return;
        instance.stopNavi();
        instance.stopGPS();
        instance.listeners.clear();
        instance = null;
    }

    /** The engine is ready at once: each new listener hears onInitNaviSuccess on the main looper. */
    public void addAMapNaviListener(AMapNaviListener listener) {
        if (listener == null || listeners.contains(listener)) return;
        listeners.add(listener);
        main.post(() -> {
            if (listeners.contains(listener)) listener.onInitNaviSuccess();
        });
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    public void startGPS() {
        if (gps != null) return;
        gps = new AMapLocationClient(context);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setInterval(1000);
        option.setNeedAddress(false);
        gps.setLocationOption(option);
        gps.setLocationListener(this::onFix);
        gps.startLocation();
    }

    public void stopGPS() {
        if (gps != null) gps.onDestroy();
        gps = null;
    }

    public void setUseInnerVoice(boolean useInnerVoice, boolean callbackText) {
    }

    public void setListenToVoiceDuringCall(boolean listen) {
    }

    public void startSpeak() {
    }

    public void stopSpeak() {
    }

    public void setConnectionTimeout(int millis) {
    }

    public void setSoTimeout(int millis) {
    }

    /** Kilometres per hour. */
    public void setEmulatorNaviSpeed(int speed) {
        emulatorSpeed = speed;
    }

    public void setCarInfo(AMapCarInfo carInfo) {
        this.carInfo = carInfo;
    }

    public AMapCarInfo getCarInfo() {
        return carInfo;
    }

    public void setAMapNaviOnlineCarHailingType(AMapNaviOnlineCarHailingType type) {
        onlineCarHailingType = type;
    }

    public AMapNaviOnlineCarHailingType getAMapNaviOnlineCarHailingType() {
        return onlineCarHailingType;
    }

    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        return calculate(from == null || from.isEmpty() ? null : from.get(0), to, wayPoints);
    }

    /** Starts from the car's current place: the last GPS fix, else the provider's last known location. */
    public boolean calculateDriveRoute(List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        AMapLocation here = lastFix != null ? lastFix : new AMapLocationClient(context).getLastKnownLocation();
        return calculate(here == null ? null : new NaviLatLng(here.getLatitude(), here.getLongitude()), to, wayPoints);
    }

    public AMapNaviPath getNaviPath() {
        return path;
    }

    public HashMap<Integer, AMapNaviPath> getNaviPaths() {
        return paths;
    }

    /** GPS guidance advances with each fix; the emulator drives the route at the emulator speed, one step a second. */
    public boolean startNavi(int type) {
        if (path == null) return false;
        stopNavi();
        naviType = type;
        travelled = 0;
        notifyListeners(l -> l.onStartNavi(type));
        if (type == NaviType.EMULATOR) {
            main.postDelayed(emulatorTick, 1000);
        } else if (lastFix != null) {
            AMapLocation fix = lastFix;
            main.post(() -> onFix(fix));
        }
        return true;
    }

    public void stopNavi() {
        main.removeCallbacks(emulatorTick);
        naviType = 0;
    }

    private boolean calculate(NaviLatLng start, List<NaviLatLng> to, List<NaviLatLng> wayPoints) {
        NaviLatLng end = to == null || to.isEmpty() ? null : to.get(0);
        if (start == null || end == null) {
            AMapCalcRouteResult failure = new AMapCalcRouteResult(NO_ROUTE, start == null ? "no start location" : "no destination", new int[0]);
            notifyListeners(l -> l.onCalculateRouteFailure(failure));
            return false;
        }
        List<NaviLatLng> coords = new ArrayList<>();
        coords.add(start);
        if (wayPoints != null) {
            for (NaviLatLng p : wayPoints) if (p != null) coords.add(p);
        }
        coords.add(end);
        double length = 0;
        for (int i = 1; i < coords.size(); i++) length += distance(coords.get(i - 1), coords.get(i));
        int id = nextRouteId++;
        path = new AMapNaviPath(id, coords, (int) Math.round(length), (int) Math.round(length / ROUTE_SPEED));
        paths.clear();
        paths.put(id, path);
        travelled = 0;
        AMapCalcRouteResult result = new AMapCalcRouteResult(0, "", new int[]{id});
        notifyListeners(l -> l.onCalculateRouteSuccess(result));
        return true;
    }

    private void onFix(AMapLocation fix) {
        if (fix.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
            if (fix.getErrorCode() == AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES) {
                for (AMapNaviListener l : listeners) l.onGpsOpenStatus(false);
            }
            return;
        }
        lastFix = fix;
        if (naviType == NaviType.EMULATOR) return;
        NaviLatLng here = new NaviLatLng(fix.getLatitude(), fix.getLongitude());
        AMapNaviLocation location = new AMapNaviLocation(here, fix.getBearing(), fix.getSpeed() * 3.6f, fix.getTime());
        for (AMapNaviListener l : listeners) l.onLocationChange(location);
        if (naviType == NaviType.GPS && path != null) {
            double left = remainingFrom(here);
            reportProgress(left);
            if (distance(here, path.getEndPoint()) <= ARRIVAL_RADIUS) {
                naviType = 0;
                for (AMapNaviListener l : listeners) l.onArriveDestination();
            }
        }
    }

    private void emulatorTick() {
        if (naviType != NaviType.EMULATOR || path == null) return;
        travelled = Math.min(path.getAllLength(), travelled + emulatorSpeed / 3.6);
        List<NaviLatLng> c = path.getCoordList();
        double before = 0;
        NaviLatLng here = path.getEndPoint();
        float bearing = 0;
        for (int i = 1; i < c.size(); i++) {
            double leg = distance(c.get(i - 1), c.get(i));
            if (before + leg >= travelled || i == c.size() - 1) {
                double t = leg == 0 ? 1 : Math.min(1, (travelled - before) / leg);
                NaviLatLng a = c.get(i - 1), b = c.get(i);
                here = new NaviLatLng(a.getLatitude() + (b.getLatitude() - a.getLatitude()) * t,
                        a.getLongitude() + (b.getLongitude() - a.getLongitude()) * t);
                bearing = (float) ((Math.toDegrees(Math.atan2(b.getLongitude() - a.getLongitude(), b.getLatitude() - a.getLatitude())) + 360) % 360);
                break;
            }
            before += leg;
        }
        AMapNaviLocation location = new AMapNaviLocation(here, bearing, emulatorSpeed, System.currentTimeMillis());
        for (AMapNaviListener l : listeners) l.onLocationChange(location);
        reportProgress(path.getAllLength() - travelled);
        if (travelled >= path.getAllLength()) {
            naviType = 0;
            for (AMapNaviListener l : listeners) {
                l.onArriveDestination();
                l.onEndEmulatorNavi();
            }
        } else {
            main.postDelayed(emulatorTick, 1000);
        }
    }

    private void reportProgress(double left) {
        int time = path.getAllLength() == 0 ? 0 : (int) Math.round(path.getAllTime() * left / path.getAllLength());
        NaviInfo info = new NaviInfo((int) Math.round(left), time);
        for (AMapNaviListener l : listeners) l.onNaviInfoUpdate(info);
    }

    /** Metres along the route from the point's projection on its nearest leg to the destination. */
    private double remainingFrom(NaviLatLng p) {
        List<NaviLatLng> c = path.getCoordList();
        double best = Double.MAX_VALUE, left = distance(p, path.getEndPoint());
        for (int i = 1; i < c.size(); i++) {
            NaviLatLng a = c.get(i - 1), b = c.get(i);
            double k = Math.cos(Math.toRadians(a.getLatitude()));
            double bx = (b.getLongitude() - a.getLongitude()) * k, by = b.getLatitude() - a.getLatitude();
            double px = (p.getLongitude() - a.getLongitude()) * k, py = p.getLatitude() - a.getLatitude();
            double len2 = bx * bx + by * by;
            double t = len2 == 0 ? 0 : Math.max(0, Math.min(1, (px * bx + py * by) / len2));
            NaviLatLng q = new NaviLatLng(a.getLatitude() + by * t, a.getLongitude() + (b.getLongitude() - a.getLongitude()) * t);
            double off = distance(p, q);
            if (off < best) {
                best = off;
                left = distance(q, b);
                for (int j = i + 1; j < c.size(); j++) left += distance(c.get(j - 1), c.get(j));
            }
        }
        return left;
    }

    private static double distance(NaviLatLng a, NaviLatLng b) {
        return AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()), new LatLng(b.getLatitude(), b.getLongitude()));
    }

    private void notifyListeners(Consumer<AMapNaviListener> call) {
        main.post(() -> {
            for (AMapNaviListener l : listeners) call.accept(l);
        });
    }
}
