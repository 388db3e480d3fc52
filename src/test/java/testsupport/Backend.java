package testsupport;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import backend.BackendServer;

import id.co.velsaren.sipekat.helpers.GlobalSharedPreferences;
import id.co.velsaren.sipekat.rest_service.Client;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

/**
 * Starts the stand-in backend once per Robolectric sandbox, fresh for each test, and points the JVM's
 * proxy setting at it (tests of another sandbox, such as native graphics, have their own server).
 */
public final class Backend {
    public static final String NIP = "198001012005011001";
    public static final String PASSWORD = "rahasia";
    private static BackendServer server;
    /** What the app threw on the main thread and RxJava handed to the thread's uncaught-exception handler. */
    private static final List<Throwable> crashes = new CopyOnWriteArrayList<>();

    private Backend() {
    }

    public static BackendServer start() {
        try {
            // Port 0 lets the system pick a free port. Later starts in the same sandbox reuse the
            // server and reset its data.
            if (server == null) server = new BackendServer(0);
            else server.reset();
            // Only the port is set here. The app's calls reach this server through the JVM's HTTPS
            // proxy setting, whatever host they name.
            System.setProperty("https.proxyPort", String.valueOf(server.port()));
            // TLS to the server's certificate succeeds only because this keystore is used as the
            // trust store.
            System.setProperty("javax.net.ssl.trustStore", BackendServer.KEYSTORE.getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStorePassword", "backend");
            // Dexter keeps its request in a static field; a request left open by an earlier test
            // (its permission screen never runs here) would refuse every later one
            Field dexter = Class.forName("com.karumi.dexter.Dexter").getDeclaredField("instance");
            dexter.setAccessible(true);
            dexter.set(null, null);
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        crashes.clear();
        // The handler goes on the test thread, which is Robolectric's main thread. settle()
        // rethrows the first crash recorded here.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        // the app keeps its preferences wrapper in a static field; each test has a new application
        GlobalSharedPreferences.globalSharedPreferences = null;
        return server;
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        // Each wait is capped at 15 s of wall time.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // runs what is due on the main looper, and lets the app's own delays (postDelayed) pass
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return;
            try {
                // The real sleep gives network threads time to deliver answers.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not met in time");
    }

    /** Runs the main looper for a while, so that answers still on their way arrive, and fails if the app crashed. */
    public static void settle() {
        // The 15 rounds cover 1.5 s of looper time and about 0.75 s of real time.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        if (!crashes.isEmpty()) throw new AssertionError("the app crashed", crashes.get(0));
    }

    /** Cuts the app off from the servers, as a lost network does: its calls then fail to connect. */
    public static void offline() {
        // The port is bound and then closed when the try block ends, so nothing listens on it and
        // connections are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("https.proxyPort", String.valueOf(closed.getLocalPort()));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ((OkHttpClient) Client.getSimpegNew().callFactory()).connectionPool().evictAll();
        ((OkHttpClient) Client.getSiusap().callFactory()).connectionPool().evictAll();
    }

    /**
     * Clicks as a user does: ButterKnife's debouncing listener re-enables clicks from a runnable on
     * the main looper, which Robolectric drops between tests, so the flag is set as that runnable would.
     */
    public static void click(View view) {
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The flag is static and shared by every debouncing listener, so setting it once
            // re-enables clicks on all views.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
        // Idling the main looper runs what the click posted before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The session values a login saves, as LoginActivity saves them. */
    public static void session(Context context) {
        // These keys must match the ones the app reads, or it behaves as logged out.
        GlobalSharedPreferences prefs = GlobalSharedPreferences.with(context);
        prefs.save("key_id_", NIP);
        prefs.save("key_nama_", "Budi Santoso");
        prefs.save("mesin_id_", "1001");
        prefs.save("satker_id_", "10");
        prefs.save("satker_mesin_id", "110");
    }
}
