/*
 * Shows notifications in a RecyclerView, one row per item holding its content and its date text.
 * The adapter keeps the list it is given, so later changes to that list appear only after the
 * caller notifies the adapter. Each ViewHolder binds its text views in its constructor.
 */
package id.co.velsaren.sipekat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.velsaren.sipekat.R;
import id.co.velsaren.sipekat.models.Notifikasi;

import java.util.List;

public class NotifikasiAdapter extends RecyclerView.Adapter<NotifikasiAdapter.ViewHolder> {
    private List<Notifikasi> list;

    public NotifikasiAdapter(List<Notifikasi> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent so layout params apply, and passes false because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_notifikasi, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Notifikasi n = list.get(position);
        holder.txtNotifikasi.setText(n.getContent());
        holder.txtFulldate.setText(n.getFulldate());
    }

    @Override
    public int getItemCount() {
        // There is no placeholder row, so an empty list shows nothing.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_notifikasi_txt_notifikasi)
        public TextView txtNotifikasi;

        @BindView(R.id.item_notifikasi_txt_fulldate)
        public TextView txtFulldate;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The holder's text view fields are null until this bind runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
