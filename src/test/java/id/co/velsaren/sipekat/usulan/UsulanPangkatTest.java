/*
 * Drives the proposal list screen and its entry form against the local backend. open() builds
 * UsulanPangkatActivity and waits for its refresh to end. The add button opens the form only after
 * the server answers the period check, so tapAddUntil repeats the tap. Helpers fill the date
 * through the DatePickerDialog and the unit through a search sheet. Tests then save, update, go
 * offline or close screens mid-request, and check toasts, dialogs and what the server stored.
 */
package id.co.velsaren.sipekat.usulan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import id.co.velsaren.sipekat.R;
import id.co.velsaren.sipekat.activity.usulan.UsulanPangkatActivity;
import id.co.velsaren.sipekat.fragments.spinner_dialog.SpinnerDialogBottomSheet;
import id.co.velsaren.sipekat.fragments.usulan_pangkat.IsianUsulanPangkatDialogFragment;
import id.co.velsaren.sipekat.models.UsulanDetail;
import id.co.velsaren.sipekat.rest_service.RestApi;
import id.co.velsaren.sipekat.utils.DateUtils;

import backend.BackendServer;

import org.angmarch.views.NiceSpinner;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;

@RunWith(RobolectricTestRunner.class)
public class UsulanPangkatTest {
    private UsulanPangkatActivity activity;
    private BackendServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        Backend.session(RuntimeEnvironment.getApplication());
    }

    private void open() {
        activity = Robolectric.buildActivity(UsulanPangkatActivity.class).setup().get();
        // The swipe-refresh indicator stopping marks the list request as answered.
        Backend.waitFor(() -> list().getAdapter().getItemCount() >= 0 && !refreshing());
    }

    private boolean refreshing() {
        return ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) activity.findViewById(R.id.swipe_refresh_usulan_pangkat)).isRefreshing();
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.recyclerview_usulan_pangkat);
    }

    private IsianUsulanPangkatDialogFragment form() {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof IsianUsulanPangkatDialogFragment) return (IsianUsulanPangkatDialogFragment) f;
        }
        return null;
    }

    private IsianUsulanPangkatDialogFragment openForm() {
        // The form appears only after the period check answers; its two spinners must then be
        // filled as well.
        tapAddUntil(() -> form() != null);
        Backend.waitFor(() -> loaded(form()));
        return form();
    }

    /** The add button does nothing until the period check has answered; a user taps it again. */
    private void tapAddUntil(java.util.function.BooleanSupplier answered) {
        Backend.waitFor(() -> {
            // Clicks only while the condition fails, so a tap that has worked is not followed by
            // another.
            if (!answered.getAsBoolean()) Backend.click(activity.findViewById(R.id.fab_usulan_pangkat));
            return answered.getAsBoolean();
        });
    }

    /** The form is shown and both spinners hold the server's lists. */
    private static boolean loaded(IsianUsulanPangkatDialogFragment form) {
        return form != null && form.getView() != null
                && ((NiceSpinner) form.requireView().findViewById(R.id.isian_usulan_spinner_pangkat_saat_ini)).getSelectedItem() != null
                && ((NiceSpinner) form.requireView().findViewById(R.id.isian_usulan_spinner_jenis)).getSelectedItem() != null;
    }

    private void chooseUnit(IsianUsulanPangkatDialogFragment form, String search, int expectedRows) {
        Backend.click(form.requireView().findViewById(R.id.isian_usulan_select_satket));
        Backend.waitFor(() -> !form.getChildFragmentManager().getFragments().isEmpty());
        // The unit picker is the form's only child fragment, a bottom sheet with a searchable
        // list.
        SpinnerDialogBottomSheet sheet = (SpinnerDialogBottomSheet) form.getChildFragmentManager().getFragments().get(0);
        RecyclerView units = sheet.requireView().findViewById(R.id.spinner_dialog_recyclerview);
        // The server offers four units; the search text filters them, for example dinas leaves 2
        // and pendidikan leaves 1.
        assertEquals(4, units.getAdapter().getItemCount());
        ((EditText) sheet.requireView().findViewById(R.id.spinner_dialog_search)).setText(search);
        assertEquals(expectedRows, units.getAdapter().getItemCount());
        // RecyclerView creates no children until measured and laid out; a 1000x1000 box gives the
        // first row room to be clicked.
        units.measure(0, 0);
        units.layout(0, 0, 1000, 1000);
        units.getChildAt(0).performClick();
        // Choosing a unit closes the sheet, leaving the child fragment manager empty.
        Backend.waitFor(() -> form.getChildFragmentManager().getFragments().isEmpty());
    }

    /** Opens the list and a new form with a TMT date and the first unit chosen. */
    private IsianUsulanPangkatDialogFragment filledForm() {
        open();
        IsianUsulanPangkatDialogFragment form = openForm();
        // DatePicker months are zero-based, so 3 is April and the field reads 15 - 4 - 2020.
        setTmt(form, 2020, 3, 15);
        chooseUnit(form, "", 4);
        return form;
    }

    private void setTmt(IsianUsulanPangkatDialogFragment form, int year, int month, int day) {
        Backend.click(form.requireView().findViewById(R.id.isian_usulan_tmt_pangkat_saat_ini));
        // The date field opens a DatePickerDialog, which is confirmed through its positive button
        // as a user would.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE);
    }

    private void save(IsianUsulanPangkatDialogFragment form) {
        Backend.click(form.requireView().findViewById(R.id.isian_usulan_save));
    }

    @Test
    public void createdProposalIsSavedAndListed() {
        open();
        // The reset server holds no proposals for this user yet.
        assertEquals(0, list().getAdapter().getItemCount());
        IsianUsulanPangkatDialogFragment form = openForm();
        assertEquals(DateUtils.periode(), ((EditText) form.requireView().findViewById(R.id.isian_usulan_periode)).getText().toString());
        setTmt(form, 2020, 3, 15);
        assertEquals("15 - 4 - 2020", ((EditText) form.requireView().findViewById(R.id.isian_usulan_tmt_pangkat_saat_ini)).getText().toString());
        chooseUnit(form, "dinas", 2);
        assertEquals("Dinas Kesehatan", ((TextView) form.requireView().findViewById(R.id.isian_usulan_select_satket)).getText().toString());
        save(form);
        // Saving closes the form and the list reloads with the new row.
        Backend.waitFor(() -> form() == null && list().getAdapter().getItemCount() == 1);

        list().measure(0, 0);
        list().layout(0, 0, 1000, 1000);
        // A new proposal is listed as MENUNGGU.
        assertEquals("MENUNGGU", ((TextView) list().getChildAt(0).findViewById(R.id.item_usulan_label_status)).getText().toString());
        assertEquals("Penata Muda III/a", ((TextView) list().getChildAt(0).findViewById(R.id.item_usulan_txt_pangkat_golongan)).getText().toString());
    }

    @Test
    public void formChecksFieldsInOrder() {
        open();
        IsianUsulanPangkatDialogFragment form = openForm();
        EditText tmt = form.requireView().findViewById(R.id.isian_usulan_tmt_pangkat_saat_ini);
        // Each save stops at the first failing check: an empty date, then a date written as
        // 2020-04-15 where 15 - 04 - 2020 is accepted, then no unit chosen.
        save(form);
        assertEquals("TMT Pangkat Saat Ini harus terisi", ShadowToast.getTextOfLatestToast());
        tmt.setText("2020-04-15");
        save(form);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Format Tanggal tidak sesuai"));
        tmt.setText("15 - 04 - 2020");
        save(form);
        assertEquals("Satuan Kerja belum dipilih", ShadowToast.getTextOfLatestToast());
        chooseUnit(form, "", 4);
        // Drops key_nama_ with a synchronous commit before the form is reopened; the next save
        // then asks for a new login.
        RuntimeEnvironment.getApplication().getSharedPreferences("SharedPreferences", 0).edit().remove("key_nama_").commit();
        IsianUsulanPangkatDialogFragment again = reopen();
        // onSelected sets the unit directly, skipping the search sheet.
        again.onSelected(new id.co.velsaren.sipekat.models.SpinnerDialog("BKD", "Badan Kepegawaian Daerah"));
        ((EditText) again.requireView().findViewById(R.id.isian_usulan_tmt_pangkat_saat_ini)).setText("15 - 04 - 2020");
        save(again);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Silahkan Login kembali"));
    }

    /**
     * Waits for the dismissed form to be gone before opening a new one through the add button.
     */
    private IsianUsulanPangkatDialogFragment reopen() {
        form().dismiss();
        Backend.waitFor(() -> form() == null);
        return openForm();
    }

    @Test
    public void secondProposalInPeriodIsRefused() {
        IsianUsulanPangkatDialogFragment form = filledForm();
        save(form);
        Backend.waitFor(() -> form() == null);

        // a second save of the same period from an open form is refused by the server; the form stays
        IsianUsulanPangkatDialogFragment second = new IsianUsulanPangkatDialogFragment();
        second.show(activity.getSupportFragmentManager(), null);
        Backend.waitFor(() -> loaded(second));
        // Month 0 is January, so the date is 2 January 2021.
        setTmt(second, 2021, 0, 2);
        second.onSelected(new id.co.velsaren.sipekat.models.SpinnerDialog("BKD", "Badan Kepegawaian Daerah"));
        save(second);
        Backend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("Anda sudah mengajukan"));
        assertNotNull(form());

        // and the list screen, opened again, warns before the form opens
        activity = Robolectric.buildActivity(UsulanPangkatActivity.class).setup().get();
        Backend.waitFor(() -> list().getAdapter().getItemCount() == 1);
        // Taps until the check answers with an AlertDialog instead of a form.
        tapAddUntil(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString().startsWith("Anda sudah mengajukan"));
        assertTrue(form() == null);
    }

    @Test
    public void tappingARowUpdatesTmtAndUnit() {
        IsianUsulanPangkatDialogFragment form = filledForm();
        save(form);
        Backend.waitFor(() -> form() == null && list().getAdapter().getItemCount() == 1);
        list().measure(0, 0);
        list().layout(0, 0, 1000, 1000);
        // The form reopens prefilled from the stored detail, so the wait is for the date field to
        // be filled.
        list().getChildAt(0).performClick();
        Backend.waitFor(() -> form() != null && form().getView() != null
                && "15 - 4 - 2020".equals(((EditText) form().requireView().findViewById(R.id.isian_usulan_tmt_pangkat_saat_ini)).getText().toString()));
        IsianUsulanPangkatDialogFragment update = form();
        assertEquals("Badan Kepegawaian Daerah", ((TextView) update.requireView().findViewById(R.id.isian_usulan_select_satket)).getText().toString());
        // Month 9 is October, so the server later reports 1 - 10 - 2019.
        setTmt(update, 2019, 9, 1);
        chooseUnit(update, "pendidikan", 1);
        // an update that cannot reach the server says so and keeps the form
        Backend.offline();
        save(update);
        // An update failure is shown in an AlertDialog, whereas a failed new save shows a toast.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        androidx.appcompat.app.AlertDialog failed = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) failed.findViewById(android.R.id.message)).getText().toString().startsWith("Failed to connect"));
        assertEquals(android.view.View.GONE, update.requireView().findViewById(R.id.progress_bar_isian_usulan_pangkat).getVisibility());
        Backend.click(failed.getButton(DialogInterface.BUTTON_POSITIVE));
        // Points the proxy back at the server port, undoing offline() so the retry reaches the
        // server.
        System.setProperty("https.proxyPort", String.valueOf(server.port()));
        save(update);
        Backend.waitFor(() -> form() == null);

        // The stored detail confirms the update: the new date and DISPENDIK, the unit that
        // pendidikan left.
        String id = RestApi.usulan().get(Backend.NIP).blockingFirst().get(0).getId();
        UsulanDetail detail = RestApi.usulan().detail(id).blockingFirst();
        assertEquals("1 - 10 - 2019", detail.getTmtSkLama());
        assertEquals("DISPENDIK", detail.getKodesatker());
    }

    @Test
    public void closingTheScreenCancelsWhatIsPending() throws InterruptedException {
        // the list and the period check are still on the server when the screen closes
        synchronized (server) {
            Robolectric.buildActivity(UsulanPangkatActivity.class).setup().pause().stop().destroy();
        }
        // Runs the main looper long enough for late answers to arrive, and fails on anything the
        // app threw.
        Backend.settle();

        // a tapped row's form is due a second after its detail arrives; the screen closes first
        IsianUsulanPangkatDialogFragment form = filledForm();
        save(form);
        // A fresh screen lists the saved proposal; tapping its row starts the detail request.
        ActivityController<UsulanPangkatActivity> controller = Robolectric.buildActivity(UsulanPangkatActivity.class).setup();
        activity = controller.get();
        Backend.waitFor(() -> list().getAdapter().getItemCount() == 1);
        list().measure(0, 0);
        list().layout(0, 0, 1000, 1000);
        list().getChildAt(0).performClick();
        // Same 15 s deadline as waitFor.
        long end = System.currentTimeMillis() + 15000;
        // Idles until the main looper holds a task at least 500 ms ahead, taken as the delayed
        // form opening posted after the detail arrived.
        while (shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().toMillis() < SystemClock.uptimeMillis() + 500) {
            assertTrue("the detail did not arrive", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Destroyed before that delayed task runs; settle then runs past it, and the progress
        // dialog must be closed.
        controller.pause().stop().destroy();
        Backend.settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void failedSaveIsShownAndTheFormStays() {
        IsianUsulanPangkatDialogFragment form = filledForm();
        // Offline before the first save, so a new proposal's failure comes as a toast.
        Backend.offline();
        save(form);
        Backend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("Failed to connect"));
        // The progress bar is hidden again and the form stays.
        assertEquals(android.view.View.GONE, form.requireView().findViewById(R.id.progress_bar_isian_usulan_pangkat).getVisibility());
        assertNotNull(form());
    }

    @Test
    public void closingTheFormWhileItLoadsCancelsTheLoads() {
        open();
        // The first tap is repeated until the period check has answered; that form is dismissed
        // once it opens.
        tapAddUntil(() -> form() != null);
        form().dismiss();
        activity.getSupportFragmentManager().executePendingTransactions();
        // The second tap and the dismissal both happen while this thread holds the server's
        // monitor, so the form closes with its loads still pending.
        synchronized (server) {
            Backend.click(activity.findViewById(R.id.fab_usulan_pangkat));
            activity.getSupportFragmentManager().executePendingTransactions();
            form().dismiss();
            activity.getSupportFragmentManager().executePendingTransactions();
        }
        Backend.settle();
    }

    @Test
    public void failedPeriodCheckIsShown() {
        // Offline before the screen exists, so each request it makes fails.
        Backend.offline();
        activity = Robolectric.buildActivity(UsulanPangkatActivity.class).setup().get();
        // the list's failures (on create and on resume) and the period check's
        Backend.waitFor(() -> ShadowToast.shownToastCount() == 3);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed to connect"));
    }
}
