/*
 * Binds the item_riwayat_jam layout, a ConstraintLayout holding two TextViews, textKode and
 * textWaktu. Inflating through either overload ends in bind, which requires both IDs to be present
 * and throws naming the first missing one.
 */
package com.velsaren.absensi_jember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velsaren.absensi_jember.R;

public final class ItemRiwayatJamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textKode;

  @NonNull
  public final TextView textWaktu;

  private ItemRiwayatJamBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textKode,
      @NonNull TextView textWaktu) {
    this.rootView = rootView;
    this.textKode = textKode;
    this.textWaktu = textWaktu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRiwayatJamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRiwayatJamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params. Attaching is done separately
    // below and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_riwayat_jam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRiwayatJamBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // textKode is checked before textWaktu, so when both are absent the error names textKode only.
    missingId: {
      id = R.id.textKode;
      TextView textKode = rootView.findViewById(id);
      if (textKode == null) {
        break missingId;
      }

      id = R.id.textWaktu;
      TextView textWaktu = rootView.findViewById(id);
      if (textWaktu == null) {
        break missingId;
      }

      // The view passed to bind must itself be a ConstraintLayout; another root class throws
      // ClassCastException after both lookups succeed.
      return new ItemRiwayatJamBinding((ConstraintLayout) rootView, textKode, textWaktu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
