/*
 * Stand-in for Google Play services location (com.google.android.gms:play-services-location), whose
 * fused provider needs the Play services program of a device: only the members this app calls,
 * handing on to Android's LocationManager.
 */
package com.google.android.gms.location;

/** Receives location updates. */
public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
