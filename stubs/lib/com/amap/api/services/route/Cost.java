// Stand-in for AMap's route Cost (com.amap.api.services.route).
package com.amap.api.services.route;

public class Cost {
    private final float duration;

    public Cost(float duration) {
        this.duration = duration;
    }

    /** Seconds. */
    public float getDuration() {
        return duration;
    }
}
