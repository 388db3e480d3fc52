/*
 * Base for map screens that need live location. onCreate sets the subclass layout, configures an
 * osmdroid map with a follow-me overlay, and prepares a fused location request and callback. Each
 * onResume checks location settings, then requests location and camera permissions, and only after
 * that starts updates; onPause stops them. Every update goes to onUpdateLocation first and then
 * through a mock-location check. Subclasses supply the layout, the map id and their reactions
 * through the abstract hooks.
 */
package com.velsaren.absensi_jember.ui.absensi;

import android.Manifest;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.velsaren.absensi_jember.R;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.osmdroid.config.Configuration;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Polygon;
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;

abstract class BaseActivity extends AppCompatActivity {
    static final double ZOOM_LEVEL_MAP = 18.0;
    /**
     * Request code for the location-settings resolution dialog, matched in onActivityResult.
     */
    private static final int REQUEST_GPS = 123;
    private MapView mapView;
    private SettingsClient settingsClient;
    private FusedLocationProviderClient fusedLocationProviderClient;
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;
    private MyLocationNewOverlay myLocationNewOverlay;
    private LocationSettingsRequest locationSettingsRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getIDContentView());

        // osmdroid sends this user agent with its map tile requests. It is set before the map view
        // is looked up and configured.
        Configuration.getInstance().setUserAgentValue("com.velsaren.absensi_jember");

        mapView = findViewById(getIDMapview());
        setMapView();

        // Only builds the request and the callback; updates are started from onResume through
        // turnOnGps.
        setLocationUpdate();
    }

    abstract View getIDContentView();
    abstract int getIDMapview();
    abstract void onUpdateLocation(Location location);
    abstract void onMockLocationsDetected();
    abstract void onNeedLocationPermission(String... locationPermission);

    /**
     * Great-circle distance in kilometers using the spherical law of cosines. The central angle
     * from acos is converted to degrees; times 60 gives nautical miles, times 1.1515 statute
     * miles, and times 1.609344 kilometers. For example, two points 0.001° of latitude apart on
     * one meridian give 0.001° → 0.06 → 0.0691 → about 0.1112 km, or 111 m.
     */
    protected double distance(
            Location l1,
            Location l2
    ) {
        double theta = l1.getLongitude() - l2.getLongitude();
        double dist = Math.sin(deg2rad(l1.getLatitude()))
                * Math.sin(deg2rad(l2.getLatitude()))
                + Math.cos(deg2rad(l1.getLatitude()))
                * Math.cos(deg2rad(l2.getLatitude()))
                * Math.cos(deg2rad(theta));
        dist = Math.acos(dist);
        dist = rad2deg(dist);

        dist = dist * 60 * 1.1515;

        return dist * 1.609344;
    }

    private void setLocationUpdate() {
        settingsClient = LocationServices.getSettingsClient(this);
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);

        // High accuracy, with updates every 8 seconds, but accepted as often as every 2 seconds
        // when other requests produce them sooner.
        locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(8000)
                .setFastestInterval(2000);

        // Built from the same location request, so turnOnGps checks exactly the settings this
        // request needs. setAlwaysShow(true) marks location as required for the resolution dialog.
        locationSettingsRequest = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
                .setAlwaysShow(true)
                .build();

        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult.getLastLocation() != null) {
                    // The fix reaches the subclass before the mock check runs, so onUpdateLocation
                    // processes even a mocked fix first.
                    onUpdateLocation(locationResult.getLastLocation());

                    // deteksi mock location dari provider lokasi atau dari setting perangkat
                    if (locationResult.getLastLocation().isFromMockProvider()
                            || !Settings.Secure.getString(getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION).equals("0")) {
                        // Reached when the fix is flagged as mock or the ALLOW_MOCK_LOCATION
                        // setting reads anything but "0". It fires on every such update, not only
                        // once.
                        onMockLocationsDetected();
                    }

                }
            }
        };
    }

    private void getLocationUpdate() {
        // Camera is requested together with both location permissions. Updates start only if all
        // three are granted, so refusing the camera also leaves the screen without location.
        Dexter.withContext(this)
                .withPermissions(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.CAMERA
                ).withListener(new MultiplePermissionsListener() {
            @SuppressWarnings({"MissingPermission"})
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {
                    // Registers the callback built in setLocationUpdate; onPause removes this same
                    // instance.
                    fusedLocationProviderClient.requestLocationUpdates(
                            locationRequest,
                            locationCallback,
                            null
                    );
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                // The pending permissions are passed as one string from list.toString(). The
                // request then continues so the system prompt still appears.
                onNeedLocationPermission(list.toString());
                permissionToken.continuePermissionRequest();
            }
        }).check();
    }

    private void turnOnGps() {
        settingsClient.checkLocationSettings(locationSettingsRequest)
                .addOnSuccessListener(locationSettingsResponse -> {
                    getLocationUpdate();
                })
                .addOnFailureListener(e -> {
                    // RESOLUTION_REQUIRED opens the system dialog under REQUEST_GPS, and
                    // SETTINGS_CHANGE_UNAVAILABLE shows a toast. Any other status code is ignored,
                    // so no updates start.
                    switch (((ApiException) e).getStatusCode()) {
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            try {
                                ResolvableApiException rae = (ResolvableApiException) e;
                                rae.startResolutionForResult(BaseActivity.this, REQUEST_GPS);
                            } catch (IntentSender.SendIntentException sie) {
                                // A failed launch is only logged; updates wait until the next
                                // onResume repeats the check.
                                Log.d(getLocalClassName(), sie.getMessage());
                            }
                            break;

                        case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                            String err = "turnOnGps: Location settings are inadequate, and cannot be fixed here. Fix in Settings";

                            Toast.makeText(this, err, Toast.LENGTH_LONG).show();
                            break;
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so updates restart after the user returns from another screen or
        // from the settings dialog.
        turnOnGps();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Stops the fused updates registered in getLocationUpdate; the next onResume requests them
        // again.
        fusedLocationProviderClient.removeLocationUpdates(locationCallback);
    }

    private void setMapView() {
        mapView.getController().setZoom(ZOOM_LEVEL_MAP);
        mapView.setMultiTouchControls(true);
        mapView.setHorizontalMapRepetitionEnabled(false);
        mapView.setVerticalMapRepetitionEnabled(false);

        // The overlay draws the device position from its own GpsMyLocationProvider, separate from
        // the fused updates, and keeps the map centred on it.
        myLocationNewOverlay = new MyLocationNewOverlay(new GpsMyLocationProvider(this), mapView);
        myLocationNewOverlay.enableMyLocation();
        myLocationNewOverlay.enableFollowLocation();
        myLocationNewOverlay.setDrawAccuracyEnabled(true);

        mapView.getOverlays().add(myLocationNewOverlay);
    }

    protected void addMarker(GeoPoint position, String name, double distance) {
        // Draws the allowed area as a half-transparent grey circle with a radius of distance
        // meters around position. The polygon is added before the marker, so the marker is drawn
        // on top.
        ArrayList<GeoPoint> circle = org.osmdroid.views.overlay.Polygon.pointsAsCircle(position, distance);
        Polygon polygon = new Polygon(mapView);
        polygon.getFillPaint().setColor(Color.argb(128, 128, 128, 128)); // color polygon
        polygon.getOutlinePaint().setStrokeWidth(1f); // line outer polygon
        polygon.setPoints(circle);
        polygon.setTitle(String.format(
                Locale.getDefault(), "Batas Radius Lokasi Absensi : %1.2f meter", distance
        ));
        mapView.getOverlays().add(polygon);

        Marker marker = new Marker(mapView);
        marker.setPosition(position);
        // Anchors the icon's bottom centre on the point, so the tip of a pin-shaped icon marks the
        // coordinates.
        marker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);
        marker.setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_office_location, null));
        marker.setTitle("#1 Lokasi Absensi");
        marker.setSnippet(name);
        mapView.getOverlays().add(marker);
    }

    protected MapView getMapview() {
        return mapView;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // After the user accepts the settings dialog, the overlay is resumed so it picks up the
        // now-enabled location.
        if (resultCode == RESULT_OK && requestCode == REQUEST_GPS) {
            myLocationNewOverlay.onResume();
        }
    }

    private static double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }

    private static double rad2deg(double rad) {
        return (rad * 180.0 / Math.PI);
    }
}
