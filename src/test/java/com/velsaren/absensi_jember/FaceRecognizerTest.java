/*
 * Runs face recording and face checks under Robolectric with native graphics. cameraSees draws a
 * frame and writes it to the file FrameSource.frameFile(0) gives, record enrols that face from the
 * dashboard, and the tests then open FaceRecognizerActivity from the attendance screen or from a
 * plain caller and check its result code, toasts, stored datasets and the server's rows. The face
 * screen's result is passed back by hand through answer, and each test writes its frame before the
 * face screen is opened.
 */
package com.velsaren.absensi_jember;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.velsaren.absensi_jember.ui.absensi.AbsensiActivity;
import com.velsaren.absensi_jember.ui.home.HomeActivity;
import com.velsaren.absensi_jember.ui.recognizer.FaceRecognizerActivity;

import backend.BackendServer;
import device.camera.FrameSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;

import testsupport.Backend;

/**
 * NATIVE mode makes Bitmap, Canvas and PNG compress work on real pixels, so the drawn face is
 * really in the frame.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceRecognizerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        Backend.session(app);
        AbsensiActivityTest.deviceReady(app);
    }

    /** Puts a face in front of the back camera: a round face, or (other) a square one with a bar. */
    private static void cameraSees(boolean other) throws IOException {
        // A 160 by 120 frame; the round face is a circle of radius 40 centred at (80, 60), with
        // eyes at (65, 50) and (95, 50) and a mouth bar from x 65 to 95.
        Bitmap frame = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.rgb(150, 100, 70));
        Paint eyes = new Paint();
        eyes.setColor(Color.BLACK);
        if (other) {
            // The other face is an 80 by 80 square in the same skin colour, split by a 10-pixel
            // dark bar, so only the shapes differ.
            canvas.drawRect(40, 20, 120, 100, paint);
            canvas.drawRect(75, 20, 85, 100, eyes);
        } else {
            canvas.drawCircle(80, 60, 40, paint);
            canvas.drawCircle(65, 50, 6, eyes);
            canvas.drawCircle(95, 50, 6, eyes);
            canvas.drawRect(65, 78, 95, 82, eyes);
        }
        // The folder is created first, since a FileOutputStream cannot open a file in a missing
        // directory.
        FrameSource.frameFile(0).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(FrameSource.frameFile(0))) {
            // PNG is lossless, so the frame that is read back has exactly the drawn colours.
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static FaceRecognizerActivity startedBy(Activity caller) {
        // peek leaves the intent queued, so answer can find it again as the request key.
        Intent intent = shadowOf(caller).peekNextStartedActivityForResult().intent;
        assertEquals(FaceRecognizerActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(FaceRecognizerActivity.class, intent).setup().get();
    }

    private static void answer(Activity caller, FaceRecognizerActivity face) {
        // The caller receives the face screen's own result code and data, keyed by the intent it
        // started.
        shadowOf(caller).receiveResult(shadowOf(caller).peekNextStartedActivityForResult().intent,
                shadowOf(face).getResultCode(), shadowOf(face).getResultIntent());
        Backend.waitFor(() -> true);
    }

    /**
     * Enrols the current frame from the dashboard's re-record button: fab_add captures, dlg_oke
     * confirms, and the finished screen's result goes back to the dashboard, which toasts success.
     */
    private void record() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        Backend.click(home.get().findViewById(R.id.dashboard_action_rekam_ulang));
        FaceRecognizerActivity face = startedBy(home.get());
        assertEquals("Rekam Wajah", ((TextView) face.findViewById(R.id.face_recognize_title)).getText().toString());
        assertNotNull(face.findViewById(R.id.texture));
        Backend.click(face.findViewById(R.id.fab_add));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Backend.click(dialog.findViewById(R.id.dlg_oke));
        Backend.waitFor(face::isFinishing);
        answer(home.get(), face);
        assertEquals("Berhasil merekam wajah, Anda dapat melakukan Absensi sekarang!", ShadowToast.getTextOfLatestToast());
        // After a pause and resume the dashboard hides the re-record button, now that a face is
        // stored.
        home.pause().resume();
        assertEquals(android.view.View.GONE, home.get().findViewById(R.id.dashboard_action_rekam_ulang).getVisibility());
    }

    @Test
    public void recordedFaceIsRecognisedAndAttendanceSaved() throws IOException {
        cameraSees(false);
        record();
        String dataset = app.getSharedPreferences("sipekat_jember", 0).getString("dataset", null);
        // The dataset is stored on the device under dataset and on the server as the employee's
        // face_dataset; both copies are equal, and the stored string begins with a JSON key equal
        // to the NIP.
        assertTrue(dataset.startsWith("{\"" + Backend.NIP + "\""));
        assertEquals(dataset, server.data().getAsJsonArray("pegawai").get(0).getAsJsonObject().get("face_dataset").getAsString());

        AbsensiActivity absensi = AbsensiActivityTest.open("Kantor BKD", -8.1724, 113.7005, 100);
        AbsensiActivityTest.moveTo(-8.1724, 113.7005, false);
        Backend.click(absensi.findViewById(R.id.absensi_action));
        FaceRecognizerActivity face = startedBy(absensi);
        assertEquals("Verifikasi Wajah", ((TextView) face.findViewById(R.id.face_recognize_title)).getText().toString());
        Backend.click(face.findViewById(R.id.fab_add));
        // A match finishes the check at once with RESULT_OK, before answer passes the result on.
        assertTrue(face.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(face).getResultCode());
        answer(absensi, face);
        Backend.waitFor(absensi::isFinishing);
        assertEquals(1, server.absensi().size());
    }

    @Test
    public void anotherFaceIsRefused() throws IOException {
        cameraSees(false);
        record();
        // A new frame after recording, so the enrolled dataset no longer matches what the camera
        // sees.
        cameraSees(true);
        AbsensiActivity absensi = AbsensiActivityTest.open("Kantor BKD", -8.1724, 113.7005, 100);
        AbsensiActivityTest.moveTo(-8.1724, 113.7005, false);
        Backend.click(absensi.findViewById(R.id.absensi_action));
        FaceRecognizerActivity face = startedBy(absensi);
        Backend.click(face.findViewById(R.id.fab_add));
        assertEquals("Wajah tidak dikenali", ShadowToast.getTextOfLatestToast());
        // A refused face only toasts and keeps the screen open for another try.
        assertFalse(face.isFinishing());
    }

    @Test
    public void checkWithoutDatasetSaysSoAndLoginDatasetIsUsed() throws IOException {
        cameraSees(false);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FaceRecognizerActivity.start(caller, 2, 0, 7);
        FaceRecognizerActivity face = startedBy(caller);
        // No face is recorded and no dataset is stored yet, so capturing only toasts the
        // not-recorded message.
        Backend.click(face.findViewById(R.id.fab_add));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Data wajah belum direkam"));

        // the dataset saved at login (face_dataset_) serves when the device has none
        record();
        String dataset = app.getSharedPreferences("sipekat_jember", 0).getString("dataset", null);
        // commit writes synchronously, so the screen started next sees both the removal and the
        // moved copy.
        app.getSharedPreferences("sipekat_jember", 0).edit().remove("dataset").commit();
        app.getSharedPreferences("SharedPreferences", 0).edit().putString("face_dataset_", dataset).commit();
        FaceRecognizerActivity.start(caller, 2, 0, 7);
        FaceRecognizerActivity again = startedBy(caller);
        Backend.click(again.findViewById(R.id.fab_add));
        // Finishing shows that the copy under face_dataset_ matched the same frame.
        assertTrue(again.isFinishing());
    }

    @Test
    public void switchingCameraAsksForTheOtherFacing() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FaceRecognizerActivity.start(caller, 1, 0, 7);
        FaceRecognizerActivity face = startedBy(caller);
        Backend.click(face.findViewById(R.id.fab_switchcam));
        // The camera switch is reported to the caller as RESULT_OK with use_facing 1 rather than
        // done inside the screen.
        assertTrue(face.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(face).getResultCode());
        assertEquals(1, shadowOf(face).getResultIntent().getIntExtra("use_facing", -1));
    }
}
