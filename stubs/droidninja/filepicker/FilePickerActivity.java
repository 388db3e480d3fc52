/*
 * Stand-in for the file picker library (com.droidninja:filepicker), which no registry serves. Lists
 * the image files on the device storage; "Selesai" answers with the checked paths in the
 * string-list extra SELECTED_PHOTOS.
 */
package droidninja.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Lists the images it finds by walking the storage folder itself, up to four subfolder levels deep
 * and sorted by path, where the library reads them from the media store.
 */
public class FilePickerActivity extends Activity {
    static final String EXTRA_SELECTED = "selected";
    static final String EXTRA_MAX_COUNT = "max_count";
    static final String EXTRA_TITLE = "title";
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";

    private final List<String> paths = new ArrayList<>();
    private ListView listView;
    private int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        maxCount = getIntent().getIntExtra(EXTRA_MAX_COUNT, Integer.MAX_VALUE);
        collectImages(Environment.getExternalStorageDirectory(), 4);
        Collections.sort(paths);

        listView = new ListView(this);
        listView.setChoiceMode(maxCount == 1 ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, paths));
        ArrayList<String> selected = getIntent().getStringArrayListExtra(EXTRA_SELECTED);
        for (int i = 0; selected != null && i < paths.size(); i++) {
            if (selected.contains(paths.get(i))) listView.setItemChecked(i, true);
        }
        Button done = new Button(this);
        done.setText("Selesai");
        done.setOnClickListener(v -> finishWithSelection());

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        layout.addView(done);
        setContentView(layout);
    }

    private void collectImages(File dir, int depth) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.ROOT);
            if (file.isDirectory() && depth > 0) collectImages(file, depth - 1);
            else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) paths.add(file.getAbsolutePath());
        }
    }

    private void finishWithSelection() {
        ArrayList<String> chosen = new ArrayList<>();
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        // More than maxCount rows can be checked here, and the surplus is dropped in sorted path
        // order, whereas the library refuses further picks once the limit is reached.
        for (int i = 0; i < paths.size() && chosen.size() < maxCount; i++) {
            if (checked.get(i)) chosen.add(paths.get(i));
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(KEY_SELECTED_PHOTOS, chosen));
        finish();
    }
}
