/*
 * Tests the history screens against a local backend: punches are added to the server, then
 * RiwayatJamActivity or RiwayatActivity is built, and its list, month label and percentage are
 * checked once loading ends. It also drives the month-year picker, a month change through the
 * presenter, an unknown screen type, and RecognizeDialog for each method number and after
 * recreation. openRiwayat goes through RiwayatActivity.start, so the type extra is set the way
 * start sets it.
 */
package com.velsaren.absensi_jember;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.github.dewinjm.monthyearpicker.MonthYearPickerDialogFragment;
import com.velsaren.absensi_jember.ui.dialog.RecognizeDialog;
import com.velsaren.absensi_jember.ui.riwayat.RiwayatActivity;
import com.velsaren.absensi_jember.network.NetworkModule;
import com.velsaren.absensi_jember.network.NetworkService;
import com.velsaren.absensi_jember.repositories.RiwayatRepository;
import com.velsaren.absensi_jember.ui.riwayat.RiwayatConst;
import com.velsaren.absensi_jember.ui.riwayat.RiwayatPresenter;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;

import testsupport.Backend;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RiwayatTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        Backend.session(RuntimeEnvironment.getApplication());
    }

    private RiwayatActivity openRiwayat(int type) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        RiwayatActivity.start(caller, type);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(RiwayatActivity.class, intent).setup().get();
    }

    @Test
    public void clockInHistoryListsTheMachinesPunches() {
        LocalDateTime morning = LocalDateTime.now().withHour(7).withMinute(5).withSecond(0);
        // Two punches on machine 1001 and one on 1002; only the 1001 punches are listed, so the
        // list waits for two rows.
        server.addAbsensi("1001", "1", morning);
        server.addAbsensi("1001", "1", morning.withHour(16));
        server.addAbsensi("1002", "2", morning);
        RiwayatJamActivity activity = Robolectric.buildActivity(RiwayatJamActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listRiwayatJam);
        Backend.waitFor(() -> list.getAdapter().getCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // The 07:05 punch shows as DATANG with its full date and time, and the 16:00 punch shows
        // as PULANG in the next row.
        assertEquals("DATANG", ((TextView) list.getChildAt(0).findViewById(R.id.textKode)).getText().toString());
        assertEquals(morning.toLocalDate() + " 07:05:00", ((TextView) list.getChildAt(0).findViewById(R.id.textWaktu)).getText().toString());
        assertEquals("PULANG", ((TextView) list.getChildAt(1).findViewById(R.id.textKode)).getText().toString());
    }

    @Test
    public void monthlyHistoryShowsRowsPercentageAndReloadsForAnotherMonth() {
        YearMonth last = YearMonth.now().minusMonths(1);
        // Two punches on the 3rd of last month and one today: the current month shows one row, and
        // last month shows one row with both times.
        server.addAbsensi("1001", "1", last.atDay(3).atTime(7, 0));
        server.addAbsensi("1001", "1", last.atDay(3).atTime(16, 0));
        server.addAbsensi("1001", "1", LocalDateTime.now().withHour(7));

        RiwayatActivity activity = openRiwayat(RiwayatConst.TYPE_KEHADIRAN);
        assertEquals("Riwayat Kehadiran", ((TextView) activity.findViewById(R.id.txt_title)).getText().toString());
        assertEquals(YearMonth.now().format(DateTimeFormatter.ofPattern("MM-yyyy")), ((TextView) activity.findViewById(R.id.txt_bulan_tahun)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        TextView persentase = activity.findViewById(R.id.txt_persentase);
        Backend.waitFor(() -> list.getAdapter().getItemViewType(0) == 2 && persentase.getText().length() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        // The percentage is attended days over the days of the month so far: one day on the 10th
        // gives 100.0 / 10 = 10.0%.
        String expected = String.format(java.util.Locale.ROOT, "%.1f%%", 100.0 / java.time.LocalDate.now().getDayOfMonth());
        assertEquals(expected, persentase.getText().toString());

        Backend.click(activity.findViewById(R.id.image_filter));
        // Index 0 relies on the picker being the activity's first fragment.
        MonthYearPickerDialogFragment picker = (MonthYearPickerDialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().getFragments().get(0);
        AlertDialog dialog = (AlertDialog) picker.getDialog();
        // The month picker counts from zero, so March is set as 2; the second NumberPicker in the
        // same row holds the year.
        android.widget.LinearLayout pickers = (android.widget.LinearLayout) ((android.widget.NumberPicker) findPicker(dialog)).getParent();
        ((android.widget.NumberPicker) pickers.getChildAt(0)).setValue(last.getMonthValue() - 1);
        ((android.widget.NumberPicker) pickers.getChildAt(1)).setValue(last.getYear());
        Backend.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(last.format(DateTimeFormatter.ofPattern("MM-yyyy")), ((TextView) activity.findViewById(R.id.txt_bulan_tahun)).getText().toString());
        // For a past month the percentage divides by its full length: one day in a 30-day month
        // gives 100.0 / 30 = 3.3%.
        Backend.waitFor(() -> persentase.getText().toString().equals(String.format(java.util.Locale.ROOT, "%.1f%%", 100.0 / last.lengthOfMonth())));
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        Backend.waitFor(() -> "16:00:00".equals(((TextView) list.getChildAt(0).findViewById(R.id.txt_jam_pulang)).getText().toString()));
        assertEquals("03", ((TextView) list.getChildAt(0).findViewById(R.id.txt_tanggal)).getText().toString());
        // The duration shows 9, the hours from the 07:00 punch to the 16:00 punch.
        assertEquals("9", ((TextView) list.getChildAt(0).findViewById(R.id.txt_durasi)).getText().toString());
    }

    /**
     * Takes the first child of the first child of the dialog's custom view, which is a
     * NumberPicker whose parent holds both pickers.
     */
    private static android.view.View findPicker(AlertDialog dialog) {
        android.view.View content = dialog.findViewById(android.R.id.custom);
        return ((android.view.ViewGroup) ((android.view.ViewGroup) content).getChildAt(0)).getChildAt(0);
    }

    @Test
    public void pickingAShorterMonthOnThe31stKeepsThatMonth() {
        RiwayatActivity activity = openRiwayat(RiwayatConst.TYPE_KEHADIRAN);
        // A second presenter for the same activity and NIP, built from the app's network module,
        // gives the test access to its Calendar.
        RiwayatPresenter presenter = new RiwayatPresenter(activity, new RiwayatRepository(
                NetworkService.provideAbsensiService(NetworkModule.provideRetrofit(NetworkModule.provideHttpClient())), Backend.NIP));
        presenter.getCalendar().set(2026, Calendar.JANUARY, 31);
        // With the day at 31, the label must read 02-2026 rather than move on to March, as a
        // lenient Calendar with day 31 in February would.
        presenter.setCalendar(2026, Calendar.FEBRUARY);
        assertEquals("02-2026", ((TextView) activity.findViewById(R.id.txt_bulan_tahun)).getText().toString());
        // Waits for the presenter's reload to finish before the test ends.
        Backend.settle();
    }

    @Test
    public void unknownTypeClosesWithToast() {
        // Type 0 is not handled: the screen toasts Terjadi Kesalahan and finishes.
        RiwayatActivity activity = openRiwayat(0);
        assertEquals("Terjadi Kesalahan", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recognizeDialogShowsEachMethodAndCloses() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        String[] texts = {"Pengenalan Wajah Menggunakan Senyum Saja", "Pengenalan Wajah Menggunakan Kedip Kedua Mata",
                "Pengenalan Wajah Menggunakan Kedip Kedua Mata dan Senyum"};
        // Method numbers 1 to 3 pick the texts in order; each dialog's button dismisses it,
        // leaving getDialog null.
        for (int method = 1; method <= 3; method++) {
            RecognizeDialog dialog = new RecognizeDialog(method);
            dialog.show(host.getSupportFragmentManager(), null);
            host.getSupportFragmentManager().executePendingTransactions();
            assertEquals(texts[method - 1], ((TextView) dialog.requireView().findViewById(R.id.txtView)).getText().toString());
            dialog.requireView().findViewById(R.id.button).performClick();
            host.getSupportFragmentManager().executePendingTransactions();
            assertTrue(dialog.getDialog() == null);
        }
    }

    @Test
    public void recognizeDialogKeepsItsMethodWhenRecreated() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().setTheme(R.style.AppTheme);
        new RecognizeDialog(2).show(host.get().getSupportFragmentManager(), "metode");
        host.get().getSupportFragmentManager().executePendingTransactions();
        // recreate destroys and rebuilds the host, so the restored dialog can only show method 2's
        // text if the method survives in the fragment's saved state rather than only in its
        // constructor.
        host.recreate();
        RecognizeDialog restored = (RecognizeDialog) host.get().getSupportFragmentManager().findFragmentByTag("metode");
        assertEquals("Pengenalan Wajah Menggunakan Kedip Kedua Mata",
                ((TextView) restored.requireView().findViewById(R.id.txtView)).getText().toString());
    }
}
