/*
 * Binds recyclerview_item_lokasi_absensi, a ConstraintLayout root holding an ImageView named
 * action and two TextViews. Either inflate overload ends in bind, which resolves action, textview
 * and txtNamaLokasi in that order and throws on the first absent one, so any instance carries all
 * three.
 */
package com.velsaren.absensi_jember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velsaren.absensi_jember.R;

public final class RecyclerviewItemLokasiAbsensiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView action;

  @NonNull
  public final TextView textview;

  @NonNull
  public final TextView txtNamaLokasi;

  private RecyclerviewItemLokasiAbsensiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView action, @NonNull TextView textview, @NonNull TextView txtNamaLokasi) {
    this.rootView = rootView;
    this.action = action;
    this.textview = textview;
    this.txtNamaLokasi = txtNamaLokasi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewItemLokasiAbsensiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes have no ViewGroup to build params
    // from, so they are not applied and the view is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewItemLokasiAbsensiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, and the explicit addView below handles attachment, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.recyclerview_item_lokasi_absensi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewItemLokasiAbsensiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // action is looked up first, so a layout missing all three views reports action. Only the
    // first failure is ever reported.
    missingId: {
      id = R.id.action;
      ImageView action = rootView.findViewById(id);
      if (action == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = rootView.findViewById(id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.txtNamaLokasi;
      TextView txtNamaLokasi = rootView.findViewById(id);
      if (txtNamaLokasi == null) {
        break missingId;
      }

      // The passed view must be a ConstraintLayout; any other class throws ClassCastException even
      // after all three lookups succeed.
      return new RecyclerviewItemLokasiAbsensiBinding((ConstraintLayout) rootView, action, textview,
          txtNamaLokasi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
