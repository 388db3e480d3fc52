package com.velsaren.absensi_jember.ui.recognizer.tflite;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import facemodel.FaceEmbedder;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Recognises a face by the distance between its embedding and the embeddings registered under each
 * name; the registered embeddings travel as a JSON dataset ({"name": [[...]]}).
 */
public class FaceSimilarityClassifier implements SimilarityClassifier {
    /**
     * Keeps insertion order, so the first registered name wins on equal distances. Each value
     * holds one embedding at index 0.
     */
    private final Map<String, float[][]> registered = new LinkedHashMap<>();

    /**
     * Gives one result: the nearest registered name with its distance (null while nothing is
     * registered), and the face's own embedding as extra when storeExtra is set.
     */
    @Override
    public List<Recognition> recognizeImage(Bitmap bitmap, boolean storeExtra) {
        float[] embedding = FaceEmbedder.embed(bitmap);
        String title = null;
        Float distance = null;
        for (Map.Entry<String, float[][]> entry : registered.entrySet()) {
            // Only the first row of each stored embedding is compared.
            float d = distance(entry.getValue()[0], embedding);
            if (distance == null || d < distance) {
                distance = d;
                title = entry.getKey();
            }
        }
        // The location is the whole bitmap, not a face box inside it.
        Recognition recognition = new Recognition("0", title, distance, new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()));
        if (storeExtra) recognition.setExtra(new float[][]{embedding});
        return Collections.singletonList(recognition);
    }

    /**
     * Euclidean distance over the shorter length; entries beyond it in the longer vector are
     * ignored. Example: (0,0) and (3,4) give 5.
     */
    private static float distance(float[] a, float[] b) {
        float sum = 0;
        for (int i = 0; i < Math.min(a.length, b.length); i++) sum += (a[i] - b[i]) * (a[i] - b[i]);
        return (float) Math.sqrt(sum);
    }

    @Override
    public void register(String name, Recognition rec) {
        // rec needs the embedding that recognizeImage adds when storeExtra is set.
        registered.put(name, rec.getExtra());
    }

    public boolean isEmpty() {
        return registered.isEmpty();
    }

    public String toJson() {
        return new Gson().toJson(registered);
    }

    /** Registers every name of a dataset made by toJson. */
    public void fromJson(String json) {
        Map<String, float[][]> dataset = new Gson().fromJson(json, new TypeToken<Map<String, float[][]>>() {
        }.getType());
        // Merges into what is already registered, and names in json replace existing ones. A parse
        // result of null changes nothing.
        if (dataset != null) registered.putAll(dataset);
    }

    @Override
    public void enableStatLogging(boolean debug) {
    }

    @Override
    public String getStatString() {
        return registered.size() + " registered";
    }

    @Override
    public void close() {
        // Closing only forgets the registered faces.
        registered.clear();
    }

    @Override
    public void setNumThreads(int num_threads) {
    }

    @Override
    public void setUseNNAPI(boolean isChecked) {
    }
}
