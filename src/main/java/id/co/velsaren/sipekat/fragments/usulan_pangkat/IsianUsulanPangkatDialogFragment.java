/*
 * Collects and submits a rank-promotion proposal in a dialog built on BaseDialogFragment.
 * onViewCreated reads the user's NIP and name from shared preferences, fills the spinners and
 * registers listeners. Spinner picks and the work-unit bottom sheet then update values held here
 * or in the base class. onActionCreate checks the inputs, copies them into a new
 * UsulanKenaikanPangkat and passes it to onProcessSave, while onActionUpdate copies the editable
 * fields into an existing record for onProcessUpdate. onSetDetail fills the form from a record,
 * and onDismissAfterSave notifies the optional OnDismisDialog listener and closes the dialog.
 */
package id.co.velsaren.sipekat.fragments.usulan_pangkat;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;

import id.co.velsaren.sipekat.R;
import id.co.velsaren.sipekat.fragments.spinner_dialog.SpinnerDialogBottomSheet;
import id.co.velsaren.sipekat.fragments.spinner_dialog.SpinnerDialogListener;
import id.co.velsaren.sipekat.helpers.GlobalSharedPreferences;
import id.co.velsaren.sipekat.models.JenisKenaikan;
import id.co.velsaren.sipekat.models.PangkatGolongan;
import id.co.velsaren.sipekat.models.SatuanKerja;
import id.co.velsaren.sipekat.models.SpinnerDialog;
import id.co.velsaren.sipekat.models.UsulanKenaikanPangkat;
import id.co.velsaren.sipekat.utils.DateUtils;
import id.co.velsaren.sipekat.utils.SpinnerDialogUtils;

import java.util.Calendar;
import java.util.Objects;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.OnSpinnerItemSelectedListener;

public class IsianUsulanPangkatDialogFragment extends BaseDialogFragment
        implements SpinnerDialogListener {

    /**
     * Filled by initVariable, where "0" is the fallback when the preference key is absent;
     * onActionCreate treats a NAMA of "0" as not logged in.
     */
    private String NIP;
    private String NAMA;

    /**
     * One bottom sheet instance is reused for every work-unit pick, and its result comes back
     * through onSelected because onViewCreated registers this fragment as its listener.
     */
    private SpinnerDialogBottomSheet spinnerDialog = new SpinnerDialogBottomSheet();

    @BindView(R.id.isian_usulan_periode)
    protected TextInputEditText edtPeriode;
    @BindView(R.id.isian_usulan_spinner_jenis)
    protected NiceSpinner spinnerJenisPangkat;
    @BindView(R.id.isian_usulan_spinner_pangkat_saat_ini)
    protected NiceSpinner spinnerPangkatSaatIni;
    @BindView(R.id.isian_usulan_spinner_pendidikan_terakhir)
    protected NiceSpinner spinnerPendidikanTerakhir;
    @BindView(R.id.isian_usulan_spinner_tahun_lulus)
    protected NiceSpinner spinnerTahunLulus;
    @BindView(R.id.isian_usulan_tmt_pangkat_saat_ini)
    protected TextInputEditText edtTmtPangkatSaatIni;
    @BindView(R.id.isian_usulan_select_satket)
    protected TextView selectSatuanKerja;


    /**
     * Stays null until a work unit is picked or prefilled; onActionCreate refuses to build a
     * proposal while it or its code is null.
     */
    private SatuanKerja satuanKerjaSelected = null;

    /**
     * Optional; onDismissAfterSave skips the callback when it is null.
     */
    private OnDismisDialog onDismisDialog;
    /**
     * The cast assumes the spinner holds JenisKenaikan items, and the chosen name is handed to
     * setJenisKenaikan.
     */
    private OnSpinnerItemSelectedListener selectedListenerJenisPangkat = (parent, view, position, id) -> {
        JenisKenaikan selected = (JenisKenaikan) parent.getItemAtPosition(position);
        setJenisKenaikan(selected.getName());
    };

    /**
     * Splits the chosen PangkatGolongan into its rank and group and stores each one separately.
     */
    private OnSpinnerItemSelectedListener selectedListenerPangkatGolongan = (parent, view, position, id) -> {
        PangkatGolongan selected = (PangkatGolongan) parent.getItemAtPosition(position);
        setPangkat(selected.getPangkat());
        setGolongan(selected.getGolongan());
    };

    @OnClick(R.id.isian_usulan_tmt_pangkat_saat_ini)
    void onActionOpenDialogDatePicker() {
        setDialogDatePicker();
    }

    @OnClick(R.id.isian_usulan_select_satket)
    void onActionSelect() {
        // With an empty list the sheet is not opened, so the tap does nothing.
        if (!getSatuanKerjaList().isEmpty()) {
            spinnerDialog.setTitle("Pilih Satuan Kerja");
            spinnerDialog.setList(SpinnerDialogUtils.convert(getSatuanKerjaList()));
            spinnerDialog.show(getChildFragmentManager(), spinnerDialog.getTag());
            // The sheet's progress bar is hidden one second after showing, through a Handler on
            // the current thread's looper.
            new Handler().postDelayed(() -> spinnerDialog.setProgressBar(false), 1000);
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initVariable();
        // Only a new proposal gets the current period; in update mode the field is left for
        // setFieldDetail to fill.
        if (!getIsDialogUpdate()) {
            edtPeriode.setText(DateUtils.periode());
        }
        edtTmtPangkatSaatIni.setFocusable(true);
        // Without this registration, picks made in the work-unit sheet would never reach
        // onSelected.
        spinnerDialog.setListener(this);
        setSpinnerJenisKenaikan(spinnerJenisPangkat);
        setSpinnerPangkat(spinnerPangkatSaatIni);

        spinnerJenisPangkat.setOnSpinnerItemSelectedListener(selectedListenerJenisPangkat);
        spinnerPangkatSaatIni.setOnSpinnerItemSelectedListener(selectedListenerPangkatGolongan);
    }

    private void initVariable() {
        NIP = GlobalSharedPreferences.with(getContext()).getString("key_id_", "0");
        NAMA = GlobalSharedPreferences.with(getContext()).getString("key_nama_", "0");
    }

    public void setOnDismisDialog(OnDismisDialog onDismisDialog) {
        this.onDismisDialog = onDismisDialog;
    }

    /**
     * Opens a picker that starts at today and writes the chosen date as "day - month - year". The
     * month is raised by one because Calendar months count from zero, so index 2 is shown as 3.
     */
    private void setDialogDatePicker() {

        final Calendar mCurrentDate = Calendar.getInstance();
        int mYear = mCurrentDate.get(Calendar.YEAR);
        int mMonth = mCurrentDate.get(Calendar.MONTH);
        int mDay = mCurrentDate.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog mDatePicker = new DatePickerDialog(Objects.requireNonNull(getContext()),
                (view, year, month, dayOfMonth) -> {
                    edtTmtPangkatSaatIni.setText(dayOfMonth
                            + " - " + (month + 1) + " - " + year);
                }, mYear, mMonth, mDay);
        mDatePicker.show();

        // Returning false lets the field's default editor-action handling go ahead; the listener
        // is installed again each time the picker opens.
        edtTmtPangkatSaatIni.setOnEditorActionListener((v, actionId, event) -> false);
    }

    @Override
    void onActionCreate() {
        // The checks run in order and stop at the first failure: an empty TMT date, text that
        // DateUtils.isDate rejects, no work unit or one without a code, then a name of "0".
        if (TextUtils.isEmpty(edtTmtPangkatSaatIni.getText())) {
            Toast.makeText(getContext(), "TMT Pangkat Saat Ini harus terisi", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!DateUtils.isDate(getContext(), edtTmtPangkatSaatIni.getText().toString())) {
            return;
        }

        if (satuanKerjaSelected == null || satuanKerjaSelected.getKodeSatuanKerja() == null) {
            Toast.makeText(getContext(), "Satuan Kerja belum dipilih", Toast.LENGTH_LONG).show();
            return;
        }

        if (NAMA.equals("0")) {
            Toast.makeText(getContext(), "Silahkan Login kembali, untuk menggunakan fitur Tambah Usulan Pangkat", Toast.LENGTH_LONG).show();
            return;
        }

        try {
            // The progress bar is shown before the save; if building the object throws, the catch
            // hides it again and shows a toast.
            progressBar.setVisibility(View.VISIBLE);

            // A new proposal starts with fixed status values, and the user's NIP serves as both
            // its NIP and its last modifier.
            UsulanKenaikanPangkat save = new UsulanKenaikanPangkat();
            save.setNama(NAMA);
            save.setNip(NIP);
            save.setModBy(NIP);
            save.setStatus("0");
            save.setStatusBerkas("kosong");
            save.setKodeSatker(satuanKerjaSelected.getKodeSatuanKerja());
            // The casts assume the spinners hold PangkatGolongan and JenisKenaikan objects; a
            // failed cast or a null field text ends in the catch below.
            save.setPangkatLama(((PangkatGolongan) spinnerPangkatSaatIni.getSelectedItem()).getPangkat());
            save.setGolonganLama(((PangkatGolongan) spinnerPangkatSaatIni.getSelectedItem()).getGolongan());
            save.setJenisKPBaru(((JenisKenaikan) spinnerJenisPangkat.getSelectedItem()).getName());
            save.setPeriode(Objects.requireNonNull(edtPeriode.getText()).toString());
            save.setTmtSkLama(Objects.requireNonNull(edtTmtPangkatSaatIni.getText()).toString());

            onProcessSave(save);


        } catch (Exception e) {
            progressBar.setVisibility(View.GONE);
            Toast.makeText(getContext(), "Terjadi Kesalahan : " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    void onActionUpdate(UsulanKenaikanPangkat data) {
        // An update overwrites only the TMT date, the work-unit code and the modifier; every other
        // field keeps the value already in data.
        data.setTmtSkLama(Objects.requireNonNull(edtTmtPangkatSaatIni.getText()).toString());
        data.setKodeSatker(satuanKerjaSelected.getKodeSatuanKerja());
        data.setModBy(NIP);
        onProcessUpdate(data);
    }

    @Override
    void onSetDetail(UsulanKenaikanPangkat data) {
        setFieldDetail(data);
    }

    private void setFieldDetail(UsulanKenaikanPangkat data) {
        // Reuses the sheet callback so both the label and satuanKerjaSelected are restored from
        // the record.
        onSelected(new SpinnerDialog(data.getKodeSatker(), data.getNamaSatker()));
        edtTmtPangkatSaatIni.setText(data.getTmtSkLama());
        // The spinners only show the stored text here; their selected item is not changed.
        spinnerJenisPangkat.setText(data.getJenisKPBaru());
        // Shown as rank and group joined by a single space.
        spinnerPangkatSaatIni.setText(data.getPangkatLama() + " " + data.getGolonganLama());
        edtPeriode.setText(data.getPeriode());
    }

    @Override
    void onDismissAfterSave() {
        if (onDismisDialog != null) {
            onDismisDialog.onDismis();
        }
        // The listener is told first, then the dialog closes.
        dismiss();
    }

    @Override
    public void onSelected(SpinnerDialog item) {
        selectSatuanKerja.setText(item.getValue());
        satuanKerjaSelected = new SatuanKerja(item.getKey(), item.getValue());
    }

    /**
     * Callback that onDismissAfterSave fires just before it dismisses the dialog.
     */
    public interface OnDismisDialog {
        void onDismis();
    }
}
