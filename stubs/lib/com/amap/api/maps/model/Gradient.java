// Stand-in for AMap's heat map Gradient (com.amap.api.maps.model).
package com.amap.api.maps.model;

public final class Gradient {
    private final int[] colors;
    private final float[] startPoints;

    public Gradient(int[] colors, float[] startPoints) {
        this.colors = colors;
        this.startPoints = startPoints;
    }

    public int[] getColors() {
        return colors;
    }

    public float[] getStartPoints() {
        return startPoints;
    }
}
