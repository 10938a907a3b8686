// Stand-in for the Navigation SDK's DisplayOptions (com.google.android.libraries.navigation); nothing is drawn here.
package com.google.android.libraries.navigation;

public class DisplayOptions {
    public DisplayOptions showTrafficLights(boolean show) {
        return this;
    }

    public DisplayOptions showStopSigns(boolean show) {
        return this;
    }
}
