/*
 * Stand-in for Google Play services location (com.google.android.gms:play-services-location), whose
 * fused provider needs the Play services program of a device: only the members this app calls,
 * handing on to Android's LocationManager.
 */
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Checks that the providers the requests need are on; if not, the failure opens the location settings. */
public class SettingsClient {
    private final Context context;

    SettingsClient(Context context) {
        this.context = context;
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (LocationRequest r : request.requests) {
            if (!manager.isProviderEnabled(r.provider())) {
                // Play services resolves with an in-app dialog; here resolution opens the system
                // location settings.
                PendingIntent settings = PendingIntent.getActivity(context, 0,
                        new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
                return Tasks.forException(new ResolvableApiException(
                        new Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, "location is off", settings)));
            }
        }
        return Tasks.forResult(new LocationSettingsResponse());
    }
}
