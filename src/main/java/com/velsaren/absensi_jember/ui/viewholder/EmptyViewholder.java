/*
 * Holds the binding of an empty-state list row and can raise the elevation of its card container.
 */
package com.velsaren.absensi_jember.ui.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import com.velsaren.absensi_jember.databinding.RecyclerviewItemEmptyBinding;

public final class EmptyViewholder extends RecyclerView.ViewHolder {
    private final RecyclerviewItemEmptyBinding binding;

    public EmptyViewholder(RecyclerviewItemEmptyBinding binding){
        super(binding.getRoot());
        this.binding = binding;
    }

    public void enableElevation(boolean enabled){
        // False leaves whatever elevation the layout set; this never lowers it back.
        if (enabled) binding.container.setCardElevation(6);
    }

}
