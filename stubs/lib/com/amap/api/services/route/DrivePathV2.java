// Stand-in for AMap's DrivePathV2 (com.amap.api.services.route): a driving path made of steps.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;
import java.util.ArrayList;
import java.util.List;

public class DrivePathV2 {
    private final List<DriveStepV2> steps;
    private final float distance;
    private final float duration;

    public DrivePathV2(List<DriveStepV2> steps, float distance, float duration) {
        this.steps = steps;
        this.distance = distance;
        this.duration = duration;
    }

    public List<DriveStepV2> getSteps() {
        return steps;
    }

    /** The steps' polylines joined, without repeating the point where one step meets the next. */
    public List<LatLonPoint> getPolyline() {
        List<LatLonPoint> line = new ArrayList<>();
        for (DriveStepV2 step : steps) {
            for (LatLonPoint p : step.getPolyline()) {
                if (line.isEmpty() || !line.get(line.size() - 1).equals(p)) line.add(p);
            }
        }
        return line;
    }

    /** Metres. */
    public float getDistance() {
        return distance;
    }

    /** Seconds. */
    public float getDuration() {
        return duration;
    }

    public Cost getCost() {
        return new Cost(duration);
    }
}
