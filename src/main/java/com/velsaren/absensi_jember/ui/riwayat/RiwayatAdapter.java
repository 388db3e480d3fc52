/*
 * Lists attendance history rows in a RecyclerView, with a single placeholder row when there is no
 * data. getItemCount and getItemViewType both test whether the list is empty: an empty list gives
 * one item of view type 1, shown by EmptyViewholder, and a non-empty list gives view type 2 rows
 * bound from Riwayat fields. setList swaps the contents without notifying, so the caller must
 * trigger the redraw.
 */
package com.velsaren.absensi_jember.ui.riwayat;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velsaren.absensi_jember.databinding.RecyclerviewItemEmptyBinding;
import com.velsaren.absensi_jember.databinding.RecyclerviewItemRiwayatBinding;
import com.velsaren.absensi_jember.models.Riwayat;
import com.velsaren.absensi_jember.ui.viewholder.EmptyViewholder;
import com.velsaren.absensi_jember.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class RiwayatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * The adapter keeps its own list; setList copies elements in, so later changes to the caller's
     * list do not reach it.
     */
    private final List<Riwayat> list = new ArrayList<>();

    public RiwayatAdapter() {
    }

    /**
     * Clears and refills without calling notify; RiwayatActivity.onFinishData calls
     * notifyDataSetChanged afterwards.
     */
    public void setList(List<Riwayat> list ){
        this.list.clear();
        this.list.addAll(list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int typeView) {

        // view type 1 is the empty-list placeholder
        if(typeView == 1){
            return new EmptyViewholder(RecyclerviewItemEmptyBinding.inflate(LayoutInflater.from(parent.getContext()) ,parent , false));
        }

        return new ItemViewholder(RecyclerviewItemRiwayatBinding.inflate(LayoutInflater.from(parent.getContext()) ,parent , false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ItemViewholder){
            setItemBindViewholder((ItemViewholder) holder , position);
        }else if(holder instanceof EmptyViewholder){
            ((EmptyViewholder) holder).enableElevation(true);
        }
    }

    /**
     * The date string is parsed as yyyy-MM-dd and shown three ways: the day of month, the weekday
     * name and "MM - yyyy".
     */
    private void setItemBindViewholder(ItemViewholder holder, int i) {

        DateUtils.Builder builder = new DateUtils.Builder(list.get(i).getTanggal() , "yyyy-MM-dd");
        
        holder.binding.txtTanggal.setText(builder.getDate("dd"));
        holder.binding.txtHari.setText(builder.getDate("EEEE"));
        holder.binding.txtBulanTahun.setText(builder.getDate("MM - yyyy"));

        // TextUtils.isEmpty treats null as empty, so a missing arrival or departure time shows
        // "00:00:00" and a missing duration shows "00".
        holder.binding.txtJamDatang.setText(TextUtils.isEmpty(list.get(i).getJamDatang()) ? "00:00:00" : list.get(i).getJamDatang());
        holder.binding.txtJamPulang.setText(!TextUtils.isEmpty(list.get(i).getJamPulang()) ? list.get(i).getJamPulang() : "00:00:00");

        holder.binding.txtDurasi.setText(TextUtils.isEmpty(list.get(i).getDurasi()) ? "00" : list.get(i).getDurasi());

        holder.binding.txtStatusKehadiran.setText(list.get(i).getKode());
    }
    
    /**
     * Returns 1 for an empty list so that the placeholder row still appears.
     */
    @Override
    public int getItemCount() {
        return list.isEmpty() ? 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return list.isEmpty() ? 1 : 2;
    }

    static final class ItemViewholder extends RecyclerView.ViewHolder {

        private final RecyclerviewItemRiwayatBinding binding;

        public ItemViewholder(@NonNull RecyclerviewItemRiwayatBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

}
