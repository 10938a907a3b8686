// Stand-in for the Navigation SDK's TimeAndDistance (com.google.android.libraries.navigation).
package com.google.android.libraries.navigation;

public class TimeAndDistance {
    private final int seconds;
    private final int meters;

    TimeAndDistance(int seconds, int meters) {
        this.seconds = seconds;
        this.meters = meters;
    }

    public int getSeconds() {
        return seconds;
    }

    public int getMeters() {
        return meters;
    }
}
