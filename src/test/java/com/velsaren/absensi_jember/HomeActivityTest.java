/*
 * Tests the dashboard against a local backend. setUp starts the server, stores a session and the
 * saved attendance locations; open then builds the screen and waits until the working hours are
 * shown, the refresh has ended and the log list has an adapter, so every assert runs on loaded
 * data. Tests change server data or preferences before open, or act on the screen after it, and
 * check texts, button state, list sizes and view types, the error dialog and the intents started.
 */
package com.velsaren.absensi_jember;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velsaren.absensi_jember.ui.absensi.AbsensiActivity;
import com.velsaren.absensi_jember.ui.home.HomeActivity;
import com.velsaren.absensi_jember.ui.home.LokasiAbsensiDialog;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import okhttp3.OkHttpClient;

import testsupport.Backend;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private BackendServer server;
    private ActivityController<HomeActivity> controller;
    private HomeActivity activity;

    @Before
    public void setUp() {
        server = Backend.start();
        Backend.session(RuntimeEnvironment.getApplication());
        // the locations LoginActivity saves from lokasi_absensi
        RuntimeEnvironment.getApplication().getSharedPreferences("SharedPreferences", 0).edit().putString("lokasi_absen_",
                "[{\"id\":\"1\",\"nama\":\"Kantor BKD\",\"satuan_kerja_id\":\"10\",\"lat\":-8.1724,\"lng\":113.7005,\"radius\":100},"
                        + "{\"id\":\"3\",\"nama\":\"Pendopo Kabupaten\",\"satuan_kerja_id\":\"110\",\"lat\":-8.1685,\"lng\":113.7022,\"radius\":80}]").commit();
    }

    private void open() {
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        activity = controller.get();
        // Each part waits for a different load (hours text, end of the swipe refresh, log
        // adapter); asserting earlier would read views that are only partly filled.
        Backend.waitFor(() -> !text(R.id.txt_jam_kerja).isEmpty() && !refreshing() && logList().getAdapter() != null);
    }

    private boolean refreshing() {
        return ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) activity.findViewById(R.id.swipeRefresh)).isRefreshing();
    }

    private RecyclerView logList() {
        return activity.findViewById(R.id.recyclerview_log);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Button absensiButton() {
        return activity.findViewById(R.id.dashboard_action_absensi);
    }

    @Test
    public void dashboardShowsEmployeeHoursStatusAndEmptyLog() {
        // a release build writes no request or answer (personal data) to the log
        List<String> logged = new CopyOnWriteArrayList<>();
        // Collects every record that reaches OkHttp's java.util.logging logger while the dashboard
        // loads; a CopyOnWriteArrayList is used because records may come from network threads.
        Handler log = new Handler() {
            @Override
            public void publish(LogRecord record) {
                logged.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        Logger.getLogger(OkHttpClient.class.getName()).addHandler(log);
        try {
            open();
        } finally {
            // Removed in finally, so the handler does not stay attached for later tests if open
            // throws.
            Logger.getLogger(OkHttpClient.class.getName()).removeHandler(log);
        }
        // The message argument prints whatever was logged when the list is not empty.
        assertTrue(logged.toString(), logged.isEmpty());
        assertEquals("Budi Santoso", text(R.id.txt_nama));
        assertEquals("NIP. " + Backend.NIP, text(R.id.txt_nip));
        // Only the 06:30 s/d 07:30 part of the hours text, which comes from the server data, is
        // checked.
        assertTrue(text(R.id.txt_jam_kerja).contains("06:30 s/d 07:30"));
        assertEquals("Absen Datang", absensiButton().getText().toString());
        assertTrue(absensiButton().isEnabled());
        assertEquals(1, logList().getAdapter().getItemCount());
        // With no punches the log still has one row, of view type 1, while
        // statusFollowsTodaysAttendance expects type 2 once a punch exists.
        assertEquals(1, logList().getAdapter().getItemViewType(0));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dashboard_action_rekam_ulang).getVisibility());
    }

    @Test
    public void statusFollowsTodaysAttendance() {
        // One punch at 7:00 today on machine 1001 turns the button text to Absen Pulang while
        // keeping it enabled.
        server.addAbsensi("1001", "1", LocalDateTime.now().withHour(7));
        open();
        assertEquals("Absen Pulang", absensiButton().getText().toString());
        assertTrue(absensiButton().isEnabled());
        assertEquals(1, logList().getAdapter().getItemCount());
        assertEquals(2, logList().getAdapter().getItemViewType(0));

        server.addAbsensi("1001", "1", LocalDateTime.now().withHour(16));
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) activity).onRefresh();
        Backend.waitFor(() -> !absensiButton().isEnabled());
        assertEquals("Sudah Absen Hari Ini", absensiButton().getText().toString());
        Backend.waitFor(() -> logList().getAdapter().getItemCount() == 2);
    }

    @Test
    public void leavingTheDashboardStopsTheClock() {
        open();
        TextView clock = activity.findViewById(R.id.textJudul);
        Backend.waitFor(() -> clock.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
        // After pause, stop and destroy, the clock text is cleared, and once Backend.settle
        // returns it must still be empty, meaning no tick wrote to it.
        controller.pause().stop().destroy();
        clock.setText("");
        Backend.settle();
        assertEquals("", clock.getText().toString());
    }

    @Test
    public void permissionsDeniedBeforeAreAskedAgainAfterTheRationale() {
        // setUp grants nothing here, so with the rationale flags the dashboard asks through
        // Dexter, whose activity is started from the application context.
        for (String permission : new String[]{"android.permission.CAMERA", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"}) {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        open();
        android.content.Intent ask = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        android.app.Activity dexter = Robolectric.buildActivity(com.karumi.dexter.DexterActivity.class, ask).setup().get();
        Backend.waitFor(() -> shadowOf(dexter).getLastRequestedPermission() != null);
    }

    @Test
    public void holidayDisablesAttendance() {
        // Removes today's weekday name (MONDAY on a Monday) from hari_kerja, so the hours line
        // reads Absensi Libur and the button is disabled.
        server.data().getAsJsonArray("hari_kerja").remove(new com.google.gson.JsonPrimitive(LocalDate.now().getDayOfWeek().name()));
        open();
        assertEquals("Absensi Libur", text(R.id.txt_jam_kerja));
        assertFalse(absensiButton().isEnabled());
    }

    @Test
    public void serverErrorShowsDialog() {
        // With key_id_ set to 000 the server answers with an error, so the screen is built
        // directly instead of through open, and the test waits only for the dialog that shows the
        // message.
        RuntimeEnvironment.getApplication().getSharedPreferences("SharedPreferences", 0).edit().putString("key_id_", "000").commit();
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Pegawai tidak ditemukan",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void kehadiranOpensClockInHistory() {
        open();
        Backend.click(activity.findViewById(R.id.menu_kehadiran));
        // The intent for RiwayatJamActivity is only recorded by the shadow, not launched.
        assertEquals(RiwayatJamActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noSavedLocationsListNone() {
        // Without lokasi_absen_ the dialog's list has no saved locations to show.
        RuntimeEnvironment.getApplication().getSharedPreferences("SharedPreferences", 0).edit().remove("lokasi_absen_").commit();
        open();
        Backend.click(absensiButton());
        // Runs the pending show transaction, so findFragmentByTag can find the dialog.
        activity.getSupportFragmentManager().executePendingTransactions();
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("LokasiAbsensiDialog");
        RecyclerView.Adapter<?> locations = ((RecyclerView) dialog.requireView().findViewById(R.id.recyclerview)).getAdapter();
        // the one row is the empty card
        assertEquals(1, locations.getItemCount());
        assertEquals(1, locations.getItemViewType(0));
    }

    @Test
    public void attendanceButtonListsSavedLocationsAndOpensTheChosenOne() {
        open();
        Backend.click(absensiButton());
        activity.getSupportFragmentManager().executePendingTransactions();
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("LokasiAbsensiDialog");
        assertTrue(dialog instanceof LokasiAbsensiDialog);
        RecyclerView locations = dialog.requireView().findViewById(R.id.recyclerview);
        assertEquals(2, locations.getAdapter().getItemCount());
        // Measure and layout give the RecyclerView a size, so it creates its row views and
        // getChildAt can return them.
        locations.measure(0, 0);
        locations.layout(0, 0, 1000, 1000);
        assertEquals("Pendopo Kabupaten", ((TextView) locations.getChildAt(1).findViewById(R.id.txtNamaLokasi)).getText().toString());
        // Clicking the second row, Pendopo Kabupaten, starts AbsensiActivity with its latitude
        // -8.1685 and its radius 80 as the distance extra.
        locations.getChildAt(1).performClick();

        android.content.Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AbsensiActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(-8.1685, next.getDoubleExtra("latitude", 0), 1e-9);
        assertEquals(80, next.getDoubleExtra("distance", 0), 1e-9);
    }
}
