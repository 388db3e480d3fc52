/*
 * Drives the attendance screen under Robolectric against a local backend. setUp starts the server,
 * stores a logged-in session and readies the device, then each test opens the screen for a
 * location, feeds GPS fixes and checks the action button, dialogs, toasts and the attendance rows
 * the server received. The static helpers deviceReady, open and moveTo are also used by
 * FaceRecognizerTest, and their order matters: deviceReady before open, and open before moveTo,
 * because open waits for the GPS request that a simulated fix needs in order to reach the screen.
 * Here the face check is answered directly by faceRecognised.
 */
package com.velsaren.absensi_jember;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.velsaren.absensi_jember.ui.absensi.AbsensiActivity;
import com.velsaren.absensi_jember.ui.recognizer.FaceRecognizerActivity;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;

@RunWith(RobolectricTestRunner.class)
public class AbsensiActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer server;
    private AbsensiActivity activity;

    @Before
    public void setUp() {
        // A fresh server for each test; later asserts read the attendance rows it stored through
        // server.absensi().
        server = Backend.start();
        Backend.session(app);
        deviceReady(app);
    }

    /** Permissions granted, GPS on and mock locations off, as on a phone ready for attendance. */
    public static void deviceReady(Application app) {
        // Granting all three permissions up front lets open reach the location request without a
        // permission round trip; the rationale test below denies them again to exercise that path.
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.CAMERA");
        // The system setting reports mock locations as off; a mocked fix is instead flagged on
        // each Location in moveTo.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION, "0");
        // GPS is enabled because open waits for a GPS_PROVIDER request and moveTo delivers only
        // GPS_PROVIDER fixes.
        shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** Opens the screen for a location as LokasiAbsensiDialog does, and waits until it listens for locations. */
    public static AbsensiActivity open(String nama, double latitude, double longitude, double radius) {
        Application app = RuntimeEnvironment.getApplication();
        // A plain Activity is the caller, so start builds the real intent with its extras and the
        // shadow records it instead of launching it.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AbsensiActivity.start(caller, nama, latitude, longitude, radius);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        AbsensiActivity activity = Robolectric.buildActivity(AbsensiActivity.class, intent).setup().get();
        LocationManager manager = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
        // Waits until the screen has registered a GPS request, so that a later simulated fix has a
        // listener to reach.
        Backend.waitFor(() -> !shadowOf(manager).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
        return activity;
    }

    /**
     * Delivers one GPS fix at the given point; with mock true the fix is flagged as mocked, which
     * the screen answers with the fake GPS alert.
     */
    public static void moveTo(double latitude, double longitude, boolean mock) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        location.setMock(mock);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Application.LOCATION_SERVICE);
        // the request asks for at most one update every two seconds
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        // Elapsed realtime is read after the three-second idle, so the fix carries the clock as
        // advanced.
        location.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf(manager).simulateLocation(location);
        // waitFor is given an always-true condition so the screen can react to the fix before the
        // caller checks it.
        Backend.waitFor(() -> true);
    }

    private Button action() {
        return activity.findViewById(R.id.absensi_action);
    }

    /** The face check answers "recognised" (RESULT_OK with no data), as FaceRecognizerActivity does. */
    private void faceRecognised() {
        // peek, not get, leaves the started intent queued; the face screen is never built, and its
        // answer is fed straight back through receiveResult.
        Intent face = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(FaceRecognizerActivity.class.getName(), face.getComponent().getClassName());
        shadowOf(activity).receiveResult(face, Activity.RESULT_OK, null);
    }

    @Test
    public void permissionsDeniedBeforeAreAskedAgainAfterTheRationale() {
        String[] permissions = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.CAMERA"};
        // With the permissions denied and a rationale flagged for each, the screen asks for them
        // through Dexter.
        shadowOf(app).denyPermissions(permissions);
        for (String permission : permissions) {
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AbsensiActivity.start(caller, "Kantor BKD", -8.1724, 113.7005, 100);
        Robolectric.buildActivity(AbsensiActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        // Dexter starts its activity from the application context, so its intent is read from the
        // app's shadow, not from the caller's.
        Activity dexter = Robolectric.buildActivity(com.karumi.dexter.DexterActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        Backend.waitFor(() -> shadowOf(dexter).getLastRequestedPermission() != null);

        // the user allows them now, and the screen starts listening for locations
        shadowOf(app).grantPermissions(permissions);
        // A new int array is all zeros, which equals PERMISSION_GRANTED, so this result reports
        // every requested permission as granted.
        int[] granted = new int[permissions.length];
        dexter.onRequestPermissionsResult(shadowOf(dexter).getLastRequestedPermission().requestCode,
                shadowOf(dexter).getLastRequestedPermission().requestedPermissions, granted);
        LocationManager manager = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
        // A registered GPS request shows that the grant reached the screen.
        Backend.waitFor(() -> !shadowOf(manager).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
    }

    @Test
    public void distanceDecidesTheButtonAndAttendanceIsSaved() {
        activity = open("Kantor BKD", -8.1724, 113.7005, 100);
        assertEquals("Kantor BKD", ((TextView) activity.findViewById(R.id.txt_alamat)).getText().toString());
        // -8.1760 lies 0.0036 degrees of latitude south of the point, about 400 m away and beyond
        // the 100 m radius, so the button is disabled and the note says terlalu jauh.
        moveTo(-8.1760, 113.7005, false);
        assertFalse(action().isEnabled());
        assertTrue(((TextView) activity.findViewById(R.id.absensi_txt_keterangan)).getText().toString().contains("terlalu jauh"));

        // 0.00005 degrees of latitude and 0.00002 of longitude off is about 6 m, inside the
        // radius, so the button enables and the note is hidden.
        moveTo(-8.17245, 113.70052, false);
        assertTrue(action().isEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.absensi_txt_keterangan).getVisibility());
        Backend.click(action());
        faceRecognised();
        Backend.waitFor(activity::isFinishing);
        assertEquals("Berhasil melakukan Absensi", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.absensi().size());
        // The saved row carries the session's mesin_id 1001 and satuan_kerja_id 10.
        assertEquals("1001", server.absensi().get(0).getAsJsonObject().get("mesin_id").getAsString());
        assertEquals("10", server.absensi().get(0).getAsJsonObject().get("satuan_kerja_id").getAsString());
    }

    @Test
    public void serverErrorOffersRetry() {
        // Although the device stands exactly on Kantor Baru, the first save fails with the
        // out-of-radius message, because the server does not know this location until it is added
        // to lokasi_absensi below.
        activity = open("Kantor Baru", -8.1800, 113.7100, 50);
        moveTo(-8.1800, 113.7100, false);
        Backend.click(action());
        faceRecognised();
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Lokasi Anda di luar radius lokasi absensi", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        JsonObject baru = new JsonObject();
        baru.addProperty("id", "9");
        baru.addProperty("nama", "Kantor Baru");
        baru.addProperty("satuan_kerja_id", "10");
        baru.addProperty("lat", -8.1800);
        baru.addProperty("lng", 113.7100);
        baru.addProperty("radius", 50);
        server.data().getAsJsonArray("lokasi_absensi").add(baru);
        // The negative button retries the save; with the location now on the server, the save goes
        // through and the screen closes.
        Backend.click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        Backend.waitFor(activity::isFinishing);
        assertEquals(1, server.absensi().size());
    }

    @Test
    public void mockLocationShowsFakeGpsAlertAndCloses() {
        activity = open("Kantor BKD", -8.1724, 113.7005, 100);
        // The alert is already showing right after moveTo, and its positive button closes the
        // screen.
        moveTo(-8.1724, 113.7005, true);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Anda terdeteksi mennggunakan fake gps !", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        Backend.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutExtrasShowsNotSetAlert() {
        // Built without intent extras, the screen has no coordinates and shows the not-set alert
        // at once.
        activity = Robolectric.buildActivity(AbsensiActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().startsWith("Koordinat Lokasi Absensi Anda belum di setting"));
        Backend.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(activity.isFinishing());
    }
}
