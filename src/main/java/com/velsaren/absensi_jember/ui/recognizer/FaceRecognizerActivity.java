package com.velsaren.absensi_jember.ui.recognizer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.velsaren.absensi_jember.databinding.ActivityFaceRecognizerBinding;

/**
 * Records the employee's face (mode 1) or checks it before attendance (mode 2).
 */
public class FaceRecognizerActivity extends AppCompatActivity {
    private static final String TAG_MODE = "mode";
    private static final String TAG_FACING = "facing";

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
    }
}
