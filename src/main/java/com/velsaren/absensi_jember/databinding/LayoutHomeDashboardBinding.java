/*
 * Binds the layout_home_dashboard layout, whose root is a CardView, to two Buttons and thirteen
 * TextViews. Either inflate overload ends in bind, which looks up all fifteen children in a fixed
 * order and builds the instance only if every one is found, otherwise throwing with the first
 * missing ID. The fields are final and set once in the constructor, so an instance stays tied to
 * the single view tree passed to bind.
 */
package com.velsaren.absensi_jember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.velsaren.absensi_jember.R;

public final class LayoutHomeDashboardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button dashboardActionAbsensi;

  @NonNull
  public final Button dashboardActionRekamUlang;

  /**
   * Field names follow the IDs, with underscores turned into camel case (txt_jam_kerja becomes
   * txtJamKerja), while IDs without underscores keep their exact case. That is why textView12 and
   * textview2 differ in capitalization.
   */
  @NonNull
  public final TextView textJudul;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textview2;

  @NonNull
  public final TextView textview5;

  @NonNull
  public final TextView textview7;

  @NonNull
  public final TextView textview9;

  @NonNull
  public final TextView txtJamKerja;

  @NonNull
  public final TextView txtNama;

  @NonNull
  public final TextView txtNip;

  @NonNull
  public final TextView txtPangkatJabatan;

  @NonNull
  public final TextView txtSatker;

  @NonNull
  public final TextView txtSatkerAbsen;

  @NonNull
  public final TextView txtTanggalKerja;

  /**
   * Takes the root and the fifteen children in the same order as the fields. Being private, it can
   * only be called by bind, after every lookup has returned non-null.
   */
  private LayoutHomeDashboardBinding(@NonNull CardView rootView,
      @NonNull Button dashboardActionAbsensi, @NonNull Button dashboardActionRekamUlang,
      @NonNull TextView textJudul, @NonNull TextView textView12, @NonNull TextView textview2,
      @NonNull TextView textview5, @NonNull TextView textview7, @NonNull TextView textview9,
      @NonNull TextView txtJamKerja, @NonNull TextView txtNama, @NonNull TextView txtNip,
      @NonNull TextView txtPangkatJabatan, @NonNull TextView txtSatker,
      @NonNull TextView txtSatkerAbsen, @NonNull TextView txtTanggalKerja) {
    this.rootView = rootView;
    this.dashboardActionAbsensi = dashboardActionAbsensi;
    this.dashboardActionRekamUlang = dashboardActionRekamUlang;
    this.textJudul = textJudul;
    this.textView12 = textView12;
    this.textview2 = textview2;
    this.textview5 = textview5;
    this.textview7 = textview7;
    this.textview9 = textview9;
    this.txtJamKerja = txtJamKerja;
    this.txtNama = txtNama;
    this.txtNip = txtNip;
    this.txtPangkatJabatan = txtPangkatJabatan;
    this.txtSatker = txtSatker;
    this.txtSatkerAbsen = txtSatkerAbsen;
    this.txtTanggalKerja = txtTanggalKerja;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; equivalent to passing null and false to the
    // overload below.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, so attachment happens only through the explicit addView
    // below. That call dereferences parent, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeDashboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Fifteen lookups run top to bottom: the two buttons, then textJudul, the textView12 to
    // textview9 group, then the txt_ views. A failure at txt_nip leaves id as R.id.txt_nip and
    // skips the four lookups after it.
    missingId: {
      id = R.id.dashboard_action_absensi;
      Button dashboardActionAbsensi = rootView.findViewById(id);
      if (dashboardActionAbsensi == null) {
        break missingId;
      }

      id = R.id.dashboard_action_rekam_ulang;
      Button dashboardActionRekamUlang = rootView.findViewById(id);
      if (dashboardActionRekamUlang == null) {
        break missingId;
      }

      id = R.id.textJudul;
      TextView textJudul = rootView.findViewById(id);
      if (textJudul == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = rootView.findViewById(id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textview2;
      TextView textview2 = rootView.findViewById(id);
      if (textview2 == null) {
        break missingId;
      }

      id = R.id.textview5;
      TextView textview5 = rootView.findViewById(id);
      if (textview5 == null) {
        break missingId;
      }

      id = R.id.textview7;
      TextView textview7 = rootView.findViewById(id);
      if (textview7 == null) {
        break missingId;
      }

      id = R.id.textview9;
      TextView textview9 = rootView.findViewById(id);
      if (textview9 == null) {
        break missingId;
      }

      id = R.id.txt_jam_kerja;
      TextView txtJamKerja = rootView.findViewById(id);
      if (txtJamKerja == null) {
        break missingId;
      }

      id = R.id.txt_nama;
      TextView txtNama = rootView.findViewById(id);
      if (txtNama == null) {
        break missingId;
      }

      id = R.id.txt_nip;
      TextView txtNip = rootView.findViewById(id);
      if (txtNip == null) {
        break missingId;
      }

      id = R.id.txt_pangkat_jabatan;
      TextView txtPangkatJabatan = rootView.findViewById(id);
      if (txtPangkatJabatan == null) {
        break missingId;
      }

      id = R.id.txt_satker;
      TextView txtSatker = rootView.findViewById(id);
      if (txtSatker == null) {
        break missingId;
      }

      id = R.id.txt_satker_absen;
      TextView txtSatkerAbsen = rootView.findViewById(id);
      if (txtSatkerAbsen == null) {
        break missingId;
      }

      id = R.id.txt_tanggal_kerja;
      TextView txtTanggalKerja = rootView.findViewById(id);
      if (txtTanggalKerja == null) {
        break missingId;
      }

      // All but two arguments are TextViews passed by position, so this order must match the
      // constructor's parameters exactly. Swapping two of them would still compile but bind a
      // field to the wrong view.
      return new LayoutHomeDashboardBinding((CardView) rootView, dashboardActionAbsensi,
          dashboardActionRekamUlang, textJudul, textView12, textview2, textview5, textview7,
          textview9, txtJamKerja, txtNama, txtNip, txtPangkatJabatan, txtSatker, txtSatkerAbsen,
          txtTanggalKerja);
    }
    // Reached only when a lookup came back null. id then holds that lookup's ID, which is
    // converted to a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
