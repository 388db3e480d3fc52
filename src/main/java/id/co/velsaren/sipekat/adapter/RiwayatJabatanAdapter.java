/*
 * Shows position history records as cards, and shows a single "empty" card when there is nothing
 * to show. setList copies the items without notifying, while setOneItem and setEmpty replace the
 * contents and notify. When isEmpty is set or the list is empty, the count is one and that row is
 * bound with null, so the empty card is shown. Null fields are shown as "-", and any exception
 * while binding is reported as a toast.
 */
package id.co.velsaren.sipekat.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import id.co.velsaren.sipekat.R;
import id.co.velsaren.sipekat.models.RiwayatJabatan;

import java.util.ArrayList;
import java.util.List;

public class RiwayatJabatanAdapter extends RecyclerView.Adapter<RiwayatViewHolder> {
    private Context context;
    private List<RiwayatJabatan> list = new ArrayList<>();
    /**
     * Only setEmpty sets this flag and only setOneItem clears it; setList does not touch it, so
     * data added with setList stays hidden after setEmpty.
     */
    private boolean isEmpty = false;

    public RiwayatJabatanAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies rather than keeps the caller's list, and does not notify, so the caller has to call
     * notifyDataSetChanged afterwards.
     */
    public void setList(List<RiwayatJabatan> list) {
        this.list.clear();
        this.list.addAll(list);
    }

    public void setOneItem(RiwayatJabatan jabatan) {
        isEmpty = false;
        list.clear();
        list.add(jabatan);
        notifyDataSetChanged();
    }

    public void setEmpty() {
        isEmpty = true;
        list.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RiwayatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_riwayat_jabatan, parent, false);
        return new RiwayatViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RiwayatViewHolder holder, int position) {
        RiwayatJabatan riwayat;
        // The placeholder row has no record behind it, so it is bound with null.
        riwayat = (!isEmpty && !list.isEmpty()) ? list.get(position) : null;
        setValue(holder, riwayat);
    }

    @SuppressLint("SetTextI18n")
    private void setValue(RiwayatViewHolder holder, RiwayatJabatan riwayatItem) {
        try {
            /* Tampilkan empty view */
            if (isEmpty || list.isEmpty()) {
                holder.cardViewKosong.setVisibility(View.VISIBLE);
                holder.cardView.setVisibility(View.GONE);
            } else {
                holder.cardViewKosong.setVisibility(View.GONE);
                holder.cardView.setVisibility(View.VISIBLE);

                holder.txtNomorSK.setText(riwayatItem.getNoSk() == null ? "-" : riwayatItem.getNoSk());
                if (riwayatItem.getTmtSk() == null) {
                    // INVISIBLE keeps the date's space in the card when the date is missing.
                    holder.txtTMTSK.setVisibility(View.INVISIBLE);
                } else {
                    holder.txtTMTSK.setVisibility(View.VISIBLE);
                    holder.txtTMTSK.setText(riwayatItem.getTmtSk());
                }
                // Reuses the rank and grade format string, here filled with the position title and
                // the position name in that order.
                holder.txtPangkatGolongan.setText(String.format(context.getResources().getString(R.string.text_pangkat_golongan),
                        (riwayatItem.getJudulJabatan() == null) ? "-" : riwayatItem.getJudulJabatan(),
                        (riwayatItem.getNamaJabatan() == null) ? "-" : riwayatItem.getNamaJabatan()));
                // In this adapter the txtJenisKenaikan view shows the work unit.
                holder.txtJenisKenaikan.setText(riwayatItem.getSatuanKerja() == null ? "-" : riwayatItem.getSatuanKerja());
                holder.txtPejabatPenetap.setText(riwayatItem.getPejabatPenetap() == null ? "-" : riwayatItem.getPejabatPenetap());
            }
        } catch (Exception e) {
            // A failed bind shows the exception message, and whatever fields were already set stay
            // on the card.
            Toast.makeText(holder.itemView.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getItemCount() {
        // A count of 1 in placeholder mode is what makes the empty card appear instead of an empty
        // list.
        return (isEmpty || list.isEmpty()) ? 1 : list.size();
    }
}
