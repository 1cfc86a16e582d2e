/* Stand-in for Google Maps (Play Services is not served by the registries here): only what ContactFragment calls. */
package com.google.android.gms.maps.model;

/** A point on the map, in degrees. */
public final class LatLng {

    public final double latitude;
    public final double longitude;

    /**
     * Stored as given; Google Maps clamps latitude and wraps longitude.
     */
    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
