/*
 * Wires DetailUsulanActivity's annotated fields and click method to views in its layout using
 * ButterKnife's helpers. The constructor looks up each view by id, assigns it to the matching
 * field and attaches a debounced listener that calls actionUploadBerkas. unbind reverses this: it
 * nulls the fields, removes the listener and refuses to run twice.
 */
package id.co.velsaren.sipekat.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.co.velsaren.sipekat.R;

public class DetailUsulanActivity_ViewBinding implements Unbinder {
  private DetailUsulanActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view it was attached to.
   */
  private View actionUploadBerkasView;

  public DetailUsulanActivity_ViewBinding(DetailUsulanActivity target) {
    // Uses the window's decor view as the root in which the ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  public DetailUsulanActivity_ViewBinding(final DetailUsulanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view has a different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_detail_usulan, "field 'toolbar'", Toolbar.class);
    target.txtPeriode = Utils.findRequiredViewAsType(source, R.id.detail_usulan_txt_periode, "field 'txtPeriode'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.detail_usulan_txt_status, "field 'txtStatus'", TextView.class);
    target.txtJenis = Utils.findRequiredViewAsType(source, R.id.detail_usulan_txt_jenis, "field 'txtJenis'", TextView.class);
    target.txtPangkat = Utils.findRequiredViewAsType(source, R.id.detail_usulan_txt_pangkat, "field 'txtPangkat'", TextView.class);
    target.txtMasaKerja = Utils.findRequiredViewAsType(source, R.id.detail_usulan_txt_masa_kerja, "field 'txtMasaKerja'", TextView.class);
    target.txtNomorSK = Utils.findRequiredViewAsType(source, R.id.detail_usulan_txt_nomor_sk, "field 'txtNomorSK'", TextView.class);
    target.txtTanggalSK = Utils.findRequiredViewAsType(source, R.id.detail_usulan_txt_tanggal_sk, "field 'txtTanggalSK'", TextView.class);
    target.txtTMTSK = Utils.findRequiredViewAsType(source, R.id.detail_usulan_txt_tmt_sk, "field 'txtTMTSK'", TextView.class);
    target.txtAngkaKredit = Utils.findRequiredViewAsType(source, R.id.detail_usulan_txt_angka_kredit, "field 'txtAngkaKredit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_berkas_action_upload_berkas, "method 'actionUploadBerkas'");
    actionUploadBerkasView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap starts the
    // upload screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionUploadBerkas();
      }
    });
  }

  @Override
  public void unbind() {
    DetailUsulanActivity target = this.target;
    // A second call throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.toolbar = null;
    target.txtPeriode = null;
    target.txtStatus = null;
    target.txtJenis = null;
    target.txtPangkat = null;
    target.txtMasaKerja = null;
    target.txtNomorSK = null;
    target.txtTanggalSK = null;
    target.txtTMTSK = null;
    target.txtAngkaKredit = null;

    actionUploadBerkasView.setOnClickListener(null);
    actionUploadBerkasView = null;
  }
}
