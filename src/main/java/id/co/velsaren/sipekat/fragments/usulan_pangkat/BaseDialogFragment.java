/*
 * Shared base for a full-screen form dialog that either creates or updates an
 * UsulanKenaikanPangkat record. Calling setDataDetail before the save button is pressed switches
 * it to update mode, so saving passes that record to onActionUpdate instead of calling
 * onActionCreate. Subclasses fill NiceSpinner options through setSpinnerJenisKenaikan and
 * setSpinnerPangkat, which fetch lists from RestApi on an IO thread, handle results on the main
 * thread, and call onSetDetail once a list is attached in update mode. onProcessSave and
 * onProcessUpdate send the record as Gson JSON and call onDismissAfterSave on success. Every
 * subscription goes into one CompositeDisposable that onDestroy clears.
 */
package id.co.velsaren.sipekat.fragments.usulan_pangkat;

import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;

import id.co.velsaren.sipekat.R;
import id.co.velsaren.sipekat.helpers.GlobalSharedPreferences;
import id.co.velsaren.sipekat.models.JenisKenaikan;
import id.co.velsaren.sipekat.models.PangkatGolongan;
import id.co.velsaren.sipekat.models.ResponseData;
import id.co.velsaren.sipekat.models.ResponseList;
import id.co.velsaren.sipekat.models.SatuanKerja;
import id.co.velsaren.sipekat.models.UsulanKenaikanPangkat;
import id.co.velsaren.sipekat.rest_service.RestApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.SpinnerTextFormatter;
import org.jetbrains.annotations.NotNull;

abstract class BaseDialogFragment extends DialogFragment {

    @BindView(R.id.toolbar_dialog_isian_usulan_pangkat)
    protected Toolbar toolbar;

    @BindView(R.id.progress_bar_isian_usulan_pangkat)
    protected ProgressBar progressBar;

    /**
     * Filled only by onResultSatuanKerja, so it stays empty until that request delivers; the
     * getter hands out this same list object, not a copy.
     */
    private final List<SatuanKerja> satuanKerjaList = new ArrayList<>();
    private Unbinder unbinder;
    /**
     * Holds every request subscription from this class so onDestroy can cancel them all at once.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Created in onViewCreated, so setMessageError must not be called before the view exists.
     */
    private AlertDialog.Builder alertBuilder;
    private AlertDialog alert;

    /**
     * Only setDataDetail sets this to true, and nothing sets it back to false.
     */
    private boolean isDialogUpdate = false;
    /**
     * Starts as an empty record so the setters below can write into it before any detail is
     * supplied.
     */
    private UsulanKenaikanPangkat dataDetail = new UsulanKenaikanPangkat();

    @OnClick(R.id.isian_usulan_save)
    void actionSave() {
        if (isDialogUpdate)
            onActionUpdate(dataDetail);
        else onActionCreate();
    }

    abstract void onActionCreate();

    abstract void onActionUpdate(UsulanKenaikanPangkat kenaikanPangkat);

    abstract void onDismissAfterSave();

    abstract void onSetDetail(UsulanKenaikanPangkat data);

    List<SatuanKerja> getSatuanKerjaList() {
        return this.satuanKerjaList;
    }

    /**
     * These setters write into whichever record dataDetail currently points to; after
     * setDataDetail, that is the caller's own object.
     */
    public void setPangkat(String value) {
        dataDetail.setPangkatLama(value);
    }

    public void setGolongan(String value) {
        dataDetail.setGolonganLama(value);
    }

    void setJenisKenaikan(String value) {
        dataDetail.setJenisKPBaru(value);
    }

    public void setDataDetail(UsulanKenaikanPangkat data) {
        // The reference is stored as is, so later edits through the setters change the caller's
        // object.
        dataDetail = data;
        isDialogUpdate = true;
    }

    boolean getIsDialogUpdate() {
        return isDialogUpdate;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_isian_usulan_pangkat, container, false);
        // The Unbinder is kept so onDestroy can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the dialog is built in onCreateDialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_AppCompat_Light_NoActionBar_FullScreen);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The toolbar's navigation button closes the dialog without saving.
        toolbar.setNavigationOnClickListener(v -> dismiss());
        initBuilder();
        // The satuan kerja list is requested every time the view is created, with no cache.
        onResultSatuanKerja();
    }

    private void initBuilder() {
        // Throws if the fragment is not attached to a context at this point.
        alertBuilder = new AlertDialog.Builder(Objects.requireNonNull(getContext()));
        alertBuilder.setCancelable(false);
    }

    /**
     * Reuses the single builder, so each call overwrites its title, message and button and then
     * creates and shows a new alert; because the builder is non-cancelable, only the button closes
     * it.
     */
    void setMessageError(String msg) {
        alertBuilder.setTitle("Terjadi Kesalahan");
        alertBuilder.setMessage(msg);
        alertBuilder.setPositiveButton("Oke", (dialog, which) -> dialog.dismiss());
        alert = alertBuilder.create();
        alert.show();
    }

    /**
     * The response is kept from onNext and handled only in onComplete; an error response or a
     * failed request shows a toast and leaves the spinner unchanged.
     */
    void setSpinnerJenisKenaikan(NiceSpinner ns) {
        RestApi.user().jenisKenaikanPangkat()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseList<JenisKenaikan>>() {
                    private ResponseList<JenisKenaikan> jenisKenaikanResponseList;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(ResponseList<JenisKenaikan> t) {
                        jenisKenaikanResponseList = t;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        if (jenisKenaikanResponseList.isError()) {
                            Toast.makeText(getContext(), jenisKenaikanResponseList.getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            // Both the dropdown rows and the selected value show the item's name.
                            ns.setSpinnerTextFormatter((SpinnerTextFormatter<JenisKenaikan>) kenaikan -> new SpannableString(kenaikan.getName()));
                            ns.setSelectedTextFormatter((SpinnerTextFormatter<JenisKenaikan>) kenaikan -> new SpannableString(kenaikan.getName()));
                            ns.attachDataSource(jenisKenaikanResponseList.getList());
                            // Each spinner loader calls this on its own success, so a subclass
                            // that loads both spinners gets onSetDetail called once per load, each
                            // time after that list is attached.
                            if (isDialogUpdate)
                                onSetDetail(dataDetail);
                        }
                    }
                });
    }

    void setSpinnerPangkat(NiceSpinner ns) {
        RestApi.user().pangkatGolongan()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseList<PangkatGolongan>>() {
                    private ResponseList<PangkatGolongan> pangkatGolonganResponseList;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(ResponseList<PangkatGolongan> t) {
                        pangkatGolonganResponseList = t;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        if (pangkatGolonganResponseList.isError()) {
                            Toast.makeText(getContext(), pangkatGolonganResponseList.getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            // A PangkatGolongan stored in shared preferences under this key is
                            // inserted at index 0, ahead of the server entries; nothing removes a
                            // matching server entry.
                            final PangkatGolongan pangkatGolongan = GlobalSharedPreferences.with(getContext()).getObject("key_pangkat_golongan", PangkatGolongan.class);
                            if (pangkatGolongan != null)
                                pangkatGolonganResponseList.getList().add(0, pangkatGolongan);
                            ns.setSpinnerTextFormatter((SpinnerTextFormatter<PangkatGolongan>) golongan -> new SpannableString(golongan.getName()));
                            ns.setSelectedTextFormatter((SpinnerTextFormatter<PangkatGolongan>) golongan -> new SpannableString(golongan.getName()));
                            ns.attachDataSource(pangkatGolonganResponseList.getList());
                            if (isDialogUpdate)
                                onSetDetail(dataDetail);
                        }
                    }
                });
    }

    @Deprecated
    void setSpinnerPendidikan(NiceSpinner ns) {
        // Builds a fixed list of eleven entries keyed "1" to "11"; only the name is shown in the
        // spinner.
        final List<Pendidikan> pendidikanList = new ArrayList<>();
        pendidikanList.add(new Pendidikan("1", "SD"));
        pendidikanList.add(new Pendidikan("2", "SLTP"));
        pendidikanList.add(new Pendidikan("3", "SLTA"));
        pendidikanList.add(new Pendidikan("4", "D I"));
        pendidikanList.add(new Pendidikan("5", "D II"));
        pendidikanList.add(new Pendidikan("6", "D III"));
        pendidikanList.add(new Pendidikan("7", "D IV"));
        pendidikanList.add(new Pendidikan("8", "S1"));
        pendidikanList.add(new Pendidikan("9", "S2"));
        pendidikanList.add(new Pendidikan("10", "S3"));
        pendidikanList.add(new Pendidikan("11", "TAK DIKENAL"));
        ns.setSpinnerTextFormatter((SpinnerTextFormatter<Pendidikan>) pendidikan -> new SpannableString(pendidikan.getName()));
        ns.setSelectedTextFormatter((SpinnerTextFormatter<Pendidikan>) pendidikan -> new SpannableString(pendidikan.getName()));
        ns.attachDataSource(pendidikanList);
    }

    @Deprecated
    void setSpinnerTahun(NiceSpinner ns) {
        final List<String> years = new ArrayList<>();

        // Adds years from 1970 up to two less than the current year, inclusive; if that bound is
        // below 1970, the list is empty.
        for (int i = 1970; i < Calendar.getInstance().get(Calendar.YEAR) - 1; i++) {
            years.add(String.valueOf(i));
        }

        ns.attachDataSource(years);
    }

    /**
     * Fills satuanKerjaList from the server and hides the progress bar when the request finishes,
     * whether it succeeds or fails.
     */
    private void onResultSatuanKerja() {
        RestApi.user().satuanKerja()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<SatuanKerja>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(@NotNull List<SatuanKerja> satuanKerja) {
                        // Clearing first means each emission replaces the contents, so repeated
                        // results do not pile up.
                        satuanKerjaList.clear();
                        satuanKerjaList.addAll(satuanKerja);
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        // The toast is guarded in case showing it fails.
                        try {
                            Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        } catch (Exception ex) {
                            Log.d(getTag(), "onError: " + e.getMessage());
                        }
                        //Mendismiss Progress Bar
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {
                        //Mendismiss Progress Bar
                        try {
                            progressBar.setVisibility(View.GONE);
                        } catch (Exception e) {
                            Toast.makeText(getContext(), "Coba Ulangi kembali : " + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                });
    }

    /**
     * The parameter shadows the dataDetail field, so the object passed in is sent, whichever
     * record the dialog holds.
     */
    void onProcessSave(UsulanKenaikanPangkat dataDetail) {
        RestApi.usulan().save(new Gson().toJson(dataDetail))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData<UsulanKenaikanPangkat>>() {
                    private ResponseData<UsulanKenaikanPangkat> responseData;

                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        disposable.add(d);
                        // The progress bar shows from subscription until onComplete or onError
                        // hides it.
                        progressBar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(@NotNull ResponseData<UsulanKenaikanPangkat> value) {
                        responseData = value;
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        progressBar.setVisibility(View.GONE);
                        // On an error response the message is shown and the dialog stays open;
                        // only success calls onDismissAfterSave.
                        if (responseData.isError()) {
                            try {
                                Toast.makeText(getContext(), responseData.getMessage(), Toast.LENGTH_SHORT).show();
                            } catch (Exception ex) {
                                Log.d(getTag(), "onComplete: " + responseData.getMessage());
                            }
                        } else onDismissAfterSave();
                    }
                });
    }

    /**
     * Follows the same flow as onProcessSave, but sends the request to the update endpoint and
     * reports failures in a blocking alert through setMessageError rather than a toast.
     */
    void onProcessUpdate(UsulanKenaikanPangkat dataDetail) {
        RestApi.usulan().update(new Gson().toJson(dataDetail))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData<UsulanKenaikanPangkat>>() {
                    private ResponseData<UsulanKenaikanPangkat> responseData;

                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        disposable.add(d);
                        progressBar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(@NotNull ResponseData<UsulanKenaikanPangkat> value) {
                        responseData = value;
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        progressBar.setVisibility(View.GONE);
                        setMessageError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        progressBar.setVisibility(View.GONE);
                        if (responseData.isError()) {
                            try {
                                setMessageError(responseData.getMessage());
                            } catch (Exception ex) {
                                Log.d(getTag(), "onComplete: " + responseData.getMessage());
                            }
                        } else onDismissAfterSave();
                    }
                });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // FLAG_FULLSCREEN is set on the dialog's window so it covers the whole screen.
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        Objects.requireNonNull(dialog.getWindow())
                .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();

        if (dialog != null) {
            // The window is stretched to full width and height each time the fragment starts; this
            // is skipped when there is no dialog.
            Objects.requireNonNull(dialog.getWindow())
                    .setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onDestroy() {
        // Runs in onDestroy rather than onDestroyView, so the bound views stay assigned until the
        // fragment itself is destroyed.
        super.onDestroy();
        // Requests still running are cancelled before their views are unbound.
        disposable.clear();
        unbinder.unbind();
    }

    /**
     * A non-static inner class, so each instance holds a reference to the enclosing fragment.
     */
    class Pendidikan {
        private final String key;
        private final String name;

        Pendidikan(String key, String name) {
            this.key = key;
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public String getKey() {
            return key;
        }
    }
}
