// Stand-in for com.google.android.gms.maps.UiSettings (play-services-maps).
package com.google.android.gms.maps;

/**
 * Only the location button flag, unlike Maps' class.
 */
public final class UiSettings {

    private boolean myLocationButtonEnabled = true;

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }
}
