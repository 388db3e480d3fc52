/*
 * Runs the complaint tab of the main activity against a local backend. Each test starts the
 * server, sets up a session, saves one complaint and then opens the complaint tab. Helpers open
 * the compose dialog from the floating button, fill in its title and body, press Kirim and wait
 * for the dialog to go away. They read back what the backend stored through the same REST client
 * the app uses. The tests cover sending with and without an image, a refused form, leaving the tab
 * while a send is pending, and picking an image through the file picker, whose result is passed
 * back to the host activity.
 */
package id.co.velsaren.sipekat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import droidninja.filepicker.FilePickerActivity;

import id.co.velsaren.sipekat.fragments.chat.ChatFragment;
import id.co.velsaren.sipekat.models.Chat;
import id.co.velsaren.sipekat.rest_service.RestApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import backend.BackendServer;

import testsupport.Backend;

@RunWith(RobolectricTestRunner.class)
public class ChatFragmentTest {
    private MainActivity activity;
    private ChatFragment fragment;
    /**
     * Kept so a test can hold the server's monitor while it acts.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        Backend.session(RuntimeEnvironment.getApplication());
        // Storage permissions are granted up front, so the image test can write its file and the
        // picker can list it without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // Saved before the activity is built, so the list starts with exactly one row.
        // blockingFirst waits until the save has returned.
        RestApi.chat().saveChat(Backend.NIP, "Gaji", "Gaji belum masuk").blockingFirst();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.main_bottom_navigation)).setSelectedItemId(R.id.menu_komplain);
        // Selecting the tab only queues a transaction. Running it now makes findFragmentById
        // return the chat fragment.
        activity.getSupportFragmentManager().executePendingTransactions();
        fragment = (ChatFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.recyclerview_chat);
    }

    private DialogFragment openCompose(String judul, String isi) {
        Backend.click(activity.findViewById(R.id.fab_chat));
        fragment.getChildFragmentManager().executePendingTransactions();
        // The compose dialog is added to the fragment's child manager. Index 0 assumes it is the
        // only child fragment there.
        DialogFragment dialog = (DialogFragment) fragment.getChildFragmentManager().getFragments().get(0);
        ((EditText) dialog.requireView().findViewById(R.id.dialog_chat_judul)).setText(judul);
        ((EditText) dialog.requireView().findViewById(R.id.dialog_chat_pesan)).setText(isi);
        return dialog;
    }

    /** Kirim, which a user can press only once the form has laid it out with a width. */
    private static View kirim(DialogFragment dialog) {
        View kirim = dialog.requireView().findViewById(R.id.dialog_chat_simpan);
        // A zero width fails the test here rather than letting it click a button no user could
        // reach.
        assertTrue("Kirim is laid out 0 px wide", kirim.getWidth() > 0);
        return kirim;
    }

    private static void send(DialogFragment dialog) {
        Backend.click(kirim(dialog));
        // getDialog turns null once the dialog fragment is dismissed, which is taken as the end of
        // the send.
        Backend.waitFor(() -> dialog.getDialog() == null);
    }

    /**
     * Reads the server's own list rather than the screen, so the assertions check what actually
     * arrived.
     */
    private List<Chat> stored() {
        return RestApi.chat().get(Backend.NIP).blockingFirst();
    }

    @Test
    public void sendsComplaintWithoutImage() {
        // Waits for the seeded row first, so the later count of 2 can only come from the new
        // complaint.
        Backend.waitFor(() -> list().getAdapter().getItemCount() == 1);
        DialogFragment dialog = openCompose("Cuti", "Mohon info sisa cuti");
        send(dialog);

        assertEquals(2, stored().size());
        // Index 1 is taken as the complaint just sent, after the seeded one at index 0. No
        // attachment was picked, so none is stored.
        assertNull(stored().get(1).getAttachment());
        // Reloads the list by hand so the new row can appear as a second item.
        fragment.onRefresh();
        Backend.waitFor(() -> list().getAdapter().getItemCount() == 2);
    }

    @Test
    public void refusedComplaintKeepsTheForm() {
        DialogFragment dialog = openCompose("Cuti", "");
        Backend.click(kirim(dialog));
        // An empty body is refused with this toast instead of a request.
        Backend.waitFor(() -> "Judul dan isi komplain harus diisi".equals(ShadowToast.getTextOfLatestToast()));
        // Lets pending work finish, so the checks below see the form as it ends up, not
        // mid-update.
        Backend.settle();
        assertNotNull(dialog.getDialog());
        assertEquals("Cuti", ((EditText) dialog.requireView().findViewById(R.id.dialog_chat_judul)).getText().toString());
    }

    @Test
    public void leavingWhileAComplaintIsSentCancelsIt() {
        DialogFragment dialog = openCompose("Cuti", "Mohon info sisa cuti");
        // While the monitor is held, Kirim is pressed and the tab is changed, so the send is still
        // unanswered when the fragment is left.
        synchronized (server) {
            Backend.click(kirim(dialog));
            ((BottomNavigationView) activity.findViewById(R.id.main_bottom_navigation)).setSelectedItemId(R.id.menu_layanan);
            activity.getSupportFragmentManager().executePendingTransactions();
            // The last dialog shown must already be closed once the tab has changed.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
        // After the lock is released, the held request is answered against a fragment that is
        // gone.
        Backend.settle();
    }

    @Test
    public void sendsComplaintWithPickedImage() throws IOException {
        File image = new File(Environment.getExternalStorageDirectory(), "foto.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A 4x4 PNG in external storage gives the picker one file to list.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        DialogFragment dialog = openCompose("Absensi", "Lampiran bukti");
        Backend.click(dialog.requireView().findViewById(R.id.dialog_chat_attach_image));

        ShadowActivity host = shadowOf(activity);
        // The attach button starts the picker for a result. Peeking reads that intent without
        // taking it off the queue.
        Intent request = host.peekNextStartedActivityForResult().intent;
        // Robolectric does not launch started activities, so the picker is built from the same
        // intent.
        FilePickerActivity picker = Robolectric.buildActivity(FilePickerActivity.class, request).setup().get();
        ListView listView = findList(picker);
        assertEquals(image.getAbsolutePath(), listView.getItemAtPosition(0));
        // Clicking row 0 selects the image. Child 1 of the list's parent is then clicked as the
        // picker's confirm control.
        listView.performItemClick(null, 0, 0);
        ((android.view.ViewGroup) listView.getParent()).getChildAt(1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Hands the picker's result to the host as the system would, which attaches the image to
        // the open form.
        host.receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        send(dialog);
        Chat sent = stored().get(1);
        assertEquals("Absensi", sent.getJudul());
        assertNotNull(sent.getAttachment());
        // The stored attachment is a path under "/files/" on the server, not the local file path.
        assertTrue(sent.getAttachment().contains("/files/"));
    }

    /**
     * Depends on the picker's layout: the first child of the content view holds the list as its
     * own first child.
     */
    private static ListView findList(Activity activity) {
        android.view.ViewGroup root = (android.view.ViewGroup) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return (ListView) root.getChildAt(0);
    }
}
