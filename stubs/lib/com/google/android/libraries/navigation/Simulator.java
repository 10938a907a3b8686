// Stand-in for the Navigation SDK's Simulator (com.google.android.libraries.navigation): moves the navigator's location along its route.
package com.google.android.libraries.navigation;

public class Simulator {
    private final Navigator navigator;

    Simulator(Navigator navigator) {
        this.navigator = navigator;
    }

    public void simulateLocationsAlongExistingRoute(SimulationOptions options) {
        navigator.simulate(options.speedMultiplier);
    }

    public void unsetUserLocation() {
        navigator.simulate(0f);
    }

    // The prompt is a picture on the navigation view; nothing is drawn here.
    public void showDummyTrafficPrompt() {
    }
}
