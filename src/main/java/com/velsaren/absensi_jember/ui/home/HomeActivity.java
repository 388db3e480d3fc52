/*
 * The activity builds the network service and repository, hands them to HomePresenter and then
 * acts as its view. The presenter calls init once from onAttach, and each refresh (on resume or
 * swipe) pushes the clock, employee, work hours and log into the layout. The attendance button
 * goes through the presenter, which opens the location dialog. A re-record button appears only
 * while no "dataset" value is stored and launches the face recognizer, whose result arrives in
 * onActivityResult. Subscriptions reported by the presenter share one CompositeDisposable, which
 * is cleared together with the clock in onDestroy.
 */
package com.velsaren.absensi_jember.ui.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsaren.absensi_jember.R;
import com.velsaren.absensi_jember.RiwayatJamActivity;
import com.velsaren.absensi_jember.databinding.ActivityHomeBinding;
import com.velsaren.absensi_jember.models.Jamkerja;
import com.velsaren.absensi_jember.models.LogAbsensi;
import com.velsaren.absensi_jember.models.Pegawai;
import com.velsaren.absensi_jember.network.NetworkModule;
import com.velsaren.absensi_jember.network.NetworkService;
import com.velsaren.absensi_jember.network.services.AbsensiService;
import com.velsaren.absensi_jember.repositories.HomeRepository;
import com.velsaren.absensi_jember.ui.recognizer.FaceRecognizerActivity;
import com.velsaren.absensi_jember.utils.DateUtils;
import com.velsaren.absensi_jember.utils.UtilPreferences;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import retrofit2.Retrofit;

import java.util.List;
import java.util.Locale;

public class HomeActivity extends AppCompatActivity implements HomeContract.View, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Tags face-recognizer launches; onActivityResult acts only on results carrying it.
     */
    private static final int REQUEST_CODE = 1002;
    private HomeContract.Presenter presenter;
    /**
     * Collects every subscription the presenter hands over, so onDestroy can cancel all pending
     * requests at once.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();
    private ActivityHomeBinding binding;
    private LogAbsensiAdapter logAdapter;
    private String NIP_PEGAWAI;
    /**
     * Null means no dataset is stored, which is what shows the re-record button.
     */
    private String cekdataset;
    private AlertDialog.Builder alertBuilder;
    /**
     * The error dialog last shown; onErrorDialog checks it so that only one is on screen at a
     * time.
     */
    private AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        UtilPreferences preferences = new UtilPreferences(HomeActivity.this);
        Retrofit retrofit = NetworkModule.provideRetrofit(NetworkModule.provideHttpClient());
        AbsensiService service = NetworkService.provideAbsensiService(retrofit);
        NIP_PEGAWAI = preferences.getString("key_id_",null);

        HomeRepository repository = new HomeRepository(service, preferences.getString("key_id_",null));
        logAdapter = new LogAbsensiAdapter();
        presenter = new HomePresenter(this, repository);
        // onAttach stores the "yyyy-MM-dd" date the presenter later uses to request the log, and
        // calls init synchronously. Listeners and the permission request are therefore set up
        // before onResume runs the first refresh.
        presenter.onAttach(DateUtils.getCurrentDate("yyyy-MM-dd"));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume reloads the data after returning from the recognizer or
        // another screen.
        presenter.refresh();
        android.content.SharedPreferences sp = getApplicationContext().getSharedPreferences(
                "sipekat_jember", MODE_PRIVATE);
        cekdataset = sp.getString("dataset",null);
        // Checked on each resume, so the button disappears once a dataset has been stored.
        if(cekdataset == null){
            binding.layoutDashboard.dashboardActionRekamUlang.setVisibility(View.VISIBLE);
            binding.layoutDashboard.dashboardActionRekamUlang.setOnClickListener(view -> {
                // Launched for a result with REQUEST_CODE so that onActivityResult receives the
                // outcome.
                FaceRecognizerActivity.start(HomeActivity.this,1,0,REQUEST_CODE);
            });
        }else{
            binding.layoutDashboard.dashboardActionRekamUlang.setVisibility(View.GONE);
        }
    }

    @Override
    public void init() {
        binding.swipeRefresh.setOnRefreshListener(this);
        binding.toolbar.setNavigationOnClickListener(view -> finish());
        binding.toolbar.setTitle(null);
        // Adapter and layout manager are attached after 500 ms. Log entries delivered earlier are
        // already held in the adapter's list and appear once it is attached.
        binding.recyclerviewLog.postDelayed(() -> {
            binding.recyclerviewLog.setAdapter(logAdapter);
            binding.recyclerviewLog.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        }, 500);

        binding.menuKehadiran.setOnClickListener(v -> startActivity(new Intent(HomeActivity.this, RiwayatJamActivity.class)));

        // The builder is created here and reused by onErrorDialog, so init must run before any
        // error is reported. Because it is not cancelable, the dialog closes only through its
        // button.
        alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setCancelable(false);
        if(alertDialog!=null && alertDialog.isShowing()){
            alertDialog.dismiss();
        }
        // Results are ignored, so denied permissions are not handled here; a needed rationale lets
        // the request go on.
        Dexter.withContext(this)
                .withPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        permissionToken.continuePermissionRequest();
                    }
                }).check();
    }

    @Override
    public void onProvideDataset(boolean exist) {
        // Whatever exist says, the attendance button is wired to the presenter, which calls back
        // onActionClickAbsensi.
        binding.layoutDashboard.dashboardActionAbsensi.setOnClickListener(view -> presenter.setActionClickAbsensi());
    }

    @Override
    public void onStoreDisposable(Disposable disposable) {
        this.disposable.add(disposable);
    }

    @Override
    public void onProvideLog(List<LogAbsensi> list) {
        logAdapter.setList(list);
    }

    @Override
    public void displayTime(String time) {
        binding.layoutDashboard.textJudul.setText(time);
    }

    @Override
    public void onProvidePegawai(Pegawai pegawai) {
        binding.layoutDashboard.txtNama.setText(pegawai.getNama());
        binding.layoutDashboard.txtNip.setText(String.format(Locale.getDefault(), "NIP. %s", pegawai.getNip()));
    }

    @Override
    public void onProvideJamKerja(Jamkerja jamKerja) {
        // Reformats the "yyyy-MM-dd" work date into a long form with weekday and month name.
        binding.layoutDashboard.txtTanggalKerja.setText(DateUtils.getDateFromString("yyyy-MM-dd", "EEEE, d MMMM yyyy", jamKerja.getTanggal()));
        // On a holiday a single text is shown; otherwise it shows the check-in and check-out
        // windows, each as start and end time.
        binding.layoutDashboard.txtJamKerja.setText(jamKerja.isLibur() ? "Absensi Libur" : String.format(Locale.getDefault(), "\nAbsen Datang :\n%s s/d %s \n\nAbsen Pulang :\n%s s/d %s", jamKerja.getMasukAwal(), jamKerja.getMasukAkhir(), jamKerja.getPulangAwal(), jamKerja.getPulangAkhir()));

        // Re-enabled first because an earlier refresh may have disabled it; codes 4 to 6 disable
        // it again.
        binding.layoutDashboard.dashboardActionAbsensi.setEnabled(true);
        binding.layoutDashboard.dashboardActionAbsensi.setText(jamKerja.getStatus().getTitle());
        // Code 1 gets the primary style and codes 2 and 3 the accent style. Codes 4 to 6 are
        // disabled and greyed. Any other code leaves the button enabled with its previous
        // background.
        switch (jamKerja.getStatus().getCode()){
            case 1:
                binding.layoutDashboard.dashboardActionAbsensi.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_primary, null));
                break;
            case 2:
            case 3:
                binding.layoutDashboard.dashboardActionAbsensi.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_accent, null));
                break;
            case 4:
            case 5:
            case 6:
                binding.layoutDashboard.dashboardActionAbsensi.setEnabled(false);
                binding.layoutDashboard.dashboardActionAbsensi.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_disable, null));
                break;
            default:
                break;
        }
    }

    @Override
    public void onActionClickAbsensi() {
        LokasiAbsensiDialog.newInstance()
                .show(getSupportFragmentManager(), "LokasiAbsensiDialog");
    }

    @Override
    public void onErrorDialog(String message) {
        // While an error dialog is showing, further messages are dropped, so failures from both
        // requests produce a single dialog.
        if(alertDialog!=null && alertDialog.isShowing()){
            return;
        }
        alertBuilder.setTitle("Terjadi Kesalahan!").setMessage(message).setPositiveButton("Oke", (dialogInterface, i) -> dialogInterface.dismiss());
        alertDialog = alertBuilder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // rekam ulang wajah mode
                    int facing = data.getIntExtra("use_facing",0);
                    // The facing extra defaults to 0. A value of 0 or 1 relaunches the recognizer
                    // with that value; any other value does nothing.
                    if(facing==0) {
                        FaceRecognizerActivity.start(HomeActivity.this, 1, facing, REQUEST_CODE);
                    }else if(facing==1){
                        FaceRecognizerActivity.start(HomeActivity.this, 1, 1, REQUEST_CODE);
                    }
                } else {
                    // Only a successful result without data leads to the success toast and rewires
                    // the attendance button.
                    Toast.makeText(this, "Berhasil merekam wajah, Anda dapat melakukan Absensi sekarang!", Toast.LENGTH_LONG).show();
                    binding.layoutDashboard.dashboardActionAbsensi.setOnClickListener(view -> presenter.setActionClickAbsensi());
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing cancels pending requests so their callbacks cannot reach the destroyed views.
        // onDetach stops the clock, which would otherwise keep reposting itself.
        disposable.clear();
        presenter.onDetach();
    }

    @Override
    public void onRefresh() {
        // A swipe runs the same refresh as onResume.
        presenter.refresh();
    }

    @Override
    public void onRefresh(boolean refreshing) {
        // The presenter turns the spinner on when the employee request starts, and off after the
        // log loads or after either request fails.
        binding.swipeRefresh.setRefreshing(refreshing);
    }
}
