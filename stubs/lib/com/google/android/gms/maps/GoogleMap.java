// Stand-in for Play services maps' GoogleMap (com.google.android.gms.maps): keeps its shapes, camera and listeners and answers from them.
package com.google.android.gms.maps;

import android.content.res.Resources;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoogleMap {
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    /** The Navigation SDK's perspectives for followMyLocation. */
    public static final class CameraPerspective {
        public static final int TILTED = 0;
        public static final int TOP_DOWN_HEADING_UP = 1;
        public static final int TOP_DOWN_NORTH_UP = 2;

        private CameraPerspective() {
        }
    }

    final Handler main = new Handler(Looper.getMainLooper());
    private final View view;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private final List<TileOverlay> tileOverlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final int[] padding = new int[4];
    private final Runnable cameraIdle = this::cameraIdle;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), CameraUpdateFactory.MIN_ZOOM, 0, 0);
    private InfoWindowAdapter infoWindowAdapter;
    private OnMarkerClickListener onMarkerClickListener;
    private OnCameraIdleListener onCameraIdleListener;
    private boolean trafficEnabled;
    private boolean myLocationEnabled;
    private Location myLocation;
    private int followPerspective = -1;

    GoogleMap(View view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(polylines, options);
        polylines.add(polyline);
        return polyline;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(polygons, options);
        polygons.add(polygon);
        return polygon;
    }

    public TileOverlay addTileOverlay(TileOverlayOptions options) {
        TileOverlay overlay = new TileOverlay(tileOverlays, options);
        tileOverlays.add(overlay);
        return overlay;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        followPerspective = -1;
        setCamera(update.update.apply(this));
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** Navigation SDK: the camera follows the device location from now on, until the next camera move. */
    public void followMyLocation(int perspective) {
        followPerspective = perspective;
        if (myLocation != null) setMyLocation(myLocation);
    }

    /** Stand-in hook: the location the map shows as the device's (fed by the navigator). */
    public void setMyLocation(Location location) {
        myLocation = location;
        if (followPerspective >= 0 && location != null) {
            float tilt = followPerspective == CameraPerspective.TILTED ? 45f : 0f;
            float bearing = followPerspective == CameraPerspective.TOP_DOWN_NORTH_UP ? 0f : location.getBearing();
            setCamera(new CameraPosition(new LatLng(location.getLatitude(), location.getLongitude()), 17f, tilt, bearing));
        }
    }

    /** Stand-in hook: a tap on the marker; returns the info window shown, or null when the click listener consumed it. */
    public View performMarkerClick(Marker marker) {
        if (onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker)) return null;
        if (infoWindowAdapter == null) return null;
        View window = infoWindowAdapter.getInfoWindow(marker);
        return window != null ? window : infoWindowAdapter.getInfoContents(marker);
    }

    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(polylines);
    }

    public List<Polygon> getPolygons() {
        return Collections.unmodifiableList(polygons);
    }

    public List<TileOverlay> getTileOverlays() {
        return Collections.unmodifiableList(tileOverlays);
    }

    int width() {
        int w = view != null && view.getWidth() > 0 ? view.getWidth() : metrics().widthPixels;
        return w - padding[0] - padding[2];
    }

    int height() {
        int h = view != null && view.getHeight() > 0 ? view.getHeight() : metrics().heightPixels;
        return h - padding[1] - padding[3];
    }

    private DisplayMetrics metrics() {
        return view != null ? view.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
    }

    private void cameraIdle() {
        if (onCameraIdleListener != null) onCameraIdleListener.onCameraIdle();
    }

    private void setCamera(CameraPosition position) {
        camera = position;
        main.removeCallbacks(cameraIdle);
        main.post(cameraIdle);
    }
}
