/*
 * Inflates the fragment_camera layout and keeps references to its FrameLayout root, its
 * AutoFitTextureView and its OverlayView, so callers reach them without repeated lookups. Both
 * inflate overloads end in bind, which callers holding an already inflated view can also call
 * directly; bind resolves both child views by ID and throws if either is absent.
 */
package com.velsaren.absensi_jember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velsaren.absensi_jember.R;
import com.velsaren.absensi_jember.ui.recognizer.custom_view.AutoFitTextureView;
import com.velsaren.absensi_jember.ui.recognizer.custom_view.OverlayView;

public final class FragmentCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoFitTextureView texture;

  @NonNull
  public final OverlayView trackingOverlay;

  private FragmentCameraBinding(@NonNull FrameLayout rootView, @NonNull AutoFitTextureView texture,
      @NonNull OverlayView trackingOverlay) {
    this.rootView = rootView;
    this.texture = texture;
    this.trackingOverlay = trackingOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so here the parent only supplies layout
    // params for the root. Adding happens in the next step and dereferences parent, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and a failure leaves id naming the view that was not found. If
    // texture is present but tracking_overlay is absent, the exception below names
    // tracking_overlay.
    missingId: {
      id = R.id.texture;
      AutoFitTextureView texture = rootView.findViewById(id);
      if (texture == null) {
        break missingId;
      }

      id = R.id.tracking_overlay;
      OverlayView trackingOverlay = rootView.findViewById(id);
      if (trackingOverlay == null) {
        break missingId;
      }

      // The cast requires the passed view to be a FrameLayout, so a view of any other class throws
      // ClassCastException here even when both IDs were found.
      return new FragmentCameraBinding((FrameLayout) rootView, texture, trackingOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
