/*
 * Attendance screen. It receives a target location and an allowed radius through Intent extras,
 * draws them on the map, and enables the action button only while the latest location update lies
 * within that radius. The button opens face recognition. A successful result without data triggers
 * the presenter's save, whose progress and outcome come back through the View callbacks. Location
 * updates, the map and the mock-location check come from BaseActivity.
 */
package com.velsaren.absensi_jember.ui.absensi;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;

import com.velsaren.absensi_jember.R;
import com.velsaren.absensi_jember.databinding.ActivityAbsensiBinding;
import com.velsaren.absensi_jember.network.NetworkModule;
import com.velsaren.absensi_jember.network.NetworkService;
import com.velsaren.absensi_jember.network.services.AbsensiService;
import com.velsaren.absensi_jember.repositories.AbsensiRepository;
import com.velsaren.absensi_jember.ui.recognizer.FaceRecognizerActivity;
import com.velsaren.absensi_jember.utils.UtilPreferences;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Locale;

import org.osmdroid.util.GeoPoint;

public class AbsensiActivity extends BaseActivity implements AbsensiContract.View {
    /**
     * Request code for face recognition, used both for the first launch and for relaunches from
     * onActivityResult.
     */
    public static final int REQUEST_CODE = 1002;

    private static final String TAG_NAMA = "nama_lokasi";
    private static final String TAG_LATITUDE = "latitude";
    private static final String TAG_LONGITUDE = "longitude";
    private static final String TAG_DISTANCE = "distance";
    private static final String TAG_ID_LOKASI = "id_lokasi";
    private final CompositeDisposable disposable = new CompositeDisposable();
    private ActivityAbsensiBinding binding;
    private ProgressDialog progressDialog;
    private Location locationAbsensi;
    private AbsensiContract.Presenter presenter;
    /**
     * Allowed radius in meters. onUpdateLocation compares it with a meter distance, and addMarker
     * uses it as the circle radius on the map.
     */
    private double DISTANCE;
    private String NAMA_LOKASI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Inflated before super.onCreate because BaseActivity.onCreate calls getIDContentView,
        // which returns binding.getRoot(). Reversing the order would reach a null binding.
        binding = ActivityAbsensiBinding.inflate(getLayoutInflater());

        super.onCreate(savedInstanceState);

        // start() always puts extras, so the else branch only covers launches made another way. In
        // that branch no presenter or target location is created, and the dialog's button closes
        // the screen.
        if (getIntent().getExtras() != null) {
            // Missing extras default to 0; an absent radius leaves a zero-meter tolerance.
            double latitude = getIntent().getDoubleExtra(TAG_LATITUDE, 0);
            double longitude = getIntent().getDoubleExtra(TAG_LONGITUDE, 0);
            DISTANCE = getIntent().getDoubleExtra(TAG_DISTANCE, 0);
            NAMA_LOKASI = getIntent().getStringExtra(TAG_NAMA);

            UtilPreferences pref = new UtilPreferences(this);
            // Both ids are read with a null default and go unchanged into every save request.
            String mesin = pref.getString("mesin_id_", null);
            String satker = pref.getString("satker_id_", null);

            AbsensiService service = NetworkService.provideAbsensiService(
                    NetworkModule.provideRetrofit(NetworkModule.provideHttpClient())
            );
            AbsensiRepository repository = new AbsensiRepository(service, mesin, satker);
            presenter = new AbsensiPresenter(this, repository);
            // onAttach calls back into init(), so the button listener and the progress dialog
            // exist only after the presenter is built.
            presenter.onAttach();

            locationAbsensi = new Location("Lokasi Absensi");
            locationAbsensi.setLatitude(latitude);
            locationAbsensi.setLongitude(longitude);

            addMarker(new GeoPoint(latitude, longitude), NAMA_LOKASI, DISTANCE);
        } else {
            new AlertDialog.Builder(this)
                    .setMessage("Koordinat Lokasi Absensi Anda belum di setting. Harap segera hubungi Administrator untuk setting Lokasi Absensi")
                    .setPositiveButton("Oke", (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                        finish();
                    }).show();
        }
    }

    /**
     * Packs the target name, coordinates and radius in meters into extras under the TAG_ keys that
     * onCreate reads back.
     */
    public static void start(
            Context context,
            String namaLokasi,
            double latitude,
            double longitude,
            double distance
    ) {
        Intent intent = new Intent(context, AbsensiActivity.class);
        intent.putExtra(TAG_NAMA, namaLokasi);
        intent.putExtra(TAG_LATITUDE, latitude);
        intent.putExtra(TAG_LONGITUDE, longitude);
        intent.putExtra(TAG_DISTANCE, distance);

        context.startActivity(intent);
    }

    @Override
    View getIDContentView() {
        return binding.getRoot();
    }

    @Override
    int getIDMapview() {
        return R.id.absensi_map_view;
    }

    @Override
    void onUpdateLocation(Location location) {
        // distance() returns kilometers, so multiplying by 1000 gives meters. For example, 0.15 km
        // becomes 150 m, which exceeds a radius of 100, disables the button and shows 150.000 in
        // the text.
        double distance = distance(location, locationAbsensi) * 1000.0;

        // Only a location inside the radius reaches the presenter, so save uses the last in-range
        // fix.
        if (distance > DISTANCE) {
            binding.absensiAction.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_disable, null));
            binding.absensiTxtKeterangan.setVisibility(View.VISIBLE);
            binding.absensiAction.setEnabled(false);
            binding.absensiTxtKeterangan.setText(String.format(Locale.getDefault(), "* Posisi Anda terlalu jauh dengan Lokasi Absensi \n%1.3f meter jarak lokasi absensi dengan lokasi Anda", distance));
        } else {
            presenter.setLocation(location);
            binding.absensiAction.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_primary, null));
            binding.absensiTxtKeterangan.setVisibility(View.GONE);
            binding.absensiAction.setEnabled(true);
        }
    }

    @Override
    void onMockLocationsDetected() {
        // The only button closes the screen. BaseActivity runs this check on every flagged update,
        // so repeated updates can open repeated dialogs.
        new AlertDialog.Builder(this)
                .setMessage("Anda terdeteksi mennggunakan fake gps !")
                .setPositiveButton("Oke", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    finish();
                }).show();
    }

    @Override
    void onNeedLocationPermission(String... locationPermission) {
        // do nothing
        // hanya meng-override function
    }

    @Override
    public void init() {
        // Opens recognition with the arguments 2 and 0; the outcome returns to onActivityResult
        // under REQUEST_CODE.
        binding.absensiAction.setOnClickListener(view -> FaceRecognizerActivity.start(this, 2, 0, REQUEST_CODE));

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Tunggu sebentar..");
        progressDialog.setCancelable(false);

        binding.txtAlamat.setText(NAMA_LOKASI);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result carrying data asks for recognition again using its use_facing value: 0 or 1
        // relaunch with that value, and any other value does nothing. Only an OK result without
        // data saves.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                int useFacing = data.getIntExtra("use_facing", 0);

                switch (useFacing) {
                    case 0:
                        FaceRecognizerActivity.start(this, 2, 0, REQUEST_CODE);
                        break;
                    case 1:
                        FaceRecognizerActivity.start(this, 2, 1, REQUEST_CODE);
                        break;
                }
            } else {
                presenter.save();
            }
        }
    }

    @Override
    public void onStoreDisposable(Disposable dispo) {
        disposable.add(dispo);
    }

    @Override
    public void onRefresh(boolean isLoading) {
        // Shows the dialog only when loading and not already visible; any other call dismisses it.
        if (progressDialog != null) {
            if (isLoading && !progressDialog.isShowing()) {
                progressDialog.show();
            } else {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void onErrorSave(String message) {
        // The negative button retries through presenter.save(), which reuses the last in-range
        // location.
        new AlertDialog.Builder(this)
                .setTitle("Terjadi Kesalahan!")
                .setMessage(message)
                .setPositiveButton("Oke", (dialogInterface, i) -> dialogInterface.dismiss())
                .setNegativeButton("Ulangi kembali", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    presenter.save();
                }).show();
    }

    @Override
    public void onSuccessSave() {
        Toast.makeText(this, "Berhasil melakukan Absensi", Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Disposes a pending save so its callbacks do not reach a destroyed screen.
        disposable.clear();

        // Dismissing a visible dialog here keeps its window from outliving the activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
