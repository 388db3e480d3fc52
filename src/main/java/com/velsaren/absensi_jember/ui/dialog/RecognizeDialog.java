/*
 * A dialog fragment inflates its layout, reads the method index back from its arguments in
 * onViewCreated, shows one of three texts for it and closes when its button is tapped. The view
 * binding exists only between onViewCreated and onDestroyView.
 */
package com.velsaren.absensi_jember.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.velsaren.absensi_jember.R;
import com.velsaren.absensi_jember.databinding.FragmentRecognizeDialogBinding;

/**
 * Shows which face-recognition method is in use; the text depends only on the index passed to the
 * constructor, which the arguments keep when the dialog is made again.
 */
public class RecognizeDialog extends DialogFragment {
    /**
     * Only 1, 2 or 3 changes the text; any other value leaves the layout's own text in place.
     */
    protected int FACE_METODE;
    /**
     * The framework needs this no-argument constructor to recreate the fragment; the index then
     * comes back from the arguments bundle.
     */
    public RecognizeDialog() {
    }
    public RecognizeDialog(int faceMetode) {
        FACE_METODE = faceMetode;
        Bundle arguments = new Bundle();
        arguments.putInt("face_metode", faceMetode);
        setArguments(arguments);
    }
    private FragmentRecognizeDialogBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recognize_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The index is read from the arguments rather than the field, because after recreation the
        // no-argument constructor leaves the field at 0. Without arguments, the field keeps
        // whatever it holds.
        if (getArguments() != null) FACE_METODE = getArguments().getInt("face_metode");
        binding = FragmentRecognizeDialogBinding.bind(view);
        binding.button.setOnClickListener(view1 -> {
            dismiss();
        });
        if(FACE_METODE == 1) {
            binding.txtView.setText("Pengenalan Wajah Menggunakan Senyum Saja");
        }
        if(FACE_METODE == 2) {
            binding.txtView.setText("Pengenalan Wajah Menggunakan Kedip Kedua Mata");
        }
        if(FACE_METODE == 3) {
            binding.txtView.setText("Pengenalan Wajah Menggunakan Kedip Kedua Mata dan Senyum");
        }
    }

    @Override
    public void onDestroyView() {
        // Dropping the binding stops the fragment, which can outlive its view, from keeping the
        // old view tree alive.
        binding = null;
        super.onDestroyView();
    }
}
