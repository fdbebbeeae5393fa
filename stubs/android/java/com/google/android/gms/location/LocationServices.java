// Stand-in for com.google.android.gms.location.LocationServices (play-services-location: the API
// is unavailable without Google Play services).
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
