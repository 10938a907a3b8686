// Stand-in for Play services' LocationSettingsResponse (com.google.android.gms.location): the success of a settings check.
package com.google.android.gms.location;

public final class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
