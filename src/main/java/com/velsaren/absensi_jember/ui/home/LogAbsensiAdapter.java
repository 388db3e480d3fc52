/*
 * Shows attendance log entries in a RecyclerView, falling back to a single empty-state row when
 * there are none. setList copies the given entries into the adapter's own list and redraws.
 * getItemCount and getItemViewType both read that list, so an empty list yields one TYPE_EMPTY
 * row, and otherwise there is one TYPE_ITEM row per entry, bound from that entry's fields.
 */
package com.velsaren.absensi_jember.ui.home;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velsaren.absensi_jember.databinding.RecyclerviewItemEmptyBinding;
import com.velsaren.absensi_jember.databinding.RecyclerviewItemLogAbsensiBinding;
import com.velsaren.absensi_jember.models.LogAbsensi;
import com.velsaren.absensi_jember.ui.viewholder.EmptyViewholder;
import com.velsaren.absensi_jember.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LogAbsensiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_EMPTY = 1;
    private static final int TYPE_ITEM = 2;

    /**
     * The adapter's own copy; it is never replaced, only cleared and refilled.
     */
    private final List<LogAbsensi> list;

    public LogAbsensiAdapter() {
        this.list = new ArrayList<>();
    }

    public void setList(List<LogAbsensi> toList) {
        // A null argument keeps the previous entries but still triggers a redraw.
        if(toList!=null){
            list.clear();
            list.addAll(toList);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == TYPE_EMPTY){
            return new EmptyViewholder(RecyclerviewItemEmptyBinding
                    .inflate(
                            LayoutInflater.from(parent.getContext()),
                            parent,
                            false));
        }
        return new ItemViewholder(RecyclerviewItemLogAbsensiBinding
                .inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The empty-state holder has nothing to bind.
        if(holder instanceof ItemViewholder){
            setItemBindViewholder((ItemViewholder) holder, position);
        }
    }

    private void setItemBindViewholder(ItemViewholder holder, int position) {
        // Each row shows the work unit name, the time, the date converted from yyyy-MM-dd to
        // dd/MM/yyyy, and latitude and longitude joined by a comma.
        holder.binding.txtSatkerAbsen.setText(list.get(position).getSatkerAbsen().getSatuanKerja());
        holder.binding.txtJam.setText(list.get(position).getJam());
        holder.binding.txtTanggal.setText(DateUtils.getDateFromString("yyyy-MM-dd", "dd/MM/yyyy", list.get(position).getTanggal()));
        holder.binding.txtKoordinat.setText(String.format(Locale.getDefault(), "%s, %s", list.get(position).getLatitude(), list.get(position).getLongitude()));
    }

    @Override
    public int getItemCount() {
        // An empty list reports one row so the empty state appears: 0 entries give 1 row, 3
        // entries give 3 rows.
        return list.isEmpty() ? 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends on whether the whole list is empty, not on the position.
        return list.isEmpty() ? TYPE_EMPTY : TYPE_ITEM;
    }

    /**
     * Keeps the row binding so the bind step reaches the text views directly.
     */
    static final class ItemViewholder extends RecyclerView.ViewHolder {
        private final RecyclerviewItemLogAbsensiBinding binding;

        public ItemViewholder(@NonNull RecyclerviewItemLogAbsensiBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
