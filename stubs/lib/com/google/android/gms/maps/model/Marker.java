// Stand-in for Play services maps' Marker (com.google.android.gms.maps.model): a marker kept by its map until removed.
package com.google.android.gms.maps.model;

import java.util.Collection;

public final class Marker {
    private final Collection<Marker> owner;
    private final LatLng position;
    private final String title;
    private final String snippet;
    private final BitmapDescriptor icon;
    private final float zIndex;
    private final boolean visible;

    public Marker(Collection<Marker> owner, MarkerOptions options) {
        this.owner = owner;
        position = options.position;
        title = options.title;
        snippet = options.snippet;
        icon = options.icon;
        zIndex = options.zIndex;
        visible = options.visible;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public float getZIndex() {
        return zIndex;
    }

    public boolean isVisible() {
        return visible;
    }

    private boolean infoWindowShown;

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void remove() {
        owner.remove(this);
    }
}
