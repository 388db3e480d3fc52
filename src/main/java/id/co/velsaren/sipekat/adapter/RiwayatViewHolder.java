/*
 * Holds the views of one education-history row: a placeholder card, the content card and the five
 * text fields that RiwayatPendidikanAdapter fills. The constructor binds every annotated field by
 * its resource id from the inflated item view, so the fields are usable as soon as construction
 * returns.
 */
package id.co.velsaren.sipekat.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.velsaren.sipekat.R;

public class RiwayatViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.cardviewKosong)
    protected CardView cardViewKosong;

    @BindView(R.id.cardview)
    public CardView cardView;

    @BindView(R.id.item_riwayat_txt_nomor_sk)
    public TextView txtNomorSK;

    @BindView(R.id.item_riwayat_txt_tmt_sk)
    public TextView txtTMTSK;

    @BindView(R.id.item_riwayat_txt_pangkat_golongan)
    public TextView txtPangkatGolongan;

    @BindView(R.id.item_riwayat_txt_jenis_kenaikan)
    public TextView txtJenisKenaikan;

    @BindView(R.id.item_riwayat_txt_pejabat_penetap)
    public TextView txtPejabatPenetap;

    public RiwayatViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
