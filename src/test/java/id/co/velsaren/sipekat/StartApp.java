/*
 * Boots the app rather than testing it. It resets the backend, resolves the launcher activity
 * through the package manager and drives it through setup under Robolectric's native graphics. It
 * then writes the rendered window to a PNG.
 */
package id.co.velsaren.sipekat;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import testsupport.Backend;

/**
 * The README's start command (not a test): starts the stand-in backend, launches the app's launcher
 * activity under Robolectric and saves its first screen as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Backend.start();
        // The launch intent for this app's own package names the activity class, which is then
        // loaded by reflection and built.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        View screen = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(android.app.Activity.class), launch)
                .setup().get().getWindow().getDecorView();
        // setup() has already created, started, resumed and laid out the activity, so the decor
        // view has the nonzero size createBitmap needs.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("started " + launch.getComponent().getClassName() + "; first screen saved to target/start-screen.png");
    }
}
