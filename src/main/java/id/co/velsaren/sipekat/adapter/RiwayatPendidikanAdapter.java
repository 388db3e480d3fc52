/*
 * Shows education-history records in a RecyclerView, one card per record, or a single placeholder
 * card when there is nothing to show. The empty state comes either from setEmpty or from an empty
 * list. getItemCount, onBindViewHolder and setValue all test that same condition, so in the empty
 * state exactly one row is bound, with a null model. setOneItem and setEmpty refresh the view
 * themselves, while setList only swaps the contents.
 */
package id.co.velsaren.sipekat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import id.co.velsaren.sipekat.R;
import id.co.velsaren.sipekat.models.RiwayatPendidikan;

import java.util.ArrayList;
import java.util.List;

public class RiwayatPendidikanAdapter extends RecyclerView.Adapter<RiwayatViewHolder> {

    /**
     * Set by setEmpty and cleared only by setOneItem; while it is true the list is ignored and the
     * placeholder shows.
     */
    private boolean isEmpty = false;
    private List<RiwayatPendidikan> list = new ArrayList<>();

    /**
     * Copies the entries into the adapter's own list without notifying the view or resetting
     * isEmpty, so after setEmpty the placeholder stays until setOneItem runs.
     */
    public void setList(List<RiwayatPendidikan> list) {
        this.list.clear();
        this.list.addAll(list);
    }

    public void setOneItem(RiwayatPendidikan model) {
        isEmpty = false;
        list.clear();
        list.add(model);
        notifyDataSetChanged();
    }

    public void setEmpty() {
        isEmpty = true;
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public RiwayatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View w = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_riwayat_pendidikan, parent, false);
        return new RiwayatViewHolder(w);
    }

    @Override
    public void onBindViewHolder(RiwayatViewHolder holder, int position) {
        RiwayatPendidikan model = null;
        // Uses the same test as getItemCount, so with no data position 0 maps to a null model
        // instead of indexing the empty list.
        boolean empty = isEmpty || list.isEmpty();
        if (!empty)
            model = list.get(position);
        setValue(holder, model);
    }

    private void setValue(RiwayatViewHolder holder, RiwayatPendidikan model) {
        try {
            // In the empty case model is null and only the two cards' visibilities change, so no
            // getter is called on it.
            boolean empty = isEmpty || list.isEmpty();
            if (empty) {
                holder.cardViewKosong.setVisibility(View.VISIBLE);
                holder.cardView.setVisibility(View.GONE);
            } else {
                holder.cardViewKosong.setVisibility(View.GONE);
                holder.cardView.setVisibility(View.VISIBLE);

                // Missing text fields show "-", while a missing date hides its view with
                // INVISIBLE, so the row keeps that view's space in the layout.
                holder.txtNomorSK.setText(model.getNoSttb() == null ? "-" : model.getNoSttb());
                if (model.getTanggalSttb() == null) {
                    holder.txtTMTSK.setVisibility(View.INVISIBLE);
                } else {
                    holder.txtTMTSK.setVisibility(View.VISIBLE);
                    holder.txtTMTSK.setText(model.getTanggalSttb());
                }
                holder.txtPangkatGolongan.setText(model.getTingkatPendidikan() == null ? "-" : model.getTingkatPendidikan());
                holder.txtJenisKenaikan.setText(model.getLembaga() == null ? "-" : model.getLembaga());
                holder.txtPejabatPenetap.setText(model.getDiakui() == null ? "-" : model.getDiakui());
            }
        } catch (Exception e) {
            // Any failure while filling the row is shown as a short toast instead of being thrown.
            Toast.makeText(holder.itemView.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getItemCount() {

        // Example: an empty list gives 1, the placeholder row, and three records give 3.
        return isEmpty || list.isEmpty() ? 1 : list.size();
    }
}
