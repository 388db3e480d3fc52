/*
 * Binds the five views of an UploadBerkasAdapter row to the holder's fields by resource id: the
 * status label, the name, the description, and the upload and view actions. Every lookup is
 * required and typed as TextView, so a missing or mismatched view fails at binding time. unbind
 * nulls the same five fields and throws if the bindings were already cleared.
 */
package id.co.velsaren.sipekat.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.velsaren.sipekat.R;

public class UploadBerkasAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UploadBerkasAdapter.ViewHolder target;

  public UploadBerkasAdapter$ViewHolder_ViewBinding(UploadBerkasAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtLabelStatus = Utils.findRequiredViewAsType(source, R.id.item_berkas_label_status, "field 'txtLabelStatus'", TextView.class);
    target.txtNama = Utils.findRequiredViewAsType(source, R.id.item_berkas_txt_nama, "field 'txtNama'", TextView.class);
    target.txtKeterangan = Utils.findRequiredViewAsType(source, R.id.item_berkas_txt_keterangan, "field 'txtKeterangan'", TextView.class);
    target.actionUploadBerkas = Utils.findRequiredViewAsType(source, R.id.item_berkas_action_upload_berkas, "field 'actionUploadBerkas'", TextView.class);
    target.actionShowBerkas = Utils.findRequiredViewAsType(source, R.id.item_berkas_action_show_berkas, "field 'actionShowBerkas'", TextView.class);
  }

  @Override
  public void unbind() {
    UploadBerkasAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.txtLabelStatus = null;
    target.txtNama = null;
    target.txtKeterangan = null;
    target.actionUploadBerkas = null;
    target.actionShowBerkas = null;
  }
}
