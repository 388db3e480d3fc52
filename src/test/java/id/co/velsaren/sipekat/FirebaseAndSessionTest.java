/*
 * Checks the push message service and the preferences helper that holds the login session. A data
 * message must become a notification on the default channel whose tap opens the main screen. The
 * helper must store and read back each value type, including an object and null. Session
 * validation must clear the preference file and open the given screen when no employee id is
 * stored, and leave both alone when one is. setUp nulls the helper's static instance, so each test
 * builds it on the current application instead of reusing one from an earlier test.
 */
package id.co.velsaren.sipekat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import id.co.velsaren.sipekat.activity.LoginActivity;
import id.co.velsaren.sipekat.firebase_services.FirebaseMessagingServices;
import id.co.velsaren.sipekat.helpers.GlobalSharedPreferences;
import id.co.velsaren.sipekat.models.SatuanKerja;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FirebaseAndSessionTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        GlobalSharedPreferences.globalSharedPreferences = null;
    }

    @Test
    public void pushMessagePostsNotificationThatOpensMain() {
        // setupService creates the service through its lifecycle, as the system would before
        // delivering a message.
        FirebaseMessagingServices service = Robolectric.setupService(FirebaseMessagingServices.class);
        // A data-only message. The service takes its title and text from the "title" and "body"
        // keys.
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("title", "Usulan").addData("body", "Berkas Anda valid").build());

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The first posted notification is the one this message produced.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("DEFAULT", notification.getChannelId());
        assertEquals("Usulan", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Berkas Anda valid", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // contentIntent is a PendingIntent. Its shadow exposes the intent it wraps, which must
        // target MainActivity.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void savedValuesReadBackByType() {
        GlobalSharedPreferences prefs = GlobalSharedPreferences.with(app);
        prefs.save("text", "a");
        prefs.save("flag", true);
        prefs.save("count", 3);
        prefs.save("ratio", 1.5f);
        prefs.save("big", 7L);
        prefs.save("set", Collections.singleton("x"));
        // The Object cast selects the object overload rather than a typed save.
        prefs.save("unit", (Object) new SatuanKerja("BKD", "Badan Kepegawaian Daerah"));
        // Null passed through the object overload must read back as null, not fail.
        prefs.save("nothing", (Object) null);

        assertEquals("a", prefs.getString("text", null));
        assertTrue(prefs.getBoolean("flag", false));
        assertEquals(3, prefs.getInt("count", 0));
        assertEquals(1.5f, prefs.getFloat("ratio", 0f), 0f);
        assertEquals(7L, prefs.getLong("big", 0L));
        assertEquals(Collections.singleton("x"), prefs.getStringSet("set", null));
        assertEquals("Badan Kepegawaian Daerah", prefs.getObject("unit", SatuanKerja.class).getName());
        assertNull(prefs.getObject("nothing", SatuanKerja.class));
        prefs.remove("text");
        assertFalse(prefs.getAll().containsKey("text"));
    }

    @Test
    public void validationWithoutNipClearsAndOpensBackScreen() {
        // An unrelated key is seeded so that clearing the whole file can be seen.
        app.getSharedPreferences("SharedPreferences", 0).edit().putString("other", "x").commit();
        // No "key_id_" is stored, so validation clears everything and starts LoginActivity.
        GlobalSharedPreferences.withValidation(app, LoginActivity.class);

        assertTrue(app.getSharedPreferences("SharedPreferences", 0).getAll().isEmpty());
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void validationWithNipKeepsSession() {
        // A stored "key_id_" counts as a valid session, so nothing is cleared or started.
        app.getSharedPreferences("SharedPreferences", 0).edit().putString("key_id_", "1").commit();
        GlobalSharedPreferences.withValidation(app, LoginActivity.class);

        assertEquals("1", GlobalSharedPreferences.with(app).getString("key_id_", null));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void mainScreenAfterLogoutGoesBackToLogin() {
        GlobalSharedPreferences.with(app).save("key_id_", "1");
        GlobalSharedPreferences.with(app).logout(LoginActivity.class);
        // Discards any start caused by logout, so the assertion below sees only the main screen's
        // own redirect.
        shadowOf(app).clearNextStartedActivities();
        // With no session stored, building MainActivity must send the user to login.
        Robolectric.buildActivity(MainActivity.class).setup();

        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
