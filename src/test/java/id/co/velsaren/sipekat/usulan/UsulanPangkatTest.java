package id.co.velsaren.sipekat.usulan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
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

import org.angmarch.views.NiceSpinner;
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
public class UsulanPangkatTest {
    private UsulanPangkatActivity activity;

    @Before
    public void setUp() {
        Backend.start();
        Backend.session(RuntimeEnvironment.getApplication());
    }

    private void open() {
        activity = Robolectric.buildActivity(UsulanPangkatActivity.class).setup().get();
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
        Backend.click(activity.findViewById(R.id.fab_usulan_pangkat));
        Backend.waitFor(() -> loaded(form()));
        return form();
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
        SpinnerDialogBottomSheet sheet = (SpinnerDialogBottomSheet) form.getChildFragmentManager().getFragments().get(0);
        RecyclerView units = sheet.requireView().findViewById(R.id.spinner_dialog_recyclerview);
        assertEquals(4, units.getAdapter().getItemCount());
        ((EditText) sheet.requireView().findViewById(R.id.spinner_dialog_search)).setText(search);
        assertEquals(expectedRows, units.getAdapter().getItemCount());
        units.measure(0, 0);
        units.layout(0, 0, 1000, 1000);
        units.getChildAt(0).performClick();
        Backend.waitFor(() -> form.getChildFragmentManager().getFragments().isEmpty());
    }

    private void setTmt(IsianUsulanPangkatDialogFragment form, int year, int month, int day) {
        Backend.click(form.requireView().findViewById(R.id.isian_usulan_tmt_pangkat_saat_ini));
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
        assertEquals(0, list().getAdapter().getItemCount());
        IsianUsulanPangkatDialogFragment form = openForm();
        assertEquals(DateUtils.periode(), ((EditText) form.requireView().findViewById(R.id.isian_usulan_periode)).getText().toString());
        setTmt(form, 2020, 3, 15);
        assertEquals("15 - 4 - 2020", ((EditText) form.requireView().findViewById(R.id.isian_usulan_tmt_pangkat_saat_ini)).getText().toString());
        chooseUnit(form, "dinas", 2);
        assertEquals("Dinas Kesehatan", ((TextView) form.requireView().findViewById(R.id.isian_usulan_select_satket)).getText().toString());
        save(form);
        Backend.waitFor(() -> form() == null && list().getAdapter().getItemCount() == 1);

        list().measure(0, 0);
        list().layout(0, 0, 1000, 1000);
        assertEquals("MENUNGGU", ((TextView) list().getChildAt(0).findViewById(R.id.item_usulan_label_status)).getText().toString());
        assertEquals("Penata Muda III/a", ((TextView) list().getChildAt(0).findViewById(R.id.item_usulan_txt_pangkat_golongan)).getText().toString());
    }

    @Test
    public void formChecksFieldsInOrder() {
        open();
        IsianUsulanPangkatDialogFragment form = openForm();
        EditText tmt = form.requireView().findViewById(R.id.isian_usulan_tmt_pangkat_saat_ini);
        save(form);
        assertEquals("TMT Pangkat Saat Ini harus terisi", ShadowToast.getTextOfLatestToast());
        tmt.setText("2020-04-15");
        save(form);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Format Tanggal tidak sesuai"));
        tmt.setText("15 - 04 - 2020");
        save(form);
        assertEquals("Satuan Kerja belum dipilih", ShadowToast.getTextOfLatestToast());
        chooseUnit(form, "", 4);
        RuntimeEnvironment.getApplication().getSharedPreferences("SharedPreferences", 0).edit().remove("key_nama_").commit();
        IsianUsulanPangkatDialogFragment again = reopen();
        again.onSelected(new id.co.velsaren.sipekat.models.SpinnerDialog("BKD", "Badan Kepegawaian Daerah"));
        ((EditText) again.requireView().findViewById(R.id.isian_usulan_tmt_pangkat_saat_ini)).setText("15 - 04 - 2020");
        save(again);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Silahkan Login kembali"));
    }

    private IsianUsulanPangkatDialogFragment reopen() {
        form().dismiss();
        Backend.waitFor(() -> form() == null);
        return openForm();
    }

    @Test
    public void secondProposalInPeriodIsRefused() {
        open();
        IsianUsulanPangkatDialogFragment form = openForm();
        setTmt(form, 2020, 3, 15);
        chooseUnit(form, "", 4);
        save(form);
        Backend.waitFor(() -> form() == null);

        // a second save of the same period from an open form is refused by the server; the form stays
        IsianUsulanPangkatDialogFragment second = new IsianUsulanPangkatDialogFragment();
        second.show(activity.getSupportFragmentManager(), null);
        Backend.waitFor(() -> loaded(second));
        setTmt(second, 2021, 0, 2);
        second.onSelected(new id.co.velsaren.sipekat.models.SpinnerDialog("BKD", "Badan Kepegawaian Daerah"));
        save(second);
        Backend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("Anda sudah mengajukan"));
        assertNotNull(form());

        // and the list screen, opened again, warns before the form opens
        activity = Robolectric.buildActivity(UsulanPangkatActivity.class).setup().get();
        Backend.waitFor(() -> list().getAdapter().getItemCount() == 1);
        Backend.click(activity.findViewById(R.id.fab_usulan_pangkat));
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString().startsWith("Anda sudah mengajukan"));
        assertTrue(form() == null);
    }

    @Test
    public void tappingARowUpdatesTmtAndUnit() {
        open();
        IsianUsulanPangkatDialogFragment form = openForm();
        setTmt(form, 2020, 3, 15);
        chooseUnit(form, "", 4);
        save(form);
        Backend.waitFor(() -> form() == null && list().getAdapter().getItemCount() == 1);
        list().measure(0, 0);
        list().layout(0, 0, 1000, 1000);
        list().getChildAt(0).performClick();
        Backend.waitFor(() -> form() != null && form().getView() != null
                && "15 - 4 - 2020".equals(((EditText) form().requireView().findViewById(R.id.isian_usulan_tmt_pangkat_saat_ini)).getText().toString()));
        IsianUsulanPangkatDialogFragment update = form();
        assertEquals("Badan Kepegawaian Daerah", ((TextView) update.requireView().findViewById(R.id.isian_usulan_select_satket)).getText().toString());
        setTmt(update, 2019, 9, 1);
        chooseUnit(update, "pendidikan", 1);
        save(update);
        Backend.waitFor(() -> form() == null);

        String id = RestApi.usulan().get(Backend.NIP).blockingFirst().get(0).getId();
        UsulanDetail detail = RestApi.usulan().detail(id).blockingFirst();
        assertEquals("1 - 10 - 2019", detail.getTmtSkLama());
        assertEquals("DISPENDIK", detail.getKodesatker());
    }
}
