/*
 * Builds the upload form from the fragment arguments: the document and the label of its extra
 * field. The picker's result fills photoPaths, and the upload button sends that list with the
 * typed value through UploadBerkasRepository. The repository reports back through the three
 * OnCallbackService methods. These drive the progress dialog and, on success, the caller's
 * callback and dismissal.
 */
package id.co.velsaren.sipekat.fragments.upload_berkas;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import droidninja.filepicker.FilePickerBuilder;

import id.co.velsaren.sipekat.R;
import id.co.velsaren.sipekat.helpers.GlobalSharedPreferences;
import id.co.velsaren.sipekat.models.Berkas;
import id.co.velsaren.sipekat.repositories.UploadBerkasRepository;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Uploads a document that needs an extra field: the user types the field's value, picks the
 * photos, and both go to the server in one request; the callback runs once it is saved.
 */
public class UploadBerkasDialogFragment extends DialogFragment implements UploadBerkasRepository.OnCallbackService {

    /**
     * Argument keys built from the class name, for example
     * "UploadBerkasDialogFragment_kolom_tambahan". Both must be set before the dialog is shown.
     */
    public static final String KEY_KOLOM_TAMBAHAN = UploadBerkasDialogFragment.class.getSimpleName() + "_kolom_tambahan";
    public static final String KEY_BERKAS = UploadBerkasDialogFragment.class.getSimpleName() + "_berkas";

    /**
     * Paths from the last picker result; each new pick replaces them all.
     */
    private final List<String> photoPaths = new ArrayList<>();
    private CallbackUploadBerkas callbackUploadBerkas;
    private EditText edtKolomTambahan;
    private TextView txtFiles;
    private ProgressDialog progressDialog;

    public void setCallbackUploadBerkas(CallbackUploadBerkas callbackUploadBerkas) {
        this.callbackUploadBerkas = callbackUploadBerkas;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_upload_berkas_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws if the dialog was shown without arguments.
        Berkas berkas = requireArguments().getParcelable(KEY_BERKAS);
        ((TextView) view.findViewById(R.id.upload_berkas_label)).setText(requireArguments().getString(KEY_KOLOM_TAMBAHAN));
        edtKolomTambahan = view.findViewById(R.id.upload_berkas_kolom_tambahan);
        txtFiles = view.findViewById(R.id.upload_berkas_txt_files);
        // Not cancelable, so the user can't close it while the upload is in flight.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);

        // The picker opens with a copy of the current selection ticked, so the user edits it
        // instead of starting over.
        view.findViewById(R.id.upload_berkas_action_pilih).setOnClickListener(v -> FilePickerBuilder.Companion.getInstance()
                .setSelectedFiles(new ArrayList<>(photoPaths))
                .setActivityTheme(R.style.FilePickerTheme)
                .setActivityTitle("Please select media")
                .enableImagePicker(true)
                .pickPhoto(this));
        view.findViewById(R.id.upload_berkas_action_upload).setOnClickListener(v -> upload(berkas));
    }

    private void upload(Berkas berkas) {
        // Nothing is sent without at least one file; the extra field may still be empty.
        if (photoPaths.isEmpty()) {
            Toast.makeText(getContext(), "Anda belum memilih File", Toast.LENGTH_SHORT).show();
            return;
        }
        List<File> files = new ArrayList<>();
        for (String path : photoPaths) files.add(new File(path));

        // A new repository is made per upload, with this fragment receiving its callbacks.
        UploadBerkasRepository repository = new UploadBerkasRepository();
        repository.setOnCallbackService(this);
        // The user id comes from the saved session, with "0" when none is stored.
        repository.save(GlobalSharedPreferences.with(getContext()).getString("key_id_", "0"),
                berkas.getTmtSK(), berkas.getIdKelengkapan(), berkas.getIdSipekat(),
                edtKolomTambahan.getText().toString(), files);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 233 is the request code the photo picker answers with
        if (requestCode == 233 && resultCode == Activity.RESULT_OK && data != null) {
            // Null is treated as an empty pick, which clears the earlier selection.
            ArrayList<String> selected = data.getStringArrayListExtra("SELECTED_PHOTOS");
            photoPaths.clear();
            if (selected != null) photoPaths.addAll(selected);
            // Shows the count, for example "3 file dipilih".
            txtFiles.setText(photoPaths.size() + " file dipilih");
        }
    }

    @Override
    public void onProcessSave() {
        // Called when the repository starts sending.
        progressDialog.setMessage("Proses Mengirim Berkas");
        progressDialog.show();
    }

    @Override
    public void onErrorSave(String message) {
        // The dialog stays open after an error, so the user can fix the input and try again.
        progressDialog.dismiss();
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccessSave() {
        progressDialog.dismiss();
        Toast.makeText(getContext(), "Berhasil Mengirim Berkas", Toast.LENGTH_LONG).show();
        // The caller's callback is optional and runs before the dialog closes.
        if (callbackUploadBerkas != null) callbackUploadBerkas.onUploaded();
        dismiss();
    }

    /**
     * Called after the document was saved on the server.
     */
    public interface CallbackUploadBerkas {
        /**
         * Runs only from onSuccessSave, once per successful upload.
         */
        void onUploaded();
    }
}
