/*
 * Holds typed references to the views of the recyclerview_item_riwayat layout, so a list row can
 * be filled without repeated lookups. inflate builds the view tree from the layout and hands it to
 * bind, which looks up each child by ID once and passes them all to the private constructor; the
 * resulting object never changes. bind throws a NullPointerException naming the first ID it cannot
 * find, so every listed view must exist in the layout. getRoot returns the CardView at the top of
 * the row.
 */
package com.velsaren.absensi_jember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.velsaren.absensi_jember.R;

public final class RecyclerviewItemRiwayatBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and exposed through getRoot typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout itemKehadiranTanggal;

  @NonNull
  public final TextView textview2;

  @NonNull
  public final TextView textview3;

  @NonNull
  public final TextView txtBulanTahun;

  @NonNull
  public final TextView txtDurasi;

  @NonNull
  public final TextView txtHari;

  @NonNull
  public final TextView txtJamDatang;

  @NonNull
  public final TextView txtJamPulang;

  @NonNull
  public final TextView txtStatusKehadiran;

  @NonNull
  public final TextView txtTanggal;

  @NonNull
  public final TextView txtview1;

  @NonNull
  public final TextView txtview2;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private RecyclerviewItemRiwayatBinding(@NonNull CardView rootView,
      @NonNull LinearLayout itemKehadiranTanggal, @NonNull TextView textview2,
      @NonNull TextView textview3, @NonNull TextView txtBulanTahun, @NonNull TextView txtDurasi,
      @NonNull TextView txtHari, @NonNull TextView txtJamDatang, @NonNull TextView txtJamPulang,
      @NonNull TextView txtStatusKehadiran, @NonNull TextView txtTanggal,
      @NonNull TextView txtview1, @NonNull TextView txtview2) {
    this.rootView = rootView;
    this.itemKehadiranTanggal = itemKehadiranTanggal;
    this.textview2 = textview2;
    this.textview3 = textview3;
    this.txtBulanTahun = txtBulanTahun;
    this.txtDurasi = txtDurasi;
    this.txtHari = txtHari;
    this.txtJamDatang = txtJamDatang;
    this.txtJamPulang = txtJamPulang;
    this.txtStatusKehadiran = txtStatusKehadiran;
    this.txtTanggal = txtTanggal;
    this.txtview1 = txtview1;
    this.txtview2 = txtview2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container; inside a list adapter the three-argument form with the real parent is the one to
   * use.
   */
  @NonNull
  public static RecyclerviewItemRiwayatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewItemRiwayatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below, so the returned root is
    // the row itself rather than the parent; parent is still used to build layout params.
    View root = inflater.inflate(R.layout.recyclerview_item_riwayat, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null; a
    // RecyclerView adds rows itself, so adapters pass false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewItemRiwayatBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed.
    int id;
    // Each lookup sets id first and breaks out on null, and the checks run in this order: if both
    // item_kehadiran_tanggal and txt_durasi are missing, the message names item_kehadiran_tanggal.
    missingId: {
      id = R.id.item_kehadiran_tanggal;
      LinearLayout itemKehadiranTanggal = (LinearLayout) rootView.findViewById(id);
      if (itemKehadiranTanggal == null) {
        break missingId;
      }

      id = R.id.textview2;
      TextView textview2 = (TextView) rootView.findViewById(id);
      if (textview2 == null) {
        break missingId;
      }

      id = R.id.textview3;
      TextView textview3 = (TextView) rootView.findViewById(id);
      if (textview3 == null) {
        break missingId;
      }

      id = R.id.txt_bulan_tahun;
      TextView txtBulanTahun = (TextView) rootView.findViewById(id);
      if (txtBulanTahun == null) {
        break missingId;
      }

      id = R.id.txt_durasi;
      TextView txtDurasi = (TextView) rootView.findViewById(id);
      if (txtDurasi == null) {
        break missingId;
      }

      id = R.id.txt_hari;
      TextView txtHari = (TextView) rootView.findViewById(id);
      if (txtHari == null) {
        break missingId;
      }

      id = R.id.txt_jam_datang;
      TextView txtJamDatang = (TextView) rootView.findViewById(id);
      if (txtJamDatang == null) {
        break missingId;
      }

      id = R.id.txt_jam_pulang;
      TextView txtJamPulang = (TextView) rootView.findViewById(id);
      if (txtJamPulang == null) {
        break missingId;
      }

      id = R.id.txt_status_kehadiran;
      TextView txtStatusKehadiran = (TextView) rootView.findViewById(id);
      if (txtStatusKehadiran == null) {
        break missingId;
      }

      id = R.id.txt_tanggal;
      TextView txtTanggal = (TextView) rootView.findViewById(id);
      if (txtTanggal == null) {
        break missingId;
      }

      id = R.id.txtview1;
      TextView txtview1 = (TextView) rootView.findViewById(id);
      if (txtview1 == null) {
        break missingId;
      }

      id = R.id.txtview2;
      TextView txtview2 = (TextView) rootView.findViewById(id);
      if (txtview2 == null) {
        break missingId;
      }

      // The cast requires the root view to be a CardView; any other root type throws
      // ClassCastException here.
      return new RecyclerviewItemRiwayatBinding((CardView) rootView, itemKehadiranTanggal,
          textview2, textview3, txtBulanTahun, txtDurasi, txtHari, txtJamDatang, txtJamPulang,
          txtStatusKehadiran, txtTanggal, txtview1, txtview2);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
