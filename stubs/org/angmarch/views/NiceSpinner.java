/*
 * Stand-in for the nice-spinner library (com.github.arcadefire:nice-spinner), which no registry
 * serves: only the members this app calls. A text view that shows the selected item; a tap lists
 * the attached items through the formatter and selecting one reports it to the listener.
 */
package org.angmarch.views;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

public class NiceSpinner extends AppCompatTextView {
    private final List<Object> items = new ArrayList<>();
    private SpinnerTextFormatter<Object> spinnerTextFormatter = item -> new android.text.SpannableString(String.valueOf(item));
    private SpinnerTextFormatter<Object> selectedTextFormatter = spinnerTextFormatter;
    private OnSpinnerItemSelectedListener listener;
    private int selectedIndex = -1;

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> showItems());
    }

    @SuppressWarnings("unchecked")
    public void setSpinnerTextFormatter(SpinnerTextFormatter textFormatter) {
        spinnerTextFormatter = textFormatter;
    }

    @SuppressWarnings("unchecked")
    public void setSelectedTextFormatter(SpinnerTextFormatter textFormatter) {
        selectedTextFormatter = textFormatter;
    }

    public <T> void attachDataSource(List<T> list) {
        items.clear();
        items.addAll(list);
        if (!items.isEmpty()) select(0);
    }

    public void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener listener) {
        this.listener = listener;
    }

    public Object getSelectedItem() {
        return selectedIndex < 0 ? null : items.get(selectedIndex);
    }

    public Object getItemAtPosition(int position) {
        return items.get(position);
    }

    private void select(int position) {
        selectedIndex = position;
        setText(selectedTextFormatter.format(items.get(position)));
    }

    /**
     * Every item is listed in an alert dialog, the selected one included, whereas the library's
     * dropdown leaves out the item already selected.
     */
    private void showItems() {
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) labels[i] = spinnerTextFormatter.format(items.get(i));
        new AlertDialog.Builder(getContext()).setItems(labels, (dialog, which) -> {
            select(which);
            if (listener != null) listener.onItemSelected(this, this, which, which);
        }).show();
    }
}
