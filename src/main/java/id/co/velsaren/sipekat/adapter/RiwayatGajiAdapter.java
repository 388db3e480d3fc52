/*
 * Shows salary history records as cards, and shows a single "empty" card when there is nothing to
 * show. Data comes in through setList, which copies without notifying, or through setOneItem and
 * setEmpty, which both notify. While isEmpty is set or the list is empty, getItemCount reports one
 * row; onBindViewHolder then passes null and setValue shows the empty card. Missing fields are
 * shown as "-", and any exception while binding becomes a toast.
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
import id.co.velsaren.sipekat.models.RiwayatGaji;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class RiwayatGajiAdapter extends RecyclerView.Adapter<RiwayatViewHolder> {
    private Context context;
    private List<RiwayatGaji> list = new ArrayList<>();
    /**
     * Set by setEmpty and cleared only by setOneItem; setList leaves it unchanged, so after
     * setEmpty only setOneItem brings data rows back.
     */
    private boolean isEmpty = false;

    public RiwayatGajiAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the items, so later changes to the caller's list do not reach the adapter, and the
     * caller must notify the adapter itself.
     */
    public void setList(List<RiwayatGaji> list) {
        this.list.clear();
        this.list.addAll(list);
    }

    public void setOneItem(RiwayatGaji riwayatGaji) {
        isEmpty = false;
        list.clear();
        list.add(riwayatGaji);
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_riwayat_gaji, parent, false);
        return new RiwayatViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RiwayatViewHolder holder, int position) {
        RiwayatGaji riwayat;
        // In placeholder mode the single row, position 0, gets null instead of an out-of-range
        // lookup.
        riwayat = (!isEmpty && !list.isEmpty()) ? list.get(position) : null;
        setValue(holder, riwayat);
    }

    @SuppressLint("SetTextI18n")
    private void setValue(RiwayatViewHolder holder, RiwayatGaji riwayatItem) {
        try {
            /* Tampilkan empty view */
            if (isEmpty || list.isEmpty()) {
                holder.cardViewKosong.setVisibility(View.VISIBLE);
                holder.cardView.setVisibility(View.GONE);
            } else {
                holder.cardViewKosong.setVisibility(View.GONE);
                holder.cardView.setVisibility(View.VISIBLE);

                holder.txtNomorSK.setText(riwayatItem.getNoSk() == null ? "-" : riwayatItem.getNoSk());
                // INVISIBLE rather than GONE keeps the date's space, so the card layout does not
                // shift.
                if (riwayatItem.getTmtSk() == null) {
                    holder.txtTMTSK.setVisibility(View.INVISIBLE);
                } else {
                    holder.txtTMTSK.setVisibility(View.VISIBLE);
                    holder.txtTMTSK.setText(riwayatItem.getTmtSk());
                }
                // The text_pangkat_golongan format string receives the rank first and the grade
                // second.
                holder.txtPangkatGolongan.setText(String.format(context.getResources().getString(R.string.text_pangkat_golongan),
                        (riwayatItem.getPangkat() == null) ? "-" : riwayatItem.getPangkat(),
                        (riwayatItem.getGolongan() == null) ? "-" : riwayatItem.getGolongan()));
                // The basic salary has to be a whole-number string for Integer.valueOf. For
                // example, "3500000" becomes "Rp. 3,500,000", with the grouping sign taken from
                // the default locale. A non-numeric value throws, and the catch below turns that
                // into a toast.
                holder.txtJenisKenaikan.setText(riwayatItem.getGajiPokok() == null ? "-" : new DecimalFormat("Rp'.' #,###").format(Integer.valueOf(riwayatItem.getGajiPokok())));
                holder.txtPejabatPenetap.setText(riwayatItem.getPejabatPenetap() == null ? "-" : riwayatItem.getPejabatPenetap());
            }
        } catch (Exception e) {
            // The card may be left partly filled, because the fields set before the exception keep
            // their values.
            Toast.makeText(holder.itemView.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getItemCount() {
        // Never returns zero; in placeholder mode it returns 1, so the empty card always appears.
        return (isEmpty || list.isEmpty()) ? 1 : list.size();
    }
}
