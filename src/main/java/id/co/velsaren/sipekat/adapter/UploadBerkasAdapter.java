/*
 * Shows the Berkas entries of a submission, each row with a status label, a name, a description
 * and actions to upload or view the file. Two parallel switches turn the model's status code into
 * label text and a background shape. Upload and view taps go to the OnItemClick callback given at
 * construction. The context passed with it is used to load the drawables.
 */
package id.co.velsaren.sipekat.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.velsaren.sipekat.R;
import id.co.velsaren.sipekat.models.Berkas;

import java.util.List;

public class UploadBerkasAdapter extends RecyclerView.Adapter<UploadBerkasAdapter.ViewHolder> {

    /**
     * Implemented by the hosting screen: uploadBerkas receives the row's model, and showBerkas
     * also receives its file URL.
     */
    public interface OnItemClick {
        void uploadBerkas(Berkas berkas);
        void showBerkas(String url,Berkas berkas);
    }

    private Context context;
    /**
     * Held by reference, so getItemCount reads the caller's list at its current size.
     */
    private List<Berkas> list;
    private OnItemClick onItemClick;

    public UploadBerkasAdapter(Context context, List<Berkas> list,OnItemClick onItemClick) {
        this.context = context;
        this.list = list;
        this.onItemClick = onItemClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View w = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_upload_berkas, parent, false);
        return new ViewHolder(w);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Berkas model = list.get(position);

        // With no callback, the upload action gets no click handler.
        if (onItemClick != null)
            holder.actionUploadBerkas.setOnClickListener(v -> onItemClick.uploadBerkas(model));

        // A null status makes the string switch throw, so the label falls back to "ERROR SERVER",
        // and "444" matches no case, which gives the default shape.
        try {
            holder.txtLabelStatus.setText(setStatus(model.getStatus()));
            holder.txtLabelStatus.setBackground(setDrawableStatus(model.getStatus()));
        } catch (Exception e) {
            holder.txtLabelStatus.setText("ERROR SERVER");
            holder.txtLabelStatus.setBackground(setDrawableStatus("444"));
        }

        // The view action appears only when a URL exists, a callback is set and the status is not
        // "9".
        if (!(model.getFileurl() == null || onItemClick == null) && !"9".equals(model.getStatus())) {
            holder.actionShowBerkas.setVisibility(View.VISIBLE);
            holder.actionShowBerkas.setOnClickListener(v -> onItemClick.showBerkas(model.getFileurl(),model));
        }else{
            holder.actionShowBerkas.setVisibility(View.GONE);
        }

        holder.txtNama.setText(model.getNama());
        holder.txtKeterangan.setText(model.getKeterangan());

    }

    /**
     * Example: "1" gives shape_status_setuju, "2" gives shape_status_tolak, and any other code,
     * including "3" and "9", gives shape_status_revisi.
     */
    private Drawable setDrawableStatus(String status) {
        switch (status) {
            case "1":
                return context.getResources().getDrawable(R.drawable.shape_status_setuju);
            case "2":
                return context.getResources().getDrawable(R.drawable.shape_status_tolak);
            default:
                return context.getResources().getDrawable(R.drawable.shape_status_revisi);
        }
    }

    /**
     * Maps "1", "2", "3" and "9" to their labels; any other non-null code reads "BELUM UPLOAD".
     */
    private String setStatus(String status) {
        switch (status) {
            case "1":
                return "VALID";
            case "2":
                return "TIDAK VALID";
            case "3":
                return "SUDAH UPLOAD";
            case "9":
                return "TIDAK PUNYA BERKAS";
            default:
                return "BELUM UPLOAD";
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * ButterKnife.bind in the constructor fills each field from the id in its annotation.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_berkas_label_status)
        public TextView txtLabelStatus;

        @BindView(R.id.item_berkas_txt_nama)
        public TextView txtNama;

        @BindView(R.id.item_berkas_txt_keterangan)
        public TextView txtKeterangan;

        @BindView(R.id.item_berkas_action_upload_berkas)
        public TextView actionUploadBerkas;

        @BindView(R.id.item_berkas_action_show_berkas)
        protected TextView actionShowBerkas;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
