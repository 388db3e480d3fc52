/*
 * Shows a full-screen form for a complaint and sends it to the server through RestApi.chat(). It
 * sends plain fields, or a multipart upload when an image has been picked. The save button goes
 * through onSave, which chooses the request by whether imageFile is set, and imageFile is only set
 * in onActivityResult after the photo picker returns. Both send paths share the progress dialog
 * and the CompositeDisposable, so onDestroy can cancel a running send and close its progress. On
 * every resume the storage permissions are checked through
 * ChatDialogFragmentPermissionsDispatcher.
 */
package id.co.velsaren.sipekat.fragments.chat;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;

import droidninja.filepicker.FilePickerBuilder;

import id.co.velsaren.sipekat.R;
import id.co.velsaren.sipekat.helpers.GlobalSharedPreferences;
import id.co.velsaren.sipekat.models.ResponseData;
import id.co.velsaren.sipekat.rest_service.RestApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Full-screen dialog for writing a complaint with a title, a message and at most one image. It
 * closes itself only after the send request completes and the server accepts the complaint.
 */
public class ChatDialogFragment extends DialogFragment{

    @BindView(R.id.toolbar_dialog_chat)
    protected Toolbar toolbar;

    @BindView(R.id.dialog_chat_judul)
    protected EditText edtJudul;

    @BindView(R.id.dialog_chat_pesan)
    protected EditText edtPesan;

    @BindView(R.id.dialog_chat_attach_image)
    protected ImageView attachImage;

    /**
     * Built in onCreateView and shown by both send paths from onSubscribe. It is not cancelable,
     * so the user waits until onError or onComplete closes it.
     */
    private ProgressDialog progressDialog;
    private Unbinder unbinder;
    private final CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Stays null until a photo is picked, and while it is null onSave sends text only. A later
     * pick replaces it, and nothing in this class clears it.
     */
    private File imageFile = null;

    public ChatDialogFragment() {
    }

    @OnClick(R.id.dialog_chat_simpan)

    protected void actionSimpan(){
        onSave();
    }

    @OnClick(R.id.dialog_chat_batalkan)
    protected void actionBatalkan(){
        dismiss();
    }

    @OnClick(R.id.dialog_chat_attach_image)
    protected void actionAttachImage(){
        openImageGallery();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_chat, container, false);
        unbinder = ButterKnife.bind(this, view);
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPermission();
    }

    protected void initPermission(){
    }

    private void openImageGallery(){
        // Opens the picker with nothing preselected, even when an image is already attached, and
        // allows one photo from the gallery or the camera. The chosen path comes back in
        // onActivityResult.
        FilePickerBuilder.Companion.getInstance()
                .setSelectedFiles(new ArrayList<String>())
                .setMaxCount(1)
                .setActivityTheme(R.style.FilePickerTheme)
                .setActivityTitle("Please select media")
                .enableCameraSupport(true)
                .showFolderView(true)
                .enableSelectAll(false)
                .enableImagePicker(true)
                .withOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .pickPhoto(this);
    }

    /**
     * Example: with no image picked, imageFile is null and only the title and message are posted.
     * After a successful pick, the same button sends a multipart request with the file.
     */
    private void onSave(){
        if (imageFile == null){
            saveChat();
        } else {
            saveChatWithUpload();
        }
    }

    private void saveChat() {
        // Uses the id saved under key_id_, falling back to "0" when nothing is stored. The title
        // and message are sent as typed, empty text included.
        String id = GlobalSharedPreferences.with(getContext())
                .getString("key_id_", "0");

        RestApi.chat().saveChat(id, edtJudul.getText().toString(),
                edtPesan.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    // Set when the server answers with isError, so onComplete keeps the form open.
                    // Each send gets its own observer, so each starts with false.
                    private boolean refused;

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the subscription lets onDestroy cancel the request if the dialog
                        // is closed first.
                        disposable.add(d);
                        progressDialog.setMessage("Proses Menyimpan Komplain");
                        progressDialog.show();
                    }

                    @Override
                    public void onNext(ResponseData responseData) {
                        // Only error responses are reported here; onComplete then keeps the form
                        // open.
                        if (responseData.isError()){
                            refused = true;
                            // The toast is guarded because getContext() is null once the fragment
                            // is detached, which makes Toast.makeText throw. The message then goes
                            // to the log instead.
                            try {
                                Toast.makeText(getContext(), responseData.getMessage(),
                                        Toast.LENGTH_SHORT).show();
                            } catch (Exception e){
                                Log.d(getTag(), "onError: " + responseData.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After onError, onComplete is not called, so the form stays open with the
                        // entered text kept for another try. That is why the progress dialog has
                        // to be closed here.
                        progressDialog.dismiss();
                        try {
                            Toast.makeText(getContext(), e.getMessage(),
                                    Toast.LENGTH_SHORT).show();
                        } catch (Exception exception){
                            Log.d(getTag(), "onError: " + e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        progressDialog.dismiss();
                        // Closes the dialog only when no response was marked as an error. For
                        // example, a reply with isError true leaves the title and message in place
                        // after its toast.
                        if (!refused) dismiss();
                    }
                });
    }

    /**
     * Sends the same fields as saveChat, but as multipart parts, plus imageFile as a part named
     * attachment. Its callbacks behave as in saveChat.
     */
    private void saveChatWithUpload() {
        String id = GlobalSharedPreferences.with(getContext())
                .getString("key_id_", "0");

        RequestBody requestBodyId = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        RequestBody requestBodyJudul = RequestBody.create(MediaType.parse("multipart/form-data"), edtJudul.getText().toString());
        RequestBody requestBodyPesan = RequestBody.create(MediaType.parse("multipart/form-data"), edtPesan.getText().toString());

        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);

        // The part's file name is the current time in milliseconds, as digits with no extension.
        // So the picked file's own name and extension are not sent.
        MultipartBody.Part multiPartFile = MultipartBody.Part.createFormData("attachment",
                String.valueOf(System.currentTimeMillis()), requestFile);

        RestApi.chat().saveChatUpload(requestBodyId, requestBodyJudul, requestBodyPesan, multiPartFile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    private boolean refused;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                        progressDialog.setMessage("Proses Menyimpan Komplain");
                        progressDialog.show();
                    }

                    @Override
                    public void onNext(ResponseData responseData) {
                        if (responseData.isError()){
                            refused = true;
                            try {
                                Toast.makeText(getContext(), responseData.getMessage(),
                                        Toast.LENGTH_SHORT).show();
                            } catch (Exception e){
                                Log.d(getTag(), "onError: " + responseData.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressDialog.dismiss();
                        try {
                            Toast.makeText(getContext(), e.getMessage(),
                                    Toast.LENGTH_SHORT).show();
                        } catch (Exception exception){
                            Log.d(getTag(), "onError: " + e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        progressDialog.dismiss();
                        if (!refused) dismiss();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 233 is the request code the photo picker answers with
        if (resultCode == Activity.RESULT_OK && requestCode == 233 && data != null){
            try {
                ArrayList<String> selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                // A missing SELECTED_PHOTOS extra throws here, and an empty list throws on get(0).
                // Both end in the catch, which shows the exception message and leaves imageFile
                // unchanged.
                Objects.requireNonNull(selectedPhotos);
                // Only the first path is used, since the picker is limited to one photo. Glide
                // then shows the picked image in the attach button itself as a preview.
                imageFile = new File(selectedPhotos.get(0));
                Glide.with(this)
                        .load(imageFile).into(attachImage);
            } catch (Exception e){
                Toast.makeText(getContext(), e.getMessage(),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate so the style is set before onCreateDialog builds the dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_AppCompat_Light_NoActionBar_FullScreen);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the one after the permission prompt closes. So
        // initPermission runs once both storage permissions are held, and the request is made
        // again while they are not.
        ChatDialogFragmentPermissionsDispatcher.initPermissionWithPermissionCheck(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature has to be called before the dialog's content is set, which is why the
        // title is removed here rather than later.
        Objects.requireNonNull(dialog.getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        // FLAG_FULLSCREEN hides the status bar while the dialog is shown.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog() is null when the fragment is shown embedded instead of as a dialog.
        // Otherwise the window is stretched to fill the screen, because a dialog window wraps its
        // content by default.
        if (dialog != null){
            Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A send still running is cancelled, and its progress dialog closed, before the views
        // are unbound.
        disposable.clear();
        progressDialog.dismiss();
        unbinder.unbind();
    }
}
