/*
 * Lists the Berkas items for the id passed in the launch intent, fetched from RestApi.usulan(),
 * and lets the user upload files for each item. The adapter's click callback sends an item either
 * to UploadBerkasDialogFragment, when its kolomTambahan is set, or to a photo picker. The picker's
 * result returns through onActivityResult and is passed to UploadBerkasRepository. The item chosen
 * for the picker waits in the berkas field between the pick and that result. The repository
 * reports back through the OnCallbackService methods, which show or dismiss the shared progress
 * dialog and reload the list on success.
 */
package id.co.velsaren.sipekat.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import droidninja.filepicker.FilePickerBuilder;

import id.co.velsaren.sipekat.R;
import id.co.velsaren.sipekat.adapter.UploadBerkasAdapter;
import id.co.velsaren.sipekat.fragments.ShowBerkasDialogFragment;
import id.co.velsaren.sipekat.fragments.upload_berkas.UploadBerkasDialogFragment;
import id.co.velsaren.sipekat.helpers.GlobalSharedPreferences;
import id.co.velsaren.sipekat.models.Berkas;
import id.co.velsaren.sipekat.models.ResponseModel;
import id.co.velsaren.sipekat.repositories.UploadBerkasRepository;
import id.co.velsaren.sipekat.rest_service.RestApi;
import id.co.velsaren.sipekat.utils.ImagePathUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The activity is both the pull-to-refresh listener and the repository callback, so a swipe and a
 * successful save both end in onResult.
 */
public class UploadBerkasActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener,
        UploadBerkasRepository.OnCallbackService {

    /**
     * These three views are assigned by ButterKnife.bind in onCreate and stay null until then, so
     * nothing may touch them earlier.
     */
    @BindView(R.id.recyclerview_berkas)
    protected RecyclerView recyclerView;

    @BindView(R.id.swipe_refresh_upload_berkas)
    protected SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.toolbar_upload_berkas)
    protected Toolbar toolbar;

    private UploadBerkasAdapter uploadBerkasAdapter;
    /**
     * The adapter holds this same list by reference. onResult clears and refills it in place, so
     * the rows change once notifyDataSetChanged runs.
     */
    private List<Berkas> list = new ArrayList<>();
    /**
     * Holds the paths returned by the picker and is emptied on each picker result before new paths
     * are added.
     */
    private List<String> listStringImages = new ArrayList<>();
    private final static int GALLERY_REQUEST_CODE = 6;
    /**
     * The item whose upload goes through the picker. It is set just before the picker opens and
     * read when the result arrives. If it is null, uploadProcessMultiple stops with an error
     * toast.
     */
    private Berkas berkas = null;
    /**
     * One dialog is reused for every upload. It is built in onCreate and cannot be cancelled, so
     * it stays up until a callback dismisses it.
     */
    private ProgressDialog progressDialog;
    /**
     * Collects the list-fetch subscriptions so that onDestroy can dispose them and no later result
     * reaches this activity's views.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Intent extra key under which callers pass the id to load. It is prefixed with the class
     * name.
     */
    public final static String TAG_ID_USULAN = UploadBerkasActivity.class.getSimpleName() + "id_usulan";
    private static final String TAG = UploadBerkasActivity.class.getSimpleName();
    /**
     * Id read from the intent. While it is null, onRefresh only stops the spinner.
     */
    private String ID_USULAN;

    /**
     * Callbacks the adapter invokes for a row's upload and show actions.
     */
    private UploadBerkasAdapter.OnItemClick onItemClick = new UploadBerkasAdapter.OnItemClick() {
        @Override
        public void uploadBerkas(Berkas berkas) {
            // A null kolomTambahan selects the picker-only flow. Any non-null value, even an empty
            // one, opens the dialog that also collects the extra field.
            if (berkas.getKolomTambahan() == null) {
                uploadBerkasWithoutKolomTambahan(berkas);
            } else {
                uploadBerkasWithKolomTambahan(berkas);
            }
        }

        @Override
        public void showBerkas(String url, Berkas berkas) {
            // The url argument is not used; the viewer address is built from the item id alone.
            openBerkasPDFtoBrowser(berkas.getId());
        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_berkas);
        ButterKnife.bind(this);
        initPermission();

        toolbar.setNavigationOnClickListener(view -> finish());
        swipeRefreshLayout.setOnRefreshListener(this);

        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);

        // The adapter gets the list instance that onResult refills, so new data appears without
        // replacing the adapter.
        uploadBerkasAdapter = new UploadBerkasAdapter(this, list, onItemClick);
        recyclerView.setAdapter(uploadBerkasAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Runs last because it may call finish() or start the fetch, and the fetch's callbacks use
        // the adapter and refresh layout set up above.
        getIntenData();
    }

    /**
     * Reads the id extra and starts the first load. With no extras at all, it shows an error toast
     * and closes the screen.
     */
    private void getIntenData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            try {
                ID_USULAN = bundle.getString(TAG_ID_USULAN);
            } catch (Exception exception) {
                Toast.makeText(getApplicationContext(), exception.getMessage(), Toast.LENGTH_LONG).show();
            }
            // Starts the first fetch with the same extra value that was stored in ID_USULAN above.
            onResult(bundle.getString(TAG_ID_USULAN));

        } else {
            Toast.makeText(getApplicationContext(), "Terjadi kesalahan silahkan hubungi Administrator", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The storage-permission check runs each time the screen returns to the foreground, so a
        // permission revoked while away is asked for again.
        UploadBerkasActivityPermissionsDispatcher.initPermissionWithPermissionCheck(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear() disposes pending fetches and leaves the container usable.
        disposable.clear();
    }

    protected void initPermission() {

    }

    /**
     * Reuses the parameter to hold the full address, which is the item id appended to the stream
     * path. It first targets the specific browser component named in the string. If that component
     * is missing, startActivity throws ActivityNotFoundException and a plain ACTION_VIEW lets the
     * system pick a handler.
     */
    private void openBerkasPDFtoBrowser(String idBerkas) {
        idBerkas = "https://kepegawaian.example/sipekat/KenaikanPangkat/stream_pdf/" + idBerkas;
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setComponent(ComponentName.unflattenFromString("com.android.chrome/com.android.chrome.Main"));
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setData(Uri.parse(idBerkas));
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            // Chrome browser presumably not installed so allow user to choose instead
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(idBerkas));
            startActivity(intent);
        }
    }

    /**
     * Passes the url to ShowBerkasDialogFragment under the argument key that fragment reads. The
     * adapter callback above does not call it.
     */
    @Deprecated
    protected void showingBerkas(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url_images_berkass", url);
        ShowBerkasDialogFragment showBerkasDialogFragment = new ShowBerkasDialogFragment();
        showBerkasDialogFragment.setArguments(bundle);
        showBerkasDialogFragment.show(getSupportFragmentManager(), ShowBerkasDialogFragment.TAG);
    }

    /**
     * Opens the dialog that collects the extra field, passing the item as a Parcelable along with
     * its kolomTambahan. The dialog's callback is wired to onRefresh, so the list reloads when the
     * dialog reports back.
     */
    private void uploadBerkasWithKolomTambahan(Berkas berkas) {

        Bundle bundle = new Bundle();
        bundle.putString(UploadBerkasDialogFragment.KEY_KOLOM_TAMBAHAN, berkas.getKolomTambahan());
        bundle.putParcelable(UploadBerkasDialogFragment.KEY_BERKAS, berkas);
        UploadBerkasDialogFragment uploadBerkasDialogFragment = new UploadBerkasDialogFragment();
        uploadBerkasDialogFragment.setArguments(bundle);
        uploadBerkasDialogFragment.setCallbackUploadBerkas(this::onRefresh);
        uploadBerkasDialogFragment.show(getSupportFragmentManager(), uploadBerkasDialogFragment.getTag());
    }

    /**
     * Needs storage read permission. If that is missing, it only requests it (API 23 and up) and
     * returns without opening the picker. If it is granted, it remembers the item and launches the
     * picker.
     */
    protected void uploadBerkasWithoutKolomTambahan(Berkas berkas) {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2000);
        } else {
            // A null item is skipped, and any earlier selection in the berkas field stays as it
            // was.
            if (berkas != null) {
                this.berkas = berkas;
                pickFromGallery();
            }
        }
    }

    /**
     * Fetches the item list for idUsulan on the io scheduler and handles the results on the main
     * thread. onNext swaps the list contents in place, but the adapter redraws only in onComplete.
     * Both onError and onComplete stop the refresh spinner.
     */
    private void onResult(String idUsulan) {
        RestApi.usulan().berkas(idUsulan).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<Berkas>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registered so that onDestroy can cancel a fetch that is still running.
                disposable.add(d);
            }

            @Override
            public void onNext(List<Berkas> berkas) {
                list.clear();
                list.addAll(berkas);
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onComplete() {
                uploadBerkasAdapter.notifyDataSetChanged();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Wraps the picker launch so that any exception while building or starting it becomes a short
     * toast instead of a crash.
     */
    private void pickFromGallery() {
        try {
            pickImages();
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void pickImages() {
        // Starts with an empty selection, so the picker opens with nothing preselected each time.
        ArrayList<String> photoPaths = new ArrayList<>();

        // Sets up a photo-only picker: video, GIFs and select-all are off, and camera and folder
        // view are on. Its result comes back to onActivityResult.
        FilePickerBuilder.Companion.getInstance().setSelectedFiles(photoPaths)
                .setActivityTheme(R.style.FilePickerTheme)
                .setActivityTitle("Please select media")
                .enableVideoPicker(false)
                .enableCameraSupport(true)
                .showGifs(false)
                .showFolderView(true)
                .enableSelectAll(false)
                .enableImagePicker(true)
                .withOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .pickPhoto(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Any result other than RESULT_OK, such as a cancelled pick, is dropped without a
            // message.
            if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    // request code and result key used by the file picker for photos
                    case 233:
                        // Cleared first so that paths from an earlier pick are not uploaded again.
                        listStringImages.clear();
                        if (data != null) {
                            // requireNonNull turns a missing SELECTED_PHOTOS extra into a
                            // NullPointerException, and the outer catch shows it as a toast.
                            listStringImages.addAll(Objects.requireNonNull(data.getStringArrayListExtra("SELECTED_PHOTOS")));
                            uploadProcessMultiple(listStringImages);
                        }
                        break;
                }
            }

        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Needs at least one path and a remembered item. It turns each path into a File, so two
     * selected photos become two Files in a single save call. The save also carries the item's
     * tmtSK, idKelengkapan and idSipekat and the stored user id, and the repository reports
     * through the OnCallbackService methods below.
     */
    private void uploadProcessMultiple(List<String> imagePaths) {
        List<File> files = new ArrayList<>();
        if (imagePaths.isEmpty()) {
            Toast.makeText(getApplicationContext(), "Anda belum memilih File", Toast.LENGTH_SHORT).show();
            return;
        }

        if (berkas == null) {
            Toast.makeText(getApplicationContext(), "Terjadi Kesalahan Silahkan ulangi Kembali", Toast.LENGTH_SHORT).show();
            return;
        }

        for (String path : imagePaths) {
            files.add(new File(path));
        }

        UploadBerkasRepository repository = new UploadBerkasRepository();
        repository.setOnCallbackService(this);
        // The user id is read from shared preferences under key_id_, with "0" as the fallback when
        // the key is absent.
        repository.save(GlobalSharedPreferences.with(getApplicationContext()).getString("key_id_", "0"),
                berkas.getTmtSK(), berkas.getIdKelengkapan(), berkas.getIdSipekat(), files);

    }

    /**
     * Single-file upload built from multipart parts. Each text field goes as its own form-data
     * body and the image goes under the part name berkas. It shows an error only when both the
     * resolved path and the item are null, and it uploads only when a path was resolved.
     */
    @Deprecated
    private void uploadProcess(Intent data) {
        String imagePath = ImagePathUtils.getRealPathFromURI(this, data.getData());
        if (imagePath == null && berkas == null) {
            Toast.makeText(getApplicationContext(), "Terjadi Kesalahan segera hubungi Administrator", Toast.LENGTH_LONG).show();
        } else {

            if (imagePath != null) {
                File file = new File(imagePath);
                RequestBody requestBodyImage = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part partImge = MultipartBody.Part.createFormData("berkas", file.getName(), requestBodyImage);

                RequestBody idPegawai = RequestBody.create(MediaType.parse("multipart/form-data"), GlobalSharedPreferences.with(getApplicationContext()).getString("key_id_", "0"));
                RequestBody tmtSK = RequestBody.create(MediaType.parse("multipart/form-data"), berkas.getTmtSK());
                RequestBody idKelengkapan = RequestBody.create(MediaType.parse("multipart/form-data"), berkas.getIdKelengkapan());
                RequestBody idSipekat = RequestBody.create(MediaType.parse("multipart/form-data"), berkas.getIdSipekat());

                RestApi.usulan().uploadBerkas(idPegawai, idSipekat, tmtSK, idKelengkapan, partImge)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResponseModel>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // The dialog appears as soon as the request is subscribed.
                                progressDialog.setMessage("Proses Mengirim Berkas");
                                progressDialog.show();
                            }

                            @Override
                            public void onNext(ResponseModel responseModel) {
                                // A body flagged as an error shows the server message and closes
                                // the dialog. A body without the flag does nothing here, and
                                // onComplete finishes the work.
                                if (responseModel.isError()) {
                                    Toast.makeText(getApplicationContext(), responseModel.getMessage(), Toast.LENGTH_LONG).show();
                                    progressDialog.dismiss();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                                progressDialog.dismiss();
                            }

                            @Override
                            public void onComplete() {
                                // Clears the remembered item so that a later result cannot reuse
                                // it, then reloads with the spinner shown when an id is known.
                                berkas = null;
                                Toast.makeText(getApplicationContext(), "Berhasil Mengirim Berkas", Toast.LENGTH_LONG).show();
                                progressDialog.dismiss();
                                if (ID_USULAN != null) {
                                    swipeRefreshLayout.setRefreshing(true);
                                    onResult(ID_USULAN);
                                }
                            }
                        });
            }
        }
    }

    @Override
    public void onRefresh() {
        if (ID_USULAN != null) {
            onResult(ID_USULAN);
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onProcessSave() {
        progressDialog.setMessage("Proses Mengirim Berkas");
        progressDialog.show();
    }

    @Override
    public void onSuccessSave() {
        progressDialog.dismiss();
        onRefresh();
        Toast.makeText(getApplicationContext(), "Berhasil Mengirim Berkas", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onErrorSave(String message) {
        progressDialog.dismiss();
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }
}
