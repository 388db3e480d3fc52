/*
 * Declares the operations a recognition engine offers: turning a bitmap into a list of Recognition
 * results, registering a named Recognition, tuning threads and NNAPI use, and closing it.
 */
package com.velsaren.absensi_jember.ui.recognizer.tflite;

import android.graphics.Bitmap;

import java.util.List;

/**
 * Generic interface for interacting with different recognition engines.
 */
public interface SimilarityClassifier {

    List<Recognition> recognizeImage(Bitmap bitmap, boolean storeExtra);

    void enableStatLogging(final boolean debug);

    String getStatString();

    void close();

    void setNumThreads(int num_threads);

    void setUseNNAPI(boolean isChecked);

    void register(String name, Recognition rec);

}
