/*
 * Binds the recyclerview_item_empty layout, whose CardView root also serves as the container
 * field, together with an ImageView found by ID. inflate creates the view and passes it to bind,
 * which throws if the image is absent.
 */
package com.velsaren.absensi_jember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.velsaren.absensi_jember.R;

public final class RecyclerviewItemEmptyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView container;

  @NonNull
  public final ImageView image;

  private RecyclerviewItemEmptyBinding(@NonNull CardView rootView, @NonNull CardView container,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Adding it is left to the explicit call
    // below, which runs only when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.recyclerview_item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewItemEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // container needs no lookup: it is the root itself cast to CardView, so container and
      // getRoot() return the same object. A root of another class fails here before any ID check.
      CardView container = (CardView) rootView;

      // image is the only lookup, so R.id.image is the only ID the exception below can ever name.
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      return new RecyclerviewItemEmptyBinding((CardView) rootView, container, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
