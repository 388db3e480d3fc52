/*
 * Stand-in for the TensorFlow Lite face-embedding model, which loads only on Android devices and
 * whose model file cannot be had here. It computes the embedding from the face's pixels: the face
 * is sampled on a 16 x 16 grid of grey levels, the mean taken off and the vector scaled to length 1,
 * so one face gives close embeddings and different faces distant ones.
 */
package facemodel;

import android.graphics.Bitmap;
import android.graphics.Color;

public final class FaceEmbedder {
    public static final int SIZE = 16;

    private FaceEmbedder() {
    }

    public static float[] embed(Bitmap face) {
        float[] v = new float[SIZE * SIZE];
        float mean = 0;
        for (int gy = 0; gy < SIZE; gy++) {
            for (int gx = 0; gx < SIZE; gx++) {
                int x0 = gx * face.getWidth() / SIZE, x1 = Math.max(x0 + 1, (gx + 1) * face.getWidth() / SIZE);
                int y0 = gy * face.getHeight() / SIZE, y1 = Math.max(y0 + 1, (gy + 1) * face.getHeight() / SIZE);
                float sum = 0;
                for (int y = y0; y < y1; y++) {
                    for (int x = x0; x < x1; x++) {
                        int c = face.getPixel(x, y);
                        sum += 0.299f * Color.red(c) + 0.587f * Color.green(c) + 0.114f * Color.blue(c);
                    }
                }
                v[gy * SIZE + gx] = sum / ((x1 - x0) * (y1 - y0));
                mean += v[gy * SIZE + gx];
            }
        }
        mean /= v.length;
        float norm = 0;
        for (int i = 0; i < v.length; i++) {
            v[i] -= mean;
            norm += v[i] * v[i];
        }
        norm = (float) Math.sqrt(norm);
        for (int i = 0; i < v.length; i++) v[i] = norm == 0 ? 0 : v[i] / norm;
        return v;
    }
}
