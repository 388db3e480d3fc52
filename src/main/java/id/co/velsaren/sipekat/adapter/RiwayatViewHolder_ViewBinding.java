/*
 * Connects a RiwayatViewHolder's seven view fields to the views in its row and can later detach
 * them. The constructor looks up each view by resource id in the source view and fails if one is
 * missing or has the wrong type. unbind then nulls the same fields and may run only once.
 */
package id.co.velsaren.sipekat.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.velsaren.sipekat.R;

public class RiwayatViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value marks the bindings as cleared.
   */
  private RiwayatViewHolder target;

  public RiwayatViewHolder_ViewBinding(RiwayatViewHolder target, View source) {
    this.target = target;

    // Each lookup passes the field name as text, so a failure can report which field could not be
    // bound.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardView'", CardView.class);
    target.cardViewKosong = Utils.findRequiredViewAsType(source, R.id.cardviewKosong, "field 'cardViewKosong'", CardView.class);
    target.txtNomorSK = Utils.findRequiredViewAsType(source, R.id.item_riwayat_txt_nomor_sk, "field 'txtNomorSK'", TextView.class);
    target.txtTMTSK = Utils.findRequiredViewAsType(source, R.id.item_riwayat_txt_tmt_sk, "field 'txtTMTSK'", TextView.class);
    target.txtPangkatGolongan = Utils.findRequiredViewAsType(source, R.id.item_riwayat_txt_pangkat_golongan, "field 'txtPangkatGolongan'", TextView.class);
    target.txtJenisKenaikan = Utils.findRequiredViewAsType(source, R.id.item_riwayat_txt_jenis_kenaikan, "field 'txtJenisKenaikan'", TextView.class);
    target.txtPejabatPenetap = Utils.findRequiredViewAsType(source, R.id.item_riwayat_txt_pejabat_penetap, "field 'txtPejabatPenetap'", TextView.class);
  }

  @Override
  public void unbind() {
    RiwayatViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call fails at the check above.
    this.target = null;

    target.cardView = null;
    target.cardViewKosong = null;
    target.txtNomorSK = null;
    target.txtTMTSK = null;
    target.txtPangkatGolongan = null;
    target.txtJenisKenaikan = null;
    target.txtPejabatPenetap = null;
  }
}
