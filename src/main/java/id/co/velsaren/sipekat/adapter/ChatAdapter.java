/*
 * Binds complaint rows into a RecyclerView. Each row's views are found once when its holder is
 * made, then filled per position from the list.
 */
package id.co.velsaren.sipekat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import id.co.velsaren.sipekat.R;
import id.co.velsaren.sipekat.models.Chat;

import java.util.List;

/**
 * One row per complaint with its title, text and date; the list is the caller's, who notifies
 * after changing it.
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ViewHolder> {
    /**
     * Held by reference, not copied, so the caller's changes show up only after it notifies the
     * adapter.
     */
    private final List<Chat> list;

    public ChatAdapter(List<Chat> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_chat, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Position must be below getItemCount, which reads the same list's size.
        Chat chat = list.get(position);
        holder.txtJudul.setText(chat.getJudul());
        holder.txtKomplain.setText(chat.getKomplain());
        holder.txtTanggal.setText(chat.getCreatedDate());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the three TextViews so binding avoids findViewById on every scroll.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txtJudul;
        final TextView txtKomplain;
        final TextView txtTanggal;

        ViewHolder(View itemView) {
            super(itemView);
            txtJudul = itemView.findViewById(R.id.item_chat_txt_judul);
            txtKomplain = itemView.findViewById(R.id.item_chat_txt_komplain);
            txtTanggal = itemView.findViewById(R.id.item_chat_txt_tanggal);
        }
    }
}
