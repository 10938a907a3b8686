// Stand-in for AMap's AMapLocationClient (com.amap.api.location): hands on to Android's LocationManager (GPS provider).
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMapLocationClient {
    private static boolean privacyShown, privacyAgreed;

    private final Context context;
    private final LocationManager manager;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new CopyOnWriteArrayList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private LocationListener gps;
    private AMapLocation last;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static void updatePrivacyShow(Context context, boolean contains, boolean show) {
        privacyShown = contains && show;
    }

    public static void updatePrivacyAgree(Context context, boolean agree) {
        privacyAgreed = agree;
    }

    public static boolean isPrivacyAgreed() {
        return privacyShown && privacyAgreed;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return gps != null;
    }

    /**
     * Reports the last known fix at once (if any), then every fix the GPS provider gives (the option's interval is
     * not used to drop fixes). Without a location permission, or with the provider off, the listener gets one location carrying the error.
     */
    public void startLocation() {
        if (gps != null) return;
        if (!hasPermission()) {
            report(error(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "missing location permission"));
            return;
        }
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            report(error(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES, "GPS provider is off"));
        }
        gps = this::onFix;
        try {
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, gps, Looper.getMainLooper());
            Location known = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (known != null) {
                LocationListener started = gps;
                main.post(() -> {
                    if (gps == started && last == null) onFix(known);
                });
            }
        } catch (SecurityException e) {
            gps = null;
            report(error(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, e.getMessage()));
        }
    }

    public void stopLocation() {
        if (gps != null) manager.removeUpdates(gps);
        gps = null;
    }

    public void onDestroy() {
        stopLocation();
        listeners.clear();
    }

    /** The last fix reported, else the provider's last known one; null when neither exists. */
    public AMapLocation getLastKnownLocation() {
        if (last != null) return last;
        try {
            Location known = hasPermission() ? manager.getLastKnownLocation(LocationManager.GPS_PROVIDER) : null;
            return known == null ? null : toAMapLocation(known);
        } catch (SecurityException e) {
            return null;
        }
    }

    private void onFix(Location fix) {
        last = toAMapLocation(fix);
        report(last);
        if (option.isOnceLocation()) stopLocation();
    }

    private AMapLocation toAMapLocation(Location fix) {
        AMapLocation location = new AMapLocation(fix);
        if (option.isNeedAddress()) {
            location.setAddress(String.format(Locale.US, "%.6f,%.6f", fix.getLatitude(), fix.getLongitude()));
        }
        return location;
    }

    private AMapLocation error(int code, String info) {
        AMapLocation location = new AMapLocation(LocationManager.GPS_PROVIDER);
        location.setErrorCode(code);
        location.setErrorInfo(info);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    private void report(AMapLocation location) {
        for (AMapLocationListener listener : listeners) listener.onLocationChanged(location);
    }

    private boolean hasPermission() {
        return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
