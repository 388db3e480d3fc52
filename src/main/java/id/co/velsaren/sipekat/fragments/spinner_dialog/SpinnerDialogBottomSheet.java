/*
 * Setters can run before the sheet has a view, so title and list are kept in fields and applied in
 * onViewCreated. After that they also update the live views. Once the view exists, a row click
 * goes through the adapter's listener to the caller's listener, and then the sheet is dismissed.
 * The search field hands its text to the adapter on every change.
 */
package id.co.velsaren.sipekat.fragments.spinner_dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import id.co.velsaren.sipekat.R;
import id.co.velsaren.sipekat.adapter.SpinnerDialogAdapter;
import id.co.velsaren.sipekat.models.SpinnerDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom sheet that lists key/value rows with a search field; choosing a row hands it to the
 * listener and closes the sheet. Title and list may be set before the sheet is shown.
 */
public class SpinnerDialogBottomSheet extends BottomSheetDialogFragment {

    private final SpinnerDialogAdapter adapter = new SpinnerDialogAdapter();
    private String title;
    /**
     * Starts empty, so a sheet shown without setList lists nothing, not a null list.
     */
    private List<SpinnerDialog> list = new ArrayList<>();
    private SpinnerDialogListener listener;
    private TextView txtTitle;
    private ProgressBar progressBar;

    public void setTitle(String title) {
        this.title = title;
        // txtTitle is null until onViewCreated; the stored title is applied there.
        if (txtTitle != null) txtTitle.setText(title);
    }

    public void setList(List<SpinnerDialog> list) {
        this.list = list;
        // Passed to the adapter at once as well, so a list that arrives while the sheet is open is
        // shown.
        adapter.setList(list);
    }

    public void setListener(SpinnerDialogListener listener) {
        this.listener = listener;
    }

    public void setProgressBar(boolean visible) {
        // Has no effect before the view exists, and the call is not remembered for later.
        if (progressBar != null) progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_spinner_dialog_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        txtTitle = view.findViewById(R.id.spinner_dialog_title);
        progressBar = view.findViewById(R.id.spinner_dialog_progress_bar);
        // Applies a title set before the view was created.
        txtTitle.setText(title);

        adapter.setList(list);
        adapter.setListener(model -> {
            // The caller's listener is optional; the sheet is dismissed after any choice.
            if (listener != null) listener.onSelected(model);
            dismiss();
        });
        RecyclerView recyclerView = view.findViewById(R.id.spinner_dialog_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        EditText search = view.findViewById(R.id.spinner_dialog_search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Passes the whole current text, not only the changed part.
                adapter.setSearch(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
