// Stand-in for the Navigation SDK's Waypoint (com.google.android.libraries.navigation).
package com.google.android.libraries.navigation;

import com.google.android.gms.maps.model.LatLng;

public class Waypoint {
    private final LatLng position;
    private final String title;

    private Waypoint(LatLng position, String title) {
        this.position = position;
        this.title = title;
    }

    public static Builder builder() {
        return new Builder();
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return "Waypoint{" + title + " " + position + "}";
    }

    public static class Builder {
        private LatLng position;
        private String title = "";

        public Builder setLatLng(double latitude, double longitude) {
            position = new LatLng(latitude, longitude);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        // Straight legs end at the point itself, whichever side of the road.
        public Builder setPreferSameSideOfRoad(boolean preferSameSideOfRoad) {
            return this;
        }

        public Waypoint build() {
            if (position == null) throw new IllegalStateException("a waypoint needs a position");
            return new Waypoint(position, title);
        }
    }
}
