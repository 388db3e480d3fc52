/*
 * Takes one camera frame per tap, finds a face in it, crops it and asks the classifier for the
 * nearest registered embedding. onCreate loads the classifier with the stored dataset. In record
 * mode the user confirms the crop in a dialog. The embedding is then registered under the employee
 * id, saved locally and uploaded with a JPEG of the face. In verify mode the nearest distance
 * decides whether the activity finishes. The classifier and any pending upload live as long as the
 * activity and are released in onDestroy.
 */
package com.velsaren.absensi_jember.ui.recognizer;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.Base64;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.velsaren.absensi_jember.databinding.ActivityFaceRecognizerBinding;
import com.velsaren.absensi_jember.databinding.FaceDetectDialogBinding;
import com.velsaren.absensi_jember.databinding.FragmentCameraBinding;
import com.velsaren.absensi_jember.network.NetworkModule;
import com.velsaren.absensi_jember.network.NetworkService;
import com.velsaren.absensi_jember.ui.recognizer.tflite.FaceSimilarityClassifier;
import com.velsaren.absensi_jember.ui.recognizer.tflite.Recognition;
import com.velsaren.absensi_jember.utils.UtilPreferences;

import java.io.ByteArrayOutputStream;

import device.camera.FrameSource;
import facemodel.FaceDetector;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Records the employee's face (mode 1) or checks it before attendance (mode 2). The caller gets
 * RESULT_OK with no data when done, or RESULT_OK with "use_facing" to start it again on the other
 * camera.
 */
public class FaceRecognizerActivity extends AppCompatActivity {
    /**
     * Extra keys shared by start and onCreate. A missing mode reads as 2 (verify) and a missing
     * facing as 0.
     */
    private static final String TAG_MODE = "mode";
    private static final String TAG_FACING = "facing";
    /** The largest embedding distance at which two faces are taken to be the same person. */
    static final float THRESHOLD = 0.5f;

    /**
     * Holds the upload subscription so onDestroy can drop it before its callback reaches a
     * finished activity.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();
    private final FaceSimilarityClassifier classifier = new FaceSimilarityClassifier();
    private FragmentCameraBinding camera;
    private int mode;
    private int facing;
    /**
     * Employee id read from the session in onCreate; record mode registers and uploads the face
     * under it.
     */
    private String nip;

    public static void start(Activity activity, int mode, int facing, int requestCode) {
        activity.startActivityForResult(new Intent(activity, FaceRecognizerActivity.class)
                .putExtra(TAG_MODE, mode)
                .putExtra(TAG_FACING, facing), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityFaceRecognizerBinding binding = ActivityFaceRecognizerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mode = getIntent().getIntExtra(TAG_MODE, 2);
        facing = getIntent().getIntExtra(TAG_FACING, 0);
        UtilPreferences session = new UtilPreferences(this);
        nip = session.getString("key_id_", null);

        binding.faceRecognizeTitle.setText(mode == 1 ? "Rekam Wajah" : "Verifikasi Wajah");
        camera = FragmentCameraBinding.inflate(getLayoutInflater(), binding.container, true);

        // The dataset saved by a local recording wins; the session's copy is used only when
        // nothing is saved here. An empty string loads nothing, so the classifier stays empty.
        String dataset = getSharedPreferences("sipekat_jember", MODE_PRIVATE).getString("dataset", null);
        if (dataset == null) dataset = session.getString("face_dataset_", null);
        if (dataset != null && !dataset.isEmpty()) classifier.fromJson(dataset);

        binding.fabSwitchcam.setOnClickListener(v -> {
            // Flips the camera: 0 becomes 1 and any other value becomes 0. The caller is expected
            // to start this activity again with it.
            setResult(RESULT_OK, new Intent().putExtra("use_facing", facing == 0 ? 1 : 0));
            finish();
        });
        binding.fabAdd.setOnClickListener(v -> onCapture());
    }

    private void onCapture() {
        // A null frame and a frame without a face both end in the same message.
        Bitmap frame = FrameSource.capture(facing);
        Rect box = frame == null ? null : FaceDetector.detect(frame);
        if (box == null) {
            Toast.makeText(this, "Wajah tidak terdeteksi", Toast.LENGTH_LONG).show();
            return;
        }
        // Preview and overlay get the frame's size and face box before the crop.
        camera.texture.setAspectRatio(frame.getWidth(), frame.getHeight());
        camera.trackingOverlay.setFaceBox(new RectF(box));
        // The box must lie inside the frame, or createBitmap throws.
        Bitmap face = Bitmap.createBitmap(frame, box.left, box.top, box.width(), box.height());
        // Only record mode keeps the embedding as extra, since register reads it from there; the
        // classifier gives exactly one result.
        Recognition recognition = classifier.recognizeImage(face, mode == 1).get(0);
        if (mode == 1) {
            showRecorded(face, recognition);
        } else if (classifier.isEmpty()) {
            Toast.makeText(this, "Data wajah belum direkam, silahkan rekam wajah terlebih dahulu", Toast.LENGTH_LONG).show();
        } else if (recognition.getDistance() <= THRESHOLD) {
            setResult(RESULT_OK);
            finish();
        } else {
            Toast.makeText(this, "Wajah tidak dikenali", Toast.LENGTH_LONG).show();
        }
    }

    private void showRecorded(Bitmap face, Recognition recognition) {
        FaceDetectDialogBinding dialogBinding = FaceDetectDialogBinding.inflate(getLayoutInflater());
        dialogBinding.dlgImage.setImageBitmap(face);
        // Not cancelable, so the dialog closes only through its OK button.
        AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogBinding.getRoot()).setCancelable(false).show();
        dialogBinding.dlgOke.setOnClickListener(v -> {
            dialog.dismiss();
            // put replaces any embedding already stored under this id, so recording again
            // overwrites the old face.
            classifier.register(nip, recognition);
            String dataset = classifier.toJson();
            SharedPreferences.Editor editor = getSharedPreferences("sipekat_jember", MODE_PRIVATE).edit();
            // Saved before the upload, so the local dataset keeps the new face even if the request
            // fails.
            editor.putString("dataset", dataset).apply();
            ByteArrayOutputStream foto = new ByteArrayOutputStream();
            // JPEG at quality 90, sent as Base64 without line breaks.
            face.compress(Bitmap.CompressFormat.JPEG, 90, foto);
            // The request runs on the IO scheduler and its answer is handled on the main thread,
            // where the toasts and finish must run.
            disposable.add(NetworkService.provideAbsensiService(NetworkModule.provideRetrofit(NetworkModule.provideHttpClient()))
                    .dataset(nip, dataset, Base64.encodeToString(foto.toByteArray(), Base64.NO_WRAP))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        // A non-empty message is the server refusing the upload; the activity
                        // stays open so the user can capture again.
                        if (response.getMessage() != null && !response.getMessage().isEmpty()) {
                            Toast.makeText(this, response.getMessage(), Toast.LENGTH_LONG).show();
                        } else {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }, e -> Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show()));
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending upload and empties the classifier's registered faces.
        disposable.clear();
        classifier.close();
    }
}
