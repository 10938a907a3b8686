// Stand-in for Play services' SettingsClient (com.google.android.gms.location): checks the request against LocationManager's providers.
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {
    private final LocationManager manager;

    SettingsClient(Context context) {
        manager = context.getSystemService(LocationManager.class);
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean needsGps = false;
        for (LocationRequest r : request.requests) {
            needsGps |= r.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY;
        }
        if (needsGps ? gps : gps || network) return Tasks.forResult(new LocationSettingsResponse());
        return Tasks.forException(new IllegalStateException("location settings not satisfied"));
    }
}
