// Stand-in for Play services' LocationRequest (com.google.android.gms.location); each platform fix is passed on, whatever the interval.
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private final int priority;

    private LocationRequest(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }

    public static final class Builder {
        private final int priority;

        public Builder(int priority, long intervalMillis) {
            this.priority = priority;
        }

        public LocationRequest build() {
            return new LocationRequest(priority);
        }
    }
}
