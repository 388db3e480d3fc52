/*
 * Binds the recyclerview_item_log_absensi layout, a CardView root holding seven TextViews. inflate
 * builds the tree and hands it to bind, which finds each TextView by ID in field order. It creates
 * the instance only when all seven are present, and otherwise throws with the resource name of the
 * first missing ID.
 */
package com.velsaren.absensi_jember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.velsaren.absensi_jember.R;

public final class RecyclerviewItemLogAbsensiBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * textView, textView1 and textView2 keep the exact case of their IDs. txt_jam, txt_koordinat,
   * txt_satker_absen and txt_tanggal become camel case, so txt_satker_absen maps to
   * txtSatkerAbsen.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView txtJam;

  @NonNull
  public final TextView txtKoordinat;

  @NonNull
  public final TextView txtSatkerAbsen;

  @NonNull
  public final TextView txtTanggal;

  private RecyclerviewItemLogAbsensiBinding(@NonNull CardView rootView, @NonNull TextView textView,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView txtJam,
      @NonNull TextView txtKoordinat, @NonNull TextView txtSatkerAbsen,
      @NonNull TextView txtTanggal) {
    this.rootView = rootView;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.txtJam = txtJam;
    this.txtKoordinat = txtKoordinat;
    this.txtSatkerAbsen = txtSatkerAbsen;
    this.txtTanggal = txtTanggal;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewItemLogAbsensiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewItemLogAbsensiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater, so the root is added to parent
    // at most once. When attaching, parent must be non-null.
    View root = inflater.inflate(R.layout.recyclerview_item_log_absensi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewItemLogAbsensiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is textView, textView1, textView2, then the txt_ views. If textView2 and txt_tanggal
    // are both missing, id stops at R.id.textView2 and only that one is named.
    missingId: {
      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.txt_jam;
      TextView txtJam = rootView.findViewById(id);
      if (txtJam == null) {
        break missingId;
      }

      id = R.id.txt_koordinat;
      TextView txtKoordinat = rootView.findViewById(id);
      if (txtKoordinat == null) {
        break missingId;
      }

      id = R.id.txt_satker_absen;
      TextView txtSatkerAbsen = rootView.findViewById(id);
      if (txtSatkerAbsen == null) {
        break missingId;
      }

      id = R.id.txt_tanggal;
      TextView txtTanggal = rootView.findViewById(id);
      if (txtTanggal == null) {
        break missingId;
      }

      // Seven arguments of the same type are passed by position, so their order must match the
      // constructor parameters exactly. A swap compiles but binds the wrong view. The passed view
      // must also be a CardView or the cast throws.
      return new RecyclerviewItemLogAbsensiBinding((CardView) rootView, textView, textView1,
          textView2, txtJam, txtKoordinat, txtSatkerAbsen, txtTanggal);
    }
    // id still holds the ID of the failed lookup. Its resource name makes the message identify the
    // view instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
