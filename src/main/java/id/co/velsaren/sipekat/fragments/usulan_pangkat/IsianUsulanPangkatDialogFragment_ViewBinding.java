/*
 * Binds the views and click handlers of IsianUsulanPangkatDialogFragment with ButterKnife. The
 * constructor runs the base binding first, then looks up each view by id in source, casts it to
 * the field's type and stores it on the target. Two of those views also get click listeners that
 * call the target's handler methods. unbind reverses this: it clears the target's fields, removes
 * the listeners, drops its own references and finally calls the base unbind.
 */
package id.co.velsaren.sipekat.fragments.usulan_pangkat;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;

import id.co.velsaren.sipekat.R;

import org.angmarch.views.NiceSpinner;

public class IsianUsulanPangkatDialogFragment_ViewBinding extends BaseDialogFragment_ViewBinding {
  private IsianUsulanPangkatDialogFragment target;

  /**
   * Kept so unbind can remove the click listener from the TMT date field.
   */
  private View view7f0a0120;

  /**
   * Kept for the work-unit selector, for the same reason.
   */
  private View view7f0a011b;

  public IsianUsulanPangkatDialogFragment_ViewBinding(IsianUsulanPangkatDialogFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type; the quoted text
    // names the field in that error.
    target.edtPeriode = Utils.findRequiredViewAsType(source, R.id.isian_usulan_periode, "field 'edtPeriode'", TextInputEditText.class);
    target.spinnerJenisPangkat = Utils.findRequiredViewAsType(source, R.id.isian_usulan_spinner_jenis, "field 'spinnerJenisPangkat'", NiceSpinner.class);
    target.spinnerPangkatSaatIni = Utils.findRequiredViewAsType(source, R.id.isian_usulan_spinner_pangkat_saat_ini, "field 'spinnerPangkatSaatIni'", NiceSpinner.class);
    target.spinnerPendidikanTerakhir = Utils.findRequiredViewAsType(source, R.id.isian_usulan_spinner_pendidikan_terakhir, "field 'spinnerPendidikanTerakhir'", NiceSpinner.class);
    target.spinnerTahunLulus = Utils.findRequiredViewAsType(source, R.id.isian_usulan_spinner_tahun_lulus, "field 'spinnerTahunLulus'", NiceSpinner.class);
    // This view is both a bound field and a click target, so it is fetched once and then cast.
    view = Utils.findRequiredView(source, R.id.isian_usulan_tmt_pangkat_saat_ini, "field 'edtTmtPangkatSaatIni' and method 'onActionOpenDialogDatePicker'");
    target.edtTmtPangkatSaatIni = Utils.castView(view, R.id.isian_usulan_tmt_pangkat_saat_ini, "field 'edtTmtPangkatSaatIni'", TextInputEditText.class);
    view7f0a0120 = view;
    // DebouncingOnClickListener ignores a click that comes too soon after one it has just handled,
    // so a quick double tap opens only one date picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onActionOpenDialogDatePicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.isian_usulan_select_satket, "field 'selectSatuanKerja' and method 'onActionSelect'");
    target.selectSatuanKerja = Utils.castView(view, R.id.isian_usulan_select_satket, "field 'selectSatuanKerja'", TextView.class);
    view7f0a011b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onActionSelect();
      }
    });
  }

  @Override
  public void unbind() {
    IsianUsulanPangkatDialogFragment target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPeriode = null;
    target.spinnerJenisPangkat = null;
    target.spinnerPangkatSaatIni = null;
    target.spinnerPendidikanTerakhir = null;
    target.spinnerTahunLulus = null;
    target.edtTmtPangkatSaatIni = null;
    target.selectSatuanKerja = null;

    view7f0a0120.setOnClickListener(null);
    view7f0a0120 = null;
    view7f0a011b.setOnClickListener(null);
    view7f0a011b = null;

    // The base unbind runs last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
