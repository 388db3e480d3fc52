/*
 * Drives the login screen against the local backend. The login helper fills in NIP, password and
 * the remember checkbox, then presses the button. Tests then wait for the session preferences or
 * an error dialog. After a right password, the session is written to the "SharedPreferences" file
 * and the main screen opens. The remember choice goes to "user_login", and only the NIP is kept
 * when it is checked. Wrong and empty passwords must leave no session and start no screen.
 */
package id.co.velsaren.sipekat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import id.co.velsaren.sipekat.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Backend;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        // The returned server is unused, since no test here locks it.
        Backend.start();
    }

    private LoginActivity login(String nip, String password, boolean remember) {
        // setup runs create, start and resume, so the form is laid out before it is filled.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edt_username)).setText(nip);
        ((EditText) activity.findViewById(R.id.edt_password)).setText(password);
        ((CheckBox) activity.findViewById(R.id.save_userlogin)).setChecked(remember);
        Backend.click(activity.findViewById(R.id.btn_simpan));
        return activity;
    }

    @Test
    public void launcherOpensLoginScreen() {
        // The package manager's launch intent shows that the manifest's launcher entry is
        // LoginActivity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_simpan).getVisibility());
    }

    @Test
    public void rightPasswordSavesSessionAndOpensMain() {
        LoginActivity activity = login(Backend.NIP, Backend.PASSWORD, true);
        SharedPreferences session = RuntimeEnvironment.getApplication().getSharedPreferences("SharedPreferences", 0);
        // The test waits for this key and then reads the others at once, so it is treated as the
        // last session value written.
        Backend.waitFor(() -> session.contains("lokasi_absen_"));

        assertEquals(Backend.NIP, session.getString("key_id_", null));
        assertEquals("Budi Santoso", session.getString("key_nama_", null));
        assertEquals("1001", session.getString("mesin_id_", null));
        assertEquals("10", session.getString("satker_id_", null));
        assertEquals("110", session.getString("satker_mesin_id", null));
        // The test employee has no face dataset, so the key stays unset.
        assertNull(session.getString("face_dataset_", null));
        assertTrue(session.getString("lokasi_absen_", "").contains("Kantor BKD"));
        assertTrue(session.getString("lokasi_absen_", "").contains("Pendopo Kabupaten"));
        // A successful login starts MainActivity and finishes the login screen.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        SharedPreferences remembered = RuntimeEnvironment.getApplication().getSharedPreferences("user_login", 0);
        // "Ingat saya" remembers the NIP only: the password is not kept in plain text
        assertEquals("", remembered.getString("pass", null));
        // A fresh login screen must be pre-filled with the remembered NIP but an empty password.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(Backend.NIP, ((EditText) again.findViewById(R.id.edt_username)).getText().toString());
        assertEquals("", ((EditText) again.findViewById(R.id.edt_password)).getText().toString());
    }

    @Test
    public void uncheckedRememberForgetsCredentials() {
        login(Backend.NIP, Backend.PASSWORD, false);
        SharedPreferences remembered = RuntimeEnvironment.getApplication().getSharedPreferences("user_login", 0);
        // "is_checked" is the sign that the remember values were written. When unchecked, they are
        // stored as empty strings, not removed.
        Backend.waitFor(() -> remembered.contains("is_checked"));
        assertEquals("", remembered.getString("nip", null));
        assertEquals("", remembered.getString("pass", null));
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        LoginActivity activity = login(Backend.NIP, "salah", false);
        // The server's refusal is shown in a dialog, and the test polls until one exists.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("NIP atau Password yang Anda masukkan salah",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNull(RuntimeEnvironment.getApplication().getSharedPreferences("SharedPreferences", 0).getString("key_id_", null));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void emptyPasswordShowsFieldErrorAndSendsNothing() {
        // An empty password is caught on the form, before any request.
        LoginActivity activity = login(Backend.NIP, "", false);
        // a request would have been answered (as an error dialog) well within this time
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));

        // The error sits on the password field, the progress bar stays hidden, and no dialog was
        // shown.
        assertEquals("Password tidak boleh kosong", ((EditText) activity.findViewById(R.id.edt_password)).getError().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
