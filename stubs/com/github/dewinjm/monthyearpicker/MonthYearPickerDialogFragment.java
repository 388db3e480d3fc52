/*
 * Stand-in for the monthyear-picker library (com.github.dewinjm:monthyear-picker), which no
 * registry serves: only the members this app calls. A dialog with a month and a year picker; OK
 * hands the pair to the listener.
 */
package com.github.dewinjm.monthyearpicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;

public class MonthYearPickerDialogFragment extends DialogFragment {
    private static final String KEY_MONTH = "month";
    private static final String KEY_YEAR = "year";
    private OnDateSetListener onDateSetListener;

    public static MonthYearPickerDialogFragment getInstance(int month, int year) {
        MonthYearPickerDialogFragment fragment = new MonthYearPickerDialogFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_MONTH, month);
        args.putInt(KEY_YEAR, year);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnDateSetListener(OnDateSetListener onDateSetListener) {
        this.onDateSetListener = onDateSetListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        NumberPicker month = new NumberPicker(getContext());
        month.setMinValue(0);
        month.setMaxValue(11);
        month.setDisplayedValues(Arrays.copyOf(new DateFormatSymbols().getMonths(), 12));
        month.setValue(requireArguments().getInt(KEY_MONTH));
        NumberPicker year = new NumberPicker(getContext());
        year.setMinValue(2000);
        year.setMaxValue(Calendar.getInstance().get(Calendar.YEAR));
        year.setValue(requireArguments().getInt(KEY_YEAR));

        LinearLayout layout = new LinearLayout(getContext());
        layout.addView(month);
        layout.addView(year);
        return new AlertDialog.Builder(getContext())
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (onDateSetListener != null) onDateSetListener.onDateSet(year.getValue(), month.getValue());
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    public interface OnDateSetListener {
        void onDateSet(int year, int monthOfYear);
    }
}
