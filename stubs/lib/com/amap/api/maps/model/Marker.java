// Stand-in for AMap's Marker (com.amap.api.maps.model): a marker kept by an AMap; remove() takes it off the map.
package com.amap.api.maps.model;

import android.view.View;
import com.amap.api.maps.AMap;
import java.util.Collection;

public final class Marker {
    private static int nextId;
    private final String id = "Marker" + ++nextId;
    private final MarkerOptions options;
    private final AMap map;
    private final Collection<Marker> owner;
    private Object object;
    private View infoWindow;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options, AMap map, Collection<Marker> owner) {
        this.options = options;
        this.map = map;
        this.owner = owner;
    }

    public String getId() {
        return id;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public void setPosition(LatLng position) {
        options.position(position);
    }

    public String getTitle() {
        return options.getTitle();
    }

    public void setTitle(String title) {
        options.title(title);
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    public void setSnippet(String snippet) {
        options.snippet(snippet);
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    /** Asks the map's InfoWindowAdapter for the window view, as the SDK does before drawing it. */
    public void showInfoWindow() {
        AMap.InfoWindowAdapter adapter = map.getInfoWindowAdapter();
        infoWindow = adapter == null ? null : adapter.getInfoWindow(this);
        infoWindowShown = true;
    }

    public void hideInfoWindow() {
        infoWindow = null;
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public View getInfoWindow() {
        return infoWindow;
    }

    public void remove() {
        hideInfoWindow();
        owner.remove(this);
    }
}
