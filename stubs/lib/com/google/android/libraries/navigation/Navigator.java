// Stand-in for the Navigation SDK's Navigator (com.google.android.libraries.navigation): straight legs from the current location at a set speed, progress and arrival on a main-looper timer.
package com.google.android.libraries.navigation;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class Navigator {
    public enum RouteStatus {
        OK, NO_ROUTE_FOUND, LOCATION_UNKNOWN, WAYPOINT_ERROR
    }

    public static final class AudioGuidance {
        public static final int SILENT = 0;

        private AudioGuidance() {
        }
    }

    public interface ArrivalListener {
        void onArrival(ArrivalEvent event);
    }

    public interface RouteChangedListener {
        void onRouteChanged();
    }

    public interface RemainingTimeOrDistanceChangedListener {
        void onRemainingTimeOrDistanceChanged();
    }

    /** Speed of route times, and of a simulation at multiplier 1. */
    static final double SPEED_METERS_PER_SECOND = 40 / 3.6;
    static final double ARRIVAL_METERS = 30;
    static final long TICK_MILLIS = 1000;
    private static final int NOT_REPORTED = Integer.MIN_VALUE / 2;
    /** The maps of the navigation views, which show the navigator's location. */
    static final Set<GoogleMap> maps = Collections.newSetFromMap(new WeakHashMap<>());

    final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private final Simulator simulator = new Simulator(this);
    private final List<ArrivalListener> arrivalListeners = new ArrayList<>();
    private final List<RouteChangedListener> routeChangedListeners = new ArrayList<>();
    /** Listener to {threshold seconds, threshold metres, last reported seconds, last reported metres}. */
    private final Map<RemainingTimeOrDistanceChangedListener, int[]> remainingListeners = new LinkedHashMap<>();
    private final List<Waypoint> destinations = new ArrayList<>();
    private boolean guiding;
    private Location simulated;
    private double simulatedSpeed;

    Navigator(Context context) {
        this.context = context;
    }

    public ListenableResultFuture<RouteStatus> setDestination(Waypoint destination, RoutingOptions routingOptions, DisplayOptions displayOptions) {
        return setDestinations(Collections.singletonList(destination), routingOptions, displayOptions);
    }

    public ListenableResultFuture<RouteStatus> setDestinations(List<Waypoint> waypoints, RoutingOptions routingOptions, DisplayOptions displayOptions) {
        RouteStatus status = waypoints.isEmpty() || waypoints.contains(null) ? RouteStatus.WAYPOINT_ERROR
                : currentLocation() == null ? RouteStatus.LOCATION_UNKNOWN : RouteStatus.OK;
        if (status == RouteStatus.OK) {
            destinations.clear();
            destinations.addAll(waypoints);
            for (int[] t : remainingListeners.values()) t[2] = t[3] = NOT_REPORTED;
            for (RouteChangedListener l : new ArrayList<>(routeChangedListeners)) l.onRouteChanged();
            schedule();
        }
        return new ListenableResultFuture<>(status);
    }

    /** Time and distance from the current location to the next destination, or null without one. */
    public TimeAndDistance getCurrentTimeAndDistance() {
        Location here = currentLocation();
        if (here == null || destinations.isEmpty()) return null;
        double meters = distance(latLng(here), destinations.get(0).getPosition());
        return new TimeAndDistance((int) Math.round(meters / SPEED_METERS_PER_SECOND), (int) Math.round(meters));
    }

    /** One straight leg per destination, from the current location on. */
    public List<RouteSegment> getRouteSegments() {
        List<LatLng> points = routePoints();
        List<RouteSegment> segments = new ArrayList<>();
        for (int i = 1; i < points.size(); i++) segments.add(new RouteSegment(points.subList(i - 1, i + 1)));
        return segments;
    }

    /** Time and distance from the current location to each destination in turn. */
    public List<TimeAndDistance> getTimeAndDistanceList() {
        List<LatLng> points = routePoints();
        List<TimeAndDistance> list = new ArrayList<>();
        double meters = 0;
        for (int i = 1; i < points.size(); i++) {
            meters += distance(points.get(i - 1), points.get(i));
            list.add(new TimeAndDistance((int) Math.round(meters / SPEED_METERS_PER_SECOND), (int) Math.round(meters)));
        }
        return list;
    }

    public boolean startGuidance() {
        if (destinations.isEmpty()) return false;
        guiding = true;
        schedule();
        return true;
    }

    public void stopGuidance() {
        guiding = false;
    }

    public void clearDestinations() {
        destinations.clear();
        guiding = false;
    }

    public void cleanup() {
        clearDestinations();
        simulate(0f);
        arrivalListeners.clear();
        routeChangedListeners.clear();
        remainingListeners.clear();
        main.removeCallbacks(tick);
        NavigationApi.forget(this);
    }

    public Simulator getSimulator() {
        return simulator;
    }

    // Voice guidance is sound that is not played here.
    public void setAudioGuidance(int guidance) {
    }

    // Straight legs cross no restricted zones.
    public void setLicensePlateRestrictionInfo(int licensePlateLastDigit, String licensePlateCountryCode) {
    }

    public boolean addArrivalListener(ArrivalListener listener) {
        return arrivalListeners.add(listener);
    }

    public void removeArrivalListener(ArrivalListener listener) {
        arrivalListeners.remove(listener);
    }

    public boolean addRouteChangedListener(RouteChangedListener listener) {
        return routeChangedListeners.add(listener);
    }

    public void removeRouteChangedListener(RouteChangedListener listener) {
        routeChangedListeners.remove(listener);
    }

    public boolean addRemainingTimeOrDistanceChangedListener(int timeChangeThresholdSeconds, int distanceChangeThresholdMeters,
                                                             RemainingTimeOrDistanceChangedListener listener) {
        remainingListeners.put(listener, new int[]{timeChangeThresholdSeconds, distanceChangeThresholdMeters, NOT_REPORTED, NOT_REPORTED});
        return true;
    }

    public void removeRemainingTimeOrDistanceChangedListener(RemainingTimeOrDistanceChangedListener listener) {
        remainingListeners.remove(listener);
    }

    /** The current location, then each destination. */
    List<LatLng> routePoints() {
        List<LatLng> points = new ArrayList<>();
        Location here = currentLocation();
        if (here == null || destinations.isEmpty()) return points;
        points.add(latLng(here));
        for (Waypoint w : destinations) points.add(w.getPosition());
        return points;
    }

    void simulate(float speedMultiplier) {
        if (speedMultiplier <= 0) {
            simulated = null;
            return;
        }
        if (simulated == null) simulated = currentLocation();
        simulatedSpeed = SPEED_METERS_PER_SECOND * speedMultiplier;
        schedule();
    }

    private void schedule() {
        main.removeCallbacks(tick);
        if (!destinations.isEmpty() && (guiding || simulated != null)) main.postDelayed(tick, TICK_MILLIS);
    }

    private void tick() {
        if (simulated != null && !destinations.isEmpty()) {
            simulated = moveToward(simulated, destinations.get(0).getPosition(), simulatedSpeed * TICK_MILLIS / 1000);
        }
        Location here = currentLocation();
        if (here != null) {
            for (GoogleMap map : new ArrayList<>(maps)) map.setMyLocation(here);
        }
        if (guiding && here != null && !destinations.isEmpty()) {
            TimeAndDistance remaining = getCurrentTimeAndDistance();
            for (Map.Entry<RemainingTimeOrDistanceChangedListener, int[]> e : new ArrayList<>(remainingListeners.entrySet())) {
                int[] t = e.getValue();
                if (Math.abs(remaining.getSeconds() - t[2]) >= t[0] || Math.abs(remaining.getMeters() - t[3]) >= t[1]) {
                    t[2] = remaining.getSeconds();
                    t[3] = remaining.getMeters();
                    e.getKey().onRemainingTimeOrDistanceChanged();
                }
            }
            if (remaining.getMeters() <= ARRIVAL_METERS) {
                Waypoint reached = destinations.remove(0);
                boolean last = destinations.isEmpty();
                if (last) guiding = false;
                ArrivalEvent event = new ArrivalEvent(reached, last);
                for (ArrivalListener l : new ArrayList<>(arrivalListeners)) l.onArrival(event);
            }
        }
        schedule();
    }

    private Location currentLocation() {
        if (simulated != null) return simulated;
        LocationManager manager = context.getSystemService(LocationManager.class);
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            }
        } catch (SecurityException e) {
            return null;
        }
        return best;
    }

    private Location moveToward(Location from, LatLng to, double meters) {
        LatLng a = latLng(from);
        double d = distance(a, to);
        double f = d <= meters ? 1 : meters / d;
        Location l = new Location("simulated");
        l.setLatitude(a.latitude + (to.latitude - a.latitude) * f);
        l.setLongitude(a.longitude + (to.longitude - a.longitude) * f);
        l.setBearing(d > 0 ? (float) bearing(a, to) : from.getBearing());
        l.setSpeed((float) simulatedSpeed);
        l.setTime(System.currentTimeMillis());
        return l;
    }

    private static LatLng latLng(Location l) {
        return new LatLng(l.getLatitude(), l.getLongitude());
    }

    /** Haversine metres on the mean earth radius. */
    static double distance(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371009 * Math.asin(Math.sqrt(h));
    }

    private static double bearing(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double y = Math.sin(dLng) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLng);
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }
}
