/*
 * Full-screen dialog that loads an image from a URL passed in its arguments and shows a progress
 * bar until loading ends. The caller must put the URL under TAG_URL_IMAGE in the arguments.
 * onViewCreated passes it to Glide with a listener that hides the progress bar on success or
 * failure. onCreateDialog removes the title and sets fullscreen flags, and onStart widens the
 * window to the full width.
 */
package id.co.velsaren.sipekat.fragments;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import id.co.velsaren.sipekat.R;

import java.util.Objects;

public class ShowBerkasDialogFragment extends DialogFragment {

    public static final String TAG = ShowBerkasDialogFragment.class.getSimpleName();
    /**
     * Argument key under which the caller must store the image URL.
     */
    public static final String TAG_URL_IMAGE = "url_images_berkass";

    @BindView(R.id.toolbar_show_berkas)
    protected Toolbar toolbar;

    @BindView(R.id.show_berkas_image)
    protected ImageView imageBerkas;

    @BindView(R.id.show_berkas_progress_bar)
    protected ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_show_berkas_dialog, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressBar.setVisibility(View.VISIBLE);
        // The toolbar's navigation icon closes the dialog.
        toolbar.setNavigationOnClickListener(v -> dismiss());
        try {
            // A missing context or arguments bundle makes requireNonNull throw; the catch below
            // turns that into a toast and dismisses the dialog.
            Glide.with(Objects.requireNonNull(getContext()))
                    .load(Objects.requireNonNull(getArguments()).getString(TAG_URL_IMAGE))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            progressBar.setVisibility(View.GONE);
                            // Returning false lets Glide continue its normal handling, so on
                            // success the loaded image is set into imageBerkas.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(imageBerkas);
        } catch (Exception e) {
            Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
            dismiss();
        }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must run before the dialog's content is set, which is why it is done
        // while the dialog is being created.
        Objects.requireNonNull(dialog.getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (dialog != null) {
            // This runs after super.onStart, once the dialog is showing, so the window spans the
            // full width with a height that follows its content.
            Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
