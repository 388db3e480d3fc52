/*
 * Stand-in for the file picker library (com.droidninja:filepicker), which no registry serves:
 * only the members this app calls. pickPhoto opens FilePickerActivity, which answers request code
 * 233 with the chosen paths in the string-list extra SELECTED_PHOTOS.
 */
package droidninja.filepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class FilePickerBuilder {
    public static final int REQUEST_CODE_PHOTO = 233;
    public static final Companion Companion = new Companion();

    private ArrayList<String> selectedFiles = new ArrayList<>();
    private int maxCount = Integer.MAX_VALUE;
    private String title;

    public static final class Companion {
        private Companion() {
        }

        public FilePickerBuilder getInstance() {
            return new FilePickerBuilder();
        }
    }

    public FilePickerBuilder setSelectedFiles(ArrayList<String> selectedFiles) {
        this.selectedFiles = selectedFiles;
        return this;
    }

    public FilePickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public FilePickerBuilder setActivityTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Unlike the library, which applies each of these settings, this setter and the seven after it
     * ignore their argument.
     */
    public FilePickerBuilder setActivityTheme(int theme) {
        return this;
    }

    public FilePickerBuilder enableVideoPicker(boolean enable) {
        return this;
    }

    public FilePickerBuilder enableCameraSupport(boolean enable) {
        return this;
    }

    public FilePickerBuilder showGifs(boolean show) {
        return this;
    }

    public FilePickerBuilder showFolderView(boolean show) {
        return this;
    }

    public FilePickerBuilder enableSelectAll(boolean enable) {
        return this;
    }

    public FilePickerBuilder enableImagePicker(boolean enable) {
        return this;
    }

    public FilePickerBuilder withOrientation(int orientation) {
        return this;
    }

    public void pickPhoto(Activity activity) {
        activity.startActivityForResult(intent(activity), REQUEST_CODE_PHOTO);
    }

    public void pickPhoto(Fragment fragment) {
        fragment.startActivityForResult(intent(fragment.requireContext()), REQUEST_CODE_PHOTO);
    }

    private Intent intent(Context context) {
        return new Intent(context, FilePickerActivity.class)
                .putStringArrayListExtra(FilePickerActivity.EXTRA_SELECTED, selectedFiles)
                .putExtra(FilePickerActivity.EXTRA_MAX_COUNT, maxCount)
                .putExtra(FilePickerActivity.EXTRA_TITLE, title);
    }
}
