/*
 * Shows UsulanItem submissions, each row with a status label, a period, the pangkat and golongan
 * text and the SK date. Tapping the row passes the item's id to the optional OnItemListener. The
 * upload action opens UploadBerkasActivity with that id as an extra. Two switches turn the status
 * code into label text and a background shape, and both treat unknown or null codes as a fallback.
 * The context given at construction is used only to load those shapes.
 */
package id.co.velsaren.sipekat.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.velsaren.sipekat.R;
import id.co.velsaren.sipekat.activity.UploadBerkasActivity;
import id.co.velsaren.sipekat.models.UsulanItem;

import java.util.List;

public class UsulanAdapter extends RecyclerView.Adapter<UsulanAdapter.ViewHolder> {

    public interface OnItemListener {
        void onClickItem(String id);
    }

    private Context context;
    private OnItemListener listener;
    /**
     * Held by reference, so getItemCount and binding read the caller's current list.
     */
    private List<UsulanItem> list;

    public UsulanAdapter(Context context,List<UsulanItem> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * The row click handler reads this field at tap time, so a listener set later still applies to
     * rows already bound.
     */
    public void setListener(OnItemListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View w = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_usulan, parent, false);
        return new ViewHolder(w);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        UsulanItem item = list.get(position);
        holder.txtLabelStatus.setText(setStatus(item.getStatus()));
        holder.txtLabelStatus.setBackground(setDrawableStatus(item.getStatus()));
        holder.txtPeriode.setText(item.getPeriode());
        // Joins the two fields with a space; string concatenation turns a null part into "null".
        holder.txtPangkatGolongan.setText(item.getPangkat() + " " + item.getGolongan());
        holder.txtTanggalSK.setText(item.getTanggalSK());
        setClickDetail(item.getId(), holder);
        try {
            // The Intent is built when the action is tapped and carries the item's id under
            // UploadBerkasActivity.TAG_ID_USULAN.
            holder.actionUploadBerkas.setOnClickListener(v -> holder.itemView.getContext().startActivity(new Intent(holder.itemView.getContext(), UploadBerkasActivity.class).putExtra(UploadBerkasActivity.TAG_ID_USULAN, item.getId())));
        } catch (Exception e) {
            Toast.makeText(holder.itemView.getContext(), e.getMessage() + " Data Server sedang bermasalah", Toast.LENGTH_LONG).show();
        }
    }

    private void setClickDetail(String id, ViewHolder holder) {
        // The id is captured on each bind, so a recycled row reports its current item; an
        // exception from the listener is shown as a toast.
        holder.itemView.setOnClickListener(v -> {
            try {
                if (listener != null) {
                    listener.onClickItem(id);
                }
            } catch (Exception e) {
                Toast.makeText(holder.itemView.getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Example: "2" gives shape_status_setuju and "4" gives shape_status_tolak. A null status
     * throws in the switch and is caught, yielding shape_status_revisi, the same as any other
     * code.
     */
    private Drawable setDrawableStatus(String status) {
        try {
            switch (status) {
                case "2":
                    return context.getResources().getDrawable(R.drawable.shape_status_setuju);
                case "4":
                    return context.getResources().getDrawable(R.drawable.shape_status_tolak);
                default:
                    return context.getResources().getDrawable(R.drawable.shape_status_revisi);
            }
        } catch (Exception e) {
            return context.getResources().getDrawable(R.drawable.shape_status_revisi);
        }
    }

    /**
     * Codes "1" to "4" have labels; an unknown or null code gives an empty string, so the label
     * shows no text.
     */
    private String setStatus(String status) {
        try {
            switch (status) {
                case "1":
                    return "ACC BKD";
                case "2":
                    return "DISETUJUI";
                case "3":
                    return "MENUNGGU";
                case "4":
                    return "DITOLAK";
                default:
                    return "";
            }
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public int getItemCount() {
        // One row per submission; an empty list shows no rows and has no placeholder.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_usulan_label_status)
        public TextView txtLabelStatus;

        @BindView(R.id.item_usulan_txt_periode)
        public TextView txtPeriode;

        @BindView(R.id.item_usulan_txt_pangkat_golongan)
        public TextView txtPangkatGolongan;

        @BindView(R.id.item_usulan_txt_tanggal_sk)
        public TextView txtTanggalSK;

        @BindView(R.id.item_berkas_action_upload_berkas)
        public TextView actionUploadBerkas;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
