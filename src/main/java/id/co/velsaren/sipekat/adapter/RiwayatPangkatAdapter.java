/*
 * Shows rank history records as cards, and shows a single "empty" card when there is nothing to
 * show. setList copies the items and leaves notifying to the caller, while setOneItem and setEmpty
 * replace the contents and notify. getItemCount returns one in placeholder mode, and that row is
 * bound with null so setValue switches to the empty card. Null fields become "-", and exceptions
 * during binding are shown as a toast.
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
import id.co.velsaren.sipekat.models.RiwayatPangkatModel;

import java.util.ArrayList;
import java.util.List;

public class RiwayatPangkatAdapter extends RecyclerView.Adapter<RiwayatViewHolder> {
    private Context context;
    private List<RiwayatPangkatModel> list = new ArrayList<>();
    /**
     * setEmpty sets this flag, setOneItem clears it, and setList ignores it, so after setEmpty
     * only setOneItem shows data again.
     */
    private boolean isEmpty = false;

    public RiwayatPangkatAdapter(Context context) {
        this.context = context;
    }

    /**
     * The items are copied and no notify happens here, so the caller must refresh the adapter
     * after calling this.
     */
    public void setList(List<RiwayatPangkatModel> list) {
        this.list.clear();
        this.list.addAll(list);
    }

    public void setOneItem(RiwayatPangkatModel riwayatPangkat) {
        isEmpty = false;
        list.clear();
        list.add(riwayatPangkat);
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_riwayat_pangkat, parent, false);
        return new RiwayatViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RiwayatViewHolder holder, int position) {
        RiwayatPangkatModel riwayat;
        // Placeholder mode binds its single row with null, because the list holds nothing to look
        // up.
        riwayat = (!isEmpty && !list.isEmpty()) ? list.get(position) : null;
        setValue(holder, riwayat);
    }

    @SuppressLint("SetTextI18n")
    private void setValue(RiwayatViewHolder holder, RiwayatPangkatModel riwayatItem) {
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
                    // INVISIBLE keeps the missing date's space, so the other card fields do not
                    // move.
                    holder.txtTMTSK.setVisibility(View.INVISIBLE);
                } else {
                    holder.txtTMTSK.setVisibility(View.VISIBLE);
                    holder.txtTMTSK.setText(riwayatItem.getTmtSk());
                }
                // The format string receives the rank first and the grade second, and a null value
                // becomes "-".
                holder.txtPangkatGolongan.setText(String.format(context.getResources().getString(R.string.text_pangkat_golongan),
                        (riwayatItem.getPangkat() == null) ? "-" : riwayatItem.getPangkat(),
                        (riwayatItem.getGolongan() == null) ? "-" : riwayatItem.getGolongan()));
                // Here txtJenisKenaikan shows the kind of promotion.
                holder.txtJenisKenaikan.setText(riwayatItem.getJenisKenaikan() == null ? "-" : riwayatItem.getJenisKenaikan());
                holder.txtPejabatPenetap.setText(riwayatItem.getPejabatPenetap() == null ? "-" : riwayatItem.getPejabatPenetap());
            }
        } catch (Exception e) {
            // The exception message is shown, and any fields set before the failure keep their
            // values.
            Toast.makeText(holder.itemView.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getItemCount() {
        // Returns 1 in placeholder mode, so exactly one empty card is shown instead of nothing.
        return (isEmpty || list.isEmpty()) ? 1 : list.size();
    }
}
