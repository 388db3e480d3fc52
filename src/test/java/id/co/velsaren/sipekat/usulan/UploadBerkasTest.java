/*
 * Drives the document screens of one proposal against the local backend. setUp resets server and
 * session, saves a proposal through RestApi, keeps its id and writes a small PNG to external
 * storage. open() builds UploadBerkasActivity for that id and waits for its two document rows.
 * Tests click row buttons, answer the file picker through pick(), and check status texts, toasts
 * and started intents.
 */
package id.co.velsaren.sipekat.usulan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import droidninja.filepicker.FilePickerActivity;

import id.co.velsaren.sipekat.R;
import id.co.velsaren.sipekat.activity.DetailUsulanActivity;
import id.co.velsaren.sipekat.activity.UploadBerkasActivity;
import id.co.velsaren.sipekat.activity.WebViewActivity;
import id.co.velsaren.sipekat.fragments.ShowBerkasDialogFragment;
import id.co.velsaren.sipekat.fragments.upload_berkas.UploadBerkasDialogFragment;
import id.co.velsaren.sipekat.models.UsulanKenaikanPangkat;
import id.co.velsaren.sipekat.rest_service.RestApi;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import id.co.velsaren.sipekat.adapter.UploadBerkasAdapter;
import id.co.velsaren.sipekat.models.Berkas;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import testsupport.Backend;

@RunWith(RobolectricTestRunner.class)
public class UploadBerkasTest {
    /**
     * Id of the proposal saved in setUp; the screens are opened for it.
     */
    private String idUsulan;
    private UploadBerkasActivity activity;
    private File image;
    /**
     * Locked by the detail-closing test while it builds and destroys a screen.
     */
    private BackendServer server;

    @Before
    public void setUp() throws IOException {
        // Resets the server and the app's static state, so nothing from an earlier test remains.
        server = Backend.start();
        Backend.session(RuntimeEnvironment.getApplication());
        // Granted before any screen opens, since the picker lists external storage and setUp
        // writes there.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        UsulanKenaikanPangkat usulan = new UsulanKenaikanPangkat();
        usulan.setNip(Backend.NIP);
        usulan.setNama("Budi Santoso");
        usulan.setKodeSatker("BKD");
        usulan.setPeriode("04-2027");
        usulan.setTmtSkLama("15 - 04 - 2020");
        usulan.setPangkatLama("Penata Muda");
        usulan.setGolonganLama("III/a");
        // Three blocking calls in a chain: a list fetch whose result is ignored, the save of the
        // proposal as JSON, then a second fetch. The first entry of that second fetch gives the
        // id, which on the freshly reset server is the proposal just saved.
        idUsulan = RestApi.usulan().get(Backend.NIP).flatMap(none -> RestApi.usulan().save(new Gson().toJson(usulan)))
                .flatMap(saved -> RestApi.usulan().get(Backend.NIP)).blockingFirst().get(0).getId();
        // A 4x4 image is enough for the picker to list a real file and for an upload to carry PNG
        // bytes.
        image = new File(Environment.getExternalStorageDirectory(), "sk.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private void open() {
        activity = Robolectric.buildActivity(UploadBerkasActivity.class,
                new Intent().putExtra(UploadBerkasActivity.TAG_ID_USULAN, idUsulan)).setup().get();
        // Row 0 uploads straight from the picker and row 1 through a dialog with an extra field.
        Backend.waitFor(() -> list().getAdapter().getItemCount() == 2);
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.recyclerview_berkas);
    }

    private View row(int position) {
        // Running the main looper first lets posted binds and layouts finish, so the child shows
        // current data.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return list().getChildAt(position);
    }

    private String status(int position) {
        return ((TextView) row(position).findViewById(R.id.item_berkas_label_status)).getText().toString();
    }

    /** Answers the photo picker the app opened, choosing the given files (none: an empty choice). */
    private void pick(Activity host, boolean chooseImage) {
        // Peeked, not consumed, so the same Intent is matched when the result is delivered.
        Intent request = shadowOf(host).peekNextStartedActivityForResult().intent;
        FilePickerActivity picker = Robolectric.buildActivity(FilePickerActivity.class, request).setup().get();
        // Position 0 of this list is expected to be the PNG from setUp.
        ListView files = (ListView) ((android.view.ViewGroup) ((android.view.ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        if (chooseImage) files.performItemClick(null, 0, 0);
        ((android.view.ViewGroup) files.getParent()).getChildAt(1).performClick();
        // The result is RESULT_OK even for an empty choice, which leads the app to its no-file
        // toast.
        shadowOf(host).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // The condition is always true, so this idles the main looper once for 100 ms and lets the
        // result be handled.
        Backend.waitFor(() -> true);
    }

    @Test
    public void documentWithoutExtraFieldUploadsPickedPhotos() {
        open();
        assertEquals("BELUM UPLOAD", status(0));
        // Before any upload, the show button is hidden.
        assertEquals(View.GONE, row(0).findViewById(R.id.item_berkas_action_show_berkas).getVisibility());
        Backend.click(row(0).findViewById(R.id.item_berkas_action_upload_berkas));
        pick(activity, true);
        // The upload answers off the main thread, so the status is polled until the row rebinds.
        Backend.waitFor(() -> "SUDAH UPLOAD".equals(status(0)));
        assertEquals("Berhasil Mengirim Berkas", ShadowToast.getTextOfLatestToast());

        View lihat = row(0).findViewById(R.id.item_berkas_action_show_berkas);
        // Visibility alone would pass for a button that cannot be tapped; the width proves it is
        // laid out.
        assertTrue("LIHAT is laid out 0 px wide", lihat.getWidth() > 0);
        Backend.click(lihat);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        // The stored document's id is read back, since the browser URL must end with it.
        String idBerkas = RestApi.usulan().berkas(idUsulan).blockingFirst().get(0).getId();
        assertTrue(browser.getDataString().startsWith("https://"));
        assertTrue(browser.getDataString().endsWith("/KenaikanPangkat/stream_pdf/" + idBerkas));
    }

    @Test
    public void noPhotoChosenSendsNothing() {
        open();
        Backend.click(row(0).findViewById(R.id.item_berkas_action_upload_berkas));
        pick(activity, false);
        assertEquals("Anda belum memilih File", ShadowToast.getTextOfLatestToast());
        assertEquals("BELUM UPLOAD", status(0));
    }

    @Test
    public void documentWithExtraFieldUploadsThroughTheDialog() {
        open();
        Backend.click(row(1).findViewById(R.id.item_berkas_action_upload_berkas));
        UploadBerkasDialogFragment dialog = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof UploadBerkasDialogFragment) dialog = (UploadBerkasDialogFragment) f;
        }
        assertNotNull(dialog);
        View view = dialog.requireView();
        assertEquals("Nilai Kinerja", ((TextView) view.findViewById(R.id.upload_berkas_label)).getText().toString());
        // Uploading before a file is picked is refused with the same toast the empty picker gives.
        Backend.click(view.findViewById(R.id.upload_berkas_action_upload));
        assertEquals("Anda belum memilih File", ShadowToast.getTextOfLatestToast());

        ((EditText) view.findViewById(R.id.upload_berkas_kolom_tambahan)).setText("92");
        Backend.click(view.findViewById(R.id.upload_berkas_action_pilih));
        pick(activity, true);
        Backend.click(view.findViewById(R.id.upload_berkas_action_upload));
        UploadBerkasDialogFragment shown = dialog;
        // A local copy is needed because the lambda cannot capture the loop-assigned variable. The
        // dialog is done when it has dismissed itself and row 1 reads uploaded.
        Backend.waitFor(() -> shown.getDialog() == null && "SUDAH UPLOAD".equals(status(1)));
    }

    @Test
    public void detailShowsProposalAndOpensUpload() {
        DetailUsulanActivity detail = Robolectric.buildActivity(DetailUsulanActivity.class,
                new Intent().putExtra(DetailUsulanActivity.TAG_ID_USULAN, idUsulan)).setup().get();
        // MENUNGGU appears once the detail has loaded, so the period is checked only after it.
        Backend.waitFor(() -> "MENUNGGU".equals(((TextView) detail.findViewById(R.id.detail_usulan_txt_status)).getText().toString()));
        assertEquals("04-2027", ((TextView) detail.findViewById(R.id.detail_usulan_txt_periode)).getText().toString());
        Backend.click(detail.findViewById(R.id.item_berkas_action_upload_berkas));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(UploadBerkasActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(idUsulan, next.getStringExtra(UploadBerkasActivity.TAG_ID_USULAN));
    }

    @Test
    public void closingDetailWhileItLoadsClosesItsProgress() {
        // The whole create-to-destroy cycle runs while this thread holds the server's monitor; the
        // progress dialog must already be hidden after destroy.
        synchronized (server) {
            Robolectric.buildActivity(DetailUsulanActivity.class,
                    new Intent().putExtra(DetailUsulanActivity.TAG_ID_USULAN, idUsulan)).setup().pause().stop().destroy();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
        // Runs the main looper long enough for a late answer to arrive, and fails if the app
        // threw.
        Backend.settle();
    }

    @Test
    public void rowWithoutStatusStillOffersItsFile() {
        open();
        // A row whose last constructor argument is null is labelled ERROR SERVER, yet its show
        // button still passes the file URL.
        Berkas berkas = new Berkas("SK Pangkat Terakhir", "SK", null);
        berkas.setFileurl("https://kepegawaian.example/sk.pdf");
        List<Berkas> rows = new ArrayList<>();
        rows.add(berkas);
        List<String> shown = new ArrayList<>();
        // A recording listener captures the URL handed over without starting any screen.
        list().setAdapter(new UploadBerkasAdapter(activity, rows, new UploadBerkasAdapter.OnItemClick() {
            @Override
            public void uploadBerkas(Berkas b) {
            }

            @Override
            public void showBerkas(String url, Berkas b) {
                shown.add(url);
            }
        }));
        assertEquals("ERROR SERVER", status(0));
        Backend.click(row(0).findViewById(R.id.item_berkas_action_show_berkas));
        assertEquals(berkas.getFileurl(), shown.get(0));
    }

    @Test
    public void webViewOpensBrowserAndCloses() {
        // Rather than show the document itself, the activity starts a browser on the stream_pdf
        // URL for id 42 and then finishes.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra(WebViewActivity.KEY_ID_BERKAS, "42")).setup().get();
        String url = shadowOf(web).getNextStartedActivity().getDataString();
        assertTrue(url.startsWith("https://"));
        assertTrue(url.endsWith("/stream_pdf/42"));
        Backend.waitFor(web::isFinishing);
    }

    @Test
    public void showBerkasDialogShowsTheImage() {
        // The chat upload stores the PNG; the user's first chat then carries the served attachment
        // URL.
        RequestBody text = RequestBody.create(MediaType.parse("text/plain"), "x");
        String url = RestApi.chat().saveChatUpload(RequestBody.create(MediaType.parse("text/plain"), Backend.NIP), text, text,
                MultipartBody.Part.createFormData("attachment", "sk.png", RequestBody.create(MediaType.parse("image/png"), image)))
                .flatMap(saved -> RestApi.chat().get(Backend.NIP)).blockingFirst().get(0).getAttachment();
        open();
        ShowBerkasDialogFragment dialog = new ShowBerkasDialogFragment();
        Bundle args = new Bundle();
        args.putString(ShowBerkasDialogFragment.TAG_URL_IMAGE, url);
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), ShowBerkasDialogFragment.TAG);
        // Loading ends when the progress bar is gone; the image view must then hold a drawable.
        Backend.waitFor(() -> dialog.getView() != null
                && dialog.requireView().findViewById(R.id.show_berkas_progress_bar).getVisibility() == View.GONE);
        assertNotNull(((android.widget.ImageView) dialog.requireView().findViewById(R.id.show_berkas_image)).getDrawable());
    }
}
