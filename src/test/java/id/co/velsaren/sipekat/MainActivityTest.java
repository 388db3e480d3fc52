/*
 * Checks the main screen's bottom navigation and the fragments it hosts, with a running backend
 * and a stored session. The show helper selects a menu item, runs the queued fragment transaction
 * and returns whatever fragment now fills the container. Tests follow each tab and the screens
 * launched from the services tab. They cover the notification list with and without data, the
 * profile's password change and logout, and leaving lists whose loads are still pending.
 */
package id.co.velsaren.sipekat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velsaren.absensi_jember.ui.home.HomeActivity;

import id.co.velsaren.sipekat.activity.LoginActivity;
import id.co.velsaren.sipekat.activity.usulan.UsulanPangkatActivity;
import id.co.velsaren.sipekat.fragments.HistoryFragment;
import id.co.velsaren.sipekat.fragments.LayananFragment;
import id.co.velsaren.sipekat.fragments.NotifikasiFragment;
import id.co.velsaren.sipekat.fragments.ProfileFragment;
import id.co.velsaren.sipekat.fragments.chat.ChatFragment;
import id.co.velsaren.sipekat.rest_service.RestApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import testsupport.Backend;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private BackendServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        Backend.session(RuntimeEnvironment.getApplication());
        // Built after the session is stored, so MainActivity opens instead of redirecting to
        // login.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Fragment show(int menuId) {
        ((BottomNavigationView) activity.findViewById(R.id.main_bottom_navigation)).setSelectedItemId(menuId);
        // Runs the transaction queued by the selection now, so the next line sees the new
        // fragment.
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    @Test
    public void navigationShowsEachFragment() {
        // The services fragment is shown before any menu item is picked.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof LayananFragment);
        assertTrue(show(R.id.menu_notifikasi) instanceof NotifikasiFragment);
        assertTrue(show(R.id.menu_komplain) instanceof ChatFragment);
        assertTrue(show(R.id.menu_profile) instanceof ProfileFragment);
        assertTrue(show(R.id.menu_history) instanceof HistoryFragment);
        // The history fragment sets its own toolbar title.
        assertEquals("History", ((Toolbar) activity.findViewById(R.id.toolbar_history)).getTitle().toString());
        assertTrue(show(R.id.menu_layanan) instanceof LayananFragment);
    }

    @Test
    public void layananOpensProposalsAndAttendance() {
        Backend.click(activity.findViewById(R.id.layanan_action_usulan_pangkat));
        // getNextStartedActivity removes the intent it returns, so the second check sees only the
        // second launch.
        assertEquals(UsulanPangkatActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Backend.click(activity.findViewById(R.id.layanan_action_presensi_mobile));
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void notifikasiListsTheEmployeesNotifications() {
        show(R.id.menu_notifikasi);
        RecyclerView list = activity.findViewById(R.id.recyclerview_notifikasi);
        // The stored employee has two notifications on the backend, so the list loads two rows.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.image_no_data).getVisibility());
    }

    @Test
    public void leavingListsWhileTheyLoadCancelsTheLoads() {
        // While the monitor is held, neither load can be answered before both tabs are left.
        synchronized (server) {
            // the notifications load is to fail; both lists are left before their answers come
            server.data().remove("notifikasi");
            show(R.id.menu_notifikasi);
            show(R.id.menu_komplain);
            show(R.id.menu_layanan);
        }
        // After release, the held answers, one of them a failure, arrive for fragments that are
        // already gone.
        Backend.settle();
    }

    @Test
    public void noNotificationsShowsTheEmptyImage() {
        // Switches the session to another employee, for whom the backend has no notifications, as
        // the assertions below expect.
        GlobalSharedPreferencesAccess.nip(activity, "198502022010012002");
        show(R.id.menu_notifikasi);
        Backend.waitFor(() -> activity.findViewById(R.id.image_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.recyclerview_notifikasi).getVisibility());
    }

    @Test
    public void profileShowsSessionAndChangesPassword() {
        show(R.id.menu_profile);
        // The profile fills NIP and name from the stored session.
        assertEquals(Backend.NIP, ((android.widget.TextView) activity.findViewById(R.id.txt_nip_profile)).getText().toString());
        assertEquals("Budi Santoso", ((android.widget.TextView) activity.findViewById(R.id.txt_nama_profile)).getText().toString());
        EditText baru = activity.findViewById(R.id.profile_password_baru);
        EditText konfirmasi = activity.findViewById(R.id.profile_konfirmasi_password_baru);

        // With both fields empty, only a toast is shown.
        Backend.click(activity.findViewById(R.id.profile_action_ubah_password));
        assertEquals("Formulir ubah password harus diisi", ShadowToast.getTextOfLatestToast());

        baru.setText("baru123");
        konfirmasi.setText("lain123");
        Backend.click(activity.findViewById(R.id.profile_action_ubah_password));
        // Mismatched entries put the error on the confirmation field.
        assertEquals("Konfirmasi Password yang Anda masukkan harus sama", konfirmasi.getError().toString());

        konfirmasi.setText("baru123");
        Backend.click(activity.findViewById(R.id.profile_action_ubah_password));
        Backend.waitFor(() -> "Selamat Password Anda Telah diubah".equals(ShadowToast.getTextOfLatestToast()));
        // Once the change succeeds, the old password no longer logs in (no NIP comes back) and the
        // new one does.
        assertNull(RestApi.user().login(Backend.NIP, Backend.PASSWORD).blockingFirst().getNip());
        assertEquals(Backend.NIP, RestApi.user().login(Backend.NIP, "baru123").blockingFirst().getNip());
    }

    @Test
    public void logoutClearsSessionAndOpensLogin() {
        show(R.id.menu_profile);
        Backend.click(activity.findViewById(R.id.btn_keluar));
        // Logout removes the session's employee id, starts LoginActivity and finishes the main
        // screen.
        assertNull(RuntimeEnvironment.getApplication().getSharedPreferences("SharedPreferences", 0).getString("key_id_", null));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
