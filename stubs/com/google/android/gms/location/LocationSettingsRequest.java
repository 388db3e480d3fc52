/*
 * Stand-in for Google Play services location (com.google.android.gms:play-services-location), whose
 * fused provider needs the Play services program of a device: only the members this app calls,
 * handing on to Android's LocationManager.
 */
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.List;

/** The location requests whose providers must be on. */
public final class LocationSettingsRequest {
    final List<LocationRequest> requests;

    private LocationSettingsRequest(List<LocationRequest> requests) {
        this.requests = requests;
    }

    public static final class Builder {
        private final List<LocationRequest> requests = new ArrayList<>();

        public Builder addLocationRequest(LocationRequest request) {
            requests.add(request);
            return this;
        }

        /**
         * Ignored; in Play services it shapes the settings dialog.
         */
        public Builder setAlwaysShow(boolean show) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest(new ArrayList<>(requests));
        }
    }
}
