/*
 * Shows attendance locations in a RecyclerView and falls back to a single placeholder row when
 * there are none. getItemCount and getItemViewType both depend only on whether list is empty, so
 * onCreateViewHolder builds either an EmptyViewholder or an ItemViewholder, and only item holders
 * get bound. The owner fills the public list directly and must notify the adapter afterwards. Taps
 * are passed to listener with the tapped location.
 */
package com.velsaren.absensi_jember.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velsaren.absensi_jember.databinding.RecyclerviewItemEmptyBinding
import com.velsaren.absensi_jember.databinding.RecyclerviewItemLokasiAbsensiBinding
import com.velsaren.absensi_jember.models.LokasiAbsensi
import com.velsaren.absensi_jember.ui.viewholder.EmptyViewholder

class LokasiAbsensiAdapter (val listener: OnItemListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    /**
     * Changes to this list are not observed, so callers must call notifyDataSetChanged after
     * changing it.
     */
    val list = arrayListOf<LokasiAbsensi>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = if (viewType==1){
            val binding = RecyclerviewItemEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            EmptyViewholder(binding)
        }else{
            val binding = RecyclerviewItemLokasiAbsensiBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ItemViewholder(binding)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewholder)
            setItemBindViewholder(holder, position)
    }

    private fun setItemBindViewholder(holder: ItemViewholder, position: Int) {
        val binding = holder.binding
        binding.txtNamaLokasi.text = list[position].nama
        holder.itemView.setOnClickListener {
            // Reads the item when tapped, using the position captured at bind time.
            listener.onItemClick(list[position])
        }
    }

    override fun getItemCount(): Int {
        // An empty list still counts one row for the placeholder: 0 locations gives 1, and 3
        // locations give 3.
        return if (list.isEmpty()){
            1
        }else{
            list.size
        }
    }

    // view type 1 is the empty placeholder, 2 is a location item
    override fun getItemViewType(position: Int): Int {
        return if (list.isEmpty()) {
            1
        } else {
            2
        }
    }

    class ItemViewholder(val binding: RecyclerviewItemLokasiAbsensiBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnItemListener{
        fun onItemClick(item: LokasiAbsensi)
    }
}
