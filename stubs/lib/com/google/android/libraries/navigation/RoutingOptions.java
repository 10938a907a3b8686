// Stand-in for the Navigation SDK's RoutingOptions (com.google.android.libraries.navigation); straight legs need none of them.
package com.google.android.libraries.navigation;

public class RoutingOptions {
    public static final class TravelMode {
        public static final int DRIVING = 0;

        private TravelMode() {
        }
    }

    public RoutingOptions routingStrategy(int routingStrategy) {
        return this;
    }

    public RoutingOptions travelMode(int travelMode) {
        return this;
    }

    public RoutingOptions alternateRoutesStrategy(AlternateRoutesStrategy strategy) {
        return this;
    }
}
