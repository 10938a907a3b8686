// Stand-in for the Navigation SDK's ArrivalEvent (com.google.android.libraries.navigation).
package com.google.android.libraries.navigation;

public class ArrivalEvent {
    private final Waypoint waypoint;
    private final boolean finalDestination;

    ArrivalEvent(Waypoint waypoint, boolean finalDestination) {
        this.waypoint = waypoint;
        this.finalDestination = finalDestination;
    }

    public Waypoint getWaypoint() {
        return waypoint;
    }

    public boolean isFinalDestination() {
        return finalDestination;
    }
}
