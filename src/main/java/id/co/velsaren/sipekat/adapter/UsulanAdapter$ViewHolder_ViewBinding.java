/*
 * Binds five views of an UsulanAdapter row to the holder's fields: the status label, txtPeriode,
 * txtPangkatGolongan, txtTanggalSK and the upload action. Each view is looked up by a required
 * resource id and typed as TextView. The upload action uses item_berkas_action_upload_berkas, the
 * same id as the upload-document row, so the row layout must contain a view with that id. unbind
 * clears all five fields once and throws on a second call.
 */
package id.co.velsaren.sipekat.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.velsaren.sipekat.R;

public class UsulanAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UsulanAdapter.ViewHolder target;

  public UsulanAdapter$ViewHolder_ViewBinding(UsulanAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtLabelStatus = Utils.findRequiredViewAsType(source, R.id.item_usulan_label_status, "field 'txtLabelStatus'", TextView.class);
    target.txtPeriode = Utils.findRequiredViewAsType(source, R.id.item_usulan_txt_periode, "field 'txtPeriode'", TextView.class);
    target.txtPangkatGolongan = Utils.findRequiredViewAsType(source, R.id.item_usulan_txt_pangkat_golongan, "field 'txtPangkatGolongan'", TextView.class);
    target.txtTanggalSK = Utils.findRequiredViewAsType(source, R.id.item_usulan_txt_tanggal_sk, "field 'txtTanggalSK'", TextView.class);
    target.actionUploadBerkas = Utils.findRequiredViewAsType(source, R.id.item_berkas_action_upload_berkas, "field 'actionUploadBerkas'", TextView.class);
  }

  @Override
  public void unbind() {
    UsulanAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeated unbind fail at the check above.
    this.target = null;

    target.txtLabelStatus = null;
    target.txtPeriode = null;
    target.txtPangkatGolongan = null;
    target.txtTanggalSK = null;
    target.actionUploadBerkas = null;
  }
}
