// Stand-in for the AMap demo helper TraceAsset (com.amap.map3d.library.util): reads a recorded trace from the app's assets.
package com.amap.map3d.library.util;

import android.content.res.AssetManager;
import com.amap.api.trace.TraceLocation;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class TraceAsset {
    private TraceAsset() {
    }

    /** One point a line, "latitude,longitude[,time in ms]"; lines that do not parse are skipped. Null when the file can't be read. */
    public static List<TraceLocation> parseLocationsData(AssetManager assets, String fileName) {
        List<TraceLocation> list = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(assets.open(fileName), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                String[] f = line.trim().split(",");
                try {
                    TraceLocation p = new TraceLocation();
                    p.setLatitude(Double.parseDouble(f[0]));
                    p.setLongitude(Double.parseDouble(f[1]));
                    if (f.length > 2) p.setTime(Long.parseLong(f[2].trim()));
                    list.add(p);
                } catch (RuntimeException ignored) {
                }
            }
        } catch (IOException e) {
            return null;
        }
        return list;
    }
}
