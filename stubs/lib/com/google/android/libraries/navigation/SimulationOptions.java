// Stand-in for the Navigation SDK's SimulationOptions (com.google.android.libraries.navigation).
package com.google.android.libraries.navigation;

public class SimulationOptions {
    float speedMultiplier = 1f;

    public SimulationOptions speedMultiplier(float speedMultiplier) {
        this.speedMultiplier = speedMultiplier;
        return this;
    }
}
