/*
 * Stand-in for the device camera, which a run here does not have. A frame is the image that the run
 * supplies for that camera as camera/facing_<facing>.png on the device storage (0 the back camera,
 * 1 the front one); there is no frame while none is supplied.
 */
package device.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;

public final class FrameSource {
    private FrameSource() {
    }

    /** Where a run puts the image that the camera of this facing sees. */
    public static File frameFile(int facing) {
        return new File(Environment.getExternalStorageDirectory(), "camera/facing_" + facing + ".png");
    }

    /** The current frame of the camera, or null when it sees nothing. */
    public static Bitmap capture(int facing) {
        File file = frameFile(facing);
        return file.isFile() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
    }
}
