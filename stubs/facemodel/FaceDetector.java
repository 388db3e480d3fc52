/*
 * Stand-in for ML Kit face detection, which no registry here serves. It takes the face to be what
 * stands out from the frame's background: the box around the pixels that differ clearly from the
 * colour of the frame's border. A frame with nothing on it has no face.
 */
package facemodel;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

public final class FaceDetector {
    private static final int THRESHOLD = 60;

    private FaceDetector() {
    }

    public static Rect detect(Bitmap frame) {
        int w = frame.getWidth();
        int h = frame.getHeight();
        long r = 0, g = 0, b = 0, n = 0;
        for (int x = 0; x < w; x++) {
            for (int y : new int[]{0, h - 1}) {
                int c = frame.getPixel(x, y);
                r += Color.red(c);
                g += Color.green(c);
                b += Color.blue(c);
                n++;
            }
        }
        int left = w, top = h, right = -1, bottom = -1;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = frame.getPixel(x, y);
                int diff = Math.abs(Color.red(c) - (int) (r / n)) + Math.abs(Color.green(c) - (int) (g / n))
                        + Math.abs(Color.blue(c) - (int) (b / n));
                if (diff > THRESHOLD) {
                    left = Math.min(left, x);
                    top = Math.min(top, y);
                    right = Math.max(right, x);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        // One box or null; ML Kit gives a list of every face, empty for none.
        return right < 0 ? null : new Rect(left, top, right + 1, bottom + 1);
    }
}
