// Stand-in for AMap's map controller (com.amap.api.maps.AMap): keeps overlays, camera, my-location and listeners; draws nothing.
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.HeatMapGridLayerOptions;
import com.amap.api.maps.model.HeatMapLayer;
import com.amap.api.maps.model.HeatMapLayerOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMap {
    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final View view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new CopyOnWriteArrayList<>();
    private final List<Polyline> polylines = new CopyOnWriteArrayList<>();
    private final List<Polygon> polygons = new CopyOnWriteArrayList<>();
    private final List<HeatMapLayer> heatMapLayers = new CopyOnWriteArrayList<>();
    private volatile CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled, loaded;
    private Location myLocation;
    private AMapLocationClient locationClient;
    private OnMapLoadedListener onMapLoadedListener;
    private OnMyLocationChangeListener onMyLocationChangeListener;
    private OnCameraChangeListener onCameraChangeListener;
    private InfoWindowAdapter infoWindowAdapter;

    /** Made by MapView and AMapNaviView: the map loads when its view is attached, and follows location only then. */
    public AMap(View view) {
        this.view = view;
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!loaded) {
                    loaded = true;
                    main.post(() -> {
                        if (onMapLoadedListener != null) onMapLoadedListener.onMapLoaded();
                    });
                }
                updateLocationClient();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                updateLocationClient();
            }
        });
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition position = update.change.apply(camera, view.getWidth(), view.getHeight());
        camera = position;
        main.post(() -> {
            if (onCameraChangeListener != null) {
                onCameraChangeListener.onCameraChange(position);
                onCameraChangeListener.onCameraChangeFinish(position);
            }
        });
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, this, markers);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines);
        polylines.add(polyline);
        return polyline;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options, polygons);
        polygons.add(polygon);
        return polygon;
    }

    public HeatMapLayer addHeatMapLayer(HeatMapLayerOptions options) {
        HeatMapLayer layer = new HeatMapLayer(options, heatMapLayers);
        heatMapLayers.add(layer);
        return layer;
    }

    public void addHeatMapGridLayer(HeatMapGridLayerOptions options) {
    }

    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    public List<Polygon> getPolygons() {
        return new ArrayList<>(polygons);
    }

    public List<HeatMapLayer> getHeatMapLayers() {
        return new ArrayList<>(heatMapLayers);
    }

    public void clear() {
        for (Marker m : markers) m.hideInfoWindow();
        markers.clear();
        polylines.clear();
        polygons.clear();
        heatMapLayers.clear();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        updateLocationClient();
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public Location getMyLocation() {
        return myLocation;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        onMapLoadedListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        onMyLocationChangeListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        onCameraChangeListener = listener;
    }

    public InfoWindowAdapter getInfoWindowAdapter() {
        return infoWindowAdapter;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    private void updateLocationClient() {
        boolean run = myLocationEnabled && view.isAttachedToWindow();
        if (run && locationClient == null) {
            locationClient = new AMapLocationClient(view.getContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setInterval(1000);
            locationClient.setLocationOption(option);
            locationClient.setLocationListener(this::onLocation);
            locationClient.startLocation();
        } else if (!run && locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    private void onLocation(AMapLocation location) {
        if (location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) return;
        myLocation = location;
        int type = myLocationStyle.getMyLocationType();
        if (type >= MyLocationStyle.LOCATION_TYPE_LOCATE && type <= MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE) {
            moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), camera.zoom));
        }
        if (onMyLocationChangeListener != null) onMyLocationChangeListener.onMyLocationChange(location);
    }
}
